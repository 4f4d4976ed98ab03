package com.wellebex.faceverify;

public final class R {
    private R() {
    }

/**
 * Animation resource IDs for AnimationUtils.loadAnimation. Each value is only a lookup key. Java
 * copies these static final ints into every class that reads them at build time, so a changed
 * value needs those classes rebuilt.
 */
    public static final class anim {
    public static final int anim_face_alpha_repeater = 2130771981;
    public static final int anim_face_alpha_shotcut = 2130771982;
    public static final int anim_face_circle_scale = 2130771983;
    public static final int anim_face_nav_movein = 2130771984;
    public static final int anim_face_result_icon_show = 2130771985;
    public static final int anim_face_rotate_anti_clock = 2130771986;
    public static final int anim_face_rotate_clock = 2130771987;
    public static final int anim_face_scan_line_trans = 2130771988;
    public static final int anim_face_scan_mask_scale = 2130771989;
    public static final int anim_face_step_alpha = 2130771990;
    public static final int anim_face_step_rotate = 2130771991;
    public static final int anim_face_step_scale = 2130771992;
    public static final int anim_face_step_trans = 2130771993;
    public static final int anim_face_steptext_trans_in = 2130771994;
    public static final int anim_face_steptext_trans_out = 2130771995;

    private anim() {}
    }

/**
 * Attribute IDs read from XML through obtainStyledAttributes. The bio_, eye_ and facesdk_ groups
 * are separate attributes even where suffixes match, so bio_max and eye_max resolve independently.
 */
    public static final class attr {
    public static final int bio_background_color = 2130968650;
    public static final int bio_color_bg_width = 2130968651;
    public static final int bio_end_angle = 2130968652;
    public static final int bio_facesdk_enabled = 2130968653;
    public static final int bio_leftButtonIcon = 2130968654;
    public static final int bio_leftText = 2130968655;
    public static final int bio_max = 2130968656;
    public static final int bio_progress_shader = 2130968657;
    public static final int bio_rightButtonIcon = 2130968658;
    public static final int bio_rightText = 2130968659;
    public static final int bio_round_color = 2130968660;
    public static final int bio_round_progress_color = 2130968661;
    public static final int bio_round_width = 2130968662;
    public static final int bio_showBackButton = 2130968663;
    public static final int bio_showSoundButton = 2130968664;
    public static final int bio_start_angle = 2130968665;
    public static final int bio_style = 2130968666;
    public static final int bio_text_color = 2130968667;
    public static final int bio_text_is_displayable = 2130968668;
    public static final int bio_text_size = 2130968669;
    public static final int bio_titleText = 2130968670;
    public static final int bio_title_color = 2130968671;
    public static final int eye_background_color = 2130968868;
    public static final int eye_color_bg_width = 2130968869;
    public static final int eye_end_angle = 2130968870;
    public static final int eye_max = 2130968871;
    public static final int eye_progress_shader = 2130968872;
    public static final int eye_round_color = 2130968873;
    public static final int eye_round_progress_color = 2130968874;
    public static final int eye_round_width = 2130968875;
    public static final int eye_start_angle = 2130968876;
    public static final int eye_style = 2130968877;
    public static final int eye_text_color = 2130968878;
    public static final int eye_text_is_displayable = 2130968879;
    public static final int eye_text_size = 2130968880;
    /**
     * These facesdk_ IDs are the entries of the circle, circleImageView, circleFrameLayout and
     * lineView arrays in R$styleable. Those arrays hold the raw numbers, so a value changed here
     * must change there too.
     */
    public static final int facesdk_border_color = 2130968887;
    public static final int facesdk_border_width = 2130968888;
    public static final int facesdk_color = 2130968889;
    public static final int facesdk_detect_radius = 2130968890;
    public static final int facesdk_enabled = 2130968891;
    public static final int facesdk_interval = 2130968892;
    public static final int facesdk_process_color = 2130968893;
    public static final int facesdk_process_width = 2130968894;

    /**
     * No instances: the class only holds constants.
     */
    private attr() {}
    }

