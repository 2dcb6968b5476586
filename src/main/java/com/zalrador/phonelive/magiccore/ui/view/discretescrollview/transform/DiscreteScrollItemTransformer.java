package com.zalrador.phonelive.magiccore.ui.view.discretescrollview.transform;

import android.view.View;

/**
 * Implementations restyle one item from its position offset, called once per item.
 */
public interface DiscreteScrollItemTransformer {

    /**
     * @param item View that will be transformed
     * @param position Position offset of the item
     */
    void transformItem(View item, float position);
}
