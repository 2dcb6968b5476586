/*
 * Builds fixed content with no input: five image cards, each with an image URL, a title and a
 * short text. All five are wrapped as the ITEM_DATA of a single multi-type entity. That entity is
 * tagged with an item type, a content type and a hierarchy type, then appended to the inherited
 * ENTITIES list, which is also returned.
 */
package com.zalrador.phonelive.magicmm.main.home.home_secondary;

import com.zalrador.phonelive.magiccore.ui.recycler.DataConverter;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemHomeModuleBean;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleFields;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class RecommendDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        ArrayList<ItemHomeModuleBean> list = new ArrayList<>();
        ItemHomeModuleBean bean1 = ItemHomeModuleBean.builder()
                .setUrl_img("https://storage1.images.example/201712181159_98de1b8ef754.jpg")
                .setTitle("香烟初级教学1")
                .setContent_text("魔术的火苗，随时马上来一发1");
        ItemHomeModuleBean bean2 = ItemHomeModuleBean.builder()
                .setUrl_img("https://storage1.images.example/201712201410_16b0c38f0c2e.jpg")
                .setTitle("香烟初级教学2")
                .setContent_text("魔术的火苗，随时马上来一发2");
        ItemHomeModuleBean bean3 = ItemHomeModuleBean.builder()
                .setUrl_img("https://storage1.images.example/201712251930_7130afc39527.jpg")
                .setTitle("香烟初级教学3")
                .setContent_text("魔术的火苗，随时马上来一发3");
        ItemHomeModuleBean bean4 = ItemHomeModuleBean.builder()
                .setUrl_img("https://storage1.images.example/201712291750_a4d574a8dfc2.jpg")
                .setTitle("香烟初级教学4")
                .setContent_text("魔术的火苗，随时马上来一发4");
        ItemHomeModuleBean bean5 = ItemHomeModuleBean.builder()
                .setUrl_img("https://storage1.images.example/201801031153_97a30bcf61c9.jpg")
                .setTitle("香烟初级教学5")
                .setContent_text("魔术的火苗，随时马上来一发5");
        // The order of these adds is the order in which the cards appear in the ITEM_DATA list.
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);

        // One entity carries all five cards as its ITEM_DATA list, rather than one entity per
        // card. Its three type fields are the values other code can read to tell this entity's
        // kind.
        MultipleItemEntity entity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.TITLE_RECYCLER)
                .setField(MultipleFields.CONTENT_TYPE, ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION)
                .setField(MultipleFields.HIERARCHY_TYPE, ItemType.HOME_SECOND_PAGE)
                .setField(MultipleFields.ITEM_DATA, list)
                .build();
        // ENTITIES is not cleared here, so each call to convert appends one more entity; calling
        // it twice returns two identical entries.
        ENTITIES.add(entity);

        return ENTITIES;
    }
}
