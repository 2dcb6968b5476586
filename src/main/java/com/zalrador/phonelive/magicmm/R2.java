/*
 * Holds Android resource identifiers as compile-time `int` constants, grouped into one nested
 * class per resource kind: strings, integers, view ids, drawables, colors, dimensions, theme
 * attributes and booleans. Every field carries the support annotation for its kind, so lint can
 * flag an identifier of one kind passed where another kind is expected. Each value follows the
 * platform's 0xPPTTEEEE layout: the package byte 0x7f, then a type byte that is the same for every
 * field in a nested class, then a 16-bit entry number. The file has no methods and no mutable
 * state, so callers only read fields and hand them to resource lookups or compare them with view
 * ids.
 */
package com.zalrador.phonelive.magicmm;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * The outer class only groups the nested classes and is `final`, so it cannot be extended. Each
 * field is a `static final int` set from a literal, which makes it a constant expression. That
 * lets callers use it in `switch` case labels and annotation arguments, and `javac` copies the
 * number into every class that reads it. If a value here changes, every reader must be recompiled,
 * or it keeps the old number. Because each nested class has its own type byte, no two fields
 * anywhere in the file share a number. For example, `string.add` is 0x7f150020 and `id.add` is
 * 0x7f0c002f.
 */
public final class R2 {
  /**
   * String keys all use type byte 0x15. The 221 constants run from entry 0x0001 to 0x00dd, one per
   * line with no skips. For example, `app_name` is the 116th line and holds 0x7f150074, and 0x74
   * is 116. The `int` is only a key. The text comes from a resource lookup such as
   * `Resources.getString`, so the same key can yield a different string per locale.
   */
  public static final class string {
    @StringRes public static final int abc_action_bar_home_description = 0x7f150001;
    @StringRes public static final int abc_action_bar_home_description_format = 0x7f150002;
    @StringRes public static final int abc_action_bar_home_subtitle_description_format = 0x7f150003;
    @StringRes public static final int abc_action_bar_up_description = 0x7f150004;
    @StringRes public static final int abc_action_menu_overflow_description = 0x7f150005;
    @StringRes public static final int abc_action_mode_done = 0x7f150006;
    @StringRes public static final int abc_activity_chooser_view_see_all = 0x7f150007;
    @StringRes public static final int abc_activitychooserview_choose_application = 0x7f150008;
    @StringRes public static final int abc_capital_off = 0x7f150009;
    @StringRes public static final int abc_capital_on = 0x7f15000a;
    @StringRes public static final int abc_font_family_body_1_material = 0x7f15000b;
    @StringRes public static final int abc_font_family_body_2_material = 0x7f15000c;
    @StringRes public static final int abc_font_family_button_material = 0x7f15000d;
    @StringRes public static final int abc_font_family_caption_material = 0x7f15000e;
    @StringRes public static final int abc_font_family_display_1_material = 0x7f15000f;
    @StringRes public static final int abc_font_family_display_2_material = 0x7f150010;
    @StringRes public static final int abc_font_family_display_3_material = 0x7f150011;
    @StringRes public static final int abc_font_family_display_4_material = 0x7f150012;
    @StringRes public static final int abc_font_family_headline_material = 0x7f150013;
    @StringRes public static final int abc_font_family_menu_material = 0x7f150014;
    @StringRes public static final int abc_font_family_subhead_material = 0x7f150015;
    @StringRes public static final int abc_font_family_title_material = 0x7f150016;
    @StringRes public static final int abc_search_hint = 0x7f150017;
    @StringRes public static final int abc_searchview_description_clear = 0x7f150018;
    @StringRes public static final int abc_searchview_description_query = 0x7f150019;
    @StringRes public static final int abc_searchview_description_search = 0x7f15001a;
    @StringRes public static final int abc_searchview_description_submit = 0x7f15001b;
    @StringRes public static final int abc_searchview_description_voice = 0x7f15001c;
    @StringRes public static final int abc_shareactionprovider_share_with = 0x7f15001d;
    @StringRes public static final int abc_shareactionprovider_share_with_application = 0x7f15001e;
    @StringRes public static final int abc_toolbar_collapse_description = 0x7f15001f;
    /**
     * `add` also appears as a view id further down. The two never clash, because `R2.string.add`
     * (0x7f150020) and `R2.id.add` (0x7f0c002f) sit in different nested classes and differ in
     * their type byte.
     */
    @StringRes public static final int add = 0x7f150020;
    @StringRes public static final int aliyun_action_settings = 0x7f150021;
    @StringRes public static final int aliyun_bit_rate = 0x7f150022;
    @StringRes public static final int aliyun_bit_rate_hint = 0x7f150023;
    @StringRes public static final int aliyun_bitrate = 0x7f150024;
    @StringRes public static final int aliyun_bitrate_hint = 0x7f150025;
    @StringRes public static final int aliyun_camera_permission_tip = 0x7f150026;
    /**
     * `aliyun_complete` and `aliyun_delete` also exist in the id class. The string form here keys
     * text, while the id form keys a view, and each lookup needs the right class prefix.
     */
    @StringRes public static final int aliyun_complete = 0x7f150027;
    @StringRes public static final int aliyun_compose = 0x7f150028;
    @StringRes public static final int aliyun_crop_mode = 0x7f150029;
    /**
     * The crop resolution keys (entries 0x2a to 0x2d) and the record resolution keys further down
     * (0x55 to 0x58) are separate constants. Changing the text behind one group leaves the other
     * group as it was.
     */
    @StringRes public static final int aliyun_crop_resolution_360p = 0x7f15002a;
    @StringRes public static final int aliyun_crop_resolution_480p = 0x7f15002b;
    @StringRes public static final int aliyun_crop_resolution_540p = 0x7f15002c;
    @StringRes public static final int aliyun_crop_resolution_720p = 0x7f15002d;
    @StringRes public static final int aliyun_delete = 0x7f15002e;
    @StringRes public static final int aliyun_download_failed = 0x7f15002f;
    @StringRes public static final int aliyun_empty_music = 0x7f150030;
    @StringRes public static final int aliyun_ffmpeg_encoder = 0x7f150031;
    @StringRes public static final int aliyun_filter_null = 0x7f150032;
    @StringRes public static final int aliyun_frame_rate = 0x7f150033;
    @StringRes public static final int aliyun_frame_rate_hint = 0x7f150034;
    @StringRes public static final int aliyun_gallery_all_media = 0x7f150035;
    @StringRes public static final int aliyun_gop = 0x7f150036;
    @StringRes public static final int aliyun_gop_hint = 0x7f150037;
    @StringRes public static final int aliyun_hardware_encoder = 0x7f150038;
    @StringRes public static final int aliyun_import_crop = 0x7f150039;
    @StringRes public static final int aliyun_kbps = 0x7f15003a;
    @StringRes public static final int aliyun_kbps_hint = 0x7f15003b;
    @StringRes public static final int aliyun_local_music = 0x7f15003c;
    @StringRes public static final int aliyun_max_record_duration = 0x7f15003d;
    @StringRes public static final int aliyun_max_record_duration_hint = 0x7f15003e;
    @StringRes public static final int aliyun_message_max_duration_import = 0x7f15003f;
    @StringRes public static final int aliyun_min_record_duration = 0x7f150040;
    @StringRes public static final int aliyun_min_record_duration_hint = 0x7f150041;
    @StringRes public static final int aliyun_mode_crop = 0x7f150042;
    @StringRes public static final int aliyun_mode_fill = 0x7f150043;
    @StringRes public static final int aliyun_network_not_connect = 0x7f150044;
    @StringRes public static final int aliyun_next_camera_roll_import = 0x7f150045;
    @StringRes public static final int aliyun_no_free_memory = 0x7f150046;
    @StringRes public static final int aliyun_no_import_moudle = 0x7f150047;
    @StringRes public static final int aliyun_not_supported_audio = 0x7f150048;
    @StringRes public static final int aliyun_online_music = 0x7f150049;
    @StringRes public static final int aliyun_openh264_encoder = 0x7f15004a;
    @StringRes public static final int aliyun_permission_camera_mic = 0x7f15004b;
    @StringRes public static final int aliyun_rate_fast = 0x7f15004c;
    @StringRes public static final int aliyun_rate_slow = 0x7f15004d;
    @StringRes public static final int aliyun_rate_standard = 0x7f15004e;
    @StringRes public static final int aliyun_rate_very_fast = 0x7f15004f;
    @StringRes public static final int aliyun_rate_very_slow = 0x7f150050;
    @StringRes public static final int aliyun_ratio = 0x7f150051;
    @StringRes public static final int aliyun_record_ratio_1_1 = 0x7f150052;
    @StringRes public static final int aliyun_record_ratio_3_4 = 0x7f150053;
    @StringRes public static final int aliyun_record_ratio_9_16 = 0x7f150054;
    @StringRes public static final int aliyun_record_resolution_360p = 0x7f150055;
    @StringRes public static final int aliyun_record_resolution_480p = 0x7f150056;
    @StringRes public static final int aliyun_record_resolution_540p = 0x7f150057;
    @StringRes public static final int aliyun_record_resolution_720p = 0x7f150058;
    @StringRes public static final int aliyun_reocrd_ratio_9_16 = 0x7f150059;
    @StringRes public static final int aliyun_res_copy = 0x7f15005a;
    @StringRes public static final int aliyun_resolution = 0x7f15005b;
    @StringRes public static final int aliyun_resolution_1_1 = 0x7f15005c;
    @StringRes public static final int aliyun_resolution_3_4 = 0x7f15005d;
    @StringRes public static final int aliyun_resolution_9_16 = 0x7f15005e;
    @StringRes public static final int aliyun_sdcard_not_ready = 0x7f15005f;
    @StringRes public static final int aliyun_select_music = 0x7f150060;
    @StringRes public static final int aliyun_start_import = 0x7f150061;
    @StringRes public static final int aliyun_start_record = 0x7f150062;
    @StringRes public static final int aliyun_total_duration_label_import = 0x7f150063;
    @StringRes public static final int aliyun_use_gpu = 0x7f150064;
    @StringRes public static final int aliyun_video_codec = 0x7f150065;
    @StringRes public static final int aliyun_video_crop_error = 0x7f150066;
    @StringRes public static final int aliyun_video_duration = 0x7f150067;
    @StringRes public static final int aliyun_video_duration_5min_tip = 0x7f150068;
    @StringRes public static final int aliyun_video_error = 0x7f150069;
    @StringRes public static final int aliyun_video_param_error = 0x7f15006a;
    @StringRes public static final int aliyun_video_quality = 0x7f15006b;
    @StringRes public static final int aliyun_video_quality_high = 0x7f15006c;
    @StringRes public static final int aliyun_video_quality_low = 0x7f15006d;
    @StringRes public static final int aliyun_video_quality_median = 0x7f15006e;
    @StringRes public static final int aliyun_video_quality_meidan = 0x7f15006f;
    @StringRes public static final int aliyun_video_quality_super = 0x7f150070;
    @StringRes public static final int aliyun_video_save_tip = 0x7f150071;
    @StringRes public static final int aliyun_wait = 0x7f150072;
    @StringRes public static final int app_help = 0x7f150073;
    /**
     * `app_name` is entry 0x74 (116) of type 0x15, which gives 0x7f150074. It is the worked
     * example for how a string key's parts combine: 0x7f << 24 | 0x15 << 16 | 0x74.
     */
    @StringRes public static final int app_name = 0x7f150074;
    @StringRes public static final int appbar_scrolling_view_behavior = 0x7f150075;
    @StringRes public static final int authority_cancel = 0x7f150076;
    @StringRes public static final int authority_failure = 0x7f150077;
    @StringRes public static final int authority_success = 0x7f150078;
    @StringRes public static final int avatar_modified_failure = 0x7f150079;
    @StringRes public static final int avatar_modified_success = 0x7f15007a;
    @StringRes public static final int bottom_main_community = 0x7f15007b;
    @StringRes public static final int bottom_main_mine = 0x7f15007c;
    @StringRes public static final int bottom_main_tutorial = 0x7f15007d;
    @StringRes public static final int bottom_sheet_behavior = 0x7f15007e;
    @StringRes public static final int bracket_num = 0x7f15007f;
    @StringRes public static final int bracket_str = 0x7f150080;
    @StringRes public static final int character_counter_pattern = 0x7f150081;
    @StringRes public static final int characters_outnumber = 0x7f150082;
    @StringRes public static final int comment_failure = 0x7f150083;
    @StringRes public static final int comment_success = 0x7f150084;
    @StringRes public static final int copy_right = 0x7f150085;
    @StringRes public static final int copy_right_message = 0x7f150086;
    @StringRes public static final int cube_ptr_hours_ago = 0x7f150087;
    @StringRes public static final int cube_ptr_last_update = 0x7f150088;
    @StringRes public static final int cube_ptr_minutes_ago = 0x7f150089;
    @StringRes public static final int cube_ptr_pull_down = 0x7f15008a;
    @StringRes public static final int cube_ptr_pull_down_to_refresh = 0x7f15008b;
    @StringRes public static final int cube_ptr_refresh_complete = 0x7f15008c;
    @StringRes public static final int cube_ptr_refreshing = 0x7f15008d;
    @StringRes public static final int cube_ptr_release_to_refresh = 0x7f15008e;
    @StringRes public static final int cube_ptr_seconds_ago = 0x7f15008f;
    @StringRes public static final int double_click_quit = 0x7f150090;
    @StringRes public static final int downloading_latest_version = 0x7f150091;
    @StringRes public static final int dsv_ex_msg_adapter_wrong_recycler = 0x7f150092;
    @StringRes public static final int dsv_ex_msg_dont_set_lm = 0x7f150093;
    @StringRes public static final int error_maximun_nine_photos = 0x7f150094;
    @StringRes public static final int exo_controls_fastforward_description = 0x7f150095;
    @StringRes public static final int exo_controls_next_description = 0x7f150096;
    @StringRes public static final int exo_controls_pause_description = 0x7f150097;
    @StringRes public static final int exo_controls_play_description = 0x7f150098;
    @StringRes public static final int exo_controls_previous_description = 0x7f150099;
    @StringRes public static final int exo_controls_repeat_all_description = 0x7f15009a;
    @StringRes public static final int exo_controls_repeat_off_description = 0x7f15009b;
    @StringRes public static final int exo_controls_repeat_one_description = 0x7f15009c;
    @StringRes public static final int exo_controls_rewind_description = 0x7f15009d;
    @StringRes public static final int exo_controls_shuffle_description = 0x7f15009e;
    @StringRes public static final int exo_controls_stop_description = 0x7f15009f;
    @StringRes public static final int exo_fenge = 0x7f1500a0;
    @StringRes public static final int exo_play_btn_hnt = 0x7f1500a1;
    @StringRes public static final int exo_play_error_hint = 0x7f1500a2;
    @StringRes public static final int exo_play_reminder = 0x7f1500a3;
    @StringRes public static final int exo_play_wifi_hint_no = 0x7f1500a4;
    @StringRes public static final int general_all_pictures = 0x7f1500a5;
    @StringRes public static final int general_cancel = 0x7f1500a6;
    @StringRes public static final int general_ok = 0x7f1500a7;
    @StringRes public static final int general_original = 0x7f1500a8;
    @StringRes public static final int general_send = 0x7f1500a9;
    @StringRes public static final int hint_replay_list = 0x7f1500aa;
    @StringRes public static final int input_ten_characters = 0x7f1500ab;
    @StringRes public static final int load_end = 0x7f1500ac;
    @StringRes public static final int load_failed = 0x7f1500ad;
    @StringRes public static final int loading = 0x7f1500ae;
    @StringRes public static final int media_error = 0x7f1500af;
    @StringRes public static final int modified_cancel = 0x7f1500b0;
    @StringRes public static final int modified_failure = 0x7f1500b1;
    @StringRes public static final int modified_success = 0x7f1500b2;
    @StringRes public static final int most_ten_characters = 0x7f1500b3;
    @StringRes public static final int net_network_no_hint = 0x7f1500b4;
    @StringRes public static final int password_number_of_characters = 0x7f1500b5;
    @StringRes public static final int password_toggle_content_description = 0x7f1500b6;
    @StringRes public static final int path_password_eye = 0x7f1500b7;
    @StringRes public static final int path_password_eye_mask_strike_through = 0x7f1500b8;
    @StringRes public static final int path_password_eye_mask_visible = 0x7f1500b9;
    @StringRes public static final int path_password_strike_through = 0x7f1500ba;
    @StringRes public static final int pay_failure = 0x7f1500bb;
    @StringRes public static final int pay_success = 0x7f1500bc;
    @StringRes public static final int phone_number_empty = 0x7f1500bd;
    @StringRes public static final int phone_number_format_error = 0x7f1500be;
    @StringRes public static final int pickerview_cancel = 0x7f1500bf;
    @StringRes public static final int pickerview_day = 0x7f1500c0;
    @StringRes public static final int pickerview_hours = 0x7f1500c1;
    @StringRes public static final int pickerview_minutes = 0x7f1500c2;
    @StringRes public static final int pickerview_month = 0x7f1500c3;
    @StringRes public static final int pickerview_seconds = 0x7f1500c4;
    @StringRes public static final int pickerview_submit = 0x7f1500c5;
    @StringRes public static final int pickerview_year = 0x7f1500c6;
    @StringRes public static final int please_download_al = 0x7f1500c7;
    @StringRes public static final int please_download_wx = 0x7f1500c8;
    @StringRes public static final int please_input_comment_content = 0x7f1500c9;
    @StringRes public static final int please_select_buy_video = 0x7f1500ca;
    @StringRes public static final int quit_success = 0x7f1500cb;
    @StringRes public static final int qupai_color = 0x7f1500cc;
    @StringRes public static final int qupai_effect_text_color = 0x7f1500cd;
    @StringRes public static final int qupai_effect_text_stroke = 0x7f1500ce;
    @StringRes public static final int qupai_keyboard = 0x7f1500cf;
    @StringRes public static final int qupai_not_have_enough_space = 0x7f1500d0;
    @StringRes public static final int qupai_slow_network_check = 0x7f1500d1;
    @StringRes public static final int qupai_text_edit_completed = 0x7f1500d2;
    @StringRes public static final int qupai_typeface = 0x7f1500d3;
    @StringRes public static final int sd_no_use = 0x7f1500d4;
    @StringRes public static final int search_menu_title = 0x7f1500d5;
    @StringRes public static final int share_cancel = 0x7f1500d6;
    @StringRes public static final int share_failure = 0x7f1500d7;
    @StringRes public static final int share_success = 0x7f1500d8;
    @StringRes public static final int sms_code_error = 0x7f1500d9;
    @StringRes public static final int status_bar_notification_info_overflow = 0x7f1500da;
    @StringRes public static final int submit_success = 0x7f1500db;
    @StringRes public static final int update_version = 0x7f1500dc;
    /**
     * This is the last string key, entry 0x00dd (221), which equals the number of lines in the
     * class. A new key must get a number that the packaged resource table also assigns to that
     * name. If two names shared one number, both would resolve to the same text.
     */
    @StringRes public static final int upload_failure = 0x7f1500dd;
  }
  /**
   * Integer resource keys use type byte 0x0d. The twelve constants run from entry 0x0001 to
   * 0x000c. Each value is a key, not the integer itself, and the number is read with a lookup such
   * as `Resources.getInteger`.
   */
  public static final class integer {
    @IntegerRes public static final int abc_config_activityDefaultDur = 0x7f0d0001;
    @IntegerRes public static final int abc_config_activityShortDur = 0x7f0d0002;
    @IntegerRes public static final int abc_max_action_buttons = 0x7f0d0003;
    /**
     * The key is not the duration. 0x7f0d0004 is 2131558404 in decimal, so treating it as
     * milliseconds would wait about 24.7 days. Resolve it through the resources to get the
     * configured number.
     */
    @IntegerRes public static final int animation_default_duration = 0x7f0d0004;
    @IntegerRes public static final int app_bar_elevation_anim_duration = 0x7f0d0005;
    @IntegerRes public static final int bottom_sheet_slide_duration = 0x7f0d0006;
    @IntegerRes public static final int cancel_button_image_alpha = 0x7f0d0007;
    @IntegerRes public static final int config_tooltipAnimTime = 0x7f0d0008;
    @IntegerRes public static final int design_snackbar_text_max_lines = 0x7f0d0009;
    @IntegerRes public static final int hide_password_duration = 0x7f0d000a;
    @IntegerRes public static final int show_password_duration = 0x7f0d000b;
    /**
     * The last integer key is entry 0x000c (12), which matches the twelve lines in this class.
     */
    @IntegerRes public static final int status_bar_notification_info_maxnum = 0x7f0d000c;
  }
  /**
   * View id keys use type byte 0x0c. Code matches them against `View.getId()` or passes them to
   * `findViewById`. Because they are constants, a click handler can `switch` on a view's id using
   * these fields as case labels. The fields below appear in three layouts (one-line hex, two-line
   * hex and two-line decimal). The compiler treats them all the same; only the numbers matter.
   */
  public static final class id {
    /**
     * The entry numbers in this class follow the names in ASCII order. Uppercase letters sort
     * before lowercase ones, which is why this name takes entry 0x0001 ahead of `action0` at
     * 0x0005.
     */
    @IdRes public static final int BaseQuickAdapter_databinding_support = 0x7f0c0001;
    @IdRes public static final int BaseQuickAdapter_dragging_support = 0x7f0c0002;
    @IdRes public static final int BaseQuickAdapter_swiping_support = 0x7f0c0003;
    @IdRes public static final int BaseQuickAdapter_viewholder_support = 0x7f0c0004;
    @IdRes public static final int action0 = 0x7f0c0005;
    @IdRes public static final int action_bar = 0x7f0c0006;
    @IdRes public static final int action_bar_activity_content = 0x7f0c0007;
    @IdRes public static final int action_bar_container = 0x7f0c0008;
    @IdRes public static final int action_bar_overlay_layout = 0x7f0c0009;
    @IdRes public static final int action_bar_root = 0x7f0c000a;
    @IdRes public static final int action_bar_spinner = 0x7f0c000b;
    @IdRes public static final int action_bar_subtitle = 0x7f0c000c;
    @IdRes public static final int action_bar_title = 0x7f0c000d;
    @IdRes public static final int action_container = 0x7f0c000e;
    @IdRes public static final int action_context_bar = 0x7f0c000f;
    @IdRes public static final int action_divider = 0x7f0c0010;
    @IdRes public static final int action_image = 0x7f0c0011;
    @IdRes public static final int action_menu_divider = 0x7f0c0012;
    @IdRes public static final int action_menu_presenter = 0x7f0c0013;
    @IdRes public static final int action_mode_bar = 0x7f0c0014;
    @IdRes public static final int action_mode_bar_stub = 0x7f0c0015;
    @IdRes public static final int action_mode_close_button = 0x7f0c0016;
    @IdRes public static final int action_settings = 0x7f0c0017;
    @IdRes public static final int action_text = 0x7f0c0018;
    @IdRes public static final int actionbar_title = 0x7f0c0019;
    @IdRes public static final int actions = 0x7f0c001a;
    @IdRes public static final int activity_chooser_view_content = 0x7f0c001b;
    @IdRes public static final int activity_video_iv_bg = 0x7f0c001c;
    @IdRes public static final int activity_video_iv_collection = 0x7f0c001d;
    @IdRes public static final int activity_video_iv_pay = 0x7f0c001e;
    @IdRes public static final int activity_video_ll_collection = 0x7f0c001f;
    @IdRes public static final int activity_video_ll_publish_comment = 0x7f0c0020;
    @IdRes public static final int activity_video_moments_container_like = 0x7f0c0021;
    @IdRes public static final int activity_video_moments_container_msg = 0x7f0c0022;
    @IdRes public static final int activity_video_moments_container_praise = 0x7f0c0023;
    @IdRes public static final int activity_video_moments_iv_bg = 0x7f0c0024;
    @IdRes public static final int activity_video_moments_iv_like = 0x7f0c0025;
    @IdRes public static final int activity_video_moments_iv_msg = 0x7f0c0026;
    @IdRes public static final int activity_video_moments_iv_praise = 0x7f0c0027;
    @IdRes public static final int activity_video_moments_rv = 0x7f0c0028;
    @IdRes public static final int activity_video_moments_tv_like = 0x7f0c0029;
    @IdRes public static final int activity_video_moments_tv_msg = 0x7f0c002a;
    @IdRes public static final int activity_video_moments_tv_praise = 0x7f0c002b;
    @IdRes public static final int activity_video_moments_vpv = 0x7f0c002c;
    @IdRes public static final int activity_video_rv = 0x7f0c002d;
    @IdRes public static final int activity_video_vpv = 0x7f0c002e;
    /**
     * This is the view id named `add`, entry 0x2f (47). It is distinct from the string key of the
     * same name, which is 0x7f150020.
     */
    @IdRes public static final int add = 0x7f0c002f;
    @IdRes public static final int album_name = 0x7f0c0030;
    @IdRes public static final int alertTitle = 0x7f0c0031;
    @IdRes public static final int aliyun_actionbar_title = 0x7f0c0032;
    @IdRes public static final int aliyun_back = 0x7f0c0033;
    @IdRes public static final int aliyun_back_btn = 0x7f0c0034;
    @IdRes public static final int aliyun_bitrate_edit = 0x7f0c0035;
    @IdRes public static final int aliyun_body = 0x7f0c0036;
    @IdRes public static final int aliyun_compelet_btn = 0x7f0c0037;
    @IdRes public static final int aliyun_complete = 0x7f0c0038;
    @IdRes public static final int aliyun_complete_btn = 0x7f0c0039;
    @IdRes public static final int aliyun_copy_res_tip = 0x7f0c003a;
    @IdRes public static final int aliyun_crop_progress = 0x7f0c003b;
    @IdRes public static final int aliyun_crop_progress_bg = 0x7f0c003c;
    @IdRes public static final int aliyun_delete = 0x7f0c003d;
    @IdRes public static final int aliyun_delete_btn = 0x7f0c003e;
    @IdRes public static final int aliyun_download_progress = 0x7f0c003f;
    @IdRes public static final int aliyun_draft_duration = 0x7f0c0040;
    @IdRes public static final int aliyun_draft_thumbnail = 0x7f0c0041;
    @IdRes public static final int aliyun_duration_layoput = 0x7f0c0042;
    @IdRes public static final int aliyun_duration_txt = 0x7f0c0043;
    @IdRes public static final int aliyun_empty_layout = 0x7f0c0044;
    @IdRes public static final int aliyun_filter_txt = 0x7f0c0045;
    @IdRes public static final int aliyun_frame_rate_edit = 0x7f0c0046;
    @IdRes public static final int aliyun_gallery_actionBar = 0x7f0c0047;
    @IdRes public static final int aliyun_gallery_closeBtn = 0x7f0c0048;
    /**
     * From here the annotation sits on its own line. That changes nothing for the compiler.
     * 0x7f0c0049 continues directly after 0x7f0c0048 on the line above.
     */
    @IdRes
    public static final int aliyun_gallery_container = 0x7f0c0049;

