/*
 * Exercises the buyer's order list, order detail, logistics and address screens under Robolectric,
 * with orders made and moved along entirely through server calls first. order() places an order in
 * two calls, and shipped() and done() build on it to reach later states, so each test can seed any
 * mix of states for a fresh buyer. The screens are opened through MallJobsTest.open and closed by
 * its closeAll after each test, and buttons are checked by the toast they show and, where it
 * matters, by reading the order back from the server.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.ui.MallJobsTest.count;
import static com.dortatec.hb.ui.MallJobsTest.ok;
import static com.dortatec.hb.ui.MallJobsTest.row;
import static com.dortatec.hb.AppTestSupport.token;
import static com.dortatec.hb.ui.MallJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddressListBean;
import com.dortatec.hb.ui.activity.AddressManageActivity;
import com.dortatec.hb.ui.activity.EditAddressActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.MyOrderActivity;
import com.dortatec.hb.ui.activity.OrderDetailActivity;
import com.dortatec.hb.ui.activity.ScanLogisticsActivity;
import com.dortatec.hb.ui.dialog.ConfirmDialog;
import com.dortatec.hb.ui.dialog.SelectAddressDialog;
import com.dortatec.hb.ui.fragment.MyOrderFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The buyer's orders, order detail, logistics and addresses. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /** Seeded goods 202 (9.90 + 3.00 postage) of the shop of 13800000002. */
    private static final String STAND = "202";
    /**
     * The seeded seller whose token ships orders in shipped().
     */
    private static final String SELLER = "13800000002";

    /**
     * Uses the shared list of opened screens from MallJobsTest.
     */
    @After
    public void closeScreens() {
        MallJobsTest.closeAll();
    }

    // ------------------------------------------------------------------ server-side steps

    /** Orders 202 as the logged-in buyer through the server, paid from the balance or not; returns its orderId. */
    private static String order(boolean paid) {
        // addAndConfirm returns an orderKey; create with that key and the default address turns it
        // into an order. A paid order takes 12.9 (9.90 + 3.00 postage) from the balance; 0 leaves
        // it unpaid.
        String token = Helper.getToken();
        String key = ok(AppTestSupport.call(token, "order/addAndConfirm",
                "{\"cartNum\":1,\"productId\":\"" + STAND + "\",\"sellerId\":\"\",\"storeId\":\"3\",\"uniqueName\":\"\"}"))
                .getJSONObject("data").getString("orderKey");
        String addressId = ok(AppTestSupport.call(token, "address/default/get", null)).getJSONObject("data").getString("id");
        JSONObject create = new JSONObject();
        create.put("orderKey", key);
        create.put("addressId", addressId);
        create.put("couponId", "");
        create.put("payType", "alipay");
        create.put("useNowMoney", paid ? 12.9 : 0);
        return ok(AppTestSupport.call(token, "order/create/" + key, create.toJSONString()))
                .getJSONObject("data").getJSONObject("result").getString("orderId");
    }

    /**
     * The seller ships with tracking number SF1001 and express SF, which assertLogistics later
     * expects.
     */
    private static String shipped() {
        String orderId = order(true);
        ok(AppTestSupport.call(token(SELLER), "admin/order/delivery/keep",
                "{\"orderId\":\"" + orderId + "\",\"deliveryId\":\"SF1001\",\"expressId\":\"SF\"}"));
        return orderId;
    }

    /**
     * The buyer confirms receipt, finishing the order.
     */
    private static String done() {
        String orderId = shipped();
        ok(AppTestSupport.call(Helper.getToken(), "order/take", "{\"id\":\"" + orderId + "\"}"));
        return orderId;
    }

    /**
     * No status check, so deleted orders can still be queried without failing here.
     */
    private static JSONObject serverOrder(String orderId) {
        return JSON.parseObject(AppTestSupport.call(Helper.getToken(), "order/detail/" + orderId, null)).getJSONObject("data");
    }

    /** A fresh buyer with a default address and balance for a few orders. */
    private static void buyer() {
        // 100 covers seven paid orders of 12.9; the busiest test pays for three.
        MallJobsTest.buyerWithBalance(100);
        MallJobsTest.addAddress("赵六", "花城大道6号");
    }

    // ------------------------------------------------------------------ screen steps

    private static RecyclerView shownOrders(MyOrderActivity activity) {
        // The visible order tab is the fragment whose user-visible hint is set; none visible fails
        // the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.contentView);
            }
        }
        throw new AssertionError("no order tab shown");
    }

    private static ActivityController<MyOrderActivity> openOrders(Intent intent, int rows) {
        ActivityController<MyOrderActivity> controller = MallJobsTest.open(MyOrderActivity.class, intent);
        // Waits until the visible tab lists exactly rows orders.
        AppTestSupport.idleUntil(rows + " orders", () -> count(shownOrders(controller.get())) == rows);
        return controller;
    }

    private static void clickAndWaitForToast(View view, int toast) {
        // Resetting first means an earlier identical toast cannot satisfy the wait.
        ShadowToast.reset();
        AppTestSupport.click(view);
        AppTestSupport.idleUntil(Helper.getStr(toast), () -> ShadowToast.showedToast(Helper.getStr(toast)));
    }

    private static Intent started(Activity from, Class<?> to) {
        // Reads the next started activity and checks its target class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a Mine tab order badge and opens the orders screen it starts, the Mine tab paused under it. */
    private static ActivityController<MyOrderActivity> fromBadge(ActivityController<HomeActivity> home, int badge,
                                                                 int status, int rows) {
        // The intent's ORDER_STATUS is checked against status; -1 as default makes a missing extra
        // fail. Home is paused, not stopped, under the orders screen.
        AppTestSupport.click(home.get().findViewById(badge));
        Intent intent = started(home.get(), MyOrderActivity.class);
        assertEquals(status, intent.getIntExtra(MyOrderActivity.ORDER_STATUS, -1));
        home.pause();
        return openOrders(intent, rows);
    }

    /** Back from the orders screen to the Mine tab. */
    private static void back(ActivityController<HomeActivity> home, ActivityController<MyOrderActivity> orders) {
        // Home resumes after the orders screen is destroyed, before the badge wait that follows.
        orders.pause().stop().destroy();
        home.resume();
    }

    private static String badge(View mine, int id) {
        // A hidden badge reads as empty, so joined badges encode visibility: "11 1" means pay 1,
        // send 1, receive hidden, completed 1.
        return mine.findViewById(id).getVisibility() == View.VISIBLE ? text(mine, id) : "";
    }

    @Test
    public void myOrdersTabsListTheirOrdersAndEachButtonReachesTheServer() {
        buyer();
        // One order in each of the four states, so every badge starts at 1.
        String unpaid = order(false);
        String toShip = order(true);
        String toReceive = shipped();
        String finished = done();
        ActivityController<HomeActivity> home = MallJobsTest.open(HomeActivity.class, null);
        AppTestSupport.click(home.get().findViewById(R.id.tabMineLayout));
        View mine = home.get().findViewById(R.id.waitPayLayout).getRootView();
        // Waits for the completed badge before reading all four.
        AppTestSupport.idleUntil("the badges", () -> "1".equals(badge(mine, R.id.completedOrderNum)));
        assertEquals("1111", badge(mine, R.id.waitPayOrderNum) + badge(mine, R.id.waitSendOrderNum)
                + badge(mine, R.id.waitReceiveOrderNum) + badge(mine, R.id.completedOrderNum));

        // unpaid: pay goes through the order's own pay type, here Alipay's stand-in, set to pay
        ActivityController<MyOrderActivity> orders = fromBadge(home, R.id.waitPayLayout, 0, 1);
        View first = row(shownOrders(orders.get()), 0);
        assertEquals("待付款", text(first, R.id.status));
        // The next Alipay result is set to paid before tapping pay.
        PayTask.setNextResultPaid();
        clickAndWaitForToast(first.findViewById(R.id.rightOperate), R.string.pay_suc);
        // The success toast shows, but the server still has the order unpaid.
        assertFalse(serverOrder(unpaid).getBooleanValue("paid"));
        back(home, orders);

        // paid: remind the shop
        orders = fromBadge(home, R.id.waitSendLayout, 1, 1);
        first = row(shownOrders(orders.get()), 0);
        assertEquals("待发货", text(first, R.id.status));
        clickAndWaitForToast(first.findViewById(R.id.rightOperate), R.string.remind_send_suc);
        back(home, orders);

        // shipped: confirm receipt, the tab empties
        orders = fromBadge(home, R.id.waitReceiveLayout, 2, 1);
        first = row(shownOrders(orders.get()), 0);
        assertEquals("阿杰数码铺", text(first, R.id.shopName));
        // Confirming receipt moves the order out of this tab.
        clickAndWaitForToast(first.findViewById(R.id.rightOperate), R.string.confirm_receive_suc);
        RecyclerView received = shownOrders(orders.get());
        AppTestSupport.idleUntil("the emptied tab", () -> count(received) == 0);
        assertEquals("已完成", serverOrder(toReceive).getJSONObject("_status").getString("_title"));
        back(home, orders);

        // finished: delete one of the two; newest first, the finished order was made last
        orders = fromBadge(home, R.id.completedLayout, 3, 2);
        RecyclerView completed = shownOrders(orders.get());
        // The left button on a finished order deletes it.
        clickAndWaitForToast(row(completed, 0).findViewById(R.id.leftOperate), R.string.del_order_suc);
        AppTestSupport.idleUntil("one order left", () -> count(completed) == 1);
        // The deleted order is no longer found on the server.
        assertEquals("订单不存在", JSON.parseObject(AppTestSupport.call(Helper.getToken(), "order/detail/" + finished, null)).getString("msg"));
        back(home, orders);

        // back on the Mine tab the badges follow
        AppTestSupport.idleUntil("new badges", () -> "11 1".equals(badge(mine, R.id.waitPayOrderNum)
                + badge(mine, R.id.waitSendOrderNum) + badge(mine, R.id.waitReceiveOrderNum) + " "
                + badge(mine, R.id.completedOrderNum)));
        // The order paid from the balance is still paid.
        assertTrue(serverOrder(toShip).getBooleanValue("paid"));
    }

    @Test
    public void anOrderStillShownAfterARefreshFailedOfflineTakesItsButton() {
        buyer();
        order(true);
        MyOrderActivity list = openOrders(new Intent().putExtra(MyOrderActivity.ORDER_STATUS, 1), 1).get();
        RecyclerView orders = shownOrders(list);
        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to restore the network after the failed refresh.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ShadowToast.reset();
        ((TwinklingRefreshLayout) orders.getParent()).startRefresh();
        AppTestSupport.idleUntil("the offline notice", () -> ShadowToast.showedToast(Helper.getStr(R.string.please_connect_net)));
        shadowOf(network).setActiveNetworkInfo(online);
        clickAndWaitForToast(row(orders, 0).findViewById(R.id.rightOperate), R.string.remind_send_suc);
    }

    @Test
    public void orderDetailShowsTheOrderAndItsButtonsActOnThatOrderOnly() {
        buyer();
        // Two shipped orders, so the detail must act on the one picked.
        String older = shipped();
        String newer = shipped();
        ActivityController<MyOrderActivity> list = openOrders(
                new Intent().putExtra(MyOrderActivity.ORDER_STATUS, 2), 2);
        // newest first: the older order is the second row
        AppTestSupport.click(row(shownOrders(list.get()), 1).findViewById(R.id.contentLayout));
        Intent intent = started(list.get(), OrderDetailActivity.class);
        // The detail screen is given the orderId as ORDER_KEY.
        assertEquals(older, intent.getStringExtra(OrderDetailActivity.ORDER_KEY));
        list.pause().stop(); // the list stays alive under the detail screen
        OrderDetailActivity detail = MallJobsTest.open(OrderDetailActivity.class, intent).get();
        // Waits until the detail shows the older order's number.
        AppTestSupport.idleUntil("the order", () -> older.equals(text(detail.findViewById(android.R.id.content), R.id.orderNo)));

        View root = detail.findViewById(android.R.id.content);
        assertEquals("待收货", text(root, R.id.status));
        // Name and phone are joined by two spaces.
        assertEquals("赵六  13712345678", text(root, R.id.linkManInfo));
        assertEquals("广东省广州市天河区花城大道6号", text(root, R.id.address));
        assertEquals("阿杰数码铺", text(root, R.id.shopName));
        assertEquals("手机支架", text(root, R.id.goodsName));
        // Total 12.9 and postage 3.0; paid from the balance.
        assertEquals(String.format(Helper.getStr(R.string.price), 12.9), text(root, R.id.totalPrice));
        assertEquals(String.format(Helper.getStr(R.string.postage_price), 3.0), text(root, R.id.postageMoney));
        assertEquals("余额支付", text(root, R.id.payType));

        // Confirming receipt updates the status on screen, then the server; the newer order stays
        // waiting receive.
        clickAndWaitForToast(root.findViewById(R.id.rightOperate), R.string.confirm_receive_suc);
        assertEquals(Helper.getStr(R.string.completed), text(root, R.id.status));
        AppTestSupport.idleUntil("the server", () -> serverOrder(older).getJSONObject("_status").getString("_title").equals("已完成"));
        assertEquals("待收货", serverOrder(newer).getJSONObject("_status").getString("_title"));
    }

    @Test
    public void logisticsOpenFromTheListByIdAndFromTheDetailByOrderId() {
        buyer();
        String orderId = shipped();
        MyOrderActivity list = openOrders(new Intent().putExtra(MyOrderActivity.ORDER_STATUS, 2), 1).get();
        // From the list, the left button opens logistics with the order's server id, not its
        // orderId.
        AppTestSupport.click(row(shownOrders(list), 0).findViewById(R.id.leftOperate));
        Intent fromList = started(list, ScanLogisticsActivity.class);
        assertEquals(serverOrder(orderId).getString("id"), fromList.getStringExtra(ScanLogisticsActivity.ORDER_ID));
        assertLogistics(fromList);

        OrderDetailActivity detail = MallJobsTest.open(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_KEY, orderId)).get();
        View root = detail.findViewById(android.R.id.content);
        AppTestSupport.idleUntil("the order", () -> orderId.equals(text(root, R.id.orderNo)));
        AppTestSupport.click(root.findViewById(R.id.leftOperate));
        // From the detail, the same button passes the orderId.
        Intent fromDetail = started(detail, ScanLogisticsActivity.class);
        assertEquals(orderId, fromDetail.getStringExtra(ScanLogisticsActivity.ORDER_ID));
        assertLogistics(fromDetail);
    }

    @Test
    public void theDetailsTopLogisticsRowOpensTheLogistics() {
        buyer();
        String orderId = shipped();
        OrderDetailActivity detail = MallJobsTest.open(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_KEY, orderId)).get();
        View root = detail.findViewById(android.R.id.content);
        AppTestSupport.idleUntil("the order", () -> orderId.equals(text(root, R.id.orderNo)));
        AppTestSupport.click(root.findViewById(R.id.logisticsLayout));
        assertEquals(orderId, started(detail, ScanLogisticsActivity.class).getStringExtra(ScanLogisticsActivity.ORDER_ID));
    }

    private static void assertLogistics(Intent intent) {
        // Opens the logistics screen from the intent and checks the tracking number, the courier
        // name for SF, two steps, and the shipped step second.
        ScanLogisticsActivity activity = MallJobsTest.open(ScanLogisticsActivity.class, intent).get();
        View root = activity.findViewById(android.R.id.content);
        AppTestSupport.idleUntil("the logistics", () -> "SF1001".equals(text(root, R.id.logisticsNo)));
        assertEquals("顺丰速运", text(root, R.id.logisticsCompany));
        RecyclerView steps = root.findViewById(R.id.logisticsView);
        assertEquals(2, count(steps));
        assertEquals("商家已发货", text(row(steps, 1), R.id.info));
    }

    @Test
    public void addressesListSetDefaultDeleteAfterConfirmAndEdit() {
        // Each added address becomes default, so the second one added is listed first.
        MallJobsTest.buyerWithBalance(0);
        MallJobsTest.addAddress("甲", "一路1号");
        MallJobsTest.addAddress("乙", "二路2号");
        AddressManageActivity activity = MallJobsTest.open(AddressManageActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.contentView);
        AppTestSupport.idleUntil("the addresses", () -> count(list) == 2);
        assertTrue(text(row(list, 0), R.id.name).contains("乙")); // the default comes first

        // Setting row 1 as default moves it to the top, checked on screen and on the server.
        clickAndWaitForToast(row(list, 1).findViewById(R.id.setDefLayout), R.string.set_def_address_suc);
        AppTestSupport.idleUntil("甲 first", () -> count(list) == 2 && text(row(list, 0), R.id.name).contains("甲"));
        assertTrue(ok(AppTestSupport.call(Helper.getToken(), "address/default/get", null))
                .getJSONObject("data").getString("realName").equals("甲"));

        // Deleting needs the confirm dialog.
        AppTestSupport.click(row(list, 1).findViewById(R.id.del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        clickAndWaitForToast(confirm.findViewById(R.id.confirm), R.string.del_address_suc);
        AppTestSupport.idleUntil("one address", () -> count(list) == 1);

        // Clears earlier starts so the edit intent is the one read.
        shadowOf(activity).clearNextStartedActivities();
        AppTestSupport.click(row(list, 0).findViewById(R.id.edit));
        Intent edit = started(activity, EditAddressActivity.class);
        // The edit intent carries the address as a parcelable with its name and detail.
        com.dortatec.hb.mode.bean.UserAddressInfo info = edit.getParcelableExtra(EditAddressActivity.ADDRESS_INFO);
        assertEquals("甲", info.getRealName());
        assertEquals("一路1号", info.getDetail());
    }

    @Test
    public void addingAnAddressChecksEachFieldTakesTheAreaFromTheDialogAndEditingChangesIt() {
        MallJobsTest.buyerWithBalance(0);
        // the area tree, as HomeActivity stores it after login
        Helper.saveAddressList(JSON.parseObject(AppTestSupport.call(Helper.getToken(), "other/all_area_tree_data", null),
                AddressListBean.class).getData());
        EditAddressActivity add = MallJobsTest.open(EditAddressActivity.class, null).get();
        View root = add.findViewById(android.R.id.content);
        View save = root.findViewById(R.id.operate);

        // Saving checks each field in turn: name, phone, phone format, area, detail.
        clickAndWaitForToast(save, R.string.hint_input_name);
        ((EditText) root.findViewById(R.id.name)).setText("钱七");
        clickAndWaitForToast(save, R.string.hint_input_phone);
        ((EditText) root.findViewById(R.id.phone)).setText("1371234567");
        clickAndWaitForToast(save, R.string.input_correct_phone_num);
        ((EditText) root.findViewById(R.id.phone)).setText("13712345670");
        clickAndWaitForToast(save, R.string.hint_select_belong_area);

        AppTestSupport.click(root.findViewById(R.id.belongAreaLayout));
        Dialog area = ShadowDialog.getLatestDialog();
        assertTrue(area instanceof SelectAddressDialog && area.isShowing());
        // Confirming without a change keeps the dialog's starting area, shown as asserted.
        AppTestSupport.click(area.findViewById(R.id.confirm));
        assertEquals("广东省广州市越秀区", text(root, R.id.belongArea));
        clickAndWaitForToast(save, R.string.hint_detail_address);
        ((EditText) root.findViewById(R.id.detailAddress)).setText("北京路7号");
        clickAndWaitForToast(save, R.string.add_address_suc);
        assertTrue(add.isFinishing());
        // The first listed address is the one just added.
        JSONObject saved = ok(AppTestSupport.call(Helper.getToken(), "address/list?page=1", null)).getJSONArray("data").getJSONObject(0);
        assertEquals("越秀区", saved.getString("district"));
        assertEquals("13712345670", saved.getString("phone"));

        // The saved JSON is turned into the parcelable the list would pass to edit.
        Intent intent = new Intent().putExtra(EditAddressActivity.ADDRESS_INFO,
                JSON.parseObject(saved.toJSONString(), com.dortatec.hb.mode.bean.UserAddressInfo.class));
        EditAddressActivity edit = MallJobsTest.open(EditAddressActivity.class, intent).get();
        View editRoot = edit.findViewById(android.R.id.content);
        assertEquals("钱七", ((EditText) editRoot.findViewById(R.id.name)).getText().toString());
        ((EditText) editRoot.findViewById(R.id.detailAddress)).setText("北京路8号");
        clickAndWaitForToast(editRoot.findViewById(R.id.operate), R.string.edit_address_suc);
        JSONObject changed = ok(AppTestSupport.call(Helper.getToken(), "address/list?page=1", null)).getJSONArray("data").getJSONObject(0);
        // Still one address, so editing changed it rather than adding another.
        assertEquals(1, ok(AppTestSupport.call(Helper.getToken(), "address/list?page=1", null)).getJSONArray("data").size());
        assertEquals("北京路8号", changed.getString("detail"));
        assertEquals("越秀区", changed.getString("district"));
    }
}
