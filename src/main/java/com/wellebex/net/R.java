package com.wellebex.net;

public final class R {
    private R() {
    }

    public static final class bool {
        /** 是否进行加密 **/
        public static final int wellebex_app_net_encrypt_switch = 2131034135;
        /** 是否使用APPDNS **/
        public static final int wellebex_app_net_dns_switch = 2131034134;
        /** ssl双向认证 **/
        public static final int wellebex_app_net_ssl_mutual = 2131034136;
        /** ssl管理器 **/
        public static final int wellebex_app_net_ssl_trust = 2131034137;
        private bool() {
            // no instance
        }
    }

    public static final class string {
        /****JSON解析器名称****/
        public final static int wellebex_app_json_parser = 2131690154;
        /** DES iv vector **/
        public final static int wellebex_app_net_des_iv = 2131690158;
        /** DES key **/
        public final static int wellebex_app_net_des_key = 2131690159;
        /** DES key，原生使用的key**/
        public final static int wellebex_app_net_des_native_key = 2131690160;
        /** DNS地址 **/
        public final static int wellebex_app_net_dns_server = 2131690161;
        /** ssl双向验证的密码 **/
        public final static int wellebex_app_net_ssl_mutual_psw = 2131690162;
        public final static int hundusn_app_net_error_toast = 2131692305;
        /**
         * 会话管理
         */
        public final static int wellebex_app_session_manager = 2131690173;

        private string() {
            // no instance
        }
    }
}
