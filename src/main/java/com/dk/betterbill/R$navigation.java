package com.dk.betterbill;

/**
 * Navigation graph id. It differs from R$id.main_navigation, which names a view.
 */
public final class R$navigation {
  public static int main_navigation = 0x7f0f0000;

  private R$navigation() {
  }
}