    public static final class bool {
    /**
     * Read with getResources().getBoolean; the int is an ID, not the flag itself.
     */
    public static final int bool_name = 2131034115;

    private bool() {}
    }

/**
 * Color resource IDs. Each int is a key, not an ARGB value, so pass it to ContextCompat.getColor
 * or Resources.getColor first. Handing the ID straight to setTextColor or setBackgroundColor
 * paints the ID's own bits as a color and raises no error.
 */
    public static final class color {
    /**
     * C_white, ab_face_color_c_white, common_white_color and white are four separate IDs. Code
     * must reference the one whose resource it means.
     */
    public static final int C_white = 2131099648;
    /**
     * Values rise with the alphabetical order of names across the file. Callers must never compute
     * one ID from another, whatever the gap between neighbours.
     */
    public static final int ab_face_color_alpha40white = 2131099649;
    public static final int ab_face_color_c_white = 2131099650;
    public static final int ab_face_color_red = 2131099651;
    public static final int ab_face_color_white = 2131099652;
    public static final int ab_face_dialog_content = 2131099653;
    public static final int ab_face_dialog_negative = 2131099654;
    public static final int ab_face_dialog_positive = 2131099655;
    /**
     * From here the names follow the CSS named colors. Spelling variants such as darkgray and
     * darkgrey, or gray and grey, hold different IDs, so code must use the exact field it needs.
     */
    public static final int aliceblue = 2131099682;
    public static final int alpha40white = 2131099683;
    public static final int antiquewhite = 2131099684;
    public static final int aqua = 2131099685;
    public static final int aquamarine = 2131099686;
    public static final int azure = 2131099687;
    public static final int beige = 2131099692;
    public static final int bisque = 2131099695;
    public static final int black = 2131099696;
    public static final int blanchedalmond = 2131099697;
    public static final int blue = 2131099698;
    public static final int blueviolet = 2131099699;
    public static final int brown = 2131099706;
    public static final int burlywood = 2131099707;
    public static final int cadetblue = 2131099710;
    public static final int chartreuse = 2131099715;
    public static final int chocolate = 2131099716;
    public static final int common_province_background = 2131099718;
    public static final int common_selection_item_bar = 2131099719;
    public static final int common_text_light_dark_color = 2131099720;
    public static final int common_white_button_pressed = 2131099721;
    public static final int common_white_color = 2131099722;
    public static final int coral = 2131099724;
    public static final int cornflowerblue = 2131099725;
    public static final int cornsilk = 2131099726;
    public static final int crimson = 2131099727;
    public static final int cyan = 2131099728;
    public static final int darkblue = 2131099730;
    public static final int darkcyan = 2131099731;
    public static final int darkgoldenrod = 2131099732;
    public static final int darkgray = 2131099733;
    public static final int darkgreen = 2131099734;
    public static final int darkgrey = 2131099735;
    public static final int darkkhaki = 2131099736;
    public static final int darkmagenta = 2131099737;
    public static final int darkolivegreen = 2131099738;
    public static final int darkorange = 2131099739;
    public static final int darkorchid = 2131099740;
    public static final int darkred = 2131099741;
    public static final int darksalmon = 2131099742;
    public static final int darkseagreen = 2131099743;
    public static final int darkslateblue = 2131099744;
    public static final int darkslategray = 2131099745;
    public static final int darkslategrey = 2131099746;
    public static final int darkturquoise = 2131099747;
    public static final int darkviolet = 2131099748;
    public static final int deeppink = 2131099749;
    public static final int deepskyblue = 2131099750;
    public static final int detile_parent_normalbg = 2131099768;
    public static final int detile_parent_rp_upperbodybg = 2131099769;
    public static final int dimgray = 2131099774;
    public static final int dimgrey = 2131099775;
    public static final int dodgerblue = 2131099776;
    /**
     * faceCaptchaTip and faceCaptchaTipSuccess keep mixed case. Fields are matched by exact name,
     * so renaming one means renaming the resource and every reference together.
     */
    public static final int faceCaptchaTip = 2131099783;
    public static final int faceCaptchaTipSuccess = 2131099784;
    public static final int face_eye_loading_page_background = 2131099785;
    public static final int firebrick = 2131099786;
    public static final int floralwhite = 2131099788;
    public static final int forestgreen = 2131099791;
    public static final int fuchsia = 2131099792;
    public static final int gainsboro = 2131099793;
    /**
     * The general_dialog_btn_keyboard_ entries come in normal and press pairs, so each state
     * resolves to its own value.
     */
    public static final int general_dialog_btn_keyboard_del_normal = 2131099794;
    public static final int general_dialog_btn_keyboard_del_press = 2131099795;
    public static final int general_dialog_btn_keyboard_normal = 2131099796;
    public static final int general_dialog_btn_keyboard_normal_press = 2131099797;
    public static final int ghostwhite = 2131099798;
    public static final int gold = 2131099799;
    public static final int goldenrod = 2131099800;
    public static final int gray = 2131099801;
    public static final int gray_a30 = 2131099802;
    public static final int green = 2131099803;
    public static final int greenyellow = 2131099804;
    public static final int grey = 2131099805;
    public static final int honeydew = 2131099813;
    public static final int hotpink = 2131099814;
    public static final int indianred = 2131099946;
    public static final int indigo = 2131099947;
    public static final int ivory = 2131099948;
    public static final int khaki = 2131099949;
    public static final int lavender = 2131099950;
    public static final int lavenderblush = 2131099951;
    public static final int lawngreen = 2131099952;
    public static final int lemonchiffon = 2131099953;
    public static final int lightblue = 2131099955;
    public static final int lightcoral = 2131099956;
    public static final int lightcyan = 2131099957;
    public static final int lightgoldenrodyellow = 2131099958;
    public static final int lightgray = 2131099959;
    public static final int lightgreen = 2131099960;
    public static final int lightgrey = 2131099961;
    public static final int lightpink = 2131099962;
    public static final int lightsalmon = 2131099963;
    public static final int lightseagreen = 2131099964;
    public static final int lightskyblue = 2131099965;
    public static final int lightslategray = 2131099966;
    public static final int lightslategrey = 2131099967;
    public static final int lightsteelblue = 2131099968;
    public static final int lightyellow = 2131099969;
    public static final int lime = 2131099970;
    public static final int limegreen = 2131099971;
    public static final int linen = 2131099972;
    public static final int magenta = 2131099973;
    public static final int maroon = 2131099974;
    public static final int mediumaquamarine = 2131099994;
    public static final int mediumblue = 2131099995;
    public static final int mediumorchid = 2131099996;
    public static final int mediumpurple = 2131099997;
    public static final int mediumseagreen = 2131099998;
    public static final int mediumslateblue = 2131099999;
    public static final int mediumspringgreen = 2131100000;
    public static final int mediumturquoise = 2131100001;
    public static final int mediumvioletred = 2131100002;
    public static final int midnightblue = 2131100003;
    public static final int mintcream = 2131100004;
    public static final int mistyrose = 2131100005;
    public static final int moccasin = 2131100006;
    public static final int navajowhite = 2131100033;
    public static final int navy = 2131100034;
    public static final int oldlace = 2131100037;
    public static final int olive = 2131100038;
    public static final int olivedrab = 2131100039;
    public static final int orange = 2131100040;
    public static final int orangered = 2131100041;
    public static final int orchid = 2131100042;
    public static final int palegoldenrod = 2131100043;
    public static final int palegreen = 2131100044;
    public static final int paleturquoise = 2131100045;
    public static final int palevioletred = 2131100046;
    public static final int papayawhip = 2131100047;
    public static final int peachpuff = 2131100048;
    public static final int peru = 2131100049;
    public static final int pink = 2131100050;
    public static final int plum = 2131100051;
    public static final int powderblue = 2131100053;
    public static final int purple = 2131100062;
    public static final int red = 2131100063;
    public static final int rosybrown = 2131100071;
    public static final int royalblue = 2131100072;
    public static final int saddlebrown = 2131100073;
    public static final int salmon = 2131100074;
    public static final int sandybrown = 2131100075;
    public static final int seagreen = 2131100082;
    public static final int seashell = 2131100083;
    public static final int sienna = 2131100090;
    public static final int silver = 2131100091;
    public static final int skyblue = 2131100092;
    public static final int slateblue = 2131100093;
    public static final int slategray = 2131100094;
    public static final int slategrey = 2131100095;
    public static final int snow = 2131100096;
    public static final int springgreen = 2131100097;
    public static final int steelblue = 2131100100;
    public static final int tan = 2131100107;
    public static final int teal = 2131100108;
    public static final int thistle = 2131100109;
    public static final int tomato = 2131100110;
    public static final int toyger_circle_detecting_page_background = 2131100113;
    public static final int toyger_circle_top_tip = 2131100114;
    /**
     * transparency_65 and transparent are distinct IDs. Their actual alpha comes from the resource
     * value, not from the name or the number here.
     */
    public static final int transparency_65 = 2131100115;
    public static final int transparent = 2131100116;
    public static final int turquoise = 2131100117;
    public static final int violet = 2131100140;
    public static final int wheat = 2131100141;
    public static final int white = 2131100142;
    public static final int whitesmoke = 2131100143;
    public static final int yellow = 2131100144;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private color() {}
    }

/**
 * Dimension IDs, read with getDimension, getDimensionPixelSize or getDimensionPixelOffset. The
 * pixel result depends on the device density, so never store the int as a size.
 */
    public static final class dimen {
    /**
     * The number in each common_margin_ name is part of the key only; the size comes from the
     * resource value. Entries sort as text, so common_margin_2 follows common_margin_18.
     */
    public static final int common_margin_10 = 2131165271;
    public static final int common_margin_12 = 2131165272;
    public static final int common_margin_14 = 2131165273;
    public static final int common_margin_15 = 2131165274;
    public static final int common_margin_16 = 2131165275;
    public static final int common_margin_18 = 2131165276;
    public static final int common_margin_2 = 2131165277;
    public static final int common_margin_20 = 2131165278;
    public static final int common_margin_24 = 2131165279;
    public static final int common_margin_26 = 2131165280;
    public static final int common_margin_3 = 2131165281;
    public static final int common_margin_4 = 2131165282;
    public static final int common_margin_5 = 2131165283;
    public static final int common_margin_6 = 2131165284;
    public static final int common_margin_8 = 2131165285;
    public static final int face_eye_circle_bottom_image_layout_height = 2131165345;
    public static final int face_eye_circle_bottom_image_layout_width = 2131165346;
    public static final int face_eye_circle_bottom_left_margin_left = 2131165347;
    public static final int face_eye_circle_bottom_left_text_size = 2131165348;
    public static final int face_eye_circle_bottom_right_margin_right = 2131165349;
    public static final int face_eye_circle_bottom_right_text_size = 2131165350;
    public static final int face_eye_circle_framelayout_margin_top = 2131165351;
    public static final int face_eye_circle_top_tip_margin_top = 2131165352;
    public static final int general_dialog_btn_divide = 2131165357;
    public static final int general_dialog_btn_height = 2131165358;
    public static final int general_dialog_btn_left_width = 2131165359;
    public static final int general_dialog_btn_margin_left = 2131165360;
    public static final int general_dialog_btn_margin_top = 2131165361;
    public static final int general_dialog_btn_right_width = 2131165362;
    public static final int general_dialog_btn_text_size = 2131165363;
    public static final int general_dialog_close_btn = 2131165364;
    public static final int general_dialog_close_btn_margin_top = 2131165365;
    public static final int general_dialog_protocal_margin_top = 2131165366;
    public static final int general_dialog_protocal_size = 2131165367;
    public static final int general_dialog_subtitle_margin_top = 2131165368;
    public static final int general_dialog_subtitle_size = 2131165369;
    public static final int general_dialog_title_margin_top = 2131165370;
    public static final int general_dialog_title_size = 2131165371;
    public static final int simple_process_text_margin_top = 2131165972;
    public static final int simple_process_text_text_size = 2131165973;
    public static final int title_bar_icon_height = 2131165974;
    public static final int title_bar_icon_width = 2131165975;
    /**
     * The layout_height and layout_width entries are separate IDs, so a view sized in code needs
     * both read.
     */
    public static final int toyger_circle_round_processbar_layout_height = 2131165985;
    public static final int toyger_circle_round_processbar_layout_width = 2131165986;
    public static final int toyger_circle_round_processbar_margin_top = 2131165987;
    public static final int toyger_circle_round_width = 2131165988;
    public static final int toyger_circle_surfaceview_layout_height = 2131165989;
    public static final int toyger_circle_surfaceview_layout_width = 2131165990;
    public static final int tv_brand_margin_bottom = 2131165991;
    public static final int tv_brand_text_size = 2131165992;
    public static final int zoloz_back_progress_height = 2131165995;
    public static final int zoloz_back_progress_width = 2131165996;
    public static final int zoloz_container_height = 2131165997;
    public static final int zoloz_container_margin_top = 2131165998;
    public static final int zoloz_container_width = 2131165999;

