/*
 * A white, clickable, centered horizontal layout that acts as one bottom navigation tab: it builds
 * an inner layout holding a single text view, and callers set that view's caption, top icon and
 * selected state. Sizes and the text color selector come from resources through helpers that log
 * any failure and fall back to 0 or null, so building the tab carries on when a resource fails to
 * load.
 */
package com.wellebex.main.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.main.R;

/**
 * 底部导航条里的Tab类，相当于一个Button
 */
public class BottomBarTab extends LinearLayout {


    /**
     * Holds the caption, the top icon and the selected state that the color selector reacts to.
     */
    private TextView titleView;

    private LinearLayout contentLayout;

    public BottomBarTab(Context context) {
        super(context);
        initViews();
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 动态加载layout，生成view
     */
    private void initViews() {

        // Width wraps the content and height fills the parent; the top margin added below is what
        // lifts the content off the top edge.
        LinearLayout.LayoutParams selfParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);


        MarginLayoutParams marginParams = new MarginLayoutParams(selfParams);
        // If the dimension fails to load, the result is 0 and the tab gets no top margin.
        int marginTop = loadDimension(R.dimen.wellebex_main_bottombar_margin);

        marginParams.topMargin = marginTop;

        setLayoutParams(marginParams);
        setGravity(Gravity.CENTER);
        setBackgroundResource(android.R.color.white);
        setClickable(true);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Raw pixel padding of 40 on the left, top and right and 0 at the bottom, not scaled by
        // screen density.
        contentLayout.setPadding(40,40,40,0);

        titleView = new TextView(getContext());
        titleView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, loadDimension(R.dimen.wellebex_main_bottombar_textview_height)));
        titleView.setGravity(Gravity.CENTER);
        // The loader already catches resource errors, so this guard logs anything else that
        // applying the colors throws and leaves the default text color.
        try {
            ColorStateList csl = loadColorStateList(R.color.wellebex_selector_bottombar_textcolor);
            titleView.setTextColor(csl);
        } catch (Exception e1) {
            AppManager.getInstance().getLogger().logException(e1);
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        contentLayout.addView(titleView);

        this.addView(contentLayout,new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.invalidate();

    }

    private ColorStateList loadColorStateList(int resourceId) {
        ColorStateList color = null;
        try {
            color = getContext().getResources().getColorStateList(resourceId);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        return color;
    }

    /**
     * 加载{@link android.util.TypedValue#COMPLEX_UNIT_PX}类型的尺寸值，失败时返回0
     */
    private int loadDimension(int resourceId) {
        // Returned unchanged when the lookup throws, so callers get a 0 margin or height instead
        // of an exception.
        int dimension = 0;
        try {
            dimension = getContext().getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        return dimension;
    }

    public void setDrawableResource(int resId){
        Drawable drawable=getResources().getDrawable(resId);
        // Compound drawables need bounds; the minimum width and height size the icon, which is
        // drawn above the caption.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null,drawable,null,null);
    }

    /**
     * 选中状态只作用于文字视图
     */
    @Override
    public void setSelected(boolean selected) {
        // Super is not called, so the tab itself never takes the selected state; only the text
        // view does, which switches its color through the selector.
        titleView.setSelected(selected);
    }

    public void setText(int resId){
        this.titleView.setText(resId);
    }

    public void setWidth(int width){
        // Writes into the layout params the constructors set, so it works before the tab has a
        // parent; no layout pass is requested here.
        this.getLayoutParams().width=width;
    }

    public void setText(String text){
        this.titleView.setText(text);
    }
}
