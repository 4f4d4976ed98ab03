package com.wellebex.umeng;

/**
 * View ids share the 0x7f09 prefix. The low digits jump between names, for example from header at
 * 0x7f0903b6 to the wellebex ids starting at 0x7f0903ec.
 */
public final class R$id {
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
  private R$id() {}
}
