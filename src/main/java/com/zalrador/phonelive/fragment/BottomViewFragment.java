/*
 * Drives the bottom bar of a live room: a text input that sends chat messages through LiveKit, and
 * a slide-up gift panel filled from the gift list API. onPostCreate wires the input, builds the
 * adapter and presenter, then calls getGiftView, which looks up the gift panel views in the host
 * activity and starts the first gift list request. The response is cut into pages of six gifts and
 * handed to the adapter and pager. mGiftListLoaded records that a response arrived, so
 * showGiftView only requests the list again while none has. onBackAction closes whichever of the
 * input and the gift panel is open.
 */
package com.zalrador.phonelive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.UserLoginActivity;
import com.zalrador.phonelive.adapter.GiftAdapter;
import com.zalrador.phonelive.base.BaseFragment;
import com.zalrador.phonelive.base.MsXsApplication;
import com.zalrador.phonelive.bean.GiftBean;
import com.zalrador.phonelive.constants.Constants;
import com.zalrador.phonelive.presenter.LivePresenter;
import com.zalrador.phonelive.three.rongyun.LiveKit;
import com.zalrador.phonelive.widget.CountDownTextView;
import com.zalrador.phonelive.widget.InputView;

import io.rong.message.TextMessage;

import java.util.ArrayList;

import rx.Subscriber;

import z.ld.utils.widget.CircleFlowIndicator;
import z.ld.utils.widget.ViewFlowFixViewPager;

public class BottomViewFragment extends BaseFragment implements View.OnClickListener{
    public InputView mInPutView;

    public ImageView mIvSend;
    private LinearLayout mLayoutGiftItemBottom;

