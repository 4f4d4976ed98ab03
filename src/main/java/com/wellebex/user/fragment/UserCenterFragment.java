/*
 * Drives a doctor's personal center screen. It shows the profile cached in DocInfoManager (name,
 * photo, department, hospital, follow, like and review counts) and a menu list, and sends each tap
 * either to an activity or to a network lookup that then opens one. initLayout runs initViewData,
 * then initNaviFragment, then registers with EventBus, then attaches click listeners. onResume and
 * onHiddenChanged fetch the doctor info again; a successful fetch saves it to DocInfoManager and
 * setDocBaseInfo redraws the header. docAssisArray, dialogText and docManager are shared between
 * the network callbacks and the dialog and click listeners.
 */
package com.wellebex.user.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.dialog.CASignPassWordDialog;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.casign.CAOpenStyleVO;
import com.wellebex.bridge.response.casign.DocCAInfo;
import com.wellebex.bridge.response.doctor.DocBaseInfoRes;
import com.wellebex.bridge.response.doctor.InsVo;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.bridge.viewholder.UserMenuViewHolder;
import com.wellebex.user.R;
import com.wellebex.user.dialog.DocAssistantDialog;
import com.wellebex.user.event.DocInfoRefreshEvent;
import com.wellebex.user.util.NavigationHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 个人中心
 */
public class UserCenterFragment extends WellebexBaseFragment implements CASignPassWordDialog.OnCheckSuccessListener {

    @InjectView()
    protected FrameLayout userCenterGroupView;
    @InjectView()
    protected RoundedImageView userRoundImageHead;
    @InjectView()
    protected RelativeLayout userHeadLayout;
    @InjectView()
    protected TextView userNameText;
    @InjectView()
    protected TextView userMedlevelText;
    @InjectView()
    protected TextView userSectName;
    @InjectView()
    protected TextView userHosName;
    @InjectView()
    protected FixedListView userMenuListView;
    /**
     * Created in initViewData before setDocBaseInfo is first called, because setDocBaseInfo may
     * call notifyDataSetChanged on it.
     */
    protected ListDataAdapter<UserMenuEntity> userMenuAdapter;
    @InjectView()
    protected TextView userAttentionText;
    @InjectView()
    protected TextView userPraiseText;
    @InjectView()
    protected TextView userEvaluateText;
    @InjectView()
    protected TextView userLogoutView;
    /**
     * Visibility depends on putOnRecord and isPharApp. A click opens either the record page or the
     * auditing page.
     */
    @InjectView()
    protected LinearLayout docKeepRecordRL;
    @InjectView()
    protected View likeLL;

    @InjectView()
    protected View userDivideSpace;

    protected DisplayImageOptions imageOption;
    /**
     * Assigned only inside setDocBaseInfo. The click and event handlers read it, so they rely on
     * initViewData having called setDocBaseInfo first.
     */
    private DocInfoManager docManager;
    /**
     * Entries for the logout dialog. If the array resource is empty, a one-element array holding
     * the logout hint string is used instead.
     */
    private String[] logoutStrArray;
    /**
     * Index 0 holds the WeChat service text and index 1 the customer phone text. System parameter
     * responses overwrite both, and the assistant dialog listener reads the entry the user picks.
     */
    private String[] docAssisArray;

    /**
     * Makes the first onResume fetch show a progress dialog; every later resume fetches in
     * background mode.
     */
    private boolean isFirstRun = true;
    private List<UserMenuEntity> userMenuList;
    private FragmentManager fragmentManager;

    /**
     * Last doctor info response. While it is null, setNum shows the double-dash placeholder for
     * all three counts.
     */
    private DocBaseInfoRes dataDocBaseInfoRes;

    /**
     * Matched by index to docAssisArray: the copy icon goes with entry 0 and the phone icon with
     * entry 1.
     */
    private int[] drawables = new int[]{R.drawable.wellebex_doc_assitant_copy, R.drawable.wellebex_doc_assitant_phone};
    /**
     * Set by docAssisDialogListener with the chosen entry minus its first five characters, and
     * read later by dialogCallBackListener once the call is confirmed.
     */
    private String dialogText = null;

    /**
     * Read from a boolean resource. When true, the keep-record entry stays hidden.
     */
    private boolean isPharApp; // 是否是药店客户端


