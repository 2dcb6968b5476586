/*
 * Factory that returns a new LauncherHolder on every createHolder call, for use by a
 * ConvenientBanner.
 */
package com.zalrador.phonelive.magiccore.ui.launcher;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class LauncherHolderCreator implements CBViewHolderCreator<LauncherHolder> {
    @Override
    public LauncherHolder createHolder() {
        return new LauncherHolder();
    }
}
