/*
 * A menu view that opens a popup list of entries from dataList while a translucent overlay dims a
 * host ViewGroup. setAttachView must run before the popup opens, because it stores the anchor and
 * adds the overlay. The popup is built once, on the first showPopupMenu call, so its rows reflect
 * dataList as it was then. Closing the popup removes the overlay, so each show that should dim the
 * host needs setAttachView again. Tapping an enabled row passes its entry to the listener and then
 * closes the popup.
 */
package com.wellebex.bridge.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;

import java.util.ArrayList;
import java.util.List;

public class PopMenuSpinner extends FrameLayout {

    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Added to the vertical screen position in the API 24+ branch of showPopupMenu.
     */
    protected int toolBarHeight;
    private ViewGroup attachParent;
    /**
     * Full-display dim layer that setAttachView adds to attachParent and the popup's dismiss
     * listener removes.
     */
    private LinearLayout overlayView;
    /**
     * Private copy of the entries; only a non-empty list replaces it.
     */
    private List<PopMenuEntity> dataList = new ArrayList<>();
    private LinearLayout itemContainer;
    private OnMenuItemSelectedListener selectedListener;

    public PopMenuSpinner(Context context) {
        super(context);
    }

    public PopMenuSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getPopWinWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_popmenu_width);
    }

    /**
     * Builds the popup content: a transparent container whose own tap closes the popup, holding
     * the inflated background at the dimension width with a 10dp right margin. Rows and dividers
     * go into its qrCodeLayout.
     */
    private LinearLayout getPopWindowContainer() {
        itemContainer = new LinearLayout(getContext());
        itemContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        itemContainer.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        itemContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissPopupWindow();
            }
        });

        View itemBg = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_popmenu_bg, null, false);
        LinearLayout qrCodeLayout = itemBg.findViewById(R.id.qrCodeLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getPopWinWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, AndroidUtils.dpToPx(10.0F), 0);
        itemContainer.addView(itemBg, lp);
        // With no entries, the popup shows only the empty background.
        if (!InputValidator.isListEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_popmenu_item, null, false);
                ImageView qrLogoView = itemView.findViewById(R.id.qrCodeLogo);
                TextView qrNameView = itemView.findViewById(R.id.qrCodeName);

                PopMenuEntity entity = dataList.get(i);
                // A positive id is used as a drawable resource. Otherwise the logo is hidden and
                // the row content is centred, which relies on the item layout's root being a
                // LinearLayout.
                if (entity.getLogoResId() > 0) {
                    qrLogoView.setImageResource(entity.getLogoResId());
                    qrLogoView.setVisibility(VISIBLE);
                } else {
                    qrLogoView.setVisibility(GONE);
                    ((LinearLayout) itemView).setGravity(Gravity.CENTER);
                }

                qrNameView.setText(entity.getLogoName());
                // A disabled view does not run its click listener on touch, so non-clickable rows
                // only show lighter text.
                if (entity.isClickable()) {
                    qrNameView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                    itemView.setEnabled(true);
                } else {
                    qrNameView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_26_black));
                    itemView.setEnabled(false);
                }
                FrameLayout.LayoutParams qrCodeItemParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                qrCodeLayout.addView(itemView, qrCodeItemParams);


                // Dividers go only between rows, so 3 entries get 2 dividers, each 1dp high.
                if (i < dataList.size() - 1) {
                    View mDivideLine = new View(getContext());
                    mDivideLine.setBackgroundResource(R.drawable.wellebex_shape_popmenu_divider);
                    qrCodeLayout.addView(mDivideLine, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(1.0F)));
                }

                itemView.setTag(i);
                itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The listener is optional; the popup closes either way.
                        if (selectedListener != null) {
                            selectedListener.onItemSelected(entity);
                        }
                        dismissPopupWindow();
                    }
                });
            }

        }
        return itemContainer;
    }

    /**
     * Uses the system display metrics, so the size is the whole display, not this view's window.
     */
    private int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Does nothing before the first show or while the popup is hidden.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Each call with a non-null root adds a new display-sized overlay; only the latest one is
     * tracked for removal.
     */
    public void setAttachView(ViewGroup root, View anchorView) {
        this.attachParent = root;
        this.anchorView = anchorView;
        if (root != null) {
            overlayView = new LinearLayout(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getWindowWidth(), getWindowHeight());
             overlayView.setBackgroundResource(R.color.wellebex_app_color_20_black);
            root.addView(overlayView, lp);
        }
    }

    /**
     * A null or empty list is ignored, and the previous entries are kept.
     */
    public void setDataList(List<PopMenuEntity> list) {
        if (!InputValidator.isListEmpty(list)) {
            dataList.clear();
            dataList.addAll(list);
        }
    }

    public void setOnSelectedListener(OnMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public interface OnMenuItemSelectedListener {
        void onItemSelected(PopMenuEntity entity);
    }

    public int setToolBarHeight(int toolBarHeight) {
        return this.toolBarHeight = toolBarHeight;
    }

    public void showPopupMenu(int xOffDp, int yOffDp) {
        showPopupMenu(xOffDp, yOffDp, 0);
    }

    /**
     * The first call creates the popup. Focus, outside touch and a background drawable let a tap
     * outside close it. Below API 24 the popup drops under anchorView. From API 24 it is placed
     * relative to this view's screen y. For example, y 100, toolBarHeight 56 and an offset
     * converting to 10 px give 166. In both branches only the y offset is converted from dp.
     */
    public void showPopupMenu(int xOffDp, int yOffDp, int gravity) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true); //设置是否允许在外点击使其消失
            itemContainer = getPopWindowContainer();
            popupWindow.setContentView(itemContainer);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (attachParent != null && overlayView != null) {
                        attachParent.removeView(overlayView);
                    }
                }
            });
        }
        // Calling this while the popup is already open does nothing.
        if (!popupWindow.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popupWindow.showAsDropDown(anchorView, xOffDp, AndroidUtils.dpToPx(yOffDp));
            } else {
                int[] location = new int[2];
                this.getLocationOnScreen(location);
                int mXpos = location[0];
                int mYpos = location[1];
                popupWindow.showAtLocation(this, gravity, xOffDp, AndroidUtils.dpToPx(yOffDp) + mYpos + toolBarHeight);
            }
        }
    }

}
