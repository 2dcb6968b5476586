/*
 * Declares the live-room network calls as RxJava 1 Observables. The calls cover joining and
 * leaving a room, fetching the host, audience, status and details, listing and giving gifts, two
 * ranking pages, and a time update. Every argument, paging values included, is a String.
 */
package com.zalrador.phonelive.api.live;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.bean.LiveAudienceBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.LiveGxListBean;
import com.zalrador.phonelive.bean.UserBean;

import java.util.ArrayList;

import rx.Observable;

public interface LiveApi {
    Observable<String> addLivePeo(String publishId, String channelId);

    Observable<String> deleteLivePeo(String publishId, String channelId);

    Observable<UserBean> getLiveMaster(String publishId, String channelId);

    Observable<LiveAudienceBean> getLiveAudience(String publishId, String channelId);

    Observable<String> getLiveStatus(String ChannelId);

    Observable<ArrayList<GiftBean>> getGiftList();

    Observable<GiftBean> giveGift(String receiveId, String channelId, String giftId);

    /**
     * Paging arguments are plain text, so callers format the numbers themselves; the result is a
     * BaseListBean page.
     */
    Observable<BaseListBean<LiveGxListBean>> getGxList(String publishId, String channelId, String pageNumber, String pageSize);

    Observable<BaseListBean<UserBean>> getChannelTopList(String publishId, String channelId, String pageNumber, String pageSize);

    Observable<LiveBean> getLiveDetails(String liveId);

    Observable<String> updateTime(String channelId);
}
