package com.wellebex.faceverify;

/**
 * Attribute index tables for obtainStyledAttributes. Each int[] lists attribute IDs from R$attr in
 * ascending order, and each index constant is a position in its array.
 */
public final class R$styleable {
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

    private R$styleable() {}
}
