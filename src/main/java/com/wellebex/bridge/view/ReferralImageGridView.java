/*
 * A ViewGroup that places one view per adapter item as fixed-size cells. Cells are filled left to
 * right and wrap after numColumns, with spacing before the first cell and around each cell. An
 * observer registered on the adapter removes and rebuilds every child whenever the data changes.
 * When the adapter has exactly one item whose view carries no tag, a hint text showing the
 * adapter's max count is appended. The hint sits in the next cell slot, vertically centred. Taps
 * are forwarded to the AdapterView listeners with a null parent and this view's id.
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
import com.wellebex.bridge.adapter.ReferralImageAdapter;

public class ReferralImageGridView extends ViewGroup {
    /**
     * 单个条目大小(正方形)
     */
    private int perItemSize;
    /**
     * Cell width, which falls back to perItemSize when the attribute is absent.
     */
    private int perItemWidthSize;
    /**
     * Cell height, which falls back to perItemSize when the attribute is absent.
     */
    private int perItemHeightSize;
    /**
     * 每行条目数
     */
    private int numColumns;
    /**
     * 水平和垂直间距
     */
    private int spacing;
    /**
     * 间距
     */
    private int horizontalSpacing;
    /**
     * Row gap, which falls back to spacing.
     */
    private int verticalSpacing;
    private ReferralImageAdapter adapter;
    /**
     * Kept so setAdapter can unregister it from the old adapter.
     */
    private DataChangeObserver dataObserver;
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    /**
     * Inflated once and reused, so refreshItems can add the same instance again.
     */
    private TextView hintView;

    public ReferralImageGridView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ReferralImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ReferralImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * Defaults are applied only when attrs is non-null. The one-argument constructor leaves
     * columns, spacing and cell sizes at 0.
     */
    private void initAttributes(Context context,AttributeSet attrs) {
        this.context = context;
        int defaultSpacing = (int) context.getResources().getDimension(R.dimen.wellebex_dimen_large_spacing);
        int defaultItemSize = context.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_big_pic);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageGridView);
            // A value of 0 means no wrapping, so every cell goes in one row.
            numColumns = a.getInteger(R.styleable.ImageGridView_numColumns, 0);
            spacing = a.getDimensionPixelOffset(R.styleable.ImageGridView_spacing, defaultSpacing);
            // Each spacing falls back to spacing, which in turn falls back to the default
            // dimension.
            horizontalSpacing = a.getDimensionPixelOffset(R.styleable.ImageGridView_horizontalSpacing, spacing);
            verticalSpacing = a.getDimensionPixelOffset(R.styleable.ImageGridView_verticalSpacing, spacing);
            perItemSize = a.getDimensionPixelOffset(R.styleable.ImageGridView_perItemSize, defaultItemSize);
            perItemWidthSize =  a.getDimensionPixelOffset(R.styleable.ImageGridView_perItemWidthSize, perItemSize);
            perItemHeightSize =  a.getDimensionPixelOffset(R.styleable.ImageGridView_perItemHeightSize, perItemSize);
            a.recycle();
        }
        hintView = (TextView) LayoutInflater.from(context).inflate(R.layout.wellebex_include_image_hint,null);
        setBackgroundResource(android.R.color.transparent);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int initLeft = horizontalSpacing;
        int initTop = verticalSpacing;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childRight = initLeft + perItemWidthSize;
            //设置出提示View特殊
            if (childView == hintView) {
                // The hint uses its natural size. It starts at the cell's left, so its right edge
                // is initLeft plus its width. Its top is centred in the cell height: a 20 px hint
                // in an 80 px cell gets a 30 px offset.
                hintView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = hintView.getMeasuredWidth();
                childView.layout(initLeft, initTop+ (perItemHeightSize - hintView.getMeasuredHeight()) / 2, childRight - perItemWidthSize + hintView.getMeasuredWidth(), initTop + perItemHeightSize);
            }
            else {
                childView.layout(initLeft, initTop, childRight, initTop + perItemHeightSize);
            }

            childView.invalidate();
            initLeft += perItemWidthSize + horizontalSpacing;
            // Wraps after every numColumns-th child; when numColumns is 0 it never wraps.
            if (numColumns != 0 && (i + 1) % numColumns == 0) {
                initLeft = horizontalSpacing;
                initTop += perItemHeightSize + verticalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored after super; the size comes only from the item count.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        if (adapter != null) {
            // Measured as rows of at most numColumns cells (one row when it is 0), with spacing on
            // both ends. For 3 items, spacing 10 and width 80: 4*10 + 3*80 = 280; with numColumns
            // 2 it is 3*10 + 2*80 = 190 wide and two rows high.
            int columns = numColumns != 0 && adapter.getCount() > numColumns ? numColumns : adapter.getCount();
            int rows = columns == 0 ? 1 : (adapter.getCount() + columns - 1) / columns;
            width = (columns + 1) * horizontalSpacing + columns * perItemWidthSize;
            // The hint width is added whenever there is one item, while refreshItems decides
            // separately, by the tag, whether the hint is attached.
            if (adapter.getCount() == 1) {
                hintView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width+=hintView.getMeasuredWidth();
            }
            // For example, 2 rows of height 80 with spacing 10 give 2*90 + 10 = 190.
            height = rows * (perItemHeightSize + verticalSpacing) + verticalSpacing;
        }
        setMeasuredDimension(width, height);
    }

    public void setAdapter(ReferralImageAdapter adapter) {
        // Unregistering first stops the old adapter from triggering rebuilds of this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            dataObserver = new DataChangeObserver();
            this.adapter.registerDataSetObserver(dataObserver);
        }
        refreshItems();

    }

    private void refreshItems() {

        // A full rebuild. Each getView call receives a null convertView, so no views are recycled.
        this.removeAllViews();
        if (adapter != null) {
            int count = adapter.getCount();
            for (int position = 0; position < count; position++) {
                View convertView = adapter.getView(position, null, this);
                // Each cell is forced to the cell size, whatever layout params the adapter set.
                convertView.setLayoutParams(new ViewGroup.LayoutParams(perItemWidthSize,perItemHeightSize));
                addView(convertView);
                final int itemPosition = position;
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The parent is null and the id is this view's id, not the item's id.
                            itemClickListener.onItemClick(null,v,itemPosition,getId());
                        }
                    }
                });
                convertView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The listener's result is returned, so a press it consumes does not
                        // also fire the click listener when the finger lifts.
                        if (itemLongClickListener != null) {
                            return itemLongClickListener.onItemLongClick(null,v,itemPosition,getId());
                        }
                        return false;
                    }
                });
            }
            // getView is called a second time for position 0 only to read the tag; a null tag
            // shows the hint.
            if (adapter.getCount()==1 && adapter.getView(0, null, this).getTag() == null) {
                hintView.setText(context.getString(R.string.wellebex_image_upload_max, adapter.getMaxCount()));
                addView(hintView);
            }

        }

        invalidate();
        // requestLayout is needed because the measured size depends on the item count.
        requestLayout();
    }

    /**
     * Both data callbacks rebuild all children.
     */
    class DataChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            refreshItems();
        }

        @Override
        public void onInvalidated() {
            refreshItems();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

}
