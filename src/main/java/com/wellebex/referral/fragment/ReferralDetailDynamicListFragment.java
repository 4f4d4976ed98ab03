/*
 * Shows the activity timeline of a referral or consultation as inflated rows stacked in a
 * LinearLayout. initLayout reads the arguments and, only when they exist, loads from one of two
 * endpoints chosen by source. Both success paths clear the container, store the create times of
 * the list's last and first elements and its size, and then add one row per item. Those stored
 * fields decide how each row's line and point are styled, so they must be set before rows are
 * built. Failures leave the container as it was.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralDynamicListRes;
import com.wellebex.bridge.response.referral.ReferralDynamicRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.referral.R;

import java.util.List;

/**
 * 转诊详情-动态列表页面
 */

public class ReferralDetailDynamicListFragment extends WellebexBaseFragment {
    @InjectView
    private LinearLayout dynamicContainer;

    /**
     * Read from the arguments; getLong gives 0 when the key is absent.
     */
    private long rtId;
    private int source;

    /**
     * isProcess
     * true:进行中 false:已结束
     */
    private boolean isProcess;


    /**
     * 第一条动态创建时间
     */
    private String firstCreateTime;

    /**
     * 最后一条动态创建时间
     */
    private String lastCreateTime;

    /**
     * 一共多少条动态
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_detail_dynamic_list_a1;
    }

    @Override
    protected void initLayout() {
        if (getBundleData()) {
            // Source 2001 uses the consultation endpoint; every other value, including the -666
            // default, uses the referral endpoint.
            if (source == 2001){
                getConsGroupDynamicListRes();
            }else {
                getReferralDynamicListRes();
            }

        }
    }


    private boolean getBundleData(){
        Bundle bundle = getArguments();
        if (bundle != null){
            isProcess = bundle.getBoolean("isProcess");
            rtId = bundle.getLong("rtId");
            source = bundle.getInt("source", -666);
            return true;
        }else {
            return false;
        }
    }

    /**
     * 会诊动态获取
     */
    private void getConsGroupDynamicListRes(){
        ReferralRequest.fetchReferralDynamic(mParent, rtId, new IHttpRequestListener<ReferralDynamicRes>() {
            @Override
            public void onSuccess(ReferralDynamicRes dataRes, List<ReferralDynamicRes> resList, String message) {
                // Old rows are removed first, so an empty result leaves the container empty while
                // the time fields keep values from any earlier load.
                dynamicContainer.removeAllViews();
                if (!InputValidator.isListEmpty(resList)){
                    // firstCreateTime comes from the final element and lastCreateTime from element
                    // 0; addViewData matches rows against these as strings.
                    firstCreateTime = resList.get(resList.size()-1).getCreateTime();
                    lastCreateTime = resList.get(0).getCreateTime();
                    total = resList.size();
                    initViewData(resList);
                }
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
            }
        });
    }

    /**
     * 转诊动态获取
     */
    private void getReferralDynamicListRes() {
        ReferralRequest2.loadReferralDynamics(mParent, rtId, 1, null, null, new IHttpRequestListener<ReferralDynamicListRes>() {
            @Override
            public void onSuccess(ReferralDynamicListRes listRes, List<ReferralDynamicListRes> dataResList, String message) {
                dynamicContainer.removeAllViews();
                // A null response or an empty list leaves nothing shown.
                if (listRes != null && !InputValidator.isListEmpty(listRes.getList())) {
                    firstCreateTime = listRes.getList().get(listRes.getList().size() - 1).getCreateTime();
                    lastCreateTime = listRes.getList().get(0).getCreateTime();
                    total = listRes.getList().size();
                    initViewData(listRes.getList());
                }
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
            }
        });
    }

    private void initViewData(List<ReferralDynamicRes> list){
        int index = 0;
        for (ReferralDynamicRes res : list){
            // Only the final item gets no divider: with three items, indices 0 and 1 get one and
            // index 2 does not.
            boolean needDivider = !(index >= (list.size()-1));
            addViewData(res, needDivider);
            index++;
        }
    }

    public void addViewData(ReferralDynamicRes dynamicRes, boolean needDivider){
        if (dynamicRes != null){
            View view = LayoutInflater.from(mParent).inflate(R.layout.wellebex_item_referral_dynamic_a1, null);
            dynamicContainer.addView(view);

            View whiteLineView = view.findViewById(R.id.whiteLine);
            View pointView = view.findViewById(R.id.pointView);
            TextView contentTextView = (TextView) view.findViewById(R.id.dynamicTvContent);
            TextView dateTextView = (TextView) view.findViewById(R.id.dynamicTvDate);
            View divideView = view.findViewById(R.id.divideView);

            if (needDivider){
                divideView.setVisibility(View.VISIBLE);
            }else {
                divideView.setVisibility(View.GONE);
            }

            // Items with an empty create time skip timeline styling and keep the inflated line and
            // point.
            if (!StringUtils.isEmpty(dynamicRes.getCreateTime())){

                if (total > 0){
                    //重新修改线条的位置和高度
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) whiteLineView.getLayoutParams();

                    // The normal point is the default; only the row matching lastCreateTime, or
                    // the single row when total is 1, can switch to the selected point, and only
                    // while isProcess is true.
                    int pointBgRes = R.drawable.wellebex_shape_referral_circle_point_nor;
                    if (total > 1){
                        // Rows are matched by time text, not position, and the first-time check
                        // wins. A row equal to firstCreateTime gets a big-spacing top margin on
                        // its line, and one equal to lastCreateTime gets its line height set to
                        // big spacing. Any other row hides its line, and rows that share a time
                        // with either end get that end's treatment.
                        if (dynamicRes.getCreateTime().equals(firstCreateTime)){
                            layoutParams.setMargins(layoutParams.leftMargin, mParent.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_big_spacing), 0, 0);
                        }else if (dynamicRes.getCreateTime().equals(lastCreateTime)){
                            layoutParams.height = mParent.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_big_spacing);
                            pointBgRes = isProcess ? R.drawable.wellebex_shape_referral_circle_point_sel : R.drawable.wellebex_shape_referral_circle_point_nor;
                        }else {
                            whiteLineView.setVisibility(View.GONE);
                        }
                    }else {
                        // With a single item the line is left as inflated and only the point
                        // reflects isProcess.
                        pointBgRes = isProcess ? R.drawable.wellebex_shape_referral_circle_point_sel : R.drawable.wellebex_shape_referral_circle_point_nor;
                    }
                    pointView.setBackgroundResource(pointBgRes);
                }
            }

            // The title gets a trailing space to separate it from the description; a null title or
            // an empty description becomes an empty string.
            String who = dynamicRes.getOperatorTitle() == null ? "" : dynamicRes.getOperatorTitle()+" ";
            String content = StringUtils.isEmpty(dynamicRes.getOperationDesc()) ? "" : dynamicRes.getOperationDesc();
            //设置颜色
            SpannableString ss = new SpannableString(new StringBuffer(who).append(content));
            // With a 4-character title (5 with the space) and a 10-character description, the
            // spans cover 0 to 5 and 5 to 15.
            ss.setSpan(new ForegroundColorSpan(mParent.getResources().getColor(R.color.wellebex_app_color_87_black)), 0, who.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(mParent.getResources().getColor(R.color.wellebex_app_color_54_black)), who.length(), who.length() + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentTextView.setText(ss);
            String date = StringUtils.isEmpty(dynamicRes.getCreateTime()) ? "" : dynamicRes.getCreateTime();
            dateTextView.setText(date);

        }
    }
}
