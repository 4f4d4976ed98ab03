/*
 * Gathers static helpers for a doctor-facing Android app: ID-card parsing, gender and
 * consultation-type mapping, date, duration and number formatting, map sorting, soft-keyboard and
 * popup UI, storage paths, and app-upgrade and IM-login flows. Three static fields hold
 * process-wide state: click timing for the hidden debug entry, and the timestamp that throttles
 * upgrade checks. sortMapByKeyOrder is the shared sorter behind toSysParamListByOrder,
 * sortMapByKey and parseStringToMap. checkUpgrade makes an async request and may hand its result
 * to startUpgradeActivity. loginIM either logs in with stored IM credentials or fetches new ones,
 * and any failure in that path ends in logout, which clears local user data and opens the login
 * screen.
 */
package com.wellebex.bridge.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.R;
import com.wellebex.bridge.application.LifecycleHandler;
import com.wellebex.bridge.callback.ProgressListener;
import com.wellebex.bridge.contants.MenuActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.manager.AVChatHelper;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.bridge.response.doctor.DocDefaultParamRes;
import com.wellebex.bridge.response.menu.UpgradeMsgRes;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PreferenceUtils;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.ui.bubbleview.BubblePopupWindow;
import com.netease.nimlib.sdk.NIMClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共工具类
 */
public class CommonUtils {

    /**
     * Time of the latest click on any view bound by bindDebugModeClick; it is static, so clicks on
     * different bound views feed one shared sequence.
     */
    private static long lastClickTime = 0;
    /**
     * Number of consecutive clicks, each within 500 ms of the previous one; reset to 1 when a slow
     * click arrives or after the fifth click.
     */
    private static int  clickCount    = 0;

