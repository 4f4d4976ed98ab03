package com.wellebex.umeng;

/**
 * Drawable ids share the 0x7f08 prefix. The constant fields and the fields assigned in the static
 * block follow one numbering sequence in name order, so the two groups interleave.
 */
public final class R$drawable {
  /**
   * These fields are not constant expressions, so they cannot be switch case labels. Compare them
   * with if/else instead.
   */
  public static final int wellebex_socialize_qq;
  public static final int wellebex_socialize_qqzone;
  /**
   * This fills the gap between wellebex_socialize_qqzone and wellebex_socialize_sina: 0x7f080398,
   * 0x7f080399, 0x7f08039a. Every id in this class must stay unique.
   */
  public static final int wellebex_socialize_shareboard_item_background=0x7f080399;
  public static final int wellebex_socialize_sina;
  public static final int wellebex_socialize_sms;
  /**
   * 0x7f08039c sits between wellebex_socialize_sms at 0x7f08039b and wellebex_socialize_wechat at
   * 0x7f08039d.
   */
  public static final int wellebex_socialize_tx=0x7f08039c;
  public static final int wellebex_socialize_wechat;
  public static final int wellebex_socialize_wxcircle;
  public static final int sina_web_default=0x7f08043f;
  public static final int umeng_socialize_action_back=0x7f080447;
  public static final int umeng_socialize_action_back_normal=0x7f080448;
  public static final int umeng_socialize_action_back_selected=0x7f080449;
  public static final int umeng_socialize_at_button=0x7f08044a;
  public static final int umeng_socialize_at_normal=0x7f08044b;
  public static final int umeng_socialize_at_selected=0x7f08044c;
  public static final int umeng_socialize_bind_bg=0x7f08044d;
  public static final int umeng_socialize_button_blue=0x7f08044e;
  public static final int umeng_socialize_button_grey=0x7f08044f;
  public static final int umeng_socialize_button_grey_blue=0x7f080450;
  public static final int umeng_socialize_button_login=0x7f080451;
  public static final int umeng_socialize_button_login_normal=0x7f080452;
  public static final int umeng_socialize_button_login_pressed=0x7f080453;
  public static final int umeng_socialize_button_red=0x7f080454;
  public static final int umeng_socialize_button_red_blue=0x7f080455;
  public static final int umeng_socialize_button_white=0x7f080456;
  public static final int umeng_socialize_button_white_blue=0x7f080457;
  public static final int umeng_socialize_default_avatar=0x7f080458;
  public static final int umeng_socialize_fetch_image=0x7f080459;
  public static final int umeng_socialize_follow_check=0x7f08045a;
  public static final int umeng_socialize_follow_off=0x7f08045b;
  public static final int umeng_socialize_follow_on=0x7f08045c;
  public static final int umeng_socialize_light_bar_bg=0x7f08045d;
  public static final int umeng_socialize_light_bar_bg_pad=0x7f08045e;
  public static final int umeng_socialize_location_ic=0x7f08045f;
  public static final int umeng_socialize_location_off=0x7f080460;
  public static final int umeng_socialize_location_on=0x7f080461;
  public static final int umeng_socialize_nav_bar_bg=0x7f080462;
  public static final int umeng_socialize_nav_bar_bg_pad=0x7f080463;
  public static final int umeng_socialize_oauth_check=0x7f080464;
  public static final int umeng_socialize_oauth_check_off=0x7f080465;
  public static final int umeng_socialize_oauth_check_on=0x7f080466;
  public static final int umeng_socialize_qq_off=0x7f080467;
  public static final int umeng_socialize_qq_on=0x7f080468;
  public static final int umeng_socialize_qzone_off=0x7f080469;
  public static final int umeng_socialize_qzone_on=0x7f08046a;
  public static final int umeng_socialize_refersh=0x7f08046b;
  public static final int umeng_socialize_search_icon=0x7f08046c;
  public static final int umeng_socialize_shape_solid_black=0x7f08046d;
  public static final int umeng_socialize_shape_solid_grey=0x7f08046e;
  public static final int umeng_socialize_share_music=0x7f08046f;
  public static final int umeng_socialize_share_pic=0x7f080470;
  public static final int umeng_socialize_share_to_button=0x7f080471;
  public static final int umeng_socialize_share_transparent_corner=0x7f080472;
  public static final int umeng_socialize_share_video=0x7f080473;
  public static final int umeng_socialize_shareboard_item_background=0x7f080474;
  public static final int umeng_socialize_sidebar_normal=0x7f080475;
  public static final int umeng_socialize_sidebar_selected=0x7f080476;
  public static final int umeng_socialize_sidebar_selector=0x7f080477;
  public static final int umeng_socialize_sina_off=0x7f080478;
  public static final int umeng_socialize_sina_on=0x7f080479;
  public static final int umeng_socialize_sms_off=0x7f08047a;
  public static final int umeng_socialize_sms_on=0x7f08047b;
  public static final int umeng_socialize_title_back_bt=0x7f08047c;
  public static final int umeng_socialize_title_back_bt_normal=0x7f08047d;
  public static final int umeng_socialize_title_back_bt_selected=0x7f08047e;
  public static final int umeng_socialize_title_right_bt=0x7f08047f;
  public static final int umeng_socialize_title_right_bt_normal=0x7f080480;
  public static final int umeng_socialize_title_right_bt_selected=0x7f080481;
  public static final int umeng_socialize_title_tab_button_left=0x7f080482;
  public static final int umeng_socialize_title_tab_button_right=0x7f080483;
  public static final int umeng_socialize_title_tab_left_normal=0x7f080484;
  public static final int umeng_socialize_title_tab_left_pressed=0x7f080485;
  public static final int umeng_socialize_title_tab_right_normal=0x7f080486;
  public static final int umeng_socialize_title_tab_right_pressed=0x7f080487;
  public static final int umeng_socialize_tx_off=0x7f080488;
  public static final int umeng_socialize_tx_on=0x7f080489;
  public static final int umeng_socialize_wechat=0x7f08048a;
  public static final int umeng_socialize_wechat_gray=0x7f08048b;
  public static final int umeng_socialize_window_shadow_pad=0x7f08048c;
  public static final int umeng_socialize_wxcircle=0x7f08048d;
  public static final int umeng_socialize_wxcircle_gray=0x7f08048e;
  public static final int umeng_socialize_x_button=0x7f08048f;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    // Leaving one blank final unassigned, or assigning it twice, fails compilation. These run
    // once, when the class is initialized.
    wellebex_socialize_qq=0x7f080397;
    wellebex_socialize_qqzone=0x7f080398;
    wellebex_socialize_sina=0x7f08039a;
    wellebex_socialize_sms=0x7f08039b;
    wellebex_socialize_wechat=0x7f08039d;
    wellebex_socialize_wxcircle=0x7f08039e;
  }

  /**
   * This class is never instantiated; it only carries static ids.
   */
  private R$drawable() {}
}
