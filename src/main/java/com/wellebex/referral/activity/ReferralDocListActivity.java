/*
 * Lets the user pick referral documents for a target hospital and section, then hands the choice
 * back by posting a ReferralForm on the default EventBus. initLayout reads the intent, rejects it
 * when hosId or source is missing, and loads a fragment picked by source: 1001 gets the
 * address-book list, while 1002 and 1009 get the selection list and seed docList and docListTmp
 * from the ReferralTransfer. The fragment reports taps through onSelectDoc, and the toolbar's
 * complete button either opens the transfer-out detail (1009) or sends the selection. Any
 * ReferralForm seen on the bus, and a logout, close the screen.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.core.util.InputValidator;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.event.ReferralForm;
import com.wellebex.referral.fragment.ReferralDocFragment;
import com.wellebex.referral.listener.DocSelectListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReferralDocListActivity extends WellebexBaseActivity implements IUserStatusListener,DocSelectListener{
    private FragmentManager fragmentManager;
    /**
     * Current selection. It stays null until initSelectDocList seeds it or onSelectDoc first runs
     * in mode 1002, and getSelectDocList hands out this same list.
     */
    private List<ReferralDocRes> docList;
    /**
     * Snapshot of the selection seeded from the ReferralTransfer. backConfirmEvent compares it
     * with docList to detect edits, and the complete button uses its emptiness to pick where
     * callBackDocList takes the destination from.
     */
    private List<ReferralDocRes> docListTmp;
    /**
     * Set only when the fragment built by reflection is a ReferralDocFragment. The complete button
     * reads its list when nothing has been selected here.
     */
    private ReferralDocFragment docSelectHandler;
    @InjectView
    private Toolbar wellebexToolBar;
    /**工具栏菜单是否尚未添加*/
    private boolean menuFlag = true;
    /**
     * Mode switch tested against 1001, 1002 and 1009; -666 marks it as absent from the intent.
     */
    private int source;
    private Long hosId;
    private String hosName;
    private int sectType;
    private Long sectId;
    private String sectName;
    private Long parentId;
    private String parentName;
    private Long childId;
    private String childName;
    private ReferralTransfer referralTransfer;
    private Long rtId;
    private Long rrId;
    private int setcType;
    /**
     * Last document reported by onSelectDoc in mode 1009. The complete button opens the detail
     * screen only when it is non-null.
     */
    private ReferralDocRes docData;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Restores the values written by onSaveInstanceState under the same keys, with -666
        // defaults matching the sentinels used in getIntentData.
        source=savedInstanceState.getInt("source",-666);
        hosId=savedInstanceState.getLong("hosId",-666L);
        hosName=savedInstanceState.getString("hosName");
        sectType=savedInstanceState.getInt("sectType");
        sectId=savedInstanceState.getLong("sectId",-666L);
        sectName=savedInstanceState.getString("sectName");
        parentId=savedInstanceState.getLong("parentId");
        parentName=savedInstanceState.getString("parentName");
        childId=savedInstanceState.getLong("childId");
        childName=savedInstanceState.getString("childName");
        referralTransfer=savedInstanceState.getParcelable("referralTransfer");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("source",this.source);
        outState.putLong("hosId", this.hosId);
        outState.putString("hosName", this.hosName);
        outState.putInt("sectType",this.sectType);
        outState.putLong("sectId", this.sectId);
        outState.putString("sectName", this.sectName);
        outState.putLong("parentId", this.parentId);
        outState.putString("parentName", this.parentName);
        outState.putLong("childId", this.childId);
        outState.putString("childName", this.childName);
        outState.putParcelable("referralTransfer",this.referralTransfer);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_doc_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        this.setBackAwayMode(BackAwayContants.Confirm);
        initWholeView();
        // getIntentData both loads the fields and validates them. When it returns false, no
        // fragment is added and the empty view is shown instead.
        if (getIntentData()) {
            if (1001 == source) {
                this.setTitle(R.string.wellebex_referral_address_books_doc_list_name);
                // The fragment's class name comes from a string resource and is instantiated by
                // reflection in initFragment.
                this.initFragment(R.id.docFrameLayout, R.string.wellebex_referral_address_books_doc_list_fragment);
            } else if (1002 == source || 1009 == source) {
                // Modes 1002 and 1009 share the selection fragment, and only these modes seed the
                // previously chosen documents.
                this.setTitle(R.string.wellebex_referral_sel_doc_name);
                this.initFragment(R.id.docFrameLayout, R.string.wellebex_referral_doc_list_fragment);
                //初始化页面已选择的文书列表数据
                this.initSelectDocList();
            }
        } else {
            setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
        }
    }

    /**
     * menuFlag lets exactly one of setCancelMenu or setCompleteMenu inflate its menu, whichever
     * runs first, and later calls do nothing. Both menus share menuItemOnclickListener, which
     * branches on the item id.
     */
    public void setCancelMenu(){
        if(menuFlag) {
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_cancel);
            wellebexToolBar.setOnMenuItemClickListener (menuItemOnclickListener) ;
            menuFlag=false;
        }
    }

    public void setCompleteMenu(){
        if (menuFlag){
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_complete);
            wellebexToolBar.setOnMenuItemClickListener (menuItemOnclickListener) ;
            menuFlag=false;
        }
    }

    /**
     * 初始化文书列表页面 已选择的文书列表数据
     */
    private void initSelectDocList() {
        // Seeds only when the id and name arrays are both non-empty and the same length. Otherwise
        // both lists stay null, which backConfirmEvent treats as unchanged. Example: ids [5, 7]
        // with names ["A", "B"] gives two entries, (5, "A") then (7, "B").
        if (this.referralTransfer != null) {
            Long[] docId = this.referralTransfer.getToDocId();
            String[] docName = this.referralTransfer.getToDocName();
            if (docId != null && docId.length > 0 && docName != null && docName.length > 0 && docId.length == docName.length) {
                this.docList = new ArrayList<ReferralDocRes>();
                this.docListTmp=new ArrayList<ReferralDocRes>();
                for (int i = 0; i < docId.length; i++) {
                    ReferralDocRes referralDocRes = new ReferralDocRes();
                    referralDocRes.setDocId(docId[i]);
                    referralDocRes.setDocName(docName[i]);
                    docList.add(referralDocRes);
                }
                // docListTmp holds the same element objects but is a separate list, so later adds
                // and removals on docList leave the snapshot intact.
                this.docListTmp.addAll(this.docList);
            }
        }
    }

    /**
     * With isListEmpty true, the destination comes from the intent fields; with false, it comes
     * from referralTransfer. False is passed only when docListTmp is non-empty, and that happens
     * only after referralTransfer was non-null in initSelectDocList.
     */
    private void callBackDocList(boolean isListEmpty) {
        //通过事件总线回传所选文书并关闭页面
        ReferralForm referralForm = new ReferralForm();
        referralForm.setReqId(this.hosId);
        referralForm.reset(this.hosName);
        referralForm.setStatus(this.sectType);
        // For a hospital section, the section id and name are filled. For any other sectType, the
        // parent pair goes into the doctor fields and the child pair into the hospital fields.
        if (this.sectType == BridgeContants.SectType.HOS_SECT.getValue()) {
            referralForm.setSectionId(isListEmpty?this.sectId:this.referralTransfer.getToSectId());
            referralForm.setSectionName(isListEmpty?this.sectName:this.referralTransfer.getToSectName());
        } else {
            referralForm.setDoctorId(isListEmpty?this.parentId:this.referralTransfer.getToConsSectId1());
            referralForm.setDoctorName(isListEmpty?this.parentName:this.referralTransfer.getToConsSectName1());
            referralForm.setHosId(isListEmpty?this.childId:this.referralTransfer.getToConsSectId2());
            referralForm.setHosName(isListEmpty?this.childName:this.referralTransfer.getToConsSectName2());
        }
        // The id and name arrays are index-aligned and are attached only when docList has entries,
        // so an empty selection posts a form without documents.
        if (!InputValidator.isListEmpty(this.docList)) {
            Long[] docIdArr = new Long[this.docList.size()];
            String[] docNameArr = new String[this.docList.size()];
            for (int i = 0; i < this.docList.size(); i++) {
                docIdArr[i] = this.docList.get(i).getDocId();
                docNameArr[i] = this.docList.get(i).getDocName();
            }
            referralForm.setDocIds(docIdArr);
            referralForm.setDocNames(docNameArr);
        }

        // This activity is itself registered on the bus, so onEventMainThread also receives this
        // form and calls finish again.
        EventBus.getDefault().post(referralForm);
        this.finish();
    }

    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.source=intent.getIntExtra("source",-666);
            this.hosId=intent.getLongExtra("hosId", -666L);
            this.hosName=intent.getStringExtra("hosName");
            this.sectType=intent.getIntExtra("sectType", BridgeContants.SectType.HOS_SECT.getValue());
            this.sectId=intent.getLongExtra("sectId",-666L);
            this.sectName=intent.getStringExtra("sectName");
            this.parentId=intent.getLongExtra("parentId",-666L);
            this.parentName=intent.getStringExtra("parentName");
            this.childId=intent.getLongExtra("childId",-666L);
            this.childName=intent.getStringExtra("childName");
            this.referralTransfer = intent.getParcelableExtra("referralTransfer");
            this.rtId=intent.getLongExtra("rtId",-666L);
            this.rrId=intent.getLongExtra("rrId",-666L);
        }
        // Valid only when both hosId and source differ from the -666 sentinel, meaning the caller
        // supplied both.
        return ( -666L !=this.hosId && -666 !=source);
    }

    @Override
    protected void backConfirmEvent() {
        // Leaves without asking when nothing was seeded or selected, or when both lists hold the
        // same elements in any order, as judged by containsAll. Otherwise it offers to save.
        if(this.docList==null || this.docListTmp==null || (this.docList.containsAll(this.docListTmp) && this.docListTmp.containsAll(this.docList))){
            this.finish();
        }else{
            //询问是否保存
            showDocEmptyDialog(getString(R.string.wellebex_dialog_save_content_hint),getString(R.string.wellebex_common_save_hint),getString(R.string.wellebex_dialog_not_save_hint));
        }
    }

    /**
     * Serves both the unsaved-changes prompt and the empty-selection prompt. The negative button
     * just closes the screen, while the positive one sends the selection with the destination
     * taken from the intent fields.
     */
    private void showDocEmptyDialog(String content, String positiveText, String negativeText) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(content);
        builder.positiveText(positiveText);
        builder.negativeText(negativeText);
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                ReferralDocListActivity.this.finish();
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                callBackDocList(true);
                super.onPositive(dialog);

            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any ReferralForm posted on the default bus closes this screen, including the ones it posts
     * itself.
     */
    public void onEventMainThread(ReferralForm referralForm) {
        finish();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

     //初始化页面
    private void initFragment(int frameLayoutId,int fragmentId) {
        // Any failure here, such as an unknown class name or a failed cast, is logged and leaves
        // the frame without a fragment.
        try {
            String fragmentClassName = this.getResources().getString(fragmentId);
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Class.forName(...).newInstance() needs a public no-argument constructor on the named
            // fragment class.
            Fragment viewFragment = (Fragment) Class.forName(fragmentClassName).newInstance();
            if(viewFragment instanceof ReferralDocFragment){
                this.docSelectHandler=(ReferralDocFragment)viewFragment;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("source", this.source);
            bundle.putLong("hosId", this.hosId);
            bundle.putString("hosName", this.hosName);
            bundle.putInt("sectType", this.sectType);
            bundle.putLong("sectId", this.sectId);
            bundle.putString("sectName", this.sectName);
            bundle.putLong("parentId", this.parentId);
            bundle.putString("parentName", this.parentName);
            bundle.putLong("childId", this.childId);
            bundle.putString("childName", this.childName);
            // rtId goes to the fragment, but rrId and the ReferralTransfer are not passed on.
            bundle.putLong("rtId",this.rtId);
            viewFragment.setArguments(bundle);
            // The fragment was just created and so is never added yet, which means the replace
            // branch is the one taken.
            if (viewFragment.isAdded()) {
                transaction.show(viewFragment);
            } else {
                transaction.replace(frameLayoutId, viewFragment);
            }
            // commitAllowingStateLoss lets the transaction commit even after the activity's state
            // has been saved.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    @Override
    public void onSelectDoc(ReferralDocRes docData) {
        // In mode 1002 the list acts as a set keyed by docId. A checked document is appended only
        // if its id is absent, and an unchecked one is removed by id. Example: with [3],
        // unchecking 3 leaves [], and checking 4 twice leaves [4].
        if(1002 ==this.source){
            //选中或取消选中文书时，将文书数据临时保存在docList容器中
            if(this.docList==null){
                this.docList=new ArrayList<ReferralDocRes>();
            }
            boolean addFlag=true;
            for(Iterator<ReferralDocRes> iterator=this.docList.iterator();iterator.hasNext();){
                ReferralDocRes referralDocRes=iterator.next();
                if(!docData.isChecked()) {//取消点选
                    // getDocId returns a Long, so equals compares the values rather than the
                    // object identity.
                    if (referralDocRes.getDocId().equals(docData.getDocId())) {
                        iterator.remove();
                        addFlag=false;
                        break;
                    }
                }else{//点选
                    if(referralDocRes.getDocId().equals(docData.getDocId())) {
                        addFlag=false;
                        break;
                    }
                }
            }
            if(addFlag){
                this.docList.add(docData);
            }
        }else if(1009 ==this.source){
            // Mode 1009 keeps only the most recent document reported, without looking at its
            // checked state.
            this.docData=docData;
        }

    }

    public ReferralTransfer getReferralTransfer() {
        return referralTransfer;
    }

    /**
     * Returns the live list, so callers see later changes and their own edits affect this
     * activity.
     */
    public List<ReferralDocRes> getSelectDocList() {
        return this.docList;
    }

    public int getSelectDocNum(){
        // Returns 0 both while docList is null and when it is empty.
        return InputValidator.isListEmpty(docList)?0:docList.size();
    }

    private Toolbar.OnMenuItemClickListener menuItemOnclickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.toolbarCompleteBtn) {
                // Mode 1009 sends the destination and the chosen document to the transfer-out
                // detail screen and keeps this activity open. Nothing happens until a document has
                // been reported.
                if (1009 == source) {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("hosId", hosId);
                    requestParams2.put("hosName", hosName);
                    // sectType 0 sends the section. Other types send the child as consSectId only
                    // when childId is set and is not the -666 sentinel.
                    if (sectType == 0) {
                        requestParams2.put("sectId", sectId);
                        requestParams2.put("sectName", sectName);
                    } else {
                        if (childId != null && childId != -666L) {
                            requestParams2.put("consSectId", childId);
                            requestParams2.put("sectName", childName);
                        }
                    }
                    requestParams2.put("rtId", rtId);
                    requestParams2.put("rrId", rrId);
                    requestParams2.put("sectType", sectType);
                    if (docData != null) {
                        requestParams2.put("docReferralTransfer", docData);
                        openNewActivity(ReferralActionContants.ACTION_REFERRAL_TRANSFER_OUT_DETAIL.val(), requestParams2);
                    }
                }else {
                    // With nothing selected, docList is replaced by the fragment's getDocList, and
                    // then the user is asked to continue or cancel. Continuing sends the list with
                    // the destination taken from the intent fields.
                    if (InputValidator.isListEmpty(docList)) {
                        if (docSelectHandler != null) {
                            docList = docSelectHandler.getDocList();
                        }
                        showDocEmptyDialog(getString(R.string.wellebex_referral_have_not_select_doc_hint), getString(R.string.wellebex_dialog_continue_hint), getString(R.string.wellebex_common_cancel_hint));
                    } else {
                        // An empty docListTmp means no earlier selection was seeded, so the
                        // destination comes from the intent fields; otherwise it comes from the
                        // ReferralTransfer.
                        callBackDocList(InputValidator.isListEmpty(docListTmp)?true:false);
                    }
                }
            } else if (menuItem.getItemId() == R.id.toolbarCancelBtn) {
                // Cancel posts a form carrying only hosId and no documents, which also closes this
                // screen through onEventMainThread.
                ReferralForm referralForm = new ReferralForm();
                referralForm.setReqId(hosId);
                EventBus.getDefault().post(referralForm);
                finish();
            }
            // Returns false from every branch.
            return false;
        }
    };

}
