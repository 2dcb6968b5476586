package com.zalrador.phonelive.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A price text that can be struck through: doubleLine draws a line through the text (the old
 * price of a free-for-now video), normal shows it plain.
 */
public class CustomTextView extends AppCompatTextView {

    public enum CustomTextViewStyle {
        normal,
        doubleLine
    }

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyle(CustomTextViewStyle style) {
        if (style == CustomTextViewStyle.doubleLine) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
