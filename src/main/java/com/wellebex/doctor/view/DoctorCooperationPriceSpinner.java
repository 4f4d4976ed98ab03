/*
 * A TextView drop-down for picking a cooperation price from a list supplied through setPriceList.
 * The first tap builds a popup with a right-aligned panel of one row per price. Each row shows the
 * money prefix, the key and the per-unit hint, or the custom hint when the key is "-1". Choosing a
 * row writes a label into the spinner, highlights that row, passes the CooperationPriceRes to the
 * PriceSelectedListener and closes the popup. The popup and its rows are built once, so
 * setPriceList and setInitPrice must be called before the first tap to affect them.
 */
package com.wellebex.doctor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.entity.CooperationPriceRes;

import java.util.ArrayList;
import java.util.List;

public class DoctorCooperationPriceSpinner extends TextView {
    /**
     * 引用
     */
    private PopupWindow popupWindow = null;
    private LinearLayout popWindowContainer;
    private LinearLayout priceListContainer;
    /**
     * state
     */
    private List<CooperationPriceRes> priceList = new ArrayList<>();
    /**
     * 货币单位
     */
    private String moneyPrefix;
    private String perUnitHint;
    private String customHint;
    /**
     * Compared case-insensitively with each row's label, which is built from the raw key, so a
     * match needs exactly that label text or the custom hint.
     */
    private String initPrice;
    private PriceSelectedListener onSelectedListener;

    public interface PriceSelectedListener {
        void onPriceSelected(CooperationPriceRes itemRes);
    }

    /**
     * This constructor installs the tap handler itself; the XML constructor leaves that to
     * onFinishInflate.
     */
    public DoctorCooperationPriceSpinner(Context context) {
        super(context);
        initClickListener();
        //首先读取初始化值。

        this.moneyPrefix = getContext().getString(R.string.wellebex_common_money_perffix_china_hint);
        this.perUnitHint = getContext().getString(R.string.wellebex_doctor_group_consult_price_per_unit_hint);
        this.customHint = getContext().getString(R.string.wellebex_doctor_group_consult_price_custom_hint);
    }

