/*
 * Shows one patient report entry (MyPatReportInfoVo) as a row with an avatar, a name line, a
 * status button and two footer divider lines. bindView first sets the dividers from the row
 * position, then fills the avatar and name. It then styles the button from the report's status
 * string and wires it to the ReportClickListener given to the constructor. The context passed in
 * supplies strings, colours and the gender background for every bind.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.MyPatReportInfoVo;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.patient.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 报告列表
 *
 */
public class PatientReportViewHolder extends ViewHolder<MyPatReportInfoVo> {
    private RoundedImageView avatarImage;
    private TextView nameText;
    private TextView buttonText;
    private View footLeftLine;
    private View footRightLine;

    /**
     * May be null; taps on the button are then ignored.
     */
    private ReportClickListener listener;
    private Context context;

    public PatientReportViewHolder(Context context, ReportClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called with the report of the row whose status button was tapped.
     */
    public interface ReportClickListener {
        void onReportClick(MyPatReportInfoVo report);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_patient_report, null);
        avatarImage = view.findViewById(R.id.patRoundImageHead);
        nameText = view.findViewById(R.id.patNameText);
        buttonText = view.findViewById(R.id.patButtonText);
        footLeftLine = view.findViewById(R.id.footLeftLine);
        footRightLine = view.findViewById(R.id.footRightLine);
        return view;
    }

    @Override
    public void bindView(int position, final MyPatReportInfoVo report, View convertView) {
        updateDividers(position);
        CommonUtils.setGenderBackground(context, report.getPatSex(), avatarImage);
        String patName = report.getPatName();
        String nameStr = CommonUtils.buildPatientInfo(context, patName, report.getPatSex(), report.getPatAgeStr());
        nameText.setText(nameStr);

        // A null status hides the button entirely. Only NEW gives an enabled button in the primary
        // colour with a tinted background. ADDED, IGNORE and NOT-ADDED each show a grey label on a
        // transparent background with the button disabled.
        if (report.getStatus() == null) {
            buttonText.setVisibility(View.GONE);
        } else {
            buttonText.setVisibility(View.VISIBLE);
            // Status is non-null in this branch, so calling equals on it cannot throw.
            if (report.getStatus().equals("NEW")) {
                buttonText.setText(context.getString(R.string.wellebex_pat_see_hint));
                buttonText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
                buttonText.setBackgroundResource(R.drawable.hs_shape_radius_3_primary_light);
                buttonText.setEnabled(true);
            } else if (report.getStatus().equals("ADDED")) {
                buttonText.setText(context.getString(R.string.wellebex_pat_stored_added_hint));
                buttonText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                buttonText.setBackgroundResource(android.R.color.transparent);
                buttonText.setEnabled(false);
            } else if (report.getStatus().equals("IGNORE")) {
                buttonText.setText(context.getString(R.string.wellebex_pat_ignored_hint));
                buttonText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                buttonText.setBackgroundResource(android.R.color.transparent);
                buttonText.setEnabled(false);
            } else if (report.getStatus().equals("NOT-ADDED")) {
                buttonText.setText(context.getString(R.string.wellebex_pat_not_add_hint));
                buttonText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                buttonText.setBackgroundResource(android.R.color.transparent);
                buttonText.setEnabled(false);
            }
        }

        // A button disabled above does not perform clicks, so ADDED, IGNORE and NOT-ADDED rows do
        // not reach the callback.
        buttonText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onReportClick(report);
                }
            }
        });
    }

    /**
     * Chooses divider visibility from the row's position and the inherited position field, which
     * these checks use like a row count. The left line is GONE for row 0 when that count is 1, and
     * for the last row. On any other row it is INVISIBLE, which keeps its space in the layout. The
     * right line is VISIBLE in every case. With a count of 3, rows 0 and 1 get INVISIBLE and row 2
     * gets GONE.
     */
    private void updateDividers(int position) {
        if (position == 0 && this.position == 1) {
            footLeftLine.setVisibility(View.GONE);
            footRightLine.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            footLeftLine.setVisibility(View.INVISIBLE);
            footRightLine.setVisibility(View.VISIBLE);
        } else if (position == this.position - 1) {
            footLeftLine.setVisibility(View.GONE);
            footRightLine.setVisibility(View.VISIBLE);
        } else {
            footLeftLine.setVisibility(View.INVISIBLE);
            footRightLine.setVisibility(View.VISIBLE);
        }
    }

}
