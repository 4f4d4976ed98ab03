package com.wellebex.umeng;

/**
 * This holds a single integer resource id. The integer itself is read at runtime through
 * Resources.getInteger.
 */
public final class R$integer {
  public static final int wellebex_socialize_share_content_col;

  // Assigned here so this id is not inlined as a compile-time constant
  static {
    wellebex_socialize_share_content_col=0x7f0a0022;
  }

  private R$integer() {}
}
