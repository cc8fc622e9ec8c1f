package com.dk.betterbill;

/**
 * Color ids. Pass them to a resource lookup to get the color value.
 */
public final class R$color {
  public static int black = 0x7f050021;

  public static int color_3 = 0x7f05002e;

  public static int color_39 = 0x7f05002f;

  public static int color_8 = 0x7f050030;

  public static int color_9 = 0x7f050031;

  public static int tar = 0x7f05028d;

  public static int white = 0x7f050290;

  private R$color() {
  }
}
