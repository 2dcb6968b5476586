package com.zalrador.phonelive.magicmm;

import android.support.annotation.IdRes;

/**
 * Holds only the nested id table. Every field in it is static, final and set from an int literal,
 * so each is a compile-time constant. Java copies such values into the class files that use them,
 * and they are accepted as switch case labels and annotation values. Changing a value here
 * therefore reaches a caller only after that caller is recompiled. Until then it keeps the old
 * number.
 */
public final class R2 {
  /**
   * Nested class that holds R2 constants
   */
  public static final class id {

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

    /**
     * This name follows item_follow_tv_split (0x7f0c02ae) because "item_fu" sorts after "item_fo".
     * It takes the next value, 0x7f0c02af.
     */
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

    /**
     * The next field moves from 0x7f0c02ff to 0x7f0c0300. The low byte carries, but the step is
     * still exactly one. Code that compares or subtracts these ints sees one contiguous range.
     */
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

    /**
     * This name sorts after every item_ name, since 't' (0x74) comes before 'v' (0x76) at the
     * second letter. It comes before iv_12_gift because a name sorts ahead of any longer name it
     * is a prefix of.
     */
    @IdRes public static final int iv = 0x7f0c0357;

    @IdRes public static final int iv_12_gift = 0x7f0c0358;

    @IdRes public static final int iv_21_gift = 0x7f0c0359;

    @IdRes public static final int iv_28_gift = 0x7f0c035a;

    /**
     * The order compares characters, not numbers, so iv_3_gift falls after iv_28_gift. At the
     * fourth character, '3' is greater than '2'. In the same way, iv_7_gift comes last of the gift
     * names. A new name with a number in it must be placed by this rule to keep the values in name
     * order.
     */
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

    /**
     * Capital letters take part in the order by their character codes. largeLabel comes before
     * launcher because 'r' is less than 'u' at the third letter.
     */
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

    /**
     * listMode precedes list_item because 'M' (0x4D) has a lower code than '_' (0x5F). Underscores
     * sort after capital letters and before lowercase letters.
     */
    @IdRes public static final int listMode = 0x7f0c038b;

    @IdRes public static final int list_item = 0x7f0c038c;

    @IdRes public static final int ll_container = 0x7f0c038d;

    @IdRes public static final int ll_data_container = 0x7f0c038e;

    @IdRes public static final int ll_dynamic_container = 0x7f0c038f;

    @IdRes public static final int ll_invite_container = 0x7f0c0390;

    @IdRes public static final int ll_mb_text_container = 0x7f0c0391;

    @IdRes public static final int ll_sign_container = 0x7f0c0392;

    @IdRes public static final int ll_vip_container = 0x7f0c0393;

    /**
     * loPageTurningPoint sorts ahead of the load_more names because 'P' (0x50) is less than 'a'
     * (0x61). This holds even though it would fall later in a case-insensitive order.
     */
    @IdRes public static final int loPageTurningPoint = 0x7f0c0394;

    @IdRes public static final int load_more_load_end_view = 0x7f0c0395;

    @IdRes public static final int load_more_load_fail_view = 0x7f0c0396;

    @IdRes public static final int load_more_loading_view = 0x7f0c0397;

    @IdRes public static final int loading_progress = 0x7f0c0398;

    @IdRes public static final int loading_text = 0x7f0c0399;

    @IdRes public static final int masked = 0x7f0c039a;

    /**
     * The name match_parent here is only an id field with its own int, 0x7f0c039b. Nothing in this
     * class ties it to a layout size, and code reading it gets just that number.
     */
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

    /**
     * parent and parentPanel sort in prefix order. parent_matrix follows parentPanel because '_'
     * (0x5F) is greater than 'P' (0x50), so the two longer names are not adjacent by meaning.
     */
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
     * This is the last and largest value in the table, 0x7f0c03c4. It is well below
     * Integer.MAX_VALUE (0x7fffffff), so every literal here is a positive int that needs no cast.
     * A field added after this name in the same run would take 0x7f0c03c5.
     */
    @IdRes public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c03c4;

  }
}
