/*
 * Extends SelectInfoDialog with a title line. The constructor keeps the title and hands the items
 * and the listener to the parent. onCreate then inserts the title into the parent's content
 * layout.
 */
package com.wellebex.onlinetreat.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.onlinetreat.R;

/**
 * 带标题的单选对话框：点选一项后回报该项文字和下标并关闭。
 */
public class SelectionDialog extends SelectInfoDialog {

    private final String title;

    public SelectionDialog(Context context, String title, String[] items, ResultListener listener) {
        super(context, items, null, listener);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first so that dialogLlContent can be found. Inserting at
        // index 0 keeps the title above every item.
        super.onCreate(savedInstanceState);
        // 标题作为选项列表的第一行，不可点击
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_54_black));
        // 12 dp converted to pixels and applied on all four sides.
        int padding = AndroidUtils.dpToPx(12);
        titleView.setPadding(padding, padding, padding, padding);
        ((LinearLayout) findViewById(R.id.dialogLlContent)).addView(titleView, 0,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
