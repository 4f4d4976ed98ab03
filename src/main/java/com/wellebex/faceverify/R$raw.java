package com.wellebex.faceverify;

/**
 * Raw resource IDs opened with openRawResource, which returns the file bytes as a stream.
 */
public final class R$raw {
    public static final int face_blink = 2131623942;
    public static final int face_ding = 2131623943;
    public static final int face_open_mouth = 2131623944;
    public static final int face_pitch_up = 2131623945;
    public static final int face_yaw_left_right = 2131623946;

    private R$raw() {}
}
