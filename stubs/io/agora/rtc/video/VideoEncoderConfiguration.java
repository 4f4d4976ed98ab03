// Stand-in for the Agora RTC SDK (not served by any registry): video encoder settings, kept as given.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_7(7), FRAME_RATE_FPS_15(15);

        public final int fps;

        FRAME_RATE(int fps) {
            this.fps = fps;
        }
    }

    /**
     * Only the fixed-portrait mode is defined in this stub, unlike Agora's SDK, which also has
     * adaptive and fixed-landscape modes.
     */
    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public static final VideoDimensions VD_360x360 = new VideoDimensions(360, 360);
    public static final VideoDimensions VD_480x480 = new VideoDimensions(480, 480);
    public static final VideoDimensions VD_960x720 = new VideoDimensions(960, 720);

    public VideoDimensions dimensions;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate.fps;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
