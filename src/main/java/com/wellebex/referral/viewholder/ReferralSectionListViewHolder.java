/*
 * Binds one ReferralSectionRes to a department row showing its name, a doctor count and a divider
 * line, reading strings through the Context given to the constructor. createView caches the three
 * views, and bindView needs them, so createView must run first.
 */
package com.wellebex.referral.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.referral.R;

public class ReferralSectionListViewHolder extends ViewHolder<ReferralSectionRes> {
	
	private TextView nameText;
	private TextView docCountText;
	private View lineView;
	private Context context;
	
	public ReferralSectionListViewHolder(Context context){
		this.context = context;
	}

    @Override
	public View createView(LayoutInflater inflater) {
		View contentView = inflater.inflate(R.layout.wellebex_item_referral_section_list_a1, null);
		nameText = (TextView) contentView.findViewById(R.id.itemTvSectName);
		docCountText = (TextView) contentView.findViewById(R.id.itemTvSectDocNum);
		lineView = contentView.findViewById(R.id.itemSectLine);
		return contentView;
	}

    @Override
	public void bindView(int pos, ReferralSectionRes bean, View contentView) {
		if(bean != null){
			nameText.setText(bean.getSectName());
			// A null count is written back into the bean as 0, so the row shows a zero count and
			// later reads of the bean also see 0.
			if(bean.getPrDocCount() == null)
				bean.setPrDocCount(0);
			docCountText.setText(context.getResources().getString(R.string.wellebex_referral_section_doc_count,bean.getPrDocCount()));
			// The divider is hidden only for the row whose pos equals the inherited position
			// field.
			if(pos == this.position){
				lineView.setVisibility(View.GONE);
			}else{
				lineView.setVisibility(View.VISIBLE);
			}
		}
	}

}
