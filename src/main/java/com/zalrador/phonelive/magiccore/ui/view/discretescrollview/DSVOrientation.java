/*
 * Maps the scroll direction to the RecyclerView orientation constant that
 * DiscreteScrollView.setOrientation hands to its layout manager.
 */
package com.zalrador.phonelive.magiccore.ui.view.discretescrollview;

import android.support.v7.widget.RecyclerView;

/**
 * Direction in which a DiscreteScrollView scrolls.
 */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int RECYCLER_ORIENTATION;

    DSVOrientation(int recyclerOrientation) {
        this.RECYCLER_ORIENTATION = recyclerOrientation;
    }
}
