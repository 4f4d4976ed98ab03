/*
 * Renders one doctor row in a referral doctor list with name, medical level, a detail link, an
 * optional per-unit fee, a check image and a divider line. The Callback receives detail taps and
 * selection changes, and the holder flips the doc's own checked flag before reporting, so the data
 * object carries the selection. The source value given at construction picks between a mode that
 * never shows the fee and greys out unselectable docs, and a mode that shows the fee when one is
 * set. createView saves the name's original colors so each bind can restore them.
 */
package com.wellebex.referral.viewholder;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.referral.R;

public class ReferralDocHolder extends ViewHolder<ReferralDocRes> {

	private TextView medLevelText;
	private TextView nameText;
	private ImageView checkImage;
	private Callback callback;
	private TextView detailText;//详细
    private TextView feeText;
    private int source;
    private View line;
    /**
     * Captured in createView before any color change, so it always holds the layout's own name
     * colors.
     */
    private ColorStateList nameTextColors;

    /**
     * Both methods get the adapter position and the doc; onItemSelected is called after the doc's
     * checked flag has already been flipped.
     */
    public interface Callback{
        public void onItemSelected(int position,ReferralDocRes res);
    	public void gotoDocDetail(int position,ReferralDocRes res);
    }

    /**
     * callback may be null; a check tap then still flips the doc's flag and the image, and a
     * detail tap does nothing.
     */
    public ReferralDocHolder(Callback callback,int source) {
		super();
		this.callback = callback;
        this.source = source;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.wellebex_item_referral_doc_list_a1,null);
		nameText = (TextView) view.findViewById(R.id.itemDocNameText);
		nameTextColors = nameText.getTextColors();
		medLevelText = (TextView) view.findViewById(R.id.itemDocMedLevelText);
        detailText = (TextView)view.findViewById(R.id.itemDocDetailText);
        feeText = (TextView) view.findViewById(R.id.itemDocFeeText);
		checkImage = (ImageView) view.findViewById(R.id.itemDocCheckImage);
        line = view.findViewById(R.id.itemDocLine);

		return view;
	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void bindView(final int position, final ReferralDocRes doc,View view) {
		nameText.setText(doc.getDocName());
		medLevelText.setText(doc.getDocMidiLevel());
        detailText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(callback != null){
                    callback.gotoDocDetail(position, doc);
                }
            }
        });
        // When source is 1009 the fee is never shown. Rows whose doc is not selectable also
        // lose the check image and take the 54_black name color.
        checkImage.setVisibility(View.VISIBLE);
        // Restored on every bind, so the grey color given to an unselectable doc does not stay on
        // a reused row.
        nameText.setTextColor(nameTextColors);
        if(source == 1009){
            feeText.setVisibility(View.INVISIBLE);
            if(!doc.isSelectable()){
                checkImage.setVisibility(View.INVISIBLE);
                nameText.setTextColor(AppManager.getInstance().getApplication().getResources().getColor(R.color.wellebex_app_color_54_black));
            }
        }else{
            // INVISIBLE keeps the fee's space in the layout; the text set by an earlier bind is
            // left but not shown.
            if(doc.getConFee() == null) {
                feeText.setVisibility(View.INVISIBLE);
            }else{
                feeText.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                // For a fee of 50 the text is the currency prefix string, then
                // CommonUtils.formatNumber(2, 50.0), then the per-unit string, with outer spaces
                // trimmed.
                sb.append(AppManager.getInstance().getApplication().getString(R.string.wellebex_common_money_perffix_china_hint)).append(CommonUtils.formatNumber(2,doc.getConFee().doubleValue())).
                        append(AppManager.getInstance().getApplication().getString(R.string.wellebex_referral_group_consult_price_per_unit_hint));
                feeText.setText(sb.toString().trim());
            }
        }
		// The image is taken from the doc's flag on every bind, so it matches the data even after
		// taps on other rows.
		checkImage.setImageResource(doc.isChecked()?R.drawable.wellebex_check_sel:R.drawable.wellebex_check_nor);
		// The tap flips the flag on the shared doc object and swaps the image right away without a
		// rebind; the callback is told afterwards with the new state.
		checkImage.setOnClickListener(new SafeClickListener(){

			@Override
			public void onSingleClick(View v) {
				if(doc.isChecked()){
					doc.setChecked(false);
					checkImage.setImageResource(R.drawable.wellebex_check_nor);
				}
				else{
					doc.setChecked(true);
					checkImage.setImageResource(R.drawable.wellebex_check_sel);
				}
				if(callback != null){
                    callback.onItemSelected(position,doc);
                }
            }});
        // Same divider rule as the address book row: hidden only when position equals the
        // inherited position field.
        if (position==this.position){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
