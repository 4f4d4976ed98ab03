/*
 * Holds one navigation entry's settings as a plain bean: five text fields and three flags, each
 * with its own getter and setter, no validation and only the default constructor, so unset text
 * fields read as null and unset flags as false.
 */
package com.wellebex.main.entity.config;

public class NaviConfigLocalEntity {

    private String consType;
    private String nativeAction;
    private String naviCode;
    private String naviName;
    /**
     * The three need flags are independent booleans; nothing in this class ties one to another or
     * to the text fields.
     */
    private boolean needMsgTag;
    private boolean needPower;
    private boolean needSetTag;
    /**
     * newText is returned exactly as it was set, null or empty included.
     */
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
