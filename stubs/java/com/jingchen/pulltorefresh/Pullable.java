/*
 * Replacement of the jingchen pull-to-refresh library (not served by any registry): what a
 * view inside a PullToRefreshLayout tells it, namely whether it is scrolled to its top (a pull
 * down may start) or to its bottom (a pull up may start).
 */
package com.jingchen.pulltorefresh;

public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
