package com.dk.betterbill;

/**
 * Style and theme ids. BaseDialog is separate from the app themes.
 */
public final class R$style {
  public static int BaseDialog = 0x7f13011a;

  public static int Base_Theme_WealthSnap = 0x7f130072;

  public static int Theme_WealthSnap = 0x7f130265;

  private R$style() {
  }
}
