/*
 * Shows a referral target in three tappable rows, hospital, department and doctor, each showing
 * either the chosen value or a placeholder plus an empty-selection hint. A tap on a row hands the
 * bound ReferralTransfer to the TransferListener together with that row's code from ReferralCodes,
 * so the listener tells the rows apart by the code. The arrowsVisible flag fixed at construction
 * shows or hides all three arrows alike. The department row reads different fields depending on
 * the transfer's section type.
 */
package com.wellebex.referral.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.referral.R;
import com.wellebex.referral.codes.ReferralCodes;
import com.wellebex.referral.listener.TransferListener;

public class ReferralSelectHolder extends ViewHolder<ReferralTransfer> {

	private TransferListener listener;
	private RelativeLayout hosLayout;
	private RelativeLayout secLayout;
	private RelativeLayout docLayout;
	private TextView hosText;
	private TextView hosHint;
	private TextView secText;
	private TextView secHint;
	private TextView docText;
	private TextView docHint;
	private ImageView hosArrow;
	private ImageView secArrow;
	private ImageView docArrow;
	private boolean arrowsVisible;//箭头是否可见

	/**
	 * l may be null; taps on the three rows are then ignored.
	 */
	public ReferralSelectHolder(TransferListener l, boolean arrowsVisible){
		listener = l;
		this.arrowsVisible = arrowsVisible;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.wellebex_item_referral_select,null);
		hosLayout = (RelativeLayout)view.findViewById(R.id.referralHosLayout);
		secLayout = (RelativeLayout)view.findViewById(R.id.referralSecLayout);
		docLayout = (RelativeLayout)view.findViewById(R.id.referralDocLayout);

		hosText = (TextView)view.findViewById(R.id.referralHosText);
		hosHint = (TextView)view.findViewById(R.id.referralHosHint);
		secText = (TextView)view.findViewById(R.id.referralSecText);
		secHint = (TextView)view.findViewById(R.id.referralSecHint);
		docText = (TextView)view.findViewById(R.id.referralDocText);

		hosArrow = (ImageView)view.findViewById(R.id.refferalHosArrow);
		secArrow = (ImageView)view.findViewById(R.id.refferalSecArrow);
		docArrow = (ImageView)view.findViewById(R.id.refferalDocArrow);
		docHint = (TextView)view.findViewById(R.id.referralDocHint);

		return view;
	}

	@Override
	public void bindView(int position, final ReferralTransfer data,View view) {
		// TextUtils.isEmpty treats null and "" alike, so both show the placeholder and the hint.
		if(TextUtils.isEmpty(data.getToHosName())){
			hosText.setText(R.string.wellebex_referral_hospital_hint);
			hosHint.setText(R.string.wellebex_referral_select_empty_hint);
			hosHint.setVisibility(View.VISIBLE);
		}else{
			hosText.setText(data.getToHosName());
			hosHint.setVisibility(View.GONE);
		}
		hosArrow.setVisibility(arrowsVisible?View.VISIBLE:View.GONE);

		// The hospital section type uses one department name; any other type reads two
		// consultation department names.
		if(data.getSectType() == BridgeContants.SectType.HOS_SECT.getValue()){
			//若未选择，则显示选择提示信息
			if(TextUtils.isEmpty(data.getToSectName())){
				secText.setText(R.string.wellebex_referral_office_hint);
				secHint.setText(R.string.wellebex_referral_select_empty_hint);
				secHint.setVisibility(View.VISIBLE);
			}else{
				secText.setText(data.getToSectName());
				secHint.setVisibility(View.GONE);
			}
		}else{
			// Placeholder only when both names are empty; otherwise name 2 is shown when its id is
			// non-null and above zero, else name 1, even if name 1 is empty. Example: id 2 null
			// and name 1 X shows X; id 2 equal to 7 shows name 2.
			if(TextUtils.isEmpty(data.getToConsSectName1()) && TextUtils.isEmpty(data.getToConsSectName2())){
				secText.setText(R.string.wellebex_referral_office_hint);
				secHint.setText(R.string.wellebex_referral_select_empty_hint);
				secHint.setVisibility(View.VISIBLE);
			}else if(data.getToConsSectId2()!=null&&data.getToConsSectId2()>0){
				secText.setText(data.getToConsSectName2());
				secHint.setVisibility(View.GONE);
			}else {
				secText.setText(data.getToConsSectName1());
				secHint.setVisibility(View.GONE);
			}
		}
		secArrow.setVisibility(arrowsVisible?View.VISIBLE:View.GONE);
		// Doctor names arrive as an array; null or zero length counts as nothing chosen.
		if(data.getToDocName() == null || data.getToDocName().length == 0){
			docText.setText(R.string.wellebex_referral_doctor_hint);
			docHint.setText(R.string.wellebex_referral_select_empty_hint);
			docHint.setVisibility(View.VISIBLE);
		}else{
			String[] names = data.getToDocName();
			StringBuffer sb = new StringBuffer();
			// Joined with commas and no spaces, so names A and B give "A,B"; trim only strips
			// spaces at the two ends.
			for(int i = 0; i < names.length; ++i){
				if(i > 0){
					sb.append(",");
				}
				sb.append(names[i]);
			} 
			docText.setText(sb.toString().trim());
			docHint.setVisibility(View.GONE);
		}
		docArrow.setVisibility(arrowsVisible?View.VISIBLE:View.GONE);
		// The three listeners are replaced on each bind and capture this bind's data, so a reused
		// row reports its current transfer.
		hosLayout.setOnClickListener(new SafeClickListener(){

			@Override
			public void onSingleClick(View v) {
				if(listener != null){
					listener.onTransfer(ReferralCodes.hospitalCode, data);
				}
			}});
		secLayout.setOnClickListener(new SafeClickListener(){
			@Override
			public void onSingleClick(View v) {
				if(listener != null){
					listener.onTransfer(ReferralCodes.sectionCode, data);
				}
			}});
		docLayout.setOnClickListener(new SafeClickListener(){
			@Override
			public void onSingleClick(View v) {
				if(listener != null){
					listener.onTransfer(ReferralCodes.doctorCode, data);
				}
			}});
	}
}
