package com.zalrador.phonelive.magiccore.ui.view.discretescrollview.transform;

import android.view.View;

/**
 * Shrinks the items away from the centre: full size in the centre, the minimum scale one item or
 * more away, in between by distance.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float mMinScale = 0.8f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        final float closeness = 1f - Math.min(1f, Math.abs(position));
        final float scale = mMinScale + (MAX_SCALE - mMinScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer TRANSFORMER = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            TRANSFORMER.mMinScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return TRANSFORMER;
        }
    }
}
