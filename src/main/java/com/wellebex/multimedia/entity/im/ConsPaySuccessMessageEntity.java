/*
 * Signals that a consultation was created and paid, carrying only the order id, which toJsonString
 * nests under data beside the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 公共--咨询创建、支付成功
 */
public class ConsPaySuccessMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = -8266845063801165084L;

    /** 订单id */
    private Long ctId;

    public Long getCtId() {
        return ctId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        // With ctId set to 42, the payload is data holding ctId 42; a null ctId is passed to put
        // unchanged.
        RequestParams2 data = new RequestParams2();
        data.put("ctId", ctId);
        result.put("data", data);
        return result.toString();
    }
}
