/*
 * Shows chat function entries as icon-and-title cells and forwards taps to FunctionClickListener.
 * The adapter itself is the click handler for every cell: each bound view carries its
 * ChatFunctionRes as tag, and onClick reads it back. Taps closer together than one second are
 * dropped.
 */
package com.wellebex.onlinetreat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.FunctionClickListener;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder>  implements View.OnClickListener{
    private static final int DELAY_TIME = 1000;
    /**
     * Static, so the one-second window is shared by all MenuAdapter instances.
     */
    private static long lastClickTime;
    private List <ChatFunctionRes> dataList;


    private DisplayImageOptions imageOption;

    private final FunctionClickListener listener;

    public MenuAdapter(List<ChatFunctionRes> dataList, FunctionClickListener listener) {

        super();
        this.dataList = dataList;
        imageOption = DisplayOptionsFactory.createOptionsWithPlaceholders(R.drawable.wellebex_chat_image_loading, R.drawable.wellebex_chat_image_null, R.drawable.wellebex_chat_image_null);
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onClick(View v) {
        ChatFunctionRes chatFunctionRes = (ChatFunctionRes) v.getTag();
        // With no listener the tap is ignored and lastClickTime is left unchanged.
        if (listener != null) {
            long currentTime = System.currentTimeMillis();
            long deltaTime = currentTime - lastClickTime;
            // Updated before the check, so dropped taps also restart the window: with taps at t,
            // t+1500, t+2000 and t+2800 ms, t+1500 fires, t+2000 is dropped after 500 ms, and
            // t+2800 is dropped too because it is 800 ms after t+2000.
            lastClickTime = currentTime;
            if (deltaTime >= DELAY_TIME) {
                listener.onFunctionClick(v, chatFunctionRes);
            }
        }
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        ChatFunctionRes chatFunctionRes = dataList.get(position);
        ImageLoader.getInstance().displayImage(chatFunctionRes.getFunPicName(), holder.icon, imageOption);
        holder.title.setText(chatFunctionRes.getFunName());
        // onClick casts this tag back, so it must stay a ChatFunctionRes.
        holder.itemView.setTag(chatFunctionRes);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated with a null root, so the layout params on the item XML's root are not applied
        // during inflation.
        View view = View.inflate(parent.getContext(), R.layout.wellebex_item_onlinetreat_menu_grid, null);


        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.menuIvLogo);
            title = (TextView) itemView.findViewById(R.id.menuTvName);
        }
    }
}
