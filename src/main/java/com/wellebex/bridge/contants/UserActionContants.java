/*
 * Gives each constant an action string made of the application's package name, the segment "user"
 * and the screen class name passed to it. The strings are assembled in the constructor during enum
 * initialisation, stored per constant and handed out by val(). The application must already be
 * reachable through AppManager at that point, or the whole enum fails to initialise.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
*启动Activity的actionName
*/
public enum UserActionContants {

    //登录页面我的服务
    ACTION_MY_SERVICE("MyServiceActivity"),
    //登录页
    ACTION_USER_LOGIN("UserLoginActivity"),
    //新的登录页
    ACTION_USER_NEW_LOGIN("UserLoginNewActivity"),
    //密码登录
    ACTION_USER_PASSWORD_LOGIN("UserPasswordLoginActivity"),
    //忘记密码
    ACTION_USER_FORGET("UserForgetActivity"),
    //用户协议
    ACTION_USER_PROTOCOL("UserRegisterProtocolActivity"),
    //修改密码
    ACTION_USER_MODIFY_PWD("UserModifyPwdActivity"),
    //详细资料
    ACTION_USER_INFO("UserInfoActivity"),
    //医生拒绝接诊的自定义语
    ACTION_USER_CUSTOM_TEXT("UserCustomTextActivity"),
    //账户余额
    ACTION_USER_ACCOUNT_BALANCE("AccountBalanceActivity"),
    //抢单介绍
    ACTION_USER_ADVICE_INTRO("UserAdviceIntroActivity"),
    //抢单设置
    ACTION_USER_ADVICE_SETTING("UserAdviceSettingActivity"),
    //抢单记录
    ACTION_USER_ADVICE_ORDER_RECORD("UserAdviceOrderRecordActivity"),
    //获取个性化设置列表
    ACTION_USER_INDIVIDUALITY("UserIndividualityActivity"),
    //个性化设置详情
    ACTION_USER_INDIVIDUALITY_DETAIL("UserIndividualityDetailActivity"),
    //获取图片Activity
    ACTION_USER_IMAGE_SHOWER("UserImageShowerActivity"),
    //获取二维码Activity
    ACTION_USER_BAR_CODE("UserBarCodeActivity"),
    //简介页面
    ACTION_USER_SUMMARY("UserSummaryActivity"),
    //医助绑定银行卡
    ACTION_USER_BIND_BANK_CARD("BindBankCardActivity"),
    //医助提现
    ACTION_USER_WITHDRAW_CASH("WithdrawCashActivity"),
    //绑卡/提现成功
    ACTION_BIND_CARD_WITHDRAW_SUCCESS("BindCardOrWithdrawSuccessActivity"),
    //我的收入明细
    ACTION_USER_INCOME_RECORD("UserIncomeRecordActivity"),
    // 我的提现记录
    ACTION_USER_WITHDRAW_RECORD("UserWithdrawRecordActivity"),
    //用户擅长标签页面
    ACITON_USER_GOOD_AT_LABEL("UserGoodAtLabelActivity"),
    //标题显示页面
    ACITON_USER_TITLE_SHOWN("UserTitleShownSelectActivity"),
    //上传头像页面
    ACITON_USER_UPLOAD_PORTRAIT("UserUploadPortraitActivity"),
    //上传身份页面
    ACITON_USER_IDENTITY_AUDIT("UserIdentityAuditActivity"),
    //上传执业证页面
    ACITON_USER_UPLOAD_LICENCE("UserUploadLicenceActivity"),
    //资料已提交审核页面
    ACITON_USER_AUDITING("UserAuditingActivity"),
    //身份审核失败页面
    ACITON_USER_AUDIT_FAIL("UserAuditFailActivity"),
    // 选择医院
    ACTION_USER_SELHOS("UserSelHosActivity"),
    // 选择科室
    ACTION_USER_SELSECTION("UserSelSectionActivity"),
    //二维码界面
    ACTION_USER_QR_CODE("UserQRCodeActivity"),
    //修改头像
    ACTION_USER_MODIFY_HEAD_PHOTO("UserModifyHeadPhotoActivity"),
    //药店无结算账户
    ACTION_USER_PHAR_NO_ACCOUNT("UserPharNoAccountNumberActivity"),
    //门诊记录保存
    ACTION_USER_KEEP_DOC_RECORD("UserKeepDocRecordActivity"),
    //快捷开方设置
    ACTION_USER_FAST_PRESCRIPTION_PRICE_SET("UserFastPrescriptionPriceSetActivity"),

    //申请CA秘钥
    ACTION_USER_APPLY_CASIGN("ApplyCASignActivity"),
    //修改CA秘钥
    ACTION_USER_UPDATE_CASIGN("UpdateCASignActivity"),
    //修改CA秘钥－－修改密码
    ACTION_USER_UPDATE_CASIGN_PWD("UpdateCASignPwdActivity"),
    //设置ca密码页面
    ACTION_USER_CASIGN_PWD_SET("UserCASignPwdSetActivity"),
    //用户忘记密码验证手机号
    ACTION_USER_CASIGN_FORGET_PWD_PHONE("UserCaSignForgetPwdPhoneActivity"),
    //用户忘记密码短信验证页面
    ACTION_USER_CASIGN_FORGET_PWD_SMS("UserCASignForgetSendSmsActivity"),
    //设置电子签名
    ACTION_USER_CASIGN_SIGNATURE_IMAGE("CASignatureActivity");

    /**
     * Holds the assembled action. It is set once by the constructor, so it reflects the package
     * name at first use of the enum even when it is read much later.
     */
    private String actionName;

    /**
     * Joins four pieces. Because the segment here is "user", these strings cannot equal referral
     * or report actions that carry the same class name. Example: ACTION_USER_APPLY_CASIGN with
     * package com.example.app yields com.example.app.user.ApplyCASignActivity.
     */
    UserActionContants(String activityName){
        actionName = new StringBuffer(AppManager.getInstance().getApplication().getPackageName()).append(".").
                append("user").append(".").append(activityName).toString();
    }

    /**
     * Returns the cached string. The constant's own name plays no part in it; only the constructor
     * argument does.
     */
    public String val() {
        return actionName;
    }
}
