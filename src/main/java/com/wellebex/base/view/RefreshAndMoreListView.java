/*
 * A LinearLayout that wraps its first inflated child, a list that is both an AbsListView and a
 * LoadMoreListContainer, inside a SwipeRefreshLayout, adding pull-to-refresh to the child's
 * load-more behavior. Refresh and load-more are both passed to the PageLoader set through
 * setPagedListDataModel, as refresh() and loadMore(). While a load-more runs, pulling to refresh
 * is disabled; the caller must then call loadMoreFinish, which re-enables it and stops the
 * spinners. An optional empty view sits in its own SwipeRefreshLayout and is registered as the
 * list's empty view, so pulling it also refreshes.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.wellebex.base.R;
import com.wellebex.app.AppManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;
import com.wellebex.ui.loadmore.list.LoadMoreListContainer;

/**
 * 支持刷新 加载更多 的ListView
 *
 */
public class RefreshAndMoreListView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 下拉刷新视图
     */
    private SwipeRefreshLayout swipeRefreshView;

    /**
     * 空数据刷新视图
     */
    private SwipeRefreshLayout emptyRefreshView;

    /**
     * 加载更多视图
     */
    private AbsListView loadMoreView;

    /**
     * 设置加载更多事件类
     */
    private LoadMoreListContainer loadMoreHandler;

    /**
     * 数据加载器
     */
    private PageLoader<?> pagedListDataModel;

    /**
     * 是否显示空列表提示文案
     */
    private boolean showEmptyFooter = true;

    /**
     * loading颜色
     */
    private int color = 0;

    /**
     * 当表格展示为空的时候自定义view
     */
    private int emptyViewId = 0;

    /**
     * 空界面的图标
     */
    private int emptyFooterImage;

    /**
     * 空界面的文本
     */
    private String emptyFooterText;

    /**
     * 空界面的左边距
     */
    private int emptyFooterLeftPadding;

    /**
     * 空界面的右边距
     */
    private int emptyFooterRightPadding;

    /**
     * 空界面的图片文字间距
     */
    private int emptyFooterDrawablePadding;

    /**
     * 自定义加载完毕文本
     */
    private String loadCompleteHint;

    /**
     * 自定义加载更多文本
     */
    private String loadMoreHint;

    public RefreshAndMoreListView(Context context) {
        this(context, null);
    }

    /**
     * Without attributes the color stays 0, so init later picks the default footer.
     */
    public RefreshAndMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            // A nonzero loadingColor does two things: it colors the spinners, and it makes init
            // build a LoadMoreCustomFooter in that color.
            color = typedArray.getColor(R.styleable.RefreshAndLoadMoreView_loadingColor, color);
            emptyViewId = typedArray.getResourceId(R.styleable.RefreshAndLoadMoreView_emptyViewResId, 0);
            showEmptyFooter = typedArray.getBoolean(R.styleable.RefreshAndLoadMoreView_showEmptyFooter, true);
            emptyFooterImage = typedArray.getResourceId(R.styleable.RefreshAndLoadMoreView_emptyFooterImage, 0);
            emptyFooterText = typedArray.getString(R.styleable.RefreshAndLoadMoreView_emptyFooterText);
            emptyFooterLeftPadding = typedArray.getDimensionPixelOffset(R.styleable.RefreshAndLoadMoreView_emptyFooterLeftPadding, 0);
            emptyFooterRightPadding = typedArray.getDimensionPixelOffset(R.styleable.RefreshAndLoadMoreView_emptyFooterRightPadding, 0);
            emptyFooterDrawablePadding = typedArray.getDimensionPixelOffset(R.styleable.RefreshAndLoadMoreView_emptyFooterDrawablePadding, 0);
            loadCompleteHint = typedArray.getString(R.styleable.RefreshAndLoadMoreView_loadCompleteHint);
            loadMoreHint = typedArray.getString(R.styleable.RefreshAndLoadMoreView_loadMoreHint);
            typedArray.recycle();
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        // If the first child is not both types, init logs and returns, leaving swipeRefreshView
        // and loadMoreView null, so later calls such as setAdapter, startRefreshing or
        // loadMoreFinish throw NullPointerException.
        if (getChildAt(0) == null || !(getChildAt(0) instanceof AbsListView && getChildAt(0) instanceof LoadMoreListContainer)) {
            AppManager.getInstance().getLogger().logMessage("未设置子布局");
            return;
        }
        loadMoreView = (AbsListView) getChildAt(0);
        loadMoreHandler = (LoadMoreListContainer) getChildAt(0);
        swipeRefreshView = getSwipeRefreshView(getContext());
        swipeRefreshView.setOnRefreshListener(this);

        // The layout params are taken before removeAllViews so the refresh layout and the empty
        // view take the list's place with the same params.
        ViewGroup.LayoutParams layoutParams = loadMoreView.getLayoutParams();

        if (color != 0) {
            swipeRefreshView.setColorSchemeColors(color);
            // Empty-state text and icon apply only with a custom color; showEmptyFooter false
            // turns them into -1 and null, which clears the footer's icon and leaves its text
            // unset.
            if (emptyFooterText == null) {
                emptyFooterText = getContext().getString(R.string.wellebex_emptyview_empty_hint);
            }
            if (!showEmptyFooter) {
                emptyFooterImage = -1;
                emptyFooterText = null;
            }
            LoadMoreCustomFooter footer = new LoadMoreCustomFooter(getContext(), color, emptyFooterImage, emptyFooterText, emptyFooterLeftPadding, emptyFooterRightPadding, emptyFooterDrawablePadding);
            footer.setCustomLoadCompleteHint(loadCompleteHint);
            footer.setCustomLoadMoreHint(loadMoreHint);
            loadMoreHandler.useCustomFooter(footer);
        } else {
            loadMoreHandler.useDefaultFooter();
        }
        loadMoreHandler.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                // Both refresh layouts stay disabled until loadMoreFinish, so a pull cannot start
                // a refresh while the page is loading.
                swipeRefreshView.setEnabled(false);
                if (emptyRefreshView != null) {
                    emptyRefreshView.setEnabled(false);
                }
                loadData(false);
            }
        });
        // Detaching the list is required before re-adding it to swipeRefreshView, since a View
        // that already has a parent cannot be added again. Any other children are removed as well.
        removeAllViews();
        swipeRefreshView.addView(loadMoreView);
        if (emptyViewId != 0) {
            try {
                // A failed inflation is logged, and the list then has no empty view.
                View view = inflate(getContext(), emptyViewId, null);
                setEmptyView(view, layoutParams);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
        }
        // Added last, so the empty view inserted at index 0 comes before it.
        addView(swipeRefreshView, layoutParams);
        invalidate();
    }

    /**
     * Without a PageLoader no load starts, and the spinners set by startRefreshing keep running
     * until loadMoreFinish is called.
     */
    private void loadData(boolean isStartOver) {
        if (pagedListDataModel != null) {
            if (isStartOver) {
                pagedListDataModel.refresh();
            } else {
                pagedListDataModel.loadMore();
            }
        }
    }

    public void autoLoadData() {
        // Runs startRefreshing 300 ms later on the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        }, 300);
    }

    public AbsListView getLoadMoreView() {
        return loadMoreView;
    }

    /**
     * 获取下拉刷新视图
     */
    protected SwipeRefreshLayout getSwipeRefreshView(Context context) {
        // Called once from init; a subclass may override it to supply its own refresh layout.
        return new SwipeRefreshLayout(context);
    }


    public void loadMoreFinish(boolean hasData, boolean hasMore) {
        // Must follow every refresh or load-more, since it is the only place here that stops both
        // spinners and re-enables pulling.
        swipeRefreshView.setEnabled(true);
        swipeRefreshView.setRefreshing(false);
        if (emptyRefreshView != null) {
            emptyRefreshView.setEnabled(true);
            emptyRefreshView.setRefreshing(false);
        }
        loadMoreHandler.loadMoreFinish(hasData, hasMore);
    }

    /**
     * 下拉刷新事件
     */
    @Override
    public void onRefresh() {
        loadMoreHandler.setIsLoading(true);
        loadData(true);
    }

    public void setAdapter(ListAdapter adapter) {
        if (adapter == null) {
            AppManager.getInstance().getLogger().logMessage("适配器为空");
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            loadMoreView.setAdapter(adapter);
        } else {
            loadMoreView.setAdapter(adapter);
        }
    }

    /**
     * Replaces any earlier empty view. The new content is wrapped in a ScrollView inside its own
     * SwipeRefreshLayout, which shares this view's onRefresh and loading color.
     */
    public void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams layoutParams) {
        if (emptyRefreshView != null) {
            loadMoreView.setEmptyView(null);
            removeView(emptyRefreshView);
            emptyRefreshView = null;
        }

        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(emptyView);

        emptyRefreshView = new SwipeRefreshLayout(getContext());
        emptyRefreshView.setOnRefreshListener(this);
        if (color != 0) {
            emptyRefreshView.setColorSchemeColors(color);
        }
        emptyRefreshView.addView(scrollView);
        // Null params fall back to MATCH_PARENT in both directions.
        addView(emptyRefreshView, 0, layoutParams == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) : layoutParams);
        // AdapterView.setEmptyView shows the empty view and hides the list while the adapter is
        // empty, and swaps them back once it has items.
        loadMoreView.setEmptyView(emptyRefreshView);
        invalidate();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        loadMoreView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        loadMoreView.setOnItemLongClickListener(listener);
    }

    public void setPagedListDataModel(PageLoader<?> pagedListDataModel) {
        this.pagedListDataModel = pagedListDataModel;
    }

    public void setRefreshEnable(boolean refresh) {
        // Has no effect before a successful init.
        if (swipeRefreshView != null) {
            swipeRefreshView.setEnabled(refresh);
        }
    }

    public void startRefreshing() {
        // Returns early while either layout is refreshing, so repeated calls, for example from
        // autoLoadData, do not start a second load.
        if (swipeRefreshView.isRefreshing() || (emptyRefreshView != null && emptyRefreshView.isRefreshing())) {
            return;
        }
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the load is
        // started explicitly below.
        swipeRefreshView.setRefreshing(true);
        if (emptyRefreshView != null) {
            emptyRefreshView.setRefreshing(true);
        }
        loadMoreHandler.setIsLoading(true);
        loadData(true);
    }

}
