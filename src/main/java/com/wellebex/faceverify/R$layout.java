package com.wellebex.faceverify;

/**
 * Layout IDs for setContentView or LayoutInflater.inflate. Views looked up afterwards with R$id
 * values must be declared in the inflated layout, or the lookup returns null.
 */
public final class R$layout {
    public static final int activity_rp_preview_photo = 2131492894;
    public static final int activity_rp_take_photo = 2131492895;
    public static final int activity_rph5 = 2131492896;
    public static final int bio_alert_dialog = 2131492897;
    public static final int bio_algorithm_info = 2131492898;
    public static final int bio_dialog_loading_layout = 2131492899;
    public static final int bio_framework_main = 2131492900;
    public static final int bio_protocal_dialog = 2131492901;
    /**
     * face_circle_navigate and toyger_circle_navigate are different resources with different IDs.
     */
    public static final int face_circle_navigate = 2131492918;
    public static final int face_dialog = 2131492919;
    public static final int face_liveness_activity = 2131492920;
    public static final int face_widget_detectaction = 2131492921;
    public static final int face_widget_detectactionresult = 2131492922;
    public static final int face_widget_guide = 2131492923;
    public static final int face_widget_predetectaction = 2131492924;
    public static final int face_widget_titlebar = 2131492925;
    public static final int faceeye_loading_pattern = 2131492926;
    public static final int faceeye_loading_pattern_info = 2131492927;
    public static final int title_bar = 2131493721;
    public static final int top_bar = 2131493722;
    public static final int toyger_circle_navigate = 2131493723;
    public static final int toyger_circle_pattern = 2131493724;
    public static final int toyger_circle_pattern_component = 2131493725;
    public static final int toyger_general_dialog = 2131493726;
    public static final int web_nav_pattern_component = 2131493749;

    /**
     * Only constants; never instantiated.
     */
    private R$layout() {}
}
