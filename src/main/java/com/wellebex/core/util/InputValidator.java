/*
 * Static input checks; most return false for null or empty text and otherwise match a regular
 * expression against the whole string, so partial matches never count.
 */
package com.wellebex.core.util;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public class InputValidator {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0 ? true : false;
    }

    /**
     * desc: 校验身份证号码
     * @param idCard 身份证号,满足 15位 || 18位,末位可为数字或字母
     * @return boolean idCard
     */
    public static boolean isIdCard(String idCard) {
        if (StringUtils.isEmpty(idCard)) {
            return false;
        }
        // Accepts 15 or 18 characters whose last one may be a letter or digit and all others
        // digits, e.g. 14 digits followed by "X".
        String regex = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
        return Pattern.compile(regex).matcher(idCard).matches();
    }

    /**
     * desc: 是否都是数字
     */
    public static boolean isDigits(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // The empty case is rejected above, so in effect one or more ASCII digits are required.
        String regex = "[0-9]*";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * 验证是否是手机号码,满足 11位数字
     */
    public static boolean isPhoneNumber(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        // Exactly 11 ASCII digits; a leading + or any spacing fails.
        String regex = "^\\d{11}$";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    /**
     * 验证是否为长度在lower-upper之间的非汉字
     */
    public static boolean isLengthInRange(String str, int lower, int upper) {
        // Counts characters outside the range U+4E00 to U+9FA5; with lower 6 and upper 16,
        // "abc123" passes while "ab中" fails.
        String regex = String.format("[^\\u4e00-\\u9fa5]{%d,%d}", lower, upper);
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * 校验金额格式，允许以小数点结尾
     */
    public static boolean isDecimalAmountLoose(String amountText, int decimalSize) {
        if (TextUtils.isEmpty(amountText)) {
            return false;
        }
        // ^(0|[1-9][0-9]{0,4})((\.)?|(\.[0-9]{1,2})?)$，整数位为最多5位，0.10就是true ；
        String pair = String.format("^(0|[1-9][0-9]{0,%d})((\\.)?|(\\.[0-9]{1,2})?)$", (decimalSize - 1));
        return Pattern.compile(pair).matcher(amountText).matches();
    }

    /**
     * 判断是否为.apk 结尾
     */
    public static boolean isApkFile(String fileName){
        // The suffix test is case-sensitive, so ".APK" fails.
        if(fileName.endsWith(".apk")){
            return true;
        }else
            return false;
    }

    /**
     * 若只为价格(eg.不能出现00.xx,小数点位数为1或2位)
     *
     * @param amountText
     * @param decimalSize 整数部分最多位数
     */
    public static boolean isDecimalAmount(String amountText, int decimalSize) {
        if (TextUtils.isEmpty(amountText)) {
            return false;
        }
        // ^(0|[1-9][0-9]{0,4})(\.[0-9]{1,2})?$，整数位为最多5位，0.10就是true ；
        String pair = String.format("^(0|[1-9][0-9]{0,%d})(\\.[0-9]{1,2})?$", (decimalSize - 1));
        return Pattern.compile(pair).matcher(amountText).matches();
    }
}
