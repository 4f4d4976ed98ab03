/*
 * Shows a medical-record chat message, which may be a self-pay notice, a check report, an
 * inspection report or a document. showItemData sets fixed title and summary strings, then copies
 * the message's ids into local defaults according to its type. It then copies them into final
 * locals that a click listener on the whole row captures. On click, the listener chooses among
 * five callback methods by listener type (ChatActionCallback before ChatExtendedCallback), by the
 * self-pay flag and by the report type code.
 */
package com.wellebex.multimedia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.entity.im.SelfPayMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;
import com.wellebex.multimedia.enums.ChatMsgEnums;

public class ChatMsgMedRecordViewHolder extends ChatMsgBaseViewHolder {

    private View convertView;
    private TextView titleTV;
    private TextView summaryTV;
    private View divideV;
    private LinearLayout detailLL;

    public ChatMsgMedRecordViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        // The inflated root is kept in a field because showItemData sets its click listener on it.
        convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_common, null);
        convertView.setMinimumWidth(PixValue.width() * 2 / 3);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTV = convertView.findViewById(R.id.titleTV);
        summaryTV = convertView.findViewById(R.id.summaryTV);
        divideV = convertView.findViewById(R.id.divideV);
        detailLL = convertView.findViewById(R.id.detailLL);
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> entity, int position) {
        final Object messageInfo = entity.getMessageInfo();
        // checkMsg gets no expected class here, since several entity types are accepted below.
        if (checkMsg(isEdit, messageInfo)) {
            return;
        }

        //标题
        titleTV.setText(resources.getString(R.string.hs_chat_msg_med_record_title_label));
        //摘要
        summaryTV.setText(resources.getString(R.string.hs_chat_msg_med_record_content_label));
        // Defaults for values a branch below does not set: reportType -1, emrType 0 and null ids.
        // Self-pay messages, and any type not listed below, keep all of them.
        Integer reportType = -1;
        String emrTypeName = null;
        Integer emrType = 0;
        String accessEmrId = null;
        String accessVisitId = null;
        Long hosId = null;
        Long patId = null;
        String sheetId = null;
        //来源
        final Integer moduleSrcCode = ChatMsgEnums.ReportModuleSrcType.OnlineTreat.getCode();

        boolean isSelfPay = messageInfo instanceof SelfPayMessageEntity;

        if (isSelfPay) {
            // The divider and detail area are shown or hidden only in this self-pay branch; the
            // other branches do not touch them.
            if (appType == AppTypeEnum.DOC) {
                //医生端隐藏分割线和详情
                divideV.setVisibility(View.GONE);
                detailLL.setVisibility(View.GONE);
            } else {
                //病人端显示分割线和详情
                divideV.setVisibility(View.VISIBLE);
                detailLL.setVisibility(View.VISIBLE);
            }
        } else if (messageInfo instanceof CheckMessageEntity) {
            CheckMessageEntity checkMessageEntity = (CheckMessageEntity) messageInfo;
            // Check and inspection messages differ only in their report code; both supply sheet,
            // patient and hospital ids.
            reportType = ChatMsgEnums.ReportType.JCReport.getCode();
            sheetId = checkMessageEntity.getSheetId();
            patId = checkMessageEntity.getPatId();
            hosId = checkMessageEntity.getHosId();
        } else if (messageInfo instanceof InspectionMessageEntity) {
            InspectionMessageEntity inspectionMessageEntity = (InspectionMessageEntity) messageInfo;
            reportType = ChatMsgEnums.ReportType.JYReport.getCode();
            sheetId = inspectionMessageEntity.getSheetId();
            patId = inspectionMessageEntity.getPatId();
            hosId = inspectionMessageEntity.getHosId();
        } else if (messageInfo instanceof DocumentMessageEntity) {
            DocumentMessageEntity documentMessageEntity = (DocumentMessageEntity) messageInfo;
            // Documents keep reportType -1. The ChatExtendedCallback branch uses that value to
            // send them to onMedicalRecord.
            reportType = -1;
            emrTypeName = documentMessageEntity.getEmrTypeName();
            patId = documentMessageEntity.getPatId();
            hosId = documentMessageEntity.getHosId();
            emrType = documentMessageEntity.getEmrType();
            accessEmrId = documentMessageEntity.getAccessEmrId();
            accessVisitId = documentMessageEntity.getAccessVisitId();
        }
        // The branches above reassign these locals, so final copies are needed for the anonymous
        // listener to capture them.
        final Integer capturedReportType = reportType;
        final String capturedEmrTypeName = emrTypeName;
        final Integer capturedEmrType = emrType;
        final String capturedAccessEmrId = accessEmrId;
        final String capturedAccessVisitId = accessVisitId;
        final Long capturedHosId = hosId;
        final Long capturedPatId = patId;
        final String capturedSheetId = sheetId;

        // Replaced on every bind, so a recycled row acts on the message it currently shows.
        convertView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A listener implementing both interfaces takes only this branch; a null or other
                // listener makes the click do nothing.
                if (mListener instanceof ChatActionCallback) {
                    ChatActionCallback actionCallback = (ChatActionCallback) mListener;
                    if (isSelfPay) {
                        actionCallback.onSelfPay((SelfPayMessageEntity) messageInfo);
                    } else {
                        // A code equal to MHReport goes to onMHReport with the document access
                        // ids. Any other code is mapped back to its ReportType for
                        // onReportSubmitted; for example, a check message sends JCReport with its
                        // sheet id.
                        if (capturedReportType.intValue() == ChatMsgEnums.ReportType.MHReport.getCode()) {
                            actionCallback.onMHReport(capturedAccessEmrId, capturedAccessVisitId, capturedHosId, capturedPatId);
                        } else {
                            actionCallback.onReportSubmitted(ChatMsgEnums.ReportType.getReportTypeByCode(capturedReportType.intValue()), capturedSheetId, capturedHosId, capturedPatId,capturedEmrType );
                        }
                    }
                } else if (mListener instanceof ChatExtendedCallback) {
                    // Any other code, as set for checks and inspections, goes to onReportDetail
                    // together with the fixed source module.
                    if (capturedReportType.intValue() == -1) {
                        ((ChatExtendedCallback) mListener).onMedicalRecord(capturedEmrType, capturedPatId, capturedEmrTypeName, capturedAccessEmrId, capturedAccessVisitId);
                    } else {
                        ((ChatExtendedCallback) mListener).onReportDetail(capturedPatId, capturedHosId, moduleSrcCode, capturedSheetId, capturedReportType);
                    }
                }
            }
        });
    }
}
