package com.dk.betterbill;

/**
 * String ids. Each field holds an int id, and the text comes from a resource lookup such as
 * getString.
 */
public final class R$string {
  public static int app_name = 0x7f12001c;

  public static int apply_now = 0x7f12001e;

  public static int authorized = 0x7f12001f;

  public static int available_credit = 0x7f120020;

  public static int camera_in = 0x7f12002b;

  public static int cancel = 0x7f12002c;

  public static int check_score = 0x7f120030;

  public static int clear_cache = 0x7f120031;

  public static int click_to = 0x7f120033;

  public static int confirm = 0x7f120046;

  public static int continue_to = 0x7f120047;

  public static int current_version = 0x7f120048;

  public static int delete_account = 0x7f120049;

  public static int edit_new_information = 0x7f12004a;

  public static int exit = 0x7f12004d;

  public static int expenses = 0x7f12004e;

  public static int forgot = 0x7f120053;

  /**
   * These config entries are ordinary string ids. Their values are read through resources like any
   * other string.
   */
  public static int gcm_defaultSenderId = 0x7f120054;

  public static int give = 0x7f120055;

  public static int google_api_key = 0x7f120056;

  public static int google_app_id = 0x7f120057;

  public static int google_crash_reporting_api_key = 0x7f120058;

  public static int google_storage_bucket = 0x7f120059;

  public static int income = 0x7f12005c;

  public static int latest_version = 0x7f120060;

  public static int login_itp_phone = 0x7f120061;

  public static int login_out = 0x7f120062;

  public static int login_out_app = 0x7f120063;

  public static int login_privacy = 0x7f120064;

  public static int login_tip_password = 0x7f120065;

  public static int login_tip_verification = 0x7f120066;

  public static int mobile = 0x7f120088;

  public static int next = 0x7f1200c9;

  public static int nick_name = 0x7f1200ca;

  public static int no_internet = 0x7f1200cb;

  public static int no_verification = 0x7f1200cc;

  /**
   * notification_channel_id is the id of a string. The channel id used at runtime is that string's
   * text, not this int.
   */
  public static int notification_channel = 0x7f1200cd;

  public static int notification_channel_id = 0x7f1200ce;

  public static int once_permission = 0x7f1200cf;

  public static int phone_hint_ = 0x7f1200d5;

  public static int privacy = 0x7f1200d6;

  public static int privacy_policy = 0x7f1200d7;

  public static int project_id = 0x7f1200d8;

  public static int rate_us = 0x7f1200d9;

  public static int record_query = 0x7f1200da;

  public static int refinance = 0x7f1200db;

  public static int reflecting = 0x7f1200dc;

  public static int register_privacy = 0x7f1200dd;

  public static int repay = 0x7f1200de;

  public static int resend_code = 0x7f1200df;

  public static int retry = 0x7f1200e0;

  public static int retry_internet = 0x7f1200e1;

  public static int sate_no_login = 0x7f1200e2;

  public static int score = 0x7f1200e3;

  public static int set_password = 0x7f1200e8;

  public static int settings = 0x7f1200e9;

  public static int sign_in = 0x7f1200ec;

  public static int spend = 0x7f1200ed;

  public static int spend_verification = 0x7f1200ee;

  public static int spend_voice = 0x7f1200ef;

  public static int spent = 0x7f1200f0;

  public static int state_git = 0x7f1200f1;

  public static int state_no_load = 0x7f1200f2;

  public static int state_no_order = 0x7f1200f3;

  public static int submit = 0x7f1200f5;

  public static int successful_login = 0x7f1200f6;

  public static int tab_about = 0x7f1200f7;

  public static int tab_home = 0x7f1200f8;

  public static int tab_loan = 0x7f1200f9;

  public static int tab_new = 0x7f1200fa;

  public static int tab_real_home = 0x7f1200fb;

  public static int tab_total = 0x7f1200fc;

  public static int total_amount = 0x7f1200fd;

  public static int touch_screen_focus = 0x7f1200fe;

  public static int two_permission = 0x7f1200ff;

  public static int update = 0x7f120100;

  public static int verification_code = 0x7f120101;

  public static int verification_error = 0x7f120102;

  public static int verification_login = 0x7f120103;

  public static int voice_content = 0x7f120104;

  public static int voice_verification = 0x7f120105;

  public static int welcome = 0x7f120106;

  private R$string() {
  }
}
