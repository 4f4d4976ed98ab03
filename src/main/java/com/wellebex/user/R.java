package com.wellebex.user;

public final class R {
    private R() {
    }

/**
 * Holds the compile-time IDs of the drawable resources that code in com.wellebex.user can reference
 * as R$drawable.NAME. Each value uses the Android resource ID layout 0xPPTTEEEE: PP is the package
 * byte, TT the type byte and EEEE the entry index. Every value here shares the prefix 0x7f08, so
 * every constant in this class belongs to one package and one resource type. Only the entry index
 * differs. For example, 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006. The
 * fields are static final ints with constant initializers, so javac copies their values into every
 * class that reads them. If a value changes here, each caller keeps the old number until that
 * caller is recompiled too.
 */
    public static final class drawable {

    /**
     * The first entry index is 0x0006, not 0x0000, so code must not assume IDs start at the bottom
     * of the range. Fields are listed in ascending name order, and their IDs rise in that same
     * order. A new name inserted in the middle would shift the IDs of every name after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * In these names, the suffixes _000 and _015 sort by character, and the IDs follow that order:
     * 0x7f08000a, then 0x7f08000b. Treat the digits as part of the name, not as a frame count.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The suffix _00001 sorts before _00012 both as text and as a number, so these two happen to
     * agree. The longer face_ and wellebex_ sequences further down do not.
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
    /**
     * The eight background_kitkat_ colors take IDs 0x7f080061 to 0x7f080068, and the eight
     * background_standard_ colors take 0x7f080069 to 0x7f080070. In this listing the matching
     * standard color is the kitkat ID plus 8, for example black 0x61 and 0x69. That offset holds
     * only while both groups keep the same names, so look each one up by name instead of adding 8.
     */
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
    /**
     * Each constant is a distinct nonzero int. Callers compare them with == and can switch on
     * them, because the fields are final constants. 0 is never a valid Android resource ID, so a
     * caller can use 0 to mean "no drawable" without clashing with any value here.
     */
    public static final int circle_bg = 0x7f080081;
    public static final int design_bottom_navigation_item_background = 0x7f080082;
    public static final int design_fab_background = 0x7f080083;
    public static final int design_ic_visibility = 0x7f080084;
    public static final int design_ic_visibility_off = 0x7f080085;
    public static final int design_password_eye = 0x7f080086;
    public static final int design_snackbar_background = 0x7f080087;
    public static final int divider_dark_gradient_horizontal = 0x7f080088;
    /**
     * The numbers in these face_1_ names are sparse (00000, 00024, 00032, ...), but their IDs are
     * consecutive. face_1_00000 is 0x7f080089 and face_1_00024 is 0x7f08008a. The number in a name
     * is therefore not an offset from the first ID.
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
     * Names sort character by character, so blink10 falls between blink1 and blink2. The IDs
     * follow that text order: blink1 = 0x7f08009d, blink10 = 0x7f08009e, blink2 = 0x7f08009f.
     * Stepping through IDs from blink1 upward does not visit the frames in numeric order. Build
     * any frame list from the names.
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
    /**
     * face_guide_blink_anim comes after blink9, because '_' (0x5F) sorts above the digit '9'
     * (0x39). It takes the next ID, 0x7f0800a7, inside the run of blink frames. A loop over IDs
     * from blink1 to blink9 would have to stop before it.
     */
    public static final int face_guide_blink_anim = 0x7f0800a7;
    /**
     * The mouth frames run 1, 10, 11, 12, 13, then 2 through 9. mouth1 = 0x7f0800a8 and mouth13 =
     * 0x7f0800ac, and mouth2 only starts at 0x7f0800ad. The IDs sit in one block, but frame order
     * and ID order differ from position 2 onward.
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
    /**
     * face_guide_mouth_anim follows mouth9 for the same reason as the blink entry: '_' sorts above
     * every digit.
     */
    public static final int face_guide_mouth_anim = 0x7f0800b5;
    /**
     * The pitch frames repeat the mouth pattern: pitch1 = 0x7f0800b6, pitch10 to pitch13 =
     * 0x7f0800b7 to 0x7f0800ba, then pitch2 = 0x7f0800bb.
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
     * There are eighteen yaw frames. yaw1 = 0x7f0800c5 is followed by yaw10 to yaw18 (0x7f0800c6
     * to 0x7f0800ce), and yaw2 only starts at 0x7f0800cf. The nine names from yaw10 to yaw18 come
     * between yaw1 and yaw2, so an ID-order walk shows frame 10 second.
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
    /**
     * face_guide_yaw_anim takes 0x7f0800d7, right after yaw9, because of the '_' sort order.
     */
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
     * From here on the entry indexes are not consecutive. hs_doctor_online_shape_type_background
     * is 0x7f080115, and this field is 0x7f080118. So the distance between two IDs in this class
     * does not count the fields between them.
     */
    public static final int hs_drawable_chat_msg_sending = 0x7f080118;
    public static final int hs_drawable_chat_msg_uploading = 0x7f080119;
    public static final int hs_drawable_chat_msg_voice_left = 0x7f08011a;
    public static final int hs_drawable_chat_msg_voice_right = 0x7f08011b;
    /**
     * Another jump in entry index: 0x7f08011b is followed by 0x7f08011d.
     */
    public static final int hs_icon_patient_allergy_history = 0x7f08011d;
    public static final int hs_icon_patient_past_history = 0x7f08011e;
    public static final int hs_message_shape_order_status_consulating = 0x7f080120;
    public static final int hs_message_shape_order_status_new = 0x7f080121;
    public static final int hs_message_shape_order_times = 0x7f080122;
    public static final int hs_onlinechat_audio_call = 0x7f080124;
    /**
     * The entry index jumps from 0x7f080124 to 0x7f080135 here, a step of 17 between neighbouring
     * fields.
     */
    public static final int hs_onlinechat_video_car_switch = 0x7f080135;
    public static final int hs_onlinechat_video_hide = 0x7f080136;
    public static final int hs_orange_circle_question = 0x7f080138;
    public static final int hs_patient_pat_logo_female = 0x7f080141;
    public static final int hs_patient_pat_logo_male = 0x7f080142;
    public static final int hs_patient_pat_logo_unknown = 0x7f080143;
    public static final int hs_prescription_list_pstatus_bg_blue = 0x7f080144;
    public static final int hs_prescription_list_pstatus_bg_cyan = 0x7f080145;
    public static final int hs_prescription_list_pstatus_bg_gray = 0x7f080146;
    public static final int hs_prescription_list_pstatus_bg_green = 0x7f080147;
    public static final int hs_prescription_list_pstatus_bg_orange = 0x7f080148;
    public static final int hs_report_cancle_icon = 0x7f08014a;
    /**
     * The digits in hs_selector_btn_text_87_54 are part of the resource name and must match it
     * exactly. Nothing in this class gives them a value.
     */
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
    public static final int hs_user_balance_info_bg = 0x7f08017f;
    public static final int hs_user_menu_signature = 0x7f080180;
    public static final int hs_user_privacy_policy_title_bg = 0x7f080181;
    public static final int hs_user_qrcode_docinfo_bg = 0x7f080182;
    public static final int hs_user_reminder_title_icon = 0x7f080183;
    public static final int hs_user_submit_click_bg = 0x7f080184;
    public static final int hs_user_submit_disable_bg = 0x7f080185;
    public static final int hs_user_tip_icon = 0x7f080186;
    public static final int hs_user_weixin_paycode_bg = 0x7f080187;
    public static final int hs_user_withdraw_success = 0x7f080188;
    public static final int hs_usercenter_doc_info_bg = 0x7f080189;
    public static final int hs_usercenter_doc_info_bg_bottom = 0x7f08018a;
    /**
     * The wellebex_ names sort after every hs_ name, because 's' comes before 'u'.
     * hs_usercenter_doc_info_bg_bottom is 0x7f08018a, and this field takes the next index,
     * 0x7f08018b.
     */
    public static final int wellebex_alipay = 0x7f08018b;
    /**
     * wellebex_app_animation_processbar sorts before the progress_frame_ names, because "proc" is
     * less than "prog". It therefore takes 0x7f08018c, ahead of every frame.
     */
    public static final int wellebex_app_animation_processbar = 0x7f08018c;
    /**
     * Twenty progress frames sort as text: frame_1 = 0x7f08018d, frame_10 to frame_19 = 0x7f08018e
     * to 0x7f080197, frame_2 = 0x7f080198, frame_20 = 0x7f080199, then frame_3 to frame_9 =
     * 0x7f08019a to 0x7f0801a0. The fifth ID from frame_1 is frame_14, not frame_5.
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
    /**
     * frame_2 (0x7f080198) sits right after frame_19 (0x7f080197). Code that adds 1 to frame_1's
     * ID to reach the second frame gets frame_10.
     */
    public static final int wellebex_app_animation_progress_frame_2 = 0x7f080198;
    /**
     * frame_20 falls between frame_2 and frame_3, so the last frame by number is not the highest
     * ID in the run. The highest is frame_9, at 0x7f0801a0.
     */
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
    /**
     * Another break in the indexes: wellebex_check_sel is 0x7f0801c1, and this field is 0x7f0801c3.
     */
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
    public static final int wellebex_doc_assitant_copy = 0x7f0801d0;
    public static final int wellebex_doc_assitant_phone = 0x7f0801d1;
    public static final int wellebex_doc_icon_authentication = 0x7f0801d2;
    public static final int wellebex_doc_icon_authentication_dis = 0x7f0801d3;
    /**
     * The index steps from 0x7f0801d3 to 0x7f0801d7 between these neighbouring names.
     */
    public static final int wellebex_doctor_button_choose = 0x7f0801d7;
    public static final int wellebex_doctor_button_choose_sel = 0x7f0801d8;
    /**
     * The index steps from 0x7f0801d8 to 0x7f0801e7 here, so range checks over "wellebex_" IDs
     * cannot assume a dense block.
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
    /**
     * The index steps from 0x7f08020d to 0x7f080214. The next field, wellebex_main_more, is
     * 0x7f080217, and wellebex_mask_know jumps on to 0x7f080231.
     */
    public static final int wellebex_main_bottombg = 0x7f080214;
    public static final int wellebex_main_more = 0x7f080217;
    public static final int wellebex_mask_know = 0x7f080231;
    public static final int wellebex_message_empty_img = 0x7f08023d;
    public static final int wellebex_more_down_arrow = 0x7f080245;
    public static final int wellebex_more_up_arrow = 0x7f080246;
    /**
     * wellebex_must_input (0x7f080247) and wellebex_user_must_input (0x7f0803db) are separate
     * resources with separate IDs. One cannot stand in for the other in a comparison.
     */
    public static final int wellebex_must_input = 0x7f080247;
    public static final int wellebex_online_chat_icon_hangup = 0x7f08024d;
    public static final int wellebex_online_chat_icon_receive = 0x7f080259;
    public static final int wellebex_online_chat_icon_speaker = 0x7f08025b;
    public static final int wellebex_online_chat_icon_speaker_open = 0x7f08025c;
    /**
     * The index jumps from 0x7f08025c to 0x7f080282 between these neighbours, the widest step in
     * this stretch.
     */
    public static final int wellebex_onlinetreat_dialogue_bg = 0x7f080282;
    public static final int wellebex_onlinetreat_doc_default = 0x7f080285;
    public static final int wellebex_onlinetreat_incoming_bg = 0x7f080289;
    public static final int wellebex_onlinetreat_incomingbtn_receive_nor = 0x7f08028c;
    public static final int wellebex_onlinetreat_incomingbtn_receive_sel = 0x7f08028d;
    public static final int wellebex_onlinetreat_incomingbtn_refuse_nor = 0x7f08028e;
    public static final int wellebex_onlinetreat_incomingbtn_refuse_sel = 0x7f08028f;
    /**
     * The index jumps from 0x7f08028f to 0x7f0802a2.
     */
    public static final int wellebex_pay_success_icon = 0x7f0802a2;
    public static final int wellebex_paycode_icon = 0x7f0802a3;
    public static final int wellebex_picture_add = 0x7f0802a4;
    public static final int wellebex_popmenu_triangle = 0x7f0802a5;
    public static final int wellebex_prescription_alipay_icon = 0x7f0802a8;
    public static final int wellebex_prescription_cancle_dialog = 0x7f0802aa;
    public static final int wellebex_prescription_sawtooth = 0x7f0802b4;
    public static final int wellebex_prescription_smallprocedures_icon = 0x7f0802b9;
    public static final int wellebex_prescription_stroke_lightprimary = 0x7f0802ba;
    public static final int wellebex_prescription_stroke_primary = 0x7f0802bb;
    public static final int wellebex_prescription_weixin_icon = 0x7f0802be;
    /**
     * The index jumps from 0x7f0802be to 0x7f0802cf.
     */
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
    /**
     * wellebex_selector_emphasize is 0x7f0802e7 and wellebex_selector_primary is 0x7f0802f9. Names
     * that look adjacent can still be far apart in ID.
     */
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
    public static final int wellebex_selector_user_corner_all_fun_status = 0x7f080306;
    public static final int wellebex_selector_user_fun_cooperation_icon = 0x7f080307;
    public static final int wellebex_selector_user_fun_individuality_icon = 0x7f080308;
    public static final int wellebex_selector_user_fun_open = 0x7f080309;
    public static final int wellebex_selector_user_fun_pat_icon = 0x7f08030a;
    public static final int wellebex_selector_user_fun_tel_icon = 0x7f08030b;
    public static final int wellebex_selector_user_fun_text_icon = 0x7f08030c;
    public static final int wellebex_selector_user_fun_triage_icon = 0x7f08030d;
    public static final int wellebex_selector_user_fun_vedio_icon = 0x7f08030e;
    public static final int wellebex_selector_user_fun_visit_icon = 0x7f08030f;
    public static final int wellebex_selector_user_identity_audit_step_point = 0x7f080310;
    public static final int wellebex_selector_user_indi_btn_rectangle = 0x7f080311;
    public static final int wellebex_selector_user_parent_listitem = 0x7f080312;
    public static final int wellebex_selector_user_title_shown = 0x7f080313;
    /**
     * The wellebex_shape_ names start at 0x7f080315 and continue with gaps, for example 0x7f080321
     * to 0x7f080325 and 0x7f08034a to 0x7f080358 further down.
     */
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
    public static final int wellebex_shape_user_advice_list_divider = 0x7f080382;
    public static final int wellebex_shape_user_advice_patient_circle_head_solid_primary = 0x7f080383;
    public static final int wellebex_shape_user_bottom_line_divide_horizontal_deeper = 0x7f080384;
    public static final int wellebex_shape_user_corner_all_stroke_black_solid_trans = 0x7f080385;
    public static final int wellebex_shape_user_corner_all_stroke_gray_solid_trans = 0x7f080386;
    public static final int wellebex_shape_user_corner_all_stroke_no_solid_gray = 0x7f080387;
    public static final int wellebex_shape_user_corner_all_stroke_no_solid_secondary = 0x7f080388;
    public static final int wellebex_shape_user_dash_gap_border = 0x7f080389;
    public static final int wellebex_shape_user_income_record_item_divider = 0x7f08038a;
    public static final int wellebex_shape_user_indi_dashed_line = 0x7f08038b;
    public static final int wellebex_shape_user_menu_item_divider = 0x7f08038c;
    public static final int wellebex_shape_user_top_thick_bottom_thin_line = 0x7f08038d;
    public static final int wellebex_shape_wave = 0x7f08038e;
    public static final int wellebex_shape_white_solid_primary_stroke = 0x7f08038f;
    /**
     * The wellebex_share_ names and the wellebex_socialize_ names further down form two separate
     * groups with their own IDs. For example, wellebex_share_qq is 0x7f080391 and
     * wellebex_socialize_qq is 0x7f080397.
     */
    public static final int wellebex_share_copy = 0x7f080390;
    public static final int wellebex_share_qq = 0x7f080391;
    public static final int wellebex_share_qqzone = 0x7f080392;
    public static final int wellebex_share_sina = 0x7f080393;
    public static final int wellebex_share_sms = 0x7f080394;
    public static final int wellebex_share_wx_cicle = 0x7f080395;
    public static final int wellebex_share_wx_friend = 0x7f080396;
    public static final int wellebex_socialize_qq = 0x7f080397;
    public static final int wellebex_socialize_qqzone = 0x7f080398;
    /**
     * This field, at 0x7f080399, and umeng_socialize_shareboard_item_background, at 0x7f080474,
     * share a suffix but are two distinct resources.
     */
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
    public static final int wellebex_user_account_bank = 0x7f0803a9;
    public static final int wellebex_user_account_weixin = 0x7f0803aa;
    public static final int wellebex_user_add_picture = 0x7f0803ab;
    public static final int wellebex_user_advice_explain = 0x7f0803ac;
    public static final int wellebex_user_advice_text_empty = 0x7f0803ad;
    public static final int wellebex_user_audit_ing = 0x7f0803ae;
    public static final int wellebex_user_audit_no = 0x7f0803af;
    public static final int wellebex_user_default_head = 0x7f0803b0;
    public static final int wellebex_user_doc_keep_record_icon = 0x7f0803b1;
    public static final int wellebex_user_example_portrait = 0x7f0803b2;
    /**
     * The _off and _on pairs are separate IDs, and _off always sorts first. For example,
     * wellebex_user_function_cooperation_off is 0x7f0803b3 and _on is 0x7f0803b4. This holds for
     * every pair in this run, but only because of the names, so look each one up by name and don't
     * add 1.
     */
    public static final int wellebex_user_function_cooperation_off = 0x7f0803b3;
    public static final int wellebex_user_function_cooperation_on = 0x7f0803b4;
    public static final int wellebex_user_function_individuality_off = 0x7f0803b5;
    public static final int wellebex_user_function_individuality_on = 0x7f0803b6;
    public static final int wellebex_user_function_pat_off = 0x7f0803b7;
    public static final int wellebex_user_function_pat_on = 0x7f0803b8;
    public static final int wellebex_user_function_tel_off = 0x7f0803b9;
    public static final int wellebex_user_function_tel_on = 0x7f0803ba;
    public static final int wellebex_user_function_text_off = 0x7f0803bb;
    public static final int wellebex_user_function_text_on = 0x7f0803bc;
    public static final int wellebex_user_function_triage_off = 0x7f0803bd;
    public static final int wellebex_user_function_triage_on = 0x7f0803be;
    public static final int wellebex_user_function_vedio_off = 0x7f0803bf;
    public static final int wellebex_user_function_vedio_on = 0x7f0803c0;
    public static final int wellebex_user_function_visit_off = 0x7f0803c1;
    public static final int wellebex_user_function_visit_on = 0x7f0803c2;
    public static final int wellebex_user_identity_audit_point_nor = 0x7f0803c3;
    public static final int wellebex_user_identity_audit_point_sel = 0x7f0803c4;
    public static final int wellebex_user_item_check_nor = 0x7f0803c5;
    public static final int wellebex_user_item_check_sel = 0x7f0803c6;
    public static final int wellebex_user_licence_demo_first = 0x7f0803c7;
    public static final int wellebex_user_licence_demo_left = 0x7f0803c8;
    public static final int wellebex_user_licence_demo_right = 0x7f0803c9;
    public static final int wellebex_user_licence_demo_second = 0x7f0803ca;
    public static final int wellebex_user_login_logo = 0x7f0803cb;
    public static final int wellebex_user_mask_first_login = 0x7f0803cc;
    public static final int wellebex_user_mask_first_login_des = 0x7f0803cd;
    public static final int wellebex_user_menu_evaluate = 0x7f0803ce;
    public static final int wellebex_user_menu_feedback_copy = 0x7f0803cf;
    public static final int wellebex_user_menu_feedback_phone = 0x7f0803d0;
    public static final int wellebex_user_menu_guarantee = 0x7f0803d1;
    public static final int wellebex_user_menu_help = 0x7f0803d2;
    public static final int wellebex_user_menu_income = 0x7f0803d3;
    public static final int wellebex_user_menu_insurance = 0x7f0803d4;
    public static final int wellebex_user_menu_invite = 0x7f0803d5;
    public static final int wellebex_user_menu_my_income = 0x7f0803d6;
    public static final int wellebex_user_menu_security = 0x7f0803d7;
    public static final int wellebex_user_menu_service = 0x7f0803d8;
    public static final int wellebex_user_menu_set = 0x7f0803d9;
    public static final int wellebex_user_menu_task = 0x7f0803da;
    public static final int wellebex_user_must_input = 0x7f0803db;
    public static final int wellebex_user_my_picture_example = 0x7f0803dc;
    public static final int wellebex_user_navi_default = 0x7f0803dd;
    public static final int wellebex_user_paycode_bg = 0x7f0803de;
    public static final int wellebex_user_phar_no_account_im = 0x7f0803df;
    public static final int wellebex_user_prp_sign_icon = 0x7f0803e0;
    public static final int wellebex_user_qrcode_mini = 0x7f0803e1;
    public static final int wellebex_user_shape_indi_open_service = 0x7f0803e2;
    public static final int wellebex_user_shape_indi_set_service = 0x7f0803e3;
    public static final int wellebex_user_triage_empty = 0x7f0803e4;
    public static final int wellebex_warm_prompt = 0x7f0803e5;
    public static final int wellebex_wave_line = 0x7f0803e6;
    public static final int wellebex_wechat = 0x7f0803e7;
    public static final int wellebex_welcom_entry_bottom_bg_normal = 0x7f0803e8;
    public static final int wellebex_welcom_entry_bottom_bg_selected = 0x7f0803e9;
    /**
     * Each guide image is followed by its _point entry, so the guide images are two apart: guide1
     * = 0x7f0803ea and guide2 = 0x7f0803ec. Adding a third name per guide would change that
     * stride.
     */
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
    /**
     * The ic_mtrl_ names sort after ic_expand_ and before ic_photo_, because the order is plain
     * character order, not grouped by library prefix.
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f0803fa;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0803fb;
    public static final int ic_mtrl_chip_close_circle = 0x7f0803fc;
    public static final int ic_photo_loading = 0x7f0803fd;
    /**
     * The icon_dark_ and icon_light_ sets each have eight entries in the same name order. That
     * puts each light ID exactly 8 above its dark twin: edit 0x7f0803fe and 0x7f080406. As with
     * the background colors, look each one up by name instead of relying on the offset.
     */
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
    /**
     * The rp_ entries run from 0x7f08042c to 0x7f080433 with no gaps.
     */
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
    /**
     * The umeng_socialize_ names form one consecutive run, from 0x7f080447 to 0x7f08048f. Within
     * it, a base name, its _normal and its _selected (or _pressed) variant are three separate IDs.
     */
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
    /**
     * This ID, 0x7f080474, is not interchangeable with
     * wellebex_socialize_shareboard_item_background, which is 0x7f080399.
     */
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
    /**
     * yw_1222_0670 is used exactly as named. It sorts between the upsdk_ and zoloz_ entries by
     * character order.
     */
    public static final int yw_1222_0670 = 0x7f080496;
    public static final int zoloz_back = 0x7f080497;
    /**
     * zoloz_logo has the highest entry index in this class, 0x0498. The entry index is 16 bits, so
     * indexes up to 0xFFFF fit in the same layout.
     */
    public static final int zoloz_logo = 0x7f080498;

    /**
     * The private constructor keeps anyone from creating an instance. Because the class is also
     * final, it can't be subclassed. All access goes through the static constants.
     */
    private drawable()
    {
    }
    }

/**
 * Holds the view id constants for this package. Every field is a static int whose top 16 bits are
 * 0x7f09. In the Android package/type/entry id layout (0xPPTTEEEE), that means the same package
 * byte and the same type byte, so only the low 16 bits differ. The class is final and its only
 * constructor is private, so it can be neither subclassed nor instantiated, and callers use the
 * fields only statically.
 */
    public static final class id {

    /**
     * A static final int with a constant initializer is a compile-time constant. The Java compiler
     * copies its value into every class that reads it, so a class compiled against an old value
     * keeps that value until it is recompiled too. Such a field can also be used as a switch case
     * label. The low 16 bits are the entry index: 0x7f090001 is entry 1.
     */
    public static final int BOLD = 0x7f090001;

    public static final int BOLD_ITALIC = 0x7f090002;

    /**
     * Values are not contiguous. FILL jumps from entry 0x0002 to 0x0005, so an id must never be
     * computed from a neighbouring field's id.
     */
    public static final int FILL = 0x7f090005;

    /**
     * Java names are case-sensitive. ITALIC (0x7f090007) and italic (0x7f09043b) are separate
     * fields with different ids, and code that reads one will not find a view tagged with the
     * other.
     */
    public static final int ITALIC = 0x7f090007;

    /**
     * NORMAL (0x7f090009) and normal (0x7f090557) are distinct ids despite differing only in case.
     */
    public static final int NORMAL = 0x7f090009;

    /**
     * Unlike FILL and BOLD_ITALIC, STROKE has no lower-case counterpart in this class.
     */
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

    public static final int addBankTitleTV = 0x7f090068;

    public static final int addServiceLL = 0x7f090075;

    public static final int addServiceTV = 0x7f090076;

    public static final int adviceIntroGroupView = 0x7f09007a;

    public static final int adviceNameTV = 0x7f09007b;

    public static final int adviceNameText = 0x7f09007c;

    public static final int adviceNetTreatmentSelectPriceLayout = 0x7f09007d;

    public static final int adviceOpenLL = 0x7f09007e;

    public static final int adviceOpenText = 0x7f09007f;

    public static final int adviceOrderListView = 0x7f090080;

    public static final int adviceOrderNumMonthText = 0x7f090081;

    public static final int adviceOrderNumTotalText = 0x7f090082;

    public static final int adviceOrderTabIndicator = 0x7f090083;

    public static final int adviceOrderViewPager = 0x7f090084;

    public static final int advicePriceHintTextTV = 0x7f090085;

    public static final int advicePriceNetTreatmentSpinner = 0x7f090086;

    public static final int advicePriceTV = 0x7f090087;

    public static final int adviceSaveLL = 0x7f090088;

    public static final int adviceSaveText = 0x7f090089;

    public static final int adviceSelPriceRL = 0x7f09008a;

