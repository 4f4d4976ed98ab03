/*
 * A FrameLayout that drops a full-screen popup list of PopMenuEntity rows, marking the chosen row
 * with the primary color and a check icon. Callers first give setAttachView a parent and an
 * anchor, which also lays a full-display mask into that parent, then call setDataList and
 * setOnSelectedListener, then showPopupMenu, which creates a new window and new rows on every
 * call. Tapping a row notifies the listener, remembers its index and dismisses; dismissing by any
 * route removes the mask. The mask is only added in setAttachView, so a later show without calling
 * it again runs without one.
 */
package com.wellebex.referral.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.referral.R;

import java.util.ArrayList;
import java.util.List;

public class ReferralHosGroupSpinner extends FrameLayout {
    private LinearLayout popContainer;
    private PopupWindow popupWindow;
    private View anchorView;
    private ViewGroup attachParent;
    private HosGroupItemSelectedListener itemSelectedListener;
    private LinearLayout maskLayout;
    /**
     * Defaults to 0, so the first row shows as selected before the user has picked anything.
     */
    private int selectedIndex;

    public ReferralHosGroupSpinner(Context context) {
        super(context);
    }

    public ReferralHosGroupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaced only by a non-empty list in setDataList; rows are built from it at each show.
     */
    private List<PopMenuEntity> items = new ArrayList<>();

    private int getPopWinWidth() {
        return getWindowWidth();
    }

    /**
     * The container fills the popup with the 20_black color, and a tap on it outside the menu rows
     * dismisses the popup.
     */
    private LinearLayout getPopWindowContainer() {
        popContainer = new LinearLayout(getContext());
        popContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        popContainer.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_20_black));
        popContainer.setOnClickListener(new SafeClickListener() {
            @Override public void onSingleClick(View v) {
                dismissPopupWindow();
            }
        });
        // Inflated without a parent, so its size comes from lp below: full display width, with
        // height wrapping the rows.
        View menuLayout = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_referral_hos_bg, null, false);
        LinearLayout mMenuLayout = (LinearLayout) menuLayout.findViewById(R.id.menuLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getPopWinWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        popContainer.addView(menuLayout, lp);

        if (!InputValidator.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_referral_hos_item, null, false);
                TextView tvName = (TextView) itemView.findViewById(R.id.itemNameText);
                final PopMenuEntity entity = items.get(i);
                tvName.setText(entity.getLogoName());
                // Only the row at selectedIndex gets the primary color and the check drawable at
                // its right end; other rows keep the layout's defaults.
                if (selectedIndex == i) {
                    tvName.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_primary));
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_check_sel, 0);
                }
                mMenuLayout.addView(itemView, new LayoutParams(-1, -2));
                final int index = i;
                // Dividers go only between rows: three items give two 0.5dp dividers.
                if (i < (items.size() - 1)) {
                    //添加分割线
                    View dividerView = new View(getContext());
                    dividerView.setBackgroundResource(R.color.wellebex_app_color_divide);
                    mMenuLayout.addView(dividerView, new LayoutParams(-1, AndroidUtils.dpToPx(0.5f)));
                }
                itemView.setTag(Integer.valueOf(i));
                itemView.setOnClickListener(new SafeClickListener() {
                    @Override public void onSingleClick(View v) {
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(entity);
                        }
                        // Updated after the listener call, so the next show, which rebuilds the
                        // rows, marks this item.
                        selectedIndex = index;
                        dismissPopupWindow();
                    }
                });
            }
        }
        return popContainer;
    }

    private int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Each call adds a new mask sized to the full display and keeps a reference only to the newest
     * one; the mask gets no background in this class.
     */
    public void setAttachView(ViewGroup dropParent, View view) {
        attachParent = dropParent;
        anchorView = view;

        if (dropParent != null) {
            maskLayout = new LinearLayout(getContext());
            LayoutParams lps = new LayoutParams(getWindowWidth(), getWindowHeight());
            dropParent.addView(maskLayout, lps);
        }
    }

    //设置数据
    public void setDataList(List<PopMenuEntity> mDataList) {
        // A null or empty list is ignored and the earlier items stay.
        if (!InputValidator.isListEmpty(mDataList)) {
            items.clear();
            items.addAll(mDataList);
        }
    }

    public void setOnSelectedListener(HosGroupItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void showPopupMenu(int x, int y) {
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        // A non-null background lets outside touches and the back key dismiss the window on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popContainer = getPopWindowContainer();
        popupWindow.setContentView(popContainer);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                // Removes the mask added by setAttachView; maskLayout itself is kept, but it is
                // not re-added on the next show.
                if (attachParent != null && maskLayout != null) attachParent.removeView(maskLayout);
            }
        });

        if (!popupWindow.isShowing()) {
            // Below API 24, x is a pixel offset and y a dp offset from the anchor's lower-left
            // corner. From API 24 both are ignored: the window goes to the left edge at the
            // anchor's bottom in window coordinates. For example, an anchor whose top is at 200px
            // with a height of 48px puts it at y 248.
            if (Build.VERSION.SDK_INT < 24) {
                //使用正常的向下展开  对应anchor的左下
                popupWindow.showAsDropDown(anchorView, x, AndroidUtils.dpToPx(y));
            } else {
                //使用特殊的方法处理 对应anchor的左上
                int[] contentLocation = new int[2];
                anchorView.getLocationInWindow(contentLocation);
                int titleBarHeight = contentLocation[1] + anchorView.getHeight();
                // The anchor's context must be an Activity, or this cast throws.
                popupWindow.showAtLocation(((Activity) anchorView.getContext()).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, titleBarHeight);
                popupWindow.update();
            }

        }
    }

    public interface HosGroupItemSelectedListener {
        void onItemSelected(PopMenuEntity entity);
    }

}