    /**
     * Holder of constants only; no instances.
     */
    private dimen() {}
    }

/**
 * Drawable IDs for getDrawable or setImageResource. The ints are keys; the image, shape or
 * selector each points to is only known after resolving it against the current Context and theme.
 */
    public static final class drawable {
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
    private drawable() {}
    }

/**
 * View IDs for findViewById and for layout rules in XML. An ID can appear in several layouts.
 * findViewById returns the first match inside the view it is called on, and null when that view
 * holds none, so callers should check the result.
 */
    public static final class id {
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
    private id() {}
    }

/**
 * Layout IDs for setContentView or LayoutInflater.inflate. Views looked up afterwards with R$id
 * values must be declared in the inflated layout, or the lookup returns null.
 */
    public static final class layout {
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
    private layout() {}
    }

/**
 * Raw resource IDs opened with openRawResource, which returns the file bytes as a stream.
 */
    public static final class raw {
    public static final int face_blink = 2131623942;
    public static final int face_ding = 2131623943;
    public static final int face_open_mouth = 2131623944;
    public static final int face_pitch_up = 2131623945;
    public static final int face_yaw_left_right = 2131623946;

    private raw() {}
    }

/**
 * String IDs for getString or setText(int). Each value resolves to text for the current locale.
 * Never compare against the int, and do not keep the text across a locale change.
 */
    public static final class string {
    /**
     * The app_ name entries are separate IDs. Choosing among them is up to the caller, not to
     * anything in this class.
     */
    public static final int app_alipay_name = 2131689511;
    public static final int app_bank_name = 2131689512;
    public static final int app_name = 2131689513;
    public static final int app_other_name = 2131689514;
    public static final int app_praise_name = 2131689515;
    public static final int bio_titlebar_back = 2131689558;
    public static final int bio_titlebar_sound_switch = 2131689559;
    /**
     * bool_test is a string ID despite its name and is unrelated to R$bool.bool_name. Reading it
     * with getBoolean fails.
     */
    public static final int bool_test = 2131689560;
    public static final int bottom_tip = 2131689562;
    public static final int cancel = 2131689563;
    public static final int close_gesture = 2131689566;
    /**
     * Names such as face_detect_dialog_error_unsurpport_os and face_detect_action_mounth are the
     * keys as they stand. Renaming one requires renaming the resource and every reference
     * together.
     */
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
     * Many messages come in pairs such as _cancle_text and _cancle_text_default. Both are plain
     * IDs and nothing here picks the default when the first is missing, so the caller decides
     * which to read.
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
    /**
     * The face_detect_auth_begin_ entries are title, text, ok and cancel as four IDs. A dialog
     * built from them needs all four lookups.
     */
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
     * face_detect_dialog_btn_cancel and face_detect_dialog_btn_cancle are two distinct IDs with
     * their own text. Renaming one to look like the other changes which string is shown.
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
     * face_detect_dialog_timeout_error_title_bak is its own ID. Nothing here links it to
     * face_detect_dialog_timeout_error or its _default entry.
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
     * The face_liveness_action_fail_ strings split into _msg_ and _tip_ variants per reason, so a
     * reason shown as both needs two lookups. _msg_timeout has no _tip_ partner, and _tip_common
     * has no _msg_ partner.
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
     * retry_threshold_1, _2 and _first are separate strings. The suffix is only part of the name
     * and holds no retry count.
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
    public static final int fail_liveness_exception = 2131689715;
    public static final int fail_liveness_failed = 2131689716;
    public static final int fail_liveness_limited = 2131689717;
    public static final int fail_upload_error_msg = 2131689718;
    public static final int gesture_tips_hint = 2131689719;
    public static final int gesture_tips_title = 2131689720;
    public static final int hk_id_tips_hint = 2131689722;
    public static final int hk_id_tips_title = 2131689723;
    /**
     * IDs jump between hk_id_tips_title and identity_back_title. Values on either side are
     * unrelated and must not be reached by adding to another.
     */
    public static final int identity_back_title = 2131692308;
    public static final int identity_front_title = 2131692309;
    public static final int identity_hint = 2131692310;
    public static final int liveness_success = 2131692311;
    public static final int load_gesture_img_faild = 2131692312;
    /**
     * The loginment_ dialog strings follow the same pattern: a main entry plus a _default entry,
     * each read by its own ID.
     */
    public static final int loginment_dialog_btn_go_password = 2131692313;
    public static final int loginment_dialog_btn_go_password_default = 2131692314;
    public static final int loginment_dialog_btn_retry = 2131692315;
    public static final int loginment_dialog_btn_retry_default = 2131692316;
    public static final int loginment_dialog_error_interrupt = 2131692317;
    public static final int loginment_dialog_error_no_enough_image = 2131692318;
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
     * tile_bar in the first two names and title_bar in the third are kept as written. All three
     * IDs are read by exact name.
     */
    public static final int loginment_not_support_tinted_tile_bar_cancel = 2131692328;
    public static final int loginment_not_support_tinted_tile_bar_ok = 2131692329;
    public static final int loginment_not_support_tinted_title_bar_tip = 2131692330;
    public static final int open_gesture = 2131692372;
    public static final int passport_tips_hint = 2131692373;
    public static final int passport_tips_title = 2131692374;
    public static final int switch_gesture = 2131692388;
    public static final int switch_gesture_hint = 2131692389;
    public static final int taiwan_id_tips_hint = 2131692391;
    public static final int taiwan_id_tips_title = 2131692392;
    public static final int title_rp_h5 = 2131692393;
    public static final int title_rp_preview_photo = 2131692394;
    /**
     * topText_ entries are individual messages. Their suffixes sort as text, so
     * topText_max_rectwidth precedes topText_noface and topText_rectwidth.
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
    public static final int upper_body_tips_hint = 2131692467;
    public static final int upper_body_tips_title = 2131692468;
    /**
     * zoloz_branding and zoloz_branding_cloud are two IDs, and the text shown depends on which one
     * the caller passes.
     */
    public static final int zoloz_branding = 2131692492;
    public static final int zoloz_branding_cloud = 2131692493;

