/*
 * Shows each character of a password field as '*'. getTransformation wraps the field's text in a
 * view that keeps the text's length but reads '*' at every index. The real text stays in the
 * field, and only the drawn form changes. getInstance hands out one shared instance.
 */
package com.zalrador.phonelive.hepler;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks a password field with '*' in place of each character (the platform's method uses dots).
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    private static AsteriskPasswordTransformationMethod sInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AsteriskPasswordTransformationMethod getInstance() {
        if (sInstance == null) {
            sInstance = new AsteriskPasswordTransformationMethod();
        }
        return sInstance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskCharSequence(source);
    }

    /**
     * A view of the source text, as long as it, that reads '*' everywhere.
     */
    private static class AsteriskCharSequence implements CharSequence {
        private final CharSequence mSource;

        AsteriskCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // A subrange wraps the matching slice of the source, so its length follows the source;
            // for example, subSequence(1, 4) of a 6-character password reads "***".
            return new AsteriskCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, '*');
            return new String(chars);
        }
    }
}
