/*
 * Lays out a list of SysParamEntity options as a vertical stack of horizontal rows of fixed-size
 * text cells. Tapping a cell selects it exclusively and reports its entity to a listener. Sizes
 * come from attributes and the display width at construction, while data, initial value and the
 * needMore flag are set through setters, and nothing appears until updateView rebuilds every row.
 * Each cell's id equals its item's index in dataList, which selectItem uses to find the entity.
 * Rows are tagged "r" and the expand button "m" so the row-walking loops can tell them apart; with
 * needMore on, rows after the first start hidden and the button toggles them.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 类(按列分行展示选项的单选控件)
 */
public class CustomRadioGroupView extends LinearLayout {

    /**
     * These fallbacks apply when attrs are absent or do not set the backgrounds.
     */
    private static final int defaultBackgroundNor = R.drawable.wellebex_shape_corner_all_stroke_gray_solid_white;
    /**
     * Fallbacks used in initFromAttributes when the backgroundNor or backgroundSel attribute is
     * not given.
     */
    private static final int defaultBackgroundSel = R.drawable.wellebex_shape_corner_all_primary;

    /**
     * Also the divisor in computeLayoutSizes and updateView, so it must be at least 1.
     */
    private int column = 4; // 一行控件数量
    private List<SysParamEntity> dataList = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean needMore = true;
    /**
     * Survives updateView, so rebuilding keeps the rows expanded or collapsed as they were.
     */
    private boolean expanded;
    private String initValue;
    /**
     * Holds the id, and therefore dataList index, of the selected cell; -1 means none.
     */
    private int selectedIndex = -1;
    private int textSize;
    private int cellSpacing; // 控件间距
    private int backgroundNor = defaultBackgroundNor; // 普通背景色
    private int backgroundSel = defaultBackgroundSel; // 选中背景色


    public CustomRadioGroupView(Context context) {
        this(context, null);
    }

