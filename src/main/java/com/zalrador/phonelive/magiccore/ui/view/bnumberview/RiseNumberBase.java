/*
 * Contract for a view that animates a number: each setter returns the RiseNumberTextView so calls
 * chain, setting duration and target value before start() is called.
 */
package com.zalrador.phonelive.magiccore.ui.view.bnumberview;

public interface RiseNumberBase {

    RiseNumberTextView setDuration(long duration);

    RiseNumberTextView withNumber(int number);

    RiseNumberTextView withNumber(int number, boolean flag);

    RiseNumberTextView withNumber(float number);

    RiseNumberTextView withNumber(float number, float durationOffset);

    RiseNumberTextView withNumber(float number, boolean flag);

    void start();

    void setOnEnd(RiseNumberTextView.EndListener endListener);
}
