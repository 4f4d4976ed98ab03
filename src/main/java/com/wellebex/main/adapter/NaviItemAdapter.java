/*
 * Renders a fixed-size grid of navigation cells, four or eight, from server navigation configs,
 * and fills slots beyond the supplied list with invisible cells. Each cell shows an icon loaded
 * from a URL built from the item's image prefix and active flag, a title colored by active state,
 * and a tag. The tag is a gray "not open" label, a badge count, or a red "new" hint, chosen from
 * the local action map that NaviConfigLoader returns for the item's app code. Items without such a
 * map get no tag at all. The display options are read each time an icon is bound.
 */
package com.wellebex.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.main.R;
import com.wellebex.main.config.NaviConfigLoader;
import com.wellebex.main.navi.NaviHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NaviItemAdapter extends ArrayAdapter<NaviConfigRes> {
    private WellebexBaseActivity activity;
    private DisplayImageOptions displayOptions;
    private List<NaviConfigRes> items;
    /**
     * Slot count reported to the grid regardless of list size; it starts at 8 and changes only
     * through setVisibleCount.
     */
    private int itemCount = 8;

    public NaviItemAdapter(WellebexBaseActivity activity, List<NaviConfigRes> items) {
        super(activity, 0, items);
        this.activity = activity;
        // A null or empty list is swapped for a private empty list, and this field, not the
        // superclass data, drives getItem and getView.
        if (InputValidator.isListEmpty(items)) {
            this.items = new ArrayList<NaviConfigRes>();
        } else {
            this.items = items;
        }

    }

    /**
     * 图标的显示选项
     */
    public void setDisplayOptions(DisplayImageOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public int getCount() {
        // Reporting the slot count instead of items.size() means that a list of 5 entries with a
        // count of 8 leaves 3 trailing positions whose getItem returns null.
        return itemCount;
    }

    @Override
    public NaviConfigRes getItem(int position) {
        // The bounds check turns the padding slots into null items instead of an exception.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // A fresh view gets its holder stored as the tag, and a recycled view reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(
                    R.layout.wellebex_item_main_navi, null);
            holder.msgTag = (TextView) view.findViewById(R.id.naviMsgTag);
            holder.logo = (ImageView) view.findViewById(R.id.naviLogo);
            holder.name = (TextView) view.findViewById(R.id.naviName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NaviConfigRes item = getItem(position);
        // Visibility is reset on every bind because a recycled view may still carry the previous
        // cell's state.
        holder.msgTag.setVisibility(View.INVISIBLE);
        holder.logo.setVisibility(View.VISIBLE);
        holder.name.setVisibility(View.VISIBLE);
        // With no items at all, every slot shows the default icon and hides the title.
        if (InputValidator.isListEmpty(items)) {
            holder.logo.setImageResource(R.drawable.wellebex_main_navi_default);
            holder.msgTag.setVisibility(View.INVISIBLE);
            holder.name.setVisibility(View.GONE);
        } else {
            if (item != null) {
                // The URL concatenates the image prefix, the active flag and ".png": prefix
                // "icon_" with active 1 gives "icon_1.png", and a null flag is appended as the
                // text "null".
                String imgPath = item.getImg() + item.getActive()
                        + ".png";
                ImageLoader.getInstance().displayImage(imgPath, holder.logo,
                        displayOptions);
                holder.name.setText(item.getTitle());
                holder.name
                        .setVisibility(!TextUtils.isEmpty(item.getTitle()) ? View.VISIBLE
                                : View.GONE);
                // Only an active value of 1 gets the darker text color; null, 0 or any other value
                // gets the lighter one.
                if (item.getActive() != null && item.getActive() == 1) {
                    holder.name
                            .setTextColor(activity
                                    .getResources()
                                    .getColor(
                                            R.color.wellebex_app_color_87_black));
                } else {
                    holder.name
                            .setTextColor(activity
                                    .getResources()
                                    .getColor(
                                            R.color.wellebex_app_color_26_black));
                }

                // The lookup key is the item's app code. Without a local mapping the method
                // returns here with the tag still invisible.
                Map<String, String> navi = NaviConfigLoader.getNaviAction(
                        activity, item.getAppCode());
                if (navi == null) {
                    return view;
                }

                // Null or 0 counts as not open and shows the gray label; any other value goes on
                // to badge handling.
                if (item.getActive() == null || item.getActive() == 0) {
                    holder.msgTag.setText(R.string.wellebex_main_not_open_text);
                    holder.msgTag.setBackgroundResource(R.drawable.wellebex_shape_corner_all_stroke_gray_solid_gray);
                    holder.msgTag.setVisibility(View.VISIBLE);
                } else {
                    // The view is tagged with the app code and its text cleared before the badge
                    // update, and NaviHelper receives the message types parsed from the map's "c"
                    // entry.
                    holder.msgTag.setTag(item.getAppCode());
                    holder.msgTag.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
                    holder.msgTag.setText("");
                    holder.msgTag.setVisibility(View.INVISIBLE);
                    List<String> types = CommonUtils.getMessageClassTypes(navi.get("c"));
                    NaviHelper.updateBadgeCount(activity, holder.msgTag, types);
                    String desc = navi.get("n");
                    // The "new" hint replaces the badge only when the map has "n" text and the
                    // cached flag under the class key plus the title is not true.
                    if (!TextUtils.isEmpty(desc) && !CacheHelper.getBoolean(CommonUtils.buildClassKey(activity) + item.getTitle())) {
                        holder.msgTag.setText(desc);
                        holder.msgTag.setBackgroundResource(R.drawable.wellebex_shape_corner_all_stroke_red_solid_red);
                        holder.msgTag.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Padding slot: all three views are made invisible rather than gone, so the cell
                // keeps its space in the grid.
                holder.msgTag.setVisibility(View.INVISIBLE);
                holder.logo.setVisibility(View.INVISIBLE);
                holder.name.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    private class ViewHolder {
        TextView name;
        TextView msgTag;
        ImageView logo;
    }

    public void setVisibleCount(int visibleCount) {
        // Any value up to 4, including zero or negatives, gives four slots, and anything larger
        // gives eight; no other count is possible.
        if (visibleCount <= 4) {
            itemCount = 4;
        } else {
            itemCount = 8;
        }
    }
}
