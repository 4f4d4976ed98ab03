package com.wellebex.faceverify;

/**
 * Color resource IDs. Each int is a key, not an ARGB value, so pass it to ContextCompat.getColor
 * or Resources.getColor first. Handing the ID straight to setTextColor or setBackgroundColor
 * paints the ID's own bits as a color and raises no error.
 */
public final class R$color {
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
    private R$color() {}
}
