/*
 * Declares the group and topic operations as RxJava Observables. These cover reads of groups,
 * topics, comments and replies, plus calls that create, update, delete, like, count shares and
 * subscribe. Paged reads take pageNumber and pageSize and return BaseListBean, and several also
 * take a modifyTime string. Most write calls return only a String.
 */
package com.zalrador.phonelive.api.group;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.DynamicBean;
import com.zalrador.phonelive.bean.GroupBean;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.bean.TopicBean;
import com.zalrador.phonelive.bean.TopicCommentBean;
import com.zalrador.phonelive.bean.UserBean;

import java.util.ArrayList;

import rx.Observable;

public interface GroupApi {
    Observable<ArrayList<GroupBean>> getMineGroup();

    Observable<ArrayList<GroupBean>> getGroupList();

    Observable<GroupBean> getGroupDetails(String groupId);

    Observable<BaseListBean<GroupBean>> getGroupDetailsList(String groupId, String modifyTime, int pageNumber, int pageSize);

    /**
     * Takes only a createTime string, with no page number or size, unlike the other paged reads.
     */
    Observable<BaseListBean<SQBean>> getNewList(String createTime);

    Observable<BaseListBean<SQBean>> getAttentionList(String modifyTime, int pageNumber, int pageSize);

    Observable<TopicBean> getTopicDetails(String topicId);

    /**
     * Comments page by lastId and modifyTime together with pageNumber and pageSize.
     */
    Observable<BaseListBean<TopicCommentBean>> getTopicComment(String topicId, String lastId, String modifyTime, int pageNumber, int pageSize);

    Observable<BaseListBean<TopicCommentBean>> getTopicReplay(String commentId, String modifyTime, int pageNumber, int pageSize);

    Observable<String> topicShareCount(String topicId);

    Observable<String> sqLike(String type, String targetID, String replayID);

    Observable<ArrayList<UserBean>> getRecommendMagic();

    Observable<String> subscribeGroup(String circleId, String type);

    /**
     * Unlike dynamicList, these three paged queries take no user id.
     */
    Observable<BaseListBean<SQBean>> myTopicList(int pageNumber, int pageSize);

    Observable<BaseListBean<TopicCommentBean>> myReplayList(int pageNumber, int pageSize);

    Observable<BaseListBean<TopicCommentBean>> ReplayMeList(int pageNumber, int pageSize);

    Observable<String> topicRemind();

    /**
     * createComment returns the created TopicCommentBean, while updateComment and deleteComment
     * return only a String.
     */
    Observable<TopicCommentBean> createComment(String topicID, String linkID, String parentID, String content);

    Observable<String> updateComment(String topicId, String circleId, String commentId, String content);

    Observable<String> deleteComment(String circleId, String topicId, String commentId);

    /**
     * Creation takes a group id, spelled goupID, and returns a TopicBean. updateTopic takes a
     * topicId in its place and returns a String.
     */
    Observable<TopicBean> createTopic(String name, String goupID, String describe, String imageUrl, String videoUrl, String videoCover);

    Observable<String> updateTopic(String name, String topicId, String describe, String imageUrl, String videoUrl, String videoCover);

    Observable<BaseListBean<SQBean>> searchTopic(String key, int pageNumber, int pageSize);

    /**
     * User search returns one unpaged ArrayList, unlike the paged searchTopic.
     */
    Observable<ArrayList<UserBean>> searchUser(String key);

    Observable<String> deleteTopic(String circleId, String topicId);

    /**
     * This is the only query in the interface that is keyed by a user id.
     */
    Observable<BaseListBean<DynamicBean>> dynamicList(String userId, int pageNumber, int pageSize);

    Observable<BaseListBean<SQBean>> getSQRecommend(String modifyTime, int pageNumber, int pageSize);
}
