/*
 * Groups and optionally masks identity card numbers: format checks for the 15- or 18-character
 * pattern, picks segment bounds with the middle two segments marked for masking, and hands them to
 * MaskFormatter; input that fails the check is returned unchanged.
 */
package com.wellebex.ui.textview;

import java.util.regex.Pattern;

public class IdCardFormatter {

    /**
     * 是否是身份证
     */
    private static boolean isIdCard(CharSequence cardId) throws Exception {
        // Accepts digits only, except that the last character may be a letter, in lengths of 15 or
        // 18.
        return Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])").matcher(cardId).matches();
    }

    /**
     * 格式化身份证号码
     *
     * @param cardInfo
     * @return
     */
    public static CharSequence format(CharSequence cardInfo, boolean setStar, boolean setSpace, Boolean is18) {
        try {
            if (isIdCard(cardInfo)) {
                int[] segment;
                boolean[] mask;
                if (cardInfo.length() == 15) {
                    //注意：mask[1] mask[2] 表示中间连续的2段要隐藏
                    segment = new int[]{0, 6, 8, 12, 15};
                    mask = new boolean[]{false, true, true, false};
                } else {
                    if (is18 != null && is18) {
                        segment = new int[]{0, 6, 10, 14, 18};
                        mask = new boolean[]{false, true, true, false};
                    } else {
                        // When is18 is null or false, an 18-character number splits 8-2-4-4, e.g.
                        // 12345678 90 1234 5678 without stars.
                        segment = new int[]{0, 8, 10, 14, 18};
                        mask = new boolean[]{false, true, true, false};
                    }
                }
                cardInfo = MaskFormatter.formatSegments(cardInfo, segment, mask, setStar, setSpace);
            }
        } catch (Exception e) {
        }
        return cardInfo;
    }

}
