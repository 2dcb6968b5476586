package com.zalrador.phonelive.magicmm;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource IDs as compile-time constants: each field is static final and set from a literal.
 * Unlike a non-final int, these can be used as switch case labels and annotation arguments. Java
 * inlines such constants into every class that reads them, so code built against an older copy
 * keeps the old numbers until it is recompiled too.
 */
public final class R2 {
    /**
     * Drawable IDs, numbered one after another from 2131296257 up to 2131296370, which makes 114
     * entries. Every value follows the Android 0xPPTTEEEE layout: package byte, type byte, then a
     * 16-bit entry index.
     */
    public static final class drawable {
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
        /**
         * Entry 0x0010 (2131296272). The count keeps rising by one down the list and matches
         * alphabetical order of the names, so a new name inserted in the middle shifts every later
         * value by one.
         */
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
        /**
         * The numeric suffixes are part of the resource names. They are kept exactly as written,
         * because the field name must match the resource name it stands for.
         */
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
         * Last drawable, 2131296370 = 0x7F090072, entry 114. Adding a drawable past this one takes
         * the next free entry, 0x0073, unless a name sorts earlier and renumbers the rest.
         */
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296370;
    }
    /**
     * View IDs, numbered one after another from 2131493829 up to 2131494008, which makes 180
     * entries. They use the same 0xPPTTEEEE layout as the drawables, with type byte 0x0C.
     */
    public static final class id {
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 2131493829;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 2131493830;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 2131493831;
        @IdRes
        public static final int publish_video = 2131493832;
        /**
         * Short or generic names here are fields like any other. Two layouts that use the same ID
         * name share this single constant, so a lookup by this value returns whichever matching
         * view the search reaches first.
         */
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
        /**
         * Two-letter names such as this are kept exactly as they stand, because a field and its ID
         * name must spell the same.
         */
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
        /**
         * Mixed-case names such as scrollIndicatorDown keep their exact case. Resource names are
         * case-sensitive, and the field name has to match.
         */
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
        /**
         * Runs of names that differ by one word still get separate consecutive entries. Two fields
         * never share a value inside one type.
         */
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
        /**
         * text and text2 are distinct IDs, 2131493925 and 2131493926. A view found with one cannot
         * be found with the other.
         */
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
        /**
         * 2131494000 = 0x7F0C0470. This is a plain ID and has no link to the entry values in the
         * drawable class, even though the two counts look alike.
         */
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
         * Last view ID, 2131494008 = 0x7F0C0478, entry 1144. The values only have meaning against
         * the resource table packaged with the same build. A number copied from this class into
         * another build can point to some other view, or to none at all.
         */
        @IdRes
        public static final int year = 2131494008;
    }
}
