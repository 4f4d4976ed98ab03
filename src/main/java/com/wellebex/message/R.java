package com.wellebex.message;

public final class R {
    private R() {
    }

/**
 * Holds one int per drawable name, with values rising in the same order as the names sort as text.
 * Every field is a static final int set to a literal, so javac copies the value into each class
 * that reads it; changing a number here leaves already compiled readers holding the old one until
 * they are rebuilt too.
 */
    public static final class drawable {
    /**
     * Lowest value in the class. Values are unique and strictly rising from here to zoloz_logo, so
     * a sorted search by value would work, but gaps make index-by-offset wrong.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_dialog_material_background_dark = 2131230744;
    public static final int abc_dialog_material_background_light = 2131230745;
    public static final int abc_edit_text_material = 2131230746;
    public static final int abc_ic_ab_back_material = 2131230747;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_search_api_mtrl_alpha = 2131230760;
    public static final int abc_ic_star_black_16dp = 2131230761;
    public static final int abc_ic_star_black_36dp = 2131230762;
    public static final int abc_ic_star_black_48dp = 2131230763;
    public static final int abc_ic_star_half_black_16dp = 2131230764;
    public static final int abc_ic_star_half_black_36dp = 2131230765;
    public static final int abc_ic_star_half_black_48dp = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_switch_thumb_material = 2131230797;
    public static final int abc_switch_track_mtrl_alpha = 2131230798;
    public static final int abc_tab_indicator_material = 2131230799;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
    public static final int abc_text_cursor_material = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    public static final int action_btn = 2131230814;
    public static final int avd_hide_password = 2131230815;
    public static final int avd_show_password = 2131230816;
    public static final int background_kitkat_black = 2131230817;
    public static final int background_kitkat_blue = 2131230818;
    public static final int background_kitkat_gray = 2131230819;
    public static final int background_kitkat_green = 2131230820;
    public static final int background_kitkat_orange = 2131230821;
    public static final int background_kitkat_purple = 2131230822;
    public static final int background_kitkat_red = 2131230823;
    public static final int background_kitkat_white = 2131230824;
    public static final int background_standard_black = 2131230825;
    public static final int background_standard_blue = 2131230826;
    public static final int background_standard_gray = 2131230827;
    public static final int background_standard_green = 2131230828;
    public static final int background_standard_orange = 2131230829;
    public static final int background_standard_purple = 2131230830;
    public static final int background_standard_red = 2131230831;
    public static final int background_standard_white = 2131230832;
    public static final int bg_btn_click = 2131230833;
    public static final int bg_camera_selector = 2131230834;
    public static final int bg_rect_gray = 2131230835;
    public static final int bg_rect_white = 2131230836;
    public static final int bio_bg_white = 2131230837;
    public static final int bio_custom_dialog_close = 2131230838;
    public static final int bio_dialog_loading_anim_progress = 2131230839;
    public static final int bio_processing = 2131230840;
    public static final int bio_title_bar_cancel = 2131230841;
    public static final int bio_title_bar_sound = 2131230842;
    public static final int bio_title_bar_sound_close = 2131230843;
    public static final int btn_back = 2131230844;
    public static final int btn_background = 2131230845;
    public static final int btn_select_selector = 2131230846;
    public static final int btn_selected = 2131230847;
    public static final int btn_unselected = 2131230848;
    public static final int circle_bg = 2131230849;
    public static final int design_bottom_navigation_item_background = 2131230850;
    public static final int design_fab_background = 2131230851;
    public static final int design_ic_visibility = 2131230852;
    public static final int design_ic_visibility_off = 2131230853;
    public static final int design_password_eye = 2131230854;
    public static final int design_snackbar_background = 2131230855;
    public static final int divider_dark_gradient_horizontal = 2131230856;
    /**
     * The suffix is not an offset: face_1_00024 is 2131230858, only one past face_1_00000, even
     * though its suffix is 24 higher. The ten face_1_ fields fill 2131230857 to 2131230866 with no
     * gaps.
     */
    public static final int face_1_00000 = 2131230857;
    public static final int face_1_00024 = 2131230858;
    public static final int face_1_00032 = 2131230859;
    public static final int face_1_00036 = 2131230860;
    public static final int face_1_00054 = 2131230861;
    public static final int face_1_00070 = 2131230862;
    public static final int face_1_00074 = 2131230863;
    public static final int face_1_00084 = 2131230864;
    public static final int face_1_00092 = 2131230865;
    public static final int face_1_00100 = 2131230866;
    /**
     * face_blur_circle sorts after the face_1_ block because '1' sorts before 'b', so it takes the
     * value right after face_1_00100.
     */
    public static final int face_blur_circle = 2131230867;
    public static final int face_border_white = 2131230868;
    public static final int face_button_corner = 2131230869;
    public static final int face_circle_people = 2131230870;
    public static final int face_circle_people2 = 2131230871;
    public static final int face_confirm_shape_corner = 2131230872;
    public static final int face_cover_2 = 2131230873;
    public static final int face_cover_center = 2131230874;
    public static final int face_detect_human_type = 2131230875;
    public static final int face_guide_anim = 2131230876;
    /**
     * Frames sort as text, not by number, so blink10 (2131230878) comes between blink1
     * (2131230877) and blink2 (2131230879). A loop that adds i to face_guide_blink1 would show
     * blink10 second, so refer to each frame by its field.
     */
    public static final int face_guide_blink1 = 2131230877;
    public static final int face_guide_blink10 = 2131230878;
    public static final int face_guide_blink2 = 2131230879;
    public static final int face_guide_blink3 = 2131230880;
    public static final int face_guide_blink4 = 2131230881;
    public static final int face_guide_blink5 = 2131230882;
    public static final int face_guide_blink6 = 2131230883;
    public static final int face_guide_blink7 = 2131230884;
    public static final int face_guide_blink8 = 2131230885;
    public static final int face_guide_blink9 = 2131230886;
    /**
     * face_guide_blink_anim sorts after blink9 because '_' sorts after every digit, so it takes
     * 2131230887, the value right after the last frame. Any new frame name would push it and every
     * later value up.
     */
    public static final int face_guide_blink_anim = 2131230887;
    /**
     * The same text order holds for the 13 mouth frames: ids run 1, 10, 11, 12, 13, 2 to 9, so
     * mouth2 is 2131230893, five past mouth1, not one.
     */
    public static final int face_guide_mouth1 = 2131230888;
    public static final int face_guide_mouth10 = 2131230889;
    public static final int face_guide_mouth11 = 2131230890;
    public static final int face_guide_mouth12 = 2131230891;
    public static final int face_guide_mouth13 = 2131230892;
    public static final int face_guide_mouth2 = 2131230893;
    public static final int face_guide_mouth3 = 2131230894;
    public static final int face_guide_mouth4 = 2131230895;
    public static final int face_guide_mouth5 = 2131230896;
    public static final int face_guide_mouth6 = 2131230897;
    public static final int face_guide_mouth7 = 2131230898;
    public static final int face_guide_mouth8 = 2131230899;
    public static final int face_guide_mouth9 = 2131230900;
    public static final int face_guide_mouth_anim = 2131230901;
    /**
     * The 13 pitch frames follow the same order as the mouth frames and fill 2131230902 to
     * 2131230914; pitch2 is mouth-style five past pitch1.
     */
    public static final int face_guide_pitch1 = 2131230902;
    public static final int face_guide_pitch10 = 2131230903;
    public static final int face_guide_pitch11 = 2131230904;
    public static final int face_guide_pitch12 = 2131230905;
    public static final int face_guide_pitch13 = 2131230906;
    public static final int face_guide_pitch2 = 2131230907;
    public static final int face_guide_pitch3 = 2131230908;
    public static final int face_guide_pitch4 = 2131230909;
    public static final int face_guide_pitch5 = 2131230910;
    public static final int face_guide_pitch6 = 2131230911;
    public static final int face_guide_pitch7 = 2131230912;
    public static final int face_guide_pitch8 = 2131230913;
    public static final int face_guide_pitch9 = 2131230914;
    public static final int face_guide_pitch_anim = 2131230915;
    /**
     * face_guide_point sits between pitch_anim and the yaw frames, so the yaw range starts at
     * 2131230917, two past the last pitch frame.
     */
    public static final int face_guide_point = 2131230916;
    /**
     * The 18 yaw frames run 1, 10 to 18, 2 to 9 and fill 2131230917 to 2131230934; yaw2 is
     * 2131230927, ten past yaw1, so frame order cannot come from the id.
     */
    public static final int face_guide_yaw1 = 2131230917;
    public static final int face_guide_yaw10 = 2131230918;
    public static final int face_guide_yaw11 = 2131230919;
    public static final int face_guide_yaw12 = 2131230920;
    public static final int face_guide_yaw13 = 2131230921;
    public static final int face_guide_yaw14 = 2131230922;
    public static final int face_guide_yaw15 = 2131230923;
    public static final int face_guide_yaw16 = 2131230924;
    public static final int face_guide_yaw17 = 2131230925;
    public static final int face_guide_yaw18 = 2131230926;
    public static final int face_guide_yaw2 = 2131230927;
    public static final int face_guide_yaw3 = 2131230928;
    public static final int face_guide_yaw4 = 2131230929;
    public static final int face_guide_yaw5 = 2131230930;
    public static final int face_guide_yaw6 = 2131230931;
    public static final int face_guide_yaw7 = 2131230932;
    public static final int face_guide_yaw8 = 2131230933;
    public static final int face_guide_yaw9 = 2131230934;
    public static final int face_guide_yaw_anim = 2131230935;
    public static final int face_nav_button = 2131230936;
    public static final int face_nav_dialog_button_shape = 2131230937;
    public static final int face_nav_dialog_shape = 2131230938;
    public static final int face_nav_icon = 2131230939;
    public static final int face_result_icon_fail = 2131230940;
    public static final int face_result_icon_fail_bg = 2131230941;
    public static final int face_result_icon_ok = 2131230942;
    public static final int face_result_icon_ok_bg = 2131230943;
    public static final int face_step_progress_bar = 2131230944;
    /**
     * Same suffix as title_bar_text_back_color further down, but a different field with a
     * different value (2131230945 against 2131231812). The two are not interchangeable.
     */
    public static final int face_title_bar_text_back_color = 2131230945;
    public static final int face_top_back = 2131230946;
    public static final int face_top_sound_off = 2131230947;
    public static final int face_top_sound_on = 2131230948;
    public static final int face_waiting = 2131230949;
    public static final int face_waiting_gray = 2131230950;
    public static final int face_warning_exclamatory = 2131230951;
    public static final int face_win_bg = 2131230952;
    public static final int general_dialog_blue_edge_bg = 2131230953;
    public static final int general_dialog_blue_edge_normal_bg = 2131230954;
    public static final int general_dialog_blue_edge_press_bg = 2131230955;
    public static final int general_dialog_btn_blue_color = 2131230956;
    public static final int general_dialog_btn_color = 2131230957;
    public static final int general_dialog_btn_edge_color = 2131230958;
    public static final int general_dialog_btn_keyboard_bg = 2131230959;
    public static final int general_dialog_keyboard_blue_btn_normal = 2131230960;
    public static final int general_dialog_keyboard_blue_btn_press = 2131230961;
    public static final int general_dialog_keyboard_btn_blue_bg = 2131230962;
    public static final int general_dialog_keyboard_btn_normal = 2131230963;
    public static final int general_dialog_keyboard_btn_press = 2131230964;
    public static final int general_dialog_white_bg = 2131230965;
    public static final int hs_arrow_go = 2131230966;
    public static final int hs_chat_btn_choose = 2131230967;
    public static final int hs_chat_btn_choose_sel = 2131230968;
    public static final int hs_chat_doc_default = 2131230969;
    public static final int hs_chat_msg_coupon_icon = 2131230970;
    public static final int hs_chat_msg_icon_audio_left = 2131230971;
    public static final int hs_chat_msg_icon_audio_right = 2131230972;
    public static final int hs_chat_msg_icon_consummate = 2131230973;
    public static final int hs_chat_msg_icon_detail = 2131230974;
    public static final int hs_chat_msg_icon_duration_left = 2131230975;
    public static final int hs_chat_msg_icon_duration_right = 2131230976;
    public static final int hs_chat_msg_send_failed = 2131230977;
    public static final int hs_chat_msg_sending = 2131230978;
    /**
     * Single-digit frames sort in number order, so l1 to l4 are 2131230979 to 2131230982 and r1 to
     * r4 follow at once. Adding to l1 happens to work here, but it stops working once a tenth
     * frame or any name between them is added.
     */
    public static final int hs_chat_msg_speech_l1 = 2131230979;
    public static final int hs_chat_msg_speech_l2 = 2131230980;
    public static final int hs_chat_msg_speech_l3 = 2131230981;
    public static final int hs_chat_msg_speech_l4 = 2131230982;
    public static final int hs_chat_msg_speech_r1 = 2131230983;
    public static final int hs_chat_msg_speech_r2 = 2131230984;
    public static final int hs_chat_msg_speech_r3 = 2131230985;
    public static final int hs_chat_msg_speech_r4 = 2131230986;
    public static final int hs_chat_msg_uploading = 2131230987;
    public static final int hs_common_blue_add = 2131230988;
    public static final int hs_common_blue_del = 2131230989;
    public static final int hs_common_blue_dot = 2131230990;
    public static final int hs_common_close = 2131230991;
    public static final int hs_common_icon_del = 2131230992;
    public static final int hs_common_red_circle_del = 2131230993;
    public static final int hs_common_search = 2131230994;
    public static final int hs_common_triage_record = 2131230995;
    public static final int hs_delete_image_icon = 2131230996;
    public static final int hs_doctor_online_shape_type_background = 2131230997;
    /**
     * Values jump from 2131230997 straight to 2131231000 here, so two numbers in between belong to
     * no field of this class. No id may be found by adding an offset to another, even between
     * neighbours.
     */
    public static final int hs_drawable_chat_msg_sending = 2131231000;
    public static final int hs_drawable_chat_msg_uploading = 2131231001;
    public static final int hs_drawable_chat_msg_voice_left = 2131231002;
    public static final int hs_drawable_chat_msg_voice_right = 2131231003;
    public static final int hs_icon_patient_allergy_history = 2131231005;
    public static final int hs_icon_patient_past_history = 2131231006;
    public static final int hs_message_shape_order_status_consulating = 2131231008;
    public static final int hs_message_shape_order_status_new = 2131231009;
    public static final int hs_message_shape_order_times = 2131231010;
    /**
     * Another gap: the next field is 2131231029, sixteen values past this one, with nothing
     * declared in between.
     */
    public static final int hs_onlinechat_audio_call = 2131231012;
    public static final int hs_onlinechat_video_car_switch = 2131231029;
    public static final int hs_onlinechat_video_hide = 2131231030;
    /**
     * Three neighbouring values for three cases. Code that picks one by gender must handle the
     * third explicitly, because no arithmetic links them.
     */
    public static final int hs_patient_pat_logo_female = 2131231041;
    public static final int hs_patient_pat_logo_male = 2131231042;
    public static final int hs_patient_pat_logo_unknown = 2131231043;
    public static final int hs_prescription_list_pstatus_bg_blue = 2131231044;
    public static final int hs_prescription_list_pstatus_bg_cyan = 2131231045;
    public static final int hs_prescription_list_pstatus_bg_gray = 2131231046;
    public static final int hs_prescription_list_pstatus_bg_green = 2131231047;
    public static final int hs_prescription_list_pstatus_bg_orange = 2131231048;
    public static final int hs_report_cancle_icon = 2131231050;
    public static final int hs_selector_btn_text_87_54 = 2131231054;
    public static final int hs_selector_primary_gray_textcolor = 2131231056;
    public static final int hs_selector_radius_2_primary_gray = 2131231057;
    public static final int hs_selector_radius_3_primary = 2131231058;
    public static final int hs_shape_blue_bottom_line = 2131231060;
    public static final int hs_shape_chat_msg_corner_8_solid_primary = 2131231061;
    public static final int hs_shape_chat_msg_corner_all_solid_gray = 2131231062;
    public static final int hs_shape_chat_msg_corner_tip_bg = 2131231063;
    public static final int hs_shape_chat_msg_left_bg = 2131231064;
    public static final int hs_shape_chat_msg_right_bg = 2131231065;
    public static final int hs_shape_common_listview_item_divider = 2131231067;
    public static final int hs_shape_corner_all_3_solid_gray = 2131231069;
    public static final int hs_shape_gradient_trans_to_app_bg = 2131231070;
    public static final int hs_shape_gradient_trans_to_white = 2131231071;
    public static final int hs_shape_patient_stored_list_divider = 2131231074;
    public static final int hs_shape_popup_menu = 2131231075;
    public static final int hs_shape_primary_left_line = 2131231076;
    public static final int hs_shape_radius_1_primary_light = 2131231077;
    public static final int hs_shape_radius_2_clicked = 2131231078;
    public static final int hs_shape_radius_2_green_light = 2131231079;
    public static final int hs_shape_radius_2_primary_light = 2131231080;
    public static final int hs_shape_radius_2_secondary_bg = 2131231081;
    public static final int hs_shape_radius_2_solid_gray = 2131231082;
    public static final int hs_shape_radius_2_unclicked = 2131231083;
    public static final int hs_shape_radius_3_primary = 2131231086;
    public static final int hs_shape_radius_3_primary_dark = 2131231087;
    public static final int hs_shape_radius_3_primary_disable = 2131231088;
    public static final int hs_shape_radius_3_primary_light = 2131231089;
    public static final int hs_shape_radius_3_solid_white = 2131231091;
    public static final int hs_shape_user_private_bg = 2131231097;
    public static final int hs_triangle_down = 2131231098;
    public static final int hs_triangle_up = 2131231099;
    public static final int hs_upgrade_cancle_btn = 2131231100;
    public static final int hs_upgrade_title_bg = 2131231101;
    public static final int hs_user_advice_intro = 2131231102;
    public static final int hs_user_privacy_policy_title_bg = 2131231105;
    public static final int wellebex_alipay = 2131231115;
    /**
     * The processbar entry sorts before all its frames, so the 20 frames take 2131231117 to
     * 2131231136 with no gaps.
     */
    public static final int wellebex_app_animation_processbar = 2131231116;
    /**
     * Frame names sort as text, so ids run 1, 10 to 19, 2, 20, 3 to 9: frame_2 is 2131231128,
     * eleven past frame_1, and frame_20 (2131231129) falls between frame_2 and frame_3. A loop
     * that adds i to frame_1 plays the frames out of order, so list each frame by name.
     */
    public static final int wellebex_app_animation_progress_frame_1 = 2131231117;
    public static final int wellebex_app_animation_progress_frame_10 = 2131231118;
    public static final int wellebex_app_animation_progress_frame_11 = 2131231119;
    public static final int wellebex_app_animation_progress_frame_12 = 2131231120;
    public static final int wellebex_app_animation_progress_frame_13 = 2131231121;
    public static final int wellebex_app_animation_progress_frame_14 = 2131231122;
    public static final int wellebex_app_animation_progress_frame_15 = 2131231123;
    public static final int wellebex_app_animation_progress_frame_16 = 2131231124;
    public static final int wellebex_app_animation_progress_frame_17 = 2131231125;
    public static final int wellebex_app_animation_progress_frame_18 = 2131231126;
    public static final int wellebex_app_animation_progress_frame_19 = 2131231127;
    public static final int wellebex_app_animation_progress_frame_2 = 2131231128;
    public static final int wellebex_app_animation_progress_frame_20 = 2131231129;
    public static final int wellebex_app_animation_progress_frame_3 = 2131231130;
    public static final int wellebex_app_animation_progress_frame_4 = 2131231131;
    public static final int wellebex_app_animation_progress_frame_5 = 2131231132;
    public static final int wellebex_app_animation_progress_frame_6 = 2131231133;
    public static final int wellebex_app_animation_progress_frame_7 = 2131231134;
    public static final int wellebex_app_animation_progress_frame_8 = 2131231135;
    public static final int wellebex_app_animation_progress_frame_9 = 2131231136;
    public static final int wellebex_app_big_image_loading = 2131231137;
    public static final int wellebex_app_big_image_null = 2131231138;
    public static final int wellebex_app_captcha_null = 2131231139;
    public static final int wellebex_app_checked = 2131231140;
    public static final int wellebex_app_default_department_avatar = 2131231141;
    public static final int wellebex_app_default_doc_avatar = 2131231142;
    public static final int wellebex_app_developing = 2131231143;
    public static final int wellebex_app_edittext_clear = 2131231144;
    public static final int wellebex_app_head_bg = 2131231145;
    public static final int wellebex_app_logo = 2131231146;
    public static final int wellebex_app_result_success = 2131231147;
    public static final int wellebex_app_share = 2131231148;
    public static final int wellebex_app_small_image_loading = 2131231149;
    public static final int wellebex_app_small_image_null = 2131231150;
    public static final int wellebex_app_toolbar_back = 2131231151;
    public static final int wellebex_app_toolbar_background = 2131231152;
    public static final int wellebex_app_toolbar_cancel = 2131231153;
    public static final int wellebex_app_toolbar_menu = 2131231154;
    public static final int wellebex_app_toolbar_more = 2131231155;
    public static final int wellebex_app_toolbar_search = 2131231156;
    public static final int wellebex_app_unchecked = 2131231157;
    public static final int wellebex_chat_image_loading = 2131231158;
    public static final int wellebex_chat_image_null = 2131231159;
    public static final int wellebex_chat_mini_audio = 2131231160;
    public static final int wellebex_chat_mini_keyboard = 2131231161;
    public static final int wellebex_chat_mini_more = 2131231162;
    public static final int wellebex_chat_point_nor = 2131231163;
    public static final int wellebex_chat_point_sel = 2131231164;
    public static final int wellebex_chat_speech_cancel = 2131231165;
    public static final int wellebex_chat_speech_nor = 2131231166;
    public static final int wellebex_chat_speech_sel = 2131231167;
    public static final int wellebex_check_nor = 2131231168;
    public static final int wellebex_check_sel = 2131231169;
    /**
     * One value is skipped after wellebex_check_sel (2131231169), so this field is 2131231171, not
     * 2131231170.
     */
    public static final int wellebex_common_arrow_back_white = 2131231171;
    public static final int wellebex_common_arrow_go_white = 2131231172;
    public static final int wellebex_common_doc_default = 2131231173;
    public static final int wellebex_common_doc_default_square = 2131231174;
    public static final int wellebex_common_down_arrow = 2131231175;
    public static final int wellebex_common_right_arrow = 2131231176;
    public static final int wellebex_common_square_check_box_nor_icon = 2131231177;
    public static final int wellebex_common_square_check_box_sel_icon = 2131231178;
    public static final int wellebex_common_up_arrow = 2131231179;
    public static final int wellebex_dashed_line = 2131231180;
    public static final int wellebex_dialog_indicator_divider = 2131231181;
    public static final int wellebex_dialog_update_intro_bg = 2131231182;
    public static final int wellebex_dialog_update_intro_close = 2131231183;
    public static final int wellebex_doc_icon_authentication = 2131231186;
    public static final int wellebex_doc_icon_authentication_dis = 2131231187;
    public static final int wellebex_doctor_button_choose = 2131231191;
    public static final int wellebex_doctor_button_choose_sel = 2131231192;
    public static final int wellebex_emptyview_img = 2131231207;
    public static final int wellebex_failview_img = 2131231208;
    public static final int wellebex_friendly_tip = 2131231217;
    public static final int wellebex_icon_close = 2131231218;
    public static final int wellebex_icon_disable = 2131231219;
    public static final int wellebex_icon_dynamic = 2131231220;
    public static final int wellebex_icon_inquiry_record = 2131231221;
    public static final int wellebex_icon_patient_clinic_case = 2131231222;
    public static final int wellebex_icon_patient_followup_record = 2131231223;
    public static final int wellebex_icon_patient_hospital_case = 2131231224;
    public static final int wellebex_icon_patient_label = 2131231225;
    public static final int wellebex_icon_patient_picture = 2131231226;
    public static final int wellebex_icon_patient_prp_record = 2131231227;
    public static final int wellebex_icon_patient_purpose = 2131231228;
    public static final int wellebex_icon_patient_remark = 2131231229;
    public static final int wellebex_icon_patient_selfreport = 2131231230;
    public static final int wellebex_icon_patient_takingmedicine_record = 2131231231;
    public static final int wellebex_icon_primary = 2131231232;
    public static final int wellebex_icon_primary_dark = 2131231233;
    public static final int wellebex_image_default_pic = 2131231236;
    public static final int wellebex_imageselect_selector_select_num = 2131231237;
    public static final int wellebex_inquiry_chat_camera_btn = 2131231238;
    public static final int wellebex_inquiry_incoming_bg = 2131231239;
    public static final int wellebex_inquiry_incomingbtn_receive_nor = 2131231240;
    public static final int wellebex_inquiry_incomingbtn_receive_sel = 2131231241;
    public static final int wellebex_inquiry_incomingbtn_refuse_nor = 2131231242;
    public static final int wellebex_inquiry_incomingbtn_refuse_sel = 2131231243;
    public static final int wellebex_inquiry_video_packup = 2131231244;
    public static final int wellebex_inquiry_video_switch_camera = 2131231245;
    public static final int wellebex_main_bottombg = 2131231252;
    /**
     * Gap of two: 2131231252 is followed by 2131231255.
     */
    public static final int wellebex_main_more = 2131231255;
    /**
     * 2131231255 to 2131231281 skips 25 values; neighbouring lines are not neighbouring numbers
     * anywhere in the hs_ and wellebex_ blocks.
     */
    public static final int wellebex_mask_know = 2131231281;
    public static final int wellebex_message_assistant = 2131231289;
    public static final int wellebex_message_assistant_default_bg = 2131231290;
    public static final int wellebex_message_bar_group = 2131231291;
    public static final int wellebex_message_chat_item_bg = 2131231292;
    public static final int wellebex_message_empty_img = 2131231293;
    public static final int wellebex_message_group = 2131231294;
    public static final int wellebex_message_icon_msg_account = 2131231295;
    public static final int wellebex_message_icon_msg_history = 2131231296;
    public static final int wellebex_message_icon_msg_pat = 2131231297;
    public static final int wellebex_message_icon_msg_prescription = 2131231298;
    public static final int wellebex_message_icon_msg_service_remind = 2131231299;
    public static final int wellebex_message_system = 2131231300;
    public static final int wellebex_more_down_arrow = 2131231301;
    public static final int wellebex_more_up_arrow = 2131231302;
    public static final int wellebex_must_input = 2131231303;
    public static final int wellebex_online_chat_icon_hangup = 2131231309;
    public static final int wellebex_online_chat_icon_receive = 2131231321;
    public static final int wellebex_online_chat_icon_speaker = 2131231323;
    public static final int wellebex_online_chat_icon_speaker_open = 2131231324;
    public static final int wellebex_onlinetreat_dialogue_bg = 2131231362;
    public static final int wellebex_onlinetreat_doc_default = 2131231365;
    public static final int wellebex_onlinetreat_incoming_bg = 2131231369;
    public static final int wellebex_onlinetreat_incomingbtn_receive_nor = 2131231372;
    public static final int wellebex_onlinetreat_incomingbtn_receive_sel = 2131231373;
    public static final int wellebex_onlinetreat_incomingbtn_refuse_nor = 2131231374;
    public static final int wellebex_onlinetreat_incomingbtn_refuse_sel = 2131231375;
    public static final int wellebex_pay_success_icon = 2131231394;
    public static final int wellebex_paycode_icon = 2131231395;
    public static final int wellebex_picture_add = 2131231396;
    public static final int wellebex_popmenu_triangle = 2131231397;
    public static final int wellebex_prescription_alipay_icon = 2131231400;
    public static final int wellebex_prescription_cancle_dialog = 2131231402;
    public static final int wellebex_prescription_sawtooth = 2131231412;
    public static final int wellebex_prescription_stroke_lightprimary = 2131231418;
    public static final int wellebex_prescription_stroke_primary = 2131231419;
    public static final int wellebex_prescription_weixin_icon = 2131231422;
    public static final int wellebex_right_arrow = 2131231439;
    public static final int wellebex_screen_choose = 2131231440;
    public static final int wellebex_security_device = 2131231441;
    public static final int wellebex_security_diss = 2131231442;
    public static final int wellebex_security_face_verify = 2131231443;
    public static final int wellebex_selector_btn_corner_all = 2131231448;
    public static final int wellebex_selector_chat_send_btn = 2131231450;
    public static final int wellebex_selector_common = 2131231451;
    public static final int wellebex_selector_common_check_box = 2131231452;
    public static final int wellebex_selector_common_square_check_box = 2131231454;
    public static final int wellebex_selector_corner_3_solid_white = 2131231455;
    public static final int wellebex_selector_corner_all = 2131231456;
    public static final int wellebex_selector_corner_all_white_solid_primary_stroke = 2131231457;
    public static final int wellebex_selector_custom_radio_group = 2131231458;
    public static final int wellebex_selector_deeper = 2131231459;
    public static final int wellebex_selector_emphasize = 2131231463;
    public static final int wellebex_selector_primary = 2131231481;
    public static final int wellebex_selector_primary_able = 2131231482;
    public static final int wellebex_selector_right_bottom_line = 2131231484;
    public static final int wellebex_selector_right_top_line = 2131231485;
    public static final int wellebex_selector_round_tab_bottom = 2131231486;
    public static final int wellebex_selector_round_tab_bottom_left = 2131231487;
    public static final int wellebex_selector_round_tab_bottom_right = 2131231488;
    public static final int wellebex_selector_round_tab_center = 2131231489;
    public static final int wellebex_selector_round_tab_left = 2131231490;
    public static final int wellebex_selector_round_tab_right = 2131231491;
    public static final int wellebex_selector_top_bottom_line = 2131231492;
    public static final int wellebex_selector_udb_btn_corner_all = 2131231493;
    public static final int wellebex_shape_all_line = 2131231509;
    public static final int wellebex_shape_all_white_gray_line = 2131231510;
    public static final int wellebex_shape_badge_oval = 2131231511;
    public static final int wellebex_shape_badge_oval_small = 2131231512;
    public static final int wellebex_shape_bottom_line = 2131231513;
    public static final int wellebex_shape_btn_corner_all_confirm = 2131231514;
    public static final int wellebex_shape_btn_corner_all_disable = 2131231515;
    public static final int wellebex_shape_btn_corner_all_normal = 2131231516;
    public static final int wellebex_shape_btn_corner_all_pressed = 2131231517;
    public static final int wellebex_shape_btn_dash = 2131231518;
    public static final int wellebex_shape_chat_input_bg = 2131231519;
    public static final int wellebex_shape_chat_send_normal = 2131231520;
    public static final int wellebex_shape_chat_send_pressed = 2131231521;
    public static final int wellebex_shape_corner_0_stroke_primary_solid_white = 2131231524;
    public static final int wellebex_shape_corner_9_solid_gray = 2131231525;
    public static final int wellebex_shape_corner_all_gray_solid_primary_stroke = 2131231528;
    public static final int wellebex_shape_corner_all_normal = 2131231530;
    public static final int wellebex_shape_corner_all_pressed = 2131231531;
    public static final int wellebex_shape_corner_all_primary = 2131231532;
    public static final int wellebex_shape_corner_all_rectangle = 2131231533;
    public static final int wellebex_shape_corner_all_solid_gray = 2131231534;
    public static final int wellebex_shape_corner_all_stroke_gray_solid_gray = 2131231535;
    public static final int wellebex_shape_corner_all_stroke_gray_solid_trans = 2131231536;
    public static final int wellebex_shape_corner_all_stroke_gray_solid_white = 2131231537;
    public static final int wellebex_shape_corner_all_stroke_primary_solid_primary = 2131231538;
    public static final int wellebex_shape_corner_all_stroke_primary_solid_trans = 2131231539;
    public static final int wellebex_shape_corner_all_stroke_red_solid_red = 2131231540;
    public static final int wellebex_shape_corner_all_white = 2131231541;
    public static final int wellebex_shape_corner_all_white_solid_primary_stroke = 2131231542;
    public static final int wellebex_shape_dash = 2131231546;
    public static final int wellebex_shape_dialog_corner_all_normal = 2131231547;
    public static final int wellebex_shape_empty_footer = 2131231553;
    public static final int wellebex_shape_end_treat_btn_corner_disable = 2131231554;
    public static final int wellebex_shape_end_treat_btn_corner_normal = 2131231555;
    public static final int wellebex_shape_end_treat_btn_corner_pressed = 2131231556;
    public static final int wellebex_shape_gray_badge_oval = 2131231557;
    public static final int wellebex_shape_new_flag_oval = 2131231560;
    public static final int wellebex_shape_patient_item_circle_head_primary = 2131231576;
    public static final int wellebex_shape_popmenu_divider = 2131231578;
    public static final int wellebex_shape_probarinfo_corner_all = 2131231586;
    public static final int wellebex_shape_right_bottom_line = 2131231591;
    public static final int wellebex_shape_right_bottom_line_sel = 2131231592;
    public static final int wellebex_shape_right_line = 2131231593;
    public static final int wellebex_shape_right_top_line = 2131231594;
    public static final int wellebex_shape_right_top_line_sel = 2131231595;
    public static final int wellebex_shape_round_tab_bottom_left_normal = 2131231596;
    public static final int wellebex_shape_round_tab_bottom_left_pressed = 2131231597;
    public static final int wellebex_shape_round_tab_bottom_normal = 2131231598;
    public static final int wellebex_shape_round_tab_bottom_pressed = 2131231599;
    public static final int wellebex_shape_round_tab_bottom_right_normal = 2131231600;
    public static final int wellebex_shape_round_tab_bottom_right_pressed = 2131231601;
    public static final int wellebex_shape_round_tab_center_normal = 2131231602;
    public static final int wellebex_shape_round_tab_center_pressed = 2131231603;
    public static final int wellebex_shape_round_tab_left_normal = 2131231604;
    public static final int wellebex_shape_round_tab_left_pressed = 2131231605;
    public static final int wellebex_shape_round_tab_right_normal = 2131231606;
    public static final int wellebex_shape_round_tab_right_pressed = 2131231607;
    public static final int wellebex_shape_tag_normal = 2131231609;
    public static final int wellebex_shape_top_bottom_line = 2131231610;
    public static final int wellebex_shape_top_bottom_line_sel = 2131231611;
    public static final int wellebex_shape_top_line = 2131231612;
    public static final int wellebex_shape_top_line_gray_bg = 2131231613;
    public static final int wellebex_shape_udb_corner_all_disable = 2131231614;
    public static final int wellebex_shape_udb_corner_all_primary = 2131231615;
    public static final int wellebex_shape_udb_corner_stroke_gray = 2131231616;
    public static final int wellebex_shape_wave = 2131231630;
    public static final int wellebex_shape_white_solid_primary_stroke = 2131231631;
    public static final int wellebex_share_copy = 2131231632;
    public static final int wellebex_share_qq = 2131231633;
    public static final int wellebex_share_qqzone = 2131231634;
    public static final int wellebex_share_sina = 2131231635;
    public static final int wellebex_share_sms = 2131231636;
    public static final int wellebex_share_wx_cicle = 2131231637;
    public static final int wellebex_share_wx_friend = 2131231638;
    public static final int wellebex_socialize_qq = 2131231639;
    public static final int wellebex_socialize_qqzone = 2131231640;
    /**
     * Shares its ending with umeng_socialize_shareboard_item_background, but the ids differ
     * (2131231641 against 2131231860). Each name maps to its own drawable.
     */
    public static final int wellebex_socialize_shareboard_item_background = 2131231641;
    public static final int wellebex_socialize_sina = 2131231642;
    public static final int wellebex_socialize_sms = 2131231643;
    public static final int wellebex_socialize_tx = 2131231644;
    public static final int wellebex_socialize_wechat = 2131231645;
    public static final int wellebex_socialize_wxcircle = 2131231646;
    public static final int wellebex_spinner_arrow = 2131231647;
    public static final int wellebex_spinner_uparrow = 2131231648;
    public static final int wellebex_splash_bg = 2131231649;
    public static final int wellebex_splash_bottom_text = 2131231650;
    public static final int wellebex_splash_logo = 2131231651;
    public static final int wellebex_transact_icon_close_camera = 2131231652;
    public static final int wellebex_transact_icon_switch_camera = 2131231653;
    public static final int wellebex_transact_take_pic_back_bg = 2131231654;
    public static final int wellebex_transact_take_pic_btn = 2131231655;
    public static final int wellebex_transact_take_pic_face_bg = 2131231656;
    public static final int wellebex_user_login_logo = 2131231691;
    public static final int wellebex_user_must_input = 2131231707;
    public static final int wellebex_warm_prompt = 2131231717;
    public static final int wellebex_wave_line = 2131231718;
    public static final int wellebex_wechat = 2131231719;
    public static final int wellebex_welcom_entry_bottom_bg_normal = 2131231720;
    public static final int wellebex_welcom_entry_bottom_bg_selected = 2131231721;
    /**
     * Each guide image is followed by its _point partner, so guide2 (2131231724) is two past
     * guide1, not one. Step through the pairs by name.
     */
    public static final int wellebex_welcom_guide1 = 2131231722;
    public static final int wellebex_welcom_guide1_point = 2131231723;
    public static final int wellebex_welcom_guide2 = 2131231724;
    public static final int wellebex_welcom_guide2_point = 2131231725;
    public static final int wellebex_welcom_guide3 = 2131231726;
    public static final int wellebex_welcom_guide3_point = 2131231727;
    public static final int wellebex_welcom_guide4 = 2131231728;
    public static final int wellebex_welcom_guide4_point = 2131231729;
    public static final int wellebex_withdraw_handle_success = 2131231730;
    public static final int ic_camera = 2131231731;
    public static final int ic_collapse_large_holo_light = 2131231732;
    public static final int ic_collapse_small_holo_light = 2131231733;
    public static final int ic_dir = 2131231734;
    public static final int ic_dir_choose = 2131231735;
    public static final int ic_expand_large_holo_light = 2131231736;
    public static final int ic_expand_small_holo_light = 2131231737;
    public static final int ic_mtrl_chip_checked_black = 2131231738;
    public static final int ic_mtrl_chip_checked_circle = 2131231739;
    public static final int ic_mtrl_chip_close_circle = 2131231740;
    public static final int ic_photo_loading = 2131231741;
    public static final int icon_dark_edit = 2131231742;
    public static final int icon_dark_exit = 2131231743;
    public static final int icon_dark_info = 2131231744;
    public static final int icon_dark_redo = 2131231745;
    public static final int icon_dark_refresh = 2131231746;
    public static final int icon_dark_save = 2131231747;
    public static final int icon_dark_share = 2131231748;
    public static final int icon_dark_undo = 2131231749;
    public static final int icon_light_edit = 2131231750;
    public static final int icon_light_exit = 2131231751;
    public static final int icon_light_info = 2131231752;
    public static final int icon_light_redo = 2131231753;
    public static final int icon_light_refresh = 2131231754;
    public static final int icon_light_save = 2131231755;
    public static final int icon_light_share = 2131231756;
    public static final int icon_light_undo = 2131231757;
    public static final int layout_selector = 2131231758;
    public static final int loginment_level_list_sound = 2131231759;
    public static final int md_btn_selected = 2131231760;
    public static final int md_btn_selected_dark = 2131231761;
    public static final int md_btn_selector = 2131231762;
    public static final int md_btn_selector_dark = 2131231763;
    public static final int md_btn_selector_ripple = 2131231764;
    public static final int md_btn_selector_ripple_dark = 2131231765;
    public static final int md_btn_shape = 2131231766;
    public static final int md_item_selected = 2131231767;
    public static final int md_item_selected_dark = 2131231768;
    public static final int md_selector = 2131231769;
    public static final int md_selector_dark = 2131231770;
    public static final int md_transparent = 2131231771;
    public static final int mtrl_snackbar_background = 2131231772;
    public static final int mtrl_tabs_default_indicator = 2131231773;
    public static final int nav_people = 2131231774;
    public static final int navigation_empty_icon = 2131231775;
    public static final int notification_action_background = 2131231776;
    public static final int notification_bg = 2131231777;
    public static final int notification_bg_low = 2131231778;
    public static final int notification_bg_low_normal = 2131231779;
    public static final int notification_bg_low_pressed = 2131231780;
    public static final int notification_bg_normal = 2131231781;
    public static final int notification_bg_normal_pressed = 2131231782;
    public static final int notification_icon_background = 2131231783;
    public static final int notification_template_icon_bg = 2131231784;
    public static final int notification_template_icon_low_bg = 2131231785;
    public static final int notification_tile_bg = 2131231786;
    public static final int notify_panel_notification_icon_bg = 2131231787;
    public static final int rp_backcardpic = 2131231788;
    public static final int rp_backward = 2131231789;
    public static final int rp_frontcardpic = 2131231790;
    public static final int rp_hkpassport_bg = 2131231791;
    public static final int rp_ic_switch_camera = 2131231792;
    public static final int rp_paizhao = 2131231793;
    public static final int rp_passport_bg = 2131231794;
    public static final int rp_upperbodypic = 2131231795;
    public static final int scrollbar_vertical_thumb = 2131231796;
    public static final int selector_kitkat_square_undobutton = 2131231797;
    public static final int selector_kitkat_undobutton = 2131231798;
    public static final int selector_undobutton = 2131231799;
    public static final int shape_corner = 2131231800;
    public static final int shape_kitkat_square_undobarfocused = 2131231801;
    public static final int shape_kitkat_square_undobarselected = 2131231802;
    public static final int shape_kitkat_undobarfocused = 2131231803;
    public static final int shape_kitkat_undobarselected = 2131231804;
    public static final int shape_undobarfocused = 2131231805;
    public static final int shape_undobarselected = 2131231806;
    public static final int sina_web_default = 2131231807;
    public static final int stat_sys_third_app_notify = 2131231808;
    public static final int text_indicator_normal = 2131231809;
    public static final int text_indicator_pressed = 2131231810;
    public static final int text_indicator_selector = 2131231811;
    public static final int title_bar_text_back_color = 2131231812;
    public static final int tooltip_frame_dark = 2131231813;
    public static final int tooltip_frame_light = 2131231814;
    public static final int umeng_socialize_action_back = 2131231815;
    public static final int umeng_socialize_action_back_normal = 2131231816;
    public static final int umeng_socialize_action_back_selected = 2131231817;
    public static final int umeng_socialize_at_button = 2131231818;
    public static final int umeng_socialize_at_normal = 2131231819;
    public static final int umeng_socialize_at_selected = 2131231820;
    public static final int umeng_socialize_bind_bg = 2131231821;
    public static final int umeng_socialize_button_blue = 2131231822;
    public static final int umeng_socialize_button_grey = 2131231823;
    public static final int umeng_socialize_button_grey_blue = 2131231824;
    public static final int umeng_socialize_button_login = 2131231825;
    public static final int umeng_socialize_button_login_normal = 2131231826;
    public static final int umeng_socialize_button_login_pressed = 2131231827;
    public static final int umeng_socialize_button_red = 2131231828;
    public static final int umeng_socialize_button_red_blue = 2131231829;
    public static final int umeng_socialize_button_white = 2131231830;
    public static final int umeng_socialize_button_white_blue = 2131231831;
    public static final int umeng_socialize_default_avatar = 2131231832;
    public static final int umeng_socialize_fetch_image = 2131231833;
    public static final int umeng_socialize_follow_check = 2131231834;
    public static final int umeng_socialize_follow_off = 2131231835;
    public static final int umeng_socialize_follow_on = 2131231836;
    public static final int umeng_socialize_light_bar_bg = 2131231837;
    public static final int umeng_socialize_light_bar_bg_pad = 2131231838;
    public static final int umeng_socialize_location_ic = 2131231839;
    public static final int umeng_socialize_location_off = 2131231840;
    public static final int umeng_socialize_location_on = 2131231841;
    public static final int umeng_socialize_nav_bar_bg = 2131231842;
    public static final int umeng_socialize_nav_bar_bg_pad = 2131231843;
    public static final int umeng_socialize_oauth_check = 2131231844;
    public static final int umeng_socialize_oauth_check_off = 2131231845;
    public static final int umeng_socialize_oauth_check_on = 2131231846;
    public static final int umeng_socialize_qq_off = 2131231847;
    public static final int umeng_socialize_qq_on = 2131231848;
    public static final int umeng_socialize_qzone_off = 2131231849;
    public static final int umeng_socialize_qzone_on = 2131231850;
    public static final int umeng_socialize_refersh = 2131231851;
    public static final int umeng_socialize_search_icon = 2131231852;
    public static final int umeng_socialize_shape_solid_black = 2131231853;
    public static final int umeng_socialize_shape_solid_grey = 2131231854;
    public static final int umeng_socialize_share_music = 2131231855;
    public static final int umeng_socialize_share_pic = 2131231856;
    public static final int umeng_socialize_share_to_button = 2131231857;
    public static final int umeng_socialize_share_transparent_corner = 2131231858;
    public static final int umeng_socialize_share_video = 2131231859;
    public static final int umeng_socialize_shareboard_item_background = 2131231860;
    public static final int umeng_socialize_sidebar_normal = 2131231861;
    public static final int umeng_socialize_sidebar_selected = 2131231862;
    public static final int umeng_socialize_sidebar_selector = 2131231863;
    public static final int umeng_socialize_sina_off = 2131231864;
    public static final int umeng_socialize_sina_on = 2131231865;
    public static final int umeng_socialize_sms_off = 2131231866;
    public static final int umeng_socialize_sms_on = 2131231867;
    public static final int umeng_socialize_title_back_bt = 2131231868;
    public static final int umeng_socialize_title_back_bt_normal = 2131231869;
    public static final int umeng_socialize_title_back_bt_selected = 2131231870;
    public static final int umeng_socialize_title_right_bt = 2131231871;
    public static final int umeng_socialize_title_right_bt_normal = 2131231872;
    public static final int umeng_socialize_title_right_bt_selected = 2131231873;
    public static final int umeng_socialize_title_tab_button_left = 2131231874;
    public static final int umeng_socialize_title_tab_button_right = 2131231875;
    public static final int umeng_socialize_title_tab_left_normal = 2131231876;
    public static final int umeng_socialize_title_tab_left_pressed = 2131231877;
    public static final int umeng_socialize_title_tab_right_normal = 2131231878;
    public static final int umeng_socialize_title_tab_right_pressed = 2131231879;
    public static final int umeng_socialize_tx_off = 2131231880;
    public static final int umeng_socialize_tx_on = 2131231881;
    public static final int umeng_socialize_wechat = 2131231882;
    public static final int umeng_socialize_wechat_gray = 2131231883;
    public static final int umeng_socialize_window_shadow_pad = 2131231884;
    public static final int umeng_socialize_wxcircle = 2131231885;
    public static final int umeng_socialize_wxcircle_gray = 2131231886;
    public static final int umeng_socialize_x_button = 2131231887;
    public static final int upsdk_btn_emphasis_normal_layer = 2131231888;
    public static final int upsdk_cancel_bg = 2131231889;
    public static final int upsdk_cancel_normal = 2131231890;
    public static final int upsdk_cancel_pressed_bg = 2131231891;
    public static final int upsdk_third_download_bg = 2131231892;
    public static final int upsdk_update_all_button = 2131231893;
    public static final int yw_1222_0670 = 2131231894;
    public static final int zoloz_back = 2131231895;
    /**
     * Highest value in the class, 2131231896. Every value fits in a signed int with room to spare.
     */
    public static final int zoloz_logo = 2131231896;

