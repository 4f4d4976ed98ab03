package com.wellebex.referral;

public final class R {
  public static final class drawable {
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080006;

    public static final int abc_action_bar_item_background_material=0x7f080007;

    public static final int abc_btn_borderless_material=0x7f080008;

    public static final int abc_btn_check_material=0x7f080009;

    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000a;

    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000b;

    public static final int abc_btn_colored_material=0x7f08000c;

    public static final int abc_btn_default_mtrl_shape=0x7f08000d;

    public static final int abc_btn_radio_material=0x7f08000e;

    public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000f;

    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080010;

    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080011;

    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080012;

    public static final int abc_cab_background_internal_bg=0x7f080013;

    public static final int abc_cab_background_top_material=0x7f080014;

    public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;

    public static final int abc_control_background_material=0x7f080016;

    public static final int abc_dialog_material_background=0x7f080017;

    public static final int abc_dialog_material_background_dark=0x7f080018;

    public static final int abc_dialog_material_background_light=0x7f080019;

    public static final int abc_edit_text_material=0x7f08001a;

    public static final int abc_ic_ab_back_material=0x7f08001b;

    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f08001c;

    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

    public static final int abc_ic_clear_material=0x7f08001e;

    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

    public static final int abc_ic_go_search_api_material=0x7f080020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

    public static final int abc_ic_menu_overflow_material=0x7f080023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

    public static final int abc_ic_search_api_material=0x7f080027;

    public static final int abc_ic_search_api_mtrl_alpha=0x7f080028;

    public static final int abc_ic_star_black_16dp=0x7f080029;

    public static final int abc_ic_star_black_36dp=0x7f08002a;

    public static final int abc_ic_star_black_48dp=0x7f08002b;

    public static final int abc_ic_star_half_black_16dp=0x7f08002c;

    public static final int abc_ic_star_half_black_36dp=0x7f08002d;

    public static final int abc_ic_star_half_black_48dp=0x7f08002e;

    public static final int abc_ic_voice_search_api_material=0x7f08002f;

    public static final int abc_item_background_holo_dark=0x7f080030;

    public static final int abc_item_background_holo_light=0x7f080031;

    public static final int abc_list_divider_material=0x7f080032;

    public static final int abc_list_divider_mtrl_alpha=0x7f080033;

    public static final int abc_list_focused_holo=0x7f080034;

    public static final int abc_list_longpressed_holo=0x7f080035;

    public static final int abc_list_pressed_holo_dark=0x7f080036;

    public static final int abc_list_pressed_holo_light=0x7f080037;

    public static final int abc_list_selector_background_transition_holo_dark=0x7f080038;

    public static final int abc_list_selector_background_transition_holo_light=0x7f080039;

    public static final int abc_list_selector_disabled_holo_dark=0x7f08003a;

    public static final int abc_list_selector_disabled_holo_light=0x7f08003b;

    public static final int abc_list_selector_holo_dark=0x7f08003c;

    public static final int abc_list_selector_holo_light=0x7f08003d;

    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003e;

    public static final int abc_popup_background_mtrl_mult=0x7f08003f;

    public static final int abc_ratingbar_indicator_material=0x7f080040;

    public static final int abc_ratingbar_material=0x7f080041;

    public static final int abc_ratingbar_small_material=0x7f080042;

    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080043;

    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080044;

    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080045;

    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080046;

    public static final int abc_scrubber_track_mtrl_alpha=0x7f080047;

    public static final int abc_seekbar_thumb_material=0x7f080048;

    public static final int abc_seekbar_tick_mark_material=0x7f080049;

    public static final int abc_seekbar_track_material=0x7f08004a;

    public static final int abc_spinner_mtrl_am_alpha=0x7f08004b;

    public static final int abc_spinner_textfield_background_material=0x7f08004c;

    public static final int abc_switch_thumb_material=0x7f08004d;

    public static final int abc_switch_track_mtrl_alpha=0x7f08004e;

    public static final int abc_tab_indicator_material=0x7f08004f;

    public static final int abc_tab_indicator_mtrl_alpha=0x7f080050;

    public static final int abc_text_cursor_material=0x7f080051;

    public static final int abc_text_select_handle_left_mtrl_dark=0x7f080052;

    public static final int abc_text_select_handle_left_mtrl_light=0x7f080053;

    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080054;

    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080055;

    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080056;

    public static final int abc_text_select_handle_right_mtrl_light=0x7f080057;

    public static final int abc_textfield_activated_mtrl_alpha=0x7f080058;

    public static final int abc_textfield_default_mtrl_alpha=0x7f080059;

    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08005a;

    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005b;

    public static final int abc_textfield_search_material=0x7f08005c;

    public static final int abc_vector_test=0x7f08005d;

    public static final int action_btn=0x7f08005e;

    public static final int avd_hide_password=0x7f08005f;

    public static final int avd_show_password=0x7f080060;

    public static final int background_kitkat_black=0x7f080061;

    public static final int background_kitkat_blue=0x7f080062;

    public static final int background_kitkat_gray=0x7f080063;

    public static final int background_kitkat_green=0x7f080064;

    public static final int background_kitkat_orange=0x7f080065;

    public static final int background_kitkat_purple=0x7f080066;

    public static final int background_kitkat_red=0x7f080067;

    public static final int background_kitkat_white=0x7f080068;

    public static final int background_standard_black=0x7f080069;

    public static final int background_standard_blue=0x7f08006a;

    public static final int background_standard_gray=0x7f08006b;

    public static final int background_standard_green=0x7f08006c;

    public static final int background_standard_orange=0x7f08006d;

    public static final int background_standard_purple=0x7f08006e;

    public static final int background_standard_red=0x7f08006f;

    public static final int background_standard_white=0x7f080070;

    public static final int bg_btn_click=0x7f080071;

    public static final int bg_camera_selector=0x7f080072;

    public static final int bg_rect_gray=0x7f080073;

    public static final int bg_rect_white=0x7f080074;

    public static final int bio_bg_white=0x7f080075;

    public static final int bio_custom_dialog_close=0x7f080076;

    public static final int bio_dialog_loading_anim_progress=0x7f080077;

    public static final int bio_processing=0x7f080078;

    public static final int bio_title_bar_cancel=0x7f080079;

    public static final int bio_title_bar_sound=0x7f08007a;

    public static final int bio_title_bar_sound_close=0x7f08007b;

    public static final int btn_back=0x7f08007c;

    public static final int btn_background=0x7f08007d;

    public static final int btn_select_selector=0x7f08007e;

    public static final int btn_selected=0x7f08007f;

    public static final int btn_unselected=0x7f080080;

    public static final int circle_bg=0x7f080081;

    public static final int design_bottom_navigation_item_background=0x7f080082;

    public static final int design_fab_background=0x7f080083;

    public static final int design_ic_visibility=0x7f080084;

    public static final int design_ic_visibility_off=0x7f080085;

    public static final int design_password_eye=0x7f080086;

    public static final int design_snackbar_background=0x7f080087;

    public static final int divider_dark_gradient_horizontal=0x7f080088;

    public static final int face_1_00000=0x7f080089;

    public static final int face_1_00024=0x7f08008a;

    public static final int face_1_00032=0x7f08008b;

    public static final int face_1_00036=0x7f08008c;

    public static final int face_1_00054=0x7f08008d;

    public static final int face_1_00070=0x7f08008e;

    public static final int face_1_00074=0x7f08008f;

    public static final int face_1_00084=0x7f080090;

    public static final int face_1_00092=0x7f080091;

    public static final int face_1_00100=0x7f080092;

    public static final int face_blur_circle=0x7f080093;

    public static final int face_border_white=0x7f080094;

    public static final int face_button_corner=0x7f080095;

    public static final int face_circle_people=0x7f080096;

    public static final int face_circle_people2=0x7f080097;

    public static final int face_confirm_shape_corner=0x7f080098;

    public static final int face_cover_2=0x7f080099;

    public static final int face_cover_center=0x7f08009a;

    public static final int face_detect_human_type=0x7f08009b;

    public static final int face_guide_anim=0x7f08009c;

    public static final int face_guide_blink1=0x7f08009d;

    public static final int face_guide_blink10=0x7f08009e;

    public static final int face_guide_blink2=0x7f08009f;

    public static final int face_guide_blink3=0x7f0800a0;

    public static final int face_guide_blink4=0x7f0800a1;

    public static final int face_guide_blink5=0x7f0800a2;

    public static final int face_guide_blink6=0x7f0800a3;

    public static final int face_guide_blink7=0x7f0800a4;

    public static final int face_guide_blink8=0x7f0800a5;

    public static final int face_guide_blink9=0x7f0800a6;

    public static final int face_guide_blink_anim=0x7f0800a7;

    public static final int face_guide_mouth1=0x7f0800a8;

    public static final int face_guide_mouth10=0x7f0800a9;

    public static final int face_guide_mouth11=0x7f0800aa;

    public static final int face_guide_mouth12=0x7f0800ab;

    public static final int face_guide_mouth13=0x7f0800ac;

    public static final int face_guide_mouth2=0x7f0800ad;

    public static final int face_guide_mouth3=0x7f0800ae;

    public static final int face_guide_mouth4=0x7f0800af;

    public static final int face_guide_mouth5=0x7f0800b0;

    public static final int face_guide_mouth6=0x7f0800b1;

    public static final int face_guide_mouth7=0x7f0800b2;

    public static final int face_guide_mouth8=0x7f0800b3;

    public static final int face_guide_mouth9=0x7f0800b4;

    public static final int face_guide_mouth_anim=0x7f0800b5;

    public static final int face_guide_pitch1=0x7f0800b6;

    public static final int face_guide_pitch10=0x7f0800b7;

    public static final int face_guide_pitch11=0x7f0800b8;

    public static final int face_guide_pitch12=0x7f0800b9;

    public static final int face_guide_pitch13=0x7f0800ba;

    public static final int face_guide_pitch2=0x7f0800bb;

    public static final int face_guide_pitch3=0x7f0800bc;

    public static final int face_guide_pitch4=0x7f0800bd;

    public static final int face_guide_pitch5=0x7f0800be;

    public static final int face_guide_pitch6=0x7f0800bf;

    public static final int face_guide_pitch7=0x7f0800c0;

    public static final int face_guide_pitch8=0x7f0800c1;

    public static final int face_guide_pitch9=0x7f0800c2;

    public static final int face_guide_pitch_anim=0x7f0800c3;

    public static final int face_guide_point=0x7f0800c4;

    public static final int face_guide_yaw1=0x7f0800c5;

    public static final int face_guide_yaw10=0x7f0800c6;

    public static final int face_guide_yaw11=0x7f0800c7;

    public static final int face_guide_yaw12=0x7f0800c8;

    public static final int face_guide_yaw13=0x7f0800c9;

    public static final int face_guide_yaw14=0x7f0800ca;

    public static final int face_guide_yaw15=0x7f0800cb;

    public static final int face_guide_yaw16=0x7f0800cc;

    public static final int face_guide_yaw17=0x7f0800cd;

    public static final int face_guide_yaw18=0x7f0800ce;

    public static final int face_guide_yaw2=0x7f0800cf;

    public static final int face_guide_yaw3=0x7f0800d0;

    public static final int face_guide_yaw4=0x7f0800d1;

    public static final int face_guide_yaw5=0x7f0800d2;

    public static final int face_guide_yaw6=0x7f0800d3;

    public static final int face_guide_yaw7=0x7f0800d4;

    public static final int face_guide_yaw8=0x7f0800d5;

    public static final int face_guide_yaw9=0x7f0800d6;

    public static final int face_guide_yaw_anim=0x7f0800d7;

    public static final int face_nav_button=0x7f0800d8;

    public static final int face_nav_dialog_button_shape=0x7f0800d9;

    public static final int face_nav_dialog_shape=0x7f0800da;

    public static final int face_nav_icon=0x7f0800db;

    public static final int face_result_icon_fail=0x7f0800dc;

    public static final int face_result_icon_fail_bg=0x7f0800dd;

    public static final int face_result_icon_ok=0x7f0800de;

    public static final int face_result_icon_ok_bg=0x7f0800df;

    public static final int face_step_progress_bar=0x7f0800e0;

    public static final int face_title_bar_text_back_color=0x7f0800e1;

    public static final int face_top_back=0x7f0800e2;

    public static final int face_top_sound_off=0x7f0800e3;

    public static final int face_top_sound_on=0x7f0800e4;

    public static final int face_waiting=0x7f0800e5;

    public static final int face_waiting_gray=0x7f0800e6;

    public static final int face_warning_exclamatory=0x7f0800e7;

    public static final int face_win_bg=0x7f0800e8;

    public static final int general_dialog_blue_edge_bg=0x7f0800e9;

    public static final int general_dialog_blue_edge_normal_bg=0x7f0800ea;

    public static final int general_dialog_blue_edge_press_bg=0x7f0800eb;

    public static final int general_dialog_btn_blue_color=0x7f0800ec;

    public static final int general_dialog_btn_color=0x7f0800ed;

    public static final int general_dialog_btn_edge_color=0x7f0800ee;

    public static final int general_dialog_btn_keyboard_bg=0x7f0800ef;

    public static final int general_dialog_keyboard_blue_btn_normal=0x7f0800f0;

    public static final int general_dialog_keyboard_blue_btn_press=0x7f0800f1;

    public static final int general_dialog_keyboard_btn_blue_bg=0x7f0800f2;

    public static final int general_dialog_keyboard_btn_normal=0x7f0800f3;

    public static final int general_dialog_keyboard_btn_press=0x7f0800f4;

    public static final int general_dialog_white_bg=0x7f0800f5;

    public static final int hs_arrow_go=0x7f0800f6;

    public static final int hs_chat_btn_choose=0x7f0800f7;

    public static final int hs_chat_btn_choose_sel=0x7f0800f8;

    public static final int hs_chat_doc_default=0x7f0800f9;

    public static final int hs_chat_msg_coupon_icon=0x7f0800fa;

    public static final int hs_chat_msg_icon_audio_left=0x7f0800fb;

    public static final int hs_chat_msg_icon_audio_right=0x7f0800fc;

    public static final int hs_chat_msg_icon_consummate=0x7f0800fd;

    public static final int hs_chat_msg_icon_detail=0x7f0800fe;

    public static final int hs_chat_msg_icon_duration_left=0x7f0800ff;

    public static final int hs_chat_msg_icon_duration_right=0x7f080100;

    public static final int hs_chat_msg_send_failed=0x7f080101;

    public static final int hs_chat_msg_sending=0x7f080102;

    public static final int hs_chat_msg_speech_l1=0x7f080103;

    public static final int hs_chat_msg_speech_l2=0x7f080104;

    public static final int hs_chat_msg_speech_l3=0x7f080105;

    public static final int hs_chat_msg_speech_l4=0x7f080106;

    public static final int hs_chat_msg_speech_r1=0x7f080107;

    public static final int hs_chat_msg_speech_r2=0x7f080108;

    public static final int hs_chat_msg_speech_r3=0x7f080109;

    public static final int hs_chat_msg_speech_r4=0x7f08010a;

    public static final int hs_chat_msg_uploading=0x7f08010b;

    public static final int hs_common_blue_add=0x7f08010c;

    public static final int hs_common_blue_del=0x7f08010d;

    public static final int hs_common_blue_dot=0x7f08010e;

    public static final int hs_common_close=0x7f08010f;

    public static final int hs_common_icon_del=0x7f080110;

    public static final int hs_common_red_circle_del=0x7f080111;

    public static final int hs_common_search=0x7f080112;

    public static final int hs_common_triage_record=0x7f080113;

    public static final int hs_delete_image_icon=0x7f080114;

    public static final int hs_doctor_online_shape_type_background=0x7f080115;

    public static final int hs_drawable_chat_msg_sending=0x7f080118;

    public static final int hs_drawable_chat_msg_uploading=0x7f080119;

    public static final int hs_drawable_chat_msg_voice_left=0x7f08011a;

    public static final int hs_drawable_chat_msg_voice_right=0x7f08011b;

    public static final int hs_icon_patient_allergy_history=0x7f08011d;

    public static final int hs_icon_patient_past_history=0x7f08011e;

    public static final int hs_message_shape_order_status_consulating=0x7f080120;

    public static final int hs_message_shape_order_status_new=0x7f080121;

    public static final int hs_message_shape_order_times=0x7f080122;

    public static final int hs_onlinechat_audio_call=0x7f080124;

    public static final int hs_onlinechat_video_car_switch=0x7f080135;

    public static final int hs_onlinechat_video_hide=0x7f080136;

    public static final int hs_patient_pat_logo_female=0x7f080141;

    public static final int hs_patient_pat_logo_male=0x7f080142;

    public static final int hs_patient_pat_logo_unknown=0x7f080143;

    public static final int hs_prescription_list_pstatus_bg_blue=0x7f080144;

    public static final int hs_prescription_list_pstatus_bg_cyan=0x7f080145;

    public static final int hs_prescription_list_pstatus_bg_gray=0x7f080146;

    public static final int hs_prescription_list_pstatus_bg_green=0x7f080147;

    public static final int hs_prescription_list_pstatus_bg_orange=0x7f080148;

    public static final int hs_report_cancle_icon=0x7f08014a;

    public static final int hs_selector_btn_text_87_54=0x7f08014e;

    public static final int hs_selector_primary_gray_textcolor=0x7f080150;

    public static final int hs_selector_radius_2_primary_gray=0x7f080151;

    public static final int hs_selector_radius_3_primary=0x7f080152;

    public static final int hs_shape_blue_bottom_line=0x7f080154;

    public static final int hs_shape_chat_msg_corner_8_solid_primary=0x7f080155;

    public static final int hs_shape_chat_msg_corner_all_solid_gray=0x7f080156;

    public static final int hs_shape_chat_msg_corner_tip_bg=0x7f080157;

    public static final int hs_shape_chat_msg_left_bg=0x7f080158;

    public static final int hs_shape_chat_msg_right_bg=0x7f080159;

    public static final int hs_shape_common_listview_item_divider=0x7f08015b;

    public static final int hs_shape_corner_all_3_solid_gray=0x7f08015d;

    public static final int hs_shape_gradient_trans_to_app_bg=0x7f08015e;

    public static final int hs_shape_gradient_trans_to_white=0x7f08015f;

    public static final int hs_shape_patient_stored_list_divider=0x7f080162;

    public static final int hs_shape_popup_menu=0x7f080163;

    public static final int hs_shape_primary_left_line=0x7f080164;

    public static final int hs_shape_radius_1_primary_light=0x7f080165;

    public static final int hs_shape_radius_2_clicked=0x7f080166;

    public static final int hs_shape_radius_2_green_light;

    public static final int hs_shape_radius_2_primary_light;

