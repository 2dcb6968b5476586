/*
 * Declares the user account, follow, feed, payment and live-related calls the app makes to its
 * server. Each method returns an rx Observable that emits the parsed reply: a single bean such as
 * UserBean, a paged BaseListBean, or a raw String. Callers subscribe to get the result, and
 * UserAPIImpl builds the request behind each call.
 */
package com.zalrador.phonelive.api.user;

import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.CityBean;
import com.zalrador.phonelive.bean.DynamicBean;
import com.zalrador.phonelive.bean.ForbiddenBean;
import com.zalrador.phonelive.bean.LiveBean;
import com.zalrador.phonelive.bean.LiveModelBean;
import com.zalrador.phonelive.bean.MCoinBean;
import com.zalrador.phonelive.bean.MCoinRecordBean;
import com.zalrador.phonelive.bean.QiNiuBean;
import com.zalrador.phonelive.bean.RegisterCodeBean;
import com.zalrador.phonelive.bean.RongYunBean;
import com.zalrador.phonelive.bean.UpdateBean;
import com.zalrador.phonelive.bean.UserBean;

import java.util.ArrayList;

import rx.Observable;

public interface UserAPI {

	Observable<UserBean> login(String phone, String pwd);

	/**
	 * inviteCode is optional; a null or empty value leaves it out of the request entirely.
	 */
	Observable<String> register(String phone, String code, String pwd, String registerCode, String inviteCode);

	Observable<String> getCode(String mobile, int type);

	Observable<UserBean> getUserInfo(String userId);

	Observable<String> verifyCode(String mobile, String code);

	Observable<String> forgetPwd(String userName, String code, String password);

	Observable<String> updatePwd(String oldPwd, String newPwd);

	/**
	 * The account's user name is not a parameter; the implementation takes it from the user stored
	 * in app preferences.
	 */
	Observable<String> updata(String name, String password, String avatar, String introduce, String gender, String location);

	Observable<ArrayList<CityBean>> getCityList(String id);

	Observable<String> magicAuth(String inviteCode);

	Observable<RegisterCodeBean> registerCode(String code);

	Observable<String> feedBack(String type, String description, String contact, String faultPoint, String mobileType,String os,
								String ip, String network);

	Observable<BaseListBean<LiveBean>> getLiveRecord(String pageNum, String pageSize);

	/**
	 * Pass null or an empty id to send no targetUserId at all.
	 */
	Observable<MCoinBean> getCoin(String targetUserId);

	Observable<RongYunBean> getRongYunToken(String userId, String name, String avatar);

	Observable<UpdateBean> getUpdate();

	/**
	 * type affects the request only when it is 1; other values are dropped. Paging here uses ints,
	 * while the other paged calls take Strings.
	 */
	Observable<BaseListBean<UserBean>> getAttentionList(String userId, String attentionUserId,int type, int pageNum, int pageSize);

	Observable<String> addAttention(String userId, String userToken);

	Observable<String> deleteAttention(String userId, String attention);

	Observable<UserBean> getUserDisplayInfo(String userId, String targetUserId);

	Observable<String> updateRecordStatus(String channelId, String status);

	Observable<BaseListBean<DynamicBean>> dynamicList(String userId, String pageNum, String pageSize);

	Observable<String> applyAuth();

	/**
	 * Both sign calls take a coin item id and return the server's sign reply unparsed, as a
	 * String.
	 */
	Observable<String> paySign(String coinId);

	Observable<String> payWeChatSign(String coinId);

	Observable<ArrayList<MCoinBean>> getMCoinList();

	Observable<BaseListBean<MCoinRecordBean>> getMCoinRecord(String pageNum, String pageSize);

	Observable<BaseListBean<MCoinRecordBean>> getMCoinIncome(String pageNum, String pageSize);

	Observable<String> getInviteCode();

	Observable<String> getRecommendInfo();

	Observable<QiNiuBean> getQiNiuToken();

	Observable<LiveModelBean> getLiveShowType();

	Observable<ForbiddenBean> getForbidden();

	Observable<String> saveChatRecord(String userId,String userType,String content);

	Observable<String> checkTicket();

	Observable<String> getTicket();
}
