/*
 * Exercises the mall tab, goods search and the buy and checkout dialogs under Robolectric against
 * a live test server, driving real screens and checking both what they show and what the server
 * recorded. Each test first makes a fresh buyer through server calls, then opens screens with
 * open(), which records every controller so tearDown can close them all. Waiting is done by
 * polling predicates through AppTestSupport.idleUntil, with row() forcing a layout so RecyclerView
 * rows exist to read. Payment outcomes are caught by registering the test on the default EventBus.
 * The static helpers are shared with OrderJobsTest.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.dortatec.hb.ui.activity.AddressManageActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;
import com.dortatec.hb.ui.activity.SearchGoodsActivity;
import com.dortatec.hb.ui.dialog.LiveBuyGoodsDialog;
import com.dortatec.hb.ui.dialog.LiveCommitOrderDialog;
import com.dortatec.hb.ui.fragment.TabMallFragment;
import com.dortatec.hb.ui.view.GoodsCategoryView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The mall tab, searching goods and checking out from the buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /** Seeded goods: 101 has a spec and a shop coupon of 5, 202 costs 9.90 plus 3.00 postage. */
    private static final String SERUM = "保湿精华液";
    /**
     * Search keyword for goods 202; buyDialogFor expects it to come back as the first result.
     */
    private static final String STAND = "手机支架";

    /**
     * Payment events collected while the test is registered; a new test instance per test means it
     * starts empty each time.
     */
    private final List<PayResultEvent> payResults = new ArrayList<>();

    /**
     * EventBus only calls this while the instance is registered, which tests do just before a
     * payment step.
     */
    @Subscribe
    public void onPayResult(PayResultEvent event) {
        payResults.add(event);
    }

    /**
     * Unregisters before closing screens; only the paying tests register, so the isRegistered
     * check keeps the other tests from calling unregister on an object the bus never saw.
     */
    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        closeAll();
    }

    /** Screens opened by the tests, closed after each test so none stays on the bus for the next. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * setup() takes the activity through create, start and resume, so its views exist on return;
     * the controller is kept in OPENED for closeAll.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    /**
     * Shared by both test classes, because OPENED is static; AppTestSupport.finishCalls runs
     * before any screen is torn down. Screens already destroyed by a test, such as those closed by
     * back(), are skipped. A screen the test already stopped makes pause().stop() throw, which is
     * swallowed, so destroy() still runs for it.
     */
    static void closeAll() {
        AppTestSupport.finishCalls();
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                try {
                    controller.pause().stop();
                } catch (RuntimeException alreadyStopped) {
                    // stopped by the test
                }
                controller.destroy();
            }
        }
        // Emptied so the next test starts with no controllers from this one.
        OPENED.clear();
    }

    // ------------------------------------------------------------------ server-side steps

    static JSONObject ok(String answer) {
        // The raw answer is the assertion message, so a non-200 status shows the whole server
        // reply; the parsed object is returned for chaining.
        JSONObject json = JSON.parseObject(answer);
        assertEquals(answer, 200, json.getIntValue("status"));
        return json;
    }

    /**
     * A fresh buyer, logged in, with that balance: the seeded buyer sends a one-share red packet
     * in an anchor's room and the new account takes it, as the server has no other way to credit.
     */
    static String buyerWithBalance(double balance) {
        // A new account per call keeps each test's orders and addresses separate. With balance
        // 200, a packet of totalMoney 200 that only one person can take gives the new account
        // exactly 200. Logging in last makes Helper.getToken() return this buyer's token for the
        // helpers that follow.
        String phone = AppTestSupport.register();
        if (balance > 0) {
            JSONObject packet = new JSONObject();
            packet.put("bizId", "800001");
            packet.put("packetType", 1);
            packet.put("canReceiveNum", 1);
            packet.put("totalMoney", balance);
            // The packet is sent with the seeded buyer's token, and its id from data.id is what
            // the receive call needs.
            String id = ok(AppTestSupport.call(token("13800000003"), "actRedpacket/add", packet.toJSONString()))
                    .getJSONObject("data").getString("id");
            // Taken with the new account's token, since it is not logged in yet.
            ok(AppTestSupport.call(token(phone), "actRedpacket/receive", "{\"redpackId\":\"" + id + "\"}"));
        }
        AppTestSupport.logIn(phone);
        return phone;
    }

    /** Adds an address for the logged-in user through the server, as the address screen would. */
    static void addAddress(String name, String detail) {
        // Fixed province, city and county; checkout screens show them joined before the detail
        // line.
        JSONObject area = new JSONObject();
        area.put("provinceName", "广东省");
        area.put("provinceCode", "440000");
        area.put("cityName", "广州市");
        area.put("cityCode", "440100");
        area.put("countyName", "天河区");
        area.put("countyCode", "440106");
        JSONObject json = new JSONObject();
        // An empty id adds a new address; is_default 1 makes each added address the default, so
        // the most recent one is the default.
        json.put("id", "");
        json.put("real_name", name);
        json.put("phone", "13712345678");
        json.put("detail", detail);
        json.put("is_default", 1);
        json.put("address", area);
        // Uses the logged-in token, so this must come after buyerWithBalance.
        ok(AppTestSupport.call(Helper.getToken(), "address/edit", json.toJSONString()));
    }

    static JSONObject onlyOrder() {
        // Type 5, page 1 lists the buyer's orders; exactly one record is asserted, which holds
        // because each test uses a fresh buyer and places at most one order.
        JSONObject data = ok(AppTestSupport.call(Helper.getToken(), "order/list",
                "{\"keyword\":\"\",\"type\":5,\"page\":1}")).getJSONObject("data");
        assertEquals(1, data.getJSONArray("records").size());
        return data.getJSONArray("records").getJSONObject(0);
    }

    // ------------------------------------------------------------------ screen steps

    /** Lays the list out at a phone's size so its rows exist, and returns the row view. */
    static View row(RecyclerView list, int position) {
        // Measuring 1080 wide by 5000 tall with EXACTLY specs, then laying out, makes the
        // RecyclerView bind its rows; a row that is not laid out gives a null holder and fails the
        // assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so polling predicates can run before the first
        // answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Dialog is not a View, so it needs its own lookup.
     */
    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The search screen last opened. */
    private SearchGoodsActivity searching;

    /**
     * Opens a new search screen each call and records it in searching.
     */
    private SearchGoodsActivity search(String keywords) {
        SearchGoodsActivity activity = open(SearchGoodsActivity.class, null).get();
        searchAgain(activity, keywords);
        searching = activity;
        return activity;
    }

    private static void searchAgain(SearchGoodsActivity activity, String keywords) {
        EditText edit = activity.findViewById(R.id.searchEdit);
        edit.setText(keywords);
        RecyclerView list = activity.findViewById(R.id.contentView);
        // Rebinding the same adapter drops the bound holders, so the wait below can only be
        // satisfied by rows from the new answer.
        list.setAdapter(list.getAdapter()); // forget the rows of the previous search
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The && binds tighter than ||: the wait ends when the no-data view shows, or when a first
        // row exists and its name contains the keywords.
        AppTestSupport.idleUntil("search results", () -> activity.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE
                || count(list) > 0 && text(row(list, 0), R.id.goodsName).contains(keywords));
    }

    private static LiveBuyGoodsDialog openBuyDialog(RecyclerView list, int position) {
        // Waits until the latest dialog is both a buy dialog and showing before casting it.
        AppTestSupport.click(row(list, position).findViewById(R.id.gotoBuy));
        AppTestSupport.idleUntil("the buy dialog", () -> ShadowDialog.getLatestDialog() instanceof LiveBuyGoodsDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (LiveBuyGoodsDialog) ShadowDialog.getLatestDialog();
    }

    /** Searches the goods and opens the buy dialog of the first result. */
    private LiveBuyGoodsDialog buyDialogFor(String goods) {
        // Always takes the first result, so the keyword must match the wanted goods first.
        SearchGoodsActivity activity = search(goods);
        return openBuyDialog((RecyclerView) activity.findViewById(R.id.contentView), 0);
    }

    private static LiveCommitOrderDialog buyNow(LiveBuyGoodsDialog buy) {
        // Waits for the order dialog, then for its address state to settle.
        AppTestSupport.click(buy.findViewById(R.id.buyNow));
        AppTestSupport.idleUntil("the order dialog", () -> ShadowDialog.getLatestDialog() instanceof LiveCommitOrderDialog);
        LiveCommitOrderDialog commit = (LiveCommitOrderDialog) ShadowDialog.getLatestDialog();
        // the default address arrives after the dialog shows; the loading dialog goes with it
        AppTestSupport.idleUntil("the default address", () -> commit.findViewById(R.id.selectAddress).getVisibility() == View.GONE
                || commit.findViewById(R.id.addressInfoLayout).getVisibility() != View.VISIBLE);
        return commit;
    }

    private static String price(double value) {
        // Formatted with the app's own price string so the comparison matches the screen's text
        // exactly.
        return String.format(Helper.getStr(R.string.price), value);
    }

    @Test
    public void mallTabListsACategorysGoodsAndBuysOrOpensTheRoom() {
        buyerWithBalance(0);
        HomeActivity home = open(HomeActivity.class, null).get();
        AppTestSupport.click(home.findViewById(R.id.tabMallLayout));
        TabMallFragment mall = null;
        // The fragment is found by type among those the home screen holds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMallFragment) {
                mall = (TabMallFragment) f;
            }
        }
        assertNotNull(mall);
        View root = mall.getView();
        RecyclerView categories = root.findViewById(R.id.categoryView);
        // Seven category rows: the two fixed ones, then the rest in the order asserted below.
        AppTestSupport.idleUntil("the categories", () -> count(categories) == 7);

        // focus and recommend first, drawn from the drawables the fragment names by number
        GoodsCategoryView focus = (GoodsCategoryView) row(categories, 0).findViewById(R.id.goodsCategoryView);
        assertEquals(Helper.getStr(R.string.focus), text(focus, R.id.name));
        assertEquals(Helper.getStr(R.string.recommend_select), text(row(categories, 1), R.id.name));
        assertEquals("服饰", text(row(categories, 2), R.id.name));
        ImageView focusIcon = focus.findViewById(R.id.icon);
        ImageView recommendIcon = row(categories, 1).findViewById(R.id.icon);
        // Icons load after binding, so the assertions wait for both drawables.
        AppTestSupport.idleUntil("the fixed icons", () -> focusIcon.getDrawable() != null && recommendIcon.getDrawable() != null);
        // The first category starts selected.
        assertTrue(focus.isSelected());
        // the numbers TabMallFragment writes as pic / onPic
        assertEquals("icon_mall_focus_normal", home.getResources().getResourceEntryName(2131230925));
        assertEquals("icon_mall_focus_selected", home.getResources().getResourceEntryName(2131230926));
        assertEquals("icon_mall_recommend_normal", home.getResources().getResourceEntryName(2131230951));
        assertEquals("icon_mall_recommend_selected", home.getResources().getResourceEntryName(2131230952));

        // the beauty category: its two goods and the total, once the first category's goods have
        // landed (a later answer of theirs would replace the beauty list)
        AppTestSupport.finishCalls();
        // Row 3 is the beauty category.
        AppTestSupport.click(row(categories, 3).findViewById(R.id.goodsCategoryView));
        RecyclerView goods = root.findViewById(R.id.goodsView);
        String total = String.format(Helper.getStr(R.string.total_goods_num), 2);
        List<String> names = new ArrayList<>();
        // Names are rebuilt on each poll; the wait also requires the first category to be
        // deselected, which shows the switch to beauty has happened.
        AppTestSupport.idleUntil("beauty goods", () -> {
            names.clear();
            for (int i = 0; i < count(goods); i++) {
                names.add(text(row(goods, i), R.id.goodsName));
            }
            return names.contains(SERUM) && total.equals(text(root, R.id.goodsNum))
                    && !((GoodsCategoryView) row(categories, 0).findViewById(R.id.goodsCategoryView)).isSelected();
        });
        // Exactly two goods: the serum and the lipstick box.
        assertTrue(names.toString(), names.size() == 2 && names.contains("迷你口红礼盒"));

        // buy opens the dialog for that item
        int serum = names.indexOf(SERUM);
        LiveBuyGoodsDialog buy = openBuyDialog(goods, serum);
        AppTestSupport.idleUntil("its details", () -> SERUM.equals(text(buy.findViewById(R.id.infoLayout), R.id.goodsName)));
        // The serum's price is 89.
        assertEquals(price(89), text(buy.findViewById(R.id.infoLayout), R.id.goodsPrice));
        // Dismissed so later searches for the latest dialog do not find it.
        buy.dismiss();

        // while the shop's anchor introduces it live, the row opens the room
        String anchor = token("13800000001");
        // The seeded anchor marks goods 101 as being introduced live.
        ok(AppTestSupport.call(anchor, "product/doIntro", "{\"productId\":\"101\"}"));
        try {
            // Clicking the category again reloads its goods, now with the living badge.
            AppTestSupport.click(row(categories, 3).findViewById(R.id.goodsCategoryView));
            AppTestSupport.idleUntil("the living badge", () -> count(goods) == 2
                    && row(goods, serum).findViewById(R.id.livingLayout).getVisibility() == View.VISIBLE);
            // Clears earlier starts so the next started activity read is the one from this click.
            shadowOf(home).clearNextStartedActivities();
            AppTestSupport.click(row(goods, serum).findViewById(R.id.contentLayout));
            Intent room = shadowOf(home).getNextStartedActivity();
            assertEquals(LivePlayRoomActivity.class.getName(), room.getComponent().getClassName());
            // The room intent names the anchor's live user id.
            assertEquals("10001", room.getStringExtra(LivePlayRoomActivity.LIVE_USER_ID));
        } finally {
            // off the shelf and back clears the introduction for the other tests
            ok(AppTestSupport.call(anchor, "product/on", "{\"productId\":\"101\",\"onSale\":0}"));
            ok(AppTestSupport.call(anchor, "product/on", "{\"productId\":\"101\",\"onSale\":1}"));
        }
    }

    @Test
    public void searchingByNameListsOnlyMatchingGoodsOrTheNoDataView() {
        // One goods matches the keyword; a second search with a keyword nothing matches empties
        // the list and shows the no-data view.
        buyerWithBalance(0);
        SearchGoodsActivity activity = search("口红");
        RecyclerView list = activity.findViewById(R.id.contentView);
        assertEquals(1, count(list));
        assertEquals("迷你口红礼盒", text(row(list, 0), R.id.goodsName));
        assertEquals(View.GONE, activity.findViewById(R.id.noDataView).getVisibility());

        // Reuses the same screen, so this also checks that old rows are cleared.
        searchAgain(activity, "没有这种商品");
        assertEquals(0, count(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void buyingFromTheSearchOverTheMallTabOpensOnlyTheSearchedGoods() {
        // Loads the beauty goods on the mall tab, then searches over it; only the searched goods'
        // buy dialog may appear.
        buyerWithBalance(0);
        ActivityController<HomeActivity> home = open(HomeActivity.class, null);
        AppTestSupport.click(home.get().findViewById(R.id.tabMallLayout));
        RecyclerView categories = home.get().findViewById(R.id.categoryView);
        AppTestSupport.idleUntil("the categories", () -> count(categories) == 7);
        AppTestSupport.click(row(categories, 3).findViewById(R.id.goodsCategoryView));
        AppTestSupport.idleUntil("beauty goods", () -> count((RecyclerView) home.get().findViewById(R.id.goodsView)) == 2);
        home.pause().stop(); // covered by the search screen

        buyDialogFor(STAND);
        // Lets pending answers land so any dialog the covered mall tab might open would be showing
        // by the check.
        AppTestSupport.finishCalls();
        List<String> shown = new ArrayList<>();
        // Dismissed dialogs stay in the shown list, so only those still showing are counted.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LiveBuyGoodsDialog && dialog.isShowing()) {
                shown.add(text(dialog.findViewById(R.id.infoLayout), R.id.goodsName));
            }
        }
        assertEquals("[" + STAND + "]", shown.toString());
    }

    @Test
    public void checkoutWithSpecCouponAndBalanceEndsInAPaidOrder() {
        // Balance 200 and a default address; the bus registration catches the payment event.
        buyerWithBalance(200);
        addAddress("张三", "体育西路1号");
        EventBus.getDefault().register(this);
        LiveBuyGoodsDialog buy = buyDialogFor(SERUM);
        RecyclerView specs = buy.findViewById(R.id.contentView);
        // Child 1 of the first spec row is the 50ml option asserted later.
        ViewGroup options = row(specs, 0).findViewById(R.id.specificationOptions);
        AppTestSupport.click(options.getChildAt(1));
        // One tap on add takes the quantity to 2, as goods_num shows.
        AppTestSupport.click(buy.findViewById(R.id.countView).findViewById(R.id.add));

        LiveCommitOrderDialog commit = buyNow(buy);
        assertEquals("张三", text(commit, R.id.linkMan));
        assertEquals("广东省广州市天河区体育西路1号", text(commit, R.id.linkAddress));
        assertEquals("50ml", text(commit, R.id.specification));
        assertEquals(String.format(Helper.getStr(R.string.goods_num), 2), text(commit, R.id.goodsNum));
        assertEquals(Helper.getStr(R.string.free_postage), text(commit, R.id.postage));
        assertEquals(String.format(Helper.getStr(R.string.coupon_info), "精华液立减5元", 5.0), text(commit, R.id.coupon));
        assertEquals(String.format(Helper.getStr(R.string.available_balance), 200.0), text(commit, R.id.useBalance));
        // 2 × 89 = 178, less the 5 coupon gives 173; the balance of 200 covers it, so using the
        // balance drops the total to 0.
        assertEquals(price(178 - 5), text(commit, R.id.totalPrice));
        AppTestSupport.click(commit.findViewById(R.id.useBalance));
        assertEquals(price(0), text(commit, R.id.totalPrice));

        AppTestSupport.click(commit.findViewById(R.id.commitOrder));
        // The order is done when the first payment event arrives.
        AppTestSupport.idleUntil("the order", () -> !payResults.isEmpty());
        assertTrue(ShadowToast.showedToast(Helper.getStr(R.string.buy_suc)));
        assertTrue(payResults.get(0).isSuc());
        JSONObject order = onlyOrder();
        assertTrue(order.getBooleanValue("paid"));
        // All 173 came out of the balance.
        assertEquals(173, order.getDoubleValue("useNowMoney"), 0.001);
        // The chosen spec travels through the cart info as the sku string.
        assertEquals("50ml", order.getJSONArray("cartInfo").getJSONObject(0)
                .getJSONObject("productInfo").getJSONObject("attrInfo").getString("suk"));
    }

    @Test
    public void quantityZeroAndNoAddressOnlyToast() {
        // No balance and no address.
        buyerWithBalance(0);
        LiveBuyGoodsDialog buy = buyDialogFor(STAND);
        // Minus from the starting count gives 0, so buying is refused with a toast and the dialog
        // stays.
        AppTestSupport.click(buy.findViewById(R.id.countView).findViewById(R.id.minus));
        AppTestSupport.click(buy.findViewById(R.id.buyNow));
        assertTrue(ShadowToast.showedToast(Helper.getStr(R.string.select_buy_goods_num)));
        assertTrue(buy.isShowing());

        // Back to 1; then 9.90 + 3.00 postage = 12.90, with no coupon.
        AppTestSupport.click(buy.findViewById(R.id.countView).findViewById(R.id.add));
        LiveCommitOrderDialog commit = buyNow(buy);
        assertEquals(View.VISIBLE, commit.findViewById(R.id.selectAddress).getVisibility());
        assertEquals(price(3), text(commit, R.id.postage));
        assertEquals(Helper.getStr(R.string.no_coupon), text(commit, R.id.coupon));
        assertEquals(price(12.9), text(commit, R.id.totalPrice));
        // With no address, committing only toasts.
        AppTestSupport.click(commit.findViewById(R.id.commitOrder));
        assertTrue(ShadowToast.showedToast(Helper.getStr(R.string.click_select_address)));
        // the dialog stays, so an address can still be picked
        assertTrue(commit.isShowing());
        // No order was created on the server.
        assertEquals(0, ok(AppTestSupport.call(Helper.getToken(), "order/list",
                "{\"keyword\":\"\",\"type\":5,\"page\":1}")).getJSONObject("data").getIntValue("total"));
    }

    @Test
    public void anAddressPickedOnTheAddressScreenAndAlipayLeaveTheOrderUnpaidUntilPaid() {
        // The first address is the default when the order dialog loads; the second is added after,
        // becoming the server's default.
        buyerWithBalance(0);
        addAddress("李四", "中山路2号");
        LiveBuyGoodsDialog buy = buyDialogFor(STAND);
        LiveCommitOrderDialog commit = buyNow(buy);
        addAddress("王五", "天河路3号");

        // the address screen in select mode hands its row back
        AppTestSupport.click(commit.findViewById(R.id.addressLayout));
        // The dialog starts the address screen from the search activity, in select mode (OP_TYPE
        // 1).
        Intent select = shadowOf(searching).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(1, select.getIntExtra(AddressManageActivity.OP_TYPE, 0));
        // Opened by hand from the captured intent.
        AddressManageActivity addresses = open(AddressManageActivity.class, select).get();
        RecyclerView list = addresses.findViewById(R.id.contentView);
        AppTestSupport.idleUntil("the addresses", () -> count(list) == 2);
        // Rows are not assumed in order; the row without the second name is picked, i.e. the first
        // address.
        int wang = text(row(list, 0), R.id.name).contains("王五") ? 0 : 1;
        AppTestSupport.click(row(list, 1 - wang).findViewById(R.id.contentLayout));
        // Picking a row finishes the address screen and fills the dialog.
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(commit, R.id.linkMan));

        // Alipay: its stand-in answers unpaid, the order stays unpaid
        EventBus.getDefault().register(this);
        // Alipay is chosen before committing; the event names its type and reports failure.
        AppTestSupport.click(commit.findViewById(R.id.aliPay));
        AppTestSupport.click(commit.findViewById(R.id.commitOrder));
        AppTestSupport.idleUntil("the Alipay answer", () -> !payResults.isEmpty());
        assertEquals("alipay", payResults.get(0).getPayType());
        assertFalse(payResults.get(0).isSuc());
        assertTrue(ShadowToast.showedToast(Helper.getStr(R.string.pay_cancel)));
        // The order exists but is unpaid and keeps the picked address and pay type.
        JSONObject order = onlyOrder();
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("李四", order.getString("realName"));
        assertEquals("alipay", order.getString("payType"));
    }

    @Test
    public void weChatPayWithoutWeChatReportsAFailedPayment() {
        // WeChat pay gives a failed payment event with type weixin, a pay_fail toast, and an
        // unpaid order.
        buyerWithBalance(0);
        addAddress("赵六", "北京路4号");
        LiveCommitOrderDialog commit = buyNow(buyDialogFor(STAND));
        EventBus.getDefault().register(this);
        AppTestSupport.click(commit.findViewById(R.id.weChatPay));
        AppTestSupport.click(commit.findViewById(R.id.commitOrder));
        AppTestSupport.idleUntil("the WeChat answer", () -> !payResults.isEmpty());
        assertEquals("weixin", payResults.get(0).getPayType());
        assertFalse(payResults.get(0).isSuc());
        assertTrue(ShadowToast.showedToast(Helper.getStr(R.string.pay_fail)));
        assertFalse(onlyOrder().getBooleanValue("paid"));
    }
}