    public static final int hs_shape_radius_2_secondary_bg=0x7f080169;

    public static final int hs_shape_radius_2_solid_gray=0x7f08016a;

    public static final int hs_shape_radius_2_unclicked=0x7f08016b;

    public static final int hs_shape_radius_3_primary=0x7f08016e;

    public static final int hs_shape_radius_3_primary_dark=0x7f08016f;

    public static final int hs_shape_radius_3_primary_disable=0x7f080170;

    public static final int hs_shape_radius_3_primary_light=0x7f080171;

    public static final int hs_shape_radius_3_solid_white=0x7f080173;

    public static final int hs_shape_user_private_bg=0x7f080179;

    public static final int hs_triangle_down=0x7f08017a;

    public static final int hs_triangle_up=0x7f08017b;

    public static final int hs_upgrade_cancle_btn=0x7f08017c;

    public static final int hs_upgrade_title_bg=0x7f08017d;

    public static final int hs_user_advice_intro=0x7f08017e;

    public static final int hs_user_privacy_policy_title_bg=0x7f080181;

    public static final int wellebex_alipay=0x7f08018b;

    public static final int wellebex_app_animation_processbar=0x7f08018c;

    public static final int wellebex_app_animation_progress_frame_1=0x7f08018d;

    public static final int wellebex_app_animation_progress_frame_10=0x7f08018e;

    public static final int wellebex_app_animation_progress_frame_11=0x7f08018f;

    public static final int wellebex_app_animation_progress_frame_12=0x7f080190;

    public static final int wellebex_app_animation_progress_frame_13=0x7f080191;

    public static final int wellebex_app_animation_progress_frame_14=0x7f080192;

    public static final int wellebex_app_animation_progress_frame_15=0x7f080193;

    public static final int wellebex_app_animation_progress_frame_16=0x7f080194;

    public static final int wellebex_app_animation_progress_frame_17=0x7f080195;

    public static final int wellebex_app_animation_progress_frame_18=0x7f080196;

    public static final int wellebex_app_animation_progress_frame_19=0x7f080197;

    public static final int wellebex_app_animation_progress_frame_2=0x7f080198;

    public static final int wellebex_app_animation_progress_frame_20=0x7f080199;

    public static final int wellebex_app_animation_progress_frame_3=0x7f08019a;

    public static final int wellebex_app_animation_progress_frame_4=0x7f08019b;

    public static final int wellebex_app_animation_progress_frame_5=0x7f08019c;

    public static final int wellebex_app_animation_progress_frame_6=0x7f08019d;

    public static final int wellebex_app_animation_progress_frame_7=0x7f08019e;

    public static final int wellebex_app_animation_progress_frame_8=0x7f08019f;

    public static final int wellebex_app_animation_progress_frame_9=0x7f0801a0;

    public static final int wellebex_app_big_image_loading=0x7f0801a1;

    public static final int wellebex_app_big_image_null=0x7f0801a2;

    public static final int wellebex_app_captcha_null=0x7f0801a3;

    public static final int wellebex_app_checked=0x7f0801a4;

    public static final int wellebex_app_default_department_avatar=0x7f0801a5;

    public static final int wellebex_app_default_doc_avatar=0x7f0801a6;

    public static final int wellebex_app_developing=0x7f0801a7;

    public static final int wellebex_app_edittext_clear=0x7f0801a8;

    public static final int wellebex_app_head_bg=0x7f0801a9;

    public static final int wellebex_app_logo=0x7f0801aa;

    public static final int wellebex_app_result_success=0x7f0801ab;

    public static final int wellebex_app_share=0x7f0801ac;

    public static final int wellebex_app_small_image_loading=0x7f0801ad;

    public static final int wellebex_app_small_image_null=0x7f0801ae;

    public static final int wellebex_app_toolbar_back=0x7f0801af;

    public static final int wellebex_app_toolbar_background=0x7f0801b0;

    public static final int wellebex_app_toolbar_cancel=0x7f0801b1;

    public static final int wellebex_app_toolbar_menu=0x7f0801b2;

    public static final int wellebex_app_toolbar_more=0x7f0801b3;

    public static final int wellebex_app_toolbar_search=0x7f0801b4;

    public static final int wellebex_app_unchecked=0x7f0801b5;

    public static final int wellebex_chat_image_loading=0x7f0801b6;

    public static final int wellebex_chat_image_null=0x7f0801b7;

    public static final int wellebex_chat_mini_audio=0x7f0801b8;

    public static final int wellebex_chat_mini_keyboard=0x7f0801b9;

    public static final int wellebex_chat_mini_more=0x7f0801ba;

    public static final int wellebex_chat_point_nor=0x7f0801bb;

    public static final int wellebex_chat_point_sel=0x7f0801bc;

    public static final int wellebex_chat_speech_cancel=0x7f0801bd;

    public static final int wellebex_chat_speech_nor=0x7f0801be;

    public static final int wellebex_chat_speech_sel=0x7f0801bf;

    public static final int wellebex_check_nor;

    public static final int wellebex_check_sel;

    public static final int wellebex_common_arrow_back_white=0x7f0801c3;

    public static final int wellebex_common_arrow_go_white=0x7f0801c4;

    public static final int wellebex_common_doc_default;

    public static final int wellebex_common_doc_default_square=0x7f0801c6;

    public static final int wellebex_common_down_arrow;

    public static final int wellebex_common_right_arrow;

    public static final int wellebex_common_square_check_box_nor_icon=0x7f0801c9;

    public static final int wellebex_common_square_check_box_sel_icon=0x7f0801ca;

    public static final int wellebex_common_up_arrow=0x7f0801cb;

    public static final int wellebex_dashed_line=0x7f0801cc;

    public static final int wellebex_dialog_indicator_divider=0x7f0801cd;

    public static final int wellebex_dialog_update_intro_bg=0x7f0801ce;

    public static final int wellebex_dialog_update_intro_close=0x7f0801cf;

    public static final int wellebex_doc_icon_authentication;

    public static final int wellebex_doc_icon_authentication_dis;

    public static final int wellebex_doctor_button_choose=0x7f0801d7;

    public static final int wellebex_doctor_button_choose_sel=0x7f0801d8;

    public static final int wellebex_emptyview_img=0x7f0801e7;

    public static final int wellebex_failview_img=0x7f0801e8;

    public static final int wellebex_friendly_tip=0x7f0801f1;

    public static final int wellebex_icon_close=0x7f0801f2;

    public static final int wellebex_icon_disable=0x7f0801f3;

    public static final int wellebex_icon_dynamic=0x7f0801f4;

    public static final int wellebex_icon_inquiry_record=0x7f0801f5;

    public static final int wellebex_icon_patient_clinic_case=0x7f0801f6;

    public static final int wellebex_icon_patient_followup_record=0x7f0801f7;

    public static final int wellebex_icon_patient_hospital_case=0x7f0801f8;

    public static final int wellebex_icon_patient_label=0x7f0801f9;

    public static final int wellebex_icon_patient_picture=0x7f0801fa;

    public static final int wellebex_icon_patient_prp_record=0x7f0801fb;

    public static final int wellebex_icon_patient_purpose=0x7f0801fc;

    public static final int wellebex_icon_patient_remark=0x7f0801fd;

    public static final int wellebex_icon_patient_selfreport=0x7f0801fe;

    public static final int wellebex_icon_patient_takingmedicine_record=0x7f0801ff;

    public static final int wellebex_icon_primary=0x7f080200;

    public static final int wellebex_icon_primary_dark=0x7f080201;

    public static final int wellebex_image_default_pic=0x7f080204;

    public static final int wellebex_imageselect_selector_select_num=0x7f080205;

    public static final int wellebex_inquiry_chat_camera_btn=0x7f080206;

    public static final int wellebex_inquiry_incoming_bg=0x7f080207;

    public static final int wellebex_inquiry_incomingbtn_receive_nor=0x7f080208;

    public static final int wellebex_inquiry_incomingbtn_receive_sel=0x7f080209;

    public static final int wellebex_inquiry_incomingbtn_refuse_nor=0x7f08020a;

    public static final int wellebex_inquiry_incomingbtn_refuse_sel=0x7f08020b;

    public static final int wellebex_inquiry_video_packup=0x7f08020c;

    public static final int wellebex_inquiry_video_switch_camera=0x7f08020d;

    public static final int wellebex_main_bottombg=0x7f080214;

    public static final int wellebex_main_more=0x7f080217;

    public static final int wellebex_mask_know=0x7f080231;

    public static final int wellebex_message_empty_img=0x7f08023d;

    public static final int wellebex_more_down_arrow=0x7f080245;

    public static final int wellebex_more_up_arrow=0x7f080246;

    public static final int wellebex_must_input=0x7f080247;

    public static final int wellebex_online_chat_icon_hangup=0x7f08024d;

    public static final int wellebex_online_chat_icon_receive=0x7f080259;

    public static final int wellebex_online_chat_icon_speaker=0x7f08025b;

    public static final int wellebex_online_chat_icon_speaker_open=0x7f08025c;

    public static final int wellebex_onlinetreat_dialogue_bg=0x7f080282;

    public static final int wellebex_onlinetreat_doc_default=0x7f080285;

    public static final int wellebex_onlinetreat_incoming_bg=0x7f080289;

    public static final int wellebex_onlinetreat_incomingbtn_receive_nor=0x7f08028c;

    public static final int wellebex_onlinetreat_incomingbtn_receive_sel=0x7f08028d;

    public static final int wellebex_onlinetreat_incomingbtn_refuse_nor=0x7f08028e;

    public static final int wellebex_onlinetreat_incomingbtn_refuse_sel=0x7f08028f;

    public static final int wellebex_pay_success_icon=0x7f0802a2;

    public static final int wellebex_paycode_icon=0x7f0802a3;

    public static final int wellebex_picture_add=0x7f0802a4;

    public static final int wellebex_popmenu_triangle=0x7f0802a5;

    public static final int wellebex_prescription_alipay_icon=0x7f0802a8;

    public static final int wellebex_prescription_cancle_dialog=0x7f0802aa;

    public static final int wellebex_prescription_sawtooth=0x7f0802b4;

    public static final int wellebex_prescription_stroke_lightprimary=0x7f0802ba;

    public static final int wellebex_prescription_stroke_primary=0x7f0802bb;

    public static final int wellebex_prescription_weixin_icon=0x7f0802be;

    public static final int wellebex_referral_conslt_close_icon=0x7f0802bf;

    public static final int wellebex_referral_contact=0x7f0802c0;

    public static final int wellebex_referral_continue_add_icon=0x7f0802c1;

    public static final int wellebex_referral_divider_dark_horizontal=0x7f0802c2;

    public static final int wellebex_referral_forword=0x7f0802c3;

    public static final int wellebex_referral_icon_introduce=0x7f0802c4;

    public static final int wellebex_referral_icon_skill=0x7f0802c5;

    public static final int wellebex_referral_opinion_icon=0x7f0802c6;

    public static final int wellebex_referral_patient_notice_icon=0x7f0802c7;

    public static final int wellebex_referral_paycode;

    public static final int wellebex_referral_payment_icon=0x7f0802c9;

    public static final int wellebex_referral_popmenu_triangle=0x7f0802ca;

    public static final int wellebex_referral_step_off=0x7f0802cb;

    public static final int wellebex_referral_step_on;

    public static final int wellebex_referral_success=0x7f0802cd;

    public static final int wellebex_referral_tel=0x7f0802ce;

    public static final int wellebex_right_arrow=0x7f0802cf;

    public static final int wellebex_screen_choose=0x7f0802d0;

    public static final int wellebex_security_device=0x7f0802d1;

    public static final int wellebex_security_diss=0x7f0802d2;

    public static final int wellebex_security_face_verify=0x7f0802d3;

    public static final int wellebex_selector_btn_corner_all=0x7f0802d8;

    public static final int wellebex_selector_chat_send_btn=0x7f0802da;

    public static final int wellebex_selector_common=0x7f0802db;

    public static final int wellebex_selector_common_check_box=0x7f0802dc;

    public static final int wellebex_selector_common_square_check_box=0x7f0802de;

    public static final int wellebex_selector_corner_3_solid_white=0x7f0802df;

    public static final int wellebex_selector_corner_all=0x7f0802e0;

    public static final int wellebex_selector_corner_all_white_solid_primary_stroke=0x7f0802e1;

    public static final int wellebex_selector_custom_radio_group=0x7f0802e2;

    public static final int wellebex_selector_deeper=0x7f0802e3;

    public static final int wellebex_selector_emphasize=0x7f0802e7;

    public static final int wellebex_selector_primary=0x7f0802f9;

    public static final int wellebex_selector_primary_able=0x7f0802fa;

    public static final int wellebex_selector_referral_parent_listitem;

    public static final int wellebex_selector_right_bottom_line=0x7f0802fc;

    public static final int wellebex_selector_right_top_line=0x7f0802fd;

    public static final int wellebex_selector_round_tab_bottom=0x7f0802fe;

    public static final int wellebex_selector_round_tab_bottom_left=0x7f0802ff;

    public static final int wellebex_selector_round_tab_bottom_right=0x7f080300;

    public static final int wellebex_selector_round_tab_center=0x7f080301;

    public static final int wellebex_selector_round_tab_left=0x7f080302;

    public static final int wellebex_selector_round_tab_right=0x7f080303;

    public static final int wellebex_selector_top_bottom_line=0x7f080304;

    public static final int wellebex_selector_udb_btn_corner_all=0x7f080305;

    public static final int wellebex_shape_all_line=0x7f080315;

    public static final int wellebex_shape_all_white_gray_line=0x7f080316;

    public static final int wellebex_shape_badge_oval=0x7f080317;

    public static final int wellebex_shape_badge_oval_small=0x7f080318;

    public static final int wellebex_shape_bottom_line=0x7f080319;

    public static final int wellebex_shape_btn_corner_all_confirm=0x7f08031a;

    public static final int wellebex_shape_btn_corner_all_disable=0x7f08031b;

    public static final int wellebex_shape_btn_corner_all_normal=0x7f08031c;

    public static final int wellebex_shape_btn_corner_all_pressed=0x7f08031d;

    public static final int wellebex_shape_btn_dash=0x7f08031e;

    public static final int wellebex_shape_chat_input_bg=0x7f08031f;

    public static final int wellebex_shape_chat_send_normal=0x7f080320;

    public static final int wellebex_shape_chat_send_pressed=0x7f080321;

    public static final int wellebex_shape_corner_9_solid_gray=0x7f080325;

    public static final int wellebex_shape_corner_all_gray_solid_primary_stroke=0x7f080328;

    public static final int wellebex_shape_corner_all_normal=0x7f08032a;

    public static final int wellebex_shape_corner_all_pressed=0x7f08032b;

    public static final int wellebex_shape_corner_all_primary=0x7f08032c;

    public static final int wellebex_shape_corner_all_rectangle=0x7f08032d;

    public static final int wellebex_shape_corner_all_solid_gray=0x7f08032e;

    public static final int wellebex_shape_corner_all_stroke_gray_solid_gray=0x7f08032f;

    public static final int wellebex_shape_corner_all_stroke_gray_solid_trans=0x7f080330;

    public static final int wellebex_shape_corner_all_stroke_gray_solid_white=0x7f080331;

    public static final int wellebex_shape_corner_all_stroke_primary_solid_trans=0x7f080333;

    public static final int wellebex_shape_corner_all_stroke_red_solid_red=0x7f080334;

    public static final int wellebex_shape_corner_all_white=0x7f080335;

    public static final int wellebex_shape_corner_all_white_solid_primary_stroke=0x7f080336;

    public static final int wellebex_shape_dash=0x7f08033a;

    public static final int wellebex_shape_dialog_corner_all_normal=0x7f08033b;

    public static final int wellebex_shape_empty_footer=0x7f080341;

    public static final int wellebex_shape_end_treat_btn_corner_disable=0x7f080342;

    public static final int wellebex_shape_end_treat_btn_corner_normal=0x7f080343;

    public static final int wellebex_shape_end_treat_btn_corner_pressed=0x7f080344;

    public static final int wellebex_shape_gray_badge_oval=0x7f080345;

    public static final int wellebex_shape_new_flag_oval=0x7f080348;

    public static final int wellebex_shape_patient_item_circle_head_primary=0x7f080358;

    public static final int wellebex_shape_popmenu_divider;

    public static final int wellebex_shape_probarinfo_corner_all=0x7f080362;

    public static final int wellebex_shape_referral_circle_point_nor;

    public static final int wellebex_shape_referral_circle_point_sel;

    public static final int wellebex_shape_referral_receipt_top_bottom_line=0x7f080366;

    public static final int wellebex_shape_right_bottom_line=0x7f080367;

    public static final int wellebex_shape_right_bottom_line_sel=0x7f080368;

    public static final int wellebex_shape_right_line=0x7f080369;

    public static final int wellebex_shape_right_top_line=0x7f08036a;

    public static final int wellebex_shape_right_top_line_sel=0x7f08036b;

    public static final int wellebex_shape_round_tab_bottom_left_normal=0x7f08036c;

    public static final int wellebex_shape_round_tab_bottom_left_pressed=0x7f08036d;

    public static final int wellebex_shape_round_tab_bottom_normal=0x7f08036e;

    public static final int wellebex_shape_round_tab_bottom_pressed=0x7f08036f;

    public static final int wellebex_shape_round_tab_bottom_right_normal=0x7f080370;

    public static final int wellebex_shape_round_tab_bottom_right_pressed=0x7f080371;

    public static final int wellebex_shape_round_tab_center_normal=0x7f080372;

    public static final int wellebex_shape_round_tab_center_pressed=0x7f080373;

    public static final int wellebex_shape_round_tab_left_normal=0x7f080374;

    public static final int wellebex_shape_round_tab_left_pressed=0x7f080375;

    public static final int wellebex_shape_round_tab_right_normal=0x7f080376;

    public static final int wellebex_shape_round_tab_right_pressed=0x7f080377;

    public static final int wellebex_shape_tag_normal=0x7f080379;

    public static final int wellebex_shape_top_bottom_line=0x7f08037a;

    public static final int wellebex_shape_top_bottom_line_sel=0x7f08037b;

    public static final int wellebex_shape_top_line=0x7f08037c;

    public static final int wellebex_shape_top_line_gray_bg=0x7f08037d;

    public static final int wellebex_shape_udb_corner_all_disable=0x7f08037e;

    public static final int wellebex_shape_udb_corner_all_primary=0x7f08037f;

    public static final int wellebex_shape_udb_corner_stroke_gray=0x7f080380;

    public static final int wellebex_shape_wave=0x7f08038e;

    public static final int wellebex_shape_white_solid_primary_stroke=0x7f08038f;

    public static final int wellebex_share_copy=0x7f080390;

