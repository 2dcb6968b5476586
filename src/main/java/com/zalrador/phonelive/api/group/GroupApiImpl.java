/*
 * Builds the client's POST requests for circles, topics, comments, likes and user search. Each
 * method joins an endpoint path onto BaseApi.SERVER_URL and fills a fresh map of string form
 * fields. It passes both to ApiConnectionFactory's createPOST, wraps the result in an APIObserver
 * bound to the stored context, and returns the Observable from observeOnMainThread. BaseParser is
 * used whether the Observable yields one bean, an ArrayList of beans or a String, while
 * BaseListParser produces the paged BaseListBean results. The only state shared between calls is
 * the constructor's context, and nothing in the class requires calls in a particular order.
 */
package com.zalrador.phonelive.api.group;

import android.content.Context;
import android.text.TextUtils;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.DynamicBean;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.TopicBean;
import com.zalrador.phonelive.bean.TopicCommentBean;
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

public class GroupApiImpl implements GroupApi {


    /**
     * Set once by the constructor and handed to every APIObserver this class creates; never
     * reassigned afterwards.
     */
    private Context mContext;

    public GroupApiImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<ArrayList<GroupBean>> getGroupList() {
        // Takes no arguments, so the POST goes out with an empty field map; getMineGroup,
        // getRecommendMagic and topicRemind work the same way.
        String url = BaseApi.SERVER_URL+"/api/circle/indexSubscribe";
        Map<String, String> params = new HashMap<>();
        return new APIObserver<ArrayList<GroupBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<GroupBean>(GroupBean.class));
    }

    @Override
    public Observable<BaseListBean<SQBean>> getSQRecommend(String modifyTime,int pageNumber, int pageSize) {
        String url = BaseApi.SERVER_URL + "/api/topic/recommendList";
        Map<String, String> params = new HashMap<>();
        // pageNumber is sent even when it is 0, unlike getAttentionList and the other lists that
        // drop a zero page; pageSize is always sent.
        params.put("pageNumber",""+pageNumber);
        params.put("pageSize", ""+pageSize);
        // TextUtils.isEmpty is true for both null and "", so either value leaves lastTimestamp out
        // entirely instead of sending an empty field.
        if(!TextUtils.isEmpty(modifyTime)){
            params.put("lastTimestamp",modifyTime);
        }
        return new APIObserver<BaseListBean<SQBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<SQBean>(SQBean.class));
    }

    @Override
    public Observable<ArrayList<GroupBean>> getMineGroup() {
        String url = BaseApi.SERVER_URL+"/api/circle/list";
        Map<String, String> params = new HashMap<>();
        return new APIObserver<ArrayList<GroupBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<GroupBean>(GroupBean.class));
    }
    @Override
    public Observable<TopicBean> createTopic(String name, String goupID, String describe,
                                             String imageUrl,String videoUrl,String videoCover) {
        String url = BaseApi.SERVER_URL + "/api/topic/create";
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null argument into the text "null", so title, circleId and
        // description are always present in the request, even when null is passed.
        params.put("title", "" + name);
        params.put("circleId",""+goupID);
        params.put("description",""+describe);
        // Each media field is added only when its argument is non-empty. For example, an
        // image-only topic with null videoUrl and videoCover sends image but neither thumbnail nor
        // videoUrl. Note that videoCover travels under the key thumbnail.
        if(!TextUtils.isEmpty(imageUrl)) {
            params.put("image",""+imageUrl);
        }
        if(!TextUtils.isEmpty(videoCover)) {
            params.put("thumbnail",""+videoCover);
        }
        if(!TextUtils.isEmpty(videoUrl)) {
            params.put("videoUrl",""+videoUrl);
        }
        return new APIObserver<TopicBean>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<TopicBean>(TopicBean.class));
    }

    @Override
    public Observable<BaseListBean<SQBean>> getAttentionList(String modifyTime,int pageNumber, int pageSize){
        String url = BaseApi.SERVER_URL+ "/api/topic/attentionList";
        Map<String, String> params = new HashMap<>();
        // A pageNumber of 0 omits the field. For example, (null, 0, 20) sends only pageSize=20,
        // while ("123", 2, 20) sends pageNumber=2, pageSize=20 and lastTimestamp=123.
        if(pageNumber!=0){
            params.put("pageNumber",""+pageNumber);
        }
        params.put("pageSize", ""+pageSize);
        if(!TextUtils.isEmpty(modifyTime)){
            params.put("lastTimestamp",modifyTime);
        }
        return new APIObserver<BaseListBean<SQBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<SQBean>(SQBean.class));
    }

    @Override
    public Observable<BaseListBean<GroupBean>> getGroupDetailsList(String groupId,String modifyTime,int pageNumber, int pageSize){
        String url = BaseApi.SERVER_URL+ "/api/circle/detailList";
        Map<String, String> params = new HashMap<>();
        // groupId is stored without the "" concatenation used in createTopic, so the map holds
        // whatever reference the caller passes.
        params.put("circleId",groupId);
        if(pageNumber!=0){
            params.put("pageNumber",""+pageNumber);
        }
        params.put("pageSize", ""+pageSize);
        if(!TextUtils.isEmpty(modifyTime)){
            params.put("lastTimestamp",modifyTime);
        }
        // Unlike getGroupList, which parses a plain ArrayList with BaseParser, this list is paged,
        // so BaseListParser wraps the GroupBean items in a BaseListBean.
        return new APIObserver<BaseListBean<GroupBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<GroupBean>(GroupBean.class));
    }

    @Override
    public Observable<ArrayList<UserBean>> getRecommendMagic(){
        String url = BaseApi.SERVER_URL+ "/api/circle/magicianRecommend";
        Map<String, String> params = new HashMap<>();
        return new APIObserver<ArrayList<UserBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<UserBean>(UserBean.class));
    }

    @Override
    public Observable<ArrayList<UserBean>> searchUser(String key){
        String url = BaseApi.SERVER_URL+ "/api/circle/searchUser";
        Map<String, String> params = new HashMap<>();
        // The search key is passed through unchanged, with no emptiness check and no paging
        // fields; searchTopic below adds paging.
        params.put("key",key);
        return new APIObserver<ArrayList<UserBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<UserBean>(UserBean.class));
    }

    @Override
    public Observable<BaseListBean<SQBean>> searchTopic(String key,int pageNumber,int pageSize){
        String url = BaseApi.SERVER_URL+ "/api/circle/searchTopic";
        Map<String, String> params = new HashMap<>();
        params.put("key",key);
        // Like getSQRecommend, this sends pageNumber and pageSize unconditionally, including a
        // pageNumber of 0.
        params.put("pageNumber",""+pageNumber);
        params.put("pageSize", ""+pageSize);
        return new APIObserver<BaseListBean<SQBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<SQBean>(SQBean.class));
    }

    @Override
    public Observable<TopicBean> getTopicDetails(String topicId){
        String url = BaseApi.SERVER_URL+ "/api/topic/detail";
        Map<String, String> params = new HashMap<>();
        // topicId is the only field sent; the result is parsed as a single TopicBean.
        params.put("topicId",topicId);
        return new APIObserver<TopicBean>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<TopicBean>(TopicBean.class));
    }

    @Override
    public Observable<BaseListBean<TopicCommentBean>> getTopicComment(String topicId,String lastId,String modifyTime,int pageNumber,int pageSize){
        String url = BaseApi.SERVER_URL+"/api/topic/commentList";
        Map<String, String> params = new HashMap<>();
        params.put("topicId",topicId);
        // Three optional filters combine here. lastId is sent as commentId only when non-empty,
        // pageNumber only when non-zero, and modifyTime as lastTimestamp only when non-empty.
        // topicId and pageSize are always sent.
        if(!TextUtils.isEmpty(lastId)){
            params.put("commentId",lastId);
        }
        if(pageNumber!=0){
            params.put("pageNumber",""+pageNumber);
        }
        params.put("pageSize", ""+pageSize);
        if(!TextUtils.isEmpty(modifyTime)){
            params.put("lastTimestamp",modifyTime);
        }
        return new APIObserver<BaseListBean<TopicCommentBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<TopicCommentBean>(TopicCommentBean.class));
    }

    @Override
    public Observable<BaseListBean<TopicCommentBean>> getTopicReplay(String commentId,String modifyTime,int pageNumber,int pageSize){
        String url = BaseApi.SERVER_URL+"/api/topic/subCommentList";
        Map<String, String> params = new HashMap<>();
        // Fetches replies under one comment: commentId is mandatory here, whereas in
        // getTopicComment a comment id is only an optional cursor.
        params.put("commentId",commentId);
        if(!TextUtils.isEmpty(modifyTime)){
            params.put("lastTimestamp",modifyTime);
        }
        if(pageNumber!=0){
            params.put("pageNumber",""+pageNumber);
        }
        params.put("pageSize", ""+pageSize);
        return new APIObserver<BaseListBean<TopicCommentBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<TopicCommentBean>(TopicCommentBean.class));
    }

    @Override
    public Observable<TopicCommentBean> createComment(String topicID,String linkID,String parentID, String content){
        String url = BaseApi.SERVER_URL+"/api/topic/createComment";
        Map<String, String> params = new HashMap<>();
        params.put("topicId",topicID);
        // The linkID argument is sent under the key circleId.
        params.put("circleId",linkID);
        // An empty or null parentID leaves parentId out of the request altogether, so the request
        // then differs from a reply only by that missing field.
        if(!TextUtils.isEmpty(parentID)){
            params.put("parentId",parentID);
        }
        params.put("content",content);
        return new APIObserver<TopicCommentBean>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<TopicCommentBean>(TopicCommentBean.class));
    }

    @Override
    public Observable<String> subscribeGroup(String circleId, String type) {
        String url = BaseApi.SERVER_URL+"/api/circle/subscribe";
        Map<String, String> params = new HashMap<>();
        params.put("circleId",circleId);
        // type is forwarded exactly as given; this method does not check or interpret its value.
        params.put("type",type);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));

    }

    @Override
    public Observable<BaseListBean<SQBean>> myTopicList(int pagenumber,int pagesize) {
        String url = BaseApi.SERVER_URL+"/api/topic/myTopicList";
        Map<String, String> params = new HashMap<>();
        // Both paging values are always sent here, so a pagenumber of 0 reaches the server as "0";
        // myReplayList and ReplayMeList behave the same.
        params.put("pageNumber",""+pagenumber);
        params.put("pageSize",""+pagesize);
        return new APIObserver<BaseListBean<SQBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<SQBean>(SQBean.class));

    }

    @Override
    public Observable<BaseListBean<TopicCommentBean>> myReplayList(int pagenumber,int pagesize) {
        String url = BaseApi.SERVER_URL+"/api/topic/myCommentList";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber",""+pagenumber);
        params.put("pageSize",""+pagesize);
        return new APIObserver<BaseListBean<TopicCommentBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<TopicCommentBean>(TopicCommentBean.class));

    }

    @Override
    public Observable<BaseListBean<DynamicBean>> dynamicList(String target,int number,int pagesize) {
        String url = BaseApi.SERVER_URL+"/api/topic/dynamicList";
        Map<String, String> params = new HashMap<>();
        // target is sent as targetUserId, and the result items are parsed as DynamicBean rather
        // than SQBean.
        params.put("targetUserId",target);
        params.put("pageNumber",""+number);
        params.put("pageSize",""+pagesize);
        return new APIObserver<BaseListBean<DynamicBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<DynamicBean>(DynamicBean.class));

    }

    @Override
    public Observable<String> sqLike(String type,String targetID,String replayID) {
        String url = BaseApi.SERVER_URL+"/api/topic/like";
        Map<String, String> params = new HashMap<>();
        // targetID is sent as topicId. replayID is added as commentId only when non-empty, so a
        // like with no reply id carries only topicId and type.
        params.put("topicId",targetID);
        if(!TextUtils.isEmpty(replayID)){
            params.put("commentId",replayID);
        }
        params.put("type",type);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    @Override
    public Observable<GroupBean> getGroupDetails(String groupId) {
        String url = BaseApi.SERVER_URL+"/api/circle/detail";
        Map<String, String> params=new HashMap<>();
        params.put("circleId",groupId);
        return new APIObserver<GroupBean>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<GroupBean>(GroupBean.class));
    }

    @Override
    public Observable<String> deleteTopic(String circleId,String topicId) {
        String url = BaseApi.SERVER_URL + "/api/topic/delete";
        Map<String, String> params = new HashMap<>();
        params.put("topicId",topicId);
        params.put("circleId",circleId);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));

    }

    @Override
    public Observable<String> deleteComment(String circleId,String topicId,String commentId){
        String url = BaseApi.SERVER_URL + "/api/topic/deleteComment";
        Map<String, String> params = new HashMap<>();
        params.put("topicId",topicId);
        params.put("circleId",circleId);
        // A commentId of exactly "0" omits the commentId field, so the request carries only
        // topicId and circleId. Because equals is called on commentId itself, a null commentId
        // throws a NullPointerException before any request is built.
        if(!commentId.equals("0")) {
            params.put("commentId",commentId);
        }
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }
    @Override
    public Observable<String> updateComment(String topicId,String circleId,String commentId,String content){
        String url = BaseApi.SERVER_URL + "/api/topic/updateComment";
        Map<String, String> params = new HashMap<>();
        params.put("topicId",topicId);
        params.put("circleId",circleId);
        params.put("commentId",commentId);
        params.put("content",content);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    @Override
    public Observable<String> updateTopic(String name, String topicId, String describe, String imageUrl,String videoUrl,String videoCover) {
        String url = BaseApi.SERVER_URL + "/api/topic/update";
        Map<String, String> params = new HashMap<>();
        params.put("title", "" + name);
        params.put("topicId",""+topicId);
        params.put("description",""+describe);

        // As in createTopic, empty media arguments are left out rather than sent blank, so this
        // call sends no empty image, thumbnail or videoUrl value.
        if(!TextUtils.isEmpty(imageUrl)) {
            params.put("image",""+imageUrl);
        }
        if(!TextUtils.isEmpty(videoCover)) {
            params.put("thumbnail",""+videoCover);
        }

        if(!TextUtils.isEmpty(videoUrl)) {
            params.put("videoUrl",""+videoUrl);
        }
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    @Override
    public Observable<String> topicShareCount(String topicId){
        String url = BaseApi.SERVER_URL + "/api/topic/shareCount";
        Map<String, String> params = new HashMap<>();
        // The "" concatenation sends a null topicId as the text "null" rather than leaving the
        // field out.
        params.put("topicId",""+topicId);
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    @Override
    public Observable<String> topicRemind(){
        // Unlike every other method here, this posts to a path under /api/appUser rather than
        // /api/circle or /api/topic, and it sends no fields.
        String url = BaseApi.SERVER_URL + "/api/appUser/remind";
        Map<String, String> params = new HashMap<>();
        return new APIObserver<String>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseParser<String>(String.class));
    }

    @Override
    public Observable<BaseListBean<TopicCommentBean>> ReplayMeList(int pagenumber,int pagesize) {
        // Uses the same TopicCommentBean list parsing as myReplayList but targets a different
        // endpoint.
        String url = BaseApi.SERVER_URL+"/api/topic/replyList";
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber",""+pagenumber);
        params.put("pageSize",""+pagesize);

        return new APIObserver<BaseListBean<TopicCommentBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<TopicCommentBean>(TopicCommentBean.class));

    }

    @Override
    public Observable<BaseListBean<SQBean>> getNewList(String createTime) {
        String url = BaseApi.SERVER_URL+"/api/topic/newestList";
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(createTime)){
            params.put("lastTimestamp",createTime);
        }
        return new APIObserver<BaseListBean<SQBean>>(mContext,
                ApiConnectionFactory.getIntanse().createPOST(url, params))
                .observeOnMainThread(new BaseListParser<SQBean>(SQBean.class));
    }
}
