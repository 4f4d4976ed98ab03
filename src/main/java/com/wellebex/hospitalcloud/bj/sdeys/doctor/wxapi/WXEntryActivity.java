package com.wellebex.hospitalcloud.bj.sdeys.doctor.wxapi;

import com.wellebex.umeng.activity.WXShareBaseActivity;

/**
 * 微信分享回调
 */
public class WXEntryActivity extends WXShareBaseActivity {
}
