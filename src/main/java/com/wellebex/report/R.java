package com.wellebex.report;

public final class R {
    private R() {
    }

/**
 * Holds the drawable resource ids as int constants, looked up through the platform's Resources and
 * view APIs. The class is final with a private constructor, so it is never subclassed or
 * instantiated. Most fields are compile-time constants, and Java inlines those into every class
 * that reads them when that class is compiled. Changing a value here does not reach such callers
 * until they are recompiled. The ten blank finals set in the static block are the exception and
 * are read at run time. Every value is distinct. If two names shared a value, both would resolve
 * to the same drawable.
 */
    public static final class drawable {
    /**
     * Android resource ids use the layout 0xPPTTEEEE. For 0x7f080006 that is package 0x7f, type
     * 0x08 and entry 0x0006. Every value in this class keeps 0x7f08 in its upper 16 bits. A value
     * with a different upper half names another resource type or package, so a lookup would return
     * the wrong kind of resource or throw Resources.NotFoundException.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * The _000 and _015 suffixes are zero-padded, so name order matches numeric order here. The
     * ids ascend with the suffix, 0x7f08000a then 0x7f08000b.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * Zero-padded suffixes again, so 00001 (0x7f080011) sorts before 00012 (0x7f080012) by both
     * name and id.
     */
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
     * These five-digit, zero-padded frame names sort numerically. Their ids therefore ascend with
     * the number, from 0x7f080089 for 00000 to 0x7f080092 for 00100.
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
     * Ids follow the string sort of the names, not the frame number. blink1 is 0x7f08009d, blink10
     * is 0x7f08009e and blink2 is 0x7f08009f. Code that builds this blink sequence must list the
     * names in frame order. Sorting the ids or stepping by +1 yields 1, 10, 2, 3 and so on.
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
    /**
     * The same string ordering applies. mouth1 through mouth13 take 0x7f0800a8 to 0x7f0800ac
     * before mouth2 gets 0x7f0800ad. Name the frames one by one rather than deriving them from
     * ids.
     */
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
    /**
     * pitch10 to pitch13 (0x7f0800b7 to 0x7f0800ba) sit between pitch1 and pitch2, so id order is
     * not frame order.
     */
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
     * yaw10 to yaw18 take 0x7f0800c6 to 0x7f0800ce. That puts yaw2 at 0x7f0800cf, after yaw18.
     * Adding 1 to yaw1's id gives yaw10, not yaw2.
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
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant. It gets
     * 0x7f08010c in the static block below, which keeps the ids ascending between 0x7f08010b above
     * and 0x7f08010e below. Because it is not a constant, it cannot be a switch case label or an
     * annotation element value. Reading it from another class triggers initialization of this
     * class. Java requires exactly one assignment: dropping the static-block line or adding a
     * second one fails to compile.
     */
    public static final int hs_common_blue_add;
    /**
     * Blank final, like the one above. The static block sets it to 0x7f08010d.
     */
    public static final int hs_common_blue_del;
    public static final int hs_common_blue_dot = 0x7f08010e;
    public static final int hs_common_close = 0x7f08010f;
    public static final int hs_common_icon_del = 0x7f080110;
    /**
     * Blank final, set to 0x7f080111 in the static block. That fills the slot between 0x7f080110
     * and 0x7f080112. Because it is not a compile-time constant, it is unusable as a case label.
     */
    public static final int hs_common_red_circle_del;
    public static final int hs_common_search = 0x7f080112;
    public static final int hs_common_triage_record = 0x7f080113;
    public static final int hs_delete_image_icon = 0x7f080114;
    public static final int hs_doctor_online_shape_type_background = 0x7f080115;
    /**
     * Ids here are not contiguous: 0x7f080115 above is followed by 0x7f080118. Never compute a
     * neighbouring drawable by adding to an id.
     */
    public static final int hs_drawable_chat_msg_sending = 0x7f080118;
    public static final int hs_drawable_chat_msg_uploading = 0x7f080119;
    public static final int hs_drawable_chat_msg_voice_left = 0x7f08011a;
    public static final int hs_drawable_chat_msg_voice_right = 0x7f08011b;
    /**
     * Another jump, from 0x7f08011b to 0x7f08011d. Only the named fields are valid ids to pass to
     * a lookup.
     */
    public static final int hs_icon_patient_allergy_history = 0x7f08011d;
    public static final int hs_icon_patient_past_history = 0x7f08011e;
    public static final int hs_message_shape_order_status_consulating = 0x7f080120;
    public static final int hs_message_shape_order_status_new = 0x7f080121;
    public static final int hs_message_shape_order_times = 0x7f080122;
    /**
     * The step from 0x7f080124 to 0x7f080135 on the next line means any id between them is not one
     * of these names.
     */
    public static final int hs_onlinechat_audio_call = 0x7f080124;
    public static final int hs_onlinechat_video_car_switch = 0x7f080135;
    public static final int hs_onlinechat_video_hide = 0x7f080136;
    /**
     * Blank final, set to 0x7f080141 in the static block. This and the next two fields are read at
     * run time and are not inlined into callers.
     */
    public static final int hs_patient_pat_logo_female;
    /**
     * Blank final, set to 0x7f080142 in the static block.
     */
    public static final int hs_patient_pat_logo_male;
    /**
     * Blank final, set to 0x7f080143 in the static block. That keeps the ascent to 0x7f080144 on
     * the next line.
     */
    public static final int hs_patient_pat_logo_unknown;
    public static final int hs_prescription_list_pstatus_bg_blue = 0x7f080144;
    public static final int hs_prescription_list_pstatus_bg_cyan = 0x7f080145;
    public static final int hs_prescription_list_pstatus_bg_gray = 0x7f080146;
    public static final int hs_prescription_list_pstatus_bg_green = 0x7f080147;
    public static final int hs_prescription_list_pstatus_bg_orange = 0x7f080148;
    /**
     * The ids skip 0x7f080149 here. As elsewhere, do not infer a drawable from an id's position.
     */
    public static final int hs_report_cancle_icon = 0x7f08014a;
    public static final int hs_report_selected_icon = 0x7f08014b;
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
    /**
     * Blank final, set to 0x7f08015e in the static block. It cannot appear in a switch or
     * annotation because it is not a compile-time constant.
     */
    public static final int hs_shape_gradient_trans_to_app_bg;
    /**
     * Blank final, set to 0x7f08015f in the static block. Together with the field above it, that
     * fills the gap between 0x7f08015d and 0x7f080162.
     */
    public static final int hs_shape_gradient_trans_to_white;
    public static final int hs_shape_patient_stored_list_divider = 0x7f080162;
    public static final int hs_shape_popup_menu = 0x7f080163;
    public static final int hs_shape_primary_left_line = 0x7f080164;
    public static final int hs_shape_radius_1_primary_light = 0x7f080165;
    public static final int hs_shape_radius_2_clicked = 0x7f080166;
    /**
     * Blank final, set to 0x7f080167 in the static block. That places it between 0x7f080166 above
     * and its neighbour below.
     */
    public static final int hs_shape_radius_2_green_light;
    /**
     * Blank final, set to 0x7f080168 in the static block. That leads into 0x7f080169 on the next
     * line.
     */
    public static final int hs_shape_radius_2_primary_light;
    public static final int hs_shape_radius_2_secondary_bg = 0x7f080169;
    public static final int hs_shape_radius_2_solid_gray = 0x7f08016a;
    public static final int hs_shape_radius_2_unclicked = 0x7f08016b;
    public static final int hs_shape_radius_3_primary = 0x7f08016e;
    public static final int hs_shape_radius_3_primary_dark = 0x7f08016f;
    public static final int hs_shape_radius_3_primary_disable = 0x7f080170;
    public static final int hs_shape_radius_3_primary_light = 0x7f080171;
    public static final int hs_shape_radius_3_solid_white = 0x7f080173;
    public static final int hs_shape_selected_diagnose = 0x7f080174;
    public static final int hs_shape_unselected_diagnose = 0x7f080178;
    public static final int hs_shape_user_private_bg = 0x7f080179;
    public static final int hs_triangle_down = 0x7f08017a;
    public static final int hs_triangle_up = 0x7f08017b;
    public static final int hs_upgrade_cancle_btn = 0x7f08017c;
    public static final int hs_upgrade_title_bg = 0x7f08017d;
    public static final int hs_user_advice_intro = 0x7f08017e;
    public static final int hs_user_privacy_policy_title_bg = 0x7f080181;
    /**
     * The ids jump from 0x7f080181 above to 0x7f08018b here. Arithmetic on ids across this
     * boundary lands on values not named in this class.
     */
    public static final int wellebex_alipay = 0x7f08018b;
    public static final int wellebex_app_animation_processbar = 0x7f08018c;
    /**
     * The progress frames also follow string order. frame_1 is 0x7f08018d and frame_10 through
     * frame_19 follow it. frame_2 comes only at 0x7f080198, and frame_9 is last at 0x7f0801a0. An
     * animation assembled by id order would play 1, 10, 11 and so on instead of 1, 2, 3.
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
    /**
     * The step from 0x7f0801d8 to 0x7f0801e7 is one of several large gaps in this range. Ids are
     * only meaningful through their field names.
     */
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
    public static final int wellebex_main_bottombg = 0x7f080214;
    public static final int wellebex_main_more = 0x7f080217;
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
    public static final int wellebex_shape_all_line = 0x7f080315;
    public static final int wellebex_shape_all_white_gray_line = 0x7f080316;
    public static final int wellebex_shape_badge_oval = 0x7f080317;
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
    public static final int wellebex_shape_corner_all_stroke_gray_solid_gray = 0x7f08032f;
    public static final int wellebex_shape_corner_all_stroke_gray_solid_trans = 0x7f080330;
    public static final int wellebex_shape_corner_all_stroke_gray_solid_white = 0x7f080331;
    public static final int wellebex_shape_corner_all_stroke_primary_solid_trans = 0x7f080333;
    public static final int wellebex_shape_corner_all_stroke_red_solid_red = 0x7f080334;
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
    /**
     * This id jumps from 0x7f0803a8 to 0x7f0803cb. Treat each field as an independent value.
     */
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
        // Runs once, when the class is initialized. Assignments execute in textual order. Reading
        // a compile-time constant field from another class does not trigger this block, because
        // that value was already inlined. Reading any of the ten fields assigned here does trigger
        // it, and each sees its final value once initialization completes. Every value assigned
        // here fits the ascending sequence next to its declaration, so all ids stay distinct.
        hs_common_blue_add = 0x7f08010c;
        hs_common_blue_del = 0x7f08010d;
        hs_common_red_circle_del = 0x7f080111;
        hs_patient_pat_logo_female = 0x7f080141;
        hs_patient_pat_logo_male = 0x7f080142;
        hs_patient_pat_logo_unknown = 0x7f080143;
        // These two values, 0x7f08015e and 0x7f08015f, sit between 0x7f08015d and 0x7f080162 in
        // the declarations. Changing either could collide with a neighbouring id.
        hs_shape_gradient_trans_to_app_bg = 0x7f08015e;
        hs_shape_gradient_trans_to_white = 0x7f08015f;
        hs_shape_radius_2_green_light = 0x7f080167;
        hs_shape_radius_2_primary_light = 0x7f080168;
    }

