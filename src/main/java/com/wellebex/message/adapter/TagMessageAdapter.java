/*
 * Adapts a list of tags to single-text rows, showing each tag name and reusing the row view
 * through a holder kept in its tag.
 */
package com.wellebex.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.tag.TagRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.message.R;

import java.util.List;

/**
 * 标签列表适配器
 */
public class TagMessageAdapter extends BaseAdapter{

    //标签列表
	private List<TagRes> tags;

	public TagMessageAdapter(List<TagRes> tag) {
		this.tags = tag;
	}

	@Override
	public int getCount() {
		// Has no empty check: the list passed to the constructor must be non-null or this throws.
		return tags.size();
	}

	@Override
	public View getView(int i, View itemView, ViewGroup viewGroup) {
		TagViewHolder holder = null;
		if(itemView == null) {
			holder = new TagViewHolder();
			itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wellebex_item_message_group_list_a1, null);
			// The root of the inflated layout is itself the TextView, so the row view is cast
			// directly.
			holder.tagText = (TextView) itemView;
			itemView.setTag(holder);
		} else {
			holder = (TagViewHolder) itemView.getTag();
		}
		TagRes res = getItem(i);
		if (res != null){
			// An empty name sets an empty string instead of skipping, so a recycled row never
			// keeps an old tag name.
			holder.tagText.setText(!StringUtils.isEmpty(res.getTagName()) ? res.getTagName() : "");
		}
		return itemView;
	}

	@Override
	public TagRes getItem(int i) {
		return tags.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	private class TagViewHolder {
		public TextView tagText;
	}
}
