/*
 * Hosts three community pages in a ViewPager switched by a radio group, with a search entry and a
 * red dot for new reminders. onRemind asks the server for topic and reply reminders and posts the
 * result as an SQRemindEvent, which this fragment's own handler turns into the red dot's
 * visibility. The first check runs when the page becomes visible to the user; after the first
 * response arrives, each resume runs it instead. The radio group and pager listeners keep each
 * other in step, and moving to the attention page posts SQAttentionEvent.
 */
package com.zalrador.phonelive.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.SQSearchActivity;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.event.SQAttentionEvent;
import com.zalrador.phonelive.event.SQRemindEvent;
import com.zalrador.phonelive.presenter.GroupPresenter;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import z.ld.utils.utils.LogUtils;

public class MainSQFragment extends BaseFragment {

    private RadioButton mRbSq;
    private FrameLayout mLayoutSearch;
    private RadioButton mRbAttention;
    private RadioButton mRbNew;
    private RadioGroup mRg;
    private ViewPager mViewpager;
    private TextView mTv;
    private ImageView mImgRedPoint;

    public static MainSQFragment newInstance() {
        MainSQFragment fragment = new MainSQFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_sq;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        initViews();
        initData();
        initOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFrist stays true until the first response has been handled, so early resumes leave the
        // check to setUserVisibleHint.
        if (!isFrist) {
            onRemind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires only while no response has arrived yet; afterwards onResume takes over the
        // reminder check.
        if (getUserVisibleHint() && isFrist) {
            LogUtils.e("onRemind","onRemind");
            onRemind();
        }
    }

    public void initViews() {
        mRbSq = (RadioButton) getView().findViewById(R.id.rb_sq);
        mRbAttention = (RadioButton) getView().findViewById(R.id.rb_attention);
        mRbNew = (RadioButton) getView().findViewById(R.id.rb_new);
        mRg = (RadioGroup) getView().findViewById(R.id.rg);
        mImgRedPoint = (ImageView) getView().findViewById(R.id.img_red_point);
        mLayoutSearch = (FrameLayout) getView().findViewById(R.id.layout_search);
        mViewpager = (ViewPager) getView().findViewById(R.id.viewpager);
    }

    private GroupPresenter presenter;
    /**
     * Cleared in onRemind's finally block after any response, even when it fails to parse; a
     * network error leaves it true.
     */
    private boolean isFrist = true;

    private void initData() {
        SQFragmentAdapter sqFragmentAdapter = new SQFragmentAdapter(getChildFragmentManager());
        mViewpager.setAdapter(sqFragmentAdapter);
        presenter = new GroupPresenter(getActivity(), null);
        // With three pages, a limit of 3 keeps every page alive while switching.
        mViewpager.setOffscreenPageLimit(3);
    }

    private void onRemind() {
        if (MsXsApplication.getInstance().isLogin()) {
            // Skipped entirely when logged out, so isFrist stays true and the red dot keeps its
            // last state.
            presenter.getApi().topicRemind().subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String s) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // getString throws if a key is missing; the catch then posts no event, and
                        // the dot is left as it was.
                        String remind = object.getString("remind");
                        String replyRemind = object.getString("replyRemind");
                        //有新消息
                        if (remind.equals("1") || replyRemind.equals("1")) {
                            SQRemindEvent event = new SQRemindEvent(true);
                            event.setStatus(new String[]{remind, replyRemind});
                            EventBus.getDefault().post(event);
                        } else {
                            EventBus.getDefault().post(new SQRemindEvent(false));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        isFrist = false;
                    }
                }
            });
        }

    }


    private void initOnClick() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing the attention tab also clears the red dot by posting
                // SQRemindEvent(false); setCurrentItem can trigger onPageSelected, which posts
                // SQAttentionEvent a second time.
                switch (checkedId) {
                    case R.id.rb_sq:
                        mRbSq.setChecked(true);
                        mViewpager.setCurrentItem(0);
                        break;

                    case R.id.rb_attention:
                        mRbAttention.setChecked(true);
                        mViewpager.setCurrentItem(1);
                        EventBus.getDefault().post(new SQRemindEvent(false));
                        EventBus.getDefault().post(new SQAttentionEvent(true));
                        break;

                    case R.id.rb_new:
                        mRbNew.setChecked(true);
                        mViewpager.setCurrentItem(2);
                        break;
                    default:
                        break;

                }
            }
        });

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swiping to page 1 posts SQAttentionEvent but, unlike the tab tap, does not clear
                // the red dot.
                switch (position) {
                    case 0:
                        mRbSq.setChecked(true);
                        break;
                    case 1:
                        mRbAttention.setChecked(true);
                        EventBus.getDefault().post(new SQAttentionEvent(true));
                        break;
                    case 2:
                        mRbNew.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQSearchActivity.launch(getActivity());
            }
        });
    }

    /**
     * Receives the events posted by onRemind and by the attention tab tap.
     */
    public void onEventMainThread(SQRemindEvent event) {
        if (event.isRemind()) {
            mImgRedPoint.setVisibility(View.VISIBLE);
        } else {
            mImgRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Maps positions 0, 1 and 2 to the square, attention and new-topic pages; any other position
     * returns null.
     */
    public class SQFragmentAdapter extends FragmentPagerAdapter {

        public SQFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SQSqFragment.newInstance();
                    break;
                case 1:
                    fragment = SQAttentionFragment.newInstance();
                    break;
                case 2:
                    fragment = SQNewTopicFragment.newInstance();
                    break;
                default:
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged runs.
            return POSITION_NONE;
        }
    }
}
