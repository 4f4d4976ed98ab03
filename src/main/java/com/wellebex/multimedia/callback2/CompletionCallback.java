/*
 * Reports the end of an operation as either failure or success, with no payload.
 */
package com.wellebex.multimedia.callback2;

public interface CompletionCallback {

    void onFailed();

    void onSuccess();
}
