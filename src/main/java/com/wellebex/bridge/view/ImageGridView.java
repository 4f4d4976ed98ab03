/*
 * Lays out one view per StringImageAdapter item in a grid of equal cells, with spacing around and
 * between them. When the adapter holds exactly one item whose view has no tag, a text hint is
 * appended after it. setAdapter registers a DataSetObserver, so any data change rebuilds every
 * child through refreshViews, which also wires the click and long-click callbacks. onMeasure sizes
 * the view from the adapter count and attributes. onLayout places children left to right and wraps
 * after every numColumns items; a numColumns of 0 keeps them all in one row.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.adapter.StringImageAdapter;

/**
 * 图片GridView,创建时请先通过{@link ImageGridView#setAdapter(StringImageAdapter)}方法设置Adapter
 *
 */
public class ImageGridView extends ViewGroup {
    /**
     * 0, the default, turns off wrapping in onLayout and gives onMeasure a single-row height.
     */
    private int numColumns; //一行几张图片

    /**
     * Only a fallback for horizontalSpacing and verticalSpacing; measuring and layout use those
     * two.
     */
    private int spacing; //item之间水平， 垂直方向的间距
    private int horizontalSpacing; //item间水平方向的间距
    private int verticalSpacing; //item间垂直方向的间距

    /**
     * Only a fallback for perItemWidthSize and perItemHeightSize, which set the cell size.
     */
    private int perItemSize; //每张图宽,高
    private int perItemWidthSize; //每张图宽
    private int perItemHeightSize; //每张图高

    private StringImageAdapter adapter;
    private DataObserver dataObserver;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    private Context context;
    private TextView hintView;

    public ImageGridView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * The resource defaults are applied only inside the attrs branch. With the code-only
     * constructor, numColumns, both spacings and both cell sizes stay 0.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        int defaultSpace = (int) context.getResources().getDimension(R.dimen.wellebex_dimen_large_spacing);
        int defaultPerItemSize = context.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_big_pic);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageGridView);

            numColumns = typedArray.getInteger(R.styleable.ImageGridView_numColumns, 0);

            spacing = typedArray.getDimensionPixelOffset(R.styleable.ImageGridView_spacing, defaultSpace);
            horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.ImageGridView_horizontalSpacing, spacing);
            verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.ImageGridView_verticalSpacing, spacing);

            perItemSize = typedArray.getDimensionPixelOffset(R.styleable.ImageGridView_perItemSize, defaultPerItemSize);
            perItemWidthSize = typedArray.getDimensionPixelOffset(R.styleable.ImageGridView_perItemWidthSize, perItemSize);
            perItemHeightSize = typedArray.getDimensionPixelOffset(R.styleable.ImageGridView_perItemHeightSize, perItemSize);
            typedArray.recycle();

        }
        // Inflated once with this as the parent for layout params but not attached; refreshViews
        // adds it when it is needed.
        hintView = (TextView) LayoutInflater.from(context).inflate(R.layout.wellebex_include_image_hint, this, false);
    }

    /**
     * Children are placed in the order they were added, so the hint, added last, lands in the cell
     * after the last image.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int l = horizontalSpacing;
        int t = verticalSpacing;
        int r;
        int b = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = getChildAt(i);
            r = l + perItemWidthSize;
            b = t + perItemHeightSize;

            if (itemView == hintView) {
                hintView.measure(0, 0);
                hintView.getMeasuredWidth();
                // The hint is centered vertically in the cell and takes its own measured width
                // instead of the cell width, since r - perItemWidthSize equals l.
                itemView.layout(l, t + (perItemHeightSize - hintView.getMeasuredHeight()) / 2, r - perItemWidthSize + hintView.getMeasuredWidth(), b);
                itemView.requestLayout();
            } else {
                itemView.layout(l, t, r, b);
            }
            itemView.invalidate();

            l = r + horizontalSpacing;
            // For example, with numColumns 3, spacing 10 and cells of 100, the fourth child (i =
            // 3) starts at l = 10 and t = 10 + 100 + 10 = 120.
            if (numColumns != 0 && (i + 1) % numColumns == 0) {
                l = horizontalSpacing;
                t += perItemHeightSize + verticalSpacing;
            }

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;

        if (adapter != null) {
            // Width is computed as if every item sat in one row, whatever numColumns is. For
            // example, 3 items with spacing 10 and cells of 100 give 10 * 4 + 300 = 340.
            width = horizontalSpacing * (adapter.getCount() + 1) + perItemWidthSize * adapter.getCount();

            // Matches refreshViews, which may append the hint after a single item, so its width is
            // reserved here.
            if (adapter.getCount() == 1) {
                hintView.measure(0, 0);
                width += hintView.getMeasuredWidth();
            }

            if (numColumns == 0) {
                height = verticalSpacing * 2 + perItemHeightSize;
            } else {
                int line = adapter.getCount() / numColumns;
                if (adapter.getCount() % numColumns == 0)
                    height = (verticalSpacing + perItemHeightSize) * line + verticalSpacing;
                else
                    height = (verticalSpacing + perItemHeightSize) * (line + 1) + verticalSpacing;
            }
        }

        // The incoming specs only reach super; with no adapter the view measures 0 x 0.
        setMeasuredDimension(width, height);
    }

    /**
     * The old adapter's observer is removed before the switch so it stops triggering rebuilds. A
     * null adapter clears all children.
     */
    public void setAdapter(StringImageAdapter adapter) {
        if (null != this.adapter)
            this.adapter.unregisterDataSetObserver(dataObserver);
        this.adapter = adapter;
        if (null != this.adapter) {
            dataObserver = new DataObserver();
            this.adapter.registerDataSetObserver(dataObserver);
        }
        refreshViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Both a change and an invalidation rebuild every child from scratch.
     */
    class DataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            refreshViews();
        }
    }

    /**
     * Old children are discarded and adapter.getView is called with a null convertView, so views
     * are not recycled.
     */
    private void refreshViews() {
        removeAllViews();
        if (adapter != null) {
            final int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                final View view = adapter.getView(i, null, ImageGridView.this);
                // Each item view gets exactly one cell of width perItemWidthSize by height
                // perItemHeightSize.
                view.setLayoutParams(new ViewGroup.LayoutParams(perItemWidthSize, perItemHeightSize));
                addView(view);
                final int position = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The AdapterView argument is null, and the id passed is this grid's view
                        // id rather than an item id.
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(null, v, position, getId());
                    }
                });
                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemLongClickListener != null)
                            onItemLongClickListener.onItemLongClick(null, v, position, getId());
                        // Returning false leaves the long press unconsumed, so the click listener
                        // can still fire when the finger lifts.
                        return false;
                    }
                });
            }

            // getView is called a second time for item 0 only to read its tag. The hint text is
            // formatted with the adapter's max count.
            if (adapter.getCount() == 1 && adapter.getView(0, null, this).getTag() == null) {
                hintView.setText(context.getString(R.string.wellebex_image_upload_max, adapter.getMaxCount()));
                addView(hintView);
            }
        }
        // Both calls are needed because the child count changed: requestLayout reruns onMeasure
        // and onLayout, and invalidate redraws.
        invalidate();
        requestLayout();
    }
}