    /**
     * The navigation fragment class name comes from a string resource and is created by
     * reflection, so the class needs a public no-argument constructor. It replaces whatever is in
     * userNaviFrame. commitAllowingStateLoss keeps the commit from throwing after state is saved.
     * Any failure, such as a missing class or a failed cast, is only logged.
     */
    private void initNaviFragment() {
        try {
            String path = getString(R.string.wellebex_user_navi_fragment);
            Class<?> fragmentClass = Class.forName(path);
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            // The child fragment manager is fetched once and reused on later calls.
            if (null == fragmentManager) {
                fragmentManager = getChildFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.userNaviFrame, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /**
     * 初始化控件数据
     */
    private void initViewData() {
        // Resources are read first. The adapter is then built before setDocBaseInfo runs, because
        // setDocBaseInfo may notify it.
        isPharApp = getResources().getBoolean(R.bool.wellebex_isphar_app);
        imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);

        logoutStrArray = getResources().getStringArray(R.array.wellebex_user_logout);
        if (logoutStrArray.length == 0) {
            logoutStrArray = new String[1];
            logoutStrArray[0] = getString(R.string.wellebex_user_logout_hint);
        }
        // 医生助手
        docAssisArray = getResources().getStringArray(R.array.wellebex_user_docassistant);
        // The fallback keeps the WeChat text at index 0 and the phone text at index 1, matching
        // drawables and the positions handled in docAssisDialogListener.
        if (docAssisArray.length == 0) {
            docAssisArray = new String[2];
            docAssisArray[0] = getString(R.string.wellebex_user_weixinservice_hint);
            docAssisArray[1] = getString(R.string.wellebex_user_customservice_hint);
        }
        // Starts an asynchronous chain: a successful WECHAT_SERVICE response triggers the
        // CONSTOMER_SERVICE_PHONE request. If the assistant dialog opens before the chain
        // finishes, it shows the fallback text.
        getSysParamCodeHttp(SystemEnums.ParamCode.WECHAT_SERVICE.getParamCode()); // 获取微信服务号

        userMenuAdapter = new ListDataAdapter<>();
        userMenuAdapter.setHolderCreator(new ViewHolderCreator<UserMenuEntity>() {
            @Override
            public ViewHolder<UserMenuEntity> createViewHolder(int index) {
                return new UserMenuViewHolder();
            }
        });
        userMenuListView.setAdapter(userMenuAdapter);
        userMenuListView.setOnItemClickListener(onItemClickEffectiveListener);

        // The badge key is the class key plus the title. If the cache holds true for that key, the
        // saved click clears the entry's new flag. For example, a menu item tapped once in an
        // earlier session loads without its badge.
        userMenuList = NavigationHelper.loadMenuList();

        // 设置没有点击过的new标识
        if (!InputValidator.isListEmpty(userMenuList)) {
            for (UserMenuEntity menuEntity : userMenuList) {
                String key = CommonUtils.buildClassKey(mParent) + menuEntity.getTitle();
                boolean isClick = CacheHelper.getBoolean(key);
                if (menuEntity.isNewFlag() && isClick) {
                    menuEntity.setNewFlag(false);
                }
            }
        }
        userMenuAdapter.setItems(userMenuList);

        setDocBaseInfo();
        // This fragment is the callback, so checkSucess receives the result when the password
        // check succeeds.
        caDialog = new CASignPassWordDialog(mParent);
        caDialog.setCallback(this);
    }

    /**
     * 初始化控件事件
     */
    private void initViewListener() {
        // 个人信息保存
        docKeepRecordRL.setOnClickListener(viewOnClickListener);
        // 个人中心头部
        userHeadLayout.setOnClickListener(viewOnClickListener);
        // 退出
        userLogoutView.setOnClickListener(viewOnClickListener);
    }


    /**
     * 动态设置 关注 点赞 评论 数
     */
    private void setNum(Integer attNum, Integer likeNum, Integer evalNum) {
        // Null shows the double-dash placeholder; any other value becomes its decimal text, so 0
        // shows as "0" and not as the placeholder.
        userAttentionText.setText(attNum == null ? (getString(R.string.wellebex_common_double_dash_hint)) : (attNum + ""));
        userPraiseText.setText(likeNum == null ? (getString(R.string.wellebex_common_double_dash_hint)) : (likeNum + ""));
        userEvaluateText.setText(evalNum == null ? (getString(R.string.wellebex_common_double_dash_hint)) : (evalNum + ""));
    }

    /**
     * The branch is chosen in this order: web type, insurance icon, help icon, SET_PRP_SIGN param
     * code, then a plain activity open. A web-type entry therefore never reaches the later checks,
     * whatever its icon.
     */
    SafeItemClickListener onItemClickEffectiveListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object o = parent.getItemAtPosition(position);
            if (o != null) {
                UserMenuEntity menuEntity = (UserMenuEntity) o;
                // 在线服务，邀请有奖
                if (menuEntity.isWebType()) { // 可能是显示html页面,可能是外链显示html,也可能跳转到原生二级
                    // The entry's param code is looked up. getSysParamCodeHttp opens the online
                    // service page for ONLINE_SERVICE_URL and the invite page for any code it does
                    // not otherwise handle.
                    getSysParamCodeHttp(menuEntity.getParamCode()); // 在线服务的url地址
                } else if ("wellebex_user_menu_insurance".equals(menuEntity.getIcon())) { // 是否领取保险
                    checkMedInsHttp();
                } else if ("wellebex_user_menu_help".equals(menuEntity.getIcon())) { // "医生助手"
                    DocAssistantDialog.showAssistantDialog(mParent, docAssisArray, drawables, docAssisDialogListener);
                } else if ("SET_PRP_SIGN".equals(menuEntity.getParamCode())) {
                    getCAStyle(menuEntity);
                } else {
                    RequestParams2 params = new RequestParams2();
                    // "我的签名"
                    if ("hs_user_menu_signature".equals(menuEntity.getIcon())) {
                        params.put("bizType", BizTypeEnums.SET_MY_SIGN);
                    }
                    // The target is the application package name with the entry's action appended.
                    // The params carry only bizType, and only for the signature entry.
                    mParent.openNewActivity(AppManager.getInstance().getApplication().getPackageName() + menuEntity.getAction(), params);
                }
                // Once per entry, a tap clears its new flag, redraws the list and stores true
                // under the same key used in initViewData, so the badge stays gone after a
                // restart.
                String key = CommonUtils.buildClassKey(mParent) + menuEntity.getTitle();
                boolean isClick = CacheHelper.getBoolean(key);
                // 点击过,标识now
                if (menuEntity.isNewFlag() && !isClick) {
                    menuEntity.setNewFlag(false);
                    userMenuAdapter.notifyDataSetChanged(); // 去掉new
                    CacheHelper.put(key, true);
                }
            }
        }
    };

