/*
 * Send-progress hooks (view progress, upload progress, success and failure, most keyed by a uuid
 * string), loaded by reflection from a class named in a string resource; if loading fails, a
 * do-nothing instance is used instead.
 */
package com.wellebex.multimedia.callback2;

import android.content.Context;
import android.view.View;

import com.wellebex.multimedia.R;

/**
 * 发送消息回调
 */
public abstract class SendCallback {


    /**
     * Builds a new instance on every call; nothing is cached despite the name.
     */
    public static SendCallback getInstance(Context context) {

        try {

            // Any failure is swallowed, so a misconfiguration shows up only as progress hooks that
            // do nothing.
            return (SendCallback) Class.forName(context.getString(R.string.wellebex_multimedia_send_callback)).newInstance();

        } catch (Exception ignored) {
        }

        return new SendCallback() {
            @Override
            public void setView(View view, String progress) {

            }

            @Override
            public void onSuccess(String uuId) {

            }

            @Override
            public void onUpload(String uuId, String progress) {

            }

            @Override
            public void onFailed(String uuId) {

            }
        };
    }

    public abstract void setView(View view, String progress);

    public abstract void onSuccess(String uuId);

    public abstract void onUpload(String uuId, String progress);

    public abstract void onFailed(String uuId);

}
