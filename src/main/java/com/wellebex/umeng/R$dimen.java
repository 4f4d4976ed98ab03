package com.wellebex.umeng;

/**
 * Dimension ids share the 0x7f07 prefix. Their low digits are not consecutive.
 */
public final class R$dimen {
  public static final int alphabet_size=0x7f07004d;
  public static final int umeng_socialize_pad_window_height=0x7f070329;
  public static final int umeng_socialize_pad_window_width=0x7f07032a;

  private R$dimen() {}
}
