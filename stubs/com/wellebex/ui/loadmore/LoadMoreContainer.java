// Stand-in for the repackaged cube-views load-more library: a list that loads more pages.
package com.wellebex.ui.loadmore;

public interface LoadMoreContainer {
}
