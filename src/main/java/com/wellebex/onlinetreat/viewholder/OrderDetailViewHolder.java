/*
 * Binds one medical order card. The type and issue time are always shown; the check-part, specimen
 * and description rows appear only when their values are non-empty, and a nested drug list appears
 * only when the order has drugs. bindView sets every optional container to GONE or VISIBLE on each
 * call, so a holder bound again never keeps another order's visibility. For drugs it builds a new
 * ListDataAdapter whose creator makes a DrugItemViewHolder per row. createView must run first
 * because it caches every child view.
 */
package com.wellebex.onlinetreat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.emr.EmrRpDrugRes;
import com.wellebex.bridge.response.emr.EmrYzInfoRes;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.onlinetreat.R;

import java.util.List;

public class OrderDetailViewHolder extends ViewHolder<EmrYzInfoRes> {

    /** 医嘱类型 **/
    private TextView orderTypeView;
    /** 检查部位 **/
    private LinearLayout checkPartContainer;
    private TextView checkPartView;
    /** 标本部位 **/
    private LinearLayout specimenContainer;
    private TextView specimenView;
    /** 开立时间 **/
    private TextView executeDateView;
    /** 医嘱描述 **/
    private LinearLayout orderDescribeContainer;
    private TextView orderDescribeView;

    /**
     * Wraps the nested drug list and is hidden when the order has no drugs.
     */
    private LinearLayout orderDetailContainer;
    /** 药品内容 **/
    private FixedListView medDetailListView;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_onlinetreat_out_order_detail_a1, null);
        orderTypeView = (TextView) view.findViewById(R.id.orderTypeTxt);
        checkPartContainer = (LinearLayout) view.findViewById(R.id.checkPartContainer);
        checkPartView = (TextView) view.findViewById(R.id.checkPartTxt);
        specimenContainer = (LinearLayout) view.findViewById(R.id.specimenContainer);
        specimenView = (TextView) view.findViewById(R.id.specimenTxt);
        executeDateView = (TextView) view.findViewById(R.id.executeDateTxt);
        orderDescribeContainer = (LinearLayout) view.findViewById(R.id.orderDescribeContainer);
        orderDescribeView = (TextView) view.findViewById(R.id.orderDescribeTxt);
        orderDetailContainer = (LinearLayout) view.findViewById(R.id.orderDetailContainer);
        medDetailListView = (FixedListView) view.findViewById(R.id.medDetailLv);
        return view;
    }

    @Override
    public void bindView(int index, final EmrYzInfoRes entity, View view) {

        // The entity must be non-null; there is no check before the first getter.
        orderTypeView.setText(StringUtils.isEmpty(entity.getYzTypeName()) ? "" : entity.getYzTypeName());
        String checkPart = entity.getCheckPart();
        if (StringUtils.isEmpty(checkPart)) {
            checkPartContainer.setVisibility(View.GONE);
        } else {
            checkPartContainer.setVisibility(View.VISIBLE);
            checkPartView.setText(checkPart);
        }
        String specimenName = entity.getSampleType();
        if (StringUtils.isEmpty(specimenName)) {
            specimenContainer.setVisibility(View.GONE);
        } else {
            specimenContainer.setVisibility(View.VISIBLE);
            specimenView.setText(specimenName);
        }
        executeDateView.setText(StringUtils.isEmpty(entity.getYzExecuteTime()) ? "" : entity.getYzExecuteTime());
        String orderDescribe = entity.getYzDescription();
        if (StringUtils.isEmpty(orderDescribe)) {
            orderDescribeContainer.setVisibility(View.GONE);
        } else {
            orderDescribeContainer.setVisibility(View.VISIBLE);
            orderDescribeView.setText(orderDescribe);
        }
        List<EmrRpDrugRes> drugs = entity.getDrugs();
        // When isListEmpty reports no drugs, the section is hidden and no adapter is built. The
        // list keeps any adapter from an earlier bind but stays invisible.
        if (InputValidator.isListEmpty(drugs)) {
            orderDetailContainer.setVisibility(View.GONE);
        } else {
            orderDetailContainer.setVisibility(View.VISIBLE);
            bindDrugs(drugs);
        }

    }

    /**
     * A fresh adapter is built on each bind and attached to the list before setItems loads the
     * rows. The creator captures drugs, so every row holder gets drugs.size(). With 3 drugs, each
     * holder gets itemCount 3 and only index 2 loses its bottom margin.
     */
    private void bindDrugs(final List<EmrRpDrugRes> drugs) {
        ListDataAdapter<EmrRpDrugRes> listAdapter = new ListDataAdapter<>();
        listAdapter.setHolderCreator(new ViewHolderCreator<EmrRpDrugRes>() {
            @Override
            public ViewHolder<EmrRpDrugRes> createViewHolder(int index) {
                // The index is not used; each row gets its own new holder.
                return new DrugItemViewHolder(drugs.size());
            }
        });
        medDetailListView.setAdapter(listAdapter);
        listAdapter.setItems(drugs);
    }
}
