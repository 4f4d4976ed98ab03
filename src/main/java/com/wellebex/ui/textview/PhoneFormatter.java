package com.wellebex.ui.textview;

import java.util.regex.Pattern;

public class PhoneFormatter {

    /**
     * 格式化手机号码，比如：158 **** 1234
     *
     * @param phone
     * @return
     */
    public static CharSequence format(CharSequence phone, boolean setStar, boolean setSpace) {
        // Only a whole 11-digit number is split 3-4-4 with the middle segment hidden; anything
        // else is returned unchanged.
        if (Pattern.compile("\\d{11}").matcher(phone).matches()) {
            phone = MaskFormatter.formatSegments(phone, new int[]{0, 3, 7, 11}, new boolean[]{false, true, false}, setStar, setSpace);
        }
        return phone;
    }

}
