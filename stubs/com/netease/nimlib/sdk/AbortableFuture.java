// Stand-in for the NetEase IM SDK (not served by any registry): the answer of a request, handed to the callback when it is set.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> {
    private final int code;
    private final T value;

    private AbortableFuture(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public static <T> AbortableFuture<T> success(T value) {
        return new AbortableFuture<T>(200, value);
    }

    public static <T> AbortableFuture<T> failure(int code) {
        return new AbortableFuture<T>(code, null);
    }

    /** The answer comes later on the main thread, as the SDK's does. */
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
