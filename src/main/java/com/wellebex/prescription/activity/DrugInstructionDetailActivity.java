/*
 * Shows a drug's instruction leaflet: the drug code from the launching Intent is sent through
 * PrescriptionRequest.getDrugDirection, and the returned URL is loaded into a web view. Without a
 * code no request is made, and a response with no URL switches the page to the empty view.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.DrugDirectionVO;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.R;

import java.util.List;

/**
 * 药品说明书详情
 *
 */
public class DrugInstructionDetailActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar; //toolbar
    @InjectView
    private CustomWebView drugInstructionDetailWV; //说明书详情WebView
    private TextView drugInstructionDetailNameTV; //药品名称

    private String drugCode; //药品代码


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_drug_instrction_detail;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView(R.id.drugInstructionDetailWV);
        //获取页面传递的数据
        if(getBundleData()){
            //获取药品说明书详情
            getDrugInstrctionDetail();
        }
    }

    /**
     * 获取页面传递的数据
     * @return true-取到数据，该页面正常加载；false-未取到数据，该页面做异常处理
     */
    private boolean getBundleData(){
        Intent intent = getIntent();
        if (intent != null) {
            drugCode = intent.getStringExtra("drugCode");
            // Only null counts as missing; an empty string still leads to a request.
            if(drugCode != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取药品说明书详情
     */
    private void getDrugInstrctionDetail(){

        // Both callbacks below end this progress, on success and on failure.
        startProgress();

        PrescriptionRequest.getDrugDirection(this, drugCode, new IHttpRequestListener<DrugDirectionVO>() {

            @Override
            public void onSuccess(DrugDirectionVO drugDirectionVO, List<DrugDirectionVO> list, String message) {

                endProgress();

                // A null response and a blank URL both lead to the empty view, so the web view is
                // never given an empty address.
                if(drugDirectionVO != null && !TextUtils.isEmpty(drugDirectionVO.getDirectionUrl())) {
                    setViewByStatus(SUCCESS_VIEW);
                    //返回来的是药品说明书详情url，此处使用WebView展示
                    drugInstructionDetailWV.loadUrl(drugDirectionVO.getDirectionUrl());

                }else{
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String message) {
                // On failure only the progress indicator ends; the view status is left as it was.
                endProgress();
            }
        });
    }
}
