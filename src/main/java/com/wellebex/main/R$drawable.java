package com.wellebex.main;

/**
 * Holds one int ID per drawable resource, named after that resource. The class is final and its
 * constructor is private, so it is only read through its static fields. Names run in alphabetical
 * order and the IDs rise with them, so where a name sorts also fixes where its ID falls. Fields
 * with an initializer are compile-time constants, and javac copies their numbers into every class
 * that reads them. If a value here changes, readers that are not recompiled keep the old number.
 */
public final class R$drawable {
	/**
	 * Each ID packs three fields into 32 bits: the package in the top byte, the type in the next
	 * byte, and the entry index in the low 16 bits. For 0x7f080006 that is package 0x7f, type 0x08
	 * and entry 6. Every value in this class starts with 0x7f08. The top byte is below 0x80, so
	 * every value here is a positive int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
	public static final int abc_action_bar_item_background_material = 0x7f080007;
	public static final int abc_btn_borderless_material = 0x7f080008;
	public static final int abc_btn_check_material = 0x7f080009;
	/**
	 * The zero-padded suffixes make text order match numeric order. So _000 (0x7f08000a) comes
	 * before _015 (0x7f08000b).
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
	public static final int abc_btn_colored_material = 0x7f08000c;
	public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
	public static final int abc_btn_radio_material = 0x7f08000e;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
	public static final int abc_cab_background_internal_bg = 0x7f080013;
	public static final int abc_cab_background_top_material = 0x7f080014;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
	public static final int abc_control_background_material = 0x7f080016;
	public static final int abc_dialog_material_background = 0x7f080017;
	public static final int abc_dialog_material_background_dark = 0x7f080018;
	public static final int abc_dialog_material_background_light = 0x7f080019;
	public static final int abc_edit_text_material = 0x7f08001a;
	public static final int abc_ic_ab_back_material = 0x7f08001b;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f08001c;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
	public static final int abc_ic_clear_material = 0x7f08001e;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
	public static final int abc_ic_go_search_api_material = 0x7f080020;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
	public static final int abc_ic_menu_overflow_material = 0x7f080023;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
	public static final int abc_ic_search_api_material = 0x7f080027;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f080028;
	public static final int abc_ic_star_black_16dp = 0x7f080029;
	public static final int abc_ic_star_black_36dp = 0x7f08002a;
	public static final int abc_ic_star_black_48dp = 0x7f08002b;
	public static final int abc_ic_star_half_black_16dp = 0x7f08002c;
	public static final int abc_ic_star_half_black_36dp = 0x7f08002d;
	public static final int abc_ic_star_half_black_48dp = 0x7f08002e;
	public static final int abc_ic_voice_search_api_material = 0x7f08002f;
	public static final int abc_item_background_holo_dark = 0x7f080030;
	public static final int abc_item_background_holo_light = 0x7f080031;
	public static final int abc_list_divider_material = 0x7f080032;
	public static final int abc_list_divider_mtrl_alpha = 0x7f080033;
	public static final int abc_list_focused_holo = 0x7f080034;
	public static final int abc_list_longpressed_holo = 0x7f080035;
	public static final int abc_list_pressed_holo_dark = 0x7f080036;
	public static final int abc_list_pressed_holo_light = 0x7f080037;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;
	public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;
	public static final int abc_list_selector_holo_dark = 0x7f08003c;
	public static final int abc_list_selector_holo_light = 0x7f08003d;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;
	public static final int abc_popup_background_mtrl_mult = 0x7f08003f;
	public static final int abc_ratingbar_indicator_material = 0x7f080040;
	public static final int abc_ratingbar_material = 0x7f080041;
	public static final int abc_ratingbar_small_material = 0x7f080042;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;
	public static final int abc_seekbar_thumb_material = 0x7f080048;
	public static final int abc_seekbar_tick_mark_material = 0x7f080049;
	public static final int abc_seekbar_track_material = 0x7f08004a;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;
	public static final int abc_spinner_textfield_background_material = 0x7f08004c;
	public static final int abc_switch_thumb_material = 0x7f08004d;
	public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;
	public static final int abc_tab_indicator_material = 0x7f08004f;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;
	public static final int abc_text_cursor_material = 0x7f080051;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
	public static final int abc_textfield_search_material = 0x7f08005c;
	public static final int abc_vector_test = 0x7f08005d;
	public static final int action_btn = 0x7f08005e;
	public static final int avd_hide_password = 0x7f08005f;
	public static final int avd_show_password = 0x7f080060;
	public static final int background_kitkat_black = 0x7f080061;
	public static final int background_kitkat_blue = 0x7f080062;
	public static final int background_kitkat_gray = 0x7f080063;
	public static final int background_kitkat_green = 0x7f080064;
	public static final int background_kitkat_orange = 0x7f080065;
	public static final int background_kitkat_purple = 0x7f080066;
	public static final int background_kitkat_red = 0x7f080067;
	public static final int background_kitkat_white = 0x7f080068;
	public static final int background_standard_black = 0x7f080069;
	public static final int background_standard_blue = 0x7f08006a;
	public static final int background_standard_gray = 0x7f08006b;
	public static final int background_standard_green = 0x7f08006c;
	public static final int background_standard_orange = 0x7f08006d;
	public static final int background_standard_purple = 0x7f08006e;
	public static final int background_standard_red = 0x7f08006f;
	public static final int background_standard_white = 0x7f080070;
	public static final int bg_btn_click = 0x7f080071;
	public static final int bg_camera_selector = 0x7f080072;
	public static final int bg_rect_gray = 0x7f080073;
	public static final int bg_rect_white = 0x7f080074;
	public static final int bio_bg_white = 0x7f080075;
	public static final int bio_custom_dialog_close = 0x7f080076;
	public static final int bio_dialog_loading_anim_progress = 0x7f080077;
	public static final int bio_processing = 0x7f080078;
	public static final int bio_title_bar_cancel = 0x7f080079;
	public static final int bio_title_bar_sound = 0x7f08007a;
	public static final int bio_title_bar_sound_close = 0x7f08007b;
	public static final int btn_back = 0x7f08007c;
	public static final int btn_background = 0x7f08007d;
	public static final int btn_select_selector = 0x7f08007e;
	public static final int btn_selected = 0x7f08007f;
	public static final int btn_unselected = 0x7f080080;
	public static final int circle_bg = 0x7f080081;
	public static final int design_bottom_navigation_item_background = 0x7f080082;
	public static final int design_fab_background = 0x7f080083;
	public static final int design_ic_visibility = 0x7f080084;
	public static final int design_ic_visibility_off = 0x7f080085;
	public static final int design_password_eye = 0x7f080086;
	public static final int design_snackbar_background = 0x7f080087;
	public static final int divider_dark_gradient_horizontal = 0x7f080088;
	/**
	 * Five-digit zero padding makes this group sort by number. face_1_00024 (0x7f08008a) comes
	 * before face_1_00032 (0x7f08008b), and face_1_00100 is last at 0x7f080092. Walking up through
	 * these IDs visits the suffixes in rising order.
	 */
	public static final int face_1_00000 = 0x7f080089;
	public static final int face_1_00024 = 0x7f08008a;
	public static final int face_1_00032 = 0x7f08008b;
	public static final int face_1_00036 = 0x7f08008c;
	public static final int face_1_00054 = 0x7f08008d;
	public static final int face_1_00070 = 0x7f08008e;
	public static final int face_1_00074 = 0x7f08008f;
	public static final int face_1_00084 = 0x7f080090;
	public static final int face_1_00092 = 0x7f080091;
	public static final int face_1_00100 = 0x7f080092;
	public static final int face_blur_circle = 0x7f080093;
	public static final int face_border_white = 0x7f080094;
	public static final int face_button_corner = 0x7f080095;
	public static final int face_circle_people = 0x7f080096;
	public static final int face_circle_people2 = 0x7f080097;
	public static final int face_confirm_shape_corner = 0x7f080098;
	public static final int face_cover_2 = 0x7f080099;
	public static final int face_cover_center = 0x7f08009a;
	public static final int face_detect_human_type = 0x7f08009b;
	public static final int face_guide_anim = 0x7f08009c;
	/**
	 * Unpadded suffixes sort as text, not as numbers. blink10 (0x7f08009e) lands between blink1
	 * (0x7f08009d) and blink2 (0x7f08009f). Code that steps to the next frame by adding 1 to an ID
	 * would show frame 10 second. Pick frames by name instead. The mouth, pitch and yaw groups
	 * below follow the same rule.
	 */
	public static final int face_guide_blink1 = 0x7f08009d;
	public static final int face_guide_blink10 = 0x7f08009e;
	public static final int face_guide_blink2 = 0x7f08009f;
	public static final int face_guide_blink3 = 0x7f0800a0;
	public static final int face_guide_blink4 = 0x7f0800a1;
	public static final int face_guide_blink5 = 0x7f0800a2;
	public static final int face_guide_blink6 = 0x7f0800a3;
	public static final int face_guide_blink7 = 0x7f0800a4;
	public static final int face_guide_blink8 = 0x7f0800a5;
	public static final int face_guide_blink9 = 0x7f0800a6;
	public static final int face_guide_blink_anim = 0x7f0800a7;
	public static final int face_guide_mouth1 = 0x7f0800a8;
	public static final int face_guide_mouth10 = 0x7f0800a9;
	public static final int face_guide_mouth11 = 0x7f0800aa;
	public static final int face_guide_mouth12 = 0x7f0800ab;
	public static final int face_guide_mouth13 = 0x7f0800ac;
	public static final int face_guide_mouth2 = 0x7f0800ad;
	public static final int face_guide_mouth3 = 0x7f0800ae;
	public static final int face_guide_mouth4 = 0x7f0800af;
	public static final int face_guide_mouth5 = 0x7f0800b0;
	public static final int face_guide_mouth6 = 0x7f0800b1;
	public static final int face_guide_mouth7 = 0x7f0800b2;
	public static final int face_guide_mouth8 = 0x7f0800b3;
	public static final int face_guide_mouth9 = 0x7f0800b4;
	public static final int face_guide_mouth_anim = 0x7f0800b5;
	public static final int face_guide_pitch1 = 0x7f0800b6;
	public static final int face_guide_pitch10 = 0x7f0800b7;
	public static final int face_guide_pitch11 = 0x7f0800b8;
	public static final int face_guide_pitch12 = 0x7f0800b9;
	public static final int face_guide_pitch13 = 0x7f0800ba;
	public static final int face_guide_pitch2 = 0x7f0800bb;
	public static final int face_guide_pitch3 = 0x7f0800bc;
	public static final int face_guide_pitch4 = 0x7f0800bd;
	public static final int face_guide_pitch5 = 0x7f0800be;
	public static final int face_guide_pitch6 = 0x7f0800bf;
	public static final int face_guide_pitch7 = 0x7f0800c0;
	public static final int face_guide_pitch8 = 0x7f0800c1;
	public static final int face_guide_pitch9 = 0x7f0800c2;
	public static final int face_guide_pitch_anim = 0x7f0800c3;
	public static final int face_guide_point = 0x7f0800c4;
	/**
	 * With eighteen yaw frames, yaw10 through yaw18 all sort between yaw1 and yaw2. So yaw1 is
	 * 0x7f0800c5 and yaw2 is 0x7f0800cf, ten apart rather than one.
	 */
	public static final int face_guide_yaw1 = 0x7f0800c5;
	public static final int face_guide_yaw10 = 0x7f0800c6;
	public static final int face_guide_yaw11 = 0x7f0800c7;
	public static final int face_guide_yaw12 = 0x7f0800c8;
	public static final int face_guide_yaw13 = 0x7f0800c9;
	public static final int face_guide_yaw14 = 0x7f0800ca;
	public static final int face_guide_yaw15 = 0x7f0800cb;
	public static final int face_guide_yaw16 = 0x7f0800cc;
	public static final int face_guide_yaw17 = 0x7f0800cd;
	public static final int face_guide_yaw18 = 0x7f0800ce;
	public static final int face_guide_yaw2 = 0x7f0800cf;
	public static final int face_guide_yaw3 = 0x7f0800d0;
	public static final int face_guide_yaw4 = 0x7f0800d1;
	public static final int face_guide_yaw5 = 0x7f0800d2;
	public static final int face_guide_yaw6 = 0x7f0800d3;
	public static final int face_guide_yaw7 = 0x7f0800d4;
	public static final int face_guide_yaw8 = 0x7f0800d5;
	public static final int face_guide_yaw9 = 0x7f0800d6;
	public static final int face_guide_yaw_anim = 0x7f0800d7;
	public static final int face_nav_button = 0x7f0800d8;
	public static final int face_nav_dialog_button_shape = 0x7f0800d9;
	public static final int face_nav_dialog_shape = 0x7f0800da;
	public static final int face_nav_icon = 0x7f0800db;
	public static final int face_result_icon_fail = 0x7f0800dc;
	public static final int face_result_icon_fail_bg = 0x7f0800dd;
	public static final int face_result_icon_ok = 0x7f0800de;
	public static final int face_result_icon_ok_bg = 0x7f0800df;
	public static final int face_step_progress_bar = 0x7f0800e0;
	public static final int face_title_bar_text_back_color = 0x7f0800e1;
	public static final int face_top_back = 0x7f0800e2;
	public static final int face_top_sound_off = 0x7f0800e3;
	public static final int face_top_sound_on = 0x7f0800e4;
	public static final int face_waiting = 0x7f0800e5;
	public static final int face_waiting_gray = 0x7f0800e6;
	public static final int face_warning_exclamatory = 0x7f0800e7;
	public static final int face_win_bg = 0x7f0800e8;
	public static final int general_dialog_blue_edge_bg = 0x7f0800e9;
	public static final int general_dialog_blue_edge_normal_bg = 0x7f0800ea;
	public static final int general_dialog_blue_edge_press_bg = 0x7f0800eb;
	public static final int general_dialog_btn_blue_color = 0x7f0800ec;
	public static final int general_dialog_btn_color = 0x7f0800ed;
	public static final int general_dialog_btn_edge_color = 0x7f0800ee;
	public static final int general_dialog_btn_keyboard_bg = 0x7f0800ef;
	public static final int general_dialog_keyboard_blue_btn_normal = 0x7f0800f0;
	public static final int general_dialog_keyboard_blue_btn_press = 0x7f0800f1;
	public static final int general_dialog_keyboard_btn_blue_bg = 0x7f0800f2;
	public static final int general_dialog_keyboard_btn_normal = 0x7f0800f3;
	public static final int general_dialog_keyboard_btn_press = 0x7f0800f4;
	public static final int general_dialog_white_bg = 0x7f0800f5;
	public static final int hs_arrow_go = 0x7f0800f6;
	public static final int hs_chat_btn_choose = 0x7f0800f7;
	public static final int hs_chat_btn_choose_sel = 0x7f0800f8;
	public static final int hs_chat_doc_default = 0x7f0800f9;
	public static final int hs_chat_msg_coupon_icon = 0x7f0800fa;
	public static final int hs_chat_msg_icon_audio_left = 0x7f0800fb;
	public static final int hs_chat_msg_icon_audio_right = 0x7f0800fc;
	public static final int hs_chat_msg_icon_consummate = 0x7f0800fd;
	public static final int hs_chat_msg_icon_detail = 0x7f0800fe;
	public static final int hs_chat_msg_icon_duration_left = 0x7f0800ff;
	public static final int hs_chat_msg_icon_duration_right = 0x7f080100;
	public static final int hs_chat_msg_send_failed = 0x7f080101;
	public static final int hs_chat_msg_sending = 0x7f080102;
	public static final int hs_chat_msg_speech_l1 = 0x7f080103;
	public static final int hs_chat_msg_speech_l2 = 0x7f080104;
	public static final int hs_chat_msg_speech_l3 = 0x7f080105;
	public static final int hs_chat_msg_speech_l4 = 0x7f080106;
	public static final int hs_chat_msg_speech_r1 = 0x7f080107;
	public static final int hs_chat_msg_speech_r2 = 0x7f080108;
	public static final int hs_chat_msg_speech_r3 = 0x7f080109;
	public static final int hs_chat_msg_speech_r4 = 0x7f08010a;
	public static final int hs_chat_msg_uploading = 0x7f08010b;
	public static final int hs_common_blue_add = 0x7f08010c;
	public static final int hs_common_blue_del = 0x7f08010d;
	public static final int hs_common_blue_dot = 0x7f08010e;
	public static final int hs_common_close = 0x7f08010f;
	public static final int hs_common_icon_del = 0x7f080110;
	public static final int hs_common_red_circle_del = 0x7f080111;
	public static final int hs_common_search = 0x7f080112;
	public static final int hs_common_triage_record = 0x7f080113;
	public static final int hs_delete_image_icon = 0x7f080114;
	public static final int hs_doctor_online_shape_type_background = 0x7f080115;
	/**
	 * The values are not contiguous. The previous entry is 0x7f080115 and this one is 0x7f080118.
	 * Never derive one ID from a neighbour by arithmetic. An index between two entries need not
	 * belong to any field of this class.
	 */
	public static final int hs_drawable_chat_msg_sending = 0x7f080118;
	public static final int hs_drawable_chat_msg_uploading = 0x7f080119;
	public static final int hs_drawable_chat_msg_voice_left = 0x7f08011a;
	public static final int hs_drawable_chat_msg_voice_right = 0x7f08011b;
	public static final int hs_icon_patient_allergy_history = 0x7f08011d;
	public static final int hs_icon_patient_past_history = 0x7f08011e;
	public static final int hs_message_shape_order_status_consulating = 0x7f080120;
	public static final int hs_message_shape_order_status_new = 0x7f080121;
	public static final int hs_message_shape_order_times = 0x7f080122;
	public static final int hs_onlinechat_audio_call = 0x7f080124;
	public static final int hs_onlinechat_video_car_switch = 0x7f080135;
	public static final int hs_onlinechat_video_hide = 0x7f080136;
	public static final int hs_patient_pat_logo_female = 0x7f080141;
	public static final int hs_patient_pat_logo_male = 0x7f080142;
	public static final int hs_patient_pat_logo_unknown = 0x7f080143;
	public static final int hs_prescription_list_pstatus_bg_blue = 0x7f080144;
	public static final int hs_prescription_list_pstatus_bg_cyan = 0x7f080145;
	public static final int hs_prescription_list_pstatus_bg_gray = 0x7f080146;
	public static final int hs_prescription_list_pstatus_bg_green = 0x7f080147;
	public static final int hs_prescription_list_pstatus_bg_orange = 0x7f080148;
	public static final int hs_report_cancle_icon = 0x7f08014a;
	public static final int hs_selector_btn_text_87_54 = 0x7f08014e;
	public static final int hs_selector_primary_gray_textcolor = 0x7f080150;
	public static final int hs_selector_radius_2_primary_gray = 0x7f080151;
	public static final int hs_selector_radius_3_primary = 0x7f080152;
	public static final int hs_shape_blue_bottom_line = 0x7f080154;
	public static final int hs_shape_chat_msg_corner_8_solid_primary = 0x7f080155;
	public static final int hs_shape_chat_msg_corner_all_solid_gray = 0x7f080156;
	public static final int hs_shape_chat_msg_corner_tip_bg = 0x7f080157;
	public static final int hs_shape_chat_msg_left_bg = 0x7f080158;
	public static final int hs_shape_chat_msg_right_bg = 0x7f080159;
	public static final int hs_shape_common_listview_item_divider = 0x7f08015b;
	public static final int hs_shape_corner_all_3_solid_gray = 0x7f08015d;
	public static final int hs_shape_gradient_trans_to_app_bg = 0x7f08015e;
	public static final int hs_shape_gradient_trans_to_white = 0x7f08015f;
	public static final int hs_shape_patient_stored_list_divider = 0x7f080162;
	public static final int hs_shape_popup_menu = 0x7f080163;
	public static final int hs_shape_primary_left_line = 0x7f080164;
	public static final int hs_shape_radius_1_primary_light = 0x7f080165;
	public static final int hs_shape_radius_2_clicked = 0x7f080166;
	public static final int hs_shape_radius_2_green_light = 0x7f080167;
	public static final int hs_shape_radius_2_primary_light = 0x7f080168;
	public static final int hs_shape_radius_2_secondary_bg = 0x7f080169;
	public static final int hs_shape_radius_2_solid_gray = 0x7f08016a;
	public static final int hs_shape_radius_2_unclicked = 0x7f08016b;
	public static final int hs_shape_radius_3_primary = 0x7f08016e;
	public static final int hs_shape_radius_3_primary_dark = 0x7f08016f;
	public static final int hs_shape_radius_3_primary_disable = 0x7f080170;
	public static final int hs_shape_radius_3_primary_light = 0x7f080171;
	public static final int hs_shape_radius_3_solid_white = 0x7f080173;
	public static final int hs_shape_user_private_bg = 0x7f080179;
	public static final int hs_triangle_down = 0x7f08017a;
	public static final int hs_triangle_up = 0x7f08017b;
	public static final int hs_upgrade_cancle_btn = 0x7f08017c;
	public static final int hs_upgrade_title_bg = 0x7f08017d;
	public static final int hs_user_advice_intro = 0x7f08017e;
	public static final int hs_user_privacy_policy_title_bg = 0x7f080181;
	public static final int wellebex_alipay = 0x7f08018b;
	public static final int wellebex_app_animation_processbar = 0x7f08018c;
	/**
	 * Same text ordering as the face guide frames. frame_1 is 0x7f08018d and frame_10 is
	 * 0x7f08018e. frame_2 is 0x7f080198, eleven above frame_1, because frames 10 to 19 sort
	 * between them. frame_20 comes right after frame_2 at 0x7f080199.
	 */
	public static final int wellebex_app_animation_progress_frame_1 = 0x7f08018d;
	public static final int wellebex_app_animation_progress_frame_10 = 0x7f08018e;
	public static final int wellebex_app_animation_progress_frame_11 = 0x7f08018f;
	public static final int wellebex_app_animation_progress_frame_12 = 0x7f080190;
	public static final int wellebex_app_animation_progress_frame_13 = 0x7f080191;
	public static final int wellebex_app_animation_progress_frame_14 = 0x7f080192;
	public static final int wellebex_app_animation_progress_frame_15 = 0x7f080193;
	public static final int wellebex_app_animation_progress_frame_16 = 0x7f080194;
	public static final int wellebex_app_animation_progress_frame_17 = 0x7f080195;
	public static final int wellebex_app_animation_progress_frame_18 = 0x7f080196;
	public static final int wellebex_app_animation_progress_frame_19 = 0x7f080197;
	public static final int wellebex_app_animation_progress_frame_2 = 0x7f080198;
	public static final int wellebex_app_animation_progress_frame_20 = 0x7f080199;
	public static final int wellebex_app_animation_progress_frame_3 = 0x7f08019a;
	public static final int wellebex_app_animation_progress_frame_4 = 0x7f08019b;
	public static final int wellebex_app_animation_progress_frame_5 = 0x7f08019c;
	public static final int wellebex_app_animation_progress_frame_6 = 0x7f08019d;
	public static final int wellebex_app_animation_progress_frame_7 = 0x7f08019e;
	public static final int wellebex_app_animation_progress_frame_8 = 0x7f08019f;
	public static final int wellebex_app_animation_progress_frame_9 = 0x7f0801a0;
	public static final int wellebex_app_big_image_loading = 0x7f0801a1;
	public static final int wellebex_app_big_image_null = 0x7f0801a2;
	public static final int wellebex_app_captcha_null = 0x7f0801a3;
	public static final int wellebex_app_checked = 0x7f0801a4;
	public static final int wellebex_app_default_department_avatar = 0x7f0801a5;
	public static final int wellebex_app_default_doc_avatar = 0x7f0801a6;
	public static final int wellebex_app_developing = 0x7f0801a7;
	public static final int wellebex_app_edittext_clear = 0x7f0801a8;
	public static final int wellebex_app_head_bg = 0x7f0801a9;
	public static final int wellebex_app_logo = 0x7f0801aa;
	public static final int wellebex_app_result_success = 0x7f0801ab;
	public static final int wellebex_app_share = 0x7f0801ac;
	public static final int wellebex_app_small_image_loading = 0x7f0801ad;
	public static final int wellebex_app_small_image_null = 0x7f0801ae;
	public static final int wellebex_app_toolbar_back = 0x7f0801af;
	public static final int wellebex_app_toolbar_background = 0x7f0801b0;
	public static final int wellebex_app_toolbar_cancel = 0x7f0801b1;
	public static final int wellebex_app_toolbar_menu = 0x7f0801b2;
	public static final int wellebex_app_toolbar_more = 0x7f0801b3;
	public static final int wellebex_app_toolbar_search = 0x7f0801b4;
	public static final int wellebex_app_unchecked = 0x7f0801b5;
	public static final int wellebex_chat_image_loading = 0x7f0801b6;
	public static final int wellebex_chat_image_null = 0x7f0801b7;
	public static final int wellebex_chat_mini_audio = 0x7f0801b8;
	public static final int wellebex_chat_mini_keyboard = 0x7f0801b9;
	public static final int wellebex_chat_mini_more = 0x7f0801ba;
	public static final int wellebex_chat_point_nor = 0x7f0801bb;
	public static final int wellebex_chat_point_sel = 0x7f0801bc;
	public static final int wellebex_chat_speech_cancel = 0x7f0801bd;
	public static final int wellebex_chat_speech_nor = 0x7f0801be;
	public static final int wellebex_chat_speech_sel = 0x7f0801bf;
	public static final int wellebex_check_nor = 0x7f0801c0;
	public static final int wellebex_check_sel = 0x7f0801c1;
	public static final int wellebex_common_arrow_back_white = 0x7f0801c3;
	public static final int wellebex_common_arrow_go_white = 0x7f0801c4;
	public static final int wellebex_common_doc_default = 0x7f0801c5;
	public static final int wellebex_common_doc_default_square = 0x7f0801c6;
	public static final int wellebex_common_down_arrow = 0x7f0801c7;
	public static final int wellebex_common_right_arrow = 0x7f0801c8;
	public static final int wellebex_common_square_check_box_nor_icon = 0x7f0801c9;
	public static final int wellebex_common_square_check_box_sel_icon = 0x7f0801ca;
	public static final int wellebex_common_up_arrow = 0x7f0801cb;
	public static final int wellebex_dashed_line = 0x7f0801cc;
	public static final int wellebex_dialog_indicator_divider = 0x7f0801cd;
	public static final int wellebex_dialog_update_intro_bg = 0x7f0801ce;
	public static final int wellebex_dialog_update_intro_close = 0x7f0801cf;
	public static final int wellebex_doc_icon_authentication = 0x7f0801d2;
	public static final int wellebex_doc_icon_authentication_dis = 0x7f0801d3;
	public static final int wellebex_doctor_button_choose = 0x7f0801d7;
	public static final int wellebex_doctor_button_choose_sel = 0x7f0801d8;
	public static final int wellebex_emptyview_img = 0x7f0801e7;
	public static final int wellebex_failview_img = 0x7f0801e8;
	public static final int wellebex_friendly_tip = 0x7f0801f1;
	public static final int wellebex_icon_close = 0x7f0801f2;
	public static final int wellebex_icon_disable = 0x7f0801f3;
	public static final int wellebex_icon_dynamic = 0x7f0801f4;
	public static final int wellebex_icon_inquiry_record = 0x7f0801f5;
	public static final int wellebex_icon_patient_clinic_case = 0x7f0801f6;
	public static final int wellebex_icon_patient_followup_record = 0x7f0801f7;
	public static final int wellebex_icon_patient_hospital_case = 0x7f0801f8;
	public static final int wellebex_icon_patient_label = 0x7f0801f9;
	public static final int wellebex_icon_patient_picture = 0x7f0801fa;
	public static final int wellebex_icon_patient_prp_record = 0x7f0801fb;
	public static final int wellebex_icon_patient_purpose = 0x7f0801fc;
	public static final int wellebex_icon_patient_remark = 0x7f0801fd;
	public static final int wellebex_icon_patient_selfreport = 0x7f0801fe;
	public static final int wellebex_icon_patient_takingmedicine_record = 0x7f0801ff;
	public static final int wellebex_icon_primary = 0x7f080200;
	public static final int wellebex_icon_primary_dark = 0x7f080201;
	public static final int wellebex_image_default_pic = 0x7f080204;
	public static final int wellebex_imageselect_selector_select_num = 0x7f080205;
	public static final int wellebex_inquiry_chat_camera_btn = 0x7f080206;
	public static final int wellebex_inquiry_incoming_bg = 0x7f080207;
	public static final int wellebex_inquiry_incomingbtn_receive_nor = 0x7f080208;
	public static final int wellebex_inquiry_incomingbtn_receive_sel = 0x7f080209;
	public static final int wellebex_inquiry_incomingbtn_refuse_nor = 0x7f08020a;
	public static final int wellebex_inquiry_incomingbtn_refuse_sel = 0x7f08020b;
	public static final int wellebex_inquiry_video_packup = 0x7f08020c;
	public static final int wellebex_inquiry_video_switch_camera = 0x7f08020d;
	/**
	 * This field has no initializer. It is a blank final that gets its value in the static block
	 * below. It is not a constant variable, so readers fetch it at run time instead of having its
	 * number copied in when they compile. It also cannot be a switch case label, because a case
	 * label must be a constant expression.
	 */
	public static final int wellebex_main_banner_default;
	/**
	 * Blank final, set to 0x7f080210 in the static block. It sits between banner_default
	 * (0x7f08020f) and indicator_selected (0x7f080211).
	 */
	public static final int wellebex_main_banner_indicator_normal;
	/**
	 * Blank final, set to 0x7f080211 in the static block. It is the last of the three banner
	 * entries before bar_code at 0x7f080212.
	 */
	public static final int wellebex_main_banner_indicator_selected;
	public static final int wellebex_main_bar_code = 0x7f080212;
	public static final int wellebex_main_bar_code_add = 0x7f080213;
	public static final int wellebex_main_bottombg = 0x7f080214;
	public static final int wellebex_main_message_normal = 0x7f080215;
	public static final int wellebex_main_message_selected = 0x7f080216;
	public static final int wellebex_main_more = 0x7f080217;
	public static final int wellebex_main_navi_ask_disable = 0x7f080218;
	public static final int wellebex_main_navi_ask_enable = 0x7f080219;
	public static final int wellebex_main_navi_clinic_disable = 0x7f08021a;
	public static final int wellebex_main_navi_clinic_enable = 0x7f08021b;
	/**
	 * Blank final, set to 0x7f08021c in the static block. It fits between clinic_enable
	 * (0x7f08021b) and msg_disable (0x7f08021d), so name order and ID order still agree.
	 */
	public static final int wellebex_main_navi_default;
	public static final int wellebex_main_navi_msg_disable = 0x7f08021d;
	public static final int wellebex_main_navi_msg_enable = 0x7f08021e;
	public static final int wellebex_main_navi_pat_disable = 0x7f08021f;
	public static final int wellebex_main_navi_pat_enable = 0x7f080220;
	public static final int wellebex_main_navi_tag_disable = 0x7f080221;
	public static final int wellebex_main_navi_triage_disable = 0x7f080222;
	public static final int wellebex_main_navi_triage_enable = 0x7f080223;
	public static final int wellebex_main_patient_normal = 0x7f080224;
	public static final int wellebex_main_patient_selected = 0x7f080225;
	/**
	 * Blank final, set to 0x7f080226 in the static block. It fits just after patient_selected
	 * (0x7f080225).
	 */
	public static final int wellebex_main_qrcode_menu_pat;
	/**
	 * Blank final, set to 0x7f080227 in the static block. It fits just before station_normal
	 * (0x7f080228).
	 */
	public static final int wellebex_main_qrcode_menu_scan;
	public static final int wellebex_main_station_normal = 0x7f080228;
	public static final int wellebex_main_station_selected = 0x7f080229;
	public static final int wellebex_main_user_normal = 0x7f08022a;
	public static final int wellebex_main_user_selected = 0x7f08022b;
	public static final int wellebex_main_visit_add_bg = 0x7f08022c;
	public static final int wellebex_main_visit_btn_bg = 0x7f08022d;
	public static final int wellebex_main_visit_switch_dot = 0x7f08022e;
	public static final int wellebex_main_visit_switch_off = 0x7f08022f;
	public static final int wellebex_main_visit_switch_on = 0x7f080230;
	public static final int wellebex_mask_know = 0x7f080231;
	public static final int wellebex_message_empty_img = 0x7f08023d;
	public static final int wellebex_more_down_arrow = 0x7f080245;
	public static final int wellebex_more_up_arrow = 0x7f080246;
	public static final int wellebex_must_input = 0x7f080247;
	public static final int wellebex_online_chat_icon_hangup = 0x7f08024d;
	public static final int wellebex_online_chat_icon_receive = 0x7f080259;
	public static final int wellebex_online_chat_icon_speaker = 0x7f08025b;
	public static final int wellebex_online_chat_icon_speaker_open = 0x7f08025c;
	public static final int wellebex_onlinetreat_dialogue_bg = 0x7f080282;
	public static final int wellebex_onlinetreat_doc_default = 0x7f080285;
	public static final int wellebex_onlinetreat_incoming_bg = 0x7f080289;
	public static final int wellebex_onlinetreat_incomingbtn_receive_nor = 0x7f08028c;
	public static final int wellebex_onlinetreat_incomingbtn_receive_sel = 0x7f08028d;
	public static final int wellebex_onlinetreat_incomingbtn_refuse_nor = 0x7f08028e;
	public static final int wellebex_onlinetreat_incomingbtn_refuse_sel = 0x7f08028f;
	public static final int wellebex_pay_success_icon = 0x7f0802a2;
	public static final int wellebex_paycode_icon = 0x7f0802a3;
	public static final int wellebex_picture_add = 0x7f0802a4;
	public static final int wellebex_popmenu_triangle = 0x7f0802a5;
	public static final int wellebex_prescription_alipay_icon = 0x7f0802a8;
	public static final int wellebex_prescription_cancle_dialog = 0x7f0802aa;
	public static final int wellebex_prescription_sawtooth = 0x7f0802b4;
	public static final int wellebex_prescription_stroke_lightprimary = 0x7f0802ba;
	public static final int wellebex_prescription_stroke_primary = 0x7f0802bb;
	public static final int wellebex_prescription_weixin_icon = 0x7f0802be;
	public static final int wellebex_right_arrow = 0x7f0802cf;
	public static final int wellebex_screen_choose = 0x7f0802d0;
	public static final int wellebex_security_device = 0x7f0802d1;
	public static final int wellebex_security_diss = 0x7f0802d2;
	public static final int wellebex_security_face_verify = 0x7f0802d3;
	public static final int wellebex_selector_bottombar_doctor_station = 0x7f0802d4;
	public static final int wellebex_selector_bottombar_message = 0x7f0802d5;
	public static final int wellebex_selector_bottombar_patient = 0x7f0802d6;
	public static final int wellebex_selector_bottombar_user = 0x7f0802d7;
	public static final int wellebex_selector_btn_corner_all = 0x7f0802d8;
	public static final int wellebex_selector_chat_send_btn = 0x7f0802da;
	public static final int wellebex_selector_common = 0x7f0802db;
	public static final int wellebex_selector_common_check_box = 0x7f0802dc;
	public static final int wellebex_selector_common_square_check_box = 0x7f0802de;
	public static final int wellebex_selector_corner_3_solid_white = 0x7f0802df;
	public static final int wellebex_selector_corner_all = 0x7f0802e0;
	public static final int wellebex_selector_corner_all_white_solid_primary_stroke = 0x7f0802e1;
	public static final int wellebex_selector_custom_radio_group = 0x7f0802e2;
	public static final int wellebex_selector_deeper = 0x7f0802e3;
	public static final int wellebex_selector_emphasize = 0x7f0802e7;
	public static final int wellebex_selector_main_navi_ask_icon = 0x7f0802ea;
	public static final int wellebex_selector_main_navi_clinic_icon = 0x7f0802eb;
	public static final int wellebex_selector_main_navi_msg_icon = 0x7f0802ec;
	public static final int wellebex_selector_main_navi_pat_icon = 0x7f0802ed;
	public static final int wellebex_selector_main_navi_triage_icon = 0x7f0802ee;
	public static final int wellebex_selector_main_visit_switch = 0x7f0802ef;
	public static final int wellebex_selector_primary = 0x7f0802f9;
	public static final int wellebex_selector_primary_able = 0x7f0802fa;
	public static final int wellebex_selector_right_bottom_line = 0x7f0802fc;
	public static final int wellebex_selector_right_top_line = 0x7f0802fd;
	public static final int wellebex_selector_round_tab_bottom = 0x7f0802fe;
	public static final int wellebex_selector_round_tab_bottom_left = 0x7f0802ff;
	public static final int wellebex_selector_round_tab_bottom_right = 0x7f080300;
	public static final int wellebex_selector_round_tab_center = 0x7f080301;
	public static final int wellebex_selector_round_tab_left = 0x7f080302;
	public static final int wellebex_selector_round_tab_right = 0x7f080303;
	public static final int wellebex_selector_top_bottom_line = 0x7f080304;
	public static final int wellebex_selector_udb_btn_corner_all = 0x7f080305;
	public static final int wellebex_selector_welcom_entry_btn = 0x7f080314;
	public static final int wellebex_shape_all_line = 0x7f080315;
	public static final int wellebex_shape_all_white_gray_line = 0x7f080316;
	/**
	 * Blank final, set to 0x7f080317 in the static block. It falls between welcom_entry_btn
	 * (0x7f080314) and badge_oval_small (0x7f080318). It cannot be used as a switch case label.
	 */
	public static final int wellebex_shape_badge_oval;
	public static final int wellebex_shape_badge_oval_small = 0x7f080318;
	public static final int wellebex_shape_bottom_line = 0x7f080319;
	public static final int wellebex_shape_btn_corner_all_confirm = 0x7f08031a;
	public static final int wellebex_shape_btn_corner_all_disable = 0x7f08031b;
	public static final int wellebex_shape_btn_corner_all_normal = 0x7f08031c;
	public static final int wellebex_shape_btn_corner_all_pressed = 0x7f08031d;
	public static final int wellebex_shape_btn_dash = 0x7f08031e;
	public static final int wellebex_shape_chat_input_bg = 0x7f08031f;
	public static final int wellebex_shape_chat_send_normal = 0x7f080320;
	public static final int wellebex_shape_chat_send_pressed = 0x7f080321;
	public static final int wellebex_shape_corner_9_solid_gray = 0x7f080325;
	public static final int wellebex_shape_corner_all_gray_solid_primary_stroke = 0x7f080328;
	public static final int wellebex_shape_corner_all_normal = 0x7f08032a;
	public static final int wellebex_shape_corner_all_pressed = 0x7f08032b;
	public static final int wellebex_shape_corner_all_primary = 0x7f08032c;
	public static final int wellebex_shape_corner_all_rectangle = 0x7f08032d;
	public static final int wellebex_shape_corner_all_solid_gray = 0x7f08032e;
	/**
	 * Blank final, set to 0x7f08032f in the static block. It sits between solid_gray (0x7f08032e)
	 * and stroke_gray_solid_trans (0x7f080330).
	 */
	public static final int wellebex_shape_corner_all_stroke_gray_solid_gray;
	public static final int wellebex_shape_corner_all_stroke_gray_solid_trans = 0x7f080330;
	public static final int wellebex_shape_corner_all_stroke_gray_solid_white = 0x7f080331;
	public static final int wellebex_shape_corner_all_stroke_primary_solid_trans = 0x7f080333;
	/**
	 * Blank final, set to 0x7f080334 in the static block. It sits between
	 * stroke_primary_solid_trans (0x7f080333) and corner_all_white (0x7f080335).
	 */
	public static final int wellebex_shape_corner_all_stroke_red_solid_red;
	public static final int wellebex_shape_corner_all_white = 0x7f080335;
	public static final int wellebex_shape_corner_all_white_solid_primary_stroke = 0x7f080336;
	public static final int wellebex_shape_dash = 0x7f08033a;
	public static final int wellebex_shape_dialog_corner_all_normal = 0x7f08033b;
	public static final int wellebex_shape_empty_footer = 0x7f080341;
	public static final int wellebex_shape_end_treat_btn_corner_disable = 0x7f080342;
	public static final int wellebex_shape_end_treat_btn_corner_normal = 0x7f080343;
	public static final int wellebex_shape_end_treat_btn_corner_pressed = 0x7f080344;
	public static final int wellebex_shape_gray_badge_oval = 0x7f080345;
	public static final int wellebex_shape_new_flag_oval = 0x7f080348;
	public static final int wellebex_shape_patient_item_circle_head_primary = 0x7f080358;
	public static final int wellebex_shape_popmenu_divider = 0x7f08035a;
	public static final int wellebex_shape_probarinfo_corner_all = 0x7f080362;
	public static final int wellebex_shape_right_bottom_line = 0x7f080367;
	public static final int wellebex_shape_right_bottom_line_sel = 0x7f080368;
	public static final int wellebex_shape_right_line = 0x7f080369;
	public static final int wellebex_shape_right_top_line = 0x7f08036a;
	public static final int wellebex_shape_right_top_line_sel = 0x7f08036b;
	public static final int wellebex_shape_round_tab_bottom_left_normal = 0x7f08036c;
	public static final int wellebex_shape_round_tab_bottom_left_pressed = 0x7f08036d;
	public static final int wellebex_shape_round_tab_bottom_normal = 0x7f08036e;
	public static final int wellebex_shape_round_tab_bottom_pressed = 0x7f08036f;
	public static final int wellebex_shape_round_tab_bottom_right_normal = 0x7f080370;
	public static final int wellebex_shape_round_tab_bottom_right_pressed = 0x7f080371;
	public static final int wellebex_shape_round_tab_center_normal = 0x7f080372;
	public static final int wellebex_shape_round_tab_center_pressed = 0x7f080373;
	public static final int wellebex_shape_round_tab_left_normal = 0x7f080374;
	public static final int wellebex_shape_round_tab_left_pressed = 0x7f080375;
	public static final int wellebex_shape_round_tab_right_normal = 0x7f080376;
	public static final int wellebex_shape_round_tab_right_pressed = 0x7f080377;
	public static final int wellebex_shape_tag_normal = 0x7f080379;
	public static final int wellebex_shape_top_bottom_line = 0x7f08037a;
	public static final int wellebex_shape_top_bottom_line_sel = 0x7f08037b;
	public static final int wellebex_shape_top_line = 0x7f08037c;
	public static final int wellebex_shape_top_line_gray_bg = 0x7f08037d;
	public static final int wellebex_shape_udb_corner_all_disable = 0x7f08037e;
	public static final int wellebex_shape_udb_corner_all_primary = 0x7f08037f;
	public static final int wellebex_shape_udb_corner_stroke_gray = 0x7f080380;
	public static final int wellebex_shape_wave = 0x7f08038e;
	public static final int wellebex_shape_white_solid_primary_stroke = 0x7f08038f;
	public static final int wellebex_share_copy = 0x7f080390;
	public static final int wellebex_share_qq = 0x7f080391;
	public static final int wellebex_share_qqzone = 0x7f080392;
	public static final int wellebex_share_sina = 0x7f080393;
	public static final int wellebex_share_sms = 0x7f080394;
	public static final int wellebex_share_wx_cicle = 0x7f080395;
	public static final int wellebex_share_wx_friend = 0x7f080396;
	public static final int wellebex_socialize_qq = 0x7f080397;
	public static final int wellebex_socialize_qqzone = 0x7f080398;
	public static final int wellebex_socialize_shareboard_item_background = 0x7f080399;
	public static final int wellebex_socialize_sina = 0x7f08039a;
	public static final int wellebex_socialize_sms = 0x7f08039b;
	public static final int wellebex_socialize_tx = 0x7f08039c;
	public static final int wellebex_socialize_wechat = 0x7f08039d;
	public static final int wellebex_socialize_wxcircle = 0x7f08039e;
	public static final int wellebex_spinner_arrow = 0x7f08039f;
	public static final int wellebex_spinner_uparrow = 0x7f0803a0;
	public static final int wellebex_splash_bg = 0x7f0803a1;
	public static final int wellebex_splash_bottom_text = 0x7f0803a2;
	public static final int wellebex_splash_logo = 0x7f0803a3;
	public static final int wellebex_transact_icon_close_camera = 0x7f0803a4;
	public static final int wellebex_transact_icon_switch_camera = 0x7f0803a5;
	public static final int wellebex_transact_take_pic_back_bg = 0x7f0803a6;
	public static final int wellebex_transact_take_pic_btn = 0x7f0803a7;
	public static final int wellebex_transact_take_pic_face_bg = 0x7f0803a8;
	public static final int wellebex_user_login_logo = 0x7f0803cb;
	public static final int wellebex_user_must_input = 0x7f0803db;
	public static final int wellebex_warm_prompt = 0x7f0803e5;
	public static final int wellebex_wave_line = 0x7f0803e6;
	public static final int wellebex_wechat = 0x7f0803e7;
	public static final int wellebex_welcom_entry_bottom_bg_normal = 0x7f0803e8;
	public static final int wellebex_welcom_entry_bottom_bg_selected = 0x7f0803e9;
	public static final int wellebex_welcom_guide1 = 0x7f0803ea;
	public static final int wellebex_welcom_guide1_point = 0x7f0803eb;
	public static final int wellebex_welcom_guide2 = 0x7f0803ec;
	public static final int wellebex_welcom_guide2_point = 0x7f0803ed;
	public static final int wellebex_welcom_guide3 = 0x7f0803ee;
	public static final int wellebex_welcom_guide3_point = 0x7f0803ef;
	public static final int wellebex_welcom_guide4 = 0x7f0803f0;
	public static final int wellebex_welcom_guide4_point = 0x7f0803f1;
	public static final int wellebex_withdraw_handle_success = 0x7f0803f2;
	public static final int ic_camera = 0x7f0803f3;
	public static final int ic_collapse_large_holo_light = 0x7f0803f4;
	public static final int ic_collapse_small_holo_light = 0x7f0803f5;
	public static final int ic_dir = 0x7f0803f6;
	public static final int ic_dir_choose = 0x7f0803f7;
	public static final int ic_expand_large_holo_light = 0x7f0803f8;
	public static final int ic_expand_small_holo_light = 0x7f0803f9;
	public static final int ic_mtrl_chip_checked_black = 0x7f0803fa;
	public static final int ic_mtrl_chip_checked_circle = 0x7f0803fb;
	public static final int ic_mtrl_chip_close_circle = 0x7f0803fc;
	public static final int ic_photo_loading = 0x7f0803fd;
	public static final int icon_dark_edit = 0x7f0803fe;
	public static final int icon_dark_exit = 0x7f0803ff;
	public static final int icon_dark_info = 0x7f080400;
	public static final int icon_dark_redo = 0x7f080401;
	public static final int icon_dark_refresh = 0x7f080402;
	public static final int icon_dark_save = 0x7f080403;
	public static final int icon_dark_share = 0x7f080404;
	public static final int icon_dark_undo = 0x7f080405;
	public static final int icon_light_edit = 0x7f080406;
	public static final int icon_light_exit = 0x7f080407;
	public static final int icon_light_info = 0x7f080408;
	public static final int icon_light_redo = 0x7f080409;
	public static final int icon_light_refresh = 0x7f08040a;
	public static final int icon_light_save = 0x7f08040b;
	public static final int icon_light_share = 0x7f08040c;
	public static final int icon_light_undo = 0x7f08040d;
	public static final int layout_selector = 0x7f08040e;
	public static final int loginment_level_list_sound = 0x7f08040f;
	public static final int md_btn_selected = 0x7f080410;
	public static final int md_btn_selected_dark = 0x7f080411;
	public static final int md_btn_selector = 0x7f080412;
	public static final int md_btn_selector_dark = 0x7f080413;
	public static final int md_btn_selector_ripple = 0x7f080414;
	public static final int md_btn_selector_ripple_dark = 0x7f080415;
	public static final int md_btn_shape = 0x7f080416;
	public static final int md_item_selected = 0x7f080417;
	public static final int md_item_selected_dark = 0x7f080418;
	public static final int md_selector = 0x7f080419;
	public static final int md_selector_dark = 0x7f08041a;
	public static final int md_transparent = 0x7f08041b;
	public static final int mtrl_snackbar_background = 0x7f08041c;
	public static final int mtrl_tabs_default_indicator = 0x7f08041d;
	public static final int nav_people = 0x7f08041e;
	public static final int navigation_empty_icon = 0x7f08041f;
	public static final int notification_action_background = 0x7f080420;
	public static final int notification_bg = 0x7f080421;
	public static final int notification_bg_low = 0x7f080422;
	public static final int notification_bg_low_normal = 0x7f080423;
	public static final int notification_bg_low_pressed = 0x7f080424;
	public static final int notification_bg_normal = 0x7f080425;
	public static final int notification_bg_normal_pressed = 0x7f080426;
	public static final int notification_icon_background = 0x7f080427;
	public static final int notification_template_icon_bg = 0x7f080428;
	public static final int notification_template_icon_low_bg = 0x7f080429;
	public static final int notification_tile_bg = 0x7f08042a;
	public static final int notify_panel_notification_icon_bg = 0x7f08042b;
	public static final int rp_backcardpic = 0x7f08042c;
	public static final int rp_backward = 0x7f08042d;
	public static final int rp_frontcardpic = 0x7f08042e;
	public static final int rp_hkpassport_bg = 0x7f08042f;
	public static final int rp_ic_switch_camera = 0x7f080430;
	public static final int rp_paizhao = 0x7f080431;
	public static final int rp_passport_bg = 0x7f080432;
	public static final int rp_upperbodypic = 0x7f080433;
	public static final int scrollbar_vertical_thumb = 0x7f080434;
	public static final int selector_kitkat_square_undobutton = 0x7f080435;
	public static final int selector_kitkat_undobutton = 0x7f080436;
	public static final int selector_undobutton = 0x7f080437;
	public static final int shape_corner = 0x7f080438;
	public static final int shape_kitkat_square_undobarfocused = 0x7f080439;
	public static final int shape_kitkat_square_undobarselected = 0x7f08043a;
	public static final int shape_kitkat_undobarfocused = 0x7f08043b;
	public static final int shape_kitkat_undobarselected = 0x7f08043c;
	public static final int shape_undobarfocused = 0x7f08043d;
	public static final int shape_undobarselected = 0x7f08043e;
	public static final int sina_web_default = 0x7f08043f;
	public static final int stat_sys_third_app_notify = 0x7f080440;
	public static final int text_indicator_normal = 0x7f080441;
	public static final int text_indicator_pressed = 0x7f080442;
	public static final int text_indicator_selector = 0x7f080443;
	public static final int title_bar_text_back_color = 0x7f080444;
	public static final int tooltip_frame_dark = 0x7f080445;
	public static final int tooltip_frame_light = 0x7f080446;
	public static final int umeng_socialize_action_back = 0x7f080447;
	public static final int umeng_socialize_action_back_normal = 0x7f080448;
	public static final int umeng_socialize_action_back_selected = 0x7f080449;
	public static final int umeng_socialize_at_button = 0x7f08044a;
	public static final int umeng_socialize_at_normal = 0x7f08044b;
	public static final int umeng_socialize_at_selected = 0x7f08044c;
	public static final int umeng_socialize_bind_bg = 0x7f08044d;
	public static final int umeng_socialize_button_blue = 0x7f08044e;
	public static final int umeng_socialize_button_grey = 0x7f08044f;
	public static final int umeng_socialize_button_grey_blue = 0x7f080450;
	public static final int umeng_socialize_button_login = 0x7f080451;
	public static final int umeng_socialize_button_login_normal = 0x7f080452;
	public static final int umeng_socialize_button_login_pressed = 0x7f080453;
	public static final int umeng_socialize_button_red = 0x7f080454;
	public static final int umeng_socialize_button_red_blue = 0x7f080455;
	public static final int umeng_socialize_button_white = 0x7f080456;
	public static final int umeng_socialize_button_white_blue = 0x7f080457;
	public static final int umeng_socialize_default_avatar = 0x7f080458;
	public static final int umeng_socialize_fetch_image = 0x7f080459;
	public static final int umeng_socialize_follow_check = 0x7f08045a;
	public static final int umeng_socialize_follow_off = 0x7f08045b;
	public static final int umeng_socialize_follow_on = 0x7f08045c;
	public static final int umeng_socialize_light_bar_bg = 0x7f08045d;
	public static final int umeng_socialize_light_bar_bg_pad = 0x7f08045e;
	public static final int umeng_socialize_location_ic = 0x7f08045f;
	public static final int umeng_socialize_location_off = 0x7f080460;
	public static final int umeng_socialize_location_on = 0x7f080461;
	public static final int umeng_socialize_nav_bar_bg = 0x7f080462;
	public static final int umeng_socialize_nav_bar_bg_pad = 0x7f080463;
	public static final int umeng_socialize_oauth_check = 0x7f080464;
	public static final int umeng_socialize_oauth_check_off = 0x7f080465;
	public static final int umeng_socialize_oauth_check_on = 0x7f080466;
	public static final int umeng_socialize_qq_off = 0x7f080467;
	public static final int umeng_socialize_qq_on = 0x7f080468;
	public static final int umeng_socialize_qzone_off = 0x7f080469;
	public static final int umeng_socialize_qzone_on = 0x7f08046a;
	public static final int umeng_socialize_refersh = 0x7f08046b;
	public static final int umeng_socialize_search_icon = 0x7f08046c;
	public static final int umeng_socialize_shape_solid_black = 0x7f08046d;
	public static final int umeng_socialize_shape_solid_grey = 0x7f08046e;
	public static final int umeng_socialize_share_music = 0x7f08046f;
	public static final int umeng_socialize_share_pic = 0x7f080470;
	public static final int umeng_socialize_share_to_button = 0x7f080471;
	public static final int umeng_socialize_share_transparent_corner = 0x7f080472;
	public static final int umeng_socialize_share_video = 0x7f080473;
	public static final int umeng_socialize_shareboard_item_background = 0x7f080474;
	public static final int umeng_socialize_sidebar_normal = 0x7f080475;
	public static final int umeng_socialize_sidebar_selected = 0x7f080476;
	public static final int umeng_socialize_sidebar_selector = 0x7f080477;
	public static final int umeng_socialize_sina_off = 0x7f080478;
	public static final int umeng_socialize_sina_on = 0x7f080479;
	public static final int umeng_socialize_sms_off = 0x7f08047a;
	public static final int umeng_socialize_sms_on = 0x7f08047b;
	public static final int umeng_socialize_title_back_bt = 0x7f08047c;
	public static final int umeng_socialize_title_back_bt_normal = 0x7f08047d;
	public static final int umeng_socialize_title_back_bt_selected = 0x7f08047e;
	public static final int umeng_socialize_title_right_bt = 0x7f08047f;
	public static final int umeng_socialize_title_right_bt_normal = 0x7f080480;
	public static final int umeng_socialize_title_right_bt_selected = 0x7f080481;
	public static final int umeng_socialize_title_tab_button_left = 0x7f080482;
	public static final int umeng_socialize_title_tab_button_right = 0x7f080483;
	public static final int umeng_socialize_title_tab_left_normal = 0x7f080484;
	public static final int umeng_socialize_title_tab_left_pressed = 0x7f080485;
	public static final int umeng_socialize_title_tab_right_normal = 0x7f080486;
	public static final int umeng_socialize_title_tab_right_pressed = 0x7f080487;
	public static final int umeng_socialize_tx_off = 0x7f080488;
	public static final int umeng_socialize_tx_on = 0x7f080489;
	public static final int umeng_socialize_wechat = 0x7f08048a;
	public static final int umeng_socialize_wechat_gray = 0x7f08048b;
	public static final int umeng_socialize_window_shadow_pad = 0x7f08048c;
	public static final int umeng_socialize_wxcircle = 0x7f08048d;
	public static final int umeng_socialize_wxcircle_gray = 0x7f08048e;
	public static final int umeng_socialize_x_button = 0x7f08048f;
	public static final int upsdk_btn_emphasis_normal_layer = 0x7f080490;
	public static final int upsdk_cancel_bg = 0x7f080491;
	public static final int upsdk_cancel_normal = 0x7f080492;
	public static final int upsdk_cancel_pressed_bg = 0x7f080493;
	public static final int upsdk_third_download_bg = 0x7f080494;
	public static final int upsdk_update_all_button = 0x7f080495;
	public static final int yw_1222_0670 = 0x7f080496;
	public static final int zoloz_back = 0x7f080497;
	public static final int zoloz_logo = 0x7f080498;

	static {
		// This block runs once, when the class is initialized, before any field of the class can
		// be read. Java requires each blank final to be assigned exactly once. Dropping one of
		// these lines is a compile error, and so is a second assignment to the same field. Each
		// value fills the slot its name leaves in the sorted list. For example, 0x7f08020f falls
		// between 0x7f08020d and 0x7f080212, so sorting by name or by ID gives the same order
		// across the whole class.
		wellebex_main_banner_default = 0x7f08020f;
		wellebex_main_banner_indicator_normal = 0x7f080210;
		wellebex_main_banner_indicator_selected = 0x7f080211;
		wellebex_main_navi_default = 0x7f08021c;
		wellebex_main_qrcode_menu_pat = 0x7f080226;
		wellebex_main_qrcode_menu_scan = 0x7f080227;
		wellebex_shape_badge_oval = 0x7f080317;
		wellebex_shape_corner_all_stroke_gray_solid_gray = 0x7f08032f;
		wellebex_shape_corner_all_stroke_red_solid_red = 0x7f080334;
	}

	/**
	 * Private and empty, so no instance is ever created. All access goes through the static
	 * fields.
	 */
	private R$drawable() {
	}
}
