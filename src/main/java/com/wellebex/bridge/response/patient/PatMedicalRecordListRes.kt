/*
 * Holds one page of visit records together with the total count and paging state.
 */
package com.wellebex.bridge.response.patient

/**
 *患者就诊记录列表返回实体对象
 *
 */
class PatMedicalRecordListRes {
    var total: Long = 0
    var list: List<PatMedicalRecordRes>? = null
    var hasNextPage: Boolean = false
    var pageNum: Int = 0

}
