package com.wellebex.umeng;

/**
 * Java requires each blank final below to be assigned exactly once in the static block.
 */
public final class R$bool {
  public static final int wellebex_socialize_share_auto_toast;
  public static final int wellebex_socialize_support_sina;

  // Assigned here so these ids are not inlined as compile-time constants
  static {
    wellebex_socialize_share_auto_toast=0x7f050024;
    wellebex_socialize_support_sina=0x7f050025;
  }

  private R$bool() {}
}
