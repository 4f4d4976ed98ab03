package com.wellebex.umeng;

/**
 * Layout ids share the 0x7f0c prefix and are what inflation calls receive.
 */
public final class R$layout {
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

  private R$layout() {}
}
