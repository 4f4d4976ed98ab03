package com.hundusn;

/** Resource ids for the widgets that still import R from this package (CustomGridView). */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int horizontalSpacing = 0x7f0401ab;
        public static final int numColumns = 0x7f0401ac;
        public static final int verticalSpacing = 0x7f0401b1;
    }

    public static final class styleable {
        public static final int[] CustomGridView = { 0x7f0401ab, 0x7f0401ac, 0x7f0401b1 };
        public static final int CustomGridView_horizontalSpacing = 0;
        public static final int CustomGridView_numColumns = 1;
        public static final int CustomGridView_verticalSpacing = 2;
    }
}
