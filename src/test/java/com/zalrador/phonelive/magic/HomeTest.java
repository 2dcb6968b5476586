/*
 * Drives the magic part's Home tab, its list pages, search, level, category and master screens,
 * and its first-visit and update dialogs. Each test first writes the backend's replies as JSON
 * files under the test's data folder, then starts a screen and waits until the expected texts
 * show. After that it taps views and checks the intent each tap started, or the requests the
 * backend recorded. The helpers share one pattern: after each tap they run the main looper (idle
 * or idleFor), so that posted work and timed work finish before the test reads the screen or the
 * started intents.
 */
package com.zalrador.phonelive.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalrador.phonelive.AppScreen;
import com.zalrador.phonelive.Screens;
import com.zalrador.phonelive.magiccore.service.UpdateService;
import com.zalrador.phonelive.magicmm.MagicActivity;
import com.zalrador.phonelive.magicmm.R;
import com.zalrador.phonelive.magicmm.main.MmBottomDelegate;
import com.zalrador.phonelive.magicmm.main.home.entity.CategoryEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.MasterEntity;
import com.zalrador.phonelive.magicmm.main.home.entity.VideoEntity;
import com.zalrador.phonelive.magicmm.main.home.handler.LocalSearchHistoryUtil;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.CategoryDetailActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.HierarchyActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.HomeSomeSecondaryActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.SearchActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.SearchResultActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.StarDetailActivity;
import com.zalrador.phonelive.magicmm.main.home.home_secondary.activity.StarListActivity;
import com.zalrador.phonelive.magicmm.main.mine.activity.ProtocolActivity;
import com.zalrador.phonelive.magicmm.main.moments.moments_secondary.activity.LeaderBoardsActivity;
import com.zalrador.phonelive.magicmm.mine.activity.UserHomePageActivity;
import com.zalrador.phonelive.magicmm.sign.AccountManager;
import com.zalrador.phonelive.magicmm.video.activity.VideoActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Home tab of the magic part: its modules, its pages, its dialogs. */
public class HomeTest extends AppScreen {

    /**
     * Every reply is wrapped in this envelope with code 100; for example, answer("common/banner",
     * "[]") writes {"code":100,"message":"","data":[]}.
     */
    private static final String ENVELOPE = "{\"code\":100,\"message\":\"\",\"data\":%s}";

    @Before
    public void magic() throws Exception {
        Magics.fresh();
    }

    private void answer(String path, String data) throws Exception {
        // home() later expects an answer to common/activity to exist as
        // api/api/common/activity.json in the same data folder.
        Magics.answer(this.data.getRoot(), path, String.format(ENVELOPE, data));
    }

    /** Starts the magic part signed in and waits past the launcher for Home to show the text. */
    private Activity home(String shown) throws Exception {
        // The invite gift defaults to "0"; only the first-visit test passes a real amount.
        return home(shown, "0");
    }

    /** The same, signed in with the invite gift (in 魔币) that sign-in stored. */
    private Activity home(String shown, String invite) throws Exception {
        // Defaults are written only when the test hasn't answered the path itself, so a test's own
        // lottery or version reply survives: the lottery stays hidden and no update is offered.
        if (!new File(data.getRoot(), "api/api/common/activity.json").exists()) {
            answer("common/activity", "{\"show\":0,\"url\":\"\"}");
        }
        if (!new File(data.getRoot(), "api/api/common/version.json").exists()) {
            answer("common/version", "[{\"update\":false,\"down_url\":\"\"}]");
        }
        // The sign state is stored before the activity starts, so Home starts signed in. The
        // second value, "s1", comes back later as the id in the lottery URL.
        AccountManager.setSignState(true, "s1", "u1", invite);
        Activity activity = Screens.start(MagicActivity.class, null);
        // Three seconds of main-looper time carry the app past its launcher before the wait for
        // Home's text begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.find(root, shown) != null);
        return activity;
    }

    private static int rows(Activity activity, int list) {
        // Fails with a NullPointerException if the list has no adapter yet, so callers use it only
        // after Home has shown its data.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static BackendStub.Request last(String path) throws InterruptedException {
        // Screens.last is given the path without a leading slash, while latest and count compare
        // the full "/api/api/" path exactly.
        return Screens.last(server, "api/api/" + path);
    }

