/*
 * A TextView with a down arrow that, when clicked, drops a popup listing the strings from
 * setPriceList, one row each with a divider below. The popup and its rows are built once, on the
 * first click, so the list and the value from setInitPrice must be set before then. Picking a row
 * writes its string into this view, recolors the rows so only the picked one uses the primary
 * color, calls the OnPriceSelectedListener and closes the popup. The arrow points up while the
 * popup shows and turns back down on dismiss.
 */
package com.wellebex.prescription.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.prescription.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方title下拉选项
 */
public class PrescriptionChooseViewStringSpinner extends TextView {

    private PopupWindow popupWindow = null;
    /**
     * Holds the view's own options; setPriceList copies into it rather than keeping the caller's
     * list.
     */
    private List<String> priceList = new ArrayList<>();
    private LinearLayout popContainer;
    private LinearLayout priceListContainer;
    /**
     * The row whose text equals this value, ignoring case, is highlighted when the popup is built.
     */
    private String initPrice;
    private OnPriceSelectedListener selectedListener;

    public PrescriptionChooseViewStringSpinner(Context context) {
        super(context);
    }

    public PrescriptionChooseViewStringSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    private void setupViews() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);

        setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                initPopupWindow();
            }
        });
    }

    public void setInitPrice(String initPrice) {
        this.initPrice = initPrice;
    }

    /**
     * 刷新选项LIST高亮效果
     *
     * @param v
     */
    private void highlightSelected(View v) {

        // Walks only LinearLayout children, which skips the plain divider Views between rows. Tags
        // are compared by reference: the row passed in matches its own tag, so it gets the primary
        // color and every other row gets the default color.
        if (v == null) {
            return;
        }

        //刷新选项TEXT颜色
        for (int i = 0; i < priceListContainer.getChildCount(); i++) {
            if (priceListContainer.getChildAt(i) instanceof LinearLayout) {
                View item = priceListContainer.getChildAt(i);
                TextView priceText = (TextView) item.findViewById(R.id.priceText);
                Object v_tag = v.getTag();
                Object item_tag = item.getTag();
                if (v_tag != null && item_tag != null && item_tag == v_tag) {
                    priceText.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_primary));
                } else {
                    priceText.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                }
            }
        }
    }

    /**
     * 窗口内容布局
     *
     * @return
     */
    private LinearLayout getPopWindowContainer() {
        // A full-size layout holds a screen-wide RelativeLayout, and the option panel sits at its
        // right edge with a fixed width from a dimension resource.
        popContainer = new LinearLayout(getContext());
        popContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        popContainer.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_20_black));

        //总框架
        RelativeLayout pop_write_select = new RelativeLayout(getContext());
        popContainer.addView(pop_write_select, new LinearLayout.LayoutParams(getWindowWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));

        //选项框架
        View pannel = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_prescription_sel_pannel_a1, null, false);
        priceListContainer = (LinearLayout) pannel.findViewById(R.id.priceListView);

        RelativeLayout.LayoutParams priceSeledParams = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.wellebex_prescription_drugnum_spinner_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sums the measured heights of the rows only; the dividers are not counted.
        int totalHeight = 0;

        if (!InputValidator.isListEmpty(priceList)) {
            for (int i = 0; i < priceList.size(); i++) {
                View item = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_prescription_a1, null, false);
                final TextView priceText = (TextView) item.findViewById(R.id.priceText);
                final String text = priceList.get(i);
                priceText.setText(text);
                priceText.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                priceListContainer.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                totalHeight += measureViewHeight(item);

                View line = new View(getContext());
                line.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_divide));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(1));
                priceListContainer.addView(line, params);

                // The tag is the row index, which highlightSelected reads back to find the
                // matching row.
                item.setTag(i);

                // This runs while rows are still being added, so only rows added so far are
                // recolored. Later rows get the default color, and the matching row keeps its
                // highlight.
                if (priceText.getText().toString().equalsIgnoreCase(initPrice)) {
                    highlightSelected(item);
                }

                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setText(text);
                        setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                        highlightSelected(v);
                        if (selectedListener != null) {
                            selectedListener.onPriceSelected(text);
                        }
                        dismissPopupWindow();
                    }
                });
            }
        }
        //选择picker大小调整
        if (totalHeight > getWindowHeight() / 2) {
            priceSeledParams = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.wellebex_prescription_drugnum_spinner_width), getWindowHeight() / 2);
        }
        priceSeledParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pop_write_select.addView(pannel, priceSeledParams);

        return popContainer;
    }

    /**
     * 屏幕高
     *
     * @return
     */
    private int getWindowHeight() {
        // Uses the system display metrics, not this view's context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 屏幕宽
     * @return
     */
    private int getWindowWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 关闭spinner
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 初始化窗口
     */
    protected void initPopupWindow() {

        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable together with focusable and outside-touchable lets a touch
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popContainer = getPopWindowContainer();
            popupWindow.setContentView(popContainer);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                }
            });
        }

        // A click while the popup is already showing does nothing, so it is never shown twice.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(PrescriptionChooseViewStringSpinner.this, 0, 0);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);
        }
    }

    /**
     * 选项选择回调
     */
    public interface OnPriceSelectedListener {
        void onPriceSelected(String price);
    }

    public void setOnSelectedListener(OnPriceSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setPriceList(List<String> pList) {
        // A null or empty list is ignored, and the previous options stay.
        if (!InputValidator.isListEmpty(pList)) {
            priceList.clear();
            priceList.addAll(pList);
        }
    }

    private int measureViewHeight(View view) {
        // UNSPECIFIED in both directions lets the row report its natural size, since it has not
        // been laid out yet.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        int height = view.getMeasuredHeight();
        return height;
    }

}
