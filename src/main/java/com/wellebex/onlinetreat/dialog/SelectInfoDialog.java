/*
 * Builds a centered list dialog from a string array, with one tappable text row per item and thin
 * dividers between the rows. Items that also appear in selectedItems are greyed out and made
 * unclickable. A tap reports the item text and its array index through ResultListener and then
 * closes the dialog. Cancel closes it without a result.
 */
package com.wellebex.onlinetreat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.onlinetreat.R;

/**
 * 选择信息对话框
 */
public class SelectInfoDialog extends AlertDialog {
    private ResultListener listener;
    private String[] items;
    private String[] selectedItems;

    public SelectInfoDialog(Context context, String[] items, String[] selectedItems, ResultListener listener) {
        super(context, R.style.ThemeDialog);
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.wellebex_dialog_select_info);
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = PixValue.width();
        mWindow.setAttributes(layoutParams);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setWindowAnimations(R.style.DialogsShowAnim);

        //居中显示
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mWindow.setTitle(null);

        mWindow.findViewById(R.id.dialogCancelText).setOnClickListener(new SafeClickListener() {
            @Override public void onSingleClick(View v) {
                cancel();
            }
        });
        final LinearLayout contentLayout = (LinearLayout) mWindow.findViewById(R.id.dialogLlContent);
        // A null or empty items array leaves the content area empty.
        if(items != null && items.length > 0) {
            for(int i = 0 ; i < items.length ; i ++) {
                TextView textView = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.wellebex_dialog_item_select_textview, null, false);
                textView.setGravity(Gravity.CENTER);
                // The listener is set before the setClickable(false) below because setting a click
                // listener makes the view clickable again; reversing the order would re-enable
                // greyed items.
                textView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The listener is called without a null check. The id read here is the
                        // index assigned by setId below, so tapping the third item reports its
                        // text with 2.
                        listener.onResult(((TextView)view).getText().toString(), view.getId());
                        cancel();
                    }
                });

                textView.setText(items[i]);

                //判定当前是否可用
                if(selectedItems != null && selectedItems.length > 0) {
                    // Example: items {"A","B","C"} with selectedItems {"B"} greys out B and leaves
                    // A and C tappable.
                    for(String selectedItem : selectedItems) {
                        if(selectedItem.equals(items[i])) {
                            textView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_54_black));
                            textView.setClickable(false);
                        }
                    }
                }else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
                    textView.setClickable(true);
                }

                // The view id doubles as the array index that the click handler reports.
                textView.setId(i);

                contentLayout.addView(textView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                // A 1 px divider follows every row except the last, so n items yield n−1 dividers.
                if(i != items.length -1) {
                    View view = new View(getContext());
                    view.setBackgroundResource(R.drawable.wellebex_dialog_indicator_divider);
                    contentLayout.addView(view, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }

            }
        }
    }
}
