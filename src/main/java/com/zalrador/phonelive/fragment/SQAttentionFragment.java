/*
 * Shows the followed-content feed in a paged XListView. The list has a header holding a reply-me
 * row, its red dot and a PageStatusLayout for loading, empty and login states, plus a logo footer
 * used for short lists. GroupPresenter fetches pages and answers through the onRefreshLoadView
 * callbacks. pageNumber and the adapter's last item together decide what is requested next.
 * onPostCreate fetches nothing: loading starts from loadDate, a pull gesture, or the
 * SQAttentionEvent, LoginEvent and AttentionEvent handlers. The other onEventMainThread handlers
 * patch like, comment, share and topic data of loaded items in place and toggle the red dot.
 */
package com.zalrador.phonelive.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.LivePlayActivity;
import com.zalrador.phonelive.activity.LiveReplayActivity;
import com.zalrador.phonelive.activity.SQReplyMeActivity;
import com.zalrador.phonelive.activity.SQTopicDetailsActivity;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.adapter.SQAttentionAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.SQBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.event.LikeEvent;
import com.zalrador.phonelive.event.LoginEvent;
import com.zalrador.phonelive.event.SQAttentionEvent;
import com.zalrador.phonelive.event.SQRemindEvent;
import com.zalrador.phonelive.event.TopicCommentEvent;
import com.zalrador.phonelive.event.TopicReplyEvent;
import com.zalrador.phonelive.event.TopicShareEvent;
import com.zalrador.phonelive.event.TopicUpdateEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

public class SQAttentionFragment extends BaseFragment implements GroupPresenter.onRefreshLoadView<SQBean> {
    private XListView mXListView;
    private SQAttentionAdapter sqAdapter;
    private RelativeLayout mLayoutReplyMe;
    private PageStatusLayout mPageStatusLayout;
    private GroupPresenter presenter;
    private int pageNumber = 1;
    /**
     * Page size sent to the presenter; onRefresh treats more than 9 items, a full page of 10, as a
     * sign that more may follow.
     */
    private int pageSize = 10;
    private ImageView mIvRedPoint;
    private View footView;
    private RelativeLayout footlayout;

    public static SQAttentionFragment newInstance() {
        SQAttentionFragment fragment = new SQAttentionFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sq_attention;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        initViews();
        initOnClick();
        addFootView();
    }

