package com.dk.betterbill;

/**
 * Resource ids of the app, one nested class per resource type. src/main/res/values/public.xml
 * pins each value, so that aapt assigns the same ids.
 */
public final class R {

  /**
   * Attribute ids. The same values appear in the R$styleable arrays and must stay equal to them.
   */
  public static final class attr {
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

    private attr() {
    }
  }

  /**
   * Color ids. Pass them to a resource lookup to get the color value.
   */
  public static final class color {
    public static int black = 0x7f050021;

    public static int color_3 = 0x7f05002e;

    public static int color_39 = 0x7f05002f;

    public static int color_8 = 0x7f050030;

    public static int color_9 = 0x7f050031;

    public static int tar = 0x7f05028d;

    public static int white = 0x7f050290;

    private color() {
    }
  }

  /**
   * Drawable ids. These are separate from R$mipmap, so an icon must be fetched from the class it is
   * declared in.
   */
  public static final class drawable {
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

    private drawable() {
    }
  }

  /**
   * View ids for findViewById and navigation actions. These fields are not final, so switch
   * statements cannot use them in case labels.
   */
  public static final class id {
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

    public static int rb_expense = 0x7f080291;

    public static int rb_income = 0x7f080292;

    private id() {
    }
  }

  /**
   * Layout ids for inflation and setContentView. The matching names in R$id refer to views inside
   * those layouts, not to the layouts themselves.
   */
  public static final class layout {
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

    public static int fragment_add_bill = 0x7f0b0053;

    private layout() {
    }
  }

  /**
   * Menu resource ids. menu_tab is the only entry.
   */
  public static final class menu {
    public static int menu_tab = 0x7f0d0000;

    private menu() {
    }
  }

  /**
   * Launcher and tab icon ids. These are distinct from R$drawable ids that have similar names.
   */
  public static final class mipmap {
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

    private mipmap() {
    }
  }

  /**
   * Navigation graph id. It differs from R$id.main_navigation, which names a view.
   */
  public static final class navigation {
    public static int main_navigation = 0x7f0f0000;

    private navigation() {
    }
  }

  /**
   * Raw resource ids, assigned in the names' text order, not their numeric order.
   */
  public static final class raw {
    /**
     * Ids cannot be computed from icon_0 by offset. For example, icon_0 + 2 = 0x7f110003, which is
     * icon_10 and not icon_2.
     */
    public static int icon_0 = 0x7f110001;

    public static int icon_1 = 0x7f110002;

    public static int icon_10 = 0x7f110003;

    public static int icon_11 = 0x7f110004;

    public static int icon_12 = 0x7f110005;

    public static int icon_13 = 0x7f110006;

    public static int icon_14 = 0x7f110007;

    public static int icon_15 = 0x7f110008;

    public static int icon_16 = 0x7f110009;

    public static int icon_17 = 0x7f11000a;

    public static int icon_18 = 0x7f11000b;

    public static int icon_19 = 0x7f11000c;

    public static int icon_2 = 0x7f11000d;

    public static int icon_200 = 0x7f11000e;

    public static int icon_201 = 0x7f11000f;

    public static int icon_3 = 0x7f110010;

    public static int icon_4 = 0x7f110011;

    public static int icon_5 = 0x7f110012;

    public static int icon_6 = 0x7f110013;

    public static int icon_7 = 0x7f110014;

    public static int icon_8 = 0x7f110015;

    public static int icon_9 = 0x7f110016;

    public static int icon_in_0 = 0x7f110017;

    public static int icon_in_1 = 0x7f110018;

    public static int icon_in_2 = 0x7f110019;

    public static int icon_in_3 = 0x7f11001a;

    public static int icon_in_4 = 0x7f11001b;

    private raw() {
    }
  }

  /**
   * String ids. Each field holds an int id, and the text comes from a resource lookup such as
   * getString.
   */
  public static final class string {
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

    private string() {
    }
  }

  /**
   * Style and theme ids. BaseDialog is separate from the app themes.
   */
  public static final class style {
    public static int BaseDialog = 0x7f13011a;

    public static int Base_Theme_WealthSnap = 0x7f130072;

    public static int Theme_WealthSnap = 0x7f130265;

    private style() {
    }
  }

  /**
   * Each index constant selects a position in its array below. The arrays must list the R$attr ids
   * in the same order.
   */
  public static final class styleable {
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

    private styleable() {
    }
  }

  /**
   * XML resource ids for backup, data extraction, network configuration and paths files.
   */
  public static final class xml {
    public static int backup_rules = 0x7f150001;

    public static int data_extraction_rules = 0x7f150002;

    public static int network_config = 0x7f150003;

    public static int paths = 0x7f150004;

    private xml() {
    }
  }

  private R() {
  }
}
