package com.dk.betterbill;

/**
 * Launcher and tab icon ids. These are distinct from R$drawable ids that have similar names.
 */
public final class R$mipmap {
  public static int ic_about = 0x7f0e0000;

  public static int ic_background = 0x7f0e0001;

  public static int ic_badget = 0x7f0e0002;

  public static int ic_calendar = 0x7f0e0003;

  public static int ic_card = 0x7f0e0004;

  public static int ic_delete = 0x7f0e0005;

  public static int ic_edit = 0x7f0e0006;

  public static int ic_four = 0x7f0e0007;

  public static int ic_launcher = 0x7f0e0008;

  public static int ic_layout_empty = 0x7f0e0009;

  public static int ic_left = 0x7f0e000a;

  public static int ic_list = 0x7f0e000b;

  public static int ic_logo = 0x7f0e000c;

  public static int ic_mine = 0x7f0e000d;

  public static int ic_one = 0x7f0e000e;

  public static int ic_privacy = 0x7f0e000f;

  public static int ic_safe = 0x7f0e0010;

  public static int ic_search = 0x7f0e0011;

  public static int ic_setting = 0x7f0e0012;

  /**
   * Each tab icon has a plain and an active variant with separate ids. Switching a tab's state
   * means referencing the other field, not changing a value.
   */
  public static int ic_tab_about = 0x7f0e0013;

  public static int ic_tab_about_active = 0x7f0e0014;

  public static int ic_tab_home = 0x7f0e0015;

  public static int ic_tab_home_active = 0x7f0e0016;

  public static int ic_tab_loan = 0x7f0e0017;

  public static int ic_tab_loan_actice = 0x7f0e0018;

  public static int ic_tab_new = 0x7f0e0019;

  public static int ic_tab_new_active = 0x7f0e001a;

  public static int ic_tab_real_home = 0x7f0e001b;

  public static int ic_tab_real_home_active = 0x7f0e001c;

  public static int ic_tab_total = 0x7f0e001d;

  public static int ic_tab_total_active = 0x7f0e001e;

  public static int ic_three = 0x7f0e001f;

  public static int ic_total_background = 0x7f0e0020;

  public static int ic_two = 0x7f0e0021;

  private R$mipmap() {
  }
}
