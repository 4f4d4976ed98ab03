/*
 * Lists saved common phrases for editing, with one row per phrase showing its text and a delete
 * icon. Tapping the text or the icon calls the CommonPhraseListener with the row position and the
 * phrase currently held at that position. The phrases list is the single store: setData, removeAt
 * and insertAt change it and refresh the view, and getData exposes the same list object.
 */
package com.wellebex.onlinetreat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.commonphrase.CommonPhraseRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.CommonPhraseListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPhraseAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 before setData is first called.
     */
    protected List<CommonPhraseRes> phrases = new ArrayList<>();

    private Context context;
    private CommonPhraseListener listener;

    public CommonPhraseAdapter(Context context, CommonPhraseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (true == InputValidator.isListEmpty(phrases)) ? 0 : phrases.size();
    }

    @Override
    public Object getItem(int position) {
        return (true == InputValidator.isListEmpty(phrases)) ? null : phrases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wellebex_item_onlinetreat_common_phrase_edit_list_view_a1, null);

            vh.chatValue = (TextView) convertView.findViewById(R.id.chatValueMoveTxt);
            vh.deleteIcon = (ImageView) convertView.findViewById(R.id.deleteIm);
            convertView.setTag(vh);
            vh.deleteIcon.setTag(position);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // getView reads phrases directly, so position must be within the list.
        CommonPhraseRes item = phrases.get(position);
        if (item != null) {
            vh.chatValue.setText(item.getChatValue());
            // Listeners are set on every bind, not only on inflation, so a recycled row points at
            // its new position; each click re-reads phrases.get(position), so the phrase passed is
            // the one held at click time.
            vh.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhraseDelete(position, phrases.get(position));
                }
            });

            vh.chatValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhraseEdit(position, phrases.get(position));
                }
            });
        }

        return convertView;
    }

    public void setData(List<CommonPhraseRes> list) {
        if (phrases != null) {
            phrases.clear();
        }
        // The caller's elements are copied into phrases instead of keeping the caller's list, so
        // later changes to that list do not show here.
        phrases.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // Rows after the removed one each move to an index one lower.
        phrases.remove(position);
        notifyDataSetChanged();
    }

    public void insertAt(CommonPhraseRes phrase, int position) {
        // position may equal the current size to append; otherwise the phrase goes before the row
        // previously at that index.
        phrases.add(position, phrase);
        notifyDataSetChanged();
    }

    private class ViewHolder {

        private TextView chatValue;
        private ImageView deleteIcon;
    }

    /**
     * Returns the live backing list, not a copy; changing it without calling notifyDataSetChanged
     * leaves the view out of date.
     */
    public List<CommonPhraseRes> getData() {
        return phrases;
    }
}