    @IdRes
    public static final int aliyun_gallery_drawer = 0x7f0c004a;

    @IdRes
    public static final int aliyun_gallery_media = 0x7f0c004b;

    @IdRes
    public static final int aliyun_gallery_title = 0x7f0c004c;

    @IdRes
    public static final int aliyun_gop_edit = 0x7f0c004d;

    @IdRes
    public static final int aliyun_height = 0x7f0c004e;

    @IdRes
    public static final int aliyun_icon = 0x7f0c004f;

    @IdRes
    public static final int aliyun_icon_default = 0x7f0c0050;

    @IdRes
    public static final int aliyun_image_view = 0x7f0c0051;

    @IdRes
    public static final int aliyun_iv_delete = 0x7f0c0052;

    @IdRes
    public static final int aliyun_iv_photo = 0x7f0c0053;

    @IdRes
    public static final int aliyun_list_layout = 0x7f0c0054;

    @IdRes
    public static final int aliyun_local_music = 0x7f0c0055;

    @IdRes
    public static final int aliyun_max_duration_edit = 0x7f0c0056;

    @IdRes
    public static final int aliyun_min_duration_edit = 0x7f0c0057;

    @IdRes
    public static final int aliyun_music = 0x7f0c0058;

    @IdRes
    public static final int aliyun_music_artist = 0x7f0c0059;

    @IdRes
    public static final int aliyun_music_end_txt = 0x7f0c005a;

    @IdRes
    public static final int aliyun_music_info_layout = 0x7f0c005b;

    @IdRes
    public static final int aliyun_music_list = 0x7f0c005c;

    @IdRes
    public static final int aliyun_music_name = 0x7f0c005d;

    @IdRes
    public static final int aliyun_music_name_layout = 0x7f0c005e;

    @IdRes
    public static final int aliyun_music_selcet_bg = 0x7f0c005f;

    @IdRes
    public static final int aliyun_music_select = 0x7f0c0060;

    @IdRes
    public static final int aliyun_music_start_txt = 0x7f0c0061;

    @IdRes
    public static final int aliyun_mv = 0x7f0c0062;

    @IdRes
    public static final int aliyun_next = 0x7f0c0063;

    @IdRes
    public static final int aliyun_online_music = 0x7f0c0064;

    @IdRes
    public static final int aliyun_pasterView = 0x7f0c0065;

    @IdRes
    public static final int aliyun_play_view = 0x7f0c0066;

    @IdRes
    public static final int aliyun_preview = 0x7f0c0067;

    @IdRes
    public static final int aliyun_progress_number = 0x7f0c0068;

    @IdRes
    public static final int aliyun_progress_percent = 0x7f0c0069;

    @IdRes
    public static final int aliyun_quality_seekbar = 0x7f0c006a;

    @IdRes
    public static final int aliyun_quality_txt = 0x7f0c006b;

    @IdRes
    public static final int aliyun_radio_crop = 0x7f0c006c;

    @IdRes
    public static final int aliyun_radio_fill = 0x7f0c006d;

    @IdRes
    public static final int aliyun_rate_bar = 0x7f0c006e;

    @IdRes
    public static final int aliyun_rate_double = 0x7f0c006f;

    @IdRes
    public static final int aliyun_rate_double_power2 = 0x7f0c0070;

    @IdRes
    public static final int aliyun_rate_half = 0x7f0c0071;

    @IdRes
    public static final int aliyun_rate_origin = 0x7f0c0072;

    @IdRes
    public static final int aliyun_rate_quarter = 0x7f0c0073;

