/*
 * A TextView that works as a drop-down for picking a section: a tap opens a popup with a parent
 * list of section types beside a child list of sections. The first open builds the popup content,
 * which starts loading. If no refUserPrdCode is held yet, the about message is fetched to get one,
 * and then the section types are requested. On success the parent list is filled, the first type
 * is selected and reported, and each parent's sections are read from that response and cached by
 * parent index. Tapping a child reports it to the ItemListener with the current sectType and
 * closes the popup. The views used by every callback are created in getPopWindowContainer.
 */
package com.wellebex.doctor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.response.identity.DocSectRes;
import com.wellebex.bridge.response.identity.DocSectTypeConsRes;
import com.wellebex.bridge.response.identity.DocSectTypeRes;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.doctor.R;
import com.wellebex.doctor.adapter.DocSectTypeAdapter;
import com.wellebex.doctor.listener.ItemListener;
import com.wellebex.doctor.viewholder.DoctorSectionChildListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.ListDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class DocNewSecSelectSpinner extends TextView {
    /**
     * 引用
     */
    private Context context;
    private ProgressBar progressBar;
    private LinearLayout wholeView;
    private PopupWindow popupWindow = null;
    private LinearLayout popWindowContainer;
    /**
     * Passed as the second argument of loadDocSectTypes; stays null unless setInitPosition is
     * called before the first open.
     */
    private Long initPosition;
    /**
     * state
     */
    private int selectedParentIndex = 0;
    private String refUserPrdCode;
    /**
     * Taken from the last successful section-type response and handed to the listener with every
     * child click.
     */
    private int sectType;
    private List<DocSectTypeRes> sectTypes = new ArrayList<>();
    private ListDataAdapter<DocSectRes> childAdapter;
    private DocSectTypeAdapter parentAdapter;

    /**
     * Child lists keyed by parent index, filled when a refresh finds sections, so clicking that
     * parent again reuses them without another refresh.
     */
    private SparseArray<List<DocSectRes>> sectCache = new SparseArray<>();

    /**
     * 列表控件及标题
     */
    private RefreshListView childListView;
    private ListView parentListView;
    /**
     * 显示当前选中父节点的标题
     */
    private TextView titleText;
    private ItemListener itemListener;

    public DocNewSecSelectSpinner(Context context) {
        super(context);
        this.context = context;
    }

    public DocNewSecSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Runs from onFinishInflate, so it is installed for instances inflated from layout XML.
     */
    private void initClickListener() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
        setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * With a WellebexBaseActivity the window height is the screen height minus the toolbar height;
     * with any other context it is MATCH_PARENT. The arrow flips up here and back down in the
     * dismiss listener.
     */
    private void showPopupWindow() {
        // The window, its content and the first load are created only once; later taps reuse the
        // same window and already loaded lists.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            int windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            if (context instanceof WellebexBaseActivity) {
                WellebexBaseActivity activity = (WellebexBaseActivity) this.context;
                // For example, a 1920 px screen with a 168 px toolbar gives a 1752 px tall window.
                windowHeight = CommonUtils.getScreenHeight(activity) - activity.getToolBarHeight();
            }

            popupWindow.setHeight(windowHeight);
            //BACKGROUND
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.wellebex_app_color_20_black)));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            //VIEW
            popWindowContainer = getPopWindowContainer();
            popupWindow.setContentView(popWindowContainer);
            popupWindow.setOnDismissListener(() -> DocNewSecSelectSpinner.this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0));
        }
        // The arrow flips up only when the window is actually shown; the dismiss listener flips it
        // back.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(this, 0, AndroidUtils.dpToPx(2.0F));
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);
        }
    }

    private void getSectListHttp() {
        // Drops any tap-to-retry handler so taps on the panel cannot start a second load while
        // this request is pending.
        wholeView.setOnClickListener(null);
        UserIdentityRequestManager.loadDocSectTypes(getContext(), initPosition, true, mSectListener);
    }

    /**
     * Full display width from the system resources, used as the width of the list panel.
     */
    private int getWindowWidth() {
        // 获取屏幕宽度
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        return metrics1.widthPixels;
    }

    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
            popupWindow.dismiss();
        }
    }

    /**
     * With a refUserPrdCode already held, this goes straight to the section-type request;
     * otherwise the code is fetched first. Both failure handlers hide the progress bar and make
     * the panel call this method again when tapped.
     */
    public void getParentOfficeList() {
        wholeView.setOnClickListener(null);
        progressBar.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(refUserPrdCode)) {
            getSectListHttp();
        } else {
            AppSystemRequestManager.loadAboutMsg(getContext(), new IHttpRequestListener<AboutMsgRes>() {
                @Override
                public void onSuccess(AboutMsgRes resHandle, List<AboutMsgRes> responses, String userText) {
                    if (resHandle != null) {
                        // 保存自定义产品号
                        DocInfoManager.getInstance().setRefUserPrdCode(resHandle.getRefUserPrdCode());
                        refUserPrdCode = resHandle.getRefUserPrdCode();
                        getSectListHttp();
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String code, String errorMsg) {
                    progressBar.setVisibility(View.GONE);
                    wholeView.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            getParentOfficeList();
                        }
                    });
                }
            });

        }

    }

    /**
     * Builds a translucent container that closes the popup when tapped. The header layout holding
     * the progress bar, both lists and the title is added at screen width and half screen height.
     * The child adapter and its click handling are wired up, then loading starts. It must run
     * before any request callback, because those callbacks use the views assigned here.
     */
    public LinearLayout getPopWindowContainer() {
        //whole view
        popWindowContainer = new LinearLayout(getContext());
        popWindowContainer.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popWindowContainer.setBackgroundColor(getContext().getResources()
                .getColor(R.color.wellebex_app_color_20_black));
        //listener
        popWindowContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissPopupWindow();
            }
        });

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_view_doctor_section_list_a1, null, false);
        progressBar = (ProgressBar) headerView.findViewById(R.id.docProgressBar);
        wholeView = (LinearLayout) headerView.findViewById(R.id.wellebexWholeView);

        //设置列表并且设置监听事件
        parentListView = (ListView) headerView.findViewById(R.id.doctorOffParentLv);
        childListView = (RefreshListView) headerView.findViewById(R.id.doctorOffChildLv);
        titleText = (TextView) headerView.findViewById(R.id.sectListItem);
        // Hidden until the parent list scrolls far enough for the scroll listener to show it.
        titleText.setVisibility(View.GONE);
        titleText.setSelected(true);
        titleText.setClickable(true);
        // 获取屏幕高度
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;

        //列表占屏幕高度的一半
        popWindowContainer.addView(headerView, new ViewGroup.LayoutParams(getWindowWidth(), screenHeight / 2));

        childAdapter = new ListDataAdapter<>();
        // Every row uses the same holder type, whatever its position.
        childAdapter.setHolderCreator(position -> new DoctorSectionChildListViewHolder(getContext()));
        childListView.setAdapter(childAdapter);
        childListView.setOnRefreshListener(onChildListRefreshListener);
        childListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row before reporting it, so it shows as selected when the popup opens
                // again.
                childAdapter.setSelectedPosition(position);
                childAdapter.notifyDataSetChanged();
                if (itemListener != null) {
                    itemListener.onItemClick(parent, view, position, id, sectType);
                }
                dismissPopupWindow();
            }
        });

        // Loading starts as soon as the content exists, that is, on the first open.
        getParentOfficeList();
        return popWindowContainer;
    }

    public void setInitPosition(Long initPosition) {
        this.initPosition = initPosition;
    }

    public void setOnItemClickListener(ItemListener mListener) {
        this.itemListener = mListener;
    }

    /**
     * 刷新子列表
     */
    private void refreshChildList(@NonNull final List<DocSectRes> sects) {
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Requires a non-empty list. It highlights row 0 and reports item 0 through onItemChange.
     */
    private void selectFirstParent(@NonNull final List<DocSectTypeRes> sectTypes) {
        this.parentAdapter.selectPosition(0);
        if (itemListener != null) {
            itemListener.onItemChange(sectTypes.get(0), 0);
        }
    }

    /**
     * A null response or an empty section list leaves the current adapters as they are and only
     * hides the progress bar. Otherwise sectTypes and sectType are replaced, and a new parent
     * adapter gets the scroll and click listeners. The first type is selected, and the child list
     * is asked to auto-load.
     */
    IHttpRequestListener<DocSectTypeConsRes> mSectListener = new IHttpRequestListener<DocSectTypeConsRes>() {
        @Override
        public void onSuccess(DocSectTypeConsRes resHandle, List<DocSectTypeConsRes> responses, String userText) {
            if (resHandle != null && !InputValidator.isListEmpty(resHandle.getSectList())) {
                sectTypes = resHandle.getSectList();
                sectType = resHandle.getSectType();
                parentAdapter = new DocSectTypeAdapter(getContext(), sectTypes);
                parentListView.setAdapter(parentAdapter);
                parentListView.setOnScrollListener(parentListScrollListener);
                parentListView.setOnItemClickListener(parentListItemClickListener);

                selectFirstParent(resHandle.getSectList());

                childListView.autoLoadData();
            }
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFail(String code, String errorMsg) {
            progressBar.setVisibility(View.GONE);
            wholeView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getParentOfficeList();
                }
            });
        }
    };

    /**
     * A tap on the parent that is already selected is ignored. Otherwise the row is highlighted,
     * the title is updated and the child list is cleared. The cached children for that index are
     * then shown, or the child list's refresh is started.
     */
    AdapterView.OnItemClickListener parentListItemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (selectedParentIndex == position) return;
            DocSectTypeAdapter typeAdapter = (DocSectTypeAdapter) parent.getAdapter();
            typeAdapter.selectPosition(position);
            selectedParentIndex = position;
            titleText.setText(typeAdapter.getSelectedSectName());
            childAdapter.clearItems();
            // -1 leaves no child row marked as selected in the new list.
            childAdapter.setSelectedPosition(-1);
            List<DocSectRes> cachedData = sectCache.get(position);
            if (cachedData != null) {
                childAdapter.setItems(cachedData);
            } else {
                childListView.startRefreshing();
            }

            if (itemListener != null) {
                itemListener.onItemChange(parent.getItemAtPosition(position), position);
            }
        }
    };

    /**
     * The pinned title shows the selected name once the first visible row is at or past the
     * selected index. For example, with row 3 selected it appears when the first visible row is 4
     * and hides when it is 1. Any exception while reading the adapter hides the title.
     */
    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                if (firstVisibleItem >= selectedParentIndex) {
                    if (!titleText.isShown()) {
                        DocSectTypeAdapter adapter = (DocSectTypeAdapter) parentListView.getAdapter();
                        String sectName = adapter.getSelectedSectName();
                        titleText.setText(sectName);
                        titleText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (titleText.isShown()) {
                        titleText.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                if (titleText.isShown()) {
                    titleText.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * The children come from the already loaded section types, with no new request. Parent taps
     * are detached while this runs so selectedParentIndex stays fixed, and they are reattached in
     * both branches. An empty list is not cached, so selecting that parent later refreshes again.
     */
    SwipeRefreshLayout.OnRefreshListener onChildListRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            parentListView.setOnItemClickListener(null);
            List<DocSectRes> newSects = sectTypes.get(selectedParentIndex).getSects();
            if (InputValidator.isListEmpty(newSects)) {
                childListView.stopRefreshing();
                parentListView.setOnItemClickListener(parentListItemClickListener);
            } else {
                childAdapter.setItems(newSects);
                sectCache.put(selectedParentIndex, newSects);
                childListView.stopRefreshing();
                parentListView.setOnItemClickListener(parentListItemClickListener);
                refreshChildList(newSects);
            }
        }
    };

    /**
     * Attaches the tap handler once the view has been inflated from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initClickListener();
    }
}
