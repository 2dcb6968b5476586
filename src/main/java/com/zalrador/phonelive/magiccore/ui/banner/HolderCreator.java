/*
 * Factory the banner calls whenever it needs a fresh ImageHolder instance.
 */
package com.zalrador.phonelive.magiccore.ui.banner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class HolderCreator implements CBViewHolderCreator<ImageHolder> {
    @Override
    public ImageHolder createHolder() {
        return new ImageHolder();
    }
}