    public static final int adviceTB = 0x7f09008b;

    public static final int adviceToggleButton = 0x7f09008c;

    public static final int adviceWebView = 0x7f09008d;

    public static final int alertTitle = 0x7f090095;

    public static final int alipayPayLayout = 0x7f090098;

    public static final int alipayPayTv = 0x7f090099;

    /**
     * Declared without an initializer, this is a blank final and not a compile-time constant. Its
     * value, 0x7f09009d, is set in the static block below and falls between alipayPayTv
     * (0x7f090099) and allsize_textview (0x7f0900a7). Because it is not a constant, it cannot
     * appear as a switch case label. Each read goes through this class at run time instead of
     * being copied into the caller.
     */
    public static final int allLabelTcv;

    public static final int allsize_textview = 0x7f0900a7;

    public static final int always = 0x7f0900a8;

    public static final int appsize_textview = 0x7f0900ac;

    public static final int area = 0x7f0900ad;

    public static final int areaSpinner = 0x7f0900ae;

    public static final int arrow = 0x7f0900af;

    public static final int async = 0x7f0900ba;

    /**
     * Blank final: assigned once in the static block, so every read goes through this class at run
     * time.
     */
    public static final int authPwdET;

    public static final int authSessionCheckBox;

    public static final int auto = 0x7f0900bf;

    public static final int auto_focus = 0x7f0900c0;

    public static final int backBtn = 0x7f0900c2;

    public static final int backIV = 0x7f0900c4;

    public static final int backTV = 0x7f0900c5;

    public static final int badgeContainer = 0x7f0900c7;

    /**
     * Blank final set in the static block to 0x7f0900c8, which sits between badgeContainer
     * (0x7f0900c7) and balanceLL (0x7f0900c9).
     */
    public static final int badgeTV;

    public static final int balanceLL = 0x7f0900c9;

    public static final int balanceTV = 0x7f0900ca;

    public static final int bankCardNoTV = 0x7f0900cb;

    public static final int bankCardTitleTV = 0x7f0900cc;

    public static final int bankCheckBox = 0x7f0900cd;

    public static final int bankLayout = 0x7f0900ce;

    public static final int bankLogo = 0x7f0900cf;

    public static final int bankRightArrow = 0x7f0900d0;

    public static final int beginUseBtn = 0x7f0900d6;

    public static final int beginning = 0x7f0900d7;

    public static final int big_pic = 0x7f0900d8;

    public static final int bio_framework_container = 0x7f0900d9;

    public static final int blocking = 0x7f0900da;

    public static final int both = 0x7f0900dc;

    public static final int bottom = 0x7f0900dd;

    public static final int bottomLL = 0x7f0900e0;

    public static final int bottomLayout = 0x7f0900e1;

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
     * cancelTV (0x7f0900f4) and cancelTv (0x7f0900f6) differ only in the case of the last letter
     * but are separate ids. Mixing them up looks for a different view, and findViewById returns
     * null when no view carries the id.
     */
    public static final int cancelTV = 0x7f0900f4;

    /**
     * Distinct from cancelTV above; see the note there.
     */
    public static final int cancelTv = 0x7f0900f6;

    public static final int cancel_bg = 0x7f0900f7;

    public static final int cancel_imageview = 0x7f0900f8;

    public static final int cancel_text = 0x7f0900f9;

    /**
     * cancleTV (0x7f0900fe) is a separate id from both cancelTV and cancelTv. The spelling is part
     * of the name and must be used exactly as written.
     */
    public static final int cancleTV = 0x7f0900fe;

    public static final int cancleUpgradeTV = 0x7f0900ff;

    /**
     * Blank final set in the static block to 0x7f090100, directly after cancleUpgradeTV
     * (0x7f0900ff).
     */
    public static final int cancleView;

    public static final int cardCodeCET = 0x7f090101;

    public static final int cardOwnerTV = 0x7f090102;

    public static final int cardTypeLL = 0x7f090103;

    public static final int cardTypeLayout = 0x7f090104;

    public static final int cardTypeTV = 0x7f090105;

    public static final int card_box = 0x7f090106;

    public static final int card_container = 0x7f090107;

    public static final int cashOutRecordLL = 0x7f090108;

    public static final int cashOutRecordTV = 0x7f090109;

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

    /**
     * Blank final set in the static block to 0x7f09012c, between checkBtnView (0x7f090129) and
     * checkView (0x7f090134).
     */
    public static final int checkImage;

    public static final int checkView = 0x7f090134;

    public static final int checkbox = 0x7f090136;

    public static final int checkmark = 0x7f090137;

    public static final int choice = 0x7f09013c;

    public static final int chronometer = 0x7f09013d;

    public static final int city = 0x7f09013e;

    public static final int cityListItem;

    public static final int cityListItemLeft;

    public static final int citySpinner = 0x7f090141;

    public static final int clamp = 0x7f090142;

    public static final int clickRemove = 0x7f090144;

    public static final int closeIvBtn = 0x7f090148;

    public static final int codeLayout = 0x7f09014a;

    public static final int collapseActionView = 0x7f09014b;

    public static final int commit = 0x7f09014d;

    public static final int commonEmptyView = 0x7f090151;

    public static final int confirmBtn = 0x7f090158;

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

    public static final int control = 0x7f09018f;

    public static final int coordinator = 0x7f090191;

    public static final int costNumEt;

    public static final int country_name = 0x7f090193;

    public static final int couponTipsContainer = 0x7f090194;

    public static final int couponTipsTxt = 0x7f090195;

    public static final int cube_views_load_more_default_footer_progress_bar = 0x7f090199;

    public static final int cube_views_load_more_default_footer_text_view = 0x7f09019a;

    public static final int cubein = 0x7f09019b;

    public static final int cubeout = 0x7f09019c;

    public static final int custom = 0x7f0901a5;

    public static final int customInfoViewTitle = 0x7f0901a6;

    public static final int customPanel = 0x7f0901a7;

    public static final int customRevisitCheckBox = 0x7f0901a8;

    public static final int customRevisitEtCount = 0x7f0901a9;

    public static final int customRevisitEtPrice = 0x7f0901aa;

    public static final int customRevisitLayout = 0x7f0901ab;

    public static final int customViewFrame = 0x7f0901ac;

    public static final int dataMouthTV = 0x7f0901ad;

    public static final int dataYearTV = 0x7f0901ae;

    public static final int dateTV = 0x7f0901af;

    public static final int dayNumEt;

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

    public static final int debugSpace = 0x7f0901d6;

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

    public static final int defaultPassOvertimeTB = 0x7f0901e6;

    public static final int default_activity_button = 0x7f0901e7;

    public static final int demoContanner = 0x7f0901ee;

    public static final int deptNameTV = 0x7f0901f0;

    public static final int describeTxt = 0x7f0901f3;

    public static final int design_bottom_sheet = 0x7f0901f5;

    public static final int design_menu_item_action_area = 0x7f0901f6;

    public static final int design_menu_item_action_area_stub = 0x7f0901f7;

    public static final int design_menu_item_text = 0x7f0901f8;

    public static final int design_navigation_view = 0x7f0901f9;

    public static final int detailLL = 0x7f0901fa;

    public static final int detailTV = 0x7f0901fc;

    public static final int detile_parent = 0x7f0901fd;

    public static final int dialogBarCode;

    public static final int dialogBottomLine = 0x7f090212;

    public static final int dialogCancel = 0x7f090213;

    /**
     * Blank final set in the static block to 0x7f090214, between dialogCancel (0x7f090213) and
     * dialogCancelText (0x7f090216).
     */
    public static final int dialogCancelBtn;

    public static final int dialogCancelText = 0x7f090216;

    public static final int dialogCloseBtn = 0x7f090218;

    public static final int dialogCommonWheel = 0x7f090219;

    public static final int dialogContent = 0x7f09021a;

    public static final int dialogContentTV = 0x7f09021c;

    public static final int dialogDayWheel = 0x7f09021d;

    public static final int dialogEnterBtn = 0x7f09021f;

    public static final int dialogHosName;

    public static final int dialogImage = 0x7f090221;

    public static final int dialogLlContent;

    public static final int dialogMonthWheel = 0x7f090224;

    public static final int dialogOK = 0x7f090225;

    public static final int dialogRoundImageHead;

    public static final int dialogScrollView = 0x7f09022a;

    public static final int dialogSectName;

    public static final int dialogSexWheel = 0x7f09022c;

    public static final int dialogSure = 0x7f09022d;

    public static final int dialogText = 0x7f09022e;

    public static final int dialogTitle = 0x7f09022f;

    public static final int dialogTitleTV = 0x7f090230;

    public static final int dialogUserMedlevel;

    public static final int dialogUserName;

    public static final int dialogYearWheel = 0x7f09023d;

    public static final int dialog_button_container = 0x7f09023f;

    public static final int dialog_cancel = 0x7f090240;

    public static final int dialog_cancel_text = 0x7f090241;

    public static final int dialog_msg = 0x7f090242;

    public static final int dialog_msg_2 = 0x7f090243;

    public static final int dialog_msg_icons = 0x7f090244;

    public static final int dialog_ok = 0x7f090245;

    public static final int dialog_ok_text = 0x7f090246;

    public static final int dialog_split = 0x7f090247;

    public static final int dialog_title = 0x7f090248;

    public static final int dialog_view = 0x7f090249;

    public static final int dim_layout = 0x7f09024a;

    public static final int disableHome = 0x7f09024d;

    public static final int dismiss = 0x7f090258;

    public static final int divideV = 0x7f090259;

    public static final int divideView;

    public static final int divider = 0x7f09025b;

    public static final int docGooaAtTv = 0x7f090267;

    public static final int docHosTv = 0x7f09026d;

    public static final int docIdCardHintTV = 0x7f09026e;

    public static final int docIdCardNoRL = 0x7f09026f;

    public static final int docIdCardNoTV = 0x7f090270;

    public static final int docKeepRecordRL = 0x7f090274;

    public static final int docLicenseAgreementCATV;

    public static final int docListLv = 0x7f090279;

    public static final int docNameRL = 0x7f090285;

    /**
     * docNameTV (0x7f090287) and docNameTv (0x7f090289) are separate ids that differ only in case.
     */
    public static final int docNameTV = 0x7f090287;

    /**
     * Distinct from docNameTV above; see the note there.
     */
    public static final int docNameTv = 0x7f090289;

    public static final int docPicLl = 0x7f09028e;

    public static final int docTitleTv = 0x7f0902a3;

    public static final int download_info_progress = 0x7f0902d2;

    public static final int editView = 0x7f090314;

    public static final int edit_query = 0x7f090315;

    public static final int encode_failed = 0x7f09031b;

    public static final int encode_succeeded = 0x7f09031c;

    public static final int end = 0x7f09031d;

    public static final int endMsgTV = 0x7f09031e;

    public static final int endMsgV = 0x7f09031f;

    public static final int expand_activities_button = 0x7f090326;

    public static final int expand_collapse = 0x7f090327;

    public static final int expandable_text = 0x7f090328;

    public static final int expanded_menu = 0x7f090329;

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

    public static final int fastPrePriceRL = 0x7f090353;

    public static final int fastPrescriptionNameText = 0x7f090354;

    public static final int fastPrescriptionOnOffRL = 0x7f090355;

    public static final int fastPrescriptionPriceSetTV = 0x7f090357;

    public static final int fastPrescriptionToggleButton = 0x7f090358;

    /**
     * fill (0x7f09035c) and FILL (0x7f090005) are separate fields; the case of the name picks the
     * id.
     */
    public static final int fill = 0x7f09035c;

    public static final int filled = 0x7f09035f;

    public static final int firstAttentionRL = 0x7f090361;

    public static final int firstAttentionTB = 0x7f090362;

    public static final int firstAttentionTV = 0x7f090363;

    public static final int firstSetPwdET = 0x7f090368;

    public static final int fixed = 0x7f09036b;

    public static final int flingRemove = 0x7f09036c;

    public static final int fliphorizontal = 0x7f09036d;

    public static final int flipvertical = 0x7f09036e;

    public static final int floder_name = 0x7f09036f;

    public static final int floder_stub = 0x7f090370;

    public static final int forFreeRL = 0x7f090377;

    public static final int forFreeTB = 0x7f090378;

    public static final int forever = 0x7f090379;

    public static final int forgetSignPwdTV = 0x7f09037a;

    public static final int freqPriceCheck;

    public static final int freqPriceContainerOne = 0x7f090387;

    public static final int freqPriceContainerThree = 0x7f090388;

    public static final int freqPriceContainerTwo = 0x7f090389;

    public static final int frequencyTxt = 0x7f09038c;

    public static final int frontTv = 0x7f09038f;

    public static final int functionIcon = 0x7f090391;

    public static final int functionName = 0x7f090392;

    public static final int generalDocTV = 0x7f090394;

    public static final int ghost_view = 0x7f090398;

    public static final int gone = 0x7f09039b;

    public static final int group_divider = 0x7f0903ac;

    public static final int header = 0x7f0903b6;

    public static final int headerRIV;

    public static final int highlight = 0x7f0903b8;

    public static final int hms_message_text = 0x7f0903c3;

    public static final int hms_progress_bar = 0x7f0903c4;

    public static final int hms_progress_text = 0x7f0903c5;

    public static final int home = 0x7f0903c6;

    public static final int homeAsUp = 0x7f0903c7;

    public static final int hosListLv = 0x7f0903ce;

    public static final int hosName = 0x7f0903d2;

    public static final int hosNameLL = 0x7f0903d3;

    public static final int hosNameTV = 0x7f0903d4;

    public static final int hotlineTV = 0x7f0903d8;

    public static final int howMuchCashOutET = 0x7f0903da;

    public static final int wellebexAnimProBar = 0x7f0903dc;

    public static final int wellebexEmptyImage = 0x7f0903dd;

    public static final int wellebexEmptyLayout = 0x7f0903de;

    public static final int wellebexEmptyText;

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

    public static final int idCardCET = 0x7f0903fa;

    public static final int idCardET = 0x7f0903fb;

    public static final int ifRoom = 0x7f0903fe;

    public static final int image = 0x7f090401;

    public static final int imageCountTV = 0x7f090403;

    public static final int imageDemoLeft = 0x7f090404;

    public static final int imageDemoRight = 0x7f090405;

    public static final int imageLayout = 0x7f090408;

    public static final int imageLoading = 0x7f09040a;

    /**
     * In this listing imageView comes before imageVS, but its value is one higher: 0x7f090411
     * against 0x7f090410. Source order therefore does not always follow numeric order.
     */
    public static final int imageView = 0x7f090411;

    /**
     * One below imageView even though it is listed after it; see the note on imageView.
     */
    public static final int imageVS = 0x7f090410;

    public static final int imageview_folder_img = 0x7f090414;

    public static final int imageview_folder_select = 0x7f090415;

    public static final int imageview_photo = 0x7f090416;

    public static final int incomeDateText;

    public static final int incomeMoneyText;

    public static final int incomeNameText;

    public static final int incomeRecordLL = 0x7f090421;

    public static final int incomeRecordListView = 0x7f090422;

    public static final int incomeRecordTV = 0x7f090423;

    public static final int info = 0x7f090424;

    public static final int interceptEtImage = 0x7f090432;

    public static final int interceptIvImage = 0x7f090433;

    public static final int invisible = 0x7f090435;

    /**
     * Lower-case counterpart of ITALIC, with a different id; see the note on ITALIC.
     */
    public static final int italic = 0x7f09043b;

    public static final int itemDivider;

    public static final int itemHosTv;

    public static final int itemLabelTV = 0x7f090458;

    public static final int itemLayout;

    public static final int itemName = 0x7f09045f;

    public static final int itemSelIV = 0x7f090462;

    public static final int itemSelLL = 0x7f090464;

    public static final int itemTypeColorVew = 0x7f090477;

    public static final int itemTypeDesTV;

    public static final int itemTypeLL;

    public static final int itemTypeTV;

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

    public static final int launch_product_query = 0x7f09048f;

    public static final int layout_framelayout;

    public static final int left = 0x7f090491;

    public static final int leftLineView = 0x7f090494;

    public static final int likeLL = 0x7f090495;

    public static final int line1 = 0x7f090497;

    public static final int line3 = 0x7f090498;

    public static final int lineIconIM = 0x7f090499;

    public static final int linearLayout = 0x7f09049f;

    public static final int linear_buttons = 0x7f0904a0;

    public static final int linear_icons = 0x7f0904a1;

    public static final int listMode = 0x7f0904a7;

    public static final int listRV = 0x7f0904a8;

    public static final int listView = 0x7f0904a9;

    public static final int list_item = 0x7f0904aa;

    public static final int listview_floder = 0x7f0904ab;

    public static final int logTypeTabView = 0x7f0904ae;

    public static final int loginTypeViewPager = 0x7f0904af;

    public static final int logoRTIV = 0x7f0904b2;

    public static final int mask = 0x7f0904c1;

    public static final int masked = 0x7f0904c2;

    public static final int menuContent = 0x7f0904dc;

    public static final int menuHeadLine;

    public static final int menuIcon = 0x7f0904df;

    public static final int menuLlSharePanel = 0x7f0904e4;

    public static final int menuRightArrow = 0x7f0904e9;

    public static final int menuStatusText;

    public static final int menuTitle = 0x7f0904ed;

    public static final int menuTitleText;

    public static final int message = 0x7f0904fa;

    public static final int message_textview = 0x7f090506;

    public static final int middle = 0x7f090508;

    public static final int minMax = 0x7f090509;

    public static final int mini = 0x7f09050a;

    public static final int mirror = 0x7f09050c;

    public static final int msgTV = 0x7f09051f;

    public static final int mtrl_child_content_container = 0x7f090520;

    public static final int mtrl_internal_children_alpha_tag = 0x7f090521;

    public static final int multiply = 0x7f090532;

    public static final int myLabelEt = 0x7f090534;

    public static final int myServiceListView = 0x7f090535;

    public static final int my_surfaceView = 0x7f090536;

    public static final int nameET = 0x7f090537;

    public static final int nameRTIV = 0x7f090538;

    public static final int nameTV = 0x7f090539;

    public static final int nameTxt = 0x7f09053a;

    public static final int name_layout = 0x7f09053b;

    public static final int name_textview = 0x7f09053c;

    public static final int naviIndicator = 0x7f09053e;

    public static final int naviLogo;

    public static final int naviName;

    public static final int naviSet;

    public static final int naviViewPager = 0x7f090544;

    public static final int navigation_header_container = 0x7f090545;

    public static final int netTreatmentNameText = 0x7f090546;

    public static final int netTreatmentPriceHintTextTV = 0x7f090547;

    public static final int netTreatmentToggleButton = 0x7f090548;

    public static final int never = 0x7f09054a;

    public static final int newPasswordCET = 0x7f09054b;

    public static final int nextTV = 0x7f09054f;

    public static final int next_button = 0x7f090550;

    public static final int noProblemPreTB = 0x7f090554;

    public static final int noPwdAuthLL = 0x7f090555;

    public static final int none = 0x7f090556;

    /**
     * Lower-case counterpart of NORMAL, with a different id; see the note on NORMAL.
     */
    public static final int normal = 0x7f090557;

    public static final int noticeContainer = 0x7f09055a;

    public static final int noticeTvContent = 0x7f090561;

    public static final int noticeTvTitle = 0x7f090563;

    public static final int notification_background = 0x7f090564;

    public static final int notification_main_column = 0x7f090565;

    public static final int notification_main_column_container = 0x7f090566;

    public static final int oldPasswordCET = 0x7f09056c;

    public static final int oldSignIV = 0x7f09056d;

    public static final int onDown = 0x7f09056e;

    public static final int onLongPress = 0x7f09056f;

    public static final int onMove = 0x7f090570;

    public static final int onceCardNameTV = 0x7f090571;

    public static final int openServiceName = 0x7f090580;

    public static final int outline = 0x7f09059f;

    public static final int packed = 0x7f0905a1;

    public static final int parallax = 0x7f0905a2;

    public static final int parent = 0x7f0905a3;

    public static final int parentPanel = 0x7f0905a5;

    public static final int parent_matrix = 0x7f0905a6;

    public static final int patDateTimeText;

    public static final int patDesText;

    public static final int patInfoTV;

    public static final int patNameTV = 0x7f0905e5;

    public static final int percent = 0x7f090625;

    public static final int phoneCET = 0x7f090628;

    public static final int photoPager = 0x7f09062a;

    public static final int photoTextSetLL = 0x7f09062b;

    public static final int photo_gridview = 0x7f09062c;

    public static final int photo_num = 0x7f09062d;

    public static final int picChooseBtn;

    public static final int picFL = 0x7f09062f;

    public static final int picFrontLL = 0x7f090630;

    public static final int picIv = 0x7f090634;

    public static final int picTakeBtn;

    public static final int picTvDesc = 0x7f090638;

    public static final int picView = 0x7f09063a;

    public static final int picture = 0x7f09063d;

    public static final int pin = 0x7f09063f;

    public static final int preIvPic = 0x7f090641;

    public static final int previewSurfaceView = 0x7f090660;

    public static final int previewWebview = 0x7f090661;

    public static final int priceListView;

    public static final int priceSelImage = 0x7f090663;

    public static final int priceText;

    public static final int priceTv = 0x7f090666;

    public static final int priceTxt = 0x7f090667;

    public static final int privacyPolicyTV = 0x7f090668;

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

    public static final int pwdErroTV;

    public static final int qrCodeLayout = 0x7f090699;

    public static final int qrCodeLogo = 0x7f09069a;

    public static final int qrCodeName = 0x7f09069b;

    public static final int qrIndicator = 0x7f09069c;

    public static final int qrViewPager = 0x7f09069d;

    public static final int quit = 0x7f09069e;

    public static final int radio = 0x7f09069f;

    public static final int readImageBtn = 0x7f0906a0;

    public static final int recyclerView = 0x7f0906b6;

    public static final int redPointFL = 0x7f0906b7;

    public static final int refreshLoadViewItemTag = 0x7f0906ea;

    public static final int refreshSRL = 0x7f0906eb;

    public static final int reg_req_code_gif_view = 0x7f0906f7;

    public static final int reget_button = 0x7f0906f8;

    public static final int remindTV = 0x7f0906fe;

    public static final int repeat = 0x7f0906ff;

    public static final int restart_preview = 0x7f090708;

    public static final int resultDiangoseTV = 0x7f090709;

    public static final int return_scan_result = 0x7f090710;

    public static final int reveal = 0x7f090711;

    public static final int revisitCheckBox;

    public static final int revisitDynamicLayout = 0x7f090722;

    public static final int revisitEtPrice;

    public static final int revisitOnceCardText;

    public static final int revisitSetLayout = 0x7f090725;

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

    public static final int saveBtn;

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

    public static final int secAreaCodeEditText = 0x7f09075d;

    public static final int secAreaPhoneEditText = 0x7f09075e;

    public static final int secondSetPwdET = 0x7f090762;

    public static final int sectName = 0x7f090769;

    public static final int section = 0x7f09076b;

    public static final int selNumTV = 0x7f090771;

    public static final int selectDrawable;

    public static final int selectInfo;

    public static final int select_dialog_listview = 0x7f090778;

    public static final int selected = 0x7f090779;

    public static final int sendPb = 0x7f09077f;

    public static final int serviceIntroEt = 0x7f090784;

    public static final int serviceNameEt = 0x7f090785;

    public static final int serviceNameTV;

    public static final int serviceNameText;

    public static final int servicePriceDayTV;

    public static final int servicePriceTV;

    public static final int servicePriceUnitTV = 0x7f09078a;

    public static final int serviceSetLL;

    public static final int serviceSetTV;

    public static final int serviceStatusTV;

    public static final int serviceSummaryTV;

    public static final int serviceTB = 0x7f09078f;

    public static final int serviceTitleTV;

    public static final int shortcut = 0x7f09079c;

    public static final int showCustom = 0x7f09079d;

    public static final int showHome = 0x7f09079e;

    public static final int showTitle = 0x7f0907a0;

    public static final int signPassWordTV = 0x7f0907a1;

    public static final int signStyleTV = 0x7f0907a2;

    public static final int signatureBottomLayout = 0x7f0907a3;

    public static final int signatureClearButton = 0x7f0907a4;

    public static final int signatureOKButton = 0x7f0907a5;

    public static final int signatureView = 0x7f0907a6;

    public static final int simple_action_nav_title = 0x7f0907a7;

    public static final int simple_action_nav_webView = 0x7f0907a8;

    public static final int simple_face_preview = 0x7f0907a9;

    public static final int simple_process_text = 0x7f0907aa;

    public static final int size_layout = 0x7f0907ab;

    public static final int slideBar = 0x7f0907ac;

    public static final int sliderWV = 0x7f0907ad;

    public static final int smallLabel = 0x7f0907ae;

    public static final int smallProceduresLayout = 0x7f0907af;

    public static final int smallProceduresTv = 0x7f0907b0;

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

    public static final int status_bar = 0x7f0907d5;

    public static final int status_bar_latest_event_content = 0x7f0907d6;

    public static final int stretch = 0x7f0907d7;

    public static final int stripNumEt;

    public static final int subjectTV = 0x7f0907dd;

    public static final int submenuarrow = 0x7f0907de;

    public static final int submitSettingTV;

    public static final int submitSignInfoTV = 0x7f0907e4;

    public static final int submitTV = 0x7f0907e5;

    public static final int submit_area = 0x7f0907e7;

    public static final int successHintTV = 0x7f0907e8;

    public static final int summaryTV = 0x7f0907f1;

    public static final int sureOneBtn = 0x7f0907f2;

    /**
     * sureTV (0x7f0907f3) and sureTv (0x7f0907f5) are separate ids that differ only in case.
     */
    public static final int sureTV = 0x7f0907f3;

    /**
     * Distinct from sureTV above; see the note there.
     */
    public static final int sureTv = 0x7f0907f5;

    public static final int sureTwoBtn = 0x7f0907f6;

    public static final int sureUpGradeTV = 0x7f0907f7;

    public static final int surfaceView = 0x7f0907f8;

    public static final int switchButton = 0x7f0907f9;