    /**
     * Pull-to-refresh starts off and is turned on once a reload has happened; addHeadView must run
     * before the login check because it creates mPageStatusLayout.
     */
    public void initViews() {
        mXListView = (XListView) getView().findViewById(R.id.XListView);
        mXListView.setPullRefreshEnable(false);
        addHeadView();
        sqAdapter = new SQAttentionAdapter(getActivity());
        mXListView.setAdapter(sqAdapter);
        presenter = new GroupPresenter(getActivity(), this);
        if (!MsXsApplication.getInstance().isLogin()) {
            mPageStatusLayout.showEmpty("您还未登录,请先登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserLoginActivity.launch(getActivity(), 1);
                }
            });
        }
    }

    /**
     * Full reload: resets to page 1 and shows the loading state until a presenter callback
     * replaces it.
     */
    public void loadDate() {
        pageNumber = 1;
        mPageStatusLayout.showLoading();
        getRecommendData();
    }

    private void initOnClick() {
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 and posts a non-remind SQRemindEvent on the default
                // EventBus.
                pageNumber = 1;
                getRecommendData();
                mXListView.setPullRefreshEnable(true);
                EventBus.getDefault().post(new SQRemindEvent(false));
            }

            @Override
            public void onLoadMore() {
                // Advances the page; getRecommendData then uses the last loaded item's createDate
                // as the cursor.
                pageNumber += 1;
                getRecommendData();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // skip the list's own header and the attention head view
                SQBean bean = (SQBean) sqAdapter.getItem(position - 2);
                // Status 1 opens live playback and 2 a replay, both given the id as a string; any
                // other status opens the topic details.
                if (bean.getStatus() == 1) {
                    LivePlayActivity.launch(getActivity(), bean.getId() + "");
                } else if (bean.getStatus() == 2) {
                    LiveReplayActivity.launch(getActivity(), bean.getId() + "");
                } else {
                    SQTopicDetailsActivity.launch(getActivity(), bean.getId());
                }
            }
        });
    }

    private void addFootView() {
        // Inflated without a parent, the footer is added as non-selectable and hidden at once, so
        // it stays hidden until hideFootView(View.VISIBLE) is called.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null);
        footlayout = (RelativeLayout) footView.findViewById(R.id.layout_bg);
        footlayout.setBackgroundResource(R.color.app_activity_bg);
        mXListView.addFooterView(footView, null, false);
        hideFootView(View.GONE);
    }

    private void addHeadView() {
        View mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.view_attention_head, null);
        mLayoutReplyMe = (RelativeLayout) mHeadView.findViewById(R.id.layout_reply_me);
        mIvRedPoint = (ImageView) mHeadView.findViewById(R.id.iv_red_point);
        mPageStatusLayout = (PageStatusLayout) mHeadView.findViewById(R.id.pageStatusLayout);
        // The status area's height depends on the measured reply-me row, so it is computed in a
        // global-layout callback after the header is laid out.
        ViewTreeObserver vto = mLayoutReplyMe.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height;
                // The listener removes itself first so the resize runs once;
                // removeOnGlobalLayoutListener exists only from API 16, and older releases use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLayoutReplyMe.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mLayoutReplyMe.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Fills the screen below the reply-me row. Example: screen 1920 px, row 150 px,
                // dimens 132, 30 and 147 px gives 1920-150-132-60-147 = 1431 px.
                height = (int) (MetricsUtils.getAppScreenHight(getActivity())[1] - mLayoutReplyMe.getHeight() - getResources().getDimension(R.dimen.dimen_44)
                        - getResources().getDimension(R.dimen.dimen_10) * 2 - getResources().getDimension(R.dimen.dimen_49));
                mPageStatusLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
        });

        mLayoutReplyMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out taps go to login. Logged-in taps open the reply list and post status
                // {"", "0"}, which this fragment's own SQRemindEvent handler uses to hide the red
                // dot.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity(), 1);
                } else {
                    SQReplyMeActivity.launch(getActivity());
                    EventBus.getDefault().post(new SQRemindEvent(false).setStatus(new String[]{"", "0"}));
                }
            }
        });
        mXListView.addHeaderView(mHeadView, null, false);
    }

    /**
     * Any value other than View.GONE shows the footer. Hiding also sets a negative top padding
     * equal to the current height, which is 0 before the first layout.
     */
    public void hideFootView(int gone) {
        if (gone == View.GONE) {
            footlayout.setVisibility(gone);
            footlayout.setPadding(0, -footlayout.getHeight(), 0, 0);
        } else {
            footlayout.setVisibility(View.VISIBLE);
            footlayout.setPadding(0, 0, 0, 0);
        }
    }

    private void getRecommendData() {
        // Page 1 sends an empty cursor. Later pages send the createDate of the adapter's last item
        // as a string, or "" if there is none; for example, page 2 after an item with createDate
        // 12345 sends "12345".
        presenter.getAttentionList(pageNumber == 1 ? "" : (sqAdapter.lastPosition() != null ? sqAdapter.lastPosition().getCreateDate() + "" : ""), pageNumber, pageSize);
    }

    @Override
    public void onRefresh(ArrayList<SQBean> list) {
        // Whatever the result, pull-to-refresh is re-enabled and the refresh animation stopped.
        mXListView.setPullRefreshEnable(true);
        if (list.size() != 0) {
            // Load-more is reset off, then enabled only for more than 9 items. From 5 to 9 items
            // the footer is shown instead, and 1 to 4 show neither; for example, 7 items give a
            // visible footer and no load-more.
            mXListView.setPullLoadEnable(false);
            if (list.size() > 9) {
                mXListView.setPullLoadEnable(true);
            } else if (list.size() > 4) {
                hideFootView(View.VISIBLE);
            }
            sqAdapter.setList(list);
            // The status area lives in the header, so it is collapsed rather than only switched to
            // content.
            mPageStatusLayout.setVisibility(View.GONE);
            mPageStatusLayout.showContent();
        } else {
            // An empty page clears what was shown, disables load-more, hides the footer and shows
            // the empty text, whose click listener does nothing.
            if (sqAdapter.getList() != null) {
                sqAdapter.getList().clear();
            }
            sqAdapter.notifyDataSetChanged();
            mXListView.setPullLoadEnable(false);
            hideFootView(View.GONE);
            mPageStatusLayout.setVisibility(View.VISIBLE);
            mPageStatusLayout.showFailed("暂无关注内容！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mXListView.stopRefresh();
    }

    @Override
    public void onLoadMore(ArrayList<SQBean> list) {
        if (list.size() != 0) {
            sqAdapter.addList(list);
        } else {
            mXListView.setPullLoadEnable(false);
            hideFootView(View.VISIBLE);
        }
        mXListView.stopLoadMore();
    }

    @Override
    public void onTotalRow(int total) {
    }

    @Override
    public void onErrorEvent(String string) {
        mPageStatusLayout.showEmpty("您还未有关注哦！", null);
        mXListView.stopViews();
    }

    @Override
    public void onErrorEvent(int type, String string) {
        mXListView.stopViews();
    }

    /**
     * Only type 0 applies. The first item whose id as a string equals the event's topic id gets
     * its like flag set and its count moved by one, so 5 likes plus a like gives 6. An unknown id
     * is ignored.
     */
    public void onEventMainThread(LikeEvent event) {
        if (event.getType() == 0) {
            SQBean sqBean = null;
            for (SQBean bean : sqAdapter.getList()) {
                if (event.getTopicId().equals(bean.getId() + "")) {
                    sqBean = bean;
                    break;
                }
            }

            if (sqBean == null)
                return;

            int likeCount = sqBean.getLikeCount();
            if (event.isLike()) {
                sqBean.setHasLike(1);
                sqBean.setLikeCount(likeCount + 1);
            } else {
                sqBean.setHasLike(0);
                sqBean.setLikeCount(likeCount - 1);
            }
            sqAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first item with the same topic id gains one comment; set() stores back the same object,
     * and notifyDataSetChanged redraws.
     */
    public void onEventMainThread(TopicReplyEvent event) {
        if (event.isReply()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = (SQBean) sqAdapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getTopicId()) {
                    int size = bean.getCommentCount();
                    bean.setCommentCount(size + 1);
                    sqAdapter.getList().set(i, bean);
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Same update as the reply handler, driven by comment updates: the first match by topic id
     * gains one comment.
     */
    public void onEventMainThread(TopicCommentEvent event) {
        if (event.isUpdate()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = (SQBean) sqAdapter.getItem(i);
                if (event.getBean().getTopicId() == bean.getTopicId()) {
                    int size=bean.getCommentCount();
                    bean.setCommentCount(size+1);
                    sqAdapter.getList().set(i, bean);
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Matches the item's id, not its topic id, against the event's topic id, and adds one share.
     */
    public void onEventMainThread(TopicShareEvent event) {
        if (event.isShare()) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = (SQBean) sqAdapter.getItem(i);
                if (bean.getId() == event.getTopicId()) {
                    bean.setShareCount(bean.getShareCount() + 1);
                    sqAdapter.getList().set(i, bean);
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Replaces the whole first item with a matching topic id by the event's bean, so all of its
     * fields come from the event.
     */
    public void onEventMainThread(TopicUpdateEvent object) {
        if (object.isUpdate() && sqAdapter.getList() != null) {
            for (int i = 0; i < sqAdapter.getList().size(); i++) {
                SQBean bean = (SQBean) sqAdapter.getItem(i);
                if (bean.getTopicId() == object.getBean().getTopicId()) {
                    sqAdapter.getList().set(i, object.getBean());
                    sqAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Reloads page 1 without the loading state that loadDate shows.
     */
    public void onEventMainThread(AttentionEvent event) {
        if (event.isSuccess()) {
            pageNumber = 1;
            getRecommendData();
        }
    }

    public void onEventMainThread(SQRemindEvent event) {
        // Remind with status[1] "1" shows the red dot, and non-remind with "0" hides it; any other
        // pairing leaves the dot unchanged.
        if (event.isRemind() && event.getStatus()[1].equals("1"))
            mIvRedPoint.setVisibility(View.VISIBLE);
        else if (!event.isRemind() && event.getStatus()[1].equals("0"))
            mIvRedPoint.setVisibility(View.GONE);
    }

    public void onEventMainThread(SQAttentionEvent event){
        // Reload requests are ignored while logged out.
        if(event.isLoadDate()&&MsXsApplication.getInstance().isLogin()){
             loadDate();
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // Logout returns to the initial state: the list is emptied, both pull gestures are
        // disabled, the red dot is hidden and the login prompt is shown. A login reloads only when
        // its login type is 1.
        if (!event.isLogin()) {
            mXListView.stopViews();
            if (sqAdapter.getList() != null) {
                sqAdapter.getList().clear();
            }
            sqAdapter.notifyDataSetChanged();
            mXListView.setPullLoadEnable(false);
            mXListView.setPullRefreshEnable(false);
            mPageStatusLayout.setVisibility(View.VISIBLE);
            mIvRedPoint.setVisibility(View.GONE);
            mPageStatusLayout.showEmpty("您还未登录,请先登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserLoginActivity.launch(getActivity(), 1);
                }
            });
        } else {
            if(event.getLoginType()== 1){
                loadDate();
            }
        }
    }
}
