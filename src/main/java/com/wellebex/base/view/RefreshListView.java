/*
 * Wraps the list declared as the first XML child in a SwipeRefreshLayout once inflation finishes,
 * and can add a second SwipeRefreshLayout around a scrollable empty view that the list shows when
 * it has no items. The spinner color and empty layout id are read in the constructor and used in
 * onFinishInflate. The two refresh layouts share one listener, enabled flag and refreshing state,
 * and each public setter applies its call to both. Methods that use listView or refreshLayout need
 * that child list to have been present at inflation, or those fields stay null.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.wellebex.app.AppManager;
import com.wellebex.base.R;

/**
 * 下拉刷新 类
 * 支持空页面下拉刷新
 * 支持xml中配置子布局(必须为AbsListView)
 * 属性详细说明：
 * loadingColor 进度条颜色
 * emptyViewResId 空页面布局id
 */
public class RefreshListView extends LinearLayout {
    /**
     * Set only by initRefreshLayout, from the first child inflated from XML; stays null when the
     * view is built in code or the first child is not an AbsListView.
     */
    private AbsListView     listView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Null until an empty view is set; each setEmptyView call builds a new one instead of reusing
     * it.
     */
    private SwipeRefreshLayout emptyRefreshLayout;
    /**
     * Kept so that an empty layout created later gets the same listener, and so startRefreshing
     * can call it directly.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    //进度条颜色
    int color = 0x0;
    //空页面id
    int emptyViewId = 0x0;

    public RefreshListView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read only when inflating from XML; a value of 0 in either field counts as
     * unset, so a fully transparent color leaves the spinner untinted.
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshAndLoadMoreView, 0, 0);
            color = typedArray.getColor(R.styleable.RefreshAndLoadMoreView_loadingColor,color);
            emptyViewId = typedArray.getResourceId(R.styleable.RefreshAndLoadMoreView_emptyViewResId,0x0);
            typedArray.recycle();
        }

    }

    /**
     * @param loadingColor 进度条颜色
     */
    private void initRefreshLayout(int loadingColor) {
        // Only the first child is taken; removeAllViews below discards any other children.
        if(getChildAt(0) != null && getChildAt(0) instanceof AbsListView){
            listView = (AbsListView) getChildAt(0);
            refreshLayout = new SwipeRefreshLayout(getContext());
            // The params are captured before the list is detached, so both refresh layouts keep
            // the list's original size inside this LinearLayout.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            if(loadingColor != 0x0){
                refreshLayout.setColorSchemeColors(loadingColor);
            }
            // The list has to leave this parent before refreshLayout can adopt it, because a view
            // can have only one parent.
            removeAllViews();
            refreshLayout.addView(listView);
            // The empty view is added at index 0 by setEmptyView, before refreshLayout is appended
            // below; if inflating the layout id fails, the error is logged and the list is shown
            // without an empty view.
            if(emptyViewId != 0x0){
                try{
                    View emptyView = inflate(getContext(),emptyViewId,null);
                    setEmptyView(emptyView, params);
                }catch (Exception e){
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
            addView(refreshLayout, params);
            invalidate();
        }else{
            AppManager.getInstance().getLogger().logMessage("未设置子布局");
        }
    }

    /**
     * 可以在触控View之前调用
     */
    public void autoLoadData(){
        // A Handler made without a Looper binds to the calling thread's looper, so this needs a
        // looper thread; startRefreshing then runs 300 ms later on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        },300);
    }

    /**
     * @return 获取listView
     */
    public AbsListView getListView() {
        return listView;
    }

    public boolean hasEmptyView(){
        return emptyRefreshLayout != null;
    }
    /**
     * @return 是否在进行刷新动作
     */
    public boolean isRefreshing() {
        // True if either spinner is showing, so a refresh started from the empty page also counts.
        return refreshLayout.isRefreshing() || (emptyRefreshLayout != null && emptyRefreshLayout.isRefreshing());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children exist only after inflation finishes, so the wrapping cannot be done in the
        // constructor.
        initRefreshLayout(color);
    }

    /**
     * 设置adapter
     * @param adapter
     */
    public void setAdapter(ListAdapter adapter){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            listView.setAdapter(adapter);
        }else{
            listView.setAdapter(adapter);
        }
    }

    /**
     * @param emptyView 空页面view
     * @param params 不传即铺满
     */
    public void setEmptyView(@NonNull View emptyView, @Nullable ViewGroup.LayoutParams params){
        // Returns without changes on null despite the annotation, keeping any current empty view.
        if(emptyView == null){
            return;
        }
        // An existing empty layout is unlinked from the list and removed first, so the hierarchy
        // holds at most one empty layout.
        if(emptyRefreshLayout != null){
            listView.setEmptyView(null);
            removeView(emptyRefreshLayout);
            emptyRefreshLayout = null;
        }
        // The ScrollView gives the refresh layout a scrollable child, so even short empty content
        // can be pulled down to refresh.
        ScrollView emptyScrollView = new ScrollView(getContext());
        emptyScrollView.addView(emptyView);
        emptyRefreshLayout = new SwipeRefreshLayout(getContext());
        // Uses the stored listener, so a listener that was set earlier carries over to the new
        // empty layout.
        emptyRefreshLayout.setOnRefreshListener(refreshListener);
        // Reads the field color, not the color passed to initRefreshLayout; both hold the same
        // value.
        if(color != 0x0){
            emptyRefreshLayout.setColorSchemeColors(color);
        }
        emptyRefreshLayout.addView(emptyScrollView);
        ViewGroup.LayoutParams lp = params;
        if(lp == null){
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // AbsListView.setEmptyView toggles visibility between the list and this layout depending
        // on whether the adapter is empty.
        addView(emptyRefreshLayout,0,lp);
        listView.setEmptyView(emptyRefreshLayout);
        invalidate();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
        listView.setOnItemClickListener(onItemClickListener);
    }
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener){
        listView.setOnItemLongClickListener(onItemLongClickListener);
    }

    /**
     * @param refreshListener 刷新回调
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener){
        // refreshLayout must already exist, so this only works after inflation with a list child.
        this.refreshLayout.setOnRefreshListener(refreshListener);
        if(emptyRefreshLayout != null){
            this.emptyRefreshLayout.setOnRefreshListener(refreshListener);
        }
        this.refreshListener = refreshListener;
    }

    /**
     * 是否可启用下拉刷新
     * @param enabled
     */
    public void setRefreshEnabled(boolean enabled){
        // Both layouts are switched together so pulling behaves the same whether the list or the
        // empty page is visible.
        refreshLayout.setEnabled(enabled);
        if(emptyRefreshLayout != null){
            emptyRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * 关闭进度条
     */
    public void stopRefreshing(){
        refreshLayout.setRefreshing(false);
        if(emptyRefreshLayout != null){
            emptyRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 触发刷新动作
     */
    public void startRefreshing(){
        // Both spinners are checked; a second call while refreshing fires no duplicate
        // onRefresh.
        if(isRefreshing()){
            return;
        }
        // setRefreshing(true) only shows the spinner and does not call onRefresh, which is why the
        // listener is invoked by hand below.
        refreshLayout.setRefreshing(true);
        if(emptyRefreshLayout != null){
            emptyRefreshLayout.setRefreshing(true);
        }
        if(refreshListener != null){
            refreshListener.onRefresh();
        }
    }

}
