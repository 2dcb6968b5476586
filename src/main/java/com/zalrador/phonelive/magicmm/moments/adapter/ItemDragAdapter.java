/*
 * Adapts a draggable list of image paths for a picture grid. The string "add" renders an
 * add-picture tile with its delete badge hidden. Every other entry is loaded with Glide and shows
 * a delete badge registered as a child click target. Drag behaviour itself comes from the base
 * adapter.
 */
package com.zalrador.phonelive.magicmm.moments.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magicmm.R;

import java.util.List;

public class ItemDragAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private List<String> mDataList;
    private OnItemClickDeleteListener deleteListener;

    public ItemDragAdapter(List<String> list) {
        super(R.layout.item_drag_adapter, list);
        mDataList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        SelectableRoundedImageView ivPic = helper.getView(R.id.item_drag_adapter_civ);
        AppCompatImageView ivDelete = helper.getView(R.id.item_drag_adapter_iv_delete);

        // Plain string equality with "add" marks the add tile, so any entry equal to that string
        // renders as the add tile rather than as a picture.
        if ("add".equals(item)) {
            ivPic.setImageDrawable(mContext.getResources().getDrawable(
                    R.mipmap.icon_item_drag_adapter_add_pic));
            ivDelete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(item)
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_default)
                    .into(ivPic);
            ivDelete.setVisibility(View.VISIBLE);
            // Only picture rows register the delete badge, so badge child clicks can come only
            // from real images, never from the add tile.
            helper.addOnClickListener(R.id.item_drag_adapter_iv_delete);
        }
    }

    public void setOnItemClickDeleteListener(OnItemClickDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    public interface OnItemClickDeleteListener {
        void onItemClickDelete(int position, String path);
    }
}
