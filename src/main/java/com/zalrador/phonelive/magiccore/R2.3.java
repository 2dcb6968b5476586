package com.zalrador.phonelive.magiccore;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as compile-time constants. Each field is a static final int with a literal
 * value, so javac copies the number into every class that reads it, and those classes keep no link
 * back to this field. If a value here changes, every user must be recompiled, or it keeps the old
 * number. Because the values are constants, they can also be used in annotation arguments and in
 * switch case labels.
 */
public final class R2 {
  /**
   * Groups ids for drawables only. The nested class is static, so callers reach a field as
   * R2.drawable.name with no instance. Other resource kinds would need their own nested class, not
   * fields added here.
   */
  public static final class drawable {
    @DrawableRes
    public static final int bg_spinner_default = 2131296490;

    @DrawableRes
    public static final int bg_toolbar_spinner = 2131296491;

    @DrawableRes
    public static final int bs_selectable = 2131296492;

    @DrawableRes
    public static final int btn_continue_drawable = 2131296493;

    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2131296494;

    @DrawableRes
    public static final int design_fab_background = 2131296495;

    @DrawableRes
    public static final int design_ic_visibility = 2131296496;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131296497;

    @DrawableRes
    public static final int design_password_eye = 2131296498;

    @DrawableRes
    public static final int design_snackbar_background = 2131296499;

    @DrawableRes
    public static final int dot_focus = 2131296500;

    @DrawableRes
    public static final int dot_moments_focus = 2131296501;

    @DrawableRes
    public static final int dot_normal = 2131296502;

    @DrawableRes
    public static final int dot_red = 2131296503;

    @DrawableRes
    public static final int dot_vip_focus = 2131296504;

    @DrawableRes
    public static final int dot_vip_normal = 2131296505;

    @DrawableRes
    public static final int exo_bg_video_bottom = 2131296506;

    @DrawableRes
    public static final int exo_bg_video_top = 2131296507;

    @DrawableRes
    public static final int exo_controls_fastforward = 2131296508;

    @DrawableRes
    public static final int exo_controls_next = 2131296509;

    @DrawableRes
    public static final int exo_controls_pause = 2131296510;

    @DrawableRes
    public static final int exo_controls_play = 2131296511;

    @DrawableRes
    public static final int exo_controls_previous = 2131296512;

    @DrawableRes
    public static final int exo_controls_repeat_all = 2131296513;

    @DrawableRes
    public static final int exo_controls_repeat_off = 2131296514;

    @DrawableRes
    public static final int exo_controls_repeat_one = 2131296515;

    @DrawableRes
    public static final int exo_controls_rewind = 2131296516;

    @DrawableRes
    public static final int exo_controls_shuffle = 2131296517;

    @DrawableRes
    public static final int exo_edit_mode_logo = 2131296518;

    @DrawableRes
    public static final int exo_error_bg = 2131296519;

    @DrawableRes
    public static final int fragmentation_help = 2131296520;

    @DrawableRes
    public static final int fragmentation_ic_expandable = 2131296521;

    @DrawableRes
    public static final int fragmentation_ic_right = 2131296522;

    @DrawableRes
    public static final int fragmentation_ic_stack = 2131296523;

    @DrawableRes
    public static final int full_screen_selector = 2131296524;

    @DrawableRes
    public static final int ic_album_tick_blue = 2131296525;

    @DrawableRes
    public static final int ic_arrow_down_white = 2131296526;

    @DrawableRes
    public static final int ic_attachment_camera = 2131296527;

    @DrawableRes
    public static final int ic_black = 2131296528;

    @DrawableRes
    public static final int ic_brightness_6_white_48px = 2131296529;

    @DrawableRes
    public static final int ic_exo_back = 2131296530;

    @DrawableRes
    public static final int ic_exo_pause = 2131296531;

    @DrawableRes
    public static final int ic_exo_start = 2131296532;

    @DrawableRes
    public static final int ic_fullscreen_exit_white = 2131296533;

