/*
 * Shows a patient-information chat card with a title, a name line built from name, age and sex,
 * optional treatment-type and hospital lines, and the disease description. When the message has
 * pictures, it also shows a horizontal image strip with a count. createItemView caches the views
 * and collapses the row in edit mode. showItemData fills the views on each bind and inflates the
 * picture area from a ViewStub the first time a message has pictures. Clicking the card passes the
 * patient id and the parsed order id to the listener.
 */
package com.wellebex.multimedia.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.adapter.ChatImageAdapter;
import com.wellebex.multimedia.entity.im.PatientMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.view.ComposingTextView;

import java.util.List;

public class ChatMsgPatInfoViewHolder extends ChatMsgBaseViewHolder {

    private LinearLayout convertView;
    private TextView titleTV;
    private TextView contentOneTV;
    private ComposingTextView contentTwoTV;
    private ComposingTextView contentThreeTV;
    private ComposingTextView contentFourTV;
    private ViewStub imageVS;
    private View imageInflate;
    private TextView imageCountTV;
    private RecyclerView recyclerView;
    private ChatImageAdapter imageAdapter;

    public ChatMsgPatInfoViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        convertView = (LinearLayout) layoutInflater.inflate(R.layout.hs_item_chat_msg_pat_info, null);
        convertView.setMinimumWidth(PixValue.width() * 2 / 3);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTV = convertView.findViewById(R.id.titleTV);
        contentOneTV = convertView.findViewById(R.id.contentOneTV);
        contentTwoTV = convertView.findViewById(R.id.contentTwoTV);
        contentThreeTV = convertView.findViewById(R.id.contentThreeTV);
        contentFourTV = convertView.findViewById(R.id.contentFourTV);
        imageVS = convertView.findViewById(R.id.imageVS);
        // Edit mode collapses the outer row to zero height; this is decided when the view is
        // created, not on each bind.
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> entity, int position) {
        final Object messageInfo = entity.getMessageInfo();
        if (checkMsg(isEdit, messageInfo, PatientMessageEntity.class)) {
            return;
        }
        final PatientMessageEntity patientMessageEntity = (PatientMessageEntity) messageInfo;

        titleTV.setText(patientMessageEntity.getUserTitle());
        // getPatName must not be null, as StringBuilder's String constructor throws on null. Age
        // and sex are appended after two spaces only when non-empty; for example, age "30" with an
        // empty sex gives the name followed by "  30".
        StringBuilder sb = new StringBuilder(patientMessageEntity.getPatName());
        String patAge = patientMessageEntity.getPatAge();
        String patSex = patientMessageEntity.getPatSex();
        if (!TextUtils.isEmpty(patAge)) {
            sb.append("  ").append(patAge);
        }
        if (!TextUtils.isEmpty(patSex)) {
            sb.append("  ").append(patSex);
        }
        contentOneTV.setText(ChatMsgUtils.formatLabel(resources, R.string.hs_chat_msg_pat_name_label, sb.toString()));

        String fvSvType = patientMessageEntity.getFvSvType();
        // A blank treatment type or hospital hides its line instead of showing an empty label.
        // Each line is set back to visible otherwise, because rows are recycled.
        if (StringUtils.isBlank(fvSvType)) {
            contentTwoTV.setVisibility(View.GONE);
        } else {
            contentTwoTV.setVisibility(View.VISIBLE);
            // Text is capped at the bubble width minus 20 dp, e.g. 720 px on a 1080 px screen,
            // less the pixel size of 20 dp.
            contentTwoTV.setMaxWidth(PixValue.width() * 2 / 3 - AndroidUtils.dpToPx(20.0F));
            contentTwoTV.setText(ChatMsgUtils.formatLabel(resources, R.string.hs_chat_msg_medical_treatment_label, fvSvType));
        }
        String fvHosName = patientMessageEntity.getFvHosName();
        if (StringUtils.isBlank(fvHosName)) {
            contentThreeTV.setVisibility(View.GONE);
        } else {
            contentThreeTV.setVisibility(View.VISIBLE);
            contentThreeTV.setMaxWidth(PixValue.width() * 2 / 3 - AndroidUtils.dpToPx(20.0F));
            contentThreeTV.setText(ChatMsgUtils.formatLabel(resources, R.string.hs_chat_msg_medical_organ_label, fvHosName));
        }
        // The disease description line is always shown, even when its text is empty.
        contentFourTV.setMaxWidth(PixValue.width() * 2 / 3 - AndroidUtils.dpToPx(20.0F));
        contentFourTV.setText(ChatMsgUtils.formatLabel(resources, R.string.hs_chat_msg_disease_desc_label, patientMessageEntity.getPatWords()));

        List<String> patUploadPics = patientMessageEntity.getPatUploadPics();
        // With no pictures, the strip is hidden only if it was inflated earlier; otherwise the
        // stub simply stays uninflated.
        if (InputValidator.isListEmpty(patUploadPics)) {
            if (imageInflate != null) {
                imageInflate.setVisibility(View.GONE);
            }
        } else {
            // A ViewStub can be inflated only once, so the inflated view is kept and later binds
            // just make it visible again. The layout manager, decoration and adapter are set up
            // once here, with the adapter using the listener present at that moment.
            if (imageInflate == null) {
                imageInflate = imageVS.inflate();
                recyclerView = imageInflate.findViewById(R.id.recyclerView);
                imageCountTV = imageInflate.findViewById(R.id.imageCountTV);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new ChatImageAdapter.ImageDecoration());
                imageAdapter = new ChatImageAdapter(mListener);
                recyclerView.setAdapter(imageAdapter);
            } else {
                imageInflate.setVisibility(View.VISIBLE);
            }
            // The count label is formatted with the list size; three pictures pass 3.
            imageCountTV.setText(resources.getString(R.string.hs_chat_msg_pic_label, patUploadPics.size()));
            imageAdapter.refreshAdapter(patUploadPics);
        }

        // The lambda captures this bind's entity, and the listener is replaced on every bind.
        convertView.setOnClickListener(view -> onPatientClick(patientMessageEntity, view));
    }

    /**
     * Does nothing without a listener. The order id arrives as a string and is parsed here.
     */
    private void onPatientClick(PatientMessageEntity patientMessageEntity, View v) {
        if (mListener != null) {
            Long orderId = null;
            try {
                // A null or non-numeric order id makes Long.valueOf throw. The exception is
                // logged, orderId stays null, and the click is still reported with the patient id.
                orderId = Long.valueOf(patientMessageEntity.getOrderId());
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
            mListener.onPatientClick(patientMessageEntity.getPatId(), orderId);
        }
    }
}
