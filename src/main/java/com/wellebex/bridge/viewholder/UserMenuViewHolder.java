/*
 * Fills a user menu row from an entity whose icon, title, content and content color are resource
 * names, turned into ids by CommonUtils.getResourceId with a resource type. An id of 0 or less
 * counts as missing and gives no icon, empty text or the default 54-black color. A row whose title
 * resolves to the balance hint string shows the balance from DocInfoManager, formatted by
 * formatNumber with 2, instead of its content text. A trailing new-flag drawable marks entities
 * with the new flag set.
 */
package com.wellebex.bridge.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;

/**
 * 描述: 用户菜单视图控制器类
 */

public class UserMenuViewHolder extends ViewHolder<UserMenuEntity> {
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;

    public UserMenuViewHolder() {
        super();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_user_menu, null);
        iconView = (ImageView) contentView.findViewById(R.id.menuIcon);
        titleView = (TextView) contentView.findViewById(R.id.menuTitle);
        // The local variable shadows the field here, so this. is needed to store the TextView in
        // the field.
        this.contentView = (TextView) contentView.findViewById(R.id.menuContent);
        return contentView;
    }

    @Override
    public void bindView(int position, UserMenuEntity data, View contentView) {
        int iconResId = CommonUtils.getResourceId(data.getIcon(), "drawable");
        // Each property is set on both branches, so nothing from an earlier bind stays on the
        // views.
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
        } else {
            iconView.setImageDrawable(null);
        }
        int titleResId = CommonUtils.getResourceId(data.getTitle(), "string");
        titleView.setText(titleResId > 0 ? AppManager.getInstance().getApplication().getString(titleResId) : "");
        int contentResId = CommonUtils.getResourceId(data.getContent(), "string");
        this.contentView.setText(contentResId > 0 ? AppManager.getInstance().getApplication().getString(contentResId) : "");
        // This runs after the content text is set, so for the balance row the formatted balance
        // replaces the resolved content string.
        if (R.string.wellebex_user_menu_item_my_balance_hint == titleResId) {
            this.contentView.setText(CommonUtils.formatNumber(2, DocInfoManager.getInstance().getBalance().doubleValue()));
        }
        int contentColorResId = CommonUtils.getResourceId(data.getContentColor(), "color");
        if(contentColorResId > 0) {
            this.contentView.setTextColor(AppManager.getInstance().getApplication().getResources().getColor(contentColorResId));
        } else {
            this.contentView.setTextColor(AppManager.getInstance().getApplication().getResources().getColor(R.color.wellebex_app_color_54_black));
        }
        // The oval goes on the right side; passing four zeros otherwise clears a flag left from an
        // earlier bind.
        if(data.isNewFlag()) {
            this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_shape_new_flag_oval, 0);
        } else {
            this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

}
