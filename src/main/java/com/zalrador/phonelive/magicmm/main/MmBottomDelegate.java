/*
 * Holds three tab delegates in its child fragment manager and keeps them in step with the tab
 * views through the shared index mCurIndex. onBindView restores the saved index, takes back tabs
 * the manager restored by tag or creates new ones, inflates one view per title and then calls
 * switchItem. switchItem queues the hide, show or add, updates mCurIndex, commits, and recolors
 * the bar. updateItems draws the title colors and red marks from mCurIndex and the PhoneUtil
 * flags; onResume and each count reply call it again.
 */
package com.zalrador.phonelive.magicmm.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrador.phonelive.magiccore.net.RestClient;
import com.zalrador.phonelive.magiccore.net.callBack.ISuccess;
import com.zalrador.phonelive.magiccore.net.entity.MmEntity;
import com.zalrador.phonelive.magiccore.util.common.PhoneUtil;
import com.zalrador.phonelive.magiccore.util.storage.MagicPreference;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.base.MagicDelegate;
import com.zalrador.phonelive.magicmm.base.bottom.BottomItemDelegate;
import com.zalrador.phonelive.magicmm.base.bottom.BottomTabBean;
import com.zalrador.phonelive.magicmm.main.home.HomeDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.MsgCountEntity;
import com.zalrador.phonelive.magicmm.main.mine.MineDelegate;
import com.zalrador.phonelive.magicmm.main.moments.delegate.MomentsDelegate;
import com.zalrador.phonelive.magicmm.sign.AccountManager;

import java.util.ArrayList;

/**
 * 主界面: the bottom bar that switches its tabs Home (0), Moments (1) and Mine (2). A tab is added
 * the first time it is chosen and then shown and hidden. The tabs reach this delegate through
 * getParentFragment(). The red marks show the server's counts (api/person/msg/count, asked on each
 * resume), kept under the keys PhoneUtil reads.
 */
public class MmBottomDelegate extends MagicDelegate implements View.OnClickListener {

    /**
     * The tag is this prefix plus the index, for example "bottom_item_1" for Moments. onBindView
     * finds restored tabs by these tags.
     */
    private static final String TAG_ITEM = "bottom_item_";
    private static final String KEY_CUR_INDEX = "cur_index";
    private static final int INDEX_HOME = 0;
    private static final int INDEX_MOMENTS = 1;
    private static final int INDEX_MINE = 2;
    /**
     * Opaque ARGB colors: the first for idle titles, the second for the chosen one.
     */
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_FOCUS = 0xFFC31EF0;

    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    /**
     * Both arrays are sized for exactly three tabs, matching the three TAB_BEANS entries and the
     * INDEX_ constants. ADDED[i] becomes true once tab i has been put into the child manager.
     */
    private final BottomItemDelegate[] ITEM_DELEGATES = new BottomItemDelegate[3];
    private final boolean[] ADDED = new boolean[3];
    private final ArrayList<View> ITEM_VIEWS = new ArrayList<>();
    /**
     * Shared by switchItem, updateItems and onSaveInstanceState. It always holds the tab shown
     * last.
     */
    private int mCurIndex = INDEX_HOME;

    public int getCurIndex() {
        return mCurIndex;
    }

    /**
     * Both public switches go through switchItem, so the title colors follow the change.
     */
    public void switchBottomButtonMine() {
        switchItem(INDEX_MINE);
    }

    public void switchBottomButtonMooments() {
        switchItem(INDEX_MOMENTS);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_bottom;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // A saved index wins over the default 0, so after a restart the bar reopens on the tab
        // that was open before.
        if (savedInstanceState != null) {
            mCurIndex = savedInstanceState.getInt(KEY_CUR_INDEX, INDEX_HOME);
        }
        // Cleared first because onBindView runs again for each new view on the same delegate
        // instance, which would otherwise repeat the titles.
        TAB_BEANS.clear();
        TAB_BEANS.add(new BottomTabBean(0, 0, "教学"));
        TAB_BEANS.add(new BottomTabBean(0, 0, "社区"));
        TAB_BEANS.add(new BottomTabBean(0, 0, "我的"));

        // After a restart the tabs come back with the child fragment manager.
        final FragmentManager manager = getChildFragmentManager();
        for (int i = 0; i < ITEM_DELEGATES.length; i++) {
            final Fragment fragment = manager.findFragmentByTag(TAG_ITEM + i);
            // instanceof is false for a missing tag, which gives null. A fresh delegate is then
            // created, and switchItem adds it the first time it is chosen.
            ADDED[i] = fragment instanceof BottomItemDelegate;
            ITEM_DELEGATES[i] = ADDED[i] ? (BottomItemDelegate) fragment : createItemDelegate(i);
        }

        final LinearLayoutCompat bottomBar = rootView.findViewById(R.id.bottom_bar);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        ITEM_VIEWS.clear();
        for (int i = 0; i < TAB_BEANS.size(); i++) {
            // Inflated with bottomBar's layout params but not attached, then added explicitly, so
            // each item is added exactly once.
            final View item = inflater.inflate(R.layout.item_bottom_tab, bottomBar, false);
            // The tag holds the tab index, which onClick casts back to an int.
            item.setTag(i);
            item.setOnClickListener(this);
            bottomBar.addView(item);
            ITEM_VIEWS.add(item);
        }
        // On a first start this adds Home. After a restart, ADDED is already true, so the restored
        // fragment is shown instead of a second copy being added.
        switchItem(mCurIndex);
    }

