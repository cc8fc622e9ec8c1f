package com.dk.betterbill;

/**
 * View ids for findViewById and navigation actions. These fields are not final, so switch
 * statements cannot use them in case labels.
 */
public final class R$id {
  public static int action_about = 0x7f080038;

  public static int action_home = 0x7f080043;

  public static int action_loan = 0x7f080045;

  public static int action_new = 0x7f08004b;

  public static int action_total = 0x7f08004d;

  public static int amount = 0x7f080058;

  public static int app_bar_layout = 0x7f08005e;

  public static int camera = 0x7f080074;

  public static int camera_option = 0x7f080075;

  public static int camera_preview = 0x7f080076;

  public static int camera_result = 0x7f080077;

  /**
   * R$id.cancel (0x7f080078) and R$string.cancel (0x7f12002c) are different ids. Passing this one
   * to getString fails to find a string.
   */
  public static int cancel = 0x7f080078;

  public static int card_four = 0x7f08007a;

  public static int card_three = 0x7f08007b;

  public static int card_two = 0x7f08007c;

  public static int close_iv = 0x7f08008e;

  public static int content = 0x7f080096;

  public static int editNumber = 0x7f0800c5;

  public static int editPassword = 0x7f0800c6;

  public static int editPhone = 0x7f0800c7;

  public static int edit_ll = 0x7f0800c8;

  public static int edit_txt = 0x7f0800ca;

  public static int et = 0x7f0800d1;

  public static int et_p = 0x7f0800d2;

  public static int floating_action = 0x7f0800e6;

  public static int iv_back = 0x7f08010a;

  public static int iv_camera_crop = 0x7f08010b;

  public static int iv_cancel = 0x7f08010c;

  public static int iv_close = 0x7f08010d;

  public static int iv_date = 0x7f08010e;

  public static int iv_four_logo = 0x7f08010f;

  public static int iv_logo = 0x7f080110;

  public static int iv_ok = 0x7f080111;

  public static int iv_one_logo = 0x7f080112;

  public static int iv_psw = 0x7f080113;

  public static int iv_safe_text = 0x7f080114;

  public static int iv_take = 0x7f080115;

  public static int iv_take_photo = 0x7f080116;

  public static int iv_three_logo = 0x7f080117;

  public static int iv_two_logo = 0x7f080118;

  /**
   * R$id.layout_loading (0x7f080126) is a view id. R$layout.layout_loading (0x7f0b004e) is the one
   * to inflate.
   */
  public static int layout_loading = 0x7f080126;

  public static int ll_clear = 0x7f080130;

  public static int ll_clear_cache = 0x7f080131;

  public static int ll_code = 0x7f080132;

  public static int ll_code_content = 0x7f080133;

  public static int ll_delete_action = 0x7f080134;

  public static int ll_edit = 0x7f080135;

  public static int ll_edit_action = 0x7f080136;

  public static int ll_left_button = 0x7f080137;

  public static int ll_login_in = 0x7f080138;

  public static int ll_login_out = 0x7f080139;

  public static int ll_notice = 0x7f08013a;

  public static int ll_policy_action = 0x7f08013b;

  public static int ll_psw = 0x7f08013c;

  public static int ll_right_button = 0x7f08013d;

  public static int ll_safe_text = 0x7f08013e;

  public static int ll_scroll = 0x7f08013f;

  public static int ll_setting_action = 0x7f080140;

  public static int ll_state_normal = 0x7f080141;

  public static int ll_user_login_out = 0x7f080142;

  /**
   * R$id.main_navigation (0x7f08014c) and R$navigation.main_navigation (0x7f0f0000) have the same
   * name but are different ids and cannot be swapped.
   */
  public static int main_navigation = 0x7f08014c;

  public static int message = 0x7f080166;

  public static int middle = 0x7f080167;

  public static int nav_host_fragment = 0x7f080189;

  public static int next = 0x7f080195;

  public static int noInternet_imageView = 0x7f080196;

  public static int noInternet_textView = 0x7f080197;

  public static int num = 0x7f0801a0;

  public static int number = 0x7f0801a1;

  public static int picker_select = 0x7f0801b4;

  public static int point_iv = 0x7f0801b6;

  public static int preview_view = 0x7f0801bb;

  public static int progress = 0x7f0801bc;

  public static int recycler_view = 0x7f0801c2;

  public static int retry_button = 0x7f0801c3;

  public static int rich_scroll = 0x7f0801c5;

  public static int rich_text = 0x7f0801c6;

  public static int rl_loading = 0x7f0801cb;

  public static int rl_one_card = 0x7f0801cc;

  public static int score_view = 0x7f0801d4;

  public static int scroll_notice = 0x7f0801da;

  /**
   * spend, next and verification_code also exist in R$string with other values. Use this class
   * only for view lookups.
   */
  public static int spend = 0x7f08020a;

  public static int statusbarutil_fake_status_bar_view = 0x7f08021b;

  public static int statusbarutil_translucent_view = 0x7f08021c;

  public static int tab_navi = 0x7f080223;

  public static int tips = 0x7f080242;

  public static int title = 0x7f080243;

  public static int toolbar = 0x7f080247;

  public static int toolbar_layout = 0x7f080248;

  public static int tv_about = 0x7f080254;

  public static int tv_amount = 0x7f080255;

  public static int tv_app = 0x7f080256;

  public static int tv_btn_cancel_hor = 0x7f080257;

  public static int tv_btn_confirm_hor = 0x7f080258;

  public static int tv_cancel = 0x7f080259;

  public static int tv_cancel_btn = 0x7f08025a;

  public static int tv_cancel_button = 0x7f08025b;

  public static int tv_code = 0x7f08025c;

  public static int tv_code_msg = 0x7f08025d;

  public static int tv_confirm = 0x7f08025e;

  public static int tv_confirm_button = 0x7f08025f;

  public static int tv_content = 0x7f080260;

  public static int tv_date = 0x7f080261;

  public static int tv_end = 0x7f080262;

  public static int tv_error = 0x7f080263;

  public static int tv_left_amount = 0x7f080264;

  public static int tv_ll_right = 0x7f080265;

  public static int tv_ll_state = 0x7f080266;

  public static int tv_ll_text = 0x7f080267;

  public static int tv_login_verification = 0x7f080268;

  public static int tv_max_cache = 0x7f080269;

  public static int tv_normal_tips = 0x7f08026a;

  public static int tv_notice = 0x7f08026b;

  public static int tv_number = 0x7f08026c;

  public static int tv_one_btn = 0x7f08026d;

  public static int tv_one_button = 0x7f08026e;

  public static int tv_one_date = 0x7f08026f;

  public static int tv_one_message = 0x7f080270;

  public static int tv_one_number = 0x7f080271;

  public static int tv_one_title = 0x7f080272;

  public static int tv_one_title_ = 0x7f080273;

  public static int tv_password = 0x7f080274;

  public static int tv_privacy = 0x7f080275;

  public static int tv_right_amount = 0x7f080276;

  public static int tv_sms = 0x7f080277;

  public static int tv_start = 0x7f080278;

  public static int tv_tips = 0x7f080279;

  public static int tv_title = 0x7f08027a;

  public static int tv_total_number = 0x7f08027b;

  public static int tv_try_button = 0x7f08027c;

  public static int tv_use_number = 0x7f08027d;

  public static int tv_verification = 0x7f08027e;

  public static int verification_code = 0x7f080284;

  public static int view_line = 0x7f080286;

  public static int voice = 0x7f08028f;

  public static int web_view = 0x7f080290;

  private R$id() {
  }
}
