package com.wellebex.umeng;

public final class R {
    private R() {
    }

/**
 * Animation ids share the 0x7f01 prefix, and the low digits run consecutively in name order.
 */
    public static final class anim {
  public static final int umeng_socialize_fade_in=0x7f010036;
  public static final int umeng_socialize_fade_out=0x7f010037;
  public static final int umeng_socialize_shareboard_animation_in=0x7f010038;
  public static final int umeng_socialize_shareboard_animation_out=0x7f010039;
  public static final int umeng_socialize_slide_in_from_bottom=0x7f01003a;
  public static final int umeng_socialize_slide_out_from_bottom=0x7f01003b;

  private anim() {}
    }

/**
 * Java requires each blank final below to be assigned exactly once in the static block.
 */
    public static final class bool {
  public static final int wellebex_socialize_share_auto_toast;
  public static final int wellebex_socialize_support_sina;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    wellebex_socialize_share_auto_toast=0x7f050024;
    wellebex_socialize_support_sina=0x7f050025;
  }

  private bool() {}
    }

/**
 * Color ids share the 0x7f06 prefix and run consecutively in name order, from 0x7f0601d6 to
 * 0x7f0601e4. Each value must match the packaged resource table, or a lookup resolves to another
 * color.
 */
    public static final class color {
  public static final int umeng_socialize_cancel_btn=0x7f0601d6;
  public static final int umeng_socialize_click_bg=0x7f0601d7;
  public static final int umeng_socialize_color_group=0x7f0601d8;
  public static final int umeng_socialize_comments_bg=0x7f0601d9;
  public static final int umeng_socialize_divider=0x7f0601da;
  public static final int umeng_socialize_edit_bg=0x7f0601db;
  public static final int umeng_socialize_grid_divider_line=0x7f0601dc;
  public static final int umeng_socialize_list_item_bgcolor=0x7f0601dd;
  public static final int umeng_socialize_list_item_textcolor=0x7f0601de;
  public static final int umeng_socialize_text_friends_list=0x7f0601df;
  public static final int umeng_socialize_text_share_content=0x7f0601e0;
  public static final int umeng_socialize_text_time=0x7f0601e1;
  public static final int umeng_socialize_text_title=0x7f0601e2;
  public static final int umeng_socialize_text_ucenter=0x7f0601e3;
  public static final int umeng_socialize_ucenter_bg=0x7f0601e4;

  private color() {}
    }

/**
 * Dimension ids share the 0x7f07 prefix. Their low digits are not consecutive.
 */
    public static final class dimen {
  public static final int alphabet_size=0x7f07004d;
  public static final int umeng_socialize_pad_window_height=0x7f070329;
  public static final int umeng_socialize_pad_window_width=0x7f07032a;

  private dimen() {}
    }

/**
 * Drawable ids share the 0x7f08 prefix. The constant fields and the fields assigned in the static
 * block follow one numbering sequence in name order, so the two groups interleave.
 */
    public static final class drawable {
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
  private drawable() {}
    }

