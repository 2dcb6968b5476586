/*
 * Parses the home JSON with fastjson and turns it into six list rows: banner, daily, master, sale,
 * level and category. Each row is a MultipleItemEntity keyed by MultipleFields. ITEM_TYPE and
 * CONTENT_TYPE pick the view, and ITEM_DATA carries the entities. The banner row starts with an
 * empty list, which HomeBannerConverter.addBanner2Entities later fills through row 0. Categories
 * are packed into groups of three before they go into their row.
 */
package com.zalrador.phonelive.magicmm.main.home;

import com.alibaba.fastjson.JSON;
import com.zalrador.phonelive.magiccore.ui.recycler.DataConverter;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleFields;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleItemEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryThreeEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.HomeEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.LevelEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.MasterEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.SaleEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeDataConverter extends DataConverter {

    /**
     * Holds the group of up to three categories being filled; a new list starts at every index
     * divisible by three.
     */
    private ArrayList<CategoryEntity> categoryEntities;

    /**
     * Reassigned for each finished group, so each wrapper added to the category row is a separate
     * object.
     */
    private CategoryThreeEntity categoryThreeEntity;

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final HomeEntity homeEntity = JSON.parseObject(getJsonData(), HomeEntity.class);
        final HomeEntity.DataBean homeEntityData = homeEntity.getData();

        // Stays empty here; its reference goes into the banner row, so a later fill shows up
        // without rebuilding the rows.
        final ArrayList<IEntity> banners = new ArrayList<>();
        final ArrayList<IEntity> daily = new ArrayList<>();
        final ArrayList<IEntity> master = new ArrayList<>();
        final ArrayList<IEntity> sale = new ArrayList<>();
        final ArrayList<IEntity> level = new ArrayList<>();
        final ArrayList<IEntity> category = new ArrayList<>();

        // An empty list skips the loop, but its row is still added with empty ITEM_DATA.
        final List<VideoEntity> dailyList = homeEntityData.getDailyList();
        for (int i = 0; i < dailyList.size(); i++) {
            final VideoEntity videoEntity = dailyList.get(i);
            // Only the first daily entry gets tag 1; the rest keep whatever tag parsing gave them.
            if (i == 0){
                videoEntity.setTag(1);
            }
            daily.add(videoEntity);
        }
        //明星大道不做置顶处理
        final List<MasterEntity> masterList = homeEntityData.getMasterList();
        for (int i = 0; i < masterList.size(); i++) {
            MasterEntity masterEntity = masterList.get(i);
            master.add(masterEntity);
        }
        final List<SaleEntity> saleList = homeEntityData.getSaleList();
        for (int i = 0; i < saleList.size(); i++) {
            SaleEntity saleEntity = saleList.get(i);
            if (i == 0){
                saleEntity.setTag(1);
            }
            sale.add(saleEntity);
        }
        final List<LevelEntity> levelList = homeEntityData.getLevelList();
        for (int i = 0; i < levelList.size(); i++) {
            LevelEntity levelEntity = levelList.get(i);
            if (i == 0){
                levelEntity.setTag(1);
            }
            level.add(levelEntity);
        }
        final List<CategoryEntity> categoryList = homeEntityData.getCategoryList();
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryEntity categoryEntity = categoryList.get(i);
            // i == 0 is already covered by i % 3 == 0, so a fresh list starts at indexes 0, 3, 6
            // and so on.
            if (i == 0 || i % 3 == 0){
                categoryEntities = new ArrayList<>();
            }
            categoryEntities.add(categoryEntity);
            // && binds tighter than ||, so a group is closed at indexes 2, 5, 8… or at the last
            // index. With seven categories the groups are [0,1,2], [3,4,5] and [6]; with two they
            // are [0,1].
            if (i != 0 && i%3 == 2 || i == categoryList.size()-1){
                //到了第三个或最后一个的时候
                categoryThreeEntity = new CategoryThreeEntity();
                categoryThreeEntity.setCategory(categoryEntities);
                // Only a first group that reached three items, closed at i == 2, gets tag 1; a
                // short first group such as [0,1] stays untagged.
                if (i == 2){
                    categoryThreeEntity.setTag(1);
                }
                category.add(categoryThreeEntity);
            }
        }
        //轮播图
        final MultipleItemEntity bannerEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.BANNER)
                .setField(MultipleFields.BANNERS, banners)
                .build();
        //精选推荐
        final MultipleItemEntity dailyEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.TITLE_RECYCLER)
                .setField(MultipleFields.CONTENT_TYPE, ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION)
                .setField(MultipleFields.HIERARCHY_TYPE, ItemType.HOME_FIRST_PAGE)
                .setField(MultipleFields.ITEM_DATA, daily)//里面装有video数据
                .build();
        //明星大道
        final MultipleItemEntity masterEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.TITLE_SPECIAL_CARD)
                .setField(MultipleFields.CONTENT_TYPE, ItemType.TITLE_SPECIAL_CARD)
                .setField(MultipleFields.ITEM_DATA, master)//里面装有master数据
                .build();
        //特价放送
        final MultipleItemEntity saleEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.TITLE_RECYCLER_LIST)
                .setField(MultipleFields.CONTENT_TYPE, ItemType.TITLE_RECYCLER_LIST)
                .setField(MultipleFields.ITEM_DATA, sale)//里面装有sale数据
                .build();
        //等级分类
        final MultipleItemEntity levelEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.TITLE_RECYCLER)
                .setField(MultipleFields.CONTENT_TYPE, ItemType.TITLE_RECYCLER_IMAGE)
                .setField(MultipleFields.ITEM_DATA, level) //里面装有level数据
                .build();
        //三个一组分类
        final MultipleItemEntity categoryEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, ItemType.TITLE_RECYCLER)
                .setField(MultipleFields.CONTENT_TYPE, ItemType.TITLE_RECYCLER_THREE_INTRODUCTION)
                .setField(MultipleFields.ITEM_DATA, category) //里面装有category数据
                .build();

        // Rows are appended to the inherited ENTITIES list in this fixed order, and
        // addBanner2Entities depends on the banner row coming first.
        ENTITIES.add(bannerEntity);
        ENTITIES.add(dailyEntity);
        ENTITIES.add(masterEntity);
        ENTITIES.add(saleEntity);
        ENTITIES.add(levelEntity);
        ENTITIES.add(categoryEntity);

        return ENTITIES;
    }
}
