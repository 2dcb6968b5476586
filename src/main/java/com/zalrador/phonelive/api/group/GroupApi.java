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

/**
 * Ids are passed as Strings; paged queries take a page number and page size and return a
 * BaseListBean.
 */
public interface GroupApi {
    Observable<ArrayList<GroupBean>> getMineGroup();

    Observable<ArrayList<GroupBean>> getGroupList();

    Observable<GroupBean> getGroupDetails(String id);

    Observable<BaseListBean<GroupBean>> getGroupDetailsList(String groupId, String topicId, int pageNumber, int pageSize);

    Observable<BaseListBean<SQBean>> getNewList(String id);

    Observable<BaseListBean<SQBean>> getAttentionList(String userId, int pageNumber, int pageSize);

    Observable<TopicBean> getTopicDetails(String topicId);

    /**
     * parentId is the first argument here but the second in getTopicReplay; both are Strings, so
     * swapped arguments still compile.
     */
    Observable<BaseListBean<TopicCommentBean>> getTopicComment(String parentId, String userId, String topicId, int pageNumber, int pageSize);

    Observable<BaseListBean<TopicCommentBean>> getTopicReplay(String topicId, String parentId, int pageNumber, int pageSize);

    Observable<String> topicShareCount(String topicId);

    Observable<String> sqLike(String userId, String topicId, String type);

    Observable<ArrayList<UserBean>> getRecommendMagic();

    Observable<String> subscribeGroup(String userId, String userGroupId);

    /**
     * Unlike getAttentionList and dynamicList, these three paged queries take no user id.
     */
    Observable<BaseListBean<SQBean>> myTopicList(int pageNumber, int pageSize);

    Observable<BaseListBean<TopicCommentBean>> myReplayList(int pageNumber, int pageSize);

    Observable<BaseListBean<TopicCommentBean>> ReplayMeList(int pageNumber, int pageSize);

    Observable<String> topicRemind();

    /**
     * Argument order differs from updateComment, which puts parentId first; all four are Strings,
     * so a mix-up is not caught by the compiler.
     */
    Observable<TopicCommentBean> createComment(String topicId, String commentContent, String parentId, String userId);

    Observable<String> updateComment(String parentId, String topicId, String commentContent, String userId);

    Observable<String> deleteComment(String topicId, String id, String userId);

    Observable<TopicBean> createTopic(String image, String contents, String title, String userId, String userGroupId, String type);

    Observable<String> updateTopic(String originId, String image, String contents, String title, String type, String userId);

    Observable<BaseListBean<SQBean>> searchTopic(String topicId, int pageNumber, int pageSize);

    Observable<ArrayList<UserBean>> searchUser(String search);

    Observable<String> deleteTopic(String id, String userId);

    Observable<BaseListBean<DynamicBean>> dynamicList(String userId, int pageNumber, int pageSize);

    Observable<BaseListBean<SQBean>> getSQRecommend(String userId, int pageNumber, int pageSize);
}