    public CustomRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }


    private void initFromAttributes(AttributeSet attrs) {
        // Default text size is 14sp converted to pixels, replaced by the attribute value when
        // given.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        cellSpacing = AndroidUtils.dpToPx(9);
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRadioGroupView);
            textSize = typedArray.getDimensionPixelSize(R.styleable.CustomRadioGroupView_textSize, textSize);
            typedArray.getInteger(R.styleable.CustomRadioGroupView_textEms, 3);
            column = typedArray.getInteger(R.styleable.CustomRadioGroupView_column, 4);
            backgroundNor = typedArray.getResourceId(R.styleable.CustomRadioGroupView_backgroundNor, defaultBackgroundNor);
            backgroundSel = typedArray.getResourceId(R.styleable.CustomRadioGroupView_backgroundSel, defaultBackgroundSel);
            // The 9dp default is recomputed here rather than reusing the value set above.
            cellSpacing = typedArray.getDimensionPixelSize(R.styleable.CustomRadioGroupView_cellSpacing, AndroidUtils.dpToPx(9));
            typedArray.recycle();
        }
        // 动态计算控件宽高
        computeLayoutSizes();
    }


    /**
     * 构建“更多”按钮：
     * 点击后展开或收起除首行以外的各行
     */
    private View createMoreButton() {
        // A full-width, centered wrapper placed 10dp below the last row.
        LinearLayout moreLayout = new LinearLayout(getContext());
        LayoutParams moreLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        moreLayoutLp.setMargins(0, AndroidUtils.dpToPx(10), 0, 0);
        moreLayout.setLayoutParams(moreLayoutLp);
        moreLayout.setGravity(Gravity.CENTER);
        // The "m" tag keeps this wrapper out of updateRowVisibility and the selection reset loop.
        moreLayout.setTag("m");
        final TextView moreButton = new TextView(getContext());
        // The label follows expanded at creation time, so a rebuild while expanded shows the
        // collapse label.
        moreButton.setText(expanded ? "收起" : "更多");
        moreButton.setTextSize(14);
        moreButton.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        moreButton.setCompoundDrawablePadding(AndroidUtils.dpToPx(10));
        moreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.wellebex_more_up_arrow : R.drawable.wellebex_more_down_arrow, 0);
        moreButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Flips the shared flag first, because updateRowVisibility reads it to pick
                // VISIBLE or GONE.
                expanded = !expanded;
                moreButton.setText(expanded ? "收起" : "更多");
                moreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.wellebex_more_up_arrow : R.drawable.wellebex_more_down_arrow, 0);
                updateRowVisibility();
            }
        });
        moreLayout.addView(moreButton);
        return moreLayout;
    }

    // 更新除首行和“更多”按钮外各行的可见性
    private void updateRowVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index 0 is the first row, which stays visible; every later row except the button
            // wrapper is toggled.
            if (child instanceof LinearLayout && i > 0 && !"m".equals(child.getTag()))
                child.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }


    private int padding; // 内边距
    private int cellWidth; // 控件宽度
    private int cellHeight; // 控件高度

    /**
     * 动态计算控件宽高：
     * 根据屏幕宽度、内边距、列数和间距计算单元格宽度
     */
    private void computeLayoutSizes() {
        final int windowWidth = getWindowWidth();
        padding = AndroidUtils.dpToPx(15);
        // The screen width minus side padding and the gaps, split evenly: 1080px wide at density 3
        // with 4 columns gives (1080 - 90 - 81) / 4 = 227px per cell.
        cellWidth = (windowWidth - padding * 2 - cellSpacing * (column - 1)) / column;
        // 设置控件的高度
        cellHeight = AndroidUtils.dpToPx(30);
    }


    private int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getWindowWidth() {
        // The device's full display width, not the parent's width, so cells fill a row only when
        // this view spans the display.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * position is the row's top margin, and no is the dataList index of the row's first item.
     */
    private View createRow(int position, int visibility, List<SysParamEntity> rowData, int no) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutLp.setMargins(0, position, 0, 0);
        linearLayout.setVisibility(visibility);
        linearLayout.setLayoutParams(layoutLp);
        linearLayout.setTag("r");
        for (int i = 0; i < rowData.size(); i++) {
            SysParamEntity sysParamEntity = rowData.get(i);
            // 创建TextView代替RadioButton
            final TextView photoButton = new TextView(getContext());
            LayoutParams lp = new LayoutParams(cellWidth, cellHeight);
            // Only cells after the first get a left margin, so spacing appears between cells but
            // not at the row edges.
            lp.setMargins(i > 0 ? cellSpacing : 0, 0, 0, 0);
            photoButton.setLayoutParams(lp);
            photoButton.setBackgroundResource(backgroundNor);
            photoButton.setText(sysParamEntity.getEnumText());
            photoButton.setGravity(Gravity.CENTER);
            photoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // 为每个按钮生成唯一的ID，与数据索引一致
            int buttonId = no + i;
            photoButton.setId(buttonId);
            // 使用标记来保持选择状态，而不是依赖RadioGroup
            photoButton.setTag(false);
            photoButton.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
            // 设置点击事件
            photoButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    selectItem(v, false);
                }
            });
            // Preselects the cell whose code matches initValue without firing the listener; only
            // rows already added are reset, and earlier rows come first.
            if (sysParamEntity.getEnumCode().equals(initValue)) {
                selectItem(photoButton, true);
            }
            linearLayout.addView(photoButton);
        }
        return linearLayout;
    }

    /**
     * Rebuilds all rows from dataList; call it after setDataList, setInitValue or setNeedMore for
     * them to take effect.
     */
    public void updateView() {
        // Clearing the selection lets the initValue match in createRow select its cell again after
        // the rebuild.
        selectedIndex = -1;
        this.removeAllViews();
        this.setOrientation(VERTICAL);
        this.setPadding(padding, padding, padding, padding);
        // Rounds up: 10 items in 4 columns give 3 rows, holding items 0-3, 4-7 and 8-9.
        int rowCount = dataList.size() % column == 0 ? dataList.size() / column : (dataList.size() / column) + 1;
        // Rows after the first start hidden only while the button is in use and the rows are
        // collapsed.
        int rowVisibility = needMore && !expanded ? View.GONE : View.VISIBLE;
        for (int i = 0; i < rowCount; i++) {
            int no = column * i;
            List<SysParamEntity> rowData = null;
            // i*column为起始索引，(i+1)*column为结束索引
            if (dataList.size() >= (i + 1) * column) {
                // subList is a view over dataList, so the rows read the current list while they
                // are being built.
                rowData = dataList.subList(i * column, i * column + column);
            } else {
                rowData = dataList.subList(i * column, dataList.size());
            }
            // The "more" button follows only the last row, and only when there is more than one
            // row. Rows after the first start hidden unless expanded or no "more" button is used.
            if (i > 0 && i == rowCount - 1) {
                this.addView(createRow(padding, rowVisibility, rowData, no));
                if (needMore) {
                    this.addView(createMoreButton());
                }
            } else if (i > 0) {
                this.addView(createRow(padding, rowVisibility, rowData, no));
            } else {
                // The first row has no top margin because the container's top padding already
                // separates it.
                this.addView(createRow(0, View.VISIBLE, rowData, no));
            }
        }
    }

    /**
     * Copies the items into the owned list but does not redraw; updateView must follow.
     */
    public void setDataList(List<SysParamEntity> dataList) {
        if (this.dataList != null) {
            this.dataList.clear();
        }
        if (!InputValidator.isListEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }
    }

    /**
     * 设置数据后，立即通知UI刷新
     */
    public void setDataListWithNofify(List<SysParamEntity> dataList) {
        if (this.dataList != null) {
            this.dataList.clear();
        }
        if (!InputValidator.isListEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }
        // Same copy as setDataList, followed immediately by a rebuild.
        updateView();
    }


    public void setInitValue(String initValue) {
        // Read only when rows are built, so it affects the next updateView.
        this.initValue = initValue;
    }

    public void setNeedMore(boolean needMore) {
        // Also decides whether the button is added after the last row on the next rebuild.
        this.needMore = needMore;
    }

    private void selectItem(View checkedButton, boolean isInit) {
        // 获取选中的按钮ID
        int buttonId = ((TextView) checkedButton).getId();
        // 如果索引未改变，则不处理
        if (selectedIndex == buttonId) {
            return;
        }
        // 更新选中按钮的标记
        checkedButton.setTag(true);
        ((TextView) checkedButton).setTextColor(getResources().getColor(android.R.color.white));
        ((TextView) checkedButton).setBackgroundResource(backgroundSel);
        selectedIndex = buttonId;
        // 获取对应的数据项
        SysParamEntity item = dataList.get(selectedIndex);
        // isInit suppresses the callback for the preselection made while rows are built.
        if (listener != null && !isInit) {
            listener.onItemSelected(item);
        }

        // 重置其他按钮的选中状态
        for (int i = 0; i < CustomRadioGroupView.this.getChildCount(); i++) {
            View linearLayout = CustomRadioGroupView.this.getChildAt(i);
            if (!(linearLayout instanceof LinearLayout) || !"r".equals(linearLayout.getTag())) {
                continue;
            }
            LinearLayout contentLayout = ((LinearLayout) linearLayout);
            for (int k = 0; k < contentLayout.getChildCount(); k++) {
                View itemView = contentLayout.getChildAt(k);
                if (!(itemView instanceof TextView)) {
                    continue;
                }
                if (itemView.getId() != buttonId) {
                    // 重置其他按钮的标记
                    itemView.setTag(false);
                    ((TextView) itemView).setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
                    ((TextView) itemView).setBackgroundResource(backgroundNor);
                }
            }
        }
    }

    public void setRadioButtonListener(OnItemSelectedListener listener) {
        // Replaces any earlier listener; null turns callbacks off, since selectItem checks for it.
        this.listener = listener;
    }

    /**
     * Callback for user selections; it is never called for the initValue preselection.
     */
    public interface OnItemSelectedListener {
        /**
         * 描述：用户点击选中某一项时回调
         */
        void onItemSelected(SysParamEntity entity);
    }
}
