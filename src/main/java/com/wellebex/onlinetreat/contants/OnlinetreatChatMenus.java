/*
 * Lists the chat menu actions. Each one pairs a numeric id, running from 1 to 24 in declaration
 * order, with a name string equal to its constant identifier. getChatMenuId maps such a name
 * string back to its id.
 */
package com.wellebex.onlinetreat.contants;

/**
 * 问诊聊天菜单id
 **/
public enum OnlinetreatChatMenus {

    //拍照
    CAMERA (1, "CAMERA"),

    //照片
    PHOTO (2, "PHOTO"),

    //常用回复
    COMMWORDS  (3, "COMMWORDS"),

    //语音通话
    PHONE  (4, "PHONE"),

    //视频通话
    VIDEO (5, "VIDEO"),

    //登记表单
    REGISTER_LINK (6, "REGISTER_LINK"),

    //问诊结束
    TREAT_END (7, "TREAT_END"),

    //开具处方
    PRESCRIPTION (8, "PRESCRIPTION"),

    //发送文章
    ARTICLE (9, "ARTICLE"),

    //开复诊药方
    REVISIT_PRESCRIPTION (10, "REVISIT_PRESCRIPTION"),

    //上传处方
    UPLOAD_PRESCRIPTION (11, "UPLOAD_PRESCRIPTION"),

    //购买药品
    BUY_MEDICINE (12, "BUY_MEDICINE"),

    //商品
    GOODS (13, "GOODS"),

    //发复诊提醒
    REVISIT_REMIND (14, "REVISIT_REMIND"),

    //录入处方
    PHA_INPUT (15, "PHA_INPUT"),

    GROUP_VIDEO(16,"GROUP_VIDEO"),

    GROUP_PHONE(17,"GROUP_PHONE"),

    INVITE_EXPERTS(18,"INVITE_EXPERTS"),

    MEDICAL_REPORT(19,"MEDICAL_REPORT"),
    
    REFUSE_ORDER(20,"REFUSE_ORDER"),

    SERVICE_BAG(21,"SERVICE_BAG"),

    OPEN_REPORT(22,"OPEN_REPORT"),

    //查看报告
    REPORT(23,"REPORT"),

    //分诊
    TRIAGE(24,"TRIAGE");

    /**
     * Ids are fixed at construction and all are positive, so they cannot collide with the -1
     * not-found result.
     */
    private int id;
    private String name;

    OnlinetreatChatMenus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scans every constant in order and compares names exactly, case included. For example,
     * "PHONE" returns 4, while an unknown or null name matches nothing and returns -1.
     */
    public static int getChatMenuId(String name) {
        for (OnlinetreatChatMenus c : OnlinetreatChatMenus.values()) {
          if(c.getName().equals(name))
              return c.getId();
        }
        return  -1;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
