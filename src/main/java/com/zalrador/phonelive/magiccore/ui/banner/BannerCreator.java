package com.zalrador.phonelive.magiccore.ui.banner;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zalrador.phonelive.magiccore.R;

import java.util.ArrayList;

/**
 * Sets up a picture banner: pages from image urls, dots in the middle, turning by itself every
 * 3 s in a loop. The banner keeps the given list, so a caller that changes it later only calls
 * notifyDataSetChanged().
 */
public class BannerCreator {

    /**
     * Home banner.
     */
    public static void setDefault(ConvenientBanner<String> convenientBanner,
                                  ArrayList<String> banners,
                                  OnItemClickListener clickListener) {
        convenientBanner.setPages(new HolderCreator(), banners)
                .setPageIndicator(new int[]{R.drawable.dot_vip_normal, R.drawable.dot_vip_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageTransformer(new DefaultTransformer())
                .startTurning(3000)
                .setCanLoop(true);
        convenientBanner.setOnItemClickListener(clickListener);
    }

    /**
     * Moments banner, set up as the home banner.
     */
    public static void setMomentsDefault(ConvenientBanner<String> convenientBanner,
                                         ArrayList<String> banners,
                                         OnItemClickListener clickListener) {
        setDefault(convenientBanner, banners, clickListener);
    }
}
