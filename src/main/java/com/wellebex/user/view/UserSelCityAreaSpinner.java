/*
 * City and area picker drawn as a TextView; clicking it opens a full-width popup holding a city
 * ListView and an area ListView from an inflated layout. The caller fills both lists through
 * setAdapter and setChildAdapter and receives clicks through an ItemSelectListener. City clicks
 * are only forwarded, while an area click is forwarded and then closes the popup. Every dismissal,
 * whether by area pick or by outside touch, restores the down arrow and notifies the
 * DismissListener.
 */
package com.wellebex.user.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.user.R;
import com.wellebex.user.listener.ItemSelectListener;

/**
 * 城市地区选择下拉框
 */
public class UserSelCityAreaSpinner extends TextView {


    private PopupWindow popupWindow = null;

    /**
     * Inflated once in setupView and reused as the popup content on every opening.
     */
    private View contentView;
    private LinearLayout containerLayout;
    private ListView cityListView;
    private TextView hiddenItemText;
    private ListView areaListView;

    private ItemSelectListener itemClickListener;         //点击城市Item
    private DismissListener dismissListener;


    public UserSelCityAreaSpinner(Context context) {
        super(context);
    }

    public UserSelCityAreaSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from onFinishInflate; until then the list fields are null, so adapters can only be set
     * after the view has been inflated from XML.
     */
    private void setupView() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_view_user_city_area_list_a1, null);
        cityListView = (ListView) contentView.findViewById(R.id.userCityLv);
        areaListView = (ListView) contentView.findViewById(R.id.userAreaLv);
        contentView.findViewById(R.id.cityListItemLeft);
        hiddenItemText = (TextView) contentView.findViewById(R.id.cityListItem);
        hiddenItemText.setVisibility(GONE);
        hiddenItemText.setSelected(true);
        hiddenItemText.setClickable(true);

        cityListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击了城市
                if (itemClickListener != null) {
                    itemClickListener.onCityItemClick(parent, view, position, id);
                }

            }
        });

        areaListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击了城市里面的列表
                if (itemClickListener != null) {
                    itemClickListener.onAreaItemClick(parent,view,position,id);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                //点击了头部
                showPopup();

            }
        });

        hiddenItemText.setVisibility(GONE);
        hiddenItemText.setSelected(true);
        hiddenItemText.setClickable(true);

    }


    //设置城市列表 适配器
    public void setAdapter(BaseAdapter baseAdapter) {
        // Throws NullPointerException when called before onFinishInflate, or on an instance
        // created in code, because cityListView is only looked up in setupView.
        if (cityListView != null) {
            cityListView.setAdapter(baseAdapter);
        } else {
            throw new NullPointerException("Listview null");
        }
    }


    //设置地区列表 适配器
    public void setChildAdapter(BaseAdapter baseAdapter) {
        // Same rule as setAdapter, for areaListView.
        if (areaListView != null) {
            areaListView.setAdapter(baseAdapter);
        } else {
            throw new NullPointerException("ListView null");
        }

    }


    private void showPopup() {
        // Builds the popup on first use. contentView is wrapped in containerLayout only here, so
        // it gains a parent just once.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            containerLayout = new LinearLayout(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerLayout.setLayoutParams(params);
            containerLayout.addView(contentView);

            popupWindow.setContentView(containerLayout);
            // Runs on every dismissal, including the one after an area pick, so the
            // DismissListener also fires after a selection.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                    if(dismissListener != null){
                        dismissListener.onDismiss();
                    }
                }
            });

        }

        if (!popupWindow.isShowing()) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Before API 24 the popup is anchored below the view with a 5-pixel upward offset.
                // From API 24 it is placed at the view's left edge, right below its bottom.
                popupWindow.showAsDropDown(this, 0, -5);
            } else {
                int[] location = new int[2];
                getLocationOnScreen(location);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    int popHeight = popupWindow.getHeight();
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    int screenHeight = displayMetrics.heightPixels;
                    // On API 25 and up, a MATCH_PARENT height becomes the space below the view;
                    // e.g. screen 2000, view top 200 and height 100 gives 1700.
                    if (popHeight==ViewGroup.LayoutParams.MATCH_PARENT||screenHeight <= popHeight) {
                        popupWindow.setHeight(screenHeight - location[1] - getHeight());
                    }
                }
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] + getHeight());

            }
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupView();
    }


    //监听用户选择

    public void setOnItemClickListener(ItemSelectListener listener){
        // Holds one listener; a later call replaces it, and null stops forwarding clicks.
        this.itemClickListener = listener;
    }

    public void setOnDismissListener(DismissListener listener){
        this.dismissListener = listener;
    }

    public interface DismissListener{
        void  onDismiss();
    }
}
