package com.wellebex.umeng;

/**
 * Color ids share the 0x7f06 prefix and run consecutively in name order, from 0x7f0601d6 to
 * 0x7f0601e4. Each value must match the packaged resource table, or a lookup resolves to another
 * color.
 */
public final class R$color {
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

  private R$color() {}
}