/**
 * View ids share the 0x7f09 prefix. The low digits jump between names, for example from header at
 * 0x7f0903b6 to the wellebex ids starting at 0x7f0903ec.
 */
    public static final class id {
  public static final int header=0x7f0903b6;
  /**
   * These are not constant expressions, so a view id cannot be matched against them in switch case
   * labels. Use if/else comparisons instead.
   */
  public static final int wellebex_socialize_qq;
  public static final int wellebex_socialize_qqzone;
  public static final int wellebex_socialize_shareboard_cancel_btn;
  public static final int wellebex_socialize_shareboard_cancel_container;
  public static final int wellebex_socialize_shareboard_image;
  public static final int wellebex_socialize_shareboard_pltform_name;
  public static final int wellebex_socialize_shareboard_wholeview;
  public static final int wellebex_socialize_sina;
  public static final int wellebex_socialize_sms;
  public static final int wellebex_socialize_tx;
  public static final int wellebex_socialize_wx;
  public static final int wellebex_socialize_wxcircle;
  public static final int listView=0x7f0904a9;
  public static final int progress_bar_parent=0x7f09066d;
  public static final int search_text=0x7f09075b;
  public static final int section=0x7f09076b;
  public static final int slideBar=0x7f0907ac;
  public static final int title=0x7f090835;
  public static final int umeng_socialize_alert_body=0x7f0908ab;
  public static final int umeng_socialize_alert_button=0x7f0908ac;
  public static final int umeng_socialize_alert_footer=0x7f0908ad;
  public static final int umeng_socialize_avatar_imv=0x7f0908ae;
  public static final int umeng_socialize_bind_cancel=0x7f0908af;
  public static final int umeng_socialize_bind_douban=0x7f0908b0;
  public static final int umeng_socialize_bind_no_tip=0x7f0908b1;
  public static final int umeng_socialize_bind_qzone=0x7f0908b2;
  public static final int umeng_socialize_bind_renren=0x7f0908b3;
  public static final int umeng_socialize_bind_sina=0x7f0908b4;
  public static final int umeng_socialize_bind_tel=0x7f0908b5;
  public static final int umeng_socialize_first_area=0x7f0908b6;
  public static final int umeng_socialize_first_area_title=0x7f0908b7;
  public static final int umeng_socialize_follow=0x7f0908b8;
  public static final int umeng_socialize_follow_check=0x7f0908b9;
  public static final int umeng_socialize_follow_layout=0x7f0908ba;
  public static final int umeng_socialize_full_alert_dialog_divider=0x7f0908bb;
  public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0908bc;
  public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0908bd;
  public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0908be;
  public static final int umeng_socialize_line_serach=0x7f0908bf;
  public static final int umeng_socialize_list_fds=0x7f0908c0;
  public static final int umeng_socialize_list_fds_root=0x7f0908c1;
  public static final int umeng_socialize_list_progress=0x7f0908c2;
  public static final int umeng_socialize_list_recently_fds_root=0x7f0908c3;
  public static final int umeng_socialize_location_ic=0x7f0908c4;
  public static final int umeng_socialize_location_progressbar=0x7f0908c5;
  public static final int umeng_socialize_platforms_lv=0x7f0908c6;
  public static final int umeng_socialize_platforms_lv_second=0x7f0908c7;
  public static final int umeng_socialize_post_fetch_image=0x7f0908c8;
  public static final int umeng_socialize_progress=0x7f0908c9;
  public static final int umeng_socialize_second_area=0x7f0908ca;
  public static final int umeng_socialize_second_area_title=0x7f0908cb;
  public static final int umeng_socialize_share_at=0x7f0908cc;
  public static final int umeng_socialize_share_bottom_area=0x7f0908cd;
  public static final int umeng_socialize_share_edittext=0x7f0908ce;
  public static final int umeng_socialize_share_info=0x7f0908cf;
  public static final int umeng_socialize_share_location=0x7f0908d0;
  public static final int umeng_socialize_share_previewImg=0x7f0908d1;
  public static final int umeng_socialize_share_previewImg_progressbar=0x7f0908d2;
  public static final int umeng_socialize_share_previewImg_remove=0x7f0908d3;
  public static final int umeng_socialize_share_root=0x7f0908d4;
  public static final int umeng_socialize_share_titlebar=0x7f0908d5;
  public static final int umeng_socialize_share_word_num=0x7f0908d6;
  /**
   * This is a different id from wellebex_socialize_shareboard_image (0x7f0903f0). A findViewById
   * call must use the id that the inflated layout actually declares, or it finds nothing.
   */
  public static final int umeng_socialize_shareboard_image=0x7f0908d7;
  /**
   * This is likewise separate from wellebex_socialize_shareboard_pltform_name at 0x7f0903f1. The
   * spelling "pltform" is part of both names.
   */
  public static final int umeng_socialize_shareboard_pltform_name=0x7f0908d8;
  public static final int umeng_socialize_spinner_img=0x7f0908d9;
  public static final int umeng_socialize_spinner_txt=0x7f0908da;
  public static final int umeng_socialize_switcher=0x7f0908db;
  public static final int umeng_socialize_text_view=0x7f0908dc;
  public static final int umeng_socialize_tipinfo=0x7f0908dd;
  public static final int umeng_socialize_title=0x7f0908de;
  public static final int umeng_socialize_title_bar_leftBt=0x7f0908df;
  public static final int umeng_socialize_title_bar_middleTv=0x7f0908e0;
  public static final int umeng_socialize_title_bar_middle_tab=0x7f0908e1;
  public static final int umeng_socialize_title_bar_rightBt=0x7f0908e2;
  public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0908e3;
  public static final int umeng_socialize_title_middle_left=0x7f0908e4;
  public static final int umeng_socialize_title_middle_right=0x7f0908e5;
  public static final int umeng_socialize_titlebar=0x7f0908e6;
  public static final int umeng_xp_ScrollView=0x7f0908e7;
  public static final int webView=0x7f090999;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    // These twelve ids are consecutive, 0x7f0903ec through 0x7f0903f7, in name order. Each must
    // match the packaged resources and stay unique within the class.
    wellebex_socialize_qq=0x7f0903ec;
    wellebex_socialize_qqzone=0x7f0903ed;
    wellebex_socialize_shareboard_cancel_btn=0x7f0903ee;
    wellebex_socialize_shareboard_cancel_container=0x7f0903ef;
    wellebex_socialize_shareboard_image=0x7f0903f0;
    wellebex_socialize_shareboard_pltform_name=0x7f0903f1;
    wellebex_socialize_shareboard_wholeview=0x7f0903f2;
    wellebex_socialize_sina=0x7f0903f3;
    wellebex_socialize_sms=0x7f0903f4;
    wellebex_socialize_tx=0x7f0903f5;
    wellebex_socialize_wx=0x7f0903f6;
    wellebex_socialize_wxcircle=0x7f0903f7;
  }

  /**
   * This class is never instantiated; it only carries static ids.
   */
  private id() {}
    }

