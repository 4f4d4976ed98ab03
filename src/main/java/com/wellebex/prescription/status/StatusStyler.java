/*
 * Styles a status TextView from an optional integer code in one static call. A null code hides the
 * view; otherwise the view is shown with the given message, and codes 1 to 4 each pick their own
 * text colour and background drawable, while any other code falls back to gray.
 */
package com.wellebex.prescription.status;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wellebex.prescription.R;

/**
 * Describe:状态样式工具类
 */

public class StatusStyler {

    /**
     * statusMsg is shown exactly as given, even when the code lands in the default gray branch.
     */
    public static void applyStatus(Context context, Integer status, String statusMsg, TextView statusView) {
        if (status != null) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(statusMsg);
            // Switching on the Integer unboxes it, which is only reached after the null check
            // above.
            switch (status) {
                case 1:
                    statusView.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_diagnose_select_tv_background));
                    statusView.setBackground(context.getResources().getDrawable(R.drawable.hs_prescription_list_pstatus_bg_blue));
                    break;
                case 2:
                    statusView.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_pretrial_dialog_stop_color));
                    statusView.setBackground(context.getResources().getDrawable(R.drawable.hs_prescription_list_pstatus_bg_orange));
                    break;
                case 3:
                    statusView.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_pretrial_dialog_adopt_color));
                    statusView.setBackground(context.getResources().getDrawable(R.drawable.hs_prescription_list_pstatus_bg_cyan));
                    break;
                case 4:
                    statusView.setTextColor(context.getResources().getColor(R.color.hs_prescription_list_color_green));
                    statusView.setBackground(context.getResources().getDrawable(R.drawable.hs_prescription_list_pstatus_bg_green));
                    break;

                // Any code outside 1 to 4, such as 0 or 5, is styled gray but still shown.
                default:
                    statusView.setTextColor(context.getResources().getColor(R.color.hs_prescription_list_color_gray));
                    statusView.setBackground(context.getResources().getDrawable(R.drawable.hs_prescription_list_pstatus_bg_gray));
                    break;
            }
        } else {
            // A null status hides the view and leaves its previous text and colours in place.
            statusView.setVisibility(View.GONE);
        }
    }
}
