/*
 * Shows another user's profile page: a header with avatar, counts, a follow button and a message
 * button, above a paged list of that user's posts. initViews creates the list and presenters,
 * addHeadView inflates the header and sizes its status layout, initData reads the target user ID
 * and loads page 1 of posts, and every onResume reloads the profile, which arrives through
 * onSuccess and is drawn by bindView. Follow and unfollow requests update otherBean and the fan
 * count locally and broadcast an AttentionEvent over EventBus. Tapping a post opens a live room, a
 * replay or a topic page, chosen by the post's status.
 */
package com.zalrador.phonelive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.adapter.DynamicAdapter;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.BaseListBean;
import com.zalrador.phonelive.bean.DynamicBean;
import com.zalrador.phonelive.bean.UserBean;
import com.zalrador.phonelive.event.AttentionEvent;
import com.zalrador.phonelive.hepler.AttentionHelper;
import com.zalrador.phonelive.hepler.DialogHelper;
import com.zalrador.phonelive.presenter.GroupPresenter;
import com.zalrador.phonelive.presenter.UserInfoPresenter;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.Subscriber;

import z.ld.utils.utils.MetricsUtils;
import z.ld.utils.utils.ToastUtils;
import z.ld.utils.widget.CircleImageView;
import z.ld.utils.widget.PageStatusLayout;
import z.ld.utils.widget.XListView;

/**
 * 用户主页
 */

public class MineDynamicActivity extends BaseActivity implements UserInfoPresenter.NormalView<UserBean> {
    /**
     * The profile header is added to this list as a header view, so list positions are offset from
     * adapter indices.
     */
    private XListView mListView;
    private DynamicAdapter adapter;

    /**
     * The logged-in user, read from preferences in initData; its ID is sent with every profile and
     * follow request.
     */
    private UserBean userBean;
    private UserInfoPresenter presenter;
    private DialogHelper helper;
    private GroupPresenter groupPresenter;
    /**
     * 1-based page of posts to request next; it is raised before a load-more and rolled back when
     * that page fails.
     */
    private int pageNumber = 1;
    /**
     * Lives inside the list header rather than over the list, so loading, empty and error messages
     * take the space below the profile part of the header.
     */
    private PageStatusLayout mPageStatusLayout;

    private CircleImageView mAvatar;
    private TextView mTvName;
    private ImageView mIvSex;
    private TextView mTvType;
    private TextView mTvAttentionPeo;
    private TextView mTvFans;
    private TextView mTvLocation;
    private TextView mTvIntroduction;
    private TextView mTvIntroductionHtml;
    private LinearLayout mLayoutAttention;
    private TextView mTvAttention;
    private LinearLayout mLayoutMsg;
    /**
     * Empty-state text for an empty first page. It starts with the enthusiast wording and bindView
     * switches it by user type, so the message shown depends on whether the profile arrived before
     * the first page did.
     */
    private String TypeStr = "该魔术爱好者暂无动态~";

    private AttentionHelper attentionHelper;
    private String mUserId;
    /**
     * Profile being displayed. It stays null until the first onSuccess, which is why each click
     * handler checks it first.
     */
    private UserBean otherBean;

