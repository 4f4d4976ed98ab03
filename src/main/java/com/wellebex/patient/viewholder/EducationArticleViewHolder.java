/*
 * Fills one article list row from a PatArticleRes. createView inflates the layout and caches its
 * three text views, and bindView then writes the title, a formatted creation time and a line of
 * doctor details into those cached views. createView must run before bindView, since bindView
 * reads only the fields that createView sets.
 */
package com.wellebex.patient.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.patient.PatArticleRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.patient.R;

public class EducationArticleViewHolder extends ViewHolder<PatArticleRes> {

    private TextView titleText;
    private TextView timeText;
    private TextView docInfoText;

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_pat_education_article_list_a1, null);

        titleText = (TextView) root.findViewById(R.id.itemTvArticleTitle);
        timeText = (TextView) root.findViewById(R.id.itemTvArticleTime);
        docInfoText = (TextView) root.findViewById(R.id.itemTvDocInfo);

        return root;
    }

    @Override
    public void bindView(int position, PatArticleRes entity, View root) {

        if (entity == null) {

            return;
        }

        // A null or empty title is shown as an empty string rather than passed straight to the
        // view.
        titleText.setText(StringUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());

        // With an empty createTime the time view is not written at all, so a reused row keeps
        // whatever time text it held before.
        if (!StringUtils.isEmpty(entity.getCreateTime())) {

            // Any parse or format failure is logged and the time text is cleared.
            try {
                long millis = CalendarDate.parse(entity.getCreateTime()).getTimeMillis();
                // The time is formatted with the application's base context from AppManager, not
                // with a context passed to this holder.
                String timeStr = CommonUtils.formatMessageTime(AppManager.getInstance().getApplication().getBaseContext(), millis);
                timeText.setText(timeStr);

            } catch (Exception ex) {
                Log.w("EducationArticleViewHolder", "Cannot format article time", ex);
                timeText.setText("");
            }
        }

        // Every non-empty part after the doctor name is preceded by one space. With no doctor name
        // the line therefore starts with that space: for example, section "ENT" and hospital
        // "City" give " ENT City".
        StringBuffer docInfoBuffer = new StringBuffer();

        if (!StringUtils.isEmpty(entity.getDocName())) {
            docInfoBuffer.append(entity.getDocName());
        }

        if (!StringUtils.isEmpty(entity.getSectName())) {
            docInfoBuffer.append(" ");
            docInfoBuffer.append(entity.getSectName());
        }

        if (!StringUtils.isEmpty(entity.getHosName())) {
            docInfoBuffer.append(" ");
            docInfoBuffer.append(entity.getHosName());
        }

        if (!StringUtils.isEmpty(entity.getMediLevelName())) {
            docInfoBuffer.append(" ");
            docInfoBuffer.append(entity.getMediLevelName());
        }

        docInfoText.setText(docInfoBuffer.toString());
    }
}
