/*
 * Lets a developer view and edit the server addresses, hospital name, hospital id, product code
 * and client credentials the app uses, switch debug mode on or off, and pick the test or
 * pre-release address set. onCreate loads the flags, the row labels, the xml address groups and
 * the live values, then builds the list and sets the switch. Switch and environment taps refill
 * the shared adapter and persist their flags at once. Leaving runs saveAndExit. It checks the
 * edits and compares them with the loaded values. It then either just finishes, or saves
 * everything and shuts the app down through reflection after a delay.
 */
package com.wellebex.netbus.v1.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.adapter.DebugConfigsAdapter;
import com.wellebex.netbus.v1.config.DebugConfig;
import com.wellebex.netbus.v1.contants.ServerConfigContants;
import com.wellebex.netbus.v1.entity.DebugServerUrlEntity;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.util.SharedPreferenceUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/***
 * 调试窗口
 */
public class DebugActivity extends Activity {

    //界面底部部分
    private TextView debugTvHosName,debugTvHosId;
    /**
     * debugTvprodCode is edited through the dialog like the two TextViews above and read back in
     * saveAndExit; the two environment TextViews only show the check mark and colour set by
     * setDebugEnvChange.
     */
    private TextView debugTvprodCode,debugTvTestEnv, debugTvPreEnv;
    /**
     * Tapping either layout selects its environment; they are enabled only while the debug switch
     * is on.
     */
    private LinearLayout debugTestEnvLayout, debugPreEnvLayout;
    /**
     * Its checked state decides in saveAndExit whether edits are saved or the app goes back to the
     * production environment.
     */
    private ToggleButton debugTbSwitch;
    private ImageButton backBtn;

    //获取list
    private List<List<DebugServerUrlEntity>> xmlConfigEntities;
    //当前工作缓存
    private List<DebugServerUrlEntity> workEntities;

    private ListView debugConfigsLV;
    /**
     * Holds the rows shown in the list; saveAndExit reads the edited rows back from it through
     * getDataList, not from workEntities.
     */
    private DebugConfigsAdapter configsAdapter;
    /**
     * These four fields live in the list footer (see initLayout), so they scroll together with the
     * server rows.
     */
    private EditText debugEtUdbAuthClientId, debugEtUdbAuthClientSecret, debugEtUdbAuthRsaPublic,
            debugEtUdbAuthRsaPrivate;
    private Context mContext;
    /**
     * Read once in initData and never updated, so it keeps the state from when the screen opened
     * even after the switch is toggled.
     */
    private boolean originalEditable;//初始调试开关状态
    /**
     * Set by the first environment tap and never reset; from then on every tap reloads that
     * environment's xml group.
     */
    private boolean isChanged;//是否改变过环境
    private boolean hasShowTip = false;
    /**
     * These values are written to "wellebexDebugEnvFlag" and read back in getConfigs, so they must
     * keep these numbers.
     */
    private int DEBUG_ENV_NULL = -1, DEBUG_ENV_PROD = 0, DEBUG_ENV_TEST = 1, DEBUG_ENV_PRE = 2;

    //初始环境
    private int saveEnvSel = DEBUG_ENV_NULL;
    //当前环境
    private int curEnvSel = DEBUG_ENV_NULL;
    /**
     * Values in effect when the screen opened, loaded by getConfigs; generateListViewData shows
     * them and saveAndExit compares the edits with them to detect a change.
     */
    private String hosName, hosId, prodCode, clientId, clientSecret, rsaPublicKey, rsaPrivateKey, restServer,
            udbAuthServer,
            pushServer, payServer,
            commonWebServer, logServer, publicRestServer, wdRestServer, qrRestServer, ossRestServer, referralRestServer, securityServer, hsytMedServer, imServer, nurseServer, jsVideoServer,udbServer,
            selfPayServer; // 自助缴费rest服务地址

    /**
     * Row labels loaded from string resources in initData; entity server names are matched against
     * them to tell which address a row holds.
     */
    private String REST_SERVER_NAME, PUBLIC_REST_SERVER_NAME, UDB_AUTH_SERVER_NAME, PUSH_SERVER_NAME, PAY_SERVER_NAME,
            COMMON_WEB_SERVER_NAME, LOG_SERVER_NAME,
            WD_REST_SERVER_NAME, QR_REST_SERVER_NAME, OSS_REST_SERVER_NAME, REFERRAL_REST_SERVER_NAME, SECURITY_SERVER_NAME, HSYT_MED_SERVER_NAME,
            IM_SERVER_NAME, NURSE_SERVER_NAME, JS_VIDEO_SERVER_NAME, UDB_SERVER_NAME, SELF_PAY_SERVER_NAME; // 缴费rest服务器在xml里面的名称