    /**
     * If the service is open and committed, the update page opens; if open but not committed, the
     * apply page opens. A null info object, or a closed service, falls through to the entry's own
     * action with drug look, history and SET_PRP_SIGN flags. A failed request does nothing.
     */
    private void checkDocOpenCASign(Object o) {
        CaSignRequest.getDocCAInfo(mParent, new IHttpRequestListener<DocCAInfo>() {
            @Override
            public void onSuccess(DocCAInfo docCAInfo, List<DocCAInfo> list, String s) {
                if (null != docCAInfo) {
                    if (docCAInfo.getIsOpenService() && docCAInfo.getIsCommited()) {
                        mParent.openNewActivity(UserActionContants.ACTION_USER_UPDATE_CASIGN.val());
                        return;
                    } else if (docCAInfo.getIsOpenService() && !docCAInfo.getIsCommited()) {
                        mParent.openNewActivity(UserActionContants.ACTION_USER_APPLY_CASIGN.val());
                        return;
                    }
                }

                RequestParams2 params = new RequestParams2();
                params.put("drugLookFlag", true);
                params.put("historyPresFlag", true);
                params.put("activityTtitle", ((UserMenuEntity) o).getTitle());
                params.put("bizType", BizTypeEnums.SET_PRP_SIGN);
                mParent.openNewActivity(AppManager.getInstance().getApplication().getPackageName() + ((UserMenuEntity) o).getAction(), params);
            }

            @Override
            public void onFail(String code, String error) {

            }
        });
    }

    private CASignPassWordDialog caDialog;

    /**
     * A docSignModel of 5 shows the password dialog, whose success reaches checkSucess. A null
     * response or any other model goes to checkDocOpenCASign. A failed request does nothing.
     */
    private void getCAStyle(final Object o) {
        CaSignRequest.getCAOpenStyle(mParent, new IHttpRequestListener<CAOpenStyleVO>() {
            @Override
            public void onSuccess(CAOpenStyleVO caOpenStyleVO, List<CAOpenStyleVO> list, String s) {
                if (caOpenStyleVO != null && caOpenStyleVO.getDocSignModel() == 5) {
                    if (caDialog == null) {
                        caDialog = new CASignPassWordDialog(mParent);
                    }
                    caDialog.show();
                } else {
                    checkDocOpenCASign(o);
                }
            }

            @Override
            public void onFail(String code, String error) {

            }
        });
    }

