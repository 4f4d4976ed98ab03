/*
 * Short level codes kept as public non-final statics, so any caller can reassign them.
 */
package com.wellebex.referral.codes;

public class ReferralCodes {
    public static String hospitalCode = "hos";//医院code
    public static String sectionCode = "sec";//科室code
    public static String doctorCode = "doc";//医生code
}
