package com.zalrador.phonelive.magiccore;

import android.support.annotation.IdRes;

/**
 * View identifier constants.
 */
public final class R2 {
  /**
   * Nested so that references read R2.id.name. Every field here is a static final int set from a
   * literal, so each is a compile-time constant. That lets it appear in annotation values and in
   * switch case labels. It also means the compiler copies the number into every class that uses
   * it, so a changed value only takes effect in classes that are recompiled.
   */
  public static final class id {
    @IdRes
    public static final int aliyun_music_name_layout=0x7f0c004b;
    @IdRes
    public static final int aliyun_music_selcet_bg=0x7f0c004c;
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
    @IdRes
    public static final int btnCancel=0x7f0c0096;
    @IdRes
    public static final int btnSubmit=0x7f0c0097;
    @IdRes
    public static final int buttonPanel=0x7f0c0098;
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
  }

}
