/*
 * Holds Android resource identifiers as compile-time int constants, grouped into nested classes by
 * resource kind: view ids, drawables, dimensions, colours, booleans and theme attributes. Nothing
 * here runs: there are no methods, no mutable state and no required call order. Callers read a
 * field such as R2.id.toolbar and pass the int to a platform lookup, or use it where Java demands
 * a constant. Each field is public static final and set from a literal, so each is a constant
 * expression: it can serve as a switch case label or an annotation argument, and javac copies its
 * value into every class that uses it. The support annotations on the fields only tell lint which
 * kind of resource an int names; they change nothing at runtime.
 */
package com.zalrador.phonelive.magiccore;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * View identifier constants.
 */
public final class R2 {
  /**
   * View id constants, read as R2.id.<name>. Each value carries 0x7f0c in its upper 16 bits; for
   * aliyun_music_name_layout the lower half is 0x004b, which is 75. A lookup such as findViewById
   * returns a view only when some inflated view has exactly this int as its id. When no view
   * matches, the platform call returns null rather than throwing, so callers must handle null.
   */
  public static final class id {
    @IdRes
    public static final int aliyun_music_name_layout=0x7f0c004b;
    /**
     * javac inlines these constants into the bytecode of the classes that read them. If a literal
     * here is edited, classes compiled earlier keep the old number until they are compiled again.
     */
    @IdRes
    public static final int aliyun_music_selcet_bg=0x7f0c004c;
    /**
     * Each literal here has 0x7f as its top byte, so the int sign bit is clear and the value is
     * positive: 0x7f0c004d is 2131492941. A test such as id > 0, or a comparison against
     * View.NO_ID (-1), therefore never treats one of these as "no id".
     */
    @IdRes
    public static final int aliyun_music_select=0x7f0c004d;
    @IdRes
    public static final int aliyun_music_start_txt=0x7f0c004e;
    @IdRes
    public static final int aliyun_mv=0x7f0c004f;
    @IdRes
    public static final int aliyun_next=0x7f0c0050;
    @IdRes
    public static final int aliyun_online_music=0x7f0c0051;
    @IdRes
    public static final int aliyun_pasterView=0x7f0c0052;
    @IdRes
    public static final int aliyun_play_view=0x7f0c0053;
    @IdRes
    public static final int aliyun_preview=0x7f0c0054;
    @IdRes
    public static final int aliyun_progress_number=0x7f0c0055;
    @IdRes
    public static final int aliyun_progress_percent=0x7f0c0056;
    @IdRes
    public static final int aliyun_quality_seekbar=0x7f0c0057;
    @IdRes
    public static final int aliyun_quality_txt=0x7f0c0058;
    @IdRes
    public static final int aliyun_radio_crop=0x7f0c0059;
    @IdRes
    public static final int aliyun_radio_fill=0x7f0c005a;
    /**
     * In this stretch the values step by one in declaration order. aliyun_rate_bar is 0x7f0c005b,
     * and aliyun_rate_quarter, five fields further down, is 0x7f0c0060. That order is only how the
     * literals were written; Java does not enforce any relation between neighbouring fields.
     */
    @IdRes
    public static final int aliyun_rate_bar=0x7f0c005b;
    @IdRes
    public static final int aliyun_rate_double=0x7f0c005c;
    @IdRes
    public static final int aliyun_rate_double_power2=0x7f0c005d;
    @IdRes
    public static final int aliyun_rate_half=0x7f0c005e;
    @IdRes
    public static final int aliyun_rate_origin=0x7f0c005f;
    @IdRes
    public static final int aliyun_rate_quarter=0x7f0c0060;
    @IdRes
    public static final int aliyun_ratio_seekbar=0x7f0c0061;
    @IdRes
    public static final int aliyun_ratio_txt=0x7f0c0062;
    @IdRes
    public static final int aliyun_record_bg=0x7f0c0063;
    @IdRes
    public static final int aliyun_record_btn=0x7f0c0064;
    @IdRes
    public static final int aliyun_record_duration=0x7f0c0065;
    @IdRes
    public static final int aliyun_record_layout=0x7f0c0066;
    @IdRes
    public static final int aliyun_record_layout_bottom=0x7f0c0067;
    @IdRes
    public static final int aliyun_record_progress=0x7f0c0068;
    @IdRes
    public static final int aliyun_record_time=0x7f0c0069;
    @IdRes
    public static final int aliyun_record_timeline=0x7f0c006a;
    @IdRes
    public static final int aliyun_resolution_seekbar=0x7f0c006b;
    @IdRes
    public static final int aliyun_resolution_txt=0x7f0c006c;
    @IdRes
    public static final int aliyun_scroll_bar=0x7f0c006d;
    @IdRes
    public static final int aliyun_seek_bar=0x7f0c006e;
    @IdRes
    public static final int aliyun_sort_video_layout=0x7f0c006f;
    @IdRes
    public static final int aliyun_start_import=0x7f0c0070;
    @IdRes
    public static final int aliyun_start_record=0x7f0c0071;
    @IdRes
    public static final int aliyun_switch_beauty=0x7f0c0072;
    @IdRes
    public static final int aliyun_switch_camera=0x7f0c0073;
    @IdRes
    public static final int aliyun_switch_light=0x7f0c0074;
    @IdRes
    public static final int aliyun_switch_ratio=0x7f0c0075;
    @IdRes
    public static final int aliyun_test=0x7f0c0076;
    @IdRes
    public static final int aliyun_thumb_image=0x7f0c0077;
    @IdRes
    public static final int aliyun_tip_text=0x7f0c0078;
    @IdRes
    public static final int aliyun_tools_bar=0x7f0c0079;
    @IdRes
    public static final int aliyun_topPanel=0x7f0c007a;
    @IdRes
    public static final int aliyun_transform=0x7f0c007b;
    @IdRes
    public static final int aliyun_tv_duration=0x7f0c007c;
    @IdRes
    public static final int aliyun_tv_title=0x7f0c007d;
    @IdRes
    public static final int aliyun_upload_progress=0x7f0c007e;
    @IdRes
    public static final int aliyun_video_codec_seekbar=0x7f0c007f;
    @IdRes
    public static final int aliyun_video_dir_name=0x7f0c0080;
    @IdRes
    public static final int aliyun_video_file_count=0x7f0c0081;
    @IdRes
    public static final int aliyun_video_left_brachet=0x7f0c0082;
    @IdRes
    public static final int aliyun_video_right_brachet=0x7f0c0083;
    @IdRes
    public static final int aliyun_video_surfaceLayout=0x7f0c0084;
    @IdRes
    public static final int aliyun_video_tailor_frame=0x7f0c0085;
    @IdRes
    public static final int aliyun_video_tailor_image_list=0x7f0c0086;
    @IdRes
    public static final int aliyun_video_tailor_img_item=0x7f0c0087;
    @IdRes
    public static final int aliyun_video_textureview=0x7f0c0088;
    @IdRes
    public static final int aliyun_wave_view=0x7f0c0089;
    @IdRes
    public static final int aliyun_width=0x7f0c008a;
    /**
     * Short names such as all, always and auto are ordinary Java identifiers, not keywords, and
     * each is its own int. For example, R2.id.always is 0x7f0c008c and R2.id.never is 0x7f0c0175,
     * so code that compares one against the other sees two different values.
     */
    @IdRes
    public static final int all=0x7f0c008b;
    @IdRes
    public static final int always=0x7f0c008c;
    @IdRes
    public static final int async=0x7f0c008d;
    @IdRes
    public static final int auto=0x7f0c008e;
    @IdRes
    public static final int back=0x7f0c008f;
    @IdRes
    public static final int banner_recycler_item=0x7f0c0090;
    @IdRes
    public static final int basic=0x7f0c0091;
    @IdRes
    public static final int beginning=0x7f0c0092;
    @IdRes
    public static final int blocking=0x7f0c0093;
    @IdRes
    public static final int bottom=0x7f0c0094;
    @IdRes
    public static final int bottom_bar=0x7f0c0095;
    /**
     * The names mix camelCase (btnCancel) and snake_case. Java field access is case-sensitive, so
     * a reference must match the declared spelling exactly; R2.id.btncancel would not compile.
     */
    @IdRes
    public static final int btnCancel=0x7f0c0096;
    @IdRes
    public static final int btnSubmit=0x7f0c0097;
    @IdRes
    public static final int buttonPanel=0x7f0c0098;
    /**
     * A click handler can switch on view.getId() with case R2.id.cancel and case R2.id.confirm.
     * These labels compile because both fields are constant expressions, and their values differ
     * (0x7f0c0099 and 0x7f0c00af). Two labels with equal values in one switch would be a compile
     * error.
     */
    @IdRes
    public static final int cancel=0x7f0c0099;
    @IdRes
    public static final int cancel_action=0x7f0c009a;
    @IdRes
    public static final int captureContainer=0x7f0c009b;
    @IdRes
    public static final int cbLoopViewPager=0x7f0c009c;
    @IdRes
    public static final int cb_item_tag=0x7f0c009d;
    @IdRes
    public static final int center=0x7f0c009e;
    @IdRes
    public static final int center_horizontal=0x7f0c009f;
    @IdRes
    public static final int center_vertical=0x7f0c00a0;
    @IdRes
    public static final int chains=0x7f0c00a1;
    @IdRes
    public static final int checkbox=0x7f0c00a2;
    @IdRes
    public static final int chronometer=0x7f0c00a3;
    @IdRes
    public static final int clip_horizontal=0x7f0c00a4;
    @IdRes
    public static final int clip_layout=0x7f0c00a5;
    @IdRes
    public static final int clip_vertical=0x7f0c00a6;
    @IdRes
    public static final int clockwise=0x7f0c00a7;
    @IdRes
    public static final int collapseActionView=0x7f0c00a8;
    /**
     * Names are kept exactly as declared, including spellings like cancle. Renaming a field here
     * makes every reference to the old name fail at compile time rather than at runtime, so such a
     * change shows up at once in callers.
     */
    @IdRes
    public static final int common_msg_box_cancle=0x7f0c00a9;
    @IdRes
    public static final int common_msg_box_control=0x7f0c00aa;
    @IdRes
    public static final int common_msg_box_message=0x7f0c00ab;
    @IdRes
    public static final int common_msg_box_ok=0x7f0c00ac;
    @IdRes
    public static final int common_msg_box_prompt=0x7f0c00ad;
    @IdRes
    public static final int common_msg_box_title=0x7f0c00ae;
    @IdRes
    public static final int confirm=0x7f0c00af;
    @IdRes
    public static final int container=0x7f0c00b0;
    @IdRes
    public static final int contentPanel=0x7f0c00b1;
    @IdRes
    public static final int content_container=0x7f0c00b2;
    @IdRes
    public static final int coordinator=0x7f0c00b3;
    @IdRes
    public static final int copy_right=0x7f0c00b4;
    @IdRes
    public static final int counterclockwise=0x7f0c00b5;
    @IdRes
    public static final int custom=0x7f0c00b6;
    @IdRes
    public static final int customPanel=0x7f0c00b7;
    @IdRes
    public static final int day=0x7f0c00b8;
    @IdRes
    public static final int decor_content_parent=0x7f0c00b9;
    @IdRes
    public static final int default_activity_button=0x7f0c00ba;
    @IdRes
    public static final int delegate_container=0x7f0c00bb;
    @IdRes
    public static final int delegate_input_et_input=0x7f0c00bc;
    @IdRes
    public static final int delegate_input_iv_send=0x7f0c00bd;
    @IdRes
    public static final int delegate_mine_ll_mb_charge=0x7f0c00be;
    @IdRes
    public static final int delegate_mine_rl_mb_container=0x7f0c00bf;
    @IdRes
    public static final int delegate_mine_rl_md_container=0x7f0c00c0;
    @IdRes
    public static final int delegate_mine_tv_mb_number=0x7f0c00c1;
    @IdRes
    public static final int delegate_mine_tv_mb_title=0x7f0c00c2;
    @IdRes
    public static final int design_bottom_sheet=0x7f0c00c3;
    @IdRes
    public static final int design_menu_item_action_area=0x7f0c00c4;
    @IdRes
    public static final int design_menu_item_action_area_stub=0x7f0c00c5;
    @IdRes
    public static final int design_menu_item_text=0x7f0c00c6;
    @IdRes
    public static final int design_navigation_view=0x7f0c00c7;
    @IdRes
    public static final int dialog=0x7f0c00c8;
    @IdRes
    public static final int dialog_buy_vip_rv=0x7f0c00c9;
    @IdRes
    public static final int dialog_buy_vip_tv_balance=0x7f0c00ca;
    @IdRes
    public static final int dialog_buy_vip_tv_buy=0x7f0c00cb;
    @IdRes
    public static final int dialog_buy_vip_tv_recharge=0x7f0c00cc;
    @IdRes
    public static final int dialog_feedback_et_6=0x7f0c00cd;
    /**
     * The five dialog_feedback_rb_ ids run from 0x7f0c00ce for rb_1 to 0x7f0c00d2 for rb_5, in
     * suffix order. The numeric suffix is part of the name only. Code that reaches a button by
     * adding an offset to rb_1 depends on this literal ordering, which nothing in Java guarantees
     * to stay the same.
     */
    @IdRes
    public static final int dialog_feedback_rb_1=0x7f0c00ce;
    @IdRes
    public static final int dialog_feedback_rb_2=0x7f0c00cf;
    @IdRes
    public static final int dialog_feedback_rb_3=0x7f0c00d0;
    @IdRes
    public static final int dialog_feedback_rb_4=0x7f0c00d1;
    @IdRes
    public static final int dialog_feedback_rb_5=0x7f0c00d2;
    @IdRes
    public static final int dialog_feedback_tv_des=0x7f0c00d3;
    @IdRes
    public static final int dialog_feedback_tv_submit=0x7f0c00d4;
    @IdRes
    public static final int dialog_feedback_tv_title=0x7f0c00d5;
    @IdRes
    public static final int dialog_full_video_comment_et=0x7f0c00d6;
    @IdRes
    public static final int dialog_full_video_comment_ll_bottom_container=0x7f0c00d7;
    @IdRes
    public static final int dialog_full_video_comment_rv=0x7f0c00d8;
    @IdRes
    public static final int dialog_full_video_comment_rv_big_container=0x7f0c00d9;
    @IdRes
    public static final int dialog_full_video_comment_rv_small_container=0x7f0c00da;
    @IdRes
    public static final int dialog_full_video_comment_tv_title=0x7f0c00db;
    @IdRes
    public static final int dialog_pay_all_icon_coin=0x7f0c00dc;
    @IdRes
    public static final int dialog_pay_all_iv_image=0x7f0c00dd;
    @IdRes
    public static final int dialog_pay_all_iv_left_top_icon=0x7f0c00de;
    @IdRes
    public static final int dialog_pay_all_iv_mo_bi=0x7f0c00df;
    @IdRes
    public static final int dialog_pay_all_ll_container=0x7f0c00e0;
    @IdRes
    public static final int dialog_pay_all_tv_balance=0x7f0c00e1;
    @IdRes
    public static final int dialog_pay_all_tv_price=0x7f0c00e2;
    @IdRes
    public static final int dialog_pay_all_tv_save=0x7f0c00e3;
    @IdRes
    public static final int dialog_pay_all_tv_title=0x7f0c00e4;
    @IdRes
    public static final int dialog_pay_iv_mo_bi=0x7f0c00e5;
    @IdRes
    public static final int dialog_pay_ll_container=0x7f0c00e6;
    @IdRes
    public static final int dialog_pay_rv_content=0x7f0c00e7;
    @IdRes
    public static final int dialog_pay_tv_all_video=0x7f0c00e8;
    @IdRes
    public static final int dialog_pay_tv_balance=0x7f0c00e9;
    @IdRes
    public static final int dialog_pay_tv_buy=0x7f0c00ea;
    @IdRes
    public static final int dialog_pay_tv_price=0x7f0c00eb;
    @IdRes
    public static final int dialog_pay_tv_title=0x7f0c00ec;
    @IdRes
    public static final int dialog_sex_fl_boy_container=0x7f0c00ed;
    @IdRes
    public static final int dialog_sex_fl_girl_container=0x7f0c00ee;
    @IdRes
    public static final int dialog_sex_fl_secret_container=0x7f0c00ef;
    @IdRes
    public static final int dialog_sex_iv_boy=0x7f0c00f0;
    @IdRes
    public static final int dialog_sex_iv_girl=0x7f0c00f1;
    @IdRes
    public static final int dialog_sex_iv_secret=0x7f0c00f2;
    @IdRes
    public static final int dialog_sex_tv_boy=0x7f0c00f3;
    @IdRes
    public static final int dialog_sex_tv_cancel=0x7f0c00f4;
    @IdRes
    public static final int dialog_sex_tv_girl=0x7f0c00f5;
    @IdRes
    public static final int dialog_sex_tv_secret=0x7f0c00f6;
    @IdRes
    public static final int dialog_share_iv_feedback=0x7f0c00f7;
    @IdRes
    public static final int dialog_share_iv_moments=0x7f0c00f8;
    @IdRes
    public static final int dialog_share_iv_qq=0x7f0c00f9;
    @IdRes
    public static final int dialog_share_iv_qq_zone=0x7f0c00fa;
    @IdRes
    public static final int dialog_share_iv_wb=0x7f0c00fb;
    @IdRes
    public static final int dialog_share_iv_wx=0x7f0c00fc;
    @IdRes
    public static final int dialog_share_tv_cancel=0x7f0c00fd;
    @IdRes
    public static final int dialog_video_publish_iv_pic=0x7f0c00fe;
    @IdRes
    public static final int dialog_video_publish_iv_video=0x7f0c00ff;
    @IdRes
    public static final int disableHome=0x7f0c0100;
    @IdRes
    public static final int dropdown=0x7f0c0101;
    @IdRes
    public static final int edit_query=0x7f0c0102;
    @IdRes
    public static final int effect_list=0x7f0c0103;
    @IdRes
    public static final int empty=0x7f0c0104;
    @IdRes
    public static final int end=0x7f0c0105;
    @IdRes
    public static final int end_padder=0x7f0c0106;
    @IdRes
    public static final int enterAlways=0x7f0c0107;
    @IdRes
    public static final int enterAlwaysCollapsed=0x7f0c0108;
    @IdRes
    public static final int exitUntilCollapsed=0x7f0c0109;
    @IdRes
    public static final int exo_artwork=0x7f0c010a;
    @IdRes
    public static final int exo_content_frame=0x7f0c010b;
    @IdRes
    public static final int exo_controller=0x7f0c010c;
    @IdRes
    public static final int exo_controller_barrage=0x7f0c010d;
    @IdRes
    public static final int exo_controller_bottom=0x7f0c010e;
    @IdRes
    public static final int exo_controller_left=0x7f0c010f;
    @IdRes
    public static final int exo_controller_placeholder=0x7f0c0110;
    @IdRes
    public static final int exo_controller_right=0x7f0c0111;
    @IdRes
    public static final int exo_controller_top=0x7f0c0112;
    @IdRes
    public static final int exo_controls_back=0x7f0c0113;
    @IdRes
    public static final int exo_controls_title=0x7f0c0114;
    @IdRes
    public static final int exo_default_play=0x7f0c0115;
    @IdRes
    public static final int exo_duration=0x7f0c0116;
    @IdRes
    public static final int exo_ffwd=0x7f0c0117;
    @IdRes
    public static final int exo_loading_show_text=0x7f0c0118;
    @IdRes
    public static final int exo_next=0x7f0c0119;
    @IdRes
    public static final int exo_overlay=0x7f0c011a;
    @IdRes
    public static final int exo_pause=0x7f0c011b;
    @IdRes
    public static final int exo_play=0x7f0c011c;
    @IdRes
    public static final int exo_player_btn_hint_btn_id=0x7f0c011d;
    @IdRes
    public static final int exo_player_error_btn_id=0x7f0c011e;
    @IdRes
    public static final int exo_player_lock_btn_id=0x7f0c011f;
    @IdRes
    public static final int exo_player_lock_progress=0x7f0c0120;
    @IdRes
    public static final int exo_player_replay_btn_id=0x7f0c0121;
    @IdRes
    public static final int exo_player_watermark=0x7f0c0122;
    @IdRes
    public static final int exo_position=0x7f0c0123;
    @IdRes
    public static final int exo_prev=0x7f0c0124;
    @IdRes
    public static final int exo_preview_image=0x7f0c0125;
    @IdRes
    public static final int exo_preview_image_bottom=0x7f0c0126;
    @IdRes
    public static final int exo_preview_play=0x7f0c0127;
    @IdRes
    public static final int exo_progress=0x7f0c0128;
    @IdRes
    public static final int exo_repeat_toggle=0x7f0c0129;
    @IdRes
    public static final int exo_rew=0x7f0c012a;
    @IdRes
    public static final int exo_shuffle=0x7f0c012b;
    @IdRes
    public static final int exo_shutter=0x7f0c012c;
    @IdRes
    public static final int exo_subtitles=0x7f0c012d;
    @IdRes
    public static final int exo_video_audio_brightness_img=0x7f0c012e;
    @IdRes
    public static final int exo_video_audio_brightness_layout=0x7f0c012f;
    @IdRes
    public static final int exo_video_audio_brightness_pro=0x7f0c0130;
    @IdRes
    public static final int exo_video_dialog_pro_img=0x7f0c0131;
    @IdRes
    public static final int exo_video_dialog_pro_layout=0x7f0c0132;
    @IdRes
    public static final int exo_video_dialog_pro_text=0x7f0c0133;
    @IdRes
    public static final int exo_video_fullscreen=0x7f0c0134;
    @IdRes
    public static final int exo_video_switch=0x7f0c0135;
    @IdRes
    public static final int expand_activities_button=0x7f0c0136;
    @IdRes
    public static final int expand_collapse=0x7f0c0137;
    @IdRes
    public static final int expandable_text=0x7f0c0138;
    @IdRes
    public static final int expanded_menu=0x7f0c0139;
    @IdRes
    public static final int fill=0x7f0c013a;
    @IdRes
    public static final int fill_horizontal=0x7f0c013b;
    @IdRes
    public static final int fill_vertical=0x7f0c013c;
    @IdRes
    public static final int fit=0x7f0c013d;
    @IdRes
    public static final int fixed=0x7f0c013e;
    @IdRes
    public static final int fixed_height=0x7f0c013f;
    @IdRes
    public static final int fixed_width=0x7f0c0140;
    @IdRes
    public static final int forever=0x7f0c0141;
    @IdRes
    public static final int ghost_view=0x7f0c0142;
    @IdRes
    public static final int gone=0x7f0c0143;
    @IdRes
    public static final int hierarchy=0x7f0c0144;
    @IdRes
    public static final int home=0x7f0c0145;
    @IdRes
    public static final int homeAsUp=0x7f0c0146;
    @IdRes
    public static final int horizontal=0x7f0c0147;
    @IdRes
    public static final int hour=0x7f0c0148;
    /**
     * The simple name icon also appears in the attr class. R2.id.icon is 0x7f0c0149 and
     * R2.attr.icon is 0x7f0400d8, so the nested class written before the field decides which value
     * is used. An unqualified icon after a static import of both would be ambiguous and would not
     * compile.
     */
    @IdRes
    public static final int icon=0x7f0c0149;
    @IdRes
    public static final int icon_coin=0x7f0c014a;
    @IdRes
    public static final int icon_group=0x7f0c014b;
    @IdRes
    public static final int ifRoom=0x7f0c014c;
    @IdRes
    public static final int image=0x7f0c014d;
    @IdRes
    public static final int info=0x7f0c014e;
    @IdRes
    public static final int invisible=0x7f0c014f;
    @IdRes
    public static final int isexpand=0x7f0c0150;
    @IdRes
    public static final int italic=0x7f0c0151;
    @IdRes
    public static final int item_multiple_iv_image=0x7f0c0152;
    @IdRes
    public static final int item_multiple_shadow_image_fl_container=0x7f0c0153;
    @IdRes
    public static final int item_multiple_title_iv_look_all=0x7f0c0154;
    @IdRes
    public static final int item_multiple_title_tv_title=0x7f0c0155;
    @IdRes
    public static final int item_recycler_image_iv=0x7f0c0156;
    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f0c0157;
    @IdRes
    public static final int iv=0x7f0c0158;
    @IdRes
    public static final int iv_arrow=0x7f0c0159;
    @IdRes
    public static final int iv_close=0x7f0c015a;
    @IdRes
    public static final int iv_go=0x7f0c015b;
    @IdRes
    public static final int iv_look=0x7f0c015c;
    @IdRes
    public static final int iv_update_logo=0x7f0c015d;
    @IdRes
    public static final int largeLabel=0x7f0c015e;
    @IdRes
    public static final int left=0x7f0c015f;
    @IdRes
    public static final int line1=0x7f0c0160;
    @IdRes
    public static final int line3=0x7f0c0161;
    @IdRes
    public static final int listMode=0x7f0c0162;
    @IdRes
    public static final int list_item=0x7f0c0163;
    @IdRes
    public static final int loPageTurningPoint=0x7f0c0164;
    @IdRes
    public static final int load_more_load_end_view=0x7f0c0165;
    @IdRes
    public static final int load_more_load_fail_view=0x7f0c0166;
    @IdRes
    public static final int load_more_loading_view=0x7f0c0167;
    @IdRes
    public static final int loading_progress=0x7f0c0168;
    @IdRes
    public static final int loading_text=0x7f0c0169;
    @IdRes
    public static final int masked=0x7f0c016a;
    @IdRes
    public static final int match_parent=0x7f0c016b;
    @IdRes
    public static final int media_actions=0x7f0c016c;
    @IdRes
    public static final int message=0x7f0c016d;
    @IdRes
    public static final int middle=0x7f0c016e;
    @IdRes
    public static final int min=0x7f0c016f;
    @IdRes
    public static final int mini=0x7f0c0170;
    @IdRes
    public static final int month=0x7f0c0171;
    @IdRes
    public static final int multiply=0x7f0c0172;
    @IdRes
    public static final int nav_icon=0x7f0c0173;
    @IdRes
    public static final int navigation_header_container=0x7f0c0174;
    @IdRes
    public static final int never=0x7f0c0175;
    @IdRes
    public static final int none=0x7f0c0176;
    @IdRes
    public static final int normal=0x7f0c0177;
    @IdRes
    public static final int notification_background=0x7f0c0178;
    @IdRes
    public static final int notification_main_column=0x7f0c0179;
    @IdRes
    public static final int notification_main_column_container=0x7f0c017a;
    @IdRes
    public static final int operation_container=0x7f0c017b;
    /**
     * options1, options2 and options3 hold 0x7f0c017c, 0x7f0c017d and 0x7f0c017e. The values rise
     * by one in the same order as the suffixes, but each is still read by name, not derived from
     * the others.
     */
    @IdRes
    public static final int options1=0x7f0c017c;
    @IdRes
    public static final int options2=0x7f0c017d;
    @IdRes
    public static final int options3=0x7f0c017e;
    @IdRes
    public static final int optionspicker=0x7f0c017f;
    @IdRes
    public static final int original_checkbox=0x7f0c0180;
    @IdRes
    public static final int original_container=0x7f0c0181;
    @IdRes
    public static final int original_size=0x7f0c0182;
    @IdRes
    public static final int outmost_container=0x7f0c0183;
    @IdRes
    public static final int packed=0x7f0c0184;
    @IdRes
    public static final int parallax=0x7f0c0185;
    @IdRes
    public static final int parent=0x7f0c0186;
    @IdRes
    public static final int parentPanel=0x7f0c0187;
    @IdRes
    public static final int parent_matrix=0x7f0c0188;
    @IdRes
    public static final int pb_update_download=0x7f0c0189;
    @IdRes
    public static final int photo=0x7f0c018a;
    @IdRes
    public static final int photo_cell=0x7f0c018b;
    @IdRes
    public static final int photo_count=0x7f0c018c;
    @IdRes
    public static final int picker_bottom=0x7f0c018d;
    @IdRes
    public static final int pin=0x7f0c018e;
    @IdRes
    public static final int progress_circular = 0x7f0c018f;
    @IdRes
    public static final int progress_horizontal = 0x7f0c0190;
    @IdRes
    public static final int ptr_classic_header_rotate_view = 0x7f0c0191;
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c0192;
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c0193;
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c0194;
    @IdRes
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c0195;
    @IdRes
    public static final int radio = 0x7f0c0196;
    @IdRes
    public static final int recycler_view = 0x7f0c0197;
    @IdRes
    public static final int reset = 0x7f0c0198;
    @IdRes
    public static final int resource_image = 0x7f0c0199;
    @IdRes
    public static final int resource_image_view = 0x7f0c019a;
    @IdRes
    public static final int right = 0x7f0c019b;
    @IdRes
    public static final int right_icon = 0x7f0c019c;
    @IdRes
    public static final int right_side = 0x7f0c019d;
    @IdRes
    public static final int rl_container = 0x7f0c019e;
    @IdRes
    public static final int rv_topbar = 0x7f0c019f;
    @IdRes
    public static final int save_image_matrix = 0x7f0c01a0;
    @IdRes
    public static final int save_non_transition_alpha = 0x7f0c01a1;
    @IdRes
    public static final int save_scale_type = 0x7f0c01a2;
    @IdRes
    public static final int screen = 0x7f0c01a3;
    @IdRes
    public static final int scroll = 0x7f0c01a4;
    @IdRes
    public static final int scrollIndicatorDown = 0x7f0c01a5;
    @IdRes
    public static final int scrollIndicatorUp = 0x7f0c01a6;
    @IdRes
    public static final int scrollView = 0x7f0c01a7;
    @IdRes
    public static final int scrollable = 0x7f0c01a8;
    @IdRes
    public static final int search_badge = 0x7f0c01a9;
    @IdRes
    public static final int search_bar = 0x7f0c01aa;
    @IdRes
    public static final int search_button = 0x7f0c01ab;
    @IdRes
    public static final int search_close_btn = 0x7f0c01ac;
    @IdRes
    public static final int search_edit_frame = 0x7f0c01ad;
    @IdRes
    public static final int search_go_btn = 0x7f0c01ae;
    @IdRes
    public static final int search_mag_icon = 0x7f0c01af;
    @IdRes
    public static final int search_plate = 0x7f0c01b0;
    @IdRes
    public static final int search_src_text = 0x7f0c01b1;
    @IdRes
    public static final int search_voice_btn = 0x7f0c01b2;
    @IdRes
    public static final int second = 0x7f0c01b3;
    @IdRes
    public static final int select_dialog_listview = 0x7f0c01b4;
    @IdRes
    public static final int send = 0x7f0c01b5;
    @IdRes
    public static final int sexo_video_fullscreen = 0x7f0c01b6;
    @IdRes
    public static final int shadow_image_view_iv_pic = 0x7f0c01b7;
    @IdRes
    public static final int shortcut = 0x7f0c01b8;
    @IdRes
    public static final int showCustom = 0x7f0c01b9;
    @IdRes
    public static final int showHome = 0x7f0c01ba;
    @IdRes
    public static final int showTitle = 0x7f0c01bb;
    @IdRes
    public static final int smallLabel = 0x7f0c01bc;
    @IdRes
    public static final int snackbar_action = 0x7f0c01bd;
    @IdRes
    public static final int snackbar_text = 0x7f0c01be;
    @IdRes
    public static final int snap = 0x7f0c01bf;
    @IdRes
    public static final int spacer = 0x7f0c01c0;
    @IdRes
    public static final int spinner = 0x7f0c01c1;
    @IdRes
    public static final int split_action_bar = 0x7f0c01c2;
    @IdRes
    public static final int spread = 0x7f0c01c3;
    @IdRes
    public static final int spread_inside = 0x7f0c01c4;
    @IdRes
    public static final int src_atop = 0x7f0c01c5;
    @IdRes
    public static final int src_in = 0x7f0c01c6;
    @IdRes
    public static final int src_over = 0x7f0c01c7;
    @IdRes
    public static final int start = 0x7f0c01c8;
    @IdRes
    public static final int status_bar_latest_event_content = 0x7f0c01c9;
    @IdRes
    public static final int submenuarrow = 0x7f0c01ca;
    @IdRes
    public static final int submit_area = 0x7f0c01cb;
    @IdRes
    public static final int surface_view = 0x7f0c01cc;
    @IdRes
    public static final int tabMode = 0x7f0c01cd;
    @IdRes
    public static final int tbtn_gpu = 0x7f0c01ce;
    @IdRes
    public static final int text = 0x7f0c01cf;
    @IdRes
    public static final int text2 = 0x7f0c01d0;
    @IdRes
    public static final int textSpacerNoButtons = 0x7f0c01d1;
    @IdRes
    public static final int textSpacerNoTitle = 0x7f0c01d2;
    @IdRes
    public static final int text_input_password_toggle = 0x7f0c01d3;
    @IdRes
    public static final int textinput_counter = 0x7f0c01d4;
    @IdRes
    public static final int textinput_error = 0x7f0c01d5;
    @IdRes
    public static final int texture_view = 0x7f0c01d6;
    @IdRes
    public static final int time = 0x7f0c01d7;
    @IdRes
    public static final int timepicker = 0x7f0c01d8;
    @IdRes
    public static final int title = 0x7f0c01d9;
    @IdRes
    public static final int titleDividerNoCustom = 0x7f0c01da;
    @IdRes
    public static final int title_template = 0x7f0c01db;
    @IdRes
    public static final int toolbar = 0x7f0c01dc;
    @IdRes
    public static final int top = 0x7f0c01dd;
    @IdRes
    public static final int topPanel = 0x7f0c01de;
    @IdRes
    public static final int top_action_bar = 0x7f0c01df;
    @IdRes
    public static final int touch_outside = 0x7f0c01e0;
    @IdRes
    public static final int transition_current_scene = 0x7f0c01e1;
    @IdRes
    public static final int transition_layout_save = 0x7f0c01e2;
    @IdRes
    public static final int transition_position = 0x7f0c01e3;
    @IdRes
    public static final int transition_scene_layoutid_cache = 0x7f0c01e4;
    @IdRes
    public static final int transition_transform = 0x7f0c01e5;
    @IdRes
    public static final int trim_root = 0x7f0c01e6;
    @IdRes
    public static final int tvTitle = 0x7f0c01e7;
    @IdRes
    public static final int tv_do_task = 0x7f0c01e8;
    @IdRes
    public static final int tv_get_mb = 0x7f0c01e9;
    @IdRes
    public static final int tv_mb = 0x7f0c01ea;
    @IdRes
    public static final int tv_prompt = 0x7f0c01eb;
    @IdRes
    public static final int tv_update_process = 0x7f0c01ec;
    @IdRes
    public static final int tv_video_codec = 0x7f0c01ed;
    @IdRes
    public static final int uniform = 0x7f0c01ee;
    @IdRes
    public static final int up = 0x7f0c01ef;
    @IdRes
    public static final int useLogo = 0x7f0c01f0;
    @IdRes
    public static final int v_line = 0x7f0c01f1;
    @IdRes
    public static final int vertical = 0x7f0c01f2;
    @IdRes
    public static final int view_offset_helper = 0x7f0c01f3;
    @IdRes
    public static final int viewpager = 0x7f0c01f4;
    @IdRes
    public static final int visible = 0x7f0c01f5;
    @IdRes
    public static final int withText = 0x7f0c01f6;
    @IdRes
    public static final int wrap = 0x7f0c01f7;
    @IdRes
    public static final int wrap_content = 0x7f0c01f8;
    /**
     * This is the last view id. 0x7f0c01f9 minus the first, 0x7f0c004b, gives 0x1ae (430), so the
     * lowest and highest values here span 431 numbers. That is also how many fields this class
     * declares.
     */
    @IdRes
    public static final int year = 0x7f0c01f9;
  }
  /**
   * Drawable resource ids. A platform call such as ImageView.setImageResource accepts one
   * directly; otherwise it is resolved, for example through ContextCompat.getDrawable, into a
   * Drawable object. The early entries are written in hex starting at 0x7f020001. From
   * bg_spinner_default onward the literals are decimal, which Java compiles to an int just the
   * same.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_bottom_solid_dark_holo = 0x7f020001;
    @DrawableRes
    public static final int abc_ab_bottom_solid_light_holo = 0x7f020002;
    @DrawableRes
    public static final int abc_ab_bottom_transparent_dark_holo = 0x7f020003;
    @DrawableRes
    public static final int abc_ab_bottom_transparent_light_holo = 0x7f020004;
    @DrawableRes
    public static final int abc_ab_share_pack_holo_dark = 0x7f020005;
    @DrawableRes
    public static final int abc_ab_share_pack_holo_light = 0x7f020006;
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020007;
    @DrawableRes
    public static final int abc_ab_solid_dark_holo = 0x7f020008;
    @DrawableRes
    public static final int abc_ab_solid_light_holo = 0x7f020009;
    @DrawableRes
    public static final int abc_ab_stacked_solid_dark_holo = 0x7f02000a;
    @DrawableRes
    public static final int abc_ab_stacked_solid_light_holo = 0x7f02000b;
    @DrawableRes
    public static final int abc_ab_stacked_transparent_dark_holo = 0x7f02000c;
    @DrawableRes
    public static final int abc_ab_stacked_transparent_light_holo = 0x7f02000d;
    @DrawableRes
    public static final int abc_ab_transparent_dark_holo = 0x7f02000e;
    @DrawableRes
    public static final int abc_ab_transparent_light_holo = 0x7f02000f;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f020010;
    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f020011;
    @DrawableRes
    public static final int abc_btn_check_material = 0x7f020012;
    /**
     * abc_btn_check_to_on_mtrl_000 is 0x7f020013 and the next field, ..._015, is 0x7f020014. The
     * suffixes in the names do not show up in the values, which differ by one.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020013;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020014;
    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f020015;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f020016;
    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f020017;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020018;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020019;
    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02001a;
    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02001b;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02001c;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02001d;
    @DrawableRes
    public static final int abc_cab_background_bottom_holo_dark = 0x7f02001e;
    @DrawableRes
    public static final int abc_cab_background_bottom_holo_light = 0x7f02001f;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f020020;
    @DrawableRes
    public static final int abc_cab_background_top_holo_dark = 0x7f020021;
    @DrawableRes
    public static final int abc_cab_background_top_holo_light = 0x7f020022;
    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f020023;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f020024;
    @DrawableRes
    public static final int abc_control_background_material = 0x7f020025;
    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f020026;
    @DrawableRes
    public static final int abc_dialog_material_background_dark = 0x7f020027;
    @DrawableRes
    public static final int abc_dialog_material_background_light = 0x7f020028;
    @DrawableRes
    public static final int abc_edit_text_material = 0x7f020029;
    @DrawableRes
    public static final int abc_ic_ab_back_holo_dark = 0x7f02002a;
    @DrawableRes
    public static final int abc_ic_ab_back_holo_light = 0x7f02002b;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f02002c;
    @DrawableRes
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f02002d;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f02002e;
    @DrawableRes
    public static final int abc_ic_cab_done_holo_dark = 0x7f02002f;
    @DrawableRes
    public static final int abc_ic_cab_done_holo_light = 0x7f020030;
    @DrawableRes
    public static final int abc_ic_clear = 0x7f020031;
    @DrawableRes
    public static final int abc_ic_clear_disabled = 0x7f020032;
    @DrawableRes
    public static final int abc_ic_clear_holo_light = 0x7f020033;
    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f020034;
    @DrawableRes
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020035;
    @DrawableRes
    public static final int abc_ic_clear_normal = 0x7f020036;
    @DrawableRes
    public static final int abc_ic_clear_search_api_disabled_holo_light = 0x7f020037;
    @DrawableRes
    public static final int abc_ic_clear_search_api_holo_light = 0x7f020038;
    @DrawableRes
    public static final int abc_ic_commit_search_api_holo_dark = 0x7f020039;
    @DrawableRes
    public static final int abc_ic_commit_search_api_holo_light = 0x7f02003a;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02003b;
    @DrawableRes
    public static final int abc_ic_go = 0x7f02003c;
    @DrawableRes
    public static final int abc_ic_go_search_api_holo_light = 0x7f02003d;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f02003e;
    @DrawableRes
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02003f;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020040;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020041;
    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020042;
    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020043;
    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f020044;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f020045;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020046;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020047;
    @DrawableRes
    public static final int abc_ic_menu_share_holo_dark = 0x7f020048;
    @DrawableRes
    public static final int abc_ic_menu_share_holo_light = 0x7f020049;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02004a;
    @DrawableRes
    public static final int abc_ic_search = 0x7f02004b;
    @DrawableRes
    public static final int abc_ic_search_api_holo_light = 0x7f02004c;
    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f02004d;
    @DrawableRes
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02004e;
    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f02004f;
    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f020050;
    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f020051;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f020052;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f020053;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f020054;
    @DrawableRes
    public static final int abc_ic_voice_search = 0x7f020055;
    @DrawableRes
    public static final int abc_ic_voice_search_api_holo_light = 0x7f020056;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f020057;
    @DrawableRes
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020058;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f020059;
    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f02005a;
    @DrawableRes
    public static final int abc_list_divider_holo_dark = 0x7f02005b;
    @DrawableRes
    public static final int abc_list_divider_holo_light = 0x7f02005c;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f02005d;
    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f02005e;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f02005f;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f020060;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f020061;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020062;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020063;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020064;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f020065;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f020066;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f020067;
    @DrawableRes
    public static final int abc_menu_dropdown_panel_holo_dark = 0x7f020068;
    @DrawableRes
    public static final int abc_menu_dropdown_panel_holo_light = 0x7f020069;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_holo_dark = 0x7f02006a;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_holo_light = 0x7f02006b;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02006c;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f02006d;
    @DrawableRes
    public static final int abc_ratingbar_full_material = 0x7f02006e;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f02006f;
    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f020070;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f020071;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020072;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020073;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f020074;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f020075;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f020076;
    @DrawableRes
    public static final int abc_search_dropdown_dark = 0x7f020077;
    @DrawableRes
    public static final int abc_search_dropdown_light = 0x7f020078;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f020079;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f02007a;
    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f02007b;
    @DrawableRes
    public static final int abc_spinner_ab_default_holo_dark = 0x7f02007c;
    @DrawableRes
    public static final int abc_spinner_ab_default_holo_light = 0x7f02007d;
    @DrawableRes
    public static final int abc_spinner_ab_disabled_holo_dark = 0x7f02007e;
    @DrawableRes
    public static final int abc_spinner_ab_disabled_holo_light = 0x7f02007f;
    @DrawableRes
    public static final int abc_spinner_ab_focused_holo_dark = 0x7f020080;
    @DrawableRes
    public static final int abc_spinner_ab_focused_holo_light = 0x7f020081;
    @DrawableRes
    public static final int abc_spinner_ab_holo_dark = 0x7f020082;
    @DrawableRes
    public static final int abc_spinner_ab_holo_light = 0x7f020083;
    @DrawableRes
    public static final int abc_spinner_ab_pressed_holo_dark = 0x7f020084;
    @DrawableRes
    public static final int abc_spinner_ab_pressed_holo_light = 0x7f020085;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020086;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f020087;
    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f020088;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f020089;
    @DrawableRes
    public static final int abc_tab_indicator_ab_holo = 0x7f02008a;
    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f02008b;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f02008c;
    @DrawableRes
    public static final int abc_tab_selected_focused_holo = 0x7f02008d;
    @DrawableRes
    public static final int abc_tab_selected_holo = 0x7f02008e;
    @DrawableRes
    public static final int abc_tab_selected_pressed_holo = 0x7f02008f;
    @DrawableRes
    public static final int abc_tab_unselected_pressed_holo = 0x7f020090;
    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f020091;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020092;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f020093;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f020094;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f020095;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f020096;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f020097;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020098;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020099;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02009a;
    @DrawableRes
    public static final int abc_textfield_search_default_holo_dark = 0x7f02009b;
    @DrawableRes
    public static final int abc_textfield_search_default_holo_light = 0x7f02009c;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02009d;
    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f02009e;
    @DrawableRes
    public static final int abc_textfield_search_right_default_holo_dark = 0x7f02009f;
    @DrawableRes
    public static final int abc_textfield_search_right_default_holo_light = 0x7f0200a0;
    @DrawableRes
    public static final int abc_textfield_search_right_selected_holo_dark = 0x7f0200a1;
    @DrawableRes
    public static final int abc_textfield_search_right_selected_holo_light = 0x7f0200a2;
    @DrawableRes
    public static final int abc_textfield_search_selected_holo_dark = 0x7f0200a3;
    @DrawableRes
    public static final int abc_textfield_search_selected_holo_light = 0x7f0200a4;
    @DrawableRes
    public static final int abc_textfield_searchview_holo_dark = 0x7f0200a5;
    /**
     * This is the last hex drawable literal. 0x7f0200a6 is 166 above 0x7f020000, and the class
     * declares 166 hex-written drawable fields up to this point.
     */
    @DrawableRes
    public static final int abc_textfield_searchview_holo_light = 0x7f0200a6;
    /**
     * A decimal literal compiles to the same kind of int constant as a hex one. 2131296490 fits in
     * a signed int because it is below 2147483647, so no long suffix is needed, and it is positive
     * like the hex values.
     */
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
     * A trailing underscore is legal in a Java identifier. ic_replay_ is the full name, and
     * callers must include the underscore to reach it.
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
     * This entry holds a smaller value than the one just before it: 2131296423 here against
     * 2131296601 for weibosdk_empty_failed. Fields are reached by name, and Java sets no order on
     * constants within a class, so where a field sits in the file has no effect on its value or
     * use.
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
     * This is the last drawable field. The decimal block that ends here runs from 2131296423 to
     * 2131296489, 67 values in all, matching the 67 fields from
     * abc_textfield_searchview_right_holo_dark down to this one.
     */
    @DrawableRes
    public static final int avd_show_password_3 = 2131296489;
  }
    /**
     * Dimension resource ids. The int names a size; it is not a size itself. For example,
     * R2.dimen.dp_10 is 0x7f080091, which is 2131230865. Using that int directly as a pixel length
     * would give an absurdly large value, so it must first be resolved through Resources, for
     * example with getDimensionPixelSize.
     */
    public final static class dimen {

        /**
         * DimenRes is not among the imports, so this class writes the annotation with its full
         * package name. The effect for lint is identical to the imported annotations used in the
         * id and drawable classes.
         */
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_height = 0x7f080003;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080004;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080005;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_material = 0x7f080006;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080007;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080008;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding = 0x7f080009;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08000a;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000b;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000c;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000d;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000e;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000f;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin = 0x7f080010;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080011;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_text_size = 0x7f080012;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin = 0x7f080013;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080014;
        @android.support.annotation.DimenRes
        public static final int abc_action_bar_title_text_size = 0x7f080015;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080016;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width = 0x7f080017;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080018;
        @android.support.annotation.DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080019;
        @android.support.annotation.DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f08001a;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f08001b;
        @android.support.annotation.DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f08001c;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f08001d;
        @android.support.annotation.DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f08001e;
        @android.support.annotation.DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f08001f;
        @android.support.annotation.DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080020;
        @android.support.annotation.DimenRes
        public static final int abc_control_corner_material = 0x7f080021;
        @android.support.annotation.DimenRes
        public static final int abc_control_inset_material = 0x7f080022;
        @android.support.annotation.DimenRes
        public static final int abc_control_padding_material = 0x7f080023;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f080024;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f080025;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080026;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080027;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080028;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080029;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f08002a;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_major = 0x7f08002b;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f08002c;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_material = 0x7f08002d;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f08002e;
        @android.support.annotation.DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f08002f;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080030;
        @android.support.annotation.DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080031;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f080032;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f080033;
        @android.support.annotation.DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f080034;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f080035;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080036;
        @android.support.annotation.DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080037;
        @android.support.annotation.DimenRes
        public static final int abc_floating_window_z = 0x7f080038;
        @android.support.annotation.DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080039;
        @android.support.annotation.DimenRes
        public static final int abc_panel_menu_list_width = 0x7f08003a;
        @android.support.annotation.DimenRes
        public static final int abc_progress_bar_height_material = 0x7f08003b;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_height = 0x7f08003c;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_preferred_width = 0x7f08003d;
        @android.support.annotation.DimenRes
        public static final int abc_search_view_text_min_width = 0x7f08003e;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f08003f;
        @android.support.annotation.DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080040;
        @android.support.annotation.DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080041;
        @android.support.annotation.DimenRes
        public static final int abc_switch_padding = 0x7f080042;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_1_material = 0x7f080043;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_body_2_material = 0x7f080044;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_button_material = 0x7f080045;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_caption_material = 0x7f080046;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080047;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080048;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080049;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_display_4_material = 0x7f08004a;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_headline_material = 0x7f08004b;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_large_material = 0x7f08004c;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_medium_material = 0x7f08004d;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f08004e;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_menu_material = 0x7f08004f;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_small_material = 0x7f080050;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080051;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080052;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material = 0x7f080053;
        @android.support.annotation.DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f080054;
        @android.support.annotation.DimenRes
        public static final int aliyun_activity_horizontal_margin = 0x7f080055;
        @android.support.annotation.DimenRes
        public static final int aliyun_activity_vertical_margin = 0x7f080056;
        @android.support.annotation.DimenRes
        public static final int aliyun_fab_margin = 0x7f080057;
        @android.support.annotation.DimenRes
        public static final int bottombar_height = 0x7f080058;
        @android.support.annotation.DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f080059;
        @android.support.annotation.DimenRes
        public static final int cardview_default_elevation = 0x7f08005a;
        @android.support.annotation.DimenRes
        public static final int cardview_default_radius = 0x7f08005b;
        @android.support.annotation.DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08005c;
        @android.support.annotation.DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08005d;
        @android.support.annotation.DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08005e;
        @android.support.annotation.DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f08005f;
        @android.support.annotation.DimenRes
        public static final int compat_control_corner_material = 0x7f080060;
        @android.support.annotation.DimenRes
        public static final int controls_title__marginRight = 0x7f080061;
        @android.support.annotation.DimenRes
        public static final int db_goods_wh = 0x7f080062;
        @android.support.annotation.DimenRes
        public static final int def_height = 0x7f080063;
        @android.support.annotation.DimenRes
        public static final int design_appbar_elevation = 0x7f080064;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080065;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080066;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080067;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_height = 0x7f080068;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080069;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08006a;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08006b;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08006c;
        @android.support.annotation.DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08006d;
        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006e;
        @android.support.annotation.DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08006f;
        @android.support.annotation.DimenRes
        public static final int design_fab_border_width = 0x7f080070;
        @android.support.annotation.DimenRes
        public static final int design_fab_elevation = 0x7f080071;
        @android.support.annotation.DimenRes
        public static final int design_fab_image_size = 0x7f080072;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_mini = 0x7f080073;
        @android.support.annotation.DimenRes
        public static final int design_fab_size_normal = 0x7f080074;
        @android.support.annotation.DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080075;
        @android.support.annotation.DimenRes
        public static final int design_navigation_elevation = 0x7f080076;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_padding = 0x7f080077;
        @android.support.annotation.DimenRes
        public static final int design_navigation_icon_size = 0x7f080078;
        @android.support.annotation.DimenRes
        public static final int design_navigation_max_width = 0x7f080079;
        @android.support.annotation.DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08007a;
        @android.support.annotation.DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08007b;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08007c;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08007d;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_elevation = 0x7f08007e;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007f;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_max_width = 0x7f080080;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_min_width = 0x7f080081;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080082;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080083;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080084;
        @android.support.annotation.DimenRes
        public static final int design_snackbar_text_size = 0x7f080085;
        @android.support.annotation.DimenRes
        public static final int design_tab_max_width = 0x7f080086;
        @android.support.annotation.DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080087;
        @android.support.annotation.DimenRes
        public static final int design_tab_text_size = 0x7f080088;
        @android.support.annotation.DimenRes
        public static final int design_tab_text_size_2line = 0x7f080089;
        @android.support.annotation.DimenRes
        public static final int dialog_fixed_height_major = 0x7f08008a;
        @android.support.annotation.DimenRes
        public static final int dialog_fixed_height_minor = 0x7f08008b;
        @android.support.annotation.DimenRes
        public static final int dialog_fixed_width_major = 0x7f08008c;
        @android.support.annotation.DimenRes
        public static final int dialog_fixed_width_minor = 0x7f08008d;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008e;
        @android.support.annotation.DimenRes
        public static final int disabled_alpha_material_light = 0x7f08008f;
        /**
         * Names such as dp30, dp_10 and sp_12 are not checked against anything. The actual size
         * comes from resolving the id, so a changed resource value leaves the name here looking
         * unchanged.
         */
        @android.support.annotation.DimenRes
        public static final int dp30 = 0x7f080090;
        /**
         * Resources.getDimensionPixelSize rounds the resolved size, while getDimensionPixelOffset
         * truncates it. The same id can therefore yield lengths that differ by one pixel,
         * depending on which method the caller uses.
         */
        @android.support.annotation.DimenRes
        public static final int dp_10 = 0x7f080091;
        @android.support.annotation.DimenRes
        public static final int dp_4 = 0x7f080092;
        @android.support.annotation.DimenRes
        public static final int dp_40 = 0x7f080093;
        @android.support.annotation.DimenRes
        public static final int dp_72 = 0x7f080094;
        @android.support.annotation.DimenRes
        public static final int exo_media_button_height = 0x7f080095;
        @android.support.annotation.DimenRes
        public static final int exo_media_button_height_2 = 0x7f080096;
        @android.support.annotation.DimenRes
        public static final int exo_media_button_width = 0x7f080097;
        @android.support.annotation.DimenRes
        public static final int exo_media_button_width_2 = 0x7f080098;
        @android.support.annotation.DimenRes
        public static final int fastscroll_default_thickness = 0x7f080099;
        @android.support.annotation.DimenRes
        public static final int fastscroll_margin = 0x7f08009a;
        @android.support.annotation.DimenRes
        public static final int fastscroll_minimum_range = 0x7f08009b;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_colored  = 0x7f08009c;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_dark = 0x7f08009d;
        @android.support.annotation.DimenRes
        public static final int highlight_alpha_material_light = 0x7f08009e;
        @android.support.annotation.DimenRes
        public static final int hint_alpha_material_dark = 0x7f08009f;
        @android.support.annotation.DimenRes
        public static final int hint_alpha_material_light = 0x7f0800a0;
        @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0800a1;
        @android.support.annotation.DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0800a2;
        @android.support.annotation.DimenRes
        public static final int home_module_margin_border = 0x7f0800a3;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800a4;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0800a5;
        @android.support.annotation.DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0800a6;
        @android.support.annotation.DimenRes
        public static final int notification_action_icon_size = 0x7f0800a7;
        @android.support.annotation.DimenRes
        public static final int notification_action_text_size = 0x7f0800a8;
        @android.support.annotation.DimenRes
        public static final int notification_big_circle_margin = 0x7f0800a9;
        @android.support.annotation.DimenRes
        public static final int notification_content_margin_start = 0x7f0800aa;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_height = 0x7f0800ab;
        @android.support.annotation.DimenRes
        public static final int notification_large_icon_width = 0x7f0800ac;
        @android.support.annotation.DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800ad;
        @android.support.annotation.DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800ae;
        @android.support.annotation.DimenRes
        public static final int notification_right_icon_size = 0x7f0800af;
        @android.support.annotation.DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800b0;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800b1;
        @android.support.annotation.DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800b2;
        @android.support.annotation.DimenRes
        public static final int notification_subtext_size = 0x7f0800b3;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad = 0x7f0800b4;
        @android.support.annotation.DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800b5;
        @android.support.annotation.DimenRes
        public static final int pickerview_textsize = 0x7f0800b6;
        @android.support.annotation.DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0800b7;
        @android.support.annotation.DimenRes
        public static final int pickerview_topbar_height = 0x7f0800b8;
        @android.support.annotation.DimenRes
        public static final int pickerview_topbar_padding = 0x7f0800b9;
        @android.support.annotation.DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f0800ba;
        @android.support.annotation.DimenRes
        public static final int round_radius = 0x7f0800bb;
        /**
         * For text sizes, Resources.getDimension returns pixels as a float.
         * TextView.setTextSize(float) reads its argument as sp, so passing that float straight in
         * scales the size twice. The two-argument form with TypedValue.COMPLEX_UNIT_PX takes the
         * pixels as given.
         */
        @android.support.annotation.DimenRes
        public static final int sp_12 = 0x7f0800bc;
        @android.support.annotation.DimenRes
        public static final int sp_14 = 0x7f0800bd;
        @android.support.annotation.DimenRes
        public static final int sp_16 = 0x7f0800be;
        @android.support.annotation.DimenRes
        public static final int timeBar_bar_height = 0x7f0800bf;

        @android.support.annotation.DimenRes
        public static final int toolbar_height = 0x7f0800c0;
        @android.support.annotation.DimenRes
        public static final int tooltip_corner_radius = 0x7f0800c1;
        @android.support.annotation.DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800c2;
        @android.support.annotation.DimenRes
        public static final int tooltip_margin = 0x7f0800c3;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800c4;
        @android.support.annotation.DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800c5;
        @android.support.annotation.DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800c6;
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800c7;
        /**
         * This is the last dimension id. 0x7f0800c8 is 200 above 0x7f080000, and this class
         * declares 200 fields in all, counting the block after the blank line.
         */
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800c8;
  }
    public final static class color {
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @android.support.annotation.ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @android.support.annotation.ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @android.support.annotation.ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @android.support.annotation.ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @android.support.annotation.ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @android.support.annotation.ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @android.support.annotation.ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        @android.support.annotation.ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text = 0x7f06000d;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_holo = 0x7f06000e;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000f;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_pressed = 0x7f060010;
        @android.support.annotation.ColorRes
        public static final int abc_search_url_text_selected = 0x7f060011;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060012;
        @android.support.annotation.ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060013;
        @android.support.annotation.ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060014;
        @android.support.annotation.ColorRes
        public static final int abc_tint_default = 0x7f060015;
        @android.support.annotation.ColorRes
        public static final int abc_tint_edittext = 0x7f060016;
        @android.support.annotation.ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060017;
        @android.support.annotation.ColorRes
        public static final int abc_tint_spinner = 0x7f060018;
        @android.support.annotation.ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060019;
        @android.support.annotation.ColorRes
        public static final int abc_tint_switch_track = 0x7f06001a;
        @android.support.annotation.ColorRes
        public static final int accent_material_dark = 0x7f06001b;
        @android.support.annotation.ColorRes
        public static final int accent_material_light = 0x7f06001c;

        @android.support.annotation.ColorRes
        public static final int aliyun_balloon_bg_color = 0x7f06001d;

        @android.support.annotation.ColorRes
        public static final int aliyun_black = 0x7f06001e;
        @android.support.annotation.ColorRes
        public static final int aliyun_colorAccent = 0x7f06001f;
        @android.support.annotation.ColorRes
        public static final int aliyun_colorPrimary = 0x7f060020;
        @android.support.annotation.ColorRes
        public static final int aliyun_colorPrimaryDark = 0x7f060021;
        @android.support.annotation.ColorRes
        public static final int aliyun_color_bg = 0x7f060022;
        @android.support.annotation.ColorRes
        public static final int aliyun_color_bg_50pct = 0x7f060023;
        @android.support.annotation.ColorRes
        public static final int aliyun_color_record_duraton = 0x7f060024;
        @android.support.annotation.ColorRes
        public static final int aliyun_color_red = 0x7f060025;
        @android.support.annotation.ColorRes
        public static final int aliyun_defalut_mask_bar_color = 0x7f060026;

        @android.support.annotation.ColorRes
        public static final int aliyun_defalut_primary_color_alpha30 = 0x7f060027;

        @android.support.annotation.ColorRes
        public static final int aliyun_defalut_primary_color_alpha40 = 0x7f060028;

        @android.support.annotation.ColorRes
        public static final int aliyun_defalut_primary_color_alpha50 = 0x7f060029;
        @android.support.annotation.ColorRes
        public static final int aliyun_defalut_record_primary_color = 0x7f06002a;
        @android.support.annotation.ColorRes
        public static final int aliyun_defalut_record_primary_color_pressed = 0x7f06002b;
        @android.support.annotation.ColorRes
        public static final int aliyun_download_progress = 0x7f06002c;
        @android.support.annotation.ColorRes
        public static final int aliyun_drafts_action_line = 0x7f06002d;
        @android.support.annotation.ColorRes
        public static final int aliyun_editor_overlay_line = 0x7f06002e;
        @android.support.annotation.ColorRes
        public static final int aliyun_editor_overlay_line_trim = 0x7f06002f;
        @android.support.annotation.ColorRes
        public static final int aliyun_editor_person_info_divider = 0x7f060030;
        @android.support.annotation.ColorRes
        public static final int aliyun_editor_tab_effect_bg = 0x7f060031;
        @android.support.annotation.ColorRes
        public static final int aliyun_editor_tab_effect_bg_60 = 0x7f060032;
        @android.support.annotation.ColorRes
        public static final int aliyun_eeditor_header_text = 0x7f060033;
        @android.support.annotation.ColorRes
        public static final int aliyun_halftransparent = 0x7f060034;
        @android.support.annotation.ColorRes
        public static final int aliyun_music_select_actionbar_bg = 0x7f060035;
        @android.support.annotation.ColorRes
        public static final int aliyun_powered_text_color = 0x7f060036;

        @android.support.annotation.ColorRes
        public static final int aliyun_quit_confirm_normal = 0x7f060037;

        @android.support.annotation.ColorRes
        public static final int aliyun_quit_confirm_pressed = 0x7f060038;

        @android.support.annotation.ColorRes
        public static final int aliyun_quit_remake_confirm_normal = 0x7f060039;

        @android.support.annotation.ColorRes
        public static final int aliyun_quit_remake_confirm_pressed = 0x7f06003a;
        @android.support.annotation.ColorRes
        public static final int aliyun_qupai_transparent = 0x7f06003b;
        @android.support.annotation.ColorRes
        public static final int aliyun_radio_btn_bg = 0x7f06003c;
        @android.support.annotation.ColorRes
        public static final int aliyun_rate_item_select_bg = 0x7f06003d;
        @android.support.annotation.ColorRes
        public static final int aliyun_record_fill_progress = 0x7f06003e;
        @android.support.annotation.ColorRes
        public static final int aliyun_record_slipt_color = 0x7f06003f;
        @android.support.annotation.ColorRes
        public static final int aliyun_red = 0x7f060040;
        @android.support.annotation.ColorRes
        public static final int aliyun_reocrd_bg = 0x7f060041;
        @android.support.annotation.ColorRes
        public static final int aliyun_seek_bar_theme = 0x7f060042;
        @android.support.annotation.ColorRes
        public static final int aliyun_svideo_selector_video_duration = 0x7f060043;
        @android.support.annotation.ColorRes
        public static final int aliyun_svideo_tab_text_color_selector = 0x7f060044;
        @android.support.annotation.ColorRes
        public static final int aliyun_tab_indicator_color = 0x7f060045;
        /**
         * This is the last hex literal in this class. 0x7f060046 is 70 above 0x7f060000, and there
         * are 70 fields from the top of the class to here.
         */
        @android.support.annotation.ColorRes
        public static final int aliyun_timeline_backgound_color = 0x7f060046;
        /**
         * From this field the literals switch to decimal and continue the hex sequence. 2131099719
         * minus 0x7f060000 (2131099648) is 71, which is 0x47, so this value is 0x7f060047, one
         * above the 0x7f060046 just before it.
         */
        @ColorRes
        public static final int aliyun_timeline_background_del_color=2131099719;
        @ColorRes
        public static final int aliyun_tint_color=2131099720;
        @ColorRes
        public static final int aliyun_tools_bar_color=2131099721;
        @ColorRes
        public static final int aliyun_total_duration_title=2131099722;
        @ColorRes
        public static final int aliyun_total_duration_value_normal=2131099723;
        @ColorRes
        public static final int aliyun_total_duration_value_over=2131099724;
        @ColorRes
        public static final int aliyun_transparent=2131099725;
        @ColorRes
        public static final int aliyun_trim_seekbar_primary_color=2131099726;
        @ColorRes
        public static final int aliyun_tutorial_text_color=2131099727;
        @ColorRes
        public static final int aliyun_video_color_action_bar_bg=2131099728;
        @ColorRes
        public static final int aliyun_video_color_effect_bg_color=2131099729;
        @ColorRes
        public static final int aliyun_video_color_effect_item_bg=2131099730;
        @ColorRes
        public static final int aliyun_white_alpha_50=2131099731;
        @ColorRes
        public static final int background_floating_material_dark=2131099732;
        @ColorRes
        public static final int background_floating_material_light=2131099733;
        @ColorRes
        public static final int background_material_dark=2131099734;
        @ColorRes
        public static final int background_material_light=2131099735;
        @ColorRes
        public static final int black=2131099736;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=2131099737;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=2131099738;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=2131099739;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=2131099740;
        @ColorRes
        public static final int bright_foreground_material_dark=2131099741;
        @ColorRes
        public static final int bright_foreground_material_light=2131099742;
        @ColorRes
        public static final int button_material_dark=2131099743;
        @ColorRes
        public static final int button_material_light=2131099744;
        @ColorRes
        public static final int cardview_dark_background=2131099745;
        @ColorRes
        public static final int cardview_light_background=2131099746;
        @ColorRes
        public static final int cardview_shadow_end_color=2131099747;
        @ColorRes
        public static final int cardview_shadow_start_color=2131099748;
        /**
         * colorAccent also names a field in attr, with a different value. Here it is 2131099749,
         * which is 0x7f060065, a colour resource to resolve. R2.attr.colorAccent is 0x7f040078, a
         * theme attribute resolved against a theme. Mixing them up gives a different lookup, not a
         * compile error, since both are plain ints.
         */
        @ColorRes
        public static final int colorAccent=2131099749;
        @ColorRes
        public static final int colorBackground=2131099750;
        @ColorRes
        public static final int colorBtnDisabled=2131099751;
        @ColorRes
        public static final int colorPrimary=2131099752;
        @ColorRes
        public static final int colorPrimaryDark=2131099753;
        /**
         * The field holds 2131099754 (0x7f06006a), a resource id. Whatever the suffix of the name
         * suggests, the colour itself comes only from resolving that id.
         */
        @ColorRes
        public static final int color_07043c=2131099754;
        @ColorRes
        public static final int color_1a1a1a=2131099755;
        @ColorRes
        public static final int color_1a1a1a_92=2131099756;
        @ColorRes
        public static final int color_2e8ff3=2131099757;
        @ColorRes
        public static final int color_322c33=2131099758;
        @ColorRes
        public static final int color_333333=2131099759;
        @ColorRes
        public static final int color_48baf3=2131099760;
        @ColorRes
        public static final int color_58490d=2131099761;
        @ColorRes
        public static final int color_5b5b5b=2131099762;
        @ColorRes
        public static final int color_666666=2131099763;
        @ColorRes
        public static final int color_6e6e6e=2131099764;
        @ColorRes
        public static final int color_77c96a=2131099765;
        @ColorRes
        public static final int color_7a4cb7=2131099766;
        @ColorRes
        public static final int color_7a7a7a=2131099767;
        @ColorRes
        public static final int color_7f7f7f=2131099768;
        @ColorRes
        public static final int color_888888=2131099769;
        @ColorRes
        public static final int color_8f8f8f=2131099770;
        @ColorRes
        public static final int color_999999=2131099771;
        @ColorRes
        public static final int color_a86fc2=2131099772;
        @ColorRes
        public static final int color_adadad=2131099773;
        @ColorRes
        public static final int color_b0b5bb=2131099774;
        @ColorRes
        public static final int color_b533ff=2131099775;
        @ColorRes
        public static final int color_bababa=2131099776;
        @ColorRes
        public static final int color_bg=2131099777;
        @ColorRes
        public static final int color_black=2131099778;
        @ColorRes
        public static final int color_black_50=2131099779;
        @ColorRes
        public static final int color_black_60=2131099780;
        @ColorRes
        public static final int color_c1c1c3=2131099781;
        @ColorRes
        public static final int color_c31ef0=2131099782;
        @ColorRes
        public static final int color_c6c6c6=2131099783;
        @ColorRes
        public static final int color_c8c7cc=2131099784;
        @ColorRes
        public static final int color_c8c8c8=2131099785;
        @ColorRes
        public static final int color_cccccc=2131099786;
        @ColorRes
        public static final int color_cf6161=2131099787;
        @ColorRes
        public static final int color_cfd7ff=2131099788;
        @ColorRes
        public static final int color_d0cfd1=2131099789;
        @ColorRes
        public static final int color_d6d6d6=2131099790;
        @ColorRes
        public static final int color_d8d8d8=2131099791;
        @ColorRes
        public static final int color_dbc278=2131099792;
        @ColorRes
        public static final int color_dfdee0=2131099793;
        @ColorRes
        public static final int color_dfdee1=2131099794;
        @ColorRes
        public static final int color_e2e2e2=2131099795;
        @ColorRes
        public static final int color_e5e5e5=2131099796;
        @ColorRes
        public static final int color_e8e8e8=2131099797;
        @ColorRes
        public static final int color_ebebeb=2131099798;
        @ColorRes
        public static final int color_eeeeee=2131099799;
        @ColorRes
        public static final int color_eff0f1=2131099800;
        @ColorRes
        public static final int color_f4f4f4=2131099801;
        @ColorRes
        public static final int color_f4f5f7=2131099802;
        @ColorRes
        public static final int color_f5faf9fa=2131099803;
        @ColorRes
        public static final int color_f7f7f7=2131099804;
        /**
         * color_white (2131099805, which is 0x7f06009d) and white (2131099995, which is
         * 0x7f06015b) are separate ids. Comparing the ints tells nothing about whether the colours
         * they resolve to are equal.
         */
        @ColorRes
        public static final int color_white=2131099805;
        @ColorRes
        public static final int color_white_100=2131099806;
        @ColorRes
        public static final int color_white_20=2131099807;
        @ColorRes
        public static final int color_white_38=2131099808;
        @ColorRes
        public static final int color_white_40=2131099809;
        @ColorRes
        public static final int color_white_50=2131099810;
        @ColorRes
        public static final int color_white_54=2131099811;
        @ColorRes
        public static final int color_white_60=2131099812;
        @ColorRes
        public static final int color_yellow=2131099813;
        @ColorRes
        public static final int compose_tip=2131099814;
        @ColorRes
        public static final int crop_image_bg=2131099815;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=2131099816;
        @ColorRes
        public static final int design_error=2131099817;
        @ColorRes
        public static final int design_fab_shadow_end_color=2131099818;
        @ColorRes
        public static final int design_fab_shadow_mid_color=2131099819;
        @ColorRes
        public static final int design_fab_shadow_start_color=2131099820;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=2131099821;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=2131099822;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=2131099823;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=2131099824;
        @ColorRes
        public static final int design_snackbar_background_color=2131099825;
        @ColorRes
        public static final int design_textinput_error_color_dark=2131099826;
        @ColorRes
        public static final int design_textinput_error_color_light=2131099827;
        @ColorRes
        public static final int design_tint_password_toggle=2131099828;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=2131099829;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=2131099830;
        @ColorRes
        public static final int dim_foreground_material_dark=2131099831;
        @ColorRes
        public static final int dim_foreground_material_light=2131099832;
        @ColorRes
        public static final int error_color_material=2131099833;
        @ColorRes
        public static final int exo_edit_mode_background_color=2131099834;
        @ColorRes
        public static final int exo_exo_video_switch_selector=2131099835;
        @ColorRes
        public static final int foreground_material_dark=2131099836;
        @ColorRes
        public static final int foreground_material_light=2131099837;
        @ColorRes
        public static final int gray=2131099838;
        @ColorRes
        public static final int highlighted_text_material_dark=2131099839;
        @ColorRes
        public static final int highlighted_text_material_light=2131099840;
        @ColorRes
        public static final int hint_foreground_material_dark=2131099841;
        @ColorRes
        public static final int hint_foreground_material_light=2131099842;
        @ColorRes
        public static final int light_black=2131099843;
        @ColorRes
        public static final int light_blue=2131099844;
        @ColorRes
        public static final int link_text_material_dark=2131099845;
        @ColorRes
        public static final int link_text_material_light=2131099846;
        @ColorRes
        public static final int material_blue_grey_800=2131099847;
        @ColorRes
        public static final int material_blue_grey_900=2131099848;
        @ColorRes
        public static final int material_blue_grey_950=2131099849;
        @ColorRes
        public static final int material_deep_teal_200=2131099850;
        @ColorRes
        public static final int material_deep_teal_500=2131099851;
        @ColorRes
        public static final int material_grey_100=2131099852;
        @ColorRes
        public static final int material_grey_300=2131099853;
        @ColorRes
        public static final int material_grey_50=2131099854;
        @ColorRes
        public static final int material_grey_600=2131099855;
        @ColorRes
        public static final int material_grey_800=2131099856;
        @ColorRes
        public static final int material_grey_850=2131099857;
        @ColorRes
        public static final int material_grey_900=2131099858;
        @ColorRes
        public static final int notification_action_color_filter=2131099859;
        @ColorRes
        public static final int notification_icon_bg_color=2131099860;
        @ColorRes
        public static final int notification_material_background_media_default_color=2131099861;
        @ColorRes
        public static final int pickerview_bgColor_default=2131099862;
        @ColorRes
        public static final int pickerview_bgColor_overlay=2131099863;
        @ColorRes
        public static final int pickerview_bg_topbar=2131099864;
        @ColorRes
        public static final int pickerview_timebtn_nor=2131099865;
        @ColorRes
        public static final int pickerview_timebtn_pre=2131099866;
        @ColorRes
        public static final int pickerview_topbar_title=2131099867;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center=2131099868;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider=2131099869;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out=2131099870;
        @ColorRes
        public static final int primary_dark=2131099871;
        @ColorRes
        public static final int primary_dark_material_dark=2131099872;
        @ColorRes
        public static final int primary_dark_material_light=2131099873;
        @ColorRes
        public static final int primary_material_dark=2131099874;
        @ColorRes
        public static final int primary_material_light=2131099875;
        @ColorRes
        public static final int primary_text_default_material_dark=2131099876;
        @ColorRes
        public static final int primary_text_default_material_light=2131099877;
        @ColorRes
        public static final int primary_text_disabled_material_dark=2131099878;
        @ColorRes
        public static final int primary_text_disabled_material_light=2131099879;
        @ColorRes
        public static final int qupai_album_divider_line=2131099880;
        @ColorRes
        public static final int qupai_background_trim=2131099881;
        @ColorRes
        public static final int qupai_balloon_tip_bg_cyan=2131099882;
        @ColorRes
        public static final int qupai_balloon_tip_bg_yellow=2131099883;
        @ColorRes
        public static final int qupai_bg_color_list=2131099884;
        @ColorRes
        public static final int qupai_bg_theme_black=2131099885;
        @ColorRes
        public static final int qupai_black_opacity_10pct=2131099886;
        @ColorRes
        public static final int qupai_black_opacity_20pct=2131099887;
        @ColorRes
        public static final int qupai_black_opacity_30pct=2131099888;
        @ColorRes
        public static final int qupai_black_opacity_40pct=2131099889;
        @ColorRes
        public static final int qupai_black_opacity_50pct=2131099890;
        @ColorRes
        public static final int qupai_black_opacity_60pct=2131099891;
        @ColorRes
        public static final int qupai_black_opacity_70pct=2131099892;
        @ColorRes
        public static final int qupai_color_list_default=2131099893;
        @ColorRes
        public static final int qupai_color_text_edit_single=2131099894;
        @ColorRes
        public static final int qupai_default_effect_background_color=2131099895;
        @ColorRes
        public static final int qupai_dilog_divider_line=2131099896;
        @ColorRes
        public static final int qupai_edit_background_mask=2131099897;
        @ColorRes
        public static final int qupai_editor_asset_item_background=2131099898;
        @ColorRes
        public static final int qupai_editor_diy_item_background_default=2131099899;
        @ColorRes
        public static final int qupai_editor_diy_item_background_press=2131099900;
        @ColorRes
        public static final int qupai_effect_chooser_item_text_short=2131099901;
        @ColorRes
        public static final int qupai_effect_chooser_list_item_null_color=2131099902;
        @ColorRes
        public static final int qupai_effect_chooser_list_item_null_img=2131099903;
        @ColorRes
        public static final int qupai_effect_overlay_progress_bg=2131099904;
        @ColorRes
        public static final int qupai_effect_overlay_progress_bg_active=2131099905;
        @ColorRes
        public static final int qupai_gallery_option_bg=2131099906;
        @ColorRes
        public static final int qupai_gray_0x19=2131099907;
        @ColorRes
        public static final int qupai_gray_0x33=2131099908;
        @ColorRes
        public static final int qupai_gray_0x44=2131099909;
        @ColorRes
        public static final int qupai_gray_0x48=2131099910;
        @ColorRes
        public static final int qupai_gray_0x4d=2131099911;
        @ColorRes
        public static final int qupai_gray_0x80=2131099912;
        @ColorRes
        public static final int qupai_gray_0x88=2131099913;
        @ColorRes
        public static final int qupai_gray_0x8c=2131099914;
        @ColorRes
        public static final int qupai_gray_0x92=2131099915;
        @ColorRes
        public static final int qupai_gray_0x99=2131099916;
        @ColorRes
        public static final int qupai_gray_0xd4=2131099917;
        @ColorRes
        public static final int qupai_gray_0xe2=2131099918;
        @ColorRes
        public static final int qupai_gray_0xe5=2131099919;
        @ColorRes
        public static final int qupai_gray_0xf0=2131099920;
        @ColorRes
        public static final int qupai_gray_0xf2=2131099921;
        @ColorRes
        public static final int qupai_import_album_default_color=2131099922;
        @ColorRes
        public static final int qupai_import_album_press_color=2131099923;
        @ColorRes
        public static final int qupai_import_toast_bg=2131099924;
        @ColorRes
        public static final int qupai_line_gray_75=2131099925;
        @ColorRes
        public static final int qupai_line_gray_cc=2131099926;
        @ColorRes
        public static final int qupai_line_gray_effect=2131099927;
        @ColorRes
        public static final int qupai_record_delete=2131099928;
        @ColorRes
        public static final int qupai_recorder_timeline_background=2131099929;
        @ColorRes
        public static final int qupai_recording_tip_bg_long=2131099930;
        @ColorRes
        public static final int qupai_recording_tip_bg_short=2131099931;
        @ColorRes
        public static final int qupai_recording_tip_text_color_long=2131099932;
        @ColorRes
        public static final int qupai_recording_tip_text_color_short=2131099933;
        @ColorRes
        public static final int qupai_select_status_color=2131099934;
        @ColorRes
        public static final int qupai_select_status_color_red=2131099935;
        @ColorRes
        public static final int qupai_text_dialog_bg=2131099936;
        @ColorRes
        public static final int qupai_text_dialog_green_default=2131099937;
        @ColorRes
        public static final int qupai_text_dialog_green_press=2131099938;
        @ColorRes
        public static final int qupai_text_dialog_nickname=2131099939;
        @ColorRes
        public static final int qupai_text_dialog_vcode=2131099940;
        @ColorRes
        public static final int qupai_theme_clip_select=2131099941;
        @ColorRes
        public static final int qupai_theme_default_background_color=2131099942;
        @ColorRes
        public static final int qupai_theme_default_background_color_transparent_20=2131099943;
        @ColorRes
        public static final int qupai_theme_default_background_press_color=2131099944;
        @ColorRes
        public static final int qupai_theme_default_main_background_color=2131099945;
        @ColorRes
        public static final int qupai_theme_default_main_background_color_gallery=2131099946;
        @ColorRes
        public static final int qupai_theme_default_main_background_color_gallery_header=2131099947;
        @ColorRes
        public static final int qupai_theme_default_message_backgroud_color=2131099948;
        @ColorRes
        public static final int qupai_theme_default_sub_background_color=2131099949;
        @ColorRes
        public static final int qupai_theme_default_sub_background_color_opacity_50pct=2131099950;
        @ColorRes
        public static final int qupai_theme_default_text_color=2131099951;
        @ColorRes
        public static final int qupai_theme_default_text_press_color=2131099952;
        @ColorRes
        public static final int qupai_theme_gray_pressed_color=2131099953;
        @ColorRes
        public static final int qupai_theme_red_pressed_color=2131099954;
        @ColorRes
        public static final int qupai_timeline_bg=2131099955;
        @ColorRes
        public static final int qupai_timer_count_down_bg=2131099956;
        @ColorRes
        public static final int qupai_translucent_0x7f=2131099957;
        @ColorRes
        public static final int qupai_trim_green_default=2131099958;
        @ColorRes
        public static final int qupai_white_opacity_30pct=2131099959;
        @ColorRes
        public static final int qupai_white_opacity_40pct=2131099960;
        @ColorRes
        public static final int qupai_white_opacity_50pct=2131099961;
        @ColorRes
        public static final int qupai_white_opacity_60pct=2131099962;
        @ColorRes
        public static final int qupai_white_opacity_70pct=2131099963;
        @ColorRes
        public static final int ripple_material_dark=2131099964;
        @ColorRes
        public static final int ripple_material_light=2131099965;
        @ColorRes
        public static final int secondary_text_default_material_dark=2131099966;
        @ColorRes
        public static final int secondary_text_default_material_light=2131099967;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=2131099968;
        @ColorRes
        public static final int secondary_text_disabled_material_light=2131099969;
        @ColorRes
        public static final int simple_exo_color_33=2131099970;
        @ColorRes
        public static final int simple_exo_color_switch_item=2131099971;
        @ColorRes
        public static final int simple_exo_style_Accent=2131099972;
        @ColorRes
        public static final int simple_exo_style_color=2131099973;
        @ColorRes
        public static final int swipe_color_1=2131099974;
        @ColorRes
        public static final int swipe_color_2=2131099975;
        @ColorRes
        public static final int swipe_color_3=2131099976;
        @ColorRes
        public static final int swipe_color_4=2131099977;
        @ColorRes
        public static final int swipe_color_5=2131099978;
        @ColorRes
        public static final int swipe_color_6=2131099979;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=2131099980;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=2131099981;
        @ColorRes
        public static final int switch_thumb_material_dark=2131099982;
        @ColorRes
        public static final int switch_thumb_material_light=2131099983;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=2131099984;
        @ColorRes
        public static final int switch_thumb_normal_material_light=2131099985;
        @ColorRes
        public static final int timeBar_buffered_color=2131099986;
        @ColorRes
        public static final int timeBar_played_color=2131099987;
        @ColorRes
        public static final int timeBar_scrubber_color=2131099988;
        @ColorRes
        public static final int timeBar_unplayed_color=2131099989;
        @ColorRes
        public static final int tooltip_background_dark=2131099990;
        @ColorRes
        public static final int tooltip_background_light=2131099991;
        @ColorRes
        public static final int transparent_70_black=2131099992;
        @ColorRes
        public static final int transparent_70_white=2131099993;
        @ColorRes
        public static final int transparent_background=2131099994;
        /**
         * This is the last colour id. 2131099995 minus 2131099648 is 347, which is 0x15b, so this
         * is 0x7f06015b.
         */
        @ColorRes
        public static final int white=2131099995;
  }
    /**
     * Boolean resource ids. A Java int cannot stand in a condition, so code passes one of these to
     * Resources.getBoolean to get the configured true or false. The int itself says nothing about
     * that value.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=2131034120;
        /**
         * This is the last boolean id. 2131034121 is 0x7f050009, and this class declares nine
         * fields, matching entries 0x01 through 0x09.
         */
        @BoolRes
        public static final int abc_split_action_bar_is_narrow=2131034121;
  }
    /**
     * Theme attribute ids. An attribute maps to different values under different themes, so a
     * lookup needs a theme, for example Theme.resolveAttribute or obtainStyledAttributes. The int
     * alone does not decide the result.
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
        /**
         * A field named color here does not clash with the nested class color in R2. R2.attr.color
         * is this int (0x7f040077), while R2.color names the class of colour ids. Java tells them
         * apart by where each is used.
         */
        @AttrRes
        public static final int color = 0x7f040077;
        /**
         * The attribute colorAccent is 0x7f040078, distinct from R2.color.colorAccent
         * (0x7f060065). colorPrimary and colorPrimaryDark also appear in both classes, each pair
         * with different values.
         */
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
        /**
         * R2.attr.icon is 0x7f0400d8 and R2.id.icon is 0x7f0c0149. Code that reads an attribute
         * array by this id but looks a view up by the other must pick the matching class each
         * time.
         */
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
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040127;
        @AttrRes
        public static final int listItemLayout = 0x7f040128;
        @AttrRes
        public static final int listLayout = 0x7f040129;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f04012a;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f04012b;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f04012c;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f04012d;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f04012e;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f04012f;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040130;
        /**
         * This is the last attribute id. 0x7f040131 is 305 above 0x7f040000, and this class
         * declares 305 fields from actionBarDivider down to this one.
         */
        @AttrRes
        public static final int logo = 0x7f040131;
  }
}