    public static final int wellebex_share_qq=0x7f080391;

    public static final int wellebex_share_qqzone=0x7f080392;

    public static final int wellebex_share_sina=0x7f080393;

    public static final int wellebex_share_sms=0x7f080394;

    public static final int wellebex_share_wx_cicle=0x7f080395;

    public static final int wellebex_share_wx_friend=0x7f080396;

    public static final int wellebex_socialize_qq=0x7f080397;

    public static final int wellebex_socialize_qqzone=0x7f080398;

    public static final int wellebex_socialize_shareboard_item_background=0x7f080399;

    public static final int wellebex_socialize_sina=0x7f08039a;

    public static final int wellebex_socialize_sms=0x7f08039b;

    public static final int wellebex_socialize_tx=0x7f08039c;

    public static final int wellebex_socialize_wechat=0x7f08039d;

    public static final int wellebex_socialize_wxcircle=0x7f08039e;

    public static final int wellebex_spinner_arrow=0x7f08039f;

    public static final int wellebex_spinner_uparrow=0x7f0803a0;

    public static final int wellebex_splash_bg=0x7f0803a1;

    public static final int wellebex_splash_bottom_text=0x7f0803a2;

    public static final int wellebex_splash_logo=0x7f0803a3;

    public static final int wellebex_transact_icon_close_camera=0x7f0803a4;

    public static final int wellebex_transact_icon_switch_camera=0x7f0803a5;

    public static final int wellebex_transact_take_pic_back_bg=0x7f0803a6;

    public static final int wellebex_transact_take_pic_btn=0x7f0803a7;

    public static final int wellebex_transact_take_pic_face_bg=0x7f0803a8;

    public static final int wellebex_user_login_logo=0x7f0803cb;

    public static final int wellebex_user_must_input=0x7f0803db;

    public static final int wellebex_warm_prompt=0x7f0803e5;

    public static final int wellebex_wave_line=0x7f0803e6;

    public static final int wellebex_wechat=0x7f0803e7;

    public static final int wellebex_welcom_entry_bottom_bg_normal=0x7f0803e8;

    public static final int wellebex_welcom_entry_bottom_bg_selected=0x7f0803e9;

    public static final int wellebex_welcom_guide1=0x7f0803ea;

    public static final int wellebex_welcom_guide1_point=0x7f0803eb;

    public static final int wellebex_welcom_guide2=0x7f0803ec;

    public static final int wellebex_welcom_guide2_point=0x7f0803ed;

    public static final int wellebex_welcom_guide3=0x7f0803ee;

    public static final int wellebex_welcom_guide3_point=0x7f0803ef;

    public static final int wellebex_welcom_guide4=0x7f0803f0;

    public static final int wellebex_welcom_guide4_point=0x7f0803f1;

    public static final int wellebex_withdraw_handle_success=0x7f0803f2;

    public static final int ic_camera=0x7f0803f3;

    public static final int ic_collapse_large_holo_light=0x7f0803f4;

    public static final int ic_collapse_small_holo_light=0x7f0803f5;

    public static final int ic_dir=0x7f0803f6;

    public static final int ic_dir_choose=0x7f0803f7;

    public static final int ic_expand_large_holo_light=0x7f0803f8;

    public static final int ic_expand_small_holo_light=0x7f0803f9;

    public static final int ic_mtrl_chip_checked_black=0x7f0803fa;

    public static final int ic_mtrl_chip_checked_circle=0x7f0803fb;

    public static final int ic_mtrl_chip_close_circle=0x7f0803fc;

    public static final int ic_photo_loading=0x7f0803fd;

    public static final int icon_dark_edit=0x7f0803fe;

    public static final int icon_dark_exit=0x7f0803ff;

    public static final int icon_dark_info=0x7f080400;

    public static final int icon_dark_redo=0x7f080401;

    public static final int icon_dark_refresh=0x7f080402;

    public static final int icon_dark_save=0x7f080403;

    public static final int icon_dark_share=0x7f080404;

    public static final int icon_dark_undo=0x7f080405;

    public static final int icon_light_edit=0x7f080406;

    public static final int icon_light_exit=0x7f080407;

    public static final int icon_light_info=0x7f080408;

    public static final int icon_light_redo=0x7f080409;

    public static final int icon_light_refresh=0x7f08040a;

    public static final int icon_light_save=0x7f08040b;

    public static final int icon_light_share=0x7f08040c;

    public static final int icon_light_undo=0x7f08040d;

    public static final int layout_selector=0x7f08040e;

    public static final int loginment_level_list_sound=0x7f08040f;

    public static final int md_btn_selected=0x7f080410;

    public static final int md_btn_selected_dark=0x7f080411;

    public static final int md_btn_selector=0x7f080412;

    public static final int md_btn_selector_dark=0x7f080413;

    public static final int md_btn_selector_ripple=0x7f080414;

    public static final int md_btn_selector_ripple_dark=0x7f080415;

    public static final int md_btn_shape=0x7f080416;

    public static final int md_item_selected=0x7f080417;

    public static final int md_item_selected_dark=0x7f080418;

    public static final int md_selector=0x7f080419;

    public static final int md_selector_dark=0x7f08041a;

    public static final int md_transparent=0x7f08041b;

    public static final int mtrl_snackbar_background=0x7f08041c;

    public static final int mtrl_tabs_default_indicator=0x7f08041d;

    public static final int nav_people=0x7f08041e;

    public static final int navigation_empty_icon=0x7f08041f;

    public static final int notification_action_background=0x7f080420;

    public static final int notification_bg=0x7f080421;

    public static final int notification_bg_low=0x7f080422;

    public static final int notification_bg_low_normal=0x7f080423;

    public static final int notification_bg_low_pressed=0x7f080424;

    public static final int notification_bg_normal=0x7f080425;

    public static final int notification_bg_normal_pressed=0x7f080426;

    public static final int notification_icon_background=0x7f080427;

    public static final int notification_template_icon_bg=0x7f080428;

    public static final int notification_template_icon_low_bg=0x7f080429;

    public static final int notification_tile_bg=0x7f08042a;

    public static final int notify_panel_notification_icon_bg=0x7f08042b;

    public static final int rp_backcardpic=0x7f08042c;

    public static final int rp_backward=0x7f08042d;

    public static final int rp_frontcardpic=0x7f08042e;

    public static final int rp_hkpassport_bg=0x7f08042f;

    public static final int rp_ic_switch_camera=0x7f080430;

    public static final int rp_paizhao=0x7f080431;

    public static final int rp_passport_bg=0x7f080432;

    public static final int rp_upperbodypic=0x7f080433;

    public static final int scrollbar_vertical_thumb=0x7f080434;

    public static final int selector_kitkat_square_undobutton=0x7f080435;

    public static final int selector_kitkat_undobutton=0x7f080436;

    public static final int selector_undobutton=0x7f080437;

    public static final int shape_corner=0x7f080438;

    public static final int shape_kitkat_square_undobarfocused=0x7f080439;

    public static final int shape_kitkat_square_undobarselected=0x7f08043a;

    public static final int shape_kitkat_undobarfocused=0x7f08043b;

    public static final int shape_kitkat_undobarselected=0x7f08043c;

    public static final int shape_undobarfocused=0x7f08043d;

    public static final int shape_undobarselected=0x7f08043e;

    public static final int sina_web_default=0x7f08043f;

    public static final int stat_sys_third_app_notify=0x7f080440;

    public static final int text_indicator_normal=0x7f080441;

    public static final int text_indicator_pressed=0x7f080442;

    public static final int text_indicator_selector=0x7f080443;

    public static final int title_bar_text_back_color=0x7f080444;

    public static final int tooltip_frame_dark=0x7f080445;

    public static final int tooltip_frame_light=0x7f080446;

    public static final int umeng_socialize_action_back=0x7f080447;

    public static final int umeng_socialize_action_back_normal=0x7f080448;

    public static final int umeng_socialize_action_back_selected=0x7f080449;

    public static final int umeng_socialize_at_button=0x7f08044a;

    public static final int umeng_socialize_at_normal=0x7f08044b;

    public static final int umeng_socialize_at_selected=0x7f08044c;

    public static final int umeng_socialize_bind_bg=0x7f08044d;

    public static final int umeng_socialize_button_blue=0x7f08044e;

    public static final int umeng_socialize_button_grey=0x7f08044f;

    public static final int umeng_socialize_button_grey_blue=0x7f080450;

    public static final int umeng_socialize_button_login=0x7f080451;

    public static final int umeng_socialize_button_login_normal=0x7f080452;

    public static final int umeng_socialize_button_login_pressed=0x7f080453;

    public static final int umeng_socialize_button_red=0x7f080454;

    public static final int umeng_socialize_button_red_blue=0x7f080455;

    public static final int umeng_socialize_button_white=0x7f080456;

    public static final int umeng_socialize_button_white_blue=0x7f080457;

    public static final int umeng_socialize_default_avatar=0x7f080458;

    public static final int umeng_socialize_fetch_image=0x7f080459;

    public static final int umeng_socialize_follow_check=0x7f08045a;

    public static final int umeng_socialize_follow_off=0x7f08045b;

    public static final int umeng_socialize_follow_on=0x7f08045c;

    public static final int umeng_socialize_light_bar_bg=0x7f08045d;

    public static final int umeng_socialize_light_bar_bg_pad=0x7f08045e;

    public static final int umeng_socialize_location_ic=0x7f08045f;

    public static final int umeng_socialize_location_off=0x7f080460;

    public static final int umeng_socialize_location_on=0x7f080461;

    public static final int umeng_socialize_nav_bar_bg=0x7f080462;

    public static final int umeng_socialize_nav_bar_bg_pad=0x7f080463;

    public static final int umeng_socialize_oauth_check=0x7f080464;

    public static final int umeng_socialize_oauth_check_off=0x7f080465;

    public static final int umeng_socialize_oauth_check_on=0x7f080466;

    public static final int umeng_socialize_qq_off=0x7f080467;

    public static final int umeng_socialize_qq_on=0x7f080468;

    public static final int umeng_socialize_qzone_off=0x7f080469;

    public static final int umeng_socialize_qzone_on=0x7f08046a;

    public static final int umeng_socialize_refersh=0x7f08046b;

    public static final int umeng_socialize_search_icon=0x7f08046c;

    public static final int umeng_socialize_shape_solid_black=0x7f08046d;

    public static final int umeng_socialize_shape_solid_grey=0x7f08046e;

    public static final int umeng_socialize_share_music=0x7f08046f;

    public static final int umeng_socialize_share_pic=0x7f080470;

    public static final int umeng_socialize_share_to_button=0x7f080471;

    public static final int umeng_socialize_share_transparent_corner=0x7f080472;

    public static final int umeng_socialize_share_video=0x7f080473;

    public static final int umeng_socialize_shareboard_item_background=0x7f080474;

    public static final int umeng_socialize_sidebar_normal=0x7f080475;

    public static final int umeng_socialize_sidebar_selected=0x7f080476;

    public static final int umeng_socialize_sidebar_selector=0x7f080477;

    public static final int umeng_socialize_sina_off=0x7f080478;

    public static final int umeng_socialize_sina_on=0x7f080479;

    public static final int umeng_socialize_sms_off=0x7f08047a;

    public static final int umeng_socialize_sms_on=0x7f08047b;

    public static final int umeng_socialize_title_back_bt=0x7f08047c;

    public static final int umeng_socialize_title_back_bt_normal=0x7f08047d;

    public static final int umeng_socialize_title_back_bt_selected=0x7f08047e;

    public static final int umeng_socialize_title_right_bt=0x7f08047f;

    public static final int umeng_socialize_title_right_bt_normal=0x7f080480;

    public static final int umeng_socialize_title_right_bt_selected=0x7f080481;

    public static final int umeng_socialize_title_tab_button_left=0x7f080482;

    public static final int umeng_socialize_title_tab_button_right=0x7f080483;

    public static final int umeng_socialize_title_tab_left_normal=0x7f080484;

    public static final int umeng_socialize_title_tab_left_pressed=0x7f080485;

    public static final int umeng_socialize_title_tab_right_normal=0x7f080486;

    public static final int umeng_socialize_title_tab_right_pressed=0x7f080487;

    public static final int umeng_socialize_tx_off=0x7f080488;

    public static final int umeng_socialize_tx_on=0x7f080489;

    public static final int umeng_socialize_wechat=0x7f08048a;

    public static final int umeng_socialize_wechat_gray=0x7f08048b;

    public static final int umeng_socialize_window_shadow_pad=0x7f08048c;

    public static final int umeng_socialize_wxcircle=0x7f08048d;

    public static final int umeng_socialize_wxcircle_gray=0x7f08048e;

    public static final int umeng_socialize_x_button=0x7f08048f;

    public static final int upsdk_btn_emphasis_normal_layer=0x7f080490;

    public static final int upsdk_cancel_bg=0x7f080491;

    public static final int upsdk_cancel_normal=0x7f080492;

    public static final int upsdk_cancel_pressed_bg=0x7f080493;

    public static final int upsdk_third_download_bg=0x7f080494;

    public static final int upsdk_update_all_button=0x7f080495;

    public static final int yw_1222_0670=0x7f080496;

    public static final int zoloz_back=0x7f080497;

    public static final int zoloz_logo=0x7f080498;

    static {
      hs_shape_radius_2_green_light=0x7f080167;
      hs_shape_radius_2_primary_light=0x7f080168;
      wellebex_check_nor=0x7f0801c0;
      wellebex_check_sel=0x7f0801c1;
      wellebex_common_doc_default=0x7f0801c5;
      wellebex_common_down_arrow=0x7f0801c7;
      wellebex_common_right_arrow=0x7f0801c8;
      wellebex_doc_icon_authentication=0x7f0801d2;
      wellebex_doc_icon_authentication_dis=0x7f0801d3;
      wellebex_referral_paycode=0x7f0802c8;
      wellebex_referral_step_on=0x7f0802cc;
      wellebex_selector_referral_parent_listitem=0x7f0802fb;
      wellebex_shape_popmenu_divider=0x7f08035a;
      wellebex_shape_referral_circle_point_nor=0x7f080364;
      wellebex_shape_referral_circle_point_sel=0x7f080365;
    }

    private drawable() {
    }
  }

/**
 * Holds the view ID constants for this package. Each value packs three fields: the high byte 0x7f,
 * the next byte 0x09, and a 16-bit entry index in the low half. For example, BOLD = 0x7f090001
 * splits into 0x7f, 0x09 and entry 0x0001. Every constant here shares the same upper half, 0x7f09,
 * so each one lies between 0x7f090001 and 0x7f0909c6.
 */
    public static final class id {
    /**
     * The constructor is private and the class is final, so this class is never instantiated or
     * subclassed. It is only a holder of static constants.
     */
    private id()
    {
    }