    /**
     * Private constructor plus the final class means no instance or subclass can exist. Fields are
     * reached only through the class name.
     */
    private drawable() {
    }
    }

/**
 * Holds the integer IDs of views and view-related keys for the com.wellebex.message package. Every
 * member is a static final int with a literal value, which makes it a compile-time constant. Java
 * copies such constants into each class that reads them. If a value here changes, classes compiled
 * against the old value keep the old number until they are compiled again. The class is final and
 * its constructor is private, so it is used only through its static fields.
 */
    public static final class id {
    /**
     * Names sort in ASCII order, so every all-uppercase name comes before every lowercase one. The
     * values rise in the same order as the names. Example: BOLD is 2131296257, which is 0x7F090001
     * in hex, and BOLD_ITALIC is the next value, 2131296258.
     */
    public static final int BOLD = 2131296257;
    public static final int BOLD_ITALIC = 2131296258;
    /**
     * The values skip numbers, for example from 2131296258 straight to 2131296261. No code may
     * work out one ID from another by adding an offset or by assuming the IDs are consecutive.
     */
    public static final int FILL = 2131296261;
    /**
     * ITALIC, NORMAL and FILL each have a lowercase twin further down, with a different value.
     * Case is significant, so picking the wrong spelling refers to a different ID.
     */
    public static final int ITALIC = 2131296263;
    public static final int NORMAL = 2131296265;
    public static final int STROKE = 2131296267;
    /**
     * The abfl_ entries form one naming group whose values are close together. The widget_abfl_
     * names near the end of the class are separate constants with values of their own. They are
     * not aliases of the abfl_widget_ names.
     */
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
    /**
     * The lowercase block starts here, and the jump from 2131296316 to 2131296337 is another gap.
     * Each value in this class appears only once. Code that maps an ID back to a name can
     * therefore treat the value as a unique key.
     */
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
    public static final int alertTitle = 2131296405;
    public static final int allsize_textview = 2131296423;
    public static final int always = 2131296424;
    public static final int appsize_textview = 2131296428;
    public static final int area = 2131296429;
    public static final int arrow = 2131296431;
    /**
     * Names mix suffix styles such as IV, TV, Tv, LL and ET. They must be used exactly as written,
     * because each spelling is its own constant.
     */
    public static final int arrowIV = 2131296432;
    public static final int async = 2131296442;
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
    /**
     * cancelBtn, cancelTV, cancelTv, cancel_text and the cancle names are all distinct IDs, from
     * 2131296496 up to 2131296512. Looking up a view with the wrong one returns whatever view, if
     * any, carries that other ID.
     */
    public static final int cancelBtn = 2131296496;
    /**
     * cancelTV (2131296500) and cancelTv (2131296502) differ only in letter case, yet they are two
     * different IDs.
     */
    public static final int cancelTV = 2131296500;
    public static final int cancelTv = 2131296502;
    public static final int cancel_bg = 2131296503;
    public static final int cancel_imageview = 2131296504;
    public static final int cancel_text = 2131296505;
    /**
     * The spelling cancleTV is kept as it stands, and it is distinct from cancelTV.
     */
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
    public static final int checkView = 2131296564;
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
    public static final int commonEmptyView = 2131296593;
    public static final int container = 2131296631;
    public static final int content = 2131296632;
    public static final int contentFourTV = 2131296633;
    public static final int contentLL = 2131296635;
    public static final int contentLayout = 2131296636;
    public static final int contentListLv = 2131296637;
    public static final int contentListView = 2131296638;
    public static final int contentListViewFrame = 2131296639;
    public static final int contentOneTV = 2131296640;
    public static final int contentPanel = 2131296641;
    public static final int contentSL = 2131296642;
    public static final int contentScrollView = 2131296643;
    /**
     * contentTV (2131296644) and contentTv (2131296648) are separate IDs. A lookup by one never
     * finds a view declared with the other.
     */
    public static final int contentTV = 2131296644;
    public static final int contentThreeLayout = 2131296645;
    public static final int contentThreeTV = 2131296646;
    public static final int contentTimeTv = 2131296647;
    public static final int contentTv = 2131296648;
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
    /**
     * The debugEtUdbAuth names are only view IDs. The fields hold int constants and carry no
     * configuration values themselves.
     */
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
    public static final int deptNameTV = 2131296752;
    public static final int design_bottom_sheet = 2131296757;
    public static final int design_menu_item_action_area = 2131296758;
    public static final int design_menu_item_action_area_stub = 2131296759;
    public static final int design_menu_item_text = 2131296760;
    public static final int design_navigation_view = 2131296761;
    public static final int detailLL = 2131296762;
    public static final int detailTV = 2131296764;
    public static final int detile_parent = 2131296765;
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
    public static final int dismiss = 2131296856;
    public static final int divideV = 2131296857;
    public static final int divider = 2131296859;
    public static final int docGooaAtTv = 2131296871;
    public static final int docHosTv = 2131296877;
    public static final int docLicenseAgreementCATV = 2131296885;
    public static final int docListLv = 2131296889;
    public static final int docNameTv = 2131296905;
    public static final int docPicLl = 2131296910;
    public static final int docRvPic = 2131296917;
    public static final int docTitleTv = 2131296931;
    public static final int download_info_progress = 2131296978;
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
    /**
     * face_circle_nav_webView and simple_action_nav_webView are separate IDs from webView and
     * previewWebview. Each lookup has to use the exact constant.
     */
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
     * fill (2131297116) is a different constant from FILL (2131296261), even though the names
     * differ only in case.
     */
    public static final int fill = 2131297116;
    public static final int filled = 2131297119;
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
    public static final int ghost_view = 2131297176;
    public static final int gone = 2131297179;
    public static final int groupListLv = 2131297194;
    public static final int groupSizeTv = 2131297195;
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
    /**
     * The wellebex entries and the wellebex_socialize_ entries share a prefix but are unrelated
     * values. Nothing here groups them apart from their names.
     */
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
    /**
     * wellebex_socialize_shareboard_image and umeng_socialize_shareboard_image are two distinct
     * IDs. A lookup must use the one that matches the name given to the view.
     */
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
    public static final int interceptEtImage = 2131297330;
    public static final int interceptIvImage = 2131297331;
    public static final int invisible = 2131297333;
    /**
     * italic (2131297339) is distinct from ITALIC (2131296263).
     */
    public static final int italic = 2131297339;
    public static final int itemLabelTV = 2131297368;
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
    public static final int listMode = 2131297447;
    public static final int listView = 2131297449;
    public static final int list_item = 2131297450;
    public static final int listview_floder = 2131297451;
    public static final int logoFrame = 2131297456;
    public static final int logoRTIV = 2131297458;
    public static final int mask = 2131297473;
    public static final int masked = 2131297474;
    public static final int menuContent = 2131297500;
    public static final int menuIcon = 2131297503;
    public static final int menuRightArrow = 2131297513;
    public static final int menuTitle = 2131297517;
    public static final int mesIdentityBadgeContainer = 2131297521;
    public static final int mesIdentityBottomLine = 2131297522;
    public static final int mesIdentityTopLine = 2131297523;
    public static final int mesIdentityTvAgeSex = 2131297524;
    public static final int mesIdentityTvDate = 2131297525;
    public static final int mesIdentityTvLogo = 2131297526;
    public static final int mesIdentityTvName = 2131297527;
    public static final int mesIdentityTvSummary = 2131297528;
    public static final int mesIdentityVLine = 2131297529;
    public static final int message = 2131297530;
    public static final int messageContainerLv = 2131297532;
    public static final int messageGoupListView = 2131297533;
    public static final int messageGouplvList = 2131297534;
    public static final int messageGroupSendText = 2131297535;
    public static final int messageListView = 2131297536;
    public static final int messageNoticeListView = 2131297537;
    public static final int messageNoticeSendText = 2131297538;
    public static final int messageNoticeTabIndicator = 2131297539;
    public static final int messageNoticeViewPager = 2131297540;
    public static final int message_textview = 2131297542;
    public static final int messagelvList = 2131297543;
    public static final int middle = 2131297544;
    public static final int minMax = 2131297545;
    public static final int mini = 2131297546;
    public static final int mirror = 2131297548;
    public static final int msgAssistantIvPic = 2131297554;
    public static final int msgAssistantTvDate = 2131297555;
    public static final int msgAssistantTvSummary = 2131297556;
    public static final int msgAssistantTvTitle = 2131297557;
    public static final int msgListContainer = 2131297559;
    public static final int msgSysContentTv = 2131297560;
    public static final int msgSysTimeTv = 2131297561;
    public static final int msgSysTitleTv = 2131297562;
    public static final int msgSysTvItemDate = 2131297563;
    public static final int msgSysTvItemLine = 2131297564;
    public static final int msgSysTvItemSummary = 2131297565;
    public static final int msgSysTvItemTitle = 2131297566;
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
    public static final int nmlTabIndicator = 2131297617;
    public static final int nmlViewPager = 2131297618;
    public static final int none = 2131297622;
    /**
     * normal (2131297623) is distinct from NORMAL (2131296265).
     */
    public static final int normal = 2131297623;
    public static final int noticeBottomLine = 2131297625;
    public static final int noticeContainer = 2131297626;
    public static final int noticeContentText = 2131297627;
    public static final int noticeDateText = 2131297628;
    public static final int noticeEdit = 2131297629;
    public static final int noticeTopLine = 2131297630;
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
    public static final int patNameTV = 2131297765;
    public static final int percent = 2131297829;
    public static final int photoPager = 2131297834;
    public static final int photo_gridview = 2131297836;
    public static final int photo_num = 2131297837;
    public static final int picFL = 2131297839;
    public static final int picFrontLL = 2131297840;
    public static final int picIv = 2131297844;
    public static final int picTvDesc = 2131297848;
    public static final int picView = 2131297850;
    public static final int picture = 2131297853;
    public static final int pin = 2131297855;
    public static final int preIvPic = 2131297857;
    public static final int previewSurfaceView = 2131297888;
    public static final int previewWebview = 2131297889;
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
    public static final int recyclerView = 2131297974;
    public static final int redPointFL = 2131297975;
    /**
     * Like every value in this class, refreshLoadViewItemTag is a positive int. Android's
     * View.setTag(int, Object) accepts only keys that are resource IDs of the application. A key
     * taken from this class fits that rule, and a literal int key may not.
     */
    public static final int refreshLoadViewItemTag = 2131298026;
    public static final int reg_req_code_gif_view = 2131298039;
    public static final int reget_button = 2131298040;
    public static final int repeat = 2131298047;
    public static final int restart_preview = 2131298056;
    public static final int resultDiangoseTV = 2131298057;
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
    /**
     * The save_, tag_ and transition_ names sit in the same ID range as the view IDs. If one is
     * used as a key in a view's tag store, its value must not be reused as a key for another
     * meaning.
     */
    public static final int save_image_matrix = 2131298107;
    public static final int save_non_transition_alpha = 2131298108;
    public static final int save_scale_type = 2131298109;
    public static final int screen = 2131298110;
    public static final int scrollIndicatorDown = 2131298112;
    public static final int scrollIndicatorUp = 2131298113;
    public static final int scrollView = 2131298114;
    public static final int scroll_layout = 2131298115;
    public static final int scrollable = 2131298116;
    public static final int searchEmptyLL = 2131298122;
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
    public static final int section = 2131298155;
    public static final int selNumTV = 2131298161;
    public static final int select_dialog_listview = 2131298168;
    public static final int selected = 2131298169;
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
    public static final int summaryTV = 2131298289;
    public static final int sureOneBtn = 2131298290;
    /**
     * sureTV (2131298291) and sureTv (2131298293) are two different IDs. The same holds for
     * titleTV versus titleTxt and toolbarTV.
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
    public static final int tabOneBadgeTV = 2131298309;
    public static final int tabThreeBadgeTV = 2131298310;
    public static final int tabTwoBadgeTV = 2131298311;
    public static final int tablet = 2131298319;
    public static final int tagLayout = 2131298321;
    public static final int tagTCV = 2131298322;
    /**
     * The tag_ names are ordinary entries in this table. Their values follow the same ascending,
     * gapped order as the view IDs around them.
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
    /**
     * text and text2 are independent values. text2 is not text plus an offset.
     */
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
    public static final int toolBarMRIgnore = 2131298380;
    public static final int toolBarSetTemplateBtn = 2131298381;
    public static final int toolbarAddBtn = 2131298383;
    public static final int toolbarCancelBtn = 2131298385;
    public static final int toolbarCompleteBtn = 2131298386;
    public static final int toolbarContactBtn = 2131298389;
    public static final int toolbarDeleteBtn = 2131298390;
    public static final int toolbarExtraBtn = 2131298393;
    public static final int toolbarGroupBtn = 2131298395;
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
    public static final int topPanel = 2131298425;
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
    public static final int triageTV = 2131298460;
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
    /**
     * The umeng_socialize_ group runs from 2131298475 to 2131298534 with no shared structure
     * beyond the prefix. Each field is used on its own.
     */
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
    public static final int unReadMessageNumTV = 2131298536;
    public static final int uniform = 2131298539;
    public static final int unlabeled = 2131298540;
    public static final int up = 2131298541;
    public static final int uploadPb = 2131298543;
    public static final int useLogo = 2131298558;
    public static final int usePicTvBtn = 2131298559;
    /**
     * The large jump from 2131298559 to 2131298688 is allowed, because only the listed values are
     * defined here.
     */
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
     * This is the highest value in the table: 2131298758, which is 0x7F0909C6 in hex. Every value
     * here lies between 0x7F090001 and 0x7F0909C6, so all are positive and below
     * Integer.MAX_VALUE. None can equal View.NO_ID, which is -1, so a field from this class can
     * never be mistaken for "no ID".
     */
    public static final int zxingHeaderTip = 2131298758;

