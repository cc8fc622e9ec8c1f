package com.dk.betterbill;

/**
 * Menu resource ids. menu_tab is the only entry.
 */
public final class R$menu {
  public static int menu_tab = 0x7f0d0000;

  private R$menu() {
  }
}
