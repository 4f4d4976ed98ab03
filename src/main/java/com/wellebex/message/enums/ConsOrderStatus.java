/*
 * Defines two consultation order statuses, each pairing a code string equal to the constant's own
 * name with a Chinese display label read through getConsStatusName.
 */
package com.wellebex.message.enums;

public enum ConsOrderStatus{
    PENDING("PENDING","待处理"),
    CONSULTING("CONSULTING","接诊中");
    /**
     * Code string that matches the constant name, e.g. PENDING holds "PENDING".
     */
    private String consStatus;
    private String consStatusName;
    ConsOrderStatus(String consStatus, String consStatusName){
        this.consStatus = consStatus;
        this.consStatusName = consStatusName;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public String getConsStatusName() {
        return consStatusName;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setConsStatusName(String consStatusName) {
        this.consStatusName = consStatusName;
    }
}
