package com.dk.betterbill;

/**
 * Drawable ids. These are separate from R$mipmap, so an icon must be fetched from the class it is
 * declared in.
 */
public final class R$drawable {
  /**
   * These fields are static but not final, so they are not compile-time constants and cannot be
   * used as switch case labels.
   */
  public static int ic_add_24 = 0x7f07009c;

  public static int ic_camera_24 = 0x7f07009e;

  public static int ic_close_24 = 0x7f0700a1;

  public static int ic_closeeye_24 = 0x7f0700a2;

  public static int ic_comments_24 = 0x7f0700a3;

  public static int ic_eye_24 = 0x7f0700a4;

  public static int ic_idea_24 = 0x7f0700a5;

  public static int ic_input_background = 0x7f0700a6;

  public static int ic_key_24 = 0x7f0700a7;

  public static int ic_launcher_background = 0x7f0700a9;

  public static int ic_launcher_foreground = 0x7f0700aa;

  public static int ic_no_wifi_24 = 0x7f0700b2;

  public static int ic_phone_24 = 0x7f0700b3;

  public static int ic_rating = 0x7f0700b4;

  public static int ic_rating_action = 0x7f0700b5;

  public static int ic_selected_24 = 0x7f0700b7;

  public static int ic_selector_about = 0x7f0700b8;

  public static int ic_selector_button = 0x7f0700b9;

  public static int ic_selector_home = 0x7f0700ba;

  public static int ic_selector_loan = 0x7f0700bb;

  public static int ic_selector_new = 0x7f0700bc;

  public static int ic_selector_real_home = 0x7f0700bd;

  public static int ic_selector_text = 0x7f0700be;

  public static int ic_selector_total = 0x7f0700bf;

  public static int ic_shape_button = 0x7f0700c0;

  public static int ic_shape_button_3 = 0x7f0700c1;

  public static int ic_shape_button_8 = 0x7f0700c2;

  /**
   * Several shape and selector drawables share a prefix. Pick each one by its exact field, because
   * no id is derived from another.
   */
  public static int ic_shape_button_stroke = 0x7f0700c3;

  public static int ic_shape_button_withe = 0x7f0700c4;

  public static int ic_shape_dialog = 0x7f0700c5;

  public static int ic_shape_edit = 0x7f0700c6;

  public static int ic_shape_mine = 0x7f0700c7;

  public static int ic_shape_notice = 0x7f0700c8;

  public static int ic_shape_progress = 0x7f0700c9;

  public static int ic_shape_text_complete = 0x7f0700ca;

  public static int ic_shape_text_focus = 0x7f0700cb;

  public static int ic_shape_text_normal = 0x7f0700cc;

  private R$drawable() {
  }
}