    /**
     * Every field is a static final int set from a literal, so javac copies the value into any
     * class that reads it. If a value changes here, every class using it must be recompiled, or it
     * keeps the old number. Because the fields are constant expressions, they can also be used as
     * case labels in a switch over View.getId().
     */
    public static final int BOLD = 0x7f090001;
    public static final int BOLD_ITALIC = 0x7f090002;
    /**
     * The values are sparse. BOLD + 1 happens to equal BOLD_ITALIC (0x7f090002), but FILL is
     * 0x7f090005, not BOLD_ITALIC + 1. Never derive one ID from another by arithmetic or loop over
     * a range; always refer to the named constant.
     */
    public static final int FILL = 0x7f090005;
    /**
     * ITALIC (0x7f090007) and italic (0x7f09043b) are two separate constants whose names differ
     * only in case. They are not interchangeable. A view declared with one is not found by the
     * other.
     */
    public static final int ITALIC = 0x7f090007;
    /**
     * NORMAL (0x7f090009) and normal (0x7f090557) are distinct IDs. Names are case-sensitive both
     * here and in the layout files.
     */
    public static final int NORMAL = 0x7f090009;
    public static final int STROKE = 0x7f09000b;
    public static final int abfl_detect_layout = 0x7f09000e;
    public static final int abfl_dialog_content = 0x7f09000f;
    public static final int abfl_dialog_content_text = 0x7f090010;
    public static final int abfl_dialog_negative_btn = 0x7f090011;
    public static final int abfl_dialog_positive_btn = 0x7f090012;
    public static final int abfl_widget_camera = 0x7f090013;
    public static final int abfl_widget_camera_surface = 0x7f090014;
    public static final int abfl_widget_da_actionGuidance = 0x7f090015;
    public static final int abfl_widget_da_actionGuidance_desc = 0x7f090016;
    public static final int abfl_widget_da_actionGuidance_image = 0x7f090017;
    public static final int abfl_widget_da_imageImmediateGuidance = 0x7f090018;
    public static final int abfl_widget_da_mainPrompt = 0x7f090019;
    public static final int abfl_widget_da_maskview = 0x7f09001a;
    public static final int abfl_widget_da_maskview_blurview = 0x7f09001b;
    public static final int abfl_widget_da_textImmediateGuidance = 0x7f09001c;
    public static final int abfl_widget_da_textImmediateGuidance_text = 0x7f09001d;
    public static final int abfl_widget_da_waiting = 0x7f09001e;
    public static final int abfl_widget_da_waiting_image = 0x7f09001f;
    public static final int abfl_widget_da_waiting_scan = 0x7f090020;
    public static final int abfl_widget_da_waiting_scan_line = 0x7f090021;
    public static final int abfl_widget_da_waiting_scan_mask = 0x7f090022;
    public static final int abfl_widget_da_waiting_text = 0x7f090023;
    public static final int abfl_widget_dar_back_btn = 0x7f090024;
    public static final int abfl_widget_dar_btn = 0x7f090025;
    public static final int abfl_widget_dar_content = 0x7f090026;
    public static final int abfl_widget_dar_icon = 0x7f090027;
    public static final int abfl_widget_dar_other_btn = 0x7f090028;
    public static final int abfl_widget_dar_title = 0x7f090029;
    public static final int abfl_widget_detectaction = 0x7f09002a;
    public static final int abfl_widget_detectactionresult = 0x7f09002b;
    public static final int abfl_widget_guide = 0x7f09002c;
    public static final int abfl_widget_guide_back_btn = 0x7f09002d;
    public static final int abfl_widget_guide_btn = 0x7f09002e;
    public static final int abfl_widget_guide_copyright = 0x7f09002f;
    public static final int abfl_widget_guide_icon = 0x7f090030;
    public static final int abfl_widget_guide_icon_text = 0x7f090031;
    public static final int abfl_widget_guide_subtext = 0x7f090032;
    public static final int abfl_widget_guide_text = 0x7f090033;
    public static final int abfl_widget_pda_bottom_image = 0x7f090034;
    public static final int abfl_widget_pda_image = 0x7f090035;
    public static final int abfl_widget_pda_top_image = 0x7f090036;
    public static final int abfl_widget_predetectaction = 0x7f090037;
    public static final int abfl_widget_tb_close = 0x7f090038;
    public static final int abfl_widget_tb_close_area = 0x7f090039;
    public static final int abfl_widget_tb_sound_switch = 0x7f09003a;
    public static final int abfl_widget_tb_sound_switch_area = 0x7f09003b;
    public static final int abfl_widget_titlebar = 0x7f09003c;
    public static final int acceptBottomLayout = 0x7f09003d;
    public static final int acceptContactPhoneText = 0x7f09003e;
    public static final int acceptContactText = 0x7f09003f;
    public static final int acceptEtAddress = 0x7f090040;
    public static final int acceptEtContact = 0x7f090041;
    public static final int acceptEtDoctor = 0x7f090042;
    public static final int acceptEtPhone = 0x7f090043;
    public static final int acceptEtRemark = 0x7f090044;
    public static final int acceptExplainEdit = 0x7f090045;
    public static final int acceptExplainLayout = 0x7f090046;
    public static final int acceptLlRemark = 0x7f090048;
    public static final int acceptTipLayout = 0x7f09004b;
    public static final int acceptTipText = 0x7f09004c;
    public static final int acceptTvAddressHint = 0x7f09004d;
    public static final int acceptTvDate = 0x7f09004e;
    public static final int acceptTvDateHint = 0x7f09004f;
    public static final int acceptTvDoctorHint = 0x7f090050;
    public static final int accordion = 0x7f090051;
    public static final int action = 0x7f090052;
    public static final int action_bar = 0x7f090053;
    public static final int action_bar_activity_content = 0x7f090054;
    public static final int action_bar_container = 0x7f090055;
    public static final int action_bar_root = 0x7f090056;
    public static final int action_bar_spinner = 0x7f090057;
    public static final int action_bar_subtitle = 0x7f090058;
    public static final int action_bar_title = 0x7f090059;
    public static final int action_container = 0x7f09005a;
    public static final int action_context_bar = 0x7f09005b;
    public static final int action_divider = 0x7f09005c;
    public static final int action_image = 0x7f09005d;
    public static final int action_menu_divider = 0x7f09005e;
    public static final int action_menu_presenter = 0x7f09005f;
    public static final int action_mode_bar = 0x7f090060;
    public static final int action_mode_bar_stub = 0x7f090061;
    public static final int action_mode_close_button = 0x7f090062;
    public static final int action_text = 0x7f090063;
    public static final int actions = 0x7f090064;
    public static final int activity_chooser_view_content = 0x7f090066;
    public static final int add = 0x7f090067;
    /**
     * Another gap: add is 0x7f090067 and ageTxt is 0x7f090090, so there is no constant between
     * them. Range checks such as "id >= add && id <= ageTxt" say nothing about which of these
     * constants an ID is.
     */
    public static final int ageTxt = 0x7f090090;
    public static final int agreeContainer = 0x7f090091;
    public static final int agreeDateTxt = 0x7f090092;
    public static final int agreeDocTxt = 0x7f090093;
    public static final int agreePhoneTxt = 0x7f090094;
    public static final int alertTitle = 0x7f090095;
    public static final int alipayFlagImage = 0x7f090096;
    public static final int alipayLayout = 0x7f090097;
    public static final int allsize_textview = 0x7f0900a7;
    public static final int always = 0x7f0900a8;
    public static final int appsize_textview = 0x7f0900ac;
    public static final int area = 0x7f0900ad;
    public static final int arrow = 0x7f0900af;
    public static final int async = 0x7f0900ba;
    public static final int authPwdET = 0x7f0900bd;
    public static final int auto = 0x7f0900bf;
    public static final int auto_focus = 0x7f0900c0;
    public static final int backBtn = 0x7f0900c2;
    public static final int backHomeTV = 0x7f0900c3;
    public static final int backIV = 0x7f0900c4;
    public static final int backTV = 0x7f0900c5;
    public static final int badgeContainer = 0x7f0900c7;
    public static final int badgeTV = 0x7f0900c8;
    public static final int baseInfoBottomLayout = 0x7f0900d4;
    public static final int baseInfoNextStepText = 0x7f0900d5;
    public static final int beginning = 0x7f0900d7;
    public static final int big_pic = 0x7f0900d8;
    public static final int bio_framework_container = 0x7f0900d9;
    public static final int blocking = 0x7f0900da;
    public static final int both = 0x7f0900dc;
    public static final int bottom = 0x7f0900dd;
    public static final int bottomLL = 0x7f0900e0;
    public static final int bottomView = 0x7f0900e3;
    public static final int bottom_layout = 0x7f0900e4;
    public static final int bottom_tab_bar = 0x7f0900e5;
    public static final int brlBackground = 0x7f0900e6;
    public static final int browser_fragment_layout = 0x7f0900e7;
    public static final int btnTV = 0x7f0900e8;
    public static final int btn_back = 0x7f0900e9;
    public static final int btn_x = 0x7f0900ea;
    public static final int button = 0x7f0900eb;
    public static final int buttonDefaultNegative = 0x7f0900ec;
    public static final int buttonDefaultNeutral = 0x7f0900ed;
    public static final int buttonDefaultPositive = 0x7f0900ee;
    public static final int buttonPanel = 0x7f0900ef;
    public static final int cancelBtn = 0x7f0900f0;
    /**
     * cancelTV (0x7f0900f4), cancelTv (0x7f0900f6) and cancleTV (0x7f0900fe) are three different
     * IDs. If findViewById is given one the current layout does not declare, it returns null, so
     * pick the one that layout uses.
     */
    public static final int cancelTV = 0x7f0900f4;
    /**
     * cancelTv differs from cancelTV above only in the case of the final letter. The two must not
     * be swapped.
     */
    public static final int cancelTv = 0x7f0900f6;
    public static final int cancel_bg = 0x7f0900f7;
    public static final int cancel_imageview = 0x7f0900f8;
    public static final int cancel_text = 0x7f0900f9;
    /**
     * cancleTV is its own ID and keeps its spelling as it stands. It is distinct from cancelTV and
     * cancelTv.
     */
    public static final int cancleTV = 0x7f0900fe;
    public static final int cancleUpgradeTV = 0x7f0900ff;
    public static final int cancleView = 0x7f090100;
    public static final int card_box = 0x7f090106;
    public static final int card_container = 0x7f090107;
    public static final int center = 0x7f09010a;
    public static final int chatAudioHintText = 0x7f090110;
    public static final int chatAudioImage = 0x7f090111;
    public static final int chatAudioLayout = 0x7f090112;
    public static final int chatAudioOrKeyboardBtn = 0x7f090113;
    public static final int chatAudioTimeText = 0x7f090114;
    public static final int chatDetailFL = 0x7f090118;
    public static final int chatFuctionViewpager = 0x7f09011b;
    public static final int chatFunctionLayout = 0x7f09011c;
    public static final int chatInputEdit = 0x7f09011d;
    public static final int chatInputLayout = 0x7f09011e;
    public static final int chatMoreBtn = 0x7f090120;
    public static final int chatMoreLayout = 0x7f090121;
    public static final int chatParentLL = 0x7f090123;
    public static final int chatPhraseScrollView = 0x7f090124;
    public static final int chatSendBtn = 0x7f090125;
    public static final int chatViewpagerIndicator = 0x7f090128;
    public static final int checkBtnView = 0x7f090129;
    public static final int checkReportContainer = 0x7f090130;
    public static final int checkReportIg = 0x7f090131;
    public static final int checkReportTxt = 0x7f090132;
    public static final int checkView = 0x7f090134;
    public static final int checkbox = 0x7f090136;
    public static final int checkmark = 0x7f090137;
    public static final int choice = 0x7f09013c;
    public static final int chronometer = 0x7f09013d;
    public static final int city = 0x7f09013e;
    public static final int clamp = 0x7f090142;
    public static final int clickRemove = 0x7f090144;
    public static final int closeIvBtn = 0x7f090148;
    public static final int collapseActionView = 0x7f09014b;
    public static final int commit = 0x7f09014d;
    public static final int commonEdit = 0x7f090150;
    public static final int commonEmptyView = 0x7f090151;
    public static final int conditionContainer = 0x7f090153;
    public static final int conditionDescTxt = 0x7f090155;
    public static final int conditionHintTxt = 0x7f090156;
    public static final int conditionTxt = 0x7f090157;
    public static final int consOpinionReportEv = 0x7f09015e;
    public static final int consOpinionReportTV = 0x7f09015f;
    public static final int consOpinionReportTitleTv = 0x7f090160;
    public static final int consTipCloseTV = 0x7f090162;
    public static final int consTipRL = 0x7f090163;
    public static final int consultAllowanceLayout = 0x7f090164;
    public static final int consultAllowanceText = 0x7f090165;
    public static final int consultDetailTV = 0x7f090166;
    public static final int consultDiagnosisTcv = 0x7f090167;
    public static final int consultDocListView = 0x7f090168;
    public static final int consultDocNameText = 0x7f090169;
    public static final int consultHosText = 0x7f09016c;
    public static final int consultOpinionText = 0x7f09016d;
    public static final int consultPatInfoLayout = 0x7f09016e;
    public static final int consultPayStatusLayout = 0x7f09016f;
    public static final int consultReceiptLayout = 0x7f090170;
    public static final int consultSectText = 0x7f090171;
    public static final int consultSectionLayout = 0x7f090172;
    public static final int consultTargetLayout = 0x7f090173;
    public static final int consultTargetText = 0x7f090174;
    public static final int consultTargetView = 0x7f090175;
    public static final int container = 0x7f090177;
    public static final int content = 0x7f090178;
    public static final int contentFourTV = 0x7f090179;
    public static final int contentLL = 0x7f09017b;
    public static final int contentListView = 0x7f09017e;
    public static final int contentListViewFrame = 0x7f09017f;
    public static final int contentOneTV = 0x7f090180;
    public static final int contentPanel = 0x7f090181;
    public static final int contentSL = 0x7f090182;
    public static final int contentScrollView = 0x7f090183;
    public static final int contentTV = 0x7f090184;
    public static final int contentThreeLayout = 0x7f090185;
    public static final int contentThreeTV = 0x7f090186;
    public static final int contentTwoTV = 0x7f090189;
    public static final int contentWebview = 0x7f09018b;
    public static final int content_layout = 0x7f09018c;
    public static final int content_textview = 0x7f09018d;
    public static final int continueToAddText = 0x7f09018e;
    public static final int control = 0x7f09018f;
    public static final int coordinator = 0x7f090191;
    public static final int country_name = 0x7f090193;
    public static final int couponTipsContainer = 0x7f090194;
    public static final int couponTipsTxt = 0x7f090195;
    public static final int criticalLevelLayout = 0x7f090196;
    public static final int criticalLevelRadioGroup = 0x7f090197;
    public static final int criticalLevelView = 0x7f090198;
    public static final int cube_views_load_more_default_footer_progress_bar = 0x7f090199;
    public static final int cube_views_load_more_default_footer_text_view = 0x7f09019a;
    public static final int cubein = 0x7f09019b;
    public static final int cubeout = 0x7f09019c;
    public static final int custom = 0x7f0901a5;
    public static final int customInfoViewTitle = 0x7f0901a6;
    public static final int customPanel = 0x7f0901a7;
    public static final int customViewFrame = 0x7f0901ac;
    public static final int dataMouthTV = 0x7f0901ad;
    public static final int dataYearTV = 0x7f0901ae;
    public static final int dateTV = 0x7f0901af;
    public static final int debugConfigET = 0x7f0901b3;
    public static final int debugConfigTV = 0x7f0901b4;
    public static final int debugConfigsLV = 0x7f0901b5;
    public static final int debugEnvLayout = 0x7f0901b6;
    public static final int debugEtHosId = 0x7f0901b7;
    public static final int debugEtUdbAuthClientId = 0x7f0901c8;
    public static final int debugEtUdbAuthClientSecret = 0x7f0901c9;
    public static final int debugEtUdbAuthRsaPrivate = 0x7f0901ce;
    public static final int debugEtUdbAuthRsaPublic = 0x7f0901cf;
    public static final int debugHosContainer = 0x7f0901d4;
    public static final int debugPreEnvLayout = 0x7f0901d5;
    public static final int debugTbSwitch = 0x7f0901d7;
    public static final int debugTestEnvLayout = 0x7f0901d8;
    public static final int debugTvHosId = 0x7f0901d9;
    public static final int debugTvHosName = 0x7f0901da;
    public static final int debugTvPreEnv = 0x7f0901db;
    public static final int debugTvTestEnv = 0x7f0901dc;
    public static final int debugTvproCode = 0x7f0901dd;
    public static final int debugUdbAuthClientIdTV = 0x7f0901de;
    public static final int debugUdbAuthClientSecretTV = 0x7f0901df;
    public static final int debugUdbAuthRsaPrivateTV = 0x7f0901e0;
    public static final int debugUdbAuthRsaPublicTV = 0x7f0901e1;
    public static final int decode = 0x7f0901e2;
    public static final int decode_failed = 0x7f0901e3;
    public static final int decode_succeeded = 0x7f0901e4;
    public static final int decor_content_parent = 0x7f0901e5;
    public static final int default_activity_button = 0x7f0901e7;
    public static final int deptNameTV = 0x7f0901f0;
    public static final int design_bottom_sheet = 0x7f0901f5;
    public static final int design_menu_item_action_area = 0x7f0901f6;
    public static final int design_menu_item_action_area_stub = 0x7f0901f7;
    public static final int design_menu_item_text = 0x7f0901f8;
    public static final int design_navigation_view = 0x7f0901f9;
    public static final int detailLL = 0x7f0901fa;
    public static final int detailNextStepText = 0x7f0901fb;
    public static final int detailTV = 0x7f0901fc;
    public static final int detile_parent = 0x7f0901fd;
    public static final int diagnosisContainer = 0x7f090203;
    public static final int diagnosisHintText = 0x7f090205;
    public static final int diagnosisHintTxt = 0x7f090206;
    public static final int diagnosisLayout = 0x7f090207;
    public static final int diagnosisTcv = 0x7f09020b;
    public static final int dialogBottomLine = 0x7f090212;
    /**
     * dialogCancel (0x7f090213) and dialog_cancel (0x7f090240) are different IDs. The camelCase
     * and underscore forms are never aliases of each other.
     */
    public static final int dialogCancel = 0x7f090213;
    public static final int dialogCancelText = 0x7f090216;
    public static final int dialogCloseBtn = 0x7f090218;
    public static final int dialogCommonWheel = 0x7f090219;
    public static final int dialogContent = 0x7f09021a;
    public static final int dialogContentTV = 0x7f09021c;
    public static final int dialogDayWheel = 0x7f09021d;
    public static final int dialogDownText = 0x7f09021e;
    public static final int dialogEnterBtn = 0x7f09021f;
    public static final int dialogImage = 0x7f090221;
    public static final int dialogLlContent = 0x7f090222;
    public static final int dialogLv = 0x7f090223;
    public static final int dialogMonthWheel = 0x7f090224;
    public static final int dialogOK = 0x7f090225;
    public static final int dialogOtherText = 0x7f090226;
    public static final int dialogReferralTypeLayout = 0x7f090227;
    public static final int dialogScrollView = 0x7f09022a;
    public static final int dialogSexWheel = 0x7f09022c;
    public static final int dialogSure = 0x7f09022d;
    public static final int dialogText = 0x7f09022e;
    /**
     * dialogTitle (0x7f09022f) and dialog_title (0x7f090248) are distinct, and dialogTitleTV is a
     * third. Match the form used in the layout being inflated.
     */
    public static final int dialogTitle = 0x7f09022f;
    public static final int dialogTitleTV = 0x7f090230;
    public static final int dialogTvCancel = 0x7f090233;
    public static final int dialogTvSure = 0x7f090234;
    public static final int dialogTvTittle = 0x7f090235;
    public static final int dialogUpText = 0x7f090236;
    public static final int dialogWVFour = 0x7f090239;
    public static final int dialogWVOne = 0x7f09023a;
    public static final int dialogWVThree = 0x7f09023b;
    public static final int dialogWVTwo = 0x7f09023c;
    public static final int dialogYearWheel = 0x7f09023d;
    public static final int dialog_button_container = 0x7f09023f;
    public static final int dialog_cancel = 0x7f090240;
    public static final int dialog_cancel_text = 0x7f090241;
    public static final int dialog_msg = 0x7f090242;
    public static final int dialog_msg_2 = 0x7f090243;
    public static final int dialog_msg_icons = 0x7f090244;
    /**
     * dialog_ok (0x7f090245) and dialogOK (0x7f090225) are different IDs, even though the names
     * look alike.
     */
    public static final int dialog_ok = 0x7f090245;
    public static final int dialog_ok_text = 0x7f090246;
    public static final int dialog_split = 0x7f090247;
    public static final int dialog_title = 0x7f090248;
    public static final int dialog_view = 0x7f090249;
    public static final int dim_layout = 0x7f09024a;
    public static final int disableHome = 0x7f09024d;
    public static final int diseaseSelTcv = 0x7f090256;
    public static final int dismiss = 0x7f090258;
    public static final int divideV = 0x7f090259;
    public static final int divideView = 0x7f09025a;
    public static final int divider = 0x7f09025b;
    public static final int docAuthIconText = 0x7f09025e;
    public static final int docDetailBottomLayout = 0x7f090263;
    public static final int docFrameLayout = 0x7f090266;
    public static final int docGooaAtTv = 0x7f090267;
    public static final int docGroupConsultLayout = 0x7f090268;
    public static final int docHosName = 0x7f09026a;
    public static final int docHosTv = 0x7f09026d;
    public static final int docLicenseAgreementCATV = 0x7f090275;
    public static final int docListLv = 0x7f090279;
    public static final int docLlInitiateReferral = 0x7f09027d;
    public static final int docLlIntroductionMore = 0x7f09027e;
    public static final int docLvList = 0x7f090280;
    public static final int docMedlevelText = 0x7f090282;
    /**
     * docNameText, docNameTv and docNameTxt are three distinct IDs (0x7f090288, 0x7f090289 and
     * 0x7f09028a). Each layout uses its own, so code shared across layouts cannot treat them as
     * one.
     */
    public static final int docNameText = 0x7f090288;
    public static final int docNameTv = 0x7f090289;
    public static final int docNameTxt = 0x7f09028a;
    public static final int docPicLl = 0x7f09028e;
    public static final int docRoundImageHead = 0x7f090294;
    public static final int docSectName = 0x7f090297;
    public static final int docTitleTv = 0x7f0902a3;
    public static final int docTvDescription = 0x7f0902a5;
    public static final int docTvHosSect = 0x7f0902a6;
    public static final int docTvIntroduction = 0x7f0902a7;
    public static final int docTvSelNum = 0x7f0902a8;
    public static final int docTvSkill = 0x7f0902a9;
    public static final int doctorCheckBox = 0x7f0902b0;
    public static final int doctorConCountStarText = 0x7f0902b1;
    public static final int doctorConFeeRL = 0x7f0902b2;
    public static final int doctorConFeeText = 0x7f0902b3;
    public static final int doctorConFeeTitleText = 0x7f0902b4;
    public static final int doctorConsultWayText = 0x7f0902b5;
    public static final int doctorDetailGroupView = 0x7f0902b6;
    public static final int doctorGoodAtText = 0x7f0902b7;
    public static final int doctorHeadLayout = 0x7f0902be;
    public static final int doctorHosNameText = 0x7f0902bf;
    public static final int doctorLayout = 0x7f0902c0;
    public static final int doctorMedlevelText = 0x7f0902c1;
    public static final int doctorNameText = 0x7f0902c2;
    public static final int doctorRoundHeadImage = 0x7f0902cc;
    public static final int doctorSectNameText = 0x7f0902cd;
    public static final int doctorSouceTV = 0x7f0902ce;
    public static final int doctorSouceText = 0x7f0902cf;
    public static final int download_info_progress = 0x7f0902d2;
    public static final int dynamicBadgeContainer = 0x7f09030e;
    public static final int dynamicContainer = 0x7f09030f;
    public static final int dynamicLvList = 0x7f090310;
    public static final int dynamicTvContent = 0x7f090311;
    public static final int dynamicTvDate = 0x7f090312;
    public static final int dynamicVLine = 0x7f090313;
    public static final int editView = 0x7f090314;
    public static final int edit_query = 0x7f090315;
    public static final int emptyRL = 0x7f090317;
    public static final int encode_failed = 0x7f09031b;
    public static final int encode_succeeded = 0x7f09031c;
    public static final int end = 0x7f09031d;
    public static final int endMsgTV = 0x7f09031e;
    public static final int endMsgV = 0x7f09031f;
    public static final int expand_activities_button = 0x7f090326;
    public static final int expand_collapse = 0x7f090327;
    public static final int expandable_text = 0x7f090328;
    public static final int expanded_menu = 0x7f090329;
    public static final int expectMustTxt = 0x7f09032a;
    public static final int expectReferenceContainer = 0x7f09032b;
    public static final int expectReferenceHintTxt = 0x7f09032c;
    public static final int expectReferenceTxt = 0x7f09032d;
    public static final int expireTimeTV = 0x7f09032e;
    public static final int expiryDateDesText = 0x7f09032f;
    public static final int expiryDateLayout = 0x7f090330;
    public static final int expiryDateRadioGroup = 0x7f090331;
    public static final int expiryDateView = 0x7f090332;
    public static final int face_circle_algothm_info = 0x7f090333;
    public static final int face_circle_face_distance = 0x7f090334;
    public static final int face_circle_face_gaussian = 0x7f090335;
    public static final int face_circle_face_integrity = 0x7f090336;
    public static final int face_circle_face_left_eye_occlusion = 0x7f090337;
    public static final int face_circle_face_light = 0x7f090338;
    public static final int face_circle_face_live_score = 0x7f090339;
    public static final int face_circle_face_motion = 0x7f09033a;
    public static final int face_circle_face_pitch = 0x7f09033b;
    public static final int face_circle_face_quality = 0x7f09033c;
    public static final int face_circle_face_rectWidth = 0x7f09033d;
    public static final int face_circle_face_right_eye_occlusion = 0x7f09033e;
    public static final int face_circle_face_size = 0x7f09033f;
    public static final int face_circle_face_yaw = 0x7f090340;
    public static final int face_circle_has_face = 0x7f090341;
    public static final int face_circle_nav_webView = 0x7f090342;
    public static final int face_circle_reset = 0x7f090343;
    public static final int face_eye_circle_bottom_container = 0x7f090344;
    public static final int face_eye_circle_bottom_image = 0x7f090345;
    public static final int face_eye_circle_bottom_left = 0x7f090346;
    public static final int face_eye_circle_bottom_left_protocol = 0x7f090347;
    public static final int face_eye_circle_bottom_right = 0x7f090348;
    public static final int face_eye_circle_bottom_tip = 0x7f090349;
    public static final int face_eye_circle_framelayout = 0x7f09034a;
    public static final int face_eye_circle_guassian_background = 0x7f09034b;
    public static final int face_eye_circle_titlebar = 0x7f09034c;
    public static final int face_eye_circle_top_tip = 0x7f09034d;
    public static final int face_eye_circle_wave = 0x7f09034e;
    public static final int face_eye_loading_page = 0x7f09034f;
    public static final int face_eye_top_tip = 0x7f090350;
    public static final int face_eye_upload_info_stub = 0x7f090351;
    public static final int failTxt = 0x7f090352;
    public static final int feeTypeTv = 0x7f09035a;
    public static final int feeTypeTxt = 0x7f09035b;
    public static final int fill = 0x7f09035c;
    public static final int filled = 0x7f09035f;
    public static final int firstDiagnosisHintTv = 0x7f090364;
    public static final int firstDiagnosisLayout = 0x7f090365;
    public static final int fixed = 0x7f09036b;
    public static final int flingRemove = 0x7f09036c;
    public static final int fliphorizontal = 0x7f09036d;
    public static final int flipvertical = 0x7f09036e;
    public static final int floder_name = 0x7f09036f;
    public static final int floder_stub = 0x7f090370;
    public static final int forever = 0x7f090379;
    public static final int forwardFromContainer = 0x7f09037b;
    public static final int forwardFromTV = 0x7f09037c;
    public static final int forwardReferralCDI = 0x7f09037d;
    public static final int forwardToContainer = 0x7f09037e;
    public static final int forwardToDocInfoTxt = 0x7f09037f;
    public static final int forwardToResumeTV = 0x7f090380;
    public static final int forwardToStatusTxt = 0x7f090381;
    public static final int forwardToTimeTxt = 0x7f090382;
    public static final int fromHosContainer = 0x7f09038d;
    public static final int fromHosText = 0x7f09038e;
    public static final int frontTv = 0x7f09038f;
    public static final int functionIcon = 0x7f090391;
    public static final int functionName = 0x7f090392;
    public static final int generalDocTV = 0x7f090394;
    public static final int getReferralDetailText = 0x7f090397;
    public static final int ghost_view = 0x7f090398;
    public static final int goHomeText = 0x7f09039a;
    public static final int gone = 0x7f09039b;
    public static final int groupConsultDoctorListView = 0x7f09039d;
    public static final int groupConsultDoctorSelectText = 0x7f09039e;
    public static final int groupConsultInListView = 0x7f09039f;
    public static final int groupConsultInText = 0x7f0903a0;
    public static final int groupConsultOutButton = 0x7f0903a2;
    public static final int groupConsultOutListView = 0x7f0903a3;
    public static final int group_divider = 0x7f0903ac;
    public static final int header = 0x7f0903b6;
    public static final int headerRIV = 0x7f0903b7;
    public static final int highlight = 0x7f0903b8;
    public static final int hintTxt = 0x7f0903ba;
    public static final int hms_message_text = 0x7f0903c3;
    public static final int hms_progress_bar = 0x7f0903c4;
    public static final int hms_progress_text = 0x7f0903c5;
    public static final int home = 0x7f0903c6;
    public static final int homeAsUp = 0x7f0903c7;
    public static final int hosFrameLayout = 0x7f0903c9;
    public static final int hosGroupNameText = 0x7f0903ca;
    public static final int hosGroupRootView = 0x7f0903cb;
    public static final int hosListBottomLayout = 0x7f0903cc;
    public static final int hosListClearText = 0x7f0903cd;
    public static final int hosListSelectText = 0x7f0903cf;
    public static final int hosListView = 0x7f0903d0;
    public static final int hosLvList = 0x7f0903d1;
    public static final int hosNameTV = 0x7f0903d4;
    public static final int hosSectListView = 0x7f0903d7;
    public static final int wellebexAnimProBar = 0x7f0903dc;
    public static final int wellebexEmptyImage = 0x7f0903dd;
    public static final int wellebexEmptyLayout = 0x7f0903de;
    public static final int wellebexEmptyText = 0x7f0903df;
    public static final int wellebexEmptyView = 0x7f0903e0;
    public static final int wellebexFooterIv = 0x7f0903e1;
    public static final int wellebexFooterPBar = 0x7f0903e2;
    public static final int wellebexFooterTv = 0x7f0903e3;
    public static final int wellebexIvEmpty = 0x7f0903e4;
    public static final int wellebexIvHint = 0x7f0903e5;
    public static final int wellebexLlContainer = 0x7f0903e6;
    public static final int wellebexProBar = 0x7f0903e7;
    public static final int wellebexToolBar = 0x7f0903e8;
    public static final int wellebexTvEmpty = 0x7f0903e9;
    public static final int wellebexTvHint = 0x7f0903ea;
    public static final int wellebexWholeView = 0x7f0903eb;
    public static final int wellebex_socialize_qq = 0x7f0903ec;
    public static final int wellebex_socialize_qqzone = 0x7f0903ed;
    public static final int wellebex_socialize_shareboard_cancel_btn = 0x7f0903ee;
    public static final int wellebex_socialize_shareboard_cancel_container = 0x7f0903ef;
    public static final int wellebex_socialize_shareboard_image = 0x7f0903f0;
    public static final int wellebex_socialize_shareboard_pltform_name = 0x7f0903f1;
    public static final int wellebex_socialize_shareboard_wholeview = 0x7f0903f2;
    public static final int wellebex_socialize_sina = 0x7f0903f3;
    public static final int wellebex_socialize_sms = 0x7f0903f4;
    public static final int wellebex_socialize_tx = 0x7f0903f5;
    public static final int wellebex_socialize_wx = 0x7f0903f6;
    public static final int wellebex_socialize_wxcircle = 0x7f0903f7;
    public static final int icon = 0x7f0903f8;
    public static final int icon_group = 0x7f0903f9;
    public static final int idCardET = 0x7f0903fb;
    public static final int ifRoom = 0x7f0903fe;
    public static final int image = 0x7f090401;
    public static final int imageCountTV = 0x7f090403;
    public static final int imageLayout = 0x7f090408;
    public static final int imageVS = 0x7f090410;
    public static final int imageView = 0x7f090411;
    /**
     * imageView (0x7f090411) and imageView2 (0x7f090412) are separate IDs. The second is not a
     * derived or indexed form of the first.
     */
    public static final int imageView2 = 0x7f090412;
    public static final int imageview_folder_img = 0x7f090414;
    public static final int imageview_folder_select = 0x7f090415;
    public static final int imageview_photo = 0x7f090416;
    public static final int inDetailContainer = 0x7f090419;
    public static final int inDetailSubmitText = 0x7f09041a;
    public static final int inListLv = 0x7f09041b;
    public static final int inOutTV = 0x7f09041c;
    public static final int inSubDetailContainer = 0x7f09041d;
    public static final int info = 0x7f090424;
    public static final int inspectReportContainer = 0x7f090429;
    public static final int inspectReportIg = 0x7f09042a;
    public static final int inspectReportTxt = 0x7f09042b;
    public static final int instructionContainer = 0x7f09042d;
    public static final int instructionHintTxt = 0x7f09042e;
    public static final int instructionRightTxt = 0x7f09042f;
    public static final int instructionTxt = 0x7f090430;
    public static final int interceptEtImage = 0x7f090432;
    public static final int interceptIvImage = 0x7f090433;
    public static final int invateToConsultLL = 0x7f090434;
    public static final int invisible = 0x7f090435;
    public static final int inviteJoinCB = 0x7f090436;
    public static final int inviteReasonET = 0x7f090437;
    public static final int inviteReasonLL = 0x7f090438;
    public static final int inviteReasonTV = 0x7f090439;
    public static final int inviteResonFromRL = 0x7f09043a;
    public static final int italic = 0x7f09043b;
    public static final int itemCheckBox = 0x7f09043c;
    public static final int itemCityLayout = 0x7f09043e;
    public static final int itemCityLine = 0x7f09043f;
    public static final int itemDocCheckImage = 0x7f090445;
    public static final int itemDocDetailText = 0x7f090446;
    public static final int itemDocFeeText = 0x7f090447;
    public static final int itemDocLine = 0x7f090448;
    public static final int itemDocMedLevelText = 0x7f090449;
    public static final int itemDocNameText = 0x7f09044a;
    public static final int itemDocTvMedLevel = 0x7f09044b;
    public static final int itemDocTvName = 0x7f09044c;
    public static final int itemHosLayout = 0x7f090450;
    public static final int itemHosLine = 0x7f090451;
    public static final int itemIvCheck = 0x7f090457;
    public static final int itemLabelTV = 0x7f090458;
    public static final int itemName = 0x7f09045f;
    public static final int itemNameText = 0x7f090460;
    public static final int itemSectLine = 0x7f090461;
    public static final int itemSelIV = 0x7f090462;
    public static final int itemSelLL = 0x7f090464;
    public static final int itemTvCityName = 0x7f09046a;
    public static final int itemTvHosName = 0x7f090472;
    public static final int itemTvSectDocNum = 0x7f090475;
    public static final int itemTvSectName = 0x7f090476;
    public static final int item_touch_helper_previous_elevation = 0x7f09047b;
    public static final int iv_image_item = 0x7f09047c;
    public static final int iv_left = 0x7f09047d;
    public static final int iv_left_parent = 0x7f09047e;
    public static final int iv_right_parent = 0x7f09047f;
    public static final int iv_right_rss = 0x7f090480;
    public static final int iv_right_rss_parent = 0x7f090481;
    public static final int iv_switch_camera = 0x7f090482;
    public static final int label = 0x7f090483;
    public static final int labelOneTV = 0x7f090485;
    public static final int labelThreeTV = 0x7f090487;
    public static final int labelTwoTV = 0x7f090488;
    public static final int labeled = 0x7f090489;
    public static final int lampToggleBtn = 0x7f09048b;
    public static final int largeLabel = 0x7f09048c;
    public static final int launchReferralBtn = 0x7f09048e;
    public static final int launch_product_query = 0x7f09048f;
    public static final int layout_framelayout = 0x7f090490;
    public static final int left = 0x7f090491;
    public static final int leftLineV = 0x7f090493;
    public static final int leftLineView = 0x7f090494;
    public static final int line1 = 0x7f090497;
    public static final int line3 = 0x7f090498;
    public static final int lineIconIM = 0x7f090499;
    public static final int linear_buttons = 0x7f0904a0;
    public static final int linear_icons = 0x7f0904a1;
    public static final int listMode = 0x7f0904a7;
    public static final int listView = 0x7f0904a9;
    public static final int list_item = 0x7f0904aa;
    /**
     * listItemLeftView (0x7f0904a3) and listItemText (0x7f0904a4) are lower than listMode
     * (0x7f0904a7), even though they are declared after it. Declaration order here does not follow
     * value order. No code should assume one ID is larger than another because of where it
     * appears.
     */
    public static final int listItemLeftView = 0x7f0904a3;
    public static final int listItemText = 0x7f0904a4;
    public static final int listview_floder = 0x7f0904ab;
    public static final int logoRTIV = 0x7f0904b2;
    public static final int mask = 0x7f0904c1;
    public static final int masked = 0x7f0904c2;
    public static final int medCardEt = 0x7f0904c3;
    public static final int medCardTv = 0x7f0904c4;
    public static final int medReportContainer = 0x7f0904c7;
    public static final int medReportIg = 0x7f0904c8;
    public static final int medReportTxt = 0x7f0904c9;
    public static final int medicalRecordGridView = 0x7f0904cf;
    public static final int medicalRecordNextStepText = 0x7f0904d1;
    public static final int menuContent = 0x7f0904dc;
    public static final int menuIcon = 0x7f0904df;
    public static final int menuLayout = 0x7f0904e3;
    public static final int menuName = 0x7f0904e6;
    public static final int menuRightArrow = 0x7f0904e9;
    public static final int menuTitle = 0x7f0904ed;
    public static final int message = 0x7f0904fa;
    public static final int messageContainer = 0x7f0904fb;
    public static final int message_textview = 0x7f090506;
    public static final int middle = 0x7f090508;
    public static final int minMax = 0x7f090509;
    public static final int mini = 0x7f09050a;
    public static final int mirror = 0x7f09050c;
    public static final int msgTV = 0x7f09051f;
    public static final int mtrl_child_content_container = 0x7f090520;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090521;
    public static final int multiply = 0x7f090532;
    public static final int my_surfaceView = 0x7f090536;
    public static final int nameET = 0x7f090537;
    public static final int nameRTIV = 0x7f090538;
    public static final int nameTV = 0x7f090539;
    public static final int nameTxt = 0x7f09053a;
    public static final int name_layout = 0x7f09053b;
    public static final int name_textview = 0x7f09053c;
    public static final int navigation_header_container = 0x7f090545;
    public static final int never = 0x7f09054a;
    public static final int nextStepTV = 0x7f09054d;
    public static final int nextTV = 0x7f09054f;
    public static final int next_button = 0x7f090550;
    public static final int none = 0x7f090556;
    public static final int normal = 0x7f090557;
    public static final int noticeContainer = 0x7f09055a;
    public static final int noticeTvContent = 0x7f090561;
    public static final int noticeTvTitle = 0x7f090563;
    public static final int notification_background = 0x7f090564;
    public static final int notification_main_column = 0x7f090565;
    public static final int notification_main_column_container = 0x7f090566;
    public static final int onDown = 0x7f09056e;
    public static final int onLongPress = 0x7f09056f;
    public static final int onMove = 0x7f090570;
    public static final int opinionBottomLayout = 0x7f090581;
    public static final int opinionCheckBox = 0x7f090582;
    public static final int opinionCheckLayout = 0x7f090583;
    public static final int opinionTipLayout = 0x7f090584;
    public static final int opinionTipText = 0x7f090585;
    public static final int orderCreateTimeText = 0x7f090586;
    public static final int orderIdTV = 0x7f09058a;
    public static final int orderIdText = 0x7f09058b;
    public static final int orderInfoLayout = 0x7f09058c;
    public static final int orderStatusText = 0x7f090593;
    public static final int ordereExpireTimeText = 0x7f090595;
    public static final int otherReportContainer = 0x7f090596;
    public static final int otherReportIg = 0x7f090597;
    public static final int otherReportTxt = 0x7f090598;
    public static final int outDetailSubmitText = 0x7f09059c;
    public static final int outHosTxt = 0x7f09059d;
    public static final int outListLv = 0x7f09059e;
    public static final int outline = 0x7f09059f;
    public static final int packed = 0x7f0905a1;
    public static final int parallax = 0x7f0905a2;
    public static final int parent = 0x7f0905a3;
    public static final int parentPanel = 0x7f0905a5;
    public static final int parent_matrix = 0x7f0905a6;
    public static final int patAddressEt = 0x7f0905b0;
    public static final int patAddressTv = 0x7f0905b1;
    /**
     * patAgeTV (0x7f0905b7), patAgeTv (0x7f0905b9) and patAgeTxt (0x7f0905ba) are three separate
     * IDs. Each matches only a view declared with exactly that name.
     */
    public static final int patAgeTV = 0x7f0905b7;
    public static final int patAgeTv = 0x7f0905b9;
    public static final int patAgeTxt = 0x7f0905ba;
    public static final int patIdCardEt = 0x7f0905d0;
    public static final int patIdCardTv = 0x7f0905d1;
    public static final int patInfoContainer = 0x7f0905d2;
    public static final int patInfoText = 0x7f0905d6;
    public static final int patListView = 0x7f0905de;
    public static final int patNameEt = 0x7f0905e4;
    /**
     * patNameTV (0x7f0905e5) and patNameTv (0x7f0905e7) are distinct, and patNameTxt below is a
     * third ID. Looking up the wrong variant in a layout that lacks it returns null.
     */
    public static final int patNameTV = 0x7f0905e5;
    public static final int patNameTv = 0x7f0905e7;
    public static final int patNameTxt = 0x7f0905e8;
    public static final int patPhoneEt = 0x7f0905ed;
    public static final int patPhoneTv = 0x7f0905ee;
    public static final int patRoundImageHead = 0x7f0905f6;
    public static final int patSelectTV = 0x7f0905f9;
    /**
     * patSexTV (0x7f0905fe), patSexTv (0x7f090600) and patSexTxt (0x7f090601) are all different
     * values.
     */
    public static final int patSexTV = 0x7f0905fe;
    public static final int patSexTv = 0x7f090600;
    public static final int patSexTxt = 0x7f090601;
    public static final int payCodeBottomText = 0x7f090615;
    public static final int payCodeImage = 0x7f090616;
    public static final int payCodeLayout = 0x7f090618;
    public static final int payCodeMoneyText = 0x7f090619;
    public static final int payCodeNextStepText = 0x7f09061a;
    public static final int payCodeNoticeText = 0x7f09061b;
    public static final int payCodeResultLayout = 0x7f09061c;
    public static final int payCodeResultText = 0x7f09061d;
    public static final int payCodeStatusText = 0x7f09061e;
    public static final int payStatusRightArrowImage = 0x7f090622;
    public static final int payStatusText = 0x7f090624;
    public static final int percent = 0x7f090625;
    public static final int photoPager = 0x7f09062a;
    public static final int photo_gridview = 0x7f09062c;
    public static final int photo_num = 0x7f09062d;
    public static final int picFL = 0x7f09062f;
    public static final int picFrontLL = 0x7f090630;
    public static final int picIv = 0x7f090634;
    public static final int picTvDesc = 0x7f090638;
    public static final int picView = 0x7f09063a;
    public static final int picture = 0x7f09063d;
    public static final int pin = 0x7f09063f;
    public static final int pointView = 0x7f090640;
    public static final int preIvPic = 0x7f090641;
    public static final int previewSurfaceView = 0x7f090660;
    public static final int previewWebview = 0x7f090661;
    public static final int priceTv = 0x7f090666;
    public static final int progressBar = 0x7f090669;
    public static final int progressLL = 0x7f09066a;
    public static final int progressPB = 0x7f09066b;
    public static final int progress_bar = 0x7f09066c;
    public static final int progress_bar_parent = 0x7f09066d;
    public static final int progress_circular = 0x7f09066e;
    public static final int progress_horizontal = 0x7f09066f;
    public static final int protocol = 0x7f090670;
    public static final int provice = 0x7f090671;
    public static final int push_big_bigtext_defaultView = 0x7f09068b;
    public static final int push_big_bigview_defaultView = 0x7f09068c;
    public static final int push_big_defaultView = 0x7f09068d;
    public static final int push_big_notification = 0x7f09068e;
    public static final int push_big_notification_content = 0x7f09068f;
    public static final int push_big_notification_date = 0x7f090690;
    public static final int push_big_notification_icon = 0x7f090691;
    public static final int push_big_notification_icon2 = 0x7f090692;
    public static final int push_big_notification_title = 0x7f090693;
    public static final int push_big_pic_default_Content = 0x7f090694;
    public static final int push_big_text_notification_area = 0x7f090695;
    public static final int push_pure_bigview_banner = 0x7f090696;
    public static final int push_pure_bigview_expanded = 0x7f090697;
    public static final int pwdErroTV = 0x7f090698;
    public static final int qrCodeLayout = 0x7f090699;
    public static final int qrCodeLogo = 0x7f09069a;
    public static final int qrCodeName = 0x7f09069b;
    public static final int quit = 0x7f09069e;
    public static final int radio = 0x7f09069f;
    public static final int readImageBtn = 0x7f0906a0;
    public static final int reasonContentTxt = 0x7f0906a8;
    public static final int reasonLayout = 0x7f0906ab;
    public static final int reasonTxt = 0x7f0906ac;
    public static final int reasonViewStreet = 0x7f0906ad;
    public static final int recyclerView = 0x7f0906b6;
    public static final int redPointFL = 0x7f0906b7;
    public static final int referralAllowanceLayout = 0x7f0906b9;
    public static final int referralAllowanceText = 0x7f0906ba;
    public static final int referralAndConsultLayout = 0x7f0906bb;
    public static final int referralBaseInfoIcon = 0x7f0906bc;
    public static final int referralDocHint = 0x7f0906bd;
    public static final int referralDocLayout = 0x7f0906be;
    public static final int referralDocText = 0x7f0906bf;
    public static final int referralDownText = 0x7f0906c0;
    public static final int referralHosHint = 0x7f0906c1;
    public static final int referralHosLayout = 0x7f0906c2;
    public static final int referralHosText = 0x7f0906c3;
    public static final int referralIdTxt = 0x7f0906c4;
    public static final int referralIllnessIcon = 0x7f0906c5;
    public static final int referralInText = 0x7f0906c6;
    public static final int referralMiddleText = 0x7f0906c8;
    public static final int referralOpinionPriceLayout = 0x7f0906cb;
    public static final int referralOpinionPriceText = 0x7f0906cc;
    public static final int referralPayStatusLayout = 0x7f0906ce;
    public static final int referralReasonIcon = 0x7f0906cf;
    public static final int referralRecordLV = 0x7f0906d0;
    public static final int referralSecHint = 0x7f0906d1;
    public static final int referralSecLayout = 0x7f0906d2;
    public static final int referralSecText = 0x7f0906d3;
    public static final int referralSelectHosText = 0x7f0906d4;
    public static final int referralSelectIcon = 0x7f0906d5;
    public static final int referralSelectListView = 0x7f0906d6;
    public static final int referralSelectTitleText = 0x7f0906d7;
    public static final int referralStatusTV = 0x7f0906d8;
    public static final int referralStepFourImage = 0x7f0906d9;
    public static final int referralStepFourText = 0x7f0906da;
    public static final int referralStepLayout = 0x7f0906db;
    public static final int referralStepOneImage = 0x7f0906dc;
    public static final int referralStepOneText = 0x7f0906dd;
    public static final int referralStepThreeImage = 0x7f0906de;
    public static final int referralStepThreeText = 0x7f0906df;
    public static final int referralStepTwoImage = 0x7f0906e0;
    public static final int referralStepTwoText = 0x7f0906e1;
    public static final int referralSubmitOverIcon = 0x7f0906e2;
    public static final int referralTypeLayout = 0x7f0906e4;
    public static final int referralUpText = 0x7f0906e5;
    /**
     * The field names here must equal the android:id names in the layouts, including spelling.
     * refferalDocArrow, refferalHosArrow and refferalSecArrow share one prefix, while the
     * neighbouring referral... IDs use another. Renaming either side alone breaks the lookup.
     */
    public static final int refferalDocArrow = 0x7f0906e6;
    public static final int refferalHosArrow = 0x7f0906e7;
    public static final int refferalSecArrow = 0x7f0906e8;
    public static final int refreshLoadViewItemTag = 0x7f0906ea;
    public static final int refuseContainer = 0x7f0906ec;
    public static final int refuseEtReason = 0x7f0906ed;
    public static final int refuseLlReason = 0x7f0906f0;
    public static final int refuseReasonDetailTxt = 0x7f0906f1;
    public static final int refuseReasonEdit = 0x7f0906f2;
    public static final int refuseReasonHintTxt = 0x7f0906f3;
    public static final int refuseTvReason = 0x7f0906f5;
    public static final int reg_req_code_gif_view = 0x7f0906f7;
    public static final int reget_button = 0x7f0906f8;
    public static final int remarksLayout = 0x7f0906fb;
    public static final int remarksText = 0x7f0906fc;
    public static final int remarksView = 0x7f0906fd;
    public static final int repeat = 0x7f0906ff;
    public static final int restart_preview = 0x7f090708;
    public static final int resultDiangoseTV = 0x7f090709;
    public static final int return_scan_result = 0x7f090710;
    public static final int reveal = 0x7f090711;
    public static final int right = 0x7f090728;
    public static final int right_btn = 0x7f09072a;
    public static final int right_icon = 0x7f09072b;
    public static final int right_side = 0x7f09072c;
    public static final int rl_dialog_content = 0x7f09072d;
    public static final int rl_switch_camera_layout = 0x7f09072e;
    public static final int root = 0x7f09072f;
    public static final int root_layout = 0x7f090731;
    public static final int rotatedown = 0x7f090732;
    public static final int rotateup = 0x7f090733;
    public static final int rp_preview_layout = 0x7f090734;
    public static final int rp_take_photo_layout = 0x7f090735;
    public static final int ruleTwoCheckBox = 0x7f090738;
    public static final int ruleTwoText = 0x7f090739;
    public static final int save_image_matrix = 0x7f09073b;
    public static final int save_non_transition_alpha = 0x7f09073c;
    public static final int save_scale_type = 0x7f09073d;
    public static final int screen = 0x7f09073e;
    public static final int scrollIndicatorDown = 0x7f090740;
    public static final int scrollIndicatorUp = 0x7f090741;
    public static final int scrollView = 0x7f090742;
    public static final int scroll_layout = 0x7f090743;
    public static final int scrollable = 0x7f090744;
    public static final int searchEmptyLL = 0x7f09074a;
    public static final int search_badge = 0x7f090750;
    public static final int search_bar = 0x7f090751;
    public static final int search_book_contents_failed = 0x7f090752;
    public static final int search_book_contents_succeeded = 0x7f090753;
    public static final int search_button = 0x7f090754;
    public static final int search_close_btn = 0x7f090755;
    public static final int search_edit_frame = 0x7f090756;
    public static final int search_go_btn = 0x7f090757;
    public static final int search_mag_icon = 0x7f090758;
    public static final int search_plate = 0x7f090759;
    public static final int search_src_text = 0x7f09075a;
    public static final int search_text = 0x7f09075b;
    public static final int search_voice_btn = 0x7f09075c;
    public static final int secTvhosName = 0x7f090760;
    public static final int sectListBottomLayout = 0x7f090764;
    public static final int sectListClearText = 0x7f090765;
    public static final int sectListSelectText = 0x7f090768;
    public static final int section = 0x7f09076b;
    public static final int sectionChildCheckBox = 0x7f09076c;
    public static final int sectionChildListView = 0x7f09076d;
    public static final int sectionChildNameText = 0x7f09076e;
    public static final int sectionChildSummaryText = 0x7f09076f;
    public static final int sectionParentListView = 0x7f090770;
    public static final int selNumTV = 0x7f090771;
    public static final int selectIV = 0x7f090774;
    public static final int select_dialog_listview = 0x7f090778;
    public static final int selected = 0x7f090779;
    public static final int sendPb = 0x7f09077f;
    public static final int sexTxt = 0x7f09079b;
    public static final int shortcut = 0x7f09079c;
    public static final int showCustom = 0x7f09079d;
    public static final int showHome = 0x7f09079e;
    public static final int showTitle = 0x7f0907a0;
    public static final int simple_action_nav_title = 0x7f0907a7;
    public static final int simple_action_nav_webView = 0x7f0907a8;
    public static final int simple_face_preview = 0x7f0907a9;
    public static final int simple_process_text = 0x7f0907aa;
    public static final int size_layout = 0x7f0907ab;
    public static final int slideBar = 0x7f0907ac;
    public static final int sliderWV = 0x7f0907ad;
    public static final int smallLabel = 0x7f0907ae;
    public static final int small_btn = 0x7f0907b3;
    public static final int smallicon = 0x7f0907b4;
    public static final int smile_machine_code = 0x7f0907b5;
    public static final int smile_version_name = 0x7f0907b6;
    public static final int snackbar_action = 0x7f0907b7;
    public static final int snackbar_text = 0x7f0907b8;
    public static final int spacer = 0x7f0907bc;
    public static final int split_action_bar = 0x7f0907c3;
    public static final int spread = 0x7f0907c5;
    public static final int spread_inside = 0x7f0907c6;
    public static final int src_atop = 0x7f0907c7;
    public static final int src_in = 0x7f0907c8;
    public static final int src_over = 0x7f0907c9;
    public static final int stack = 0x7f0907ca;
    public static final int standard = 0x7f0907cb;
    public static final int start = 0x7f0907cc;
    public static final int statusTV = 0x7f0907d2;
    public static final int statusTxt = 0x7f0907d4;
    public static final int status_bar = 0x7f0907d5;
    public static final int status_bar_latest_event_content = 0x7f0907d6;
    public static final int stretch = 0x7f0907d7;
    public static final int subBtn = 0x7f0907d9;
    public static final int subjectTV = 0x7f0907dd;
    public static final int submenuarrow = 0x7f0907de;
    public static final int submitSettingTV = 0x7f0907e3;
    public static final int submitTV = 0x7f0907e5;
    public static final int submitTimeTV = 0x7f0907e6;
    public static final int submit_area = 0x7f0907e7;
    public static final int suggestMedicalLayout = 0x7f0907e9;
    public static final int suggestMedicalText = 0x7f0907ea;
    public static final int suggestMedicalView = 0x7f0907eb;
    public static final int summaryTV = 0x7f0907f1;
    public static final int sureOneBtn = 0x7f0907f2;
    /**
     * sureTV (0x7f0907f3) and sureTv (0x7f0907f5) are distinct IDs whose names differ only in
     * case.
     */
    public static final int sureTV = 0x7f0907f3;
    public static final int sureTv = 0x7f0907f5;
    public static final int sureTwoBtn = 0x7f0907f6;
    public static final int sureUpGradeTV = 0x7f0907f7;
    public static final int surfaceView = 0x7f0907f8;
    public static final int switchButton = 0x7f0907f9;
    public static final int switchCameraIvBtn = 0x7f0907fb;
    public static final int switchToggle = 0x7f0907fd;
    public static final int tabIndicator = 0x7f090802;
    public static final int tabMode = 0x7f090804;
    public static final int tablet = 0x7f09080f;
    public static final int tag_transition_group = 0x7f090813;
    public static final int tag_unhandled_key_event_manager = 0x7f090814;
    public static final int tag_unhandled_key_listeners = 0x7f090815;
    public static final int takePicAgainTvBtn = 0x7f090816;
    public static final int takePicIvBg = 0x7f090817;
    public static final int takePicIvBtn = 0x7f090818;
    public static final int take_modle_parent = 0x7f090819;
    public static final int take_photo = 0x7f09081a;
    public static final int take_photo_background_img = 0x7f09081b;
    public static final int telContainer = 0x7f09081d;
    public static final int text = 0x7f090820;
    /**
     * text (0x7f090820) and text2 (0x7f090821) are distinct. Their values being adjacent is a
     * result of name ordering, not a relation code can rely on.
     */
    public static final int text2 = 0x7f090821;
    public static final int textSpacerNoButtons = 0x7f090822;
    public static final int textSpacerNoTitle = 0x7f090823;
    public static final int text_input_password_toggle = 0x7f090825;
    public static final int textinput_counter = 0x7f090826;
    public static final int textinput_error = 0x7f090827;
    public static final int textinput_helper_text = 0x7f090828;
    public static final int textview_folder_name = 0x7f090829;
    public static final int textview_photo_num = 0x7f09082a;
    public static final int third_app_dl_progress_text = 0x7f09082b;
    public static final int third_app_dl_progressbar = 0x7f09082c;
    public static final int third_app_warn_text = 0x7f09082d;
    public static final int time = 0x7f09082e;
    public static final int timeTxt = 0x7f09082f;
    public static final int timesTV = 0x7f090831;
    public static final int title = 0x7f090835;
    public static final int titleDividerNoCustom = 0x7f090836;
    public static final int titleFrame = 0x7f090837;
    public static final int titleLL = 0x7f090838;
    public static final int titleRL = 0x7f090839;
    public static final int titleTV = 0x7f09083d;
    public static final int titleTxt = 0x7f09083e;
    public static final int titleView = 0x7f09083f;
    public static final int title_bar_back_button = 0x7f090840;
    public static final int title_bar_sound_button = 0x7f090841;
    public static final int title_bar_title = 0x7f090842;
    public static final int title_bar_title_second = 0x7f090843;
    public static final int title_bar_top_ll = 0x7f090844;
    public static final int title_template = 0x7f090845;
    public static final int toHosContainer = 0x7f090847;
    public static final int toHosTxt = 0x7f090848;
    public static final int toSummaryTxt = 0x7f090849;
    public static final int toolBarMRIgnore = 0x7f09084c;
    public static final int toolBarSetTemplateBtn = 0x7f09084d;
    public static final int toolbarAcceptBtn = 0x7f09084e;
    public static final int toolbarAddBtn = 0x7f09084f;
    public static final int toolbarCancelBtn = 0x7f090851;
    public static final int toolbarCompleteBtn = 0x7f090852;
    public static final int toolbarConsultLaunchBtn = 0x7f090854;
    public static final int toolbarContactBtn = 0x7f090855;
    public static final int toolbarDeleteBtn = 0x7f090856;
    public static final int toolbarDoNowBtn = 0x7f090857;
    public static final int toolbarExtraBtn = 0x7f090859;
    public static final int toolbarHistoryBtn = 0x7f09085c;
    public static final int toolbarHomeBtn = 0x7f09085d;
    public static final int toolbarLaunchBtn = 0x7f09085e;
    public static final int toolbarMREditBtn = 0x7f09085f;
    public static final int toolbarModifyMenu = 0x7f090862;
    public static final int toolbarMoreBtn = 0x7f090863;
    public static final int toolbarNextBtn = 0x7f090864;
    public static final int toolbarPreviewBtn = 0x7f090866;
    public static final int toolbarPrpTemplateBtn = 0x7f090867;
    public static final int toolbarRecordBtn = 0x7f090868;
    public static final int toolbarRefuseBtn = 0x7f090869;
    public static final int toolbarRegisterDrug = 0x7f09086a;
    public static final int toolbarReplyBtn = 0x7f09086b;
    public static final int toolbarSaveBtn = 0x7f09086d;
    public static final int toolbarSearchBtn = 0x7f09086e;
    public static final int toolbarSendBtn = 0x7f09086f;
    public static final int toolbarSettingBtn = 0x7f090870;
    public static final int toolbarShareBtn = 0x7f090871;
    public static final int toolbarSubmitBtn = 0x7f090872;
    public static final int toolbarSureBtn = 0x7f090873;
    public static final int toolbarTV = 0x7f090874;
    public static final int top = 0x7f090875;
    public static final int topBar = 0x7f090876;
    public static final int topPanel = 0x7f090879;
    public static final int topbar_line = 0x7f09087d;
    public static final int touch_auto_view = 0x7f090880;
    public static final int touch_outside = 0x7f090881;
    public static final int toyger_circle_detecting_page = 0x7f090882;
    public static final int toyger_circle_pattern_component = 0x7f090883;
    public static final int toyger_circle_pattern_upload_info = 0x7f090884;
    public static final int toyger_circle_round_inner = 0x7f090885;
    public static final int toyger_circle_round_outer_bak = 0x7f090886;
    public static final int toyger_circle_round_processbar = 0x7f090887;
    public static final int toyger_circle_surfaceview = 0x7f090888;
    public static final int toyger_general_dialog_btn_cancel = 0x7f090889;
    public static final int toyger_general_dialog_btn_cancel_center = 0x7f09088a;
    public static final int toyger_general_dialog_btn_confirm = 0x7f09088b;
    public static final int toyger_general_dialog_buttons = 0x7f09088c;
    public static final int toyger_general_dialog_content = 0x7f09088d;
    public static final int toyger_general_dialog_content_sub_title = 0x7f09088e;
    public static final int toyger_general_dialog_content_title = 0x7f09088f;
    public static final int toyger_general_dialog_protocol = 0x7f090890;
    /**
     * tranferReferralReasonLL, tranferReferralReasonTV and tranferSectionSelectHintLL keep their
     * names as they stand. Views declared with these exact names are found only through these
     * fields.
     */
    public static final int tranferReferralReasonLL = 0x7f090891;
    public static final int tranferReferralReasonTV = 0x7f090892;
    public static final int tranferSectionSelectHintLL = 0x7f090893;
    public static final int transition_current_scene = 0x7f090894;
    public static final int transition_layout_save = 0x7f090895;
    public static final int transition_position = 0x7f090896;
    public static final int transition_scene_layoutid_cache = 0x7f090897;
    public static final int transition_transform = 0x7f090898;
    public static final int tv_brand = 0x7f09089d;
    public static final int tv_card_tips = 0x7f09089e;
    public static final int tv_close_examples = 0x7f09089f;
    public static final int tv_left_back = 0x7f0908a0;
    public static final int tv_right = 0x7f0908a1;
    public static final int tv_right_parent = 0x7f0908a2;
    public static final int tv_right_search_parent = 0x7f0908a3;
    public static final int tv_switch_gesture = 0x7f0908a4;
    public static final int tv_take_photo_hint = 0x7f0908a5;
    public static final int tv_title = 0x7f0908a6;
    public static final int typeTxt = 0x7f0908aa;
    public static final int umeng_socialize_alert_body = 0x7f0908ab;
    public static final int umeng_socialize_alert_button = 0x7f0908ac;
    public static final int umeng_socialize_alert_footer = 0x7f0908ad;
    public static final int umeng_socialize_avatar_imv = 0x7f0908ae;
    public static final int umeng_socialize_bind_cancel = 0x7f0908af;
    public static final int umeng_socialize_bind_douban = 0x7f0908b0;
    public static final int umeng_socialize_bind_no_tip = 0x7f0908b1;
    public static final int umeng_socialize_bind_qzone = 0x7f0908b2;
    public static final int umeng_socialize_bind_renren = 0x7f0908b3;
    public static final int umeng_socialize_bind_sina = 0x7f0908b4;
    public static final int umeng_socialize_bind_tel = 0x7f0908b5;
    public static final int umeng_socialize_first_area = 0x7f0908b6;
    public static final int umeng_socialize_first_area_title = 0x7f0908b7;
    public static final int umeng_socialize_follow = 0x7f0908b8;
    public static final int umeng_socialize_follow_check = 0x7f0908b9;
    public static final int umeng_socialize_follow_layout = 0x7f0908ba;
    public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0908bb;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0908bc;
    public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0908bd;
    public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0908be;
    public static final int umeng_socialize_line_serach = 0x7f0908bf;
    public static final int umeng_socialize_list_fds = 0x7f0908c0;
    public static final int umeng_socialize_list_fds_root = 0x7f0908c1;
    public static final int umeng_socialize_list_progress = 0x7f0908c2;
    public static final int umeng_socialize_list_recently_fds_root = 0x7f0908c3;
    public static final int umeng_socialize_location_ic = 0x7f0908c4;
    public static final int umeng_socialize_location_progressbar = 0x7f0908c5;
    public static final int umeng_socialize_platforms_lv = 0x7f0908c6;
    public static final int umeng_socialize_platforms_lv_second = 0x7f0908c7;
    public static final int umeng_socialize_post_fetch_image = 0x7f0908c8;
    public static final int umeng_socialize_progress = 0x7f0908c9;
    public static final int umeng_socialize_second_area = 0x7f0908ca;
    public static final int umeng_socialize_second_area_title = 0x7f0908cb;
    public static final int umeng_socialize_share_at = 0x7f0908cc;
    public static final int umeng_socialize_share_bottom_area = 0x7f0908cd;
    public static final int umeng_socialize_share_edittext = 0x7f0908ce;
    public static final int umeng_socialize_share_info = 0x7f0908cf;
    public static final int umeng_socialize_share_location = 0x7f0908d0;
    public static final int umeng_socialize_share_previewImg = 0x7f0908d1;
    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0908d2;
    public static final int umeng_socialize_share_previewImg_remove = 0x7f0908d3;
    public static final int umeng_socialize_share_root = 0x7f0908d4;
    public static final int umeng_socialize_share_titlebar = 0x7f0908d5;
    public static final int umeng_socialize_share_word_num = 0x7f0908d6;
    public static final int umeng_socialize_shareboard_image = 0x7f0908d7;
    public static final int umeng_socialize_shareboard_pltform_name = 0x7f0908d8;
    public static final int umeng_socialize_spinner_img = 0x7f0908d9;
    public static final int umeng_socialize_spinner_txt = 0x7f0908da;
    public static final int umeng_socialize_switcher = 0x7f0908db;
    public static final int umeng_socialize_text_view = 0x7f0908dc;
    public static final int umeng_socialize_tipinfo = 0x7f0908dd;
    public static final int umeng_socialize_title = 0x7f0908de;
    public static final int umeng_socialize_title_bar_leftBt = 0x7f0908df;
    public static final int umeng_socialize_title_bar_middleTv = 0x7f0908e0;
    public static final int umeng_socialize_title_bar_middle_tab = 0x7f0908e1;
    public static final int umeng_socialize_title_bar_rightBt = 0x7f0908e2;
    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0908e3;
    public static final int umeng_socialize_title_middle_left = 0x7f0908e4;
    public static final int umeng_socialize_title_middle_right = 0x7f0908e5;
    public static final int umeng_socialize_titlebar = 0x7f0908e6;
    public static final int umeng_xp_ScrollView = 0x7f0908e7;
    public static final int uniform = 0x7f0908eb;
    public static final int unlabeled = 0x7f0908ec;
    public static final int up = 0x7f0908ed;
    public static final int uploadPb = 0x7f0908ef;
    public static final int useLogo = 0x7f0908fe;
    public static final int usePicTvBtn = 0x7f0908ff;
    public static final int userAdressLayout = 0x7f090903;
    public static final int userAgeLayout = 0x7f090904;
    public static final int userAgeText = 0x7f090905;
    public static final int userIdEditLayout = 0x7f09092a;
    public static final int userIdEditText = 0x7f09092b;
    public static final int userMedCardLayout = 0x7f09093b;
    public static final int userNameEditLayout = 0x7f090943;
    public static final int userNameEditText = 0x7f090944;
    public static final int userOptionalLayout = 0x7f09094c;
    public static final int userOtherLayout = 0x7f09094d;
    public static final int userPayTypeLayout = 0x7f090952;
    public static final int userPayTypeText = 0x7f090953;
    public static final int userPhoneEditText = 0x7f090954;
    public static final int userPhoneLayout = 0x7f090955;
    public static final int userSexLayout = 0x7f090965;
    public static final int userSexText = 0x7f090966;
    public static final int validTxt = 0x7f09097d;
    public static final int version_layout = 0x7f090980;
    public static final int version_textview = 0x7f090981;
    public static final int viewContainner = 0x7f090986;
    public static final int viewPager = 0x7f090987;
    public static final int view_offset_helper = 0x7f090988;
    public static final int viewfinderView = 0x7f090989;
    public static final int visible = 0x7f09098a;
    public static final int wayTxt = 0x7f090998;
    public static final int webView = 0x7f090999;
    public static final int wechatFlagImage = 0x7f09099a;
    public static final int wechatLayout = 0x7f09099b;
    public static final int whiteLine = 0x7f0909aa;
    public static final int widget_abfl_detectaction = 0x7f0909ab;
    public static final int widget_abfl_detectactionresult = 0x7f0909ac;
    public static final int widget_abfl_guide = 0x7f0909ad;
    public static final int widget_pre_detect_action = 0x7f0909ae;
    public static final int widget_title_bar = 0x7f0909af;
    public static final int withText = 0x7f0909b0;
    public static final int wrap = 0x7f0909b8;
    public static final int wrap_content = 0x7f0909b9;
    public static final int wrap_layout = 0x7f0909ba;
    public static final int zoloz_back_progress = 0x7f0909bf;
    public static final int zoloz_container = 0x7f0909c0;
    public static final int zoomin = 0x7f0909c1;
    public static final int zoomout = 0x7f0909c2;
    public static final int zxingFooterTip = 0x7f0909c3;
    public static final int zxingHeaderBtnLayout = 0x7f0909c4;
    public static final int zxingHeaderLayout = 0x7f0909c5;
    /**
     * This is the highest value in the class: 0x7f0909c6, or 2131298758 in decimal. The lowest,
     * BOLD, is 2131296257 in decimal. Decimal values like these are what a logged View.getId()
     * shows. All values are positive, because the high byte 0x7f is below 0x80, so none can equal
     * View.NO_ID (-1).
     */
    public static final int zxingHeaderTip = 0x7f0909c6;
    }

