// Stand-in for the repackaged cube-views load-more library: a ListView with a footer that asks
// its handler for the next page when the last item comes into view.
package com.wellebex.ui.loadmore.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;
import com.wellebex.ui.loadmore.LoadMoreUIHandler;
import com.wellebex.ui.loadmore.list.LoadMoreListContainer;

public class LoadMoreListView extends ListView implements LoadMoreListContainer {

    private LoadMoreHandler handler;
    private LoadMoreUIHandler uiHandler;
    private View footer;
    private OnScrollListener scrollListener;
    private boolean loading;
    private boolean hasMore; // the first page comes by refresh; load-more only after a page said there is more

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // The footer always loads as soon as the end is reached here, while the library's
                // container can instead wait for a click on the footer when auto load-more is
                // turned off.
                if (first + visible >= total && total > 0 && hasMore && !loading && handler != null) {
                    setIsLoading(true);
                    handler.onLoadMore(LoadMoreListView.this);
                }
                if (scrollListener != null) scrollListener.onScroll(view, first, visible, total);
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void useDefaultFooter() {
        useCustomFooter(new DefaultFooter(getContext()));
    }

    @Override
    public void useCustomFooter(View footer) {
        if (this.footer != null) removeFooterView(this.footer);
        this.footer = footer;
        uiHandler = (LoadMoreUIHandler) footer;
        addFooterView(footer, null, false);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setIsLoading(boolean loading) {
        this.loading = loading;
        if (loading && uiHandler != null) uiHandler.onLoading(this);
    }

    @Override
    public void loadMoreFinish(boolean hasData, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (uiHandler != null) uiHandler.onLoadFinish(this, hasData, hasMore);
    }

    public TextView getFooterImageView() {
        return uiHandler.getFooterImageView();
    }

    /** A one-line text footer. */
    private static class DefaultFooter extends TextView implements LoadMoreUIHandler {

        DefaultFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setVisibility(GONE);
        }

        @Override
        public void onLoading(LoadMoreContainer container) {
            setVisibility(VISIBLE);
            setText("加载中…");
        }

        @Override
        public void onLoadFinish(LoadMoreContainer container, boolean emptyResult, boolean hasMore) {
            setVisibility(VISIBLE);
            setText(hasMore ? "上拉加载更多" : emptyResult ? "暂无数据" : "已加载全部");
        }

        @Override
        public void onWaitToLoadMore(LoadMoreContainer container) {
            setVisibility(VISIBLE);
            setText("点击加载更多");
        }

        @Override
        public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
            setVisibility(VISIBLE);
            setText(errorMessage);
        }

        @Override
        public TextView getFooterImageView() {
            return this;
        }

        @Override
        public TextView getFooterTextView() {
            return this;
        }
    }
}
