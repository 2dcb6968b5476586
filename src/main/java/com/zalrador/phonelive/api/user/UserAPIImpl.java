/*
 * Turns each UserAPI call into one HTTP POST. A method joins BaseApi.SERVER_URL with a fixed
 * endpoint path, fills a String-to-String form map, asks the ApiConnectionFactory singleton for a
 * POST request, and wraps that in an APIObserver built with the stored Context. The reply is
 * decoded by a BaseParser for single values or a BaseListParser for paged lists, chosen to match
 * the return type. Apart from that Context, no state is kept between calls. Several methods read
 * the current user from MsXsApplication's preferences, so a UserBean must be stored there before
 * they run.
 */
package com.zalrador.phonelive.api.user;

import android.content.Context;
import android.text.TextUtils;

import com.zalrador.phonelive.base.MsXsApplication;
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
import com.zalrador.phonelive.net.APIObserver;
import com.zalrador.phonelive.net.ApiConnectionFactory;
import com.zalrador.phonelive.net.api.BaseApi;
import com.zalrador.phonelive.net.parser.BaseListParser;
import com.zalrador.phonelive.net.parser.BaseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserAPIImpl implements UserAPI {
	/**
	 * Context handed to every APIObserver; it is set once in the constructor and never reassigned.
	 */
	private Context mContext;

	public UserAPIImpl(Context context) {
		mContext = context;
	}

	@Override
	public Observable<UserBean> login(String phone, String pwd) {
		String url = BaseApi.SERVER_URL + "/api/appUser/login";
		Map<String, String> params = new HashMap<>();
		params.put("userName", phone);
		params.put("password", pwd);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<UserBean>(UserBean.class));
	}

	@Override
	public Observable<String> register(String phone, String code, String pwd, String registerCode, String inviteCode) {
		String url = BaseApi.SERVER_URL + "/api/appUser/register";
		Map<String, String> params = new HashMap<>();
		params.put("userName", phone);
		params.put("password", pwd);
		params.put("code", code);
		params.put("registerCode", registerCode);
		// TextUtils.isEmpty is true for both null and "". An absent invite code therefore leaves
		// the recommendCode key out of the form instead of sending an empty value.
		if (!TextUtils.isEmpty(inviteCode)) {
			params.put("recommendCode", inviteCode);
		}
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> getCode(String mobile, int type) {
		String url = BaseApi.SERVER_URL + "/api/appUser/sendCode";
		Map<String, String> params = new HashMap<>();
		params.put("mobile", mobile);
		// The form map holds only strings, so the int type is turned into its decimal text, e.g. 2
		// becomes "2".
		params.put("type", "" + type);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<UserBean> getUserInfo(String userId) {
		String url = BaseApi.SERVER_URL + "/api/appUser/get";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<UserBean>(UserBean.class));
	}

	@Override
	public Observable<String> verifyCode(String mobile, String code) {
		// Posts the mobile number (under userName, as in login) and the code to the findPassword
		// endpoint.
		String url = BaseApi.SERVER_URL + "/api/appUser/findPassword";
		Map<String, String> params = new HashMap<>();
		params.put("userName", mobile);
		params.put("code", code);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> forgetPwd(String userName, String code, String password) {
		// Sends userName, the new password and the verification code together. Nothing from
		// verifyCode is kept on this client, so the caller must pass the code again.
		String url = BaseApi.SERVER_URL + "/api/appUser/updatePassword";
		Map<String, String> params = new HashMap<>();
		params.put("userName", userName);
		params.put("password", password);
		params.put("code", code);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> updatePwd(String oldPwd, String newPwd) {
		// Only the old and new passwords are sent, with no user name or code. The new one goes
		// under the plain password key and the old one under oldPassword.
		String url = BaseApi.SERVER_URL + "/api/appUser/modifyPassword";
		Map<String, String> params = new HashMap<>();
		params.put("oldPassword", oldPwd);
		params.put("password", newPwd);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> updata(String name, String password, String avatar, String introduce, String gender, String location) {
		String url = BaseApi.SERVER_URL + "/api/appUser/update";
		Map<String, String> params = new HashMap<>();
		// The login name is read from the UserBean in app preferences, so a stored user is
		// required. If getUserBean returned null, this line would throw before any request is
		// built.
		params.put("userName", MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserName());
		params.put("name", name);
		params.put("avatar", avatar);
		// The introduce argument is sent under the server key signature.
		params.put("signature", introduce);
		params.put("gender", gender);
		params.put("location", location);
		params.put("password", password);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<ArrayList<CityBean>> getCityList(String id) {
		String url = BaseApi.SERVER_URL + "/api/city/list";
		Map<String, String> params = new HashMap<>();
		// The id argument is sent under the key areaId.
		params.put("areaId", id);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<CityBean>(CityBean.class));
	}

	@Override
	public Observable<String> magicAuth(String inviteCode) {
		String url = BaseApi.SERVER_URL + "/api/appUser/auth";
		Map<String, String> params = new HashMap<>();
		// As in updata, the user name comes from the stored user, and only the invite code is
		// taken from the caller.
		params.put("userName", MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserName());
		params.put("inviteCode", inviteCode);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<RegisterCodeBean> registerCode(String code) {
		// Sends the code alone to registerCodeCheck and parses the reply into a RegisterCodeBean.
		String url = BaseApi.SERVER_URL + "/api/appUser/registerCodeCheck";
		Map<String, String> params = new HashMap<>();
		params.put("registerCode", code);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<RegisterCodeBean>(RegisterCodeBean.class));
	}

	@Override
	public Observable<String> feedBack(String type, String description, String contact, String faultPoint, String mobileType, String os, String ip,
									   String network) {
		String url = BaseApi.SERVER_URL + "/api/appUser/feedback";
		Map<String, String> params = new HashMap<>();
		// The reporting user is identified by the stored user's id under appUserId, not by any
		// argument. The eight arguments map one-to-one onto form keys of the same or similar
		// names.
		params.put("appUserId", MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserId());
		params.put("type", type);
		params.put("description", description);
		params.put("contact", contact);
		params.put("faultPoint", faultPoint);
		params.put("mobileType", mobileType);
		params.put("os", os);
		params.put("ip", ip);
		params.put("network", network);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<BaseListBean<LiveBean>> getLiveRecord(String pageNum, String pageSize) {
		String url = BaseApi.SERVER_URL + "/api/appUser/myLiveList";
		Map<String, String> params = new HashMap<>();
		// Lists the stored user's own lives: userId comes from preferences, while the page number
		// and size strings pass through as given under pageNumber and pageSize.
		params.put("userId", MsXsApplication.getInstance().getAppPreferences().getUserBean().getUserId());
		params.put("pageNumber", pageNum);
		params.put("pageSize", pageSize);
		// BaseListParser is used here, as in the other paged calls, so the result arrives as a
		// BaseListBean wrapping LiveBean items.
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseListParser<LiveBean>(LiveBean.class));
	}

	@Override
	public Observable<MCoinBean> getCoin(String targetUserId) {
		String url = BaseApi.SERVER_URL + "/api/appUser/getCoin";
		Map<String, String> param = new HashMap<>();
		// A null or empty targetUserId leaves the key out, and the request then carries an empty
		// form.
		if (!TextUtils.isEmpty(targetUserId)) {
			param.put("targetUserId", targetUserId);
		}
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, param)).observeOnMainThread(new
				BaseParser<MCoinBean>(MCoinBean.class));
	}

	@Override
	public Observable<RongYunBean> getRongYunToken(String userId, String name, String avatar) {
		String url = BaseApi.SERVER_URL + "/api/rongyun/getToken";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		params.put("userName", name);
		params.put("avatar", avatar);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<RongYunBean>(RongYunBean.class));

	}

	@Override
	public Observable<UpdateBean> getUpdate() {
		String url = BaseApi.SERVER_URL + "/api/version/get";
		// Passes null instead of a map as the parameter set, whereas the other calls with no
		// fields pass an empty HashMap.
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, null)).observeOnMainThread(new
				BaseParser<UpdateBean>(UpdateBean.class));
	}

	@Override
	public Observable<BaseListBean<UserBean>> getAttentionList(String userId, String attentionUserId, int type, int pageNum, int pageSize) {
		String url = BaseApi.SERVER_URL + "/api/appUser/attentionList";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		// Only type 1 is sent. Any other value, e.g. 0 or 2, produces the same request as having
		// no type at all.
		if (type == 1) {
			params.put("type", "" + type);
		}
		params.put("attentionUserId", attentionUserId);
		// Page values are ints here and are converted with "" +, e.g. pageNum 3 becomes "3".
		params.put("pageNumber", "" + pageNum);
		params.put("pageSize", "" + pageSize);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseListParser<UserBean>(UserBean.class));
	}

	@Override
	public Observable<String> addAttention(String userId, String userToken) {
		String url = BaseApi.SERVER_URL + "/api/appUser/attention";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		// The second argument, named userToken, is sent as attentionUserId. deleteAttention sends
		// the same two keys to cancelAttention.
		params.put("attentionUserId", userToken);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> deleteAttention(String userId, String attentionUserId) {
		String url = BaseApi.SERVER_URL + "/api/appUser/cancelAttention";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		params.put("attentionUserId", attentionUserId);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<UserBean> getUserDisplayInfo(String userId, String targetUserId) {
		// Unlike getUserInfo, which sends only userId to /get, this call sends both the caller's
		// userId and the targetUserId to the getUserInfo endpoint.
		String url = BaseApi.SERVER_URL + "/api/appUser/getUserInfo";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		params.put("targetUserId", targetUserId);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<UserBean>(UserBean.class));
	}

	@Override
	public Observable<String> updateRecordStatus(String channelId, String status) {
		// channelId and status are forwarded as given; no check is applied to their values here.
		String url = BaseApi.SERVER_URL + "/api/live/updateRecordStatus";
		Map<String, String> params = new HashMap<>();
		params.put("channelId", channelId);
		params.put("status", status);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<BaseListBean<DynamicBean>> dynamicList(String userId, String pageNum, String pageSize) {
		String url = BaseApi.SERVER_URL + "/api/appUser/dynamicList";
		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		// pageNum and pageSize are already Strings, so "" + changes only a null, which becomes the
		// text "null".
		params.put("pageNumber", "" + pageNum);
		params.put("pageSize", "" + pageSize);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseListParser<DynamicBean>(DynamicBean.class));
	}

	@Override
	public Observable<String> applyAuth() {
		String url = BaseApi.SERVER_URL + "/api/apply/create";
		// Creates an application with no form fields; an empty map is passed inline.
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, new HashMap<>())).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> paySign(String coinId) {
		String url = BaseApi.SERVER_URL + "/api/alipay/sign";
		Map<String, String> params = new HashMap<>();
		// The coin item id goes under coinItemId, and the reply is kept as a raw String.
		// payWeChatSign posts the same form to the wx sign endpoint.
		params.put("coinItemId", coinId);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> payWeChatSign(String coinId) {
		String url = BaseApi.SERVER_URL + "/api/wx/sign";
		Map<String, String> params = new HashMap<>();
		params.put("coinItemId", coinId);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<ArrayList<MCoinBean>> getMCoinList() {
		String url = BaseApi.SERVER_URL + "/api/coinItem/list";
		// An empty form is sent, and the reply is parsed with MCoinBean as the element class.
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<MCoinBean>(MCoinBean.class));
	}

	@Override
	public Observable<BaseListBean<MCoinRecordBean>> getMCoinRecord(String pageNum, String pageSize) {
		String url = BaseApi.SERVER_URL + "/api/appUser/recordList";
		Map<String, String> params = new HashMap<>();
		// Only the paging fields are sent; unlike getLiveRecord, no user id is added to the form.
		params.put("pageNumber", "" + pageNum);
		params.put("pageSize", "" + pageSize);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseListParser<MCoinRecordBean>(MCoinRecordBean.class));
	}

	@Override
	public Observable<BaseListBean<MCoinRecordBean>> getMCoinIncome(String pageNum, String pageSize) {
		// Same paging form as getMCoinRecord, posted to earningList instead of recordList.
		String url = BaseApi.SERVER_URL + "/api/appUser/earningList";
		Map<String, String> params = new HashMap<>();
		params.put("pageNumber", "" + pageNum);
		params.put("pageSize", "" + pageSize);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseListParser<MCoinRecordBean>(MCoinRecordBean.class));
	}

	@Override
	public Observable<String> getInviteCode() {
		// This call and the ones below that take no arguments send an empty form and take the
		// reply as a String or a single bean.
		String url = BaseApi.SERVER_URL + "/api/appUser/recommendCode";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> getRecommendInfo() {
		String url = BaseApi.SERVER_URL + "/api/appUser/recommendInfo";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<QiNiuBean> getQiNiuToken() {
		String url = BaseApi.SERVER_URL + "/api/upload/getQiNiuToken";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<QiNiuBean>(QiNiuBean.class));
	}

	@Override
	public Observable<LiveModelBean> getLiveShowType() {
		String url = BaseApi.SERVER_URL + "/api/live/showModel";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<LiveModelBean>(LiveModelBean.class));
	}

	@Override
	public Observable<ForbiddenBean> getForbidden() {
		String url = BaseApi.SERVER_URL + "/api/forbidden/getForbidden";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<ForbiddenBean>(ForbiddenBean.class));
	}

	@Override
	public Observable<String> saveChatRecord(String userId, String type, String content) {
		String url = BaseApi.SERVER_URL + "/api/chatRecord/save";
		Map<String, String> params = new HashMap<>();
		// The userId argument is sent as targetUserId, and the interface's userType parameter
		// arrives here as type.
		params.put("targetUserId", userId);
		params.put("type", type);
		params.put("content", content);
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> checkTicket() {
		// checkTicket and getTicket post empty forms to the teachingCoupon check and get endpoints
		// and return the raw String reply.
		String url = BaseApi.SERVER_URL + "/api/teachingCoupon/check";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}

	@Override
	public Observable<String> getTicket() {
		String url = BaseApi.SERVER_URL + "/api/teachingCoupon/get";
		Map<String, String> params = new HashMap<>();
		return new APIObserver(mContext, ApiConnectionFactory.getIntanse().createPOST(url, params)).observeOnMainThread(new
				BaseParser<String>(String.class));
	}
}
