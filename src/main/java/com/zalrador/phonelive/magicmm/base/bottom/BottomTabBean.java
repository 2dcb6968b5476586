/*
 * Holds one bottom tab's normal and focused drawable ids and its title. The constructor sets all
 * three, and afterwards they are only read through getters.
 */
package com.zalrador.phonelive.magicmm.base.bottom;

import android.support.annotation.DrawableRes;

/**
 * @项目名: MagicMM
 * @描述: TODO(主界面底部TabBean)
 */
public final class BottomTabBean {

    /**
     * The constructor always replaces this 0 initializer with its argument.
     */
    @DrawableRes
    private int ICON_NORMAL = 0;

    private final CharSequence TITLE;

    @DrawableRes
    private int ICON_FOCUS = 0;

    public BottomTabBean(@DrawableRes int icon_normal, @DrawableRes int icon_focus, CharSequence title) {
        ICON_NORMAL = icon_normal;
        ICON_FOCUS = icon_focus;
        TITLE = title;
    }
    @DrawableRes
    public int getNormalIcon(){
        return ICON_NORMAL;
    }

    @DrawableRes
    public int getFocusIcon(){
        return ICON_FOCUS;
    }

    public CharSequence getTitle() {
        return TITLE;
    }

}
