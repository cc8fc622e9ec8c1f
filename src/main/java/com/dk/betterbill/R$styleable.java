package com.dk.betterbill;

/**
 * Each index constant selects a position in its array below. The arrays must list the R$attr ids
 * in the same order.
 */
public final class R$styleable {
  public static int LoginEditView_editHint = 0;

  public static int LoginEditView_editMaxLength = 1;

  public static int LoginEditView_editSms = 2;

  public static int LoginEditView_editType = 3;

  /**
   * LoginEditView_editHint = 0 selects LoginEditView[0] = 0x7f03018f, which equals
   * R$attr.editHint. Reordering this array without the indexes reads the wrong attribute.
   */
  public static int[] LoginEditView = new int[] {
    0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030195
  };

  public static int VoiceCodeView_auto = 0;

  public static int VoiceCodeView_code_inputType = 1;

  public static int VoiceCodeView_code_number = 2;

  public static int VoiceCodeView_code_text_color = 3;

  public static int VoiceCodeView_code_text_size = 4;

  public static int VoiceCodeView_layout_width = 5;

  public static int VoiceCodeView_line_color_default = 6;

  public static int VoiceCodeView_line_color_focus = 7;

  /**
   * VoiceCodeView_layout_width = 5 selects 0x7f0302b3, which equals R$attr.layout_width.
   */
  public static int[] VoiceCodeView = new int[] {
    0x7f030040, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed, 0x7f0302b3, 0x7f0302bb, 0x7f0302bc
  };

  private R$styleable() {
  }
}
