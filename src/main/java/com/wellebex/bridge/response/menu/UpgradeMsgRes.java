/*
 * Carries one upgrade-check result as a serializable bean: the version covered, an upgrade flag,
 * package path, target OS and OS version, a remark, resource type and code, and an id. Apart from
 * getIsUpNum, each accessor simply stores or returns its own field.
 */
package com.wellebex.bridge.response.menu;

import java.io.Serializable;

public class UpgradeMsgRes implements Serializable {
    /**
     * Fixed at 1L, so Java serialization does not reject a stream written with a different field
     * set; fields absent from the stream come back at their defaults and unknown ones are dropped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 当前升级所包含的版本
     */
    private String curUpVersion;
    /**
     * 是否升级标识
     */
    private Integer isUp;
    /**
     * 升级包下载路径
     */
    private String path;
    /**
     * 升级的操作系统
     */
    private Integer os;
    /**
     * 升级备注
     */
    private String remark;
    /**
     * 资源类型
     */
    private String type;

    private long upId;
    /**
     * 升级的操作系统版本
     */
    private String osVersion;
    /**
     * 升级,资源启动包编码
     */
    private String rescCode;

    public String getCurUpVersion() {
        return curUpVersion;
    }

    public Integer getIsUp() {
        return isUp;
    }

    /**
     * Gives a primitive view of isUp: null becomes 0 and any other value is unboxed, so isUp 1
     * gives 1 and an unset isUp gives 0. Under JavaBeans naming it also exposes a read-only
     * property isUpNum with no backing field.
     */
    public int getIsUpNum() {
        return isUp == null ? 0 : isUp;
    }

    public Integer getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    public String getRescCode() {
        return rescCode;
    }

    public String getType() {
        return type;
    }

    /**
     * upId is a primitive long, so an unset id reads as 0.
     */
    public long getUpId() {
        return upId;
    }

    public void setCurUpVersion(String curUpVersion) {
        this.curUpVersion = curUpVersion;
    }

    public void setIsUp(Integer isUp) {
        this.isUp = isUp;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRescCode(String rescCode) {
        this.rescCode = rescCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpId(long upId) {
        this.upId = upId;
    }
}