    private BottomItemDelegate createItemDelegate(int index) {
        if (index == INDEX_MOMENTS) {
            return new MomentsDelegate();
        } else if (index == INDEX_MINE) {
            return new MineDelegate();
        }
        return new HomeDelegate();
    }

    @Override
    public void onClick(View v) {
        switchItem((int) v.getTag());
    }

    private void switchItem(int index) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Skips the hide when the same tab is chosen again, or when the current tab was never
        // added. Example: at the first bind, index 0 equals mCurIndex 0, so nothing is hidden and
        // tab 0 is added. Tapping tab 2 then hides 0 and adds 2.
        if (index != mCurIndex && ADDED[mCurIndex]) {
            transaction.hide(ITEM_DELEGATES[mCurIndex]);
        }
        if (ADDED[index]) {
            transaction.show(ITEM_DELEGATES[index]);
        } else {
            transaction.add(R.id.bottom_bar_delegate_container, ITEM_DELEGATES[index], TAG_ITEM + index);
            // Marked at queue time, before the commit runs, so a quick second tap on the same tab
            // shows it instead of adding it again.
            ADDED[index] = true;
        }
        // Set before the tabs learn of the change: MomentsDelegate reads it in onHiddenChanged.
        mCurIndex = index;
        // Lets a switch go through even after onSaveInstanceState; such a change may not survive a
        // restore.
        transaction.commitAllowingStateLoss();
        updateItems();
    }

    /**
     * Rebuilt from scratch every time: title text, focus color, and marks read fresh from
     * PhoneUtil, so it can be called from any place that changes a count.
     */
    private void updateItems() {
        for (int i = 0; i < ITEM_VIEWS.size(); i++) {
            final View item = ITEM_VIEWS.get(i);
            final AppCompatTextView title = item.findViewById(R.id.tv_bottom_item);
            final AppCompatImageView red = item.findViewById(R.id.iv_bottom_red);
            title.setText(TAB_BEANS.get(i).getTitle());
            title.setTextColor(i == mCurIndex ? COLOR_FOCUS : COLOR_NORMAL);
            // Moments marks new moments, Mine new followers (the marks the tabs clear).
            final boolean hasUpdate = (i == INDEX_MOMENTS && PhoneUtil.isHasMomentsUpdate())
                    || (i == INDEX_MINE && PhoneUtil.isHasFollowUpdate());
            // GONE instead of INVISIBLE, so a hidden mark takes no space in the tab.
            red.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateItems();
        // The request is asynchronous; the marks drawn just before it use the counts stored
        // earlier until the reply arrives.
        requestMsgCount();
    }

    private void requestMsgCount() {
        RestClient.builder()
                .url("api/person/msg/count")
                .params("session_id", AccountManager.getSessionId())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final MmEntity<MsgCountEntity> entity = JSON.parseObject(response,
                                new TypeReference<MmEntity<MsgCountEntity>>() {
                                });
                        // Only the first element is used. A missing or empty data list leaves the
                        // stored counts and the marks unchanged.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            final MsgCountEntity count = entity.getData().get(0);
                            // Stored as strings, for example a follow count of 3 becomes "3".
                            MagicPreference.addCustomAppProfile("follow_count", String.valueOf(count.getFollow_count()));
                            MagicPreference.addCustomAppProfile("moments_count", String.valueOf(count.getMoments_count()));
                            MagicPreference.addCustomAppProfile("message_count", String.valueOf(count.getMessage_count()));
                            // Redraws at once, so new counts show up without waiting for the next
                            // resume.
                            updateItems();
                        }
                    }
                })
                .build()
                .post();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onBindView so the same tab is selected after the view or activity is
        // recreated.
        outState.putInt(KEY_CUR_INDEX, mCurIndex);
    }
}