    /**
     * Private so that no instance is ever created. The class exists only to hold its static
     * constants.
     */
    private id() {
    }
    }

/**
 * Maps each string resource name to its int ID for the Android resource table. Pass these IDs to
 * Context.getString or Resources.getString to get text; this class holds no text itself. The same
 * ID returns the locale- and configuration-specific variant at run time, so callers never pick a
 * language here. Every field is static final with a constant initializer, which makes it a
 * compile-time constant. javac copies the value into each class that reads it, so a changed value
 * here reaches other classes only once they are recompiled. It also lets the fields serve as
 * switch case labels. The class is final and its constructor private, so it is only a namespace
 * and never instantiated.
 */
    public static final class string {
    /**
     * Android packs a resource ID as package byte, type byte and a 16-bit entry index. Here
     * 2131689472 is 0x7F0F0000: package 0x7F, type 0x0F, entry 0. Every field below shares the
     * 0x7F0F prefix, so only the low 16 bits differ. The largest value in this class, 2131692493,
     * is 0x7F0F0BCD, entry 3021, well under the 0xFFFF limit of the entry field.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    /**
     * Values rise by one per field through this stretch, but not everywhere in the class. Gaps
     * appear further down, so an ID must never be worked out by adding an offset to another field.
     */
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    /**
     * The capital_off and capital_on entries are two separate resources, 2131689478 and
     * 2131689479. Code that shows one or the other must pick the ID explicitly; there is no
     * boolean form.
     */
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    /**
     * Each font family entry is a separate string ID, and nothing in this class ties them
     * together. Adding a style means adding a resource, not deriving an ID.
     */
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    /**
     * The shortcut label entries run consecutively from 2131689492 to 2131689500. Code that
     * chooses among them should map each modifier to its own field rather than index from the
     * first one.
     */
    public static final int abc_menu_alt_shortcut_label = 2131689492;
    public static final int abc_menu_ctrl_shortcut_label = 2131689493;
    public static final int abc_menu_delete_shortcut_label = 2131689494;
    public static final int abc_menu_enter_shortcut_label = 2131689495;
    public static final int abc_menu_function_shortcut_label = 2131689496;
    public static final int abc_menu_meta_shortcut_label = 2131689497;
    public static final int abc_menu_shift_shortcut_label = 2131689498;
    public static final int abc_menu_space_shortcut_label = 2131689499;
    public static final int abc_menu_sym_shortcut_label = 2131689500;
    public static final int abc_prepend_shortcut_label = 2131689501;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    /**
     * The app_*_name entries are independent strings with their own IDs. Changing the text behind
     * app_name does not affect wellebex_app_name or any other name entry.
     */
    public static final int app_alipay_name = 2131689511;
    public static final int app_bank_name = 2131689512;
    public static final int app_name = 2131689513;
    public static final int app_other_name = 2131689514;
    public static final int app_praise_name = 2131689515;
    public static final int appbar_scrolling_view_behavior = 2131689516;
    /**
     * The avchat_* strings form one block of consecutive IDs from 2131689517 to 2131689557. Other
     * prefixes below carry similarly worded call texts under different IDs; each is its own
     * resource.
     */
    public static final int avchat_audio_call_request = 2131689517;
    public static final int avchat_audio_call_wifi_unavailable_tip = 2131689518;
    public static final int avchat_audio_to_video_invitation = 2131689519;
    public static final int avchat_audio_to_video_wait = 2131689520;
    public static final int avchat_be_rejected = 2131689521;
    public static final int avchat_call = 2131689522;
    public static final int avchat_call_failed = 2131689523;
    public static final int avchat_call_finish = 2131689524;
    public static final int avchat_call_reject = 2131689525;
    public static final int avchat_cancel = 2131689526;
    public static final int avchat_connecting = 2131689527;
    public static final int avchat_group_finish = 2131689528;
    public static final int avchat_hangup = 2131689529;
    public static final int avchat_has_hangup = 2131689530;
    public static final int avchat_has_reject = 2131689531;
    public static final int avchat_in_switch = 2131689532;
    public static final int avchat_invalid_channel_id = 2131689533;
    public static final int avchat_local_call_busy = 2131689534;
    public static final int avchat_local_close_camera = 2131689535;
    public static final int avchat_local_protocol_low_version = 2131689536;
    public static final int avchat_net_error_then_quit = 2131689537;
    /**
     * The four network grade entries are consecutive, 2131689538 to 2131689541. So
     * avchat_network_grade_0 + n gives grade n only for n from 0 to 3, and only while they stay
     * adjacent. Any n outside that range lands on a different string or none, since 2131689542 is
     * avchat_network_unstable_notificaton. An explicit lookup per grade avoids depending on the
     * adjacency.
     */
    public static final int avchat_network_grade_0 = 2131689538;
    public static final int avchat_network_grade_1 = 2131689539;
    public static final int avchat_network_grade_2 = 2131689540;
    public static final int avchat_network_grade_3 = 2131689541;
    /**
     * The field name is spelt as it stands. Resources.getIdentifier looks strings up by resource
     * name, so any name-based lookup must use exactly this spelling.
     */
    public static final int avchat_network_unstable_notificaton = 2131689542;
    public static final int avchat_no_permission = 2131689543;
    public static final int avchat_no_pick_up = 2131689544;
    public static final int avchat_no_pickup_call = 2131689545;
    public static final int avchat_notification = 2131689546;
    public static final int avchat_peer_busy = 2131689547;
    public static final int avchat_peer_close_camera = 2131689548;
    public static final int avchat_peer_protocol_low_version = 2131689549;
    public static final int avchat_pickup = 2131689550;
    public static final int avchat_receive = 2131689551;
    public static final int avchat_refuse = 2131689552;
    public static final int avchat_switch_to_audio = 2131689553;
    public static final int avchat_switch_to_video = 2131689554;
    public static final int avchat_switch_video_reject = 2131689555;
    public static final int avchat_video_call_request = 2131689556;
    /**
     * avchat_wait_recieve is distinct from wellebex_avchat_audio_wait_receive further down,
     * 2131689557 versus 2131690196. Editing one text leaves the other unchanged.
     */
    public static final int avchat_wait_recieve = 2131689557;
    public static final int bio_titlebar_back = 2131689558;
    public static final int bio_titlebar_sound_switch = 2131689559;
    /**
     * A string ID like any other despite its name. Resources.getString on it returns text, not a
     * boolean.
     */
    public static final int bool_test = 2131689560;
    public static final int bottom_sheet_behavior = 2131689561;
    public static final int bottom_tip = 2131689562;
    public static final int cancel = 2131689563;
    public static final int character_counter_content_description = 2131689564;
    public static final int character_counter_pattern = 2131689565;
    public static final int close_gesture = 2131689566;
    public static final int commit = 2131689567;
    /**
     * commit and commit_num are separate resources. Whether commit_num takes format arguments is
     * decided by its text, not by this ID. Calling getString with arguments on a string that has
     * no placeholders just returns the text unchanged.
     */
    public static final int commit_num = 2131689568;
    public static final int cube_views_load_more_click_to_load_more = 2131689569;
    public static final int cube_views_load_more_error = 2131689570;
    public static final int cube_views_load_more_loaded_empty = 2131689571;
    public static final int cube_views_load_more_loaded_no_more = 2131689572;
    public static final int cube_views_load_more_loading = 2131689573;
    public static final int fab_transformation_scrim_behavior = 2131689574;
    public static final int fab_transformation_sheet_behavior = 2131689575;
    public static final int face_auth_announce = 2131689576;
    public static final int face_circle_adjust_blink = 2131689577;
    public static final int face_circle_bottom_text = 2131689578;
    public static final int face_detect_action_blink = 2131689579;
    public static final int face_detect_action_face_in_screen = 2131689580;
    public static final int face_detect_action_mirror = 2131689581;
    public static final int face_detect_action_mounth = 2131689582;
    public static final int face_detect_action_movein_circle = 2131689583;
    public static final int face_detect_action_pitch_down_head = 2131689584;
    public static final int face_detect_action_raise_head = 2131689585;
    public static final int face_detect_action_suit_thin = 2131689586;
    public static final int face_detect_action_turn_left = 2131689587;
    public static final int face_detect_action_turn_right = 2131689588;
    public static final int face_detect_action_turn_right_or_left = 2131689589;
    /**
     * Several face_detect entries come in pairs where one carries a _default suffix, for example
     * 2131689590 and 2131689591. Each pair is two resources, so code must choose which one to
     * show. Updating the text of one does not update its partner.
     */
    public static final int face_detect_alert_dialog_msg_cancle_text = 2131689590;
    public static final int face_detect_alert_dialog_msg_cancle_text_default = 2131689591;
    public static final int face_detect_alert_dialog_msg_exit_text = 2131689592;
    public static final int face_detect_alert_dialog_msg_light_enough = 2131689593;
    public static final int face_detect_alert_dialog_msg_not_too_fast = 2131689594;
    public static final int face_detect_alert_dialog_msg_ok_text = 2131689595;
    public static final int face_detect_alert_dialog_msg_ok_text_default = 2131689596;
    public static final int face_detect_alert_dialog_msg_right_pose = 2131689597;
    public static final int face_detect_alert_dialog_msg_timeout = 2131689598;
    public static final int face_detect_auth_begin_cancel = 2131689599;
    public static final int face_detect_auth_begin_ok = 2131689600;
    public static final int face_detect_auth_begin_text = 2131689601;
    public static final int face_detect_auth_begin_title = 2131689602;
    public static final int face_detect_auth_pass = 2131689603;
    public static final int face_detect_btn_text = 2131689604;
    public static final int face_detect_camera_configuration_cpu_low_title = 2131689605;
    public static final int face_detect_camera_configuration_nofront_text = 2131689606;
    public static final int face_detect_camera_configuration_nofront_title = 2131689607;
    public static final int face_detect_camera_no_permission_text = 2131689608;
    public static final int face_detect_camera_no_permission_title = 2131689609;
    public static final int face_detect_camera_open_permission_text = 2131689610;
    public static final int face_detect_camera_unconnect_cancle_text = 2131689611;
    public static final int face_detect_camera_unconnect_ok_text = 2131689612;
    public static final int face_detect_camera_unconnect_ok_text_default = 2131689613;
    public static final int face_detect_camera_unconnect_text = 2131689614;
    public static final int face_detect_camera_unconnect_text_default = 2131689615;
    public static final int face_detect_camera_unconnect_title = 2131689616;
    public static final int face_detect_camera_unconnect_title_default = 2131689617;
    public static final int face_detect_circle_process_dialog_success = 2131689618;
    public static final int face_detect_circle_process_dialog_upload = 2131689619;
    public static final int face_detect_dialog_algorithm_init_error = 2131689620;
    public static final int face_detect_dialog_algorithm_init_error_default = 2131689621;
    /**
     * face_detect_dialog_btn_cancel and face_detect_dialog_btn_cancle are two distinct resources,
     * 2131689622 and 2131689623. Both names are used as they stand, and swapping one for the other
     * in code changes which text appears.
     */
    public static final int face_detect_dialog_btn_cancel = 2131689622;
    public static final int face_detect_dialog_btn_cancle = 2131689623;
    public static final int face_detect_dialog_btn_cancle_default = 2131689624;
    public static final int face_detect_dialog_btn_exit = 2131689625;
    public static final int face_detect_dialog_btn_ok = 2131689626;
    public static final int face_detect_dialog_btn_ok_default = 2131689627;
    public static final int face_detect_dialog_btn_retry = 2131689628;
    public static final int face_detect_dialog_btn_retry_oncemore = 2131689629;
    public static final int face_detect_dialog_btn_reupload = 2131689630;
    public static final int face_detect_dialog_btn_sure = 2131689631;
    public static final int face_detect_dialog_btn_sure_default = 2131689632;
    public static final int face_detect_dialog_close_msg = 2131689633;
    public static final int face_detect_dialog_close_title = 2131689634;
    public static final int face_detect_dialog_error_unsurpport_os = 2131689635;
    public static final int face_detect_dialog_face_fail = 2131689636;
    public static final int face_detect_dialog_face_operation_error_text = 2131689637;
    public static final int face_detect_dialog_interrupt_error = 2131689638;
    public static final int face_detect_dialog_interrupt_error_default = 2131689639;
    public static final int face_detect_dialog_network_error = 2131689640;
    public static final int face_detect_dialog_network_error_default = 2131689641;
    public static final int face_detect_dialog_pose_msg = 2131689642;
    public static final int face_detect_dialog_preview_frame_error = 2131689643;
    public static final int face_detect_dialog_quality_not_enough_error = 2131689644;
    public static final int face_detect_dialog_quality_not_enough_error_title = 2131689645;
    public static final int face_detect_dialog_timeout_error = 2131689646;
    public static final int face_detect_dialog_timeout_error_default = 2131689647;
    /**
     * The _bak suffix is part of the resource name, and this field is an ordinary ID like its
     * neighbours.
     */
    public static final int face_detect_dialog_timeout_error_title_bak = 2131689648;
    public static final int face_detect_dialog_too_much_error = 2131689649;
    public static final int face_detect_dialog_unsurpport_msg = 2131689650;
    public static final int face_detect_error_upload_retry_text = 2131689651;
    public static final int face_detect_identify = 2131689652;
    public static final int face_detect_mine = 2131689653;
    public static final int face_detect_nav_msg_verify_btn_description = 2131689654;
    public static final int face_detect_nav_msg_verify_btn_text = 2131689655;
    public static final int face_detect_nav_msg_verify_text = 2131689656;
    public static final int face_detect_nav_msg_verify_text2 = 2131689657;
    public static final int face_detect_nav_msg_verify_text_default = 2131689658;
    public static final int face_detect_nav_msg_verify_title = 2131689659;
    public static final int face_detect_nav_replace = 2131689660;
    public static final int face_detect_recap_fail = 2131689661;
    public static final int face_detect_reflect_fail = 2131689662;
    public static final int face_detect_retry_overtop_text = 2131689663;
    public static final int face_detect_sample = 2131689664;
    public static final int face_detect_toast_action_too_small = 2131689665;
    public static final int face_detect_toast_face_light = 2131689666;
    public static final int face_detect_toast_no_dectect_action = 2131689667;
    public static final int face_detect_toast_not_in_region = 2131689668;
    public static final int face_detect_toast_not_in_screen = 2131689669;
    public static final int face_detect_toast_pitch_angle_not_suitable = 2131689670;
    public static final int face_detect_toast_raise_phone = 2131689671;
    public static final int face_detect_toast_too_close = 2131689672;
    public static final int face_detect_toast_too_dark = 2131689673;
    public static final int face_detect_toast_too_far = 2131689674;
    public static final int face_detect_toast_too_shake = 2131689675;
    public static final int face_detect_top_back_text = 2131689676;
    public static final int face_detect_upload_process_text = 2131689677;
    public static final int face_detect_windows_close = 2131689678;
    public static final int face_eye_processing = 2131689679;
    public static final int face_eye_protocol_left = 2131689680;
    public static final int face_eye_protocol_left_protocol = 2131689681;
    public static final int face_eye_protocol_right = 2131689682;
    /**
     * The face_liveness_action_fail entries split into _msg_ and _tip_ variants for the same
     * causes, each with its own ID. A screen that shows both a message and a tip needs two
     * lookups.
     */
    public static final int face_liveness_action_fail = 2131689683;
    public static final int face_liveness_action_fail_msg = 2131689684;
    public static final int face_liveness_action_fail_msg_action_wrong = 2131689685;
    public static final int face_liveness_action_fail_msg_face_error = 2131689686;
    public static final int face_liveness_action_fail_msg_occlusion = 2131689687;
    public static final int face_liveness_action_fail_msg_timeout = 2131689688;
    public static final int face_liveness_action_fail_tip_action_wrong = 2131689689;
    public static final int face_liveness_action_fail_tip_common = 2131689690;
    public static final int face_liveness_action_fail_tip_face_error = 2131689691;
    public static final int face_liveness_action_fail_tip_occlusion = 2131689692;
    public static final int face_liveness_adjust_fail = 2131689693;
    public static final int face_liveness_adjust_fail_msg = 2131689694;
    /**
     * The three retry threshold entries end in _1, _2 and _first, not in a numeric run. _first,
     * 2131689697, comes after _2, so a counter cannot index into them by arithmetic.
     */
    public static final int face_liveness_business_reach_retry_threshold_1 = 2131689695;
    public static final int face_liveness_business_reach_retry_threshold_2 = 2131689696;
    public static final int face_liveness_business_reach_retry_threshold_first = 2131689697;
    public static final int face_liveness_env_too_bright = 2131689698;
    public static final int face_liveness_nav_button_text = 2131689699;
    public static final int face_liveness_nav_hint_text = 2131689700;
    public static final int face_liveness_nav_tip_text = 2131689701;
    public static final int face_liveness_nav_title = 2131689702;
    public static final int face_liveness_ok = 2131689703;
    public static final int face_liveness_reach_retry_threshold = 2131689704;
    public static final int face_liveness_recognize_fail = 2131689705;
    public static final int face_liveness_recognize_fail_hint = 2131689706;
    public static final int face_liveness_recognize_fail_msg = 2131689707;
    public static final int face_liveness_success = 2131689708;
    public static final int face_liveness_upload_fail = 2131689709;
    public static final int face_liveness_upload_fail_msg = 2131689710;
    public static final int face_login_nav_msg_verify_btn_description = 2131689711;
    public static final int face_nav_btn_video = 2131689712;
    public static final int face_titlebar_back = 2131689713;
    public static final int face_titlebar_sound = 2131689714;
    /**
     * The fail_* strings sit in a separate alphabetical group from the face_liveness_* failures
     * above, and each has its own ID.
     */
    public static final int fail_liveness_exception = 2131689715;
    public static final int fail_liveness_failed = 2131689716;
    public static final int fail_liveness_limited = 2131689717;
    public static final int fail_upload_error_msg = 2131689718;
    public static final int gesture_tips_hint = 2131689719;
    public static final int gesture_tips_title = 2131689720;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689721;
    public static final int hk_id_tips_hint = 2131689722;
    public static final int hk_id_tips_title = 2131689723;
    /**
     * The hms_* entries form one block from 2131689724 to 2131689747. Nothing in this class ties
     * them to any code, so removing a resource from this group means checking callers by name.
     */
    public static final int hms_abort = 2131689724;
    public static final int hms_abort_message = 2131689725;
    public static final int hms_bindfaildlg_message = 2131689726;
    public static final int hms_bindfaildlg_title = 2131689727;
    public static final int hms_cancel = 2131689728;
    public static final int hms_check_failure = 2131689729;
    public static final int hms_check_no_update = 2131689730;
    public static final int hms_checking = 2131689731;
    public static final int hms_confirm = 2131689732;
    public static final int hms_download_failure = 2131689733;
    public static final int hms_download_no_space = 2131689734;
    public static final int hms_download_retry = 2131689735;
    public static final int hms_downloading = 2131689736;
    public static final int hms_downloading_loading = 2131689737;
    public static final int hms_downloading_new = 2131689738;
    public static final int hms_gamebox_name = 2131689739;
    public static final int hms_install = 2131689740;
    public static final int hms_install_message = 2131689741;
    public static final int hms_push_channel = 2131689742;
    public static final int hms_retry = 2131689743;
    public static final int hms_update = 2131689744;
    public static final int hms_update_message = 2131689745;
    public static final int hms_update_message_new = 2131689746;
    public static final int hms_update_title = 2131689747;
    /**
     * hs_360wb_appid and hs_360wb_export_key are string IDs. The values they stand for are read at
     * run time with getString and are not held in this class.
     */
    public static final int hs_360wb_appid = 2131689748;
    public static final int hs_360wb_export_key = 2131689749;
    /**
     * The IDs jump here from 2131689749 to 2131689754, entry 277 to entry 282. Entries 278 to 281
     * have no field in this class, which is one reason an ID must not be computed by offset from a
     * neighbour.
     */
    public static final int hs_app_system_security_unsafe_tip = 2131689754;
    public static final int hs_bridge_dialog_fast_pre_price_content_hint = 2131689755;
    public static final int hs_bridge_dialog_fast_pre_price_title = 2131689756;
    /**
     * The IDs skip again after hs_bridge_dialog_fast_pre_price_title, from 2131689756 to
     * 2131689768. Lookups in this range must use the named field.
     */
    public static final int hs_chat_menu_copy_all_label = 2131689768;
    public static final int hs_chat_menu_copy_label = 2131689769;
    public static final int hs_chat_menu_revoke_label = 2131689770;
    public static final int hs_chat_menu_save_label = 2131689771;
    /**
     * The hs_chat_msg_* strings are grouped by name, not by screen. Each _label, _hint and _tip
     * entry is a separate resource even where the wording looks alike.
     */
    public static final int hs_chat_msg_allergic_title_label = 2131689772;
    /**
     * These hs_chat_msg_avchat_* entries mirror the avchat_* names above but are different
     * resources: 2131689773 here versus 2131689521 for avchat_be_rejected. Changing either text
     * does not touch the other.
     */
    public static final int hs_chat_msg_avchat_be_rejected = 2131689773;
    public static final int hs_chat_msg_avchat_cancel = 2131689774;
    public static final int hs_chat_msg_avchat_has_hangup = 2131689775;
    public static final int hs_chat_msg_avchat_has_reject = 2131689776;
    public static final int hs_chat_msg_avchat_no_pick_up = 2131689777;
    public static final int hs_chat_msg_consummate_content_tip = 2131689778;
    public static final int hs_chat_msg_consummate_goto_label = 2131689779;
    public static final int hs_chat_msg_consummate_label = 2131689780;
    public static final int hs_chat_msg_consummate_title_label = 2131689781;
    public static final int hs_chat_msg_consummate_unavailable_tip = 2131689782;
    public static final int hs_chat_msg_coupon = 2131689783;
    public static final int hs_chat_msg_coupon_tip = 2131689784;
    public static final int hs_chat_msg_detail_label = 2131689785;
    public static final int hs_chat_msg_disease_desc_label = 2131689786;
    public static final int hs_chat_msg_drug_order_label = 2131689787;
    public static final int hs_chat_msg_drug_order_summary_label = 2131689788;
    public static final int hs_chat_msg_followp_plan_date_label = 2131689789;
    public static final int hs_chat_msg_followp_plan_frequency = 2131689790;
    public static final int hs_chat_msg_followp_plan_frequency_label = 2131689791;
    public static final int hs_chat_msg_followp_plan_label = 2131689792;
    public static final int hs_chat_msg_followp_plan_times = 2131689793;
    public static final int hs_chat_msg_followp_plan_times_label = 2131689794;
    public static final int hs_chat_msg_followup_plan_finish = 2131689795;
    public static final int hs_chat_msg_general_doc_label = 2131689796;
    public static final int hs_chat_msg_gift_end_hint = 2131689797;
    public static final int hs_chat_msg_gift_hint = 2131689798;
    public static final int hs_chat_msg_gift_success_for_doc_hint = 2131689799;
    public static final int hs_chat_msg_gift_success_for_pat_hint = 2131689800;
    public static final int hs_chat_msg_good_at_hint = 2131689801;
    public static final int hs_chat_msg_goto_know_label = 2131689802;
    public static final int hs_chat_msg_group_con_hotline_hint = 2131689803;
    public static final int hs_chat_msg_group_cons_opinion_hint = 2131689804;
    public static final int hs_chat_msg_group_cons_report_hint = 2131689805;
    public static final int hs_chat_msg_group_first_diagnosis_hint = 2131689806;
    public static final int hs_chat_msg_group_invideo_hint = 2131689807;
    public static final int hs_chat_msg_group_video_finish_hint = 2131689808;
    public static final int hs_chat_msg_location_share_hint = 2131689809;
    public static final int hs_chat_msg_med_record_content_label = 2131689810;
    public static final int hs_chat_msg_med_record_title_label = 2131689811;
    public static final int hs_chat_msg_medical_organ_label = 2131689812;
    public static final int hs_chat_msg_medical_report_detail_lable = 2131689813;
    public static final int hs_chat_msg_medical_report_diagnose_lable = 2131689814;
    public static final int hs_chat_msg_medical_report_title_lable = 2131689815;
    public static final int hs_chat_msg_medical_treatment_label = 2131689816;
    public static final int hs_chat_msg_money_unit_hint = 2131689817;
    public static final int hs_chat_msg_notnull = 2131689818;
    public static final int hs_chat_msg_past_title_label = 2131689819;
    public static final int hs_chat_msg_pat_name_label = 2131689820;
    public static final int hs_chat_msg_pat_report_age_label = 2131689821;
    public static final int hs_chat_msg_pat_report_detail_label = 2131689822;
    public static final int hs_chat_msg_pat_report_disease_date_label = 2131689823;
    public static final int hs_chat_msg_pat_report_disease_label = 2131689824;
    public static final int hs_chat_msg_pat_report_disease_unknown_label = 2131689825;
    public static final int hs_chat_msg_pat_report_label = 2131689826;
    public static final int hs_chat_msg_pat_report_name_label = 2131689827;
    public static final int hs_chat_msg_pat_report_sex_label = 2131689828;
    public static final int hs_chat_msg_pic_label = 2131689829;
    public static final int hs_chat_msg_prescription_date_label = 2131689830;
    public static final int hs_chat_msg_prescription_detail_label = 2131689831;
    public static final int hs_chat_msg_prescription_diag_label = 2131689832;
    public static final int hs_chat_msg_prescription_rp_label = 2131689833;
    public static final int hs_chat_msg_prescription_sheet_label = 2131689834;
    public static final int hs_chat_msg_present_title_label = 2131689835;
    public static final int hs_chat_msg_question_desc_label = 2131689836;
    public static final int hs_chat_msg_question_label = 2131689837;
    public static final int hs_chat_msg_question_purpose_label = 2131689838;
    public static final int hs_chat_msg_record_hint = 2131689839;
    public static final int hs_chat_msg_record_title_label = 2131689840;
    public static final int hs_chat_msg_reg_info_patname_label = 2131689841;
    public static final int hs_chat_msg_reg_info_sectname_label = 2131689842;
    public static final int hs_chat_msg_reg_info_title_label = 2131689843;
    public static final int hs_chat_msg_reg_info_treat_date_label = 2131689844;
    public static final int hs_chat_msg_revisit_card_label = 2131689845;
    public static final int hs_chat_msg_revisit_remind_date_label = 2131689846;
    public static final int hs_chat_msg_revisit_remind_item_label = 2131689847;
    public static final int hs_chat_msg_revisit_remind_label = 2131689848;
    public static final int hs_chat_msg_revisit_remind_remarks_label = 2131689849;
    public static final int hs_chat_msg_revisit_remind_title = 2131689850;
    public static final int hs_chat_msg_revoke_myself = 2131689851;
    public static final int hs_chat_msg_revoke_other = 2131689852;
    public static final int hs_chat_msg_sch_doc_label = 2131689853;
    public static final int hs_chat_msg_sch_sect_label = 2131689854;
    public static final int hs_chat_msg_sch_title_label = 2131689855;
    public static final int hs_chat_msg_service_discover_title_label = 2131689856;
    public static final int hs_chat_msg_service_fee_title_label = 2131689857;
    /**
     * The three sex label strings have consecutive IDs, 2131689858 to 2131689860, in female, male,
     * unknow order. That order comes from the names, so a mapping from a stored sex value to text
     * must be explicit, not positional.
     */
    public static final int hs_chat_msg_sex_female_label = 2131689858;
    public static final int hs_chat_msg_sex_male_label = 2131689859;
    public static final int hs_chat_msg_sex_unknow_label = 2131689860;
    public static final int hs_chat_msg_suit_title1_label = 2131689861;
    public static final int hs_chat_msg_suit_title_label = 2131689862;
    public static final int hs_chat_msg_summary_begin_threat = 2131689863;
    public static final int hs_chat_msg_today_hint = 2131689864;
    public static final int hs_chat_msg_type_system_end_cons_no = 2131689865;
    public static final int hs_chat_msg_type_system_end_cons_request = 2131689866;
    public static final int hs_chat_msg_type_system_end_cons_yes = 2131689867;
    public static final int hs_chat_msg_video_cancel_label = 2131689868;
    public static final int hs_chat_msg_video_over_time_label = 2131689869;
    public static final int hs_chat_msg_video_refuse_label = 2131689870;
    /**
     * hs_chat_msg_today_hint and hs_chat_msg_yesterday_hint are separate from
     * wellebex_message_today_hint and wellebex_message_yesterday_hint further down. Four IDs cover
     * what reads as two ideas, and each must be kept in step by hand if the wording should match.
     */
    public static final int hs_chat_msg_yesterday_hint = 2131689871;
    public static final int hs_common_disease_label = 2131689872;
    public static final int hs_common_i_know_label = 2131689873;
    public static final int hs_common_input_number_label = 2131689874;
    /**
     * hs_common_menu_* repeats the labels of hs_chat_menu_* under different IDs, 2131689875 versus
     * 2131689768 for copy_all. A menu built from one group is not affected by text changes in the
     * other.
     */
    public static final int hs_common_menu_copy_all_label = 2131689875;
    public static final int hs_common_menu_copy_label = 2131689876;
    public static final int hs_common_menu_revoke_label = 2131689877;
    public static final int hs_common_menu_save_label = 2131689878;
    public static final int hs_common_more_label = 2131689879;
    public static final int hs_common_no_data_label = 2131689880;
    public static final int hs_common_pat_age_hint = 2131689881;
    public static final int hs_common_pat_sex_hint = 2131689882;
    public static final int hs_common_pickdown_label = 2131689883;
    public static final int hs_common_pickup_label = 2131689884;
    public static final int hs_common_register_sect_hint = 2131689885;
    public static final int hs_common_suit_hint = 2131689886;
    public static final int hs_common_triage_label = 2131689887;
    public static final int hs_common_water_mark_label = 2131689888;
    public static final int hs_confirm_check_title = 2131689889;
    public static final int hs_confirm_inspect_title = 2131689890;
    /**
     * The IDs are sparse from here on: 2131689890 is followed by 2131689892, and later steps are
     * larger still. Only the named fields are valid here.
     */
    public static final int hs_diagnose_item_add_new_hint = 2131689892;
    public static final int hs_diagnose_search_hint = 2131689893;
    public static final int hs_diagnose_title = 2131689894;
    public static final int hs_diagnosis_max_hint = 2131689895;
    /**
     * The casign dialog strings are four separate resources; the field names keep _lable as spelt
     * in the resource names.
     */
    public static final int hs_dialog_casign_commit_edit_hint = 2131689896;
    public static final int hs_dialog_casign_commit_lable_tips = 2131689897;
    public static final int hs_dialog_casign_commit_pwd_err = 2131689898;
    public static final int hs_dialog_casign_commit_title = 2131689899;
    public static final int hs_follow_up_list_title = 2131689903;
    public static final int hs_inhos_patient_detail = 2131689915;
    public static final int hs_inhos_patient_list = 2131689916;
    public static final int hs_inhos_patient_remark_add = 2131689917;
    public static final int hs_medical_record_edit_toolbar_lable = 2131689934;
    public static final int hs_medical_record_ignoer_toolbar_lable = 2131689939;
    public static final int hs_message_cons_times_label = 2131689957;
    public static final int hs_message_triage_label = 2131689958;
    public static final int hs_msg_content_type_doc_advice = 2131689959;
    public static final int hs_msg_content_type_followp_plan_create = 2131689960;
    public static final int hs_msg_content_type_followp_plan_finish = 2131689961;
    public static final int hs_msg_content_type_gift_conversation = 2131689962;
    public static final int hs_msg_content_type_pat_info = 2131689963;
    public static final int hs_msg_content_type_reg_info = 2131689964;
    public static final int hs_multimedia_im_account_callback = 2131689965;
    public static final int hs_my_signature_name = 2131689969;
    public static final int hs_online_record_name = 2131689972;
    public static final int hs_onlinetreat_info_name = 2131690011;
    public static final int hs_pat_medical_record_diagnose__title = 2131690016;
    public static final int hs_pat_medical_record_list_title = 2131690017;
    public static final int hs_pat_medical_record_title = 2131690019;
    public static final int hs_patient_emr_manager_name = 2131690029;
    public static final int hs_patient_medical_record_title = 2131690030;
    public static final int hs_pha_photo_text_name = 2131690031;
    public static final int hs_photo_text_name = 2131690032;
    public static final int hs_pre_chat_info = 2131690033;
    public static final int hs_prescription_send_sucess_title = 2131690044;
    public static final int hs_recently_disease_label = 2131690052;
    public static final int hs_referral_accept_label = 2131690053;
    public static final int hs_referral_record_list_name = 2131690057;
    public static final int hs_referral_select_pat_name = 2131690058;
    public static final int hs_referral_send_label = 2131690059;
    public static final int hs_report_check_title = 2131690064;
    public static final int hs_report_inspect_title = 2131690069;
    public static final int hs_report_list_title = 2131690075;
    public static final int hs_return_chat_label = 2131690078;
    public static final int hs_search_empty_hint = 2131690079;
    public static final int hs_select_check_title = 2131690080;
    public static final int hs_select_inspect_title = 2131690081;
    public static final int hs_selected_item_title = 2131690082;
    /**
     * The value behind this ID is read with getString at run time. This class carries only the int
     * handle, so the value can differ between builds while the ID stays the same.
     */
    public static final int hs_signal_aes_key = 2131690083;
    public static final int hs_taking_medicine_record = 2131690085;
    public static final int hs_user_ca_sign_apply_ca_title = 2131690089;
    public static final int hs_user_ca_sign_set_ca_pwd_title = 2131690092;
    public static final int hs_user_ca_sign_update_ca_pwd_title = 2131690095;
    public static final int hs_user_ca_sign_update_ca_title = 2131690096;
    public static final int hs_user_fast_prescription_price_set_top_hint = 2131690099;
    public static final int hs_user_fast_prescription_set_title_name = 2131690100;
    public static final int hs_user_fast_priscription_price_set_hint = 2131690101;
    /**
     * The privacy policy dialog entries use both cancle and suer in their names. Callers must use
     * these exact field names, and a name-based lookup must use the same spelling.
     */
    public static final int hs_user_privacy_policy_cancle_dialog_cancle_lable = 2131690106;
    public static final int hs_user_privacy_policy_cancle_dialog_cancle_prision_lable = 2131690107;
    public static final int hs_user_privacy_policy_cancle_dialog_content_lable = 2131690108;
    public static final int hs_user_privacy_policy_cancle_dialog_sure_lable = 2131690109;
    public static final int hs_user_privacy_policy_cancle_dialog_title_lable = 2131690110;
    public static final int hs_user_privacy_policy_cancle_lable = 2131690111;
    public static final int hs_user_privacy_policy_suer_lable = 2131690112;
    public static final int hs_user_privacy_policy_title_lable = 2131690113;
    /**
     * The wellebex_app_* entries include names ending in _url, _action, _manager, _fragment and
     * _key. Each is still only a string ID, and the string's content decides how a caller uses it.
     * Passing one of these IDs where display text is expected shows that content as text.
     */
    public static final int wellebex_alipay_hint = 2131690131;
    public static final int wellebex_app_authentication_activity_action = 2131690132;
    public static final int wellebex_app_bringtofront_receiver_action = 2131690133;
    public static final int wellebex_app_common_web_url = 2131690134;
    public static final int wellebex_app_custom_web_fragment = 2131690135;
    public static final int wellebex_app_db_name = 2131690136;
    public static final int wellebex_app_debug_package_name = 2131690137;
    public static final int wellebex_app_debug_version = 2131690138;
    public static final int wellebex_app_developing_fragment = 2131690139;
    public static final int wellebex_app_dialog_activity_action = 2131690140;
    public static final int wellebex_app_drug_list_fragment = 2131690141;
    public static final int wellebex_app_extra_application = 2131690142;
    public static final int wellebex_app_extra_user_push_setting = 2131690143;
    public static final int wellebex_app_fingerprint = 2131690144;
    public static final int wellebex_app_fingerprint_check_fail_toast = 2131690145;
    public static final int wellebex_app_home_activity_action = 2131690146;
    public static final int wellebex_app_hosid = 2131690147;
    public static final int wellebex_app_hsyt_med_url = 2131690148;
    public static final int wellebex_app_http_manager = 2131690149;
    public static final int wellebex_app_im_manager = 2131690150;
    public static final int wellebex_app_im_url = 2131690151;
    public static final int wellebex_app_integrity_check_fail_toast = 2131690152;
    public static final int wellebex_app_js_video_url = 2131690153;
    public static final int wellebex_app_json_parser = 2131690154;
    public static final int wellebex_app_log_url = 2131690155;
    public static final int wellebex_app_login_activity_action = 2131690156;
    public static final int wellebex_app_name = 2131690157;
    /**
     * The net_des_* and related entries are ordinary string IDs. Their values come from the
     * resource table for the running build, not from this class.
     */
    public static final int wellebex_app_net_des_iv = 2131690158;
    public static final int wellebex_app_net_des_key = 2131690159;
    public static final int wellebex_app_net_des_native_key = 2131690160;
    public static final int wellebex_app_net_dns_server = 2131690161;
    public static final int wellebex_app_net_ssl_mutual_psw = 2131690162;
    public static final int wellebex_app_nurse_url = 2131690163;
    public static final int wellebex_app_oss_rest_url = 2131690164;
    public static final int wellebex_app_pay_url = 2131690165;
    public static final int wellebex_app_prdcode = 2131690166;
    public static final int wellebex_app_qr_rest_url = 2131690167;
    public static final int wellebex_app_rest_referral_url = 2131690168;
    public static final int wellebex_app_rest_url = 2131690169;
    public static final int wellebex_app_run_background_hint = 2131690170;
    public static final int wellebex_app_security_url = 2131690171;
    public static final int wellebex_app_server_manager = 2131690172;
    public static final int wellebex_app_session_manager = 2131690173;
    /**
     * The udb_auth_* entries have consecutive IDs from 2131690174 to 2131690178. As everywhere in
     * this class, code should refer to each by name.
     */
    public static final int wellebex_app_udb_auth_client_id = 2131690174;
    public static final int wellebex_app_udb_auth_client_secret = 2131690175;
    public static final int wellebex_app_udb_auth_rsa_private_key = 2131690176;
    public static final int wellebex_app_udb_auth_rsa_public_key = 2131690177;
    public static final int wellebex_app_udb_auth_url = 2131690178;
    public static final int wellebex_app_udb_url = 2131690179;
    public static final int wellebex_app_upgrade_action = 2131690180;
    public static final int wellebex_app_verify_activity_action = 2131690181;
    public static final int wellebex_app_wd_rest_url = 2131690182;
    /**
     * The wellebex_avchat_* block starts after a gap: 2131690182 is followed by 2131690189. These
     * are different resources from both the avchat_* and hs_chat_msg_avchat_* entries above.
     */
    public static final int wellebex_avchat_audio_cancel = 2131690189;
    public static final int wellebex_avchat_audio_hang_up = 2131690190;
    public static final int wellebex_avchat_audio_invite = 2131690191;
    public static final int wellebex_avchat_audio_other_side_cancel = 2131690192;
    public static final int wellebex_avchat_audio_receive = 2131690193;
    public static final int wellebex_avchat_audio_refuse = 2131690194;
    public static final int wellebex_avchat_audio_speaker = 2131690195;
    public static final int wellebex_avchat_audio_wait_receive = 2131690196;
    public static final int wellebex_avchat_finish = 2131690197;
    public static final int wellebex_avchat_other_side_refuse = 2131690198;
    public static final int wellebex_avchat_peer_no_response = 2131690199;
    public static final int wellebex_avchat_video_back_mytreatlist = 2131690200;
    public static final int wellebex_avchat_video_confirm_back_toast = 2131690201;
    public static final int wellebex_avchat_video_end_session = 2131690202;
    public static final int wellebex_avchat_video_flows_hint = 2131690203;
    public static final int wellebex_avchat_video_no_network_hint = 2131690204;
    public static final int wellebex_avchat_video_no_wifi_hint = 2131690205;
    public static final int wellebex_avchat_video_other_side_cancel = 2131690206;
    public static final int wellebex_avchat_video_packdown = 2131690207;
    public static final int wellebex_avchat_video_packup = 2131690208;
    public static final int wellebex_avchat_video_receive = 2131690209;
    public static final int wellebex_avchat_video_refuse = 2131690210;
    public static final int wellebex_avchat_video_switch_camera = 2131690211;
    public static final int wellebex_avchat_video_switchcaram = 2131690212;
    public static final int wellebex_avchat_video_time_left = 2131690213;
    public static final int wellebex_avchat_video_time_limit = 2131690214;
    public static final int wellebex_avchat_video_user_wifi_hint = 2131690215;
    public static final int wellebex_chat_phrase_empty = 2131690223;
    public static final int wellebex_chat_press_say_hint = 2131690224;
    public static final int wellebex_chat_send_hint = 2131690225;
    public static final int wellebex_chat_voice_left_say = 2131690226;
    public static final int wellebex_chat_voice_move_cancel_send = 2131690227;
    public static final int wellebex_chat_voice_move_up_cancel = 2131690228;
    public static final int wellebex_chat_voice_say_end = 2131690229;
    public static final int wellebex_chat_voice_saying = 2131690230;
    /**
     * The wellebex_common_* hint strings include punctuation and unit entries such as the colon,
     * bracket and slash hints. Each is its own resource, so locale variants can supply different
     * characters under the same ID.
     */
    public static final int wellebex_common_age_hint = 2131690232;
    public static final int wellebex_common_cancel_hint = 2131690233;
    public static final int wellebex_common_china_colon_hint = 2131690234;
    public static final int wellebex_common_china_stop_hint = 2131690235;
    public static final int wellebex_common_dialog_logined_hint = 2131690236;
    public static final int wellebex_common_double_dash_hint = 2131690237;
    public static final int wellebex_common_double_zero_hint = 2131690238;
    public static final int wellebex_common_edit_back_hint = 2131690239;
    public static final int wellebex_common_en_colon_hint = 2131690240;
    public static final int wellebex_common_en_left_brackets_hint = 2131690241;
    public static final int wellebex_common_en_left_curves_hint = 2131690242;
    public static final int wellebex_common_en_right_brackets_hint = 2131690243;
    public static final int wellebex_common_en_right_curves_hint = 2131690244;
    public static final int wellebex_common_exit_hint = 2131690245;
    public static final int wellebex_common_exit_warning_hint = 2131690246;
    public static final int wellebex_common_has_hint = 2131690248;
    public static final int wellebex_common_history_hint = 2131690249;
    public static final int wellebex_common_left_hint = 2131690250;
    /**
     * The four left_time entries, day, hour, less_minute and minute, have consecutive IDs,
     * 2131690251 to 2131690254, in name order rather than unit order. A chooser that picks by
     * remaining time must map each case to its field explicitly.
     */
    public static final int wellebex_common_left_time_day_hint = 2131690251;
    public static final int wellebex_common_left_time_hour_hint = 2131690252;
    public static final int wellebex_common_left_time_less_minute_hint = 2131690253;
    public static final int wellebex_common_left_time_minute_hint = 2131690254;
    public static final int wellebex_common_medcard_no_hint = 2131690255;
    public static final int wellebex_common_medcard_no_input_hint = 2131690256;
    public static final int wellebex_common_money_perffix_china_hint = 2131690257;
    public static final int wellebex_common_money_suffix_china_hint = 2131690258;
    public static final int wellebex_common_next_hint = 2131690259;
    public static final int wellebex_common_no_hint = 2131690260;
    public static final int wellebex_common_not_know_hint = 2131690261;
    public static final int wellebex_common_null_hint = 2131690262;
    public static final int wellebex_common_ontact_hint = 2131690263;
    public static final int wellebex_common_pay_type_hint = 2131690264;
    public static final int wellebex_common_pay_type_input_hint = 2131690265;
    public static final int wellebex_common_perffix_add_hint = 2131690266;
    public static final int wellebex_common_perffix_reduce_hint = 2131690267;
    public static final int wellebex_common_phrase_eidit_title_name = 2131690268;
    public static final int wellebex_common_phrase_title_name = 2131690269;
    public static final int wellebex_common_record_hint = 2131690270;
    public static final int wellebex_common_save_hint = 2131690271;
    public static final int wellebex_common_send_hint = 2131690272;
    public static final int wellebex_common_setting_hint = 2131690273;
    public static final int wellebex_common_single_dash_hint = 2131690274;
    public static final int wellebex_common_slash_hint = 2131690275;
    public static final int wellebex_common_submit_hint = 2131690276;
    public static final int wellebex_common_sure_hint = 2131690277;
    public static final int wellebex_common_unnknow_hint = 2131690278;
    public static final int wellebex_common_user_address_hint = 2131690279;
    public static final int wellebex_common_user_address_input_hint = 2131690280;
    public static final int wellebex_common_user_age_hint = 2131690281;
    public static final int wellebex_common_user_age_input_hint = 2131690282;
    public static final int wellebex_common_user_id_hint = 2131690283;
    public static final int wellebex_common_user_id_input_hint = 2131690284;
    public static final int wellebex_common_user_name_hint = 2131690285;
    public static final int wellebex_common_user_name_input_hint = 2131690286;
    public static final int wellebex_common_user_phone_hint = 2131690287;
    public static final int wellebex_common_user_phone_input_hint = 2131690288;
    public static final int wellebex_common_user_sex_hint = 2131690289;
    public static final int wellebex_common_user_sex_input_hint = 2131690290;
    public static final int wellebex_common_wave_hint = 2131690291;
    public static final int wellebex_common_yes_hint = 2131690292;
    public static final int wellebex_common_zero_hint = 2131690293;
    public static final int wellebex_completed_order_hint = 2131690294;
    public static final int wellebex_cons_group_pay_activity = 2131690295;
    public static final int wellebex_d2d_id_pre = 2131690298;
    public static final int wellebex_debug_title_name = 2131690310;
    /**
     * The dialog date entries form a block from 2131690314 to 2131690321. day, day_one and days
     * are three separate resources. Choosing between singular and plural forms is left to the
     * calling code, since none of them is a plurals resource.
     */
    public static final int wellebex_dialog_date_day = 2131690314;
    public static final int wellebex_dialog_date_day_one = 2131690315;
    public static final int wellebex_dialog_date_days = 2131690316;
    public static final int wellebex_dialog_date_format = 2131690317;
    public static final int wellebex_dialog_date_month = 2131690318;
    public static final int wellebex_dialog_date_separator = 2131690319;
    public static final int wellebex_dialog_date_year = 2131690320;
    public static final int wellebex_dialog_date_zero = 2131690321;
    public static final int wellebex_doctor_bonus_pool_list_name = 2131690334;
    public static final int wellebex_doctor_check_prescription_name = 2131690338;
    public static final int wellebex_doctor_comment_detail_name = 2131690341;
    public static final int wellebex_doctor_comment_name = 2131690343;
    public static final int wellebex_doctor_cooperation_name = 2131690346;
    public static final int wellebex_doctor_cooperation_set_name = 2131690348;
    public static final int wellebex_doctor_image_choose_name = 2131690372;
    public static final int wellebex_doctor_insurance_name = 2131690385;
    public static final int wellebex_doctor_invite_name = 2131690395;
    public static final int wellebex_doctor_invite_record_name = 2131690396;
    public static final int wellebex_doctor_online_clinic_finish_empty_hint = 2131690402;
    public static final int wellebex_doctor_online_clinic_his_empty_hint = 2131690403;
    public static final int wellebex_doctor_online_clinic_history_name = 2131690404;
    public static final int wellebex_doctor_online_clinic_ing_empty_hint = 2131690405;
    public static final int wellebex_doctor_online_clinic_name = 2131690406;
    public static final int wellebex_doctor_table_card_apply_title_name = 2131690427;
    public static final int wellebex_doctor_triage_detail_name = 2131690430;
    public static final int wellebex_doctor_triage_name = 2131690436;
    public static final int wellebex_doctor_triage_sel_doc_name = 2131690437;
    public static final int wellebex_doctor_work_for_bonus_name = 2131690451;
    public static final int wellebex_eimg_check_title_name = 2131690463;
    public static final int wellebex_emptyview_empty_hint = 2131690465;
    public static final int wellebex_follow_up_record = 2131690466;
    public static final int wellebex_fragment_message_group_list = 2131690518;
    public static final int wellebex_fragment_message_notice = 2131690519;
    public static final int wellebex_group_consult_in_detail_name = 2131690560;
    public static final int wellebex_group_consult_in_list_name = 2131690562;
    public static final int wellebex_group_consult_out_detail_name = 2131690579;
    public static final int wellebex_group_consult_out_list_name = 2131690581;
    public static final int wellebex_group_consult_refuse_reason_name = 2131690586;
    public static final int wellebex_im_custom_parser = 2131690598;
    public static final int wellebex_im_key = 2131690599;
    public static final int wellebex_image_select_max = 2131690601;
    public static final int wellebex_image_select_title_name = 2131690602;
    public static final int wellebex_image_upload_failed = 2131690603;
    public static final int wellebex_image_upload_max = 2131690604;
    public static final int wellebex_intercept_image_name = 2131690605;
    public static final int wellebex_intercept_image_text_hint = 2131690606;
    public static final int wellebex_list_loadComplete_hint = 2131690607;
    public static final int wellebex_list_loadmore_hint = 2131690608;
    public static final int wellebex_menu_about_title_name = 2131690635;
    public static final int wellebex_menu_agreement_title_name = 2131690638;
    public static final int wellebex_menu_complete_hint = 2131690639;
    public static final int wellebex_menu_extra_hint = 2131690640;
    public static final int wellebex_menu_legal_privacy_policy_title_name = 2131690642;
    public static final int wellebex_menu_modify_hint = 2131690644;
    public static final int wellebex_menu_preview_hint = 2131690646;
    public static final int wellebex_menu_register_drugs_hint = 2131690647;
    public static final int wellebex_menu_save_hint = 2131690648;
    public static final int wellebex_menu_set_template_hint = 2131690649;
    public static final int wellebex_menu_setting_title_name = 2131690650;
    public static final int wellebex_menu_statement_title_name = 2131690652;
    /**
     * The _a1 suffix is part of each resource name. These six entries are consecutive, 2131690653
     * to 2131690658, but each should be looked up by its own field.
     */
    public static final int wellebex_menu_url_about_a1 = 2131690653;
    public static final int wellebex_menu_url_help_a1 = 2131690654;
    public static final int wellebex_menu_url_privacy_policy_a1 = 2131690655;
    public static final int wellebex_menu_url_protocol_a1 = 2131690656;
    public static final int wellebex_menu_url_service_a1 = 2131690657;
    public static final int wellebex_menu_url_statement_a1 = 2131690658;
    public static final int wellebex_menu_use_help_title_name = 2131690659;
    public static final int wellebex_message_assistant = 2131690660;
    public static final int wellebex_message_assistant_list_title_name = 2131690661;
    public static final int wellebex_message_common_nodata = 2131690662;
    public static final int wellebex_message_cons_dynamic = 2131690663;
    public static final int wellebex_message_consultation_type_calling = 2131690664;
    public static final int wellebex_message_consultation_type_photo_text = 2131690665;
    public static final int wellebex_message_consultation_type_video = 2131690666;
    public static final int wellebex_message_content_null_hint = 2131690667;
    /**
     * The wellebex_message_content_type_* entries run consecutively from 2131690668 to 2131690716.
     * The order is alphabetical by name, so it cannot serve as a mapping from a message type code
     * to text. Each type needs an explicit case.
     */
    public static final int wellebex_message_content_type_article = 2131690668;
    public static final int wellebex_message_content_type_audio = 2131690669;
    public static final int wellebex_message_content_type_avchat_audio = 2131690670;
    public static final int wellebex_message_content_type_avchat_video = 2131690671;
    public static final int wellebex_message_content_type_chat_record = 2131690672;
    public static final int wellebex_message_content_type_check = 2131690673;
    public static final int wellebex_message_content_type_cons_opinion = 2131690674;
    public static final int wellebex_message_content_type_cons_report = 2131690675;
    public static final int wellebex_message_content_type_consummate_pat_success = 2131690676;
    public static final int wellebex_message_content_type_discover_article = 2131690677;
    public static final int wellebex_message_content_type_discover_video = 2131690678;
    public static final int wellebex_message_content_type_document = 2131690679;
    public static final int wellebex_message_content_type_drug_order = 2131690680;
    public static final int wellebex_message_content_type_emoji = 2131690681;
    public static final int wellebex_message_content_type_goods_order = 2131690682;
    public static final int wellebex_message_content_type_image = 2131690683;
    public static final int wellebex_message_content_type_inspection = 2131690684;
    public static final int wellebex_message_content_type_location = 2131690685;
    public static final int wellebex_message_content_type_meeting_live = 2131690686;
    public static final int wellebex_message_content_type_my_revoke = 2131690687;
    public static final int wellebex_message_content_type_other_revoke = 2131690688;
    public static final int wellebex_message_content_type_pat_education_article = 2131690689;
    public static final int wellebex_message_content_type_pat_info = 2131690690;
    public static final int wellebex_message_content_type_pat_unavailable = 2131690691;
    public static final int wellebex_message_content_type_phone = 2131690692;
    public static final int wellebex_message_content_type_prescription = 2131690693;
    public static final int wellebex_message_content_type_prescription_pic = 2131690694;
    public static final int wellebex_message_content_type_questionaim = 2131690695;
    public static final int wellebex_message_content_type_questionnaire = 2131690696;
    public static final int wellebex_message_content_type_request_end_pushTitle = 2131690697;
    public static final int wellebex_message_content_type_revisit_remind = 2131690698;
    public static final int wellebex_message_content_type_schedule = 2131690699;
    public static final int wellebex_message_content_type_subject = 2131690700;
    public static final int wellebex_message_content_type_system = 2131690701;
    /**
     * system_end_cons and its _no, _request and _yes variants exist both here and under
     * wellebex_message_type_system_end_cons_* and hs_chat_msg_type_system_end_cons_*. That makes
     * three sets of IDs for similar wording, and each set must be edited separately.
     */
    public static final int wellebex_message_content_type_system_end_cons = 2131690702;
    public static final int wellebex_message_content_type_system_end_cons_no = 2131690703;
    public static final int wellebex_message_content_type_system_end_cons_request = 2131690704;
    public static final int wellebex_message_content_type_system_end_cons_yes = 2131690705;
    public static final int wellebex_message_content_type_timeout_noemr = 2131690706;
    public static final int wellebex_message_content_type_training_course = 2131690707;
    public static final int wellebex_message_content_type_treat_finish = 2131690708;
    public static final int wellebex_message_content_type_triage = 2131690709;
    public static final int wellebex_message_content_type_video = 2131690710;
    public static final int wellebex_message_content_type_video_break = 2131690711;
    public static final int wellebex_message_content_type_video_cancel = 2131690712;
    public static final int wellebex_message_content_type_video_chat_time = 2131690713;
    public static final int wellebex_message_content_type_video_in = 2131690714;
    public static final int wellebex_message_content_type_video_refuse = 2131690715;
    public static final int wellebex_message_content_type_video_unconnect = 2131690716;
    public static final int wellebex_message_content_unknow = 2131690717;
    public static final int wellebex_message_group = 2131690718;
    public static final int wellebex_message_group_empty = 2131690719;
    public static final int wellebex_message_group_hint = 2131690720;
    public static final int wellebex_message_group_send = 2131690721;
    public static final int wellebex_message_history_record = 2131690722;
    public static final int wellebex_message_item_read_btn = 2131690723;
    public static final int wellebex_message_myp_notify = 2131690724;
    public static final int wellebex_message_no_cons = 2131690725;
    public static final int wellebex_message_notice_delete_hint = 2131690726;
    public static final int wellebex_message_notice_edit_back_hint = 2131690727;
    public static final int wellebex_message_notice_edit_hint = 2131690728;
    public static final int wellebex_message_notice_edit_title = 2131690729;
    public static final int wellebex_message_notice_empty = 2131690730;
    public static final int wellebex_message_notice_send = 2131690731;
    public static final int wellebex_message_notice_title = 2131690732;
    public static final int wellebex_message_notice_title_name = 2131690733;
    /**
     * This is a string ID like its neighbours. Any limit applied to a displayed count lives in the
     * calling code, not here.
     */
    public static final int wellebex_message_num_99_more = 2131690734;
    public static final int wellebex_message_order_nodata = 2131690735;
    public static final int wellebex_message_pha_review = 2131690736;
    public static final int wellebex_message_prescription_notify = 2131690737;
    public static final int wellebex_message_referral_cons_dynamic = 2131690738;
    public static final int wellebex_message_referral_dynamic = 2131690739;
    public static final int wellebex_message_send_fail_hint = 2131690740;
    public static final int wellebex_message_service_intro_hint = 2131690741;
    public static final int wellebex_message_system = 2131690742;
    public static final int wellebex_message_system_list_title_name = 2131690743;
    public static final int wellebex_message_text_title_count_title = 2131690744;
    public static final int wellebex_message_today_hint = 2131690745;
    public static final int wellebex_message_type_account = 2131690746;
    public static final int wellebex_message_type_break_video = 2131690747;
    /**
     * The IDs skip over 2131690748 and 2131690750 around the followp plan tip entries, so the two
     * tips are not adjacent.
     */
    public static final int wellebex_message_type_followp_plan_create_tip = 2131690749;
    public static final int wellebex_message_type_followp_plan_finish_tip = 2131690751;
    public static final int wellebex_message_type_history = 2131690752;
    public static final int wellebex_message_type_pat = 2131690753;
    public static final int wellebex_message_type_pat_unavailable = 2131690754;
    public static final int wellebex_message_type_prescription = 2131690755;
    public static final int wellebex_message_type_prescriptionDemo = 2131690756;
    public static final int wellebex_message_type_service_remind = 2131690757;
    public static final int wellebex_message_type_system_end_cons = 2131690758;
    public static final int wellebex_message_type_system_end_cons_no = 2131690759;
    public static final int wellebex_message_type_system_end_cons_request = 2131690760;
    public static final int wellebex_message_type_system_end_cons_yes = 2131690761;
    public static final int wellebex_message_type_video_in = 2131690762;
    public static final int wellebex_message_yesterday_hint = 2131690763;
    /**
     * The wellebex_multimedia_* entries with _activity or _callback in the name are string
     * resources. Code that uses their text to locate a class or action depends on that text, not
     * on this ID.
     */
    public static final int wellebex_multimedia_chat_activity = 2131690767;
    public static final int wellebex_multimedia_chat_group_activity = 2131690768;
    public static final int wellebex_multimedia_chat_group_video_activity = 2131690769;
    public static final int wellebex_multimedia_group_video_calling_activity = 2131690770;
    public static final int wellebex_multimedia_send_callback = 2131690771;
    public static final int wellebex_multimedia_video_calling_activity = 2131690772;
    /**
     * A large jump follows, from 2131690772 to 2131690839, and the IDs stay sparse through the
     * onlinetreat, patient, prescription and referral groups. No arithmetic between fields in this
     * region is valid.
     */
    public static final int wellebex_new_features_coming = 2131690839;
    public static final int wellebex_notice_attention_text = 2131690841;
    public static final int wellebex_notice_hint_text = 2131690842;
    public static final int wellebex_notification_permission_content = 2131690843;
    public static final int wellebex_onlinechat_phone_hint = 2131690935;
    public static final int wellebex_onlinetreat_apply_question_title = 2131690969;
    public static final int wellebex_onlinetreat_cons_group_name = 2131691045;
    public static final int wellebex_onlinetreat_in_hospital_name = 2131691062;
    public static final int wellebex_onlinetreat_invite_doc_list_title = 2131691069;
    public static final int wellebex_onlinetreat_map_name = 2131691071;
    public static final int wellebex_onlinetreat_out_patient_name = 2131691085;
    public static final int wellebex_onlinetreat_pat_info_name = 2131691098;
    public static final int wellebex_oss_bucket_name = 2131691140;
    public static final int wellebex_oss_endpoint = 2131691141;
    public static final int wellebex_oss_url = 2131691142;
    public static final int wellebex_pat_card_transact_id_take_again_hint = 2131691148;
    public static final int wellebex_pat_card_transact_id_use_pic_hint = 2131691149;
    public static final int wellebex_pat_triage_list_empty_hint = 2131691237;
    public static final int wellebex_patient_adviced_title_name = 2131691238;
    public static final int wellebex_patient_consulating_list_title_name = 2131691240;
    public static final int wellebex_patient_consult_ing_name = 2131691241;
    public static final int wellebex_patient_detail_title_name = 2131691242;
    public static final int wellebex_patient_education_article_list_name = 2131691244;
    public static final int wellebex_patient_education_my_article_name = 2131691245;
    public static final int wellebex_patient_education_publish_article_name = 2131691246;
    public static final int wellebex_patient_great_title_name = 2131691247;
    public static final int wellebex_patient_info_title_name = 2131691248;
    public static final int wellebex_patient_list_title_name = 2131691249;
    public static final int wellebex_patient_new_tag_group_title_name = 2131691251;
    public static final int wellebex_patient_pay_title_name = 2131691253;
    public static final int wellebex_patient_readme_title_name = 2131691254;
    public static final int wellebex_patient_remark_edit_name = 2131691255;
    public static final int wellebex_patient_report_name = 2131691257;
    public static final int wellebex_patient_select_fragment = 2131691261;
    public static final int wellebex_patient_select_title_name = 2131691263;
    public static final int wellebex_patient_send_msg_group_title_name = 2131691266;
    public static final int wellebex_patient_tag_title_name = 2131691267;
    public static final int wellebex_patient_triage_title_name = 2131691268;
    public static final int wellebex_patient_visit_record_list_name = 2131691269;
    public static final int wellebex_pay_status_hint = 2131691280;
    public static final int wellebex_pay_status_not_hint = 2131691281;
    public static final int wellebex_pay_status_prpnullify_hint = 2131691282;
    public static final int wellebex_pay_status_success_hint = 2131691283;
    public static final int wellebex_pay_status_time_out_hint = 2131691284;
    public static final int wellebex_pay_success_hint = 2131691286;
    /**
     * The permission hint strings each map to one permission by name. The IDs are consecutive from
     * 2131691288 to 2131691299 only because the names sort that way.
     */
    public static final int wellebex_permission_access_coarse_location_hint = 2131691288;
    public static final int wellebex_permission_access_fine_location_hint = 2131691289;
    public static final int wellebex_permission_call_phone_hint = 2131691290;
    public static final int wellebex_permission_camera_hint = 2131691291;
    public static final int wellebex_permission_get_accounts_hint = 2131691292;
    public static final int wellebex_permission_install_packages_hint = 2131691293;
    public static final int wellebex_permission_read_external_hint = 2131691294;
    public static final int wellebex_permission_read_phone_hint = 2131691295;
    public static final int wellebex_permission_read_sms_hint = 2131691296;
    public static final int wellebex_permission_recode_audio_hint = 2131691297;
    public static final int wellebex_permission_send_sms_hint = 2131691298;
    public static final int wellebex_permission_white_external_hint = 2131691299;
    public static final int wellebex_prescription_add_drugs_title_name = 2131691302;
    public static final int wellebex_prescription_add_goods_name = 2131691304;
    public static final int wellebex_prescription_and_drugs_title_name = 2131691309;
    public static final int wellebex_prescription_choosetype_title = 2131691321;
    public static final int wellebex_prescription_comfirm_title_name = 2131691322;
    public static final int wellebex_prescription_detail_title = 2131691332;
    public static final int wellebex_prescription_diagnose_title_name = 2131691336;
    public static final int wellebex_prescription_drug_directory_title_name = 2131691344;
    public static final int wellebex_prescription_drug_order_name = 2131691348;
    public static final int wellebex_prescription_drugs_instrction_title_name = 2131691358;
    public static final int wellebex_prescription_fast_title_name = 2131691369;
    public static final int wellebex_prescription_goods_directory_name = 2131691374;
    public static final int wellebex_prescription_goods_name = 2131691375;
    public static final int wellebex_prescription_goods_order_name = 2131691376;
    public static final int wellebex_prescription_lack_drug_register_name = 2131691389;
    public static final int wellebex_prescription_list_title_name = 2131691390;
    public static final int wellebex_prescription_look_drugs_name = 2131691391;
    public static final int wellebex_prescription_look_goods_name = 2131691392;
    public static final int wellebex_prescription_opendrug_title_name = 2131691402;
    public static final int wellebex_prescription_pay_activity = 2131691409;
    public static final int wellebex_prescription_preview_no_data = 2131691415;
    public static final int wellebex_prescription_preview_title_name = 2131691416;
    public static final int wellebex_prescription_record_name = 2131691419;
    public static final int wellebex_prescription_request_order_name = 2131691420;
    public static final int wellebex_prescription_review_detail_title = 2131691425;
    public static final int wellebex_prescription_review_title = 2131691440;
    public static final int wellebex_prescription_send_success_name = 2131691448;
    public static final int wellebex_prescription_signature_name = 2131691461;
    public static final int wellebex_prescription_template_edit_title = 2131691466;
    public static final int wellebex_prescription_template_list_title_name = 2131691468;
    public static final int wellebex_prescription_usage_title_name = 2131691488;
    public static final int wellebex_prescription_webview_ssl_dialog_negative_text = 2131691511;
    public static final int wellebex_prescription_webview_ssl_dialog_positive_text = 2131691512;
    public static final int wellebex_progress_loading_hint = 2131691513;
    public static final int wellebex_proview_loading_hint = 2131691514;
    public static final int wellebex_prp_template_hint = 2131691515;
    /**
     * The push_* entries are string IDs for per-platform values read at run time. The IDs skip
     * from 2131691520 to 2131691528 between two of the groups.
     */
    public static final int wellebex_push_huawei_certificate = 2131691517;
    public static final int wellebex_push_meizu_appid = 2131691518;
    public static final int wellebex_push_meizu_appkey = 2131691519;
    public static final int wellebex_push_meizu_certificate = 2131691520;
    public static final int wellebex_push_xiaomi_appid = 2131691528;
    public static final int wellebex_push_xiaomi_appkey = 2131691529;
    public static final int wellebex_push_xiaomi_certificate = 2131691530;
    public static final int wellebex_qrcode_url_tablecard = 2131691531;
    public static final int wellebex_real_name_deal_detail_label = 2131691532;
    public static final int wellebex_real_name_deal_notice_label = 2131691533;
    public static final int wellebex_real_name_idcard_hint = 2131691534;
    public static final int wellebex_real_name_idcard_toast = 2131691535;
    public static final int wellebex_real_name_input_idcard_label = 2131691536;
    public static final int wellebex_real_name_input_name_hint = 2131691537;
    public static final int wellebex_real_name_input_name_label = 2131691538;
    public static final int wellebex_real_name_name_toast = 2131691539;
    public static final int wellebex_real_name_next_step_label = 2131691540;
    public static final int wellebex_real_name_notice_label = 2131691541;
    public static final int wellebex_real_name_verify_label = 2131691542;
    /**
     * The referral entries are widely spaced, for example 2131691555 then 2131691559 then
     * 2131691561, so each must be taken from its field.
     */
    public static final int wellebex_referral_accept_name = 2131691555;
    public static final int wellebex_referral_address_books_doc_desc_name = 2131691559;
    public static final int wellebex_referral_address_books_doc_list_name = 2131691561;
    public static final int wellebex_referral_address_books_doc_main_name = 2131691562;
    public static final int wellebex_referral_address_books_hos_name = 2131691564;
    public static final int wellebex_referral_address_books_sect_name = 2131691566;
    public static final int wellebex_referral_consult_doctor_name = 2131691591;
    public static final int wellebex_referral_consult_start_name = 2131691595;
    public static final int wellebex_referral_detail_name = 2131691608;
    public static final int wellebex_referral_dynamic_list_name = 2131691644;
    public static final int wellebex_referral_forward_to_detail_name = 2131691658;
    public static final int wellebex_referral_forward_to_reasion_name = 2131691659;
    public static final int wellebex_referral_in_list_name = 2131691682;
    public static final int wellebex_referral_medical_record_name = 2131691694;
    public static final int wellebex_referral_out_list_name = 2131691717;
    public static final int wellebex_referral_pat_info_name = 2131691723;
    public static final int wellebex_referral_patient_pay_name = 2131691730;
    public static final int wellebex_referral_receipt_name = 2131691742;
    public static final int wellebex_referral_refuse_name = 2131691743;
    public static final int wellebex_referral_sel_doc_name = 2131691755;
    public static final int wellebex_referral_sel_hos_name = 2131691757;
    public static final int wellebex_referral_sel_sect_name = 2131691758;
    public static final int wellebex_referral_start_name = 2131691772;
    public static final int wellebex_referral_submit_over_name = 2131691785;
    public static final int wellebex_referral_transfer_name = 2131691793;
    public static final int wellebex_reload_im_server_fail_toast = 2131691804;
    public static final int wellebex_reload_im_server_toast = 2131691805;
    public static final int wellebex_security_residue_times = 2131691827;
    public static final int wellebex_security_verify_back_label = 2131691828;
    public static final int wellebex_security_verify_label = 2131691829;
    public static final int wellebex_security_verify_ok_label = 2131691830;
    /**
     * The wellebex_share_*_hint and wellebex_socialize_*_hint entries cover similar targets under
     * separate IDs. A share sheet built from one group does not pick up text changes in the other.
     */
    public static final int wellebex_share_copy_hint = 2131691834;
    public static final int wellebex_share_qq_hint = 2131691835;
    public static final int wellebex_share_qqzone_hint = 2131691836;
    public static final int wellebex_share_sina_hint = 2131691837;
    public static final int wellebex_share_sms_hint = 2131691838;
    public static final int wellebex_share_to_hint = 2131691839;
    public static final int wellebex_share_txwb_hint = 2131691840;
    public static final int wellebex_share_weibo_hint = 2131691841;
    public static final int wellebex_share_wx_circle_hint = 2131691842;
    public static final int wellebex_share_wx_friend_hint = 2131691843;
    public static final int wellebex_socialize_cancel_btn = 2131691844;
    public static final int wellebex_socialize_channel_label = 2131691845;
    public static final int wellebex_socialize_channel_name = 2131691846;
    public static final int wellebex_socialize_qq_appid = 2131691847;
    public static final int wellebex_socialize_qq_appkey = 2131691848;
    public static final int wellebex_socialize_qq_hint = 2131691849;
    public static final int wellebex_socialize_qqzone_hint = 2131691850;
    public static final int wellebex_socialize_sina_hint = 2131691851;
    public static final int wellebex_socialize_sms_hint = 2131691852;
    public static final int wellebex_socialize_tx_hint = 2131691853;
    public static final int wellebex_socialize_umeng_appkey = 2131691854;
    public static final int wellebex_socialize_weibo_appid = 2131691855;
    public static final int wellebex_socialize_weibo_appkey = 2131691856;
    public static final int wellebex_socialize_weixin_appid = 2131691857;
    public static final int wellebex_socialize_weixin_appsecret = 2131691858;
    public static final int wellebex_socialize_wx_hint = 2131691859;
    public static final int wellebex_socialize_wxcircle_hint = 2131691860;
    public static final int wellebex_station_hos_eimg_query_title_name = 2131691861;
    public static final int wellebex_station_hos_eimg_title_name = 2131691862;
    public static final int wellebex_station_my_cloud_disk_title_name = 2131691863;
    public static final int wellebex_style_app_share_hint = 2131691864;
    public static final int wellebex_suer_keep_doc_record_title_name = 2131691865;
    public static final int wellebex_tag_edit_delete_title = 2131691866;
    public static final int wellebex_toolbar_cancelbtn_hint = 2131691869;
    public static final int wellebex_toolbar_deletebtn_hint = 2131691870;
    public static final int wellebex_toolbar_homebtn_hint = 2131691871;
    public static final int wellebex_toolbar_morebtn_hint = 2131691873;
    public static final int wellebex_toolbar_savebtn_hint = 2131691875;
    public static final int wellebex_toolbar_searchbtn_hint = 2131691877;
    public static final int wellebex_toolbar_settingbtn_hint = 2131691878;
    public static final int wellebex_toolbar_sharebtn_hint = 2131691879;
    public static final int wellebex_toolbar_submitbtn_hint = 2131691880;
    /**
     * The wellebex_udb_* entries ending in _lable are one resource each, consecutive from
     * 2131691882 to 2131691917 apart from the _hint and debug entries mixed in by name order.
     */
    public static final int wellebex_udb_client_id_lable = 2131691882;
    public static final int wellebex_udb_client_secret_lable = 2131691883;
    public static final int wellebex_udb_commonweb_server_lable = 2131691884;
    public static final int wellebex_udb_debug_close_hint = 2131691885;
    public static final int wellebex_udb_debug_closed = 2131691886;
    public static final int wellebex_udb_debug_data_empty_illegal = 2131691887;
    public static final int wellebex_udb_debug_data_empty_save_failed = 2131691888;
    public static final int wellebex_udb_debug_data_no_change = 2131691889;
    public static final int wellebex_udb_debug_exit_and_restart = 2131691890;
    public static final int wellebex_udb_debug_open_hint = 2131691891;
    public static final int wellebex_udb_debug_reset_prod = 2131691892;
    public static final int wellebex_udb_hsyt_med_server_lable = 2131691893;
    public static final int wellebex_udb_im_server_lable = 2131691894;
    public static final int wellebex_udb_js_video_server_lable = 2131691895;
    public static final int wellebex_udb_log_server_lable = 2131691896;
    public static final int wellebex_udb_nurse_server_lable = 2131691897;
    public static final int wellebex_udb_oss_rest_server_lable = 2131691898;
    public static final int wellebex_udb_pay_server_lable = 2131691899;
    public static final int wellebex_udb_pre_env_hint = 2131691900;
    public static final int wellebex_udb_push_server_lable = 2131691901;
    public static final int wellebex_udb_qr_rest_server_lable = 2131691902;
    public static final int wellebex_udb_referral_rest_server_lable = 2131691903;
    public static final int wellebex_udb_rest_server_lable = 2131691904;
    public static final int wellebex_udb_restfee_server_lable = 2131691905;
    public static final int wellebex_udb_restpublic_server_lable = 2131691906;
    public static final int wellebex_udb_rsa_private_lable = 2131691907;
    public static final int wellebex_udb_rsa_public_lable = 2131691908;
    public static final int wellebex_udb_security_server_lable = 2131691909;
    public static final int wellebex_udb_test_env_hint = 2131691910;
    public static final int wellebex_udb_udb_server_lable = 2131691911;
    public static final int wellebex_udb_udbauth_server_lable = 2131691912;
    public static final int wellebex_udb_wd_rest_server_lable = 2131691913;
    /**
     * The IDs skip from 2131691913 to 2131691918 before the update strings.
     */
    public static final int wellebex_update_cancelbtn_hint = 2131691918;
    public static final int wellebex_update_downbtn_hint = 2131691919;
    public static final int wellebex_update_fource_update_toast = 2131691920;
    public static final int wellebex_update_no_update_toast = 2131691921;
    public static final int wellebex_upgrade_title_hint = 2131691922;
    /**
     * The wellebex_user_* title entries are sparse, for example 2131691924 then 2131691953, and are
     * reachable only through their fields.
     */
    public static final int wellebex_user_account_title_name = 2131691924;
    public static final int wellebex_user_audit_fail_title_name = 2131691953;
    public static final int wellebex_user_auditing_title_name = 2131691956;
    public static final int wellebex_user_bind_bank_card_title_name = 2131691965;
    public static final int wellebex_user_first_login_title_name = 2131691999;
    public static final int wellebex_user_forpsw_title_name = 2131692002;
    public static final int wellebex_user_good_at_label_title_name = 2131692037;
    public static final int wellebex_user_goodat_title_name = 2131692040;
    public static final int wellebex_user_identity_audit_title_name = 2131692049;
    public static final int wellebex_user_income_record_title_name = 2131692060;
    public static final int wellebex_user_info_title_name = 2131692098;
    public static final int wellebex_user_internet_treatment_title_name = 2131692103;
    public static final int wellebex_user_invi_title_name = 2131692104;
    public static final int wellebex_user_login_title_name = 2131692112;
    public static final int wellebex_user_menu_item_my_balance_hint = 2131692125;
    public static final int wellebex_user_modify_headphoto_name = 2131692140;
    public static final int wellebex_user_modify_pwd_title_name = 2131692142;
    public static final int wellebex_user_pha_phone_text_title_name = 2131692178;
    public static final int wellebex_user_phar_no_account_title_name = 2131692180;
    public static final int wellebex_user_register_protocol_title_name = 2131692215;
    public static final int wellebex_user_revisit_title_name = 2131692216;
    public static final int wellebex_user_select_hos_title_name = 2131692224;
    public static final int wellebex_user_select_section_title_name = 2131692225;
    public static final int wellebex_user_service_price_hint = 2131692236;
    public static final int wellebex_user_summary_title_name = 2131692247;
    public static final int wellebex_user_tel_advice_setting_title_name = 2131692249;
    public static final int wellebex_user_tel_advice_title_name = 2131692250;
    public static final int wellebex_user_text_advice_setting_title_name = 2131692251;
    public static final int wellebex_user_text_advice_title_name = 2131692252;
    public static final int wellebex_user_title_shown_title_name = 2131692253;
    public static final int wellebex_user_triage_doing_empty_hint = 2131692255;
    public static final int wellebex_user_triage_end_empty_hint = 2131692257;
    public static final int wellebex_user_triage_title_name = 2131692258;
    public static final int wellebex_user_upload_licence_title_name = 2131692259;
    public static final int wellebex_user_upload_portrait_title_name = 2131692264;
    public static final int wellebex_user_video_advice_setting_title_name = 2131692270;
    public static final int wellebex_user_video_advice_title_name = 2131692271;
    public static final int wellebex_user_withdraw_cash_title_name = 2131692278;
    public static final int wellebex_user_withdraw_record_title_name = 2131692284;
    public static final int wellebex_user_withdraw_success_title_name = 2131692288;
    /**
     * The six webview_ssl entries are consecutive, 2131692289 to 2131692294, in name order rather
     * than in any error-code order. Showing the right one for an SSL error needs an explicit
     * mapping from each error to its field.
     */
    public static final int wellebex_webview_ssl_date_invalid = 2131692289;
    public static final int wellebex_webview_ssl_expired = 2131692290;
    public static final int wellebex_webview_ssl_idmismatch = 2131692291;
    public static final int wellebex_webview_ssl_invalid = 2131692292;
    public static final int wellebex_webview_ssl_notyetvalid = 2131692293;
    public static final int wellebex_webview_ssl_untrusted = 2131692294;
    public static final int wellebex_weixin_pay_hint = 2131692295;
    public static final int wellebex_yiduan_device_key = 2131692296;
    public static final int wellebex_yiduan_device_name = 2131692297;
    public static final int wellebex_zxing_camera_fail_hint = 2131692298;
    public static final int wellebex_zxing_fragment_title = 2131692299;
    public static final int wellebex_zxing_lamp_turn_off = 2131692300;
    public static final int wellebex_zxing_lamp_turn_on = 2131692301;
    public static final int wellebex_zxing_open_lamp = 2131692302;
    public static final int wellebex_zxing_qrcode_hint = 2131692303;
    public static final int wellebex_zxing_read_image = 2131692304;
    /**
     * These three names begin with hundusn_ and so sort after every wellebex_ entry. A search on
     * the wellebex_ prefix does not find them, and name-based lookups must use this spelling.
     */
    public static final int hundusn_app_net_error_toast = 2131692305;
    public static final int hundusn_toolbar_addbtn_hint = 2131692306;
    public static final int hundusn_webview_custom_useragent = 2131692307;
    public static final int identity_back_title = 2131692308;
    public static final int identity_front_title = 2131692309;
    public static final int identity_hint = 2131692310;
    public static final int liveness_success = 2131692311;
    public static final int load_gesture_img_faild = 2131692312;
    /**
     * The loginment_dialog_* entries pair plain and _default variants, 2131692313 and 2131692314
     * for go_password, in the same way as the face_detect pairs above. Each needs its own lookup.
     */
    public static final int loginment_dialog_btn_go_password = 2131692313;
    public static final int loginment_dialog_btn_go_password_default = 2131692314;
    public static final int loginment_dialog_btn_retry = 2131692315;
    public static final int loginment_dialog_btn_retry_default = 2131692316;
    public static final int loginment_dialog_error_interrupt = 2131692317;
    public static final int loginment_dialog_error_no_enough_image = 2131692318;
    /**
     * The msg1 and msg2 entries for the same error are separate consecutive resources. Code
     * showing a two-part message reads both IDs.
     */
    public static final int loginment_dialog_error_no_front_fail_msg1 = 2131692319;
    public static final int loginment_dialog_error_no_front_fail_msg2 = 2131692320;
    public static final int loginment_dialog_error_over_top = 2131692321;
    public static final int loginment_dialog_error_unsurpport_os = 2131692322;
    public static final int loginment_dialog_error_unsurpport_os_msg2 = 2131692323;
    public static final int loginment_dialog_error_validate_fail_msg1 = 2131692324;
    public static final int loginment_dialog_error_validate_fail_msg2 = 2131692325;
    public static final int loginment_dialog_error_version_msg = 2131692326;
    public static final int loginment_dialog_error_version_msg2 = 2131692327;
    /**
     * The field names mix tile_bar and title_bar as they stand. The three entries are still
     * consecutive, 2131692328 to 2131692330.
     */
    public static final int loginment_not_support_tinted_tile_bar_cancel = 2131692328;
    public static final int loginment_not_support_tinted_tile_bar_ok = 2131692329;
    public static final int loginment_not_support_tinted_title_bar_tip = 2131692330;
    public static final int msg_maxi_capacity = 2131692331;
    public static final int msg_no_camera = 2131692332;
    public static final int mtrl_chip_close_icon_content_description = 2131692333;
    /**
     * Each nrtc setting has a label entry and a matching _key entry with the next ID, for example
     * 2131692335 and 2131692336. They are two distinct strings, so changing the text of a label
     * leaves its _key string unchanged.
     */
    public static final int nrtc_setting_other = 2131692334;
    public static final int nrtc_setting_other_device_default_rotation = 2131692335;
    public static final int nrtc_setting_other_device_default_rotation_key = 2131692336;
    public static final int nrtc_setting_other_device_rotation_fixed_offset = 2131692337;
    public static final int nrtc_setting_other_device_rotation_fixed_offset_key = 2131692338;
    public static final int nrtc_setting_other_server_record_audio = 2131692339;
    public static final int nrtc_setting_other_server_record_audio_key = 2131692340;
    public static final int nrtc_setting_other_server_record_mode = 2131692341;
    public static final int nrtc_setting_other_server_record_mode_key = 2131692342;
    public static final int nrtc_setting_other_server_record_video = 2131692343;
    public static final int nrtc_setting_other_server_record_video_key = 2131692344;
    /**
     * The vie and voe group headers are plain string entries placed by name order ahead of their
     * members. They are not containers, and their IDs say nothing about the settings that follow.
     */
    public static final int nrtc_setting_vie = 2131692345;
    public static final int nrtc_setting_vie_crop_ratio = 2131692346;
    public static final int nrtc_setting_vie_crop_ratio_key = 2131692347;
    public static final int nrtc_setting_vie_default_front_camera = 2131692348;
    public static final int nrtc_setting_vie_default_front_camera_key = 2131692349;
    public static final int nrtc_setting_vie_fps_reported = 2131692350;
    public static final int nrtc_setting_vie_fps_reported_key = 2131692351;
    public static final int nrtc_setting_vie_hw_decoder = 2131692352;
    public static final int nrtc_setting_vie_hw_decoder_key = 2131692353;
    public static final int nrtc_setting_vie_hw_encoder = 2131692354;
    public static final int nrtc_setting_vie_hw_encoder_key = 2131692355;
    public static final int nrtc_setting_vie_max_bitrate = 2131692356;
    public static final int nrtc_setting_vie_max_bitrate_key = 2131692357;
    public static final int nrtc_setting_vie_quality = 2131692358;
    public static final int nrtc_setting_vie_quality_key = 2131692359;
    public static final int nrtc_setting_vie_rotation = 2131692360;
    public static final int nrtc_setting_vie_rotation_key = 2131692361;
    public static final int nrtc_setting_voe = 2131692362;
    public static final int nrtc_setting_voe_audio_aec = 2131692363;
    public static final int nrtc_setting_voe_audio_aec_key = 2131692364;
    public static final int nrtc_setting_voe_audio_ns = 2131692365;
    public static final int nrtc_setting_voe_audio_ns_key = 2131692366;
    public static final int nrtc_setting_voe_call_proximity = 2131692367;
    public static final int nrtc_setting_voe_call_proximity_key = 2131692368;
    public static final int nrtc_setting_voe_high_quality = 2131692369;
    public static final int nrtc_setting_voe_high_quality_key = 2131692370;
    public static final int nrtc_settings = 2131692371;
    public static final int open_gesture = 2131692372;
    public static final int passport_tips_hint = 2131692373;
    public static final int passport_tips_title = 2131692374;
    public static final int password_toggle_content_description = 2131692375;
    /**
     * The path_password_* entries are string resources, and their content is whatever text the
     * resource holds. Code using them as drawing data relies on that text being valid for the
     * consumer.
     */
    public static final int path_password_eye = 2131692376;
    public static final int path_password_eye_mask_strike_through = 2131692377;
    public static final int path_password_eye_mask_visible = 2131692378;
    public static final int path_password_strike_through = 2131692379;
    public static final int photos_num = 2131692380;
    public static final int publish_select_photo_max = 2131692381;
    /**
     * The pull_to_refresh labels are four separate states with consecutive IDs, 2131692382 to
     * 2131692385. The order is alphabetical, not the order the states occur, so state-to-text must
     * be mapped explicitly.
     */
    public static final int pull_to_refresh_pull_label = 2131692382;
    public static final int pull_to_refresh_refreshing_label = 2131692383;
    public static final int pull_to_refresh_release_label = 2131692384;
    public static final int pull_to_refresh_tap_label = 2131692385;
    public static final int search_menu_title = 2131692386;
    public static final int status_bar_notification_info_overflow = 2131692387;
    public static final int switch_gesture = 2131692388;
    public static final int switch_gesture_hint = 2131692389;
    public static final int t_avchat_push_content = 2131692390;
    public static final int taiwan_id_tips_hint = 2131692391;
    public static final int taiwan_id_tips_title = 2131692392;
    public static final int title_rp_h5 = 2131692393;
    public static final int title_rp_preview_photo = 2131692394;
    /**
     * The topText_* entries are one resource per check. Their consecutive IDs, 2131692395 to
     * 2131692404, follow name order, so a check code must be mapped to its field and never used as
     * an offset.
     */
    public static final int topText_angle = 2131692395;
    public static final int topText_blink = 2131692396;
    public static final int topText_blur = 2131692397;
    public static final int topText_integrity = 2131692398;
    public static final int topText_light = 2131692399;
    public static final int topText_max_rectwidth = 2131692400;
    public static final int topText_noface = 2131692401;
    public static final int topText_quality = 2131692402;
    public static final int topText_rectwidth = 2131692403;
    public static final int topText_stay = 2131692404;
    /**
     * The umeng_socialize_* block runs from 2131692406 to 2131692466 without gaps. That contiguity
     * belongs to this class only and is no basis for offset lookups.
     */
    public static final int umeng_example_home_btn_plus = 2131692405;
    public static final int umeng_socialize_back = 2131692406;
    public static final int umeng_socialize_cancel_btn_str = 2131692407;
    public static final int umeng_socialize_comment = 2131692408;
    public static final int umeng_socialize_comment_detail = 2131692409;
    public static final int umeng_socialize_content_hint = 2131692410;
    public static final int umeng_socialize_friends = 2131692411;
    public static final int umeng_socialize_img_des = 2131692412;
    public static final int umeng_socialize_login = 2131692413;
    public static final int umeng_socialize_login_qq = 2131692414;
    public static final int umeng_socialize_msg_hor = 2131692415;
    public static final int umeng_socialize_msg_min = 2131692416;
    public static final int umeng_socialize_msg_sec = 2131692417;
    public static final int umeng_socialize_near_At = 2131692418;
    public static final int umeng_socialize_network_break_alert = 2131692419;
    public static final int umeng_socialize_send = 2131692420;
    public static final int umeng_socialize_send_btn_str = 2131692421;
    public static final int umeng_socialize_share = 2131692422;
    public static final int umeng_socialize_share_cancel = 2131692423;
    public static final int umeng_socialize_share_content = 2131692424;
    public static final int umeng_socialize_share_fail = 2131692425;
    public static final int umeng_socialize_share_success = 2131692426;
    public static final int umeng_socialize_text_add_custom_platform = 2131692427;
    public static final int umeng_socialize_text_authorize = 2131692428;
    public static final int umeng_socialize_text_choose_account = 2131692429;
    public static final int umeng_socialize_text_comment_hint = 2131692430;
    public static final int umeng_socialize_text_douban_key = 2131692431;
    public static final int umeng_socialize_text_focus_weibo = 2131692432;
    public static final int umeng_socialize_text_friend_list = 2131692433;
    public static final int umeng_socialize_text_loading_message = 2131692434;
    public static final int umeng_socialize_text_login_fail = 2131692435;
    public static final int umeng_socialize_text_qq_key = 2131692436;
    public static final int umeng_socialize_text_qq_no_install = 2131692437;
    public static final int umeng_socialize_text_qq_zone_key = 2131692438;
    public static final int umeng_socialize_text_renren_key = 2131692439;
    public static final int umeng_socialize_text_sina_key = 2131692440;
    public static final int umeng_socialize_text_sina_no_support = 2131692441;
    public static final int umeng_socialize_text_tencent_key = 2131692442;
    public static final int umeng_socialize_text_tencent_no_connection = 2131692443;
    public static final int umeng_socialize_text_tencent_no_install = 2131692444;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131692445;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131692446;
    public static final int umeng_socialize_text_ucenter = 2131692447;
    public static final int umeng_socialize_text_unauthorize = 2131692448;
    public static final int umeng_socialize_text_visitor = 2131692449;
    public static final int umeng_socialize_text_waitting = 2131692450;
    public static final int umeng_socialize_text_waitting_message = 2131692451;
    public static final int umeng_socialize_text_waitting_qq = 2131692452;
    public static final int umeng_socialize_text_waitting_qzone = 2131692453;
    public static final int umeng_socialize_text_waitting_redirect = 2131692454;
    public static final int umeng_socialize_text_waitting_share = 2131692455;
    public static final int umeng_socialize_text_waitting_weixin = 2131692456;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131692457;
    public static final int umeng_socialize_text_waitting_yixin = 2131692458;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131692459;
    public static final int umeng_socialize_text_wechat_no_install = 2131692460;
    public static final int umeng_socialize_text_weixin_circle_key = 2131692461;
    public static final int umeng_socialize_text_weixin_key = 2131692462;
    public static final int umeng_socialize_tip_blacklist = 2131692463;
    public static final int umeng_socialize_tip_loginfailed = 2131692464;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131692465;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131692466;
    public static final int upper_body_tips_hint = 2131692467;
    public static final int upper_body_tips_title = 2131692468;
    /**
     * The upsdk_* entries are consecutive from 2131692469 to 2131692491, and each is looked up by
     * its own field.
     */
    public static final int upsdk_app_dl_installing = 2131692469;
    public static final int upsdk_app_download_info_new = 2131692470;
    public static final int upsdk_app_size = 2131692471;
    public static final int upsdk_app_version = 2131692472;
    public static final int upsdk_cancel = 2131692473;
    public static final int upsdk_checking_update_prompt = 2131692474;
    public static final int upsdk_choice_update = 2131692475;
    public static final int upsdk_connect_server_fail_prompt_toast = 2131692476;
    public static final int upsdk_detail = 2131692477;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131692478;
    public static final int upsdk_install = 2131692479;
    public static final int upsdk_no_available_network_prompt_toast = 2131692480;
    public static final int upsdk_ota_app_name = 2131692481;
    public static final int upsdk_ota_cancel = 2131692482;
    public static final int upsdk_ota_force_cancel_new = 2131692483;
    public static final int upsdk_ota_notify_updatebtn = 2131692484;
    public static final int upsdk_ota_title = 2131692485;
    public static final int upsdk_storage_utils = 2131692486;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131692487;
    public static final int upsdk_third_app_dl_install_failed = 2131692488;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131692489;
    public static final int upsdk_update_check_no_new_version = 2131692490;
    public static final int upsdk_updating = 2131692491;
    /**
     * 2131692493 on the next line is the highest ID in the class, entry 0xBCD under the 0x7F0F
     * prefix. Every ID here is positive and non-zero. Zero is the platform's null resource ID, so
     * code may use 0 to mean "no string" without clashing with any field here.
     */
    public static final int zoloz_branding = 2131692492;
    public static final int zoloz_branding_cloud = 2131692493;

