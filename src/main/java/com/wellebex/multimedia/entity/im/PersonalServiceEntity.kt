/*
 * Serializes a service card message into a JSON string. The top level carries event and classType,
 * and a nested data object carries the service fields along with dcbId, hosId and docId.
 */
package com.wellebex.multimedia.entity.im

import com.wellebex.json.RequestParams2
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity

/**
 * 医生个人信息名片消息交互
 *
 */
class PersonalServiceEntity : BaseCustomMessageEntity() {
    var consType: String? = null
    var serviceName: String? = null
    var serviceIntroduction: String? = null
    var hosId: Long? = null
    var docId: Long? = null
    /**
     * Builds two RequestParams2 objects and puts the second one under the key data. Fields that
     * were never set are still passed to put as null.
     */
    override fun toJsonString(): String {
        val iNext = RequestParams2()
        iNext.put("event", event)
        iNext.put("classType", classType)
        val data = RequestParams2()
        data.put("dcbId", dcbId)
        data.put("consType", consType)
        data.put("serviceName", serviceName)
        data.put("serviceIntroduction", serviceIntroduction)
        data.put("docId", docId)
        data.put("hosId", hosId)
        iNext.put("data", data)
        return iNext.toString()
    }

}
