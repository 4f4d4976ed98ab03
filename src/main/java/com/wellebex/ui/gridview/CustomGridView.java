/*
 * Lays out the views of an adapter as a fixed grid inside a vertical layout: one horizontal layout
 * per row, with empty spacer views between items and between rows. Every item gets the same width,
 * worked out once from the screen width, the padding, the spacing and the column count, and the
 * same height, which equals the width unless set. The grid is rebuilt from scratch when the
 * adapter is set and each time the adapter reports a change or invalidation. Click and long-click
 * listeners are attached per item with the item's adapter position.
 */
package com.wellebex.ui.gridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.hundusn.R;

public class CustomGridView extends LinearLayout {


    private GridDataObserver observer;
    private Adapter adapter;

    private int numColumns = 1;
    private int horizontalSpacing ;
    private int verticalSpacing ;
    private int itemWidth;
    private int itemHeight;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;


    public CustomGridView(Context context) {
        super(context);
        this.initAttributes(null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(attrs);
    }


    /**
     * Attributes are read only when inflated from XML; a code-built grid keeps 0 spacing and one
     * column.
     */
    private void initAttributes(AttributeSet attrs)
            {
                setOrientation(LinearLayout.VERTICAL);
                if (attrs != null)
                {
                    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomGridView);
                    horizontalSpacing= typedArray.getDimensionPixelSize(R.styleable.CustomGridView_horizontalSpacing, 0);
                    verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.CustomGridView_verticalSpacing, 0);
                    numColumns = typedArray.getInt(R.styleable.CustomGridView_numColumns, 1);
                    typedArray.recycle();
                }

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

                // Example: screen 1080 px, no padding, 3 columns, 30 px spacing gives (1080 - 2 ×
                // 30) / 3 = 340 px. The value comes from the screen width and the padding at
                // construction time, not from the width this view is finally given.
                itemWidth = (displayMetrics.widthPixels - getPaddingLeft() - getPaddingRight() - (this.numColumns - 1) * this.horizontalSpacing) / this.numColumns;


    }

    /**
     * 获取item宽度
     */
    public int getItemWidth() {

        return itemWidth;
    }

    /**
     * 设置适配器
     * @param adapter
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null)
        {
            this.adapter.unregisterDataSetObserver(this.observer);
        }
        this.adapter = adapter;
        if (this.adapter != null)
        {
            this.observer =new GridDataObserver();
            this.adapter.registerDataSetObserver(this.observer);
        }
        rebuildViews();
    }

    /**
     * 设置item高度，未设置时每个view高度等于宽度
     * @param itemHeight
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**   只设置宽度，多个item时等宽
     * @param itemWidth item宽度
     */
    public void setItemWith(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(
            AdapterView.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Any orientation passed in is ignored, and the layout stays vertical.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Removes all children and recreates every item view, with no reuse. Row count is the ceiling
     * of count / numColumns, e.g. 7 items in 3 columns give 2 rows plus 1 for the remainder, so 3
     * rows, the last holding one item.
     */
    private void rebuildViews() {
        int width = 0;
        int height = 0;
        removeAllViews();
        if (this.adapter == null)
            return;
        width = itemWidth;
        height = width;
        if (this.itemHeight != 0)
            height = this.itemHeight;
        int count = this.adapter.getCount();
        int remainder = count % this.numColumns;
        int rows = count / this.numColumns;
        if (remainder != 0)
            rows++;
        for(int i= 0; i <rows;  ++i) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.TOP | Gravity.LEFT);

            for(int j=0; j<this.numColumns; ++j) {
                //增加预防性处理，getView异常时跳过该item
                View itemView = null;
                // Slots past the last item in the final row stay empty, with no view and no
                // spacer.
                if (j + this.numColumns * i < count) {
                    try {
                        itemView = this.adapter.getView(j + this.numColumns * i, null, this);
                    }catch (Exception e){
                    }
                }
                if(null!=itemView) {
                    if (null == itemView.getLayoutParams()) {
                        itemView.setLayoutParams(new LayoutParams(width, height));
                    } else {
                        itemView.getLayoutParams().width = width;
                        itemView.getLayoutParams().height = height;
                    }

                    // Row-major adapter position, e.g. row 2, column 0 with 3 columns is 6.
                    final int position = i * this.numColumns + j;

                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != CustomGridView.this.onItemClickListener)
                                CustomGridView.this.onItemClickListener.onItemClick(null, view, position, view.getId());
                        }
                    });
                    itemView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (null != CustomGridView.this.onItemLongClickListener)
                                return CustomGridView.this.onItemLongClickListener.onItemLongClick(null, view, position, view.getId());
                            // With no listener set, the long click is not reported as consumed.
                            return false;
                        }
                    });
                    layout.addView(itemView);
                    // Adds a spacer after every column but the last, giving numColumns - 1 gaps
                    // per full row, matching the spacing subtracted from the item width.
                    if ((j != -1 + this.numColumns) && (0 < this.horizontalSpacing)) {
                        View spacer = new View(getContext());
                        layout.addView(spacer, this.horizontalSpacing, LayoutParams.MATCH_PARENT);
                    }
                }
            }
            addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // A vertical spacer goes between rows only, not after the last one.
            if((i != rows-1)&&(0<this.verticalSpacing)){
                View spacer = new View(getContext());
                addView(spacer, LayoutParams.MATCH_PARENT, verticalSpacing);
            }

        }
        invalidate();

    }

    /**
     * Rebuilds the grid on any adapter change or invalidation; the grid has no incremental update.
     */
    class GridDataObserver extends DataSetObserver
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            CustomGridView.this.rebuildViews();
        }

        @Override
        public void onInvalidated()
        {
            super.onInvalidated();
            CustomGridView.this.rebuildViews();
        }
    }


}
