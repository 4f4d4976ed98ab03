/*
 * Maps a consultation status code to its Chinese display label, returning null when the code is
 * null or outside 0 to 5.
 */
package com.wellebex.bridge.utils;

public class ConsultStatusText {

    public static String getConsultStatusText(Integer consultStatus){
        if(consultStatus==null)return null;
        switch (consultStatus) {
            case 0:
                return "待提交";
            case 1:
                return "待支付";
            case 2:
                return "进行中";
            case 3:
                return "会诊成功";
            case 4:
                return "接收人拒绝";
            case 5:
                return "已超时";
        }
        return null;
    }
}
