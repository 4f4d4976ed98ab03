/*
 * Price picker drawn as a TextView with a down arrow; clicking it opens a popup listing the prices
 * given through setPriceList and reports the one picked. The popup and its item views are built
 * once, on the first click, from the price list and initPrice held at that moment, so both must be
 * set before the user first opens it. Picking an item writes its label into this view, highlights
 * it, notifies the PriceSelectedListener and closes the popup. The arrow icon points up while the
 * popup shows and down again after it is dismissed.
 */
package com.wellebex.user.view;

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
import com.wellebex.user.R;
import com.wellebex.user.entity.UserAdvicePriceRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格选择下拉框
 */
public class UserAdvicePriceSpinner extends TextView {


    /**
     * Created lazily by initPopupWindow on the first click and reused for every later opening.
     */
    private PopupWindow popupWindow = null;

    /**
     * Own copy of the prices; setPriceList replaces its contents rather than the list object.
     */
    private List<UserAdvicePriceRes> priceList = new ArrayList<>();

    /**
     * Holds the item views alternating with 1dp divider views, one pair per price, in list order.
     */
    private LinearLayout priceListView;

    private PriceSelectedListener selectedListener;

    private String moneyPrefix = getContext().getString(R.string.wellebex_common_money_perffix_china_hint);
    private String perUnitSuffix = getContext().getString(R.string.wellebex_user_advice_price_per_unit_hint);
    private String manualSetText = getContext().getString(R.string.wellebex_user_advice_manual_set_hint);
    /**
     * Label text, not a raw key, that an item must match case-insensitively to be highlighted when
     * the popup is built; e.g. key 50 matches moneyPrefix + "50" + perUnitSuffix.
     */
    private String initPrice;

    private LinearLayout popupContainer;

    public UserAdvicePriceSpinner(Context context) {
        super(context);
    }

