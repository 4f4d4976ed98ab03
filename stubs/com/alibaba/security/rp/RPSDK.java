// Stand-in for the Alibaba real-person verification SDK (not served by any registry): verification reports, on the main thread, the outcome set by setOutcome; until then "not passed" (AUDIT_NOT, code "-1").
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    private static volatile AUDIT outcome = AUDIT.AUDIT_NOT;
    private static volatile String outcomeCode = "-1";
    private static volatile String errorCode;

    /** Sets the outcome every later verification reports. */
    public static void setOutcome(AUDIT audit, String code) {
        outcome = audit;
        outcomeCode = code;
    }

    public static void initialize(Context context) {
    }

    public static void setErrorCode(String code) {
        errorCode = code;
    }

    public static void startVerifyByNative(String token, Context context, final RPCompletedListener listener) {
        final AUDIT audit = outcome;
        final String code = outcomeCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(audit, code);
            }
        });
    }
}
