/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a clickable span
 * drawn in the link colour without an underline; callers write onClick.
 */
package z.ld.utils.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MyClickableSpan extends ClickableSpan {

    protected Context mContext;

    public MyClickableSpan(Context context) {
        this.mContext = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
