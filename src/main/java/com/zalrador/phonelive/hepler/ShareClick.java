/*
 * Click handler that shares one topic. It fills in a default text and image, then opens the share
 * dialog with a topic link built from BaseApi.SERVER_URL. After a successful share it reports the
 * share to the server, posts a TopicShareEvent for the topic and shows a toast. A failed or
 * cancelled share only shows a toast.
 */
package com.zalrador.phonelive.hepler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalrador.phonelive.event.TopicShareEvent;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.presenter.GroupPresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import z.ld.utils.utils.ToastUtils;

public class ShareClick implements View.OnClickListener {
    private ShareDialogManger shareDialogManger;
    private Context mContext;
    private String title;
    private String content;
    private String image;
    private String topicId;
    private GroupPresenter presenter;

    public ShareClick(Context mContext, String title, String content, String image, String topicId) {
        this.mContext = mContext;
        this.title = title;
        this.content = content;
        this.image = image;
        this.topicId = topicId;
        // Fields are null in a new object, so these checks always create a new dialog manager and
        // presenter.
        if (shareDialogManger == null) {
            shareDialogManger = new ShareDialogManger(mContext);
        }
        if (presenter == null) {
            this.presenter = new GroupPresenter(mContext, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The defaults are written back into the fields, so later clicks reuse them.
        if (TextUtils.isEmpty(content)) {
            content = "学魔术用魔术先生";//默认内容
        }
        if (!TextUtils.isEmpty(image)) {
            // A comma list keeps only its first entry; for example, "a.png,b.png" shares a.png.
            if (image.contains(",")) {
                image = image.split(",")[0];
            }
        } else {
            image = "http://storage1.cdn.example/201611281741_f62035877e11.png";
        }
        // The link ends with topicId as a query value; title, content and image are passed as they
        // stand after the defaults above.
        shareDialogManger.ShareDialog(BaseApi.SERVER_URL + "/api/share/topicShare?topicId="
                        + topicId, title,
                content, image, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The event and the success toast wait for this count request to emit. If
                        // the request fails, onError does nothing, so neither follows.
                        presenter.getApi().topicShareCount(topicId + "")
                                .subscribe(new
                                                   Subscriber<String>() {
                                                       @Override
                                                       public void onCompleted() {

                                                       }

                                                       @Override
                                                       public void onError(Throwable e) {

                                                       }

                                                       @Override
                                                       public void onNext(String o) {
                                                           TopicShareEvent event = new
                                                                   TopicShareEvent(true);
                                                           // topicId must be a decimal integer string here, or
                                                           // Integer.valueOf throws.
                                                           event.setTopicId(Integer.valueOf(topicId));
                                                           EventBus.getDefault().post(event);
                                                           ToastUtils.showshort(mContext, "分享成功");

                                                       }
                                                   });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showshort(mContext, "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showshort(mContext, "分享取消");
                    }
                });
    }
}
