package com.alibaba.security.rp;

/** Resource ids of the face-verification component's own texts, as the app's other R classes give them. */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int fail_liveness_exception = 0x7f0f00f3;
        public static final int fail_liveness_failed = 0x7f0f00f4;
        public static final int fail_upload_error_msg = 0x7f0f00f6;
    }
}
