/*
 * Shows a bottom-anchored menu dialog with one tappable row per entry of menus, each row pairing a
 * label with the drawable at the same index. Tapping a row reports that row's label and index to
 * the listener, then closes the dialog. drawables must hold at least menus.length entries, because
 * drawables[i] is read for every i of menus. The cancel view closes the dialog without calling the
 * listener.
 */
package com.wellebex.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.user.R;

/**
 * 医助功能的弹框
 */

public class DocAssistantDialog {

    public static void showAssistantDialog(final Context context,  final String[] menus
            ,final int[] drawables, final ResultListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.ThemeDialog)) ;
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its window content is set, because AlertDialog builds its own
        // content while showing; setting the layout afterwards replaces it.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_doc_assistant_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        params.width=PixValue.width() ;
        // The dialog is full width and a quarter of the height reported by PixValue; with a height
        // of 1920 this gives 480.
        params.height= PixValue.height()/4;

        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.DialogsShowAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setTitle(null);

        TextView cancelView=(TextView)window.findViewById(R.id.cancleView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout contentView= (LinearLayout) window.findViewById(R.id.dialogLlContent);
        // With three menus this adds row, divider, row, divider, row, so dividers go only between
        // rows.
        for(int i=0;i<menus.length;i++){
            View view= LayoutInflater.from(context).inflate(R.layout.wellebex_dialog_assistant_item,null);
            final TextView selectInfoView= (TextView) view.findViewById(R.id.selectInfo);
            TextView drawableView=(TextView)view.findViewById(R.id.selectDrawable);
            // The index is copied into a final local so the click listener reports this row's
            // position, for example 1 for the second row.
            final int type=i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onResult(selectInfoView.getText().toString(),type);
                    dialog.cancel();
                }
            });
            selectInfoView.setText(menus[i]);
            drawableView.setBackground(context.getResources().getDrawable(drawables[i]));
            selectInfoView.setId(i);
            contentView.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if(i!=menus.length-1){
                View divider=new View(context);
                divider.setBackgroundResource(R.drawable.wellebex_dialog_indicator_divider);
                contentView.addView(divider,new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1));
            }

        }
    }
}
