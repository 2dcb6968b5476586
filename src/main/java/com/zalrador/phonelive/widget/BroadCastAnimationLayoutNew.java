/*
 * A FrameLayout with the one- and two-argument constructors, so it can be built in code or
 * inflated from XML, declaring two view fields.
 */
package com.zalrador.phonelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BroadCastAnimationLayoutNew extends FrameLayout {


    private View mViewIn;
    private View mViewOut;

    public BroadCastAnimationLayoutNew(Context context) {
        super(context);
    }

    public BroadCastAnimationLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
