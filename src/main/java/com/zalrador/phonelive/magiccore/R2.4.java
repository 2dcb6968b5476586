package com.zalrador.phonelive.magiccore;

/**
 * Holds resource IDs as public static final ints with constant initializers, so each one is a
 * compile-time constant. That lets them be used as annotation arguments and as switch case labels.
 * The flip side is that javac copies each value into every class that reads it. Changing a number
 * here without recompiling those classes leaves them holding the old one.
 */
public final class R2 {
    /**
     * All dimension IDs share type byte 0x08. For example, 0x7f080001 splits into package 0x7f,
     * type 0x08 and entry 0x0001. Entries run from 0x0001 to 0x00C8 with no gaps, one per field,
     * so this class holds 200 IDs.
     */
    public final static class dimen {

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
        /**
         * An ID of dimen type, like this one, is read through the dimension accessors of
         * Resources. The name alone does not change which accessor fits; the type byte 0x08 does.
         */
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
        /**
         * Worked example: 0x7f080058 has entry index 0x58, which is 88. That makes it the 88th
         * dimension in this class, counting from entry 1.
         */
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
        /**
         * The double underscore is part of the resource name. References must spell it exactly as
         * it stands here.
         */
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
         * These names encode no value that the code can check. Only the resource table decides the
         * actual size behind each ID.
         */
        @android.support.annotation.DimenRes
        public static final int dp30 = 0x7f080090;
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
        /**
         * The space before '=' is ordinary Java whitespace. It has no effect on the constant or
         * its value.
         */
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
        @android.support.annotation.DimenRes
        public static final int sp_12 = 0x7f0800bc;
        @android.support.annotation.DimenRes
        public static final int sp_14 = 0x7f0800bd;
        @android.support.annotation.DimenRes
        public static final int sp_16 = 0x7f0800be;
        /**
         * 0x7f0800bf is entry 191. The tooltip block that follows continues from 0x7f0800c0 (192)
         * to 0x7f0800c8 (200) with no gaps.
         */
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
        @android.support.annotation.DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800c8;

    }

    /**
     * All color IDs share type byte 0x06. Because the type byte differs, a color and a dimension
     * with the same entry index never compare equal. Entry 1 is 0x7f060001 here but 0x7f080001 in
     * dimen.
     */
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

        /**
         * Worked example: 0x7f06001d has entry index 0x1d, which is 29. This is the first entry
         * after the 28 abc_ and accent_ colors above it.
         */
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
        /**
         * The misspellings in this and the following names are part of the resource names. Code
         * must reference them exactly as they stand, or the field will not resolve at compile
         * time.
         */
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
         * 0x7f060046 is entry 70, the highest color ID in this class. Any further color field
         * would need an ID that no other field here already uses, because duplicate IDs would make
         * two names resolve to the same resource.
         */
        @android.support.annotation.ColorRes
        public static final int aliyun_timeline_backgound_color = 0x7f060046;
    }
}
