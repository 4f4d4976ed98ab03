/*
 * Helpers for server responses and user input. They parse a JSON message into a
 * SecurityVerifyInfoEntity and read a unique code from a JSONObject. They show modal dialogs built
 * from a response's context and message, send a toast request as a broadcast inside the app
 * package, and check name and ID-number formats. Both dialog methods store their dialog in one
 * static field. showCustomDialog first dismisses any dialog in that field that is still showing,
 * while showConfirmDialog overwrites the field without dismissing.
 */
package com.wellebex.netbus.v1.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.netbus.v1.entity.SecurityVerifyInfoEntity;
import com.wellebex.netbus.v1.listener.IDialogOnClickListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UdbUtil {
    /**
     * Holds the last dialog built by either dialog method; being static, it keeps that dialog and
     * its context referenced until replaced.
     */
    private static MaterialDialog mDialog;

    /**
     * Returns null for a null or empty message, or when fastjson parsing throws; the exception is
     * printed, not rethrown.
     */
    public static SecurityVerifyInfoEntity getSecurityVerifyInfo(String message) {
        SecurityVerifyInfoEntity securityVerifyInfo = null;
        if (null == message || "".equals(message)) {
            return null;
        }
        try {
            securityVerifyInfo = JSON.parseObject(message,
                    SecurityVerifyInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return securityVerifyInfo;
    }

    public static String getUniqueCode(JSONObject jsonObject) {
        try {
            // JSONObject.get throws JSONException when the key is absent, which makes this method
            // return null.
            return jsonObject.get("safeUniqueCode").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True for null or an empty String; any other object, including an empty collection or a blank
     * string like " ", counts as non-empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj instanceof String) {
            return null == obj || "".equals(obj) ? true : false;
        } else {
            return null == obj ? true : false;
        }
    }

    /**
     * Nothing is shown without a response or its context. Back presses and outside taps cannot
     * close the dialog, and autoDismiss is off, so each button callback must notify the listener
     * and then dismiss the dialog itself.
     */
    public static void showConfirmDialog(ResponseEntity data, final IDialogOnClickListener listener) {
        if (null == data || null == data.getContext()) {
            return;
        }
        mDialog = new MaterialDialog.Builder(data.getContext()).theme(
                Theme.LIGHT).content(data.getMessage()).cancelable(false).autoDismiss(false)
                .positiveText("确认").negativeText("返回").callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (null != listener) {
                            listener.onPositiveClick();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (null != listener) {
                            listener.onNegativeClick();
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    public static void showCustomDialog(ResponseEntity data) {
        if (null == data || null == data.getContext()) {
            return;
        }
        // Closes a notice still on screen so only one dialog from this field stays visible.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new MaterialDialog.Builder(data.getContext()).theme(
                Theme.LIGHT).content(data.getMessage()).cancelable(false).autoDismiss(false)
                .positiveText("确定").callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // autoDismiss is off, so without this call the dialog would stay open
                        // after the tap.
                        mDialog.dismiss();
                    }
                }).show();
    }

    public static void showCustomToast(Context context, String msg) {
        if (null == context) {
            return;
        }
        // The action is the package name plus ".toast", and setPackage limits delivery to
        // receivers inside this app; the text travels in the "msg" extra.
        Intent intent = new Intent(context.getPackageName() + ".toast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg", msg);
        context.sendBroadcast(intent);
    }

    /**
     * 校验姓名
     */
    public static boolean vailName(String name) {
        // Null or empty input fails before the regex. matches() needs the whole string to fit, so
        // "Li Lei" fails because of the space.
        if (name == null || "".equals(name)) {
            return false;
        } else {
            // 姓名为两到七位汉字或英文字母
            String nameRegex = "[\u4e00-\u9fa5a-zA-Z]{2,7}";
            Pattern pattern = Pattern.compile(nameRegex);
            return pattern.matcher(name).matches();
        }

    }

    /**
     * 校验身份证号
     */
    public static boolean vaildCardId(String paperId) {
        if (paperId == null || "".equals(paperId)) {
            return false;
        } else {
            // 15位或18位身份证号
            String paperIdRegex = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
            // Only the last character may be a letter, for example 17 digits followed by X; 16
            // digits fit neither length and fail.
            Pattern pattern = Pattern.compile(paperIdRegex);
            return pattern.matcher(paperId).matches();
        }
    }

}
