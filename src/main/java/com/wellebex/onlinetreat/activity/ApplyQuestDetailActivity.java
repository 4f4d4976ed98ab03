/*
 * Shows the detail of one supplementary question. The question id comes from the launching intent,
 * ConsultationRequest fetches the question, and the result fills the purpose, description and
 * picture grid. A missing id or a null response shows the empty view, and a failed request shows a
 * failure view whose click repeats the request. The page registers with WellebexUserManager in
 * initLayout, unregisters in onDestroy and closes itself on logout; tapping a picture opens the
 * zoom screen at that picture.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.StringImageAdapter;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.SupplementQuestionRes;
import com.wellebex.bridge.view.ImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看补充问题详情
 */
public class ApplyQuestDetailActivity extends WellebexBaseActivity implements IUserStatusListener {


    //申请目的
    @InjectView
    private TextView purposeTV;
    //具体描述
    @InjectView
    private TextView descriptionTV;
    // 展示图片控件
    @InjectView
    private ImageGridView pictureGV;
    //图片URL集合
    private ArrayList<String> picList;
    @InjectView
    private Toolbar wellebexToolBar;
    //补充问题ID
    private Long questionId;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_apply_quest_detail;
    }

    @Override
    protected void initLayout() {
        //设置标题栏
        setToolBar(wellebexToolBar);
        //将该Activity注册到UserManager中
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        // The request is sent only when getIntentData found a real id; otherwise no network call
        // is made and the empty view stays.
        if (getIntentData()) {
            getApplyQuestionDetail();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * 成功操作
     */
    private void doSuccessOperation(SupplementQuestionRes res) {
        //申请目的
        purposeTV.setText(res.getQuestionAimDesc());
        //具体描述
        descriptionTV.setText(res.getQuestionDesc());
        // With no uploaded pictures, neither an adapter nor an item listener is set, so the grid
        // stays empty and taps do nothing.
        if (!InputValidator.isListEmpty(res.getUploadPics())) {
            // The URLs are kept in an ArrayList because putStringArrayListExtra in the click
            // handler needs that type.
            picList = new ArrayList<>();
            picList.addAll(res.getUploadPics());
            StringImageAdapter adapter = new StringImageAdapter(this, res.getUploadPics(), res.getUploadPics().size());
            pictureGV.setAdapter(adapter);
            //为查看大图添加事件
            pictureGV.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * 查看大图事件
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());
            intent.setPackage(getPackageName());
            // The whole URL list goes to the zoom screen along with the tapped index. For example,
            // tapping the third picture sends position 2 together with all the URLs.
            intent.putStringArrayListExtra("img_url_list", picList);
            //要显示图片的位置下标
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };
    /**     * 获取补充问题详情     */
    private void getApplyQuestionDetail() {
        startProgress();
        ConsultationRequest.getSupplementQuestion(this, questionId, new IHttpRequestListener<SupplementQuestionRes>() {
            @Override
            public void onSuccess(SupplementQuestionRes supplementQuestionRes, List<SupplementQuestionRes> supplementQuestionResList, String s) {
                endProgress();
                // A null body counts as no data and shows the empty view rather than the success
                // layout.
                if (supplementQuestionRes != null) {
                    //处理请求成功的页面布局
                    setViewByStatus(SUCCESS_VIEW);
                    doSuccessOperation(supplementQuestionRes);
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
                // Clicking the failure view calls getApplyQuestionDetail again, which restarts the
                // progress indicator and resends the same questionId.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getApplyQuestionDetail();
                    }
                });
            }
        });
    }

    /**
     * 获取页面传递过来数据
     */
    private boolean getIntentData() {
        Intent intent = ApplyQuestDetailActivity.this.getIntent();
        if (intent != null) {
            questionId = intent.getLongExtra("questionId", -666L);
        }
        // A missing extra yields the -666 default, so any other value, including zero or a
        // negative number, counts as a present id.
        return -666L != questionId;
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
