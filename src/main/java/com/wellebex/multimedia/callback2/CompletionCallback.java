package com.wellebex.multimedia.callback2;

/**
 * There is no failure method; only start and success are reported.
 */
public interface CompletionCallback {

    void onFailed();

    void onSuccess();
}
