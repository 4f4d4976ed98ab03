/*
 * Lists reasons for refusing an order, each constant carrying a reason code string identical to
 * its own name.
 */
package com.wellebex.onlinetreat.enums;

/**
 * 拒接原因枚举
 */
public enum RefuseOrderReasonEnum {
    NOT_SYMPTOMATIC("NOT_SYMPTOMATIC"),             //症状描述不清
    MISSING_DATA("MISSING_DATA"),                   //资料缺失
    COMPLEX("COMPLEX"),                             //病情复杂
    OTHER("OTHER");                                 //其他
    /**
     * Set once by the constructor and returned unchanged by getReasonCode.
     */
    private String reasonCode;

    RefuseOrderReasonEnum(String reasonCode){
        this.reasonCode = reasonCode;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