    /**
     * Private and empty, so the class can only be used through its static fields.
     */
    private drawable() {
    }
    }

/**
 * Holds the numeric ids that layouts, views and code share by name. Lookups such as findViewById
 * match on the number, not on the field name. Each value must therefore equal the id the packaged
 * resource table gives that name. Changing a number here without the resources changing makes a
 * lookup return null or the wrong view.
 */
    public static final class id {

    /**
     * Private so the class is only a namespace for constants and is never instantiated.
     */
    private id()
    {
    }

    /**
     * Every field is a compile-time constant, so Java copies its value into each class that reads
     * it when that class is compiled. A changed number here does not reach callers built earlier;
     * they must be rebuilt with this class. Names are listed in sorted order, upper-case before
     * lower-case, and the values rise strictly with them. Each value must stay unique, since two
     * names sharing a number would resolve to the same view. Every value is positive and non-zero,
     * so none collides with 0 or -1, the values the platform uses for "no resource" and "no id".
     */
    public static final int BOLD = 2131296257;
    public static final int BOLD_ITALIC = 2131296258;
    /**
     * Values are not consecutive, so no id can be derived from another by adding an offset. For
     * example, BOLD to BOLD_ITALIC is 2131296257 to 2131296258, a step of 1, but BOLD_ITALIC to
     * FILL is 2131296258 to 2131296261, a step of 3.
     */
    public static final int FILL = 2131296261;
    public static final int ITALIC = 2131296263;
    /**
     * NORMAL here and normal further down are separate fields with different values, because Java
     * names are case-sensitive. The same holds for FILL and fill, and ITALIC and italic. Code
     * using one spelling never matches a view registered under the other.
     */
    public static final int NORMAL = 2131296265;
    public static final int STROKE = 2131296267;
    public static final int abfl_detect_layout = 2131296270;
    public static final int abfl_dialog_content = 2131296271;
    public static final int abfl_dialog_content_text = 2131296272;
    public static final int abfl_dialog_negative_btn = 2131296273;
    public static final int abfl_dialog_positive_btn = 2131296274;
    public static final int abfl_widget_camera = 2131296275;
    public static final int abfl_widget_camera_surface = 2131296276;
    public static final int abfl_widget_da_actionGuidance = 2131296277;
    public static final int abfl_widget_da_actionGuidance_desc = 2131296278;
    public static final int abfl_widget_da_actionGuidance_image = 2131296279;
    public static final int abfl_widget_da_imageImmediateGuidance = 2131296280;
    public static final int abfl_widget_da_mainPrompt = 2131296281;
    public static final int abfl_widget_da_maskview = 2131296282;
    public static final int abfl_widget_da_maskview_blurview = 2131296283;
    public static final int abfl_widget_da_textImmediateGuidance = 2131296284;
    public static final int abfl_widget_da_textImmediateGuidance_text = 2131296285;
    public static final int abfl_widget_da_waiting = 2131296286;
    public static final int abfl_widget_da_waiting_image = 2131296287;
    public static final int abfl_widget_da_waiting_scan = 2131296288;
    public static final int abfl_widget_da_waiting_scan_line = 2131296289;
    public static final int abfl_widget_da_waiting_scan_mask = 2131296290;
    public static final int abfl_widget_da_waiting_text = 2131296291;
    public static final int abfl_widget_dar_back_btn = 2131296292;
    public static final int abfl_widget_dar_btn = 2131296293;
    public static final int abfl_widget_dar_content = 2131296294;
    public static final int abfl_widget_dar_icon = 2131296295;
    public static final int abfl_widget_dar_other_btn = 2131296296;
    public static final int abfl_widget_dar_title = 2131296297;
    public static final int abfl_widget_detectaction = 2131296298;
    public static final int abfl_widget_detectactionresult = 2131296299;
    public static final int abfl_widget_guide = 2131296300;
    public static final int abfl_widget_guide_back_btn = 2131296301;
    public static final int abfl_widget_guide_btn = 2131296302;
    public static final int abfl_widget_guide_copyright = 2131296303;
    public static final int abfl_widget_guide_icon = 2131296304;
    public static final int abfl_widget_guide_icon_text = 2131296305;
    public static final int abfl_widget_guide_subtext = 2131296306;
    public static final int abfl_widget_guide_text = 2131296307;
    public static final int abfl_widget_pda_bottom_image = 2131296308;
    public static final int abfl_widget_pda_image = 2131296309;
    public static final int abfl_widget_pda_top_image = 2131296310;
    public static final int abfl_widget_predetectaction = 2131296311;
    public static final int abfl_widget_tb_close = 2131296312;
    public static final int abfl_widget_tb_close_area = 2131296313;
    public static final int abfl_widget_tb_sound_switch = 2131296314;
    public static final int abfl_widget_tb_sound_switch_area = 2131296315;
    public static final int abfl_widget_titlebar = 2131296316;
    public static final int accordion = 2131296337;
    public static final int action = 2131296338;
    public static final int action_bar = 2131296339;
    public static final int action_bar_activity_content = 2131296340;
    public static final int action_bar_container = 2131296341;
    public static final int action_bar_root = 2131296342;
    public static final int action_bar_spinner = 2131296343;
    public static final int action_bar_subtitle = 2131296344;
    public static final int action_bar_title = 2131296345;
    public static final int action_container = 2131296346;
    public static final int action_context_bar = 2131296347;
    public static final int action_divider = 2131296348;
    public static final int action_image = 2131296349;
    public static final int action_menu_divider = 2131296350;
    public static final int action_menu_presenter = 2131296351;
    public static final int action_mode_bar = 2131296352;
    public static final int action_mode_bar_stub = 2131296353;
    public static final int action_mode_close_button = 2131296354;
    public static final int action_text = 2131296355;
    public static final int actions = 2131296356;
    public static final int activity_chooser_view_content = 2131296358;
    public static final int add = 2131296359;
    public static final int addCheckTV = 2131296362;
    public static final int addHintTV = 2131296369;
    public static final int alertTitle = 2131296405;
    public static final int allDiseaseTCEV = 2131296411;
    public static final int allsize_textview = 2131296423;
    public static final int always = 2131296424;
    public static final int appsize_textview = 2131296428;
    public static final int area = 2131296429;
    public static final int arrow = 2131296431;
    public static final int async = 2131296442;
    public static final int attentionET = 2131296443;
    public static final int authPwdET = 2131296445;
    public static final int auto = 2131296447;
    public static final int auto_focus = 2131296448;
    public static final int backBtn = 2131296450;
    public static final int backIV = 2131296452;
    public static final int backTV = 2131296453;
    public static final int badgeContainer = 2131296455;
    public static final int badgeTV = 2131296456;
    public static final int beginning = 2131296471;
    public static final int big_pic = 2131296472;
    public static final int bio_framework_container = 2131296473;
    public static final int blocking = 2131296474;
    public static final int both = 2131296476;
    public static final int bottom = 2131296477;
    public static final int bottomLL = 2131296480;
    public static final int bottomView = 2131296483;
    public static final int bottom_layout = 2131296484;
    public static final int bottom_tab_bar = 2131296485;
    public static final int brlBackground = 2131296486;
    public static final int browser_fragment_layout = 2131296487;
    public static final int btnTV = 2131296488;
    public static final int btn_back = 2131296489;
    public static final int btn_x = 2131296490;
    public static final int button = 2131296491;
    public static final int buttonDefaultNegative = 2131296492;
    public static final int buttonDefaultNeutral = 2131296493;
    public static final int buttonDefaultPositive = 2131296494;
    public static final int buttonPanel = 2131296495;
    public static final int cancelBtn = 2131296496;
    /**
     * cancelTV and cancelTv differ only in case and carry different ids. The layout and the code
     * that finds this view must use the same exact spelling.
     */
    public static final int cancelTV = 2131296500;
    public static final int cancelTv = 2131296502;
    public static final int cancel_bg = 2131296503;
    public static final int cancel_imageview = 2131296504;
    public static final int cancel_text = 2131296505;
    public static final int cancleCheckReportIM = 2131296506;
    public static final int cancleCheckReportTV = 2131296507;
    public static final int cancleTV = 2131296510;
    public static final int cancleUpgradeTV = 2131296511;
    public static final int cancleView = 2131296512;
    public static final int card_box = 2131296518;
    public static final int card_container = 2131296519;
    public static final int center = 2131296522;
    public static final int chatAudioHintText = 2131296528;
    public static final int chatAudioImage = 2131296529;
    public static final int chatAudioLayout = 2131296530;
    public static final int chatAudioOrKeyboardBtn = 2131296531;
    public static final int chatAudioTimeText = 2131296532;
    public static final int chatDetailFL = 2131296536;
    public static final int chatFuctionViewpager = 2131296539;
    public static final int chatFunctionLayout = 2131296540;
    public static final int chatInputEdit = 2131296541;
    public static final int chatInputLayout = 2131296542;
    public static final int chatMoreBtn = 2131296544;
    public static final int chatMoreLayout = 2131296545;
    public static final int chatParentLL = 2131296547;
    public static final int chatPhraseScrollView = 2131296548;
    public static final int chatSendBtn = 2131296549;
    public static final int chatViewpagerIndicator = 2131296552;
    public static final int checkBtnView = 2131296553;
    public static final int checkListRV = 2131296557;
    public static final int checkView = 2131296564;
    public static final int checkWayTV = 2131296565;
    public static final int checkbox = 2131296566;
    public static final int checkmark = 2131296567;
    public static final int choice = 2131296572;
    public static final int chronometer = 2131296573;
    public static final int city = 2131296574;
    public static final int clamp = 2131296578;
    public static final int clickRemove = 2131296580;
    public static final int closeIvBtn = 2131296584;
    public static final int collapseActionView = 2131296587;
    public static final int commit = 2131296589;
    public static final int commonDiseaseLL = 2131296590;
    public static final int commonEmptyView = 2131296593;
    public static final int container = 2131296631;
    public static final int content = 2131296632;
    public static final int contentFourTV = 2131296633;
    public static final int contentJVP = 2131296634;
    public static final int contentLL = 2131296635;
    public static final int contentListView = 2131296638;
    public static final int contentListViewFrame = 2131296639;
    public static final int contentOneTV = 2131296640;
    public static final int contentPanel = 2131296641;
    public static final int contentSL = 2131296642;
    public static final int contentScrollView = 2131296643;
    public static final int contentTV = 2131296644;
    public static final int contentThreeLayout = 2131296645;
    public static final int contentThreeTV = 2131296646;
    public static final int contentTwoTV = 2131296649;
    public static final int contentWebview = 2131296651;
    public static final int content_layout = 2131296652;
    public static final int content_textview = 2131296653;
    public static final int control = 2131296655;
    public static final int coordinator = 2131296657;
    public static final int country_name = 2131296659;
    public static final int couponTipsContainer = 2131296660;
    public static final int couponTipsTxt = 2131296661;
    public static final int cube_views_load_more_default_footer_progress_bar = 2131296665;
    public static final int cube_views_load_more_default_footer_text_view = 2131296666;
    public static final int cubein = 2131296667;
    public static final int cubeout = 2131296668;
    public static final int custom = 2131296677;
    public static final int customInfoViewTitle = 2131296678;
    public static final int customPanel = 2131296679;
    public static final int customViewFrame = 2131296684;
    public static final int dataMouthTV = 2131296685;
    public static final int dataYearTV = 2131296686;
    public static final int dateTV = 2131296687;
    public static final int debugConfigET = 2131296691;
    public static final int debugConfigTV = 2131296692;
    public static final int debugConfigsLV = 2131296693;
    public static final int debugEnvLayout = 2131296694;
    public static final int debugEtHosId = 2131296695;
    public static final int debugEtUdbAuthClientId = 2131296712;
    public static final int debugEtUdbAuthClientSecret = 2131296713;
    public static final int debugEtUdbAuthRsaPrivate = 2131296718;
    public static final int debugEtUdbAuthRsaPublic = 2131296719;
    public static final int debugHosContainer = 2131296724;
    public static final int debugPreEnvLayout = 2131296725;
    public static final int debugTbSwitch = 2131296727;
    public static final int debugTestEnvLayout = 2131296728;
    public static final int debugTvHosId = 2131296729;
    public static final int debugTvHosName = 2131296730;
    public static final int debugTvPreEnv = 2131296731;
    public static final int debugTvTestEnv = 2131296732;
    public static final int debugTvproCode = 2131296733;
    public static final int debugUdbAuthClientIdTV = 2131296734;
    public static final int debugUdbAuthClientSecretTV = 2131296735;
    public static final int debugUdbAuthRsaPrivateTV = 2131296736;
    public static final int debugUdbAuthRsaPublicTV = 2131296737;
    public static final int decode = 2131296738;
    public static final int decode_failed = 2131296739;
    public static final int decode_succeeded = 2131296740;
    public static final int decor_content_parent = 2131296741;
    public static final int default_activity_button = 2131296743;
    public static final int deptGV = 2131296751;
    public static final int deptNameTV = 2131296752;
    public static final int deptPSTS = 2131296754;
    public static final int design_bottom_sheet = 2131296757;
    public static final int design_menu_item_action_area = 2131296758;
    public static final int design_menu_item_action_area_stub = 2131296759;
    public static final int design_menu_item_text = 2131296760;
    public static final int design_navigation_view = 2131296761;
    public static final int detailLL = 2131296762;
    public static final int detailTV = 2131296764;
    public static final int detile_parent = 2131296765;
    public static final int diagnoseLL = 2131296767;
    public static final int diagnosisCET = 2131296770;
    public static final int dialogBottomLine = 2131296786;
    public static final int dialogCancel = 2131296787;
    public static final int dialogCancelText = 2131296790;
    public static final int dialogCloseBtn = 2131296792;
    public static final int dialogCommonWheel = 2131296793;
    public static final int dialogContent = 2131296794;
    public static final int dialogContentTV = 2131296796;
    public static final int dialogDayWheel = 2131296797;
    public static final int dialogEnterBtn = 2131296799;
    public static final int dialogImage = 2131296801;
    public static final int dialogLlContent = 2131296802;
    public static final int dialogMonthWheel = 2131296804;
    public static final int dialogOK = 2131296805;
    public static final int dialogScrollView = 2131296810;
    public static final int dialogSexWheel = 2131296812;
    public static final int dialogSure = 2131296813;
    public static final int dialogText = 2131296814;
    public static final int dialogTitle = 2131296815;
    public static final int dialogTitleTV = 2131296816;
    public static final int dialogYearWheel = 2131296829;
    public static final int dialog_button_container = 2131296831;
    public static final int dialog_cancel = 2131296832;
    public static final int dialog_cancel_text = 2131296833;
    public static final int dialog_msg = 2131296834;
    public static final int dialog_msg_2 = 2131296835;
    public static final int dialog_msg_icons = 2131296836;
    public static final int dialog_ok = 2131296837;
    public static final int dialog_ok_text = 2131296838;
    public static final int dialog_split = 2131296839;
    public static final int dialog_title = 2131296840;
    public static final int dialog_view = 2131296841;
    public static final int dim_layout = 2131296842;
    public static final int disableHome = 2131296845;
    public static final int diseaseSelTCEV = 2131296853;
    public static final int dismiss = 2131296856;
    public static final int divideV = 2131296857;
    public static final int divider = 2131296859;
    public static final int docGooaAtTv = 2131296871;
    public static final int docHosTv = 2131296877;
    public static final int docLicenseAgreementCATV = 2131296885;
    public static final int docListLv = 2131296889;
    public static final int docNameTv = 2131296905;
    public static final int docPicLl = 2131296910;
    public static final int docSignatureIV = 2131296923;
    public static final int docSignatureTV = 2131296927;
    public static final int docTitleTv = 2131296931;
    public static final int download_info_progress = 2131296978;
    public static final int drugTitleReviewTV = 2131297025;
    public static final int editView = 2131297044;
    public static final int edit_query = 2131297045;
    public static final int encode_failed = 2131297051;
    public static final int encode_succeeded = 2131297052;
    public static final int end = 2131297053;
    public static final int endMsgTV = 2131297054;
    public static final int endMsgV = 2131297055;
    public static final int expand_activities_button = 2131297062;
    public static final int expand_collapse = 2131297063;
    public static final int expandable_text = 2131297064;
    public static final int expanded_menu = 2131297065;
    public static final int face_circle_algothm_info = 2131297075;
    public static final int face_circle_face_distance = 2131297076;
    public static final int face_circle_face_gaussian = 2131297077;
    public static final int face_circle_face_integrity = 2131297078;
    public static final int face_circle_face_left_eye_occlusion = 2131297079;
    public static final int face_circle_face_light = 2131297080;
    public static final int face_circle_face_live_score = 2131297081;
    public static final int face_circle_face_motion = 2131297082;
    public static final int face_circle_face_pitch = 2131297083;
    public static final int face_circle_face_quality = 2131297084;
    public static final int face_circle_face_rectWidth = 2131297085;
    public static final int face_circle_face_right_eye_occlusion = 2131297086;
    public static final int face_circle_face_size = 2131297087;
    public static final int face_circle_face_yaw = 2131297088;
    public static final int face_circle_has_face = 2131297089;
    public static final int face_circle_nav_webView = 2131297090;
    public static final int face_circle_reset = 2131297091;
    public static final int face_eye_circle_bottom_container = 2131297092;
    public static final int face_eye_circle_bottom_image = 2131297093;
    public static final int face_eye_circle_bottom_left = 2131297094;
    public static final int face_eye_circle_bottom_left_protocol = 2131297095;
    public static final int face_eye_circle_bottom_right = 2131297096;
    public static final int face_eye_circle_bottom_tip = 2131297097;
    public static final int face_eye_circle_framelayout = 2131297098;
    public static final int face_eye_circle_guassian_background = 2131297099;
    public static final int face_eye_circle_titlebar = 2131297100;
    public static final int face_eye_circle_top_tip = 2131297101;
    public static final int face_eye_circle_wave = 2131297102;
    public static final int face_eye_loading_page = 2131297103;
    public static final int face_eye_top_tip = 2131297104;
    public static final int face_eye_upload_info_stub = 2131297105;
    public static final int failTxt = 2131297106;
    /**
     * Distinct from FILL above: 2131297116 here against 2131296261 there.
     */
    public static final int fill = 2131297116;
    public static final int filled = 2131297119;
    public static final int firstLV = 2131297126;
    public static final int firstRL = 2131297127;
    public static final int fixed = 2131297131;
    public static final int flingRemove = 2131297132;
    public static final int fliphorizontal = 2131297133;
    public static final int flipvertical = 2131297134;
    public static final int floder_name = 2131297135;
    public static final int floder_stub = 2131297136;
    public static final int forever = 2131297145;
    public static final int frontTv = 2131297167;
    public static final int functionIcon = 2131297169;
    public static final int functionName = 2131297170;
    public static final int generalDocTV = 2131297172;
    public static final int generateCheckTV = 2131297173;
    public static final int generateRL = 2131297174;
    public static final int ghost_view = 2131297176;
    public static final int gone = 2131297179;
    public static final int gradientIV = 2131297180;
    public static final int group_divider = 2131297196;
    public static final int header = 2131297206;
    public static final int headerRIV = 2131297207;
    public static final int highlight = 2131297208;
    public static final int hms_message_text = 2131297219;
    public static final int hms_progress_bar = 2131297220;
    public static final int hms_progress_text = 2131297221;
    public static final int home = 2131297222;
    public static final int homeAsUp = 2131297223;
    public static final int hosNameTV = 2131297236;
    public static final int wellebexAnimProBar = 2131297244;
    public static final int wellebexEmptyLayout = 2131297246;
    public static final int wellebexFooterIv = 2131297249;
    public static final int wellebexFooterPBar = 2131297250;
    public static final int wellebexFooterTv = 2131297251;
    public static final int wellebexIvEmpty = 2131297252;
    public static final int wellebexIvHint = 2131297253;
    public static final int wellebexLlContainer = 2131297254;
    public static final int wellebexProBar = 2131297255;
    public static final int wellebexToolBar = 2131297256;
    public static final int wellebexTvEmpty = 2131297257;
    public static final int wellebexTvHint = 2131297258;
    public static final int wellebexWholeView = 2131297259;
    public static final int wellebex_socialize_qq = 2131297260;
    public static final int wellebex_socialize_qqzone = 2131297261;
    public static final int wellebex_socialize_shareboard_cancel_btn = 2131297262;
    public static final int wellebex_socialize_shareboard_cancel_container = 2131297263;
    public static final int wellebex_socialize_shareboard_image = 2131297264;
    public static final int wellebex_socialize_shareboard_pltform_name = 2131297265;
    public static final int wellebex_socialize_shareboard_wholeview = 2131297266;
    public static final int wellebex_socialize_sina = 2131297267;
    public static final int wellebex_socialize_sms = 2131297268;
    public static final int wellebex_socialize_tx = 2131297269;
    public static final int wellebex_socialize_wx = 2131297270;
    public static final int wellebex_socialize_wxcircle = 2131297271;
    public static final int icon = 2131297272;
    public static final int icon_group = 2131297273;
    public static final int idCardET = 2131297275;
    public static final int ifRoom = 2131297278;
    public static final int image = 2131297281;
    public static final int imageCountTV = 2131297283;
    public static final int imageLayout = 2131297288;
    public static final int imageVS = 2131297296;
    public static final int imageView = 2131297297;
    public static final int imageview_folder_img = 2131297300;
    public static final int imageview_folder_select = 2131297301;
    public static final int imageview_photo = 2131297302;
    public static final int info = 2131297316;
    public static final int inspectTypeTV = 2131297324;
    public static final int interceptEtImage = 2131297330;
    public static final int interceptIvImage = 2131297331;
    public static final int invisible = 2131297333;
    /**
     * Distinct from ITALIC above; the two are not interchangeable even though the names match
     * apart from case.
     */
    public static final int italic = 2131297339;
    public static final int itemDiseaseAddTv = 2131297346;
    public static final int itemDiseaseNameTv = 2131297347;
    public static final int itemLabelTV = 2131297368;
    public static final int itemListRV = 2131297370;
    public static final int itemName = 2131297375;
    public static final int itemSelIV = 2131297378;
    public static final int itemSelLL = 2131297380;
    public static final int item_touch_helper_previous_elevation = 2131297403;
    public static final int iv_image_item = 2131297404;
    public static final int iv_left = 2131297405;
    public static final int iv_left_parent = 2131297406;
    public static final int iv_right_parent = 2131297407;
    public static final int iv_right_rss = 2131297408;
    public static final int iv_right_rss_parent = 2131297409;
    public static final int iv_switch_camera = 2131297410;
    public static final int label = 2131297411;
    public static final int labelOneTV = 2131297413;
    public static final int labelThreeTV = 2131297415;
    public static final int labelTwoTV = 2131297416;
    public static final int labeled = 2131297417;
    public static final int lampToggleBtn = 2131297419;
    public static final int largeLabel = 2131297420;
    public static final int launch_product_query = 2131297423;
    public static final int layout_framelayout = 2131297424;
    public static final int left = 2131297425;
    public static final int leftLineView = 2131297428;
    public static final int line1 = 2131297431;
    public static final int line3 = 2131297432;
    public static final int lineIconIM = 2131297433;
    public static final int linear_buttons = 2131297440;
    public static final int linear_icons = 2131297441;
    public static final int listLL = 2131297445;
    public static final int listLV = 2131297446;
    public static final int listMode = 2131297447;
    public static final int listView = 2131297449;
    public static final int list_item = 2131297450;
    public static final int listview_floder = 2131297451;
    public static final int logoRTIV = 2131297458;
    public static final int mask = 2131297473;
    public static final int masked = 2131297474;
    public static final int menuContent = 2131297500;
    public static final int menuIcon = 2131297503;
    public static final int menuInHosRecView = 2131297504;
    public static final int menuMedRecView = 2131297509;
    public static final int menuOperationRecView = 2131297511;
    public static final int menuOutHosRecView = 2131297512;
    public static final int menuRightArrow = 2131297513;
    public static final int menuTitle = 2131297517;
    public static final int message = 2131297530;
    public static final int message_textview = 2131297542;
    public static final int middle = 2131297544;
    public static final int minMax = 2131297545;
    public static final int mini = 2131297546;
    public static final int mirror = 2131297548;
    public static final int modifyCheckReportTV = 2131297550;
    public static final int msgTV = 2131297567;
    public static final int mtrl_child_content_container = 2131297568;
    public static final int mtrl_internal_children_alpha_tag = 2131297569;
    public static final int multiply = 2131297586;
    public static final int my_surfaceView = 2131297590;
    public static final int nameET = 2131297591;
    public static final int nameRTIV = 2131297592;
    public static final int nameTV = 2131297593;
    public static final int name_layout = 2131297595;
    public static final int name_textview = 2131297596;
    public static final int navigation_header_container = 2131297605;
    public static final int never = 2131297610;
    public static final int nextTV = 2131297615;
    public static final int next_button = 2131297616;
    public static final int none = 2131297622;
    /**
     * Distinct from NORMAL above: 2131297623 here against 2131296265 there.
     */
    public static final int normal = 2131297623;
    public static final int noteRL = 2131297624;
    public static final int noticeContainer = 2131297626;
    public static final int noticeTvContent = 2131297633;
    public static final int noticeTvTitle = 2131297635;
    public static final int notification_background = 2131297636;
    public static final int notification_main_column = 2131297637;
    public static final int notification_main_column_container = 2131297638;
    public static final int onDown = 2131297646;
    public static final int onLongPress = 2131297647;
    public static final int onMove = 2131297648;
    public static final int outline = 2131297695;
    public static final int packed = 2131297697;
    public static final int parallax = 2131297698;
    public static final int parent = 2131297699;
    public static final int parentPanel = 2131297701;
    public static final int parent_matrix = 2131297702;
    public static final int patAgeTV = 2131297719;
    public static final int patInfoLL = 2131297747;
    public static final int patInfoTV = 2131297749;
    public static final int patNameTV = 2131297765;
    public static final int patSexTV = 2131297790;
    public static final int patdiagnosesTV = 2131297810;
    public static final int percent = 2131297829;
    public static final int photoPager = 2131297834;
    public static final int photo_gridview = 2131297836;
    public static final int photo_num = 2131297837;
    public static final int picFL = 2131297839;
    public static final int picFrontLL = 2131297840;
    public static final int picIv = 2131297844;
    public static final int picTvDesc = 2131297848;
    public static final int picView = 2131297850;
    public static final int pickUpOrDownLL = 2131297851;
    public static final int pickUpOrDownTV = 2131297852;
    public static final int picture = 2131297853;
    public static final int pin = 2131297855;
    public static final int preIvPic = 2131297857;
    public static final int previewSurfaceView = 2131297888;
    public static final int previewWebview = 2131297889;
    /**
     * priceTV and priceTv on the next line are two ids that differ only in case. Finding one never
     * returns the view declared with the other.
     */
    public static final int priceTV = 2131297892;
    public static final int priceTv = 2131297894;
    public static final int progressBar = 2131297897;
    public static final int progressLL = 2131297898;
    public static final int progressPB = 2131297899;
    public static final int progress_bar = 2131297900;
    public static final int progress_bar_parent = 2131297901;
    public static final int progress_circular = 2131297902;
    public static final int progress_horizontal = 2131297903;
    public static final int protocol = 2131297904;
    public static final int provice = 2131297905;
    public static final int push_big_bigtext_defaultView = 2131297931;
    public static final int push_big_bigview_defaultView = 2131297932;
    public static final int push_big_defaultView = 2131297933;
    public static final int push_big_notification = 2131297934;
    public static final int push_big_notification_content = 2131297935;
    public static final int push_big_notification_date = 2131297936;
    public static final int push_big_notification_icon = 2131297937;
    public static final int push_big_notification_icon2 = 2131297938;
    public static final int push_big_notification_title = 2131297939;
    public static final int push_big_pic_default_Content = 2131297940;
    public static final int push_big_text_notification_area = 2131297941;
    public static final int push_pure_bigview_banner = 2131297942;
    public static final int push_pure_bigview_expanded = 2131297943;
    public static final int pwdErroTV = 2131297944;
    public static final int qrCodeLayout = 2131297945;
    public static final int qrCodeLogo = 2131297946;
    public static final int qrCodeName = 2131297947;
    public static final int quit = 2131297950;
    public static final int radio = 2131297951;
    public static final int readImageBtn = 2131297952;
    public static final int recentlyDiseaseLL = 2131297968;
    public static final int recentlyDiseaseTCEV = 2131297969;
    public static final int recyclerView = 2131297974;
    public static final int redPointFL = 2131297975;
    /**
     * If this id is used as a key for View.setTag(int, Object), it must stay a value from the
     * application's resource table. The platform rejects keys whose top byte is below 2 by
     * throwing IllegalArgumentException, and a plain small integer would fail that check.
     */
    public static final int refreshLoadViewItemTag = 2131298026;
    public static final int reg_req_code_gif_view = 2131298039;
    public static final int reget_button = 2131298040;
    public static final int repeat = 2131298047;
    public static final int reportEimgBtn = 2131298048;
    public static final int reportListView = 2131298049;
    public static final int reportStatusTV = 2131298052;
    public static final int reportTimeTV = 2131298053;
    public static final int reportTvContent = 2131298054;
    public static final int restart_preview = 2131298056;
    public static final int resultDiangoseTV = 2131298057;
    public static final int resultLV = 2131298058;
    public static final int resultTV = 2131298059;
    public static final int returnChatTV = 2131298061;
    public static final int return_scan_result = 2131298064;
    public static final int reveal = 2131298065;
    public static final int right = 2131298088;
    public static final int right_btn = 2131298090;
    public static final int right_icon = 2131298091;
    public static final int right_side = 2131298092;
    public static final int rl_dialog_content = 2131298093;
    public static final int rl_switch_camera_layout = 2131298094;
    public static final int root = 2131298095;
    public static final int root_layout = 2131298097;
    public static final int rotatedown = 2131298098;
    public static final int rotateup = 2131298099;
    public static final int rp_preview_layout = 2131298100;
    public static final int rp_take_photo_layout = 2131298101;
    public static final int save_image_matrix = 2131298107;
    public static final int save_non_transition_alpha = 2131298108;
    public static final int save_scale_type = 2131298109;
    public static final int screen = 2131298110;
    public static final int scrollIndicatorDown = 2131298112;
    public static final int scrollIndicatorUp = 2131298113;
    public static final int scrollView = 2131298114;
    public static final int scroll_layout = 2131298115;
    public static final int scrollable = 2131298116;
    public static final int searchCET = 2131298119;
    public static final int searchEmptyLL = 2131298122;
    public static final int searchLL = 2131298123;
    public static final int search_badge = 2131298128;
    public static final int search_bar = 2131298129;
    public static final int search_book_contents_failed = 2131298130;
    public static final int search_book_contents_succeeded = 2131298131;
    public static final int search_button = 2131298132;
    public static final int search_close_btn = 2131298133;
    public static final int search_edit_frame = 2131298134;
    public static final int search_go_btn = 2131298135;
    public static final int search_mag_icon = 2131298136;
    public static final int search_plate = 2131298137;
    public static final int search_src_text = 2131298138;
    public static final int search_text = 2131298139;
    public static final int search_voice_btn = 2131298140;
    public static final int secondLV = 2131298145;
    public static final int section = 2131298155;
    public static final int selNumTV = 2131298161;
    public static final int select_dialog_listview = 2131298168;
    public static final int selected = 2131298169;
    public static final int selectedIV = 2131298170;
    public static final int selectedTV = 2131298171;
    public static final int sendPb = 2131298175;
    public static final int shortcut = 2131298204;
    public static final int showCustom = 2131298205;
    public static final int showHome = 2131298206;
    public static final int showTitle = 2131298208;
    public static final int simple_action_nav_title = 2131298215;
    public static final int simple_action_nav_webView = 2131298216;
    public static final int simple_face_preview = 2131298217;
    public static final int simple_process_text = 2131298218;
    public static final int size_layout = 2131298219;
    public static final int slideBar = 2131298220;
    public static final int sliderWV = 2131298221;
    public static final int smallLabel = 2131298222;
    public static final int small_btn = 2131298227;
    public static final int smallicon = 2131298228;
    public static final int smile_machine_code = 2131298229;
    public static final int smile_version_name = 2131298230;
    public static final int snackbar_action = 2131298231;
    public static final int snackbar_text = 2131298232;
    public static final int spacer = 2131298236;
    public static final int split_action_bar = 2131298243;
    public static final int spread = 2131298245;
    public static final int spread_inside = 2131298246;
    public static final int src_atop = 2131298247;
    public static final int src_in = 2131298248;
    public static final int src_over = 2131298249;
    public static final int stack = 2131298250;
    public static final int standard = 2131298251;
    public static final int start = 2131298252;
    public static final int statusTV = 2131298258;
    public static final int status_bar = 2131298261;
    public static final int status_bar_latest_event_content = 2131298262;
    public static final int stretch = 2131298263;
    public static final int subjectTV = 2131298269;
    public static final int submenuarrow = 2131298270;
    public static final int submitSettingTV = 2131298275;
    public static final int submitTV = 2131298277;
    public static final int submit_area = 2131298279;
    public static final int suitET = 2131298284;
    public static final int suitNumTV = 2131298285;
    public static final int suitTV = 2131298286;
    public static final int sumPriceTV = 2131298287;
    public static final int sumRL = 2131298288;
    public static final int summaryTV = 2131298289;
    public static final int sureOneBtn = 2131298290;
    /**
     * sureTV and sureTv on the next line are separate ids; keep the case exactly as the layout
     * declares it.
     */
    public static final int sureTV = 2131298291;
    public static final int sureTv = 2131298293;
    public static final int sureTwoBtn = 2131298294;
    public static final int sureUpGradeTV = 2131298295;
    public static final int surfaceView = 2131298296;
    public static final int switchButton = 2131298297;
    public static final int switchCameraIvBtn = 2131298299;
    public static final int switchToggle = 2131298301;
    public static final int tabMode = 2131298308;
    public static final int tablet = 2131298319;
    /**
     * Same rule as for any id passed to View.setTag(int, Object): the key must be a resource-table
     * value, and reusing the same id for two different tags on one view overwrites the first.
     */
    public static final int tag_transition_group = 2131298323;
    public static final int tag_unhandled_key_event_manager = 2131298324;
    public static final int tag_unhandled_key_listeners = 2131298325;
    public static final int takePicAgainTvBtn = 2131298326;
    public static final int takePicIvBg = 2131298327;
    public static final int takePicIvBtn = 2131298328;
    public static final int take_modle_parent = 2131298329;
    public static final int take_photo = 2131298330;
    public static final int take_photo_background_img = 2131298331;
    public static final int text = 2131298336;
    public static final int text2 = 2131298337;
    public static final int textSpacerNoButtons = 2131298338;
    public static final int textSpacerNoTitle = 2131298339;
    public static final int text_input_password_toggle = 2131298341;
    public static final int textinput_counter = 2131298342;
    public static final int textinput_error = 2131298343;
    public static final int textinput_helper_text = 2131298344;
    public static final int textview_folder_name = 2131298345;
    public static final int textview_photo_num = 2131298346;
    public static final int third_app_dl_progress_text = 2131298347;
    public static final int third_app_dl_progressbar = 2131298348;
    public static final int third_app_warn_text = 2131298349;
    public static final int time = 2131298350;
    public static final int timesTV = 2131298353;
    public static final int title = 2131298357;
    public static final int titleDividerNoCustom = 2131298358;
    public static final int titleFrame = 2131298359;
    public static final int titleLL = 2131298360;
    public static final int titleRL = 2131298361;
    public static final int titleTV = 2131298365;
    public static final int titleTxt = 2131298366;
    public static final int titleView = 2131298367;
    public static final int title_bar_back_button = 2131298368;
    public static final int title_bar_sound_button = 2131298369;
    public static final int title_bar_title = 2131298370;
    public static final int title_bar_title_second = 2131298371;
    public static final int title_bar_top_ll = 2131298372;
    public static final int title_template = 2131298373;
    public static final int toAddNewDiagnosisTv = 2131298374;
    public static final int toolBarMRIgnore = 2131298380;
    public static final int toolBarSetTemplateBtn = 2131298381;
    public static final int toolbarAddBtn = 2131298383;
    public static final int toolbarCancelBtn = 2131298385;
    public static final int toolbarCompleteBtn = 2131298386;
    public static final int toolbarContactBtn = 2131298389;
    public static final int toolbarDeleteBtn = 2131298390;
    public static final int toolbarExtraBtn = 2131298393;
    public static final int toolbarHistoryBtn = 2131298396;
    public static final int toolbarHomeBtn = 2131298397;
    public static final int toolbarMREditBtn = 2131298399;
    public static final int toolbarModifyMenu = 2131298402;
    public static final int toolbarMoreBtn = 2131298403;
    public static final int toolbarNextBtn = 2131298404;
    public static final int toolbarPreviewBtn = 2131298406;
    public static final int toolbarPrpTemplateBtn = 2131298407;
    public static final int toolbarRecordBtn = 2131298408;
    public static final int toolbarRegisterDrug = 2131298410;
    public static final int toolbarSaveBtn = 2131298413;
    public static final int toolbarSearchBtn = 2131298414;
    public static final int toolbarSendBtn = 2131298415;
    public static final int toolbarSettingBtn = 2131298416;
    public static final int toolbarShareBtn = 2131298417;
    public static final int toolbarSubmitBtn = 2131298418;
    public static final int toolbarSureBtn = 2131298419;
    public static final int toolbarTV = 2131298420;
    public static final int top = 2131298421;
    public static final int topBar = 2131298422;
    public static final int topLL = 2131298423;
    public static final int topPanel = 2131298425;
    public static final int topRL = 2131298426;
    public static final int topbar_line = 2131298429;
    public static final int touch_auto_view = 2131298432;
    public static final int touch_outside = 2131298433;
    public static final int toyger_circle_detecting_page = 2131298434;
    public static final int toyger_circle_pattern_component = 2131298435;
    public static final int toyger_circle_pattern_upload_info = 2131298436;
    public static final int toyger_circle_round_inner = 2131298437;
    public static final int toyger_circle_round_outer_bak = 2131298438;
    public static final int toyger_circle_round_processbar = 2131298439;
    public static final int toyger_circle_surfaceview = 2131298440;
    public static final int toyger_general_dialog_btn_cancel = 2131298441;
    public static final int toyger_general_dialog_btn_cancel_center = 2131298442;
    public static final int toyger_general_dialog_btn_confirm = 2131298443;
    public static final int toyger_general_dialog_buttons = 2131298444;
    public static final int toyger_general_dialog_content = 2131298445;
    public static final int toyger_general_dialog_content_sub_title = 2131298446;
    public static final int toyger_general_dialog_content_title = 2131298447;
    public static final int toyger_general_dialog_protocol = 2131298448;
    public static final int transition_current_scene = 2131298452;
    public static final int transition_layout_save = 2131298453;
    public static final int transition_position = 2131298454;
    public static final int transition_scene_layoutid_cache = 2131298455;
    public static final int transition_transform = 2131298456;
    public static final int transparentIV = 2131298457;
    public static final int tv_brand = 2131298461;
    public static final int tv_card_tips = 2131298462;
    public static final int tv_close_examples = 2131298463;
    public static final int tv_left_back = 2131298464;
    public static final int tv_right = 2131298465;
    public static final int tv_right_parent = 2131298466;
    public static final int tv_right_search_parent = 2131298467;
    public static final int tv_switch_gesture = 2131298468;
    public static final int tv_take_photo_hint = 2131298469;
    public static final int tv_title = 2131298470;
    public static final int umeng_socialize_alert_body = 2131298475;
    public static final int umeng_socialize_alert_button = 2131298476;
    public static final int umeng_socialize_alert_footer = 2131298477;
    public static final int umeng_socialize_avatar_imv = 2131298478;
    public static final int umeng_socialize_bind_cancel = 2131298479;
    public static final int umeng_socialize_bind_douban = 2131298480;
    public static final int umeng_socialize_bind_no_tip = 2131298481;
    public static final int umeng_socialize_bind_qzone = 2131298482;
    public static final int umeng_socialize_bind_renren = 2131298483;
    public static final int umeng_socialize_bind_sina = 2131298484;
    public static final int umeng_socialize_bind_tel = 2131298485;
    public static final int umeng_socialize_first_area = 2131298486;
    public static final int umeng_socialize_first_area_title = 2131298487;
    public static final int umeng_socialize_follow = 2131298488;
    public static final int umeng_socialize_follow_check = 2131298489;
    public static final int umeng_socialize_follow_layout = 2131298490;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131298491;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131298492;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131298493;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131298494;
    public static final int umeng_socialize_line_serach = 2131298495;
    public static final int umeng_socialize_list_fds = 2131298496;
    public static final int umeng_socialize_list_fds_root = 2131298497;
    public static final int umeng_socialize_list_progress = 2131298498;
    public static final int umeng_socialize_list_recently_fds_root = 2131298499;
    public static final int umeng_socialize_location_ic = 2131298500;
    public static final int umeng_socialize_location_progressbar = 2131298501;
    public static final int umeng_socialize_platforms_lv = 2131298502;
    public static final int umeng_socialize_platforms_lv_second = 2131298503;
    public static final int umeng_socialize_post_fetch_image = 2131298504;
    public static final int umeng_socialize_progress = 2131298505;
    public static final int umeng_socialize_second_area = 2131298506;
    public static final int umeng_socialize_second_area_title = 2131298507;
    public static final int umeng_socialize_share_at = 2131298508;
    public static final int umeng_socialize_share_bottom_area = 2131298509;
    public static final int umeng_socialize_share_edittext = 2131298510;
    public static final int umeng_socialize_share_info = 2131298511;
    public static final int umeng_socialize_share_location = 2131298512;
    public static final int umeng_socialize_share_previewImg = 2131298513;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131298514;
    public static final int umeng_socialize_share_previewImg_remove = 2131298515;
    public static final int umeng_socialize_share_root = 2131298516;
    public static final int umeng_socialize_share_titlebar = 2131298517;
    public static final int umeng_socialize_share_word_num = 2131298518;
    public static final int umeng_socialize_shareboard_image = 2131298519;
    public static final int umeng_socialize_shareboard_pltform_name = 2131298520;
    public static final int umeng_socialize_spinner_img = 2131298521;
    public static final int umeng_socialize_spinner_txt = 2131298522;
    public static final int umeng_socialize_switcher = 2131298523;
    public static final int umeng_socialize_text_view = 2131298524;
    public static final int umeng_socialize_tipinfo = 2131298525;
    public static final int umeng_socialize_title = 2131298526;
    public static final int umeng_socialize_title_bar_leftBt = 2131298527;
    public static final int umeng_socialize_title_bar_middleTv = 2131298528;
    public static final int umeng_socialize_title_bar_middle_tab = 2131298529;
    public static final int umeng_socialize_title_bar_rightBt = 2131298530;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131298531;
    public static final int umeng_socialize_title_middle_left = 2131298532;
    public static final int umeng_socialize_title_middle_right = 2131298533;
    public static final int umeng_socialize_titlebar = 2131298534;
    public static final int umeng_xp_ScrollView = 2131298535;
    public static final int uniform = 2131298539;
    public static final int unlabeled = 2131298540;
    public static final int up = 2131298541;
    public static final int uploadPb = 2131298543;
    public static final int useLogo = 2131298558;
    public static final int usePicTvBtn = 2131298559;
    public static final int valueView = 2131298687;
    public static final int version_layout = 2131298688;
    public static final int version_textview = 2131298689;
    public static final int viewContainner = 2131298694;
    public static final int view_offset_helper = 2131298696;
    public static final int viewfinderView = 2131298697;
    public static final int visible = 2131298698;
    public static final int webView = 2131298713;
    public static final int widget_abfl_detectaction = 2131298731;
    public static final int widget_abfl_detectactionresult = 2131298732;
    public static final int widget_abfl_guide = 2131298733;
    public static final int widget_pre_detect_action = 2131298734;
    public static final int widget_title_bar = 2131298735;
    public static final int withText = 2131298736;
    public static final int wrap = 2131298744;
    public static final int wrap_content = 2131298745;
    public static final int wrap_layout = 2131298746;
    public static final int zoloz_back_progress = 2131298751;
    public static final int zoloz_container = 2131298752;
    public static final int zoomin = 2131298753;
    public static final int zoomout = 2131298754;
    public static final int zxingFooterTip = 2131298755;
    public static final int zxingHeaderBtnLayout = 2131298756;
    public static final int zxingHeaderLayout = 2131298757;
    /**
     * This is the largest value in the class, 2131298758. Integer.MAX_VALUE is 2147483647, which
     * leaves 16184889 of headroom. Adding an offset larger than that wraps the int to a negative
     * number instead of producing another id.
     */
    public static final int zxingHeaderTip = 2131298758;
    }

    public static final class color {
        public static final int hs_prescription_list_color_green = 0x7f06020b;
        public static final int wellebex_app_color_87_black = 0x7f0601f3;
        public static final int wellebex_app_color_bg = 0x7f06020c;
        public static final int wellebex_app_color_primary = 0x7f0601f7;
    }

    public static final class dimen {
        public static final int wellebex_dimen_large_spacing = 0x7f070339;
        public static final int wellebex_dimen_small_spacing = 0x7f070346;
    }

    public static final class integer {
        public static final int hs_disease_max_limit = 0x7f0a0034;
    }

    public static final class layout {
        public static final int hs_report_activity_check_detail = 0x7f0c042d;
        public static final int hs_report_activity_check_list = 0x7f0c042e;
        public static final int hs_report_activity_diagnose = 0x7f0c042f;
        public static final int hs_report_activity_doc_creat_list = 0x7f0c0430;
        public static final int hs_report_activity_item_selected = 0x7f0c0431;
        public static final int hs_report_activity_search = 0x7f0c0432;
        public static final int hs_report_activity_select_check = 0x7f0c0433;
        public static final int hs_report_activity_select_inspect = 0x7f0c0434;
        public static final int hs_report_dialog_dept_list = 0x7f0c0435;
        public static final int hs_report_fragment_select_inspect = 0x7f0c0436;
        public static final int hs_report_item_check_content = 0x7f0c0437;
        public static final int hs_report_item_check_title = 0x7f0c0438;
        public static final int hs_report_item_dept = 0x7f0c0439;
        public static final int hs_report_item_disease = 0x7f0c043a;
        public static final int hs_report_item_doc_creat_report = 0x7f0c043b;
        public static final int hs_report_item_second_level = 0x7f0c043c;
        public static final int hs_report_search_item_title = 0x7f0c043d;
        public static final int hs_report_view_check_list_footer = 0x7f0c043e;
        public static final int hs_report_view_check_list_header = 0x7f0c043f;
        public static final int hs_report_view_confirm_check_list_footer = 0x7f0c0440;
        public static final int hs_report_view_confirm_check_list_header = 0x7f0c0441;
        public static final int wellebex_activity_report_detail_a1 = 0x7f0c0442;
        public static final int wellebex_activity_report_medrec_detail_a1 = 0x7f0c0443;
        public static final int wellebex_activity_report_medrec_menu_a1 = 0x7f0c0444;
    }

    public static final class menu {
        public static final int wellebex_menu_search = 0x7f03000d;
    }

    public static final class string {
        public static final int hs_common_input_number_label = 0x7f0f0192;
        public static final int hs_common_pickdown_label = 0x7f0f019b;
        public static final int hs_common_pickup_label = 0x7f0f019c;
        public static final int hs_confirm_check_title = 0x7f0f01a1;
        public static final int hs_confirm_inspect_title = 0x7f0f01a2;
        public static final int hs_diagnosis_max_hint = 0x7f0f01a7;
        public static final int hs_generate_check_report_label = 0x7f0f01b8;
        public static final int hs_generate_inspect_report_label = 0x7f0f01b9;
        public static final int hs_report_add_check_num_label = 0x7f0f024d;
        public static final int hs_report_add_inspect_label = 0x7f0f024e;
        public static final int hs_report_add_inspect_num_label = 0x7f0f024f;
        public static final int hs_report_check_title = 0x7f0f0250;
        public static final int hs_report_inspect_title = 0x7f0f0255;
        public static final int hs_report_item_type_check_label = 0x7f0f0258;
        public static final int hs_report_item_type_inspect_label = 0x7f0f0259;
        public static final int hs_report_not_over_20_toast = 0x7f0f025c;
        public static final int hs_select_check_title = 0x7f0f0260;
        public static final int hs_select_inspect_title = 0x7f0f0261;
        public static final int wellebex_common_send_hint = 0x7f0f0320;
        public static final int wellebex_common_sure_hint = 0x7f0f0325;
        public static final int wellebex_report_detail_label = 0x7f0f0bce;
        public static final int wellebex_report_jc_detail_label = 0x7f0f0bcf;
        public static final int wellebex_report_jy_detail_label = 0x7f0f0bd0;
    }
}
