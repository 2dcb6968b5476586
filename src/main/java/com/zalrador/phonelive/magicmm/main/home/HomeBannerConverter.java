/*
 * Static helpers that move banner data into the home list and turn banners into lists of image
 * URLs, keeping the order they are given.
 */
package com.zalrador.phonelive.magicmm.main.home;

import com.zalrador.phonelive.magiccore.ui.recycler.MultipleFields;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleItemEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.BannerEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerConverter {
    /**
     * Relies on row 0 holding a BANNERS field, as HomeDataConverter.convert builds it; the list
     * inside that row is emptied and refilled in place, so the same ENTITIES object comes back
     * changed.
     */
    public static ArrayList<MultipleItemEntity> addBanner2Entities(ArrayList<MultipleItemEntity> ENTITIES,
                                                                   List<BannerEntity> bannerEntities) {

        //取到banners那个entity
        final ArrayList<IEntity> banners = ENTITIES.get(0).getField(MultipleFields.BANNERS);
        banners.clear();
        banners.addAll(bannerEntities);
        return ENTITIES;
    }

    public static ArrayList<String> banners2Strings(ArrayList<IEntity> banners) {
        final ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            // Every element must be a BannerEntity, or the cast throws ClassCastException; an
            // empty list gives an empty result.
            BannerEntity bannerEntity = (BannerEntity) banners.get(i);
            strings.add(bannerEntity.getImageUrl());
        }
        return strings;
    }

    public static ArrayList<String> banners2Strings2(List<BannerEntity> banners) {
        final ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            BannerEntity bannerEntity = banners.get(i);
            strings.add(bannerEntity.getImageUrl());
        }
        return strings;
    }
}
