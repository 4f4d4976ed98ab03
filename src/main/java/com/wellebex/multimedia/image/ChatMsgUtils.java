package com.wellebex.multimedia.image;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.multimedia.contants.MessageClassType;

import java.io.File;
import java.util.Map;

/**
 * 聊天消息显示用的工具方法
 */
public class ChatMsgUtils {

    /**
     * 图片/语音地址：网络地址或已带 scheme 的地址原样返回，本地路径补上 file://
     */
    public static String formatUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        return "file://" + url;
    }

    /**
     * formatImageUrl, toImageUrl, toLocalUrl and toUri all delegate to formatUrl, so all four
     * behave identically.
     */
    public static String formatImageUrl(String url) {
        return formatUrl(url);
    }

    public static String toImageUrl(String url) {
        return formatUrl(url);
    }

    public static String toLocalUrl(String path) {
        return formatUrl(path);
    }

    public static String toUri(String url) {
        return formatUrl(url);
    }

    /** 通话时长(秒)显示为 分:秒 或 时:分:秒 */
    public static String formatDuration(int seconds) {
        return CommonUtils.formatDuration(seconds);
    }

    /** 聊天时间分隔条的显示文字 */
    public static String formatTime(long time) {
        return CommonUtils.formatMessageTime(AppManager.getInstance().getApplication(), time);
    }

    /** 标签文字后接内容 */
    public static String formatLabel(Resources resources, int labelId, String value) {
        // A null value adds nothing, so the label shows alone. For example, the label Fee: with
        // the value 20 gives Fee:20.
        return resources.getString(labelId) + (value == null ? "" : value);
    }

    /** 文字头像显示的名字 */
    public static String getDisplayName(String name) {
        return CommonUtils.getAvatarText(name);
    }

    /** 这些业务类型的 110/111 消息是请求结束问诊的通知 */
    public static boolean isEndConsRequest(String classType) {
        // equals is called on each known class type rather than on the argument, so a null
        // classType returns false instead of throwing.
        return MessageClassType.OLT.getClassType().equals(classType)
                || MessageClassType.NML.getClassType().equals(classType)
                || MessageClassType.TRIAGE.getClassType().equals(classType)
                || MessageClassType.GREAT.getClassType().equals(classType)
                || MessageClassType.PHA_NML.getClassType().equals(classType)
                || MessageClassType.INTERNET.getClassType().equals(classType);
    }

    /** 扩展字段中的值转为字符串，没有时为 null */
    public static String getStringValue(Map<String, Object> map, String key) {
        // A null map, a missing key and a key stored with null all give null. A present value goes
        // through String.valueOf, so the Integer 12 comes back as the text 12; getMapString
        // behaves the same way.
        if (map == null) {
            return null;
        }
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static String getMapString(Map<String, Object> map, String key) {
        return getStringValue(map, key);
    }

    public static String getMimeType(File file) {
        // The extension is the text after the last dot, lower-cased before lookup, so photo.JPG
        // looks up jpg. A name with no dot, or an extension MimeTypeMap does not know, falls back
        // to application/octet-stream. A name like .hidden has its dot at index 0 and looks up
        // hidden.
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    /** 日志目录：应用外部文件目录，不可用时为内部文件目录 */
    public static String getLogDir() {
        Application app = AppManager.getInstance().getApplication();
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so the
        // internal files directory is used instead.
        File dir = app.getExternalFilesDir(null);
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }

    /** 按全部子项的高度设置 ListView 的高度(嵌在可滚动布局中时使用) */
    public static void setListViewHeight(ListView listView) {
        // Without an adapter, the ListView's height is left untouched.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is built fresh with a null convertView and measured with UNSPECIFIED
            // specs, so it reports its natural height no matter the ListView's current size. This
            // costs one getView call per row.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so there are count - 1 of them, and max keeps that at 0
        // for an empty list. Example: 3 rows of 100 px with a 2 px divider give 300 + 2 * 2 = 304.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * Both logging helpers forward to the logger held by AppManager.
     */
    public static void log(String msg) {
        AppManager.getInstance().getLogger().log(msg);
    }

    public static void logDebug(String msg) {
        AppManager.getInstance().getLogger().logDebug(msg);
    }
}
