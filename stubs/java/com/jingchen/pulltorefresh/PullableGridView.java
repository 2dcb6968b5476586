/*
 * Replacement of the jingchen pull-to-refresh library (not served by any registry): a grid
 * (with header and footer rows) that PullToRefreshLayout can pull.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

public class PullableGridView extends GridViewWithHeaderAndFooter implements Pullable {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullDown() {
        return Pullable.atTop(this);
    }

    @Override
    public boolean canPullUp() {
        return Pullable.atBottom(this);
    }
}
