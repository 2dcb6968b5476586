/*
 * Replacement of ConvenientBanner's Holder, written from the callers: builds one page's view
 * (createView) and shows an item in it (UpdateUI, with the item's position in the banner data).
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
