package com.wellebex.umeng;

/**
 * String ids share the 0x7f0f prefix. Every field holds only an id; the text comes from
 * Resources.getString at runtime.
 */
public final class R$string {
  public static final int wellebex_socialize_cancel_btn=0x7f0f0944;
  public static final int wellebex_socialize_channel_label=0x7f0f0945;
  public static final int wellebex_socialize_channel_name=0x7f0f0946;
  /**
   * Despite the appid, appkey and appsecret names, these fields hold resource ids, not the
   * credentials themselves.
   */
  public static final int wellebex_socialize_qq_appid;
  public static final int wellebex_socialize_qq_appkey;
  public static final int wellebex_socialize_qq_hint;
  public static final int wellebex_socialize_qqzone_hint;
  public static final int wellebex_socialize_sina_hint;
  public static final int wellebex_socialize_sms_hint;
  /**
   * Unlike the other wellebex hint ids, this one is a compile-time constant, so it is copied into
   * the code that reads it.
   */
  public static final int wellebex_socialize_tx_hint=0x7f0f094d;
  /**
   * This is a compile-time constant, while the other wellebex appkey ids are assigned in the static
   * block. Callers therefore keep the inlined value 0x7f0f094e.
   */
  public static final int wellebex_socialize_umeng_appkey=0x7f0f094e;
  public static final int wellebex_socialize_weibo_appid;
  public static final int wellebex_socialize_weibo_appkey;
  public static final int wellebex_socialize_weixin_appid;
  public static final int wellebex_socialize_weixin_appsecret;
  public static final int wellebex_socialize_wx_hint;
  public static final int wellebex_socialize_wxcircle_hint;
  public static final int pull_to_refresh_pull_label=0x7f0f0b5e;
  public static final int pull_to_refresh_refreshing_label=0x7f0f0b5f;
  public static final int pull_to_refresh_release_label=0x7f0f0b60;
  public static final int pull_to_refresh_tap_label=0x7f0f0b61;
  public static final int umeng_example_home_btn_plus=0x7f0f0b75;
  public static final int umeng_socialize_back=0x7f0f0b76;
  public static final int umeng_socialize_cancel_btn_str=0x7f0f0b77;
  public static final int umeng_socialize_comment=0x7f0f0b78;
  public static final int umeng_socialize_comment_detail=0x7f0f0b79;
  public static final int umeng_socialize_content_hint=0x7f0f0b7a;
  public static final int umeng_socialize_friends=0x7f0f0b7b;
  public static final int umeng_socialize_img_des=0x7f0f0b7c;
  public static final int umeng_socialize_login=0x7f0f0b7d;
  public static final int umeng_socialize_login_qq=0x7f0f0b7e;
  public static final int umeng_socialize_msg_hor=0x7f0f0b7f;
  public static final int umeng_socialize_msg_min=0x7f0f0b80;
  public static final int umeng_socialize_msg_sec=0x7f0f0b81;
  public static final int umeng_socialize_near_At=0x7f0f0b82;
  public static final int umeng_socialize_network_break_alert=0x7f0f0b83;
  public static final int umeng_socialize_send=0x7f0f0b84;
  public static final int umeng_socialize_send_btn_str=0x7f0f0b85;
  public static final int umeng_socialize_share=0x7f0f0b86;
  public static final int umeng_socialize_share_cancel;
  public static final int umeng_socialize_share_content=0x7f0f0b88;
  public static final int umeng_socialize_share_fail;
  public static final int umeng_socialize_share_success;
  public static final int umeng_socialize_text_add_custom_platform=0x7f0f0b8b;
  public static final int umeng_socialize_text_authorize=0x7f0f0b8c;
  public static final int umeng_socialize_text_choose_account=0x7f0f0b8d;
  public static final int umeng_socialize_text_comment_hint=0x7f0f0b8e;
  public static final int umeng_socialize_text_douban_key=0x7f0f0b8f;
  public static final int umeng_socialize_text_focus_weibo=0x7f0f0b90;
  public static final int umeng_socialize_text_friend_list=0x7f0f0b91;
  public static final int umeng_socialize_text_loading_message=0x7f0f0b92;
  public static final int umeng_socialize_text_login_fail=0x7f0f0b93;
  public static final int umeng_socialize_text_qq_key=0x7f0f0b94;
  public static final int umeng_socialize_text_qq_no_install;
  public static final int umeng_socialize_text_qq_zone_key=0x7f0f0b96;
  public static final int umeng_socialize_text_renren_key=0x7f0f0b97;
  public static final int umeng_socialize_text_sina_key=0x7f0f0b98;
  public static final int umeng_socialize_text_sina_no_support;
  public static final int umeng_socialize_text_tencent_key=0x7f0f0b9a;
  public static final int umeng_socialize_text_tencent_no_connection=0x7f0f0b9b;
  public static final int umeng_socialize_text_tencent_no_install=0x7f0f0b9c;
  public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0f0b9d;
  public static final int umeng_socialize_text_tencent_version_no_match=0x7f0f0b9e;
  public static final int umeng_socialize_text_ucenter=0x7f0f0b9f;
  public static final int umeng_socialize_text_unauthorize=0x7f0f0ba0;
  public static final int umeng_socialize_text_visitor=0x7f0f0ba1;
  public static final int umeng_socialize_text_waitting=0x7f0f0ba2;
  public static final int umeng_socialize_text_waitting_message=0x7f0f0ba3;
  public static final int umeng_socialize_text_waitting_qq=0x7f0f0ba4;
  public static final int umeng_socialize_text_waitting_qzone=0x7f0f0ba5;
  public static final int umeng_socialize_text_waitting_redirect=0x7f0f0ba6;
  public static final int umeng_socialize_text_waitting_share=0x7f0f0ba7;
  public static final int umeng_socialize_text_waitting_weixin=0x7f0f0ba8;
  public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0f0ba9;
  public static final int umeng_socialize_text_waitting_yixin=0x7f0f0baa;
  public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0f0bab;
  public static final int umeng_socialize_text_wechat_no_install;
  public static final int umeng_socialize_text_weixin_circle_key=0x7f0f0bad;
  public static final int umeng_socialize_text_weixin_key=0x7f0f0bae;
  public static final int umeng_socialize_tip_blacklist=0x7f0f0baf;
  public static final int umeng_socialize_tip_loginfailed=0x7f0f0bb0;
  public static final int umeng_socialize_ucenter_login_title_guide=0x7f0f0bb1;
  public static final int umeng_socialize_ucenter_login_title_platform=0x7f0f0bb2;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    // The wellebex ids run from 0x7f0f0944 to 0x7f0f0954 with no gaps. This block fills
    // 0x7f0f0947–0x7f0f094c and 0x7f0f094f–0x7f0f0954 around the constants at 0x7f0f094d and
    // 0x7f0f094e.
    wellebex_socialize_qq_appid=0x7f0f0947;
    wellebex_socialize_qq_appkey=0x7f0f0948;
    wellebex_socialize_qq_hint=0x7f0f0949;
    wellebex_socialize_qqzone_hint=0x7f0f094a;
    wellebex_socialize_sina_hint=0x7f0f094b;
    wellebex_socialize_sms_hint=0x7f0f094c;
    wellebex_socialize_weibo_appid=0x7f0f094f;
    wellebex_socialize_weibo_appkey=0x7f0f0950;
    wellebex_socialize_weixin_appid=0x7f0f0951;
    wellebex_socialize_weixin_appsecret=0x7f0f0952;
    wellebex_socialize_wx_hint=0x7f0f0953;
    wellebex_socialize_wxcircle_hint=0x7f0f0954;
    // Each umeng id here fills a single gap in the constant run. For example, share_cancel at
    // 0x7f0f0b87 sits between share at 0x7f0f0b86 and share_content at 0x7f0f0b88.
    umeng_socialize_share_cancel=0x7f0f0b87;
    umeng_socialize_share_fail=0x7f0f0b89;
    umeng_socialize_share_success=0x7f0f0b8a;
    umeng_socialize_text_qq_no_install=0x7f0f0b95;
    umeng_socialize_text_sina_no_support=0x7f0f0b99;
    umeng_socialize_text_wechat_no_install=0x7f0f0bac;
  }

  /**
   * This class is never instantiated; it only carries static ids.
   */
  private R$string() {}
}
