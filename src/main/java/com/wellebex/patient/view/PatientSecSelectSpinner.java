/*
 * Shows a text field that opens a full-screen popup with a two-level section picker: a parent list
 * of sections and a child list holding the sub-sections of the selected parent. The first tap
 * builds the popup, and building it starts the network load. The product code comes from
 * DocInfoManager, or from loadAboutMsg when it is empty, and then loadSections with no parent id
 * fills the parent list. Child lists are fetched through the child list's refresh listener using
 * the parent's conSectId, get an "all" entry in front, and are cached by parent position.
 * Selections are reported through AdapterItemListener, and setInitOfficeId chooses the entries
 * preselected on load.
 */
package com.wellebex.patient.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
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

import com.wellebex.base.view.RefreshListView;
import com.wellebex.base.wigdet.ProgressInfoDialog;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.patient.adapter.SectionAdapter;
import com.wellebex.patient.callback.AdapterItemListener;
import com.wellebex.patient.viewholder.PatientSectionChildListViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称: PatientSecSelectSpinner<br>
 * 类描述: 科室选择View
 */
@SuppressLint("AppCompatCustomView")
public class PatientSecSelectSpinner extends TextView {
    /**
     * Created on the first tap by showPopupWindow and reused afterwards.
     */
    private PopupWindow popupWindow;

    private ProgressBar progressBar;
    private LinearLayout popupContainer;
    private LinearLayout wholeLayout;
    private ListView parentListView;
    private RefreshListView childListView;
    private TextView sectListItem;
    private View sectListItemLeftView;
    /**
     * Product code sent with every section request. It is read from DocInfoManager in setupViews
     * and filled in by getParentOfficeList when empty.
     */
    private String prdCode;
    /**
     * Compared with each parent's getConSectId when parents load. If none matches,
     * selectedParentPosition keeps its value, which is 0 before any choice.
     */
    private Long initOfficeId;
    /**
     * Compared with each child's getConSectId after every successful child request.
     */
    private Long initSectId;
    /**
     * Stays null until the parent request returns a non-empty list; onChildListRefreshListener
     * treats null as "parents not loaded".
     */
    private List<SectionRes> sectionList;
    private ListDataAdapter<SectionRes> childAdapter;
    private SectionAdapter parentAdapter;

    /**
     * Index into sectionList, and also the key used in childListCache.
     */
    private int selectedParentPosition;
    /**
     * Index into the current child list. It is -1 after a parent switch, meaning no child is
     * selected.
     */
    private int selectedChildPosition;

    private AdapterItemListener itemSelectListener;
    /**
     * Child lists keyed by parent position, each already starting with the "all" entry. An entry
     * is stored after a successful child request and reused when the user returns to that parent,
     * so no new request is made.
     */
    private SparseArray<List<SectionRes>> childListCache = new SparseArray<List<SectionRes>>();

    /**
     * Built during field initialization, which runs after the TextView constructor has set the
     * context; showProgressDialog recreates it if it is null.
     */
    private ProgressInfoDialog progressDialog = new ProgressInfoDialog(getContext());

    public PatientSecSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatientSecSelectSpinner(Context context) {
        super(context);
    }

    /**
     * 选中父级列表
     */
    private void selectInitialParent() {
        // Takes the first parent whose id matches. A null initOfficeId never matches, because
        // equals is called on the non-null section id.
        for (int i = 0; i < sectionList.size(); i++) {
            SectionRes officeDesc = sectionList.get(i);
            if (officeDesc.getConSectId() != null && officeDesc.getConSectId().equals(initOfficeId)) {
                selectedParentPosition = i;
                break;
            }
        }
    }

    /**
     * 选择子级列表
     */
    private void selectInitialChild(List<SectionRes> childList) {
        // Uses the same matching for children. If initSectId is 0L, the "all" entry at index 0
        // matches, since it is given id 0.
        for (int i = 0; i < childList.size(); i++) {
            SectionRes officeDesc = childList.get(i);
            if (officeDesc.getConSectId() != null && officeDesc.getConSectId().equals(initSectId)) {
                selectedChildPosition = i;
                break;
            }
        }
    }