    @IdRes
    public static final int aliyun_ratio_seekbar = 0x7f0c0074;

    @IdRes
    public static final int aliyun_ratio_txt = 0x7f0c0075;

    @IdRes
    public static final int aliyun_record_bg = 0x7f0c0076;

    @IdRes
    public static final int aliyun_record_btn = 0x7f0c0077;

    @IdRes
    public static final int aliyun_record_duration = 0x7f0c0078;

    @IdRes
    public static final int aliyun_record_layout = 0x7f0c0079;

    @IdRes
    public static final int aliyun_record_layout_bottom = 0x7f0c007a;

    @IdRes
    public static final int aliyun_record_progress = 0x7f0c007b;

    @IdRes
    public static final int aliyun_record_time = 0x7f0c007c;

    @IdRes
    public static final int aliyun_record_timeline = 0x7f0c007d;

    @IdRes
    public static final int aliyun_resolution_seekbar = 0x7f0c007e;

    @IdRes
    public static final int aliyun_resolution_txt = 0x7f0c007f;

    @IdRes
    public static final int aliyun_scroll_bar = 0x7f0c0080;

    @IdRes
    public static final int aliyun_seek_bar = 0x7f0c0081;

    @IdRes
    public static final int aliyun_sort_video_layout = 0x7f0c0082;

    @IdRes
    public static final int aliyun_start_import = 0x7f0c0083;

    @IdRes
    public static final int aliyun_start_record = 0x7f0c0084;

    @IdRes
    public static final int aliyun_switch_beauty = 0x7f0c0085;

    @IdRes
    public static final int aliyun_switch_camera = 0x7f0c0086;

    @IdRes
    public static final int aliyun_switch_light = 0x7f0c0087;

    @IdRes
    public static final int aliyun_switch_ratio = 0x7f0c0088;

    @IdRes
    public static final int aliyun_test = 0x7f0c0089;

    @IdRes
    public static final int aliyun_thumb_image = 0x7f0c008a;

    @IdRes
    public static final int aliyun_tip_text = 0x7f0c008b;

    @IdRes
    public static final int aliyun_tools_bar = 0x7f0c008c;

    @IdRes
    public static final int aliyun_topPanel = 0x7f0c008d;

    @IdRes
    public static final int aliyun_transform = 0x7f0c008e;

    @IdRes
    public static final int aliyun_tv_duration = 0x7f0c008f;

    @IdRes
    public static final int aliyun_tv_title = 0x7f0c0090;

    @IdRes
    public static final int aliyun_upload_progress = 0x7f0c0091;

    @IdRes
    public static final int aliyun_video_codec_seekbar = 0x7f0c0092;

    @IdRes
    public static final int aliyun_video_dir_name = 0x7f0c0093;

    @IdRes
    public static final int aliyun_video_file_count = 0x7f0c0094;

    @IdRes
    public static final int aliyun_video_left_brachet = 0x7f0c0095;

    @IdRes
    public static final int aliyun_video_right_brachet = 0x7f0c0096;

    @IdRes
    public static final int aliyun_video_surfaceLayout = 0x7f0c0097;

    @IdRes
    public static final int aliyun_video_tailor_frame = 0x7f0c0098;

    @IdRes
    public static final int aliyun_video_tailor_image_list = 0x7f0c0099;

    @IdRes
    public static final int aliyun_video_tailor_img_item = 0x7f0c009a;

    @IdRes
    public static final int aliyun_video_textureview = 0x7f0c009b;

    @IdRes
    public static final int aliyun_wave_view = 0x7f0c009c;

    @IdRes
    public static final int aliyun_width = 0x7f0c009d;

    @IdRes
    public static final int all = 0x7f0c009e;

    @IdRes
    public static final int always = 0x7f0c009f;

    @IdRes
    public static final int async = 0x7f0c00a0;

    @IdRes
    public static final int auto = 0x7f0c00a1;

    @IdRes
    public static final int back = 0x7f0c00a2;

    @IdRes
    public static final int banner_recycler_item = 0x7f0c00a3;

    @IdRes
    public static final int basic = 0x7f0c00a4;

    @IdRes
    public static final int beginning = 0x7f0c00a5;

    @IdRes
    public static final int blocking = 0x7f0c00a6;

    @IdRes
    public static final int bottom = 0x7f0c00a7;

    @IdRes
    public static final int bottom_bar = 0x7f0c00a8;

    @IdRes
    public static final int bottom_bar_delegate_container = 0x7f0c00a9;

    @IdRes
    public static final int btnCancel = 0x7f0c00aa;

    @IdRes
    public static final int btnSubmit = 0x7f0c00ab;

    @IdRes
    public static final int buttonPanel = 0x7f0c00ac;

    @IdRes
    public static final int cancel = 0x7f0c00ad;

    @IdRes
    public static final int cancel_action = 0x7f0c00ae;

    @IdRes
    public static final int captureContainer = 0x7f0c00af;

    @IdRes
    public static final int cbLoopViewPager = 0x7f0c00b0;

    @IdRes
    public static final int cb_item_tag = 0x7f0c00b1;

    @IdRes
    public static final int center = 0x7f0c00b2;

    @IdRes
    public static final int center_horizontal = 0x7f0c00b3;

    @IdRes
    public static final int center_vertical = 0x7f0c00b4;

    @IdRes
    public static final int chains = 0x7f0c00b5;

    @IdRes
    public static final int checkbox = 0x7f0c00b6;

    @IdRes
    public static final int choose_video = 0x7f0c00b7;

    @IdRes
    public static final int chronometer = 0x7f0c00b8;

    @IdRes
    public static final int clip_horizontal = 0x7f0c00b9;

    @IdRes
    public static final int clip_layout = 0x7f0c00ba;

    @IdRes
    public static final int clip_vertical = 0x7f0c00bb;

    @IdRes
    public static final int clockwise = 0x7f0c00bc;

    @IdRes
    public static final int collapseActionView = 0x7f0c00bd;

    @IdRes
    public static final int common_msg_box_cancle = 0x7f0c00be;

    @IdRes
    public static final int common_msg_box_control = 0x7f0c00bf;

    @IdRes
    public static final int common_msg_box_message = 0x7f0c00c0;

    @IdRes
    public static final int common_msg_box_ok = 0x7f0c00c1;

    @IdRes
    public static final int common_msg_box_prompt = 0x7f0c00c2;

    @IdRes
    public static final int common_msg_box_title = 0x7f0c00c3;

    @IdRes
    public static final int confirm = 0x7f0c00c4;

    @IdRes
    public static final int container = 0x7f0c00c5;

    @IdRes
    public static final int contentPanel = 0x7f0c00c6;

    @IdRes
    public static final int content_container = 0x7f0c00c7;

    @IdRes
    public static final int context_text = 0x7f0c00c8;

    @IdRes
    public static final int coordinator = 0x7f0c00c9;

    /**
     * `copy_right` also exists as a string key (0x7f150085). This is the view id 0x7f0c00ca, and
     * it is a different number with a different type byte.
     */
    @IdRes
    public static final int copy_right = 0x7f0c00ca;

    @IdRes
    public static final int counterclockwise = 0x7f0c00cb;

    @IdRes
    public static final int custom = 0x7f0c00cc;

    @IdRes
    public static final int customPanel = 0x7f0c00cd;

    @IdRes
    public static final int day = 0x7f0c00ce;

    @IdRes
    public static final int decor_content_parent = 0x7f0c00cf;

    @IdRes
    public static final int default_activity_button = 0x7f0c00d0;

    @IdRes
    public static final int del_result_et_search = 0x7f0c00d1;

    @IdRes
    public static final int del_result_tv_cancel = 0x7f0c00d2;

    @IdRes
    public static final int del_result_tv_dynamic = 0x7f0c00d3;

    @IdRes
    public static final int del_result_tv_dynamic_line = 0x7f0c00d4;

    @IdRes
    public static final int del_result_tv_teach = 0x7f0c00d5;

    @IdRes
    public static final int del_result_tv_teach_line = 0x7f0c00d6;

    @IdRes
    public static final int del_result_tv_user = 0x7f0c00d7;

    @IdRes
    public static final int del_result_tv_user_line = 0x7f0c00d8;

    @IdRes
    public static final int del_search_et_search = 0x7f0c00d9;

    @IdRes
    public static final int del_search_rv_content = 0x7f0c00da;

    @IdRes
    public static final int del_search_tv_cancel = 0x7f0c00db;

    @IdRes
    public static final int delegate_bind_phone_next_et_pwd = 0x7f0c00dc;

    @IdRes
    public static final int delegate_bind_phone_next_et_verification_code = 0x7f0c00dd;

    @IdRes
    public static final int delegate_bind_phone_next_iv_back = 0x7f0c00de;

    @IdRes
    public static final int delegate_bind_phone_next_iv_show_pwd = 0x7f0c00df;

    @IdRes
    public static final int delegate_bind_phone_next_ll_container = 0x7f0c00e0;

    @IdRes
    public static final int delegate_bind_phone_next_rl_password_container = 0x7f0c00e1;

    @IdRes
    public static final int delegate_bind_phone_next_tv_complete = 0x7f0c00e2;

    @IdRes
    public static final int delegate_bind_phone_next_tv_count_down = 0x7f0c00e3;

    @IdRes
    public static final int delegate_bind_phone_next_tv_password_title = 0x7f0c00e4;

    @IdRes
    public static final int delegate_bind_phone_next_tv_phone_number = 0x7f0c00e5;

    @IdRes
    public static final int delegate_bind_phone_previous_et_phone = 0x7f0c00e6;

    @IdRes
    public static final int delegate_bind_phone_previous_iv_back = 0x7f0c00e7;

    @IdRes
    public static final int delegate_bind_phone_previous_ll_container = 0x7f0c00e8;

    @IdRes
    public static final int delegate_bind_phone_previous_tv_introduction = 0x7f0c00e9;

    @IdRes
    public static final int delegate_bind_phone_previous_tv_next = 0x7f0c00ea;

    @IdRes
    public static final int delegate_bought_study_rv = 0x7f0c00eb;

    @IdRes
    public static final int delegate_bought_study_tv_count = 0x7f0c00ec;

    @IdRes
    public static final int delegate_category_detail_abl = 0x7f0c00ed;

    @IdRes
    public static final int delegate_category_detail_ctl = 0x7f0c00ee;

    @IdRes
    public static final int delegate_category_detail_head_iv_bg = 0x7f0c00ef;

    @IdRes
    public static final int delegate_category_detail_rv = 0x7f0c00f0;

    @IdRes
    public static final int delegate_category_detail_title_tv_content = 0x7f0c00f1;

    @IdRes
    public static final int delegate_category_detail_toolbar = 0x7f0c00f2;

    @IdRes
    public static final int delegate_change_password_et_pwd = 0x7f0c00f3;

    @IdRes
    public static final int delegate_change_password_et_verification_code = 0x7f0c00f4;

    @IdRes
    public static final int delegate_change_password_iv_back = 0x7f0c00f5;

    @IdRes
    public static final int delegate_change_password_iv_show_pwd = 0x7f0c00f6;

    @IdRes
    public static final int delegate_change_password_tv_count_down = 0x7f0c00f7;

    @IdRes
    public static final int delegate_change_password_tv_phone_number = 0x7f0c00f8;

    @IdRes
    public static final int delegate_change_password_tv_sign_up = 0x7f0c00f9;

    @IdRes
    public static final int delegate_choose_topic_rv = 0x7f0c00fa;

    @IdRes
    public static final int delegate_complete_title_iv_back = 0x7f0c00fb;

    @IdRes
    public static final int delegate_complete_title_tv_right = 0x7f0c00fc;

    @IdRes
    public static final int delegate_complete_title_tv_title = 0x7f0c00fd;

    @IdRes
    public static final int delegate_container = 0x7f0c00fe;

    @IdRes
    public static final int delegate_dynamic_head_rv_ad = 0x7f0c00ff;

    @IdRes
    public static final int delegate_dynamic_head_tv_hot = 0x7f0c0100;

    @IdRes
    public static final int delegate_dynamic_head_tv_latest = 0x7f0c0101;

    @IdRes
    public static final int delegate_dynamic_head_tv_topic = 0x7f0c0102;

    @IdRes
    public static final int delegate_dynamic_tv_hot = 0x7f0c0103;

    @IdRes
    public static final int delegate_dynamic_tv_recent = 0x7f0c0104;

    @IdRes
    public static final int delegate_dynamic_tv_topic = 0x7f0c0105;

    @IdRes
    public static final int delegate_follow_rv = 0x7f0c0106;

    @IdRes
    public static final int delegate_follow_tv_tip = 0x7f0c0107;

    @IdRes
    public static final int delegate_hierarchy_tab_layout = 0x7f0c0108;

    @IdRes
    public static final int delegate_hierarchy_vp = 0x7f0c0109;

    @IdRes
    public static final int delegate_input_et_input = 0x7f0c010a;

    @IdRes
    public static final int delegate_input_iv_send = 0x7f0c010b;

    @IdRes
    public static final int delegate_leader_boards_ll_container = 0x7f0c010c;

    @IdRes
    public static final int delegate_leader_boards_rv = 0x7f0c010d;

    @IdRes
    public static final int delegate_leader_boards_tv_contribution = 0x7f0c010e;

    @IdRes
    public static final int delegate_leader_boards_tv_popularity = 0x7f0c010f;

    @IdRes
    public static final int delegate_leader_boards_tv_study_hard = 0x7f0c0110;

    @IdRes
    public static final int delegate_md_rv = 0x7f0c0111;

    @IdRes
    public static final int delegate_md_tv_charge = 0x7f0c0112;

    @IdRes
    public static final int delegate_md_tv_md = 0x7f0c0113;

    @IdRes
    public static final int delegate_mine_civ_head = 0x7f0c0114;

    @IdRes
    public static final int delegate_mine_iv_follow_count_red = 0x7f0c0115;

    @IdRes
    public static final int delegate_mine_iv_invite = 0x7f0c0116;

    @IdRes
    public static final int delegate_mine_ll_bought_study_container = 0x7f0c0117;

    @IdRes
    public static final int delegate_mine_ll_charge = 0x7f0c0118;

    @IdRes
    public static final int delegate_mine_ll_container = 0x7f0c0119;

    @IdRes
    public static final int delegate_mine_ll_dynamic_container = 0x7f0c011a;

    @IdRes
    public static final int delegate_mine_ll_follow_container = 0x7f0c011b;

    @IdRes
    public static final int delegate_mine_ll_like_container = 0x7f0c011c;

    @IdRes
    public static final int delegate_mine_ll_mb_charge = 0x7f0c011d;

    @IdRes
    public static final int delegate_mine_ll_msg_container = 0x7f0c011e;

    @IdRes
    public static final int delegate_mine_ll_my_follow_container = 0x7f0c011f;

    @IdRes
    public static final int delegate_mine_ll_set_up = 0x7f0c0120;

    @IdRes
    public static final int delegate_mine_ll_vip_container = 0x7f0c0121;

    @IdRes
    public static final int delegate_mine_rl_mb_container = 0x7f0c0122;

    @IdRes
    public static final int delegate_mine_rl_md_container = 0x7f0c0123;

    @IdRes
    public static final int delegate_mine_tv_follow_count = 0x7f0c0124;

    @IdRes
    public static final int delegate_mine_tv_mb_number = 0x7f0c0125;

