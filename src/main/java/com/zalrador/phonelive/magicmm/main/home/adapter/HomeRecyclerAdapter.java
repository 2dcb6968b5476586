/*
 * Drives the home page's outer list, where each MultipleItemEntity row is a banner, a titled
 * section, a star-teaching card section or a special-offer list. init registers one layout per row
 * type. convert dispatches on the holder's view type to a setup method that reads the row's
 * fields, sets the section title and hands the nested list to
 * RecyclerTitleImageIntroductionHandler. Two pieces of state span rows: a flag that limits banner
 * setup to once per adapter, and the container height first read from a titled section, which
 * later binds restore before any per-type resize.
 */
package com.zalrador.phonelive.magicmm.main.home.adapter;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrador.phonelive.magiccore.ui.banner.BannerCreator;
import com.zalrador.phonelive.magiccore.ui.recycler.DataConverter;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleFields;
import com.zalrador.phonelive.magiccore.ui.recycler.MultipleItemEntity;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.HomeBannerConverter;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.handler.RecyclerTitleImageIntroductionHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder>
{
    //轮播图是否已初始化
    private boolean mIsInitBanner = false;
    //标题加列表容器的布局高度, 首次绑定时读取
    private Integer mDefaultContainerHeight = null;

    /**
     * Outside subclasses and the package, instances come from the create factories; init runs here
     * so item types are registered before any row is bound.
     */
    protected HomeRecyclerAdapter(List<MultipleItemEntity> data)
    {
        super(data);
        init();
    }

    public static HomeRecyclerAdapter create(List<MultipleItemEntity> data)
    {
        return new HomeRecyclerAdapter(data);
    }

    /**
     * The converter is called once, at creation, to build the row list.
     */
    public static HomeRecyclerAdapter create(DataConverter converter)
    {
        return new HomeRecyclerAdapter(converter.convert());
    }

    /**
     * Each row's item type must be one of these four, because BaseMultiItemQuickAdapter picks the
     * layout by it.
     */
    private void init()
    {
        addItemType(ItemType.BANNER, R.layout.item_multiple_banner);//头部的图片轮播
        addItemType(ItemType.TITLE_RECYCLER, R.layout.item_multiple_title_recycler);//标题加列表
        addItemType(ItemType.TITLE_SPECIAL_CARD, R.layout.item_multiple_special_card);//明星教学
        addItemType(ItemType.TITLE_RECYCLER_LIST, R.layout.item_multiple_recycler_list);//特价放送
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity)
    {
        switch (holder.getItemViewType())
        {
            case ItemType.BANNER:
                // Only the first banner bind of this adapter runs setup; later binds of a banner
                // row leave its view as it is.
                if (!mIsInitBanner)
                {
                    initBanner(holder, entity);
                }
                break;

            case ItemType.TITLE_RECYCLER:
                initTitleRecycler(holder, entity);
                break;

            case ItemType.TITLE_SPECIAL_CARD:
                initSpecialRecycler(holder, entity);
                break;

            case ItemType.TITLE_RECYCLER_LIST:
                initList(holder, entity);
                break;

            default:
                break;
        }

        // Registered for every row type after the switch, so the host receives look-all taps from
        // any section through the child-click callback.
        holder.addOnClickListener(R.id.item_multiple_title_iv_look_all);
    }

    private void initBanner(BaseViewHolder holder, MultipleItemEntity entity)
    {
        final ArrayList<IEntity> BANNER_IMAGES = entity.getField(MultipleFields.BANNERS);
        final ArrayList<String> BANNERS = HomeBannerConverter.banners2Strings(BANNER_IMAGES);
        final ConvenientBanner<String> BANNER_RECYCLER_ITEM = holder.getView(R.id.banner_recycler_item);

        BannerCreator.setDefault(BANNER_RECYCLER_ITEM, BANNERS, new com.bigkoo.convenientbanner.listener.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
            }
        });

        // The flag is set only after setup finishes, so an exception during setup leaves it false
        // and the next bind tries again.
        mIsInitBanner = true;
    }

    private void initList(BaseViewHolder holder, MultipleItemEntity entity)
    {
        final ArrayList<IEntity> LIST_DATA = entity.getField(MultipleFields.ITEM_DATA);
        holder.setText(R.id.item_multiple_title_tv_title, "特价放送");
    }

    private void initSpecialRecycler(BaseViewHolder holder, MultipleItemEntity entity)
    {
        final ArrayList<IEntity> BEANS = entity.getField(MultipleFields.ITEM_DATA);
        // The row must carry a CONTENT_TYPE, since the value is unboxed to int; it tells the
        // handler how to render the items.
        final int CONTENT_TYPE = entity.getField(MultipleFields.CONTENT_TYPE);
        final RecyclerView SP_RECYCLER = holder.getView(R.id.item_multiple_special_card_rv);

        holder.setText(R.id.item_multiple_title_tv_title, "明星教学");

        RecyclerTitleImageIntroductionHandler.create(mContext, CONTENT_TYPE, BEANS, SP_RECYCLER).show();
    }

    private void initTitleRecycler(BaseViewHolder holder, MultipleItemEntity entity)
    {
        //分类板块的初始化

        final ArrayList<IEntity> BEANS = entity.getField(MultipleFields.ITEM_DATA);
        final int CONTENT_TYPE = entity.getField(MultipleFields.CONTENT_TYPE);
        final RecyclerView RECYCLER_VIEW = holder.getView(R.id.item_multiple_title_recycler_image_introduction_rv);
        final LinearLayoutCompat RECYCLER_CONTAINER = holder.getView(R.id.item_multiple_recycler_ll_container);
        final ViewGroup.LayoutParams CONTAINER_PARAMS = RECYCLER_CONTAINER.getLayoutParams();
        // The first titled section to bind records its height from the inflated layout, before any
        // resize; all later titled rows share that value.
        if (mDefaultContainerHeight == null)
        {
            mDefaultContainerHeight = CONTAINER_PARAMS.height;
        }
        holder.setVisible(R.id.item_multiple_title_iv_look_all, true);
        // The recorded height is restored before the type check because holders are reused: a
        // holder resized to 270 dp for the grading section would keep that height when rebound to
        // another section. The look-all button above is reset to visible for the same reason.
        if (CONTAINER_PARAMS.height != mDefaultContainerHeight)
        {
            CONTAINER_PARAMS.height = mDefaultContainerHeight;
            RECYCLER_CONTAINER.setLayoutParams(CONTAINER_PARAMS);
        }

        if (CONTENT_TYPE == ItemType.TITLE_RECYCLER_IMAGE_INTRODUCTION)
        {
            //精选推荐
            holder.setText(R.id.item_multiple_title_tv_title, "精选推荐");
        }
        else if (CONTENT_TYPE == ItemType.TITLE_RECYCLER_IMAGE)
        {
            //分级教学
            holder.setText(R.id.item_multiple_title_tv_title, "分级教学");
            holder.setVisible(R.id.item_multiple_title_iv_look_all, false);

            // Only the grading section resizes its container and hides the look-all button.
            setViewHeight(holder, 270);
        }
        else if (CONTENT_TYPE == ItemType.TITLE_RECYCLER_THREE_INTRODUCTION)
        {
            //全部分类
            holder.setText(R.id.item_multiple_title_tv_title, "全部分类");
        }

        // Called on every bind with this row's data and content type.
        RecyclerTitleImageIntroductionHandler.create(mContext, CONTENT_TYPE, BEANS, RECYCLER_VIEW).show();
    }

    /**
     * Sets the section container height from a dp value, converted to pixels by DimenUtil.dip2px.
     */
    private void setViewHeight(BaseViewHolder holder, int height)
    {
        final LinearLayoutCompat RECYCLER_CONTAINER = holder.getView(R.id.item_multiple_recycler_ll_container);
        ViewGroup.LayoutParams layoutParams = RECYCLER_CONTAINER.getLayoutParams();
        layoutParams.height = DimenUtil.dip2px(height);

        RECYCLER_CONTAINER.setLayoutParams(layoutParams);
    }
}
