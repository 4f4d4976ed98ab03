// Stand-in for the repackaged cube-views load-more library: the list side of a load-more list.
package com.wellebex.ui.loadmore.list;

import android.view.View;

import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreHandler;

public interface LoadMoreListContainer extends LoadMoreContainer {

    /** A plain text footer. */
    void useDefaultFooter();

    /** footer must be a View that implements LoadMoreUIHandler. */
    void useCustomFooter(View footer);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setIsLoading(boolean loading);

    void loadMoreFinish(boolean hasData, boolean hasMore);
}
