package com.wellebex.multimedia.chat2;

import android.widget.LinearLayout;

/**
 * 布局相关操作接口
 */
public interface ChatLayoutHelper {

    void refresh();

    void addBubble(LinearLayout bubble);

    /**
     * index is a position among the bubbles already added.
     */
    void addBubbleAt(LinearLayout bubble, int index);

    void showText(String content);

    void setVisible(boolean visible);

    boolean isEmpty();

    int countOf(String tag);

    void clear();

    void setScrollEnabled(boolean enabled);

    int computeHeight(boolean addGap);

    /**
     * The search starts at position from and looks for a bubble with the given tag.
     */
    int findIndex(String tag, int from);

}