    @IdRes
    public static final int delegate_mine_tv_mb_title = 0x7f0c0126;

    @IdRes
    public static final int delegate_mine_tv_md_number = 0x7f0c0127;

    @IdRes
    public static final int delegate_mine_tv_md_title = 0x7f0c0128;

    @IdRes
    public static final int delegate_mine_tv_msg = 0x7f0c0129;

    @IdRes
    public static final int delegate_mine_tv_my_follow_count = 0x7f0c012a;

    @IdRes
    public static final int delegate_mine_tv_name = 0x7f0c012b;

    @IdRes
    public static final int delegate_mine_tv_video_collection = 0x7f0c012c;

    @IdRes
    public static final int delegate_moments_pic_iv_bg = 0x7f0c012d;

    @IdRes
    public static final int delegate_moments_pic_rv = 0x7f0c012e;

    @IdRes
    public static final int delegate_moments_pic_title_iv_back = 0x7f0c012f;

    @IdRes
    public static final int delegate_moments_pic_title_tv_right = 0x7f0c0130;

    @IdRes
    public static final int delegate_moments_pic_title_tv_title = 0x7f0c0131;

    @IdRes
    public static final int delegate_moments_rl_top_container = 0x7f0c0132;

    @IdRes
    public static final int delegate_moments_title_iv_charts = 0x7f0c0133;

    @IdRes
    public static final int delegate_moments_title_iv_publish = 0x7f0c0134;

    @IdRes
    public static final int delegate_moments_title_tv_dynamic = 0x7f0c0135;

    @IdRes
    public static final int delegate_moments_title_tv_like = 0x7f0c0136;

    @IdRes
    public static final int delegate_moments_title_tv_like_red = 0x7f0c0137;

    @IdRes
    public static final int delegate_moments_title_tv_talk = 0x7f0c0138;

    @IdRes
    public static final int delegate_moments_title_tv_topic = 0x7f0c0139;

    @IdRes
    public static final int delegate_moments_vp = 0x7f0c013a;

    @IdRes
    public static final int delegate_my_dynamic_tv_comments = 0x7f0c013b;

    @IdRes
    public static final int delegate_my_dynamic_tv_publish = 0x7f0c013c;

    @IdRes
    public static final int delegate_nick_name_et = 0x7f0c013d;

    @IdRes
    public static final int delegate_nick_name_iv_left_back = 0x7f0c013e;

    @IdRes
    public static final int delegate_nick_name_tv_save = 0x7f0c013f;

    @IdRes
    public static final int delegate_nick_name_tv_title = 0x7f0c0140;

    @IdRes
    public static final int delegate_official_banner = 0x7f0c0141;

    @IdRes
    public static final int delegate_profession_rv = 0x7f0c0142;

    @IdRes
    public static final int delegate_publish_pic_et_input = 0x7f0c0143;

    @IdRes
    public static final int delegate_publish_pic_iv_back = 0x7f0c0144;

    @IdRes
    public static final int delegate_publish_pic_iv_publish = 0x7f0c0145;

    @IdRes
    public static final int delegate_publish_pic_rv = 0x7f0c0146;

    @IdRes
    public static final int delegate_publish_pic_tv_add_topic = 0x7f0c0147;

    @IdRes
    public static final int delegate_publish_pic_tv_pic_number = 0x7f0c0148;

    @IdRes
    public static final int delegate_publish_pic_tv_title = 0x7f0c0149;

    @IdRes
    public static final int delegate_publish_pic_tv_topic = 0x7f0c014a;

    @IdRes
    public static final int delegate_publish_video_et_input = 0x7f0c014b;

    @IdRes
    public static final int delegate_publish_video_iv_add = 0x7f0c014c;

    @IdRes
    public static final int delegate_publish_video_iv_back = 0x7f0c014d;

    @IdRes
    public static final int delegate_publish_video_iv_publish = 0x7f0c014e;

    @IdRes
    public static final int delegate_publish_video_iv_video_log = 0x7f0c014f;

    @IdRes
    public static final int delegate_publish_video_progress = 0x7f0c0150;

    @IdRes
    public static final int delegate_publish_video_tv_add_topic = 0x7f0c0151;

    @IdRes
    public static final int delegate_publish_video_tv_publishing = 0x7f0c0152;

    @IdRes
    public static final int delegate_publish_video_tv_title = 0x7f0c0153;

    @IdRes
    public static final int delegate_publish_video_tv_topic = 0x7f0c0154;

    @IdRes
    public static final int delegate_publish_video_tv_word_number = 0x7f0c0155;

    @IdRes
    public static final int delegate_recharge_iv_al = 0x7f0c0156;

    @IdRes
    public static final int delegate_recharge_iv_pay = 0x7f0c0157;

    @IdRes
    public static final int delegate_recharge_iv_wx = 0x7f0c0158;

    @IdRes
    public static final int delegate_recharge_ll_container = 0x7f0c0159;

    @IdRes
    public static final int delegate_recharge_protocol_wv = 0x7f0c015a;

    @IdRes
    public static final int delegate_recharge_rv = 0x7f0c015b;

    @IdRes
    public static final int delegate_recharge_tv_protocol = 0x7f0c015c;

    @IdRes
    public static final int delegate_recommend_rv = 0x7f0c015d;

    @IdRes
    public static final int delegate_set_up_rl_about_us = 0x7f0c015e;

    @IdRes
    public static final int delegate_set_up_rl_check_version = 0x7f0c015f;

    @IdRes
    public static final int delegate_set_up_rl_clear_cache = 0x7f0c0160;

    @IdRes
    public static final int delegate_set_up_rl_feed_back = 0x7f0c0161;

    @IdRes
    public static final int delegate_set_up_rl_password = 0x7f0c0162;

    @IdRes
    public static final int delegate_set_up_rl_protocol = 0x7f0c0163;

    @IdRes
    public static final int delegate_set_up_rl_wifi = 0x7f0c0164;

    @IdRes
    public static final int delegate_set_up_tv_cache_size = 0x7f0c0165;

    @IdRes
    public static final int delegate_set_up_tv_logoff = 0x7f0c0166;

    @IdRes
    public static final int delegate_set_up_tv_version = 0x7f0c0167;

    @IdRes
    public static final int delegate_signature_et = 0x7f0c0168;

    @IdRes
    public static final int delegate_signature_tv_word_number = 0x7f0c0169;

    @IdRes
    public static final int delegate_star_abl = 0x7f0c016a;

    @IdRes
    public static final int delegate_star_ctl = 0x7f0c016b;

    @IdRes
    public static final int delegate_star_detail_rv = 0x7f0c016c;

    @IdRes
    public static final int delegate_star_rv = 0x7f0c016d;

    @IdRes
    public static final int delegate_star_title_tv_content = 0x7f0c016e;

    @IdRes
    public static final int delegate_star_toolbar = 0x7f0c016f;


    @IdRes public static final int item_drag_adapter_iv_delete = 0x7f0c029d;

    @IdRes public static final int item_dynamic_comment_civ = 0x7f0c029e;

    @IdRes public static final int item_dynamic_comment_iv_logo = 0x7f0c029f;

    @IdRes public static final int item_dynamic_comment_ll_container = 0x7f0c02a0;

    @IdRes public static final int item_dynamic_comment_siv = 0x7f0c02a1;

    @IdRes public static final int item_dynamic_comment_tv_comment_type = 0x7f0c02a2;

    @IdRes public static final int item_dynamic_comment_tv_content = 0x7f0c02a3;

    @IdRes public static final int item_dynamic_comment_tv_delete = 0x7f0c02a4;

    @IdRes public static final int item_dynamic_comment_tv_moments_content = 0x7f0c02a5;

    @IdRes public static final int item_dynamic_comment_tv_name = 0x7f0c02a6;

    @IdRes public static final int item_dynamic_comment_tv_time = 0x7f0c02a7;

    @IdRes public static final int item_follow_iv_head = 0x7f0c02a8;

    @IdRes public static final int item_follow_rl_container = 0x7f0c02a9;

    @IdRes public static final int item_follow_tv_des = 0x7f0c02aa;

    @IdRes public static final int item_follow_tv_fans = 0x7f0c02ab;

    @IdRes public static final int item_follow_tv_like = 0x7f0c02ac;

    @IdRes public static final int item_follow_tv_name = 0x7f0c02ad;

    @IdRes public static final int item_follow_tv_split = 0x7f0c02ae;

    @IdRes public static final int item_full_screen_video_comments_son_tv = 0x7f0c02af;

    @IdRes public static final int item_hierarchy_item_iv_comments = 0x7f0c02b0;

    @IdRes public static final int item_hierarchy_item_iv_content = 0x7f0c02b1;

    @IdRes public static final int item_hierarchy_item_iv_like = 0x7f0c02b2;

    @IdRes public static final int item_hierarchy_item_iv_title = 0x7f0c02b3;

    @IdRes public static final int item_hierarchy_item_riv = 0x7f0c02b4;

    @IdRes public static final int item_hierarchy_item_rl_container = 0x7f0c02b5;

    @IdRes public static final int item_hierarchy_item_tv_like = 0x7f0c02b6;

    @IdRes public static final int item_hierarchy_item_tv_play_number = 0x7f0c02b7;

    @IdRes public static final int item_hierarchy_item_tv_play_time = 0x7f0c02b8;

    @IdRes public static final int item_hierarchy_item_tv_split = 0x7f0c02b9;

    @IdRes public static final int item_image_introduction_civ_head_image = 0x7f0c02ba;

    @IdRes public static final int item_image_introduction_fl_container = 0x7f0c02bb;

    @IdRes public static final int item_image_introduction_iv_authentication = 0x7f0c02bc;

    @IdRes public static final int item_image_introduction_iv_left_top_icon = 0x7f0c02bd;

    @IdRes public static final int item_image_introduction_iv_main_image = 0x7f0c02be;

    @IdRes public static final int item_image_introduction_tv_content = 0x7f0c02bf;

    @IdRes public static final int item_image_introduction_tv_play_number = 0x7f0c02c0;

    @IdRes public static final int item_image_introduction_tv_play_time = 0x7f0c02c1;

    @IdRes public static final int item_image_introduction_tv_split = 0x7f0c02c2;

    @IdRes public static final int item_image_introduction_tv_title = 0x7f0c02c3;

    @IdRes public static final int item_leader_boards_iv_head = 0x7f0c02c4;

    @IdRes public static final int item_leader_boards_rl_container = 0x7f0c02c5;

    @IdRes public static final int item_leader_boards_tv_pos = 0x7f0c02c6;

    @IdRes public static final int item_md_tv_content = 0x7f0c02c7;

    @IdRes public static final int item_md_tv_price = 0x7f0c02c8;

    @IdRes public static final int item_md_tv_split = 0x7f0c02c9;

    @IdRes public static final int item_md_tv_time = 0x7f0c02ca;

    @IdRes public static final int item_md_tv_year_month = 0x7f0c02cb;

    @IdRes public static final int item_moments_common_bottom_container = 0x7f0c02cc;

    @IdRes public static final int item_moments_common_civ = 0x7f0c02cd;

    @IdRes public static final int item_moments_common_fl_content = 0x7f0c02ce;

    @IdRes public static final int item_moments_common_iv_delete = 0x7f0c02cf;

    @IdRes public static final int item_moments_common_iv_like = 0x7f0c02d0;

    @IdRes public static final int item_moments_common_iv_pic = 0x7f0c02d1;

    @IdRes public static final int item_moments_common_iv_praise = 0x7f0c02d2;

    @IdRes public static final int item_moments_common_iv_share = 0x7f0c02d3;

    @IdRes public static final int item_moments_common_ll_like = 0x7f0c02d4;

    @IdRes public static final int item_moments_common_ll_msg = 0x7f0c02d5;

    @IdRes public static final int item_moments_common_ll_praise = 0x7f0c02d6;

    @IdRes public static final int item_moments_common_ll_share = 0x7f0c02d7;

    @IdRes public static final int item_moments_common_rl_container = 0x7f0c02d8;

    @IdRes public static final int item_moments_common_tv_content = 0x7f0c02d9;

    @IdRes public static final int item_moments_common_tv_follow = 0x7f0c02da;

    @IdRes public static final int item_moments_common_tv_like = 0x7f0c02db;

    @IdRes public static final int item_moments_common_tv_msg = 0x7f0c02dc;

    @IdRes public static final int item_moments_common_tv_praise = 0x7f0c02dd;

    @IdRes public static final int item_moments_common_tv_share = 0x7f0c02de;

    @IdRes public static final int item_moments_common_tv_time = 0x7f0c02df;

    @IdRes public static final int item_moments_common_tv_title = 0x7f0c02e0;

    @IdRes public static final int item_moments_common_vpv = 0x7f0c02e1;

    @IdRes public static final int item_moments_head_topic_fl_container = 0x7f0c02e2;

    @IdRes public static final int item_moments_head_topic_iv = 0x7f0c02e3;

    @IdRes public static final int item_moments_head_topic_tv = 0x7f0c02e4;

    @IdRes public static final int item_moments_topic_iv_activity = 0x7f0c02e5;

    @IdRes public static final int item_moments_topic_one_fl_container = 0x7f0c02e6;

    @IdRes public static final int item_moments_topic_one_iv = 0x7f0c02e7;

    @IdRes public static final int item_moments_topic_one_iv_logo = 0x7f0c02e8;

    @IdRes public static final int item_moments_topic_one_tv_look_count = 0x7f0c02e9;

    @IdRes public static final int item_moments_topic_three_iv_one = 0x7f0c02ea;

    @IdRes public static final int item_moments_topic_three_iv_three = 0x7f0c02eb;

    @IdRes public static final int item_moments_topic_three_iv_two = 0x7f0c02ec;

    @IdRes public static final int item_moments_topic_three_rl_container = 0x7f0c02ed;

    @IdRes public static final int item_moments_topic_three_tv_more = 0x7f0c02ee;

    @IdRes public static final int item_moments_topic_tv_container = 0x7f0c02ef;

    @IdRes public static final int item_moments_topic_tv_content = 0x7f0c02f0;

    @IdRes public static final int item_moments_topic_tv_title = 0x7f0c02f1;

    @IdRes public static final int item_moments_topic_two_iv_one = 0x7f0c02f2;

    @IdRes public static final int item_moments_topic_two_iv_two = 0x7f0c02f3;

    @IdRes public static final int item_moments_topic_two_rl_container = 0x7f0c02f4;

    @IdRes public static final int item_multiple_iv_image = 0x7f0c02f5;

    @IdRes public static final int item_multiple_recycler_list_fl_main_image_container = 0x7f0c02f6;

    @IdRes public static final int item_multiple_recycler_list_iv_main_image = 0x7f0c02f7;

    @IdRes public static final int item_multiple_recycler_list_iv_small_one_content = 0x7f0c02f8;

    @IdRes public static final int item_multiple_recycler_list_iv_small_one_image = 0x7f0c02f9;

    @IdRes public static final int item_multiple_recycler_list_iv_small_one_origin_price = 0x7f0c02fa;

    @IdRes public static final int item_multiple_recycler_list_iv_small_one_price = 0x7f0c02fb;

    @IdRes public static final int item_multiple_recycler_list_iv_small_one_title = 0x7f0c02fc;

    @IdRes public static final int item_multiple_recycler_list_iv_small_two_content = 0x7f0c02fd;