    /**
     * 检查是否顺利领取保险
     */
    private void checkMedInsHttp() {
        // The progress dialog is cancelled in both the success and the failure callbacks.
        mParent.showProgressDialog(mParent);
        DoctorRequestManager.getInsVoList(mParent, new IHttpRequestListener<InsVo>() {
            @Override
            public void onSuccess(InsVo insVo, List<InsVo> insVoList, String error) {
                mParent.cancelProgressDialog();
                RequestParams2 params = new RequestParams2();
                // A true result opens the success page with the received title and the
                // DCT_INS_INTR_MENU param code. A null or false result opens the insurance result
                // page with the already-received hint.
                if (insVo != null && insVo.isResult()) {
                    params.put("activityTtitle",
                            getString(R.string.wellebex_user_insurance_receive_hint));
                    params.put("paramCode", "DCT_INS_INTR_MENU"); // 二级标题
                    mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SEND_SUCCESS.val(), params);

                } else {
                    params.put("resultHint",
                            getString(R.string.wellebex_user_insurance_has_geted_hint));
                    mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_INSURANCE_RESULT.val(), params);
                }
            }

            @Override
            public void onFail(String code, String error) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * With isBackGround false a progress dialog is shown, and the flag is also passed to the
     * request. On success the response is kept in the field and saved to DocInfoManager, then
     * setDocBaseInfo redraws from both.
     */
    private void getDocBaseInfoHttp(boolean isBackGround) {
        if (!isBackGround) {
            mParent.showProgressDialog(mParent);
        }
        DoctorRequestManager.getDocBaseInfo(mParent, isBackGround, new IHttpRequestListener<DocBaseInfoRes>() {
            @Override
            public void onSuccess(DocBaseInfoRes docBaseInfoRes, List<DocBaseInfoRes> list, String s) {
                mParent.cancelProgressDialog();
                dataDocBaseInfoRes = docBaseInfoRes;
                DocInfoManager.saveDocInfo(dataDocBaseInfoRes);
                setDocBaseInfo();
            }

            @Override
            public void onFail(String code, String error) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * 后台刷新并保存医生信息
     */
    private void getDoctorBaseInfoHttp() {
        // Saves a non-null response without redrawing the screen; any visible change waits for the
        // next setDocBaseInfo call.
        DoctorRequestManager.getDocBaseInfo(mParent, false, new IHttpRequestListener<DocBaseInfoRes>() {
            @Override
            public void onSuccess(DocBaseInfoRes docBaseInfoRes, List<DocBaseInfoRes> list, String s) {
                if (docBaseInfoRes != null) {
                    DocInfoManager.saveDocInfo(docBaseInfoRes);
                }
            }

            @Override
            public void onFail(String code, String error) {

            }
        });
    }

    /**
     * The captured paramCode, not the response, decides the branch, compared case-insensitively. A
     * null response only hides the progress dialog.
     */
    private void getSysParamCodeHttp(final String paramCode) {
        mParent.showProgressDialog(mParent);
        AppSystemRequestManager.loadSysParam(mParent, false, paramCode, null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String s) {
                mParent.cancelProgressDialog();
                if (null == sysParamRes) {
                    return;
                }
                // 在线服务
                if (SystemEnums.ParamCode.ONLINE_SERVICE_URL.getParamCode().equalsIgnoreCase(paramCode)) {
                    startOnlineServiceActivity(sysParamRes);
                }
                // "微信服务号"
                else if (SystemEnums.ParamCode.WECHAT_SERVICE.getParamCode().equalsIgnoreCase(paramCode)) {
                    // 存到医生助手的dialog数组中
                    if (!TextUtils.isEmpty(sysParamRes.getParamValue())) {
                        docAssisArray[0] = sysParamRes.getParamValue(); // 更换微信文字
                    }
                    // "客户服务电话号码"参数值
                    getSysParamCodeHttp(SystemEnums.ParamCode.CONSTOMER_SERVICE_PHONE.getParamCode());
                }
                // "客户服务电话号码"
                else if (SystemEnums.ParamCode.CONSTOMER_SERVICE_PHONE.getParamCode().equalsIgnoreCase(paramCode)) {
                    // 存到医生助手的dialog数组中
                    if (!TextUtils.isEmpty(sysParamRes.getParamValue())) {
                        docAssisArray[1] = sysParamRes.getParamValue(); // 更换电话号码文字
                    }
                }
                // 邀请有奖
                else {
                    // Any code other than the three named ones lands here, including codes from
                    // web-type menu entries.
                    startDoctorInviteActivity(sysParamRes);
                }
            }

            @Override
            public void onFail(String code, String error) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * 退出登陆
     */
    private void getUserLogoutHttp() {
        // On success the user info, doctor info, chat session and desktop badge are cleared before
        // the login screen opens and the host activity finishes. On failure only the progress
        // dialog is hidden and the user stays signed in.
        mParent.showProgressDialog(mParent);
        UserRequestManager.userLogout(mParent, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> datas, String sign) {
                mParent.cancelProgressDialog();
                WellebexUserManager.clearUserInfo(); // 退出,清除登录信息,
                DocInfoManager.clearDocInfo();// 退出,清除doc信息
                ChatManager.getInstance().logout();
                MessageUtils.updateDeskBadge(mParent); // 桌面气泡数变为0

                mParent.openLoginActivity();
                mParent.finish();
            }

            @Override
            public void onFail(String code, String error) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * The clicked view is compared by identity against the header, logout and keep-record views.
     */
    View.OnClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == userHeadLayout) { // 点击了头部，到个人信息界面
                mParent.openNewActivity(UserActionContants.ACTION_USER_INFO.val());
            } else if (v == userLogoutView) { // 退出登录
                DialogUtils.showSelectItems(mParent, logoutStrArray, DialogEnums.DialogBizType.Logout, logoutDialogListener);

            } else if (v == docKeepRecordRL) {
                // A null or 0 putOnRecord opens the keep-record page; any other value, such as 1,
                // opens the auditing page.
                Integer putOnRecord = docManager.getPutOnRecord();
                if (putOnRecord == null || putOnRecord == 0){
                    mParent.openNewActivity(UserActionContants.ACTION_USER_KEEP_DOC_RECORD.val());
                }else {
                    mParent.openNewActivity(UserActionContants.ACITON_USER_AUDITING.val());

                }
            }
        }
    };

    /**
     * 医生助手对话框
     */
    ResultListener docAssisDialogListener = new ResultListener() {
        // For example, an entry "ABCDE12345" yields "12345". Position 0 copies that text to the
        // clipboard and shows a toast. Position 1 asks for confirmation, and
        // dialogCallBackListener dials the same text.
        @Override
        public void onResult(String text, int position) {
            // 截取前五个字,不要。
            dialogText = text.substring(5, text.length());
            // copy
            if (0 == position) {
                ClipboardManager cm = (ClipboardManager) mParent.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(dialogText);
                ToastHelper.show(mParent, "已复制到剪贴板，请打开微信添加");
            }
            // 呼叫
            else if (1 == position) {
                DialogUtils.showConfirmDialog(mParent, dialogCallBackListener,dialogText, "呼叫");
            }
        }
    };

    /**
     * 医生助手拨打电话监听
     */
    ToggleListener dialogCallBackListener = new ToggleListener() {
        @Override
        public void onToggle(boolean toggleBoolean) {
            if (toggleBoolean) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + dialogText);
                intent.setData(data);
                startActivity(intent);
            }
        }
    };

    /**
     * 退出登录dialog
     */
    ResultListener logoutDialogListener = new ResultListener() {
        @Override
        public void onResult(String text, int position) {
            // Any selected item logs out, since the text and position are ignored.
            getUserLogoutHttp();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_center_a1;
    }

    @Override
    protected void initLayout() {
        // Data setup comes before the listeners, so no handler fires before docManager and the
        // arrays exist. The EventBus registration is paired with the unregister call in onDestroy.
        initViewData();
        initNaviFragment();

        EventBus.getDefault().register(this);

        initViewListener();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * With EventBus's onEventMainThread naming, this runs on the UI thread. The fetch it starts is
     * asynchronous, so visibility is decided from the values DocInfoManager already holds. The
     * entry shows only when putOnRecord is exactly 0 and the app is not the pharmacy client; a
     * null value hides it here.
     */
    public void onEventMainThread(DocInfoRefreshEvent event) {
        getDoctorBaseInfoHttp();
        if (docManager.getPutOnRecord() != null && docManager.getPutOnRecord()==0&&!isPharApp){
            docKeepRecordRL.setVisibility(View.VISIBLE);

        }else {
            docKeepRecordRL.setVisibility(View.GONE);

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, the info is fetched in background mode, without
        // a progress dialog.
        if (!hidden) {
            getDocBaseInfoHttp(true);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // The first resume fetches in foreground mode, showing progress; every later resume
        // fetches in background mode.
        getDocBaseInfoHttp(isFirstRun ? false : true);
        isFirstRun = false;
        super.onResume();
    }

    /**
     * 设置医生信息
     */
    protected void setDocBaseInfo() {

        // The manager instance is fetched again on every call, and the click and event handlers
        // use this same field.
        docManager = DocInfoManager.getInstance();

        /*******************个人信息********************/
        userNameText.setText(docManager.getDocName()); // 设置用户名

        ImageLoader.getInstance().displayImage(docManager.getHeadPhoto(), userRoundImageHead, imageOption); // 设置用户头像

        // 设置科室
        if (!StringUtils.isEmpty(docManager.getSectName())) {
            userSectName.setVisibility(View.VISIBLE);
            userSectName.setText(docManager.getSectName());
        } else {
            userSectName.setVisibility(View.GONE);
        }

        // 设置医院
        if (!StringUtils.isEmpty(docManager.getHosName())) {
            userHosName.setVisibility(View.VISIBLE);
            userHosName.setText(docManager.getHosName());
        } else {
            userHosName.setVisibility(View.GONE);
        }

        likeLL.setVisibility(View.VISIBLE);

        // Counts come from the last network response, not from DocInfoManager, so they show
        // placeholders until the first fetch succeeds.
        if (dataDocBaseInfoRes == null) {
            setNum(null, null, null);
        } else {
            setNum(dataDocBaseInfoRes.getStoreUpNum(), dataDocBaseInfoRes.getLikeNum(), dataDocBaseInfoRes.getEvaluateNum()); // 设置关注点赞数
        }

        // The menu rows are redrawn only when a balance value is present.
        if (docManager.getBalance() != null) {
            userMenuAdapter.notifyDataSetChanged();
        }


        /*******************个人信息（保存个人信息）********************/
        if (docManager.getPutOnRecord() != null && docManager.getPutOnRecord() == 1) { // 已经完成备案
            docKeepRecordRL.setVisibility(View.GONE);
        } else {
            if (isPharApp) {
                docKeepRecordRL.setVisibility(View.GONE); // 药店账号不显示保存个人信息
            } else {
                docKeepRecordRL.setVisibility(View.VISIBLE); // 医生显示保存个人信息
            }
        }

    }

    /**
     * An empty code is ignored. Otherwise the code and the image data go to the signature image
     * page.
     */
    @Override
    public void checkSucess(String code, String picCode) {
        if (!TextUtils.isEmpty(code)) {
            RequestParams2 params = new RequestParams2();
            params.put("authenticationCode", code);
            params.put("cAImageBase64", picCode);
            mParent.openNewActivity(UserActionContants.ACTION_USER_CASIGN_SIGNATURE_IMAGE.val(), params);
        }
    }

    /**
     * 动态设置在线服务的url
     */
    private void startOnlineServiceActivity(SysParamRes res) {
        // The page title comes from a string resource, and the parameter value is used as the
        // article URL.
        if (null == res) {
            return;
        }
        RequestParams2 params = new RequestParams2();
        params.put("articleTitle",
                getString(R.string.wellebex_user_menu_item_service_hint)); // 二级标题
        params.put("articleUrl", res.getParamValue());
        mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
    }

    /**
     * 动态设置邀请有奖的url
     */
    private void startDoctorInviteActivity(SysParamRes res) {
        if (null == res)
            return;
        RequestParams2 params = new RequestParams2();
        params.put("articleTitle", getString(R.string.wellebex_doctor_invite_name)); // 二级标题
        params.put("articleUrl", res.getParamValue());
        // The remark is parsed as the article id, so "123" becomes 123L. A non-numeric remark
        // prints a stack trace, and the page opens without an article id.
        if (!TextUtils.isEmpty(res.getParamRemark())) {
            try {
                params.put("articleId", Long.parseLong(res.getParamRemark()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_DOCTOR_INVITE.val(), params);
    }
}
