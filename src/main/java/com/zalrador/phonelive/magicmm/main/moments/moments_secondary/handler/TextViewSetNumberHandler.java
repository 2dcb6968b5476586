/*
 * Writes a count into a text view, above 10000 as ten-thousands with one decimal and a w suffix,
 * e.g. 25000 as 2.5w.
 */
package com.zalrador.phonelive.magicmm.main.moments.moments_secondary.handler;

import android.support.v7.widget.AppCompatTextView;

public class TextViewSetNumberHandler {
    public static void setTextCount(AppCompatTextView tv, int count) {
        double i = count / 10000d;
        if (i > 1) {
            tv.setText(String.format("%.1fw", i));
        } else {
            tv.setText(String.format("%s", count));
        }
    }
}
