package com.zalrador.phonelive.magiccore;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int with a literal value, which makes each one a compile-time
 * constant. That is what lets these names appear where Java demands a constant, such as annotation
 * arguments and switch case labels. The cost is that other classes copy the number into their own
 * compiled code. If a value here changes, every class that reads it must be recompiled, or it
 * keeps acting on the old number.
 */
public final class R2 {
  /**
   * View id constants. Within this class the values rise by exactly one per entry, in name order.
   * For example, progress_circular is 0x7f0c018f and year is 0x7f0c01f9, a span of 0x6a, so the
   * class holds 107 distinct ids. No two entries share a value. That matters because two equal
   * values used as labels in one switch statement will not compile.
   */
  public static final class id {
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
    /**
     * Entries are ordered by name, not by where they are used. A new entry therefore shifts
     * nothing only if it takes the next free value without renumbering its neighbours. Renumbering
     * any existing entry changes the number that every already compiled user still holds.
     */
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
    /**
     * text and text2 are separate constants with values one apart, 0x7f0c01cf and 0x7f0c01d0. Code
     * that tells views apart by id depends on that difference, so the two must never be given the
     * same value.
     */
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
     * Last id entry. A new id placed after it would take 0x7f0c01fa to keep the values unique and
     * rising.
     */
    @IdRes
    public static final int year = 0x7f0c01f9;
  }
  /**
   * Drawable constants, kept apart from the id constants above so that each name is typed by its
   * resource kind. The values rise by one per entry in name order, from
   * abc_ab_bottom_solid_dark_holo at 0x7f020001 to abc_textfield_searchview_holo_light at
   * 0x7f0200a6. That gives 166 distinct values, and no two entries here collide.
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
     * Last drawable entry. A new drawable placed after it would take 0x7f0200a7 to keep the values
     * unique and rising.
     */
    @DrawableRes
    public static final int abc_textfield_searchview_holo_light = 0x7f0200a6;
  }
}
