/*
 * Inflates small shared decoration views: a bottom logo block, either with the app background
 * color or left as laid out, and an empty-comment placeholder. Each view is inflated with no
 * parent, so the caller must attach it itself, and layout parameters from the XML root apply only
 * when it is added to a parent.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;

public class DecorateHelper {


    public static View addBottomView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_logo, null);
        RelativeLayout relativeLayout = ((RelativeLayout) view.findViewById(R.id.layout_bg));
        // Paints the logo layout's background with the activity background color; the transparent
        // variant below skips this step.
        relativeLayout.setBackgroundResource(R.color.app_activity_bg);
        return view;
    }

    public static View addBottomViewTransparent(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_logo, null);
        return view;
    }

    public static View addCommentEmptyView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_empty, null);
        return view;
    }
}
