/*
 * Replacement of ConvenientBanner's OnItemClickListener, written from the callers: a tap on a
 * banner page, with the page's position in the banner data.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