    /**
     * Runs for user taps and also for the programmatic setChecked in showConfigs. Either way it
     * persists the switch state through saveDebugServer immediately, before saveAndExit checks
     * anything.
     */
    CompoundButton.OnCheckedChangeListener debugSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setEditTextsEnable(isChecked);
            setDebugEnvEnable(isChecked);
            DebugConfig.saveDebugServer(mContext, isChecked);
            if (!hasShowTip) {
                hasShowTip = true;
            }
        }
    };


    /**
     * 设置各输入项是否可编辑
     *
     * @param editable
     */
    private void setEditTextsEnable(boolean editable) {
        // Disabled views do not deliver clicks, so turning these off also stops the three
        // TextViews from opening the edit dialog.
        debugEtUdbAuthClientId.setEnabled(editable);
        debugEtUdbAuthClientSecret.setEnabled(editable);
        debugEtUdbAuthRsaPublic.setEnabled(editable);
        debugEtUdbAuthRsaPrivate.setEnabled(editable);
        debugTvHosId.setEnabled(editable);
        debugTvHosName.setEnabled(editable);
        debugTvprodCode.setEnabled(editable);
    }

    /**
     * 点击响应监听函数
     */
    View.OnClickListener viewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The codes 0, 1 and 2 passed to showEditDialog choose which TextView receives the
            // confirmed text.
            if (v.getId()==R.id.debugTvHosId){
                showEditDialog("HosId",debugTvHosId.getText().toString(),0);
            }else if(v.getId()==R.id.debugTvHosName){
                showEditDialog("HosName",debugTvHosName.getText().toString(),1);
            }else if(v.getId()==R.id.debugTvproCode){
                showEditDialog("ProdCode",debugTvprodCode.getText().toString(),2);
            }else if (v == debugTestEnvLayout) { // 切换到测试环境
                // isChanged is set before setDebugEnvChange so the xml test group replaces the
                // rows even when test is already the saved environment.
                isChanged = true;
                curEnvSel = DEBUG_ENV_TEST;
                setDebugEnvChange(true, false, true);
                // The choice is persisted right away, so it stays even if the user later leaves
                // without a valid save.
                DebugConfig.saveDebugEnvConfig(mContext, ServerConfigContants.DebugEnv.TEST.getEnvVal());
            } else if (v == debugPreEnvLayout) { // 切换到预发环境
                isChanged = true;
                curEnvSel = DEBUG_ENV_PRE;
                setDebugEnvChange(false, true, true);
                DebugConfig.saveDebugEnvConfig(mContext, ServerConfigContants.DebugEnv.PRE.getEnvVal());
            } else if (v == backBtn) {
                saveAndExit();
            }
        }
    };

    //按第一组xml配置中的服务名，用当前地址生成列表数据
    private void generateListViewData() {
        //清空工作列表
        workEntities.clear();
        // Only the first xml group supplies the row names and their order; each recognised name
        // gets the live address loaded by getConfigs, and unrecognised names are dropped. E.g. a
        // group holding the rest and log labels yields two rows carrying restServer and logServer.
        List<DebugServerUrlEntity> listEntity=xmlConfigEntities.get(0);
        if (listEntity!=null&&listEntity.size()!=0){
            for(DebugServerUrlEntity serverEntity :listEntity){
                if (serverEntity.getServerName().equals(REST_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(REST_SERVER_NAME,restServer));
                } else if(serverEntity.getServerName().equals(PUBLIC_REST_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(PUBLIC_REST_SERVER_NAME, publicRestServer));
                }else if(serverEntity.getServerName().equals(UDB_AUTH_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(UDB_AUTH_SERVER_NAME, udbAuthServer));
                }else if(serverEntity.getServerName().equals(UDB_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(UDB_SERVER_NAME, udbServer));
                }else if(serverEntity.getServerName().equals(PUSH_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(PUSH_SERVER_NAME,pushServer));
                }else if(serverEntity.getServerName().equals(PAY_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(PAY_SERVER_NAME, payServer));
                }else if(serverEntity.getServerName().equals(SELF_PAY_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(SELF_PAY_SERVER_NAME, selfPayServer));
                }else if(serverEntity.getServerName().equals(COMMON_WEB_SERVER_NAME)) {
                    workEntities.add(new DebugServerUrlEntity(COMMON_WEB_SERVER_NAME, commonWebServer));
                }else if (serverEntity.getServerName().equals(LOG_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(LOG_SERVER_NAME,logServer));
                }else if (serverEntity.getServerName().equals(WD_REST_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(WD_REST_SERVER_NAME,wdRestServer));
                }else if (serverEntity.getServerName().equals(QR_REST_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(QR_REST_SERVER_NAME,qrRestServer));
                }else if (serverEntity.getServerName().equals(OSS_REST_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(OSS_REST_SERVER_NAME,ossRestServer));
                }else if (serverEntity.getServerName().equals(REFERRAL_REST_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(REFERRAL_REST_SERVER_NAME,referralRestServer));
                }else if (serverEntity.getServerName().equals(SECURITY_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(SECURITY_SERVER_NAME,securityServer));
                }else if (serverEntity.getServerName().equals(HSYT_MED_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(HSYT_MED_SERVER_NAME,hsytMedServer));
                }else if (serverEntity.getServerName().equalsIgnoreCase(IM_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(IM_SERVER_NAME,imServer));
                }else if (serverEntity.getServerName().equalsIgnoreCase(NURSE_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(NURSE_SERVER_NAME,nurseServer));
                }else if (serverEntity.getServerName().equalsIgnoreCase(JS_VIDEO_SERVER_NAME)){
                    workEntities.add(new DebugServerUrlEntity(JS_VIDEO_SERVER_NAME,jsVideoServer));
                }
            }
        }
    }

    /**
     * Needs originalEditable from initData; it fills the fields that generateListViewData displays
     * and that saveAndExit uses as the unchanged baseline.
     */
    private void getConfigs() {
        prodCode = BaseRequestManager.getPrdCode();
        clientId = BaseRequestManager.getClientId();
        clientSecret = BaseRequestManager.getClientSecret();
        rsaPublicKey = BaseRequestManager.getPublicKey();
        rsaPrivateKey = BaseRequestManager.getPrivateKey();
        // Read as a String from preferences; a missing or empty title falls back to the app name
        // resource.
        hosName = (String) SharedPreferenceUtil.getSharedPreferencesValueByName(mContext, "wellebexMainPageTitle", 0);
        if (TextUtils.isEmpty(hosName)) {
            hosName = getResources().getString(R.string.wellebex_app_name);
        }
        // The saved environment is read only when debug was already on. The 1 is the Integer type
        // code, so a missing entry reads as 0 (prod). With debug off both selections stay at
        // DEBUG_ENV_NULL, so no environment is marked.
        if (originalEditable) {
            // Both selections start from the same saved value, so setDebugEnvChange can tell an
            // untouched selection from a new one.
            saveEnvSel = (Integer) SharedPreferenceUtil.getSharedPreferencesValueByName(mContext,
                    "wellebexDebugEnvFlag", 1);
            curEnvSel=saveEnvSel;
        }
        // 获取各项配置
        restServer = WellebexServerManager.getWellebexRestServer();
        selfPayServer = WellebexServerManager.getWellebexFeeRestServer();
        publicRestServer = WellebexServerManager.getWellebexPublicRestServer();
        udbServer = WellebexServerManager.getWellebexUdbServer();
        udbAuthServer = WellebexServerManager.getWellebexUdbAuthServer();
        pushServer = WellebexServerManager.getWellebexPushServer();
        payServer = WellebexServerManager.getWellebexPayServer();

        commonWebServer = WellebexServerManager.getWellebexCommonWebServer();
        logServer = WellebexServerManager.getWellebexLogServer();

        wdRestServer = WellebexServerManager.getWellebexWdRestServer();
        qrRestServer = WellebexServerManager.getWellebexQrRestServer();
        ossRestServer = WellebexServerManager.getWellebexOssRestServer();
        referralRestServer = WellebexServerManager.getWellebexReferralRestServer();
        securityServer = WellebexServerManager.getWellebexSecurityServer();
        hsytMedServer=WellebexServerManager.getWellebexHsytMedServer();
        imServer=WellebexServerManager.getWellebexImServer();
        nurseServer=WellebexServerManager.getWellebexNurseServer();
        jsVideoServer=WellebexServerManager.getWellebexJsVideoServer();
        // Unlike prodCode and the credentials, the hospital id comes from WellebexServerManager.
        hosId = WellebexServerManager.getWellebexHosId();
    }

    /**
     * 初始化数据，原初始值
     */
    private void initData() {
        // Read before the layout exists; showConfigs uses it to set the switch and saveAndExit to
        // choose its exit path.
        originalEditable = DebugConfig.isDebugServer(mContext);
        workEntities=new ArrayList<>();
        try {
            // setDebugEnvChange treats index 0 as the test group and index 1 as the pre-release
            // group; if reading fails, the exception is only printed and the field stays null.
            xmlConfigEntities=DebugConfig.getDebugServerConfigLists(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The labels must be loaded here, before generateListViewData and saveAndExit compare
        // entity names with them.
        REST_SERVER_NAME = getResources().getString(R.string.wellebex_udb_rest_server_lable);
        PUBLIC_REST_SERVER_NAME = getResources().getString(R.string.wellebex_udb_restpublic_server_lable);
        UDB_AUTH_SERVER_NAME = getResources().getString(R.string.wellebex_udb_udbauth_server_lable);
        UDB_SERVER_NAME = getResources().getString(R.string.wellebex_udb_udb_server_lable);
        PUSH_SERVER_NAME = getResources().getString(R.string.wellebex_udb_push_server_lable);
        PAY_SERVER_NAME = getResources().getString(R.string.wellebex_udb_pay_server_lable);
        SELF_PAY_SERVER_NAME = getResources().getString(R.string.wellebex_udb_restfee_server_lable);
        LOG_SERVER_NAME = getResources().getString(R.string.wellebex_udb_log_server_lable);
        COMMON_WEB_SERVER_NAME = getResources().getString(R.string.wellebex_udb_commonweb_server_lable);
        WD_REST_SERVER_NAME = getResources().getString(R.string.wellebex_udb_wd_rest_server_lable);
        QR_REST_SERVER_NAME = getResources().getString(R.string.wellebex_udb_qr_rest_server_lable);
        OSS_REST_SERVER_NAME = getResources().getString(R.string.wellebex_udb_oss_rest_server_lable);
        REFERRAL_REST_SERVER_NAME = getResources().getString(R.string.wellebex_udb_referral_rest_server_lable);
        SECURITY_SERVER_NAME = getResources().getString(R.string.wellebex_udb_security_server_lable);
        HSYT_MED_SERVER_NAME = getResources().getString(R.string.wellebex_udb_hsyt_med_server_lable);
        IM_SERVER_NAME = getResources().getString(R.string.wellebex_udb_im_server_lable);
        NURSE_SERVER_NAME = getResources().getString(R.string.wellebex_udb_nurse_server_lable);
        JS_VIDEO_SERVER_NAME = getResources().getString(R.string.wellebex_udb_js_video_server_lable);

    }

    /**
     * Treats null and empty as equal, otherwise needs value1 to be non-null and equal. E.g. ("",
     * null) gives true, ("a", "a") true, (null, "a") false.
     */
    private boolean isValueEquals(String value1, String value2) {
        boolean result = false;
        if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
            result = true;
        } else if (value1 != null && value1.equals(value2)) {
            result = true;
        }
        return result;
    }

    /**
     * 调试环境切换逻辑，实现环境切换后的框内信息变化，以及后续需使用的值的切换
     *
     * @param isTestEnvSelected
     * @param isPreEnvSelected
     * @param editable
     */
    private void setDebugEnvChange(boolean isTestEnvSelected, boolean isPreEnvSelected, boolean editable) {
        // Updates both environment marks, may swap the row source, and always pushes workEntities
        // and the editable flag to the adapter.
        debugTvTestEnv.setCompoundDrawablesWithIntrinsicBounds(isTestEnvSelected ? R.drawable.wellebex_app_checked : 0, 0, 0, 0);
        debugTvTestEnv.setTextColor(isTestEnvSelected ? getResources().getColor(R.color.wellebex_app_color_primary) : getResources().getColor(R.color.wellebex_app_color_54_black));
        debugTvPreEnv.setCompoundDrawablesWithIntrinsicBounds(isPreEnvSelected ? R.drawable.wellebex_app_checked : 0, 0, 0, 0);
        debugTvPreEnv.setTextColor(isPreEnvSelected ? getResources().getColor(R.color.wellebex_app_color_primary) : getResources().getColor(R.color.wellebex_app_color_54_black));

        //与同级配置里的相关信息同步
        if (xmlConfigEntities!=null&&xmlConfigEntities.size()!=0){
            //测试环境
            if (isTestEnvSelected&&(saveEnvSel!=DEBUG_ENV_TEST||isChanged)){
                // Swaps to the xml group only if the selected environment differs from the saved
                // one or the user has tapped an environment. Otherwise the rows keep the live
                // addresses. E.g. saved flag 1, screen opened: saveEnvSel is DEBUG_ENV_TEST and
                // isChanged is false, so the rows stay as loaded.
                workEntities=xmlConfigEntities.get(0);
            }else if (isPreEnvSelected&&(saveEnvSel!=DEBUG_ENV_PRE||isChanged))//预发布环境
            {
                // Relies on the xml holding at least two groups whenever pre-release is selected.
                workEntities =xmlConfigEntities.get(1);
            }

        }
        // Reached in every case, including when neither environment is selected, so the editable
        // state is always applied.
        configsAdapter.setDataList(workEntities);
        configsAdapter.setEditable(editable);
        configsAdapter.notifyDataSetChanged();

    }

    /**
     * curEnvSel chooses the mark when enabling; DEBUG_ENV_PROD and DEBUG_ENV_NULL both leave no
     * environment marked. Disabling clears both marks and makes the rows read-only but keeps the
     * current rows.
     */
    private void setDebugEnvEnable(boolean enable) {
        debugTestEnvLayout.setEnabled(enable);
        debugPreEnvLayout.setEnabled(enable);
        if (enable) {
            if (curEnvSel == DEBUG_ENV_PRE) {
                setDebugEnvChange(false, true, true);
            } else if (curEnvSel == DEBUG_ENV_TEST) {
                setDebugEnvChange(true, false, true);
            } else {
                setDebugEnvChange(false, false, true);
            }
        } else {
            setDebugEnvChange(false, false, false);
        }
    }

    /**
     * Needs initLayout's views and getConfigs' values; it writes the values into the views and
     * then brings the switch in line with originalEditable.
     */
    private void showConfigs() {
        // 设置列表显示各项配置
        debugTvHosId.setText(hosId);
        debugTvprodCode.setText(prodCode);
        debugTvHosName.setText(hosName);

        debugEtUdbAuthClientId.setText(clientId);
        debugEtUdbAuthClientSecret.setText(clientSecret);
        debugEtUdbAuthRsaPublic.setText(rsaPublicKey);
        debugEtUdbAuthRsaPrivate.setText(rsaPrivateKey);

        // 设置掉试配置可编辑与否
        debugTestEnvLayout.setEnabled(originalEditable);
        debugPreEnvLayout.setEnabled(originalEditable);
        setEditTextsEnable(originalEditable);
        // 设置掉试配置开关显示状态
        if (originalEditable != debugTbSwitch.isChecked()) {
            debugTbSwitch.setChecked(originalEditable);
        } else {
            configsAdapter.setDataList(workEntities);
            configsAdapter.setEditable(originalEditable);
            configsAdapter.notifyDataSetChanged();
        }
    }

    /**
     *
     * 按钮点击弹出dialog，编辑框用作于输入hosId、hosName和prodCode
     */
    private void showEditDialog(String title, String message,final int code) {
        // One dialog serves all three fields; code carries which field to fill when the user
        // confirms.
        View root = LayoutInflater.from(mContext).inflate(R.layout.wellebex_udb_dialog_debug_hosid, null);
        final EditText debugEtHosId = root.findViewById(R.id.debugEtHosId);
        // The text is set before the watcher is added, so pre-filling does not trigger it while
        // the dialog's buttons do not exist yet.
        debugEtHosId.setText(message);
        //添加点击
        final AlertDialog editDialog=  new AlertDialog.Builder(mContext).setTitle(title).setView(root)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // The positive button stays enabled until the text first changes,
                                // so an empty pre-filled value can still reach this check, which
                                // only shows a toast.
                                if (TextUtils.isEmpty(debugEtHosId.getText().toString())){
                                    showToast(R.string.wellebex_udb_debug_data_empty_illegal, false);
                                }else {
                                    dialog.dismiss();
                                    TextView tempTextView= null;
                                    // Codes other than 0, 1 and 2 leave tempTextView null and
                                    // change nothing; the text only goes into the TextView and is
                                    // persisted later by saveAndExit.
                                    try {
                                        //内容填入
                                        if(code==0){
                                            tempTextView = debugTvHosId;
                                        }else if(code==1){
                                            tempTextView = debugTvHosName;
                                        }else if (code==2){
                                            tempTextView = debugTvprodCode;
                                        }
                                        if (tempTextView != null) {
                                            tempTextView.setText(debugEtHosId.getText().toString());
                                        }
                                    }catch (Exception e){
                                    }

                                }

                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create();

        // 监听文本输入是否为空
        debugEtHosId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims before checking, so whitespace-only input disables confirmation; this only
                // runs on user edits, after the dialog is shown.
                editDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(s.toString().trim().length()>0);
            }
        });


        debugEtHosId.requestFocus();

        if (editDialog!=null&&!editDialog.isShowing()) {
            editDialog.show();
        }
    }

    private void showToast(int resId, boolean isLong) {
        String msg = getResources().getString(resId);
        if (isLong) {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after initData and before getConfigs and showConfigs; it creates the adapter that
     * setDebugEnvChange and showConfigs write into.
     */
    protected void initLayout() {
        debugConfigsLV = findViewById(R.id.debugConfigsLV);
        configsAdapter = new DebugConfigsAdapter(mContext);
        debugConfigsLV.setAdapter(configsAdapter);
        // The four credential fields are looked up in this inflated footer, not in the activity
        // layout.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.wellebex_udb_debug_activity_list_footer, null);
        debugEtUdbAuthClientId = footerView.findViewById(R.id.debugEtUdbAuthClientId);
        debugEtUdbAuthClientSecret = footerView.findViewById(R.id.debugEtUdbAuthClientSecret);
        debugEtUdbAuthRsaPrivate = footerView.findViewById(R.id.debugEtUdbAuthRsaPrivate);
        debugEtUdbAuthRsaPublic = footerView.findViewById(R.id.debugEtUdbAuthRsaPublic);
        debugConfigsLV.addFooterView(footerView);

        debugTvTestEnv = findViewById(R.id.debugTvTestEnv);
        debugTvPreEnv = findViewById(R.id.debugTvPreEnv);
        debugTestEnvLayout = findViewById(R.id.debugTestEnvLayout);
        debugPreEnvLayout = findViewById(R.id.debugPreEnvLayout);

        debugTvHosName=findViewById(R.id.debugTvHosName);
        debugTvHosId=findViewById(R.id.debugTvHosId);
        debugTvprodCode=findViewById(R.id.debugTvproCode);

        debugTbSwitch = findViewById(R.id.debugTbSwitch);
        backBtn = findViewById(R.id.backBtn);

        // The switch listener is attached here, before showConfigs calls setChecked, so that call
        // reaches debugSwitchListener.
        debugTbSwitch.setOnCheckedChangeListener(debugSwitchListener);
        debugTvHosId.setOnClickListener(viewOnClickListener);
        debugTvHosName.setOnClickListener(viewOnClickListener);
        debugTvprodCode.setOnClickListener(viewOnClickListener);
        debugTestEnvLayout.setOnClickListener(viewOnClickListener);
        debugPreEnvLayout.setOnClickListener(viewOnClickListener);
        backBtn.setOnClickListener(viewOnClickListener);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity first; saveAndExit still runs afterwards and
        // may save and restart.
        super.onBackPressed();
        saveAndExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: mContext and initData come first, views are bound next, then
        // values are loaded, turned into rows and shown.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.wellebex_udb_debug_activity);
        initData();
        initLayout();
        getConfigs();
        generateListViewData();
        showConfigs();
    }

    private void exitAfterDelay() {
        // The Handler posts to the thread that called this method. The 1000 ms delay lets the
        // toast just shown appear before the app exits.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitProcess();
            }
        }, 1000);
    }

    private void exitProcess() {
        try {
            // The manager class is resolved by name at run time, so this module has no
            // compile-time reference to it.
            Class<?> activityManagerClass = Class.forName("com.wellebex.core.manager.ActivityManager");
            Method getManagerMethod = activityManagerClass.getMethod("getActivityManager");
            // getActivityManager is invoked with a throwaway receiver, which Method.invoke ignores
            // only when the method is static.
            Object activityManager = getManagerMethod.invoke(new Object());
            Method exitMethod = activityManagerClass.getMethod("exit");
            exitMethod.invoke(activityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //清除已保存的调试服务地址
    private void clearServerConfigs() {
        // Removes the same eighteen address keys that saveAndExit writes, so the key strings here
        // must match those.
        DebugConfig.removeServerConfig(mContext, "wellebexServerFeeRest"); //移除自助缴费服务地址
        DebugConfig.removeServerConfig(mContext, "wellebexServerRest");
        DebugConfig.removeServerConfig(mContext, "wellebexServerPublicRest");
        DebugConfig.removeServerConfig(mContext, "wellebexServerUdb");
        DebugConfig.removeServerConfig(mContext, "wellebexServerAuthUdb");
        DebugConfig.removeServerConfig(mContext, "wellebexServerPush");
        DebugConfig.removeServerConfig(mContext, "wellebexServerPay");
        DebugConfig.removeServerConfig(mContext, "wellebexServerCommonWeb");
        DebugConfig.removeServerConfig(mContext, "wellebexServerLog");
        DebugConfig.removeServerConfig(mContext, "wellebexServerWdRest");
        DebugConfig.removeServerConfig(mContext, "wellebexServerQrRest");
        DebugConfig.removeServerConfig(mContext, "wellebexServerOssRest");
        DebugConfig.removeServerConfig(mContext, "wellebexServerReferralRest");
        DebugConfig.removeServerConfig(mContext, "wellebexServerSecurity");
        DebugConfig.removeServerConfig(mContext, "hsytMed");
        DebugConfig.removeServerConfig(mContext, "wellebexIm");
        DebugConfig.removeServerConfig(mContext, "wellebexJsVideo");
        DebugConfig.removeServerConfig(mContext, "wellebexNurse");
    }

    /**
     * Called from the back button and from onBackPressed. With the switch on it validates and
     * saves; with the switch off it resets the environment to production.
     */
    public void saveAndExit() {
        if (debugTbSwitch.isChecked()) {
            List<DebugServerUrlEntity> values = configsAdapter.getDataList();
            if (values != null && values.size() != 0) {
                // The flag is written before validation, so it stays even when the save below
                // fails or finds no change.
                SharedPreferenceUtil.WriteSharedPreferences(mContext, "wellebexDebugEnvFlag", curEnvSel);
                String udbRestServerUrl = null, udbRestPublicServerUrl = null, udbAuthServerUrl = null, pushServerUrl = null,
                        payServerUrl = null, commonWebServerUrl = null, logServerUrl = null, wdRestServerUrl = null, qrRestServerUrl = null, ossRestServerUrl = null, referralRestServerUrl = null, securityServerUrl = null, testMedServerUrl = null, imServerUrl = null,
                        nurseServerUrl = null, jsVideoServerUrl = null, udbServerUrl = null, selfPayServerUrl = null;
                boolean isEmpty = false;
                for (DebugServerUrlEntity entity : values) {
                    // One blank address stops the loop and blocks the whole save; addresses are
                    // trimmed only when copied out.
                    if (TextUtils.isEmpty(entity.getServerUrl())) {
                        isEmpty = true;
                        break;
                    } else {
                        if (entity.getServerName().equals(REST_SERVER_NAME)) {
                            udbRestServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(PUBLIC_REST_SERVER_NAME)) {
                            udbRestPublicServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(UDB_AUTH_SERVER_NAME)) {
                            udbAuthServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(UDB_SERVER_NAME)) {
                            udbServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(PUSH_SERVER_NAME)) {
                            pushServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(PAY_SERVER_NAME)) {
                            payServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(SELF_PAY_SERVER_NAME)) {
                            selfPayServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(LOG_SERVER_NAME)) {
                            logServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(COMMON_WEB_SERVER_NAME)) {
                            commonWebServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(WD_REST_SERVER_NAME)) {
                            wdRestServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(QR_REST_SERVER_NAME)) {
                            qrRestServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(OSS_REST_SERVER_NAME)) {
                            ossRestServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(REFERRAL_REST_SERVER_NAME)) {
                            referralRestServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(SECURITY_SERVER_NAME)) {
                            securityServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equals(HSYT_MED_SERVER_NAME)) {
                            testMedServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equalsIgnoreCase(IM_SERVER_NAME)) {
                            imServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equalsIgnoreCase(NURSE_SERVER_NAME)) {
                            nurseServerUrl = entity.getServerUrl().trim();
                        } else if (entity.getServerName().equalsIgnoreCase(JS_VIDEO_SERVER_NAME)) {
                            jsVideoServerUrl = entity.getServerUrl().trim();
                        }
                    }
                }
                // The hospital id, name and product code come from the TextViews, whose text the
                // edit dialog may have replaced.
                String hosIdValue=debugTvHosId.getText().toString().trim();
                // This local hosName shadows the field; the comparison below reaches the loaded
                // value through this.hosName.
                String hosName=debugTvHosName.getText().toString().trim();
                String proCodeValue=debugTvprodCode.getText().toString().trim();
                String clientIdValue = debugEtUdbAuthClientId.getText().toString().trim();
                String clientSecretValue = debugEtUdbAuthClientSecret.getText().toString().trim();
                String rsaPublicValue = debugEtUdbAuthRsaPublic.getText().toString().trim();
                String rsaPrivateValue = debugEtUdbAuthRsaPrivate.getText().toString().trim();


                // All seven text fields must be non-empty after trimming, as well as every
                // address, or nothing is saved.
                if (!isEmpty&&!TextUtils.isEmpty(hosIdValue)&&!TextUtils.isEmpty(hosName)&&!TextUtils.isEmpty(proCodeValue)&&!TextUtils.isEmpty(clientIdValue) && !TextUtils.isEmpty(clientSecretValue)
                        && !TextUtils.isEmpty(rsaPublicValue) && !TextUtils.isEmpty(rsaPrivateValue)) {
                    // Each edited value is compared with what getConfigs loaded, with null and
                    // empty counting as equal. If every pair matches, nothing is written and the
                    // screen just closes.
                    if (isValueEquals(udbRestServerUrl, restServer)
                            && isValueEquals(udbRestPublicServerUrl, publicRestServer)
                            && isValueEquals(udbAuthServerUrl, udbAuthServer)
                            && isValueEquals(udbServerUrl, udbServer)
                            && isValueEquals(pushServerUrl, pushServer)
                            && isValueEquals(payServerUrl, payServer)
                            && isValueEquals(selfPayServerUrl, selfPayServer)
                            && isValueEquals(logServerUrl, logServer)
                            && isValueEquals(commonWebServerUrl, commonWebServer)
                            && isValueEquals(wdRestServerUrl, wdRestServer)
                            && isValueEquals(qrRestServerUrl, qrRestServer)
                            && isValueEquals(ossRestServerUrl, ossRestServer)
                            && isValueEquals(referralRestServerUrl, referralRestServer)
                            && isValueEquals(securityServerUrl, securityServer)
                            && isValueEquals(imServerUrl, imServer)
                            && isValueEquals(nurseServerUrl, nurseServer)
                            && isValueEquals(jsVideoServerUrl, jsVideoServer)
                            && isValueEquals(hosIdValue, hosId)
                            && isValueEquals(hosName, this.hosName)
                            && isValueEquals(proCodeValue, prodCode)
                            && isValueEquals(clientIdValue, clientId)
                            && isValueEquals(clientSecretValue, clientSecret)
                            && isValueEquals(rsaPublicValue, rsaPublicKey)
                            && isValueEquals(rsaPrivateValue, rsaPrivateKey)
                            && isValueEquals(testMedServerUrl, hsytMedServer)) {
                        showToast(R.string.wellebex_udb_debug_data_no_change, true);
                        finish();
                    } else {
                        // A label missing from the rows leaves its variable null, and that null is
                        // passed on here unchanged.
                        DebugConfig.saveServerConfig(mContext, "wellebexServerFeeRest", selfPayServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerRest", udbRestServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerPublicRest", udbRestPublicServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerUdb", udbServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerAuthUdb", udbAuthServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerPush", pushServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerPay", payServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerCommonWeb", commonWebServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerLog", logServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerWdRest", wdRestServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerQrRest", qrRestServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerOssRest", ossRestServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerReferralRest", referralRestServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerSecurity", securityServerUrl);
                        DebugConfig.saveServerConfig(mContext, "hsytMed", testMedServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexIm", imServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexNurse", nurseServerUrl);
                        DebugConfig.saveServerConfig(mContext, "wellebexJsVideo", jsVideoServerUrl);

                        //分别保存对应的值
                        DebugConfig.saveServerConfig(mContext, "wellebexServerHosId", hosIdValue);
                        // The hospital name goes to the same preference key getConfigs reads, not
                        // through saveServerConfig.
                        SharedPreferenceUtil.WriteSharedPreferences(mContext,"wellebexMainPageTitle",hosName);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerProCode", proCodeValue);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerClientId", clientIdValue);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerClientSecret", clientSecretValue);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerRsaPublicKey", rsaPublicValue);
                        DebugConfig.saveServerConfig(mContext, "wellebexServerRsaPrivateKey", rsaPrivateValue);

                        showToast(R.string.wellebex_udb_debug_exit_and_restart, false);
                        // The new values take effect through the delayed exit, not in this running
                        // session.
                        exitAfterDelay();
                    }
                } else {
                    showToast(R.string.wellebex_udb_debug_data_empty_save_failed, true);
                    finish();
                }
            } else {
                // With no rows there is nothing to validate, so the screen closes without writing
                // anything here.
                finish();
            }
        } else {
            // The switch is off here, and the listener has already persisted that; the environment
            // is now set to production as well.
            DebugConfig.saveDebugEnvConfig(mContext, ServerConfigContants.DebugEnv.PRODUCT.getEnvVal());
            if (originalEditable) { // 若是从调试切换到正式，则要恢复正式的配置
                // Only the address keys are removed here; the app then exits after the delay.
                clearServerConfigs();
                showToast(R.string.wellebex_udb_debug_reset_prod, false);
                exitAfterDelay();
            } else {
                showToast(R.string.wellebex_udb_debug_closed, true);
                // Debug was already off when the screen opened, so there is nothing to clear and
                // no exit is needed.
                finish();
            }
        }
    }
}
