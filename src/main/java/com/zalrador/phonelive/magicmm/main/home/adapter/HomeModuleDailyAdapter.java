/*
 * Binds video cards from VideoEntity items, each showing a large cover, a round avatar, a title
 * and an introduction, with a click registered on the card container. The TYPE passed at
 * construction picks one of two looks for every row of this adapter. On the home first page a card
 * is 95% of the screen width, with padding chosen by the item's tag. Any other type shows a
 * divider line and uses fixed padding.
 */
package com.zalrador.phonelive.magicmm.main.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.ContentFrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.ui.recycler.ItemType;
import com.zalrador.phonelive.magiccore.util.dimen.DimenUtil;
import com.zalrador.phonelive.magiccore.util.image.GlideScaleUtil;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/* 每日更新适配器
 */

public class HomeModuleDailyAdapter extends BaseQuickAdapter<IEntity, BaseViewHolder>
{
    private final int TYPE;

    public HomeModuleDailyAdapter(int type, @Nullable List<IEntity> data)
    {
        super(R.layout.item_multiple_title_recycler_image_introduction, data);
        this.TYPE = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IEntity entity)
    {
        final VideoEntity BEAN = (VideoEntity) entity;

        // TYPE is fixed per adapter, so every row of one adapter takes the same branch; the
        // divider shown in the other branch therefore never has to be hidden here.
        final boolean VIP_TYPE = this.TYPE == ItemType.HOME_FIRST_PAGE;

        final ContentFrameLayout CONTAINER = helper.getView(R.id.item_image_introduction_fl_container);

        if (VIP_TYPE)
        {
            DimenUtil.setRecyclerWidthByFrameLayout(CONTAINER, 0.95F);

            if (BEAN.getTag() == 1)
            {
                DimenUtil.setViewLeftRightPadding(CONTAINER, 17, 0, 5);
            }
            else
            {
                DimenUtil.setViewLeftRightPadding(CONTAINER, 5, 0, 5);
            }
        } else
        {
            helper.setVisible(R.id.item_image_introduction_tv_split, true);
            DimenUtil.setViewLeftRightPadding(CONTAINER, 13, 10, 13);
        }

        // These three are set on every bind, so recycled views always show the corner icon and
        // never the play count or duration.
        helper.setVisible(R.id.item_image_introduction_iv_left_top_icon, true);//显示左上角的图片
        helper.setVisible(R.id.item_image_introduction_tv_play_number, false);//隐藏播放的数量
        helper.setVisible(R.id.item_image_introduction_tv_play_time, false);//隐藏播放的时长

        final String MAIN_IMAGE = BEAN.getVideoImg();//图片
        final String HEAD_IMAGE = BEAN.getMasterImg();
        final String MUSIC_NAME = BEAN.getVideoTitle();
        final String CONTENT = BEAN.getVideoIntr();
        final SelectableRoundedImageView OBJ_MAIN_IMAGE = helper.getView(R.id.item_image_introduction_iv_main_image);
        final CircleImageView OBJ_MAIN_HEAD = helper.getView(R.id.item_image_introduction_civ_head_image);

        GlideScaleUtil.load_525_300_Image(mContext, MAIN_IMAGE, OBJ_MAIN_IMAGE); //主要图片
        GlideScaleUtil.load_315_SizeImage(mContext, HEAD_IMAGE, OBJ_MAIN_HEAD); //头像

        helper.setText(R.id.item_image_introduction_tv_title, MUSIC_NAME);
        helper.setText(R.id.item_image_introduction_tv_content, CONTENT);

        // The whole card is the click target, and the host handles it through the adapter's
        // child-click callback.
        helper.addOnClickListener(R.id.item_image_introduction_fl_container);
    }
}