    /** The last request on the path so far (without waiting), or null. */
    private static BackendStub.Request latest(String path) {
        BackendStub.Request found = null;
        for (BackendStub.Request request : server.requests()) {
            // Each match overwrites the previous one, so the loop ends holding the last matching
            // request, or null if there was none.
            found = request.path.equals("/api/api/" + path) ? request : found;
        }
        return found;
    }

    private static int count(String path) {
        int n = 0;
        for (BackendStub.Request request : server.requests()) {
            // Counts exact path matches only; tests take the count before an action and compare
            // after it to see exactly one new request.
            n += request.path.equals("/api/api/" + path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Pulls the refresh layout down as a finger would; its spinner then ends its move into place as
     * a drawn frame would end it (Robolectric runs the move but tells the spinner view no end),
     * which tells the page to refresh.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Drags 800 pixels downward; if the drag falls short of the trigger distance, the
        // assertion below fails before any refresh can start.
        Screens.drag(layout, 800);
        assertTrue("refresh started", layout.isRefreshing());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // The spinner is found by its simple class name; any other child of the layout is left
            // alone.
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                // onAnimationEnd is a protected View method, so it is reached through reflection
                // and called on the spinner directly.
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            }
        }
    }

    @Test
    public void homeShowsModulesAndRefreshKeepsTheirRows() throws Exception {
        answer("video/home", homeData("日常1"));
        answer("common/banner", BANNERS);
        Activity activity = home("日常1");
        View root = activity.getWindow().getDecorView();
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("精选推荐", "日常1", "特价1", "5魔点", "分类1", "分类2")));
        // Each module holds the single row that homeData gives it, except categories, whose two
        // entries sit in one row here.
        assertEquals(1, rows(activity, R.id.home_daily));
        assertEquals(1, rows(activity, R.id.home_level));
        assertEquals(1, rows(activity, R.id.home_category));

        // The new reply comes without banners.
        answer("video/home", homeData("日常2"));
        answer("common/banner", "[]");
        // Both counts are taken before the pull, so the checks below prove that the refresh asked
        // each path exactly once more.
        int banners = count("common/banner");
        int homes = count("video/home");
        pull(activity.findViewById(R.id.home_srl));
        Screens.await(() -> Screens.find(root, "日常2") != null);
        assertEquals(banners + 1, count("common/banner"));
        assertEquals(homes + 1, count("video/home"));
        // After the refresh every module still has one row, so the new reply replaced the old rows
        // instead of being added to them.
        assertEquals(1, rows(activity, R.id.home_daily));
        assertEquals(1, rows(activity, R.id.home_level));
        assertEquals(1, rows(activity, R.id.home_category));
    }

    /** Taps the banner's page at position (of its three banners). */
    private static void tapBanner(Activity activity, int position) throws ReflectiveOperationException {
        ViewGroup banner = activity.findViewById(R.id.home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Three matches the three entries in BANNERS and in the later banner reply; a reply of a
        // different size would make taps land on the wrong page.
        int count = 3;
        // Keeps the pager in the current run of three pages: from item 301, 301 % 3 = 1, so
        // position 2 moves it to 300 + 2 = 302.
        pager.setCurrentItem(pager.getCurrentItem() - pager.getCurrentItem() % count + position, false);
        // Lets the pager lay out the new current page before its children are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The pager's children need not come in position order, so each page's private
        // LayoutParams.position is read to find the page that is current.
        Field item = ViewPager.LayoutParams.class.getDeclaredField("position");
        item.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (item.getInt(page.getLayoutParams()) == pager.getCurrentItem()) {
                page.performClick();
                return;
            }
        }
        // Reached when no laid-out child holds the current position, for example when the pager
        // has not laid out that page yet.
        throw new AssertionError("no banner page shown");
    }

    @Test
    public void bannerTapsOpenTheirPages() throws Exception {
        answer("video/home", homeData("日常1"));
        answer("common/banner", BANNERS);
        Activity activity = home("日常1");

        tapBanner(activity, 0);
        // A banner of type 2 opens the master detail with its bannerDataId as master_id and the
        // by-id detail type.
        Intent star = opened(activity, StarDetailActivity.class);
        assertEquals("m1", star.getStringExtra("master_id"));
        assertEquals(StarDetailActivity.TYPE_MASTER_ID, star.getIntExtra("type", -1));

        tapBanner(activity, 1);
        // A banner of type 3 opens the protocol page with its title, and with its bannerDataId as
        // the URL.
        Intent protocol = opened(activity, ProtocolActivity.class);
        assertEquals("协议页 http://127.0.0.1:1/p.html", protocol.getStringExtra("title") + " " + protocol.getStringExtra("url"));

        tapBanner(activity, 2);
        opened(activity, LeaderBoardsActivity.class);

        // New banners after a pull: the taps follow the banners shown now.
        answer("common/banner", "["
                + "{\"bannerDataId\":\"x\",\"imageUrl\":\"http://127.0.0.1:1/b4.png\",\"title\":\"特价\",\"bannerType\":\"5\"},"
                + "{\"bannerDataId\":\"a9\",\"imageUrl\":\"http://127.0.0.1:1/b5.png\",\"title\":\"专辑\",\"bannerType\":\"1\"},"
                + "{\"bannerDataId\":\"\",\"imageUrl\":\"http://127.0.0.1:1/b6.png\",\"title\":\"\",\"bannerType\":\"7\"}]");
        // The count is taken before the pull; the wait below then needs both one new banner
        // request and the spinner stopped, so the taps hit the new banners.
        int banners = count("common/banner");
        pull(activity.findViewById(R.id.home_srl));
        Screens.await(() -> count("common/banner") == banners + 1 && !((SwipeRefreshLayout) activity.findViewById(R.id.home_srl)).isRefreshing());
        tapBanner(activity, 0);
        // A banner of type 5 opens the list page of type 4, the same type that the sale module's
        // "all" link uses.
        assertEquals(4, opened(activity, HomeSomeSecondaryActivity.class).getIntExtra("type", -1));
        tapBanner(activity, 1);
        // A banner of type 1 passes its bannerDataId as the album id of the video it opens.
        assertEquals("a9", ((VideoEntity) opened(activity, VideoActivity.class).getParcelableExtra("daily")).getAlbumId());
        tapBanner(activity, 2);
        // A banner of type 7 starts no screen; the idle lets the bottom bar switch tabs before its
        // index is read.
        shadowOf(Looper.getMainLooper()).idle();
        MmBottomDelegate bottom = (MmBottomDelegate) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.delegate_container);
        assertEquals(1, bottom.getCurIndex());
    }

    /** The screen the last tap opened (after the tap's frame, which lets a next tap through). */
    private static Intent opened(Activity activity, Class<?> screen) {
        // Idling first runs the tap's posted work, so the start is recorded and the next tap is
        // let through.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens.next takes the next started intent for this activity; the assertion then checks
        // that it targets the expected screen.
        Intent intent = Screens.next(activity);
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapFirstRow(Activity activity, int list, int target) {
        RecyclerView rows = activity.findViewById(list);
        // Child 0 is the first row that is shown; the row is expected to be on screen, because a
        // missing child throws.
        rows.getChildAt(0).findViewById(target).performClick();
    }

    @Test
    public void moduleTapsOpenTheirPages() throws Exception {
        answer("video/home", homeData("日常1"));
        answer("common/banner", BANNERS);
        Activity activity = home("日常1");
        View root = activity.getWindow().getDecorView();

        Screens.tap(root, "日常1");
        // Tapping the daily title opens the video with that row's entity as the daily extra.
        assertEquals("v1", ((VideoEntity) opened(activity, VideoActivity.class).getParcelableExtra("daily")).getVideoId());
        tapFirstRow(activity, R.id.home_star, R.id.item_multiple_iv_image);
        Intent master = opened(activity, StarDetailActivity.class);
        assertEquals("m1", ((MasterEntity) master.getParcelableExtra("master")).getMasterId());
        // A master row opens the detail with the whole entity and the TYPE_MASTER_ENTITY type,
        // unlike a banner, which passes only the id.
        assertEquals(StarDetailActivity.TYPE_MASTER_ENTITY, master.getIntExtra("type", -1));
        Screens.tap(root, "特价1");
        assertEquals("s1", ((VideoEntity) opened(activity, VideoActivity.class).getParcelableExtra("daily")).getAlbumId());
        tapFirstRow(activity, R.id.home_level, R.id.item_multiple_shadow_image_fl_container);
        Intent level = opened(activity, HierarchyActivity.class);
        // A level row passes its levelId and its levelName as the level_id and title extras.
        assertEquals("l1 初级", level.getStringExtra("level_id") + " " + level.getStringExtra("title"));
        Screens.tap(root, "分类2");
        assertEquals("c2", ((CategoryEntity) opened(activity, CategoryDetailActivity.class)
                .getParcelableExtra("category_entity")).getCategoryId());

        activity.findViewById(R.id.home_daily_tv_all).performClick();
        // The "all" links open list pages with types 8 (daily), 4 (sale) and 9 (category);
        // listPage uses the same numbers.
        assertEquals(8, opened(activity, HomeSomeSecondaryActivity.class).getIntExtra("type", -1));
        activity.findViewById(R.id.home_star_tv_all).performClick();
        opened(activity, StarListActivity.class);
        activity.findViewById(R.id.home_sale_tv_all).performClick();
        assertEquals(4, opened(activity, HomeSomeSecondaryActivity.class).getIntExtra("type", -1));
        activity.findViewById(R.id.home_category_tv_all).performClick();
        assertEquals(9, opened(activity, HomeSomeSecondaryActivity.class).getIntExtra("type", -1));
    }

    private Activity listPage(int type, String title, String shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSomeSecondaryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        Activity activity = Screens.start(HomeSomeSecondaryActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        // Waits for both a row and the title, so the page has read its intent and loaded its first
        // page.
        Screens.await(() -> Screens.find(root, shown) != null && Screens.texts(root).contains(title));
        return activity;
    }

    @Test
    public void listPagesShowTheirRowsAndOpenThem() throws Exception {
        answer("video/daily/list", "[{\"videoId\":\"v1\",\"videoTitle\":\"每日1\"},{\"videoId\":\"v2\",\"videoTitle\":\"每日2\"}]");
        answer("video/album/sale/list", "[{\"albumId\":\"s1\",\"title\":\"特价1\"},{\"albumId\":\"s2\",\"title\":\"特价2\"}]");
        answer("video/category/list", "[{\"categoryId\":\"c1\",\"categoryName\":\"分类1\"},{\"categoryId\":\"c2\",\"categoryName\":\"分类2\"}]");

        Activity daily = listPage(8, "精选推荐", "每日2");
        // The daily and sale lists each ask for page 1 with a page size of 10.
        assertEquals("1 10", last("video/daily/list").fields.get("pageNo") + " " + last("video/daily/list").fields.get("pageSize"));
        Screens.tap(daily.getWindow().getDecorView(), "每日2");
        assertEquals("v2", ((VideoEntity) opened(daily, VideoActivity.class).getParcelableExtra("daily")).getVideoId());

        Activity sale = listPage(4, "特价放送", "特价2");
        assertEquals("1 10", last("video/album/sale/list").fields.get("pageNo") + " " + last("video/album/sale/list").fields.get("pageSize"));
        Screens.tap(sale.getWindow().getDecorView(), "特价2");
        assertEquals("s2", ((VideoEntity) opened(sale, VideoActivity.class).getParcelableExtra("daily")).getAlbumId());

        Activity category = listPage(9, "全部分类", "分类2");
        // The category list sends no pageNo, so it is fetched in one request.
        assertEquals(null, last("video/category/list").fields.get("pageNo"));
        Screens.tap(category.getWindow().getDecorView(), "分类2");
        assertEquals("c2", ((CategoryEntity) opened(category, CategoryDetailActivity.class)
                .getParcelableExtra("category_entity")).getCategoryId());
    }

    /** Types the words into the search box and presses the keyboard's search key. */
    private static void search(Activity activity, int box, String words) {
        EditText edit = activity.findViewById(box);
        edit.setText(words);
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which
        // runs the box's editor-action handling.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchKeepsItsHistoryAndOpensResults() throws Exception {
        answer("common/keyword/list", "[{\"keyword\":\"硬币\"},{\"keyword\":\"扑克\"}]");
        Activity activity = Screens.start(SearchActivity.class, null);
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.find(root, "扑克") != null);

        // Input that is only spaces shows the toast and starts nothing, so the check below expects
        // a null next intent.
        search(activity, R.id.del_search_et_search, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(activity));

        // The surrounding spaces are trimmed: the result screen gets "纸牌".
        search(activity, R.id.del_search_et_search, " 纸牌 ");
        assertEquals("纸牌", opened(activity, SearchResultActivity.class).getStringExtra("keyword"));
        Screens.tap(root, "扑克");
        assertEquals("扑克", opened(activity, SearchResultActivity.class).getStringExtra("keyword"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = Screens.texts(root);
        // "扑克" shows twice, once as a hot word and once as the newest history entry.
        assertEquals(2, Collections.frequency(texts, "扑克"));
        // "纸牌" comes after the last "扑克", so the history lists the newest search first.
        assertTrue(texts.indexOf("纸牌") > texts.lastIndexOf("扑克"));

        // The history outlives the screen; a tap on it searches again.
        activity.finish();
        // The history shows again in a new instance of the screen, and LocalSearchHistoryUtil
        // reads it from shared preferences.
        Activity again = Screens.start(SearchActivity.class, null);
        View root2 = again.getWindow().getDecorView();
        Screens.await(() -> Screens.find(root2, "纸牌") != null);
        Screens.tap(root2, "纸牌");
        assertEquals("纸牌", opened(again, SearchResultActivity.class).getStringExtra("keyword"));

        // Delete one record, then clear them all.
        Screens.tap(root2, "删除");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Deleting the first record leaves one "删除" button, for the one record that remains.
        assertEquals(1, Collections.frequency(Screens.texts(root2), "删除"));
        Screens.tap(root2, "清除搜索记录");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clearing removes the history heading and its rows from the screen, and empties the
        // stored list.
        assertTrue(Collections.disjoint(Screens.texts(root2), Arrays.asList("搜索记录", "删除", "纸牌")));
        assertTrue(LocalSearchHistoryUtil.getHistoryInfoFromSP().isEmpty());
    }

    @Test
    public void searchWithoutHotWordsKeepsItsHistory() throws Exception {
        answer("common/keyword/list", "[]");
        Activity activity = Screens.start(SearchActivity.class, null);
        View root = activity.getWindow().getDecorView();
        assertNotNull(last("common/keyword/list"));
        // With an empty hot-word list there is nothing to wait for, so settle lets the keyword
        // request finish before typing.
        Screens.settle();
        search(activity, R.id.del_search_et_search, "纸牌");
        assertEquals("纸牌", opened(activity, SearchResultActivity.class).getStringExtra("keyword"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The search entered here still shows in the history, even though there are no hot words.
        assertTrue(Screens.texts(root).contains("纸牌"));
    }

    @Test
    public void searchResultsShowCountsAndThreeKinds() throws Exception {
        // One reply serves the counts (type 0) and each kind's page: its row is a video, a moment
        // and a user at once.
        answer("video/search", "[{\"video_count\":3,\"moments_count\":2,\"person_count\":1,"
                + "\"videoId\":\"v7\",\"videoTitle\":\"扑克入门\",\"user_id\":\"u7\",\"nick_name\":\"扑克王\","
                + "\"moments_id\":\"mo7\",\"user_name\":\"魔友\",\"moments_content\":\"扑克表演\",\"is_video\":0}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("keyword", "扑克");
        Activity activity = Screens.start(SearchResultActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.find(root, "教学(3)") != null && Screens.find(root, "扑克入门") != null
                && Screens.texts(root).containsAll(Arrays.asList("动态(2)", "用户(1)")));
        Screens.tap(root, "扑克入门");
        assertEquals("v7", ((VideoEntity) opened(activity, VideoActivity.class).getParcelableExtra("daily")).getVideoId());

        // The user tab loads its own page; the wait holds until the user row from that page shows.
        Screens.tap(root, "用户(1)");
        Screens.await(() -> Screens.find(root, "扑克王") != null);
        Screens.tap(root, "扑克王");
        opened(activity, UserHomePageActivity.class);

        search(activity, R.id.del_result_et_search, " ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Settle lets any request the blank search might have sent reach the server before the
        // check below reads the recorded requests.
        Screens.settle();
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("video/search")
                && r.fields.get("keyword").trim().isEmpty()));

        search(activity, R.id.del_result_et_search, "硬币");
        // The counts and the three kinds ask again, each from page 1.
        Screens.await(() -> server.requests().stream().filter(r -> r.path.endsWith("video/search")
                && "硬币".equals(r.fields.get("keyword")) && "1".equals(r.fields.get("page_no")))
                .map(r -> r.fields.get("type")).distinct().count() == 4);
        // The result screen also sets its result intent to the newest keyword.
        assertEquals("硬币", shadowOf(activity).getResultIntent().getStringExtra("keyword"));
    }

    private static String videos(int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            // A comma comes before every row but the first; for example, videos(6, 2) gives rows
            // v6/视频6 and v7/视频7.
            rows.append(i > from ? "," : "").append("{\"videoId\":\"v").append(i).append("\",\"videoTitle\":\"视频").append(i).append("\"}");
        }
        return "[" + rows + "]";
    }

    @Test
    public void levelsShowCategoryTabsAndPagedVideos() throws Exception {
        answer("video/category/list", "[{\"categoryId\":\"c1\",\"categoryName\":\"分类1\"},{\"categoryId\":\"c2\",\"categoryName\":\"分类2\"}]");
        answer("video/level/video/list", videos(1, 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HierarchyActivity.class);
        intent.putExtra("level_id", "l1");
        intent.putExtra("title", "初级");
        Activity activity = Screens.start(HierarchyActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.find(root, "视频1") != null && Screens.texts(root).containsAll(Arrays.asList("初级教学", "分类1", "分类2")));
        BackendStub.Request first = server.requests().stream().filter(r -> r.path.endsWith("level/video/list")).findFirst().get();
        // The first request asks for level l1, the first category tab c1, page 1 and a page size
        // of 5; videos(1, 5) fills exactly those 5 rows.
        assertEquals("l1 c1 1 5", first.fields.get("levelId") + " " + first.fields.get("categoryId") + " "
                + first.fields.get("pageNo") + " " + first.fields.get("pageSize"));

        // At the end of the list the next page comes after the first.
        answer("video/level/video/list", videos(6, 2));
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // latest does not wait, so the condition is polled until a page-2 request has been
        // recorded and its rows have arrived.
        Screens.await(() -> "2".equals(latest("video/level/video/list").fields.get("pageNo")) && rows.getAdapter().getItemCount() >= 7);
        rows.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.tap(root, "视频7");
        Intent video = opened(activity, VideoActivity.class);
        assertEquals("v7", ((VideoEntity) video.getParcelableExtra("daily")).getVideoId());
        // A video opened from the level screen carries type 101.
        assertEquals(101, video.getIntExtra("type", -1));

        ((View) Screens.find(root, "分类2").getParent()).performClick(); // the tab takes the click itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Switching tabs asks for the level videos again with the new category, c2.
        Screens.await(() -> "c2".equals(latest("video/level/video/list").fields.get("categoryId")));
    }

    /** Taps the view target in the row at position (counting all rows shown) of the list. */
    private static void tapRow(RecyclerView rows, int position, int target) {
        // Scrolling first and running 100 ms of main-looper time lays out the row;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and that
        // null would throw here.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(target).performClick();
    }

    /**
     * Two albums, s1 and s2, shared by the category-detail and master-detail replies.
     */
    private static final String ALBUMS = "{\"albumId\":\"s1\",\"title\":\"专辑1\"},{\"albumId\":\"s2\",\"title\":\"专辑2\"}";

    @Test
    public void categoryDetailShowsItsAlbums() throws Exception {
        answer("video/list", "[" + ALBUMS + "]");
        CategoryEntity category = new CategoryEntity();
        category.setCategoryId("c1");
        category.setCategoryName("分类1");
        category.setCategoryIntr("分类介绍1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class);
        intent.putExtra("category_entity", category);
        Activity activity = Screens.start(CategoryDetailActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> {
            // The rows appear only after main-looper time passes, so each check of the condition
            // first runs 100 ms of it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.find(root, "专辑2") != null;
        });
        Screens.await(() -> Screens.texts(root).contains("分类介绍1"));
        // The category detail asks for category c1, page 1 and a page size of 1000, one large
        // page.
        assertEquals("c1 1 1000", last("video/list").fields.get("categoryId") + " " + last("video/list").fields.get("pageNo")
                + " " + last("video/list").fields.get("pageSize"));
        // Position 1 is the second album here, s2, so this list has no row before its albums.
        tapRow(activity.findViewById(R.id.delegate_category_detail_rv), 1, R.id.item_star_detail_iv);
        assertEquals("s2", ((VideoEntity) opened(activity, VideoActivity.class).getParcelableExtra("daily")).getAlbumId());
    }

    @Test
    public void mastersOpenTheirDetailWithCategoryTags() throws Exception {
        answer("video/master/all", "[{\"masterId\":\"m1\",\"name\":\"大师1\"},{\"masterId\":\"m2\",\"name\":\"大师2\",\"intr\":\"大师介绍2\"}]");
        answer("video/master/album/list", "[{\"album_list\":[" + ALBUMS + "],\"category_list\":["
                + "{\"categoryName\":\"纸牌\"},{\"categoryName\":\"硬币\"},{\"categoryName\":\"近景\"},{\"categoryName\":\"舞台\"}]}]");
        Activity list = Screens.start(StarListActivity.class, null);
        RecyclerView masters = list.findViewById(R.id.delegate_star_rv);
        // The adapter is set only after the data arrives, so the condition checks for a null
        // adapter before counting the rows.
        Screens.await(() -> masters.getAdapter() != null && masters.getAdapter().getItemCount() == 2);
        assertEquals("1 10", last("video/master/all").fields.get("pageNo") + " " + last("video/master/all").fields.get("pageSize"));
        tapRow(masters, 1, R.id.item_star_page_iv);
        // Screens.opened starts the screen that the tap asked for, here the second master's
        // detail.
        Activity detail = Screens.opened(list);
        View root = detail.getWindow().getDecorView();
        Screens.await(() -> Screens.find(root, "视频专辑(2)") != null
                && Screens.texts(root).containsAll(Arrays.asList("大师2", "大师介绍2", "纸牌", "硬币", "近景", "舞台", "专辑1")));
        assertEquals("m2", last("video/master/album/list").fields.get("masterId"));
        // In this list position 2 lands on the second album, s2, because one row comes before the
        // albums.
        tapRow(detail.findViewById(R.id.delegate_star_detail_rv), 2, R.id.item_star_detail_iv);
        assertEquals("s2", ((VideoEntity) opened(detail, VideoActivity.class).getParcelableExtra("daily")).getAlbumId());

        // From a banner only the master's id comes; the detail asks for the rest.
        answer("video/master/detail", "[{\"masterId\":\"m3\",\"name\":\"大师3\"}]");
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), StarDetailActivity.class);
        byId.putExtra("master_id", "m3");
        byId.putExtra("type", StarDetailActivity.TYPE_MASTER_ID);
        View root3 = Screens.start(StarDetailActivity.class, byId).getWindow().getDecorView();
        Screens.await(() -> Screens.find(root3, "大师3") != null && Screens.find(root3, "专辑1") != null);
        // Started by id alone, the detail first asks for the master, sending master_id, then asks
        // for the album list with masterId from that reply.
        assertEquals("m3", last("video/master/detail").fields.get("master_id"));
        assertEquals("m3", last("video/master/album/list").fields.get("masterId"));
    }

    /** The texts of the dialogs shown now. */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Only dialogs that are still showing count, so dialogs already closed do not add their
        // texts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(Screens.texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        // Tests that tap inside a dialog fail here with the missing text, instead of failing later
        // on a null.
        throw new AssertionError("no dialog shows " + text);
    }

    @Test
    public void firstVisitShowsTheGuideAndTheRookieGiftOnce() throws Exception {
        answer("video/home", homeData("日常1"));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.5.0";
        // The invite amount "50" passed here is the amount the rookie-gift dialog shows.
        Activity activity = home("日常1", "50");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialogTexts().containsAll(Arrays.asList("在首页观看魔术教学视频", "新手礼包", "50")));

        Screens.tap(dialogWith("在首页观看魔术教学视频").getWindow().getDecorView(), "我知道了");
        shadowOf(Looper.getMainLooper()).idle();
        MmBottomDelegate bottom = (MmBottomDelegate) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.delegate_container);
        // Confirming Home's guide switches the bottom bar to tab index 2.
        assertEquals(2, bottom.getCurIndex());
        Screens.tap(dialogWith("新手礼包").getWindow().getDecorView(), "新手礼包");
        shadowOf(Looper.getMainLooper()).idle();
        // Mine's own guide follows on.
        assertEquals("[在我的页面查看魔币、会员和个人资料, 我知道了]", dialogTexts().toString());

        // The next visit shows neither.
        activity.finish();
        // Clearing Robolectric's dialog record leaves only the dialogs of the second start to
        // inspect.
        ShadowDialog.reset();
        Activity again = Screens.start(MagicActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.await(() -> Screens.find(again.getWindow().getDecorView(), "日常1") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the second start neither the guide nor the gift shows again, so the first visit's
        // state was kept.
        assertTrue(dialogTexts().toString(), dialogTexts().isEmpty());
    }

    @Test
    public void lotteryAndUpdateDialogsLeadOn() throws Exception {
        answer("video/home", homeData("日常1"));
        answer("common/activity", "{\"show\":1,\"url\":\"http://127.0.0.1:1/lottery.html\"}");
        answer("common/version", "[{\"update\":true,\"down_url\":\"http://127.0.0.1:1/app.apk\"}]");
        // The permission and mounted storage are set before Home starts, so they are in effect
        // when the update dialog is confirmed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = home("日常1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.await(() -> dialogTexts().contains("已有新版本，请下载最新版本！") && dialogTexts().contains("立即参与"));
        assertEquals("6", last("common/version").fields.get("version"));

        Screens.tap(dialogWith("立即参与").getWindow().getDecorView(), "立即参与");
        Intent lottery = opened(activity, ProtocolActivity.class);
        // The lottery URL gets ?id= followed by the second value given to setSignState in home(),
        // here s1.
        assertEquals("http://127.0.0.1:1/lottery.html?id=s1", lottery.getStringExtra("url"));

        Screens.tap(dialogWith("已有新版本，请下载最新版本！").getWindow().getDecorView(), "确定");
        // Confirming the update starts UpdateService with the reply's down_url as its url extra.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/app.apk", service.getStringExtra("url"));
    }

    private static String homeData(String daily) {
        // Every module gets one entry except categories, which get two; the daily title varies, so
        // a refreshed Home can be told apart from the first one.
        return "{\"dailyList\":[{\"videoId\":\"v1\",\"albumId\":\"a1\",\"videoTitle\":\"" + daily + "\",\"videoIntr\":\"介绍1\"}],"
                + "\"masterList\":[{\"masterId\":\"m1\",\"name\":\"大师1\",\"intr\":\"大师介绍\"}],"
                + "\"saleList\":[{\"albumId\":\"s1\",\"title\":\"特价1\",\"desc\":\"说明1\",\"salePrice\":10,\"discount\":0.5}],"
                + "\"levelList\":[{\"levelId\":\"l1\",\"levelName\":\"初级\"}],"
                + "\"categoryList\":[{\"categoryId\":\"c1\",\"categoryName\":\"分类1\",\"categoryIntr\":\"分类介绍1\"},"
                + "{\"categoryId\":\"c2\",\"categoryName\":\"分类2\",\"categoryIntr\":\"分类介绍2\"}]}";
    }

    /**
     * Banner types 2, 3 and 6: the bannerDataId carries a master id for type 2, a page URL for
     * type 3, and nothing for type 6.
     */
    private static final String BANNERS = "["
            + "{\"bannerDataId\":\"m1\",\"imageUrl\":\"http://127.0.0.1:1/b1.png\",\"title\":\"大师页\",\"bannerType\":\"2\"},"
            + "{\"bannerDataId\":\"http://127.0.0.1:1/p.html\",\"imageUrl\":\"http://127.0.0.1:1/b2.png\",\"title\":\"协议页\",\"bannerType\":\"3\"},"
            + "{\"bannerDataId\":\"\",\"imageUrl\":\"http://127.0.0.1:1/b3.png\",\"title\":\"\",\"bannerType\":\"6\"}]";
}
