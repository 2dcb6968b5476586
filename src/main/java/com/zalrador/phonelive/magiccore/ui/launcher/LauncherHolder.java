/*
 * Gives the banner one full-screen page per drawable id: createView builds a centre-cropped image
 * view, then UpdateUI puts the page's id on it as background.
 */
package com.zalrador.phonelive.magiccore.ui.launcher;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One page of the first-launch pages: a full picture from a drawable resource id.
 */
public class LauncherHolder implements Holder<Integer> {

    private AppCompatImageView mImageView = null;

    @Override
    public View createView(Context context) {
        mImageView = new AppCompatImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // Needs createView to have run first on this holder, because mImageView stays null until
        // then.
        mImageView.setBackgroundResource(data);
    }
}
