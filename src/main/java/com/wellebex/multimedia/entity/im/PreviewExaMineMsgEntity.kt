/*
 * Serializes a message for previewing a check report. The top level carries event and classType,
 * and title, bizType, bizId and subBizType go into a nested data object.
 */
package com.wellebex.multimedia.entity.im

import com.wellebex.json.RequestParams2
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity

/**
 * 预览检查报告单
 */
class PreviewExaMineMsgEntity : BaseCustomMessageEntity() {

    var title: String? = null
    var bizType: String? = null
    var bizId: Long? = null
    var subBizType: String? = null
    /**
     * Uses the same two-level layout as the service card message, and any field left unset goes to
     * put as null.
     */
    override fun toJsonString(): String {
        val iNext = RequestParams2()
        iNext.put("event", event)
        iNext.put("classType", classType)
        val data = RequestParams2()
        data.put("title", title)
        data.put("bizType", bizType)
        data.put("bizId", bizId)
        data.put("subBizType", subBizType)
        iNext.put("data", data)
        return iNext.toString()
    }
}
