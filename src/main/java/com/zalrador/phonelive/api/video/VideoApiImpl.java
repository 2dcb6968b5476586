/*
 * Implements VideoApi by turning every call into an HTTP POST to a path under BaseApi.SERVER_URL.
 * Each method builds a string-to-string parameter map and passes the URL and map to
 * ApiConnectionFactory's createPOST. It wraps the resulting request in an APIObserver bound to the
 * stored Context, then calls observeOnMainThread with a parser chosen by the reply shape:
 * BaseListParser for BaseListBean results and BaseParser for everything else. Numeric arguments
 * are converted to decimal strings first, because the map only holds strings. The Context is the
 * only state kept, so one instance can serve repeated calls.
 */
package com.zalrador.phonelive.api.video;

import android.content.Context;
import android.text.TextUtils;

import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CommentBean;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.bean.FavoriteBean;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.bean.TicketBean;
import com.zalrador.phonelive.bean.VideoBean;
import com.zalrador.phonelive.net.APIObserver;
import com.zalrador.phonelive.net.ApiConnectionFactory;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.net.parser.BaseListParser;
import com.zalrador.phonelive.net.parser.BaseParser;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class VideoApiImpl implements VideoApi {
    /**
     * Context handed to every APIObserver this class creates; it is the only field and is set once
     * in the constructor.
     */
    private Context mContext;
    public VideoApiImpl(Context context){
        mContext = context;
    }
    @Override
    public Observable<ArrayList<FindBean>> getVideoType() {
        String url = BaseApi.SERVER_URL + "/api/videoLabel/list";
        // No parameters are sent, and this is the one call that passes null where the others pass
        // a map; BaseParser is given FindBean.class although the declared result is an ArrayList
        // of FindBean.
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, null)).observeOnMainThread(new BaseParser(FindBean.class));
    }

    @Override
    public Observable<CreateLiveBean> createLive(String im, String title) {
        String url = BaseApi.SERVER_URL + "/api/live/create";
        HashMap<String, String> parameter = new HashMap<>();
        // The user id is read at call time from the user bean stored in the app preferences, so a
        // user bean must already be stored or this chain fails before any request is built.
        parameter.put("userId", MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserId());
        parameter.put("image",im);
        parameter.put("title",title);
        parameter.put("channelId","");
        parameter.put("streamId","");
        // All five fields are posted in one request, and the reply is parsed as a single
        // CreateLiveBean.
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(CreateLiveBean.class));
    }

    @Override
    public Observable<BaseListBean<FindBean>> getLabelList(String labelId, int pageNumber, int pageSize) {
        String url = BaseApi.SERVER_URL + "/api/videoLabel/detailList";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("labelId",labelId);
        // Ints become strings by concatenation; for example, pageNumber 2 and pageSize 20 are sent
        // as "2" and "20".
        parameter.put("pageNumber",pageNumber+"");
        parameter.put("pageSize",pageSize+"");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(FindBean.class));
    }

    @Override
    public Observable<BaseListBean<VideoBean>> getVideoLikeList(String videoId, String labelId) {
        String url = BaseApi.SERVER_URL + "/api/videoLabel/likeList";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId",videoId);
        parameter.put("labelId",labelId);
        // Always asks for the first page of ten related videos; callers cannot choose another page
        // or size.
        parameter.put("pageNumber","1");
        parameter.put("pageSize","10");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(VideoBean.class));
    }

    @Override
    public Observable<String> pvCount(int videoId) {
        String url = BaseApi.SERVER_URL + "/api/video/pvCount";
        HashMap<String, String> parameter = new HashMap<>();
        // The int id is sent as its decimal string, so 15 becomes "15"; the reply is parsed as a
        // plain String.
        parameter.put("videoId", videoId + "");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }

    @Override
    public Observable<VideoBean> getVideoDetails(int videoId) {
        String url = BaseApi.SERVER_URL + "/api/video/detail";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId", videoId + "");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(VideoBean.class));
    }

    @Override
    public Observable<String> labelPvCount(String labelId) {
        String url = BaseApi.SERVER_URL + "/api/videoLabel/pvCount";
        HashMap<String, String> parameter = new HashMap<>();
        // Posts to the same /api/videoLabel/pvCount path as setLabelsPv; this variant forwards the
        // label id string unchanged.
        parameter.put("labelId", labelId);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }

    @Override
    public Observable<BaseListBean<CommentBean>> getVideoCommentList(String videoId, String userId, String pageNumber, String pageSize) {
        String url = BaseApi.SERVER_URL + "/api/videoComment/list";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId", videoId);
        // The user id and paging values are forwarded exactly as given, including null, which
        // HashMap accepts as a value.
        parameter.put("userId", userId);
        parameter.put("pageNumber", pageNumber);
        parameter.put("pageSize", pageSize);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(CommentBean.class));
    }

    @Override
    public Observable<CommentBean> addVideoComment(String videoId, String title, String comment) {
        String url = BaseApi.SERVER_URL + "/api/videoComment/save";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId", videoId);
        parameter.put("comment", comment);
        parameter.put("title", title);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(CommentBean.class));
    }

    @Override
    public Observable<String> deleteVideoComment(String videoId, String commentId) {
        String url = BaseApi.SERVER_URL + "/api/videoComment/delete";
        HashMap<String, String> parameter = new HashMap<>();
        // The order of these puts has no effect, because HashMap does not keep insertion order.
        parameter.put("commentId", commentId);
        parameter.put("videoId", videoId);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }

    @Override
    public Observable<String> addVideoFavorite(String videoId) {
        String url = BaseApi.SERVER_URL + "/api/videoFavorite/save";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId", videoId);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }

    @Override
    public Observable<BaseListBean<FavoriteBean>> getFavoriteList(String pageNumber) {
        String url = BaseApi.SERVER_URL + "/api/videoFavorite/list";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("pageNumber", pageNumber);
        // Page size is fixed at ten; only the page number comes from the caller.
        parameter.put("pageSize", "10");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(FavoriteBean.class));
    }

    @Override
    public Observable<String> deleteVideoFavorite(String videoId) {
        String url = BaseApi.SERVER_URL + "/api/videoFavorite/delete";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId", videoId);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }

    @Override
    public Observable<String> addShareCount(String videoId) {
        String url = BaseApi.SERVER_URL + "/api/video/shareCount";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId", videoId);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }



    @Override
    public Observable<BaseListBean<VideoBean>> getTeachList(String LabelId, String pageNumber, String pageSize) {
        String url = BaseApi.SERVER_URL + "/api/teaching/list";
        HashMap<String, String> parameter = new HashMap<>();
            // The value comes from the capitalised LabelId argument but is sent under the
            // lowercase key labelId.
            parameter.put("labelId", LabelId);
        parameter.put("pageNumber", pageNumber);
        parameter.put("pageSize", pageSize);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(VideoBean.class));
    }

    @Override
    public Observable<VideoBean> payVideo(String videoId, String sequence) {
        String url = BaseApi.SERVER_URL + "/api/teaching/buy";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("videoId",videoId);
        // TextUtils.isEmpty is true for both null and a zero-length string, so in either case only
        // videoId is posted; a sequence such as "3" is added alongside it.
        if (!TextUtils.isEmpty(sequence))
            parameter.put("sequence",sequence);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(VideoBean.class));
    }

    @Override
    public Observable<ArrayList<VideoBean>> getHotKey() {
        String url = BaseApi.SERVER_URL + "/api/video/hotkeys";
        HashMap<String, String> parameter = new HashMap<>();
        // Sends an empty map rather than null; BaseParser is given VideoBean.class although the
        // declared result is an ArrayList of VideoBean.
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(VideoBean.class));
    }

    @Override
    public Observable<BaseListBean<VideoBean>> SearchVideo(String key, int pageNumber,int pageSize) {
        String url = BaseApi.SERVER_URL + "/api/video/search";
            HashMap<String, String> parameter = new HashMap<>();
        parameter.put("key",key);
        parameter.put("pageNumber",pageNumber+"");
        // The leading plus is a unary plus on the int, so the value is unchanged: a pageSize of 20
        // is sent as "20".
        parameter.put("pageSize",+pageSize+"");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(VideoBean.class));
    }

    @Override
    public Observable<String> setLabelsPv(int labelId) {
        // Same path as labelPvCount, reached with an int label id converted to a string, so 7
        // becomes "7".
        String url = BaseApi.SERVER_URL + "/api/videoLabel/pvCount";
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("labelId",labelId+"");
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(String.class));
    }

    @Override
    public Observable<BaseListBean<TicketBean>> getTicketList() {
        String url = BaseApi.SERVER_URL + "/api/appUser/couponList";
        HashMap<String, String> parameter = new HashMap<>();
        // No parameters are sent; the coupon list is requested with an empty map and parsed into a
        // BaseListBean of TicketBean.
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseListParser(TicketBean.class));

    }

    @Override
    public Observable<TicketBean> buyProductByTicket(String id) {
        String url = BaseApi.SERVER_URL + "/api/teachingCoupon/purchase";
        HashMap<String, String> parameter = new HashMap<>();
        // The id argument is posted under the key videoId, and the reply is parsed as a single
        // TicketBean.
        parameter.put("videoId",id);
        return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, parameter)).observeOnMainThread(new BaseParser(TicketBean.class));
    }
}