    public UserAdvicePriceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Called only from onFinishInflate, so an instance created in code with either constructor
     * gets neither the arrow nor the click handler.
     */
    private void setupView() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
        setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                initPopupWindow();
            }
        });

    }

    /**
     * 选中view
     *
     * @param selectedView
     */
    private void highlightSelected(View selectedView) {
        if (selectedView == null) {
            return;
        }


        // Only LinearLayout children are treated as items, so the plain divider views are skipped.
        for (int i = 0; i < priceListView.getChildCount(); i++) {
            if (priceListView.getChildAt(i) instanceof LinearLayout) {
                View view = priceListView.getChildAt(i);
                TextView textView = (TextView) view.findViewById(R.id.priceText);
                Object selectedtag = selectedView.getTag();
                Object viewTag = view.getTag();
                // Tags are compared by reference. Each item's tag is the Integer boxed when that
                // view was tagged, so only the selected view itself matches and takes the primary
                // color, while every other item is reset to the default color.
                if (selectedtag != null && viewTag != null && viewTag == selectedtag) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_primary));
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                }

            }
        }


    }


    private int measureHeight(View view) {

        // Unspecified specs let the view report its natural height without constraints, since it
        // has not been laid out yet.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();

    }


    /**
     * @return 获取内容面板
     */
    private LinearLayout getPopWindowContainer() {
        // Backdrop filling the popup with a tinted color. The price panel sits right-aligned
        // inside a screen-wide RelativeLayout on top of it.
        popupContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupContainer.setLayoutParams(containerParams);
        popupContainer.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_20_black));

        //最外层的相对布局
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupContainer.addView(relativeLayout, rootParam);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_user_advice_price_sel_pannel_a1, null, false);
        int rootViewHeight = 0;
        priceListView = (LinearLayout) rootView.findViewById(R.id.priceListView);

        // With an empty list the panel is still added, just with no items.
        if (!InputValidator.isListEmpty(priceList)) {
            for (int i = 0; i < priceList.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_user_advice_price_a1, null, false);
                TextView itemText = (TextView) itemView.findViewById(R.id.priceText);
                final UserAdvicePriceRes priceRes = priceList.get(i);
                // Key "-1" marks the manual-setting entry, shown with manualSetText instead of a
                // price.
                if ("-1".equalsIgnoreCase(priceRes.getKey())) {
                    //手动设置
                    itemText.setText(manualSetText);
                } else {
                    itemText.setText(moneyPrefix + priceRes.getKey() + perUnitSuffix);
                }

                itemText.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                priceListView.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                //增加到总的高度
                rootViewHeight += measureHeight(itemView);
                //增加 间隔线
                View lineView = new View(getContext());
                lineView.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_divide));
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(1.0F));
                priceListView.addView(lineView, lineParam);

                // The tag is set before the highlight check because highlightSelected ignores
                // views without a tag.
                itemView.setTag(i);
                //选中
                if (itemText.getText().toString().equalsIgnoreCase(initPrice)) {
                    highlightSelected(itemView);
                }

                // 点击事件
                final View finalItemView = itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equalsIgnoreCase(priceRes.getKey())) {
                            //手动设置
                            setText(manualSetText);
                        } else {
                            // Any key other than "-1" must parse as a number, because
                            // Double.valueOf throws NumberFormatException otherwise.
                            setText(moneyPrefix + CommonUtils.formatNumber(2, Double.valueOf(priceRes.getKey())) + perUnitSuffix);
                        }

                        setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                        highlightSelected(finalItemView);
                        if (selectedListener != null) {
                            selectedListener.onPriceSelected(priceRes);
                        }
                        dismissPopupWindow();
                    }
                });
            }

        }


        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.wellebex_user_advice_spinner_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The summed height counts item views only, not the dividers. Above half the screen height
        // the panel is capped to half; e.g. on a 1920-pixel screen, 1000 pixels of items gives a
        // 960-pixel panel.
        if (rootViewHeight > getWindowHeight() / 2) {
            rl = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.wellebex_user_advice_spinner_width), getWindowHeight() / 2);

        }

        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(rootView, rl);


        return popupContainer;


    }

    /**
     * Reads the system display metrics, so the value comes from the device display, not from this
     * view's window.
     */
    private int getWindowHeight() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    private int getWindowWidth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }


    /**
     * 关闭选项列表
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    protected void initPopupWindow() {
        // The first call builds and configures the popup. Focusable plus outside-touchable with a
        // background drawable lets a touch outside, or the back key, dismiss it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupContainer = getPopWindowContainer();
            popupWindow.setContentView(popupContainer);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                }
            });

        }

        // Clicks while the popup is already showing do nothing.
        if (!popupWindow.isShowing()) {

            // Before API 24, showAsDropDown anchors the popup below the view. From API 24, the
            // position is computed from the view's screen location and passed to showAtLocation.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popupWindow.showAsDropDown(this, 0, 0);
            } else {
                int[] location = new int[2];
                getLocationOnScreen(location);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    int popHeight = popupWindow.getHeight();
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    int screenHeight = displayMetrics.heightPixels;
                    // On API 25 and up, a MATCH_PARENT height is replaced by the space left below
                    // the view; e.g. screen 1920, view top 300 and height 120 gives 1500. After
                    // that the height is no longer MATCH_PARENT, so later openings keep it unless
                    // it reaches the screen height.
                    if (popHeight==ViewGroup.LayoutParams.MATCH_PARENT||screenHeight <= popHeight) {
                        popupWindow.setHeight(screenHeight - location[1] - getHeight());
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
        setupView();
    }


    public interface PriceSelectedListener {
        void onPriceSelected(UserAdvicePriceRes priceRes);
    }

    /**
     * Takes effect only if set before the popup is first built.
     */
    public void setInitPrice(String initPrice) {
        this.initPrice = initPrice;
    }

    /**
     * 设置选项监听
     *
     * @param selectedListener
     */
    public void setOnSelectedListener(PriceSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * 需要展示的数据
     *
     * @param priceList
     */
    public void setPriceList(List<UserAdvicePriceRes> priceList) {
        // A list that InputValidator reports empty leaves the current prices unchanged.
        if (!InputValidator.isListEmpty(priceList)) {
            this.priceList.clear();
            this.priceList.addAll(priceList);
        }
    }


}