    /**
     * Only constants; never instantiated.
     */
    private string() {}
    }

/**
 * Theme and style IDs for setTheme or a Dialog constructor. setTheme must run before the content
 * view is inflated to take effect.
 */
    public static final class style {
    public static final int AppBaseTheme = 2131755014;
    public static final int AppTheme = 2131755015;
    public static final int ConfirmAlertDialog = 2131755208;
    public static final int ConfirmDialog = 2131755209;
    public static final int FaceNoAnimation = 2131755213;
    public static final int FaceNoAnimationTheme = 2131755214;
    public static final int LoadingDialog = 2131755251;
    public static final int SettingDialog = 2131755292;
    public static final int bio_custom_dialog_style = 2131755573;
    public static final int text_20 = 2131755576;
    public static final int text_28 = 2131755577;
    public static final int toyger_general_dialog_style = 2131755578;

    private style() {}
    }

/**
 * Attribute index tables for obtainStyledAttributes. Each int[] lists attribute IDs from R$attr in
 * ascending order, and each index constant is a position in its array.
 */
    public static final class styleable {
    public static final int bio_circle_frrameLayout_bio_facesdk_enabled = 0;
    /**
     * For example, bio_round_progressBar_bio_max = 3 reads bio_round_progressBar[3], which is
     * 2130968656, the ID of R$attr.bio_max. Reordering an array without renumbering its indexes
     * reads the wrong attribute.
     */
    public static final int bio_round_progressBar_bio_background_color = 0;
    public static final int bio_round_progressBar_bio_color_bg_width = 1;
    public static final int bio_round_progressBar_bio_end_angle = 2;
    public static final int bio_round_progressBar_bio_max = 3;
    public static final int bio_round_progressBar_bio_progress_shader = 4;
    public static final int bio_round_progressBar_bio_round_color = 5;
    public static final int bio_round_progressBar_bio_round_progress_color = 6;
    public static final int bio_round_progressBar_bio_round_width = 7;
    public static final int bio_round_progressBar_bio_start_angle = 8;
    public static final int bio_round_progressBar_bio_style = 9;
    public static final int bio_round_progressBar_bio_text_color = 10;
    public static final int bio_round_progressBar_bio_text_is_displayable = 11;
    public static final int bio_round_progressBar_bio_text_size = 12;
    /**
     * circleFrameLayout and bio_circle_frrameLayout each hold one entry at index 0, but for
     * different attributes: facesdk_enabled and bio_facesdk_enabled.
     */
    public static final int circleFrameLayout_facesdk_enabled = 0;
    public static final int circleImageView_facesdk_border_color = 0;
    public static final int circleImageView_facesdk_border_width = 1;
    public static final int circle_facesdk_color = 0;
    public static final int circle_facesdk_interval = 1;
    public static final int circle_facesdk_process_color = 2;
    public static final int circle_facesdk_process_width = 3;
    public static final int eye_round_progressBar_eye_background_color = 0;
    public static final int eye_round_progressBar_eye_color_bg_width = 1;
    public static final int eye_round_progressBar_eye_end_angle = 2;
    public static final int eye_round_progressBar_eye_max = 3;
    public static final int eye_round_progressBar_eye_progress_shader = 4;
    public static final int eye_round_progressBar_eye_round_color = 5;
    public static final int eye_round_progressBar_eye_round_progress_color = 6;
    public static final int eye_round_progressBar_eye_round_width = 7;
    public static final int eye_round_progressBar_eye_start_angle = 8;
    public static final int eye_round_progressBar_eye_style = 9;
    public static final int eye_round_progressBar_eye_text_color = 10;
    public static final int eye_round_progressBar_eye_text_is_displayable = 11;
    public static final int eye_round_progressBar_eye_text_size = 12;
    public static final int lineView_facesdk_detect_radius = 0;
    public static final int titleBar_bio_leftButtonIcon = 0;
    public static final int titleBar_bio_leftText = 1;
    public static final int titleBar_bio_rightButtonIcon = 2;
    public static final int titleBar_bio_rightText = 3;
    public static final int titleBar_bio_showBackButton = 4;
    public static final int titleBar_bio_showSoundButton = 5;
    public static final int titleBar_bio_titleText = 6;
    public static final int titleBar_bio_title_color = 7;
    /**
     * The TypedArray from obtainStyledAttributes must be recycled after reading. An attribute
     * absent from the XML returns the default passed to the getter.
     */
    public static final int[] bio_circle_frrameLayout = new int[]{2130968653};
    public static final int[] bio_round_progressBar = new int[]{2130968650, 2130968651, 2130968652, 2130968656, 2130968657, 2130968660, 2130968661, 2130968662, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669};
    public static final int[] circle = new int[]{2130968889, 2130968892, 2130968893, 2130968894};
    public static final int[] circleFrameLayout = new int[]{2130968891};
    public static final int[] circleImageView = new int[]{2130968887, 2130968888};
    public static final int[] eye_round_progressBar = new int[]{2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880};
    public static final int[] lineView = new int[]{2130968890};
    public static final int[] titleBar = new int[]{2130968654, 2130968655, 2130968658, 2130968659, 2130968663, 2130968664, 2130968670, 2130968671};

    private styleable() {}
    }
}
