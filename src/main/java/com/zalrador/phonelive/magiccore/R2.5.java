package com.zalrador.phonelive.magiccore;

import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class R2 {

    /**
     * IDs of boolean resources. All nine values lie in one block, 2131034113 to 2131034121, which
     * is 0x7F050001 to 0x7F050009 in hex. In the platform's resource ID layout, the top byte 0x7F
     * is the application package, the next byte 0x05 is the resource type, and the low 16 bits are
     * the entry index. Read these values with Resources.getBoolean.
     */
    public static final class bool {
        /**
         * The annotation lets lint flag this int where a different resource type is expected, such
         * as a color or string parameter. It adds no check at run time, and the field stays a
         * plain int.
         */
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
         * Entries run from 1 to 9 with no gaps, and they rise in the same order as the names. Each
         * value must keep matching the ID in the resource table packaged with the app. If they
         * differ, the lookup reads a different resource or throws Resources.NotFoundException.
         */
        @BoolRes
        public static final int abc_split_action_bar_is_narrow=2131034121;
    }

    /**
     * IDs of color resources, 277 of them, all with type byte 0x06. Each one is a static final int
     * set from a literal, so it is a compile-time constant. Callers copy the number into their own
     * class files and may use it in annotation arguments and switch labels. They must be
     * recompiled whenever a value here changes, or they keep the old number.
     */
    public static final class color {
        /**
         * First color entry: 2131099719 is 0x7F060047, entry index 0x47 (71). Each following
         * constant is exactly one higher. A field's index is therefore 71 plus its position
         * counted from here; the tenth field, for example, is index 80.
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
         * Names sort by character code, and capitals come before the underscore. That is why
         * colorAccent through colorPrimaryDark all precede color_07043c, and their IDs follow the
         * same order.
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
         * These names are made of hex digits, but the constants hold resource IDs, not ARGB
         * values. Resolve them with ContextCompat.getColor or Resources.getColor before use. A raw
         * int handed to a method that takes a color, such as setBackgroundColor, is read as the
         * color itself. For this field, 2131099754 is 0x7F06006A, which would give alpha 0x7F, red
         * 0x06, green 0x00 and blue 0x6A.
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
        /**
         * The same ordering holds inside a shared prefix. pickerview_bgColor_default and
         * pickerview_bgColor_overlay sort ahead of pickerview_bg_topbar because 'C' has a lower
         * code than '_'.
         */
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
         * Last color entry: 2131099995 is 0x7F06015B, index 347. Indices 71 through 347 give 277
         * entries, one for each constant in this class with none skipped. The position of any name
         * in the list therefore fixes its ID.
         */
        @ColorRes
        public static final int white=2131099995;
    }
}
