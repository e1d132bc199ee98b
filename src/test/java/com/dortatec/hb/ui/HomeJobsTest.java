/*
 * Exercises HomeActivity and the screens it opens, comparing what each list shows with what
 * live/get_page_list returns through AppTestSupport.call for the same filter. Before each test
 * both seeded anchors start broadcasting; after each, pending calls are finished and every
 * activity opened through start() is paused, stopped and destroyed. Views are read directly:
 * names() forces a fixed-size layout of a RecyclerView so its rows exist as children, and
 * idleUntil guards every read that depends on an answer arriving. Screens must be opened through
 * start() or openHome() so the cleanup reaches them.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.spf.Spf_BaseInfo;
import com.dortatec.hb.ui.activity.EditAddressActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.LiveListActivity;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;
import com.dortatec.hb.ui.activity.SearchLiveActivity;
import com.dortatec.hb.ui.dialog.NewSignInDialog;
import com.dortatec.hb.ui.dialog.PermissionDialog;
import com.dortatec.hb.ui.dialog.SelectAddressDialog;
import com.dortatec.hb.ui.dialog.SignInSucDialog;
import com.dortatec.hb.ui.fragment.HomeLiveFragment;
import com.dortatec.hb.ui.fragment.TabHomeFragment;
import com.dortatec.hb.ui.fragment.TabSameCityFragment;
import com.dortatec.hb.ui.service.RefreshFocusService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Home tab, themed lists, search, same city, daily sign-in and the followed-live tip, from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Room names of the two seeded anchors as rows show them; XIAOMEI belongs to anchor 10001 and
     * AJIE to 10002, which is how the tests tell the rooms apart.
     */
    private static final String XIAOMEI = "小美的美妆直播间";
    private static final String AJIE = "阿杰数码测评";

    /**
     * Controllers built through start(), in order; when openHome() runs first, index 0 is the
     * HomeActivity.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Both seeded anchors broadcast, as live/start_live leaves them. */
    @Before
    public void anchorsAreLive() {
        // Each seeded phone logs in through token() and starts its own broadcast.
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            String token = token(phone);
            // The user's uid feeds both the cover path and liveUserId, so each anchor starts a
            // room of its own.
            JSONObject user = JSON.parseObject(AppTestSupport.call(token, "user", null)).getJSONObject("data");
            JSONObject body = new JSONObject();
            body.put("cover_url", "/files/seed-cover-" + user.getString("uid") + ".png");
            body.put("liveUserId", user.getString("uid"));
            AppTestSupport.call(token, "live/start_live", body.toJSONString());
        }
    }

    @After
    public void closeScreens() {
        // Calls still in flight are finished first, then each started screen is taken through
        // pause, stop and destroy.
        AppTestSupport.finishCalls();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabListsRoomsPerCategoryAndOpensARoom() {
        String buyer = AppTestSupport.register();
        String token = AppTestSupport.logIn(buyer);
        // Following 10001 before home opens means the followed page's first load already includes
        // that room.
        AppTestSupport.call(token, "follow/add?liveUserId=10001", null);
        HomeActivity home = openHome();
        TabHomeFragment tab = homeTab(home);

        // Tab order is followed first, recommended second, then the categories; index 4 is
        // therefore the third category.
        assertEquals(Arrays.asList("关注", "推荐精选", "服饰", "美妆", "数码", "食品", "家居"), categoryTabs(tab));
        // serverRooms asks the same endpoint for page 1, so equality means the page shows exactly
        // the server's first page, in its order.
        assertEquals(serverRooms(token, "{\"isRecommend\":1}"), shownRooms(tab));   // recommend opens first
        clickCategory(tab, 4);
        assertEquals(serverRooms(token, "{\"categoryId\":\"3\"}"), shownRooms(tab)); // 数码

        clickCategory(tab, 0);
        assertEquals(Arrays.asList(XIAOMEI), shownRooms(tab));            // followed rooms
        // The followed page also shows a strip of followed anchors, which must hold only the one
        // followed.
        RecyclerView strip = (RecyclerView) visiblePage(tab).getView().findViewById(R.id.focusAnchorView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(Arrays.asList(XIAOMEI), names(strip, R.id.nick));
        // layOut gives the list a fixed size so that row 0 exists as a child view.
        View row = layOut(list(tab)).getChildAt(0);
        // The visitor text must be a number followed by the viewer suffix, e.g. "12人观看".
        assertTrue(((TextView) row.findViewById(R.id.visitorNum)).getText().toString().matches("\\d+人观看"));

        AppTestSupport.click(row.findViewById(R.id.contentLayout));
        // The row's click starts the room for the followed anchor, identified by the liveUserId
        // extra.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePlayRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("10001", room.getStringExtra("liveUserId"));
    }

    @Test
    public void pullToRefreshReloadsAndAnEmptyNextPageToastsNoMoreData() {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        // Following only 10002 makes the followed list exactly one room, so the second page comes
        // back empty.
        AppTestSupport.call(token, "follow/add?liveUserId=10002", null);
        HomeActivity home = openHome();
        TabHomeFragment tab = homeTab(home);
        clickCategory(tab, 0);
        assertEquals(Arrays.asList(AJIE), shownRooms(tab));

        // Loading more asks for the next page; its empty answer must toast no_more_data and leave
        // the single row in place.
        refreshLayout(tab).startLoadMore();
        AppTestSupport.idleUntil("the next page", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(AJIE), names(list(tab), R.id.name));

        // Unfollowing on the server and then refreshing must empty the followed page and show its
        // no-data view.
        AppTestSupport.call(token, "follow/cancel?liveUserId=10002", null);
        refreshLayout(tab).startRefresh();
        View noData = visiblePage(tab).getView().findViewById(R.id.noDataView);
        AppTestSupport.idleUntil("the reload", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, list(tab).getAdapter().getItemCount());
    }

    @Test
    public void themedTilesOpenListsWithTheirOwnFilter() {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = openHome();
        // Tiles, the titles of the lists they open and the filters those lists must match are kept
        // at the same index.
        int[] tiles = {R.id.superValuePurchaseLayout, R.id.hbNewsLayout, R.id.todayHotLayout,
                R.id.hotSalesLayout, R.id.welfareBazaarLayout};
        int[] titles = {R.string.super_value_purchase, R.string.hb_news, R.string.today_hot,
                R.string.hot_sales, R.string.welfare_bazaar};
        String[] filters = {"{\"price\":\"9.9\"}",
                "{\"productAddDate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\"}",
                "{\"orderByDaySales\":1}", "{\"orderBySales\":1}", "{\"allowCoupon\":1}"};
        for (int i = 0; i < tiles.length; i++) {
            AppTestSupport.click(home.findViewById(tiles[i]));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LiveListActivity.class.getName(), intent.getComponent().getClassName());
            // The recorded intent is turned into a real LiveListActivity through start(), so its
            // extras drive the request and the cleanup covers the screen.
            LiveListActivity list = start(Robolectric.buildActivity(LiveListActivity.class, intent));
            List<String> expected = serverRooms(token, filters[i]);
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.contentView);
            // Waits until the row count matches; for an empty expected list it also waits for the
            // no-data view, because zero rows already hold before any answer arrives.
            AppTestSupport.idleUntil("the themed list", () -> rows.getAdapter().getItemCount() == expected.size()
                    && (expected.size() > 0 || list.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE));
            // The filter string is the assertion message, so a failure names the tile.
            assertEquals(filters[i], expected, names(rows, R.id.name));
            assertTrue(AppTestSupport.texts(list.getWindow().getDecorView()).contains(list.getString(titles[i])));
        }
    }

    @Test
    public void searchListsMatchingRoomsOnlyAndShowsNoDataWhenNothingMatches() {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = openHome();
        AppTestSupport.click(home.findViewById(R.id.search));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchLiveActivity.class.getName(), intent.getComponent().getClassName());
        SearchLiveActivity search = start(Robolectric.buildActivity(SearchLiveActivity.class, intent));
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.contentView);
        View noData = search.findViewById(R.id.noDataView);

        // search() types the keyword and fires the IME search action on the search field.
        search(search, "美妆");
        AppTestSupport.idleUntil("the results", () -> rows.getAdapter().getItemCount() > 0);
        assertEquals(serverRooms(token, "{\"keyword\":\"美妆\"}"), names(rows, R.id.name));
        // Besides matching the server, the results must contain XIAOMEI's room and not AJIE's, so
        // an unfiltered answer fails.
        assertTrue(names(rows, R.id.name).contains(XIAOMEI) && !names(rows, R.id.name).contains(AJIE));
        assertEquals(View.GONE, noData.getVisibility());

        search(search, "没有这个直播间");
        // A keyword that matches nothing must end with the no-data view shown and no rows.
        AppTestSupport.idleUntil("no results", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void sameCityShowsTheLocatedCityAndAnotherChosenCity() {
        String token = AppTestSupport.logIn(AppTestSupport.register());  // no city of its own: the default 广州市
        HomeActivity home = openHome();
        // Waits until Helper holds the area list before the same-city tab is opened.
        AppTestSupport.idleUntil("the cached area tree", () -> Helper.getAddressList() != null);
        AppTestSupport.click(home.findViewById(R.id.tabSameCityLayout));
        Fragment sameCity = fragment(home, TabSameCityFragment.class);
        TextView label = (TextView) sameCity.getView().findViewById(R.id.location);
        RecyclerView rows = (RecyclerView) sameCity.getView().findViewById(R.id.contentView);
        AppTestSupport.idleUntil("the located city", () -> rows.getAdapter().getItemCount() > 0);
        // The located label and the cityCode 440100 below must agree on the default city.
        assertEquals("当前定位：广州市", label.getText().toString());
        assertEquals(serverRooms(token, "{\"cityCode\":\"440100\"}"), names(rows, R.id.name));
        assertTrue(names(rows, R.id.name).contains(XIAOMEI) && !names(rows, R.id.name).contains(AJIE));

        AppTestSupport.click(sameCity.getView().findViewById(R.id.switchAddress));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectAddressDialog && dialog.isShowing());
        tapNextRow(dialog.findViewById(R.id.province));                  // 广东省 -> 浙江省, city 杭州市
        AppTestSupport.click(dialog.findViewById(R.id.confirm));
        // Waits for both the new label and AJIE's room, so a list still holding the first city's
        // rooms cannot pass.
        AppTestSupport.idleUntil("the chosen city", () -> label.getText().toString().equals("已选城市：杭州市")
                && names(rows, R.id.name).contains(AJIE));
        assertEquals(serverRooms(token, "{\"cityCode\":\"330100\"}"), names(rows, R.id.name));
        assertFalse(names(rows, R.id.name).contains(XIAOMEI));
    }

    @Test
    public void anAreaPickedWhileAddingAnAddressLeavesTheSameCityTabsCity() {
        AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = openHome();
        AppTestSupport.idleUntil("the cached area tree", () -> Helper.getAddressList() != null);
        AppTestSupport.click(home.findViewById(R.id.tabSameCityLayout));
        View sameCity = fragment(home, TabSameCityFragment.class).getView();
        RecyclerView rows = (RecyclerView) sameCity.findViewById(R.id.contentView);
        AppTestSupport.idleUntil("the located city", () -> rows.getAdapter().getItemCount() > 0);
        // Pausing home first mirrors a screen opened over it; it is resumed at the end so the
        // teardown's pause starts from a resumed activity.
        started.get(0).pause(); // covered by the address screen
        EditAddressActivity add = start(Robolectric.buildActivity(EditAddressActivity.class));
        AppTestSupport.click(add.findViewById(R.id.belongAreaLayout));
        // Confirming the picker straight away keeps its preselected area; the same-city label must
        // still show the located city afterwards.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        AppTestSupport.finishCalls();
        assertEquals("当前定位：广州市", ((TextView) sameCity.findViewById(R.id.location)).getText().toString());
        started.get(0).resume();
    }

    @Test
    public void signInOnceShowsSuccessAndASecondTryToastsHasSignIn() {
        AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = openHome();
        AppTestSupport.click(home.findViewById(R.id.signIn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewSignInDialog && dialog.isShowing());

        // A sign-in through the dialog must show the success dialog, mark the cached user as
        // signed in today and raise the fresh account's sumSignDay on the server to 1.
        AppTestSupport.click(dialog.findViewById(R.id.signNow));
        AppTestSupport.idleUntil("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof SignInSucDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Helper.getUserInfo().getIsDaySign());
        assertEquals(1, JSON.parseObject(AppTestSupport.call(Helper.getToken(), "user", null))
                .getJSONObject("data").getIntValue("sumSignDay"));

        ShadowDialog.getLatestDialog().dismiss();
        // A second tap on a signed-in day toasts has_sign_in and opens no new dialog: the latest
        // dialog is still the success one.
        AppTestSupport.click(home.findViewById(R.id.signIn));
        assertEquals(home.getString(R.string.has_sign_in), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInSucDialog);
    }

    @Test
    public void signingInWhenTheServerHasItAlreadyToastsItsMessage() {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = openHome();
        AppTestSupport.click(home.findViewById(R.id.signIn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Signing in on the server after the dialog is already open makes the app's request the
        // second of the day.
        AppTestSupport.call(token, "sign/integral", null);              // meanwhile on another device
        AppTestSupport.click(dialog.findViewById(R.id.signNow));
        AppTestSupport.idleUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's message text rather than a local string.
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignInSucDialog);
    }

    /**
     * BlockingSleep makes the service's sleeps block on real time instead of advancing the clock.
     */
    @Test
    @Config(shadows = BlockingSleep.class)
    public void focusServiceShowsTheFirstFollowedLiveAnchorAndTheTipOpensTheRoom() {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        AppTestSupport.call(token, "follow/add?liveUserId=10002", null);
        HomeActivity home = openHome();
        View tip = home.findViewById(R.id.livingTipsView);
        assertEquals(View.GONE, tip.getVisibility());

        // HomeActivity only asks for the service; Robolectric records the intent and the test
        // creates and starts the service itself.
        Intent intent = shadowOf(home).getNextStartedService();
        assertEquals(RefreshFocusService.class.getName(), intent.getComponent().getClassName());
        ServiceController<RefreshFocusService> service = Robolectric.buildService(RefreshFocusService.class, intent);
        // No flags and start id 1.
        service.create().startCommand(0, 1);
        try {
            AppTestSupport.idleUntil("the tip", () -> tip.getVisibility() == View.VISIBLE);
            assertEquals(AJIE, ((TextView) tip.findViewById(R.id.nick)).getText().toString());
            AppTestSupport.click(tip.findViewById(R.id.contentLayout));
            Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LivePlayRoomActivity.class.getName(), room.getComponent().getClassName());
            assertEquals("10002", room.getStringExtra("liveUserId"));
        } finally {
            // Runs even when the wait for the tip fails, so the service is always destroyed before
            // the test ends.
            service.destroy();
        }
    }

    // ------------------------------------------------------------------ location permission

    @Test
    public void homeAsksForLocationShowsThePermissionDialogWhenRefusedAndStoresTheFixWhenGranted() {
        AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = openHome();
        // setup() has already asked for fine location, and it is the last request made.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // A denial comes first and must show the permission dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());

        // Counting shown dialogs lets the granted answer prove it adds none.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});     // AMap answers with its error, logged
        // Runs queued main-thread work, so a dialog scheduled by the granted answer would be
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size()); // no permission dialog again
        AMapLocation fix = new AMapLocation("gps");                // the fix the started client reports
        fix.setErrorCode(0);
        fix.setCity("深圳市");
        // A fix with error code 0 handed to the activity's listener must store its city in
        // Spf_BaseInfo.
        home.onLocationChanged(fix);
        assertEquals("深圳市", Spf_BaseInfo.create(home).city().get());
    }

    // ------------------------------------------------------------------ helpers

    /** SystemClock.sleep as on a device: the service thread waits (until interrupted) instead of
     * Robolectric moving the clock on, which would make its five-minute loop spin. */
    @Implements(SystemClock.class)
    public static class BlockingSleep extends ShadowPausedSystemClock {
        /**
         * Blocks the calling thread for real; an interrupt ends the wait early and the interrupt
         * flag is set again rather than lost.
         */
        @Implementation
        protected static void sleep(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Builds the body from the filter JSON with page set to 1, posts it to live/get_page_list and
     * returns each record's liveHouseName in server order; e.g. {"isRecommend":1} is sent with
     * "page":1 added.
     */
    private static List<String> serverRooms(String token, String filter) {
        JSONObject body = JSON.parseObject(filter);
        body.put("page", 1);
        JSONArray records = JSON.parseObject(AppTestSupport.call(token, "live/get_page_list", body.toJSONString()))
                .getJSONObject("data").getJSONArray("records");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            names.add(records.getJSONObject(i).getString("liveHouseName"));
        }
        return names;
    }

    private <T extends android.app.Activity> T start(ActivityController<T> controller) {
        // The controller is recorded before setup, so closeScreens reaches it even if setup
        // throws.
        started.add(controller);
        return controller.setup().get();
    }

    /** HomeActivity as the launcher or login opens it, once the home tab has its category tabs. */
    private HomeActivity openHome() {
        HomeActivity home = start(Robolectric.buildActivity(HomeActivity.class));
        TabHomeFragment tab = homeTab(home);
        // Waits until the category tabs exist, so every test starts with the tab strip filled.
        AppTestSupport.idleUntil("the category tabs", () -> !categoryTabs(tab).isEmpty());
        return home;
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager; none found
     * raises an AssertionError naming the type.
     */
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static TabHomeFragment homeTab(HomeActivity home) {
        return fragment(home, TabHomeFragment.class);
    }

    private static ViewGroup tabStrip(TabHomeFragment tab) {
        // The tab layout's first child is the strip that holds one view per tab.
        return (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tabLayout)).getChildAt(0);
    }

    private static List<String> categoryTabs(TabHomeFragment tab) {
        List<String> titles = new ArrayList<>();
        ViewGroup strip = tabStrip(tab);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Each tab view is cast to TextView; a tab of any other view type throws
            // ClassCastException.
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static void clickCategory(TabHomeFragment tab, int index) {
        AppTestSupport.click(tabStrip(tab).getChildAt(index));
    }

    private static HomeLiveFragment visiblePage(TabHomeFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Only the page whose user-visible hint is set counts; other retained pages are
            // skipped.
            if (f instanceof HomeLiveFragment && f.getUserVisibleHint()) {
                return (HomeLiveFragment) f;
            }
        }
        throw new AssertionError("no visible category page");
    }

    private static RecyclerView list(TabHomeFragment tab) {
        return (RecyclerView) visiblePage(tab).getView().findViewById(R.id.contentView);
    }

    private static com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout(TabHomeFragment tab) {
        // The refresh container is found on the tab's own view, not on a page, so it serves
        // whichever page is visible.
        return (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) tab.getView().findViewById(R.id.fom_refresh_layout);
    }

    /** The rooms the visible category page shows once its first page came. */
    private static List<String> shownRooms(TabHomeFragment tab) {
        View noData = visiblePage(tab).getView().findViewById(R.id.noDataView);
        // Waits for rows or the no-data view, so an empty category returns an empty list instead
        // of waiting forever.
        AppTestSupport.idleUntil("the rooms", () -> list(tab).getAdapter().getItemCount() > 0
                || noData.getVisibility() == View.VISIBLE);
        return names(list(tab), R.id.name);
    }

    private static RecyclerView layOut(RecyclerView rows) {
        // Exact 1080 by 20000 pixel specs let the RecyclerView create children for every row that
        // fits in that height; rows beyond it would not be children and names() would miss them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    private static List<String> names(RecyclerView rows, int nameId) {
        layOut(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Reads the TextView with nameId from each laid-out child, top to bottom.
            names.add(((TextView) rows.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private static void search(SearchLiveActivity screen, String keyword) {
        EditText edit = (EditText) screen.findViewById(R.id.searchEdit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A tap on the row below the middle of a picker wheel. */
    private static void tapNextRow(View picker) {
        // At 300 by 300 the middle is y=150; taps at (150, 250) land below it, on the next row.
        picker.layout(0, 0, 300, 300);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same time and place make a tap rather than a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 250, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 250, 0));
    }
}
