/*
 * Converts payment status between integer codes and display names through a nested enum, where
 * each static lookup scans the declared constants in order and returns the first match.
 */
package com.wellebex.bridge.utils;

import android.text.TextUtils;

public final class PayUtils {

    /**
     * 支付枚举类
     */
    public enum PayStatusEnum {
        NOT_PAY(0,"未支付"),
        PAYED(1,"已支付");

        private int payStatusCode;
        private String payStatusName;

        private PayStatusEnum(int payStatusCode,String payStatusName){
            this.payStatusCode = payStatusCode;
            this.payStatusName = payStatusName;
        }

        /**
         * Returns -1 for a null or empty name and for any name without an exact match; for
         * example, "已支付" gives 1.
         */
        public static int getPayStatusCode(String payStatusName){
            if (TextUtils.isEmpty(payStatusName)){
                return -1;
            }
            for (PayStatusEnum payStatusEnum:values()){
                if (payStatusEnum.payStatusName.equals(payStatusName)){
                    return payStatusEnum.payStatusCode;
                }
            }
            return -1;
        }
        /**
         * Returns null when no constant carries the code; for example, 2 gives null.
         */
        public static String getPayStatusName(int payStatusCode){
            for (PayStatusEnum payStatusEnum:values()){
                if (payStatusEnum.payStatusCode==payStatusCode){
                    return payStatusEnum.payStatusName;
                }
            }
            return null;
        }
        /**
         * Setting a value changes the single shared constant for every caller, and the static
         * lookups above then match against the new value.
         */
        public void setPayStatusCode(int payStatusCode) {
            this.payStatusCode = payStatusCode;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public int getPayStatusCode() {
            return payStatusCode;
        }
    }
}