    public static final class array {
        public static final int hs_referral_record_tab_titles = 0x7f02001a;
        public static final int wellebex_get_photo_methods = 0x7f020004;
    }

    public static final class color {
        public static final int hs_doctor_online_type_text_color = 0x7f060200;
        public static final int wellebex_app_color_20_black = 0x7f0601f1;
        public static final int wellebex_app_color_26_black = 0x7f060204;
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_app_color_87_black = 0x7f0601f3;
        public static final int wellebex_app_color_dialog_negative = 0x7f0601f4;
        public static final int wellebex_app_color_dialog_positive = 0x7f0601f5;
        public static final int wellebex_app_color_divide = 0x7f0601f6;
        public static final int wellebex_app_color_emphasis = 0x7f06020e;
        public static final int wellebex_app_color_primary = 0x7f0601f7;
        public static final int wellebex_app_color_text = 0x7f0601f8;
        public static final int wellebex_app_color_title_primary = 0x7f0601fa;
    }

    public static final class dimen {
        public static final int wellebex_dimen_big_spacing = 0x7f07034e;
        public static final int wellebex_dimen_small_text = 0x7f070345;
        public static final int wellebex_dimen_wee_text = 0x7f07033f;
        public static final int wellebex_referral_pay_code_size = 0x7f07034f;
        public static final int wellebex_referral_point_padding = 0x7f070350;
        public static final int wellebex_referral_point_size = 0x7f070351;
    }

