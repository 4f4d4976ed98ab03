/*
 * Screen that fetches one triage record by the id passed in the launching intent. It fills the
 * text fields and a row of thumbnails from it. initLayout shows a progress dialog, sends the
 * request and hides the dialog in both callbacks. Only a non-null result reaches showTriage, which
 * can be called again safely because it clears the old thumbnails first.
 */
package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocTriageRes;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.doctor.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 分诊详情：按传入的分诊id（triageId）加载分诊单，显示疾病、既往史、病情特征、严重程度和病历资料图片。
 */
public class DocTriageDetailActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView triageDiseaseTV;
    @InjectView
    private TextView triagePastHistoryTV;
    @InjectView
    private TextView triageSummaryTV;
    @InjectView
    private TextView triageDegreeTV;
    @InjectView
    private LinearLayout triagePicLL;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doc_triage_detail;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // -1 when the intent has no triageId; the request is still sent with that value.
        long triageId = getIntent().getLongExtra("triageId", -1);
        showProgressDialog(this);
        DoctorRequestManager.getDocTriage(this, triageId, new IHttpRequestListener<DocTriageRes>() {
            @Override
            public void onSuccess(DocTriageRes triage, List<DocTriageRes> list, String msg) {
                cancelProgressDialog();
                // A null result leaves the fields with the layout's own text.
                if (triage != null) {
                    showTriage(triage);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Failure only dismisses the dialog; this screen shows no message.
                cancelProgressDialog();
            }
        });
    }

    private void showTriage(DocTriageRes triage) {
        triageDiseaseTV.setText(triage.getDisease());
        triagePastHistoryTV.setText(triage.getPastHistory());
        triageSummaryTV.setText(triage.getSummary());
        // A null degree shows as empty text; String.valueOf alone would show "null".
        triageDegreeTV.setText(triage.getDegree() == null ? "" : String.valueOf(triage.getDegree()));
        // Clears earlier thumbnails so a repeated call does not add duplicates.
        triagePicLL.removeAllViews();
        if (triage.getPicList() != null) {
            // Thumbnails are 72 dp squares with an 8 dp right margin, converted to pixels for the
            // current screen.
            int size = AndroidUtils.dpToPx(72);
            for (String url : triage.getPicList()) {
                ImageView picture = new ImageView(this);
                // CENTER_CROP fills the square and crops whatever overflows.
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = AndroidUtils.dpToPx(8);
                triagePicLL.addView(picture, params);
                // ImageLoader loads into the view it is given; the options are built from a
                // transparent color resource.
                ImageLoader.getInstance().displayImage(url, picture, DisplayOptionsFactory.createOptions(android.R.color.transparent));
            }
        }
    }
}
