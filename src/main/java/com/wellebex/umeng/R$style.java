package com.wellebex.umeng;

/**
 * Style ids share the 0x7f10 prefix. The umeng styles run consecutively from 0x7f10023b to
 * 0x7f100245.
 */
public final class R$style {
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

  private R$style() {}
}