    /**
     * 根据身份证识别年龄
     * @param idCard 身份证号码
     * @return 年龄
     */
    public static int getAgeFromIdCard(String idCard) {
        //校验
        if (!InputValidator.isIdCard(idCard)) {
            // 0 is also what a valid ID gives for someone born in the current year, so a 0 result
            // alone does not show that the input was invalid.
            return 0;
        }
        //获取年
        int size = idCard.length();
        // Age is the current calendar year minus the birth year taken from characters 6 to 9
        // (for 15 digits, 1900 plus characters 6 to 7).
        // Month and day are ignored. Input failing InputValidator.isIdCard returns 0.
        if (size == 18) {
            // For an 18-character ID whose characters 6..9 hold 1990, the result is the current
            // four-digit year minus 1990, whatever the birth month and day.
            String year = idCard.substring(6, 10);
            //获取当前年
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            // The formatter is created per call, and SimpleDateFormat instances are not
            // thread-safe, so none is shared. The year comes from the device's default time zone.
            String format = simpleDateFormat.format(new Date());
            int age = Integer.parseInt(format) - Integer.parseInt(year);
            return age;
        } else if (size == 15) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            // The 15-character form stores a two-digit year and the code always treats it as 19xx,
            // so "85" at characters 6..7 becomes 1985.
            return Integer.parseInt(simpleDateFormat.format(new Date())) - (1900 + Integer.parseInt(idCard.substring(6, 8)));
        }
        return 0;
    }

    /**
     * 根据年份计算年龄
     * @param birthYear 出生年份
     * @return 年龄
     */
    public static int getAgeFromBirthYear(String birthYear) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());
        // Unlike getAgeFromIdCard this adds 1, so a birth year equal to the current year gives 1.
        // Non-numeric input throws NumberFormatException.
        return Integer.parseInt(format) - Integer.parseInt(birthYear) + 1;
    }

    /**
     * 根据身份证识别性别
     * @param idCard 身份证号码
     * @return 根据身份证号码获取的性别
     */
    public static String getGenderFromIdCard(String idCard) {

        // This default is returned for empty input, for lengths other than 15 or 18, and when the
        // character checked is not a digit.
        String gender = "未知";
        if (StringUtils.isEmpty(idCard)) {
            return gender;
        }

        int size = idCard.length();

        if (size == 18) {

            // In the 18-character form the gender digit is second to last, because the last
            // character is a check character that may be a letter.
            char charAt = idCard.charAt(idCard.length() - 2);
            if (!Character.isDigit(charAt)) {
                return "未知";
            }

            int valueOf = Integer.valueOf(String.valueOf(charAt));

            // An odd digit maps to male and an even one to female, so '3' gives 男 and '0' gives 女.
            if (valueOf % 2 != 0) {
                gender = "男";
            } else {
                gender = "女";
            }

        } else if (size == 15) {

            // In the 15-character form the gender digit is the last character.
            char charAt = idCard.charAt(idCard.length() - 1);
            if (!Character.isDigit(charAt)) {
                return "未知";
            }

            int valueOf = Integer.valueOf(String.valueOf(charAt));

            if (valueOf % 2 != 0) {
                gender = "男";
            } else {
                gender = "女";
            }

        }

        return gender;
    }

    /**
     * 根据性别获取code，非男非女情况下为null
     * @param gender
     * @return
     */
    public static Integer getGenderCode(String gender) {

        // Inverse of genderToText (男 to 1, 女 to 0), so the two mappings must change together. The
        // boxed return type allows null, and a caller that unboxes that null into an int gets a
        // NullPointerException.
        if ("男".equals(gender)) {
            return 1;
        } else if ("女".equals(gender)) {
            return 0;
        }

        return null;
    }

    /**
     * 格式化日期yyyy-MM-dd HH:mm
     * @param date 日期
     */
    public static String formatDateTime(String date) {
        // The result keeps minutes but drops seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // CalendarDate.parse turns the input into epoch milliseconds, which are then reformatted
        // with the pattern above.
        long timeMillis = CalendarDate.parse(date).getTimeMillis();
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * 字符串整型格式 {minCount,maxCount}
     * @param input    对比内
     * @param minCount 最少个数
     * @param maxCount 最大个数
     * @return 返回字符格式文本
     */
    public static boolean matchesDigitRange(String input, int minCount, int maxCount) {
        // With minCount 4 and maxCount 6 the pattern is "[0-9]{4,6}". matches() must cover the
        // whole input, so "12345" passes while "123" and "12a45" fail. Empty or null input is
        // false even when minCount is 0.
        String text = String.format("[0-9]{%d,%d}", minCount, maxCount);
        if (StringUtils.isEmpty(input)) {
            return false;
        }
        Pattern p = Pattern.compile(text);
        return p.matcher(input).matches();
    }

    /**
     * 字符串中文正则 {minCount,maxCount}
     * @param input    对比内
     * @param minCount 最少个数
     * @param maxCount 最大个数
     * @return 返回字符格式文本
     */
    public static boolean isChineseWithLength(String input, int minCount, int maxCount) {
        // The range covers the basic CJK Unified Ideographs block. With limits 2 and 4, "张三"
        // passes, while any Latin letter, digit or punctuation mark fails the whole match.
        String text = String.format("[\\u4e00-\\u9fa5]{%d,%d}", minCount, maxCount);
        if (StringUtils.isEmpty(input)) {
            return false;
        }
        Pattern p = Pattern.compile(text);
        return p.matcher(input).matches();
    }

    /**
     * Map转SysParamEntityList
     * @param map
     * @return
     */
    public static List<SysParamEntity> toSysParamList(Map<String, String>  map) {
    	// Order 1 means ascending key order.
    	return toSysParamListByOrder(map, 1);
    }
    
    /**
     * Map转SysParamEntityList
     * @param map
     * @return
     */
    public static List<SysParamEntity> toSysParamListByOrder(Map<String, String>  map, int order) {
        // Null or empty input returns null, not an empty list, so callers must null-check.
        if (map != null && !map.isEmpty()) {
            List<SysParamEntity> sysParamEntityList = new ArrayList<>();

            // Entries are visited in the sorted key order. Each becomes one SysParamEntity, with
            // the key as its code and the value as its text.
            Iterator<Map.Entry<String, String>> iterator = sortMapByKeyOrder(map, order).entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, String> mapEntry = iterator.next();
                SysParamEntity param = new SysParamEntity();
                param.setEnumCode(mapEntry.getKey());
                param.setEnumText(mapEntry.getValue());
                sysParamEntityList.add(param);
            }

            return sysParamEntityList;
        } else {
            return null;
        }
    }

    /**
     * 按Key排序
     * @param map
     * @return
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
    	// Returns a new ascending TreeMap and leaves the input unchanged. Null or empty input
    	// gives null.
    	return sortMapByKeyOrder(map, 1);
    }

    /**
     * 获取头像显示文字
     * @param name 姓名
     * @return 显示文字
     */
    public static String getAvatarText(String name) {
        // Null or empty names give null, so callers setting this on a view must handle null.
        if (TextUtils.isEmpty(name))
            return null;
        if (name.length() == 1) {
            return name;
        }
        // The pattern is used with matches(), so it applies only when the whole name is ASCII
        // letters. "Tom" then gives "T".
        if (name.matches("^[a-zA-Z]*")) {
            return name.substring(0, 1);
        }

        // Any other name shows its last two characters on two lines: "王小明" gives "小\n明", and a
        // mixed name such as "Tom2" gives "m\n2".
        StringBuffer sb = new StringBuffer();
        sb.append(name.substring(name.length()-2, name.length()-1));
        sb.append("\n");
        sb.append(name.substring(name.length()-1));
        return sb.toString();

    }

    /**
     * 根据咨询类型获取消息类型列表
     * @param type 咨询类型
     * @return 消息类型
     */
    public static List<String> getMessageClassTypes(String type) {
        // A consultation type can map to several message classes: COOPERATION yields two. An
        // unknown type yields an empty list, never null. The mapping differs from
        // getMessageClassType: REVISIT appears only there, while COOPERATION and
        // PRESCRIPTION_REVIEW appear only here.
        List<String> list = new ArrayList<>();
        // 图文咨询
        if (UserEnums.ConsType.Text.getCodeName().equals(type)) {
            list.add(MessageClassType.NML.getClassType());
        } else if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(type)) {
            list.add(MessageClassType.GREAT.getClassType());
        } else if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(type)) {
            list.add(MessageClassType.TRIAGE.getClassType());
        } else if (UserEnums.ConsType.Olt.getCodeName().equals(type)) {
            list.add(MessageClassType.OLT.getClassType());
        } else if (UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(type)) {
            list.add(MessageClassType.NML.getClassType());
        } else if (UserEnums.ConsType.COOPERATION.getCodeName().equals(type)) {
            list.add(MessageClassType.REFERRAL.getClassType());
            list.add(MessageClassType.CONS_DYNAMIC.getClassType());
        } else if (UserEnums.ConsType.MEDICINE.getCodeName().equals(type)) {
            list.add(MessageClassType.MEDICINE.getClassType());
        } else if (UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(type)) {
            list.add(MessageClassType.PHA_NML.getClassType());
        } else if (UserEnums.ConsType.PRESCRIPTION_REVIEW.getCodeName().equals(type)) {
            list.add(MessageClassType.PHA_REVIEW.getClassType());
        } else if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(type)) {
            list.add(MessageClassType.INTERNET.getClassType());
        }
        return list;
    }

    /**
     * 根据咨询类型获取消息类型
     * @param type 咨询类型
     * @return 消息类型，无对应类型时为null
     */
    public static MessageClassType getMessageClassType(String type) {
        // Branches are checked in order and the first match wins. Types with no branch return
        // null.
        if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(type)) {
            return MessageClassType.GREAT;
        } else if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(type)) {
            return MessageClassType.TRIAGE;
        } else if (UserEnums.ConsType.Text.getCodeName().equals(type)
                || UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(type)
                || UserEnums.ConsType.REVISIT.getCodeName().equals(type)) {
            return MessageClassType.NML;
        } else if (UserEnums.ConsType.Olt.getCodeName().equals(type)) {
            return MessageClassType.OLT;
        } else if (UserEnums.ConsType.MEDICINE.getCodeName().equals(type)) {
            return MessageClassType.MEDICINE;
        } else if (UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(type)) {
            return MessageClassType.PHA_NML;
        } else if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(type)) {
            return MessageClassType.INTERNET;
        }
        return null;
    }

    /**
     * 根据咨询类型获取默认咨询价格
     * @param consType 咨询类型
     * @return 默认价格
     */
    public static String getDefaultConsPrice(String consType) {
        // The defaults are the list held by the DocInfoManager singleton. The first entry whose
        // type matches, ignoring case, wins. The result is null when the list is empty, the type
        // is empty, or nothing matches.
        List<DocDefaultParamRes> paramList = DocInfoManager.getInstance().getDefaultParamList();
        if (InputValidator.isListEmpty(paramList) || TextUtils.isEmpty(consType)) {
            return null;
        }
        for (DocDefaultParamRes param : paramList) {
            if (consType.equalsIgnoreCase(param.getConsType())) {
                return param.getDefaultConsPrice();
            }
        }
        return null;
    }

    /**
     * 显示剩余时间
     * @param leftTimeMs 剩余时间
     * @return 显示文本
     */
    public static String formatLeftTime(long leftTimeMs) {
        String text = null;
        // The day branch passes whole days plus the whole hours left over: 90,000,000 ms gives 1
        // day, and the remaining 3,600,000 ms gives 1 hour.
        if (leftTimeMs >= 86400000L) {
            text = AppManager.getInstance()
                    .getApplication()
                    .getString(R.string.wellebex_common_left_time_day_hint, leftTimeMs / 86400000L,
                            (int) Math.ceil((leftTimeMs % 86400000L) / 3600000L));
        } else if (leftTimeMs >= 3600000L && leftTimeMs < 86400000L) {
            // Long division already truncates, so 5,400,000 ms (90 minutes) passes 1 hour.
            text = AppManager.getInstance()
                    .getApplication()
                    .getString(R.string.wellebex_common_left_time_hour_hint,
                            (int) Math.ceil(leftTimeMs / 3600000L));
        } else if (60000L <= leftTimeMs && leftTimeMs < 3600000L) {
            // 150,000 ms (2.5 minutes) passes 2 minutes.
            text = AppManager.getInstance()
                    .getApplication()
                    .getString(R.string.wellebex_common_left_time_minute_hint,
                            (int) Math.ceil(leftTimeMs / 60000L));
        } else if (0 < leftTimeMs && leftTimeMs < 60000L) {
            // Any positive value under one minute gets a fixed hint. Zero or negative values match
            // no branch and return null.
            text = AppManager.getInstance()
                    .getApplication()
                    .getString(R.string.wellebex_common_left_time_less_minute_hint);
        }
        return text;
    }

    /** 去掉【SCRIPT】、【STYLE】、【HTML】标签 */
    public static String stripHtml(String content) {
        // Blank input returns null instead of an empty string.
        if (StringUtils.isBlank(content)) {
            return null;
        }
        // 去掉script标签及其内容
        content = Pattern.compile("<script[^>]*?>[\\s\\S]*?<\\/script>", Pattern.CASE_INSENSITIVE)
                .matcher(content).replaceAll("");
        // 去掉style标签及其内容
        content = Pattern.compile("<style[^>]*?>[\\s\\S]*?<\\/style>", Pattern.CASE_INSENSITIVE)
                .matcher(content).replaceAll("");
        // 去掉其它的<>之间的东西
        String regxpForHtml = "<[^>]+>";
        // 使用正则表达式去除HTML标记
        Pattern pattern = Pattern.compile(regxpForHtml, Pattern.CASE_INSENSITIVE);
        // Runs after the script and style blocks are gone, so their contents are not left behind
        // as plain text.
        Matcher matcher = pattern.matcher(content);
        content = matcher.replaceAll("");
        // 去空格
        Pattern p = Pattern.compile("\\s*|\t|\r|\n", Pattern.CASE_INSENSITIVE);

        // The first alternative, \s*, matches every whitespace run, so all spaces, tabs and line
        // breaks are removed, including those between words: "a b" becomes "ab".
        Matcher m = p.matcher(content);
        content = m.replaceAll("");
        return content.trim();
    }

    /**
     * 隐藏软键盘
     * @param context 上下文
     */
    public static void hideSoftInput(Context context) {
        // Only an Activity has a focused view whose window token can be used, so other contexts
        // are ignored without error.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Nothing happens when no view has focus, because the window token comes from that
            // view.
            if (imm.isActive() && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示软键盘
     * @param context 上下文
     */
    public static void showSoftInput(Context context) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // toggleSoftInput below runs even when no view has focus. It switches the keyboard's
            // current state rather than forcing it visible.
            if (activity.getCurrentFocus() != null) {
                imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 性别转文本
     */
    public static String genderToText(Integer gender) {
        // Null, 0, 1 and all other values map to "", 女, 男 and "". This is the reverse of
        // getGenderCode.
        if (gender == null) {
            return "";
        }
        return gender == 0 ? "女" : gender == 1 ? "男" : "";
    }

    /** 获取当前产品编码 */
    public static String getProductCode(Context context) {
        // Any exception, including a null context or a missing resource, turns into a null result.
        try {
            return context.getString(R.string.wellebex_app_prdcode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按冒号拆分ID字符串，返回其中的两个ID
     * @param context 上下文
     * @param idStr ID字符串
     * @return 两个ID
     */
    public static String[] splitIdString(Context context, String idStr) {
        // Blank input returns null.
        if (StringUtils.isBlank(idStr)) {
            return null;
        }
        String[] ids = new String[2];
        // split treats its argument as a regular expression, so the separator resource text is
        // used as a pattern. The expected shape is prefix, separator, first id, separator, second
        // id, as buildIdString produces. The prefix in parts[0] is discarded.
        String[] parts = idStr.split(context.getResources().getString(R.string.wellebex_common_en_colon_hint));
        // Any other part count returns the two-element array with both slots null, not null
        // itself.
        if (parts != null && parts.length == 3) {
            ids[0] = parts[1];
            ids[1] = parts[2];
        }
        return ids;
    }

    /** 判断网络是否可用 */
    public static boolean isNetworkAvailable(Context context) {
        // No active network gives false. getActiveNetworkInfo is queried a second time to read
        // availability.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isAvailable() : false;
    }

    /** 判断app是否在后台运行 */
    public static boolean isAppInBackground(Context context) {
    	// The context argument is not used; the answer comes only from LifecycleHandler.
    	return !LifecycleHandler.isApplicationInForeground();
    }

    /**
     * 字符串转map
     *
     * @param mapString
     * @return
     */
    public static LinkedHashMap<String, String> parseStringToMap(String mapString) {
        // Parses flat text such as {"a":"1","b":"2"} by removing the braces and every double
        // quote, then splitting on commas and then on colons. Nested or escaped content is not
        // understood.
        LinkedHashMap<String, String> jsonMap = new LinkedHashMap();
        if (mapString != null) {
            String[] jsonS = mapString.replace("{", "").replace("}", "").replaceAll("\"", "").split(",");
            for (String json : jsonS) {
                // Pieces that do not split into exactly two parts are skipped, so a value such as
                // "12:30" drops its whole entry.
                String[] js = json.split(":");
                if (js == null || js.length != 2)
                    continue;
                jsonMap.put(js[0], js[1]);//遍历data的对象
            }
            // The pairs are sorted ascending and written back into the same LinkedHashMap, so the
            // returned map iterates in key order. sortMapByKey returns null when nothing was
            // parsed, hence the check.
            Map<String, String> sMap = sortMapByKey(jsonMap);
            jsonMap.clear();
            if (sMap != null) {
                for (Iterator<Map.Entry<String, String>> it = sMap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    jsonMap.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        // Null input gives an empty map, not null.
        return jsonMap;
    }

    /** 生成图片文件名 */
    public static String generateImageFileName() {
        // The name depends only on the current millisecond, so two calls in the same millisecond
        // return the same name.
        StringBuffer s = new StringBuffer();
        s.append("image_").append(System.currentTimeMillis()).append(".jpg");
        return s.toString();
    }

    /**
     * 获取缓存图片的文件夹
     * @param context 上下文
     * @return 缓存图片文件夹
     */
    public static String getCacheImageDir(Context context) {
        StringBuffer imagePath = null;
        // 当sdcard存在时则，存放缓存图片
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDir = Environment.getExternalStorageDirectory();
            File dir = new File(storageDir, "Android");
            dir = new File(dir, "data");
            dir = new File(dir, context.getPackageName());
            dir = new File(dir, "cacheImage");
            imagePath = new StringBuffer(dir.getAbsolutePath() + "/");
        } else {
            // 当sdcard不存在时则，存放缓存图片
            imagePath = new StringBuffer("/data/data/");
            imagePath.append(context.getPackageName()).append("/cacheImage/");
        }
        return imagePath.toString();
    }

    /** 格式化聊天时间 */
    public static String formatMessageTime(Context context, long timestamp) {
        // Negative timestamps give an empty string.
        if (timestamp < 0) {
            return "";
        }
        StringBuffer rValue = new StringBuffer();
        try {
            CalendarDate fullDate = CalendarDate.ofMillis(timestamp);
            // Today is rebuilt from CalendarDate.now()'s date string, and yesterday and
            // two-days-ago are derived from it. Days are compared through their date strings.
            CalendarDate curDate = CalendarDate.parse(CalendarDate.now().getChineseDateString());
            CalendarDate yesterday = curDate.getYesterday();
            CalendarDate twoDaysAgo = curDate.minusDays(2);
            String fullDateStr = fullDate.getDateString();
            String curDateStr = curDate.getDateString();
            String yesterdayStr = yesterday.getDateString();

            // 今天 显示格式 时:分
            if (fullDateStr.equals(curDateStr)) {
                rValue.append(fullDate.getHourPadded());
                rValue.append(context.getResources().getString(R.string.wellebex_common_en_colon_hint));
                rValue.append(fullDate.getMinutePadded());
                // 昨天 显示格式 昨天&#8194;时:分
            } else if (fullDateStr.equals(yesterdayStr)) {
                rValue.append(context.getResources().getString(R.string.wellebex_message_yesterday_hint));
                rValue.append(" ");
                rValue.append(fullDate.getHourPadded());
                rValue.append(context.getResources().getString(R.string.wellebex_common_en_colon_hint));
                rValue.append(fullDate.getMinutePadded());
                // 更早且为本年  显示格式 月-日
            } else if (timestamp < twoDaysAgo.getTimeMillis() + 24 * 3600 * 1000 - 1000 &&
                    fullDate.getYearString().equals(curDate.getYearString())) {
                String dateStr = fullDate.getMonthDayChinese();
                // A text like 3月5日 becomes 3-5.
                dateStr = dateStr.replace("月", "-").replace("日", "");
                rValue.append(dateStr);
                // 其他格式 年-月-日
            } else {
                rValue.append(fullDate.getDateString());
            }
        } catch (Exception e) {
            // Any exception is logged, and whatever was appended before it is returned, possibly
            // an empty string.
            AppManager.getInstance().getLogger().logException(e);
        }
        return rValue.toString();
    }

    /**
     * 格式化数字，保留指定位数小数
     * @param digit 保留小数位数
     * @param value 数值
     * @return 格式化后结果
     */
    public static String formatNumber(int digit, double value) {
        String tagMoney;
        try {
            // Uses the default locale's format with exactly digit fraction digits. For digit 2 and
            // 1234.5 the formatter gives "1,234.50", and the replace below yields "1234.50".
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(digit);
            nf.setMinimumFractionDigits(digit);
            tagMoney = nf.format(value);
        } catch (Exception e) {
            // This fallback always has two decimals, whatever digit is.
            tagMoney = "0.00";
            e.printStackTrace();
        }
        // Only ',' is removed, which drops the grouping separator of locales that use a comma.
        tagMoney = tagMoney.replace(",", "");
        return tagMoney;
    }

    /** 拼接ID字符串，较大的ID在前 */
    public static String buildIdString(Context context, Long id1, Long id2) {
        // The result is prefix, separator, larger id, separator, smaller id, so (3, 7) and (7, 3)
        // produce the same string. The resources are read before the null check, and either id
        // being null returns null.
        String colon = context.getResources().getString(R.string.wellebex_common_en_colon_hint);
        //拼接成d2d_id_1:2
        String idPre = context.getResources().getString(R.string.wellebex_d2d_id_pre);
        StringBuffer idStr = new StringBuffer(idPre);
        idStr.append(colon);
        if (id1 == null || id2 == null) {
            return null;
        } else {
            if (id1 >= id2) {
                return idStr.append(id1).append(colon).append(id2).toString();
            } else {
                return idStr.append(id2).append(colon).append(id1).toString();
            }
        }
    }

    /**
     * 格式化时长
     * @param duration 秒为单位
     * @return 时:分:秒或分:秒显示格式
     */
    public static String formatDuration(long duration) {
        // 3725 s gives hour 1, leaving 125 s, which gives min 2 and s 5, so "01:02:05". 125 s
        // gives "02:05". Hours above 99 are printed in full.
        long s_60 = 60;                 // 1min = 60s

        long hour = duration / s_60 / 60;
        duration = duration - (hour * s_60 * 60);
        long min = duration / s_60;
        duration = duration - (min * s_60);
        long s = duration;

        String h = hour > 9 ? String.valueOf(hour) : "0" + hour;
        String m = min > 9 ? String.valueOf(min) : "0" + min;
        String ss = s > 9 ? String.valueOf(s) : "0" + s;

        if (hour == 0) {
            return m + ":" + ss;
        }
        return h + ":" + m + ":" + ss;
    }

    /**
     * 分-秒显示格式解析时长
     * @param duration 解析串
     * @return 毫秒为单位
     */
    public static long parseDurationToMillis(String duration) {
        long s_1000 = 1000;             // 1s = 1000ms
        long s_60 = 60;                 // 1min = 60s

        // "02:05" gives 125 s, returned as 125000 ms. "01:02:05" gives 3725000 ms. With three or
        // more parts only the first three are used, and a non-numeric part throws
        // NumberFormatException.
        String[] arr = duration.split(":");
        if(arr.length == 0)
            return 0;
        long sec = 0;
        if(arr.length == 2)
            sec = Long.parseLong(arr[0]) * s_60 + Long.parseLong(arr[1]);
        else
            sec = Long.parseLong(arr[0]) * s_60 * s_60 + Long.parseLong(arr[1]) * s_60 + Long.parseLong(arr[2]);
        return sec * s_1000;
    }

    /** 排序 */
    public static Map<String, String> sortMapByKeyOrder(Map<String, String> map, final int order) {  
        // Null or empty maps give null, which every caller in this class checks for.
        if (map == null || map.isEmpty()) {  
            return null;  
        }
        // order 1 sorts ascending and any other value sorts descending. Keys are compared as
        // strings, so "10" sorts before "9". A null key would make compareTo throw.
        Map<String, String> sortMap = new TreeMap<String, String>(new Comparator<String>() {

            @Override
            public int compare(String obj1, String obj2) {
            	int result = 0;
            	if(order == 1)
            		result = obj1.compareTo(obj2);
            	else
            		result = obj2.compareTo(obj1);
                return result;
            }
        });
        // The input is copied into the TreeMap and left unmodified.
        sortMap.putAll(map);  
        return sortMap;
    }

    /** 升级请求时间 */
    private static long lastUpgradeCheckTime = 0;

    /**
     * 描述：检测更新.
     */
    public static void checkUpgrade(final Context context) {
        String versionNum = AndroidUtils.getVersionName();

        // Checks run at most once every 30 minutes per process. The stamp is set before the
        // request is sent, so a failed request still blocks retries for the rest of that window.
        if (System.currentTimeMillis() - lastUpgradeCheckTime < 30 * 60 * 1000) {
            return;
        }

        lastUpgradeCheckTime = System.currentTimeMillis();

        // 请求获取版本信息接口
        AppSystemRequestManager.loadUpgradeMsg(context, versionNum, true, new IHttpRequestListener<UpgradeMsgRes>() {
            @Override
            public void onSuccess(UpgradeMsgRes result, List<UpgradeMsgRes> resultList, String extra) {
                if (result == null || StringUtils.isBlank(result.getPath())) {
                    return;
                }

                boolean force = false;

                // Only isUp equal to 1 forces the upgrade; null or any other value counts as
                // optional.
                if (result.getIsUp() != null && result.getIsUp() == 1) { // 判断是否强制升级
                    force = true;
                }

                // An optional upgrade is skipped when the cached "upgradeTime" equals today's date
                // string and "upgradeCancel" is true. A forced upgrade ignores both values.
                if (!force && CacheHelper.getString("upgradeTime").equalsIgnoreCase(CalendarDate.now().getDateString())
                        && CacheHelper.getBoolean("upgradeCancel")) {
                    return;
                }

                startUpgradeActivity(context, result);
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {                
            }
        });

    }

    /**
     * 描述：进入到应用升级页面.
     * @param context 上下文
     * @param upgrade 应用信息
     */
    private static void startUpgradeActivity(Context context, UpgradeMsgRes upgrade) {
        try {
            // The action is the package name followed by a resource suffix, and setPackage keeps
            // the intent inside this app. The putExtra overload used requires UpgradeMsgRes to be
            // Parcelable or Serializable.
            String strAction = context.getPackageName() + context.getString(R.string.wellebex_app_upgrade_action);
            Intent intent = new Intent(strAction);
            intent.setPackage(context.getPackageName());
            // REORDER_TO_FRONT brings an existing upgrade screen forward instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("upgradeParcel", upgrade);
            context.startActivity(intent);
        } catch (Exception e) {
            // Errors such as having no activity for the action are only logged.
            AppManager.getInstance().getLogger().logError(e.getMessage());
        }
    }


    /**
     * 拼接姓名和性别
     * @param name
     * @param gender
     * @return
     */
    public static String joinNameAndGender(final Context context, int gender, String name) {

        // A negative gender counts as absent. 0 and 1 become text, and other non-negative values
        // become "", which also counts as absent. The context argument is unused.
        String pat = null;

        if (gender>=0) {
            pat = genderToText(gender);
        }
        StringBuffer patientInfo = new StringBuffer();
        // ("张三", 1) gives "张三  男", (null, 0) gives "女", ("张三", -1) gives "张三", and with both parts
        // empty the result is "".
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(pat)) {

        } else {
            if (TextUtils.isEmpty(name)) {
                patientInfo.append(pat);
            } else {
                if (TextUtils.isEmpty(pat)) {
                    patientInfo.append(name);
                } else {
                    patientInfo.append(name).append("  ");
                    patientInfo.append(pat);
                }
            }
        }
        return patientInfo.toString().trim();
    }
    /**
     * 获取患者信息,格式：姓名  年龄 性别
     * @param name
     * @param gender
     * @param age
     * @return
     */
    public static String buildPatientInfo(final Context context,String name,Integer gender,String age){
        // The name is cut to six characters. ("欧阳小明同学啊", 1, "30岁") gives "欧阳小明同学...  30岁  男". The
        // final trim removes the trailing double space when age or gender is missing.
        StringBuffer content = new StringBuffer();
        if(!TextUtils.isEmpty(name)) {
            content.append(truncateText(name, 6)).append("  ");
        }
        if(TextUtils.isEmpty(age)&&gender==null){
            content.append("");
        }else{
            if (!TextUtils.isEmpty(age)) {
                content.append(age.trim()).append("  ");
            } else {
                content.append("");
            }
            if(gender!=null){
                content.append(genderToText(gender));
            }else{
                content.append("");
            }
        }

        return content.toString().trim();
    }
    /**
     * 文字过多截取
     * @param name
     * @return
     */
    public static String truncateText(String name, int size){
        // Empty input gives null. The length test uses the trimmed name, but the cut uses the
        // original string, so leading spaces count toward the characters kept.
        if(TextUtils.isEmpty(name))
            return null;
        if(name.trim().length()>size){
        	return name.substring(0, size) + "...";
        }else{
            return name;
        }
    }

    /**
     * 咨询方式转文本
     * @param type 咨询方式
     * @return 文本，无对应方式时为null
     */
    public static String getConsultTypeText(Integer type) {
        // Only codes 1, 2 and 3 have text; null and any other code give null.
        if (type == null) {
            return null;
        }
        String text = null;
        if (type == 1) {
            text = "图文";
        } else if (type == 2) {
            text = "电话";
        } else if (type == 3) {
            text = "视频";
        }
        return text;
    }

    /**
     * 检查Service是否正在运行 
     * @param mContext
     * @param className
     * @return
     */
    public static boolean isServiceRunning(Context mContext, String className) {  
        // getRunningServices returns at most 40 entries, and a match needs the exact fully
        // qualified class name. On newer Android releases this call lists only the caller's own
        // services.
        boolean isRunning = false;  
        ActivityManager activityManager = (ActivityManager)  
                mContext.getSystemService(Context.ACTIVITY_SERVICE);  
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(40);
        if (!(serviceList.size()>0)) {  
            return false;  
        }  
        for (int i=0; i<serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className) == true) {  
                isRunning = true;  
                break;  
            }  
        }
        return isRunning;  
    }

    /**
     * json转RequestParams2
     * @param param
     * @return
     */
    public static RequestParams2 jsonToMap(JSONObject param) {
        // Each key is copied in keys() order, and values are passed as returned, so nested JSON
        // objects are not flattened. A key that fails to read is printed and skipped.
        RequestParams2 params2 = new RequestParams2();
        final Iterator<String> keys = param.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = param.get(key);
                params2.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return params2;
    }

    /** Edittext是否可滚动 */
    public static boolean isEditTextScrollable(EditText editText) {
        // scrollRange is the text layout height minus the visible content height. With a 500 px
        // layout, a 300 px view and 20 px padding at top and bottom, the range is 240, and offset
        // 0 returns true because 0 < 239.
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return offset > 0 || offset < scrollRange - 1;
    }

    /** ToBooleanMap */
    public static LinkedHashMap<String, Boolean> toBooleanMap(List<String> list) {
        // Empty or null lists give null. Every item maps to false in list order, and duplicates
        // collapse into one key.
        if (InputValidator.isListEmpty(list)) {
            return null;
        }
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (String item : list) {
            map.put(item, false);
        }
        return map;
    }

    /** 复制到剪贴板 */
    public static void copyToClipboard(String content, Context context) {
        if (!TextUtils.isEmpty(content) && context != null) {
            // This uses the text-only android.text.ClipboardManager. The content is trimmed before
            // copying, and the toast is shown only after the copy.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
            ToastHelper.show(context, "复制成功");
        }
    }


    /** 获取当前debug版本名称 <br>
     *  如果配置中没有配置，则返回string中固定配置的文字 */
    public static String getDebugVersionName() {

        // Reads "DebugVersionName" from the application's manifest meta-data. When it is absent or
        // empty, the string resource is used instead.
        Application application = AppManager.getInstance().getApplication();

        String versionName = null;

        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            versionName = appInfo.metaData.getString("DebugVersionName");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(versionName))
            versionName = application.getString(R.string.wellebex_app_debug_version);

        return versionName;

    }

    /**
     * 日志输出IM异常断开
     */
    public static void logImDisconnect(){
        try{
            // The line has the form "date HH:mm:ss->message" followed by a newline. Each time part
            // calls CalendarDate.now() separately.
            StringBuffer sb=new StringBuffer(CalendarDate.now().getDateString());
            //日志内容格式化
            sb.append(" ");
            sb.append(CalendarDate.now().getHourPadded());
            sb.append(":");
            sb.append(CalendarDate.now().getMinutePadded());
            sb.append(":");
            sb.append(CalendarDate.now().getSecondPadded());
            sb.append("->");
            sb.append("IM连接已断开");
            sb.append("\n");
            //输出日志
            AppManager.getInstance().getLogger().logDebug(sb.toString());
            // Appends to IMDisconnect.log in the IM SDK storage directory, closing the stream in
            // finally. Any exception, including a missing directory, is swallowed.
            FileOutputStream out = new FileOutputStream(NIMClient.getSdkStorageDirPath() + "/IMDisconnect.log", true);
            try {
                out.write(sb.toString().getBytes());
                out.flush();
            } finally {
                out.close();
            }
        }catch (Exception e){
            //do nothing
        }
    }


    /**
     * 文件路径
     * @param context
     * @param uri
     * @return
     */
    public static String getPathFromUri(Context context,Uri uri) {

        // A null uri gives null.
        if (uri == null) {
            return null;
        }

        String path = null;

        String scheme = uri.getScheme();
        // A uri with no scheme, or a file uri, uses its path directly. Other schemes besides
        // content give null.
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content uri is resolved by reading the media DATA column of the first row. The
            // result stays null when there is no row or no such column, and the cursor is closed
            // either way.
            Cursor cursor =
                    context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA },
                            null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }

        return path;
    }

    /**
     * 调试模式入口，功能约定时间内点击几次打开
     * @param activity
     * @param uiToClickListen
     */
    public static void bindDebugModeClick(final WellebexBaseActivity activity,View uiToClickListen){
        // If either argument is null, no listener is attached.
        if(activity==null||uiToClickListen==null)
            return;
        uiToClickListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long thisTime =System.currentTimeMillis();
                // A click within 500 ms of the previous one continues the count; otherwise the
                // count restarts at 1. Requiring a positive gap also rejects identical timestamps.
                // Five quick clicks show "再点3次", then 2, then 1 on clicks two to four, and the
                // fifth opens the debug screen.
                long detaTime= (thisTime-lastClickTime);
                lastClickTime=thisTime;
                if(detaTime>0&&detaTime<500){
                    clickCount++;
                }else{
                    clickCount=1;
                }
                if(clickCount>=2&&clickCount<5){
                    ToastHelper.show(activity,"再点"+(5-clickCount)+"次进入开发者模式");
                }else if (clickCount==5){
                    // The count resets to 1, not 0, so a quick click right after opening counts as
                    // the second click of a new sequence.
                    clickCount=1;
                    activity.openNewActivity(MenuActionContants.ACTION_MENU_DEBUG.val());//进入开发者模式
                }
            }
        });
    }

    /**
     * 根据资源名称和类型获取资源ID
     * @param color
     * @param r_type
     * @return
     */
    public static int getResourceId(String color, String r_type) {
        try {
            // getIdentifier returns 0 when no resource matches, and any exception also gives 0.
            // The color argument is used as the resource name for whatever type r_type names.
            return AppManager.getInstance().getApplication().getResources().getIdentifier(
                    color, r_type, AppManager.getInstance().getApplication().getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 以页面类名和应用版本号拼接标识
     * @param context 上下文
     * @return 标识
     */
    public static String buildClassKey(Context context) {
        // A null context gives "".
        if (context == null) {
            return "";
        }
        // The class name and version name are joined with no separator, so the key changes
        // whenever the app version changes.
        return context.getClass().getName() + AndroidUtils.getVersionName();
    }

    /** 弹出一个气泡选择框 */
    public static void showBubbleMenu(Context context, View holderView, List<String> menuList, final ProgressListener listenerProject) {
        // Builds a horizontal row of white labels separated by thin white dividers, shows it in a
        // bubble above holderView, and reports the tapped item's index to listenerProject.
        final  BubblePopupWindow pw = new BubblePopupWindow(context);

        pw.setOutsideTouchable(true);
        int offsetX = 0;
        // The popup is not focusable while shown. It is made focusable again only after an item is
        // tapped and the popup dismissed.
        pw.setFocusable(false);
        LinearLayout leftLine = new LinearLayout(context);
        leftLine.setOrientation(LinearLayout.HORIZONTAL);
        leftLine.setGravity(Gravity.CENTER_VERTICAL);

        int itemWidth = 0;
        int line_index = 0;
        for (String item: menuList) {
            TextView tv = createTipTextView(context, item);
            leftLine.addView(tv);
            // The loop counter keeps changing, so each listener captures its own final copy of the
            // index.
            final   int position = line_index;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerProject.onMenuItemClick(position);
                    pw.dismiss();
                    pw.setFocusable(true);
                }
            });
            // Measuring with UNSPECIFIED gives each label's natural width. The widths are summed
            // with the dividers to size the row exactly: three 120 px labels and two 2 px dividers
            // make 364 px.
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = tv.getMeasuredWidth();
            itemWidth += width;
            //追加线条
            if (line_index != menuList.size() - 1) {
                LinearLayout vLine = new LinearLayout(context);
                vLine.setOrientation(LinearLayout.HORIZONTAL);

                int lineWidth = context.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_normal_divide);
                int lineHeight = context.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing);

                LinearLayout.LayoutParams vLineParams = new LinearLayout.LayoutParams(lineWidth, lineHeight);
                vLine.setLayoutParams(vLineParams);
                vLine.setBackgroundColor(Color.WHITE);
                leftLine.addView(vLine);

                itemWidth += lineWidth;
            }

            line_index++;
        }
        LinearLayout.LayoutParams leftLineParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        leftLine.setLayoutParams(leftLineParams);

        // toRight is half the difference between the anchor's width and the row's width, and it is
        // negative when the row is wider.
        int toRight = (holderView.getWidth() - itemWidth) / 2;
        int leftRightPadding = holderView.getWidth() / 2;
        int[] loc = new int[2];
        holderView.getLocationOnScreen(loc);

        // The offset logic runs only when the anchor's right edge on screen is at least the row
        // width. For a 200 px anchor and a 364 px row, toRight is -82 and offsetX -164; since 200
        // < 528, the padding becomes 291. For a 400 px anchor and a 200 px row, the else branch
        // gives padding 100 and offset 100. Otherwise the offset stays 0 and the padding stays
        // half the anchor width.
        if (loc[0] + holderView.getWidth() >= itemWidth) {
            offsetX = toRight * 2;
            if (holderView.getWidth() < itemWidth - offsetX) {
                leftRightPadding = itemWidth * 4 / 5;
            } else {
                leftRightPadding = itemWidth / 2;
                offsetX = toRight;
            }
        }
        pw.setBubbleView(leftLine, leftRightPadding, R.layout.wellebex_bubble_popup_view);
        pw.show(holderView,
                Gravity.TOP, offsetX);
    }

    /**
     *  创建提示文字控件
     * @param context  上下文
     * @param tipText 提示文字
     */
    public static TextView createTipTextView(Context context, String tipText) {
        TextView bottomTipTv = new TextView(context);
        bottomTipTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomTipTv.setText(tipText);
        bottomTipTv.setTextColor(Color.WHITE);
        bottomTipTv.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp, so the label's physical size varies with screen
        // density.
        bottomTipTv.setPadding(30, 45, 30, 45);
        return bottomTipTv;
    }

    /**
     * 根据手机的分辨率 像素高度
     */
    public static int getScreenHeight(Activity context)
    {
        // Returns the heightPixels of the default display's metrics.
        return getScreenSize(context,false);
    }

    /**
     * 根据手机的分辨率 ,获取长宽像素
     *  isWidth true 为宽
     * 	else 高
     */
    public static int getScreenSize(Activity context,boolean isWidth)
    {
        WindowManager wm=context.getWindowManager();
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if(isWidth)
            return dm.widthPixels;
        else
            return dm.heightPixels;
    }

    /**
     * 设置患者性别图片
     * @parm context 上下文环境
     * @parm gender   整形
     * @parm bgView  渲染view
     */
    public static void setGenderBackground(Context context, Integer gender, View bgView) {

        // 0 shows the female image and 1 the male image; null or any other value shows the unknown
        // image, matching genderToText.
        if (gender != null) {
            if (gender == 0) {
                bgView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_female));
            } else if (gender == 1) {
                bgView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_male));
            } else {
                bgView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_unknown));
            }
        } else {
            bgView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_unknown));
        }
    }

    /**
     * 获取消息IM账号信息后登录IM
     * @param activity
     */
    public static void loginIM(final WellebexBaseActivity activity) {
        // Both values come from the "wellebexDocIMXml" preferences. When both are present, login
        // is called with a null callback, so its result is not handled here.
        String imAccount = (String) PreferenceUtils.getObject("wellebexDocIMXml", "wellebexDocIMAccount");
        String imToken = (String) PreferenceUtils.getObject("wellebexDocIMXml", "wellebexDocIMToken");
        //判断IM账号及密码是否为空
        if (!TextUtils.isEmpty(imAccount) && !TextUtils.isEmpty(imToken)) {
            ChatManager.getInstance().login(null);
        } else { // 未注册IM账号时，先向服务器获取IM账号信息
            // Without stored credentials, an IM account is requested for user type "D". A null
            // user id is sent as 0, and a non-numeric id throws NumberFormatException.
            UserIMAccountRequest.getUserIMAccountRes(activity,
                    Long.parseLong(WellebexUserManager.getInstance().getUsId() == null ? "0"
                            : WellebexUserManager.getInstance().getUsId())
                    ,DocInfoManager.getInstance().getDocId(),"D",
                    new IHttpRequestListener<UserIMAccountRes>() {
                        @Override
                        public void onSuccess(UserIMAccountRes result, List<UserIMAccountRes> resultList, String extra) {
                            if (result != null && !TextUtils.isEmpty(result.getAccid()) &&
                                    !TextUtils.isEmpty(result.getToken())) {
                                final String accId = result.getAccid();
                                String token = result.getToken();
                                // Success disables AVChatHelper and posts ImLoginEvent on the
                                // default EventBus. Failure logs the whole user out and shows the
                                // IM error or a default message.
                                ChatManager.getInstance().loginWithCredentials(accId, token, new ResultCallback() {
                                    @Override
                                    public void onResult(boolean success, String errorMsg) {
                                        if (!success) { // IM登录失败，登出并提示
                                            CommonUtils.logout();
                                            ToastHelper.show(activity,
                                                    TextUtils.isEmpty(errorMsg) ? "IM登录失败" : errorMsg);
                                        } else { // IM登录成功
                                        	AVChatHelper.getInstance().setEnabled(false);
                                            EventBus.getDefault().post(new ImLoginEvent());
                                        }
                                    }
                                });
                            } else {
                                // Missing accid or token, and a failed request (below), take the
                                // same logout path.
                                CommonUtils.logout();
                                ToastHelper.show(activity, "IM登录失败");
                            }
                        }

                        @Override
                        public void onFail(String errorNo, String errorInfo) {
                            CommonUtils.logout();
                            ToastHelper.show(activity, "IM登录失败");
                        }
                    });
        }
    }

    /**
     * 登出
     */
    public static void logout() {
        // Local user and doctor data are cleared only after the server confirms logout. On failure
        // nothing is cleared and no screen changes.
        UserRequestManager.userLogout(AppManager.getInstance().getApplication(), new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> resultList, String extra) {
                //清除缓存
                WellebexUserManager.clearUserInfo();
                DocInfoManager.clearDocInfo();

                //应用登出,进入到登录页面
                try {
                    // The application's base context is not an Activity, so in practice the
                    // NEW_TASK flag below is always added.
                    Context context = AppManager.getInstance().getApplication().getBaseContext();
                    Intent loginAction = new Intent(UserActionContants.ACTION_USER_NEW_LOGIN.val());
                    loginAction.setPackage(context.getPackageName());
                    loginAction.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    // Starting an activity from outside an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, added to the earlier flag.
                    if (!(context instanceof Activity)) {   //不在Activity中时添加Flag
                        loginAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // Errors while starting the login screen are swallowed, leaving the user data
                    // cleared with no screen change.
                    context.startActivity(loginAction);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
            }
        });
    }
}
