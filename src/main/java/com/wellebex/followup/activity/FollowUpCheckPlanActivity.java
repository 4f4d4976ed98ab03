/*
 * Shows one follow-up plan: its start date, visit frequency, visit count and visit type label.
 * During layout setup it reads two ids from the launching intent and first loads the visit-type
 * enum map. Only when that map arrives does it fetch the plan, by plan id when set and otherwise
 * by patient id, so the type label can be looked up as the plan is shown. It also listens for user
 * status changes, closes itself on logout, and unregisters in onDestroy.
 */
package com.wellebex.followup.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.response.followup.FollowupGetPlanRes;
import com.wellebex.followup.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *查看随访计划界面
 */
public class FollowUpCheckPlanActivity extends WellebexBaseActivity implements IUserStatusListener {
    protected
    @InjectView
    Toolbar wellebexToolBar;
    @InjectView
    private TextView startTimeText;
    @InjectView
    private TextView frequencyText;
    @InjectView
    private TextView timesText;
    @InjectView
    private TextView typeText;
    /**
     * Both ids are -1 when the intent lacks the extra; elsewhere -1 and 0 are both treated as
     * unset.
     */
    private Long patId;
    //随访计划的下标
    private Long dvppId;
    /**
     * Maps a visit type, in string form, to its display label; filled by the enum request before
     * any plan request is sent.
     */
    private Map<String, String> mTypeMap;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_followup_activity_check_plan;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setTitle(R.string.wellebex_followup_check_plan_title);
        // Paired with unRegister in onDestroy so this screen stops getting logout calls after it
        // is gone.
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        // Only the type map request starts here; its success callback chains on to one of the two
        // plan requests.
        getFollowUpTypes();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId", -1);
            dvppId = intent.getLongExtra("dvppId", -1);
        }
    }

    /**
     * Loads the patient's current plan. On failure only the progress dialog is closed, so the
     * fields stay empty.
     */
    private void getCurrentFollowUpPlan() {
        showProgressDialog(this);
        FollowupRequestManager.getFollowupPlanByPatient(this, patId, new IHttpRequestListener<FollowupGetPlanRes>() {
            @Override
            public void onSuccess(FollowupGetPlanRes FollowupGetPlanRes, List<FollowupGetPlanRes> FollowupGetPlanRes2, String s) {
                cancelProgressDialog();
                showFollowUpPlan(FollowupGetPlanRes);
            }

            @Override
            public void onFail(String error_code, String error_message) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Loads a specific plan by its plan id; it has the same success and failure handling as the
     * per-patient request.
     */
    private void getFollowUpPlan() {
        showProgressDialog(this);
        FollowupRequestManager.getFollowupPlanById(this, dvppId, new IHttpRequestListener<FollowupGetPlanRes>() {
            @Override
            public void onSuccess(FollowupGetPlanRes FollowupGetPlanRes, List<FollowupGetPlanRes> FollowupGetPlanRes2, String s) {
                cancelProgressDialog();
                showFollowUpPlan(FollowupGetPlanRes);
            }

            @Override
            public void onFail(String error_code, String error_message) {
                cancelProgressDialog();
            }
        });
    }

    private void getFollowUpTypes() {
        showProgressDialog(this);
        AppSystemRequestManager.loadEnumMap(this, SystemEnums.EnumType.PHA_DOC_VISIT_TYPE.getEnumType(), new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap, List<Map<String, String>> enum_list, String s) {
                cancelProgressDialog();
                mTypeMap = stringStringMap;
                // The plan id takes precedence. For example, dvppId 5 with patId 8 fetches plan 5,
                // while dvppId -1 with patId 8 fetches the patient's current plan. If both are -1
                // or 0, nothing is fetched.
                if (dvppId != -1 && dvppId != 0) {
                    getFollowUpPlan();
                } else if (patId != -1 && patId != 0) {
                    getCurrentFollowUpPlan();
                }
            }

            @Override
            public void onFail(String error_code, String error_message) {
                // If the map fails to load, no plan is ever requested, so the screen stays blank.
                cancelProgressDialog();
            }
        });
    }

    private void showFollowUpPlan(FollowupGetPlanRes data) {
        if (data == null) {
            return;
        }

        try {
            // The server time carries seconds; it is parsed with the full pattern and then
            // reformatted so only year, month and day are shown.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            if (data.getCreateTime() != null) {
                Date date = simpleDateFormat.parse(data.getCreateTime());
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                startTimeText.setText(simpleDateFormat2.format(date));
            }

        } catch (ParseException e) {
            // A bad time leaves only the start date unset; frequency, count and type below are
            // still shown.
            e.printStackTrace();
        }
        // A frequency of 7 displays as 7天/次, and a count of 3 as 3次.
        frequencyText.setText(data.getVisitFrequency() + "天/次");
        timesText.setText(data.getVisitNum() + "次");
        // Guards against the enum request having returned a null map; the type label is then left
        // as it was.
        if (mTypeMap == null) {
            return;
        }
        // Types are matched as strings, so type 2 is looked up under the key "2"; an unknown key
        // leaves the label unchanged.
        String key = String.valueOf(data.getVisitType());

        if (mTypeMap.containsKey(key)) {
            typeText.setText(mTypeMap.get(key));
        }
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen, which in turn triggers the unregister in onDestroy.
        finish();
    }
}
