package com.zalrador.phonelive.base;

/**
 * View side of a presenter: receives the errors of its requests.
 */
public interface BaseIView {
    void onErrorEvent(String msg);

    void onErrorEvent(int code, String msg);
}