    @IdRes public static final int item_multiple_recycler_list_iv_small_two_image = 0x7f0c02fe;

    @IdRes public static final int item_multiple_recycler_list_iv_small_two_origin_price = 0x7f0c02ff;

    @IdRes public static final int item_multiple_recycler_list_iv_small_two_price = 0x7f0c0300;

    @IdRes public static final int item_multiple_recycler_list_iv_small_two_title = 0x7f0c0301;

    @IdRes public static final int item_multiple_recycler_list_rl_main_container = 0x7f0c0302;

    @IdRes public static final int item_multiple_recycler_list_rl_small_one_container = 0x7f0c0303;

    @IdRes public static final int item_multiple_recycler_list_rl_small_two_container = 0x7f0c0304;

    @IdRes public static final int item_multiple_recycler_list_tv_big_content = 0x7f0c0305;

    @IdRes public static final int item_multiple_recycler_list_tv_big_origin_price = 0x7f0c0306;

    @IdRes public static final int item_multiple_recycler_list_tv_big_price = 0x7f0c0307;

    @IdRes public static final int item_multiple_recycler_list_tv_big_title = 0x7f0c0308;

    @IdRes public static final int item_multiple_recycler_ll_container = 0x7f0c0309;

    @IdRes public static final int item_multiple_shadow_image_fl_container = 0x7f0c030a;

    @IdRes public static final int item_multiple_special_card_rv = 0x7f0c030b;

    @IdRes public static final int item_multiple_title_iv_look_all = 0x7f0c030c;

    @IdRes public static final int item_multiple_title_recycler_image_introduction_rv = 0x7f0c030d;

    @IdRes public static final int item_multiple_title_recycler_image_rv = 0x7f0c030e;

    @IdRes public static final int item_multiple_title_tv_title = 0x7f0c030f;

    @IdRes public static final int item_notice_iv_delete = 0x7f0c0310;

    @IdRes public static final int item_notice_tv_msg = 0x7f0c0311;

    @IdRes public static final int item_notice_tv_time = 0x7f0c0312;

    @IdRes public static final int item_price_fl_container = 0x7f0c0313;

    @IdRes public static final int item_price_iv_content = 0x7f0c0314;

    @IdRes public static final int item_price_iv_image = 0x7f0c0315;

    @IdRes public static final int item_price_iv_origin_price = 0x7f0c0316;

    @IdRes public static final int item_price_iv_price = 0x7f0c0317;

    @IdRes public static final int item_price_iv_title = 0x7f0c0318;

    @IdRes public static final int item_profession_tv = 0x7f0c0319;

    @IdRes public static final int item_recycler_image_iv = 0x7f0c031a;

    @IdRes public static final int item_share_black = 0x7f0c031b;

    @IdRes public static final int item_share_white = 0x7f0c031c;

    @IdRes public static final int item_square_image_fl_container = 0x7f0c031d;

    @IdRes public static final int item_square_image_iv_image = 0x7f0c031e;

    @IdRes public static final int item_square_image_tv_title = 0x7f0c031f;

    @IdRes public static final int item_star_detail_iv = 0x7f0c0320;

    @IdRes public static final int item_star_detail_tv_title = 0x7f0c0321;

    @IdRes public static final int item_star_page_iv = 0x7f0c0322;

    @IdRes public static final int item_three_introduction_fl_container = 0x7f0c0323;

    @IdRes public static final int item_three_introduction_iv_one_image = 0x7f0c0324;

    @IdRes public static final int item_three_introduction_iv_three_image = 0x7f0c0325;

    @IdRes public static final int item_three_introduction_iv_two_image = 0x7f0c0326;

    @IdRes public static final int item_three_introduction_rv_one_container = 0x7f0c0327;

    @IdRes public static final int item_three_introduction_rv_three_container = 0x7f0c0328;

    @IdRes public static final int item_three_introduction_rv_two_container = 0x7f0c0329;

    @IdRes public static final int item_three_introduction_tv_one_content = 0x7f0c032a;

    @IdRes public static final int item_three_introduction_tv_one_split = 0x7f0c032b;

    @IdRes public static final int item_three_introduction_tv_one_title = 0x7f0c032c;

    @IdRes public static final int item_three_introduction_tv_three_content = 0x7f0c032d;

    @IdRes public static final int item_three_introduction_tv_three_title = 0x7f0c032e;

    @IdRes public static final int item_three_introduction_tv_two_content = 0x7f0c032f;

    @IdRes public static final int item_three_introduction_tv_two_split = 0x7f0c0330;

    @IdRes public static final int item_three_introduction_tv_two_title = 0x7f0c0331;

    @IdRes public static final int item_touch_helper_previous_elevation = 0x7f0c0332;

    @IdRes public static final int item_user_home_page_civ = 0x7f0c0333;

    @IdRes public static final int item_user_home_page_iv_logo = 0x7f0c0334;

    @IdRes public static final int item_user_home_page_ll_container = 0x7f0c0335;

    @IdRes public static final int item_user_home_page_tv_comments = 0x7f0c0336;

    @IdRes public static final int item_user_home_page_tv_day = 0x7f0c0337;

    @IdRes public static final int item_user_home_page_tv_like = 0x7f0c0338;

    @IdRes public static final int item_user_home_page_tv_month = 0x7f0c0339;

    @IdRes public static final int item_user_home_page_tv_title = 0x7f0c033a;

    @IdRes public static final int item_video_album_siv_head = 0x7f0c033b;

    @IdRes public static final int item_video_comments_civ_head = 0x7f0c033c;

    @IdRes public static final int item_video_comments_et = 0x7f0c033d;

    @IdRes public static final int item_video_comments_iv_close = 0x7f0c033e;

    @IdRes public static final int item_video_comments_iv_praise_count = 0x7f0c033f;

    @IdRes public static final int item_video_comments_ll_bottom_container = 0x7f0c0340;

    @IdRes public static final int item_video_comments_ll_container = 0x7f0c0341;

    @IdRes public static final int item_video_comments_ll_content_container = 0x7f0c0342;

    @IdRes public static final int item_video_comments_ll_praise_container = 0x7f0c0343;

    @IdRes public static final int item_video_comments_ll_reply_container = 0x7f0c0344;

    @IdRes public static final int item_video_comments_rv = 0x7f0c0345;

    @IdRes public static final int item_video_comments_tv_content = 0x7f0c0346;

    @IdRes public static final int item_video_comments_tv_count = 0x7f0c0347;

    @IdRes public static final int item_video_comments_tv_name = 0x7f0c0348;

    @IdRes public static final int item_video_comments_tv_praise = 0x7f0c0349;

    @IdRes public static final int item_video_comments_tv_praise_count = 0x7f0c034a;

    @IdRes public static final int item_video_comments_tv_reply_more_container = 0x7f0c034b;

    @IdRes public static final int item_video_comments_tv_reply_more_count = 0x7f0c034c;

    @IdRes public static final int item_video_comments_tv_reply_one = 0x7f0c034d;

    @IdRes public static final int item_video_comments_tv_reply_two = 0x7f0c034e;

    @IdRes public static final int item_video_comments_tv_time = 0x7f0c034f;

    @IdRes public static final int item_video_fl_container = 0x7f0c0350;

    @IdRes public static final int item_video_iv_album_mask = 0x7f0c0351;

    @IdRes public static final int item_video_iv_buy_status = 0x7f0c0352;

    @IdRes public static final int item_video_tv_course = 0x7f0c0353;

    @IdRes public static final int item_video_tv_title = 0x7f0c0354;

    @IdRes public static final int item_vip_banner_iv = 0x7f0c0355;

    @IdRes public static final int item_vip_banner_tv = 0x7f0c0356;

    @IdRes public static final int iv = 0x7f0c0357;

    @IdRes public static final int iv_12_gift = 0x7f0c0358;

    @IdRes public static final int iv_21_gift = 0x7f0c0359;

    @IdRes public static final int iv_28_gift = 0x7f0c035a;

    @IdRes public static final int iv_3_gift = 0x7f0c035b;

    @IdRes public static final int iv_7_gift = 0x7f0c035c;

    @IdRes public static final int iv_arrow = 0x7f0c035d;

    @IdRes public static final int iv_bottom_red = 0x7f0c035e;

    @IdRes public static final int iv_close = 0x7f0c035f;

    @IdRes public static final int iv_data_finish = 0x7f0c0360;

    @IdRes public static final int iv_dynamic_finish = 0x7f0c0361;

    @IdRes public static final int iv_go = 0x7f0c0362;

    @IdRes public static final int iv_head_bg = 0x7f0c0363;

    @IdRes public static final int iv_head_publish = 0x7f0c0364;

    @IdRes public static final int iv_image = 0x7f0c0365;

    @IdRes public static final int iv_invite = 0x7f0c0366;

    @IdRes public static final int iv_look = 0x7f0c0367;

    @IdRes public static final int iv_msg = 0x7f0c0368;

    @IdRes public static final int iv_record_delete_all = 0x7f0c0369;

    @IdRes public static final int iv_sign_finish = 0x7f0c036a;

    @IdRes public static final int iv_title_back = 0x7f0c036b;

    @IdRes public static final int iv_title_right = 0x7f0c036c;

    @IdRes public static final int iv_update_logo = 0x7f0c036d;

    @IdRes public static final int iv_vip_finish = 0x7f0c036e;

    @IdRes public static final int largeLabel = 0x7f0c036f;

    @IdRes public static final int launcher_vpv = 0x7f0c0370;

    @IdRes public static final int layout_moments_video_bottom_ll_container = 0x7f0c0371;

    @IdRes public static final int layout_moments_video_civ_head = 0x7f0c0372;

    @IdRes public static final int layout_moments_video_iv_follow = 0x7f0c0373;

    @IdRes public static final int layout_moments_video_iv_left_back = 0x7f0c0374;

    @IdRes public static final int layout_moments_video_iv_mb = 0x7f0c0375;

    @IdRes public static final int layout_moments_video_iv_more = 0x7f0c0376;

    @IdRes public static final int layout_moments_video_iv_msg = 0x7f0c0377;

    @IdRes public static final int layout_moments_video_iv_praise = 0x7f0c0378;

    @IdRes public static final int layout_moments_video_ll_head_container = 0x7f0c0379;

    @IdRes public static final int layout_moments_video_ll_mb_container = 0x7f0c037a;

    @IdRes public static final int layout_moments_video_tv_content = 0x7f0c037b;

    @IdRes public static final int layout_moments_video_tv_mb = 0x7f0c037c;

    @IdRes public static final int layout_moments_video_tv_more = 0x7f0c037d;

    @IdRes public static final int layout_moments_video_tv_msg = 0x7f0c037e;

    @IdRes public static final int layout_moments_video_tv_name = 0x7f0c037f;

    @IdRes public static final int layout_moments_video_tv_praise = 0x7f0c0380;

    @IdRes public static final int layout_moments_video_tv_topic = 0x7f0c0381;

    @IdRes public static final int layout_video_full_screen_iv_replay = 0x7f0c0382;

    @IdRes public static final int layout_video_full_screen_iv_share_moments = 0x7f0c0383;

    @IdRes public static final int layout_video_full_screen_iv_share_qq = 0x7f0c0384;

    @IdRes public static final int layout_video_full_screen_iv_share_qq_zone = 0x7f0c0385;

    @IdRes public static final int layout_video_full_screen_iv_share_wb = 0x7f0c0386;

    @IdRes public static final int layout_video_full_screen_iv_share_wx = 0x7f0c0387;

    @IdRes public static final int left = 0x7f0c0388;

    @IdRes public static final int line1 = 0x7f0c0389;

    @IdRes public static final int line3 = 0x7f0c038a;

    @IdRes public static final int listMode = 0x7f0c038b;

    @IdRes public static final int list_item = 0x7f0c038c;

    @IdRes public static final int ll_container = 0x7f0c038d;

    @IdRes public static final int ll_data_container = 0x7f0c038e;

    @IdRes public static final int ll_dynamic_container = 0x7f0c038f;

    @IdRes public static final int ll_invite_container = 0x7f0c0390;

    @IdRes public static final int ll_mb_text_container = 0x7f0c0391;

    @IdRes public static final int ll_sign_container = 0x7f0c0392;

    @IdRes public static final int ll_vip_container = 0x7f0c0393;

    @IdRes public static final int loPageTurningPoint = 0x7f0c0394;

    @IdRes public static final int load_more_load_end_view = 0x7f0c0395;

    @IdRes public static final int load_more_load_fail_view = 0x7f0c0396;

    @IdRes public static final int load_more_loading_view = 0x7f0c0397;

    @IdRes public static final int loading_progress = 0x7f0c0398;

    @IdRes public static final int loading_text = 0x7f0c0399;

    @IdRes public static final int masked = 0x7f0c039a;

    @IdRes public static final int match_parent = 0x7f0c039b;

    @IdRes public static final int media_actions = 0x7f0c039c;

    @IdRes public static final int message = 0x7f0c039d;

    @IdRes public static final int middle = 0x7f0c039e;

    @IdRes public static final int min = 0x7f0c039f;

    @IdRes public static final int mini = 0x7f0c03a0;

    @IdRes public static final int month = 0x7f0c03a1;

    @IdRes public static final int multiply = 0x7f0c03a2;

    @IdRes public static final int nav_icon = 0x7f0c03a3;

    @IdRes public static final int navigation_header_container = 0x7f0c03a4;

    @IdRes public static final int never = 0x7f0c03a5;

    @IdRes public static final int none = 0x7f0c03a6;

    @IdRes public static final int normal = 0x7f0c03a7;

    @IdRes public static final int notification_background = 0x7f0c03a8;

    @IdRes public static final int notification_main_column = 0x7f0c03a9;

    @IdRes public static final int notification_main_column_container = 0x7f0c03aa;

    @IdRes public static final int one_video = 0x7f0c03ab;

    @IdRes public static final int operation_container = 0x7f0c03ac;

    @IdRes public static final int options1 = 0x7f0c03ad;

    @IdRes public static final int options2 = 0x7f0c03ae;

    @IdRes public static final int options3 = 0x7f0c03af;

    @IdRes public static final int optionspicker = 0x7f0c03b0;

    @IdRes public static final int original_checkbox = 0x7f0c03b1;

    @IdRes public static final int original_container = 0x7f0c03b2;

    @IdRes public static final int original_size = 0x7f0c03b3;

    @IdRes public static final int outmost_container = 0x7f0c03b4;

    @IdRes public static final int packed = 0x7f0c03b5;

    @IdRes public static final int parallax = 0x7f0c03b6;

    @IdRes public static final int parent = 0x7f0c03b7;

    @IdRes public static final int parentPanel = 0x7f0c03b8;

    @IdRes public static final int parent_matrix = 0x7f0c03b9;

    @IdRes public static final int pb_update_download = 0x7f0c03ba;

    @IdRes public static final int pfl_root = 0x7f0c03bb;

    @IdRes public static final int photo = 0x7f0c03bc;

    @IdRes public static final int photo_cell = 0x7f0c03bd;

    @IdRes public static final int photo_count = 0x7f0c03be;

    @IdRes public static final int picker_bottom = 0x7f0c03bf;

    @IdRes public static final int pin = 0x7f0c03c0;

    @IdRes public static final int progress_circular = 0x7f0c03c1;

    @IdRes public static final int progress_horizontal = 0x7f0c03c2;