    public DoctorCooperationPriceSpinner(Context context, AttributeSet attrs){
        super(context,attrs);
        this.moneyPrefix = getContext().getString(R.string.wellebex_common_money_perffix_china_hint);
        this.perUnitHint = getContext().getString(R.string.wellebex_doctor_group_consult_price_per_unit_hint);
        this.customHint = getContext().getString(R.string.wellebex_doctor_group_consult_price_custom_hint);
    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
        setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                initPopupWindow();
            }
        });
    }

    /**
     * 高亮选择框。首先将全部选择框改为正常色然后设置选中框颜色
     */
    private void highlightSelected(View priceItem) {
        if (priceItem == null) return;
        for (int i = 0; i < priceListContainer.getChildCount(); i++) {
            if (priceListContainer.getChildAt(i) instanceof LinearLayout) {
                View childView = priceListContainer.getChildAt(i);
                TextView textView = childView.findViewById(R.id.priceText);
                Object tag = priceItem.getTag();
                Object childTag = childView.getTag();
                if (tag != null && childTag != null && childTag == tag) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_primary));
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                }
            }
        }
    }

    /**
     * Builds a translucent full-screen container with a right-aligned panel of price rows. The
     * panel's height is capped at half the screen.
     */
    private LinearLayout getPopWindowContainer() {
        //whole view
        popWindowContainer = new LinearLayout(getContext());
        popWindowContainer.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popWindowContainer.setBackgroundColor(getContext().getResources()
                .getColor(R.color.wellebex_app_color_20_black));
        //View
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        popWindowContainer.addView(relativeLayout,
                new LinearLayout.LayoutParams(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        View containerView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_doctor_cooperation_price_sel_pannel, null, false);
        priceListContainer = (LinearLayout) containerView.findViewById(R.id.priceListView);
        //累计列表项高度,超过半屏时限制列表高度
        int totalHeight = 0;
        if (!InputValidator.isListEmpty(priceList)) {
            for (int index = 0; index < priceList.size(); index++) {
                View priceItem = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_doctor_cooperation_price, null, false);
                TextView priceText = priceItem.findViewById(R.id.priceText);
                CooperationPriceRes priceRes = priceList.get(index);
                // A key of "-1" marks the custom-price row.
                if ("-1".equalsIgnoreCase(priceRes.getKey())) {
                    priceText.setText(customHint);
                } else {
                    priceText.setText(moneyPrefix + priceRes.getKey() + perUnitHint);
                }
                priceText.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                priceListContainer.addView(priceItem,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                totalHeight += measureViewHeight(priceItem);
                //分割线
                View approView = new View(getContext());
                approView.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_divide));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(1.0F));
                priceListContainer.addView(approView, lp);

                //click Listener
                priceItem.setTag(index);
                // Only rows added so far are recoloured here; later rows start in the normal
                // colour anyway.
                if (priceText.getText().toString().equalsIgnoreCase(this.initPrice)) {
                    highlightSelected(priceItem);
                }
                priceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 自定义占位符处理
                        if ("-1".equalsIgnoreCase(priceRes.getKey())) {
                            DoctorCooperationPriceSpinner.this.setText(customHint);
                        } else {
                            DoctorCooperationPriceSpinner.this.setText(moneyPrefix +
                                    CommonUtils.formatNumber(2, Double.valueOf(priceRes.getKey())) + perUnitHint);
                        }

                        DoctorCooperationPriceSpinner.this.setTextColor(
                                DoctorCooperationPriceSpinner.this.getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                        // 选中高亮处理
                        highlightSelected(v);
                        if(DoctorCooperationPriceSpinner.this.onSelectedListener != null) {
                            DoctorCooperationPriceSpinner.this.onSelectedListener.onPriceSelected(priceRes);
                        }
                        dismissPopupWindow();
                    }
                });
            }
        }
        // The width comes from a dimension resource; ALIGN_PARENT_RIGHT pins the panel to the
        // right edge.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.wellebex_doctor_cooperation_set_spinner_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (totalHeight > getWindowHeight() / 2) {
            lp = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.wellebex_doctor_cooperation_set_spinner_width), getWindowHeight() / 2);
        }
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(containerView, lp);
        return popWindowContainer;
    }

    /**
     * Full display height from the system resources, used both for the half-screen cap and for
     * sizing the window below the spinner.
     */
    private int getWindowHeight() {
        // 获取屏幕高度
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        return metrics1.heightPixels;
    }

    private int getWindowWidth() {
        // 获取屏幕宽度
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        return metrics1.widthPixels;
    }

    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The window and its content are built on the first tap from the priceList held at that time.
     * Before Android N it drops down below the spinner. From N on it is placed at the spinner's
     * screen position, one spinner height lower.
     */
    protected void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // An empty ColorDrawable is transparent, so the container's own translucent colour is
            // what shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popWindowContainer = getPopWindowContainer();
            popupWindow.setContentView(popWindowContainer);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                }
            });
        }
        if (!popupWindow.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popupWindow.showAsDropDown(this, 0, 0);
            } else {
                int[] location = new int[2];
                getLocationOnScreen(location);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    int popWindowHeight = popupWindow.getHeight();
                    int windowHeight = getWindowHeight();
                    // For example, a 1920 px screen with the spinner's top at 300 and a height of
                    // 100 gives a 1520 px window. After this, the height is no longer
                    // MATCH_PARENT, so it is only recomputed if it reaches the screen height.
                    if (popWindowHeight == ViewGroup.LayoutParams.MATCH_PARENT || windowHeight <= popWindowHeight) {
                        popupWindow.setHeight(windowHeight - location[1] - getHeight());
                    }
                }
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] + getHeight());
            }
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initClickListener();
    }

    public void setInitPrice(String initPrice) {
        this.initPrice = initPrice;
    }

    public void setOnSelectedListener(PriceSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /**
     * A null or empty list is ignored and the previous prices stay. Otherwise the items are copied
     * into this view's own list.
     */
    public void setPriceList(List<CooperationPriceRes> priceRes) {
        if(!InputValidator.isListEmpty(priceRes)) {
            this.priceList.clear();
            this.priceList.addAll(priceRes);
        }
    }

    /**
     * UNSPECIFIED in both directions gives the row's natural height before it has been laid out.
     */
    private int measureViewHeight(View measureView) {
        // 测量数据
        measureView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return measureView.getMeasuredHeight();
    }
}
