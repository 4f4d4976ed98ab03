package com.wellebex.faceverify;

/**
 * View IDs for findViewById and for layout rules in XML. An ID can appear in several layouts.
 * findViewById returns the first match inside the view it is called on, and null when that view
 * holds none, so callers should check the result.
 */
public final class R$id {
    /**
     * FILL and STROKE are upper-case entries among lower-case ones. Names sort with capitals
     * first, which is why they lead the list.
     */
    public static final int FILL = 2131296261;
    public static final int STROKE = 2131296267;
    /**
     * abfl_widget_guide and widget_abfl_guide look alike but hold different IDs. A lookup with one
     * never returns the view tagged with the other.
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
    public static final int bio_framework_container = 2131296473;
    public static final int bottom_layout = 2131296484;
    public static final int browser_fragment_layout = 2131296487;
    public static final int btn_x = 2131296490;
    public static final int cancel_text = 2131296505;
    public static final int card_box = 2131296518;
    public static final int detile_parent = 2131296765;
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
    /**
     * iv_right_parent, iv_right_rss_parent, tv_right_parent and tv_right_search_parent are four
     * different IDs. Code must pick the one declared in the layout it inflated.
     */
    public static final int iv_left = 2131297405;
    public static final int iv_left_parent = 2131297406;
    public static final int iv_right_parent = 2131297407;
    public static final int iv_right_rss = 2131297408;
    public static final int iv_right_rss_parent = 2131297409;
    public static final int iv_switch_camera = 2131297410;
    /**
     * left and right are general names that any layout may reuse. Look them up from the nearest
     * parent so the lookup does not reach a view elsewhere in the tree.
     */
    public static final int left = 2131297425;
    public static final int my_surfaceView = 2131297590;
    public static final int next_button = 2131297616;
    public static final int picture = 2131297853;
    public static final int protocol = 2131297904;
    public static final int reg_req_code_gif_view = 2131298039;
    public static final int reget_button = 2131298040;
    public static final int right = 2131298088;
    public static final int rl_dialog_content = 2131298093;
    public static final int rl_switch_camera_layout = 2131298094;
    public static final int rp_preview_layout = 2131298100;
    public static final int rp_take_photo_layout = 2131298101;
    public static final int simple_action_nav_title = 2131298215;
    public static final int simple_action_nav_webView = 2131298216;
    public static final int simple_face_preview = 2131298217;
    public static final int simple_process_text = 2131298218;
    public static final int smile_machine_code = 2131298229;
    public static final int smile_version_name = 2131298230;
    public static final int status_bar = 2131298261;
    public static final int take_modle_parent = 2131298329;
    public static final int take_photo = 2131298330;
    public static final int take_photo_background_img = 2131298331;
    public static final int title = 2131298357;
    /**
     * title_bar_back_button and title_bar_sound_button differ from abfl_widget_tb_close and
     * abfl_widget_tb_sound_switch. Each pair only resolves inside a layout that declares it.
     */
    public static final int title_bar_back_button = 2131298368;
    public static final int title_bar_sound_button = 2131298369;
    public static final int title_bar_title = 2131298370;
    public static final int title_bar_title_second = 2131298371;
    public static final int title_bar_top_ll = 2131298372;
    public static final int topBar = 2131298422;
    public static final int topbar_line = 2131298429;
    public static final int touch_auto_view = 2131298432;
    /**
     * toyger_circle_pattern_component shares its name with an entry in R$layout, but the two ints
     * differ in type and value and are not interchangeable. One goes to findViewById, the other to
     * an inflater.
     */
    public static final int toyger_circle_detecting_page = 2131298434;
    public static final int toyger_circle_pattern_component = 2131298435;
    public static final int toyger_circle_pattern_upload_info = 2131298436;
    public static final int toyger_circle_round_inner = 2131298437;
    public static final int toyger_circle_round_outer_bak = 2131298438;
    public static final int toyger_circle_round_processbar = 2131298439;
    public static final int toyger_circle_surfaceview = 2131298440;
    /**
     * toyger_general_dialog_btn_cancel and toyger_general_dialog_btn_cancel_center are separate
     * IDs. Only the one present in the inflated dialog can be found.
     */
    public static final int toyger_general_dialog_btn_cancel = 2131298441;
    public static final int toyger_general_dialog_btn_cancel_center = 2131298442;
    public static final int toyger_general_dialog_btn_confirm = 2131298443;
    public static final int toyger_general_dialog_buttons = 2131298444;
    public static final int toyger_general_dialog_content = 2131298445;
    public static final int toyger_general_dialog_content_sub_title = 2131298446;
    public static final int toyger_general_dialog_content_title = 2131298447;
    public static final int toyger_general_dialog_protocol = 2131298448;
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
    public static final int widget_abfl_detectaction = 2131298731;
    public static final int widget_abfl_detectactionresult = 2131298732;
    public static final int widget_abfl_guide = 2131298733;
    public static final int widget_pre_detect_action = 2131298734;
    public static final int widget_title_bar = 2131298735;
    /**
     * zoloz_back_progress is a view ID; the width and height under similar names in R$dimen are
     * separate keys.
     */
    public static final int zoloz_back_progress = 2131298751;
    public static final int zoloz_container = 2131298752;

    /**
     * Holder of constants only; no instances.
     */
    private R$id() {}
}
