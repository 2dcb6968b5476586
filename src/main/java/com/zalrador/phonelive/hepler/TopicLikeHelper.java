/*
 * Sends a like for a topic or comment through GroupPresenter's API and reports the outcome to a
 * LikeCallBack.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;

import com.zalrador.phonelive.callback.LikeCallBack;
import com.zalrador.phonelive.presenter.GroupPresenter;

import rx.Subscriber;

public class TopicLikeHelper {
    private Context mContext;
    private GroupPresenter presenter;

    public TopicLikeHelper(Context mContext) {
        // presenter is always null in a new object, so each helper builds its own GroupPresenter
        // with a null second argument.
        if (presenter == null) {
            this.presenter = new GroupPresenter(mContext, null);
        }
        this.mContext = mContext;
    }

    public void like(int type, String topicId, String commentId,
                     final LikeCallBack callBack) {
        // type is sent as its decimal string, and subscribing is what sends the request. callBack
        // must not be null, since both handlers call it.
        presenter.getApi().sqLike(type + "", topicId, commentId).subscribe(new
                                                                                   Subscriber<String>() {
                                                                                       @Override
                                                                                       public void onCompleted() {

                                                                                       }

                                                                                       @Override
                                                                                       public void onError(Throwable e) {
                                                                                           // Any error from the request becomes callBack.error,
                                                                                           // with no details passed on.
                                                                                           callBack.error();

                                                                                       }

                                                                                       @Override
                                                                                       public void onNext(String o) {
                                                                                           // Runs once per emitted response; the response text
                                                                                           // itself is ignored.
                                                                                           callBack.likeSuccess();
                                                                                       }
                                                                                   });
    }


}
