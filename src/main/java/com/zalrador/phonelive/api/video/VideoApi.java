/*
 * Declares the video-related server calls the app makes: listing labels, videos, comments,
 * favorites and coupons; posting comments and favorites; counting views and shares; and buying
 * teaching videos. Every method returns an rx Observable that emits the parsed reply, so callers
 * subscribe to get the result. List calls mostly return a BaseListBean wrapper, two return a plain
 * ArrayList, and single actions return a bean or a String.
 */
package com.zalrador.phonelive.api.video;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CommentBean;
import com.zalrador.phonelive.bean.CreateLiveBean;
import com.zalrador.phonelive.bean.FavoriteBean;
import com.zalrador.phonelive.bean.FindBean;
import com.zalrador.phonelive.bean.TicketBean;
import com.zalrador.phonelive.bean.VideoBean;

import java.util.ArrayList;

import rx.Observable;

public interface VideoApi {
    public Observable<ArrayList<FindBean>> getVideoType();
    public Observable<CreateLiveBean> createLive(String im, String title);
    public Observable<BaseListBean<FindBean>> getLabelList(String labelId, int pageNumber, int pageSize);
    public Observable<BaseListBean<VideoBean>> getVideoLikeList(String videoId, String labelId);
    public Observable<String> pvCount(int videoId);//观看量
    public Observable<VideoBean> getVideoDetails(int videoId);
    public Observable<String> labelPvCount(String labelId);
    /**
     * Paging values are passed as strings here, unlike getLabelList and SearchVideo, which take
     * int page numbers and sizes.
     */
    public Observable<BaseListBean<CommentBean>> getVideoCommentList(String videoId, String userId, String pageNumber, String pageSize);
    public Observable<CommentBean> addVideoComment(String videoId, String title, String comment);
    public Observable<String> deleteVideoComment(String videoId, String commentId);
    public Observable<String> addVideoFavorite(String videoId);
    public Observable<BaseListBean<FavoriteBean>> getFavoriteList(String pageNumber);
    public Observable<String> deleteVideoFavorite(String videoId);
    public Observable<String> addShareCount(String videoId);
    public Observable<BaseListBean<VideoBean>> getTeachList(String LabelId, String pageNumber, String pageSize);
    public Observable<VideoBean> payVideo(String currentVideoId, String sequence);
    public Observable<ArrayList<VideoBean>> getHotKey();
    public Observable<BaseListBean<VideoBean>> SearchVideo(String key, int pageNumber,int pageSize);
    /**
     * Takes an int label id, where labelPvCount takes a String for the same kind of id.
     */
    public Observable<String> setLabelsPv(int labelId);
    public Observable<BaseListBean<TicketBean>> getTicketList();
    public Observable<TicketBean> buyProductByTicket(String id);
}
