/*
 * Debug screen that lets a tester switch the app between the built-in server addresses and
 * hand-edited ones. Six server URLs are each shown split into protocol, host, port and path
 * fields. The hospital id and name are edited through a dialog, and a test or pre environment can
 * be picked from a loaded list of server sets. The toggle's on/off state and the picked
 * environment are written to the "wellebexServer" preferences as soon as they change. The rebuilt
 * URLs, the id, the title and the environment flag are only saved in finish().
 */
package com.wellebex.menu.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.BridgeContants.DebugEnv;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.menu.R;
import com.wellebex.menu.debug.DebugServerLoader;
import com.wellebex.menu.entity.DebugServerEntity;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.ui.materialdialogs.DialogAction;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.materialedittext.MaterialEditText;
import com.wellebex.ui.supertoasts.SuperCardToast;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.net.URL;
import java.util.ArrayList;

/**
 * Debug settings screen. While the switch is on, the server URLs, the hospital id and the hospital
 * name can be edited. The URLs and the id are written to the "wellebexServer" preferences when the
 * screen finishes.
 */
public class DebugSettingActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView debugTvHosId;
    @InjectView
    private TextView debugTvHosName;
    @InjectView
    private TextView debugTvTestEnv;
    @InjectView
    private TextView debugTvPreEnv;
    /**
     * Each of the six servers (rest, referral rest, udb auth, udb, push, pay) has four fields:
     * Pro, Host, Port and Path. setServerEnvData fills them from a URL, and finish() joins them
     * back into one.
     */
    @InjectView
    private MaterialEditText debugEtRestPro;
    @InjectView
    private MaterialEditText debugEtRestHost;
    @InjectView
    private MaterialEditText debugEtRestPort;
    @InjectView
    private MaterialEditText debugEtRestPath;
    @InjectView
    private MaterialEditText debugEtRestReferralPro;
    @InjectView
    private MaterialEditText debugEtRestReferralHost;
    @InjectView
    private MaterialEditText debugEtRestReferralPort;
    @InjectView
    private MaterialEditText debugEtRestReferralPath;
    @InjectView
    private MaterialEditText debugEtUdbAuthPro;
    @InjectView
    private MaterialEditText debugEtUdbAuthHost;
    @InjectView
    private MaterialEditText debugEtUdbAuthPort;
    @InjectView
    private MaterialEditText debugEtUdbAuthPath;
    @InjectView
    private MaterialEditText debugEtUdbPro;
    @InjectView
    private MaterialEditText debugEtUdbHost;
    @InjectView
    private MaterialEditText debugEtUdbPort;
    @InjectView
    private MaterialEditText debugEtUdbPath;
    @InjectView
    private MaterialEditText debugEtPushPro;
    @InjectView
    private MaterialEditText debugEtPushHost;
    @InjectView
    private MaterialEditText debugEtPushPort;
    @InjectView
    private MaterialEditText debugEtPushPath;
    @InjectView
    private MaterialEditText debugEtPayPro;
    @InjectView
    private MaterialEditText debugEtPayHost;
    @InjectView
    private MaterialEditText debugEtPayPort;
    @InjectView
    private MaterialEditText debugEtPayPath;
    @InjectView
    private LinearLayout debugTestEnvLayout;
    @InjectView
    private LinearLayout debugPreEnvLayout;
    @InjectView
    private ToggleButton debugTbSwitch;

    /**
     * These hold whole URL strings for the six servers. setServerEnvData reads them to fill the
     * fields; they are not refreshed from user edits, which finish() reads straight from the
     * fields.
     */
    private String restServer;
    private String restReferralSever;
    private String udbAuthServer;
    private String udbServer;
    private String pushServer;
    private String payServer;
    // 医院代码
    private String hosId;
    // 医院全称
    private String hosName;

    /**
     * Selection codes for the environment pickers. -1 means neither the test nor the pre
     * environment is marked.
     */
    private int DEBUG_ENV_NULL = -1;
    private int DEBUG_ENV_TEST = 0;
    private int DEBUG_ENV_PRE = 1;
    /**
     * saveEnvSel is the environment read from CacheHelper when the screen opened. curEnvSel is
     * what is marked now and is cached again in finish().
     */
    private int saveEnvSel = DEBUG_ENV_NULL;
    private int curEnvSel = DEBUG_ENV_NULL;

    /**
     * Set once the user taps an environment row and never cleared. It makes setDebugEnvChange load
     * the list's server set even when the tapped environment matches the saved one.
     */
    private boolean isChanged;

    /**
     * Stays null if loading fails. It is read by position: index 0 is the test set and index 1 the
     * pre set.
     */
    private ArrayList<DebugServerEntity> configEntitys;

    /**
     * Kept in a field so the TextWatcher can enable or disable the dialog's confirm button while
     * the user types.
     */
    private View positiveAction;

    /**
     * Turning the switch on or off changes which fields can be edited and whether an environment
     * can be picked. The debug flag is written to preferences right away, before finish() runs.
     */
    ToggleButton.OnToggleChanged debugSwitchListener = new ToggleButton.OnToggleChanged() {

        @Override
        public void onToggle(boolean isOn) {
            setEditTextEnable(isOn);
            setDebugEnvEnable(isOn);
            saveDebugServer(DebugSettingActivity.this, isOn);
        }

    };

    SafeClickListener viewOnClickListener = new SafeClickListener() {

        @Override
        public void onSingleClick(View v) {
            // Type 0 and 1 tell the dialog's confirm callback which TextView gets the typed text.
            if (v == debugTvHosId) {
                showEditDialog("HosId", debugTvHosId.getText().toString(), 0);
            } else if (v == debugTvHosName) {
                showEditDialog("HosName", debugTvHosName.getText().toString(), 1);
            } else if (v == debugTestEnvLayout) {
                // Picking an environment marks the row, reloads the server fields and commits the
                // environment value to preferences at once. Only curEnvSel reaches the cache, and
                // that happens in finish().
                isChanged = true;
                curEnvSel = DEBUG_ENV_TEST;
                setDebugEnvChange(true, false);
                saveDebugEnvConfig(DebugSettingActivity.this, DebugEnv.TEST.getEnvVal());
            } else if (v == debugPreEnvLayout) {
                isChanged = true;
                curEnvSel = DEBUG_ENV_PRE;
                setDebugEnvChange(false, true);
                saveDebugEnvConfig(DebugSettingActivity.this, DebugEnv.PRE.getEnvVal());
            }
        }
    };

    /**
     * Returns null when the key is absent or preferences can't be opened; the error is logged.
     * Callers treat null as "not set", which later triggers the fallback in setDebugEnvChange.
     */
    private String getServerConfig(Context context, String configName) {
        String result = null;
        try {
            result = getServerSharedPreferences(context).getString(configName, null);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        return result;
    }

    /**
     * Declares a checked exception, so every caller wraps it in try/catch and logs instead of
     * crashing.
     */
    private SharedPreferences getServerSharedPreferences(Context context) throws Exception {
        return context.getSharedPreferences("wellebexServer", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to false when the flag was never written, so a first run opens with the switch off.
     */
    private boolean isDebugServer(Context context) {
        boolean result = false;
        try {
            result = getServerSharedPreferences(context).getBoolean("wellebexServerDebug", false);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        return result;
    }

    /**
     * commit() writes synchronously, so the value is stored before the method returns.
     */
    private void saveDebugEnvConfig(Context context, int env) {
        try {
            getServerSharedPreferences(context).edit().putInt("debugEnv", env).commit();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    private void saveDebugServer(Context context, boolean isDebug) {
        try {
            getServerSharedPreferences(context).edit().putBoolean("wellebexServerDebug", isDebug).commit();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    private void saveServerConfig(Context context, String configKey, String configValue) {
        try {
            getServerSharedPreferences(context).edit().putString(configKey, configValue).commit();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    /**
     * Marks at most one environment label with the check drawable and primary color and greys the
     * other. It then picks the server set to show and refreshes every field. A set from
     * configEntitys is applied only if it is not the saved one, or if the user has tapped a row.
     * Example: the screen opens with saved TEST and isChanged false, so (true,false) keeps the
     * URLs read from preferences. After a tap on Test, isChanged is true and set 0 replaces them.
     */
    private void setDebugEnvChange(boolean testSel, boolean preSel) {
        debugTvTestEnv.setCompoundDrawablesWithIntrinsicBounds(testSel ? R.drawable.wellebex_menu_env_sel : 0, 0, 0, 0);
        debugTvTestEnv.setTextColor(testSel ? getResources().getColor(R.color.wellebex_app_color_primary) : getResources().getColor(R.color.wellebex_app_color_54_black));

        debugTvPreEnv.setCompoundDrawablesWithIntrinsicBounds(preSel ? R.drawable.wellebex_menu_env_sel : 0, 0, 0, 0);
        debugTvPreEnv.setTextColor(preSel ? getResources().getColor(R.color.wellebex_app_color_primary) : getResources().getColor(R.color.wellebex_app_color_54_black));

        // With (false,false), curEntity stays null. The current URLs are then kept unless one is
        // null.
        DebugServerEntity curEntity = null;
        if (testSel && configEntitys != null && (saveEnvSel != DEBUG_ENV_TEST || isChanged)) {
            curEntity = configEntitys.get(0);
        } else if (preSel && configEntitys != null && (saveEnvSel != DEBUG_ENV_PRE || isChanged)) {
            curEntity = configEntitys.get(1);
        }

        if (configEntitys != null && curEntity != null) {
            restServer = curEntity.getRestServer();
            restReferralSever = curEntity.getRestReferralServer();
            udbAuthServer = curEntity.getUdbAuthServer();
            udbServer = curEntity.getUdbServer();
            pushServer = curEntity.getPushServer();
            payServer = curEntity.getPayServer();
        }

        // If any required value is still missing, the whole set is taken from WellebexServerManager
        // so all fields come from one source. The referral URL is part of this check too, so a
        // missing referral alone also triggers the fallback.
        if (restServer == null || restReferralSever == null || udbAuthServer == null || udbServer == null || pushServer == null || payServer == null || hosId == null) {
            restServer = WellebexServerManager.getWellebexRestServer();
            restReferralSever = WellebexServerManager.getWellebexReferralRestServer();
            udbAuthServer = WellebexServerManager.getWellebexUdbAuthServer();
            udbServer = WellebexServerManager.getWellebexUdbServer();
            pushServer = WellebexServerManager.getWellebexPushServer();
            payServer = WellebexServerManager.getWellebexPayServer();
            hosId = WellebexServerManager.getWellebexHosId();
        }

        setServerEnvData();
    }

    /**
     * Disabling always clears both marks. Enabling restores the mark for curEnvSel, and calling
     * setDebugEnvChange this way also refreshes the server fields.
     */
    private void setDebugEnvEnable(boolean enable) {
        debugTestEnvLayout.setEnabled(enable);
        debugPreEnvLayout.setEnabled(enable);

        // 当debug环境设置变化时的UI处理
        if (enable) {
            if (curEnvSel == DEBUG_ENV_PRE) {
                setDebugEnvChange(false, true);
            } else if (curEnvSel == DEBUG_ENV_TEST) {
                setDebugEnvChange(true, false);
            } else {
                setDebugEnvChange(false, false);
            }
        } else {
            setDebugEnvChange(false, false);
        }
    }

    /**
     * The hospital id and name TextViews are disabled too. A disabled view gets no click events,
     * so their edit dialogs can't be opened while the switch is off.
     */
    private void setEditTextEnable(boolean enable) {
        debugEtRestPro.setEnabled(enable);
        debugEtRestHost.setEnabled(enable);
        debugEtRestPort.setEnabled(enable);
        debugEtRestPath.setEnabled(enable);

        debugEtRestReferralPro.setEnabled(enable);
        debugEtRestReferralHost.setEnabled(enable);
        debugEtRestReferralPort.setEnabled(enable);
        debugEtRestReferralPath.setEnabled(enable);

        debugEtUdbAuthPro.setEnabled(enable);
        debugEtUdbAuthHost.setEnabled(enable);
        debugEtUdbAuthPort.setEnabled(enable);
        debugEtUdbAuthPath.setEnabled(enable);

        debugEtUdbPro.setEnabled(enable);
        debugEtUdbHost.setEnabled(enable);
        debugEtUdbPort.setEnabled(enable);
        debugEtUdbPath.setEnabled(enable);

        debugEtPushPro.setEnabled(enable);
        debugEtPushHost.setEnabled(enable);
        debugEtPushPort.setEnabled(enable);
        debugEtPushPath.setEnabled(enable);

        debugEtPayPro.setEnabled(enable);
        debugEtPayHost.setEnabled(enable);
        debugEtPayPort.setEnabled(enable);
        debugEtPayPath.setEnabled(enable);

        debugTvHosId.setEnabled(enable);
        debugTvHosName.setEnabled(enable);
    }

    private void setServerEnvData() {
        try {
            URL url = new URL(restServer);
            debugEtRestPro.setText(url.getProtocol());
            debugEtRestHost.setText(url.getHost());
            debugEtRestPort.setText(String.valueOf(url.getPort()));
            debugEtRestPath.setText(url.getPath());

            URL referralUrl = new URL(restReferralSever);
            debugEtRestReferralPro.setText(referralUrl.getProtocol());
            debugEtRestReferralHost.setText(referralUrl.getHost());
            debugEtRestReferralPort.setText(String.valueOf(referralUrl.getPort()));
            debugEtRestReferralPath.setText(referralUrl.getPath());

            URL udbAuthUrl = new URL(udbAuthServer);
            debugEtUdbAuthPro.setText(udbAuthUrl.getProtocol());
            debugEtUdbAuthHost.setText(udbAuthUrl.getHost());
            debugEtUdbAuthPort.setText(String.valueOf(udbAuthUrl.getPort()));
            debugEtUdbAuthPath.setText(udbAuthUrl.getPath());

            URL udbUrl = new URL(udbServer);
            debugEtUdbPro.setText(udbUrl.getProtocol());
            debugEtUdbHost.setText(udbUrl.getHost());
            debugEtUdbPort.setText(String.valueOf(udbUrl.getPort()));
            debugEtUdbPath.setText(udbUrl.getPath());

            URL pushUrl = new URL(pushServer);
            debugEtPushPro.setText(pushUrl.getProtocol());
            debugEtPushHost.setText(pushUrl.getHost());
            debugEtPushPort.setText(String.valueOf(pushUrl.getPort()));
            debugEtPushPath.setText(pushUrl.getPath());

            URL payUrl = new URL(payServer);
            debugEtPayPro.setText(payUrl.getProtocol());
            debugEtPayHost.setText(payUrl.getHost());
            debugEtPayPort.setText(String.valueOf(payUrl.getPort()));
            debugEtPayPath.setText(payUrl.getPath());

            debugTvHosId.setText(hosId);
            // An empty or missing cached title is replaced by the app name resource. finish()
            // later caches that same text as the title.
            if (!StringUtils.isEmpty(hosName)) {
                debugTvHosName.setText(hosName);
            } else {
                debugTvHosName.setText(R.string.wellebex_app_name);
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    /**
     * 编辑dialog
     */
    private void showEditDialog(String title, String value, final int type) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(title).customView(R.layout.wellebex_dialog_debug_hosid_a1, true).positiveText(android.R.string.yes).negativeText(android.R.string.cancel)
                .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive)).negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative)).callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        try {
                            TextView textView = null;
                            if (type == 0)
                                textView = debugTvHosId;
                            else if (type == 1)
                                textView = debugTvHosName;

                            if (textView != null) {
                                EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.debugEtHosId);
                                textView.setText(editText.getText().toString());
                            }
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().error(e);
                        }
                    }
                }).build();

        positiveAction = null;
        positiveAction = dialog.getActionButton(DialogAction.POSITIVE);
        final EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.debugEtHosId);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveAction.setEnabled(s.toString().trim().length() > 0);
            }
        });
        // The button is disabled after the watcher is attached and before setText. setText then
        // fires afterTextChanged, so a non-blank starting value enables the button at once, and a
        // blank one leaves it disabled.
        positiveAction.setEnabled(false); // disabled by default
        editText.requestFocus();
        editText.setText(value);

        // The dialog has just been built, so it is not showing yet and show() runs.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_debug_a1;
    }

    /**
     * Restores any SuperCardToast cards that were on screen before the activity was recreated.
     * onSaveInstanceState saves them.
     */
    @Override
    protected void handleBundle(Bundle bundle) {
        SuperCardToast.onRestoreState(bundle, this, null);
        super.handleBundle(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        SuperCardToast.onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Listeners are attached before the switch is set. configEntitys is loaded before
     * setDebugEnvChange can read it. A load failure leaves it null, and only saved or
     * WellebexServerManager URLs are then used.
     */
    @Override
    protected void initLayout() {
        this.setToolBar(wellebexToolBar);

        debugTvHosId.setOnClickListener(viewOnClickListener);
        debugTvHosName.setOnClickListener(viewOnClickListener);
        debugTestEnvLayout.setOnClickListener(viewOnClickListener);
        debugPreEnvLayout.setOnClickListener(viewOnClickListener);
        debugTbSwitch.setOnToggleChanged(debugSwitchListener);

        try {
            configEntitys = DebugServerLoader.loadServers(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化设置
        if (isDebugServer(this)) {
            debugTestEnvLayout.setEnabled(true);
            debugPreEnvLayout.setEnabled(true);

            // 读取保存数据
            restServer = getServerConfig(this, "wellebexServerRest");
            restReferralSever = getServerConfig(this, "wellebexServerReferralRest");
            udbAuthServer = getServerConfig(this, "wellebexServerAuthUdb");
            udbServer = getServerConfig(this, "wellebexServerUdb");
            pushServer = getServerConfig(this, "wellebexServerPush");
            payServer = getServerConfig(this, "wellebexServerPay");
            hosId = getServerConfig(this, "wellebexServerHosId");
            hosName = CacheHelper.getString("wellebexMainPageTitle");
            saveEnvSel = CacheHelper.getInt("wellebexDebugEnvFlag");
            curEnvSel = saveEnvSel;

            debugTbSwitch.toggleOn();
        } else {
            // With debug off, the fields show the addresses WellebexServerManager currently
            // reports, and the switch leaves them disabled.
            debugTbSwitch.toggleOff();

            // 设置初始化显示
            restServer = WellebexServerManager.getWellebexRestServer();
            restReferralSever = WellebexServerManager.getWellebexReferralRestServer();
            udbAuthServer = WellebexServerManager.getWellebexUdbAuthServer();
            udbServer = WellebexServerManager.getWellebexUdbServer();
            pushServer = WellebexServerManager.getWellebexPushServer();
            payServer = WellebexServerManager.getWellebexPayServer();
            hosId = WellebexServerManager.getWellebexHosId();
            setServerEnvData();
        }
    }

    /**
     * Runs on every exit path that calls finish(), so leaving the screen is what saves it.
     */
    @Override
    public void finish() {
        // 调试开关打开
        if (debugTbSwitch.isToggleOn()) {
            // All seven values are set in one try. They are either all built or all reset to null,
            // which is why leaving the referral URL out of the save check below does not let a
            // null through.
            String tempRestServer, tempRestReferralSever, tempUdbAuthServer, tempUdbServer, tempPushServer, tempPayServer, tempHosId;
            try {
                tempRestServer = (new URL(
                        debugEtRestPro.getText().toString(),
                        debugEtRestHost.getText().toString(),
                        Integer.parseInt(debugEtRestPort.getText().toString()),
                        debugEtRestPath.getText().toString())).toString();
                tempRestReferralSever = (new URL(
                        debugEtRestReferralPro.getText().toString(),
                        debugEtRestReferralHost.getText().toString(),
                        Integer.parseInt(debugEtRestReferralPort.getText().toString()),
                        debugEtRestReferralPath.getText().toString())).toString();
                tempUdbAuthServer = (new URL(
                        debugEtUdbAuthPro.getText().toString(),
                        debugEtUdbAuthHost.getText().toString(),
                        Integer.parseInt(debugEtUdbAuthPort.getText().toString()),
                        debugEtUdbAuthPath.getText().toString())).toString();
                tempUdbServer = (new URL(
                        debugEtUdbPro.getText().toString(),
                        debugEtUdbHost.getText().toString(),
                        Integer.parseInt(debugEtUdbPort.getText().toString()),
                        debugEtUdbPath.getText().toString())).toString();
                tempPushServer = (new URL(
                        debugEtPushPro.getText().toString(),
                        debugEtPushHost.getText().toString(),
                        Integer.parseInt(debugEtPushPort.getText().toString()),
                        debugEtPushPath.getText().toString())).toString();
                tempPayServer = (new URL(
                        debugEtPayPro.getText().toString(),
                        debugEtPayHost.getText().toString(),
                        Integer.parseInt(debugEtPayPort.getText().toString()),
                        debugEtPayPath.getText().toString())).toString();
                tempHosId = debugTvHosId.getText().toString();
            } catch (Exception e) {
                tempRestServer = null;
                tempRestReferralSever = null;
                tempUdbAuthServer = null;
                tempUdbServer = null;
                tempPushServer = null;
                tempPayServer = null;
                tempHosId = null;

                ToastHelper.show(this, "输入参数格式错误,保存无效");
            }

            // An empty hospital id also skips saving. The previous preference values then stay in
            // place.
            if (tempRestServer != null && tempUdbAuthServer != null && tempUdbServer != null && tempPushServer != null && tempPayServer != null && tempHosId != null && !tempHosId.equals("")) {
                saveServerConfig(DebugSettingActivity.this, "wellebexServerRest", tempRestServer);
                saveServerConfig(DebugSettingActivity.this, "wellebexServerReferralRest", tempRestReferralSever);
                saveServerConfig(DebugSettingActivity.this, "wellebexServerAuthUdb", tempUdbAuthServer);
                saveServerConfig(DebugSettingActivity.this, "wellebexServerUdb", tempUdbServer);
                saveServerConfig(DebugSettingActivity.this, "wellebexServerPush", tempPushServer);
                saveServerConfig(DebugSettingActivity.this, "wellebexServerPay", tempPayServer);
                saveServerConfig(DebugSettingActivity.this, "wellebexServerHosId", tempHosId);
            }

            // The title and environment flag are cached even when the URLs failed to save. The
            // next debug-mode open restores them either way.
            CacheHelper.put("wellebexMainPageTitle", debugTvHosName.getText().toString());
            CacheHelper.put("wellebexDebugEnvFlag", curEnvSel);
        } else {
            // Leaving with debug off clears the custom title and switches the stored environment
            // to the product value. The saved URLs are left untouched.
            CacheHelper.remove("wellebexMainPageTitle");
            saveDebugEnvConfig(DebugSettingActivity.this, DebugEnv.PRODUCT.getEnvVal());
        }
        super.finish();
    }
}
