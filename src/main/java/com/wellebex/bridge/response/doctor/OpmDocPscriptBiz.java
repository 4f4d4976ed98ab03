/*
 * Describes one service entry for a doctor: its name, its description, a price as a Double and an
 * open/closed status integer. All four are nullable and sit behind plain getters and setters.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生处方列表返回字段
 */

public class OpmDocPscriptBiz {
    /**
     * 服务名字
     */
    private String serviceName;

    /**
     * 服务描述
     */
    private String intro;

    /**
     * 服务价格
     */
    private Double price;
    private Integer status;//0 服务关闭 1:服务开启

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * The documented status values 0 and 1 are not enforced, and as an Integer the status may be
     * null, so compare it with equals or check for null before unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