    public static final class integer {
        public static final int wellebex_app_list_page_size = 0x7f0a002a;
        public static final int wellebex_referral_list_page_size = 0x7f0a003d;
    }

    public static final class layout {
        public static final int hs_referral_activity_record_list = 0x7f0c051d;
        public static final int hs_referral_activity_select_patient_list = 0x7f0c051e;
        public static final int hs_referral_fragment_record_list = 0x7f0c051f;
        public static final int hs_referral_item_record = 0x7f0c0520;
        public static final int hs_referral_item_select_patient_list = 0x7f0c0521;
        public static final int threelink_picker_data_layout = 0x7f0c0376;
        public static final int wellebex_activity_consult_opinion_report_a1 = 0x7f0c0522;
        public static final int wellebex_activity_consult_section_list = 0x7f0c0523;
        public static final int wellebex_activity_consultation_doc_list = 0x7f0c0524;
        public static final int wellebex_activity_group_consult_doc_list = 0x7f0c0525;
        public static final int wellebex_activity_group_consult_in_detail = 0x7f0c0526;
        public static final int wellebex_activity_group_consult_in_list = 0x7f0c0527;
        public static final int wellebex_activity_group_consult_invite_reason = 0x7f0c0528;
        public static final int wellebex_activity_group_consult_invite_success = 0x7f0c0529;
        public static final int wellebex_activity_group_consult_medical_record = 0x7f0c052a;
        public static final int wellebex_activity_group_consult_out_detail = 0x7f0c052b;
        public static final int wellebex_activity_group_consult_out_list = 0x7f0c052c;
        public static final int wellebex_activity_group_consultl_refuse = 0x7f0c052d;
        public static final int wellebex_activity_referral_accept_a1 = 0x7f0c052e;
        public static final int wellebex_activity_referral_base_info = 0x7f0c052f;
        public static final int wellebex_activity_referral_common_edit = 0x7f0c0530;
        public static final int wellebex_activity_referral_doc_description_a1 = 0x7f0c0531;
        public static final int wellebex_activity_referral_doc_detail_a1 = 0x7f0c0532;
        public static final int wellebex_activity_referral_doc_list_a1 = 0x7f0c0533;
        public static final int wellebex_activity_referral_dynamic_list_a1 = 0x7f0c0534;
        public static final int wellebex_activity_referral_forward_reasion = 0x7f0c0535;
        public static final int wellebex_activity_referral_illness = 0x7f0c0536;
        public static final int wellebex_activity_referral_in_detail_a1 = 0x7f0c0537;
        public static final int wellebex_activity_referral_medical_record = 0x7f0c0538;
        public static final int wellebex_activity_referral_out_detail_a1 = 0x7f0c0539;
        public static final int wellebex_activity_referral_out_list_a1 = 0x7f0c053a;
        public static final int wellebex_activity_referral_pat_info_a1 = 0x7f0c053b;
        public static final int wellebex_activity_referral_pay_code = 0x7f0c053c;
        public static final int wellebex_activity_referral_reason = 0x7f0c053d;
        public static final int wellebex_activity_referral_refuse_a1 = 0x7f0c053e;
        public static final int wellebex_activity_referral_section_list_a1 = 0x7f0c053f;
        public static final int wellebex_activity_referral_select = 0x7f0c0540;
        public static final int wellebex_activity_referral_submit_over = 0x7f0c0541;
        public static final int wellebex_activity_start_group_consult = 0x7f0c0542;
        public static final int wellebex_dialog_referral_contact_a1 = 0x7f0c0543;
        public static final int wellebex_dialog_referral_date_wheel_a1 = 0x7f0c0544;
        public static final int wellebex_dialog_referral_reason_wheel = 0x7f0c0545;
        public static final int wellebex_dialog_referral_refuse_reason_a1 = 0x7f0c0546;
        public static final int wellebex_fragment_emptyview = 0x7f0c040c;
        public static final int wellebex_fragment_referral_consult_section_list = 0x7f0c0547;
        public static final int wellebex_fragment_referral_consult_section_select_list = 0x7f0c0548;
        public static final int wellebex_fragment_referral_detail_dynamic_list_a1 = 0x7f0c0549;
        public static final int wellebex_fragment_referral_doc_list_a1 = 0x7f0c054a;
        public static final int wellebex_fragment_referral_hos_group_list = 0x7f0c054b;
        public static final int wellebex_fragment_referral_hos_list_a1 = 0x7f0c054c;
        public static final int wellebex_fragment_referral_hos_section_list = 0x7f0c054d;
        public static final int wellebex_include_group_consult_in_empty = 0x7f0c054e;
        public static final int wellebex_include_group_consult_out_empty = 0x7f0c054f;
        public static final int wellebex_include_referral_continue_to_add = 0x7f0c0550;
        public static final int wellebex_include_referral_hos_bg = 0x7f0c0551;
        public static final int wellebex_include_referral_out_empty_a1 = 0x7f0c0552;
        public static final int wellebex_include_referral_popmenu_bg = 0x7f0c0553;
        public static final int wellebex_item_consultation_view_holder = 0x7f0c0554;
        public static final int wellebex_item_group_consult_doc_view_holder = 0x7f0c0555;
        public static final int wellebex_item_group_consult_in = 0x7f0c0556;
        public static final int wellebex_item_group_consult_out = 0x7f0c0557;
        public static final int wellebex_item_group_consult_start_doc_view_holder = 0x7f0c0558;
        public static final int wellebex_item_referral_adbooks_doc_list_a1 = 0x7f0c0559;
        public static final int wellebex_item_referral_adbooks_hos_list_a1 = 0x7f0c055a;
        public static final int wellebex_item_referral_dialog_contact_a1 = 0x7f0c055b;
        public static final int wellebex_item_referral_doc_list_a1 = 0x7f0c055c;
        public static final int wellebex_item_referral_dynamic_a1 = 0x7f0c055d;
        public static final int wellebex_item_referral_dynamic_list_a1 = 0x7f0c055e;
        public static final int wellebex_item_referral_group_hos_list = 0x7f0c055f;
        public static final int wellebex_item_referral_hos_item = 0x7f0c0560;
        public static final int wellebex_item_referral_list_a1 = 0x7f0c0561;
        public static final int wellebex_item_referral_popmenu_item = 0x7f0c0562;
        public static final int wellebex_item_referral_section_child = 0x7f0c0563;
        public static final int wellebex_item_referral_section_list_a1 = 0x7f0c0564;
        public static final int wellebex_item_referral_section_parent = 0x7f0c0565;
        public static final int wellebex_item_referral_select = 0x7f0c0566;
        public static final int wellebex_view_referral_doctor_empty = 0x7f0c0567;
        // names the code uses that the given R did not hold
        public static final int wellebex_activity_referral_hos_list_a1 = 0x7f0c0593;
        public static final int wellebex_activity_referral_forward_success = 0x7f0c05e0;
    }

