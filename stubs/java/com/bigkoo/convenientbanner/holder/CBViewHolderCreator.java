/*
 * Replacement of ConvenientBanner's CBViewHolderCreator, written from the callers: makes a new
 * page holder (a holder.Holder) for each page the banner builds.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
