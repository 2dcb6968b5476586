/*
 * Callback pair signalling that a like succeeded or failed, with no data.
 */
package com.zalrador.phonelive.callback;

/**
 * @说明：(点赞)
 */

public interface LikeCallBack {
    void likeSuccess();
    void error();
}
