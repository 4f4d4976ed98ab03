package com.wellebex.message;

/**
 * Holds one int per drawable name, with values rising in the same order as the names sort as text.
 * Every field is a static final int set to a literal, so javac copies the value into each class
 * that reads it; changing a number here leaves already compiled readers holding the old one until
 * they are rebuilt too.
 */
public final class R$drawable {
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
    private R$drawable() {
    }
}
