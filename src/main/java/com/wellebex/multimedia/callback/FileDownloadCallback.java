/*
 * Three callbacks keyed by File: a plain failure, a result object, or a Throwable.
 */
package com.wellebex.multimedia.callback;

import java.io.File;

public interface FileDownloadCallback {

    void onFileFailed(File file);

    void onFileResult(File file, Object result);

    void onFileError(File file, Throwable throwable);
}
