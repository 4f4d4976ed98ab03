/*
 * Read-only holder for one AcResultEnum audit status; the constructor's argument, even null,
 * replaces the AUDIT_ING default.
 */
package com.wellebex.user.event;

import com.wellebex.user.enums.AcResultEnum;

public class AuditStatusHolder {

    public AcResultEnum getAuditStatus() {
        return auditStatus;
    }

    private AcResultEnum auditStatus = AcResultEnum.AUDIT_ING;

    public AuditStatusHolder(AcResultEnum auditStatus) {
        this.auditStatus = auditStatus;
    }
}