    /**
     * The private constructor stops instantiation. Every member is static, so an instance would
     * carry nothing.
     */
    private string() {
    }
    }

    public static final class array {
        public static final int wellebex_message_notice_tab_titles = 0x7f020014;
    }

    public static final class color {
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_app_color_87_black = 0x7f0601f3;
        public static final int wellebex_app_color_dialog_negative = 0x7f0601f4;
        public static final int wellebex_app_color_dialog_positive = 0x7f0601f5;
        public static final int wellebex_app_color_divide = 0x7f0601f6;
        public static final int wellebex_app_color_title_primary = 0x7f0601fa;
    }

    public static final class dimen {
        public static final int wellebex_dimen_large_spacing = 0x7f070339;
    }

    public static final class layout {
        public static final int hs_message_item_cons_order_list = 0x7f0c04ae;
        public static final int wellebex_activity_message_order_list = 0x7f0c05e4;
        public static final int wellebex_activity_message_assistant_list_a1 = 0x7f0c04af;
        public static final int wellebex_activity_message_group_detail_a1 = 0x7f0c04b0;
        public static final int wellebex_activity_message_group_list_a1 = 0x7f0c04b1;
        public static final int wellebex_activity_message_group_room_a1 = 0x7f0c04b2;
        public static final int wellebex_activity_message_notice = 0x7f0c04b3;
        public static final int wellebex_activity_message_notice_edit = 0x7f0c04b4;
        public static final int wellebex_activity_message_system_detail_a1 = 0x7f0c04b5;
        public static final int wellebex_activity_message_system_list_a1 = 0x7f0c04b6;
        public static final int wellebex_fragment_emptyview = 0x7f0c040c;
        public static final int wellebex_fragment_message_group_list = 0x7f0c04b7;
        public static final int wellebex_fragment_message_notice = 0x7f0c04b8;
        public static final int wellebex_include_message_thick_divide_horizontal = 0x7f0c04b9;
        public static final int wellebex_item_message_assistant_list_a1 = 0x7f0c04ba;
        public static final int wellebex_item_message_common_a1 = 0x7f0c04bb;
        public static final int wellebex_item_message_group = 0x7f0c04bc;
        public static final int wellebex_item_message_group_content_list_a1 = 0x7f0c04bd;
        public static final int wellebex_item_message_group_list_a1 = 0x7f0c04be;
        public static final int wellebex_item_message_identity_a1 = 0x7f0c04bf;
        public static final int wellebex_item_message_notice = 0x7f0c04c0;
        public static final int wellebex_item_message_sys_list_a1 = 0x7f0c04c1;
        // names the code uses that the given R did not hold
        public static final int wellebex_fragment_message = 0x7f0c0599;
    }

    public static final class menu {
        public static final int wellebex_menu_group = 0x7f030013;
        public static final int wellebex_menu_submit = 0x7f030004;
    }
}
