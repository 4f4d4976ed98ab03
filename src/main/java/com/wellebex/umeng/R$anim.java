package com.wellebex.umeng;

/**
 * Animation ids share the 0x7f01 prefix, and the low digits run consecutively in name order.
 */
public final class R$anim {
  public static final int umeng_socialize_fade_in=0x7f010036;
  public static final int umeng_socialize_fade_out=0x7f010037;
  public static final int umeng_socialize_shareboard_animation_in=0x7f010038;
  public static final int umeng_socialize_shareboard_animation_out=0x7f010039;
  public static final int umeng_socialize_slide_in_from_bottom=0x7f01003a;
  public static final int umeng_socialize_slide_out_from_bottom=0x7f01003b;

  private R$anim() {}
}
