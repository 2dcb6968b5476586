package com.zalrador.phonelive.magicmm;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds Android resource IDs as public static final int fields, so each one is a compile-time
 * constant. The compiler copies the value into every class that reads it. Changing a number here
 * has no effect on class files that were compiled earlier; they keep the old ID until they are
 * rebuilt as well. Because the fields are constants, they can also be used where Java requires a
 * constant expression, such as annotation element values and switch case labels.
 */
public final class R2 {

    /**
     * The nested class names are lowercase so they read like the platform's resource types, as in
     * R2.color.name. Keep that spelling, since callers name these classes directly.
     */
    public static final class color {
        /**
         * Every value follows the packed Android resource ID layout 0xPPTTEEEE: package byte, then
         * type byte, then a 16-bit entry index. All colors here share 0x7f06 and differ only in
         * the entry. For example, 0x7f06001d has type 0x06 and entry 0x001d, which is 29.
         */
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
        /**
         * Field names must match the resource names exactly as spelled, because they identify the
         * same entries. Renaming a field alone breaks that link, and this applies to spellings
         * like "defalut", "eeditor", "slipt" and "reocrd" below.
         */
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
        /**
         * These five names keep their spelling; the resource entries are named the same way.
         */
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
         * This is the last color entry, 0x0041, which is 65. A new color that sorts after this
         * name would take the next index, 0x0042.
         */
        @ColorRes
        public static final int aliyun_reocrd_bg = 0x7f060041;
    }

    /**
     * Drawables use type byte 0x09. This class starts at entry 0x017b (379), not at 1, so the
     * numbering here does not start from one the way the other classes do. Each value still has to
     * agree with the real resource table rather than with its position in this file.
     */
    public static final class drawable {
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
        @DrawableRes
        public static final int weibosdk_empty_failed = 0x7f090180;
    }

    /**
     * Dimensions use type byte 0x08. Entries run from 0x0001 to 0x00c8 (200) without gaps, in name
     * order. Keeping that sequence matters when a field is added by hand: every later entry in the
     * sequence would shift, and callers compiled against the old numbers would point at the wrong
     * dimension until they are rebuilt.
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
        /**
         * Entries under several name prefixes share one sequence, because ordering is by full name
         * alone. The aliyun_ entries continue directly from the last abc_ entry, 0x0054 followed
         * by 0x0055.
         */
        @DimenRes
        public static final int aliyun_activity_horizontal_margin = 0x7f080055;
        @DimenRes
        public static final int aliyun_activity_vertical_margin = 0x7f080056;
        @DimenRes
        public static final int aliyun_fab_margin = 0x7f080057;
        /**
         * This name has no prefix, so it sorts among the others purely by its letters. A field
         * name that sorts differently would land at another index.
         */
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
        /**
         * These field names end in numbers, but a field name does not fix the size. Only the
         * resource entry with this ID does, so the number in a name and the stored dimension can
         * differ without any check here.
         */
        @DimenRes
        public static final int dp30 = 0x7f080090;
        /**
         * The underscore changes sort order: "dp30" sorts before "dp_10" because the digit '3'
         * comes before '_' in character order. That is why dp30 holds the lower index, 0x0090,
         * ahead of 0x0091.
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
        /**
         * Only the resource entry defines what these dimensions hold. The sp_ names sort after
         * round_radius and before timeBar_bar_height in character order, which gives them entries
         * 0x00bc to 0x00be.
         */
        @DimenRes
        public static final int sp_12 = 0x7f0800bc;
        @DimenRes
        public static final int sp_14 = 0x7f0800bd;
        @DimenRes
        public static final int sp_16 = 0x7f0800be;
        /**
         * The uppercase 'B' in this name does not move it ahead of toolbar_height. The comparison
         * at the first differing character is 'i' against 'o', so it still comes first at 0x00bf.
         */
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
         * This is the final dimension entry, 0x00c8 (200). A new dimension whose name sorts after
         * this one would take 0x00c9 only if every earlier entry stays in place.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800c8;
    }
}
