package com.dk.betterbill;

/**
 * Attribute ids. The same values appear in the R$styleable arrays and must stay equal to them.
 */
public final class R$attr {
  public static int auto = 0x7f030040;

  public static int code_inputType = 0x7f0300ea;

  public static int code_number = 0x7f0300eb;

  public static int code_text_color = 0x7f0300ec;

  public static int code_text_size = 0x7f0300ed;

  public static int editHint = 0x7f03018f;

  public static int editMaxLength = 0x7f030190;

  public static int editSms = 0x7f030191;

  public static int editType = 0x7f030195;

  public static int layout_width = 0x7f0302b3;

  public static int line_color_default = 0x7f0302bb;

  public static int line_color_focus = 0x7f0302bc;

  private R$attr() {
  }
}
