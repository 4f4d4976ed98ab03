// Stand-in for the repackaged android-wheel library's text adapter: each item is the given layout
// (or a plain TextView for layout 0) whose text view shows getItemText. The app's adapters use
// two names for several members (getItem/getItemView, getItemsCount/getItemCount and three for
// the text view id); each pair hands on to one implementation.
package com.wellebex.ui.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class WheelViewAdapter {

    protected final Context context;
    private int itemResource;
    private int itemTextResource;
    private int textSize;
    private int selectedIndex;

    protected WheelViewAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    /** The wheel asks for the count here; adapters override this or getItemCount. */
    public int getItemsCount() {
        return getItemCount();
    }

    public int getItemCount() {
        return 0;
    }

    /** The item at index, as its text. */
    public Object getItem(int index) {
        return getItemText(index);
    }

    /** The wheel asks for views here; adapters override this or getItemView. */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return getItemView(index, cachedView, parent);
    }

    public View getItemView(int index, View cachedView, ViewGroup parent) {
        View view = cachedView;
        if (view == null) {
            view = itemResource == 0 ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView text = itemResource == 0 || itemTextResource == 0 ? (TextView) view
                : (TextView) view.findViewById(itemTextResource);
        text.setText(getItemText(index));
        if (itemResource == 0) {
            text.setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            if (textSize == 0) text.setTextSize(16);
        }
        if (textSize != 0) text.setTextSize(textSize);
        text.setTextColor(index == selectedIndex ? 0xFF333333 : 0xFF999999);
        return view;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextViewId(int id) {
        itemTextResource = id;
    }

    public void setItemTextResource(int id) {
        setItemTextViewId(id);
    }

    public void setTextViewResourceId(int id) {
        setItemTextViewId(id);
    }

    /** Text size in sp for every item. */
    public void setTextSize(int size) {
        textSize = size;
    }

    /** The item drawn in the stronger colour; the wheel moves it with its current item. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setCurrentIndex(int index) {
        setSelectedIndex(index);
    }
}
