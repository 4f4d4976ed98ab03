/*
 * Shows one saved common phrase as a single text row: createView inflates the layout and keeps its
 * text view, and bindView writes the phrase's value into it.
 */
package com.wellebex.onlinetreat.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.commonphrase.CommonPhraseRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.onlinetreat.R;

public class OnlineChatCommonListViewHolder extends ViewHolder<CommonPhraseRes> {
    /** 内容 **/
    private TextView chatValueView;

    public OnlineChatCommonListViewHolder(Context context) {}

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_onlinetreat_common_phrase_list_view_a1, null);
        // chatValueView is assigned only here, so bindView must not be called before createView.
        chatValueView = (TextView) view.findViewById(R.id.chatValueTxt);
        return view;
    }

    @Override
    public void bindView(int index, CommonPhraseRes entity, View view) {

        // Text is set only for a non-null entity with a non-empty value; otherwise the view is
        // cleared.
        if (entity != null && !StringUtils.isEmpty(entity.getChatValue())) {
            // The branch covers both a null entity and an empty value, so a row never keeps text
            // from an earlier bind.
            chatValueView.setText(entity.getChatValue().toString());
        } else {
            chatValueView.setText("");
        }

    }
}
