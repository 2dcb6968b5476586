package com.zalrador.phonelive.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The video area of a live room: a TextureView filling the view, on which the engine draws the
 * local preview (publisher) or the remote stream (viewer). Clicks on the area reach the listener
 * set on this view.
 */
public class ViewLive extends FrameLayout {

    private TextureView mTextureView;

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return mTextureView;
    }
}
