/*
 * A FrameLayout that drops a 210dp-wide popup menu of PopMenuEntity rows under an anchor and
 * reports the tapped entity to a listener. setAttachView must run before showPopupMenu: it records
 * the anchor and parent and adds to the parent a full-display mask with the 20_black background,
 * which the window's dismiss handler removes. setDataList supplies the rows; unlike
 * ReferralHosGroupSpinner, it keeps no selected state and reuses one PopupWindow.
 */
package com.wellebex.referral.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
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

/**
 * Desc: 弹出菜单
 */

public class ReferralPopMenuSpinner extends FrameLayout {
    private LinearLayout popContainer;
    private PopupWindow popupWindow;
    private View anchorView;
    private ViewGroup attachParent;
    private PopMenuItemSelectedListener itemSelectedListener;
    private LinearLayout maskLayout;

    public ReferralPopMenuSpinner(Context context) {
        super(context);
    }

    public ReferralPopMenuSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaced only by a non-empty list; read when rows are built at each show.
     */
    private List<PopMenuEntity> items = new ArrayList<>();

    private int getPopWinWidth() {
        return AndroidUtils.dpToPx(210);
    }

    private LinearLayout getPopWindowContainer() {
        popContainer = new LinearLayout(getContext());
        popContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The container is transparent here, so the parent's mask shows around the menu; a tap on
        // the container outside the menu dismisses.
        popContainer.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        popContainer.setOnClickListener(new SafeClickListener() {
            @Override public void onSingleClick(View v) {
                dismissPopupWindow();
            }
        });
        View menuLayout = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_referral_popmenu_bg, null, false);
        LinearLayout mMenuLayout = (LinearLayout) menuLayout.findViewById(R.id.menuLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getPopWinWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 10dp right margin adds space between the menu and the container's right edge.
        lp.setMargins(0, 0, AndroidUtils.dpToPx(10f), 0);
        popContainer.addView(menuLayout, lp);

        if (!InputValidator.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_referral_popmenu_item, null, false);
                TextView tvName = (TextView) itemView.findViewById(R.id.menuName);
                final PopMenuEntity entity = items.get(i);
                tvName.setText(entity.getLogoName());
                mMenuLayout.addView(itemView, new LayoutParams(-1, -2));
                // Dividers go only between rows, each 1dp high: n items give n - 1 dividers.
                if (i < (items.size() - 1)) {
                    //添加分割线
                    View dividerView = new View(getContext());
                    dividerView.setBackgroundResource(R.drawable.wellebex_shape_popmenu_divider);
                    mMenuLayout.addView(dividerView, new LayoutParams(-1, AndroidUtils.dpToPx(1f)));
                }
                itemView.setTag(Integer.valueOf(i));
                itemView.setOnClickListener(new SafeClickListener() {
                    @Override public void onSingleClick(View v) {
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(entity);
                        }
                        // The listener runs before the dismiss, so it receives the entity while
                        // the popup is still showing.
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

    public void setAttachView(ViewGroup dropParent, View view) {
        attachParent = dropParent;
        anchorView = view;

        // A null parent skips the mask, and dismissing then removes nothing; each non-null call
        // adds another mask and keeps only the newest reference.
        if (dropParent != null) {
            maskLayout = new LinearLayout(getContext());
            LayoutParams lps = new LayoutParams(getWindowWidth(), getWindowHeight());
            maskLayout.setBackgroundResource(R.color.wellebex_app_color_20_black);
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

    public void setOnSelectedListener(PopMenuItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void showPopupMenu(int x, int y) {
        // The popup is built once, on the first show; its rows are built again at each show from
        // the items set by then.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            // -2 is WRAP_CONTENT, so the window is sized by the 210dp menu plus its margin.
            popupWindow.setWidth(-2);
            popupWindow.setHeight(-2);
            // A non-null background lets outside touches and the back key dismiss the window on
            // older Android versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    // The listener is set once with the window, so every dismissal removes the
                    // mask; after the first dismissal, a new show runs without a mask unless
                    // setAttachView runs again.
                    if (attachParent != null && maskLayout != null) attachParent.removeView(maskLayout);
                }
            });
        }

        // While the popup is already showing, a call does nothing and the current rows stay.
        if (!popupWindow.isShowing()) {
            popContainer = getPopWindowContainer();
            popupWindow.setContentView(popContainer);
            // x is a pixel offset and y is converted from dp, both measured from the anchor's
            // lower-left corner.
            popupWindow.showAsDropDown(anchorView, x, AndroidUtils.dpToPx(y));
        }
    }

    public interface PopMenuItemSelectedListener {
        void onItemSelected(PopMenuEntity entity);
    }
}
