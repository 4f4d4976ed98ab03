/*
 * Shows a text field that, when tapped, opens a full-screen dimmed popup listing patient-degree
 * entries and writes the tapped entry's name back into its own text. Entries come from
 * setDegreeList, which copies them and marks the list as changed. initPopupWindow builds the
 * PopupWindow once, and asks getPopWindowContainer to rebuild the rows only when that flag is set.
 * A row click recolors the rows, reports the entity through OnDegreeSelectedListener and dismisses
 * the popup, whose dismiss listener turns the arrow icon back down.
 */
package com.wellebex.patient.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.bridge.entity.PatientDegreeEntity;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称: PatientDegreeSpinner<br>
 */
@SuppressLint("AppCompatCustomView")
public class PatientDegreeSpinner extends TextView {
    /**
     * Created by initPopupWindow on the first tap and kept for the life of the view; it is null
     * until then, which dismissPopupWindow checks for.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout popupContainer;
    private OnDegreeSelectedListener degreeSelectedListener;
    /**
     * The view owns this list: setDegreeList clears it and copies the caller's entries in, so
     * later changes to the caller's list do not show here.
     */
    private List<PatientDegreeEntity> degreeList = new ArrayList<PatientDegreeEntity>();
    private LinearLayout degreeListLayout;
    /**
     * Set by setDegreeList and cleared at the start of getPopWindowContainer, so true means the
     * rows on screen are older than degreeList.
     */
    private boolean degreeListChanged = false;
    
    public PatientDegreeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PatientDegreeSpinner(Context context) {
        super(context);
    }

