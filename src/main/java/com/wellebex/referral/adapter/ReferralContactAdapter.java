/*
 * Shows contact names in a list of single text rows and greys out contacts that are not clickable.
 * The list is fixed at construction, and rows are reused through a holder kept in the view's tag.
 */
package com.wellebex.referral.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralContactEntity;

import java.util.List;

/**
 * Description: 联系人adapter
 */
public class ReferralContactAdapter extends BaseAdapter {

    private List<ReferralContactEntity> contacts;

    /**
     * Stores the given list by reference. There is no setter, so later changes to this list appear
     * only after the adapter is told to refresh.
     */
    public ReferralContactAdapter(List<ReferralContactEntity> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return InputValidator.isListEmpty(contacts) ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return InputValidator.isListEmpty(contacts) ? null : contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReferralContactViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new ReferralContactViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_item_referral_dialog_contact_a1, null);
            // The layout's root is itself the text view, so the inflated view is cast directly
            // instead of searched.
            viewHolder.nameText = (TextView) view;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReferralContactViewHolder) convertView.getTag();
            view = convertView;
        }

        ReferralContactEntity contact = (ReferralContactEntity) getItem(position);

        if (contact != null) {
            // Blank names are shown as empty text.
            viewHolder.nameText.setText(StringUtils.isBlank(contact.getName()) ? "" : contact.getName());
            // Clickable contacts get wellebex_app_color_87_black and all others
            // wellebex_app_color_26_black. A null contact keeps the row's previous text and color.
            if (contact.isClickable()) {
                viewHolder.nameText.setTextColor(parent.getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
            } else {
                viewHolder.nameText.setTextColor(parent.getContext().getResources().getColor(R.color.wellebex_app_color_26_black));
            }
        }
        return view;
    }

    private class ReferralContactViewHolder {
        private TextView nameText;
    }
}
