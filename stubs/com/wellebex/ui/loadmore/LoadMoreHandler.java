// Stand-in for the repackaged cube-views load-more library: asked to load the next page.
package com.wellebex.ui.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
