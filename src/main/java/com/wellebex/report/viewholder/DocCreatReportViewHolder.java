/*
 * Binds one report list entry to a row that shows a sex-based avatar, patient information, a type
 * tag, the joined diagnoses and the creation time. createView caches the child views in fields,
 * and bindView writes through those fields. Each holder instance therefore serves the single view
 * it created, and createView must run before bindView.
 */
package com.wellebex.report.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.response.report.ReportListItem;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.report.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class DocCreatReportViewHolder extends ViewHolder<ReportListItem> {

    private Context context;
    private TextView patInfoTV, reportStatusTV, diagnosesTV, reportTimeTV;
    private RoundedImageView logoView;

    /**
     * The context supplies drawables, colors and the text built by CommonUtils.
     */
    public DocCreatReportViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hs_report_item_doc_creat_report, null);
        logoView = (RoundedImageView) view.findViewById(R.id.logoRTIV);
        patInfoTV = (TextView) view.findViewById(R.id.patInfoTV);
        reportStatusTV = (TextView) view.findViewById(R.id.reportStatusTV);
        diagnosesTV = (TextView) view.findViewById(R.id.patdiagnosesTV);
        reportTimeTV = (TextView) view.findViewById(R.id.reportTimeTV);
        return view;
    }

    @Override
    public void bindView(int position, ReportListItem element, View rootView) {
        if (element != null) {
            if (element.getSex()!=null) {
                // A sex of 0 gets the female avatar and any other value gets the male avatar. A
                // null sex, checked first, gets the unknown avatar.
                if(element.getSex() == 0)
                    logoView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_female));
                else
                    logoView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_male));
            } else {
                logoView.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_unknown));
            }
            patInfoTV.setText(CommonUtils.buildPatientInfo(context,
                    element.getPatName(),
                    element.getSex(),
                    element.getAge()));
            // The yzType value is compared against the enum values. INSPECT shows a green "检验" tag
            // and CHECK shows a primary-colored "检查" tag; any other value, including null, hides
            // the tag.
            if (ReportEnums.YZType.INSPECT.getValue().equals(element.getYzType())) {
                reportStatusTV.setVisibility(View.VISIBLE);
                reportStatusTV.setText("检验");
                reportStatusTV.setTextColor(context.getResources().getColor(R.color.hs_prescription_list_color_green));
                reportStatusTV.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_radius_2_green_light));
            } else if (ReportEnums.YZType.CHECK.getValue().equals(element.getYzType())) {
                reportStatusTV.setVisibility(View.VISIBLE);
                reportStatusTV.setText("检查");
                reportStatusTV.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
                reportStatusTV.setBackground(context.getResources().getDrawable(R.drawable.hs_shape_radius_2_primary_light));
            } else {
                reportStatusTV.setVisibility(View.GONE);
            }
            // Diagnosis results are joined with commas, for example "A,B,C". With no diagnoses,
            // the text view is cleared.
            if (!InputValidator.isListEmpty(element.getDiagnoses())) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < element.getDiagnoses().size(); i++) {
                    if (i != 0) {
                        buffer.append(",");
                    }
                    buffer.append(element.getDiagnoses().get(i).getDiagResult());
                }
                diagnosesTV.setText(buffer);
            } else {
                diagnosesTV.setText("");
            }
            //创建时间以秒为单位，转为毫秒
            if (element.getCreateTime() != null) {
                // For example, a creation time of 1000 seconds becomes 1,000,000 milliseconds; the
                // 1000L factor keeps the product in long arithmetic. When the creation time is
                // null, the time view is not updated.
                CalendarDate calendarDate = CalendarDate.ofMillis(element.getCreateTime() * 1000L);
                long time = calendarDate.getTimeMillis();
                String text = CommonUtils.formatMessageTime(context, time);
                reportTimeTV.setText(text);
            }
        }
    }
}
