/*
 * Receives the dialog whose positive or negative button was clicked.
 */
package com.zalrador.phonelive.callback;

import android.app.Dialog;

public interface DialogCallBack {
    void positiveButtonClickListener(Dialog dialog);
    void negativeButtonClickListener(Dialog dialog);
}
