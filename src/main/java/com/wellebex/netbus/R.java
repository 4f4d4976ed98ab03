package com.wellebex.netbus;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int hs_app_360wb_switch = 0x7f050033;
        public static final int hs_use_yidun_face = 0x7f050034;
        public static final int wellebex_app_authentication_switch = 0x7f050035;
        public static final int wellebex_app_hos_app = 0x7f050036;
        public static final int wellebex_app_net_encrypt_switch = 0x7f050017;
        public static final int wellebex_app_user_push_update_switch = 0x7f050037;
    }

    public static final class color {
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_app_color_primary = 0x7f0601f7;
    }

    public static final class drawable {
        public static final int wellebex_app_checked = 0x7f0801a4;
    }

    public static final class id {
        public static final int backBtn = 0x7f0900c2;
        public static final int backIV = 0x7f0900c4;
        public static final int backTV = 0x7f0900c5;
        public static final int debugConfigET = 0x7f0901b3;
        public static final int debugConfigTV = 0x7f0901b4;
        public static final int debugConfigsLV = 0x7f0901b5;
        public static final int debugEtHosId = 0x7f0901b7;
        public static final int debugEtUdbAuthClientId = 0x7f0901c8;
        public static final int debugEtUdbAuthClientSecret = 0x7f0901c9;
        public static final int debugEtUdbAuthRsaPrivate = 0x7f0901ce;
        public static final int debugEtUdbAuthRsaPublic = 0x7f0901cf;
        public static final int debugPreEnvLayout = 0x7f0901d5;
        public static final int debugTbSwitch = 0x7f0901d7;
        public static final int debugTestEnvLayout = 0x7f0901d8;
        public static final int debugTvHosId = 0x7f0901d9;
        public static final int debugTvHosName = 0x7f0901da;
        public static final int debugTvPreEnv = 0x7f0901db;
        public static final int debugTvTestEnv = 0x7f0901dc;
        public static final int debugTvproCode = 0x7f0901dd;
        public static final int idCardET = 0x7f0903fb;
        public static final int nameET = 0x7f090537;
        public static final int nextTV = 0x7f09054f;
        public static final int progressLL = 0x7f09066a;
        public static final int progressPB = 0x7f09066b;
        public static final int subjectTV = 0x7f0907dd;
        public static final int submitTV = 0x7f0907e5;
        public static final int timesTV = 0x7f090831;
        public static final int titleTV = 0x7f09083d;
        public static final int toolbarTV = 0x7f090874;
    }

    public static final class integer {
        public static final int wellebex_app_areaid = 0x7f0a003e;
        public static final int wellebex_app_user_push_caller = 0x7f0a003f;
    }

    public static final class layout {
        public static final int wellebex_activity_face_verify_notice = 0x7f0c058c;
        public static final int wellebex_activity_security_verify = 0x7f0c058d;
        public static final int wellebex_activity_user_info_update = 0x7f0c058e;
        public static final int wellebex_udb_debug_activity = 0x7f0c058f;
        public static final int wellebex_udb_debug_activity_list_footer = 0x7f0c0590;
        public static final int wellebex_udb_debug_activity_list_item = 0x7f0c0591;
        public static final int wellebex_udb_dialog_debug_hosid = 0x7f0c0592;
    }

    public static final class string {
        public static final int hs_signal_aes_key = 0x7f0f0263;
        public static final int wellebex_app_authentication_activity_action = 0x7f0f0294;
        public static final int wellebex_app_common_web_url = 0x7f0f0296;
        public static final int wellebex_app_extra_user_push_setting = 0x7f0f029f;
        public static final int wellebex_app_hosid = 0x7f0f02a3;
        public static final int wellebex_app_hsyt_med_url = 0x7f0f02a4;
        public static final int wellebex_app_im_url = 0x7f0f02a7;
        public static final int wellebex_app_js_video_url = 0x7f0f02a9;
        public static final int wellebex_app_login_activity_action = 0x7f0f02ac;
        public static final int wellebex_app_name = 0x7f0f02ad;
        public static final int wellebex_app_net_des_key = 0x7f0f02af;
        public static final int wellebex_app_nurse_url = 0x7f0f02b3;
        public static final int wellebex_app_oss_rest_url = 0x7f0f02b4;
        public static final int wellebex_app_pay_url = 0x7f0f02b5;
        public static final int wellebex_app_prdcode = 0x7f0f02b6;
        public static final int wellebex_app_qr_rest_url = 0x7f0f02b7;
        public static final int wellebex_app_rest_referral_url = 0x7f0f02b8;
        public static final int wellebex_app_rest_url = 0x7f0f02b9;
        public static final int wellebex_app_security_url = 0x7f0f02bb;
        public static final int wellebex_app_udb_auth_client_id = 0x7f0f02be;
        public static final int wellebex_app_udb_auth_client_secret = 0x7f0f02bf;
        public static final int wellebex_app_udb_auth_rsa_private_key = 0x7f0f02c0;
        public static final int wellebex_app_udb_auth_rsa_public_key = 0x7f0f02c1;
        public static final int wellebex_app_udb_auth_url = 0x7f0f02c2;
        public static final int wellebex_app_udb_url = 0x7f0f02c3;
        public static final int wellebex_app_verify_activity_action = 0x7f0f02c5;
        public static final int wellebex_app_wd_rest_url = 0x7f0f02c6;
        public static final int wellebex_real_name_idcard_toast = 0x7f0f080f;
        public static final int wellebex_real_name_name_toast = 0x7f0f0813;
        public static final int wellebex_real_name_verify_label = 0x7f0f0816;
        public static final int wellebex_security_residue_times = 0x7f0f0933;
        public static final int wellebex_security_verify_label = 0x7f0f0935;
        public static final int wellebex_udb_commonweb_server_lable = 0x7f0f096c;
        public static final int wellebex_udb_debug_closed = 0x7f0f096e;
        public static final int wellebex_udb_debug_data_empty_illegal = 0x7f0f096f;
        public static final int wellebex_udb_debug_data_empty_save_failed = 0x7f0f0970;
        public static final int wellebex_udb_debug_data_no_change = 0x7f0f0971;
        public static final int wellebex_udb_debug_exit_and_restart = 0x7f0f0972;
        public static final int wellebex_udb_debug_reset_prod = 0x7f0f0974;
        public static final int wellebex_udb_hsyt_med_server_lable = 0x7f0f0975;
        public static final int wellebex_udb_im_server_lable = 0x7f0f0976;
        public static final int wellebex_udb_js_video_server_lable = 0x7f0f0977;
        public static final int wellebex_udb_log_server_lable = 0x7f0f0978;
        public static final int wellebex_udb_nurse_server_lable = 0x7f0f0979;
        public static final int wellebex_udb_oss_rest_server_lable = 0x7f0f097a;
        public static final int wellebex_udb_pay_server_lable = 0x7f0f097b;
        public static final int wellebex_udb_push_server_lable = 0x7f0f097d;
        public static final int wellebex_udb_qr_rest_server_lable = 0x7f0f097e;
        public static final int wellebex_udb_referral_rest_server_lable = 0x7f0f097f;
        public static final int wellebex_udb_rest_server_lable = 0x7f0f0980;
        public static final int wellebex_udb_restfee_server_lable = 0x7f0f0981;
        public static final int wellebex_udb_restpublic_server_lable = 0x7f0f0982;
        public static final int wellebex_udb_security_server_lable = 0x7f0f0985;
        public static final int wellebex_udb_udb_server_lable = 0x7f0f0987;
        public static final int wellebex_udb_udbauth_server_lable = 0x7f0f0988;
        public static final int wellebex_udb_wd_rest_server_lable = 0x7f0f0989;
        public static final int wellebex_yiduan_device_key = 0x7f0f0b08;
        public static final int wellebex_yiduan_device_name = 0x7f0f0b09;
    }

    public static final class xml {
        public static final int wellebex_debug_hos_servers = 0x7f0b0001;
        public static final int wellebex_hos_servers = 0x7f0b0002;
    }
}
