/*
 * Banner page holder: createView inflates one rounded image view and keeps it, then UpdateUI loads
 * that page's image string into it through GlideScaleUtil.
 */
package com.zalrador.phonelive.magiccore.ui.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.joooonho.SelectableRoundedImageView;
import com.zalrador.phonelive.magiccore.R;
import com.zalrador.phonelive.magiccore.util.image.GlideScaleUtil;

public class ImageHolder implements Holder<String> {

    private SelectableRoundedImageView mImageView = null;

    @Override
    public View createView(Context context) {
        // The layout's root must itself be a SelectableRoundedImageView, or this cast throws.
        mImageView = (SelectableRoundedImageView) LayoutInflater.from(context).inflate(R.layout.item_recycler_image, null);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Needs createView to have run first; until then mImageView is null.
        GlideScaleUtil.load_360_270_Image(context, data, mImageView);
    }
}
