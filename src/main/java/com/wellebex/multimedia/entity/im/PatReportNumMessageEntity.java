/*
 * Custom message for a report order. Its toJson builds the content written to the local message
 * store.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 报告订单消息
 */
public class PatReportNumMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 保存到本地消息表的内容
     */
    public RequestParams2 toJson() {
        // Builds a fresh map holding only the inherited classType, so other base fields are left
        // out of the stored content.
        RequestParams2 result = new RequestParams2();
        result.put("classType", classType);
        return result;
    }
}
