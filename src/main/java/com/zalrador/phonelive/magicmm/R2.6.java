package com.zalrador.phonelive.magicmm;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Every field is a static final int set from a literal, so each one is a compile-time constant.
 * The compiler copies the number into every class that reads it. After any id here changes, each
 * user must be recompiled, or it keeps the old number. Being constants, the ids can also serve as
 * switch case labels and annotation arguments, which a plain static field could not.
 */
public final class R2 {
  /**
   * Attribute ids. All of them share the upper half 0x7f04. The lower half counts up by one in
   * alphabetical order of the field name, from 0x0001 for actionBarDivider to 0x0127 for
   * listDividerAlertDialog, which makes 295 entries. Adding a name in the middle would move every
   * later id up by one, so code compiled against the old numbers would read the wrong attribute.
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
    /**
     * Field names keep the exact spelling of the resource, snake_case next to camelCase. Callers
     * bind by field name, so renaming one breaks every reference to it.
     */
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
     * Single-word names such as color, alpha, font and height are resource names too. They follow
     * the same alphabetical numbering as the longer names around them.
     */
    @AttrRes
    public static final int color = 0x7f040077;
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
  }

  /**
   * Boolean resource ids. They share the upper half 0x7f05 and run from 0x0001 to 0x0009 in the
   * same alphabetical order. Because this upper half differs from the 0x7f04 used for attributes,
   * no boolean id equals an attribute id, so both kinds can share one switch without clashing
   * labels.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050001;
    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f050004;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
    @BoolRes
    public static final int abc_split_action_bar_is_narrow = 0x7f050009;
  }
}
