package com.zalrador.phonelive.magicmm;
import android.support.annotation.IdRes;

/**
 * Each field is a public static final int with a constant initializer, so each is a compile-time
 * constant. javac copies the literal value into every class that reads it. A changed value only
 * reaches callers that are compiled again, not ones already built against the old number.
 */
public final class R2 {
  /**
   * The nested class is named in lower case, so call sites read R2.id.name. Renaming this class or
   * any field breaks every reference when compiling, not at run time.
   */
  public static final class id {
    /**
     * The values start at 0x7f0c0049 here and rise by one per field, in name order, up to
     * 0x7f0c016f. That makes 295 ids with no gaps. In decimal the first is 2131492937 and the last
     * is 2131493231, which is the form they take when printed as plain ints.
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

    /**
     * The five aliyun_rate ids are separate constants with consecutive values. Code that tells the
     * rate controls apart has to compare against each id by name, not by its position in this
     * list.
     */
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

    /**
     * Short generic names such as all, always, auto and bottom share one flat namespace with the
     * long prefixed names. Java rejects two fields with the same name in one class, so each name
     * can appear only once in this class.
     */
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

    /**
     * btnCancel and btnSubmit use camel case, unlike most fields here. Java names are
     * case-sensitive, so references must match these spellings exactly.
     */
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

    /**
     * The common_msg_box ids are spelled as they stand, including common_msg_box_cancle. A
     * reference must use the same spelling, or it will not compile.
     */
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

    /**
     * Fields sharing a prefix such as delegate_bind_phone_next are sorted together only by name.
     * The ordering carries no meaning of its own, and nothing here ties one field to another.
     */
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

    /**
     * This is the highest value in the class, 0x7f0c016f.
     */
    @IdRes
    public static final int delegate_star_toolbar = 0x7f0c016f;

  }
}
