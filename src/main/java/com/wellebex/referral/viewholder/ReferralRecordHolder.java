/*
 * Fills one referral record row: creation time split into a year part and a month-day part, a
 * comma-joined list of diagnosis names, an out/in badge, the doctor name with a participant count,
 * department, hospital and a status line. Every text view is set on each bind, empty values
 * included, so a reused row keeps nothing from an earlier record. The participant count drives two
 * places: when above one, the doctor name gains a count suffix and the status line marks a group
 * referral.
 */
package com.wellebex.referral.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.referral.ReferralConsDetailRes;
import com.wellebex.bridge.response.referral.ReferralDiagnosisRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.referral.R;

import java.util.List;

/**
 * 转诊记录列表item页
 *
 */
public class ReferralRecordHolder extends ViewHolder<ReferralConsDetailRes> {

    private TextView monthText;
    private TextView yearText;
    private TextView diagnosisText;
    private TextView inOutText;
    private TextView patNameText;
    private TextView deptNameText;
    private TextView hosNameText;
    private TextView statusText;


    public ReferralRecordHolder() {
        super();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hs_referral_item_record,null);

        monthText = (TextView) view.findViewById(R.id.dataMouthTV);
        yearText = (TextView) view.findViewById(R.id.dataYearTV);
        diagnosisText = (TextView) view.findViewById(R.id.resultDiangoseTV);
        inOutText = (TextView) view.findViewById(R.id.inOutTV);
        patNameText = (TextView) view.findViewById(R.id.patNameTV);
        deptNameText = (TextView)view.findViewById(R.id.deptNameTV);
        hosNameText = (TextView)view.findViewById(R.id.hosNameTV);
        statusText = (TextView)view.findViewById(R.id.referralStatusTV);

        return view;
    }

    @Override
    public void bindView(int position, ReferralConsDetailRes res,View view) {
        //显示时间
        String str = res.getCreateTime();
        // Both views are cleared first, so a null, empty or short time leaves no year or month
        // from a previous record.
        yearText.setText("");
        monthText.setText("");
        if(!TextUtils.isEmpty(str)){
            // For a value starting in the form yyyy-MM-dd, chars 0 to 3 go to the year view and
            // chars 5 to 9 (month-day) to the month view; the layout of the string is not checked.
            if(str.length()>=10){
                String yearTV = str.substring(0,4);
                yearText.setText(yearTV);

                // This local String hides the field of the same name, so the field is reached
                // through this on the next line.
                String monthText = str.substring(5,10);
                this.monthText.setText(monthText);
            }else{
                // Shorter values go whole into the month view, and the year view stays empty.
                monthText.setText(str);
            }
        }

        //拼接多个诊断结果
        String diagnosis = "";
        List<ReferralDiagnosisRes> diagnosisRes = res.getDiagnosis();
        if(!InputValidator.isListEmpty(diagnosisRes)){
            for(ReferralDiagnosisRes icd:diagnosisRes){
                diagnosis += icd.getIcdName()+",";
            }
            // Every name was followed by a comma, so the last char is cut: names A and B build
            // "A,B," and show "A,B". An empty or null list leaves the text empty.
            diagnosis = diagnosis.substring(0,diagnosis.length()-1);
        }
        diagnosisText.setText(diagnosis);

        //0 转出，其余为转入
        if(res.getInOutFlag() == 0){
            inOutText.setText(inOutText.getResources().getString(R.string.hs_referral_send_label));
            inOutText.setTextColor(inOutText.getResources().getColor(R.color.hs_doctor_online_type_text_color));
            inOutText.setBackgroundResource(R.drawable.hs_shape_radius_2_green_light);
        }else  {
            inOutText.setText(inOutText.getResources().getString(R.string.hs_referral_accept_label));
            inOutText.setTextColor(inOutText.getResources().getColor(R.color.wellebex_app_color_primary));
            inOutText.setBackgroundResource(R.drawable.hs_shape_radius_2_primary_light);
        }

        // May be null; null, 0 and 1 all count as a single-doctor referral below.
        Integer participantTotal = res.getParticipantNo();//参与人总数

        String docName = res.getDocName();
        //参与人多于1，显示等几位
        docName = ((participantTotal != null && participantTotal > 1)?docName + "等" + participantTotal + "位":docName);
        patNameText.setText(docName);
        deptNameText.setText(res.getSectName());
        hosNameText.setText(res.getHosName());

        //状态
        StringBuffer code = new StringBuffer();
        String referralTypeDesc = res.getReferralTypeDesc();
        // Without a type description the status stays empty, whatever the participant count.
        if(!StringUtils.isEmpty(referralTypeDesc)){
            code.append(referralTypeDesc);
            //参与人大于1，视为群组，展示群转
            //群转 1v1
            if(participantTotal != null && participantTotal > 1){
                // Example: description D with 2 participants gives D-群转; with one or a null count
                // it gives D1v1, with no dash.
                code.append("-");
                code.append("群转");

            }else{
                code.append("1v1");
            }
        }
        statusText.setText(code.toString());
    }//bindView end
}//class end
