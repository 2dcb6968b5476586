/*
 * Shows a list of images, one per MasterEntity, as a plain RecyclerView adapter that inflates its
 * own rows. It keeps the data list and a Context given at construction. Tapping an image opens
 * StarDetailActivity with the bound entity, so this navigation happens inside the adapter, not in
 * the host.
 */
package com.zalrador.phonelive.magicmm.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.image.GlideScaleUtil;
import com.zalrador.phonelive.magicmm.main.home.entity.IEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.MasterEntity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.StarDetailActivity;

import java.util.List;

public class HomeModuleMasterAdapter extends RecyclerView.Adapter<HomeModuleMasterAdapter.ViewHolder>
{
    private final List<IEntity> DATA;
    private final Context CONTEXT;

    public HomeModuleMasterAdapter(List<IEntity> data, Context context)
    {
        this.DATA = data;
        this.CONTEXT = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View ITEM_VIEW = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_image, parent, false);

        return new ViewHolder(ITEM_VIEW);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // Every item must be a MasterEntity; the variable is final so the click listener below can
        // capture the entity for this position.
        final MasterEntity entity = (MasterEntity) DATA.get(position);

        String image = entity.getImageUrl();

        GlideScaleUtil.load_600_720_SizeImage(CONTEXT, image, holder.mImageView
        );

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The image view is the only view given this listener, so the id check matches its taps.
        // The entity goes into the intent under "master", which compiles only because MasterEntity
        // is Serializable or Parcelable.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int ID = v.getId();

                if (ID == R.id.item_multiple_iv_image)
                {
                    Intent mIntent = new Intent(HomeModuleMasterAdapter.this.CONTEXT, StarDetailActivity.class);
                    mIntent.putExtra("type", StarDetailActivity.TYPE_MASTER_ENTITY);
                    mIntent.putExtra("master", entity);
                    HomeModuleMasterAdapter.this.CONTEXT.startActivity(mIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // Row count follows the list given at construction, so changes to that list need a notify
        // call on this adapter.
        return DATA.size();
    }

    /**
     * Caches the image view lookup, so binding does not search the row each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public final SelectableRoundedImageView mImageView;

        public ViewHolder(View itemView)
        {
            super(itemView);

            mImageView = itemView.findViewById(R.id.item_multiple_iv_image);
        }
    }
}
