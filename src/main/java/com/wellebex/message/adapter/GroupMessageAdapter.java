/*
 * Adapts a list of group message entries to list rows. Each row layout holds a time label and a
 * content block with an avatar and text, and getView shows at most one of them per entry. An entry
 * with a createTime becomes a time row; otherwise non-empty content becomes a message row using
 * the head photo from DocInfoManager. A view holder kept in the row tag avoids repeated
 * findViewById calls when rows are recycled.
 */
package com.wellebex.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.response.group.GroupRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.message.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 群聊消息适配器
 */
public class GroupMessageAdapter extends BaseAdapter{

    //群聊天列表
	private List<GroupRes> groups;

    private DisplayImageOptions imageOptions;//头像配置器

	public GroupMessageAdapter(List<GroupRes> group, DisplayImageOptions imageOptions) {
		// The caller's list is kept by reference, not copied; a null list is treated as empty by
		// getCount and getItem.
		this.groups = group;
        this.imageOptions = imageOptions;
	}

	@Override
	public int getCount() {
		return InputValidator.isListEmpty(groups) ? 0 : groups.size();
	}

	@Override
	public View getView(int i, View itemView, ViewGroup viewGroup) {
		GroupViewHolder holder = null;
		if(itemView == null) {
			holder = new GroupViewHolder();
            // Inflated with a null parent, so the root layout params in the XML are not applied
            // from viewGroup.
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wellebex_item_message_group_content_list_a1, null);
            holder.timeText = (TextView) itemView.findViewById(R.id.contentTimeTv);
            holder.contentLayout =  (RelativeLayout) itemView.findViewById(R.id.contentLayout);
            holder.avatarImage = (RoundedImageView) itemView.findViewById(R.id.docRvPic);
            holder.contentText = (TextView) itemView.findViewById(R.id.contentTv);
			itemView.setTag(holder);
		} else {
			holder = (GroupViewHolder) itemView.getTag();
		}
		GroupRes group = getItem(i);
		if (group != null){
            // createTime takes precedence: an entry with both a time and content shows only the
            // time.
            if (group.getCreateTime() != null){
                //显示时间
                holder.timeText.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.timeText.setText(CommonUtils.formatMessageTime(viewGroup.getContext(), group.getCreateTime()));

            }else if (!StringUtils.isEmpty(group.getContent())){
                holder.timeText.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(DocInfoManager.getInstance().getHeadPhoto(), holder.avatarImage, imageOptions);
                holder.contentText.setText(group.getContent());
            }else {
                // Every branch sets both visibilities because a recycled row may still show the
                // other state; a null entry skips this and keeps whatever the recycled view last
                // showed.
                holder.timeText.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.GONE);
            }
		}
		return itemView;
	}

	@Override
	public GroupRes getItem(int i) {
		// Returns null for a null or empty list; otherwise an index outside the list still throws
		// from List.get.
		return InputValidator.isListEmpty(groups) ? null : groups.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Positions serve as ids, so an id changes when entries are inserted or removed before it.
		return i;
	}

	private class GroupViewHolder {
        public TextView timeText;
        public RoundedImageView avatarImage;
        public TextView contentText;
        public RelativeLayout contentLayout;

	}
}
