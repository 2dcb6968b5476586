/*
 * Supplies the banner widget with a new VipBannerHolder for each page it needs.
 */
package com.zalrador.phonelive.magicmm.mine.handler;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class VipBannerHolderCreator implements CBViewHolderCreator<VipBannerHolder> {
    @Override
    public VipBannerHolder createHolder() {
        return new VipBannerHolder();
    }
}