    /**
     * Called only from onFinishInflate, so the arrow icon and tap handling are attached when the
     * view is inflated from a layout; a spinner built in code with either constructor has neither
     * until onFinishInflate runs.
     */
    private void setupViews() {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
        this.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
            	// Each tap goes through initPopupWindow, which builds the popup on first use and
            	// shows it if it is hidden.
            	initPopupWindow();
            }
        });
    }

    /**
     * Builds a new view tree on every call: a full-screen dimmed LinearLayout holding a
     * screen-wide RelativeLayout, which holds the inflated panel with its rows. Clearing
     * degreeListChanged first means only a later setDegreeList forces another rebuild.
     */
    private LinearLayout getPopWindowContainer() {
        degreeListChanged = false;
        popupContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupContainer.setLayoutParams(containerParams);
        popupContainer.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_20_black));

        RelativeLayout rLayout = new RelativeLayout(getContext());
        // The width comes from the whole display, not from this view, so the panel spans the
        // screen even when the spinner is narrow.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupContainer.addView(rLayout, params);
      
        // Taps on the dimmed area around the panel close the popup; popupWindow is already
        // assigned when this can fire, because the container is shown only through it.
        popupContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_patient_degree_sel_pannel_a1, null, false);
        degreeListLayout = (LinearLayout)contentView.findViewById(R.id.degreeListView);
        // With an empty list the panel is shown with no rows.
        if(!InputValidator.isListEmpty(degreeList)) {

            for(int index = 0; index < degreeList.size(); index++) {

                View degreeInListView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_patient_degree_a1, null, false);
                TextView degreeTextView = (TextView)degreeInListView.findViewById(R.id.priceText);
                final PatientDegreeEntity degreeEntity = degreeList.get(index);
                degreeTextView.setText(degreeEntity.getName());

                degreeTextView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                
                // Each entry adds two children to degreeListLayout, its row and then a 1dp
                // divider. So 3 entries give 6 children at indices 0 to 5, and highlightSelected
                // walks all of them.
                degreeListLayout.addView(degreeInListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                View lineView = new View(getContext());
                lineView.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_divide));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(1.0F));
                degreeListLayout.addView(lineView, lp);

                // The row's position is stored as its tag so that highlightSelected can find the
                // clicked row by its tag object.
                degreeInListView.setTag(index);

                // degreeEntity is captured per row, so a click reports the entry that row was
                // built from even if degreeList has changed since.
                degreeInListView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击人次项
                        PatientDegreeSpinner.this.setText(degreeEntity.getName());
                        PatientDegreeSpinner.this.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                        highlightSelected(view);
                        if(degreeSelectedListener != null) {
                            degreeSelectedListener.onSelected(degreeEntity);
                        }
                        // Dismissing fires the popup's dismiss listener, which restores the down
                        // arrow.
                        dismissPopupWindow();
                    }
                });          
                
            }

        }

        rLayout.addView(contentView);
        return popupContainer;
    }

    /**
     * Reads the full display width in pixels from the system resources, not from this view's
     * context or window.
     */
    private int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    public void dismissPopupWindow() {
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }
    
    /**
     * A call while the popup is showing changes nothing. A list changed by setDegreeList is picked
     * up only at the next opening.
     */
    protected void initPopupWindow() {
    	if (popupWindow == null) {
    		// The popup is built only on this first call and reused afterwards; the item rows
    		// are rebuilt on a later opening when setDegreeList has changed the entries.
    		popupWindow = new PopupWindow(getContext());
    		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
            // 点击popupWindow外部关闭popupWindow

            // 设置弹出窗体的布局
            popupContainer = getPopWindowContainer();
            popupWindow.setContentView(popupContainer);
            
            
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                	setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                }

            });
    	}
    	if(!popupWindow.isShowing()) {
            if (degreeListChanged) {
                // getPopWindowContainer reassigns popupContainer and degreeListLayout, so
                // highlightSelected then works on the new rows.
                popupWindow.setContentView(getPopWindowContainer());
            }
            // Before Android 7.0 the popup is anchored as a drop-down. From 7.0 on, it is placed
            // at absolute screen coordinates at the spinner's bottom-left corner.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 7.0以下版本依然采用之前的方法
                popupWindow.showAsDropDown(this, 0, 0);
            } else {
            	int[] location = new int[2];
                // 获取spinner的当前位置
                this.getLocationOnScreen(location);
                // 设置popuWindow的显示位置，此处是在spinner的左下角
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // 设置popWindow的高，使之不超出屏幕
                    int height = popupWindow.getHeight();
                    int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                    // On 7.1 and later, a MATCH_PARENT height (reported as -1), or a height at
                    // least that of the screen, is replaced by the room left below the spinner.
                    // For example, with a 1920px screen, the spinner's top at y=300 and its height
                    // 120, the height becomes 1920-300-120 = 1500. After that the height is
                    // neither -1 nor the screen height, so later openings keep 1500.
                    if (height == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= height) {
                        popupWindow.setHeight(screenHeight - location[1] - getHeight());
                    }
                }
                // The y value is the spinner's bottom edge on screen.
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] + getHeight());
            }
            // The up arrow marks the open state until the dismiss listener sets it back.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);
        }
	}

    /**
     * 设置人次列表
     */
    public void setDegreeList(List<PatientDegreeEntity> degreeList) {
        // A null or empty list is ignored, so it never clears the entries already set. New entries
        // appear at the next opening.
        if(!InputValidator.isListEmpty(degreeList)) {
            this.degreeList.clear();
            this.degreeList.addAll(degreeList);
            degreeListChanged = true;
        }
    }

    public void setOnSelectedListener(OnDegreeSelectedListener listener) {
        this.degreeSelectedListener = listener;
    }

    public interface OnDegreeSelectedListener {
    	/**
    	 * Called with the tapped row's entity after the spinner text is updated and before the
    	 * popup is dismissed.
    	 */
    	public void onSelected(PatientDegreeEntity degreeEntity);
    }

    /**
     * 高亮选中view
     */
    private void highlightSelected(View view) {
        if(view == null) {
            return;
        }
        // Skips children that are not LinearLayouts, such as the plain divider Views added after
        // each row.
        for(int index = 0; index < degreeListLayout.getChildCount(); index++) {
            if(!(degreeListLayout.getChildAt(index) instanceof LinearLayout)) {
                continue;
            }
            View viewInLayout = degreeListLayout.getChildAt(index);
            TextView degreeTextView = (TextView)viewInLayout.findViewById(R.id.priceText);
            Object tagObject = view.getTag();
            Object tagInLayout = viewInLayout.getTag();
            // Tags are compared as objects. The clicked row matches its own tag and ends up in the
            // primary color, while every other row is reset to the normal text color.
            if(tagObject == null || tagInLayout == null || tagInLayout != tagObject) {
            	degreeTextView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                continue;
            }

            degreeTextView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_primary));
        }

    }
}