    public static final int switchCameraIvBtn = 0x7f0907fb;

    public static final int switchToggle = 0x7f0907fd;

    public static final int tabMode = 0x7f090804;

    public static final int tabOneBadgeTV = 0x7f090805;

    public static final int tabThreeBadgeTV = 0x7f090806;

    public static final int tabTwoBadgeTV = 0x7f090807;

    public static final int tableCardLL = 0x7f090808;

    public static final int tableCardTV = 0x7f090809;

    public static final int tableTvQQ;

    public static final int tableTvWxCircle;

    public static final int tableTvWxFriend;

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

    public static final int text = 0x7f090820;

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

    public static final int timesTV = 0x7f090831;

    public static final int tipLL = 0x7f090833;

    public static final int title = 0x7f090835;

    public static final int titleDividerNoCustom = 0x7f090836;

    public static final int titleFrame = 0x7f090837;

    public static final int titleLL = 0x7f090838;

    public static final int titleRL = 0x7f090839;

    public static final int titleShownListView = 0x7f09083a;

    public static final int titleShownTxt;

    public static final int titleTV = 0x7f09083d;

    public static final int titleTxt = 0x7f09083e;

    public static final int titleView = 0x7f09083f;

    public static final int title_bar_back_button = 0x7f090840;

    public static final int title_bar_sound_button = 0x7f090841;

    public static final int title_bar_title = 0x7f090842;

    public static final int title_bar_title_second = 0x7f090843;

    public static final int title_bar_top_ll = 0x7f090844;

    public static final int title_template = 0x7f090845;

    public static final int tooBarRL = 0x7f09084a;

    public static final int toolBarMRIgnore = 0x7f09084c;

    public static final int toolBarSetTemplateBtn = 0x7f09084d;

    public static final int toolbarAddBtn = 0x7f09084f;

    public static final int toolbarCancelBtn = 0x7f090851;

    public static final int toolbarCompleteBtn = 0x7f090852;

    public static final int toolbarContactBtn = 0x7f090855;

    /**
     * Blank final set in the static block to 0x7f090856. As a non-constant, it cannot serve as a
     * switch case label, unlike toolbarAddBtn or toolbarSendBtn.
     */
    public static final int toolbarDeleteBtn;

    public static final int toolbarExtraBtn = 0x7f090859;

    public static final int toolbarHistoryBtn = 0x7f09085c;

    public static final int toolbarHomeBtn = 0x7f09085d;

    public static final int toolbarMREditBtn = 0x7f09085f;

    public static final int toolbarModifyMenu = 0x7f090862;

    public static final int toolbarMoreBtn = 0x7f090863;

    public static final int toolbarNextBtn = 0x7f090864;

    public static final int toolbarPreviewBtn = 0x7f090866;

    public static final int toolbarPrpTemplateBtn = 0x7f090867;

    public static final int toolbarRecordBtn = 0x7f090868;

    public static final int toolbarRegisterDrug = 0x7f09086a;

    /**
     * Blank final set in the static block to 0x7f09086d, between toolbarRegisterDrug (0x7f09086a)
     * and toolbarSearchBtn (0x7f09086e).
     */
    public static final int toolbarSaveBtn;

    public static final int toolbarSearchBtn = 0x7f09086e;

    public static final int toolbarSendBtn = 0x7f09086f;

    public static final int toolbarSettingBtn;

    public static final int toolbarShareBtn;

    public static final int toolbarSubmitBtn = 0x7f090872;

    public static final int toolbarSureBtn = 0x7f090873;

    public static final int toolbarTV = 0x7f090874;

    public static final int top = 0x7f090875;

    public static final int topBar = 0x7f090876;

    public static final int topPanel = 0x7f090879;

    public static final int topView = 0x7f09087c;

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

    public static final int unbindBankTV = 0x7f0908e9;

    public static final int unbindWeixinTV = 0x7f0908ea;

    public static final int uniform = 0x7f0908eb;

    public static final int unlabeled = 0x7f0908ec;

    public static final int up = 0x7f0908ed;

    public static final int updataSignPwdTV = 0x7f0908ee;

    public static final int uploadPb = 0x7f0908ef;

    public static final int useLogo = 0x7f0908fe;

    public static final int usePicTvBtn = 0x7f0908ff;

    public static final int userAddCardLayout = 0x7f090902;

    public static final int userAgreementTV = 0x7f090906;

    public static final int userAgreementText = 0x7f090907;

    public static final int userAreaLv;

    public static final int userAttentionText = 0x7f090909;

    public static final int userAuditFailText = 0x7f09090a;

    public static final int userAuditText = 0x7f09090b;

    public static final int userAuthIconText = 0x7f09090c;

    public static final int userAuthStatusView = 0x7f09090d;

    public static final int userBankInfoLayout = 0x7f09090e;

    public static final int userBtnConfirmWithdraw = 0x7f09090f;

    public static final int userBtnFinish = 0x7f090910;

    public static final int userBtnNext;

    public static final int userCeAccount = 0x7f090912;

    public static final int userCePassword = 0x7f090913;

    public static final int userCePasswordConfirm = 0x7f090914;

    public static final int userCeSmsCode = 0x7f090915;

    public static final int userCeSummary = 0x7f090916;

    public static final int userCenterGroupView = 0x7f090917;

    public static final int userCityLv;

    public static final int userCustomTextView = 0x7f090919;

    public static final int userDivideSpace = 0x7f09091a;

    public static final int userEtCardCode = 0x7f09091b;

    public static final int userEtIDCard = 0x7f09091c;

    public static final int userEtPhone = 0x7f09091d;

    public static final int userEvaluateText = 0x7f09091e;

    public static final int userExplainText = 0x7f09091f;

    public static final int userForgetPasswordText = 0x7f090920;

    public static final int userGoodAtView = 0x7f090921;

    public static final int userHeadArrow = 0x7f090922;

    public static final int userHeadHint = 0x7f090923;

    public static final int userHeadLayout = 0x7f090924;

    public static final int userHosName = 0x7f090927;

    public static final int userIdentityAuditText = 0x7f09092e;

    public static final int userImageShower = 0x7f09092f;

    public static final int userInvitationCodeCET = 0x7f090930;

    public static final int userIvHeadPhoto = 0x7f090931;

    public static final int userLicenceChangeText = 0x7f090932;

    public static final int userLicenceFirstImage = 0x7f090933;

    public static final int userLicenceFirstRL = 0x7f090934;

    public static final int userLicenceImage = 0x7f090935;

    public static final int userLicenceSecondImage = 0x7f090936;

    public static final int userLicenceSecondRL = 0x7f090937;

    public static final int userLoginLogo = 0x7f090938;

    public static final int userLogoutText = 0x7f090939;

    public static final int userLogoutView = 0x7f09093a;

    public static final int userMedLevelView = 0x7f09093e;

    public static final int userMedlevel = 0x7f09093f;

    public static final int userMedlevelText = 0x7f090940;

    public static final int userMenuListView = 0x7f090941;

    public static final int userName = 0x7f090942;

    public static final int userNameEditText = 0x7f090944;

    public static final int userNameLL = 0x7f090945;

    public static final int userNameText = 0x7f090946;

    public static final int userNameView = 0x7f090947;

    public static final int userNaviFrame;

    public static final int userNextStepText = 0x7f090949;

    public static final int userOffChildLv = 0x7f09094a;

    public static final int userOffParentLv = 0x7f09094b;

    public static final int userPasswordEditText = 0x7f09094e;

    public static final int userPasswordLayout = 0x7f09094f;

    public static final int userPasswordLoginText = 0x7f090950;

    public static final int userPasswordLoginTitleBar = 0x7f090951;

    public static final int userPhoneLayout = 0x7f090955;

    public static final int userPraiseText = 0x7f090957;

    public static final int userQRCode = 0x7f090958;

    public static final int userQRCodeDesc = 0x7f090959;

    public static final int userQRCodeText = 0x7f09095a;

    public static final int userQRView = 0x7f09095b;

    public static final int userReauditText = 0x7f09095c;

    public static final int userRlHeadView = 0x7f09095d;

    public static final int userRoundImageHead = 0x7f09095e;

    public static final int userSectName = 0x7f090961;

    public static final int userSectionDivider = 0x7f090963;

    public static final int userSectionView = 0x7f090964;

    public static final int userSmsCodeLayout = 0x7f090967;

    public static final int userSmsCodeText = 0x7f090968;

    public static final int userSubmitText = 0x7f090969;

    public static final int userSummaryEditText = 0x7f09096a;

    public static final int userSummaryView = 0x7f09096b;

    /**
     * userTVSendSms (0x7f09096c) and userTvAddCard (0x7f09096d) share the prefix only up to a case
     * difference. They are unrelated fields.
     */
    public static final int userTVSendSms;

    public static final int userTvAddCard = 0x7f09096d;

    public static final int userTvAgreement = 0x7f09096e;

    public static final int userTvBottomHotline = 0x7f09096f;

    public static final int userTvCardDetail = 0x7f090970;

    public static final int userTvCardOwner = 0x7f090971;

    public static final int userTvCardType = 0x7f090972;

    public static final int userTvHandleSuc = 0x7f090973;

    public static final int userTvHotLineTip = 0x7f090974;

    public static final int userTvReUpload = 0x7f090975;

    public static final int userTvRegVoiceCode;

    public static final int userTvTip = 0x7f090977;

    public static final int userTvVoiceCode = 0x7f090978;

    public static final int userTvWithdrawReminder = 0x7f090979;

    public static final int userUploadLicenceText = 0x7f09097a;

    public static final int userWorkPointView = 0x7f09097b;

    public static final int version_layout = 0x7f090980;

    public static final int version_textview = 0x7f090981;

    public static final int viewContainner = 0x7f090986;

    public static final int view_offset_helper = 0x7f090988;

    public static final int viewfinderView = 0x7f090989;

    public static final int visible = 0x7f09098a;

    public static final int voiceCodeLayout = 0x7f090992;

    public static final int webView = 0x7f090999;

    public static final int weinxinPayLayout = 0x7f09099e;

    public static final int weinxinPayTv = 0x7f09099f;

    public static final int weixinCheckBox = 0x7f0909a0;

    public static final int weixinLayout = 0x7f0909a1;

    public static final int weixinLogo = 0x7f0909a2;

    public static final int weixinRightArrow = 0x7f0909a3;

    public static final int weixinTitleTV = 0x7f0909a4;

    public static final int widget_abfl_detectaction = 0x7f0909ab;

    public static final int widget_abfl_detectactionresult = 0x7f0909ac;

    public static final int widget_abfl_guide = 0x7f0909ad;

    public static final int widget_pre_detect_action = 0x7f0909ae;

    public static final int widget_title_bar = 0x7f0909af;

    public static final int withText = 0x7f0909b0;

    public static final int withdrawDateText;

    public static final int withdrawMoneyText;

    public static final int withdrawNameText;

    public static final int withdrawRecordListView = 0x7f0909b4;

    public static final int withdrawTV = 0x7f0909b5;

    public static final int withdrawTipTV = 0x7f0909b6;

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
     * Highest value in this class. Its entry index is 0x09c6 = 9*256 + 12*16 + 6 = 2502.
     */
    public static final int zxingHeaderTip = 0x7f0909c6;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Each blank final declared above must be assigned exactly once here. A declaration
        // without an initializer and without a matching assignment fails to compile, and a second
        // assignment fails as well. The first read of any of these fields triggers initialization
        // of this class, which runs this block. Reading one of the constant fields does not,
        // because its value was already copied into the caller.
        allLabelTcv = 0x7f09009d;
        authPwdET = 0x7f0900bd;
        authSessionCheckBox = 0x7f0900be;
        badgeTV = 0x7f0900c8;
        cancleView = 0x7f090100;
        checkImage = 0x7f09012c;
        cityListItem = 0x7f09013f;
        cityListItemLeft = 0x7f090140;
        costNumEt = 0x7f090192;
        dayNumEt = 0x7f0901b2;
        dialogBarCode = 0x7f090211;
        dialogCancelBtn = 0x7f090214;
        dialogHosName = 0x7f090220;
        dialogLlContent = 0x7f090222;
        dialogRoundImageHead = 0x7f090229;
        dialogSectName = 0x7f09022b;
        dialogUserMedlevel = 0x7f090237;
        dialogUserName = 0x7f090238;
        divideView = 0x7f09025a;
        docLicenseAgreementCATV = 0x7f090275;
        freqPriceCheck = 0x7f090386;
        headerRIV = 0x7f0903b7;
        wellebexEmptyText = 0x7f0903df;
        incomeDateText = 0x7f09041e;
        incomeMoneyText = 0x7f09041f;
        incomeNameText = 0x7f090420;
        itemDivider = 0x7f090444;
        itemHosTv = 0x7f090454;
        itemLayout = 0x7f090459;
        itemTypeDesTV = 0x7f090478;
        itemTypeLL = 0x7f090479;
        itemTypeTV = 0x7f09047a;
        layout_framelayout = 0x7f090490;
        menuHeadLine = 0x7f0904dd;
        menuStatusText = 0x7f0904ea;
        menuTitleText = 0x7f0904ee;
        naviLogo = 0x7f090540;
        naviName = 0x7f090542;
        naviSet = 0x7f090543;
        patDateTimeText = 0x7f0905c3;
        patDesText = 0x7f0905c5;
        patInfoTV = 0x7f0905d5;
        picChooseBtn = 0x7f09062e;
        picTakeBtn = 0x7f090637;
        priceListView = 0x7f090662;
        priceText = 0x7f090665;
        pwdErroTV = 0x7f090698;
        revisitCheckBox = 0x7f090721;
        revisitEtPrice = 0x7f090723;
        revisitOnceCardText = 0x7f090724;
        saveBtn = 0x7f09073a;
        selectDrawable = 0x7f090773;
        selectInfo = 0x7f090775;
        serviceNameTV = 0x7f090786;
        serviceNameText = 0x7f090787;
        servicePriceDayTV = 0x7f090788;
        servicePriceTV = 0x7f090789;
        serviceSetLL = 0x7f09078b;
        serviceSetTV = 0x7f09078c;
        serviceStatusTV = 0x7f09078d;
        serviceSummaryTV = 0x7f09078e;
        serviceTitleTV = 0x7f090790;
        stripNumEt = 0x7f0907d8;
        submitSettingTV = 0x7f0907e3;
        tableTvQQ = 0x7f09080b;
        tableTvWxCircle = 0x7f09080d;
        tableTvWxFriend = 0x7f09080e;
        titleShownTxt = 0x7f09083b;
        toolbarDeleteBtn = 0x7f090856;
        toolbarSaveBtn = 0x7f09086d;
        toolbarSettingBtn = 0x7f090870;
        toolbarShareBtn = 0x7f090871;
        userAreaLv = 0x7f090908;
        userBtnNext = 0x7f090911;
        userCityLv = 0x7f090918;
        userNaviFrame = 0x7f090948;
        userTVSendSms = 0x7f09096c;
        userTvRegVoiceCode = 0x7f090976;
        withdrawDateText = 0x7f0909b1;
        withdrawMoneyText = 0x7f0909b2;
        withdrawNameText = 0x7f0909b3;
    }

    /**
     * Private so the class cannot be instantiated; it holds only static ids.
     */
    private id() {}
    }

