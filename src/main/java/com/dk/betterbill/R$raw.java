package com.dk.betterbill;

/**
 * Raw resource ids, assigned in the names' text order, not their numeric order.
 */
public final class R$raw {
  /**
   * Ids cannot be computed from icon_0 by offset. For example, icon_0 + 2 = 0x7f110003, which is
   * icon_10 and not icon_2.
   */
  public static int icon_0 = 0x7f110001;

  public static int icon_1 = 0x7f110002;

  public static int icon_10 = 0x7f110003;

  public static int icon_11 = 0x7f110004;

  public static int icon_12 = 0x7f110005;

  public static int icon_13 = 0x7f110006;

  public static int icon_14 = 0x7f110007;

  public static int icon_15 = 0x7f110008;

  public static int icon_16 = 0x7f110009;

  public static int icon_17 = 0x7f11000a;

  public static int icon_18 = 0x7f11000b;

  public static int icon_19 = 0x7f11000c;

  public static int icon_2 = 0x7f11000d;

  public static int icon_200 = 0x7f11000e;

  public static int icon_201 = 0x7f11000f;

  public static int icon_3 = 0x7f110010;

  public static int icon_4 = 0x7f110011;

  public static int icon_5 = 0x7f110012;

  public static int icon_6 = 0x7f110013;

  public static int icon_7 = 0x7f110014;

  public static int icon_8 = 0x7f110015;

  public static int icon_9 = 0x7f110016;

  public static int icon_in_0 = 0x7f110017;

  public static int icon_in_1 = 0x7f110018;

  public static int icon_in_2 = 0x7f110019;

  public static int icon_in_3 = 0x7f11001a;

  public static int icon_in_4 = 0x7f11001b;

  private R$raw() {
  }
}
