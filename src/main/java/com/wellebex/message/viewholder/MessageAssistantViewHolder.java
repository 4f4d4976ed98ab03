/*
 * Binds an assistant message row: the stored content is parsed by RequestParams2 for title,
 * abstract and thumbnail, the stored date is formatted for display, and the thumbnail is loaded
 * with the caller's image options and listener. createView must run before bindView, since it
 * finds the views that bindView fills.
 */
package com.wellebex.message.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.message.R;
import com.wellebex.json.RequestParams2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MessageAssistantViewHolder extends ViewHolder<MessageResDB> {

    private TextView dateText;

    private TextView titleText;

    private TextView summaryText;

    private ImageView picImage;

    /**
     * Used only to format the message time.
     */
    private Context context;

    /**
     * Passed unchanged to ImageLoader for every thumbnail, together with the listener.
     */
    private DisplayImageOptions displayOptions;

    private ImageLoadingListener loadingListener;

    public MessageAssistantViewHolder(Context context, DisplayImageOptions options, ImageLoadingListener loadingListener) {
        this.context = context;
        this.displayOptions = options;
        this.loadingListener = loadingListener;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflated without a parent; the views found here are cached in fields, so one holder
        // serves one row view.
        View convertView = layoutInflater.inflate(R.layout.wellebex_item_message_assistant_list_a1, null);
        dateText = (TextView) convertView.findViewById(R.id.msgAssistantTvDate);
        titleText = (TextView) convertView.findViewById(R.id.msgAssistantTvTitle);
        summaryText = (TextView) convertView.findViewById(R.id.msgAssistantTvSummary);
        picImage = (ImageView) convertView.findViewById(R.id.msgAssistantIvPic);
        return convertView;
    }

    @Override
    public void bindView(int index, MessageResDB messageResDB, View convertView) {
        if(messageResDB != null){
            try {
                // Any exception from parsing or binding is logged and ends binding, and views not
                // yet set keep what they showed before; a null message leaves the row untouched.
                RequestParams2 params = new RequestParams2(messageResDB.getContent());
                // A missing title or abstract is shown as empty text rather than null.
                titleText.setText(params.getString("title") == null ? "" : params.getString("title"));
                summaryText.setText(params.getString("abstractxt") != null ? params.getString("abstractxt") : "");
                dateText.setText(CommonUtils.formatMessageTime(context, messageResDB.getDate()));
                // The tinyPic value is handed to ImageLoader as it is.
                ImageLoader.getInstance().displayImage(params.getString("tinyPic"), picImage, displayOptions, loadingListener);
            } catch (Exception er) {
                AppManager.getInstance().getLogger().error(er);
            }
        }
    }
}
