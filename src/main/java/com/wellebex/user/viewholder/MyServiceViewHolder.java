package com.wellebex.user.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.user.R;
import com.wellebex.user.activity.MyServiceActivity;

/**
 * Service menu row. The first row of each service group in the list also shows that group's
 * header block.
 */
public class MyServiceViewHolder  extends ViewHolder<NaviConfigRes> {
    private TextView menuTitleText;
    private TextView menuStatusText;
    private TextView itemTypeText;
    private TextView itemTypeDesText;
    private View itemTypeLayout;
    private View menuHeadLine;
    private MyServiceActivity activity;

    public MyServiceViewHolder(MyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(LayoutInflater inflater) {
         View convertView = inflater.inflate(R.layout.wellebex_item_my_service, null);
         menuTitleText = (TextView) convertView.findViewById(R.id.menuTitleText);
         menuStatusText = (TextView) convertView.findViewById(R.id.menuStatusText);
         itemTypeText = (TextView) convertView.findViewById(R.id.itemTypeTV);
         itemTypeDesText = (TextView) convertView.findViewById(R.id.itemTypeDesTV);
         itemTypeLayout = convertView.findViewById(R.id.itemTypeLL);
         menuHeadLine = convertView.findViewById(R.id.menuHeadLine);
         return convertView;
    }

    @Override
    public void bindView(int position, NaviConfigRes item, View convertView) {
            // Both the item and its appCode must be non-null, because they are dereferenced
            // without a check.
            menuTitleText.setText(item.getTitle());
            // appCode 为 5-0-8 时不设置开关状态
            if(!item.getAppCode().equals("5-0-8")){
                // Only an active value of exactly 1 shows as on. A null value or any other number
                // shows as off.
                if(item.getActive()!=null && item.getActive() == 1 ) {
                    menuStatusText.setText(R.string.wellebex_user_funcation_on_hint);
                    menuStatusText.setTextColor(menuStatusText.getContext().getResources().getColor(R.color.wellebex_app_color_primary));
                }else{
                    menuStatusText.setText(R.string.wellebex_user_funcation_off_hint);
                    menuStatusText.setTextColor(menuStatusText.getContext().getResources().getColor(R.color.wellebex_app_color_54_black));
                }
            }else{
                menuStatusText.setText("");
            }

        // Rows with service type 2 form the internet group. Every other type, including null,
        // falls into the platform group. A row opens its group, showing the header block and
        // hiding the top line, when it is the list's first row or the row before it is of the
        // other group.
        boolean internet = Integer.valueOf(2).equals(item.getServiceType());
        boolean first = position == 0 || internet != Integer.valueOf(2).equals(activity.getServiceItem(position - 1).getServiceType());
        menuHeadLine.setVisibility(first ? View.GONE : View.VISIBLE);
        itemTypeLayout.setVisibility(first ? View.VISIBLE : View.GONE);
        if(internet){
            itemTypeText.setText(R.string.hs_my_service_type_internet_hint);
            itemTypeDesText.setText(R.string.hs_my_service_type_internet_des_hint);
            itemTypeDesText.setVisibility(View.VISIBLE);
        }else {
            itemTypeText.setText(R.string.hs_my_service_type_platform_hint);
            itemTypeDesText.setVisibility(View.GONE);
        }
    }

}
