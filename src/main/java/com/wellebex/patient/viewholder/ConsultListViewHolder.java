/*
 * Binds one consulted-patient entry (PatConsultListRes) into a list row. createView inflates the
 * row layout and caches its avatar, name, date and add views, and bindView fills them for each
 * entry the adapter passes in. The Context and ConsultListCallback given to the constructor are
 * used by every bind: the context supplies strings, colours and the gender background, and the
 * callback receives the entry when the add button is tapped. createView must run before bindView,
 * because bindView writes into the views it caches.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatConsultListRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.ConsultListCallback;
import com.wellebex.patient.consult.ConsultUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 已就诊列表展示
 *
 * @className:com.wellebex.patient.viewholder.ConsultListViewHolder.java
 */
public class ConsultListViewHolder extends ViewHolder<PatConsultListRes> {
    private RoundedImageView avatarImage;
    private TextView nameText;
    private TextView dateText;
    private TextView addText;

    private Context context;
    private ConsultListCallback listener;

    public ConsultListViewHolder(Context context, ConsultListCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_patient_adviced, null);
        avatarImage = view.findViewById(R.id.patRoundImageHead);
        nameText = view.findViewById(R.id.patNameText);
        dateText = view.findViewById(R.id.patDateText);
        addText = view.findViewById(R.id.patAddText);
        return view;
    }

    @Override
    public void bindView(int position, final PatConsultListRes patEntity, View convertView) {
        CommonUtils.setGenderBackground(context, patEntity.getPatSex(), avatarImage);
        String patName = patEntity.getPatName();
        String nameStr = CommonUtils.buildPatientInfo(context, patName, patEntity.getPatSex(), patEntity.getPatAgeStr());
        nameText.setText(nameStr);

        // The date and the consult-type label are joined with no separator, and either part is
        // skipped when empty, so a row missing both shows an empty string.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(patEntity.getLastConsDate())) {
            sb.append(patEntity.getLastConsDate());
        }
        String consultMode = ConsultUtils.getConsultTypeLabel(patEntity.getLastConsType());
        if (!TextUtils.isEmpty(consultMode)) {
            sb.append(consultMode);
        }
        dateText.setText(sb.toString());


        // A null getMyPat counts as not yet added. Both branches set text, colour, background and
        // enabled state, so a reused row never keeps the look of the entry it showed before.
        if (patEntity.getMyPat() != null && patEntity.getMyPat()) {
            addText.setText(context.getString(R.string.wellebex_pat_stored_added_hint));
            addText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
            addText.setBackgroundResource(android.R.color.transparent);
            // A disabled TextView does not perform clicks, so an already-added patient's button
            // does not reach the callback below.
            addText.setEnabled(false);
        } else {
            addText.setText(context.getString(R.string.wellebex_pat_stored_add_hint));
            addText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
            addText.setBackgroundResource(R.drawable.hs_shape_radius_3_primary_light);
            addText.setEnabled(true);
        }
        // A new listener is attached on every bind so that it captures this row's entry rather
        // than the entry the reused row showed earlier.
        addText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onAddPatientClick(patEntity);
                }
            }
        });
    }


}