/**
 * This holds a single integer resource id. The integer itself is read at runtime through
 * Resources.getInteger.
 */
    public static final class integer {
  public static final int wellebex_socialize_share_content_col;

  // Assigned here so this id is not inlined as a compile-time constant
  static {
    wellebex_socialize_share_content_col=0x7f0a0022;
  }

  private integer() {}
    }

/**
 * Layout ids share the 0x7f0c prefix and are what inflation calls receive.
 */
    public static final class layout {
  /**
   * These are consecutive ids, 0x7f0c030e and 0x7f0c030f, assigned in the static block. Being
   * blank finals, they cannot serve as switch case labels.
   */
  public static final int wellebex_socialize_shareboard;
  public static final int wellebex_socialize_shareboard_item;
  public static final int umeng_bak_at_list=0x7f0c035f;
  public static final int umeng_bak_at_list_item=0x7f0c0360;
  public static final int umeng_bak_platform_item_simple=0x7f0c0361;
  public static final int umeng_bak_platform_selector_dialog=0x7f0c0362;
  public static final int umeng_socialize_at_item=0x7f0c0363;
  public static final int umeng_socialize_at_overlay=0x7f0c0364;
  public static final int umeng_socialize_at_view=0x7f0c0365;
  public static final int umeng_socialize_base_alert_dialog=0x7f0c0366;
  public static final int umeng_socialize_base_alert_dialog_button=0x7f0c0367;
  public static final int umeng_socialize_bind_select_dialog=0x7f0c0368;
  public static final int umeng_socialize_composer_header=0x7f0c0369;
  public static final int umeng_socialize_failed_load_page=0x7f0c036a;
  public static final int umeng_socialize_full_alert_dialog=0x7f0c036b;
  public static final int umeng_socialize_full_alert_dialog_item=0x7f0c036c;
  public static final int umeng_socialize_full_curtain=0x7f0c036d;
  public static final int umeng_socialize_oauth_dialog=0x7f0c036e;
  public static final int umeng_socialize_post_share=0x7f0c036f;
  /**
   * This is a distinct id from wellebex_socialize_shareboard_item, so the two inflate different
   * layouts.
   */
  public static final int umeng_socialize_shareboard_item=0x7f0c0370;
  public static final int umeng_socialize_simple_spinner_item=0x7f0c0371;
  public static final int umeng_socialize_titile_bar=0x7f0c0372;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    wellebex_socialize_shareboard=0x7f0c030e;
    wellebex_socialize_shareboard_item=0x7f0c030f;
  }

  private layout() {}
    }

/**
 * String ids share the 0x7f0f prefix. Every field holds only an id; the text comes from
 * Resources.getString at runtime.
 */
    public static final class string {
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
  private string() {}
    }

/**
 * Style ids share the 0x7f10 prefix. The umeng styles run consecutively from 0x7f10023b to
 * 0x7f100245.
 */
    public static final class style {
  /**
   * These are assigned in the static block as 0x7f1000e3 and 0x7f1000e4. Unlike Theme_UMDialog,
   * they are not inlined, so they cannot be switch case labels.
   */
  public static final int WellebexStyleShareAlertDialog;
  public static final int WellebexStyleShareAlertDialogAnims;
  public static final int Theme_UMDefault=0x7f1001a6;
  public static final int Theme_UMDialog=0x7f1001a7;
  public static final int umeng_socialize_action_bar_item_im=0x7f10023b;
  public static final int umeng_socialize_action_bar_item_tv=0x7f10023c;
  public static final int umeng_socialize_action_bar_itemlayout=0x7f10023d;
  public static final int umeng_socialize_dialog_anim_fade=0x7f10023e;
  public static final int umeng_socialize_dialog_animations=0x7f10023f;
  public static final int umeng_socialize_divider=0x7f100240;
  public static final int umeng_socialize_edit_padding=0x7f100241;
  public static final int umeng_socialize_list_item=0x7f100242;
  public static final int umeng_socialize_popup_dialog=0x7f100243;
  public static final int umeng_socialize_popup_dialog_anim=0x7f100244;
  public static final int umeng_socialize_shareboard_animation=0x7f100245;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    WellebexStyleShareAlertDialog=0x7f1000e3;
    WellebexStyleShareAlertDialogAnims=0x7f1000e4;
  }

  private style() {}
    }
}
