/*
 * Lets the user pick chat images stored in the local database, up to a limit the caller passes in,
 * and hands the chosen image URLs back as a string list when the screen closes. initLayout reads
 * the limit and any preselected list from the intent, then builds a PageLoader and a
 * PagedListAdapter whose view holders all receive the same selectedImageList that the item-click
 * handler edits. loadData fills the loader from OnlineChatImageDbUtils. The overridden finish sets
 * the result before closing, so the confirm button and a logout both return the current selection.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.bridge.utils.OnlineChatImageDbUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.order.OrderUtils;
import com.wellebex.doctor.viewholder.DoctorImageChooseViewHolder;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;

/**
 * @description： 图片选择
 */
public class DoctorImageChooseActivity extends WellebexBaseActivity
        implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private TextView imageSelMaxText;
    @InjectView
    private Button imageSelSureBtn;
    @InjectView
    private RefreshAndMoreListView imageListView;

    /**
     * 表格数据适配器
     */
    private PagedListAdapter<OnlineChatImageResDB> mAdapter;

    /**
     * 列表查询
     */
    private PageLoader<OnlineChatImageResDB> pageListDataModel;

    /**
     * Maximum number of selected images, read from the "imageMaxLimit" extra; it is also formatted
     * into the hint text and the over-limit toast.
     */
    private int imageMaxLimit;

    /**
     * URLs of the selected images; the one list object is shared with every
     * DoctorImageChooseViewHolder and returned to the caller in backMessage.
     */
    private ArrayList<String> selectedImageList;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_image_choose_a1;
    }

    @Override
    protected void initLayout() {
        // 设置工具条
        setToolBar(wellebexToolBar);
        // 登录状态监听
        WellebexUserManager.getInstance().register(this);
        // 初始化参数
        getBundleData();
        // 初始化列表
        initImageAdapter();
        // 初始化视图数据
        imageSelMaxText.setText(getString(R.string.wellebex_doctor_image_max_hint, imageMaxLimit));
        imageSelSureBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Goes through the overridden finish, which puts the selection into the result.
                finish();
            }
        });
    }

    /**
     * 获取传入参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The second argument is only the fallback used when the caller supplies no such
            // extra.
            imageMaxLimit = intent.getIntExtra("imageMaxLimit", -666);
            // This may be null when the caller passes no list. An empty list is used in that case.
            selectedImageList = intent.getStringArrayListExtra("imageList");
        }
        // Also covers a null intent, so the rest of the class can use the list without its own
        // null checks.
        if (selectedImageList == null) {
            selectedImageList = new ArrayList<String>();
        }
    }

    private void initImageAdapter() {
        pageListDataModel = new PageLoader<>(getResources()
                .getInteger(R.integer.wellebex_doctor_config_max_page_size));
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<OnlineChatImageResDB>() {
            @Override
            public ViewHolder<OnlineChatImageResDB> createViewHolder(int index) {
                // Every holder gets the same list reference, so changes made in the click handler
                // below are seen by holders created later.
                return new DoctorImageChooseViewHolder(selectedImageList);
            }
        });
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        imageListView.setPagedListDataModel(pageListDataModel);
        imageListView.setAdapter(mAdapter);
        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (view != null && object != null && object instanceof OnlineChatImageResDB) {
                    ImageView selectIv = (ImageView) view.findViewById(R.id.selectIv);
                    String imgPath = ((OnlineChatImageResDB)object).getImageUrl();
                    // The icon's tag holds the drawable resource id of its current state; with no
                    // tag the tap is ignored. If the tag equals the unselected drawable this tap
                    // selects, any other value deselects.
                    if (selectIv.getTag() != null) {
                        if (Integer.parseInt(selectIv.getTag().toString())
                                == R.drawable.wellebex_doctor_button_choose) {
                            // Example: limit 3 with three URLs already chosen; tapping a fourth
                            // unselected image shows the hint and returns, leaving both the icon
                            // and the list unchanged.
                            if (selectedImageList != null && selectedImageList.size() == imageMaxLimit) {
                                ToastHelper.show(getString(R.string.wellebex_doctor_image_max_hint, imageMaxLimit));
                                return;
                            }
                            // Keeps a URL from being added twice, so the list size stays a count
                            // of distinct images for the limit check.
                            if (!OrderUtils.containsString(imgPath, selectedImageList)) {
                                selectedImageList.add(imgPath);
                            }
                            selectIv.setImageResource(R.drawable.wellebex_doctor_button_choose_sel);
                            // The tag changes together with the image so the next tap on this row
                            // takes the deselect branch.
                            selectIv.setTag(R.drawable.wellebex_doctor_button_choose_sel);
                        } else {
                            if (OrderUtils.containsString(imgPath, selectedImageList)) {
                                // remove(Object) drops the first matching entry.
                                selectedImageList.remove(imgPath);
                            }
                            selectIv.setImageResource(R.drawable.wellebex_doctor_button_choose);
                            selectIv.setTag(R.drawable.wellebex_doctor_button_choose);
                        }
                    }
                }
            }
        });
        // 自动加载数据
        imageListView.autoLoadData();
    }

    @Override
    public void finish() {
        // 回传消息
        backMessage();
        super.finish();
    }

    /**
     * 返回处理结果
     */
    private void backMessage() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("imageList", (selectedImageList == null)
                ? new ArrayList<String>() : selectedImageList);
        // The caller receives result code 17 with the "imageList" extra, and the list is never
        // null.
        setResult(17, intent);
    }

    @Override
    public void loadData(int pageSize, int pageNumber, boolean isLoadMore) {
        // Each call loads the full image list from the database, whatever pageSize and pageNumber
        // are, and passes its size as the total along with isLoadMore.
        int totalPages = InputValidator.isListEmpty(OnlineChatImageDbUtils
                .findAllImageRes()) ? 0 : OnlineChatImageDbUtils.findAllImageRes().size();
        pageListDataModel.setPageData(OnlineChatImageDbUtils.findAllImageRes(), totalPages, isLoadMore);
        mAdapter.notifyDataSetChanged();
        // Reports the empty and end state to the list view once the new data is in the adapter.
        imageListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
    }

    @Override
    protected void onDestroy() {
        // 解除登录状态监听
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        // Goes through the overridden finish, so the current selection is still returned on
        // logout.
        finish();
    }

    @Override
    public void onUserLogin() {

    }
}
