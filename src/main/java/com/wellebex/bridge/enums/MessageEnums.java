package com.wellebex.bridge.enums;

/**
 * 消息与问诊相关的枚举；各编码与常量名相同
 */
public class MessageEnums {

    /**
     * 问诊状态
     */
    public enum ConsulationStatusEnum {
        NEW, // 待接诊
        CONSULTING, // 问诊中
        FINISH, // 已结束
        EXC_CLOSE, // 异常关闭
        EXPIRED, // 已过期
        END; // 已结束（查询历史记录用）

        public String getStatus() {
            return name();
        }
    }

    /**
     * 结束问诊的类型
     */
    public enum ConsEndType {
        FINISH, // 正常结束
        FINISH_REVISIT, // 结束并提醒复诊
        REJECT, // 拒绝
        NOT_SYMPTOMATIC, // 症状描述不清
        MISSING_DATA, // 资料缺失
        COMPLEX; // 病情复杂

        public String getStatus() {
            return name();
        }
    }

    /**
     * 消息业务类型
     */
    public enum MessageBizType {
        CONS, // 问诊
        OLT, // 复诊
        PRP_REFERRAL, // 转诊
        PRP_CONS, // 会诊
        MYP; // 患者管理

        public String getCode() {
            return name();
        }
    }
}