/**
 * Holds one int ID per string resource as public static final constants. Each value follows the
 * Android resource ID layout: the top byte is the package, the next byte is the resource type, and
 * the low 16 bits are the entry index. For example, app_name is 0x7f0f0029, which splits into
 * package 0x7f, type 0x0f and entry 0x0029 = 41.
 */
    public static final class string {
	/**
	 * Entry indices start at 0. The full value is a positive Java int because the top byte 0x7f is
	 * below 0x80: 0x7f0f0000 = 127 × 16777216 + 15 × 65536 = 2131689472. No field in this class
	 * equals 0, so 0 never names one of these strings.
	 */
	public static final int abc_action_bar_home_description = 0x7f0f0000;
	public static final int abc_action_bar_up_description = 0x7f0f0001;
	public static final int abc_action_menu_overflow_description = 0x7f0f0002;
	public static final int abc_action_mode_done = 0x7f0f0003;
	public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
	public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
	public static final int abc_capital_off = 0x7f0f0006;
	public static final int abc_capital_on = 0x7f0f0007;
	public static final int abc_font_family_body_1_material = 0x7f0f0008;
	public static final int abc_font_family_body_2_material = 0x7f0f0009;
	public static final int abc_font_family_button_material = 0x7f0f000a;
	public static final int abc_font_family_caption_material = 0x7f0f000b;
	public static final int abc_font_family_display_1_material = 0x7f0f000c;
	public static final int abc_font_family_display_2_material = 0x7f0f000d;
	public static final int abc_font_family_display_3_material = 0x7f0f000e;
	public static final int abc_font_family_display_4_material = 0x7f0f000f;
	public static final int abc_font_family_headline_material = 0x7f0f0010;
	public static final int abc_font_family_menu_material = 0x7f0f0011;
	public static final int abc_font_family_subhead_material = 0x7f0f0012;
	public static final int abc_font_family_title_material = 0x7f0f0013;
	public static final int abc_menu_alt_shortcut_label = 0x7f0f0014;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0015;
	public static final int abc_menu_delete_shortcut_label = 0x7f0f0016;
	public static final int abc_menu_enter_shortcut_label = 0x7f0f0017;
	public static final int abc_menu_function_shortcut_label = 0x7f0f0018;
	public static final int abc_menu_meta_shortcut_label = 0x7f0f0019;
	public static final int abc_menu_shift_shortcut_label = 0x7f0f001a;
	public static final int abc_menu_space_shortcut_label = 0x7f0f001b;
	public static final int abc_menu_sym_shortcut_label = 0x7f0f001c;
	public static final int abc_prepend_shortcut_label = 0x7f0f001d;
	public static final int abc_search_hint = 0x7f0f001e;
	public static final int abc_searchview_description_clear = 0x7f0f001f;
	public static final int abc_searchview_description_query = 0x7f0f0020;
	public static final int abc_searchview_description_search = 0x7f0f0021;
	public static final int abc_searchview_description_submit = 0x7f0f0022;
	public static final int abc_searchview_description_voice = 0x7f0f0023;
	public static final int abc_shareactionprovider_share_with = 0x7f0f0024;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;
	public static final int abc_toolbar_collapse_description = 0x7f0f0026;
	public static final int app_alipay_name = 0x7f0f0027;
	public static final int app_bank_name = 0x7f0f0028;
	public static final int app_name = 0x7f0f0029;
	public static final int app_other_name = 0x7f0f002a;
	public static final int app_praise_name = 0x7f0f002b;
	public static final int appbar_scrolling_view_behavior = 0x7f0f002c;
	public static final int avchat_audio_call_request = 0x7f0f002d;
	public static final int avchat_audio_call_wifi_unavailable_tip = 0x7f0f002e;
	public static final int avchat_audio_to_video_invitation = 0x7f0f002f;
	public static final int avchat_audio_to_video_wait = 0x7f0f0030;
	public static final int avchat_be_rejected = 0x7f0f0031;
	public static final int avchat_call = 0x7f0f0032;
	public static final int avchat_call_failed = 0x7f0f0033;
	public static final int avchat_call_finish = 0x7f0f0034;
	public static final int avchat_call_reject = 0x7f0f0035;
	public static final int avchat_cancel = 0x7f0f0036;
	public static final int avchat_connecting = 0x7f0f0037;
	public static final int avchat_group_finish = 0x7f0f0038;
	public static final int avchat_hangup = 0x7f0f0039;
	public static final int avchat_has_hangup = 0x7f0f003a;
	public static final int avchat_has_reject = 0x7f0f003b;
	public static final int avchat_in_switch = 0x7f0f003c;
	public static final int avchat_invalid_channel_id = 0x7f0f003d;
	public static final int avchat_local_call_busy = 0x7f0f003e;
	public static final int avchat_local_close_camera = 0x7f0f003f;
	public static final int avchat_local_protocol_low_version = 0x7f0f0040;
	public static final int avchat_net_error_then_quit = 0x7f0f0041;
	public static final int avchat_network_grade_0 = 0x7f0f0042;
	public static final int avchat_network_grade_1 = 0x7f0f0043;
	public static final int avchat_network_grade_2 = 0x7f0f0044;
	public static final int avchat_network_grade_3 = 0x7f0f0045;
	public static final int avchat_network_unstable_notificaton = 0x7f0f0046;
	public static final int avchat_no_permission = 0x7f0f0047;
	public static final int avchat_no_pick_up = 0x7f0f0048;
	public static final int avchat_no_pickup_call = 0x7f0f0049;
	public static final int avchat_notification = 0x7f0f004a;
	public static final int avchat_peer_busy = 0x7f0f004b;
	public static final int avchat_peer_close_camera = 0x7f0f004c;
	public static final int avchat_peer_protocol_low_version = 0x7f0f004d;
	public static final int avchat_pickup = 0x7f0f004e;
	public static final int avchat_receive = 0x7f0f004f;
	public static final int avchat_refuse = 0x7f0f0050;
	public static final int avchat_switch_to_audio = 0x7f0f0051;
	public static final int avchat_switch_to_video = 0x7f0f0052;
	public static final int avchat_switch_video_reject = 0x7f0f0053;
	public static final int avchat_video_call_request = 0x7f0f0054;
	public static final int avchat_wait_recieve = 0x7f0f0055;
	public static final int bio_titlebar_back = 0x7f0f0056;
	public static final int bio_titlebar_sound_switch = 0x7f0f0057;
	public static final int bool_test = 0x7f0f0058;
	public static final int bottom_sheet_behavior = 0x7f0f0059;
	public static final int bottom_tip = 0x7f0f005a;
	public static final int cancel = 0x7f0f005b;
	public static final int character_counter_content_description = 0x7f0f005c;
	public static final int character_counter_pattern = 0x7f0f005d;
	public static final int close_gesture = 0x7f0f005e;
	public static final int commit = 0x7f0f005f;
	public static final int commit_num = 0x7f0f0060;
	public static final int cube_views_load_more_click_to_load_more = 0x7f0f0061;
	public static final int cube_views_load_more_error = 0x7f0f0062;
	public static final int cube_views_load_more_loaded_empty = 0x7f0f0063;
	public static final int cube_views_load_more_loaded_no_more = 0x7f0f0064;
	public static final int cube_views_load_more_loading = 0x7f0f0065;
	public static final int fab_transformation_scrim_behavior = 0x7f0f0066;
	public static final int fab_transformation_sheet_behavior = 0x7f0f0067;
	public static final int face_auth_announce = 0x7f0f0068;
	public static final int face_circle_adjust_blink = 0x7f0f0069;
	public static final int face_circle_bottom_text = 0x7f0f006a;
	public static final int face_detect_action_blink = 0x7f0f006b;
	public static final int face_detect_action_face_in_screen = 0x7f0f006c;
	public static final int face_detect_action_mirror = 0x7f0f006d;
	public static final int face_detect_action_mounth = 0x7f0f006e;
	public static final int face_detect_action_movein_circle = 0x7f0f006f;
	public static final int face_detect_action_pitch_down_head = 0x7f0f0070;
	public static final int face_detect_action_raise_head = 0x7f0f0071;
	public static final int face_detect_action_suit_thin = 0x7f0f0072;
	public static final int face_detect_action_turn_left = 0x7f0f0073;
	public static final int face_detect_action_turn_right = 0x7f0f0074;
	public static final int face_detect_action_turn_right_or_left = 0x7f0f0075;
	public static final int face_detect_alert_dialog_msg_cancle_text = 0x7f0f0076;
	/**
	 * Each "_default" entry has its own ID, one above the entry it follows: 0x0076 here and 0x0077
	 * for the "_default" form. Reading one never yields the text of the other.
	 */
	public static final int face_detect_alert_dialog_msg_cancle_text_default = 0x7f0f0077;
	public static final int face_detect_alert_dialog_msg_exit_text = 0x7f0f0078;
	public static final int face_detect_alert_dialog_msg_light_enough = 0x7f0f0079;
	public static final int face_detect_alert_dialog_msg_not_too_fast = 0x7f0f007a;
	public static final int face_detect_alert_dialog_msg_ok_text = 0x7f0f007b;
	public static final int face_detect_alert_dialog_msg_ok_text_default = 0x7f0f007c;
	public static final int face_detect_alert_dialog_msg_right_pose = 0x7f0f007d;
	public static final int face_detect_alert_dialog_msg_timeout = 0x7f0f007e;
	public static final int face_detect_auth_begin_cancel = 0x7f0f007f;
	public static final int face_detect_auth_begin_ok = 0x7f0f0080;
	public static final int face_detect_auth_begin_text = 0x7f0f0081;
	public static final int face_detect_auth_begin_title = 0x7f0f0082;
	public static final int face_detect_auth_pass = 0x7f0f0083;
	public static final int face_detect_btn_text = 0x7f0f0084;
	public static final int face_detect_camera_configuration_cpu_low_title = 0x7f0f0085;
	public static final int face_detect_camera_configuration_nofront_text = 0x7f0f0086;
	public static final int face_detect_camera_configuration_nofront_title = 0x7f0f0087;
	public static final int face_detect_camera_no_permission_text = 0x7f0f0088;
	public static final int face_detect_camera_no_permission_title = 0x7f0f0089;
	public static final int face_detect_camera_open_permission_text = 0x7f0f008a;
	public static final int face_detect_camera_unconnect_cancle_text = 0x7f0f008b;
	public static final int face_detect_camera_unconnect_ok_text = 0x7f0f008c;
	public static final int face_detect_camera_unconnect_ok_text_default = 0x7f0f008d;
	public static final int face_detect_camera_unconnect_text = 0x7f0f008e;
	public static final int face_detect_camera_unconnect_text_default = 0x7f0f008f;
	public static final int face_detect_camera_unconnect_title = 0x7f0f0090;
	public static final int face_detect_camera_unconnect_title_default = 0x7f0f0091;
	public static final int face_detect_circle_process_dialog_success = 0x7f0f0092;
	public static final int face_detect_circle_process_dialog_upload = 0x7f0f0093;
	public static final int face_detect_dialog_algorithm_init_error = 0x7f0f0094;
	public static final int face_detect_dialog_algorithm_init_error_default = 0x7f0f0095;
	/**
	 * face_detect_dialog_btn_cancel (0x0096) and face_detect_dialog_btn_cancle (0x0097) are two
	 * separate entries with separate IDs. Choosing one name over the other changes which string is
	 * loaded.
	 */
	public static final int face_detect_dialog_btn_cancel = 0x7f0f0096;
	public static final int face_detect_dialog_btn_cancle = 0x7f0f0097;
	public static final int face_detect_dialog_btn_cancle_default = 0x7f0f0098;
	public static final int face_detect_dialog_btn_exit = 0x7f0f0099;
	public static final int face_detect_dialog_btn_ok = 0x7f0f009a;
	public static final int face_detect_dialog_btn_ok_default = 0x7f0f009b;
	public static final int face_detect_dialog_btn_retry = 0x7f0f009c;
	public static final int face_detect_dialog_btn_retry_oncemore = 0x7f0f009d;
	public static final int face_detect_dialog_btn_reupload = 0x7f0f009e;
	public static final int face_detect_dialog_btn_sure = 0x7f0f009f;
	public static final int face_detect_dialog_btn_sure_default = 0x7f0f00a0;
	public static final int face_detect_dialog_close_msg = 0x7f0f00a1;
	public static final int face_detect_dialog_close_title = 0x7f0f00a2;
	public static final int face_detect_dialog_error_unsurpport_os = 0x7f0f00a3;
	public static final int face_detect_dialog_face_fail = 0x7f0f00a4;
	public static final int face_detect_dialog_face_operation_error_text = 0x7f0f00a5;
	public static final int face_detect_dialog_interrupt_error = 0x7f0f00a6;
	public static final int face_detect_dialog_interrupt_error_default = 0x7f0f00a7;
	public static final int face_detect_dialog_network_error = 0x7f0f00a8;
	public static final int face_detect_dialog_network_error_default = 0x7f0f00a9;
	public static final int face_detect_dialog_pose_msg = 0x7f0f00aa;
	public static final int face_detect_dialog_preview_frame_error = 0x7f0f00ab;
	public static final int face_detect_dialog_quality_not_enough_error = 0x7f0f00ac;
	public static final int face_detect_dialog_quality_not_enough_error_title = 0x7f0f00ad;
	public static final int face_detect_dialog_timeout_error = 0x7f0f00ae;
	public static final int face_detect_dialog_timeout_error_default = 0x7f0f00af;
	public static final int face_detect_dialog_timeout_error_title_bak = 0x7f0f00b0;
	public static final int face_detect_dialog_too_much_error = 0x7f0f00b1;
	public static final int face_detect_dialog_unsurpport_msg = 0x7f0f00b2;
	public static final int face_detect_error_upload_retry_text = 0x7f0f00b3;
	public static final int face_detect_identify = 0x7f0f00b4;
	public static final int face_detect_mine = 0x7f0f00b5;
	public static final int face_detect_nav_msg_verify_btn_description = 0x7f0f00b6;
	public static final int face_detect_nav_msg_verify_btn_text = 0x7f0f00b7;
	public static final int face_detect_nav_msg_verify_text = 0x7f0f00b8;
	public static final int face_detect_nav_msg_verify_text2 = 0x7f0f00b9;
	public static final int face_detect_nav_msg_verify_text_default = 0x7f0f00ba;
	public static final int face_detect_nav_msg_verify_title = 0x7f0f00bb;
	public static final int face_detect_nav_replace = 0x7f0f00bc;
	public static final int face_detect_recap_fail = 0x7f0f00bd;
	public static final int face_detect_reflect_fail = 0x7f0f00be;
	public static final int face_detect_retry_overtop_text = 0x7f0f00bf;
	public static final int face_detect_sample = 0x7f0f00c0;
	public static final int face_detect_toast_action_too_small = 0x7f0f00c1;
	public static final int face_detect_toast_face_light = 0x7f0f00c2;
	public static final int face_detect_toast_no_dectect_action = 0x7f0f00c3;
	public static final int face_detect_toast_not_in_region = 0x7f0f00c4;
	public static final int face_detect_toast_not_in_screen = 0x7f0f00c5;
	public static final int face_detect_toast_pitch_angle_not_suitable = 0x7f0f00c6;
	public static final int face_detect_toast_raise_phone = 0x7f0f00c7;
	public static final int face_detect_toast_too_close = 0x7f0f00c8;
	public static final int face_detect_toast_too_dark = 0x7f0f00c9;
	public static final int face_detect_toast_too_far = 0x7f0f00ca;
	public static final int face_detect_toast_too_shake = 0x7f0f00cb;
	public static final int face_detect_top_back_text = 0x7f0f00cc;
	public static final int face_detect_upload_process_text = 0x7f0f00cd;
	public static final int face_detect_windows_close = 0x7f0f00ce;
	public static final int face_eye_processing = 0x7f0f00cf;
	public static final int face_eye_protocol_left = 0x7f0f00d0;
	public static final int face_eye_protocol_left_protocol = 0x7f0f00d1;
	public static final int face_eye_protocol_right = 0x7f0f00d2;
	public static final int face_liveness_action_fail = 0x7f0f00d3;
	public static final int face_liveness_action_fail_msg = 0x7f0f00d4;
	public static final int face_liveness_action_fail_msg_action_wrong = 0x7f0f00d5;
	public static final int face_liveness_action_fail_msg_face_error = 0x7f0f00d6;
	public static final int face_liveness_action_fail_msg_occlusion = 0x7f0f00d7;
	public static final int face_liveness_action_fail_msg_timeout = 0x7f0f00d8;
	public static final int face_liveness_action_fail_tip_action_wrong = 0x7f0f00d9;
	public static final int face_liveness_action_fail_tip_common = 0x7f0f00da;
	public static final int face_liveness_action_fail_tip_face_error = 0x7f0f00db;
	public static final int face_liveness_action_fail_tip_occlusion = 0x7f0f00dc;
	public static final int face_liveness_adjust_fail = 0x7f0f00dd;
	public static final int face_liveness_adjust_fail_msg = 0x7f0f00de;
	public static final int face_liveness_business_reach_retry_threshold_1 = 0x7f0f00df;
	public static final int face_liveness_business_reach_retry_threshold_2 = 0x7f0f00e0;
	public static final int face_liveness_business_reach_retry_threshold_first = 0x7f0f00e1;
	public static final int face_liveness_env_too_bright = 0x7f0f00e2;
	public static final int face_liveness_nav_button_text = 0x7f0f00e3;
	public static final int face_liveness_nav_hint_text = 0x7f0f00e4;
	public static final int face_liveness_nav_tip_text = 0x7f0f00e5;
	public static final int face_liveness_nav_title = 0x7f0f00e6;
	public static final int face_liveness_ok = 0x7f0f00e7;
	public static final int face_liveness_reach_retry_threshold = 0x7f0f00e8;
	public static final int face_liveness_recognize_fail = 0x7f0f00e9;
	public static final int face_liveness_recognize_fail_hint = 0x7f0f00ea;
	public static final int face_liveness_recognize_fail_msg = 0x7f0f00eb;
	public static final int face_liveness_success = 0x7f0f00ec;
	public static final int face_liveness_upload_fail = 0x7f0f00ed;
	public static final int face_liveness_upload_fail_msg = 0x7f0f00ee;
	public static final int face_login_nav_msg_verify_btn_description = 0x7f0f00ef;
	public static final int face_nav_btn_video = 0x7f0f00f0;
	public static final int face_titlebar_back = 0x7f0f00f1;
	public static final int face_titlebar_sound = 0x7f0f00f2;
	public static final int fail_liveness_exception = 0x7f0f00f3;
	public static final int fail_liveness_failed = 0x7f0f00f4;
	public static final int fail_liveness_limited = 0x7f0f00f5;
	public static final int fail_upload_error_msg = 0x7f0f00f6;
	public static final int gesture_tips_hint = 0x7f0f00f7;
	public static final int gesture_tips_title = 0x7f0f00f8;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00f9;
	public static final int hk_id_tips_hint = 0x7f0f00fa;
	public static final int hk_id_tips_title = 0x7f0f00fb;
	public static final int hms_abort = 0x7f0f00fc;
	public static final int hms_abort_message = 0x7f0f00fd;
	public static final int hms_bindfaildlg_message = 0x7f0f00fe;
	public static final int hms_bindfaildlg_title = 0x7f0f00ff;
	/**
	 * Entry 0x0100 = 256 follows 0x00ff = 255. The carry stays inside the low 16 bits, so the type
	 * byte remains 0x0f.
	 */
	public static final int hms_cancel = 0x7f0f0100;
	public static final int hms_check_failure = 0x7f0f0101;
	public static final int hms_check_no_update = 0x7f0f0102;
	public static final int hms_checking = 0x7f0f0103;
	public static final int hms_confirm = 0x7f0f0104;
	public static final int hms_download_failure = 0x7f0f0105;
	public static final int hms_download_no_space = 0x7f0f0106;
	public static final int hms_download_retry = 0x7f0f0107;
	public static final int hms_downloading = 0x7f0f0108;
	public static final int hms_downloading_loading = 0x7f0f0109;
	public static final int hms_downloading_new = 0x7f0f010a;
	public static final int hms_gamebox_name = 0x7f0f010b;
	public static final int hms_install = 0x7f0f010c;
	public static final int hms_install_message = 0x7f0f010d;
	public static final int hms_push_channel = 0x7f0f010e;
	public static final int hms_retry = 0x7f0f010f;
	public static final int hms_update = 0x7f0f0110;
	public static final int hms_update_message = 0x7f0f0111;
	public static final int hms_update_message_new = 0x7f0f0112;
	public static final int hms_update_title = 0x7f0f0113;
	public static final int hs_360wb_appid = 0x7f0f0114;
	public static final int hs_360wb_export_key = 0x7f0f0115;
	/**
	 * From here on, entry numbers are not contiguous. hs_360wb_export_key above is entry 0x0115 =
	 * 277, and this field is 0x011a = 282, so indices 278 to 281 have no field in this class. Up
	 * to this point the nth field holds entry n − 1. After it, a field's position in the list no
	 * longer gives its entry index.
	 */
	public static final int hs_app_system_security_unsafe_tip = 0x7f0f011a;
	public static final int hs_bridge_dialog_fast_pre_price_content_hint = 0x7f0f011b;
	public static final int hs_bridge_dialog_fast_pre_price_title = 0x7f0f011c;
	public static final int hs_casign__noproblem_ore_hint = 0x7f0f011d;
	public static final int hs_casign_agreement_lable = 0x7f0f011e;
	public static final int hs_casign_auth_agree_agreement = 0x7f0f011f;
	public static final int hs_casign_auth_agree_lable = 0x7f0f0120;
	public static final int hs_casign_auth_agreement = 0x7f0f0121;
	public static final int hs_casign_default_pass_overtime_hint = 0x7f0f0122;
	public static final int hs_casign_edit_auth_pwd_hint = 0x7f0f0123;
	public static final int hs_casign_forget_signpwd_hint = 0x7f0f0124;
	public static final int hs_casign_pwd_err_lable = 0x7f0f0125;
	public static final int hs_casign_set_dialog_title_lable = 0x7f0f0126;
	public static final int hs_casign_updata_signpwd_hint = 0x7f0f0127;
	/**
	 * hs_chat_menu_copy_label and its neighbours have the same suffixes as the hs_common_menu_*
	 * entries further down, but they hold different IDs (0x0128 to 0x012b against 0x0193 to
	 * 0x0196). Swapping one group for the other changes the strings shown.
	 */
	public static final int hs_chat_menu_copy_all_label = 0x7f0f0128;
	public static final int hs_chat_menu_copy_label = 0x7f0f0129;
	public static final int hs_chat_menu_revoke_label = 0x7f0f012a;
	public static final int hs_chat_menu_save_label = 0x7f0f012b;
	public static final int hs_chat_msg_allergic_title_label = 0x7f0f012c;
	/**
	 * These hs_chat_msg_avchat_* entries reuse the suffixes of the avchat_* entries at the top of
	 * the list. They are still distinct IDs: for example, 0x012d here against 0x0031 for
	 * avchat_be_rejected.
	 */
	public static final int hs_chat_msg_avchat_be_rejected = 0x7f0f012d;
	public static final int hs_chat_msg_avchat_cancel = 0x7f0f012e;
	public static final int hs_chat_msg_avchat_has_hangup = 0x7f0f012f;
	public static final int hs_chat_msg_avchat_has_reject = 0x7f0f0130;
	public static final int hs_chat_msg_avchat_no_pick_up = 0x7f0f0131;
	public static final int hs_chat_msg_consummate_content_tip = 0x7f0f0132;
	public static final int hs_chat_msg_consummate_goto_label = 0x7f0f0133;
	public static final int hs_chat_msg_consummate_label = 0x7f0f0134;
	public static final int hs_chat_msg_consummate_title_label = 0x7f0f0135;
	public static final int hs_chat_msg_consummate_unavailable_tip = 0x7f0f0136;
	public static final int hs_chat_msg_coupon = 0x7f0f0137;
	public static final int hs_chat_msg_coupon_tip = 0x7f0f0138;
	public static final int hs_chat_msg_detail_label = 0x7f0f0139;
	public static final int hs_chat_msg_disease_desc_label = 0x7f0f013a;
	public static final int hs_chat_msg_drug_order_label = 0x7f0f013b;
	public static final int hs_chat_msg_drug_order_summary_label = 0x7f0f013c;
	public static final int hs_chat_msg_followp_plan_date_label = 0x7f0f013d;
	public static final int hs_chat_msg_followp_plan_frequency = 0x7f0f013e;
	public static final int hs_chat_msg_followp_plan_frequency_label = 0x7f0f013f;
	public static final int hs_chat_msg_followp_plan_label = 0x7f0f0140;
	public static final int hs_chat_msg_followp_plan_times = 0x7f0f0141;
	public static final int hs_chat_msg_followp_plan_times_label = 0x7f0f0142;
	public static final int hs_chat_msg_followup_plan_finish = 0x7f0f0143;
	public static final int hs_chat_msg_general_doc_label = 0x7f0f0144;
	public static final int hs_chat_msg_gift_end_hint = 0x7f0f0145;
	public static final int hs_chat_msg_gift_hint = 0x7f0f0146;
	public static final int hs_chat_msg_gift_success_for_doc_hint = 0x7f0f0147;
	public static final int hs_chat_msg_gift_success_for_pat_hint = 0x7f0f0148;
	public static final int hs_chat_msg_good_at_hint = 0x7f0f0149;
	public static final int hs_chat_msg_goto_know_label = 0x7f0f014a;
	public static final int hs_chat_msg_group_con_hotline_hint = 0x7f0f014b;
	public static final int hs_chat_msg_group_cons_opinion_hint = 0x7f0f014c;
	public static final int hs_chat_msg_group_cons_report_hint = 0x7f0f014d;
	public static final int hs_chat_msg_group_first_diagnosis_hint = 0x7f0f014e;
	public static final int hs_chat_msg_group_invideo_hint = 0x7f0f014f;
	public static final int hs_chat_msg_group_video_finish_hint = 0x7f0f0150;
	public static final int hs_chat_msg_location_share_hint = 0x7f0f0151;
	public static final int hs_chat_msg_med_record_content_label = 0x7f0f0152;
	public static final int hs_chat_msg_med_record_title_label = 0x7f0f0153;
	public static final int hs_chat_msg_medical_organ_label = 0x7f0f0154;
	public static final int hs_chat_msg_medical_report_detail_lable = 0x7f0f0155;
	public static final int hs_chat_msg_medical_report_diagnose_lable = 0x7f0f0156;
	public static final int hs_chat_msg_medical_report_title_lable = 0x7f0f0157;
	public static final int hs_chat_msg_medical_treatment_label = 0x7f0f0158;
	public static final int hs_chat_msg_money_unit_hint = 0x7f0f0159;
	public static final int hs_chat_msg_notnull = 0x7f0f015a;
	public static final int hs_chat_msg_past_title_label = 0x7f0f015b;
	public static final int hs_chat_msg_pat_name_label = 0x7f0f015c;
	public static final int hs_chat_msg_pat_report_age_label = 0x7f0f015d;
	public static final int hs_chat_msg_pat_report_detail_label = 0x7f0f015e;
	public static final int hs_chat_msg_pat_report_disease_date_label = 0x7f0f015f;
	public static final int hs_chat_msg_pat_report_disease_label = 0x7f0f0160;
	public static final int hs_chat_msg_pat_report_disease_unknown_label = 0x7f0f0161;
	public static final int hs_chat_msg_pat_report_label = 0x7f0f0162;
	public static final int hs_chat_msg_pat_report_name_label = 0x7f0f0163;
	public static final int hs_chat_msg_pat_report_sex_label = 0x7f0f0164;
	public static final int hs_chat_msg_pic_label = 0x7f0f0165;
	public static final int hs_chat_msg_prescription_date_label = 0x7f0f0166;
	public static final int hs_chat_msg_prescription_detail_label = 0x7f0f0167;
	public static final int hs_chat_msg_prescription_diag_label = 0x7f0f0168;
	public static final int hs_chat_msg_prescription_rp_label = 0x7f0f0169;
	public static final int hs_chat_msg_prescription_sheet_label = 0x7f0f016a;
	public static final int hs_chat_msg_present_title_label = 0x7f0f016b;
	public static final int hs_chat_msg_question_desc_label = 0x7f0f016c;
	public static final int hs_chat_msg_question_label = 0x7f0f016d;
	public static final int hs_chat_msg_question_purpose_label = 0x7f0f016e;
	public static final int hs_chat_msg_record_hint = 0x7f0f016f;
	public static final int hs_chat_msg_record_title_label = 0x7f0f0170;
	public static final int hs_chat_msg_reg_info_patname_label = 0x7f0f0171;
	public static final int hs_chat_msg_reg_info_sectname_label = 0x7f0f0172;
	public static final int hs_chat_msg_reg_info_title_label = 0x7f0f0173;
	public static final int hs_chat_msg_reg_info_treat_date_label = 0x7f0f0174;
	public static final int hs_chat_msg_revisit_card_label = 0x7f0f0175;
	public static final int hs_chat_msg_revisit_remind_date_label = 0x7f0f0176;
	public static final int hs_chat_msg_revisit_remind_item_label = 0x7f0f0177;
	public static final int hs_chat_msg_revisit_remind_label = 0x7f0f0178;
	public static final int hs_chat_msg_revisit_remind_remarks_label = 0x7f0f0179;
	public static final int hs_chat_msg_revisit_remind_title = 0x7f0f017a;
	public static final int hs_chat_msg_revoke_myself = 0x7f0f017b;
	public static final int hs_chat_msg_revoke_other = 0x7f0f017c;
	public static final int hs_chat_msg_sch_doc_label = 0x7f0f017d;
	public static final int hs_chat_msg_sch_sect_label = 0x7f0f017e;
	public static final int hs_chat_msg_sch_title_label = 0x7f0f017f;
	public static final int hs_chat_msg_service_discover_title_label = 0x7f0f0180;
	public static final int hs_chat_msg_service_fee_title_label = 0x7f0f0181;
	public static final int hs_chat_msg_sex_female_label = 0x7f0f0182;
	public static final int hs_chat_msg_sex_male_label = 0x7f0f0183;
	public static final int hs_chat_msg_sex_unknow_label = 0x7f0f0184;
	public static final int hs_chat_msg_suit_title1_label = 0x7f0f0185;
	public static final int hs_chat_msg_suit_title_label = 0x7f0f0186;
	public static final int hs_chat_msg_summary_begin_threat = 0x7f0f0187;
	public static final int hs_chat_msg_today_hint = 0x7f0f0188;
	public static final int hs_chat_msg_type_system_end_cons_no = 0x7f0f0189;
	public static final int hs_chat_msg_type_system_end_cons_request = 0x7f0f018a;
	public static final int hs_chat_msg_type_system_end_cons_yes = 0x7f0f018b;
	public static final int hs_chat_msg_video_cancel_label = 0x7f0f018c;
	public static final int hs_chat_msg_video_over_time_label = 0x7f0f018d;
	public static final int hs_chat_msg_video_refuse_label = 0x7f0f018e;
	public static final int hs_chat_msg_yesterday_hint = 0x7f0f018f;
	public static final int hs_common_disease_label = 0x7f0f0190;
	public static final int hs_common_i_know_label = 0x7f0f0191;
	public static final int hs_common_input_number_label = 0x7f0f0192;
	public static final int hs_common_menu_copy_all_label = 0x7f0f0193;
	public static final int hs_common_menu_copy_label = 0x7f0f0194;
	public static final int hs_common_menu_revoke_label = 0x7f0f0195;
	public static final int hs_common_menu_save_label = 0x7f0f0196;
	public static final int hs_common_more_label = 0x7f0f0197;
	public static final int hs_common_no_data_label = 0x7f0f0198;
	public static final int hs_common_pat_age_hint = 0x7f0f0199;
	public static final int hs_common_pat_sex_hint = 0x7f0f019a;
	public static final int hs_common_pickdown_label = 0x7f0f019b;
	public static final int hs_common_pickup_label = 0x7f0f019c;
	public static final int hs_common_register_sect_hint = 0x7f0f019d;
	public static final int hs_common_suit_hint = 0x7f0f019e;
	public static final int hs_common_triage_label = 0x7f0f019f;
	public static final int hs_common_water_mark_label = 0x7f0f01a0;
	public static final int hs_confirm_check_title = 0x7f0f01a1;
	public static final int hs_confirm_inspect_title = 0x7f0f01a2;
	/**
	 * Entry 0x01a4 = 420 follows 0x01a2 = 418, so index 419 has no field in this class.
	 */
	public static final int hs_diagnose_item_add_new_hint = 0x7f0f01a4;
	public static final int hs_diagnose_search_hint = 0x7f0f01a5;
	public static final int hs_diagnose_title = 0x7f0f01a6;
	public static final int hs_diagnosis_max_hint = 0x7f0f01a7;
	public static final int hs_dialog_casign_commit_edit_hint = 0x7f0f01a8;
	public static final int hs_dialog_casign_commit_lable_tips = 0x7f0f01a9;
	public static final int hs_dialog_casign_commit_pwd_err = 0x7f0f01aa;
	public static final int hs_dialog_casign_commit_title = 0x7f0f01ab;
	/**
	 * Entry 0x01ad = 429 follows 0x01ab = 427, which skips index 428.
	 */
	public static final int hs_first_attention_gift_hint = 0x7f0f01ad;
	public static final int hs_first_attention_gift_toast = 0x7f0f01ae;
	public static final int hs_follow_up_list_title = 0x7f0f01af;
	/**
	 * Entry 0x01bb = 443 follows 0x01af = 431, which skips the 11 indices 432 to 442.
	 */
	public static final int hs_inhos_patient_detail = 0x7f0f01bb;
	public static final int hs_inhos_patient_list = 0x7f0f01bc;
	public static final int hs_inhos_patient_remark_add = 0x7f0f01bd;
	/**
	 * Entry 0x01ce = 462 follows 0x01bd = 445, a skip of 16 indices.
	 */
	public static final int hs_medical_record_edit_toolbar_lable = 0x7f0f01ce;
	public static final int hs_medical_record_ignoer_toolbar_lable = 0x7f0f01d3;
	public static final int hs_msg_content_type_doc_advice = 0x7f0f01e7;
	public static final int hs_msg_content_type_followp_plan_create = 0x7f0f01e8;
	public static final int hs_msg_content_type_followp_plan_finish = 0x7f0f01e9;
	public static final int hs_msg_content_type_gift_conversation = 0x7f0f01ea;
	public static final int hs_msg_content_type_pat_info = 0x7f0f01eb;
	public static final int hs_msg_content_type_reg_info = 0x7f0f01ec;
	public static final int hs_multimedia_im_account_callback = 0x7f0f01ed;
	public static final int hs_my_service_type_internet_des_hint = 0x7f0f01ee;
	public static final int hs_my_service_type_internet_hint = 0x7f0f01ef;
	public static final int hs_my_service_type_platform_hint = 0x7f0f01f0;
	public static final int hs_my_signature_name = 0x7f0f01f1;
	public static final int hs_online_record_name = 0x7f0f01f4;
	/**
	 * Entry 0x021b = 539 follows 0x01f4 = 500, which leaves 38 indices with no field here.
	 */
	public static final int hs_onlinetreat_info_name = 0x7f0f021b;
	public static final int hs_pat_medical_record_diagnose__title = 0x7f0f0220;
	public static final int hs_pat_medical_record_list_title = 0x7f0f0221;
	public static final int hs_pat_medical_record_title = 0x7f0f0223;
	public static final int hs_patient_emr_manager_name = 0x7f0f022d;
	public static final int hs_patient_medical_record_title = 0x7f0f022e;
	public static final int hs_pha_photo_text_name = 0x7f0f022f;
	public static final int hs_photo_text_name = 0x7f0f0230;
	public static final int hs_pre_chat_info = 0x7f0f0231;
	public static final int hs_prescription_send_sucess_title = 0x7f0f023c;
	public static final int hs_recently_disease_label = 0x7f0f0244;
	public static final int hs_referral_accept_label = 0x7f0f0245;
	public static final int hs_referral_record_list_name = 0x7f0f0249;
	public static final int hs_referral_select_pat_name = 0x7f0f024a;
	public static final int hs_referral_send_label = 0x7f0f024b;
	public static final int hs_report_check_title = 0x7f0f0250;
	public static final int hs_report_inspect_title = 0x7f0f0255;
	public static final int hs_report_list_title = 0x7f0f025b;
	public static final int hs_return_chat_label = 0x7f0f025e;
	public static final int hs_search_empty_hint = 0x7f0f025f;
	public static final int hs_select_check_title = 0x7f0f0260;
	public static final int hs_select_inspect_title = 0x7f0f0261;
	public static final int hs_selected_item_title = 0x7f0f0262;
	public static final int hs_signal_aes_key = 0x7f0f0263;
	public static final int hs_taking_medicine_record = 0x7f0f0265;
	public static final int hs_user_back_hint = 0x7f0f0268;
	public static final int hs_user_ca_sign_apply_ca_title = 0x7f0f0269;
	public static final int hs_user_ca_sign_docidcardno_lable = 0x7f0f026a;
	public static final int hs_user_ca_sign_docname_lable = 0x7f0f026b;
	public static final int hs_user_ca_sign_set_ca_pwd_title = 0x7f0f026c;
	public static final int hs_user_ca_sign_signpassword_lable = 0x7f0f026d;
	public static final int hs_user_ca_sign_signstyle_lable = 0x7f0f026e;
	public static final int hs_user_ca_sign_update_ca_pwd_title = 0x7f0f026f;
	public static final int hs_user_ca_sign_update_ca_title = 0x7f0f0270;
	public static final int hs_user_code_login_get_code_label = 0x7f0f0271;
	public static final int hs_user_code_login_hint = 0x7f0f0272;
	public static final int hs_user_fast_prescription_price_set_top_hint = 0x7f0f0273;
	public static final int hs_user_fast_prescription_set_title_name = 0x7f0f0274;
	public static final int hs_user_fast_priscription_price_set_hint = 0x7f0f0275;
	public static final int hs_user_login_agreement_content = 0x7f0f0276;
	public static final int hs_user_login_agreement_label = 0x7f0f0277;
	public static final int hs_user_login_and_label = 0x7f0f0278;
	public static final int hs_user_login_privacy_policy_label = 0x7f0f0279;
	public static final int hs_user_privacy_policy_cancle_dialog_cancle_lable = 0x7f0f027a;
	public static final int hs_user_privacy_policy_cancle_dialog_cancle_prision_lable = 0x7f0f027b;
	public static final int hs_user_privacy_policy_cancle_dialog_content_lable = 0x7f0f027c;
	public static final int hs_user_privacy_policy_cancle_dialog_sure_lable = 0x7f0f027d;
	public static final int hs_user_privacy_policy_cancle_dialog_title_lable = 0x7f0f027e;
	public static final int hs_user_privacy_policy_cancle_lable = 0x7f0f027f;
	public static final int hs_user_privacy_policy_suer_lable = 0x7f0f0280;
	public static final int hs_user_privacy_policy_title_lable = 0x7f0f0281;
	public static final int hs_user_save_prp_sign_tip = 0x7f0f0282;
	public static final int hs_user_service_custom_price = 0x7f0f0283;
	public static final int hs_user_service_set_fee_hint = 0x7f0f0284;
	public static final int hs_user_service_set_fee_label = 0x7f0f0285;
	public static final int hs_user_signature_clear_hint = 0x7f0f0286;
	public static final int hs_user_signature_empty_hint = 0x7f0f0287;
	public static final int hs_user_signature_ok_hint = 0x7f0f0288;
	public static final int hs_user_use_old_prp_sign_tip = 0x7f0f0289;
	public static final int hs_user_withdraw_min_hint = 0x7f0f028a;
	public static final int hs_user_withdrawals_tip_lable = 0x7f0f028b;
	/**
	 * Entry 0x0292 = 658 follows 0x028b = 651, which skips indices 652 to 657.
	 */
	public static final int wellebex_activity_user_login_a1 = 0x7f0f0292;
	public static final int wellebex_alipay_hint = 0x7f0f0293;
	public static final int wellebex_app_authentication_activity_action = 0x7f0f0294;
	public static final int wellebex_app_bringtofront_receiver_action = 0x7f0f0295;
	public static final int wellebex_app_common_web_url = 0x7f0f0296;
	public static final int wellebex_app_custom_web_fragment = 0x7f0f0297;
	public static final int wellebex_app_db_name = 0x7f0f0298;
	public static final int wellebex_app_debug_package_name = 0x7f0f0299;
	public static final int wellebex_app_debug_version = 0x7f0f029a;
	public static final int wellebex_app_developing_fragment = 0x7f0f029b;
	public static final int wellebex_app_dialog_activity_action = 0x7f0f029c;
	public static final int wellebex_app_drug_list_fragment = 0x7f0f029d;
	public static final int wellebex_app_extra_application = 0x7f0f029e;
	public static final int wellebex_app_extra_user_push_setting = 0x7f0f029f;
	public static final int wellebex_app_fingerprint = 0x7f0f02a0;
	public static final int wellebex_app_fingerprint_check_fail_toast = 0x7f0f02a1;
	public static final int wellebex_app_home_activity_action = 0x7f0f02a2;
	public static final int wellebex_app_hosid = 0x7f0f02a3;
	public static final int wellebex_app_hsyt_med_url = 0x7f0f02a4;
	public static final int wellebex_app_http_manager = 0x7f0f02a5;
	public static final int wellebex_app_im_manager = 0x7f0f02a6;
	public static final int wellebex_app_im_url = 0x7f0f02a7;
	public static final int wellebex_app_integrity_check_fail_toast = 0x7f0f02a8;
	public static final int wellebex_app_js_video_url = 0x7f0f02a9;
	public static final int wellebex_app_json_parser = 0x7f0f02aa;
	public static final int wellebex_app_log_url = 0x7f0f02ab;
	public static final int wellebex_app_login_activity_action = 0x7f0f02ac;
	public static final int wellebex_app_name = 0x7f0f02ad;
	public static final int wellebex_app_net_des_iv = 0x7f0f02ae;
	public static final int wellebex_app_net_des_key = 0x7f0f02af;
	public static final int wellebex_app_net_des_native_key = 0x7f0f02b0;
	public static final int wellebex_app_net_dns_server = 0x7f0f02b1;
	public static final int wellebex_app_net_ssl_mutual_psw = 0x7f0f02b2;
	public static final int wellebex_app_nurse_url = 0x7f0f02b3;
	public static final int wellebex_app_oss_rest_url = 0x7f0f02b4;
	public static final int wellebex_app_pay_url = 0x7f0f02b5;
	public static final int wellebex_app_prdcode = 0x7f0f02b6;
	public static final int wellebex_app_qr_rest_url = 0x7f0f02b7;
	public static final int wellebex_app_rest_referral_url = 0x7f0f02b8;
	public static final int wellebex_app_rest_url = 0x7f0f02b9;
	public static final int wellebex_app_run_background_hint = 0x7f0f02ba;
	public static final int wellebex_app_security_url = 0x7f0f02bb;
	public static final int wellebex_app_server_manager = 0x7f0f02bc;
	public static final int wellebex_app_session_manager = 0x7f0f02bd;
	public static final int wellebex_app_udb_auth_client_id = 0x7f0f02be;
	public static final int wellebex_app_udb_auth_client_secret = 0x7f0f02bf;
	public static final int wellebex_app_udb_auth_rsa_private_key = 0x7f0f02c0;
	public static final int wellebex_app_udb_auth_rsa_public_key = 0x7f0f02c1;
	public static final int wellebex_app_udb_auth_url = 0x7f0f02c2;
	public static final int wellebex_app_udb_url = 0x7f0f02c3;
	public static final int wellebex_app_upgrade_action = 0x7f0f02c4;
	public static final int wellebex_app_verify_activity_action = 0x7f0f02c5;
	public static final int wellebex_app_wd_rest_url = 0x7f0f02c6;
	/**
	 * Entry 0x02cd = 717 follows 0x02c6 = 710, which skips six indices.
	 */
	public static final int wellebex_avchat_audio_cancel = 0x7f0f02cd;
	public static final int wellebex_avchat_audio_hang_up = 0x7f0f02ce;
	public static final int wellebex_avchat_audio_invite = 0x7f0f02cf;
	public static final int wellebex_avchat_audio_other_side_cancel = 0x7f0f02d0;
	public static final int wellebex_avchat_audio_receive = 0x7f0f02d1;
	public static final int wellebex_avchat_audio_refuse = 0x7f0f02d2;
	public static final int wellebex_avchat_audio_speaker = 0x7f0f02d3;
	public static final int wellebex_avchat_audio_wait_receive = 0x7f0f02d4;
	public static final int wellebex_avchat_finish = 0x7f0f02d5;
	public static final int wellebex_avchat_other_side_refuse = 0x7f0f02d6;
	public static final int wellebex_avchat_peer_no_response = 0x7f0f02d7;
	public static final int wellebex_avchat_video_back_mytreatlist = 0x7f0f02d8;
	public static final int wellebex_avchat_video_confirm_back_toast = 0x7f0f02d9;
	public static final int wellebex_avchat_video_end_session = 0x7f0f02da;
	public static final int wellebex_avchat_video_flows_hint = 0x7f0f02db;
	public static final int wellebex_avchat_video_no_network_hint = 0x7f0f02dc;
	public static final int wellebex_avchat_video_no_wifi_hint = 0x7f0f02dd;
	public static final int wellebex_avchat_video_other_side_cancel = 0x7f0f02de;
	public static final int wellebex_avchat_video_packdown = 0x7f0f02df;
	public static final int wellebex_avchat_video_packup = 0x7f0f02e0;
	public static final int wellebex_avchat_video_receive = 0x7f0f02e1;
	public static final int wellebex_avchat_video_refuse = 0x7f0f02e2;
	public static final int wellebex_avchat_video_switch_camera = 0x7f0f02e3;
	public static final int wellebex_avchat_video_switchcaram = 0x7f0f02e4;
	public static final int wellebex_avchat_video_time_left = 0x7f0f02e5;
	public static final int wellebex_avchat_video_time_limit = 0x7f0f02e6;
	public static final int wellebex_avchat_video_user_wifi_hint = 0x7f0f02e7;
	public static final int wellebex_bind_bank_card_hint = 0x7f0f02e8;
	public static final int wellebex_bind_weixin_hint = 0x7f0f02e9;
	public static final int wellebex_chat_phrase_empty = 0x7f0f02ef;
	public static final int wellebex_chat_press_say_hint = 0x7f0f02f0;
	public static final int wellebex_chat_send_hint = 0x7f0f02f1;
	public static final int wellebex_chat_voice_left_say = 0x7f0f02f2;
	public static final int wellebex_chat_voice_move_cancel_send = 0x7f0f02f3;
	public static final int wellebex_chat_voice_move_up_cancel = 0x7f0f02f4;
	public static final int wellebex_chat_voice_say_end = 0x7f0f02f5;
	public static final int wellebex_chat_voice_saying = 0x7f0f02f6;
	public static final int wellebex_common_age_hint = 0x7f0f02f8;
	public static final int wellebex_common_cancel_hint = 0x7f0f02f9;
	public static final int wellebex_common_china_colon_hint = 0x7f0f02fa;
	public static final int wellebex_common_china_stop_hint = 0x7f0f02fb;
	public static final int wellebex_common_dialog_logined_hint = 0x7f0f02fc;
	public static final int wellebex_common_double_dash_hint = 0x7f0f02fd;
	public static final int wellebex_common_double_zero_hint = 0x7f0f02fe;
	public static final int wellebex_common_edit_back_hint = 0x7f0f02ff;
	public static final int wellebex_common_en_colon_hint = 0x7f0f0300;
	public static final int wellebex_common_en_left_brackets_hint = 0x7f0f0301;
	public static final int wellebex_common_en_left_curves_hint = 0x7f0f0302;
	public static final int wellebex_common_en_right_brackets_hint = 0x7f0f0303;
	public static final int wellebex_common_en_right_curves_hint = 0x7f0f0304;
	public static final int wellebex_common_exit_hint = 0x7f0f0305;
	public static final int wellebex_common_exit_warning_hint = 0x7f0f0306;
	public static final int wellebex_common_has_hint = 0x7f0f0308;
	public static final int wellebex_common_history_hint = 0x7f0f0309;
	public static final int wellebex_common_left_hint = 0x7f0f030a;
	public static final int wellebex_common_left_time_day_hint = 0x7f0f030b;
	public static final int wellebex_common_left_time_hour_hint = 0x7f0f030c;
	public static final int wellebex_common_left_time_less_minute_hint = 0x7f0f030d;
	public static final int wellebex_common_left_time_minute_hint = 0x7f0f030e;
	public static final int wellebex_common_medcard_no_hint = 0x7f0f030f;
	public static final int wellebex_common_medcard_no_input_hint = 0x7f0f0310;
	public static final int wellebex_common_money_perffix_china_hint = 0x7f0f0311;
	public static final int wellebex_common_money_suffix_china_hint = 0x7f0f0312;
	public static final int wellebex_common_next_hint = 0x7f0f0313;
	public static final int wellebex_common_no_hint = 0x7f0f0314;
	public static final int wellebex_common_not_know_hint = 0x7f0f0315;
	public static final int wellebex_common_null_hint = 0x7f0f0316;
	public static final int wellebex_common_ontact_hint = 0x7f0f0317;
	public static final int wellebex_common_pay_type_hint = 0x7f0f0318;
	public static final int wellebex_common_pay_type_input_hint = 0x7f0f0319;
	public static final int wellebex_common_perffix_add_hint = 0x7f0f031a;
	public static final int wellebex_common_perffix_reduce_hint = 0x7f0f031b;
	public static final int wellebex_common_phrase_eidit_title_name = 0x7f0f031c;
	public static final int wellebex_common_phrase_title_name = 0x7f0f031d;
	public static final int wellebex_common_record_hint = 0x7f0f031e;
	public static final int wellebex_common_save_hint = 0x7f0f031f;
	public static final int wellebex_common_send_hint = 0x7f0f0320;
	public static final int wellebex_common_setting_hint = 0x7f0f0321;
	public static final int wellebex_common_single_dash_hint = 0x7f0f0322;
	public static final int wellebex_common_slash_hint = 0x7f0f0323;
	public static final int wellebex_common_submit_hint = 0x7f0f0324;
	public static final int wellebex_common_sure_hint = 0x7f0f0325;
	public static final int wellebex_common_unnknow_hint = 0x7f0f0326;
	public static final int wellebex_common_user_address_hint = 0x7f0f0327;
	public static final int wellebex_common_user_address_input_hint = 0x7f0f0328;
	public static final int wellebex_common_user_age_hint = 0x7f0f0329;
	public static final int wellebex_common_user_age_input_hint = 0x7f0f032a;
	public static final int wellebex_common_user_id_hint = 0x7f0f032b;
	public static final int wellebex_common_user_id_input_hint = 0x7f0f032c;
	public static final int wellebex_common_user_name_hint = 0x7f0f032d;
	public static final int wellebex_common_user_name_input_hint = 0x7f0f032e;
	public static final int wellebex_common_user_phone_hint = 0x7f0f032f;
	public static final int wellebex_common_user_phone_input_hint = 0x7f0f0330;
	public static final int wellebex_common_user_sex_hint = 0x7f0f0331;
	public static final int wellebex_common_user_sex_input_hint = 0x7f0f0332;
	public static final int wellebex_common_wave_hint = 0x7f0f0333;
	public static final int wellebex_common_yes_hint = 0x7f0f0334;
	public static final int wellebex_common_zero_hint = 0x7f0f0335;
	public static final int wellebex_completed_order_hint = 0x7f0f0336;
	public static final int wellebex_cons_group_pay_activity = 0x7f0f0337;
	/**
	 * Entry 0x033a = 826 follows 0x0337 = 823, which skips 824 and 825.
	 */
	public static final int wellebex_d2d_id_pre = 0x7f0f033a;
	public static final int wellebex_debug_title_name = 0x7f0f0346;
	public static final int wellebex_dialog_date_day = 0x7f0f034a;
	public static final int wellebex_dialog_date_day_one = 0x7f0f034b;
	public static final int wellebex_dialog_date_days = 0x7f0f034c;
	public static final int wellebex_dialog_date_format = 0x7f0f034d;
	public static final int wellebex_dialog_date_month = 0x7f0f034e;
	public static final int wellebex_dialog_date_separator = 0x7f0f034f;
	public static final int wellebex_dialog_date_year = 0x7f0f0350;
	public static final int wellebex_dialog_date_zero = 0x7f0f0351;
	public static final int wellebex_doctor_bonus_pool_list_name = 0x7f0f035e;
	public static final int wellebex_doctor_check_prescription_name = 0x7f0f0362;
	public static final int wellebex_doctor_comment_detail_name = 0x7f0f0365;
	public static final int wellebex_doctor_comment_name = 0x7f0f0367;
	public static final int wellebex_doctor_cooperation_name = 0x7f0f036a;
	public static final int wellebex_doctor_cooperation_set_name = 0x7f0f036c;
	public static final int wellebex_doctor_image_choose_name = 0x7f0f0384;
	public static final int wellebex_doctor_insurance_name = 0x7f0f0391;
	public static final int wellebex_doctor_invite_name = 0x7f0f039b;
	public static final int wellebex_doctor_invite_record_name = 0x7f0f039c;
	public static final int wellebex_doctor_online_clinic_finish_empty_hint = 0x7f0f03a2;
	public static final int wellebex_doctor_online_clinic_his_empty_hint = 0x7f0f03a3;
	public static final int wellebex_doctor_online_clinic_history_name = 0x7f0f03a4;
	public static final int wellebex_doctor_online_clinic_ing_empty_hint = 0x7f0f03a5;
	public static final int wellebex_doctor_online_clinic_name = 0x7f0f03a6;
	public static final int wellebex_doctor_table_card_apply_title_name = 0x7f0f03bb;
	public static final int wellebex_doctor_triage_detail_name = 0x7f0f03be;
	public static final int wellebex_doctor_triage_name = 0x7f0f03c4;
	public static final int wellebex_doctor_triage_sel_doc_name = 0x7f0f03c5;
	public static final int wellebex_doctor_work_for_bonus_name = 0x7f0f03d3;
	public static final int wellebex_eimg_check_title_name = 0x7f0f03df;
	public static final int wellebex_eimg_test_url_hint = 0x7f0f03e0;
	public static final int wellebex_emptyview_empty_hint = 0x7f0f03e1;
	public static final int wellebex_follow_up_record = 0x7f0f03e2;
	/**
	 * Entry 0x0413 = 1043 follows 0x03e2 = 994, which skips 48 indices.
	 */
	public static final int wellebex_fragment_great_pat_setting = 0x7f0f0413;
	public static final int wellebex_fragment_photo_text_setting = 0x7f0f041e;
	public static final int wellebex_fragment_revisit_setting = 0x7f0f0421;
	public static final int wellebex_fragment_triage_setting = 0x7f0f0422;
	public static final int wellebex_fragment_user_account_balance_a1 = 0x7f0f0423;
	public static final int wellebex_fragment_user_advice_order_record_a1 = 0x7f0f0424;
	public static final int wellebex_fragment_user_info_a1 = 0x7f0f0425;
	public static final int wellebex_fragment_user_modify_pwd_a1 = 0x7f0f0426;
	public static final int wellebex_fragment_user_qr = 0x7f0f0427;
	public static final int wellebex_group_consult_in_detail_name = 0x7f0f0440;
	public static final int wellebex_group_consult_in_list_name = 0x7f0f0442;
	public static final int wellebex_group_consult_out_detail_name = 0x7f0f0453;
	public static final int wellebex_group_consult_out_list_name = 0x7f0f0455;
	public static final int wellebex_group_consult_refuse_reason_name = 0x7f0f045a;
	public static final int wellebex_im_custom_parser = 0x7f0f0466;
	public static final int wellebex_im_key = 0x7f0f0467;
	public static final int wellebex_image_select_max = 0x7f0f0469;
	public static final int wellebex_image_select_title_name = 0x7f0f046a;
	public static final int wellebex_image_upload_failed = 0x7f0f046b;
	public static final int wellebex_image_upload_max = 0x7f0f046c;
	public static final int wellebex_intercept_image_name = 0x7f0f046d;
	public static final int wellebex_intercept_image_text_hint = 0x7f0f046e;
	public static final int wellebex_list_loadComplete_hint = 0x7f0f046f;
	public static final int wellebex_list_loadmore_hint = 0x7f0f0470;
	public static final int wellebex_menu_about_title_name = 0x7f0f048b;
	public static final int wellebex_menu_agreement_title_name = 0x7f0f048e;
	public static final int wellebex_menu_complete_hint = 0x7f0f048f;
	public static final int wellebex_menu_extra_hint = 0x7f0f0490;
	public static final int wellebex_menu_legal_privacy_policy_title_name = 0x7f0f0492;
	public static final int wellebex_menu_modify_hint = 0x7f0f0494;
	public static final int wellebex_menu_preview_hint = 0x7f0f0496;
	public static final int wellebex_menu_register_drugs_hint = 0x7f0f0497;
	public static final int wellebex_menu_save_hint = 0x7f0f0498;
	public static final int wellebex_menu_set_template_hint = 0x7f0f0499;
	public static final int wellebex_menu_setting_title_name = 0x7f0f049a;
	public static final int wellebex_menu_statement_title_name = 0x7f0f049c;
	public static final int wellebex_menu_url_about_a1 = 0x7f0f049d;
	public static final int wellebex_menu_url_help_a1 = 0x7f0f049e;
	public static final int wellebex_menu_url_privacy_policy_a1 = 0x7f0f049f;
	public static final int wellebex_menu_url_protocol_a1 = 0x7f0f04a0;
	public static final int wellebex_menu_url_service_a1 = 0x7f0f04a1;
	public static final int wellebex_menu_url_statement_a1 = 0x7f0f04a2;
	public static final int wellebex_menu_use_help_title_name = 0x7f0f04a3;
	public static final int wellebex_message_assistant = 0x7f0f04a4;
	public static final int wellebex_message_assistant_list_title_name = 0x7f0f04a5;
	public static final int wellebex_message_cons_dynamic = 0x7f0f04a7;
	public static final int wellebex_message_consultation_type_calling = 0x7f0f04a8;
	public static final int wellebex_message_consultation_type_photo_text = 0x7f0f04a9;
	public static final int wellebex_message_consultation_type_video = 0x7f0f04aa;
	public static final int wellebex_message_content_type_article = 0x7f0f04ac;
	public static final int wellebex_message_content_type_audio = 0x7f0f04ad;
	public static final int wellebex_message_content_type_avchat_audio = 0x7f0f04ae;
	public static final int wellebex_message_content_type_avchat_video = 0x7f0f04af;
	public static final int wellebex_message_content_type_chat_record = 0x7f0f04b0;
	public static final int wellebex_message_content_type_check = 0x7f0f04b1;
	public static final int wellebex_message_content_type_cons_opinion = 0x7f0f04b2;
	public static final int wellebex_message_content_type_cons_report = 0x7f0f04b3;
	public static final int wellebex_message_content_type_consummate_pat_success = 0x7f0f04b4;
	public static final int wellebex_message_content_type_discover_article = 0x7f0f04b5;
	public static final int wellebex_message_content_type_discover_video = 0x7f0f04b6;
	public static final int wellebex_message_content_type_document = 0x7f0f04b7;
	public static final int wellebex_message_content_type_drug_order = 0x7f0f04b8;
	public static final int wellebex_message_content_type_emoji = 0x7f0f04b9;
	public static final int wellebex_message_content_type_goods_order = 0x7f0f04ba;
	public static final int wellebex_message_content_type_image = 0x7f0f04bb;
	public static final int wellebex_message_content_type_inspection = 0x7f0f04bc;
	public static final int wellebex_message_content_type_location = 0x7f0f04bd;
	public static final int wellebex_message_content_type_meeting_live = 0x7f0f04be;
	public static final int wellebex_message_content_type_my_revoke = 0x7f0f04bf;
	public static final int wellebex_message_content_type_other_revoke = 0x7f0f04c0;
	public static final int wellebex_message_content_type_pat_education_article = 0x7f0f04c1;
	public static final int wellebex_message_content_type_pat_info = 0x7f0f04c2;
	public static final int wellebex_message_content_type_pat_unavailable = 0x7f0f04c3;
	public static final int wellebex_message_content_type_phone = 0x7f0f04c4;
	public static final int wellebex_message_content_type_prescription = 0x7f0f04c5;
	public static final int wellebex_message_content_type_prescription_pic = 0x7f0f04c6;
	public static final int wellebex_message_content_type_questionaim = 0x7f0f04c7;
	public static final int wellebex_message_content_type_questionnaire = 0x7f0f04c8;
	public static final int wellebex_message_content_type_request_end_pushTitle = 0x7f0f04c9;
	public static final int wellebex_message_content_type_revisit_remind = 0x7f0f04ca;
	public static final int wellebex_message_content_type_schedule = 0x7f0f04cb;
	public static final int wellebex_message_content_type_subject = 0x7f0f04cc;
	public static final int wellebex_message_content_type_system = 0x7f0f04cd;
	public static final int wellebex_message_content_type_system_end_cons = 0x7f0f04ce;
	public static final int wellebex_message_content_type_system_end_cons_no = 0x7f0f04cf;
	public static final int wellebex_message_content_type_system_end_cons_request = 0x7f0f04d0;
	public static final int wellebex_message_content_type_system_end_cons_yes = 0x7f0f04d1;
	public static final int wellebex_message_content_type_timeout_noemr = 0x7f0f04d2;
	public static final int wellebex_message_content_type_training_course = 0x7f0f04d3;
	public static final int wellebex_message_content_type_treat_finish = 0x7f0f04d4;
	public static final int wellebex_message_content_type_triage = 0x7f0f04d5;
	public static final int wellebex_message_content_type_video = 0x7f0f04d6;
	public static final int wellebex_message_content_type_video_break = 0x7f0f04d7;
	public static final int wellebex_message_content_type_video_cancel = 0x7f0f04d8;
	public static final int wellebex_message_content_type_video_chat_time = 0x7f0f04d9;
	public static final int wellebex_message_content_type_video_in = 0x7f0f04da;
	public static final int wellebex_message_content_type_video_refuse = 0x7f0f04db;
	public static final int wellebex_message_content_type_video_unconnect = 0x7f0f04dc;
	public static final int wellebex_message_content_unknow = 0x7f0f04dd;
	public static final int wellebex_message_group = 0x7f0f04de;
	public static final int wellebex_message_history_record = 0x7f0f04e2;
	public static final int wellebex_message_myp_notify = 0x7f0f04e4;
	public static final int wellebex_message_notice_title_name = 0x7f0f04ed;
	public static final int wellebex_message_num_99_more = 0x7f0f04ee;
	public static final int wellebex_message_pha_review = 0x7f0f04f0;
	public static final int wellebex_message_prescription_notify = 0x7f0f04f1;
	public static final int wellebex_message_referral_cons_dynamic = 0x7f0f04f2;
	public static final int wellebex_message_referral_dynamic = 0x7f0f04f3;
	public static final int wellebex_message_send_fail_hint = 0x7f0f04f4;
	public static final int wellebex_message_system = 0x7f0f04f6;
	public static final int wellebex_message_system_list_title_name = 0x7f0f04f7;
	public static final int wellebex_message_today_hint = 0x7f0f04f9;
	public static final int wellebex_message_type_break_video = 0x7f0f04fb;
	public static final int wellebex_message_type_followp_plan_create_tip = 0x7f0f04fd;
	public static final int wellebex_message_type_followp_plan_finish_tip = 0x7f0f04ff;
	public static final int wellebex_message_type_pat_unavailable = 0x7f0f0502;
	public static final int wellebex_message_type_prescriptionDemo = 0x7f0f0504;
	public static final int wellebex_message_type_system_end_cons = 0x7f0f0506;
	public static final int wellebex_message_type_system_end_cons_no = 0x7f0f0507;
	public static final int wellebex_message_type_system_end_cons_request = 0x7f0f0508;
	public static final int wellebex_message_type_system_end_cons_yes = 0x7f0f0509;
	public static final int wellebex_message_type_video_in = 0x7f0f050a;
	public static final int wellebex_message_yesterday_hint = 0x7f0f050b;
	public static final int wellebex_multimedia_chat_activity = 0x7f0f050f;
	public static final int wellebex_multimedia_chat_group_activity = 0x7f0f0510;
	public static final int wellebex_multimedia_chat_group_video_activity = 0x7f0f0511;
	public static final int wellebex_multimedia_group_video_calling_activity = 0x7f0f0512;
	public static final int wellebex_multimedia_send_callback = 0x7f0f0513;
	public static final int wellebex_multimedia_video_calling_activity = 0x7f0f0514;
	/**
	 * Entry 0x0557 = 1367 follows 0x0514 = 1300, which skips 66 indices.
	 */
	public static final int wellebex_new_features_coming = 0x7f0f0557;
	public static final int wellebex_notice_attention_text = 0x7f0f0559;
	public static final int wellebex_notice_hint_text = 0x7f0f055a;
	public static final int wellebex_notification_permission_content = 0x7f0f055b;
	/**
	 * Entry 0x05b7 = 1463 follows 0x055b = 1371, which skips 91 indices. With gaps this size,
	 * neighbouring fields in the list can lie far apart in the table.
	 */
	public static final int wellebex_onlinechat_phone_hint = 0x7f0f05b7;
	public static final int wellebex_onlinetreat_apply_question_title = 0x7f0f05d9;
	public static final int wellebex_onlinetreat_cons_group_name = 0x7f0f0625;
	public static final int wellebex_onlinetreat_in_hospital_name = 0x7f0f0636;
	public static final int wellebex_onlinetreat_invite_doc_list_title = 0x7f0f063d;
	public static final int wellebex_onlinetreat_map_name = 0x7f0f063f;
	public static final int wellebex_onlinetreat_out_patient_name = 0x7f0f064d;
	public static final int wellebex_onlinetreat_pat_info_name = 0x7f0f065a;
	public static final int wellebex_oss_bucket_name = 0x7f0f0684;
	public static final int wellebex_oss_endpoint = 0x7f0f0685;
	public static final int wellebex_oss_url = 0x7f0f0686;
	public static final int wellebex_pat_card_transact_id_take_again_hint = 0x7f0f068c;
	public static final int wellebex_pat_card_transact_id_use_pic_hint = 0x7f0f068d;
	/**
	 * Entry 0x06e5 = 1765 follows 0x068d = 1677, which skips 87 indices.
	 */
	public static final int wellebex_pat_triage_list_empty_hint = 0x7f0f06e5;
	public static final int wellebex_patient_adviced_title_name = 0x7f0f06e6;
	public static final int wellebex_patient_consulating_list_title_name = 0x7f0f06e8;
	public static final int wellebex_patient_consult_ing_name = 0x7f0f06e9;
	public static final int wellebex_patient_detail_title_name = 0x7f0f06ea;
	public static final int wellebex_patient_education_article_list_name = 0x7f0f06ec;
	public static final int wellebex_patient_education_my_article_name = 0x7f0f06ed;
	public static final int wellebex_patient_education_publish_article_name = 0x7f0f06ee;
	public static final int wellebex_patient_great_title_name = 0x7f0f06ef;
	public static final int wellebex_patient_info_title_name = 0x7f0f06f0;
	public static final int wellebex_patient_list_title_name = 0x7f0f06f1;
	public static final int wellebex_patient_new_tag_group_title_name = 0x7f0f06f3;
	public static final int wellebex_patient_once_for_free_hint = 0x7f0f06f4;
	public static final int wellebex_patient_pay_title_name = 0x7f0f06f5;
	public static final int wellebex_patient_readme_title_name = 0x7f0f06f6;
	public static final int wellebex_patient_remark_edit_name = 0x7f0f06f7;
	public static final int wellebex_patient_report_name = 0x7f0f06f9;
	public static final int wellebex_patient_select_fragment = 0x7f0f06fd;
	public static final int wellebex_patient_select_title_name = 0x7f0f06ff;
	public static final int wellebex_patient_send_msg_group_title_name = 0x7f0f0702;
	public static final int wellebex_patient_tag_title_name = 0x7f0f0703;
	public static final int wellebex_patient_triage_title_name = 0x7f0f0704;
	public static final int wellebex_patient_visit_record_list_name = 0x7f0f0705;
	public static final int wellebex_pay_status_hint = 0x7f0f0710;
	public static final int wellebex_pay_status_not_hint = 0x7f0f0711;
	public static final int wellebex_pay_status_prpnullify_hint = 0x7f0f0712;
	public static final int wellebex_pay_status_success_hint = 0x7f0f0713;
	public static final int wellebex_pay_status_time_out_hint = 0x7f0f0714;
	public static final int wellebex_pay_success_hint = 0x7f0f0716;
	public static final int wellebex_permission_access_coarse_location_hint = 0x7f0f0718;
	public static final int wellebex_permission_access_fine_location_hint = 0x7f0f0719;
	public static final int wellebex_permission_call_phone_hint = 0x7f0f071a;
	public static final int wellebex_permission_camera_hint = 0x7f0f071b;
	public static final int wellebex_permission_get_accounts_hint = 0x7f0f071c;
	public static final int wellebex_permission_install_packages_hint = 0x7f0f071d;
	public static final int wellebex_permission_read_external_hint = 0x7f0f071e;
	public static final int wellebex_permission_read_phone_hint = 0x7f0f071f;
	public static final int wellebex_permission_read_sms_hint = 0x7f0f0720;
	public static final int wellebex_permission_recode_audio_hint = 0x7f0f0721;
	public static final int wellebex_permission_send_sms_hint = 0x7f0f0722;
	public static final int wellebex_permission_white_external_hint = 0x7f0f0723;
	public static final int wellebex_prescription_add_drugs_title_name = 0x7f0f0726;
	public static final int wellebex_prescription_add_goods_name = 0x7f0f0728;
	public static final int wellebex_prescription_and_drugs_title_name = 0x7f0f072d;
	public static final int wellebex_prescription_choosetype_title = 0x7f0f0739;
	public static final int wellebex_prescription_comfirm_title_name = 0x7f0f073a;
	public static final int wellebex_prescription_detail_title = 0x7f0f0744;
	public static final int wellebex_prescription_diagnose_title_name = 0x7f0f0748;
	public static final int wellebex_prescription_drug_directory_title_name = 0x7f0f0750;
	public static final int wellebex_prescription_drug_order_name = 0x7f0f0754;
	public static final int wellebex_prescription_drugs_instrction_title_name = 0x7f0f075e;
	public static final int wellebex_prescription_fast_title_name = 0x7f0f0769;
	public static final int wellebex_prescription_goods_directory_name = 0x7f0f076e;
	public static final int wellebex_prescription_goods_name = 0x7f0f076f;
	public static final int wellebex_prescription_goods_order_name = 0x7f0f0770;
	public static final int wellebex_prescription_lack_drug_register_name = 0x7f0f077d;
	public static final int wellebex_prescription_list_title_name = 0x7f0f077e;
	public static final int wellebex_prescription_look_drugs_name = 0x7f0f077f;
	public static final int wellebex_prescription_look_goods_name = 0x7f0f0780;
	public static final int wellebex_prescription_opendrug_title_name = 0x7f0f078a;
	public static final int wellebex_prescription_pay_activity = 0x7f0f0791;
	public static final int wellebex_prescription_preview_no_data = 0x7f0f0797;
	public static final int wellebex_prescription_preview_title_name = 0x7f0f0798;
	public static final int wellebex_prescription_record_name = 0x7f0f079b;
	public static final int wellebex_prescription_request_order_name = 0x7f0f079c;
	public static final int wellebex_prescription_review_detail_title = 0x7f0f07a1;
	public static final int wellebex_prescription_review_title = 0x7f0f07b0;
	public static final int wellebex_prescription_send_success_name = 0x7f0f07b8;
	public static final int wellebex_prescription_signature_name = 0x7f0f07c5;
	public static final int wellebex_prescription_template_edit_title = 0x7f0f07ca;
	public static final int wellebex_prescription_template_list_title_name = 0x7f0f07cc;
	public static final int wellebex_prescription_usage_title_name = 0x7f0f07e0;
	/**
	 * Entry 0x07f7 = 2039 follows 0x07e0 = 2016, which skips 22 indices.
	 */
	public static final int wellebex_prescription_webview_ssl_dialog_negative_text = 0x7f0f07f7;
	public static final int wellebex_prescription_webview_ssl_dialog_positive_text = 0x7f0f07f8;
	public static final int wellebex_progress_loading_hint = 0x7f0f07f9;
	public static final int wellebex_proview_loading_hint = 0x7f0f07fa;
	public static final int wellebex_prp_template_hint = 0x7f0f07fb;
	public static final int wellebex_push_huawei_certificate = 0x7f0f07fd;
	public static final int wellebex_push_meizu_appid = 0x7f0f07fe;
	public static final int wellebex_push_meizu_appkey = 0x7f0f07ff;
	public static final int wellebex_push_meizu_certificate = 0x7f0f0800;
	/**
	 * Entry 0x0808 = 2056 follows 0x0800 = 2048, which skips indices 2049 to 2055.
	 */
	public static final int wellebex_push_xiaomi_appid = 0x7f0f0808;
	public static final int wellebex_push_xiaomi_appkey = 0x7f0f0809;
	public static final int wellebex_push_xiaomi_certificate = 0x7f0f080a;
	public static final int wellebex_qrcode_url_tablecard = 0x7f0f080b;
	public static final int wellebex_real_name_deal_detail_label = 0x7f0f080c;
	public static final int wellebex_real_name_deal_notice_label = 0x7f0f080d;
	public static final int wellebex_real_name_idcard_hint = 0x7f0f080e;
	public static final int wellebex_real_name_idcard_toast = 0x7f0f080f;
	public static final int wellebex_real_name_input_idcard_label = 0x7f0f0810;
	public static final int wellebex_real_name_input_name_hint = 0x7f0f0811;
	public static final int wellebex_real_name_input_name_label = 0x7f0f0812;
	public static final int wellebex_real_name_name_toast = 0x7f0f0813;
	public static final int wellebex_real_name_next_step_label = 0x7f0f0814;
	public static final int wellebex_real_name_notice_label = 0x7f0f0815;
	public static final int wellebex_real_name_verify_label = 0x7f0f0816;
	public static final int wellebex_referral_accept_name = 0x7f0f0823;
	public static final int wellebex_referral_address_books_doc_desc_name = 0x7f0f0827;
	public static final int wellebex_referral_address_books_doc_list_name = 0x7f0f0829;
	public static final int wellebex_referral_address_books_doc_main_name = 0x7f0f082a;
	public static final int wellebex_referral_address_books_hos_name = 0x7f0f082c;
	public static final int wellebex_referral_address_books_sect_name = 0x7f0f082e;
	public static final int wellebex_referral_consult_doctor_name = 0x7f0f0847;
	public static final int wellebex_referral_consult_start_name = 0x7f0f084b;
	public static final int wellebex_referral_detail_name = 0x7f0f0858;
	public static final int wellebex_referral_dynamic_list_name = 0x7f0f087c;
	public static final int wellebex_referral_forward_to_detail_name = 0x7f0f088a;
	public static final int wellebex_referral_forward_to_reasion_name = 0x7f0f088b;
	public static final int wellebex_referral_in_list_name = 0x7f0f08a2;
	public static final int wellebex_referral_medical_record_name = 0x7f0f08ae;
	public static final int wellebex_referral_out_list_name = 0x7f0f08c5;
	public static final int wellebex_referral_pat_info_name = 0x7f0f08cb;
	public static final int wellebex_referral_patient_pay_name = 0x7f0f08d2;
	public static final int wellebex_referral_receipt_name = 0x7f0f08de;
	public static final int wellebex_referral_refuse_name = 0x7f0f08df;
	public static final int wellebex_referral_sel_doc_name = 0x7f0f08eb;
	public static final int wellebex_referral_sel_hos_name = 0x7f0f08ed;
	public static final int wellebex_referral_sel_sect_name = 0x7f0f08ee;
	public static final int wellebex_referral_start_name = 0x7f0f08fc;
	public static final int wellebex_referral_submit_over_name = 0x7f0f0909;
	public static final int wellebex_referral_transfer_name = 0x7f0f0911;
	public static final int wellebex_reload_im_server_fail_toast = 0x7f0f091c;
	public static final int wellebex_reload_im_server_toast = 0x7f0f091d;
	public static final int wellebex_revisit_card_empty_hint = 0x7f0f0928;
	public static final int wellebex_revisit_custom_times_error_hint = 0x7f0f0929;
	public static final int wellebex_revisit_input_hint = 0x7f0f092a;
	public static final int wellebex_revisit_not_save_hint = 0x7f0f092b;
	public static final int wellebex_revisit_once_card_hint = 0x7f0f092c;
	public static final int wellebex_revisit_price_empty_hint = 0x7f0f092d;
	public static final int wellebex_revisit_times_empty_hint = 0x7f0f092f;
	public static final int wellebex_revisit_unit_yuan_hint = 0x7f0f0930;
	public static final int wellebex_roll_out_by_weixin_hint = 0x7f0f0931;
	public static final int wellebex_roll_out_way_empty_hint = 0x7f0f0932;
	public static final int wellebex_security_residue_times = 0x7f0f0933;
	public static final int wellebex_security_verify_back_label = 0x7f0f0934;
	public static final int wellebex_security_verify_label = 0x7f0f0935;
	public static final int wellebex_security_verify_ok_label = 0x7f0f0936;
	public static final int wellebex_share_copy_hint = 0x7f0f093a;
	public static final int wellebex_share_qq_hint = 0x7f0f093b;
	public static final int wellebex_share_qqzone_hint = 0x7f0f093c;
	public static final int wellebex_share_sina_hint = 0x7f0f093d;
	public static final int wellebex_share_sms_hint = 0x7f0f093e;
	public static final int wellebex_share_to_hint = 0x7f0f093f;
	public static final int wellebex_share_txwb_hint = 0x7f0f0940;
	public static final int wellebex_share_weibo_hint = 0x7f0f0941;
	public static final int wellebex_share_wx_circle_hint = 0x7f0f0942;
	public static final int wellebex_share_wx_friend_hint = 0x7f0f0943;
	public static final int wellebex_socialize_cancel_btn = 0x7f0f0944;
	public static final int wellebex_socialize_channel_label = 0x7f0f0945;
	public static final int wellebex_socialize_channel_name = 0x7f0f0946;
	public static final int wellebex_socialize_qq_appid = 0x7f0f0947;
	public static final int wellebex_socialize_qq_appkey = 0x7f0f0948;
	public static final int wellebex_socialize_qq_hint = 0x7f0f0949;
	public static final int wellebex_socialize_qqzone_hint = 0x7f0f094a;
	public static final int wellebex_socialize_sina_hint = 0x7f0f094b;
	public static final int wellebex_socialize_sms_hint = 0x7f0f094c;
	public static final int wellebex_socialize_tx_hint = 0x7f0f094d;
	public static final int wellebex_socialize_umeng_appkey = 0x7f0f094e;
	public static final int wellebex_socialize_weibo_appid = 0x7f0f094f;
	public static final int wellebex_socialize_weibo_appkey = 0x7f0f0950;
	public static final int wellebex_socialize_weixin_appid = 0x7f0f0951;
	public static final int wellebex_socialize_weixin_appsecret = 0x7f0f0952;
	public static final int wellebex_socialize_wx_hint = 0x7f0f0953;
	public static final int wellebex_socialize_wxcircle_hint = 0x7f0f0954;
	public static final int wellebex_station_hos_eimg_query_title_name = 0x7f0f0955;
	public static final int wellebex_station_hos_eimg_title_name = 0x7f0f0956;
	public static final int wellebex_station_my_cloud_disk_title_name = 0x7f0f0957;
	public static final int wellebex_style_app_share_hint = 0x7f0f0958;
	public static final int wellebex_suer_keep_doc_record_title_name = 0x7f0f0959;
	public static final int wellebex_tag_edit_delete_title = 0x7f0f095a;
	public static final int wellebex_toolbar_cancelbtn_hint = 0x7f0f095d;
	public static final int wellebex_toolbar_deletebtn_hint = 0x7f0f095e;
	public static final int wellebex_toolbar_homebtn_hint = 0x7f0f095f;
	public static final int wellebex_toolbar_morebtn_hint = 0x7f0f0961;
	public static final int wellebex_toolbar_savebtn_hint = 0x7f0f0963;
	public static final int wellebex_toolbar_searchbtn_hint = 0x7f0f0965;
	public static final int wellebex_toolbar_settingbtn_hint = 0x7f0f0966;
	public static final int wellebex_toolbar_sharebtn_hint = 0x7f0f0967;
	public static final int wellebex_toolbar_submitbtn_hint = 0x7f0f0968;
	public static final int wellebex_udb_client_id_lable = 0x7f0f096a;
	public static final int wellebex_udb_client_secret_lable = 0x7f0f096b;
	public static final int wellebex_udb_commonweb_server_lable = 0x7f0f096c;
	public static final int wellebex_udb_debug_close_hint = 0x7f0f096d;
	public static final int wellebex_udb_debug_closed = 0x7f0f096e;
	public static final int wellebex_udb_debug_data_empty_illegal = 0x7f0f096f;
	public static final int wellebex_udb_debug_data_empty_save_failed = 0x7f0f0970;
	public static final int wellebex_udb_debug_data_no_change = 0x7f0f0971;
	public static final int wellebex_udb_debug_exit_and_restart = 0x7f0f0972;
	public static final int wellebex_udb_debug_open_hint = 0x7f0f0973;
	public static final int wellebex_udb_debug_reset_prod = 0x7f0f0974;
	public static final int wellebex_udb_hsyt_med_server_lable = 0x7f0f0975;
	public static final int wellebex_udb_im_server_lable = 0x7f0f0976;
	public static final int wellebex_udb_js_video_server_lable = 0x7f0f0977;
	public static final int wellebex_udb_log_server_lable = 0x7f0f0978;
	public static final int wellebex_udb_nurse_server_lable = 0x7f0f0979;
	public static final int wellebex_udb_oss_rest_server_lable = 0x7f0f097a;
	public static final int wellebex_udb_pay_server_lable = 0x7f0f097b;
	public static final int wellebex_udb_pre_env_hint = 0x7f0f097c;
	public static final int wellebex_udb_push_server_lable = 0x7f0f097d;
	public static final int wellebex_udb_qr_rest_server_lable = 0x7f0f097e;
	public static final int wellebex_udb_referral_rest_server_lable = 0x7f0f097f;
	public static final int wellebex_udb_rest_server_lable = 0x7f0f0980;
	public static final int wellebex_udb_restfee_server_lable = 0x7f0f0981;
	public static final int wellebex_udb_restpublic_server_lable = 0x7f0f0982;
	public static final int wellebex_udb_rsa_private_lable = 0x7f0f0983;
	public static final int wellebex_udb_rsa_public_lable = 0x7f0f0984;
	public static final int wellebex_udb_security_server_lable = 0x7f0f0985;
	public static final int wellebex_udb_test_env_hint = 0x7f0f0986;
	public static final int wellebex_udb_udb_server_lable = 0x7f0f0987;
	public static final int wellebex_udb_udbauth_server_lable = 0x7f0f0988;
	public static final int wellebex_udb_wd_rest_server_lable = 0x7f0f0989;
	public static final int wellebex_unbind_bank_card_ask_hint = 0x7f0f098a;
	public static final int wellebex_unbind_bank_card_hint = 0x7f0f098b;
	public static final int wellebex_unbind_weixin_ask_hint = 0x7f0f098c;
	public static final int wellebex_unbind_weixin_hint = 0x7f0f098d;
	public static final int wellebex_update_cancelbtn_hint = 0x7f0f098e;
	public static final int wellebex_update_downbtn_hint = 0x7f0f098f;
	public static final int wellebex_update_fource_update_toast = 0x7f0f0990;
	public static final int wellebex_update_no_update_toast = 0x7f0f0991;
	public static final int wellebex_upgrade_title_hint = 0x7f0f0992;
	public static final int wellebex_user_account_balance_hint = 0x7f0f0993;
	public static final int wellebex_user_account_title_name = 0x7f0f0994;
	public static final int wellebex_user_add_bank_card_hint = 0x7f0f0995;
	public static final int wellebex_user_add_me_hint = 0x7f0f0996;
	public static final int wellebex_user_add_pat_hint = 0x7f0f0997;
	public static final int wellebex_user_add_success_hint = 0x7f0f0998;
	public static final int wellebex_user_advice_freeze_dialog_hint = 0x7f0f0999;
	public static final int wellebex_user_advice_freeze_toast_hint = 0x7f0f099a;
	public static final int wellebex_user_advice_manual_price_hint = 0x7f0f099b;
	public static final int wellebex_user_advice_manual_set_hint = 0x7f0f099c;
	public static final int wellebex_user_advice_order_num_hint = 0x7f0f099d;
	public static final int wellebex_user_advice_order_record_hint = 0x7f0f099e;
	public static final int wellebex_user_advice_price_not_zero_hint = 0x7f0f099f;
	public static final int wellebex_user_advice_price_per_unit_hint = 0x7f0f09a0;
	public static final int wellebex_user_advice_price_valid_hint = 0x7f0f09a1;
	public static final int wellebex_user_advice_set_hint = 0x7f0f09a2;
	public static final int wellebex_user_advice_tel_empty_hint = 0x7f0f09a3;
	public static final int wellebex_user_advice_text_doing_empty_hint = 0x7f0f09a4;
	public static final int wellebex_user_advice_text_empty_hint = 0x7f0f09a5;
	public static final int wellebex_user_advice_text_end_empty_hint = 0x7f0f09a6;
	public static final int wellebex_user_advice_vedio_empty_hint = 0x7f0f09a7;
	public static final int wellebex_user_area_code_empty_hint = 0x7f0f09a8;
	public static final int wellebex_user_area_code_error_hint = 0x7f0f09a9;
	public static final int wellebex_user_area_code_hint = 0x7f0f09aa;
	public static final int wellebex_user_area_hint = 0x7f0f09ab;
	public static final int wellebex_user_area_phone_empty_hint = 0x7f0f09ac;
	public static final int wellebex_user_area_phone_error_hint = 0x7f0f09ad;
	public static final int wellebex_user_area_phone_hint = 0x7f0f09ae;
	public static final int wellebex_user_attention_hint = 0x7f0f09af;
	public static final int wellebex_user_audit_fail_hint = 0x7f0f09b0;
	public static final int wellebex_user_audit_fail_title_name = 0x7f0f09b1;
	public static final int wellebex_user_audit_hint = 0x7f0f09b2;
	public static final int wellebex_user_audit_ing_hint = 0x7f0f09b3;
	public static final int wellebex_user_auditing_title_name = 0x7f0f09b4;
	public static final int wellebex_user_auth_invitation_code_hint = 0x7f0f09b5;
	public static final int wellebex_user_authed_hint = 0x7f0f09b6;
	public static final int wellebex_user_bank_card_alert_hint = 0x7f0f09b7;
	public static final int wellebex_user_bank_card_code_hint = 0x7f0f09b8;
	public static final int wellebex_user_bank_card_owner_hint = 0x7f0f09b9;
	public static final int wellebex_user_bank_card_reminder_hint = 0x7f0f09ba;
	public static final int wellebex_user_bank_card_type_hint = 0x7f0f09bb;
	public static final int wellebex_user_begin_use_hint = 0x7f0f09bc;
	public static final int wellebex_user_bind_bank_card_title_name = 0x7f0f09bd;
	public static final int wellebex_user_bind_phone_hint = 0x7f0f09be;
	public static final int wellebex_user_bind_sms_tip = 0x7f0f09bf;
	public static final int wellebex_user_button_next_hint = 0x7f0f09c0;
	public static final int wellebex_user_callphone_no_phone_toast = 0x7f0f09c1;
	public static final int wellebex_user_camera_not_use = 0x7f0f09c2;
	public static final int wellebex_user_card_no_encrypt_hint = 0x7f0f09c3;
	public static final int wellebex_user_card_type_hint = 0x7f0f09c4;
	public static final int wellebex_user_cash_out_his_hint = 0x7f0f09c5;
	public static final int wellebex_user_center_logout_toast = 0x7f0f09c6;
	public static final int wellebex_user_check_smscode_fail_hint = 0x7f0f09c7;
	public static final int wellebex_user_city_hint = 0x7f0f09c8;
	public static final int wellebex_user_confirm_modify_hint = 0x7f0f09c9;
	public static final int wellebex_user_confirm_psw_empty_hint = 0x7f0f09ca;
	public static final int wellebex_user_confirm_pwd_hint = 0x7f0f09cb;
	public static final int wellebex_user_confirm_pwd_input_hint = 0x7f0f09cc;
	public static final int wellebex_user_cur_month_hint = 0x7f0f09cd;
	public static final int wellebex_user_custom_revisit_set_hint = 0x7f0f09ce;
	public static final int wellebex_user_custom_service_hint = 0x7f0f09cf;
	public static final int wellebex_user_customservice_hint = 0x7f0f09d0;
	public static final int wellebex_user_doctor_identity_back_warning = 0x7f0f09d1;
	public static final int wellebex_user_doctor_identity_demo_hint = 0x7f0f09d2;
	public static final int wellebex_user_doctor_identity_empty_hint = 0x7f0f09d3;
	public static final int wellebex_user_doctor_identity_hint = 0x7f0f09d4;
	public static final int wellebex_user_doctor_image_warning_hint = 0x7f0f09d5;
	public static final int wellebex_user_doctor_job_card_demo_hint = 0x7f0f09d6;
	public static final int wellebex_user_doctor_job_card_hint = 0x7f0f09d7;
	public static final int wellebex_user_doctor_licence_back_warning = 0x7f0f09d8;
	public static final int wellebex_user_doctor_licence_demo_hint = 0x7f0f09d9;
	public static final int wellebex_user_doctor_licence_des_hint = 0x7f0f09da;
	public static final int wellebex_user_doctor_licence_empty_hint = 0x7f0f09db;
	public static final int wellebex_user_doctor_licence_hint = 0x7f0f09dc;
	public static final int wellebex_user_evaluate_hint = 0x7f0f09dd;
	public static final int wellebex_user_find_password_next = 0x7f0f09de;
	public static final int wellebex_user_first_login_title_name = 0x7f0f09df;
	public static final int wellebex_user_forget_hint = 0x7f0f09e1;
	public static final int wellebex_user_forpsw_title_name = 0x7f0f09e2;
	public static final int wellebex_user_funcation_building_hint = 0x7f0f09e3;
	public static final int wellebex_user_funcation_cooperation_hint = 0x7f0f09e4;
	public static final int wellebex_user_funcation_great_pat_intro_hint = 0x7f0f09e5;
	public static final int wellebex_user_funcation_individuality_hint = 0x7f0f09e6;
	public static final int wellebex_user_funcation_internet_treatment_intro_hint = 0x7f0f09e7;
	public static final int wellebex_user_funcation_off_hint = 0x7f0f09e8;
	public static final int wellebex_user_funcation_on_hint = 0x7f0f09e9;
	public static final int wellebex_user_funcation_open_hint = 0x7f0f09ea;
	public static final int wellebex_user_funcation_open_internet_treatment_hint = 0x7f0f09eb;
	public static final int wellebex_user_funcation_open_message_hint = 0x7f0f09ec;
	public static final int wellebex_user_funcation_open_revisit_hint = 0x7f0f09ed;
	public static final int wellebex_user_funcation_open_tel_hint = 0x7f0f09ee;
	public static final int wellebex_user_funcation_open_text_hint = 0x7f0f09ef;
	public static final int wellebex_user_funcation_open_triage_hint = 0x7f0f09f0;
	public static final int wellebex_user_funcation_open_video_hint = 0x7f0f09f1;
	public static final int wellebex_user_funcation_re_treat_hint = 0x7f0f09f2;
	public static final int wellebex_user_funcation_revisit_intro_hint = 0x7f0f09f3;
	public static final int wellebex_user_funcation_revisit_set_hint = 0x7f0f09f4;
	public static final int wellebex_user_funcation_tel_hint = 0x7f0f09f5;
	public static final int wellebex_user_funcation_tel_intro_hint = 0x7f0f09f6;
	public static final int wellebex_user_funcation_text_hint = 0x7f0f09f7;
	public static final int wellebex_user_funcation_text_intro_hint = 0x7f0f09f8;
	public static final int wellebex_user_funcation_triage_hint = 0x7f0f09f9;
	public static final int wellebex_user_funcation_triage_intro_hint = 0x7f0f09fa;
	public static final int wellebex_user_funcation_video_hint = 0x7f0f09fb;
	public static final int wellebex_user_funcation_video_intro_hint = 0x7f0f09fc;
	public static final int wellebex_user_funcation_will_online_hint = 0x7f0f09fd;
	public static final int wellebex_user_function_fastpre_price_hint = 0x7f0f09fe;
	public static final int wellebex_user_function_internet_treatment_hint = 0x7f0f09ff;
	public static final int wellebex_user_function_open_something_hint = 0x7f0f0a00;
	public static final int wellebex_user_function_pat_hint = 0x7f0f0a01;
	public static final int wellebex_user_good_at_all_label = 0x7f0f0a02;
	public static final int wellebex_user_good_at_edit_hint = 0x7f0f0a03;
	public static final int wellebex_user_good_at_label_remain = 0x7f0f0a04;
	public static final int wellebex_user_good_at_label_title_name = 0x7f0f0a05;
	public static final int wellebex_user_good_at_save = 0x7f0f0a06;
	public static final int wellebex_user_good_at_save_remind = 0x7f0f0a07;
	public static final int wellebex_user_goodat_title_name = 0x7f0f0a08;
	public static final int wellebex_user_great_pat_doing_empty_hint = 0x7f0f0a09;
	public static final int wellebex_user_great_pat_empty_hint = 0x7f0f0a0a;
	public static final int wellebex_user_has_edit_hint = 0x7f0f0a0b;
	public static final int wellebex_user_have_no_advice_hint = 0x7f0f0a0c;
	public static final int wellebex_user_have_no_income_hint = 0x7f0f0a0d;
	public static final int wellebex_user_hos_empty_hint = 0x7f0f0a0e;
	public static final int wellebex_user_identity_alert_hint = 0x7f0f0a0f;
	public static final int wellebex_user_identity_audit_hint = 0x7f0f0a10;
	public static final int wellebex_user_identity_audit_title_name = 0x7f0f0a11;
	public static final int wellebex_user_identity_hint = 0x7f0f0a12;
	public static final int wellebex_user_image_change_hint = 0x7f0f0a13;
	public static final int wellebex_user_image_code_empty_hint = 0x7f0f0a14;
	public static final int wellebex_user_image_code_hint = 0x7f0f0a15;
	public static final int wellebex_user_image_code_refresh_hint = 0x7f0f0a16;
	public static final int wellebex_user_image_demo_hint = 0x7f0f0a17;
	public static final int wellebex_user_image_too_big_hint = 0x7f0f0a18;
	public static final int wellebex_user_income_hint = 0x7f0f0a19;
	public static final int wellebex_user_income_his_hint = 0x7f0f0a1a;
	public static final int wellebex_user_income_record_empty_hint = 0x7f0f0a1b;
	public static final int wellebex_user_income_record_title_name = 0x7f0f0a1c;
	public static final int wellebex_user_indi_add_new_service = 0x7f0f0a1d;
	public static final int wellebex_user_indi_close_dialog_tip = 0x7f0f0a1e;
	public static final int wellebex_user_indi_demo_txt = 0x7f0f0a1f;
	public static final int wellebex_user_indi_freq_price = 0x7f0f0a20;
	public static final int wellebex_user_indi_freq_price_edit_hint = 0x7f0f0a21;
	public static final int wellebex_user_indi_freq_price_hint = 0x7f0f0a22;
	public static final int wellebex_user_indi_freq_price_remark = 0x7f0f0a23;
	public static final int wellebex_user_indi_frequency_unit1 = 0x7f0f0a24;
	public static final int wellebex_user_indi_frequency_unit2 = 0x7f0f0a25;
	public static final int wellebex_user_indi_item_describe = 0x7f0f0a26;
	public static final int wellebex_user_indi_item_frequency = 0x7f0f0a27;
	public static final int wellebex_user_indi_item_name = 0x7f0f0a28;
	public static final int wellebex_user_indi_item_price = 0x7f0f0a29;
	public static final int wellebex_user_indi_item_price_unit = 0x7f0f0a2a;
	public static final int wellebex_user_indi_my_service = 0x7f0f0a2b;
	public static final int wellebex_user_indi_open_dialog_tip = 0x7f0f0a2c;
	public static final int wellebex_user_indi_price_unit = 0x7f0f0a2d;
	public static final int wellebex_user_indi_save_hint = 0x7f0f0a2e;
	public static final int wellebex_user_indi_save_setting_dialog_tip = 0x7f0f0a2f;
	public static final int wellebex_user_indi_service_delete_remind = 0x7f0f0a30;
	public static final int wellebex_user_indi_service_intro_hint = 0x7f0f0a31;
	public static final int wellebex_user_indi_service_intro_remark = 0x7f0f0a32;
	public static final int wellebex_user_indi_service_introduction = 0x7f0f0a33;
	public static final int wellebex_user_indi_service_name = 0x7f0f0a34;
	public static final int wellebex_user_indi_service_name_hint = 0x7f0f0a35;
	public static final int wellebex_user_indi_service_save_btn = 0x7f0f0a36;
	public static final int wellebex_user_indi_service_save_remind = 0x7f0f0a37;
	public static final int wellebex_user_info_auth_status_hint = 0x7f0f0a38;
	public static final int wellebex_user_info_good_at_hint = 0x7f0f0a39;
	public static final int wellebex_user_info_head_logo_hint = 0x7f0f0a3a;
	public static final int wellebex_user_info_medlevel_hint = 0x7f0f0a3b;
	public static final int wellebex_user_info_name_hint = 0x7f0f0a3c;
	public static final int wellebex_user_info_prompt_hint = 0x7f0f0a3d;
	public static final int wellebex_user_info_qr_hint = 0x7f0f0a3e;
	public static final int wellebex_user_info_section_hint = 0x7f0f0a3f;
	public static final int wellebex_user_info_section_phone_hint = 0x7f0f0a40;
	public static final int wellebex_user_info_summary_hint = 0x7f0f0a41;
	public static final int wellebex_user_info_title_name = 0x7f0f0a42;
	public static final int wellebex_user_info_work_place_hint = 0x7f0f0a43;
	public static final int wellebex_user_info_work_point_hint = 0x7f0f0a44;
	public static final int wellebex_user_insurance_has_geted_hint = 0x7f0f0a45;
	public static final int wellebex_user_insurance_receive_hint = 0x7f0f0a46;
	public static final int wellebex_user_internet_treatment_title_name = 0x7f0f0a47;
	public static final int wellebex_user_invi_title_name = 0x7f0f0a48;
	public static final int wellebex_user_login_agreement_hint = 0x7f0f0a49;
	public static final int wellebex_user_login_button_hint = 0x7f0f0a4a;
	public static final int wellebex_user_login_explain_hint = 0x7f0f0a4b;
	public static final int wellebex_user_login_fail_hint = 0x7f0f0a4c;
	public static final int wellebex_user_login_password_hint = 0x7f0f0a4d;
	public static final int wellebex_user_login_password_input_hint = 0x7f0f0a4e;
	public static final int wellebex_user_login_success_hint = 0x7f0f0a4f;
	public static final int wellebex_user_login_title_name = 0x7f0f0a50;
	public static final int wellebex_user_login_user_hint = 0x7f0f0a51;
	public static final int wellebex_user_login_user_input_hint = 0x7f0f0a52;
	public static final int wellebex_user_login_with_password_hint = 0x7f0f0a53;
	public static final int wellebex_user_logout_hint = 0x7f0f0a54;
	public static final int wellebex_user_medilevel_empty_hint = 0x7f0f0a55;
	public static final int wellebex_user_menu_item_account_safe_hint = 0x7f0f0a56;
	public static final int wellebex_user_menu_item_feedback_hint = 0x7f0f0a57;
	public static final int wellebex_user_menu_item_help_hint = 0x7f0f0a58;
	public static final int wellebex_user_menu_item_insurance_hint = 0x7f0f0a59;
	public static final int wellebex_user_menu_item_invite_peers_des_hint = 0x7f0f0a5a;
	public static final int wellebex_user_menu_item_invite_peers_hint = 0x7f0f0a5b;
	public static final int wellebex_user_menu_item_medical_security_hint = 0x7f0f0a5c;
	public static final int wellebex_user_menu_item_my_balance_hint = 0x7f0f0a5d;
	public static final int wellebex_user_menu_item_my_income_hint = 0x7f0f0a5e;
	public static final int wellebex_user_menu_item_pat_evaluate_hint = 0x7f0f0a5f;
	public static final int wellebex_user_menu_item_service_hint = 0x7f0f0a60;
	public static final int wellebex_user_menu_item_set_hint = 0x7f0f0a61;
	public static final int wellebex_user_menu_my_service_hint = 0x7f0f0a62;
	public static final int wellebex_user_modify_head_photo = 0x7f0f0a63;
	public static final int wellebex_user_modify_head_photo_canot_found_hint = 0x7f0f0a64;
	public static final int wellebex_user_modify_head_photo_canot_handle_hint = 0x7f0f0a65;
	public static final int wellebex_user_modify_head_photo_example = 0x7f0f0a66;
	public static final int wellebex_user_modify_head_photo_fail_toast = 0x7f0f0a67;
	public static final int wellebex_user_modify_head_photo_take_fail_hint = 0x7f0f0a68;
	public static final int wellebex_user_modify_head_photo_tip = 0x7f0f0a69;
	public static final int wellebex_user_modify_head_photo_toast = 0x7f0f0a6a;
	public static final int wellebex_user_modify_head_reupload = 0x7f0f0a6b;
	public static final int wellebex_user_modify_headphoto_name = 0x7f0f0a6c;
	public static final int wellebex_user_modify_password_hint = 0x7f0f0a6d;
	public static final int wellebex_user_modify_pwd_title_name = 0x7f0f0a6e;
	public static final int wellebex_user_most_balance_hint = 0x7f0f0a6f;
	public static final int wellebex_user_navi_cooperation_code = 0x7f0f0a70;
	public static final int wellebex_user_navi_fastpre_price_code = 0x7f0f0a71;
	public static final int wellebex_user_navi_fragment = 0x7f0f0a72;
	public static final int wellebex_user_navi_great_patient_code = 0x7f0f0a73;
	public static final int wellebex_user_navi_individuality_code = 0x7f0f0a74;
	public static final int wellebex_user_navi_internet_treatment_code = 0x7f0f0a75;
	public static final int wellebex_user_navi_pha_phone_text = 0x7f0f0a76;
	public static final int wellebex_user_navi_photo_text_code = 0x7f0f0a77;
	public static final int wellebex_user_navi_revisit_code = 0x7f0f0a78;
	public static final int wellebex_user_navi_triage_code = 0x7f0f0a79;
	public static final int wellebex_user_net_request_hint = 0x7f0f0a7a;
	public static final int wellebex_user_new_confirm_psw_not_same_hint = 0x7f0f0a7b;
	public static final int wellebex_user_new_psw_empty_hint = 0x7f0f0a7c;
	public static final int wellebex_user_new_pwd_hint = 0x7f0f0a7d;
	public static final int wellebex_user_new_pwd_input_hint = 0x7f0f0a7e;
	public static final int wellebex_user_no_auth_hint = 0x7f0f0a7f;
	public static final int wellebex_user_no_edit_hint = 0x7f0f0a80;
	public static final int wellebex_user_no_net_hint = 0x7f0f0a81;
	public static final int wellebex_user_no_select_hint = 0x7f0f0a82;
	public static final int wellebex_user_old_psw_empty_hint = 0x7f0f0a83;
	public static final int wellebex_user_old_pwd_hint = 0x7f0f0a84;
	public static final int wellebex_user_old_pwd_input_hint = 0x7f0f0a85;
	public static final int wellebex_user_open_message_hint = 0x7f0f0a86;
	public static final int wellebex_user_open_phaphone_text_hint = 0x7f0f0a87;
	public static final int wellebex_user_open_service_hint = 0x7f0f0a88;
	public static final int wellebex_user_open_this_service_hint = 0x7f0f0a89;
	public static final int wellebex_user_password_confirm_empty_hint = 0x7f0f0a8a;
	public static final int wellebex_user_password_empty_hint = 0x7f0f0a8b;
	public static final int wellebex_user_password_not_same_hint = 0x7f0f0a8c;
	public static final int wellebex_user_paycode_alipay_hint = 0x7f0f0a8d;
	public static final int wellebex_user_paycode_code_tip = 0x7f0f0a8e;
	public static final int wellebex_user_paycode_smallprocedures_hint = 0x7f0f0a8f;
	public static final int wellebex_user_paycode_weixin_hint = 0x7f0f0a90;
	public static final int wellebex_user_perfect_future_hint = 0x7f0f0a91;
	public static final int wellebex_user_pha_phone_text_title_name = 0x7f0f0a92;
	public static final int wellebex_user_phaphone_text_hint = 0x7f0f0a93;
	public static final int wellebex_user_phar_no_account_title_name = 0x7f0f0a94;
	public static final int wellebex_user_phone_error_hint = 0x7f0f0a95;
	public static final int wellebex_user_phone_hint = 0x7f0f0a96;
	public static final int wellebex_user_praise_hint = 0x7f0f0a97;
	public static final int wellebex_user_prp_sign_label = 0x7f0f0a98;
	public static final int wellebex_user_real_head_hint = 0x7f0f0a99;
	public static final int wellebex_user_real_name_china_hint = 0x7f0f0a9a;
	public static final int wellebex_user_real_name_empty_hint = 0x7f0f0a9b;
	public static final int wellebex_user_real_name_hint = 0x7f0f0a9c;
	public static final int wellebex_user_reaudit_hint = 0x7f0f0a9d;
	public static final int wellebex_user_recommend_service_hint = 0x7f0f0a9e;
	public static final int wellebex_user_reg_agreement = 0x7f0f0a9f;
	public static final int wellebex_user_reg_button_next_getcode_hint = 0x7f0f0aa0;
	public static final int wellebex_user_reg_cannot_get_code = 0x7f0f0aa1;
	public static final int wellebex_user_reg_cannot_get_code_phone = 0x7f0f0aa2;
	public static final int wellebex_user_reg_hot_line_sub_end = 0x7f0f0aa3;
	public static final int wellebex_user_reg_hot_line_sub_start = 0x7f0f0aa4;
	public static final int wellebex_user_reg_hot_line_tip = 0x7f0f0aa5;
	public static final int wellebex_user_reg_invitecode_negative_label = 0x7f0f0aa6;
	public static final int wellebex_user_reg_invitecode_positive_label = 0x7f0f0aa7;
	public static final int wellebex_user_reg_no_protocol_toast = 0x7f0f0aa8;
	public static final int wellebex_user_reg_password_input_hint = 0x7f0f0aa9;
	public static final int wellebex_user_reg_password_input_repeat_hint = 0x7f0f0aaa;
	public static final int wellebex_user_reg_password_next = 0x7f0f0aab;
	public static final int wellebex_user_reg_phone_hint = 0x7f0f0aac;
	public static final int wellebex_user_reg_phone_not_first_login = 0x7f0f0aad;
	public static final int wellebex_user_reg_recommend_hint = 0x7f0f0aae;
	public static final int wellebex_user_reg_redial = 0x7f0f0aaf;
	public static final int wellebex_user_reg_send_code_hint = 0x7f0f0ab0;
	public static final int wellebex_user_reg_send_sms = 0x7f0f0ab1;
	public static final int wellebex_user_reg_sms_input_hint = 0x7f0f0ab2;
	public static final int wellebex_user_reg_sms_tip = 0x7f0f0ab3;
	public static final int wellebex_user_reg_sms_tip_under = 0x7f0f0ab4;
	public static final int wellebex_user_reg_sms_voice_code = 0x7f0f0ab5;
	public static final int wellebex_user_register_hint = 0x7f0f0ab6;
	public static final int wellebex_user_register_protocol_title_name = 0x7f0f0ab7;
	public static final int wellebex_user_revisit_title_name = 0x7f0f0ab8;
	public static final int wellebex_user_roll_out_hint = 0x7f0f0ab9;
	public static final int wellebex_user_roll_out_sure_hint = 0x7f0f0aba;
	public static final int wellebex_user_scan_barcode_add_doc_des_hint = 0x7f0f0abb;
	public static final int wellebex_user_scan_barcode_add_hint = 0x7f0f0abc;
	public static final int wellebex_user_scan_barcode_add_phar_des_hint = 0x7f0f0abd;
	public static final int wellebex_user_scan_barcode_hint = 0x7f0f0abe;
	public static final int wellebex_user_sec_empty_hint = 0x7f0f0abf;
	public static final int wellebex_user_select_hos_title_name = 0x7f0f0ac0;
	public static final int wellebex_user_select_section_title_name = 0x7f0f0ac1;
	public static final int wellebex_user_send_smscode_fail_hint = 0x7f0f0ac2;
	public static final int wellebex_user_service_empty_hint = 0x7f0f0ac3;
	public static final int wellebex_user_service_exp_des_hint = 0x7f0f0ac4;
	public static final int wellebex_user_service_exp_hint = 0x7f0f0ac5;
	public static final int wellebex_user_service_intro_des_hint = 0x7f0f0ac6;
	public static final int wellebex_user_service_intro_hint = 0x7f0f0ac7;
	public static final int wellebex_user_service_net_treatment_price_hint = 0x7f0f0ac8;
	public static final int wellebex_user_service_open_hint = 0x7f0f0ac9;
	public static final int wellebex_user_service_price_default_hint = 0x7f0f0aca;
	public static final int wellebex_user_service_price_empty_hint = 0x7f0f0acb;
	public static final int wellebex_user_service_price_hint = 0x7f0f0acc;
	public static final int wellebex_user_service_set_hint = 0x7f0f0acd;
	public static final int wellebex_user_service_toggle_empty_hint = 0x7f0f0ace;
	public static final int wellebex_user_set_new_pwd_success_hint = 0x7f0f0acf;
	public static final int wellebex_user_set_password_fail_hint = 0x7f0f0ad0;
	public static final int wellebex_user_sms_code_empty_hint = 0x7f0f0ad1;
	public static final int wellebex_user_smscode_empty_hint = 0x7f0f0ad2;
	public static final int wellebex_user_step_over_hint = 0x7f0f0ad3;
	public static final int wellebex_user_submit_hint = 0x7f0f0ad4;
	public static final int wellebex_user_summary_empty_hint = 0x7f0f0ad5;
	public static final int wellebex_user_summary_input_hint = 0x7f0f0ad6;
	public static final int wellebex_user_summary_title_name = 0x7f0f0ad7;
	public static final int wellebex_user_swipe_refresh_hint = 0x7f0f0ad8;
	public static final int wellebex_user_tel_advice_setting_title_name = 0x7f0f0ad9;
	public static final int wellebex_user_tel_advice_title_name = 0x7f0f0ada;
	public static final int wellebex_user_text_advice_setting_title_name = 0x7f0f0adb;
	public static final int wellebex_user_text_advice_title_name = 0x7f0f0adc;
	public static final int wellebex_user_title_shown_title_name = 0x7f0f0add;
	public static final int wellebex_user_total_hint = 0x7f0f0ade;
	public static final int wellebex_user_triage_doing_empty_hint = 0x7f0f0adf;
	public static final int wellebex_user_triage_empty_hint = 0x7f0f0ae0;
	public static final int wellebex_user_triage_end_empty_hint = 0x7f0f0ae1;
	public static final int wellebex_user_triage_title_name = 0x7f0f0ae2;
	public static final int wellebex_user_upload_licence_title_name = 0x7f0f0ae3;
	public static final int wellebex_user_upload_portrait_choose_pic = 0x7f0f0ae4;
	public static final int wellebex_user_upload_portrait_example_pic = 0x7f0f0ae5;
	public static final int wellebex_user_upload_portrait_hint = 0x7f0f0ae6;
	public static final int wellebex_user_upload_portrait_take_pic = 0x7f0f0ae7;
	public static final int wellebex_user_upload_portrait_title_name = 0x7f0f0ae8;
	public static final int wellebex_user_valid_card_code_hint = 0x7f0f0ae9;
	public static final int wellebex_user_valid_card_owner_hint = 0x7f0f0aea;
	public static final int wellebex_user_valid_card_type_hint = 0x7f0f0aeb;
	public static final int wellebex_user_valid_id_card_hint = 0x7f0f0aec;
	public static final int wellebex_user_valid_id_type_hint = 0x7f0f0aed;
	public static final int wellebex_user_video_advice_setting_title_name = 0x7f0f0aee;
	public static final int wellebex_user_video_advice_title_name = 0x7f0f0aef;
	public static final int wellebex_user_voice_code_waite_hint = 0x7f0f0af0;
	public static final int wellebex_user_weixinservice_hint = 0x7f0f0af1;
	public static final int wellebex_user_will_online_hint = 0x7f0f0af2;
	public static final int wellebex_user_withdraw_cardno_empty_hint = 0x7f0f0af3;
	public static final int wellebex_user_withdraw_cash_confirm_hint = 0x7f0f0af4;
	public static final int wellebex_user_withdraw_cash_hint = 0x7f0f0af5;
	public static final int wellebex_user_withdraw_cash_title_name = 0x7f0f0af6;
	public static final int wellebex_user_withdraw_confirm_hint = 0x7f0f0af7;
	public static final int wellebex_user_withdraw_empty_hint = 0x7f0f0af8;
	public static final int wellebex_user_withdraw_hotline_hint = 0x7f0f0af9;
	public static final int wellebex_user_withdraw_no_cashway_hint = 0x7f0f0afa;
	public static final int wellebex_user_withdraw_record_empty_hint = 0x7f0f0afb;
	public static final int wellebex_user_withdraw_record_title_name = 0x7f0f0afc;
	public static final int wellebex_user_withdraw_reminder_hint = 0x7f0f0afd;
	public static final int wellebex_user_withdraw_suc_reminder_hint = 0x7f0f0afe;
	public static final int wellebex_user_withdraw_success_hint = 0x7f0f0aff;
	public static final int wellebex_user_withdraw_success_title_name = 0x7f0f0b00;
	public static final int wellebex_webview_ssl_date_invalid = 0x7f0f0b01;
	public static final int wellebex_webview_ssl_expired = 0x7f0f0b02;
	public static final int wellebex_webview_ssl_idmismatch = 0x7f0f0b03;
	public static final int wellebex_webview_ssl_invalid = 0x7f0f0b04;
	public static final int wellebex_webview_ssl_notyetvalid = 0x7f0f0b05;
	public static final int wellebex_webview_ssl_untrusted = 0x7f0f0b06;
	public static final int wellebex_weixin_pay_hint = 0x7f0f0b07;
	public static final int wellebex_yiduan_device_key = 0x7f0f0b08;
	public static final int wellebex_yiduan_device_name = 0x7f0f0b09;
	public static final int wellebex_zxing_camera_fail_hint = 0x7f0f0b0a;
	public static final int wellebex_zxing_fragment_title = 0x7f0f0b0b;
	public static final int wellebex_zxing_lamp_turn_off = 0x7f0f0b0c;
	public static final int wellebex_zxing_lamp_turn_on = 0x7f0f0b0d;
	public static final int wellebex_zxing_open_lamp = 0x7f0f0b0e;
	public static final int wellebex_zxing_qrcode_hint = 0x7f0f0b0f;
	public static final int wellebex_zxing_read_image = 0x7f0f0b10;
	public static final int hundusn_app_net_error_toast = 0x7f0f0b11;
	public static final int hundusn_toolbar_addbtn_hint = 0x7f0f0b12;
	public static final int hundusn_webview_custom_useragent = 0x7f0f0b13;
	public static final int identity_back_title = 0x7f0f0b14;
	public static final int identity_front_title = 0x7f0f0b15;
	public static final int identity_hint = 0x7f0f0b16;
	public static final int liveness_success = 0x7f0f0b17;
	public static final int load_gesture_img_faild = 0x7f0f0b18;
	public static final int loginment_dialog_btn_go_password = 0x7f0f0b19;
	public static final int loginment_dialog_btn_go_password_default = 0x7f0f0b1a;
	public static final int loginment_dialog_btn_retry = 0x7f0f0b1b;
	public static final int loginment_dialog_btn_retry_default = 0x7f0f0b1c;
	public static final int loginment_dialog_error_interrupt = 0x7f0f0b1d;
	public static final int loginment_dialog_error_no_enough_image = 0x7f0f0b1e;
	public static final int loginment_dialog_error_no_front_fail_msg1 = 0x7f0f0b1f;
	public static final int loginment_dialog_error_no_front_fail_msg2 = 0x7f0f0b20;
	public static final int loginment_dialog_error_over_top = 0x7f0f0b21;
	public static final int loginment_dialog_error_unsurpport_os = 0x7f0f0b22;
	public static final int loginment_dialog_error_unsurpport_os_msg2 = 0x7f0f0b23;
	public static final int loginment_dialog_error_validate_fail_msg1 = 0x7f0f0b24;
	public static final int loginment_dialog_error_validate_fail_msg2 = 0x7f0f0b25;
	public static final int loginment_dialog_error_version_msg = 0x7f0f0b26;
	public static final int loginment_dialog_error_version_msg2 = 0x7f0f0b27;
	public static final int loginment_not_support_tinted_tile_bar_cancel = 0x7f0f0b28;
	public static final int loginment_not_support_tinted_tile_bar_ok = 0x7f0f0b29;
	public static final int loginment_not_support_tinted_title_bar_tip = 0x7f0f0b2a;
	public static final int msg_maxi_capacity = 0x7f0f0b2b;
	public static final int msg_no_camera = 0x7f0f0b2c;
	public static final int mtrl_chip_close_icon_content_description = 0x7f0f0b2d;
	public static final int nrtc_setting_other = 0x7f0f0b2e;
	/**
	 * Each nrtc setting comes as a pair of entries: a label and a "_key" entry with the next ID.
	 * For example, this one is 0x0b2f and its "_key" is 0x0b30. The "_key" form sorts right after
	 * its label because its name extends the label's name.
	 */
	public static final int nrtc_setting_other_device_default_rotation = 0x7f0f0b2f;
	public static final int nrtc_setting_other_device_default_rotation_key = 0x7f0f0b30;
	public static final int nrtc_setting_other_device_rotation_fixed_offset = 0x7f0f0b31;
	public static final int nrtc_setting_other_device_rotation_fixed_offset_key = 0x7f0f0b32;
	public static final int nrtc_setting_other_server_record_audio = 0x7f0f0b33;
	public static final int nrtc_setting_other_server_record_audio_key = 0x7f0f0b34;
	public static final int nrtc_setting_other_server_record_mode = 0x7f0f0b35;
	public static final int nrtc_setting_other_server_record_mode_key = 0x7f0f0b36;
	public static final int nrtc_setting_other_server_record_video = 0x7f0f0b37;
	public static final int nrtc_setting_other_server_record_video_key = 0x7f0f0b38;
	public static final int nrtc_setting_vie = 0x7f0f0b39;
	public static final int nrtc_setting_vie_crop_ratio = 0x7f0f0b3a;
	public static final int nrtc_setting_vie_crop_ratio_key = 0x7f0f0b3b;
	public static final int nrtc_setting_vie_default_front_camera = 0x7f0f0b3c;
	public static final int nrtc_setting_vie_default_front_camera_key = 0x7f0f0b3d;
	public static final int nrtc_setting_vie_fps_reported = 0x7f0f0b3e;
	public static final int nrtc_setting_vie_fps_reported_key = 0x7f0f0b3f;
	public static final int nrtc_setting_vie_hw_decoder = 0x7f0f0b40;
	public static final int nrtc_setting_vie_hw_decoder_key = 0x7f0f0b41;
	public static final int nrtc_setting_vie_hw_encoder = 0x7f0f0b42;
	public static final int nrtc_setting_vie_hw_encoder_key = 0x7f0f0b43;
	public static final int nrtc_setting_vie_max_bitrate = 0x7f0f0b44;
	public static final int nrtc_setting_vie_max_bitrate_key = 0x7f0f0b45;
	public static final int nrtc_setting_vie_quality = 0x7f0f0b46;
	public static final int nrtc_setting_vie_quality_key = 0x7f0f0b47;
	public static final int nrtc_setting_vie_rotation = 0x7f0f0b48;
	public static final int nrtc_setting_vie_rotation_key = 0x7f0f0b49;
	public static final int nrtc_setting_voe = 0x7f0f0b4a;
	public static final int nrtc_setting_voe_audio_aec = 0x7f0f0b4b;
	public static final int nrtc_setting_voe_audio_aec_key = 0x7f0f0b4c;
	public static final int nrtc_setting_voe_audio_ns = 0x7f0f0b4d;
	public static final int nrtc_setting_voe_audio_ns_key = 0x7f0f0b4e;
	public static final int nrtc_setting_voe_call_proximity = 0x7f0f0b4f;
	public static final int nrtc_setting_voe_call_proximity_key = 0x7f0f0b50;
	public static final int nrtc_setting_voe_high_quality = 0x7f0f0b51;
	public static final int nrtc_setting_voe_high_quality_key = 0x7f0f0b52;
	public static final int nrtc_settings = 0x7f0f0b53;
	public static final int open_gesture = 0x7f0f0b54;
	public static final int passport_tips_hint = 0x7f0f0b55;
	public static final int passport_tips_title = 0x7f0f0b56;
	public static final int password_toggle_content_description = 0x7f0f0b57;
	public static final int path_password_eye = 0x7f0f0b58;
	public static final int path_password_eye_mask_strike_through = 0x7f0f0b59;
	public static final int path_password_eye_mask_visible = 0x7f0f0b5a;
	public static final int path_password_strike_through = 0x7f0f0b5b;
	public static final int photos_num = 0x7f0f0b5c;
	public static final int publish_select_photo_max = 0x7f0f0b5d;
	public static final int pull_to_refresh_pull_label = 0x7f0f0b5e;
	public static final int pull_to_refresh_refreshing_label = 0x7f0f0b5f;
	public static final int pull_to_refresh_release_label = 0x7f0f0b60;
	public static final int pull_to_refresh_tap_label = 0x7f0f0b61;
	public static final int search_menu_title = 0x7f0f0b62;
	public static final int status_bar_notification_info_overflow = 0x7f0f0b63;
	public static final int switch_gesture = 0x7f0f0b64;
	public static final int switch_gesture_hint = 0x7f0f0b65;
	public static final int t_avchat_push_content = 0x7f0f0b66;
	public static final int taiwan_id_tips_hint = 0x7f0f0b67;
	public static final int taiwan_id_tips_title = 0x7f0f0b68;
	public static final int title_rp_h5 = 0x7f0f0b69;
	public static final int title_rp_preview_photo = 0x7f0f0b6a;
	public static final int topText_angle = 0x7f0f0b6b;
	public static final int topText_blink = 0x7f0f0b6c;
	public static final int topText_blur = 0x7f0f0b6d;
	public static final int topText_integrity = 0x7f0f0b6e;
	public static final int topText_light = 0x7f0f0b6f;
	public static final int topText_max_rectwidth = 0x7f0f0b70;
	public static final int topText_noface = 0x7f0f0b71;
	public static final int topText_quality = 0x7f0f0b72;
	public static final int topText_rectwidth = 0x7f0f0b73;
	public static final int topText_stay = 0x7f0f0b74;
	public static final int umeng_example_home_btn_plus = 0x7f0f0b75;
	public static final int umeng_socialize_back = 0x7f0f0b76;
	public static final int umeng_socialize_cancel_btn_str = 0x7f0f0b77;
	public static final int umeng_socialize_comment = 0x7f0f0b78;
	public static final int umeng_socialize_comment_detail = 0x7f0f0b79;
	public static final int umeng_socialize_content_hint = 0x7f0f0b7a;
	public static final int umeng_socialize_friends = 0x7f0f0b7b;
	public static final int umeng_socialize_img_des = 0x7f0f0b7c;
	public static final int umeng_socialize_login = 0x7f0f0b7d;
	public static final int umeng_socialize_login_qq = 0x7f0f0b7e;
	public static final int umeng_socialize_msg_hor = 0x7f0f0b7f;
	public static final int umeng_socialize_msg_min = 0x7f0f0b80;
	public static final int umeng_socialize_msg_sec = 0x7f0f0b81;
	public static final int umeng_socialize_near_At = 0x7f0f0b82;
	public static final int umeng_socialize_network_break_alert = 0x7f0f0b83;
	public static final int umeng_socialize_send = 0x7f0f0b84;
	public static final int umeng_socialize_send_btn_str = 0x7f0f0b85;
	public static final int umeng_socialize_share = 0x7f0f0b86;
	public static final int umeng_socialize_share_cancel = 0x7f0f0b87;
	public static final int umeng_socialize_share_content = 0x7f0f0b88;
	public static final int umeng_socialize_share_fail = 0x7f0f0b89;
	public static final int umeng_socialize_share_success = 0x7f0f0b8a;
	public static final int umeng_socialize_text_add_custom_platform = 0x7f0f0b8b;
	public static final int umeng_socialize_text_authorize = 0x7f0f0b8c;
	public static final int umeng_socialize_text_choose_account = 0x7f0f0b8d;
	public static final int umeng_socialize_text_comment_hint = 0x7f0f0b8e;
	public static final int umeng_socialize_text_douban_key = 0x7f0f0b8f;
	public static final int umeng_socialize_text_focus_weibo = 0x7f0f0b90;
	public static final int umeng_socialize_text_friend_list = 0x7f0f0b91;
	public static final int umeng_socialize_text_loading_message = 0x7f0f0b92;
	public static final int umeng_socialize_text_login_fail = 0x7f0f0b93;
	public static final int umeng_socialize_text_qq_key = 0x7f0f0b94;
	public static final int umeng_socialize_text_qq_no_install = 0x7f0f0b95;
	public static final int umeng_socialize_text_qq_zone_key = 0x7f0f0b96;
	public static final int umeng_socialize_text_renren_key = 0x7f0f0b97;
	public static final int umeng_socialize_text_sina_key = 0x7f0f0b98;
	public static final int umeng_socialize_text_sina_no_support = 0x7f0f0b99;
	public static final int umeng_socialize_text_tencent_key = 0x7f0f0b9a;
	public static final int umeng_socialize_text_tencent_no_connection = 0x7f0f0b9b;
	public static final int umeng_socialize_text_tencent_no_install = 0x7f0f0b9c;
	public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0f0b9d;
	public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0f0b9e;
	public static final int umeng_socialize_text_ucenter = 0x7f0f0b9f;
	public static final int umeng_socialize_text_unauthorize = 0x7f0f0ba0;
	public static final int umeng_socialize_text_visitor = 0x7f0f0ba1;
	public static final int umeng_socialize_text_waitting = 0x7f0f0ba2;
	public static final int umeng_socialize_text_waitting_message = 0x7f0f0ba3;
	public static final int umeng_socialize_text_waitting_qq = 0x7f0f0ba4;
	public static final int umeng_socialize_text_waitting_qzone = 0x7f0f0ba5;
	public static final int umeng_socialize_text_waitting_redirect = 0x7f0f0ba6;
	public static final int umeng_socialize_text_waitting_share = 0x7f0f0ba7;
	public static final int umeng_socialize_text_waitting_weixin = 0x7f0f0ba8;
	public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0f0ba9;
	public static final int umeng_socialize_text_waitting_yixin = 0x7f0f0baa;
	public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0f0bab;
	public static final int umeng_socialize_text_wechat_no_install = 0x7f0f0bac;
	public static final int umeng_socialize_text_weixin_circle_key = 0x7f0f0bad;
	public static final int umeng_socialize_text_weixin_key = 0x7f0f0bae;
	public static final int umeng_socialize_tip_blacklist = 0x7f0f0baf;
	public static final int umeng_socialize_tip_loginfailed = 0x7f0f0bb0;
	public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0f0bb1;
	public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0f0bb2;
	public static final int upper_body_tips_hint = 0x7f0f0bb3;
	public static final int upper_body_tips_title = 0x7f0f0bb4;
	public static final int upsdk_app_dl_installing = 0x7f0f0bb5;
	public static final int upsdk_app_download_info_new = 0x7f0f0bb6;
	public static final int upsdk_app_size = 0x7f0f0bb7;
	public static final int upsdk_app_version = 0x7f0f0bb8;
	public static final int upsdk_cancel = 0x7f0f0bb9;
	public static final int upsdk_checking_update_prompt = 0x7f0f0bba;
	public static final int upsdk_choice_update = 0x7f0f0bbb;
	public static final int upsdk_connect_server_fail_prompt_toast = 0x7f0f0bbc;
	public static final int upsdk_detail = 0x7f0f0bbd;
	public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0f0bbe;
	public static final int upsdk_install = 0x7f0f0bbf;
	public static final int upsdk_no_available_network_prompt_toast = 0x7f0f0bc0;
	public static final int upsdk_ota_app_name = 0x7f0f0bc1;
	public static final int upsdk_ota_cancel = 0x7f0f0bc2;
	public static final int upsdk_ota_force_cancel_new = 0x7f0f0bc3;
	public static final int upsdk_ota_notify_updatebtn = 0x7f0f0bc4;
	public static final int upsdk_ota_title = 0x7f0f0bc5;
	public static final int upsdk_storage_utils = 0x7f0f0bc6;
	public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f0bc7;
	public static final int upsdk_third_app_dl_install_failed = 0x7f0f0bc8;
	public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0f0bc9;
	public static final int upsdk_update_check_no_new_version = 0x7f0f0bca;
	public static final int upsdk_updating = 0x7f0f0bcb;
	public static final int zoloz_branding = 0x7f0f0bcc;
	/**
	 * This is the highest entry, 0x0bcd = 3021, far below the 16-bit limit of 65535 for the entry
	 * index.
	 */
	public static final int zoloz_branding_cloud = 0x7f0f0bcd;

	/**
	 * The constructor is private and never called inside the class, so no instance can exist.
	 * Together with final on the class, this also rules out subclasses, leaving the class purely a
	 * holder for the constants above.
	 */
	private string() {}
    }

    public static final class anim {
        public static final int wellebex_anim_fade_in = 0x7f01003c;
        public static final int wellebex_anim_fade_out = 0x7f01003d;
        public static final int wellebex_anim_head_in = 0x7f01003e;
        public static final int wellebex_anim_head_out = 0x7f01003f;
        public static final int wellebex_anim_slide_bottom_out = 0x7f010040;
        public static final int wellebex_anim_stick = 0x7f010041;
    }

    public static final class array {
        public static final int hs_user_login_types = 0x7f020002;
        public static final int wellebex_advice_record_tab_titles = 0x7f020003;
        public static final int wellebex_get_photo_methods = 0x7f020004;
        public static final int wellebex_user_docassistant = 0x7f020005;
        public static final int wellebex_user_logout = 0x7f020006;
    }

    public static final class bool {
        public static final int hs_hos_type_sigle_hos = 0x7f050026;
        public static final int wellebex_app_bar_code = 0x7f050027;
        public static final int wellebex_isphar_app = 0x7f050028;
    }

    public static final class color {
        public static final int hs_doctor_online_type_text_color = 0x7f060200;
        public static final int hs_user_share_code_tab_selected_text_color = 0x7f060201;
        public static final int hs_user_share_code_tab_unselect_text_color = 0x7f060202;
        public static final int wellebex_app_color_100_white = 0x7f060203;
        public static final int wellebex_app_color_20_black = 0x7f0601f1;
        public static final int wellebex_app_color_26_black = 0x7f060204;
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_app_color_87_black = 0x7f0601f3;
        public static final int wellebex_app_color_click_normal = 0x7f060205;
        public static final int wellebex_app_color_dialog_negative = 0x7f0601f4;
        public static final int wellebex_app_color_dialog_positive = 0x7f0601f5;
        public static final int wellebex_app_color_divide = 0x7f0601f6;
        public static final int wellebex_app_color_little_gray_bg = 0x7f060206;
        public static final int wellebex_app_color_primary = 0x7f0601f7;
        public static final int wellebex_app_color_title_primary = 0x7f0601fa;
        public static final int wellebex_selector_user_send_sms_textcolor = 0x7f060207;
    }

    public static final class dimen {
        public static final int wellebex_dimen_huge_spacing = 0x7f070338;
        public static final int wellebex_dimen_large_spacing = 0x7f070339;
        public static final int wellebex_dimen_middle_spacing = 0x7f07033a;
        public static final int wellebex_dimen_small_divide = 0x7f07033b;
        public static final int wellebex_dimen_user_barcode_height = 0x7f07033c;
        public static final int wellebex_dimen_user_barcode_width = 0x7f07033d;
        public static final int wellebex_user_advice_spinner_width = 0x7f07033e;
    }

    public static final class integer {
        public static final int wellebex_app_list_page_size = 0x7f0a002a;
        public static final int wellebex_user_income_record_config_page_size = 0x7f0a002b;
        public static final int wellebex_user_indi_service_cost_length = 0x7f0a002c;
        public static final int wellebex_user_photo_resize_size = 0x7f0a002d;
        public static final int wellebex_user_pwd_max_length = 0x7f0a002e;
        public static final int wellebex_user_pwd_min_length = 0x7f0a002f;
        public static final int wellebex_user_summary_input_length = 0x7f0a0030;
        public static final int wellebex_user_withdraw_record_config_page_size = 0x7f0a0031;
        public static final int wellebex_withdraw_success_time = 0x7f0a0032;
    }

    public static final class layout {
        public static final int wellebex_fragment_user_advice_order_record = 0x7f0c0374;
        public static final int hs_user_activity_account_balance = 0x7f0c03a2;
        public static final int hs_user_activity_acsign_forget_sendsms = 0x7f0c03a3;
        public static final int hs_user_activity_apply_ca_sign = 0x7f0c03a4;
        public static final int hs_user_activity_bind_bank_card = 0x7f0c03a5;
        public static final int hs_user_activity_casign_forget_pwd_phone = 0x7f0c03a6;
        public static final int hs_user_activity_casign_pwdset_activity = 0x7f0c03a7;
        public static final int hs_user_activity_casignatuer_commit = 0x7f0c03a8;
        public static final int hs_user_activity_fast_prescription_price_set = 0x7f0c03a9;
        public static final int hs_user_activity_login_new = 0x7f0c03aa;
        public static final int hs_user_activity_update_casign = 0x7f0c03ab;
        public static final int hs_user_activity_update_casign_pwd = 0x7f0c03ac;
        public static final int hs_user_activity_withdraw_cash = 0x7f0c03ad;
        public static final int hs_user_dialog_free_pwd_auth = 0x7f0c03ae;
        public static final int hs_user_fragment_code_login = 0x7f0c03af;
        public static final int hs_user_fragment_password_login = 0x7f0c03b0;
        public static final int wellebex_activity_my_service = 0x7f0c03b1;
        public static final int wellebex_activity_user_advice_introduce = 0x7f0c03b2;
        public static final int wellebex_activity_user_advice_order_record_a1 = 0x7f0c03b3;
        public static final int wellebex_activity_user_advice_setting_a1 = 0x7f0c03b4;
        public static final int wellebex_activity_user_audit_fail = 0x7f0c03b5;
        public static final int wellebex_activity_user_audit_ing = 0x7f0c03b6;
        public static final int wellebex_activity_user_barcode_a1 = 0x7f0c03b7;
        public static final int wellebex_activity_user_bind_card_or_withdraw_success = 0x7f0c03b8;
        public static final int wellebex_activity_user_custom_textview_a1 = 0x7f0c03b9;
        public static final int wellebex_activity_user_forget_a1 = 0x7f0c03ba;
        public static final int wellebex_activity_user_good_at_label_a1 = 0x7f0c03bb;
        public static final int wellebex_activity_user_hos_list_a1 = 0x7f0c03bc;
        public static final int wellebex_activity_user_identity_audit = 0x7f0c03bd;
        public static final int wellebex_activity_user_image_shower_a1 = 0x7f0c03be;
        public static final int wellebex_activity_user_income_record_a1 = 0x7f0c03bf;
        public static final int wellebex_activity_user_indi_a1 = 0x7f0c03c0;
        public static final int wellebex_activity_user_indi_detail_a1 = 0x7f0c03c1;
        public static final int wellebex_activity_user_info_a1 = 0x7f0c03c2;
        public static final int wellebex_activity_user_login = 0x7f0c03c3;
        public static final int wellebex_activity_user_modify_headphoto_a1 = 0x7f0c03c4;
        public static final int wellebex_activity_user_modify_pwd_a1 = 0x7f0c03c5;
        public static final int wellebex_activity_user_office_list_a1 = 0x7f0c03c6;
        public static final int wellebex_activity_user_password_login = 0x7f0c03c7;
        public static final int wellebex_activity_user_phar_no_account = 0x7f0c03c8;
        public static final int wellebex_activity_user_qr_code = 0x7f0c03c9;
        public static final int wellebex_activity_user_summary_a1 = 0x7f0c03ca;
        public static final int wellebex_activity_user_title_shown_select_a1 = 0x7f0c03cb;
        public static final int wellebex_activity_user_upload_licence = 0x7f0c03cc;
        public static final int wellebex_activity_user_withdraw_record_a1 = 0x7f0c03cd;
        public static final int wellebex_dialog_assistant_item = 0x7f0c03ce;
        public static final int wellebex_dialog_doc_assistant_dialog = 0x7f0c03cf;
        public static final int wellebex_dialog_user_barcode_a1 = 0x7f0c03d0;
        public static final int wellebex_dialog_user_share = 0x7f0c03d1;
        public static final int wellebex_fragment_user_center_a1 = 0x7f0c03d2;
        public static final int wellebex_fragment_user_great_pat_set = 0x7f0c03d3;
        public static final int wellebex_fragment_user_info_a1 = 0x7f0c03d4;
        public static final int wellebex_fragment_user_input_phone_a1 = 0x7f0c03d5;
        public static final int wellebex_fragment_user_modify_pwd_a1 = 0x7f0c03d6;
        public static final int wellebex_fragment_user_navi = 0x7f0c03d7;
        public static final int wellebex_fragment_user_photo_text_set = 0x7f0c03d8;
        public static final int wellebex_fragment_user_qr_code = 0x7f0c03d9;
        public static final int wellebex_fragment_user_revisit_set = 0x7f0c03da;
        public static final int wellebex_fragment_user_send_sms_a1 = 0x7f0c03db;
        public static final int wellebex_fragment_user_set_password_a1 = 0x7f0c03dc;
        public static final int wellebex_fragment_user_triage_set = 0x7f0c03dd;
        public static final int wellebex_include_user_advice_price_sel_pannel_a1 = 0x7f0c03de;
        public static final int wellebex_include_user_thick_divide_horizontal = 0x7f0c03df;
        public static final int wellebex_item_my_service = 0x7f0c03e0;
        public static final int wellebex_item_user_advice_order_record_a1 = 0x7f0c03e1;
        public static final int wellebex_item_user_advice_price_a1 = 0x7f0c03e2;
        public static final int wellebex_item_user_area_list_a1 = 0x7f0c03e3;
        public static final int wellebex_item_user_city_list_a1 = 0x7f0c03e4;
        public static final int wellebex_item_user_hos_list_a1 = 0x7f0c03e5;
        public static final int wellebex_item_user_income_record_a1 = 0x7f0c03e6;
        public static final int wellebex_item_user_navi = 0x7f0c03e7;
        public static final int wellebex_item_user_revisit_set = 0x7f0c03e8;
        public static final int wellebex_item_user_title_shown_view_a1 = 0x7f0c03e9;
        public static final int wellebex_item_user_withdraw_record_a1 = 0x7f0c03ea;
        public static final int wellebex_user_individuality_service_item_content = 0x7f0c03eb;
        public static final int wellebex_user_individuality_service_item_title = 0x7f0c03ec;
        public static final int wellebex_user_keep_doc_record = 0x7f0c03ed;
        public static final int wellebex_view_user_city_area_list_a1 = 0x7f0c03ee;
        // names the code uses that the given R did not hold
        public static final int wellebex_activity_user_upload_portrait_a1 = 0x7f0c059a;
    }

    public static final class menu {
        public static final int wellebex_menu_delete = 0x7f030005;
        public static final int wellebex_menu_save = 0x7f030006;
        public static final int wellebex_menu_share = 0x7f030007;
    }

    public static final class style {
        public static final int DialogsShowAnim = 0x7f100246;
        public static final int ThemeDialog = 0x7f100247;
    }
}
