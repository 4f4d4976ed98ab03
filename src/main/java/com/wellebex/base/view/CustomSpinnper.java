/*
 * A TextView that acts as a drop-down picker. Tapping it opens a PopupWindow holding a ListView of
 * strings; picking a row copies that row's text into the view, closes the popup and forwards the
 * click to an optional ItemClickListener. The list, the tap handler and the default arrow icons
 * are set up in onFinishInflate, so setAdapter works only on an inflated instance. The popup is
 * built once, on the first tap, sized from the adapter rows measured at that moment, and reused
 * afterwards.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.base.R;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.PixValue;

/**
 * 描述：自定义Spinner
 */
public class CustomSpinnper extends TextView {

    // 自定义Item点击事件
    public interface ItemClickListener {

        /**
         * Receives the same arguments as the ListView's own item click, called after the spinner
         * text has been updated and the popup dismissed.
         */
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private PopupWindow popupWindow = null;
    private ListView listView;
    /**
     * When false, the popup is shifted up by this view's height so it covers the spinner instead
     * of opening below it.
     */
    private boolean showListDown = false; // 是否在下方显示列表
    private boolean animeArrow = false; // 是否切换右侧箭头图标
    /**
     * Makes the popup and the list as wide as PixValue.width() instead of this view's width.
     */
    private boolean showWholeWidth = false;
    /**
     * initListView overwrites this with half the screen height, so a value passed to
     * setListMaxHeight before inflation finishes is lost, and one passed after the first tap no
     * longer changes the built popup.
     */
    private int listMaxHeight = 0; // listview的最大高度

    /**
     * Used both as the card's corner radius and as the negative x and y offset passed to
     * showAsDropDown.
     */
    private int cornerRadius;

    private ItemClickListener itemClickListener;

    public CustomSpinnper(Context context) {
        super(context);
    }

    public CustomSpinnper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when the popup was never built or is already hidden.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 初始化列表
    private void initListView() {
        // setAdapter requires this list to exist and throws otherwise.
        listView = new ListView(getContext());
        listView.setScrollbarFadingEnabled(true);
        listView.setCacheColorHint(0x00000000);
        listView.setSelector(R.drawable.wellebex_selector_common);
        listView.setFadingEdgeLength(0);
        listView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // The text comes from String.valueOf, so a null row shows as "null".
                CustomSpinnper.this.setText(String.valueOf(item));
                dismissPopup();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_corners);
        setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {

                initPopupWindow();
            }
        });
        listMaxHeight = getWindowHeight() / 2;
        // Zero means no icon was set through the setters; icons set before inflation are kept,
        // otherwise the bundled drawables are used.
        if (upArrowDrawable == 0) {
            upArrowDrawable = R.drawable.wellebex_spinner_uparrow;
        }
        if (downArrowDrawable == 0) {
            downArrowDrawable = R.drawable.wellebex_spinner_arrow;
        }
    }

    /**
     * Sums the natural height of every row plus divider space and caps it at listMaxHeight.
     * Example: three 40px rows with 1px dividers give 120 + 2 = 122, which stays 122 under a cap
     * of 500; a null adapter gives 0.
     */
    private int getListViewHeight() {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED, so each row reports its natural height, with no
            // width limit.
            itemView.measure(0, 0);
            totalHeight += itemView.getMeasuredHeight();
        }
        if (adapter.getCount() == 1) {
            totalHeight += listView.getDividerHeight();
        } else {
            totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        return totalHeight <= listMaxHeight ? totalHeight : listMaxHeight;

    }

    private int getWindowHeight() {
        // Uses the system display metrics, so this is the full screen height rather than the
        // height of this window.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void setBtnText(ArrayAdapter<String> ad) {
        // The first item is filled in only while the text is blank, so an existing selection
        // survives a new adapter. An empty adapter clears the text and disables the view until a
        // later non-empty adapter fills the blank text again.
        if (ad.getCount() > 0) {
            String text = getText().toString().trim();
            if (text.equals("")) {
                setText(ad.getItem(0));
                setClickable(true);
                setEnabled(true);
                if (animeArrow) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, downArrowDrawable, 0);
                }
            }
        } else {
            setText("");
            setClickable(false);
            setEnabled(false);
            return;
        }

    }

    /**
     * The popup is built only while null, so its width, list height and dismiss listener are fixed
     * on the first tap; later adapter contents or flag changes do not resize or restyle it.
     */
    public void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            if (showWholeWidth) {
                popupWindow.setWidth(PixValue.width());
            } else {
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            CardView contentView = new CardView(getContext());
            contentView.setCardBackgroundColor(Color.WHITE);
            contentView.setCardElevation(getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huge_divide));
            contentView.setRadius(cornerRadius);
            contentView.setUseCompatPadding(true);

            ViewGroup.LayoutParams layoutParams;
            if (showWholeWidth) {
                layoutParams = new ViewGroup.LayoutParams(PixValue.width(), getListViewHeight());
            } else {
                // getWidth() is read on the first tap, after layout, so the list matches the
                // spinner's width at that moment.
                layoutParams = new ViewGroup.LayoutParams(getWidth(), getListViewHeight());
            }

            contentView.addView(listView, layoutParams);
            popupWindow.setContentView(contentView);
            if (animeArrow) {
                // The dismiss listener is attached only if animeArrow was already true when the
                // popup was built.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, downArrowDrawable, 0);
                    }
                });
            }
        }
        if (!popupWindow.isShowing()) {
            if (showListDown) {
                popupWindow.showAsDropDown(this, -cornerRadius, -cornerRadius);
            } else {
                // Example: with height 48 and cornerRadius 8, the y offset is -56, which places
                // the popup over the spinner itself.
                popupWindow.showAsDropDown(this, -cornerRadius, -(getHeight() + cornerRadius));
            }
            if (animeArrow) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, upArrowDrawable, 0);
            }

        }

    }

    /**
     * initListView runs only from here, so a spinner built with the code-only constructors never
     * gets a list, and setAdapter then throws.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initListView();
    }

    /**
     * Throws NullPointerException until onFinishInflate has run.
     */
    public void setAdapter(ArrayAdapter<String> ad) {
        if (listView == null) {
            throw new NullPointerException("Listview null");
        } else {
            listView.setAdapter(ad);
        }
        setBtnText(ad);
    }


    public void setAnimeArrow(boolean animeArrow) {
        this.animeArrow = animeArrow;
    }


    private int downArrowDrawable;

    public void setDownArrowDrawable(int downArrowDrawable) {
        this.downArrowDrawable = downArrowDrawable;
    }


    public void setListMaxHeight(int listMaxHeight) {
        this.listMaxHeight = listMaxHeight;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowListDown(boolean showListDown) {
        this.showListDown = showListDown;
    }

    public void setShowWholeWidth(boolean showWholeWidth) {
        this.showWholeWidth = showWholeWidth;
    }

    private int upArrowDrawable;

    public void setUpArrowDrawable(int upArrowDrawable) {
        this.upArrowDrawable = upArrowDrawable;
    }
}
