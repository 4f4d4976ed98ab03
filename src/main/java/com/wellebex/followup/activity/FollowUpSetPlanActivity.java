/*
 * Lets the user set a follow-up plan by picking a day interval (1–90), a number of follow-ups
 * (1–12) and a type from a server-loaded list, then submits them for one patient. initLayout
 * registers for user status changes, reads the patient and consultation ids from the launching
 * intent, wires the toolbar submit item and the three pickers, and starts loading the type
 * options. Each picker writes its choice into an int field that starts at -1, and submit goes
 * ahead only once none of the three is -1. A successful submit opens the doctor chat for the
 * consultation id and closes this screen, and logging out also closes it.
 */
package com.wellebex.followup.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.response.followup.FollowupSetPlanRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.followup.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 随访方案设置页面
 */

public class FollowUpSetPlanActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView frequencyText;
    @InjectView
    private TextView timesText;
    @InjectView
    private TextView typeText;
    /**
     * Stays null until the type enum map loads successfully, and a null response leaves it
     * unchanged; until it holds entries, tapping the type field does nothing.
     */
    private List<SysParamEntity> typeList;
    private SingleWheelDialog frequencyDialog;
    private SingleWheelDialog timesDialog;
    private SingleWheelDialog typeDialog;
    /**
     * Each of the three choices is written only in its dialog's select callback, by parsing the
     * chosen entry's code; the submit handler treats -1 in any of them as missing input.
     */
    private int frequencyNum = -1;//-1表示未进行选择
    private int timesNum = -1;
    private int typeNum = -1;
    @InjectView
    protected Toolbar wellebexToolBar;

    /**
     * Read from the "patId" extra, falling back to -1 when the extra is absent and left at 0 when
     * there is no intent; it is the id sent with the plan.
     */
    protected long patId;//病人id
    /**
     * Filled from the "consId" extra; it is not part of the plan request and is only forwarded, as
     * a string, to the chat screen after a successful submit.
     */
    protected long relationId;//咨询id

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_followup_activity_set_plan;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setTitle(R.string.wellebex_followup_set_plan_title);
        // Registered here and unregistered in onDestroy, so onUserLogout can close this screen
        // while it is alive.
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initOnClickListeners();
        // The type list loads asynchronously after the listeners are wired, so the type field can
        // be tapped before it arrives; showTypeDialog then returns without showing anything.
        getFollowUpTypes();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            relationId = intent.getLongExtra("consId", -1);
            patId = intent.getLongExtra("patId", -1);
        }
    }

    /**
     * 获取随访类型列表
     */
    private void getFollowUpTypes() {
        // Both callbacks close this progress dialog, so it is dismissed whether the load succeeds
        // or fails.
        showProgressDialog(this);
        AppSystemRequestManager.loadEnumMap(this, SystemEnums.EnumType.PHA_DOC_VISIT_TYPE.getEnumType(), new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> response, List<Map<String, String>> list, String hintMsg) {
                cancelProgressDialog();
                if (response != null) {
                    // The map entries become the wheel entries that the type dialog shows; their
                    // codes are later parsed as ints.
                    typeList = CommonUtils.toSysParamList(response);
                }
            }

            @Override
            public void onFail(String errCode, String hintMsg) {
                cancelProgressDialog();
                ToastHelper.show(FollowUpSetPlanActivity.this, hintMsg);
            }
        });
    }

    /**
     * 初始化click事件
     */
    private void initOnClickListeners() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.toolbarSubmitBtn) {
                    // All three fields must have left their -1 sentinel; otherwise a toast reports
                    // that information is empty and nothing is sent.
                    if (frequencyNum!=-1&&timesNum!=-1&&typeNum!=-1) {
                        commitFollowUpPlan();
                    } else {
                        ToastHelper.show(FollowUpSetPlanActivity.this, "信息为空！");
                    }
                }
                // Returns false in every case, including after handling the submit item.
                return false;
            }
        });
        frequencyText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showFrequencyDialog();
            }
        });

        timesText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showTimesDialog();
            }
        });

        typeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showTypeDialog();
            }
        });
    }

    /**
     * 弹框选择随访频率
     */
    private void showFrequencyDialog() {
        List<SysParamEntity> wheelList = new ArrayList<>();
        // Builds entries 1 to 90 with the same code and text, so parsing the code gives the day
        // count directly; the list is rebuilt on each tap but only used when the dialog is first
        // created.
        for (int i = 1; i <= 90; i++) {
            SysParamEntity params = new SysParamEntity();
            params.setEnumCode(String.valueOf(i));
            params.setEnumText(String.valueOf(i));
            wheelList.add(params);
        }
        // The dialog is created once and reused, so later taps reopen it with its earlier wheel
        // position instead of resetting to the default.
        if (frequencyDialog == null) {
            String title = getResources().getString(R.string.wellebex_followup_choose_frequency_title);
            frequencyDialog = new SingleWheelDialog(this, title, wheelList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity params) {
                    if (frequencyDialog != null) {
                        frequencyDialog.cancel();
                    }
                    // Selecting the entry "30", for example, stores 30 and shows "30 天/次" in the
                    // field.
                    frequencyNum=Integer.parseInt(params.getEnumCode());
                    frequencyText.setText(frequencyNum+" 天/次");
                    return false;
                }
            });
            // The list starts at 1, so index 29 is the value 30.
            frequencyDialog.setIndex(29);//默认选择30
        }
        if (frequencyDialog != null && !frequencyDialog.isShowing()) {
            frequencyDialog.show();
        }
    }

    /**
     * 弹框选择随访次数
     */
    private void showTimesDialog() {
        List<SysParamEntity> wheelList = new ArrayList<>();
        // Builds the count entries 1 to 12, again with matching code and text.
        for (int i = 1; i <= 12; i++) {
            SysParamEntity params = new SysParamEntity();
            params.setEnumCode(String.valueOf(i));
            params.setEnumText(String.valueOf(i));
            wheelList.add(params);
        }
        if (timesDialog == null) {
            String title = getResources().getString(R.string.wellebex_followup_choose_times_title);
            timesDialog = new SingleWheelDialog(this, title, wheelList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity params) {
                    if (timesDialog != null) {
                        timesDialog.cancel();
                    }
                    timesNum=Integer.parseInt(params.getEnumCode());
                    timesText.setText(timesNum+" 次");
                    return false;
                }
            });
            // Index 5 in a list starting at 1 is the value 6.
            timesDialog.setIndex(5);//默认选择6次
        }
        if (timesDialog != null && !timesDialog.isShowing()) {
            timesDialog.show();
        }
    }

    /**
     * 弹框选择随访类型
     */
    private void showTypeDialog() {
        // Without loaded types the tap is ignored without any message.
        if (InputValidator.isListEmpty(typeList)) {
            return;
        }
        if (typeDialog == null) {
            String title = getResources().getString(R.string.wellebex_followup_choose_type_title);
            typeDialog = new SingleWheelDialog(this, title, typeList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity params) {
                    if (typeDialog != null) {
                        typeDialog.cancel();
                    }
                    // The selected type's code is parsed as an int for the request, while its text
                    // is what the field shows.
                    typeNum=Integer.parseInt(params.getEnumCode());
                    typeText.setText(params.getEnumText());
                    return false;
                }
            });
            // Preselects the first type as delivered by the loaded map.
            typeDialog.setIndex(0);//默认选择第一项
        }
        if (typeDialog != null && !typeDialog.isShowing()) {
            typeDialog.show();
        }
    }

    /**
     * 提交设置信息
     */
    private void commitFollowUpPlan() {
        showProgressDialog(this);
        // Sends the patient id together with the three chosen values; relationId is not part of
        // this request.
        FollowupRequestManager.setFollowupPlan(FollowUpSetPlanActivity.this, patId, frequencyNum,timesNum, typeNum, new IHttpRequestListener<FollowupSetPlanRes>() {
            @Override
            public void onSuccess(FollowupSetPlanRes response, List<FollowupSetPlanRes> list, String hintMsg) {
                cancelProgressDialog();
                RequestParams2 param = new RequestParams2();
                // The chat screen receives the consultation id as a string and the flag
                // isFromPatFrom; finish() follows so this form is removed after the chat screen is
                // opened.
                param.put("consId", String.valueOf(relationId));
                param.put("isFromPatFrom", true);
                FollowUpSetPlanActivity.this.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(),param);
                finish();
            }
            @Override
            public void onFail(String errCode, String hintMsg) {
                cancelProgressDialog();
                ToastHelper.show(FollowUpSetPlanActivity.this, hintMsg);
            }
        });
    }
}
