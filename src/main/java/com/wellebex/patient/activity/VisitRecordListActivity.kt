/*
 * Shows a paged list of a patient's visit records and opens a doctor chat when a suitable row is
 * tapped. initLayout first reads the intent extras, then connects a PageLoader of 15 items per
 * page to the adapter and the list view, and the loader calls back into loadData for each page.
 * loadData sends patId, bizId and bizType to PatientRequest. On success it hands the page to the
 * loader; on failure it rolls the loader back and, if the call was a refresh, empties the adapter.
 */
package com.wellebex.patient.activity

import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.wellebex.json.RequestParams2
import com.wellebex.base.activity.WellebexBaseActivity
import com.wellebex.base.annotation.InjectView
import com.wellebex.base.view.RefreshAndMoreListView
import com.wellebex.bridge.contants.OnlinetreatActionContants
import com.wellebex.bridge.request.PatientRequest
import com.wellebex.bridge.response.patient.PatMedicalRecordListRes
import com.wellebex.bridge.response.patient.PatMedicalRecordRes
import com.wellebex.net.listener.IHttpRequestListener
import com.wellebex.patient.R
import com.wellebex.patient.viewholder.MedicalRecordViewHolder3
import com.wellebex.ui.adapter.PageLoader
import com.wellebex.ui.adapter.PagedListAdapter
import com.wellebex.ui.adapter.ViewHolderCreator

class VisitRecordListActivity : WellebexBaseActivity(), PageLoader.DataLoadListener, AdapterView.OnItemClickListener {

    private var patId: Long = 0

    /**
     * Read from the consId extra and sent as the business id with each page request.
     */
    private var bizId: Long = 0
    private var bizType: String? = null
    private lateinit var mAdapter: PagedListAdapter<PatMedicalRecordRes>
    @InjectView
    private var wellebexToolBar: Toolbar? = null
    @InjectView
    private var listView: RefreshAndMoreListView? = null

    /**
     * Total record count from the latest successful response, or 0 when the response has none.
     */
    private var total: Int = 0

    private lateinit var dataModel: PageLoader<PatMedicalRecordRes>


    /**
     * Treats -666 as the missing value for both long extras. Returns false if either id is missing
     * or bizType is null or empty.
     */
    private fun getIntentData(): Boolean {
        patId = intent.getLongExtra("patId", -666)
        bizId = intent.getLongExtra("consId", -666)
        bizType = intent.getStringExtra("bizType")
        return -666L != patId && -666L != bizId && !TextUtils.isEmpty(bizType)
    }


    /**
     * dataModel and mAdapter are lateinit, so both must be assigned before the list view uses
     * them. autoLoadData is called last, once the loader, adapter and click listener are all in
     * place.
     */
    private fun initListView() {
        dataModel = PageLoader(15)
        dataModel.setListener(this)
        mAdapter = PagedListAdapter()
        mAdapter.setHolderCreator(ViewHolderFactory)
        mAdapter.setPagedList(dataModel.pagedList)
        listView?.setPagedListDataModel(dataModel)
        listView?.setAdapter(mAdapter)
        listView?.setOnItemClickListener(this)
        listView?.autoLoadData()
    }

    override fun getLayoutId(): Int =R.layout.hs_patient_activity_visit_record_list


    /**
     * getIntentData must run before initListView, so the ids are set before any page is requested.
     */
    override fun initLayout() {
        setToolBar(wellebexToolBar)
        getIntentData()
        initListView()
    }

    override fun loadData(mNumPerPage: Int, mPageOff: Int, isRefresh: Boolean) {
        PatientRequest.getPatMedicalRecords(this, patId, bizId, bizType, mNumPerPage, mPageOff, object : IHttpRequestListener<PatMedicalRecordListRes> {
            override fun onSuccess(res: PatMedicalRecordListRes?, list: List<PatMedicalRecordListRes>?, message: String?) {
                // A null response or null total gives 0. The Long total is narrowed to Int, so a
                // count above Int.MAX_VALUE would wrap.
                total = res?.total?.toInt() ?: 0
                dataModel.setPageData(res?.list, total, isRefresh)
                mAdapter.notifyDataSetChanged()
                listView?.loadMoreFinish(dataModel.isEmpty, dataModel.isEnd)
            }

            override fun onFail(code: String?, message: String?) {
                // The loader is rolled back before the list is redrawn. After a failed refresh the
                // adapter is also emptied, so no stale rows remain.
                dataModel.rollback()
                if (isRefresh){
                    mAdapter.clearItems()
                }
                mAdapter.notifyDataSetChanged()
                listView?.loadMoreFinish(dataModel.isEmpty, dataModel.isEnd)
            }

        })
    }

    /**
     * ListView的item，当前医生的CONS或OLT记录点击跳转进入医生聊天页面
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Opens the chat only for rows whose currentDoctor is true and whose bizType is CONS or
        // OLT; a null currentDoctor counts as false. For example, an OLT row sends consType OLT,
        // while a CONS row sends its subBizType as consType. consId is bizId as a string, or null
        // if bizId is null.
        val presRecord=mAdapter.getItem(position)
        if (null!=presRecord){
            if(presRecord.currentDoctor?:false &&("CONS"==presRecord.bizType
                            ||"OLT"==presRecord.bizType)){
                val params = RequestParams2()
                params.put("consId",presRecord.bizId?.toString())
                if ("OLT"==presRecord.bizType){
                    params.put("consType",presRecord.bizType)

                }else{
                    params.put("consType",presRecord.subBizType)

                }
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.`val`(),params)
            }
        }

    }


    /**
     * Every row gets a MedicalRecordViewHolder3, whatever the viewType.
     */
    private object ViewHolderFactory : ViewHolderCreator<PatMedicalRecordRes> {

        override fun createViewHolder(viewType: Int): MedicalRecordViewHolder3 {
            return MedicalRecordViewHolder3()
        }
    }
}
