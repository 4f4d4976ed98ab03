/*
 * Bottom-anchored picker that lays out usage options in a grid and marks the current choice. It
 * reports either a picked option or a tap on the search field to a UsageSelectListener, then
 * closes. Views and the adapter are created in onCreate from the index, current value, title, type
 * and options given to the constructor. Afterwards, selectItem can move the highlight by matching
 * text, and selectedText follows the latest selection from either path.
 */
package com.wellebex.prescription.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.DrugUsageAdapter;

import java.util.List;

public class DrugUsageDialog extends Dialog {
	private Context context;
	private BizTypeEnums bizType;
	private String title;
	private LinearLayout searchLayout;//搜索布局
	private TextView titleView;
	private TextView cancelView;
	private GridView gridView;
	private TextView searchView;

	private DrugUsageAdapter adapter;

	/**
	 * -1 means no option is preselected.
	 */
	private int selectedIndex;
    private String currentValue;
	private List<String> options;
	private UsageSelectListener listener;

	private String selectedText;

	public DrugUsageDialog(Context context, int selectedIndex,String currentValue,String title,
			BizTypeEnums bizType, List<String> options) {
		super(context, R.style.WellebexStyleAlertDialog);
		this.context = context;
		this.selectedIndex = selectedIndex;
		this.currentValue=currentValue;
		this.title=title;
		this.bizType = bizType;
		this.options = options;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(
				R.layout.wellebex_dialog_prescription_gridview, null);
		setContentView(v);

		setCancelable(true);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
		// Only the frequency and drug-usage types get a fixed height of two thirds of the screen,
		// for example 1280 px on a 1920 px display. Other types keep the layout's own height.
		if (BizTypeEnums.USAGE_FREQUENCE == bizType || BizTypeEnums.USAGE_DRUG ==bizType) {
			lp.height = Resources.getSystem().getDisplayMetrics().heightPixels * 2 / 3;
		}

		cancelView = (TextView) v.findViewById(R.id.dialogCancelTv);
		titleView = (TextView) v.findViewById(R.id.dialogTitleTv);
		searchLayout = (LinearLayout) v.findViewById(R.id.searchLayout);
		searchView = (TextView) v.findViewById(R.id.searchTV);
		gridView = (GridView) v.findViewById(R.id.drugUsageGV);

		titleView.setText(title);
		cancelView.setOnClickListener(clickListener);
		searchView.setOnClickListener(clickListener);

		// With no options, or an index past the end, setup stops here. The grid gets no adapter or
		// item listener, and the search hint stays unset.
		if (InputValidator.isListEmpty(options) || this.selectedIndex >= options.size()) {
			return;
		}

		if (BizTypeEnums.USAGE_FREQUENCE == bizType) {
			searchView.setHint(context.getResources().getString(R.string.hs_prescription_usage_search_frequence_dialog_hint));
		}else if(BizTypeEnums.USAGE_DRUG == bizType){
			searchView.setHint(context.getResources().getString(R.string.hs_prescription_usage_search_drug_dialog_hint));
		}else {
			searchLayout.setVisibility(View.GONE);
		}

		// A cell is highlighted only when the current value is none of the three placeholder hint
		// strings and an index was given. Otherwise the adapter receives -1 and no cell is marked.
		boolean needSelect = !(context.getString(R.string.wellebex_prescription_usage_administration_mode_hint).equals(currentValue)
				|| context.getString(R.string.wellebex_prescription_usage_time_hint).equals(currentValue)
				|| context.getString(R.string.wellebex_prescription_usage_frequency_hint).equals(currentValue)) && -1 != selectedIndex;
		// An index of -1 falls back to the first option for selectedText, even though nothing is
		// highlighted.
		selectedText = options.get(-1 == selectedIndex ? 0:selectedIndex);
		adapter = new DrugUsageAdapter(context, needSelect ? selectedIndex : -1, options,bizType);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new SafeItemClickListener() {
			@Override
			public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Only String items update the selection and notify the listener, but any tap
				// closes the dialog.
				if (parent.getItemAtPosition(position) != null && parent.getItemAtPosition(position) instanceof String) {
					selectedText = adapter.getItem(position);
					adapter.setSelectedIndex(position);
					adapter.notifyDataSetChanged();
					if (listener != null) {
						listener.onUsageSelected(position, selectedText);
					}
				}
				dismiss();
			}
		});
	}

	private View.OnClickListener clickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			// Cancel dismisses silently. Tapping the search field reports onSearchClick and then
			// dismisses.
			if(v == cancelView) {
				dismiss();
			}else if(v == searchView) {
				if (listener != null) {
					listener.onSearchClick();
				}
				dismiss();
			}
		}
	};

	/**
	 * Compares the text against the options case-insensitively, and the first match wins; empty
	 * text or no match leaves the selection unchanged. It relies on the adapter built in onCreate,
	 * so call it only after the dialog was created with a non-empty options list and a valid
	 * index.
	 */
	public void selectItem(String text) {
		if (!TextUtils.isEmpty(text)) {
			int index = -1;
			for (int i = 0; i < options.size(); i++) {
				if (text.equalsIgnoreCase(options.get(i))) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				selectedText = adapter.getItem(index);
				adapter.setSelectedIndex(index);
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void setListener(UsageSelectListener listener) {
		this.listener = listener;
	}

	public interface UsageSelectListener {
		public void onUsageSelected(int index, String text);
		public void onSearchClick();
	}
}
