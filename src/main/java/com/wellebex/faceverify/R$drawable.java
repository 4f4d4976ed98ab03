package com.wellebex.faceverify;

/**
 * Drawable IDs for getDrawable or setImageResource. The ints are keys; the image, shape or
 * selector each points to is only known after resolving it against the current Context and theme.
 */
public final class R$drawable {
    public static final int bg_btn_click = 2131230833;
    public static final int bg_rect_gray = 2131230835;
    public static final int bg_rect_white = 2131230836;
    public static final int bio_bg_white = 2131230837;
    public static final int bio_custom_dialog_close = 2131230838;
    public static final int bio_dialog_loading_anim_progress = 2131230839;
    public static final int bio_processing = 2131230840;
    public static final int bio_title_bar_cancel = 2131230841;
    public static final int bio_title_bar_sound = 2131230842;
    public static final int bio_title_bar_sound_close = 2131230843;
    public static final int btn_background = 2131230845;
    public static final int circle_bg = 2131230849;
    /**
     * face_1_ suffixes sort as text, and the IDs follow that order, so face_1_00024 gets a lower
     * ID than face_1_00032. Code that walks these frames must list the fields and never add to an
     * ID.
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
    public static final int face_blur_circle = 2131230867;
    public static final int face_border_white = 2131230868;
    public static final int face_button_corner = 2131230869;
    public static final int face_circle_people = 2131230870;
    public static final int face_circle_people2 = 2131230871;
    public static final int face_confirm_shape_corner = 2131230872;
    public static final int face_cover_2 = 2131230873;
    public static final int face_cover_center = 2131230874;
    public static final int face_detect_human_type = 2131230875;
    /**
     * Each face_guide_ group has numbered frames plus an _anim entry. The numbers sort as text, so
     * face_guide_blink10 comes right after blink1 and has a lower ID than blink2. An ID range
     * therefore does not visit frames in numeric order.
     */
    public static final int face_guide_anim = 2131230876;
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
    public static final int face_guide_blink_anim = 2131230887;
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
    public static final int face_guide_point = 2131230916;
    /**
     * yaw has 18 frames, pitch and mouth 13 each, and blink 10. A loop over a group must use that
     * group's own count.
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
    /**
     * face_result_icon_ok and face_result_icon_fail each have a matching _bg entry, so icon and
     * background are set separately.
     */
    public static final int face_result_icon_fail = 2131230940;
    public static final int face_result_icon_fail_bg = 2131230941;
    public static final int face_result_icon_ok = 2131230942;
    public static final int face_result_icon_ok_bg = 2131230943;
    public static final int face_step_progress_bar = 2131230944;
    public static final int face_title_bar_text_back_color = 2131230945;
    public static final int face_top_back = 2131230946;
    /**
     * face_top_sound_off and face_top_sound_on are separate IDs, as are bio_title_bar_sound and
     * bio_title_bar_sound_close. Toggling an icon means switching between two fields.
     */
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
    /**
     * IDs jump after general_dialog_white_bg. Values on either side of that gap are unrelated and
     * must not be computed from each other.
     */
    public static final int loginment_level_list_sound = 2131231759;
    public static final int nav_people = 2131231774;
    public static final int rp_backcardpic = 2131231788;
    public static final int rp_backward = 2131231789;
    public static final int rp_frontcardpic = 2131231790;
    public static final int rp_hkpassport_bg = 2131231791;
    public static final int rp_ic_switch_camera = 2131231792;
    public static final int rp_paizhao = 2131231793;
    public static final int rp_passport_bg = 2131231794;
    public static final int rp_upperbodypic = 2131231795;
    public static final int shape_corner = 2131231800;
    public static final int title_bar_text_back_color = 2131231812;
    public static final int yw_1222_0670 = 2131231894;
    public static final int zoloz_back = 2131231895;
    public static final int zoloz_logo = 2131231896;

    /**
     * Holder of constants only; no instances.
     */
    private R$drawable() {}
}