    public static final class menu {
        public static final int hs_menu_modify = 0x7f030018;
        public static final int wellebex_menu_cancel = 0x7f030019;
        public static final int wellebex_menu_cancel_referral = 0x7f03001a;
        public static final int wellebex_menu_complete = 0x7f03001b;
        public static final int wellebex_menu_consult_launch = 0x7f03001c;
        public static final int wellebex_menu_contact = 0x7f03001d;
        public static final int wellebex_menu_launch = 0x7f03001e;
        public static final int wellebex_menu_next = 0x7f03001f;
        public static final int wellebex_menu_refuse_and_accept = 0x7f030020;
        public static final int wellebex_menu_save = 0x7f030006;
        public static final int wellebex_menu_submit = 0x7f030004;
    }

    public static final class string {
        public static final int hs_fragment_referral_record_fragment = 0x7f0f01b7;
        public static final int hs_group_con_opinion_modify_refuse_hint = 0x7f0f01ba;
        public static final int hs_referral_accept_label = 0x7f0f0245;
        public static final int hs_referral_join_need_phone_toast = 0x7f0f0247;
        public static final int hs_referral_send_label = 0x7f0f024b;
        public static final int wellebex_common_cancel_hint = 0x7f0f02f9;
        public static final int wellebex_common_china_stop_hint = 0x7f0f02fb;
        public static final int wellebex_common_exit_hint = 0x7f0f0305;
        public static final int wellebex_common_exit_warning_hint = 0x7f0f0306;
        public static final int wellebex_common_left_hint = 0x7f0f030a;
        public static final int wellebex_common_money_perffix_china_hint = 0x7f0f0311;
        public static final int wellebex_common_save_hint = 0x7f0f031f;
        public static final int wellebex_common_single_dash_hint = 0x7f0f0322;
        public static final int wellebex_common_submit_hint = 0x7f0f0324;
        public static final int wellebex_common_sure_hint = 0x7f0f0325;
        public static final int wellebex_consult_enable_false_hint = 0x7f0f0338;
        public static final int wellebex_consult_status_not_pay_warning_hint = 0x7f0f0339;
        public static final int wellebex_dialog_continue_hint = 0x7f0f0349;
        public static final int wellebex_dialog_not_save_hint = 0x7f0f0352;
        public static final int wellebex_dialog_save_content_hint = 0x7f0f0353;
        public static final int wellebex_dialog_save_hint = 0x7f0f0354;
        public static final int wellebex_forward_referral_reasion_edit_content_hint = 0x7f0f0bd4;
        public static final int wellebex_forward_referral_reasion_edit_title = 0x7f0f0bd5;
        public static final int wellebex_get_into_consult_room_hint = 0x7f0f0bd6;
        public static final int wellebex_group_consult_accept_ask_hint = 0x7f0f0bd7;
        public static final int wellebex_group_consult_agreement_no_check_hint = 0x7f0f0bd8;
        public static final int wellebex_group_consult_expiry_date_des_hint = 0x7f0f0bd9;
        public static final int wellebex_group_consult_first_diagnosis_content_hint = 0x7f0f0bda;
        public static final int wellebex_group_consult_get_detail_hint = 0x7f0f0bdb;
        public static final int wellebex_group_consult_get_record_hint = 0x7f0f0bdc;
        public static final int wellebex_group_consult_group_cons_opinion_content_hint = 0x7f0f0bdd;
        public static final int wellebex_group_consult_group_cons_opinion_hint = 0x7f0f0bde;
        public static final int wellebex_group_consult_group_cons_opinion_sub_hint = 0x7f0f0bdf;
        public static final int wellebex_group_consult_group_cons_report_content_hint = 0x7f0f0be0;
        public static final int wellebex_group_consult_group_cons_report_hint = 0x7f0f0be1;
        public static final int wellebex_group_consult_group_cons_report_sub_hint = 0x7f0f0be2;
        public static final int wellebex_group_consult_group_no_cons_opinion_hint = 0x7f0f0be3;
        public static final int wellebex_group_consult_group_no_cons_report_hint = 0x7f0f0be4;
        public static final int wellebex_group_consult_group_sub_opinion_content_hint = 0x7f0f0be5;
        public static final int wellebex_group_consult_group_sub_opinion_hint = 0x7f0f0be6;
        public static final int wellebex_group_consult_group_sub_report_hint = 0x7f0f0be7;
        public static final int wellebex_group_consult_has_select_hint = 0x7f0f0be8;
        public static final int wellebex_group_consult_initiate_expert_label = 0x7f0f0be9;
        public static final int wellebex_group_consult_invite_reason_title = 0x7f0f0bea;
        public static final int wellebex_group_consult_invite_success_title = 0x7f0f0beb;
        public static final int wellebex_group_consult_netxt_step_label = 0x7f0f0bec;
        public static final int wellebex_group_consult_no_doctor_accept_hint = 0x7f0f0bed;
        public static final int wellebex_group_consult_order_expire_time_hint = 0x7f0f0bee;
        public static final int wellebex_group_consult_order_expire_time_label = 0x7f0f0bef;
        public static final int wellebex_group_consult_order_id_hint = 0x7f0f0bf0;
        public static final int wellebex_group_consult_order_id_label = 0x7f0f0bf1;
        public static final int wellebex_group_consult_order_submit_time_label = 0x7f0f0bf2;
        public static final int wellebex_group_consult_patient_notice_hint = 0x7f0f0bf3;
        public static final int wellebex_group_consult_refuse_success_hint = 0x7f0f0bf4;
        public static final int wellebex_group_consult_status_not_pay_hint = 0x7f0f0bf5;
        public static final int wellebex_group_consult_status_payed_hint = 0x7f0f0bf6;
        public static final int wellebex_group_consult_target_empty_hint = 0x7f0f0bf7;
        public static final int wellebex_group_consult_valid_date_empty_hint = 0x7f0f0bf8;
        public static final int wellebex_group_consult_valid_date_hint = 0x7f0f0bf9;
        public static final int wellebex_group_consult_way_many_hint = 0x7f0f0bfa;
        public static final int wellebex_group_consult_way_single_hint = 0x7f0f0bfb;
        public static final int wellebex_image_delete_hint = 0x7f0f0468;
        public static final int wellebex_image_upload_failed = 0x7f0f046b;
        public static final int wellebex_multimedia_chat_group_activity = 0x7f0f0510;
        public static final int wellebex_pay_code_bottom_cons_tip_hint = 0x7f0f0707;
        public static final int wellebex_pay_code_bottom_referral_tip_hint = 0x7f0f0708;
        public static final int wellebex_pay_success_and_continue_hint = 0x7f0f0715;
        public static final int wellebex_pay_success_hint = 0x7f0f0716;
        public static final int wellebex_payment_free_hint = 0x7f0f0717;
        public static final int wellebex_referral_accept_contact_hint = 0x7f0f081a;
        public static final int wellebex_referral_accept_contact_phone_hint = 0x7f0f081c;
        public static final int wellebex_referral_accept_date_hint = 0x7f0f081e;
        public static final int wellebex_referral_accept_name = 0x7f0f0823;
        public static final int wellebex_referral_accept_nodata = 0x7f0f0824;
        public static final int wellebex_referral_add_reason_input_hint = 0x7f0f0826;
        public static final int wellebex_referral_address_books_doc_list_fragment = 0x7f0f0828;
        public static final int wellebex_referral_address_books_doc_list_name = 0x7f0f0829;
        public static final int wellebex_referral_age_toast = 0x7f0f082f;
        public static final int wellebex_referral_agree_no_check_hint = 0x7f0f0835;
        public static final int wellebex_referral_all_Way = 0x7f0f0bfc;
        public static final int wellebex_referral_authed_dis_hint = 0x7f0f0bfd;
        public static final int wellebex_referral_authed_hint = 0x7f0f0bfe;
        public static final int wellebex_referral_come_from_hint = 0x7f0f0bff;
        public static final int wellebex_referral_condition_count_hint = 0x7f0f0c00;
        public static final int wellebex_referral_condition_empty_hint = 0x7f0f0c01;
        public static final int wellebex_referral_condition_hint = 0x7f0f0c02;
        public static final int wellebex_referral_consult_count_and_star_hint = 0x7f0f0c03;
        public static final int wellebex_referral_consult_doctor_select_hint = 0x7f0f0c04;
        public static final int wellebex_referral_consult_section_list_fragment = 0x7f0f0c05;
        public static final int wellebex_referral_consult_section_list_select_fragment = 0x7f0f0c06;
        public static final int wellebex_referral_consult_target_des_hint = 0x7f0f0c07;
        public static final int wellebex_referral_consult_target_hint = 0x7f0f0c08;
        public static final int wellebex_referral_contact_json = 0x7f0f0c09;
        public static final int wellebex_referral_could_next_step_hint = 0x7f0f0c0a;
        public static final int wellebex_referral_critical_level_empty_hint = 0x7f0f0c0b;
        public static final int wellebex_referral_critical_level_hint = 0x7f0f0c0c;
        public static final int wellebex_referral_date_dialog_title_hint = 0x7f0f0c0d;
        public static final int wellebex_referral_detail_dynamic_list_fragment = 0x7f0f0c0e;
        public static final int wellebex_referral_diagnosis_empty_must_hint = 0x7f0f0c0f;
        public static final int wellebex_referral_dialog_cancel_hint = 0x7f0f0c10;
        public static final int wellebex_referral_dialog_cancel_with_contact_hint = 0x7f0f0c11;
        public static final int wellebex_referral_dialog_not_pay_hint = 0x7f0f0c12;
        public static final int wellebex_referral_dialog_payed_hint = 0x7f0f0c13;
        public static final int wellebex_referral_dialog_success_hint = 0x7f0f0c14;
        public static final int wellebex_referral_dialog_success_with_payed_hint = 0x7f0f0c15;
        public static final int wellebex_referral_dialog_sure_hint = 0x7f0f0c16;
        public static final int wellebex_referral_doc_contact_toast = 0x7f0f0c17;
        public static final int wellebex_referral_doc_detail_title = 0x7f0f0c18;
        public static final int wellebex_referral_doc_dialog_tittle = 0x7f0f0c19;
        public static final int wellebex_referral_doc_list_fragment = 0x7f0f0c1a;
        public static final int wellebex_referral_doc_receive_group_consult_num = 0x7f0f0c1b;
        public static final int wellebex_referral_doc_receive_referral_num = 0x7f0f0c1c;
        public static final int wellebex_referral_doc_referral_local_toast = 0x7f0f0c1d;
        public static final int wellebex_referral_doc_sel_count = 0x7f0f0c1e;
        public static final int wellebex_referral_doc_select_limit_hint = 0x7f0f0c1f;
        public static final int wellebex_referral_doctor_hint = 0x7f0f0c20;
        public static final int wellebex_referral_doctor_source_hint = 0x7f0f0c21;
        public static final int wellebex_referral_down_condition_empty_hint = 0x7f0f0c22;
        public static final int wellebex_referral_down_dialog_title_hint = 0x7f0f0c23;
        public static final int wellebex_referral_down_hint = 0x7f0f0c24;
        public static final int wellebex_referral_enable_false_hint = 0x7f0f0c25;
        public static final int wellebex_referral_expect_time_empty_hint = 0x7f0f0c26;
        public static final int wellebex_referral_expert_hint = 0x7f0f0c27;
        public static final int wellebex_referral_expire_time_valid_des_hint = 0x7f0f0c28;
        public static final int wellebex_referral_expiry_date_des_hint = 0x7f0f0c29;
        public static final int wellebex_referral_get_detail_hint = 0x7f0f0c2a;
        public static final int wellebex_referral_good_at_hint = 0x7f0f0c2b;
        public static final int wellebex_referral_group_consult_price_per_unit_hint = 0x7f0f0c2c;
        public static final int wellebex_referral_guide_hint = 0x7f0f0c2d;
        public static final int wellebex_referral_has_select_hos_hint = 0x7f0f0c2e;
        public static final int wellebex_referral_have_not_select_doc_hint = 0x7f0f0c2f;
        public static final int wellebex_referral_hos_select_hint = 0x7f0f0c30;
        public static final int wellebex_referral_hospital_hint = 0x7f0f0c31;
        public static final int wellebex_referral_idcard_error_toast = 0x7f0f0c32;
        public static final int wellebex_referral_in_diagnosis_hint = 0x7f0f0c33;
        public static final int wellebex_referral_in_to_hint = 0x7f0f0c34;
        public static final int wellebex_referral_instruction_hint = 0x7f0f0c35;
        public static final int wellebex_referral_launch_out_hint = 0x7f0f0c36;
        public static final int wellebex_referral_launch_time = 0x7f0f0c37;
        public static final int wellebex_referral_medical_level_empty_hint = 0x7f0f0c38;
        public static final int wellebex_referral_medical_level_hint = 0x7f0f0c39;
        public static final int wellebex_referral_medical_summary_hint = 0x7f0f0c3a;
        public static final int wellebex_referral_message_hint = 0x7f0f0c3b;
        public static final int wellebex_referral_middle_dialog_title_hint = 0x7f0f0c3c;
        public static final int wellebex_referral_middle_hint = 0x7f0f0c3d;
        public static final int wellebex_referral_office_hint = 0x7f0f0c3e;
        public static final int wellebex_referral_opinion_check_not_checked_hint = 0x7f0f0c3f;
        public static final int wellebex_referral_order_create_time_hint = 0x7f0f0c40;
        public static final int wellebex_referral_order_expire_time_hint = 0x7f0f0c41;
        public static final int wellebex_referral_order_id_hint = 0x7f0f0c42;
        public static final int wellebex_referral_out_instruction_hint = 0x7f0f0c43;
        public static final int wellebex_referral_out_report_hint = 0x7f0f0c44;
        public static final int wellebex_referral_out_to_hint = 0x7f0f0c45;
        public static final int wellebex_referral_patient_info_hint = 0x7f0f0c46;
        public static final int wellebex_referral_patient_notice_hint = 0x7f0f0c47;
        public static final int wellebex_referral_patient_pay_hint = 0x7f0f0c48;
        public static final int wellebex_referral_patname_toast = 0x7f0f0c49;
        public static final int wellebex_referral_payed_hint = 0x7f0f0c4a;
        public static final int wellebex_referral_phone_error_toast = 0x7f0f0c4b;
        public static final int wellebex_referral_phone_hint = 0x7f0f0c4c;
        public static final int wellebex_referral_phone_toast = 0x7f0f0c4d;
        public static final int wellebex_referral_reason_empty_hint = 0x7f0f0c4e;
        public static final int wellebex_referral_reason_unselected_hint = 0x7f0f0c4f;
        public static final int wellebex_referral_receipt_name = 0x7f0f08de;
        public static final int wellebex_referral_remaining_time = 0x7f0f0c50;
        public static final int wellebex_referral_rtid_hint = 0x7f0f0c51;
        public static final int wellebex_referral_section_doc_count = 0x7f0f0c52;
        public static final int wellebex_referral_sel_doc_name = 0x7f0f08eb;
        public static final int wellebex_referral_sel_hint = 0x7f0f0c53;
        public static final int wellebex_referral_sel_sect_name = 0x7f0f08ee;
        public static final int wellebex_referral_select_doc_empty_hint = 0x7f0f0c54;
        public static final int wellebex_referral_select_empty_hint = 0x7f0f0c55;
        public static final int wellebex_referral_select_expert_doctor_hint = 0x7f0f0c56;
        public static final int wellebex_referral_select_hos_empty_hint = 0x7f0f0c57;
        public static final int wellebex_referral_select_imcomplete_hint = 0x7f0f0c58;
        public static final int wellebex_referral_select_nodata = 0x7f0f0c59;
        public static final int wellebex_referral_select_result_hint = 0x7f0f0c5a;
        public static final int wellebex_referral_select_sec_empty_hint = 0x7f0f0c5b;
        public static final int wellebex_referral_selected_result_hint = 0x7f0f0c5c;
        public static final int wellebex_referral_sex_toast = 0x7f0f0c5d;
        public static final int wellebex_referral_single_Way = 0x7f0f0c5e;
        public static final int wellebex_referral_status_down_hint = 0x7f0f0c5f;
        public static final int wellebex_referral_status_hint = 0x7f0f0c60;
        public static final int wellebex_referral_status_up_not_pay_hint = 0x7f0f0c61;
        public static final int wellebex_referral_status_up_not_pay_warning_hint = 0x7f0f0c62;
        public static final int wellebex_referral_status_up_payed_hint = 0x7f0f0c63;
        public static final int wellebex_referral_step_to_edit_medical_record_hint = 0x7f0f0c64;
        public static final int wellebex_referral_step_to_patient_pay_hint = 0x7f0f0c65;
        public static final int wellebex_referral_submit_success_hint = 0x7f0f0c66;
        public static final int wellebex_referral_suggest_medical_hint = 0x7f0f0c67;
        public static final int wellebex_referral_to_hos_title = 0x7f0f0c68;
        public static final int wellebex_referral_up_condition_empty_hint = 0x7f0f0c69;
        public static final int wellebex_referral_up_dialog_title_hint = 0x7f0f0c6a;
        public static final int wellebex_referral_up_hint = 0x7f0f0c6b;
        public static final int wellebex_referral_valid_date_empty_hint = 0x7f0f0c6c;
        public static final int wellebex_referral_valid_hint = 0x7f0f0c6d;
        public static final int wellebex_referral_valid_time_empty_hint = 0x7f0f0c6e;
        public static final int wellebex_referral_video_hint = 0x7f0f0c6f;
        public static final int wellebex_referral_wait_pay_hint = 0x7f0f0c70;
        public static final int wellebex_security_verify_back_label = 0x7f0f0934;
        // names the code uses that the given R did not hold
        public static final int wellebex_referral_address_books_hos_name = 0x7f0f082c;
        public static final int wellebex_referral_sel_hos_name = 0x7f0f08ed;
        public static final int wellebex_referral_in_list_name = 0x7f0f08a2;
        public static final int wellebex_referral_forward_success_hint = 0x7f0f0ce0;
        public static final int wellebex_referral_expire_label = 0x7f0f0ce1;
    }

    public static final class style {
        public static final int WellebexStyleAlertDialog = 0x7f100249;
        public static final int WellebexStyleAlertDialogAnims = 0x7f10024a;
    }
}
