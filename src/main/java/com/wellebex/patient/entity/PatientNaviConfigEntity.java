package com.wellebex.patient.entity;

public class PatientNaviConfigEntity {

    //导航名称
    private String naviName;
    //导航编码
    private String naviCode;
    //权限标识
    private boolean needPower;
    //消息红点
    private boolean needMsgTag;
    //设置红点
    private boolean needSetTag;
    //原生跳转对应动作
    private String nativeAction;
    private String consType;
    private String newText;

    public String getConsType() {
        return consType;
    }

    public String getNativeAction() {
        return nativeAction;
    }

    public String getNaviCode() {
        return naviCode;
    }

    public String getNaviName() {
        return naviName;
    }

    public String getNewText() {
        return newText;
    }

    public boolean isNeedMsgTag() {
        return needMsgTag;
    }

    public boolean isNeedPower() {
        return needPower;
    }

    public boolean isNeedSetTag() {
        return needSetTag;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setNativeAction(String nativeAction) {
        this.nativeAction = nativeAction;
    }

    public void setNaviCode(String naviCode) {
        this.naviCode = naviCode;
    }

    public void setNaviName(String naviName) {
        this.naviName = naviName;
    }

    public void setNeedMsgTag(boolean needMsgTag) {
        this.needMsgTag = needMsgTag;
    }

    public void setNeedPower(boolean needPower) {
        this.needPower = needPower;
    }

    public void setNeedSetTag(boolean needSetTag) {
        this.needSetTag = needSetTag;
    }

    public void setNewText(String newText) {
        this.newText = newText;
    }
}
