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

    /** The stand-in answers at once, on the calling thread. */
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(code);
        }
    }
}
