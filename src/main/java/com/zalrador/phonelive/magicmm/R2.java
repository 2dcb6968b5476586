package com.zalrador.phonelive.magicmm;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource IDs as static final int fields with literal values, so each one is a compile-time
 * constant. Java copies such values into every class that reads them when that class is compiled.
 * If a value here changes, code compiled against the old value keeps the old number until it is
 * recompiled too. Being constants is also what lets these fields serve as annotation arguments and
 * as case labels in a switch, where a non-final field is not allowed.
 */
public final class R2 {
  /**
   * This nested type is named after the Android resource type, so call sites read R2.string.name.
   * Every value in this class shares the prefix 0x7f15. Only the low 16 bits change, counting up
   * by one from 0x0001 per entry in name order, with no gaps. No value here is 0, so callers can
   * use 0 to mean "no string" without clashing with any entry.
   */
  public static final class string {
    /**
     * The IDs follow the Android layout 0xPPTTEEEE. For example, 0x7f150001 splits into package
     * 0x7f, type 0x15 and entry 0x0001. The type byte differs per nested class in this file (0x15
     * here, 0x0d for integer, 0x0c for id). That keeps values unique across classes even where
     * entry numbers repeat.
     */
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
    @StringRes public static final int add = 0x7f150020;
    @StringRes public static final int aliyun_action_settings = 0x7f150021;
    /**
     * Several names in this class differ only by spelling: aliyun_bit_rate and aliyun_bitrate,
     * their _hint pair, aliyun_record_ratio_9_16 and aliyun_reocrd_ratio_9_16, and
     * aliyun_video_quality_median and aliyun_video_quality_meidan. Each is its own entry with its
     * own ID, not an alias. Switching a caller from one spelling to the other changes which string
     * it resolves to.
     */
    @StringRes public static final int aliyun_bit_rate = 0x7f150022;
    @StringRes public static final int aliyun_bit_rate_hint = 0x7f150023;
    @StringRes public static final int aliyun_bitrate = 0x7f150024;
    @StringRes public static final int aliyun_bitrate_hint = 0x7f150025;
    @StringRes public static final int aliyun_camera_permission_tip = 0x7f150026;
    /**
     * aliyun_complete and aliyun_delete also name entries in R2.id (0x7f0c0038 and 0x7f0c003d).
     * Those values are distinct from the string values, so only the enclosing class in a reference
     * decides which resource is meant.
     */
    @StringRes public static final int aliyun_complete = 0x7f150027;
    @StringRes public static final int aliyun_compose = 0x7f150028;
    @StringRes public static final int aliyun_crop_mode = 0x7f150029;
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
     * This is the highest entry in this class, 0x00dd. Counting from 0x0001, that gives 221
     * strings. Any code that sizes or scans a range of string IDs by prefix has to cover
     * 0x7f150001 through 0x7f1500dd.
     */
    @StringRes public static final int upload_failure = 0x7f1500dd;
  }
  /**
   * Each field holds the ID of an integer resource, not the integer itself. For example,
   * abc_max_action_buttons is 0x7f0d0003, and the actual count has to be read at run time, for
   * example through Resources.getInteger. Using a field here directly as a count, duration or
   * alpha would yield that large ID instead of the intended number.
   */
  public static final class integer {
    @IntegerRes public static final int abc_config_activityDefaultDur = 0x7f0d0001;
    @IntegerRes public static final int abc_config_activityShortDur = 0x7f0d0002;
    @IntegerRes public static final int abc_max_action_buttons = 0x7f0d0003;
    @IntegerRes public static final int animation_default_duration = 0x7f0d0004;
    @IntegerRes public static final int app_bar_elevation_anim_duration = 0x7f0d0005;
    @IntegerRes public static final int bottom_sheet_slide_duration = 0x7f0d0006;
    @IntegerRes public static final int cancel_button_image_alpha = 0x7f0d0007;
    @IntegerRes public static final int config_tooltipAnimTime = 0x7f0d0008;
    @IntegerRes public static final int design_snackbar_text_max_lines = 0x7f0d0009;
    @IntegerRes public static final int hide_password_duration = 0x7f0d000a;
    @IntegerRes public static final int show_password_duration = 0x7f0d000b;
    /**
     * There are twelve entries, 0x0001 through 0x000c, all under the prefix 0x7f0d, with no gaps
     * in the sequence.
     */
    @IntegerRes public static final int status_bar_notification_info_maxnum = 0x7f0d000c;
  }
  public static final class id {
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
     * This has the same name as R2.string.add but a different value (0x7f0c002f against
     * 0x7f150020). Only the enclosing class tells the two apart, so an import or a static import
     * that drops the class name can silently pick the wrong one.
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
    /**
     * This is the last entry in this class, 0x0048, so there are 72 ids counting from 0x0001. The
     * names keep their mixed casing (for example, BaseQuickAdapter_dragging_support and
     * alertTitle), and each field name has to match its resource name exactly.
     */
    @IdRes public static final int aliyun_gallery_closeBtn = 0x7f0c0048;
  }
}
