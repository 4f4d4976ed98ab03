/*
 * Adapter for navigation modules, where each item shows an icon, a title and a status tag. getView
 * inflates a new row on every call rather than reusing convertView. It gives the last item a plain
 * white background and marks modules that are not active with a grey "未开通" tag. Callers may set
 * image display options and a tag-bind listener before the list is shown. The listener runs after
 * the default tag styling, so it can override that styling.
 */
package com.wellebex.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.patient.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块适配器
 */
public class NaviAdapter extends ArrayAdapter<NaviConfigRes> {

    /** 模块数据 **/
    private List<NaviConfigRes> naviItems;

    /** 上下文 **/
    private Context context;
    /** 图片显示配置 **/
    private DisplayImageOptions displayOptions;

    /**
     * Optional hook called at the end of each getView. When it is null, tags keep only the default
     * styling.
     */
    private OnNaviTagBindListener tagBindListener;

    public NaviAdapter(Context context, List<NaviConfigRes> data) {
        super(context, 0, data);
        this.context = context;
        // A null list is swapped for a new list; otherwise the caller's list is kept by
        // reference and getCount follows it.
        if (data == null) {
            naviItems = new ArrayList<NaviConfigRes>();
        } else {
            naviItems = data;
        }
    }

    /**
     * 设置图片显示配置
     *
     * @param displayOptions
     *            图片显示配置
     */
    public void setDisplayOptions(DisplayImageOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public int getCount() {
        // Counts naviItems, which is the list kept by the constructor.
        return naviItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NaviConfigRes naviItem = getItem(position);
        if (naviItem == null) {
            return null;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.wellebex_item_patient_navi, null);

        TextView naviMsgTag = (TextView) view.findViewById(R.id.naviMsgTag);
        ImageView naviLogo = (ImageView) view.findViewById(R.id.naviLogo);
        TextView naviName = (TextView) view.findViewById(R.id.naviName);
        // Only the last position gets a white background; every other row gets the right-line
        // drawable. With 4 items, positions 0–2 get the line and 3 gets white.
        if (position == naviItems.size() - 1) {
            view.setBackgroundResource(android.R.color.white);
        } else {
            view.setBackgroundResource(R.drawable.wellebex_shape_right_line);
        }

        // The icon URL is the img prefix, then the active value, then ".png". Prefix "icon_" with
        // active 1 gives "icon_1.png"; a null active gives "icon_null.png" through string
        // concatenation.
        String iconUrl = naviItem.getImg() + naviItem.getActive() + ".png";
        ImageLoader.getInstance().displayImage(iconUrl, naviLogo, displayOptions);
        naviName.setText(naviItem.getTitle());
        naviName.setVisibility(TextUtils.isEmpty(naviItem.getTitle()) ? View.GONE : View.VISIBLE);

        // Only an active value of exactly 1 counts as opened. Null or any other value dims the
        // title and shows the tag. Active rows leave the freshly inflated tag in its layout state.
        if (naviItem.getActive() != null && naviItem.getActive() == 1) {
            naviName.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
        } else {
            naviName.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
            naviMsgTag.setText("未开通");
            naviMsgTag.setBackgroundResource(R.drawable.wellebex_shape_corner_all_stroke_gray_solid_gray);
            naviMsgTag.setVisibility(View.VISIBLE);
        }

        if (tagBindListener != null) {
            tagBindListener.bindTag(naviItem, naviMsgTag);
        }

        return view;
    }

    public void setOnNaviTagBindListener(OnNaviTagBindListener listener) {
        tagBindListener = listener;
    }

    @Override
    public NaviConfigRes getItem(int position) {
        // Out-of-range positions return null instead of throwing, and getView checks for that
        // null.
        if (position < 0 || position >= naviItems.size()) {
            return null;
        }
        return naviItems.get(position);
    }

    /**
     * Lets callers restyle each item's status tag. tagTv is the naviMsgTag TextView passed as a
     * plain View.
     */
    public interface OnNaviTagBindListener {
        /**
         * 绑定信息
         *
         * @param res
         * @param tagTv
         */
        public void bindTag(NaviConfigRes res, View tagTv);
    }

}