    private void setupViews() {
        // The product code is read once, when the view is inflated; getParentOfficeList fills it
        // in later if it is empty.
        prdCode = DocInfoManager.getInstance().getRefUserPrdCode();
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
        this.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPopupWindow();
            }
        });
    }

    /**
     * 展示PopupWindow
     */
    private void showPopupWindow() {
        // Built once. getPopWindowContainer both lays out the panel and starts the network load,
        // so data is fetched on the first tap, not at inflation.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
            // 点击popupWindow外部关闭popupWindow

            // 设置弹出窗体的布局
            popupContainer = getPopWindowContainer();
            popupWindow.setContentView(popupContainer);


            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                }
            });
        }
        if (!popupWindow.isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 7.0以下版本依然采用之前的方法
                popupWindow.showAsDropDown(this, 0, AndroidUtils.dpToPx(2.0F));
            } else {
                int[] location = new int[2];
                // 获取spinner的当前位置
                this.getLocationOnScreen(location);
                // 设置popuWindow的显示位置，此处是在spinner的左下角
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // 设置popWindow的高，使之不超出屏幕
                    int height = popupWindow.getHeight();
                    int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                    // Same sizing as a height of screen minus spinner top minus spinner height:
                    // with a 1920px screen, top at 300 and height 120, it becomes 1500px, a value
                    // later openings keep.
                    if (height == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= height) {
                        popupWindow.setHeight(screenHeight - location[1] - getHeight());
                    }
                }
                // The y value is the spinner's bottom edge on screen.
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0], location[1] + getHeight());
            }
            // The up arrow shows the open state until a dismiss sets it back.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);
        }
    }

    public void setOnItemClickListener(AdapterItemListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setOnDismissListener(SpinnerDismissListener listener) {
    }

    private void getSectListHttp() {
        // Shows the blocking dialog and removes the retry click while the request runs. A failure
        // installs a retry on wholeLayout that starts again at getParentOfficeList.
        showProgressDialog();
        wholeLayout.setOnClickListener(null);
        UserIdentityRequestManager.loadSections(getContext(), null, prdCode, false, new IHttpRequestListener<SectionRes>() {
            @Override
            public void onSuccess(SectionRes item, List<SectionRes> list, String totalNum) {
                progressBar.setVisibility(View.GONE);
                cancelProgressDialog();
                // An empty list hides the bar and dialog and nothing else changes: no adapter is
                // set and no retry click is installed.
                if (!InputValidator.isListEmpty(list)) {
                    sectionList = list;
                    parentAdapter = new SectionAdapter(getContext(), sectionList);
                    parentListView.setAdapter(parentAdapter);
                    // selectInitialParent runs before setSelectedPosition and before the listener
                    // call, because both read selectedParentPosition.
                    selectInitialParent();
                    parentAdapter.setSelectedPosition(selectedParentPosition);
                    // The scroll and click listeners are attached only after the parent adapter
                    // exists, because both cast and use it.
                    parentListView.setOnScrollListener(parentListScrollListener);
                    parentListView.setOnItemClickListener(parentListItemClickListener);

                    // Reports the preselected parent even though the user has tapped nothing, so
                    // the caller learns the starting section.
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemPicked(sectionList.get(selectedParentPosition), selectedParentPosition);
                    }

                    // Called after selectedParentPosition is fixed; onChildListRefreshListener,
                    // registered on this list, reads that position to choose which parent's
                    // children to request.
                    childListView.autoLoadData();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
                progressBar.setVisibility(View.GONE);
                wholeLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getParentOfficeList();
                    }
                });
            }
        });
    }

    private int getWindowWidth() {
        // Reads the full display width in pixels from the system resources, not from this view's
        // window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 取消数据加载进度条
     */
    public void cancelProgressDialog() {
        // Does nothing when the dialog is not showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 取消popupwindow
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Sets the down arrow before dismissing; the popup's dismiss listener sets it again.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
            popupWindow.dismiss();
        }
    }

    /**
     * 病人科室
     */
    public void getParentOfficeList() {
        // Clears any retry listener so that taps during loading do not start a second request.
        wholeLayout.setOnClickListener(null);
        progressBar.setVisibility(View.VISIBLE);

        // With a known product code the section request goes out directly. Otherwise loadAboutMsg
        // fetches the code, stores it in DocInfoManager, and then requests sections.
        if (!StringUtils.isEmpty(prdCode)) {
            getSectListHttp();
        } else {
            AppSystemRequestManager.loadAboutMsg(getContext(), new IHttpRequestListener<AboutMsgRes>() {
                @Override
                public void onSuccess(AboutMsgRes item, List<AboutMsgRes> list, String totalNum) {
                    // A null item hides the bar and installs a retry click without requesting
                    // sections.
                    if (item != null) {
                        DocInfoManager.getInstance().setRefUserPrdCode(item.getRefUserPrdCode());
                        prdCode = item.getRefUserPrdCode();
                        getSectListHttp();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        wholeLayout.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                getParentOfficeList();
                            }
                        });
                    }
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    progressBar.setVisibility(View.GONE);
                    wholeLayout.setOnClickListener(new SafeClickListener() {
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
     * 构造PopupWINDOW列表
     */
    public LinearLayout getPopWindowContainer() {
        // Called only once, from showPopupWindow. It reassigns every view field and ends by
        // starting the load, so those views exist before getParentOfficeList uses wholeLayout and
        // progressBar.
        popupContainer = new LinearLayout(getContext());
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupContainer.setLayoutParams(containerParams);
        popupContainer.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_20_black));

        popupContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissPopupWindow();
            }
        });

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_view_patient_section_list_a1, null, false);
        progressBar = (ProgressBar) contentView.findViewById(R.id.docProgressBar);
        wholeLayout = (LinearLayout) contentView.findViewById(R.id.wellebexWholeView);
        parentListView = (ListView) contentView.findViewById(R.id.doctorOffParentLv);
        childListView = (RefreshListView) contentView.findViewById(R.id.doctorOffChildLv);
        sectListItem = (TextView) contentView.findViewById(R.id.sectListItem);
        sectListItemLeftView = contentView.findViewById(R.id.sectListItemLeft);

        // sectListItem is a header that starts hidden; parentListScrollListener shows it with the
        // selected parent's name.
        sectListItem.setVisibility(GONE);
        sectListItem.setSelected(true);
        sectListItem.setClickable(true);
        // The panel is as wide as the whole display.
        popupContainer.addView(contentView, new ViewGroup.LayoutParams(getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        childAdapter = new ListDataAdapter<SectionRes>();
        childAdapter.setHolderCreator(new ViewHolderCreator<SectionRes>() {
            @Override
            public ViewHolder<SectionRes> createViewHolder(int viewType) {
                return new PatientSectionChildListViewHolder(getContext());
            }
        });
        childListView.setAdapter(childAdapter);
        childListView.setOnRefreshListener(onChildListRefreshListener);
        childListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the list's own position and reports the raw AdapterView arguments, not a
                // SectionRes, before the popup closes.
                selectedChildPosition = position;
                childAdapter.setSelectedPosition(selectedChildPosition);
                childAdapter.notifyDataSetChanged();
                if (itemSelectListener != null) {
                    itemSelectListener.onItemClicked(adapterView, view, position, id);
                }
                dismissPopupWindow();
            }
        });

        // Comes last because the load touches progressBar, wholeLayout and the lists assigned
        // above.
        getParentOfficeList();

        return popupContainer;
    }

    AdapterView.OnItemClickListener parentListItemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Tapping the parent that is already selected does nothing, so it triggers no reload.
            if (selectedParentPosition == position) {
                return;
            }
            SectionAdapter mAdapter = (SectionAdapter) adapterView.getAdapter();
            mAdapter.setSelectedPosition(position);
            selectedParentPosition = position;
            childAdapter.clearItems();
            // A parent switch clears the child selection; the child list is empty until the cache
            // or a request fills it.
            selectedChildPosition = -1;
            childAdapter.setSelectedPosition(-1);

            // A cached list is shown without a request, and selectInitialChild is not run, so the
            // child selection stays -1.
            if (childListCache.get(position) != null) {
                childAdapter.setItems(childListCache.get(position));
            } else {
                childListView.startRefreshing();
            }

            if (itemSelectListener != null) {
                // Reports the newly selected parent taken from the adapter at that position.
                itemSelectListener.onItemPicked(adapterView.getItemAtPosition(position), position);
            }
        }
    };

    AbsListView.OnScrollListener parentListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                // Example: with the selected parent at index 4, the header shows its name once the
                // top visible row index is 4 or more. Scrolling back until row 3 is on top hides
                // it.
                if (firstVisibleItem >= selectedParentPosition) {
                    if (!sectListItem.isShown()) {
                        SectionAdapter mAdapter = (SectionAdapter) view.getAdapter();
                        String headText = mAdapter.getSelectedItemName();
                        sectListItem.setText(headText);
                        sectListItem.setVisibility(View.VISIBLE);
                        sectListItemLeftView.setVisibility(VISIBLE);
                    }
                } else {
                    if (sectListItem.isShown()) {
                        sectListItem.setVisibility(View.GONE);
                        sectListItemLeftView.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {
                // Any exception while updating the header hides it instead of letting the
                // exception escape the scroll callback.
                if (sectListItem.isShown()) {
                    sectListItem.setVisibility(View.GONE);
                    sectListItemLeftView.setVisibility(GONE);
                }
            }

        }
    };

    SwipeRefreshLayout.OnRefreshListener onChildListRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Parents not loaded yet: the refresh stops at once and nothing is requested.
            if (sectionList == null) {
                childListView.stopRefreshing();
                return;
            }
            // Parent taps are disabled until the request ends either way, so
            // selectedParentPosition cannot change before the result is cached under it.
            parentListView.setOnItemClickListener(null);
            Long conSectId = sectionList.get(selectedParentPosition).getConSectId();
            showProgressDialog();
            UserIdentityRequestManager.loadSections(getContext(), conSectId, prdCode, false, new IHttpRequestListener<SectionRes>() {
                @Override
                public void onSuccess(SectionRes item, List<SectionRes> list, String totalNum) {
                    cancelProgressDialog();
                    List<SectionRes> requestList = new ArrayList<SectionRes>();
                    // The "all" entry with id 0 is placed first even when the server returns no
                    // children, so every loaded child list has at least one row.
                    SectionRes addItem = new SectionRes();
                    addItem.setName(getContext().getString(R.string.wellebex_patient_all_hint));
                    addItem.setConSectId(0L);
                    requestList.add(addItem);
                    if (!InputValidator.isListEmpty(list)) {
                        requestList.addAll(list);
                    }
                    childAdapter.setItems(requestList);
                    // selectInitialChild leaves selectedChildPosition unchanged when nothing
                    // matches. After a parent switch it stays -1, with no row selected; on the
                    // very first load its default of 0 selects "all".
                    selectInitialChild(requestList);
                    childAdapter.setSelectedPosition(selectedChildPosition);
                    // Cached under the parent position current when the response arrives.
                    childListCache.put(selectedParentPosition, requestList);
                    childListView.stopRefreshing();
                    parentListView.setOnItemClickListener(parentListItemClickListener);
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    cancelProgressDialog();
                    childListView.stopRefreshing();
                    parentListView.setOnItemClickListener(parentListItemClickListener);
                }
            });
        }
    };


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    /**
     * Must be called before the first tap to take effect on the first load. The parent id is
     * matched on each parent load, and the child id on each child request.
     */
    public void setInitOfficeId(Long initOfficeId, Long initSectId) {
        this.initOfficeId = initOfficeId;
        this.initSectId = initSectId;
    }

    public void showProgressDialog() {
        // Recreated if null, then shown only if it is not already showing, so repeated calls do
        // not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressInfoDialog(getContext());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