    @DrawableRes
    public static final int ic_fullscreen_selector = 2131296534;

    @DrawableRes
    public static final int ic_fullscreen_white = 2131296535;

    @DrawableRes
    public static final int ic_general_back = 2131296536;

    @DrawableRes
    public static final int ic_general_cancel_left = 2131296537;

    @DrawableRes
    public static final int ic_launcher = 2131296538;

    @DrawableRes
    public static final int ic_lock_closed = 2131296539;

    @DrawableRes
    public static final int ic_lock_open = 2131296540;

    @DrawableRes
    public static final int ic_maillist_mailbox_arrow = 2131296541;

    /**
     * The name ends with an underscore, and callers must spell it the same way. A field is found
     * by its exact name, so renaming it here breaks every reference to it.
     */
    @DrawableRes
    public static final int ic_replay_ = 2131296542;

    @DrawableRes
    public static final int ic_sentiment_very_dissatisfied_white_48px = 2131296543;

    @DrawableRes
    public static final int ic_takephoto_again = 2131296544;

    @DrawableRes
    public static final int ic_takephoto_ok = 2131296545;

    @DrawableRes
    public static final int ic_takephoto_quit = 2131296546;

    @DrawableRes
    public static final int ic_volume_off_white_48px = 2131296547;

    @DrawableRes
    public static final int ic_volume_up_white_48px = 2131296548;

    @DrawableRes
    public static final int icon_video_full_screen = 2131296549;

    @DrawableRes
    public static final int icon_video_pause = 2131296550;

    @DrawableRes
    public static final int icon_video_start = 2131296551;

    @DrawableRes
    public static final int list_view_back = 2131296552;

    @DrawableRes
    public static final int message_box_bg = 2131296553;

    @DrawableRes
    public static final int message_box_edit_bg = 2131296554;

    @DrawableRes
    public static final int navigation_empty_icon = 2131296555;

    @DrawableRes
    public static final int notification_action_background = 2131296556;

    @DrawableRes
    public static final int notification_bg = 2131296557;

    @DrawableRes
    public static final int notification_bg_low = 2131296558;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131296559;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131296560;

    @DrawableRes
    public static final int notification_bg_normal = 2131296561;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131296562;

    @DrawableRes
    public static final int notification_icon_background = 2131296563;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131296564;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131296565;

    @DrawableRes
    public static final int notification_tile_bg = 2131296566;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131296567;

    @DrawableRes
    public static final int package_radio_selector = 2131296568;

    @DrawableRes
    public static final int ptr_rotate_arrow = 2131296569;

    @DrawableRes
    public static final int retry_btn_default = 2131296570;

    @DrawableRes
    public static final int retry_btn_press = 2131296571;

    @DrawableRes
    public static final int retry_btn_selector = 2131296572;

    @DrawableRes
    public static final int sample_footer_loading = 2131296573;

    @DrawableRes
    public static final int sample_footer_loading_progress = 2131296574;

    @DrawableRes
    public static final int seek_progress = 2131296575;

    @DrawableRes
    public static final int selector_pickerview_btn = 2131296576;

    @DrawableRes
    public static final int shadow_bottom = 2131296577;

    @DrawableRes
    public static final int shadow_left = 2131296578;

    @DrawableRes
    public static final int shadow_right = 2131296579;

    @DrawableRes
    public static final int shape_buy_vip_bg = 2131296580;

    @DrawableRes
    public static final int shape_edit_bottom_line = 2131296581;

    @DrawableRes
    public static final int shape_edit_cursor_line = 2131296582;

    @DrawableRes
    public static final int shape_feedback_dialog_bg = 2131296583;

    @DrawableRes
    public static final int shape_feedback_edit_bottom_line = 2131296584;

    @DrawableRes
    public static final int shape_feedback_edit_cursor_line = 2131296585;

    @DrawableRes
    public static final int shape_get_mb_bg = 2131296586;

    @DrawableRes
    public static final int shape_image_introduction = 2131296587;

    @DrawableRes
    public static final int shape_input_bg = 2131296588;