    public ViewFlowFixViewPager mGiftPage;
    public RelativeLayout mLayoutRoot;
    public TextView mTvCoin;
    public TextView mTvGoReCharge;
    public TextView mTvReCharge;
    public CountDownTextView downTextView;
    private CircleFlowIndicator indicator;
    public GiftAdapter adapter;
    LivePresenter presenter;
    /**
     * Set on the first onNext, even for an empty list; an error leaves it false, so showGiftView
     * asks again.
     */
    private boolean mGiftListLoaded;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bottom_view;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        mIvSend = (ImageView) getView().findViewById(R.id.btn_input);
        mInPutView= (InputView) getView().findViewById(R.id.inputView);
        mLayoutGiftItemBottom= (LinearLayout) getView().findViewById(R.id.layout_gift_item_bottom);
        // Tapping the button only opens and focuses the input; the actual send happens in onSend
        // below.
        mIvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInPutView.setVisibility(View.VISIBLE);
                mInPutView.setInputFocus(true);
            }
        });
        mInPutView.setInput(new InputView.Input() {
            @Override
            public void onSend(String msg) {
                // A user who is not logged in is sent to the login screen and the message is
                // dropped; LIVE_SKIP_ADDNAME is set to 1 after the launch.
                if (!MsXsApplication.getInstance().isLogin()) {
                    UserLoginActivity.launch(getActivity());
                    Constants.LIVE_SKIP_ADDNAME=1;
                } else {
                    // With no current LiveKit user nothing happens and the text stays in the
                    // input; only a successful path hides the keyboard, sends, clears and hides
                    // the input.
                    if(LiveKit.getCurrentUser()!=null){
                        InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInPutView.getWindowToken(),0);
                        TextMessage content = TextMessage.obtain(msg);
                        LiveKit.sendMessage(content);
                        mInPutView.clear();
                        mInPutView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Setting a listener makes the layout clickable, so taps on it are consumed by this
        // fragment rather than passing to views underneath.
        mLayoutGiftItemBottom.setOnClickListener(this);
        adapter = new GiftAdapter(getActivity());
        // The presenter must exist before getGiftView runs, because getGiftList calls
        // presenter.getApi().
        presenter = new LivePresenter(getActivity());
        getGiftView();

    }

    /**
     * Both checks run independently, so one back press can close the input and the gift panel
     * together; mLayoutRoot must already be set by getGiftView.
     */
    public void onBackAction() {
        if(mInPutView.getVisibility()==View.VISIBLE){
            mInPutView.setVisibility(View.GONE);
            mInPutView.hidSoftKeyBoard();
        }
        if(mLayoutRoot.getVisibility()==View.VISIBLE){
            hideGiftView();
        }
    }

    public void showGiftTableDialog() {
        showGiftView();
    }
    private void getGiftView() {
        // These ids are resolved against the activity's layout, not getView(), so the host
        // activity must contain the gift panel; the indicator is linked to the pager before any
        // data arrives.
        mGiftPage = (ViewFlowFixViewPager) getActivity().findViewById(R.id.vf_gift);
        mLayoutRoot = (RelativeLayout) getActivity().findViewById(R.id.layout_root);
        mTvCoin = (TextView) getActivity().findViewById(R.id.tv_coin);
        mTvGoReCharge = (TextView) getActivity().findViewById(R.id.tv_goCharge);
        mTvReCharge = (TextView) getActivity().findViewById(R.id.btn_recharge);
        downTextView = (CountDownTextView) getActivity().findViewById(R.id.countDownTextView);
        indicator = (CircleFlowIndicator)getActivity().findViewById(R.id.circle_indicator);
        indicator.setViewFlow(mGiftPage);
        getGiftList();
    }



    /**
     * Splits the gift list into pages of six, with the last page holding the remainder. For
     * example, 14 gifts give 14/6+1 = 3 pages of 6, 6 and 2, while 12 give exactly 2 full pages;
     * an empty list gives no pages.
     */
    private ArrayList<ArrayList<GiftBean>> cutData(ArrayList<GiftBean> mList){
        ArrayList<ArrayList<GiftBean>> giftList = new ArrayList<>();
        int size;
        if (mList.size()%6==0){
            size=mList.size()/6;
        }else {
            size=mList.size()/6+1;
        }

        for (int i = 0; i < size; i++) {
            ArrayList<GiftBean> newList = new ArrayList<>();
            // A full page is copied when at least i*6+6 items exist; otherwise the loop copies
            // only up to the end of the list.
            if(mList.size()>=(i*6)+6){
                for (int j = i*6; j < (i*6)+6; j++) {
                    newList.add(mList.get(j));
                }
            }else {
                for (int j = i*6; j < mList.size(); j++) {
                    newList.add(mList.get(j));
                }
            }

            giftList.add(newList);
        }
        return giftList;
    }
    private void getGiftList() {
        presenter.getApi().getGiftList()
                .subscribe(new Subscriber<ArrayList<GiftBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<GiftBean> giftBeen) {
                        mGiftListLoaded = true;
                        // Only a non-empty list is cached on the application and shown; an empty
                        // one still counts as loaded.
                        if (giftBeen.size() > 0) {
                            MsXsApplication.getInstance().setGiftList(giftBeen);
                            setGiftTableSize(cutData(giftBeen));
                        }
                    }
                });
    }

    /**
     * Hands the pages to the adapter and pager, with the side buffer equal to the page count. The
     * indicator is hidden when there is at most one page, since there is nothing to flip between.
     */
    private void setGiftTableSize(ArrayList<ArrayList<GiftBean>> mList) {
        int size=mList.size();
        adapter.setList(mList);
        mGiftPage.setmSideBuffer(size);
        mGiftPage.setFlowIndicator(indicator);
        mGiftPage.setAdapter(adapter);
        mGiftPage.setmSideBuffer(size);
        mGiftPage.requestLayout();
        if(size<=1){
            indicator.setVisibility(View.GONE);
        }else{
            indicator.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Makes the panel visible and slides it from half its own height lower up to its resting place
     * over 200 ms. If no list has arrived yet it fires a new request but does not wait for it.
     */
    public void showGiftView() {
        if (!mGiftListLoaded) {
            getGiftList();
        }
        mLayoutRoot.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        mLayoutRoot.startAnimation(animation);
    }

    /**
     * 隐藏礼物
     */
    public void hideGiftView() {
        // Reverses the show animation, sliding from rest down by half the panel's own height over
        // 200 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        mLayoutRoot.startAnimation(animation);
        mLayoutRoot.setVisibility(View.GONE);
    }
    /**
     * 是否显示礼物
     */
    public boolean isShowGiftTable() {
        // Reads mLayoutRoot, so getGiftView must have run in onPostCreate before this is called.
        return mLayoutRoot.getVisibility() == View.VISIBLE;
    }
    @Override
    public void onClick(View v) {
    }

}
