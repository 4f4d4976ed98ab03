// Stand-in for the repackaged cube-views load-more library: the footer that shows the load state.
package com.wellebex.ui.loadmore;

import android.widget.TextView;

public interface LoadMoreUIHandler {
    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean hasAnyData, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);

    TextView getFooterImageView();

    TextView getFooterTextView();
}
