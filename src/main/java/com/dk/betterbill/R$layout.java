package com.dk.betterbill;

/**
 * Layout ids for inflation and setContentView. The matching names in R$id refer to views inside
 * those layouts, not to the layouts themselves.
 */
public final class R$layout {
  public static int activity_camera_in = 0x7f0b001c;

  public static int activity_camera_ou = 0x7f0b001d;

  public static int activity_finish = 0x7f0b001e;

  public static int activity_login = 0x7f0b001f;

  public static int activity_main = 0x7f0b0020;

  public static int activity_nointernet = 0x7f0b0021;

  public static int activity_password = 0x7f0b0022;

  public static int activity_privacy = 0x7f0b0023;

  public static int activity_register = 0x7f0b0024;

  public static int activity_setpassword = 0x7f0b0025;

  public static int activity_settings = 0x7f0b0026;

  public static int activity_verification = 0x7f0b0027;

  public static int activity_welcome = 0x7f0b0028;

  public static int dialog_layout_first = 0x7f0b003b;

  public static int dialog_layout_loading = 0x7f0b003c;

  public static int dialog_layout_score = 0x7f0b003d;

  public static int dialog_layout_select = 0x7f0b003e;

  public static int dialog_layout_universal = 0x7f0b003f;

  public static int dialog_layout_version = 0x7f0b0040;

  public static int dialog_layout_voice = 0x7f0b0041;

  public static int fragment_about = 0x7f0b0042;

  public static int fragment_card = 0x7f0b0043;

  public static int fragment_home = 0x7f0b0044;

  public static int fragment_home_real = 0x7f0b0045;

  public static int fragment_new = 0x7f0b0046;

  public static int fragment_new_real = 0x7f0b0047;

  public static int fragment_total = 0x7f0b0048;

  public static int layout_edit = 0x7f0b004b;

  public static int layout_item_time = 0x7f0b004c;

  public static int layout_item_total = 0x7f0b004d;

  /**
   * R$layout.layout_loading is 0x7f0b004e, while R$id.layout_loading is 0x7f080126. Passing the
   * view id to inflate fails at runtime.
   */
  public static int layout_loading = 0x7f0b004e;

  public static int layout_toolbar = 0x7f0b004f;

  public static int layout_verifation_code_item = 0x7f0b0050;

  public static int layout_verifation_code_item_auto = 0x7f0b0051;

  public static int layout_verification_code = 0x7f0b0052;

  private R$layout() {
  }
}
