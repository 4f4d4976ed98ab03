/*
 * Hashes the string's bytes in the platform default charset with MD5 and returns lowercase hex, or
 * an empty string if hashing throws, including for null input.
 */
package com.wellebex.netbus.v1.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {

    public static String getMD5(String info) {
        String md5Str = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(info.getBytes());
            BigInteger bint = new BigInteger(1, messageDigest.digest());
            // %032x pads with leading zeros, so a digest whose first byte is zero still gives
            // exactly 32 characters.
            md5Str = String.format("%032x", bint);
        } catch (Exception e) {
        }
        return md5Str;
    }
}
