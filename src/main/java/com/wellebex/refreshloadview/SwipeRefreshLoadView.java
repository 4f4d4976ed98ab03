/*
 * Pull-to-refresh container that hosts a RecyclerView and adds load-more paging. A
 * PagedRecyclerViewAdapter given to setAdapter is wrapped in a LoadRecyclerAdapter that supplies
 * the footer and empty rows. A pull calls gotoLoad(true) and scrolling up to the last item calls
 * gotoLoad(false); either asks the LoadListener for a page, and isRefreshLoading blocks further
 * loads until the caller hands the page back to the adapter, whose load-complete observer runs
 * setLoadCompleted. setAdapter only attaches the wrapper if recyclerView already exists, which
 * onFinishInflate ensures for inflated layouts.
 */
package com.wellebex.refreshloadview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.R;

/**
 * RecyclerView下拉刷新、上拉加载更多组件
 */
public class SwipeRefreshLoadView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * itemId receives the id of the clicked item view rather than an adapter id.
     */
    public interface ItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position, long itemId);
    }

    private int dividerHeight;
    private int dividerResId;
    private View emptyView;
    private int emptyViewResId;
    private float initY;
    private PagedRecyclerViewAdapter innerAdapter;
    /**
     * True from the start of a load until setLoadCompleted, so only one pull or load-more is in
     * flight at a time.
     */
    private boolean isRefreshLoading;
    /**
     * Reused buffer for staggered-grid span positions, sized to the span count on first use.
     */
    private int[] lastPositions;
    private int lastVisibleItemPosition;
    private ItemClickListener itemClickListener;
    private LoadListener loadListener;
    private LoadRecyclerAdapter recyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private float moveY;
    private RecyclerView recyclerView;
    private int recyclerViewId;
    private int loadingColor;

    /**
     * RecyclerView only observes the wrapper, so changes in the inner adapter are forwarded to it
     * here.
     */
    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fired by the inner adapter whenever a page is added or replaced, ending the current load.
     */
    RecyclerView.AdapterDataObserver loadCompleteObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            setLoadCompleted();
        }
    };

    /**
     * Attributes are read only by the AttributeSet constructor, so here the loading colour,
     * divider and empty-view resource all stay zero.
     */
    public SwipeRefreshLoadView(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Returns the largest span position; for {7, 9, 8} the result is 9. The array must hold at
     * least one entry.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Tries the configured id first, falling back if the lookup throws or finds nothing, then
     * takes the first direct RecyclerView child; null lets onFinishInflate create one.
     */
    private RecyclerView findRecyclerView() {
        if (recyclerViewId != 0) {
            RecyclerView recyclerView = null;
            try {
                recyclerView = (RecyclerView) findViewById(recyclerViewId);
            } catch (Throwable e) {
            }
            if (recyclerView != null) return recyclerView;
        }
        int childCount = getChildCount();
        if (childCount == 0) return null;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    private void gotoLoad(boolean isRefresh) {
        // A load already in flight or a missing adapter makes this a no-op.
        if (isRefreshLoading || innerAdapter == null) return;
        // Only load-more shows the footer, since a refresh already shows the pull spinner.
        if (!isRefresh) setLoading(true);
        // The flag is set even with no listener, and stays set until setLoadCompleted clears it.
        isRefreshLoading = true;
        if (loadListener != null) {
            PageList dataModel = innerAdapter.getDataModel();
            int pageSize = dataModel.getPageSize();
            // The PageList picks the page index from whether this is a refresh or a next-page
            // load.
            int page = dataModel.nextPageIndex(isRefresh);
            loadListener.loadData(pageSize, page, isRefresh);
        }
    }

    public void autoLoadData() {
        // Waits 300 ms, then shows the spinner and loads as if the user had pulled.
        postDelayed(() -> {
            startRefreshing();
        }, 300);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLoadView);
        loadingColor = a.getColor(R.styleable.SwipeRefreshLoadView_loadingColor, 0);
        // An absent or zero colour falls back to the app's primary colour.
        if (loadingColor == 0) {
            loadingColor = getResources().getColor(R.color.wellebex_app_color_primary);
        }
        emptyViewResId = a.getResourceId(R.styleable.SwipeRefreshLoadView_emptyViewResId, 0);
        recyclerViewId = a.getResourceId(R.styleable.SwipeRefreshLoadView_recyclerViewId, 0);
        dividerResId = a.getResourceId(R.styleable.SwipeRefreshLoadView_divider, 0);
        dividerHeight = a.getDimensionPixelOffset(R.styleable.SwipeRefreshLoadView_dividerHeight, 0);

        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (loadingColor != 0) {
            setColorSchemeColors(loadingColor);
        }
        // recyclerView is resolved before the over-scroll and fading-edge calls because their
        // overrides forward the setting to it.
        recyclerView = findRecyclerView();
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
        setFadingEdgeLength(0);
        // Default layout manager; a later setLayoutManager replaces it, and onScrolled accepts
        // only linear, grid or staggered-grid managers.
        setLayoutManager(new LinearLayoutManager(getContext()));
        // A divider is added only when a drawable or a height is configured.
        if (dividerResId != 0 || dividerHeight != 0) {
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), dividerResId, dividerHeight));
        }
        // API 23 and later use the platform scroll-change listener, older versions the
        // RecyclerView scroll callback; both end in onScrolled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScrolled();
                }
            });
        } else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    SwipeRefreshLoadView.this.onScrolled();
                }
            });
        }
        setOnRefreshListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records where a gesture started and where it last moved, so onScrolled can tell an
        // upward drag from a downward one.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveY = ev.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                initY = ev.getY();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onRefresh() {
        gotoLoad(true);
    }

    public void onScrolled() {
        // Load-more needs an adapter, a finger that has moved up from its start (for example from
        // y 800 to 500), and more pages to fetch.
        if (innerAdapter == null || moveY >= initY || (!innerAdapter.getDataModel().hasMore()))
            return;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMax(lastPositions);
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
        } else {
            throw new RuntimeException("只支持 LinearLayoutManager, GridLayoutManager 和 StaggeredGridLayoutManager");
        }
        // Triggers when the last inner item is visible: with 20 items, a last visible position of
        // 19, or 20 for the footer, starts a load-more.
        if (lastVisibleItemPosition >= innerAdapter.getItemCount() - 1) {
            gotoLoad(false);
        }
    }

    public void setAdapter(@Nullable PagedRecyclerViewAdapter adapter) {
        // Detaching from the old adapter stops its changes from refreshing the new wrapper.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(observer);
            innerAdapter.setLoadCompleteObserver(loadCompleteObserver);
            // A fresh wrapper is built for each adapter and given the stored colour, click
            // listener and empty view.
            recyclerAdapter = new LoadRecyclerAdapter(innerAdapter);
            recyclerAdapter.setLoadingColor(loadingColor);
            recyclerAdapter.setOnItemClickListener(itemClickListener);
            // The empty view is inflated from its resource only once and then reused for later
            // adapters.
            if (emptyView == null && emptyViewResId != 0) {
                emptyView = LayoutInflater.from(getContext()).inflate(emptyViewResId, null, false);
            }
            recyclerAdapter.setEmptyView(emptyView);
        } else {
            recyclerAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(recyclerAdapter);
        }
    }

    public void setEmptyView(View view) {
        // Kept so a later setAdapter hands the same view to the new wrapper.
        this.emptyView = view;
        if (recyclerAdapter != null) {
            recyclerAdapter.setEmptyView(view);
        }
    }

    @Override
    public void setFadingEdgeLength(int length) {
        super.setFadingEdgeLength(length);
        if (recyclerView != null)
            recyclerView.setFadingEdgeLength(length);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        this.layoutManager = layout;
        if (recyclerView != null)
            recyclerView.setLayoutManager(layout);
    }

    public void setLoadCompleted() {
        // Clears the in-flight flag and hides both the pull spinner and the footer.
        isRefreshLoading = false;
        setRefreshing(false);
        setLoading(false);
    }

    public void setLoading(boolean isShow) {
        if (recyclerAdapter != null) {
            recyclerAdapter.setLoading(isShow);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        // Stored as well so a wrapper created later by setAdapter receives it.
        this.itemClickListener = listener;
        if (recyclerAdapter != null) {
            recyclerAdapter.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        if (recyclerView != null) {
            recyclerView.setOverScrollMode(mode);
        }
    }

    public void startRefreshing() {
        // setRefreshing(true) only shows the spinner without calling onRefresh, so the load is
        // started explicitly.
        if (isRefreshLoading || isRefreshing()) return;
        setRefreshing(true);
        gotoLoad(true);
    }
}
