/*
 * Runs the WebView's file picking: onShowFileChooser keeps the array callback, openFileChooser
 * keeps the single-Uri callback, and both start a system content chooser from the activity with
 * request code 666. The activity is expected to pass the chosen Uri, or null, to uploadFile, which
 * answers whichever callback is pending and clears it. setActivity must be called first, since the
 * chooser is started from mParent.
 */
package com.wellebex.bridge.view.client;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.base.activity.WellebexBaseActivity;

/**
 * 描述:webview 上传文件
 */
public class UploadChromeClient extends WebChromeClient {
    /**上下文*/
    protected WellebexBaseActivity mParent;
    /** Uri数组形式的选择文件回调 */
    protected ValueCallback<Uri[]> mUploadMessageArray;
    /** 单个Uri形式的选择文件回调 */
    protected ValueCallback<Uri> uploadMsg;

    /**
     * 打开文件选择器intent
     *
     * @param acceptType 选择的文件类型 比如image/*
     */
    private void openFileIntent(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(acceptType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The activity's result handling has to match request code 666 before handing the
            // result to uploadFile.
            mParent.startActivityForResult(Intent.createChooser(intent, "选择要上传的文件"), 666);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mUploadMessageArray = filePathCallback;
        openFileIntent(fileChooserParams.getAcceptTypes()[0]);
        // Returning true tells the WebView its callback will be answered later, through
        // uploadFile.
        return true;
    }

    // 单个Uri回调的文件选择
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.uploadMsg = uploadMsg;
        openFileIntent(acceptType);
    }

    public void setActivity(WellebexBaseActivity mParent) {
        this.mParent = mParent;
    }

    /**
     * 选择上传的文件
     *
     * @param uri 返回文件的Uri
     */
    public void uploadFile(Uri uri) {
        // The single-Uri callback is checked first, so if both are pending, only it gets this
        // result.
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(uri);//用uri返回给input框
            uploadMsg = null;
        } else if (mUploadMessageArray != null) {
            if (null != uri) {
                mUploadMessageArray.onReceiveValue(new Uri[]{uri});
            } else {
                // A null Uri, as from a cancelled pick, is still delivered as null, so the pending
                // callback is answered and then cleared.
                mUploadMessageArray.onReceiveValue(null);
            }
            mUploadMessageArray = null;
        }
    }


}
