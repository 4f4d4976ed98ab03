package com.wellebex.referral.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.referral.R;
import com.wellebex.referral.contact.ReferralContactLoader;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 转诊详情 holder
 *
 */
public class ReferralDetailHolder extends ViewHolder<ReferralDetailRes> {

	private TextView nameText;
	private TextView ageText;
	private TextView sexText;

	private TextView statusText;
	private TextView conditionText;
	private TextView toSummaryText;

	private TextView wayText;
	private TextView timeText;
	
	private TagCloudEditView diagnosisTags;
	private View diagnosisLayout;

	private BadgeView badge;
	private ReferralEnums.ReferralType referralType;//区分转入转出
	public ReferralDetailHolder(ReferralEnums.ReferralType referralType){
        this.referralType=referralType;
    }

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.wellebex_item_referral_list_a1,null);
		nameText = (TextView) view.findViewById(R.id.nameTxt);
		ageText = (TextView) view.findViewById(R.id.ageTxt);
		sexText = (TextView) view.findViewById(R.id.sexTxt);
		statusText = (TextView) view.findViewById(R.id.statusTxt);
		conditionText = (TextView) view.findViewById(R.id.conditionDescTxt);
		toSummaryText = (TextView) view.findViewById(R.id.toSummaryTxt);
		wayText = (TextView) view.findViewById(R.id.wayTxt);
		timeText = (TextView) view.findViewById(R.id.timeTxt);
		diagnosisTags = (TagCloudEditView) view.findViewById(R.id.diagnosisTcv);
		diagnosisLayout = view.findViewById(R.id.diagnosisLayout);

		// One badge per inflated view, anchored on statusText and reused on every bind.
		badge = new BadgeView(inflater.getContext(), statusText);

		return view;
	}

	@Override
	public void bindView(int position, ReferralDetailRes data,View view) {
		// Null data or a null view leaves the row as it was.
		if(data == null || view==null){
			return;
		}
		//未读标识
		int unreadDiameter = statusText.getResources().getDimensionPixelOffset(R.dimen.wellebex_referral_point_size);

		// The badge is a square of the point-size dimension, pinned top-right with no margin or
		// padding.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(unreadDiameter, unreadDiameter);
		lp.gravity = Gravity.TOP|Gravity.RIGHT;
		lp.setMargins(0, 0, 0, 0);
		badge.setPadding(0, 0, 0, 0);

		//未读标识为 1 时显示红点
		if(data.getUnreadFlag()!=null&&data.getUnreadFlag()==1){
			// The right padding keeps the status text from sitting under the dot.
			int rightPadding = statusText.getResources().getDimensionPixelOffset(R.dimen.wellebex_referral_point_padding);
			statusText.setPadding(0, 0, rightPadding, 0);
			badge.show();
		}else{
			statusText.setPadding(0, 0, 0, 0);
			badge.hide();
		}
		badge.setLayoutParams(lp);

		bindDiagnosis(data);
		nameText.setText(data.getPatName());
		ageText.setText(data.getPatAgeDesc());
		//性别
		String sex = (data.getPatSex()==null)?"":CommonUtils.genderToText(data.getPatSex());
		sexText.setText(sex);
		// Incoming (IN) lists show the request status description; other types show the status
		// description.
		statusText.setText(referralType== ReferralEnums.ReferralType.IN?data.getReqStatusDesc():data.getStatusDesc());

		//下转的病情描述，取治疗摘要
		if(data.getReferralType()!=null && data.getReferralType()==BridgeContants.ReferralType.DOWN.getValue()){
			String conditionDesc = StringUtils.isEmpty(data.getTreatSummary())?"未填写":data.getTreatSummary();
			conditionText.setText(conditionDesc);
		}else{
			String conditionDesc = StringUtils.isEmpty(data.getConditionDesc())?"未填写":data.getConditionDesc();
			conditionText.setText(conditionDesc);
		}

		//拼接字符串
		String hint = (referralType== ReferralEnums.ReferralType.IN? toSummaryText.getResources().getString(R.string.wellebex_referral_in_to_hint):toSummaryText.getResources().getString(R.string.wellebex_referral_out_to_hint));
		String toSummaryStr = (StringUtils.isEmpty(data.getToSummary()))?"":data.getToSummary();
		if(StringUtils.isEmpty(toSummaryStr)){
			toSummaryText.setVisibility(View.GONE);
		}else{
			toSummaryText.setVisibility(View.VISIBLE);

			// Hint and summary share one string: the hint is styled over [0, hint length) and the
			// summary over the rest. With a 3-char hint and a 5-char summary the spans are [0,3)
			// and [3,8).
			StringBuffer sb = new StringBuffer(hint);
			sb.append(toSummaryStr);

			SpannableString spStr = new SpannableString(sb);
			//提示文字样式
			ForegroundColorSpan fSpanH1 = new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_54_black));
			spStr.setSpan(fSpanH1, 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			AbsoluteSizeSpan absSizeSpanH1 = new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text));
			spStr.setSpan(absSizeSpanH1, 0, hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			//去向内容样式
			ForegroundColorSpan fSpanH2 = new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_87_black));
			spStr.setSpan(fSpanH2, hint.length(), hint.length() + toSummaryStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			AbsoluteSizeSpan absSizeSpanH2 = new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_text));
			spStr.setSpan(absSizeSpanH2, hint.length(), hint.length() + toSummaryStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			toSummaryText.setText(spStr);
		}

		String ticketTypeText = ReferralContactLoader.getTicketTypeText(wayText.getContext(),data.getTicketType());
		wayText.setText(ticketTypeText);

		String launchTimeHint = timeText.getResources().getString(R.string.wellebex_referral_launch_time);
		String timeStr = "";
		// With no active time, timeStr stays empty and the time view is hidden in the branches
		// below.
		if(!TextUtils.isEmpty(data.getActiveTime())){
			CalendarDate calendarDate = CalendarDate.parse(data.getActiveTime());
			long activeTimeMillis = calendarDate.getTimeMillis();
			timeStr = launchTimeHint+CommonUtils.formatMessageTime(timeText.getContext(), activeTimeMillis);
		}

		if (referralType== ReferralEnums.ReferralType.IN){
			wayText.setVisibility(View.VISIBLE);
			timeText.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			// An incoming referral with request status 0 shows the time remaining until expiry
			// instead of the launch time.
			if (data.getReqStatus()!=null&&data.getReqStatus()==0){
				StringBuffer sb = new StringBuffer();
				if(data.getExpireTimeStamp()!=null){
					// This goes negative once the expiry has passed, and is passed to
					// formatLeftTime unchanged.
					long reLong = data.getExpireTimeStamp() - System.currentTimeMillis();
					String remainTime = CommonUtils.formatLeftTime(reLong);
					String left_hint = timeText.getResources().getString(R.string.wellebex_common_left_hint);
					//去掉剩余时间的前缀提示
					if (remainTime!=null){
						// The remaining-time label already precedes the value, so the common
						// left-time prefix is stripped to avoid showing it twice.
						if(remainTime.startsWith(left_hint)){
							remainTime = remainTime.substring(left_hint.length());
						}
						sb.append(timeText.getResources().getString(R.string.wellebex_referral_remaining_time));
						sb.append(remainTime);
					}
				}

				// Without an expiry timestamp, or when formatLeftTime returns null, the view is
				// shown empty.
				timeText.setText(sb);
				timeText.setVisibility(View.VISIBLE);
			}else{
				timeText.setText(timeStr);
				timeText.setVisibility(TextUtils.isEmpty(timeStr)? View.GONE:View.VISIBLE);
			}
		}else{
			wayText.setVisibility(View.GONE);
			timeText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			timeText.setText(timeStr);
			timeText.setVisibility(TextUtils.isEmpty(timeStr)? View.GONE:View.VISIBLE);
		}
	}

	/**
	 * Tags keep the server order, duplicate ICD names collapse into one tag, and every tag starts
	 * with false.
	 */
	private void bindDiagnosis(ReferralDetailRes data){
		List<? extends PrescriptionDiagnosisListRes> diagnosisRes = data.getDiagnosis();
		if(!InputValidator.isListEmpty(diagnosisRes)){
			//初始化显示的标签数据
			LinkedHashMap<String, Boolean> tagMap = new LinkedHashMap<>();
			for(PrescriptionDiagnosisListRes diagnosis:diagnosisRes){
				tagMap.put(diagnosis.getIcdName(), false);
			}
			//显示标签
			diagnosisTags.setTags(tagMap);
		}else{
			diagnosisLayout.setVisibility(View.GONE);
		}
	}
}//class end