    /**
     * Sends users who are not logged in to the login screen instead, because this page needs the
     * current user's ID for its requests.
     */
    public static void launch(Context context, String userId) {
        if (!MsXsApplication.getInstance().isLogin()) {
            UserLoginActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MineDynamicActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_display;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // Order matters: the list and presenters must exist before the header is added, the header
        // is added before initData sets the adapter, and the click listeners use views found in
        // the header.
        initViews();
        addHeadView();
        initData();
        initOnClickListener();
    }

    public void initViews() {
        mListView = (XListView) findViewById(R.id.XListView);
        // Only paging forward is offered; onRefresh below is left empty.
        mListView.setPullRefreshEnable(false);
        adapter = new DynamicAdapter(getActivity());
        presenter = new UserInfoPresenter(getActivity(), this);
        groupPresenter = new GroupPresenter(getActivity(), null);
        helper = new DialogHelper(getActivity());
        attentionHelper = new AttentionHelper(getActivity());
    }

    private void initData() {
        mUserId = getIntent().getStringExtra("userId");
        userBean = MsXsApplication.getInstance().getAppPreferences().getUserBean();
        mListView.setAdapter(adapter);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so follow state and counts refresh after returning
        // from another screen. It needs userBean and mUserId already set, and the result comes
        // back through onSuccess.
        presenter.getDisplayUserInfo(userBean.getUserId(), mUserId);
    }

    private void initOnClickListener() {
        mLayoutAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherBean != null) {
                    // Following oneself is refused locally, without sending a request.
                    if (otherBean.getUserId().equals(userBean.getUserId())) {
                        ToastUtils.showshort(getActivity(), "不能关注自己哦");
                    } else {
                        // Already following: a confirmation dialog is shown before the unfollow
                        // request goes out.
                        if (otherBean.getAttention() == 1) {
                            helper.attentionDialog().setOnClickListener(new DialogHelper.Click() {
                                @Override
                                public void positiveButtonClickListener(final Dialog dialog) {
                                    // Disabled until the request answers, so a second tap cannot
                                    // send a duplicate request; both onNext and onError enable it
                                    // again.
                                    mLayoutAttention.setEnabled(false);
                                    presenter.getUserApi().deleteAttention(userBean.getUserId(), otherBean.getUserId())
                                            .subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    ToastUtils.showshort(getActivity(), "取消关注失败");
                                                    mLayoutAttention.setEnabled(true);
                                                }

                                                @Override
                                                public void onNext(String s) {
                                                    otherBean.setAttention(0);
                                                    ToastUtils.showshort(getActivity(), "取消关注成功");
                                                    setAttentionStatus(false);
                                                    AttentionEvent event = new AttentionEvent(true);
                                                    event.setUserId(otherBean.getUserId());
                                                    // Type 0 marks an unfollow and type 1 a follow for
                                                    // EventBus subscribers.
                                                    event.setType(0);
                                                    EventBus.getDefault().post(event);
                                                    // The fan count is adjusted locally instead of
                                                    // reloading the profile, e.g. 12 fans become 11.
                                                    otherBean.setBeAttentionCount(otherBean.getBeAttentionCount() - 1);
                                                    mTvFans.setText(otherBean.getBeAttentionCount() + "");
                                                    mLayoutAttention.setEnabled(true);

                                                }
                                            });
                                }

                                @Override
                                public void negativeButtonClickListener(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Same guard as the unfollow path: no further taps until this request
                            // succeeds or fails.
                            mLayoutAttention.setEnabled(false);
                            presenter.getUserApi().addAttention(userBean.getUserId(), otherBean.getUserId())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showshort(getActivity(), "关注失败");
                                            mLayoutAttention.setEnabled(true);
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            otherBean.setAttention(1);
                                            ToastUtils.showshort(getActivity(), "关注成功");
                                            setAttentionStatus(true);
                                            otherBean.setBeAttentionCount(otherBean.getBeAttentionCount() + 1);
                                            mTvFans.setText(otherBean.getBeAttentionCount() + "");
                                            mLayoutAttention.setEnabled(true);

                                            AttentionEvent event = new AttentionEvent(true);
                                            event.setType(1);
                                            event.setUserId(otherBean.getUserId());
                                            EventBus.getDefault().post(event);
                                        }
                                    });
                        }
                    }
                }
            }
        });
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and getData's onError steps it back, so
                // after page 3 fails the next load-more asks for page 3 again.
                pageNumber++;
                getData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats the first two list positions as non-post rows, so position 2
                // maps to adapter index 0.
                DynamicBean dynamicBean = (DynamicBean) adapter.getItem(position - 2);
                if (dynamicBean.getStatus() == 1) {//正在直播
                    LivePlayActivity.launch(getActivity(), dynamicBean.getId() + "");
                } else if (dynamicBean.getStatus() == 2) {//直播回放
                    LiveReplayActivity.launch(getActivity(), dynamicBean.getId() + "");
                } else {
                    SQTopicDetailsActivity.launch(getActivity(), dynamicBean.getId());
                }
            }
        });
        mTvIntroductionHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherBean != null) {
                    HtmlMagicCardActivity.launch(getActivity(), otherBean.getRecommendCode(), otherBean.getAvatar(), otherBean.getName(), true);
                }
            }
        });
        mLayoutMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != otherBean) {
                    RongIM.getInstance().startPrivateChat(getActivity(), otherBean.getUserId(), otherBean.getName());
                }
            }
        });
    }

    /**
     * Requests one page of 10 posts for the displayed user at pageNumber. A first page fills or
     * empties the status layout and replaces the adapter's list, and later pages are appended.
     */
    private void getData() {
        groupPresenter.getApi().dynamicList(mUserId, pageNumber, 10).subscribe
                (new Subscriber<BaseListBean<DynamicBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page only stops the footer and steps pageNumber back,
                        // keeping the posts already shown.
                        if (pageNumber > 1) {
                            pageNumber--;
                            mListView.stopLoadMore();
                            ToastUtils.showshort(getActivity(), "网络异常");
                            return;
                        }
                        // A failed first page shows a retry message in the status layout; tapping
                        // it restarts from page 1 and shows the loading state.
                        mPageStatusLayout.showEmpty("网络异常,请点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageNumber = 1;
                                getData();
                                mPageStatusLayout.showLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseListBean<DynamicBean> dynamicBeanBaseListBean) {
                        if (pageNumber == 1) {
                            if (dynamicBeanBaseListBean.getList().size() == 0) {
                                // The click listener does nothing, so the empty message offers no
                                // retry.
                                mPageStatusLayout.showEmpty(TypeStr, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            } else if (dynamicBeanBaseListBean.getList().size() > 9) {
                                // A first page with 10 posts (more than 9) may have more after it,
                                // so load-more is turned on only here. A shorter first page leaves
                                // it as it was.
                                mListView.setPullLoadEnable(true);
                                adapter.setList(dynamicBeanBaseListBean.getList());
                                showContent();
                            } else {
                                adapter.setList(dynamicBeanBaseListBean.getList());
                                showContent();
                            }
                        } else {
                            // An empty later page means the end was reached; nothing is appended
                            // and the user is told.
                            if (dynamicBeanBaseListBean.getList().size() != 0) {
                                adapter.addList(dynamicBeanBaseListBean.getList());
                            } else {
                                ToastUtils.showshort(getActivity(), "已经是最后一行了");
                            }
                        }
                        mListView.stopLoadMore();
                    }
                });
    }

    @Override
    public void showContent() {
        // Hiding the status layout entirely lets the header shrink to just the profile part once
        // posts are shown.
        mPageStatusLayout.showContent();
        mPageStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the header from the fetched profile. It compares the profile with the logged-in user
     * held in the field this.userBean, which the parameter shadows.
     */
    private void bindView(UserBean userBean) {
        setBarTitle(userBean.getName() + "主页");
        Glide.with(getActivity()).load(userBean.getAvatar()).into(mAvatar);
        mTvName.setText(TextUtils.isEmpty(userBean.getName()) ? "姓名未设置" : userBean.getName());
        mTvIntroduction.setText(userBean.getSignature());
        // With no location the view is hidden, not left blank.
        if (TextUtils.isEmpty(userBean.getLocation())) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setText(userBean.getLocation());
        }
        // The message button is hidden when the profile shown is the logged-in user's own.
        if (this.userBean.getUserId().equals(userBean.getUserId())) {
            mLayoutMsg.setVisibility(View.GONE);
        } else {
            mLayoutMsg.setVisibility(View.VISIBLE);
        }
        // Type 1 is shown as a magician, with the HTML card link visible. Any other value counts
        // as an ordinary user.
        if (userBean.getType() == 1) {
            mTvType.setText("魔术师");
            TypeStr = "该魔术师暂无动态~";
            mTvIntroductionHtml.setVisibility(View.VISIBLE);
        } else {
            mTvType.setText("普通用户");
            TypeStr = "该魔术爱好者暂无动态~";
            mTvIntroductionHtml.setVisibility(View.GONE);
        }
        mTvAttentionPeo.setText(userBean.getAttentionCount() + "");
        mTvFans.setText(userBean.getBeAttentionCount() + "");
        // Only an attention value of exactly 1 shows the followed style; any other value shows the
        // follow button.
        if (userBean.getAttention() != 1) {
            setAttentionStatus(false);
        } else
            setAttentionStatus(true);

        // Pushes the name and avatar into RongIM's cache so that a chat started from this page
        // shows current details.
        UserInfo userInfo = new UserInfo(userBean.getUserId(), userBean.getName(), Uri.parse(userBean.getAvatar()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Switches the follow button between its followed look (white text, tick icon, pressed
     * background) and its follow look. Text, colour, icon and background change together.
     */
    private void setAttentionStatus(boolean isAttention) {
        if (isAttention) {
            mTvAttention.setText("已关注");
            mTvAttention.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_ticker_white);
            // setCompoundDrawables draws a drawable only within the bounds it already has, so they
            // are set to the icon's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mTvAttention.setCompoundDrawables(drawable, null, null, null);
            mLayoutAttention.setBackgroundResource(R.drawable.shape_attention_p);
        } else {
            mTvAttention.setText("关  注");
            mTvAttention.setTextColor(getResources().getColor(R.color.app_text_color_b));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_sq_attention_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mTvAttention.setCompoundDrawables(drawable, null, null, null);
            mLayoutAttention.setBackgroundResource(R.drawable.shape_attention_n);
        }
    }

    /**
     * Inflates the profile header, keeps references to its views, and defers sizing the status
     * layout until the header has been measured.
     */
    private void addHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_user_display_head, null);
        final LinearLayout mLayoutHead = (LinearLayout) headView.findViewById(R.id.layout_head);
        mAvatar = (CircleImageView) headView.findViewById(R.id.avatar);
        mAvatar.setUseDefaultStyle(false);
        mTvName = (TextView) headView.findViewById(R.id.tv_name);
        mIvSex = (ImageView) headView.findViewById(R.id.iv_sex);
        mTvType = (TextView) headView.findViewById(R.id.tv_type);
        mTvFans = (TextView) headView.findViewById(R.id.tv_fans);
        mTvAttentionPeo = (TextView) headView.findViewById(R.id.tv_attention_peo);
        mTvLocation = (TextView) headView.findViewById(R.id.tv_location);
        mTvIntroduction = (TextView) headView.findViewById(R.id.tv_introduction);
        mTvIntroductionHtml = (TextView) headView.findViewById(R.id.tv_introduction_html);
        mLayoutAttention = (LinearLayout) headView.findViewById(R.id.layout_attention);
        mTvAttention = (TextView) headView.findViewById(R.id.tv_attention);
        mLayoutMsg = (LinearLayout) headView.findViewById(R.id.layout_msg);
        mPageStatusLayout = (PageStatusLayout) headView.findViewById(R.id.pageStatusLayout);
        ViewTreeObserver vto = mLayoutHead.getViewTreeObserver();
        // The header's height is unknown until layout, so the status layout is sized in this
        // callback.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself on the first call so the sizing runs once; the
                    // method was renamed at API level 16, hence the two branches.
                    mLayoutHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mLayoutHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The status layout gets the screen height left below the profile header and the
                // title bar, e.g. 1920 - 700 - 150 = 1070 px.
                int hight = MetricsUtils.getAppScreenHight(getActivity())[1] - mLayoutHead.getHeight() - getHeadBarView().getHeight();
                mPageStatusLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight));
                mPageStatusLayout.showLoading();
            }
        });
        // The header is added as not selectable (false), so it is not treated as a clickable list
        // item.
        mListView.addHeaderView(headView, null, false);
    }

    @Override
    public void onSuccess(UserBean object) {
        otherBean = object;
        bindView(otherBean);
    }

    @Override
    public void onErrorEvent(String e) {
    }

    @Override
    public void onErrorEvent(int code, String msg) {
    }
}