    @IdRes public static final int ptr_classic_header_rotate_view = 0x7f0c03c3;

    /**
     * This is the last view id written in hex, 0x7f0c03c4. The fields that follow switch to
     * decimal but keep counting from this value.
     */
    @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c03c4;

        /**
         * From here the ids are in decimal. 2131493829 minus 0x7f0c0000 (2131492864) leaves 965,
         * which is 0x3c5. So this is 0x7f0c03c5, one past the line above, and the type byte is
         * still 0x0c.
         */
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 2131493829;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 2131493830;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 2131493831;
        @IdRes
        public static final int publish_video = 2131493832;
        @IdRes
        public static final int radio = 2131493833;
        @IdRes
        public static final int recommend_srl = 2131493834;
        @IdRes
        public static final int recycler_view = 2131493835;
        @IdRes
        public static final int reset = 2131493836;
        @IdRes
        public static final int resource_image = 2131493837;
        @IdRes
        public static final int resource_image_view = 2131493838;
        @IdRes
        public static final int right = 2131493839;
        @IdRes
        public static final int right_icon = 2131493840;
        @IdRes
        public static final int right_side = 2131493841;
        @IdRes
        public static final int riv = 2131493842;
        @IdRes
        public static final int rl_container = 2131493843;
        @IdRes
        public static final int rl_crown_container = 2131493844;
        @IdRes
        public static final int rl_free_watch_container = 2131493845;
        @IdRes
        public static final int rl_mb_container = 2131493846;
        @IdRes
        public static final int rl_more_container = 2131493847;
        @IdRes
        public static final int rl_record_title_container = 2131493848;
        @IdRes
        public static final int rl_title_container = 2131493849;
        @IdRes
        public static final int rv = 2131493850;
        @IdRes
        public static final int rv_hot_content = 2131493851;
        @IdRes
        public static final int rv_topbar = 2131493852;
        @IdRes
        public static final int save_image_matrix = 2131493853;
        @IdRes
        public static final int save_non_transition_alpha = 2131493854;
        @IdRes
        public static final int save_scale_type = 2131493855;
        @IdRes
        public static final int screen = 2131493856;
        @IdRes
        public static final int scroll = 2131493857;
        @IdRes
        public static final int scrollIndicatorDown = 2131493858;
        @IdRes
        public static final int scrollIndicatorUp = 2131493859;
        @IdRes
        public static final int scrollView = 2131493860;
        @IdRes
        public static final int scrollable = 2131493861;
        @IdRes
        public static final int search_badge = 2131493862;
        @IdRes
        public static final int search_bar = 2131493863;
        @IdRes
        public static final int search_button = 2131493864;
        @IdRes
        public static final int search_close_btn = 2131493865;
        @IdRes
        public static final int search_edit_frame = 2131493866;
        @IdRes
        public static final int search_go_btn = 2131493867;
        @IdRes
        public static final int search_mag_icon = 2131493868;
        @IdRes
        public static final int search_plate = 2131493869;
        @IdRes
        public static final int search_src_text = 2131493870;
        @IdRes
        public static final int search_voice_btn = 2131493871;
        @IdRes
        public static final int second = 2131493872;
        @IdRes
        public static final int select_dialog_listview = 2131493873;
        @IdRes
        public static final int send = 2131493874;
        @IdRes
        public static final int sexo_video_fullscreen = 2131493875;
        @IdRes
        public static final int shadow_image_view_iv_pic = 2131493876;
        @IdRes
        public static final int shortcut = 2131493877;
        @IdRes
        public static final int showCustom = 2131493878;
        @IdRes
        public static final int showHome = 2131493879;
        @IdRes
        public static final int showTitle = 2131493880;
        @IdRes
        public static final int sign_in_et_phone = 2131493881;
        @IdRes
        public static final int sign_in_et_pwd = 2131493882;
        @IdRes
        public static final int sign_in_iv_show_pwd = 2131493883;
        @IdRes
        public static final int sign_in_tv_forget_pwd = 2131493884;
        @IdRes
        public static final int sign_in_tv_sign_in = 2131493885;
        @IdRes
        public static final int sign_in_tv_sign_in_qq = 2131493886;
        @IdRes
        public static final int sign_in_tv_sign_in_wb = 2131493887;
        @IdRes
        public static final int sign_in_tv_sign_in_wx = 2131493888;
        @IdRes
        public static final int sign_in_tv_sign_up = 2131493889;
        @IdRes
        public static final int sign_iv_back = 2131493890;
        @IdRes
        public static final int sign_up_and_forget_pwd_et_pwd = 2131493891;
        @IdRes
        public static final int sign_up_and_forget_pwd_et_verification_code = 2131493892;
        @IdRes
        public static final int sign_up_and_forget_pwd_iv_show_pwd = 2131493893;
        @IdRes
        public static final int sign_up_and_forget_pwd_tv_count_down = 2131493894;
        @IdRes
        public static final int sign_up_and_forget_pwd_tv_introduction = 2131493895;
        @IdRes
        public static final int sign_up_and_forget_pwd_tv_phone_number = 2131493896;
        @IdRes
        public static final int sign_up_and_forget_pwd_tv_sign_up = 2131493897;
        @IdRes
        public static final int sign_up_next_and_forget_pwd_et_phone = 2131493898;
        @IdRes
        public static final int sign_up_next_and_forget_pwd_tv_sign_up = 2131493899;
        @IdRes
        public static final int sign_up_next_and_forget_pwd_tv_user_protocol = 2131493900;
        @IdRes
        public static final int sl = 2131493901;
        @IdRes
        public static final int sl_root = 2131493902;
        @IdRes
        public static final int smallLabel = 2131493903;
        @IdRes
        public static final int snackbar_action = 2131493904;
        @IdRes
        public static final int snackbar_text = 2131493905;
        @IdRes
        public static final int snap = 2131493906;
        @IdRes
        public static final int spacer = 2131493907;
        @IdRes
        public static final int spinner = 2131493908;
        @IdRes
        public static final int split = 2131493909;
        @IdRes
        public static final int split_action_bar = 2131493910;
        @IdRes
        public static final int spread = 2131493911;
        @IdRes
        public static final int spread_inside = 2131493912;
        @IdRes
        public static final int src_atop = 2131493913;
        @IdRes
        public static final int src_in = 2131493914;
        @IdRes
        public static final int src_over = 2131493915;
        @IdRes
        public static final int srl = 2131493916;
        @IdRes
        public static final int start = 2131493917;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493918;
        @IdRes
        public static final int submenuarrow = 2131493919;
        @IdRes
        public static final int submit_area = 2131493920;
        @IdRes
        public static final int surface_view = 2131493921;
        @IdRes
        public static final int sv = 2131493922;
        @IdRes
        public static final int tabMode = 2131493923;
        @IdRes
        public static final int tbtn_gpu = 2131493924;
        @IdRes
        public static final int text = 2131493925;
        @IdRes
        public static final int text2 = 2131493926;
        @IdRes
        public static final int textSpacerNoButtons = 2131493927;
        @IdRes
        public static final int textSpacerNoTitle = 2131493928;
        @IdRes
        public static final int text_input_password_toggle = 2131493929;
        @IdRes
        public static final int textinput_counter = 2131493930;
        @IdRes
        public static final int textinput_error = 2131493931;
        @IdRes
        public static final int texture_view = 2131493932;
        @IdRes
        public static final int time = 2131493933;
        @IdRes
        public static final int timepicker = 2131493934;
        /**
         * As a worked conversion, 2131493935 − 2131492864 = 1071 = 0x42f, so `title` is
         * 0x7f0c042f. It stays within view id type 0x0c even though it is written in decimal.
         */
        @IdRes
        public static final int title = 2131493935;
        @IdRes
        public static final int titleDividerNoCustom = 2131493936;
        @IdRes
        public static final int title_template = 2131493937;
        @IdRes
        public static final int toolbar = 2131493938;
        @IdRes
        public static final int top = 2131493939;
        @IdRes
        public static final int topPanel = 2131493940;
        @IdRes
        public static final int top_action_bar = 2131493941;
        @IdRes
        public static final int touch_outside = 2131493942;
        @IdRes
        public static final int transition_current_scene = 2131493943;
        @IdRes
        public static final int transition_layout_save = 2131493944;
        @IdRes
        public static final int transition_position = 2131493945;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493946;
        @IdRes
        public static final int transition_transform = 2131493947;
        @IdRes
        public static final int trim_root = 2131493948;
        @IdRes
        public static final int tvTitle = 2131493949;
        @IdRes
        public static final int tv_bottom_item = 2131493950;
        @IdRes
        public static final int tv_convert = 2131493951;
        @IdRes
        public static final int tv_data_mb = 2131493952;
        @IdRes
        public static final int tv_date = 2131493953;
        @IdRes
        public static final int tv_delete_all_record = 2131493954;
        @IdRes
        public static final int tv_do_task = 2131493955;
        @IdRes
        public static final int tv_dynamic_mb = 2131493956;
        @IdRes
        public static final int tv_get_mb = 2131493957;
        @IdRes
        public static final int tv_head_content = 2131493958;
        @IdRes
        public static final int tv_head_join = 2131493959;
        @IdRes
        public static final int tv_head_title = 2131493960;
        @IdRes
        public static final int tv_hot_title = 2131493961;
        @IdRes
        public static final int tv_invite = 2131493962;
        @IdRes
        public static final int tv_invite_number = 2131493963;
        @IdRes
        public static final int tv_mb = 2131493964;
        @IdRes
        public static final int tv_mb_activity = 2131493965;
        @IdRes
        public static final int tv_mb_number = 2131493966;
        @IdRes
        public static final int tv_moments = 2131493967;
        @IdRes
        public static final int tv_month = 2131493968;
        @IdRes
        public static final int tv_name = 2131493969;
        @IdRes
        public static final int tv_nav_hot = 2131493970;
        @IdRes
        public static final int tv_nav_recent = 2131493971;
        @IdRes
        public static final int tv_partition = 2131493972;
        @IdRes
        public static final int tv_phone = 2131493973;
        @IdRes
        public static final int tv_prompt = 2131493974;
        @IdRes
        public static final int tv_qq = 2131493975;
        @IdRes
        public static final int tv_record_delete = 2131493976;
        @IdRes
        public static final int tv_record_text = 2131493977;
        @IdRes
        public static final int tv_sign_in_number = 2131493978;
        @IdRes
        public static final int tv_sign_mb = 2131493979;
        @IdRes
        public static final int tv_split = 2131493980;
        @IdRes
        public static final int tv_study = 2131493981;
        @IdRes
        public static final int tv_text = 2131493982;
        @IdRes
        public static final int tv_time = 2131493983;
        @IdRes
        public static final int tv_title = 2131493984;
        @IdRes
        public static final int tv_title_right = 2131493985;
        @IdRes
        public static final int tv_title_text = 2131493986;
        @IdRes
        public static final int tv_update_process = 2131493987;
        @IdRes
        public static final int tv_video_codec = 2131493988;
        @IdRes
        public static final int tv_vip_mb = 2131493989;
        @IdRes
        public static final int tv_wb = 2131493990;
        @IdRes
        public static final int tv_wx = 2131493991;
        @IdRes
        public static final int tv_zone = 2131493992;
        @IdRes
        public static final int uniform = 2131493993;
        @IdRes
        public static final int up = 2131493994;
        @IdRes
        public static final int upload_video = 2131493995;
        @IdRes
        public static final int useLogo = 2131493996;
        @IdRes
        public static final int v_line = 2131493997;
        @IdRes
        public static final int vertical = 2131493998;
        @IdRes
        public static final int view_offset_helper = 2131493999;
        @IdRes
        public static final int viewpager = 2131494000;
        @IdRes
        public static final int visible = 2131494001;
        @IdRes
        public static final int vp = 2131494002;
        @IdRes
        public static final int vp_scroll = 2131494003;
        @IdRes
        public static final int vpv = 2131494004;
        @IdRes
        public static final int withText = 2131494005;
        @IdRes
        public static final int wrap = 2131494006;
        @IdRes
        public static final int wrap_content = 2131494007;
        /**
         * This is the last view id. 2131494008 − 2131492864 = 1144 = 0x478, so the class ends at
         * 0x7f0c0478.
         */
        @IdRes
        public static final int year = 2131494008;
  }
    /**
     * Drawable keys use type byte 0x09. The first block is written in decimal and later lines
     * switch to hex, and both forms decode to the same type. Each value is a key passed to a
     * drawable lookup, not an image handle.
     */
    public static final class drawable {
        /**
         * 0x7f090000 is 2131296256, so 2131296257 is 0x7f090001, entry 1 of type 0x09.
         */
        @DrawableRes
        public static final int abc_ab_bottom_solid_dark_holo = 2131296257;
        @DrawableRes
        public static final int abc_ab_bottom_solid_light_holo = 2131296258;
        @DrawableRes
        public static final int abc_ab_bottom_transparent_dark_holo = 2131296259;
        @DrawableRes
        public static final int abc_ab_bottom_transparent_light_holo = 2131296260;
        @DrawableRes
        public static final int abc_ab_share_pack_holo_dark = 2131296261;
        @DrawableRes
        public static final int abc_ab_share_pack_holo_light = 2131296262;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296263;
        @DrawableRes
        public static final int abc_ab_solid_dark_holo = 2131296264;
        @DrawableRes
        public static final int abc_ab_solid_light_holo = 2131296265;
        @DrawableRes
        public static final int abc_ab_stacked_solid_dark_holo = 2131296266;
        @DrawableRes
        public static final int abc_ab_stacked_solid_light_holo = 2131296267;
        @DrawableRes
        public static final int abc_ab_stacked_transparent_dark_holo = 2131296268;
        @DrawableRes
        public static final int abc_ab_stacked_transparent_light_holo = 2131296269;
        @DrawableRes
        public static final int abc_ab_transparent_dark_holo = 2131296270;
        @DrawableRes
        public static final int abc_ab_transparent_light_holo = 2131296271;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296272;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296273;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296274;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296275;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296276;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296277;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296278;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296279;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296280;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296281;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296283;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296284;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296285;
        @DrawableRes
        public static final int abc_cab_background_bottom_holo_dark = 2131296286;
        @DrawableRes
        public static final int abc_cab_background_bottom_holo_light = 2131296287;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296288;
        @DrawableRes
        public static final int abc_cab_background_top_holo_dark = 2131296289;
        @DrawableRes
        public static final int abc_cab_background_top_holo_light = 2131296290;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296291;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296292;
        @DrawableRes
        public static final int abc_control_background_material = 2131296293;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296294;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296295;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296296;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296297;
        @DrawableRes
        public static final int abc_ic_ab_back_holo_dark = 2131296298;
        @DrawableRes
        public static final int abc_ic_ab_back_holo_light = 2131296299;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296300;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296301;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_cab_done_holo_dark = 2131296303;
        @DrawableRes
        public static final int abc_ic_cab_done_holo_light = 2131296304;
        @DrawableRes
        public static final int abc_ic_clear = 2131296305;
        @DrawableRes
        public static final int abc_ic_clear_disabled = 2131296306;
        @DrawableRes
        public static final int abc_ic_clear_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296308;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296309;
        @DrawableRes
        public static final int abc_ic_clear_normal = 2131296310;
        @DrawableRes
        public static final int abc_ic_clear_search_api_disabled_holo_light = 2131296311;
        @DrawableRes
        public static final int abc_ic_clear_search_api_holo_light = 2131296312;
        @DrawableRes
        public static final int abc_ic_commit_search_api_holo_dark = 2131296313;
        @DrawableRes
        public static final int abc_ic_commit_search_api_holo_light = 2131296314;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296315;
        @DrawableRes
        public static final int abc_ic_go = 2131296316;
        @DrawableRes
        public static final int abc_ic_go_search_api_holo_light = 2131296317;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296318;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296319;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296320;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296321;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296322;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 2131296323;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_normal_holo_light = 2131296324;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296325;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296326;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296327;
        @DrawableRes
        public static final int abc_ic_menu_share_holo_dark = 2131296328;
        @DrawableRes
        public static final int abc_ic_menu_share_holo_light = 2131296329;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296330;
        @DrawableRes
        public static final int abc_ic_search = 2131296331;
        @DrawableRes
        public static final int abc_ic_search_api_holo_light = 2131296332;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296333;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296335;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296336;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296337;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296338;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296339;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296340;
        @DrawableRes
        public static final int abc_ic_voice_search = 2131296341;
        @DrawableRes
        public static final int abc_ic_voice_search_api_holo_light = 2131296342;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296343;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296344;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296345;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296346;
        @DrawableRes
        public static final int abc_list_divider_holo_dark = 2131296347;
        @DrawableRes
        public static final int abc_list_divider_holo_light = 2131296348;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296349;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296350;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296351;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296352;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296353;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296354;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296355;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296356;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296357;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296358;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296359;
        @DrawableRes
        public static final int abc_menu_dropdown_panel_holo_dark = 2131296360;
        @DrawableRes
        public static final int abc_menu_dropdown_panel_holo_light = 2131296361;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_holo_dark = 2131296362;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_holo_light = 2131296363;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296364;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296365;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296366;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296367;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296368;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296369;
        /**
         * This is the last drawable written in decimal. 2131296370 − 2131296256 = 114 = 0x72, so
         * it is 0x7f090072, and the 114 lines from the start of the class match entries 1 through
         * 114.
         */
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296370;
        /**
         * The notation is hex again, 0x7f09017b, which is entry 379. The type byte 0x09 shows it
         * belongs with the decimal drawable keys above.
         */
        @DrawableRes
        public static final int simple_video_dialog_progress_bg = 0x7f09017b;
        @DrawableRes
        public static final int toggle_lock = 0x7f09017c;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f09017d;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f09017e;
        @DrawableRes
        public static final int weibosdk_common_shadow_top = 0x7f09017f;
        /**
         * This is the last drawable key, 0x7f090180, entry 384.
         */
        @DrawableRes
        public static final int weibosdk_empty_failed = 0x7f090180;
  }
    /**
     * Color keys use type byte 0x06. The 65 constants run from 0x0001 to 0x0041, and each must be
     * resolved to an actual color, for example with `ContextCompat.getColor`, before it is drawn.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes
        public static final int abc_search_url_text_holo = 0x7f06000e;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000f;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f060010;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060011;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060012;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060013;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060014;
        @ColorRes
        public static final int abc_tint_default = 0x7f060015;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f060016;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060017;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060018;
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060019;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f06001a;
        @ColorRes
        public static final int accent_material_dark = 0x7f06001b;
        @ColorRes
        public static final int accent_material_light = 0x7f06001c;
        @ColorRes
        public static final int aliyun_balloon_bg_color = 0x7f06001d;
        @ColorRes
        public static final int aliyun_black = 0x7f06001e;
        @ColorRes
        public static final int aliyun_colorAccent = 0x7f06001f;
        @ColorRes
        public static final int aliyun_colorPrimary = 0x7f060020;
        @ColorRes
        public static final int aliyun_colorPrimaryDark = 0x7f060021;
        @ColorRes
        public static final int aliyun_color_bg = 0x7f060022;
        @ColorRes
        public static final int aliyun_color_bg_50pct = 0x7f060023;
        @ColorRes
        public static final int aliyun_color_record_duraton = 0x7f060024;
        @ColorRes
        public static final int aliyun_color_red = 0x7f060025;
        @ColorRes
        public static final int aliyun_defalut_mask_bar_color = 0x7f060026;
        @ColorRes
        public static final int aliyun_defalut_primary_color_alpha30 = 0x7f060027;
        @ColorRes
        public static final int aliyun_defalut_primary_color_alpha40 = 0x7f060028;
        @ColorRes
        public static final int aliyun_defalut_primary_color_alpha50 = 0x7f060029;
        @ColorRes
        public static final int aliyun_defalut_record_primary_color = 0x7f06002a;
        @ColorRes
        public static final int aliyun_defalut_record_primary_color_pressed = 0x7f06002b;
        @ColorRes
        public static final int aliyun_download_progress = 0x7f06002c;
        @ColorRes
        public static final int aliyun_drafts_action_line = 0x7f06002d;
        @ColorRes
        public static final int aliyun_editor_overlay_line = 0x7f06002e;
        @ColorRes
        public static final int aliyun_editor_overlay_line_trim = 0x7f06002f;
        @ColorRes
        public static final int aliyun_editor_person_info_divider = 0x7f060030;
        @ColorRes
        public static final int aliyun_editor_tab_effect_bg = 0x7f060031;
        @ColorRes
        public static final int aliyun_editor_tab_effect_bg_60 = 0x7f060032;
        @ColorRes
        public static final int aliyun_eeditor_header_text = 0x7f060033;
        @ColorRes
        public static final int aliyun_halftransparent = 0x7f060034;
        @ColorRes
        public static final int aliyun_music_select_actionbar_bg = 0x7f060035;
        @ColorRes
        public static final int aliyun_powered_text_color = 0x7f060036;
        @ColorRes
        public static final int aliyun_quit_confirm_normal = 0x7f060037;
        @ColorRes
        public static final int aliyun_quit_confirm_pressed = 0x7f060038;
        @ColorRes
        public static final int aliyun_quit_remake_confirm_normal = 0x7f060039;
        @ColorRes
        public static final int aliyun_quit_remake_confirm_pressed = 0x7f06003a;
        @ColorRes
        public static final int aliyun_qupai_transparent = 0x7f06003b;
        @ColorRes
        public static final int aliyun_radio_btn_bg = 0x7f06003c;
        @ColorRes
        public static final int aliyun_rate_item_select_bg = 0x7f06003d;
        @ColorRes
        public static final int aliyun_record_fill_progress = 0x7f06003e;
        @ColorRes
        public static final int aliyun_record_slipt_color = 0x7f06003f;
        @ColorRes
        public static final int aliyun_red = 0x7f060040;
        /**
         * This is the last color key, entry 0x41 (65). That matches the 65 two-line fields from
         * the start of the class.
         */
        @ColorRes
        public static final int aliyun_reocrd_bg = 0x7f060041;
  }
    /**
     * Dimension keys use type byte 0x08. The 200 constants run from 0x0001 to 0x00c8. A lookup
     * such as `Resources.getDimensionPixelSize` turns each key into pixels for the current screen
     * density.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_default_height = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_padding_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000f;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin = 0x7f080010;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_bar_subtitle_text_size = 0x7f080012;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin = 0x7f080013;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080014;
        @DimenRes
        public static final int abc_action_bar_title_text_size = 0x7f080015;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080016;
        @DimenRes
        public static final int abc_action_button_min_width = 0x7f080017;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080018;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080019;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f08001a;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f08001b;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f08001c;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f08001d;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f08001e;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f08001f;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080020;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f080021;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f080022;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080028;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080029;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f08002a;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f08002b;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f08002c;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f08002d;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f08002e;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f08002f;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080030;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080031;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f080032;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f080033;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f080034;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f080035;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080036;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080037;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080038;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080039;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f08003a;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f08003b;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f08003c;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f08003d;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f08003e;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f08003f;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080040;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080041;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f08004d;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f08004e;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f08004f;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080050;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080051;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080052;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f080053;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f080054;
        @DimenRes
        public static final int aliyun_activity_horizontal_margin = 0x7f080055;
        @DimenRes
        public static final int aliyun_activity_vertical_margin = 0x7f080056;
        @DimenRes
        public static final int aliyun_fab_margin = 0x7f080057;
        @DimenRes
        public static final int bottombar_height = 0x7f080058;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f080059;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f08005a;
        @DimenRes
        public static final int cardview_default_radius = 0x7f08005b;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08005c;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08005d;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08005e;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f08005f;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080060;
        @DimenRes
        public static final int controls_title__marginRight = 0x7f080061;
        @DimenRes
        public static final int db_goods_wh = 0x7f080062;
        @DimenRes
        public static final int def_height = 0x7f080063;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080064;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080069;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08006a;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08006b;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08006c;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08006d;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006e;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08006f;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080070;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080071;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080072;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080073;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080074;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080075;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080076;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080077;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080078;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f080079;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08007a;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08007b;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08007c;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08007d;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08007e;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007f;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080080;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080081;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080082;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080083;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080084;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080085;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080086;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080087;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080088;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080089;
        @DimenRes
        public static final int dialog_fixed_height_major = 0x7f08008a;
        @DimenRes
        public static final int dialog_fixed_height_minor = 0x7f08008b;
        @DimenRes
        public static final int dialog_fixed_width_major = 0x7f08008c;
        @DimenRes
        public static final int dialog_fixed_width_minor = 0x7f08008d;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008e;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08008f;
        @DimenRes
        public static final int dp30 = 0x7f080090;
        /**
         * The number in the name is not the value. `dp_10` holds 0x7f080091, which is entry 145.
         * The size in pixels comes only from resolving it through the resources, and the result
         * changes with device density.
         */
        @DimenRes
        public static final int dp_10 = 0x7f080091;
        @DimenRes
        public static final int dp_4 = 0x7f080092;
        @DimenRes
        public static final int dp_40 = 0x7f080093;
        @DimenRes
        public static final int dp_72 = 0x7f080094;
        @DimenRes
        public static final int exo_media_button_height = 0x7f080095;
        @DimenRes
        public static final int exo_media_button_height_2 = 0x7f080096;
        @DimenRes
        public static final int exo_media_button_width = 0x7f080097;
        @DimenRes
        public static final int exo_media_button_width_2 = 0x7f080098;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f080099;
        @DimenRes
        public static final int fastscroll_margin = 0x7f08009a;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f08009b;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f08009c;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f08009d;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f08009e;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f08009f;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0800a0;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0800a1;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0800a2;
        @DimenRes
        public static final int home_module_margin_border = 0x7f0800a3;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800a4;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800a5;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800a6;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800a7;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0800a8;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0800a9;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800aa;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800ab;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800ac;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800ad;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800ae;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800af;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800b0;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800b1;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800b2;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800b3;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800b4;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800b5;
        @DimenRes
        public static final int pickerview_textsize = 0x7f0800b6;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0800b7;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f0800b8;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f0800b9;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f0800ba;
        @DimenRes
        public static final int round_radius = 0x7f0800bb;
        @DimenRes
        public static final int sp_12 = 0x7f0800bc;
        @DimenRes
        public static final int sp_14 = 0x7f0800bd;
        @DimenRes
        public static final int sp_16 = 0x7f0800be;
        @DimenRes
        public static final int timeBar_bar_height = 0x7f0800bf;
        @DimenRes
        public static final int toolbar_height = 0x7f0800c0;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0800c1;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800c2;
        @DimenRes
        public static final int tooltip_margin = 0x7f0800c3;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800c4;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800c5;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800c6;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800c7;
        /**
         * This is the last dimension key, entry 0xc8 (200), which matches the 200 fields in this
         * class.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800c8;
  }
  /**
   * Theme attribute keys use type byte 0x04. The 295 constants run from 0x0001 to 0x0127. An
   * attribute key is resolved against the current theme or a style, for example through
   * `obtainStyledAttributes` or `Theme.resolveAttribute`, and the result depends on which theme is
   * applied.
   */
  public static final class attr {
    @AttrRes
    public static final int actionBarDivider = 0x7f040001;
    @AttrRes
    public static final int actionBarItemBackground = 0x7f040002;
    @AttrRes
    public static final int actionBarPopupTheme = 0x7f040003;
    @AttrRes
    public static final int actionBarSize = 0x7f040004;
    @AttrRes
    public static final int actionBarSplitStyle = 0x7f040005;
    @AttrRes
    public static final int actionBarStyle = 0x7f040006;
    @AttrRes
    public static final int actionBarTabBarStyle = 0x7f040007;
    @AttrRes
    public static final int actionBarTabStyle = 0x7f040008;
    @AttrRes
    public static final int actionBarTabTextStyle = 0x7f040009;
    @AttrRes
    public static final int actionBarTheme = 0x7f04000a;
    @AttrRes
    public static final int actionBarWidgetTheme = 0x7f04000b;
    @AttrRes
    public static final int actionButtonStyle = 0x7f04000c;
    @AttrRes
    public static final int actionDropDownStyle = 0x7f04000d;
    @AttrRes
    public static final int actionLayout = 0x7f04000e;
    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f04000f;
    @AttrRes
    public static final int actionMenuTextColor = 0x7f040010;
    @AttrRes
    public static final int actionModeBackground = 0x7f040011;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f040012;
    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f040013;
    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f040014;
    @AttrRes
    public static final int actionModeCutDrawable = 0x7f040015;
    @AttrRes
    public static final int actionModeFindDrawable = 0x7f040016;
    @AttrRes
    public static final int actionModePasteDrawable = 0x7f040017;
    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f040018;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f040019;
    @AttrRes
    public static final int actionModeShareDrawable = 0x7f04001a;
    @AttrRes
    public static final int actionModeSplitBackground = 0x7f04001b;
    @AttrRes
    public static final int actionModeStyle = 0x7f04001c;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f04001d;
    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f04001e;
    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f04001f;
    @AttrRes
    public static final int actionProviderClass = 0x7f040020;
    @AttrRes
    public static final int actionViewClass = 0x7f040021;
    @AttrRes
    public static final int activityChooserViewStyle = 0x7f040022;
    /**
     * `ad_marker_color` here is a theme attribute (0x7f040023), not a color resource. Reading it
     * needs an attribute lookup against a theme or style, not `getColor`.
     */
    @AttrRes
    public static final int ad_marker_color = 0x7f040023;
    @AttrRes
    public static final int ad_marker_width = 0x7f040024;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f040025;
    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f040026;
    @AttrRes
    public static final int alertDialogStyle = 0x7f040027;
    @AttrRes
    public static final int alertDialogTheme = 0x7f040028;
    @AttrRes
    public static final int allowStacking = 0x7f040029;
    /**
     * `alpha` has the same name as a platform attribute but is a separate key. It starts with the
     * package byte 0x7f (0x7f04002a), while platform attributes use package 0x01, so the two never
     * compare equal.
     */
    @AttrRes
    public static final int alpha = 0x7f04002a;
    @AttrRes
    public static final int alphabeticModifiers = 0x7f04002b;
    @AttrRes
    public static final int animAlphaStart = 0x7f04002c;
    @AttrRes
    public static final int animDuration = 0x7f04002d;
    @AttrRes
    public static final int arrowHeadLength = 0x7f04002e;
    @AttrRes
    public static final int arrowShaftLength = 0x7f04002f;
    @AttrRes
    public static final int assetName = 0x7f040030;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f040031;
    @AttrRes
    public static final int autoSizeMaxTextSize = 0x7f040032;
    @AttrRes
    public static final int autoSizeMinTextSize = 0x7f040033;
    @AttrRes
    public static final int autoSizePresetSizes = 0x7f040034;
    @AttrRes
    public static final int autoSizeStepGranularity = 0x7f040035;
    @AttrRes
    public static final int autoSizeTextType = 0x7f040036;
    @AttrRes
    public static final int auto_show = 0x7f040037;
    @AttrRes
    public static final int background = 0x7f040038;
    @AttrRes
    public static final int backgroundColor = 0x7f040039;
    @AttrRes
    public static final int backgroundHeight = 0x7f04003a;
    @AttrRes
    public static final int backgroundSplit = 0x7f04003b;
    @AttrRes
    public static final int backgroundStacked = 0x7f04003c;
    @AttrRes
    public static final int backgroundTint = 0x7f04003d;
    @AttrRes
    public static final int backgroundTintMode = 0x7f04003e;
    @AttrRes
    public static final int backgroundWidth = 0x7f04003f;
    @AttrRes
    public static final int barLength = 0x7f040040;
    @AttrRes
    public static final int barSize = 0x7f040041;
    @AttrRes
    public static final int bar_height = 0x7f040042;
    @AttrRes
    public static final int behavior_autoHide = 0x7f040043;
    @AttrRes
    public static final int behavior_hideable = 0x7f040044;
    @AttrRes
    public static final int behavior_overlapTop = 0x7f040045;
    @AttrRes
    public static final int behavior_peekHeight = 0x7f040046;
    @AttrRes
    public static final int behavior_skipCollapsed = 0x7f040047;
    @AttrRes
    public static final int borderWidth = 0x7f040048;
    @AttrRes
    public static final int border_color = 0x7f040049;
    @AttrRes
    public static final int borderlessButtonStyle = 0x7f04004a;
    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f04004b;
    @AttrRes
    public static final int bottomSheetStyle = 0x7f04004c;
    @AttrRes
    public static final int buffered_color = 0x7f04004d;
    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f04004e;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f04004f;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f040050;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f040051;
    @AttrRes
    public static final int buttonBarStyle = 0x7f040052;
    @AttrRes
    public static final int buttonGravity = 0x7f040053;
    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040054;
    @AttrRes
    public static final int buttonStyle = 0x7f040055;
    @AttrRes
    public static final int buttonStyleSmall = 0x7f040056;
    @AttrRes
    public static final int buttonTint = 0x7f040057;
    @AttrRes
    public static final int buttonTintMode = 0x7f040058;
    @AttrRes
    public static final int canLoop = 0x7f040059;
    @AttrRes
    public static final int cardBackgroundColor = 0x7f04005a;
    @AttrRes
    public static final int cardCornerRadius = 0x7f04005b;
    @AttrRes
    public static final int cardElevation = 0x7f04005c;
    @AttrRes
    public static final int cardMaxElevation = 0x7f04005d;
    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f04005e;
    @AttrRes
    public static final int cardUseCompatPadding = 0x7f04005f;
    @AttrRes
    public static final int centerX = 0x7f040060;
    @AttrRes
    public static final int centerY = 0x7f040061;
    @AttrRes
    public static final int checkboxStyle = 0x7f040062;
    @AttrRes
    public static final int checkbox_color = 0x7f040063;
    @AttrRes
    public static final int checkbox_rad = 0x7f040064;
    @AttrRes
    public static final int checkbox_size = 0x7f040065;
    @AttrRes
    public static final int checkedTextViewStyle = 0x7f040066;
    @AttrRes
    public static final int checked_drawable = 0x7f040067;
    @AttrRes
    public static final int circleMaxProgress = 0x7f040068;
    @AttrRes
    public static final int circleProgress = 0x7f040069;
    @AttrRes
    public static final int circleRadius = 0x7f04006a;
    @AttrRes
    public static final int circleSpacing = 0x7f04006b;
    @AttrRes
    public static final int civ_border_color = 0x7f04006c;
    @AttrRes
    public static final int civ_border_overlay = 0x7f04006d;
    @AttrRes
    public static final int civ_border_width = 0x7f04006e;
    @AttrRes
    public static final int civ_fill_color = 0x7f04006f;
    @AttrRes
    public static final int closeIcon = 0x7f040070;
    @AttrRes
    public static final int closeItemLayout = 0x7f040071;
    @AttrRes
    public static final int collapseContentDescription = 0x7f040072;
    @AttrRes
    public static final int collapseDrawable = 0x7f040073;
    @AttrRes
    public static final int collapseIcon = 0x7f040074;
    @AttrRes
    public static final int collapsedTitleGravity = 0x7f040075;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f040076;
    @AttrRes
    public static final int color = 0x7f040077;
    @AttrRes
    public static final int colorAccent = 0x7f040078;
    @AttrRes
    public static final int colorBackgroundFloating = 0x7f040079;
    @AttrRes
    public static final int colorButtonNormal = 0x7f04007a;
    @AttrRes
    public static final int colorControlActivated = 0x7f04007b;
    @AttrRes
    public static final int colorControlHighlight = 0x7f04007c;
    @AttrRes
    public static final int colorControlNormal = 0x7f04007d;
    @AttrRes
    public static final int colorError = 0x7f04007e;
    @AttrRes
    public static final int colorPrimary = 0x7f04007f;
    @AttrRes
    public static final int colorPrimaryDark = 0x7f040080;
    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f040081;
    @AttrRes
    public static final int commitIcon = 0x7f040082;
    @AttrRes
    public static final int constraintSet = 0x7f040083;
    @AttrRes
    public static final int contentDescription = 0x7f040084;
    @AttrRes
    public static final int contentInsetEnd = 0x7f040085;
    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f040086;
    @AttrRes
    public static final int contentInsetLeft = 0x7f040087;
    @AttrRes
    public static final int contentInsetRight = 0x7f040088;
    @AttrRes
    public static final int contentInsetStart = 0x7f040089;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f04008a;
    @AttrRes
    public static final int contentPadding = 0x7f04008b;
    @AttrRes
    public static final int contentPaddingBottom = 0x7f04008c;
    @AttrRes
    public static final int contentPaddingLeft = 0x7f04008d;
    @AttrRes
    public static final int contentPaddingRight = 0x7f04008e;
    @AttrRes
    public static final int contentPaddingTop = 0x7f04008f;
    @AttrRes
    public static final int contentScrim = 0x7f040090;
    @AttrRes
    public static final int controlBackground = 0x7f040091;
    @AttrRes
    public static final int controller_layout_id = 0x7f040092;
    @AttrRes
    public static final int counterEnabled = 0x7f040093;
    @AttrRes
    public static final int counterMaxLength = 0x7f040094;
    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f040095;
    @AttrRes
    public static final int counterTextAppearance = 0x7f040096;
    @AttrRes
    public static final int customNavigationLayout = 0x7f040097;
    @AttrRes
    public static final int cycle = 0x7f040098;
    @AttrRes
    public static final int defaultQueryHint = 0x7f040099;
    @AttrRes
    public static final int default_artwork = 0x7f04009a;
    @AttrRes
    public static final int dialogPreferredPadding = 0x7f04009b;
    @AttrRes
    public static final int dialogTheme = 0x7f04009c;
    @AttrRes
    public static final int disableChildrenWhenDisabled = 0x7f04009d;
    @AttrRes
    public static final int disabled_color = 0x7f04009e;
    @AttrRes
    public static final int displayOptions = 0x7f04009f;
    @AttrRes
    public static final int divider = 0x7f0400a0;
    @AttrRes
    public static final int dividerHorizontal = 0x7f0400a1;
    @AttrRes
    public static final int dividerPadding = 0x7f0400a2;
    @AttrRes
    public static final int dividerVertical = 0x7f0400a3;
    @AttrRes
    public static final int drawableSize = 0x7f0400a4;
    @AttrRes
    public static final int drawerArrowStyle = 0x7f0400a5;
    @AttrRes
    public static final int dropDownListViewStyle = 0x7f0400a6;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f0400a7;
    @AttrRes
    public static final int dsv_orientation = 0x7f0400a8;
    @AttrRes
    public static final int editTextBackground = 0x7f0400a9;
    @AttrRes
    public static final int editTextColor = 0x7f0400aa;
    @AttrRes
    public static final int editTextStyle = 0x7f0400ab;
    @AttrRes
    public static final int elevation = 0x7f0400ac;
    @AttrRes
    public static final int errorEnabled = 0x7f0400ad;
    @AttrRes
    public static final int errorTextAppearance = 0x7f0400ae;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400af;
    @AttrRes
    public static final int expandDrawable = 0x7f0400b0;
    @AttrRes
    public static final int expanded = 0x7f0400b1;
    @AttrRes
    public static final int expandedTitleGravity = 0x7f0400b2;
    @AttrRes
    public static final int expandedTitleMargin = 0x7f0400b3;
    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f0400b4;
    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f0400b5;
    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f0400b6;
    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f0400b7;
    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f0400b8;
    @AttrRes
    public static final int fabSize = 0x7f0400b9;
    @AttrRes
    public static final int fastScrollEnabled = 0x7f0400ba;
    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400bb;
    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400bc;
    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400bd;
    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400be;
    @AttrRes
    public static final int fastforward_increment = 0x7f0400bf;
    @AttrRes
    public static final int font = 0x7f0400c0;
    @AttrRes
    public static final int fontFamily = 0x7f0400c1;
    @AttrRes
    public static final int fontProviderAuthority = 0x7f0400c2;
    @AttrRes
    public static final int fontProviderCerts = 0x7f0400c3;
    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f0400c4;
    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f0400c5;
    @AttrRes
    public static final int fontProviderPackage = 0x7f0400c6;
    @AttrRes
    public static final int fontProviderQuery = 0x7f0400c7;
    @AttrRes
    public static final int fontStyle = 0x7f0400c8;
    @AttrRes
    public static final int fontWeight = 0x7f0400c9;
    @AttrRes
    public static final int foregroundInsidePadding = 0x7f0400ca;
    @AttrRes
    public static final int gapBetweenBars = 0x7f0400cb;
    @AttrRes
    public static final int goIcon = 0x7f0400cc;
    @AttrRes
    public static final int headerLayout = 0x7f0400cd;
    @AttrRes
    public static final int height = 0x7f0400ce;
    @AttrRes
    public static final int hideOnContentScroll = 0x7f0400cf;
    @AttrRes
    public static final int hide_during_ads = 0x7f0400d0;
    @AttrRes
    public static final int hide_on_touch = 0x7f0400d1;
    @AttrRes
    public static final int hintAnimationEnabled = 0x7f0400d2;
    @AttrRes
    public static final int hintEnabled = 0x7f0400d3;
    @AttrRes
    public static final int hintTextAppearance = 0x7f0400d4;
    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0400d5;
    @AttrRes
    public static final int homeLayout = 0x7f0400d6;
    @AttrRes
    public static final int horizontalProgressLayout = 0x7f0400d7;
    @AttrRes
    public static final int icon = 0x7f0400d8;
    @AttrRes
    public static final int iconTint = 0x7f0400d9;
    @AttrRes
    public static final int iconTintMode = 0x7f0400da;
    @AttrRes
    public static final int iconifiedByDefault = 0x7f0400db;
    @AttrRes
    public static final int imageButtonStyle = 0x7f0400dc;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f0400dd;
    @AttrRes
    public static final int indicatorColor = 0x7f0400de;
    @AttrRes
    public static final int indicatorName = 0x7f0400df;
    @AttrRes
    public static final int initStyle = 0x7f0400e0;
    @AttrRes
    public static final int initialActivityCount = 0x7f0400e1;
    @AttrRes
    public static final int insetForeground = 0x7f0400e2;
    @AttrRes
    public static final int internalAlpha = 0x7f0400e3;
    @AttrRes
    public static final int internalBackgroundColor = 0x7f0400e4;
    @AttrRes
    public static final int internalDirection = 0x7f0400e5;
    @AttrRes
    public static final int internalRadius = 0x7f0400e6;
    @AttrRes
    public static final int invisible_in_unchecked_state = 0x7f0400e7;
    @AttrRes
    public static final int isLightTheme = 0x7f0400e8;
    @AttrRes
    public static final int itemBackground = 0x7f0400e9;
    @AttrRes
    public static final int itemIconTint = 0x7f0400ea;
    @AttrRes
    public static final int itemPadding = 0x7f0400eb;
    @AttrRes
    public static final int itemTextAppearance = 0x7f0400ec;
    @AttrRes
    public static final int itemTextColor = 0x7f0400ed;
    @AttrRes
    public static final int keylines = 0x7f0400ee;
    @AttrRes
    public static final int layout = 0x7f0400ef;
    @AttrRes
    public static final int layoutManager = 0x7f0400f0;
    @AttrRes
    public static final int layout_anchor = 0x7f0400f1;
    @AttrRes
    public static final int layout_anchorGravity = 0x7f0400f2;
    @AttrRes
    public static final int layout_behavior = 0x7f0400f3;
    @AttrRes
    public static final int layout_collapseMode = 0x7f0400f4;
    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f0400f5;
    /**
     * The constraint layout attributes that start here are ordinary attribute keys like the rest.
     * Each one is a distinct number in type 0x04, beginning at 0x7f0400f6, so the order and
     * numbering rules above apply to them unchanged.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f0400f6;
    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400f7;
    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f0400f8;
    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f0400f9;
    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f0400fa;
    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f0400fb;
    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f0400fc;
    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f0400fd;
    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f0400fe;
    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f0400ff;
    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f040100;
    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f040101;
    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f040102;
    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f040103;
    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f040104;
    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f040105;
    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f040106;
    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f040107;
    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f040108;
    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f040109;
    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f04010a;
    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f04010b;
    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f04010c;
    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f04010d;
    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f04010e;
    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f04010f;
    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f040110;
    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f040111;
    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f040112;
    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f040113;
    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f040114;
    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f040115;
    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f040116;
    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f040117;
    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f040118;
    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f040119;
    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f04011a;
    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f04011b;
    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f04011c;
    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f04011d;
    @AttrRes
    public static final int layout_goneMarginRight = 0x7f04011e;
    @AttrRes
    public static final int layout_goneMarginStart = 0x7f04011f;
    @AttrRes
    public static final int layout_goneMarginTop = 0x7f040120;
    @AttrRes
    public static final int layout_insetEdge = 0x7f040121;
    @AttrRes
    public static final int layout_keyline = 0x7f040122;
    @AttrRes
    public static final int layout_optimizationLevel = 0x7f040123;
    @AttrRes
    public static final int layout_scrollFlags = 0x7f040124;
    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f040125;
    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f040126;
    /**
     * This is the last attribute key, entry 0x127 (295), which matches the 295 two-line fields in
     * this class.
     */
    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040127;
  }
  /**
   * Boolean resource keys use type byte 0x05. The nine constants run from 0x0001 to 0x0009. Every
   * key is nonzero, so testing the field itself, as in `R2.bool.x != 0`, is always true. The
   * configured true or false value comes only from a lookup such as `Resources.getBoolean`.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050001;
    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f050004;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
    /**
     * This is the last boolean key, entry 0x0009, which matches the nine fields in this class.
     */
    @BoolRes
    public static final int abc_split_action_bar_is_narrow = 0x7f050009;
  }
}
