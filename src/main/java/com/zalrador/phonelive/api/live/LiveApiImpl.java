/*
 * Implements LiveApi by turning each call into one POST request. Each method joins
 * BaseApi.SERVER_URL with a fixed path and fills a String-to-String map with its arguments under
 * fixed keys. It then asks the ApiConnectionFactory instance for a POST on that URL and map, and
 * wraps it in an APIObserver together with the stored Context. The returned Observable comes from
 * observeOnMainThread, given BaseListParser where a BaseListBean page is returned and BaseParser
 * otherwise. Only the Context is kept between calls, and no call depends on another having run
 * first.
 */
package com.zalrador.phonelive.api.live;

import android.content.Context;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.bean.LiveAudienceBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.LiveGxListBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.net.APIObserver;
import com.zalrador.phonelive.net.ApiConnectionFactory;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.net.parser.BaseListParser;
import com.zalrador.phonelive.net.parser.BaseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LiveApiImpl implements LiveApi {

    /**
     * Set once by the constructor and handed to every APIObserver this class creates; nothing here
     * checks it for null.
     */
    private Context mContext;

    public LiveApiImpl(Context c) {
        mContext = c;
    }

//    直播间增加人员
    @Override
    public Observable<String> addLivePeo(String publishId, String channelId) {
        // The endpoint is the server base plus this path, so changing SERVER_URL moves every call
        // in this class at once.
        final String url = BaseApi.SERVER_URL + "/api/liveInfo/addLivePeoples";
        final Map<String, String> param = new HashMap<>();
        param.put("publishId", publishId);
        param.put("channelId", channelId);
        // createPOST runs as soon as this method is called, not when the Observable is subscribed,
        // and the reply is read with a BaseParser for String.
        return new APIObserver<String>(
                    mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    //    直播间删除人员
    @Override
    public Observable<String> deleteLivePeo(String publishId, String channelId) {
        // Uses the same keys as addLivePeo; only the path differs, so the two take the same
        // publishId and channelId pair.
        final String url = BaseApi.SERVER_URL + "/api/liveInfo/reduceLivePeoples";
        final Map<String, String> param = new HashMap<>();
        param.put("publishId", publishId);
        param.put("channelId", channelId);
        return new APIObserver<String>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

//    获取主播信息
    @Override
    public Observable<UserBean> getLiveMaster(String publishId, String channelId) {
        // The host is parsed as a UserBean, the same type used for the rows of getChannelTopList.
        final String url = BaseApi.SERVER_URL + "/api/liveInfo/getLiveMaster";
        final Map<String, String> param = new HashMap<>();
        param.put("publishId", publishId);
        param.put("channelId", channelId);
        return new APIObserver<UserBean>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<UserBean>(UserBean.class));
    }

//    获取直播间观众数
    @Override
    public Observable<LiveAudienceBean> getLiveAudience(String publishId, String channelId) {
        // The audience count arrives as a LiveAudienceBean object rather than a bare number.
        final String url = BaseApi.SERVER_URL + "/api/liveInfo/getLivePeoples";
        final Map<String, String> param = new HashMap<>();
        param.put("publishId", publishId);
        param.put("channelId", channelId);
        return new APIObserver<LiveAudienceBean>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<LiveAudienceBean>(LiveAudienceBean.class));
    }

//    获取直播状态
    @Override
    public Observable<String> getLiveStatus(String ChannelId) {
        final String url = BaseApi.SERVER_URL + "/api/live/status";
        final Map<String, String> param = new HashMap<>();
        // The parameter ChannelId is sent under the lower-case key channelId, like every other
        // call here.
        param.put("channelId", ChannelId);
        return new APIObserver<String>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

//    获取礼物 列表
    @Override
    public Observable<ArrayList<GiftBean>> getGiftList() {
        final String url = BaseApi.SERVER_URL + "/api/gift/list";
        // With no arguments, the POST carries an empty map, not null.
        final Map<String, String> param = new HashMap<>();
        // The parser is given the element class GiftBean, while the Observable is typed as an
        // ArrayList of them.
        return new APIObserver<ArrayList<GiftBean>>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<GiftBean>(GiftBean.class));
    }

//    赠送 礼物
    @Override
    public Observable<GiftBean> giveGift(String receiveId, String channelId, String giftId) {
        // Three keys are sent: receiveId, channelId and giftId; the reply is parsed as a single
        // GiftBean.
        final String url = BaseApi.SERVER_URL + "/api/gift/give";
        final Map<String, String> param = new HashMap<>();
        param.put("receiveId", receiveId);
        param.put("channelId", channelId);
        param.put("giftId", giftId);
        return new APIObserver<GiftBean>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<GiftBean>(GiftBean.class));
    }

//    获取 贡献值
    @Override
    public Observable<BaseListBean<LiveGxListBean>> getGxList(String publishId, String channelId, String pageNumber, String pageSize) {
        final String url = BaseApi.SERVER_URL + "/api/live/rankingList";
        final Map<String, String> param = new HashMap<>();
        param.put("publishId", publishId);
        param.put("channelId", channelId);
        // Paging strings are passed unchanged, e.g. pageNumber "1" and pageSize "20" go out as
        // exactly that text. No defaults are applied when they are null or empty.
        param.put("pageNumber", pageNumber);
        param.put("pageSize", pageSize);
        // A BaseListParser is used because the result is a BaseListBean page of LiveGxListBean
        // rows.
        return new APIObserver<BaseListBean<LiveGxListBean>>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseListParser<LiveGxListBean>(LiveGxListBean.class));
    }

//    获取用户排行
    @Override
    public Observable<BaseListBean<UserBean>> getChannelTopList(String publishId, String channelId, String pageNumber, String pageSize) {
        // Sends the same four keys as getGxList, but to a different path and with UserBean rows.
        final String url = BaseApi.SERVER_URL + "/api/live/channelTopList";
        final Map<String, String> param = new HashMap<>();
        param.put("publishId", publishId);
        param.put("channelId", channelId);
        param.put("pageNumber", pageNumber);
        param.put("pageSize", pageSize);
        return new APIObserver<BaseListBean<UserBean>>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseListParser<UserBean>(UserBean.class));
    }

//    获取当前直播详情
    @Override
    public Observable<LiveBean> getLiveDetails(String liveId) {
        final String url = BaseApi.SERVER_URL + "/api/live/detail";
        final Map<String, String> param = new HashMap<>();
        // This is the only lookup here keyed by liveId instead of publishId and channelId.
        param.put("liveId", liveId);
        return new APIObserver<LiveBean>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<LiveBean>(LiveBean.class));
    }

//    更直播时间戳
    @Override
    public Observable<String> updateTime(String channelId) {
        // Sends just the channelId; the reply is read as a plain String.
        final String url = BaseApi.SERVER_URL + "/api/live/updateTime";
        final Map<String, String> param = new HashMap<>();
        param.put("channelId", channelId);
        return new APIObserver<String>(
                mContext, ApiConnectionFactory.getIntanse().createPOST(url, param))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

}