    @DrawableRes
    public static final int shape_mb_sign_in_bg = 2131296589;

    @DrawableRes
    public static final int shape_pay_dialog_bg = 2131296590;

    @DrawableRes
    public static final int shape_play_time = 2131296591;

    @DrawableRes
    public static final int shape_playback_bg = 2131296592;

    @DrawableRes
    public static final int shape_share_bg = 2131296593;

    @DrawableRes
    public static final int shape_video_comment_dialog_bg = 2131296594;

    @DrawableRes
    public static final int simple_video_dialog_progress = 2131296595;

    @DrawableRes
    public static final int simple_video_dialog_progress_bg = 2131296596;

    @DrawableRes
    public static final int toggle_lock = 2131296597;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131296598;

    @DrawableRes
    public static final int tooltip_frame_light = 2131296599;

    @DrawableRes
    public static final int weibosdk_common_shadow_top = 2131296600;

    @DrawableRes
    public static final int weibosdk_empty_failed = 2131296601;

    /**
     * The values from here to the end run from 2131296423 to 2131296489 and sit below the first
     * block, which runs from 2131296490 to 2131296601. Java does not care about declaration order,
     * so the two blocks together form one unbroken run of 179 ids, and no value appears twice. If
     * a field reused a value, two names would resolve to the same drawable. Any new entry must
     * take a number not already in this range.
     */
    @DrawableRes
    public static final int abc_textfield_searchview_right_holo_dark = 2131296423;

    @DrawableRes
    public static final int abc_textfield_searchview_right_holo_light = 2131296424;

    @DrawableRes
    public static final int abc_vector_test = 2131296425;

    @DrawableRes
    public static final int aliyun_svideo_actionbar_bg = 2131296426;

    @DrawableRes
    public static final int aliyun_svideo_bottom_line_selector = 2131296427;

    /**
     * As with every field in this class, the spelling is part of the contract with callers.
     * Renaming it requires changing each reference at the same time.
     */
    @DrawableRes
    public static final int aliyun_svideo_gallery_drowdown_selector = 2131296428;

    @DrawableRes
    public static final int aliyun_svideo_icon_back = 2131296429;

    @DrawableRes
    public static final int aliyun_svideo_icon_cancel = 2131296430;

    @DrawableRes
    public static final int aliyun_svideo_icon_complete = 2131296431;

    @DrawableRes
    public static final int aliyun_svideo_icon_confirm = 2131296432;

    @DrawableRes
    public static final int aliyun_svideo_icon_delete = 2131296433;

    @DrawableRes
    public static final int aliyun_svideo_icon_down = 2131296434;

    @DrawableRes
    public static final int aliyun_svideo_icon_import_delete = 2131296435;

    @DrawableRes
    public static final int aliyun_svideo_icon_lb = 2131296436;

    @DrawableRes
    public static final int aliyun_svideo_icon_ps = 2131296437;

    /**
     * Callers match this name exactly as written. Changing its spelling here alone breaks every
     * use site.
     */
    @DrawableRes
    public static final int aliyun_svideo_icon_tranform = 2131296438;

    @DrawableRes
    public static final int aliyun_svideo_icon_up = 2131296439;

    @DrawableRes
    public static final int aliyun_svideo_paster_bg = 2131296440;

    @DrawableRes
    public static final int aliyun_svideo_radio_checked = 2131296441;

    @DrawableRes
    public static final int aliyun_svideo_radio_normal = 2131296442;

    @DrawableRes
    public static final int aliyun_svideo_radio_style = 2131296443;

    @DrawableRes
    public static final int aliyun_svideo_record_complete_selector = 2131296444;

    @DrawableRes
    public static final int aliyun_svideo_record_state_selector = 2131296445;

    @DrawableRes
    public static final int aliyun_svideo_seekbar_drawable = 2131296446;

    @DrawableRes
    public static final int aliyun_svideo_seekbar_thum = 2131296447;

    @DrawableRes
    public static final int aliyun_svideo_shape_line_blue = 2131296448;

