package com.zalrador.phonelive.magiccore.ui.loader;

/**
 * Names of loader looks, given to MagicLoader.showLoading(Context, String) by name().
 */
public enum LoaderStyle {
    BallPulseIndicator
}
