/*
 * Tests the wallet, income records, benefits, withdraw, withdraw records, VIP purchase, rights and
 * team screens under Robolectric against the server that AppTestSupport calls. Each test first
 * builds its data on the server through post and the account helpers: a fresh account is funded by
 * one red packet from the seeded buyer and, for the anchor cases, spends that balance on VIP2. It
 * then logs in, opens the screen through open and polls with idleUntil while the screen loads.
 * Last, it checks views, toasts, started intents and the server balance. Every screen opened is
 * kept in screens and torn down in closeScreens after AppTestSupport.finishCalls.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.text;
import static com.dortatec.hb.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddressListBean;
import com.dortatec.hb.ui.activity.IncomeRecordsActivity;
import com.dortatec.hb.ui.activity.MyBenefitsActivity;
import com.dortatec.hb.ui.activity.MyRightsActivity;
import com.dortatec.hb.ui.activity.MyTeamActivity;
import com.dortatec.hb.ui.activity.MyWalletActivity;
import com.dortatec.hb.ui.activity.RealNameAuthActivity;
import com.dortatec.hb.ui.activity.VipActivity;
import com.dortatec.hb.ui.activity.WithdrawActivity;
import com.dortatec.hb.ui.activity.WithdrawRecordsActivity;
import com.dortatec.hb.ui.dialog.BuyVipDialog;
import com.dortatec.hb.ui.dialog.HelpOpenVipDialog;
import com.dortatec.hb.ui.dialog.SelectAddressDialog;
import com.dortatec.hb.ui.dialog.SelectDateDialog;
import com.dortatec.hb.ui.view.dateview.view.GregorianLunarCalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet, income records, benefits, withdraw, withdraw records, VIP, rights, team. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /** Seeded buyer with a balance, who hands fresh accounts their money as red packets. */
    private static final String BUYER = "13800000003";
    /** Room (actor number) of the seeded anchor 13800000001, where the packets are sent. */
    private static final String ROOM = "800001";
    /** A time of today as the lists show it. */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())
            + " \\d\\d:\\d\\d:\\d\\d";

    /** Screens a test opened; destroyed after it so that none stays on the EventBus. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        AppTestSupport.finishCalls();
        for (ActivityController<?> screen : screens) {
            // Walks each controller through pause, stop and destroy in that order, so a screen
            // ends its lifecycle the way a finished activity would.
            screen.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its first loads are already
     * requested when this returns; the controller is kept so that closeScreens can destroy it.
     */
    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        screens.add(screen);
        return screen.get();
    }

    // ---------------------------------------------------------------- shared steps

    private static JSONObject post(String token, String path, Object... pairs) {
        // Builds the request body from alternating key and value arguments; for example ("bizId",
        // ROOM, "packetType", 1) gives {"bizId":"800001","packetType":1}. An odd number of
        // arguments fails with an index error on pairs[i + 1].
        JSONObject body = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        JSONObject answer = JSON.parseObject(AppTestSupport.call(token, path, body.toJSONString()));
        // Any status other than 200 fails the test, and the message carries the path and the
        // server's msg so the failing step can be told apart.
        assertEquals(path + ": " + answer.getString("msg"), 200, answer.getIntValue("status"));
        return answer;
    }

    /** A fresh account whose balance is money: the whole of one red packet from the buyer. */
    private static String accountWith(double money) {
        // Registers a new account, which starts with no money.
        String phone = AppTestSupport.register();
        // The buyer sends one packet of type 1 into ROOM with a single share, so the whole
        // totalMoney goes to the one account that claims it.
        String packetId = post(token(BUYER), "actRedpacket/add", "bizId", ROOM, "packetType", 1,
                "canReceiveNum", 1, "totalMoney", money).getJSONObject("data").getString("id");
        // The new account claims the packet by the id returned above, and this claim is what
        // becomes its balance.
        post(token(phone), "actRedpacket/receive", "redpackId", packetId);
        return phone;
    }

    /** A fresh account that paid VIP2 from its balance and so holds openings of VIP1 for others. */
    private static String anchorWithOpenings() {
        String phone = accountWith(399);
        String token = token(phone);
        // Sets the account's province and city on the server before it orders.
        post(token, "distribute/initUserDistrict", "provinceCode", "440000", "cityCode", "440100");
        // The confirmed order returns an orderKey, which becomes part of the create path below.
        String key = post(token, "order/addAndConfirm", "cartNum", 1, "productId", "2")
                .getJSONObject("data").getString("orderKey");
        // Pays the whole order from the balance ("yue"). Afterwards the rights tests expect 10
        // VIP1 openings in stock.
        post(token, "order/create/" + key, "payType", "yue", "useNowMoney", 399);
        return phone;
    }

    private static void withdrawOnServer(String phone, double money) {
        // Applies for an Alipay cash withdrawal on the server, skipping the screen. Every caller
        // approves the phone's real name first.
        post(token(phone), "account/cash", "aliPayAccount", "a@b.cn", "aliPayUserName", "张三", "applyAmount", money);
    }

    private static double serverBalance() {
        // Reads nowMoney for whichever account Helper.getToken() holds, so it gives the logged-in
        // account's balance only after logIn.
        return JSON.parseObject(AppTestSupport.call(Helper.getToken(), "account/wallet", null))
                .getJSONObject("data").getDoubleValue("nowMoney");
    }

    private static String nickname(String phone) {
        // Builds the default nickname the server shows for an account: the fixed prefix followed
        // by the phone's last four digits.
        return "用户" + phone.substring(phone.length() - 4);
    }

    private static String price(double money) {
        // Formats with the app's own price resource, so expected amounts match what the screens
        // render.
        return String.format(Helper.getStr(R.string.price), money);
    }

    private static String texts(Activity activity, int id) {
        return AppTestSupport.texts(activity.findViewById(id));
    }

    private static RecyclerView list(Activity activity) {
        // Every list screen tested here keeps its RecyclerView under the same contentView id.
        return activity.findViewById(R.id.contentView);
    }

    private static String cell(Activity activity, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this is used only for the first rows of a list.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity) {
        // Counts the adapter's items, including rows not yet bound to views, so it can reach 20 or
        // 21 even if the screen is too short to show them.
        return list(activity).getAdapter().getItemCount();
    }

    private static void idleFor(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static Intent started(Activity activity) {
        // Robolectric hands out started intents in order and removes each one it returns, so
        // consecutive calls give consecutive launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> expected, Intent intent) {
        // A missing intent makes getComponent() fail here with a null pointer, so a screen that
        // was not started still fails the test.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the wheel's row above (step -1) or below (step 1) its middle, as a user picks a neighbour value. */
    private static void tapRow(View picker, int step) {
        // The picker must already be laid out, otherwise both tap positions would fall at y = 0.
        assertTrue(picker.getHeight() > 0);
        // The wheel is split into thirds. For a height of 300: 150 + step × 100, so step -1 taps
        // at y = 50 and step 1 at y = 250.
        float y = picker.getHeight() / 2f + step * picker.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same point 50 ms later reads as a tap, not a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void walletShowsTheAmountsAndLeadsToItsScreens() {
        // 8.8 becomes the whole balance of a fresh account.
        AppTestSupport.logIn(accountWith(8.8));
        MyWalletActivity wallet = open(MyWalletActivity.class);
        AppTestSupport.idleUntil("the wallet amounts", () -> {
            // Each poll advances the clock past the one-second count-up before it compares the
            // shown balance.
            idleFor(1100); // the numbers run up for a second
            return "8.8".equals(text(wallet, R.id.accountBalance));
        });
        // With no withdrawal and no VIP order, all of the balance can be withdrawn, and the other
        // amounts stay at zero.
        assertEquals("8.8", text(wallet, R.id.enableWithdrawMoney));
        assertEquals("0.0", text(wallet, R.id.frozenMoney));
        assertEquals("0.0", text(wallet, R.id.predictIncome));
        assertEquals("0.0", text(wallet, R.id.accumulatedCommission));

        // Each click queues one intent, and started() takes them back in the same order.
        AppTestSupport.click(wallet.findViewById(R.id.incomeDetailLayout));
        assertStarted(IncomeRecordsActivity.class, started(wallet));
        AppTestSupport.click(wallet.findViewById(R.id.withdraw));
        assertStarted(WithdrawActivity.class, started(wallet));
        AppTestSupport.click(wallet.findViewById(R.id.withdrawRecordsLayout));
        assertStarted(WithdrawRecordsActivity.class, started(wallet));
    }

    @Test
    public void incomeRecordsListTheBillsWithSignAndTime() {
        // Receiving 5 and then withdrawing 2 leaves two bills.
        String phone = accountWith(5);
        AppTestSupport.SERVER.approveRealName(phone);
        withdrawOnServer(phone, 2);
        AppTestSupport.logIn(phone);
        IncomeRecordsActivity records = open(IncomeRecordsActivity.class);
        AppTestSupport.idleUntil("the bills", () -> rows(records) == 2);

        // The newest bill comes first: row 0 is the withdrawal, shown with a minus sign, and row 1
        // is the earlier packet, shown with a plus sign.
        assertEquals("提现申请", cell(records, 0, R.id.desc));
        assertTrue(cell(records, 0, R.id.time).matches(TODAY));
        assertEquals("- " + price(2), cell(records, 0, R.id.money));
        assertEquals("抢红包", cell(records, 1, R.id.desc));
        assertEquals("+ " + price(5), cell(records, 1, R.id.money));
    }

    @Test
    public void incomeRecordsLoadTheNextPageOfTwenty() {
        // 0.21 covers twenty withdrawals of 0.01. With the receiving bill that makes 21 bills: one
        // full page of 20 and one more row.
        String phone = accountWith(0.21);
        AppTestSupport.SERVER.approveRealName(phone);
        for (int i = 0; i < 20; i++) {
            withdrawOnServer(phone, 0.01);
        }
        AppTestSupport.logIn(phone);
        IncomeRecordsActivity records = open(IncomeRecordsActivity.class);
        AppTestSupport.idleUntil("the first page", () -> rows(records) == 20);

        ((TwinklingRefreshLayout) records.findViewById(R.id.fom_refresh_layout)).startLoadMore();
        // Loading more appends the one remaining bill to the first 20.
        AppTestSupport.idleUntil("the second page", () -> rows(records) == 21);
    }

    @Test
    public void benefitsFollowTheMonthPickedWithoutDay() {
        // The account receives 3 and withdraws 1. The benefits list is expected to show only the
        // received packet, and the total is expected to stay at 3.
        String phone = accountWith(3);
        AppTestSupport.SERVER.approveRealName(phone);
        withdrawOnServer(phone, 1);
        AppTestSupport.logIn(phone);
        MyBenefitsActivity benefits = open(MyBenefitsActivity.class);
        // The screen starts on the current month.
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        assertEquals(thisMonth, text(benefits, R.id.time));
        AppTestSupport.idleUntil("this month's income", () -> rows(benefits) == 1);
        assertEquals("抢红包", cell(benefits, 0, R.id.desc));
        AppTestSupport.idleUntil("the total", () -> price(3).equals(text(benefits, R.id.totalBenefits)));

        AppTestSupport.click(benefits.findViewById(R.id.time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectDateDialog && dialog.isShowing());
        GregorianLunarCalendarView calendar = dialog.findViewById(R.id.calendar_view);
        // Child 2 of the calendar is the day wheel, which is hidden, so only year and month can be
        // picked.
        assertEquals(View.GONE, calendar.getChildAt(2).getVisibility());
        Calendar other = Calendar.getInstance();
        // Stepping back from January would land in December of the previous year, so in January
        // the test moves one month forward instead.
        int step = other.get(Calendar.MONTH) == Calendar.JANUARY ? 1 : -1;
        // Child 1 is the month wheel.
        tapRow(calendar.getChildAt(1), step);
        AppTestSupport.click(dialog.findViewById(R.id.complete));

        // The day is fixed to the first so that only the year and month of the expected date
        // matter.
        other.set(Calendar.DAY_OF_MONTH, 1);
        other.add(Calendar.MONTH, step);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(other.getTime()), text(benefits, R.id.time));
        // The account was created today, so the neighbouring month has no income and the empty
        // view appears.
        AppTestSupport.idleUntil("the empty month", () -> benefits.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(benefits));
    }

    private WithdrawActivity withdrawScreen(String phone) {
        AppTestSupport.logIn(phone);
        WithdrawActivity screen = open(WithdrawActivity.class);
        // The fee rate only becomes visible once the screen's data has arrived, which makes it the
        // signal that the screen has loaded.
        AppTestSupport.idleUntil("the fee rate", () -> screen.findViewById(R.id.withdrawFeeRate).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void fillWithdraw(Activity screen, String money, String account, String name) {
        // Looks up the fields from the decor view so each one is found anywhere in the window.
        type(screen.getWindow().getDecorView(), R.id.withdrawMoney, money);
        type(screen.getWindow().getDecorView(), R.id.aliAccount, account);
        type(screen.getWindow().getDecorView(), R.id.name, name);
    }

    @Test
    public void withdrawingReservesTheMoney() {
        String phone = accountWith(10);
        AppTestSupport.SERVER.approveRealName(phone);
        WithdrawActivity screen = withdrawScreen(phone);
        // A fee rate of 0.6 and 10.0 available are the expected figures for an account holding 10.
        assertEquals(String.format(Helper.getStr(R.string.withdraw_fee_rate), 0.6), text(screen, R.id.withdrawFeeRate));
        assertEquals(String.format(Helper.getStr(R.string.enable_withdraw_money_data), 10.0), text(screen, R.id.enableWithdrawMoney));

        fillWithdraw(screen, "3", "a@b.cn", "张三");
        AppTestSupport.click(screen.findViewById(R.id.agreeProtocol));
        AppTestSupport.click(screen.findViewById(R.id.confirmWithdraw));
        // A successful application finishes the screen, so the test waits for isFinishing.
        AppTestSupport.idleUntil("the withdrawal", screen::isFinishing);
        assertEquals(Helper.getStr(R.string.apply_withdraw_suc), latestToast());
        // 10 - 3 = 7: the applied amount leaves the balance as soon as the application is made.
        assertEquals(7, serverBalance(), 0.001);

        WithdrawRecordsActivity records = open(WithdrawRecordsActivity.class);
        AppTestSupport.idleUntil("the record", () -> rows(records) == 1);
        assertEquals(price(3), cell(records, 0, R.id.money));
    }

    @Test
    public void withdrawInputIsCheckedInOrder() {
        String phone = accountWith(10);
        AppTestSupport.SERVER.approveRealName(phone);
        WithdrawActivity screen = withdrawScreen(phone);
        View confirm = screen.findViewById(R.id.confirmWithdraw);

        // The checks run in this order: an amount of zero, then an amount above the balance (10.01
        // > 10), then an empty account, then an empty name, then the unticked protocol. Each step
        // fixes only the field the previous toast named.
        fillWithdraw(screen, "0", "a@b.cn", "张三");
        AppTestSupport.click(confirm);
        assertEquals(Helper.getStr(R.string.hint_input_withdraw_money), latestToast());
        fillWithdraw(screen, "10.01", "a@b.cn", "张三");
        AppTestSupport.click(confirm);
        assertEquals(Helper.getStr(R.string.withdraw_money_not_enough), latestToast());
        // Withdraw-all fills in the amount, and that value is typed back so only the account field
        // is empty.
        AppTestSupport.click(screen.findViewById(R.id.withdrawAll));
        fillWithdraw(screen, text(screen, R.id.withdrawMoney), "", "张三");
        AppTestSupport.click(confirm);
        assertEquals(Helper.getStr(R.string.hint_input_ali_account), latestToast());
        fillWithdraw(screen, "10", "a@b.cn", "");
        AppTestSupport.click(confirm);
        assertEquals(Helper.getStr(R.string.hint_input_name), latestToast());
        fillWithdraw(screen, "10", "a@b.cn", "张三");
        AppTestSupport.click(confirm);
        assertEquals(Helper.getStr(R.string.read_and_agree_withdraw_protocol), latestToast());

        assertFalse(screen.isFinishing());
        // None of the refused attempts reached the server, so the balance is unchanged.
        assertEquals(10, serverBalance(), 0.001);
    }

    @Test
    public void withdrawIsRefusedUntilRealNameIsApproved() {
        String phone = accountWith(10);
        // Real name is not approved here, unlike the other withdraw tests.
        WithdrawActivity screen = withdrawScreen(phone);
        fillWithdraw(screen, "3", "a@b.cn", "张三");
        AppTestSupport.click(screen.findViewById(R.id.agreeProtocol));
        AppTestSupport.click(screen.findViewById(R.id.confirmWithdraw));
        AppTestSupport.idleUntil("the refusal", () -> "提现需要先完成实名认证".equals(latestToast()));
        // The verification screen is started from the application context, not from the withdraw
        // screen, so the intent is read from BaseApp.
        assertStarted(RealNameAuthActivity.class, shadowOf(BaseApp.getInstance()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(10, serverBalance(), 0.001);
    }

    @Test
    public void withdrawRecordsShowTypeTimeAmountAndStatus() {
        String phone = accountWith(10);
        AppTestSupport.SERVER.approveRealName(phone);
        // The first application (3) is reviewed with a reason. The second (2) stays pending.
        withdrawOnServer(phone, 3);
        AppTestSupport.SERVER.reviewWithdrawals(phone, "账号有误");
        withdrawOnServer(phone, 2);
        AppTestSupport.logIn(phone);
        WithdrawRecordsActivity records = open(WithdrawRecordsActivity.class);
        AppTestSupport.idleUntil("the records", () -> rows(records) == 2);

        // The pending record is newest and so comes first. The reviewed one follows it.
        assertEquals(Helper.getStr(R.string.withdraw_to_alipay), cell(records, 0, R.id.desc));
        assertTrue(cell(records, 0, R.id.time).matches(TODAY));
        assertEquals(price(2), cell(records, 0, R.id.money));
        assertEquals(Helper.getStr(R.string.checking), cell(records, 0, R.id.status));
        assertEquals(price(3), cell(records, 1, R.id.money));
        // The reason is shown after the not-passed text, joined by a full-width colon.
        assertEquals(Helper.getStr(R.string.not_pass) + "：账号有误", cell(records, 1, R.id.status));
    }

    private VipActivity vipScreen(String phone) {
        AppTestSupport.logIn(phone);
        // Stores the whole area tree locally before the screen opens, so the area picker in
        // buyDialog has entries.
        Helper.saveAddressList(JSON.parseObject(AppTestSupport.call(Helper.getToken(), "other/all_area_tree_data", null),
                AddressListBean.class).getData());
        VipActivity vip = open(VipActivity.class);
        // Polls until a known item appears in the goods list.
        AppTestSupport.idleUntil("the VIP goods", () -> AppTestSupport.texts(vip.findViewById(R.id.contentView)).contains("官方直播补光灯"));
        return vip;
    }

    /** Buy, pick the area and wait for the buy dialog. */
    private static BuyVipDialog buyDialog(VipActivity vip) {
        // Buying first opens the area picker. Confirming it is what brings up the buy dialog.
        AppTestSupport.click(vip.findViewById(R.id.buyNow));
        Dialog area = ShadowDialog.getLatestDialog();
        assertTrue(area instanceof SelectAddressDialog && area.isShowing());
        AppTestSupport.click(area.findViewById(R.id.confirm));
        AppTestSupport.idleUntil("the buy dialog", () -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        return (BuyVipDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyingVipWithTheBalanceMakesAnAnchor() {
        // A balance of 100 is just enough for the VIP1 price of 99.
        VipActivity vip = vipScreen(accountWith(100));
        String pager = AppTestSupport.texts(vip.findViewById(R.id.viewPager));
        assertTrue(pager, pager.contains("VIP1 体验主播") && pager.contains(price(99)));
        // Levels appear in the pager, not in the goods list below it.
        assertFalse(AppTestSupport.texts(vip.findViewById(R.id.contentView)).contains("VIP"));

        BuyVipDialog dialog = buyDialog(vip);
        String shown = AppTestSupport.texts(dialog.getWindow().getDecorView());
        // The dialog shows the level, its price of 99 and the balance of 100.
        assertTrue(shown, shown.contains("VIP1 体验主播") && shown.contains(price(99)) && shown.contains(price(100)));
        ((Checkable) dialog.findViewById(R.id.selectBalance)).setChecked(true);
        // The switch only counts as on after its animation ends.
        idleFor(1000); // the switch turns on when its animation ends
        AppTestSupport.click(dialog.findViewById(R.id.gotoPay));
        AppTestSupport.idleUntil("the payment", () -> Helper.getStr(R.string.buy_suc).equals(latestToast()));

        AppTestSupport.refreshProfile();
        assertTrue(Helper.isLiver());
        assertEquals("1", Helper.getLevelId());
        // 100 - 99 = 1 is left after paying from the balance.
        assertEquals(1, serverBalance(), 0.001);
    }

    @Test
    public void buyingVipByAlipayOrWeChatLeavesTheOrderToThePaymentApp() {
        // A fresh account with no balance, so payment has to go through Alipay or WeChat.
        VipActivity vip = vipScreen(AppTestSupport.register());
        BuyVipDialog dialog = buyDialog(vip);
        AppTestSupport.click(dialog.findViewById(R.id.aliPayLayout));
        AppTestSupport.click(dialog.findViewById(R.id.gotoPay));
        // No payment app answers under Robolectric, so the Alipay path ends with the cancel toast.
        AppTestSupport.idleUntil("the Alipay answer", () -> Helper.getStr(R.string.pay_cancel).equals(latestToast()));

        // The buy button ignores taps within a second of the last one.
        idleFor(1000); // the click guard
        dialog = buyDialog(vip);
        AppTestSupport.click(dialog.findViewById(R.id.weChatPayLayout));
        AppTestSupport.click(dialog.findViewById(R.id.gotoPay));
        // Each attempt leaves one unpaid order on the server, so two attempts give a total of 2.
        AppTestSupport.idleUntil("two unpaid orders", () -> JSON.parseObject(AppTestSupport.call(Helper.getToken(),
                "order/list", "{\"type\":0,\"page\":1}")).getJSONObject("data").getIntValue("total") == 2);

        AppTestSupport.refreshProfile();
        // Neither payment completed, so the account is not made an anchor.
        assertFalse(Helper.isLiver());
    }

    private MyRightsActivity rightsScreen(String phone) {
        AppTestSupport.logIn(phone);
        MyRightsActivity rights = open(MyRightsActivity.class);
        // Polls until the VIP1 rights section is visible, which marks that the rights have loaded.
        AppTestSupport.idleUntil("the rights", () -> rights.findViewById(R.id.vip1RightsLayout).getVisibility() == View.VISIBLE);
        return rights;
    }

    private static HelpOpenVipDialog helpOpenDialog(MyRightsActivity rights) {
        AppTestSupport.click(rights.findViewById(R.id.open));
        // The dialog shows the loading dialog over itself while it loads the levels.
        HelpOpenVipDialog dialog = null;
        // The latest dialog may be the loading dialog shown over this one, so the loop searches
        // all shown dialogs and keeps the last one of this type. If none is found, help stays null
        // and the wait below fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof HelpOpenVipDialog) {
                dialog = (HelpOpenVipDialog) shown;
            }
        }
        // An effectively final copy, so the lambda can use it.
        HelpOpenVipDialog help = dialog;
        AppTestSupport.idleUntil("the levels to open", () -> AppTestSupport.texts(help.findViewById(R.id.contentView)).contains("VIP1"));
        return help;
    }

    @Test
    public void helpingAnotherOpenUsesOneOpening() {
        String other = AppTestSupport.register();
        MyRightsActivity rights = rightsScreen(anchorWithOpenings());
        // The VIP2 purchase made in anchorWithOpenings gives 10 VIP1 openings.
        assertEquals(String.format(Helper.getStr(R.string.wait_open), 10), text(rights, R.id.vip1RightsStock));
        // The VIP2 rights section stays hidden for this account.
        assertEquals(View.GONE, rights.findViewById(R.id.vip2RightsLayout).getVisibility());

        HelpOpenVipDialog dialog = helpOpenDialog(rights);
        // Entering the other account's phone uses up one opening: the stock goes from 10 to 9 and
        // a record with that account's nickname appears.
        type(dialog.getWindow().getDecorView(), R.id.phone, other);
        AppTestSupport.click(dialog.findViewById(R.id.confirm));
        AppTestSupport.idleUntil("the opening", () -> Helper.getStr(R.string.help_open_vip_suc).equals(latestToast()));
        AppTestSupport.idleUntil("the stock", () -> String.format(Helper.getStr(R.string.wait_open), 9)
                .equals(text(rights, R.id.vip1RightsStock)));
        AppTestSupport.idleUntil("the record", () -> texts(rights, R.id.contentView).contains(nickname(other)));
        assertTrue(texts(rights, R.id.contentView).contains("VIP1 体验主播"));
    }

    @Test
    public void helpOpeningNeedsAPhoneOfAnAccount() {
        MyRightsActivity rights = rightsScreen(anchorWithOpenings());
        HelpOpenVipDialog dialog = helpOpenDialog(rights);
        // An empty phone is refused on the screen itself with the input hint.
        AppTestSupport.click(dialog.findViewById(R.id.confirm));
        assertEquals(Helper.getStr(R.string.hint_input_phone), latestToast());

        // A number that has no account.
        type(dialog.getWindow().getDecorView(), R.id.phone, "13700000000");
        idleFor(1000); // the click guard
        AppTestSupport.click(dialog.findViewById(R.id.confirm));
        AppTestSupport.idleUntil("the refusal", () -> "该手机号尚未注册".equals(latestToast()));
        assertTrue(dialog.isShowing());
        // The stock stays at 10, because a refused opening uses nothing.
        assertEquals(String.format(Helper.getStr(R.string.wait_open), 10), text(rights, R.id.vip1RightsStock));
    }

    @Test
    public void teamListsTheMembersBroughtAndSearchesByName() {
        String anchor = anchorWithOpenings();
        String first = AppTestSupport.register();
        String second = AppTestSupport.register();
        // Opens VIP1 (product 1) for both members directly on the server, which makes them the
        // anchor's team.
        post(token(anchor), "distribute/level/open", "phone", first, "productId", "1");
        post(token(anchor), "distribute/level/open", "phone", second, "productId", "1");
        AppTestSupport.logIn(anchor);
        MyTeamActivity team = open(MyTeamActivity.class);
        AppTestSupport.idleUntil("the members", () -> texts(team, R.id.contentView).contains(nickname(first)));
        assertTrue(texts(team, R.id.contentView).contains(nickname(second)));
        assertEquals(String.format(Helper.getStr(R.string.my_team_member), 2), text(team, R.id.memberNum));
        // both members came on the first page, so a load-more finds the end
        ((TwinklingRefreshLayout) team.findViewById(R.id.fom_refresh_layout)).startLoadMore();
        // Loading more after a complete first page ends with the no-more-data toast.
        AppTestSupport.idleUntil("the end of the list", () -> Helper.getStr(R.string.no_more_data).equals(latestToast()));

        EditText keywords = team.findViewById(R.id.keywords);
        keywords.setText(nickname(second));
        // The search runs on the keyboard's search action, not on each change to the text.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idleUntil("the search", () -> String.format(Helper.getStr(R.string.my_team_member), 1)
                .equals(text(team, R.id.memberNum)));
        // The count drops to 1 first. The list then has to lose the first member while the second
        // member remains.
        AppTestSupport.idleUntil("the found member", () -> !texts(team, R.id.contentView).contains(nickname(first)));
        assertTrue(texts(team, R.id.contentView).contains(nickname(second)));
    }
}