    @DrawableRes
    public static final int aliyun_svideo_shape_line_transparent = 2131296449;

    @DrawableRes
    public static final int aliyun_svideo_shape_next_button = 2131296450;

    @DrawableRes
    public static final int aliyun_svideo_shape_oval_gray = 2131296451;

    @DrawableRes
    public static final int aliyun_svideo_shape_oval_solid_white = 2131296452;

    @DrawableRes
    public static final int aliyun_svideo_shape_oval_white = 2131296453;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_angle_blue = 2131296454;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_angle_white = 2131296455;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_gray = 2131296456;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_left_angle_blue = 2131296457;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_left_angle_white = 2131296458;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_right_angle_blue = 2131296459;

    @DrawableRes
    public static final int aliyun_svideo_shape_rect_right_angle_white = 2131296460;

    @DrawableRes
    public static final int aliyun_svideo_snap_icon_complete = 2131296461;

    @DrawableRes
    public static final int aliyun_svideo_snap_icon_delete = 2131296462;

    @DrawableRes
    public static final int aliyun_svideo_snap_progressbar_drawable = 2131296463;

    @DrawableRes
    public static final int aliyun_svideo_snap_record_state_selector = 2131296464;

    @DrawableRes
    public static final int aliyun_svideo_snap_switch_beauty = 2131296465;

    @DrawableRes
    public static final int aliyun_svideo_snap_switch_camera = 2131296466;

    @DrawableRes
    public static final int aliyun_svideo_snap_switch_light_selector = 2131296467;

    @DrawableRes
    public static final int aliyun_svideo_snap_transform_selector = 2131296468;

    @DrawableRes
    public static final int aliyun_svideo_switch_alter = 2131296469;

    @DrawableRes
    public static final int aliyun_svideo_switch_beauty = 2131296470;

    @DrawableRes
    public static final int aliyun_svideo_switch_beauty_selector = 2131296471;

    @DrawableRes
    public static final int aliyun_svideo_switch_camera_selector = 2131296472;

    @DrawableRes
    public static final int aliyun_svideo_switch_camera_selector_magic = 2131296473;

    @DrawableRes
    public static final int aliyun_svideo_switch_light_selector = 2131296474;

    @DrawableRes
    public static final int aliyun_svideo_switch_light_selector_magic = 2131296475;

    @DrawableRes
    public static final int aliyun_svideo_switch_music_select = 2131296476;

    @DrawableRes
    public static final int aliyun_svideo_switch_music_select_left = 2131296477;

    @DrawableRes
    public static final int aliyun_svideo_switch_music_select_right = 2131296478;

    @DrawableRes
    public static final int aliyun_svideo_switch_ratio = 2131296479;

    @DrawableRes
    public static final int aliyun_svideo_transform_selector = 2131296480;

    @DrawableRes
    public static final int aliyun_video_shape_effect_selector = 2131296481;

    /**
     * Each numbered variant below has its own id, one higher than the last, from 2131296482 to
     * 2131296489. Code that picks one must name that exact field. Adding 1 to an id to reach the
     * next variant only works while the numbers stay consecutive, and nothing here guarantees
     * that.
     */
    @DrawableRes
    public static final int avd_hide_password = 2131296482;

    @DrawableRes
    public static final int avd_hide_password_1 = 2131296483;

    @DrawableRes
    public static final int avd_hide_password_2 = 2131296484;

    @DrawableRes
    public static final int avd_hide_password_3 = 2131296485;

    @DrawableRes
    public static final int avd_show_password = 2131296486;

    @DrawableRes
    public static final int avd_show_password_1 = 2131296487;

    @DrawableRes
    public static final int avd_show_password_2 = 2131296488;

    /**
     * This is the highest value in the lower block, and the first block starts at the next number
     * up, 2131296490. Removing a field from either block leaves a gap in the run, but the other
     * values do not move.
     */
    @DrawableRes
    public static final int avd_show_password_3 = 2131296489;
  }
}
