/*
 * Drives the shop-management screens under Robolectric against a server reached through
 * AppTestSupport, and checks each screen against what the server's own endpoints answer. Setup
 * helpers create accounts, shops, goods and orders by calling endpoints directly (call and data).
 * Each test then signs in, builds a screen with Robolectric and walks it by clicking views and
 * advancing the main looper's clock. The view helpers (waitFor, find, scrollLists, row) poll the
 * window's view tree, scrolling lists, until an exact text shows. pickImage clears ShadowDialog
 * state so that a LoadingDialog later hidden marks an upload's end. Many tests make a fresh owner
 * through newShopOwner, so its shop starts with no goods, orders or requests.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.text;
import static com.dortatec.hb.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.CouponInfo;
import com.dortatec.hb.ui.activity.AddCouponActivity;
import com.dortatec.hb.ui.activity.AddGoodsActivity;
import com.dortatec.hb.ui.activity.AddSpecificationActivity;
import com.dortatec.hb.ui.activity.CouponActivity;
import com.dortatec.hb.ui.activity.DataCenterActivity;
import com.dortatec.hb.ui.activity.DeliveryActivity;
import com.dortatec.hb.ui.activity.EnterpriseCollegeActivity;
import com.dortatec.hb.ui.activity.EnterpriseManageActivity;
import com.dortatec.hb.ui.activity.FinanceManageActivity;
import com.dortatec.hb.ui.activity.GoodsManageActivity;
import com.dortatec.hb.ui.activity.HelpCenterActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.OrderManageActivity;
import com.dortatec.hb.ui.activity.RealNameAuthActivity;
import com.dortatec.hb.ui.activity.ShopManageActivity;
import com.dortatec.hb.ui.activity.ShopManageOperateActivity;
import com.dortatec.hb.ui.activity.VerifyShopActivity;
import com.dortatec.hb.ui.activity.VipActivity;
import com.dortatec.hb.ui.activity.WebActivity;
import com.dortatec.hb.ui.activity.WithdrawActivity;
import com.dortatec.hb.ui.activity.WithdrawRecordsActivity;
import com.dortatec.hb.ui.dialog.LoadingDialog;
import com.dortatec.hb.ui.dialog.PayBondDialog;
import com.dortatec.hb.ui.dialog.SelectGoodsCategoryDialog;
import com.dortatec.hb.ui.dialog.SelectLogisticCompanyDialog;
import com.dortatec.hb.ui.fragment.AddShopFragment;
import com.dortatec.hb.ui.fragment.EnterpriseAuthFragment;
import com.dortatec.hb.ui.fragment.PersonalAuthFragment;
import com.dortatec.hb.ui.fragment.VerifyShopFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Shop management, from ShopManageActivity as Mine's shop management entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * A seeded account that already has a shop: the dashboard test reads its store, and Mine's
     * shop entry leads it to shop management.
     */
    private static final String OWNER = "13800000001";
    /**
     * The seeded account that buy() orders with; it also takes delivery of the bond order and
     * funds the red packet in financeShowsThePaidBond.
     */
    private static final String BUYER = "13800000003";

    /**
     * Returns only the "data" object of the JSON answer; callers pass body null for paths whose
     * parameters ride in the query string.
     */
    private static JSONObject data(String token, String path, String body) {
        return JSON.parseObject(AppTestSupport.call(token, path, body)).getJSONObject("data");
    }

    /**
     * Resolves through the app instance, so assertions compare against the same resource text the
     * screens show.
     */
    private static String str(int id) {
        return BaseApp.getInstance().getString(id);
    }

    /** Runs the main looper with the clock moving, so posted frames, animations and delays run. */
    private static void settle() {
        // A fixed span: it returns after three seconds of looper time whether or not pending work
        // finished, so checks that hang on a server answer use until instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Runs the main looper with the clock moving until the condition holds, or fails after ten seconds. */
    private static void until(String what, BooleanSupplier condition) {
        // The limit is wall-clock time, not looper time, so slow server calls count against it
        // while each round pushes the looper clock 100 ms ahead.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns without
        // moving the clock at all.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void tap(View view) {
        // Unlike started(), which clicks without idling so the started intent is read at once,
        // this one gives the looper a second afterwards.
        AppTestSupport.click(view);
        // One second of clock lets click handlers run and any dialog or toast they post appear
        // before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sets text straight on the view, without key events; throws ClassCastException when the id is
     * not a TextView and NullPointerException when no view has it.
     */
    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Waits, with the clock moving, until a shown view under root has exactly this text; returns it. */
    private static TextView waitFor(View root, String text) {
        // Wall-clock deadline, as in until, so ten real seconds at most however far the looper
        // clock runs.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before the first search, so text posted by the step just before has a chance
            // to appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView found = find(root, text);
            if (found != null) {
                return found;
            }
            // Only after a miss: each round moves every shown list 200 pixels down, so a row below
            // the first screen turns up on a later round.
            scrollLists(root);
            if (System.currentTimeMillis() > end) {
                // The message lists the texts under root, so a wrong or missing label shows what
                // was there instead.
                throw new AssertionError("timed out waiting for " + text + " in\n" + AppTestSupport.texts(root));
            }
        }
    }

    /** Scrolls every shown list under view on, so rows further down get laid out. */
    private static void scrollLists(View view) {
        // Hidden and gone views are skipped with all their children, matching what find searches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            // The list is scrolled before its children are visited, so a list nested inside
            // another also moves.
            view.scrollBy(0, 200);
        }
        // Recurses into every child; a plain view that is not a group ends the walk on that
        // branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search in child order, returning the first match, or null when none is shown.
     */
    private static TextView find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search, so text in a gone
        // layout never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // EditText is left out so typed input with the same text never counts as a shown label;
        // the match is exact on the whole text, with no trimming or case folding.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match in this subtree; the caller moves on to the next sibling.
        return null;
    }

    /** The list row (RecyclerView item) that shows this text. */
    private static View row(View root, String text) {
        // Waits for the text first, so the row may need scrolling into view before it is found.
        View view = waitFor(root, text);
        // Climbs until the view's parent is the RecyclerView, making it the item view; the climb
        // does not stop at the window, so a text outside any list ends in an exception rather than
        // a result.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View root(Activity activity) {
        // The activity window's decor view, so searches cover the whole window but not dialogs,
        // which have their own windows.
        return activity.getWindow().getDecorView();
    }

    private static ShopManageActivity dashboard() {
        // setup() takes the screen through create, start and resume, so it is visible and laid out
        // before the wait.
        ShopManageActivity activity = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        // Either outcome ends the wait: a shop owner's screen fills shopName, while an account
        // without a shop gets a toast instead; a toast left by an earlier step would end it at
        // once.
        AppTestSupport.idleUntil("the shop info", () -> ShadowToast.getTextOfLatestToast() != null
                || text(activity, R.id.shopName).length() > 0);
        return activity;
    }

    /** Clicks a view and returns the activity it started, or null. */
    private static Intent started(Activity activity, int viewId) {
        // No idling after the click, so the intent is read before any later start could be added.
        AppTestSupport.click(activity.findViewById(viewId));
        // getNextStartedActivity removes the intent it returns, so each call reads only what this
        // click started; null when it started nothing, as in the no-shop test.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The returned screen has passed create, start and resume, the same lifecycle dashboard()
        // uses.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent withShop(Class<?> screen, String shopId) {
        // The screens here read the shop from the "shopId" extra; the dashboard test checks that
        // each tile passes that same key.
        return new Intent(BaseApp.getInstance(), screen).putExtra("shopId", shopId);
    }

    private static <T> T fragment(Activity activity, Class<T> type) {
        // The activity must be a FragmentActivity or the cast throws; only fragments already added
        // are seen, so a pager page not yet created is not found.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the type's name makes a missing page clear in the report.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What the image picker hands back: a list with one real PNG file. */
    private static Intent pickedImage() {
        try {
            // A real PNG on disk, so the upload path reads an actual file rather than a path to
            // nothing.
            File file = File.createTempFile("pick", ".png");
            // A 40 by 30 RGB image is enough for any decoder and small to send.
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(image, "png", file);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            // The one path goes under "result", the extra name the screens' onActivityResult
            // receives.
            return new Intent().putStringArrayListExtra("result", paths);
        } catch (IOException e) {
            // An I/O failure fails the test at once rather than handing over a broken list.
            throw new AssertionError(e);
        }
    }

    /** Hands the picked image to a screen's onActivityResult and waits until its upload ended (loading dialog hidden). */
    private static void pickImage(Runnable handOver) {
        AppTestSupport.finishCalls(); // an earlier call's loading dialog closes, so its next show counts
        // Settling lets the earlier dialog close and pending posts run before the dialog record is
        // cleared.
        settle();
        // After this reset getLatestDialog can only return a dialog shown by the hand-over below.
        ShadowDialog.reset();
        handOver.run();
        // Done when the newest dialog is a LoadingDialog no longer showing; if the hand-over shows
        // no LoadingDialog, or a later dialog follows it, this times out after ten seconds.
        until("the upload", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static JSONObject shopForm(String phone, String name) {
        // The code is requested before the form is built, so lastCode has a code for this phone by
        // the time validCode is filled.
        AppTestSupport.call(null, "user_auth/auth_code?phone=" + phone, null);
        JSONObject form = new JSONObject();
        form.put("storeName", name);
        form.put("address", "Tianhe Road 1");
        form.put("contractName", "Li");
        form.put("contractPhone", phone);
        form.put("validCode", AppTestSupport.SERVER.lastCode(phone));
        // A fixed file path on the server serves as the logo, so this path needs no image upload.
        form.put("logo", "/files/seed-cate-1.png");
        return form;
    }

    /** A new account that opened a shop through the server's own paths; returns its phone. */
    private static String newShopOwner() {
        // newShopOwner names the shop "Shop " plus the phone, which joinAShopTurnsItsRowToApplied
        // relies on to find its row.
        String phone = AppTestSupport.register();
        // Approval comes before store/add; openingAShopNeedsTheLogoFirstAndRealNameApproval shows
        // the add is refused without it.
        AppTestSupport.SERVER.approveRealName(phone);
        String answer = AppTestSupport.call(token(phone), "store/add", shopForm(phone, "Shop " + phone).toJSONString());
        // The whole answer is the assertion message, so a refusal shows the server's reason.
        assertEquals(answer, 200, JSON.parseObject(answer).getIntValue("status"));
        return phone;
    }

    private static String shopId(String token) {
        // Reads the signed-in account's store id; throws NullPointerException when the account has
        // no store, since "store" is then null.
        return data(token, "store/get", "{}").getJSONObject("store").getString("id");
    }

    private static String addGoods(String token, String name, double price) {
        JSONObject goods = new JSONObject();
        // Each call fetches the store id afresh, one extra request per goods.
        goods.put("storeId", shopId(token));
        goods.put("productName", name);
        goods.put("price", price);
        // Stock 10, category 1 and isShow 1, so the goods start on sale and can be bought at once.
        goods.put("stock", 10);
        goods.put("cateId", 1);
        goods.put("image", "/files/seed-cate-1.png");
        goods.put("isShow", 1);
        // Returns the new product id from the answer's data.
        return data(token, "product/add", goods.toJSONString()).getString("id");
    }

    /** The seeded buyer orders one of the goods, paying useNowMoney from the balance and the rest by payType; returns the order no. */
    private static String buy(String productId, String payType, double useNowMoney) {
        String buyer = token(BUYER);
        // An address is created only when the buyer has none, so runs after the first reuse it.
        if (JSON.parseObject(AppTestSupport.call(buyer, "address/list", "{}")).getJSONArray("data").isEmpty()) {
            AppTestSupport.call(buyer, "address/edit", "{\"real_name\":\"Wang\",\"phone\":\"" + BUYER
                    + "\",\"detail\":\"Road 2\",\"address\":{\"provinceName\":\"GD\",\"cityName\":\"GZ\",\"countyName\":\"TH\"}}");
        }
        // The list is read again to get the id, whether the address is new or old.
        String addressId = JSON.parseObject(AppTestSupport.call(buyer, "address/list", "{}")).getJSONArray("data")
                .getJSONObject(0).getString("id");
        // Step one orders a single unit and yields an orderKey that step two must use.
        String key = data(buyer, "order/addAndConfirm", "{\"productId\":\"" + productId + "\",\"cartNum\":1}").getString("orderKey");
        // useNowMoney is the balance part: "yue" with 1000 pays a 1000 goods wholly from balance,
        // while "weixin" with 0 gives the unpaid order the price-change test works on.
        String answer = AppTestSupport.call(buyer, "order/create/" + key, "{\"payType\":\"" + payType
                + "\",\"useNowMoney\":" + useNowMoney + ",\"addressId\":\"" + addressId + "\"}");
        assertEquals(answer, 200, JSON.parseObject(answer).getIntValue("status"));
        // The order no is read from data.result.orderId of the create answer.
        return JSON.parseObject(answer).getJSONObject("data").getJSONObject("result").getString("orderId");
    }

    // ---------------------------------------------------------------- dashboard

    @Test
    public void dashboardShowsTheShopTodaysFiguresAndOpensEachTileWithTheShopId() {
        String token = AppTestSupport.logIn(OWNER);
        // Expected values come from the server first, so the screen is checked against whatever
        // store/get and store/stat?type=1 report rather than fixed numbers.
        JSONObject store = data(token, "store/get", "{}").getJSONObject("store");
        JSONObject stat = data(token, "store/stat?type=1", null);
        ShopManageActivity activity = dashboard();

        assertEquals(store.getString("storeName"), text(activity, R.id.shopName));
        // With a shop, the add/join panel is gone and the join-request tile shows.
        assertEquals(View.GONE, activity.findViewById(R.id.operateLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verifyShop).getVisibility());
        // Formatted by the app's own Helper.formatPriceStr, so the comparison is on the same
        // rounding and pattern the screen uses.
        String income = Helper.formatPriceStr(stat.getDoubleValue("price"));
        // Waited for on its own, since dashboard() only waited for the shop name or a toast.
        until("today's figures", () -> income.equals(text(activity, R.id.todayIncome)));
        // The other two figures are compared as the server's strings, with no formatting.
        assertEquals(stat.getString("count"), text(activity, R.id.todayOrderNum));
        assertEquals(stat.getString("followNum"), text(activity, R.id.addFansNum));

        AppTestSupport.click(activity.findViewById(R.id.customerCenterLayout));
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service phone is fetched with a null token, and the dial data must be "tel:"
        // followed by it.
        assertEquals("tel:" + JSON.parseObject(AppTestSupport.call(null, "app_system_config/service_phone", null)).getString("data"), dial.getDataString());

        // The two arrays pair by index: tile i must start screens[i], so a new tile needs its
        // screen at the same position.
        int[] tiles = {R.id.financeManageLayout, R.id.orderManageLayout, R.id.goodsManageLayout,
                R.id.dataCenterLayout, R.id.verifyShop, R.id.couponLayout};
        Class<?>[] screens = {FinanceManageActivity.class, OrderManageActivity.class, GoodsManageActivity.class,
                DataCenterActivity.class, VerifyShopActivity.class, CouponActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = started(activity, tiles[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Every tile must hand over the store id under "shopId".
            assertEquals(store.getString("id"), intent.getStringExtra("shopId"));
        }
    }

    private static String minesShopEntryOpens(String phone) {
        // Signs in first, because which screen the entry opens depends on the account.
        AppTestSupport.logIn(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.tabMineLayout));
        // The extra settle lets the Mine page finish loading before its shop entry is clicked.
        settle();
        AppTestSupport.click(home.findViewById(R.id.shopManage));
        // Throws NullPointerException if the click started nothing.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void minesShopEntryOpensShopManagementForAnchorsAndVipForOthers() {
        assertEquals(ShopManageActivity.class.getName(), minesShopEntryOpens(OWNER));
        // A freshly registered account has no shop and gets the VIP screen instead.
        assertEquals(VipActivity.class.getName(), minesShopEntryOpens(AppTestSupport.register()));
    }

    @Test
    public void withoutAShopTheDashboardAsksToAddOrJoinAndTilesStartNothing() {
        AppTestSupport.logIn(AppTestSupport.register());
        ShopManageActivity activity = dashboard();

        // Loading the dashboard without a shop raises this toast, which also ended dashboard()'s
        // wait.
        assertEquals(str(R.string.please_add_or_join_shop_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.operateLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.verifyShop).getVisibility());
        // Cleared so the next check sees the toast raised by the tile click, not the one from
        // loading.
        ShadowToast.reset();
        // Null means the goods tile started no activity.
        assertNull(started(activity, R.id.goodsManageLayout));
        assertEquals(str(R.string.please_add_or_join_shop_first), ShadowToast.getTextOfLatestToast());

        // TAB_TYPE picks the operate screen's tab: 0 to add a shop, 1 to join; the default -1
        // makes a missing extra fail.
        assertEquals(0, started(activity, R.id.addShopLayout).getIntExtra(ShopManageOperateActivity.TAB_TYPE, -1));
        assertEquals(1, started(activity, R.id.joinShopLayout).getIntExtra(ShopManageOperateActivity.TAB_TYPE, -1));
    }

    // ---------------------------------------------------------------- open a shop

    private static AddShopFragment shopForm(ShopManageOperateActivity activity, String phone, String name) {
        AddShopFragment form = fragment(activity, AddShopFragment.class);
        type(activity, R.id.shopName, name);
        type(activity, R.id.shopAddress, "Tianhe Road 1");
        type(activity, R.id.linkMan, "Li");
        type(activity, R.id.linkPhone, phone);
        TextView codeButton = activity.findViewById(R.id.getVerifyCode);
        // The button's idle text is captured before the tap, so a change in it marks that the code
        // was sent.
        String idle = codeButton.getText().toString();
        tap(codeButton);
        // the countdown starts once the code is sent (registering sent one before)
        AppTestSupport.idleUntil("the countdown", () -> !idle.equals(codeButton.getText().toString()));
        // Typed only after the countdown started, so lastCode holds the code this tap requested.
        type(activity, R.id.verifyCode, AppTestSupport.SERVER.lastCode(phone));
        return form;
    }

    @Test
    public void openAShopAfterRealNameApprovalAndTheDashboardShowsIt() {
        String phone = AppTestSupport.register();
        AppTestSupport.logIn(phone);
        // Approval before the screens open, so the later submit passes the server check.
        AppTestSupport.SERVER.approveRealName(phone);
        ShopManageActivity dashboard = dashboard();
        // The intent comes from the dashboard's add tile, so the tab choice is the app's own.
        ShopManageOperateActivity activity = open(ShopManageOperateActivity.class, started(dashboard, R.id.addShopLayout));
        AddShopFragment form = shopForm(activity, phone, "Open " + phone);

        // The result goes straight to the fragment with the request code it checks, as the image
        // picker would send it.
        pickImage(() -> form.onActivityResult(AddShopFragment.REQUEST_SELECT_PHOTO_CODE, Activity.RESULT_OK, pickedImage()));
        tap(activity.findViewById(R.id.confirm));
        // The screen finishing marks a successful submit.
        AppTestSupport.idleUntil("the shop opened", activity::isFinishing);
        assertEquals(str(R.string.add_shop_suc), ShadowToast.getTextOfLatestToast());

        ShopManageActivity reopened = dashboard();
        // A fresh dashboard must show the new shop's name, found by exact text.
        waitFor(root(reopened), "Open " + phone);
        assertEquals(View.GONE, reopened.findViewById(R.id.operateLayout).getVisibility());
    }

    @Test
    public void openingAShopNeedsTheLogoFirstAndRealNameApproval() {
        String phone = AppTestSupport.register();
        AppTestSupport.logIn(phone);
        ShopManageOperateActivity activity = open(ShopManageOperateActivity.class,
                new Intent().putExtra(ShopManageOperateActivity.TAB_TYPE, 0));
        AddShopFragment form = shopForm(activity, phone, "Unapproved " + phone);

        // Submitting before any logo is picked is refused on the screen with the upload-icon
        // toast.
        tap(activity.findViewById(R.id.confirm));
        assertEquals(str(R.string.hint_upload_shop_icon), ShadowToast.getTextOfLatestToast());

        pickImage(() -> form.onActivityResult(AddShopFragment.REQUEST_SELECT_PHOTO_CODE, Activity.RESULT_OK, pickedImage()));
        tap(activity.findViewById(R.id.confirm));
        // The server's refusal (a 403, as the wait names it) must show the please-verify toast.
        AppTestSupport.idleUntil("the 403 answer", () -> ShadowToast.showedToast(str(R.string.please_auth_first)));
        // The real-name screen is started through the application context, so it is read from the
        // application shadow.
        assertEquals(RealNameAuthActivity.class.getName(),
                shadowOf(BaseApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
        // Nothing was created on the server: the account still has no store.
        assertTrue(data(Helper.getToken(), "store/get", "{}").get("store") == null);
    }

    // ---------------------------------------------------------------- join a shop

    @Test
    public void joinAShopTurnsItsRowToApplied() {
        String owner = newShopOwner();
        // Matches the name newShopOwner gave the shop, so its row in the join list can be found.
        String shopName = "Shop " + owner;
        AppTestSupport.logIn(AppTestSupport.register());
        ShopManageOperateActivity activity = open(ShopManageOperateActivity.class,
                new Intent().putExtra(ShopManageOperateActivity.TAB_TYPE, 1));

        // The row may sit below the first screen; row() scrolls until it shows.
        View shopRow = row(root(activity), shopName);
        // The join button is found inside that row by its text, so another shop's button cannot be
        // tapped.
        tap(find(shopRow, str(R.string.apply_join)));
        // The same row must change its button to the applied text.
        waitFor(shopRow, str(R.string.applied));
        assertEquals(str(R.string.apply_join_shop_suc), ShadowToast.getTextOfLatestToast());
        // The fresh shop has this one requester, so records[0] is its request, and status 0 is
        // what a pending request carries.
        assertEquals(0, data(token(owner), "store/requestUser", "{\"storeId\":\"" + shopId(token(owner)) + "\"}")
                .getJSONArray("records").getJSONObject(0).getIntValue("status"));
    }

    // ---------------------------------------------------------------- bond

    @Test
    public void payTheBondFromTheBalance() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        // A 1000 goods that the buyer pays wholly from balance puts money into the owner's wallet
        // once the order is taken.
        String goods = addGoods(ownerToken, "Bond money " + owner, 1000);
        String orderNo = buy(goods, "yue", 1000);
        // The owner ships and the buyer takes delivery, completing the order before the dashboard
        // opens; the end check expects the wallet at 0 after the bond is paid from it.
        AppTestSupport.call(ownerToken, "admin/order/delivery/keep", "{\"orderId\":\"" + orderNo
                + "\",\"deliveryId\":\"SF1\",\"deliveryType\":\"express\",\"expressId\":\"SF\"}");
        AppTestSupport.call(token(BUYER), "order/take", "{\"id\":\"" + orderNo + "\"}");
        AppTestSupport.logIn(owner);
        ShopManageActivity activity = dashboard();

        tap(activity.findViewById(R.id.payBondMoney));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The bond button must open a PayBondDialog that is still showing.
        assertTrue(dialog instanceof PayBondDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.balancePayLayout));
        // Cleared after choosing balance, so only the payment's answer can end the wait below.
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.gotoPay));
        AppTestSupport.idleUntil("the payment answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(str(R.string.pay_suc), ShadowToast.getTextOfLatestToast());
        JSONObject store = data(ownerToken, "store/get", "{}").getJSONObject("store");
        // The store record must now report the deposit as paid; the message prints the whole
        // record.
        assertTrue(store.toJSONString(), store.getBooleanValue("hasPayDeposit"));
        // Compared with a 0.001 tolerance since the balance is a double.
        assertEquals(0, data(ownerToken, "account/wallet", null).getDoubleValue("nowMoney"), 0.001);
    }

    @Test
    public void theBondNeedsEnoughBalanceAndAlipayGoesThroughItsStandIn() {
        // A fresh owner has no balance, so paying from it must fail.
        AppTestSupport.logIn(newShopOwner());
        ShopManageActivity activity = dashboard();
        tap(activity.findViewById(R.id.payBondMoney));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.balancePayLayout));
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.gotoPay));
        AppTestSupport.idleUntil("the balance answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // Compared as a literal string rather than through a resource.
        assertEquals("\u4f59\u989d\u4e0d\u8db3", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.payBondMoney));
        // Choosing the Alipay row sends the next pay through the Alipay path.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.aliPayLayout));
        ShadowToast.reset();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gotoPay));
        AppTestSupport.idleUntil("the Alipay answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // That path must end in the pay-cancel toast.
        assertEquals(str(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- join requests

    @Test
    public void theOwnerAcceptsOrRefusesJoinRequests() {
        String owner = newShopOwner();
        String shopId = shopId(token(owner));
        String accepted = AppTestSupport.register();
        String refused = AppTestSupport.register();
        // Two fresh accounts ask to join through the server, so both rows are pending when the
        // screen opens.
        AppTestSupport.call(token(accepted), "store/join", "{\"storeId\":\"" + shopId + "\"}");
        AppTestSupport.call(token(refused), "store/join", "{\"storeId\":\"" + shopId + "\"}");
        AppTestSupport.logIn(owner);
        VerifyShopActivity activity = open(VerifyShopActivity.class, withShop(VerifyShopActivity.class, shopId));

        // Rows are found by the applicant's phone text, and looked up again after each tap rather
        // than reused.
        tap(row(root(activity), accepted).findViewById(R.id.agree));
        waitFor(row(root(activity), accepted), str(R.string.verified));
        // The accepted account's own store lookup now returns the owner's shop.
        assertEquals(shopId, shopId(token(accepted)));

        tap(row(root(activity), refused).findViewById(R.id.refuse));
        // The refused marker must become visible in that applicant's row.
        AppTestSupport.idleUntil("the refusal shown", () -> row(root(activity), refused).findViewById(R.id.refused).getVisibility() == View.VISIBLE);
        // A refused applicant still has no store.
        assertNull(data(token(refused), "store/get", "{}").get("store"));
    }

    @Test
    public void theJoinRequestsPageAnswersForTheOwnersShop() {
        String owner = newShopOwner();
        String shopId = shopId(token(owner));
        String later = AppTestSupport.register();
        AppTestSupport.call(token(later), "store/join", "{\"storeId\":\"" + shopId + "\"}");
        AppTestSupport.logIn(owner);
        // the page is hosted in any screen: it finds the shop from the signed-in owner
        HelpCenterActivity host = open(HelpCenterActivity.class, null);
        // commitNow adds the page synchronously, so its view exists for the row search below;
        // newInstance gets no shop id.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VerifyShopFragment.newInstance()).commitNow();
        // Accepting here must work just as in VerifyShopActivity.
        tap(row(root(host), later).findViewById(R.id.agree));
        waitFor(row(root(host), later), str(R.string.verified));
        // The applicant now belongs to the owner's shop, found without any shopId extra.
        assertEquals(shopId, shopId(token(later)));
    }

    // ---------------------------------------------------------------- goods on and off sale

    @Test
    public void theMorePopupMovesGoodsOffSaleAndTheFirstCellOpensAddGoods() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String goods = addGoods(ownerToken, "Lamp " + owner, 25);
        AppTestSupport.logIn(owner);
        GoodsManageActivity activity = open(GoodsManageActivity.class, withShop(GoodsManageActivity.class, shopId(ownerToken)));

        View goodsRow = row(root(activity), "Lamp " + owner);
        RecyclerView list = (RecyclerView) goodsRow.getParent();
        // Adapter position 0 is the add cell, not a goods row.
        View addCell = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentLayout);
        AppTestSupport.click(addCell);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the same store id under "shopId".
        assertEquals(shopId(ownerToken), add.getStringExtra("shopId"));
        // the one goods came on the first page, so a load-more finds the end and adds no row
        ShadowToast.reset();
        ((TwinklingRefreshLayout) list.getParent()).startLoadMore();
        // The no-more-data toast marks that the load-more answer arrived and was empty.
        until("the end of the list", () -> str(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        // Two items: the add cell plus the one goods; the empty page must not add any.
        assertEquals(2, list.getAdapter().getItemCount());

        tap(goodsRow.findViewById(R.id.more));
        // The more popup's shelf button moves on-sale goods off sale.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.shelfOnOrOff));
        // Polls the off-sale list until it holds the goods id in quotes, so a longer id containing
        // it cannot match.
        AppTestSupport.idleUntil("the goods off sale", () -> AppTestSupport.call(ownerToken,
                "product/list?isShow=0&storeId=" + shopId(ownerToken), null).contains("\"" + goods + "\""));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // row() fails after ten seconds unless the goods shows on that page.
        row(root(activity), "Lamp " + owner);
    }

    // ---------------------------------------------------------------- add goods

    private static Intent result(Activity screen) {
        // Only a finishing screen has handed back its result.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void addGoodsWithImageCategoryAndSpecificationAndItLists() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String shopId = shopId(ownerToken);
        AppTestSupport.logIn(owner);
        AddGoodsActivity activity = open(AddGoodsActivity.class, withShop(AddGoodsActivity.class, shopId));
        type(activity, R.id.goodsName, "Teapot");
        type(activity, R.id.goodsPrice, "35");
        type(activity, R.id.stock, "8");
        // The image is picked first so the later submit is not stopped for it.
        pickImage(() -> activity.onActivityResult(AddGoodsActivity.REQUEST_SELECT_PHOTO_CODE, Activity.RESULT_OK, pickedImage()));

        tap(activity.findViewById(R.id.goodsCategoryLayout));
        // Categories come from the server, so the dialog may open only after a wait.
        AppTestSupport.idleUntil("the categories", () -> ShadowDialog.getLatestDialog() instanceof SelectGoodsCategoryDialog);
        // Confirming without choosing keeps the dialog's default category.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        // started gives the intent without launching, so the spec screen is built from it here and
        // its result handed back later.
        Intent specs = started(activity, R.id.specificationLayout);
        AddSpecificationActivity specScreen = open(AddSpecificationActivity.class, specs);
        type(specScreen, R.id.specificationName, "Colour");
        tap(specScreen.findViewById(R.id.addSpecification));
        View colour = row(root(specScreen), "Colour");
        ((TextView) colour.findViewById(R.id.edit)).setText("Red");
        tap(colour.findViewById(R.id.add));
        tap(specScreen.findViewById(R.id.save));
        // Hands back the spec result with the same intent, as the system would on return.
        shadowOf(activity).receiveResult(specs, Activity.RESULT_OK, result(specScreen));

        // The sales button submits the goods for sale.
        tap(activity.findViewById(R.id.sales));
        AppTestSupport.idleUntil("the goods saved", activity::isFinishing);
        assertEquals(str(R.string.add_goods_suc), ShadowToast.getTextOfLatestToast());
        // The fresh shop has no other goods, so index 0 of the on-sale list is the Teapot.
        JSONObject saved = JSON.parseObject(AppTestSupport.call(ownerToken, "product/list?isShow=1&storeId=" + shopId, null))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("Teapot", saved.getString("productName"));
        JSONObject detail = data(ownerToken, "product/detail?productId=" + saved.getString("id"), null);
        // The spec value must reach the saved detail; the whole detail is searched as text.
        assertTrue(detail.toJSONString(), detail.toJSONString().contains("Red"));
    }

    @Test
    public void editFromTheMorePopupOpensTheGoodsPrefilledAndSavesIt() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String goods = addGoods(ownerToken, "Jug " + owner, 21);
        // A Size spec with value L is set first, so the edit screen has specs to prefill.
        AppTestSupport.call(ownerToken, "attr/setAttrFromPhone/" + goods, "{\"items\":[{\"value\":\"Size\",\"detail\":[\"L\"]}]}");
        AppTestSupport.logIn(owner);
        GoodsManageActivity goodsList = open(GoodsManageActivity.class, withShop(GoodsManageActivity.class, shopId(ownerToken)));
        tap(row(root(goodsList), "Jug " + owner).findViewById(R.id.more));
        // Clicked without idling, so the started intent is read at once.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.edit));
        Intent edit = shadowOf(goodsList).getNextStartedActivity();
        // The edit screen is told which goods through "goodsId".
        assertEquals(goods, edit.getStringExtra("goodsId"));

        AddGoodsActivity activity = open(AddGoodsActivity.class, edit);
        // The name fills in once the goods' detail arrives, which marks the prefill as done.
        AppTestSupport.idleUntil("the goods prefilled", () -> text(activity, R.id.goodsName).equals("Jug " + owner));
        type(activity, R.id.goodsPrice, "23");
        tap(activity.findViewById(R.id.sales));
        AppTestSupport.idleUntil("the goods saved", activity::isFinishing);
        assertEquals(str(R.string.edit_goods_suc), ShadowToast.getTextOfLatestToast());
        // The server's detail must carry the new price of 23.
        assertEquals(23, data(ownerToken, "product/detail?productId=" + goods, null).getJSONObject("productVo").getDoubleValue("price"), 0.001);
    }

    @Test
    public void addGoodsTellsEachMissingFieldAndSpecificationsNeedValues() {
        String owner = newShopOwner();
        AppTestSupport.logIn(owner);
        AddGoodsActivity activity = open(AddGoodsActivity.class, withShop(AddGoodsActivity.class, shopId(token(owner))));
        // Checks run in a fixed order, each submit showing only the first failing field: name,
        // price, stock, category.
        tap(activity.findViewById(R.id.sales));
        assertEquals(str(R.string.hint_input_goods_name), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.goodsName, "Cup");
        // A price of 0 is refused like a missing one.
        type(activity, R.id.goodsPrice, "0");
        tap(activity.findViewById(R.id.sales));
        assertEquals(str(R.string.hint_goods_price), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.goodsPrice, "3");
        tap(activity.findViewById(R.id.sales));
        // Stock left empty gets the correct-stock toast.
        assertEquals(str(R.string.hint_correct_stock_num), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.stock, "3");
        tap(activity.findViewById(R.id.sales));
        // Every typed field now passes, so only the category is missing.
        assertEquals(str(R.string.hint_select_goods_category), ShadowToast.getTextOfLatestToast());

        AddSpecificationActivity specScreen = open(AddSpecificationActivity.class, started(activity, R.id.specificationLayout));
        // Saving with no specification at all is refused.
        tap(specScreen.findViewById(R.id.save));
        assertEquals(str(R.string.need_specification_tips), ShadowToast.getTextOfLatestToast());
        type(specScreen, R.id.specificationName, "Size");
        tap(specScreen.findViewById(R.id.addSpecification));
        // A specification with no values is refused, and the toast names it.
        tap(specScreen.findViewById(R.id.save));
        // The expected text formats the resource with the specification's name.
        assertEquals(String.format(str(R.string.need_specification_attribute_tips), "Size"), ShadowToast.getTextOfLatestToast());
        // After refusals the spec screen stays open.
        assertTrue(!specScreen.isFinishing());
    }

    // ---------------------------------------------------------------- coupons

    @Test
    public void addACouponItListsAndSelectModeReturnsIt() {
        String owner = newShopOwner();
        String shopId = shopId(token(owner));
        AppTestSupport.logIn(owner);
        CouponActivity coupons = open(CouponActivity.class, withShop(CouponActivity.class, shopId));
        AddCouponActivity add = open(AddCouponActivity.class, started(coupons, R.id.addCoupon));
        type(add, R.id.couponName, "Spring");
        // 7.31 is checked later through Helper.formatPriceStr, since the list shows the formatted
        // price.
        type(add, R.id.couponMoney, "7.31");
        type(add, R.id.publishNum, "5");
        tap(add.findViewById(R.id.expiredTimeLayout));
        Dialog time = ShadowDialog.getLatestDialog();
        ((CheckBox) time.findViewById(R.id.longTimeValid)).setChecked(true);
        tap(time.findViewById(R.id.complete));
        tap(add.findViewById(R.id.confirm));
        // The add screen finishing marks the coupon saved.
        AppTestSupport.idleUntil("the coupon added", add::isFinishing);
        // The coupon list beneath must show the new coupon's formatted amount.
        row(root(coupons), Helper.formatPriceStr(7.31));

        // OP_T_SELECT turns a tap on a coupon into a choice returned to the caller.
        Intent select = withShop(CouponActivity.class, shopId).putExtra(CouponActivity.OP_TYPE, CouponActivity.OP_T_SELECT);
        CouponActivity selecting = open(CouponActivity.class, select);
        View coupon = row(root(selecting), Helper.formatPriceStr(7.31));
        // Taps contentLayout when the row has one, otherwise the row itself.
        tap(coupon.findViewById(R.id.contentLayout) != null ? coupon.findViewById(R.id.contentLayout) : coupon);
        // The chosen coupon comes back as a parcelable under COUPON_INFO.
        CouponInfo chosen = result(selecting).getParcelableExtra(CouponActivity.COUPON_INFO);
        assertEquals(7.31, chosen.getCouponPrice(), 0.001);
    }

    @Test
    public void aCouponTabKeepsItsStatusWhenTheScreenIsRecreated() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String shopId = shopId(ownerToken);
        // Made through the server directly with isLongTerm 1, so the coupon never expires and must
        // not show on the expired tab.
        data(ownerToken, "coupon/add", "{\"couponName\":\"Kept\",\"couponPrice\":4.56,\"isLongTerm\":1,\"storeId\":\""
                + shopId + "\",\"totalNum\":3}");
        AppTestSupport.logIn(owner);
        ActivityController<CouponActivity> screen = Robolectric.buildActivity(CouponActivity.class,
                withShop(CouponActivity.class, shopId)).setup();
        waitFor(root(screen.get()), Helper.formatPriceStr(4.56));
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        // Pending calls are let finish before the rebuild, as pickImage also does.
        AppTestSupport.finishCalls();
        screen.recreate();
        // the expired tab, restored by the system, still lists the expired coupons: none
        Fragment expired = ((FragmentActivity) screen.get()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        // The restored tab must show its empty view, so it loaded the expired list rather than
        // another status's.
        until("the empty expired tab", () -> expired.getView().findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        // The long-term coupon must not appear on it.
        assertNull(find(expired.getView(), Helper.formatPriceStr(4.56)));
    }

    @Test
    public void aCouponNeedsANameAnAmountAboveZeroAndAnEndTime() {
        AppTestSupport.logIn(newShopOwner());
        // The store id is taken from the signed-in user's info rather than from the server.
        AddCouponActivity add = open(AddCouponActivity.class, new Intent().putExtra("shopId", Helper.getUserInfo().getStoreId()));
        tap(add.findViewById(R.id.confirm));
        assertEquals(str(R.string.hint_input_coupon_name), ShadowToast.getTextOfLatestToast());
        type(add, R.id.couponName, "Zero");
        // An amount of 0 is refused like a missing one.
        type(add, R.id.couponMoney, "0");
        tap(add.findViewById(R.id.confirm));
        assertEquals(str(R.string.hint_input_coupon_money), ShadowToast.getTextOfLatestToast());
        type(add, R.id.couponMoney, "2");
        tap(add.findViewById(R.id.confirm));
        // With name and amount set, only the end time is missing.
        assertEquals(str(R.string.hint_select_expired_time), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- shop orders

    private static JSONObject order(String token, String orderNo) {
        // The order no doubles as the path segment of the detail endpoint.
        return data(token, "order/detail/" + orderNo, null);
    }

    @Test
    public void changeThePriceOfAnUnpaidOrderAndCloseIt() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        // Paid by weixin with no balance, which leaves the order unpaid.
        String orderNo = buy(addGoods(ownerToken, "Kettle " + owner, 30), "weixin", 0);
        AppTestSupport.logIn(owner);
        OrderManageActivity activity = open(OrderManageActivity.class, withShop(OrderManageActivity.class, shopId(ownerToken)));

        // The row is found by the goods name and its price button by text.
        tap(find(row(root(activity), "Kettle " + owner), str(R.string.modify_price)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.price)).setText("0");
        tap(dialog.findViewById(R.id.confirm));
        // A price of 0 is refused with the input-price toast.
        assertEquals(str(R.string.hint_input_price), ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.price)).setText("12");
        tap(dialog.findViewById(R.id.confirm));
        // Waits until the server reports the new total of 12.
        AppTestSupport.idleUntil("the new price", () -> order(ownerToken, orderNo).getDoubleValue("totalPrice") == 12);
        // The screen shows the resource price pattern filled with 12.0.
        waitFor(root(activity), String.format(str(R.string.price), 12.0));

        tap(find(row(root(activity), "Kettle " + owner), str(R.string.close_trade)));
        AppTestSupport.idleUntil("the order closed", () -> ShadowToast.showedToast(str(R.string.close_trade_suc)));
        // List type 4 must include the closed order.
        assertTrue(AppTestSupport.call(ownerToken, "admin/order/list", "{\"storeId\":\"" + shopId(ownerToken)
                + "\",\"type\":4}").contains(orderNo));
    }

    @Test
    public void shipAPaidOrderWithCompanyAndTrackingNumber() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        // Paid wholly from balance, so it is ready to ship.
        String orderNo = buy(addGoods(ownerToken, "Vase " + owner, 11), "yue", 11);
        AppTestSupport.logIn(owner);
        OrderManageActivity orders = open(OrderManageActivity.class, withShop(OrderManageActivity.class, shopId(ownerToken)));
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Clicked without idling, so the delivery intent is read at once.
        AppTestSupport.click(find(row(root(orders), "Vase " + owner), str(R.string.order_delivery)));
        DeliveryActivity activity = open(DeliveryActivity.class, shadowOf(orders).getNextStartedActivity());

        tap(activity.findViewById(R.id.delivery));
        // The tracking number is checked before the company.
        assertEquals(str(R.string.hint_input_logistic_no), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.logisticNo, "SF123456");
        tap(activity.findViewById(R.id.delivery));
        assertEquals(str(R.string.hint_select_logistic_company), ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.logisticsCompanyLayout));
        AppTestSupport.idleUntil("the companies", () -> ShadowDialog.getLatestDialog() instanceof SelectLogisticCompanyDialog);
        // Confirming keeps the dialog's default company.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        tap(activity.findViewById(R.id.delivery));
        AppTestSupport.idleUntil("the order shipped", activity::isFinishing);

        // Status 1 is what the order carries once shipped here.
        assertEquals(1, order(ownerToken, orderNo).getIntValue("status"));
        // The buyer's tracking answer must include the typed number.
        assertTrue(AppTestSupport.call(token(BUYER), "order/express", "{\"orderId\":\"" + orderNo + "\"}").contains("SF123456"));
    }

    // ---------------------------------------------------------------- data center and finance

    @Test
    public void theDataCenterShowsTheFiguresTheServerComputesForEachPeriod() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String shopId = shopId(ownerToken);
        // One paid order, so every period must count exactly 1.
        buy(addGoods(ownerToken, "Bowl " + owner, 13), "yue", 13);
        AppTestSupport.logIn(owner);
        DataCenterActivity activity = open(DataCenterActivity.class, withShop(DataCenterActivity.class, shopId));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            // Tab index 0 to 2 maps to server type 1 to 3, the period the figures are read for.
            JSONObject figures = data(ownerToken, "admin/order/datacenter", "{\"storeId\":\"" + shopId + "\",\"type\":" + (tab + 1) + "}");
            assertEquals(1, figures.getIntValue("orderTotalNum"));
            // instantiateItem returns the page the adapter already holds for that tab.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
            // Both figures must match, the amount formatted as the screen formats it.
            until("the figures of tab " + tab, () -> text(page, R.id.totalSalesMoney).equals(Helper.formatPriceStr(
                    figures.getDoubleValue("orderTotalPrice"))) && text(page, R.id.totalOrderNum).equals("1"));
        }
    }

    @Test
    public void financeShowsTheBalanceAndSalesAndOpensWithdrawAndRecords() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String shopId = shopId(ownerToken);
        buy(addGoods(ownerToken, "Plate " + owner, 14), "yue", 14);
        AppTestSupport.logIn(owner);
        FinanceManageActivity activity = open(FinanceManageActivity.class, withShop(FinanceManageActivity.class, shopId));
        // Settled before reading pages so the pager has created them.
        settle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // The one paid, unshipped 14 order gives sales 14, one sale and one order waiting to ship.
        until("the sales figures", () -> text(page, R.id.salesMoney).equals(Helper.formatPriceStr(14))
                && text(page, R.id.salesNum).equals("1") && text(page, R.id.waitSendOrderNum).equals("1"));
        // A loose check: only that the withdrawable amount contains a 0.
        assertTrue(text(activity, R.id.enableWithdrawMoney).contains("0"));

        assertEquals(WithdrawActivity.class.getName(), started(activity, R.id.withdraw).getComponent().getClassName());
        assertEquals(WithdrawRecordsActivity.class.getName(), started(activity, R.id.withdrawDetail).getComponent().getClassName());
    }

    @Test
    public void financeShowsThePaidBond() {
        String owner = newShopOwner();
        String ownerToken = token(owner);
        String shopId = shopId(ownerToken);
        // The buyer funds a 1000 red packet for one receiver, and the owner's receiving it gives
        // the owner balance to pay the bond from.
        String packet = data(token(BUYER), "actRedpacket/add",
                "{\"bizId\":\"800001\",\"packetType\":1,\"canReceiveNum\":1,\"totalMoney\":1000}").getString("id");
        data(ownerToken, "actRedpacket/receive?redpackId=" + packet, null);
        data(ownerToken, "store/deposit/pay", "{\"storeId\":\"" + shopId + "\",\"payType\":\"yue\"}");
        AppTestSupport.logIn(owner);
        FinanceManageActivity activity = open(FinanceManageActivity.class, withShop(FinanceManageActivity.class, shopId));
        AppTestSupport.finishCalls();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 1 of the pager holds the bond.
        pager.setCurrentItem(1);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // The bond page must show the paid 1000, formatted as the screen does.
        until("the bond", () -> text(page, R.id.bondMoney).equals(Helper.formatPriceStr(1000)));
    }

    // ---------------------------------------------------------------- real-name verification

    @Test
    public void personalVerificationUploadsBothIdImagesAndThenShowsReviewing() {
        AppTestSupport.logIn(AppTestSupport.register());
        // Opened from the dashboard's real-name tile, with the intent the app builds.
        RealNameAuthActivity activity = open(RealNameAuthActivity.class, started(dashboard(), R.id.realNameAuthLayout));
        settle();
        PersonalAuthFragment personal = fragment(activity, PersonalAuthFragment.class);
        View page = personal.getView();
        // Submitting with no images is refused, naming the front side first.
        tap(page.findViewById(R.id.commit));
        assertEquals(str(R.string.hint_upload_id_card_positive), ShadowToast.getTextOfLatestToast());

        // The image view is tapped before each hand-over because both sides share one request
        // code.
        tap(page.findViewById(R.id.positiveIdCardImg));
        pickImage(() -> personal.onActivityResult(PersonalAuthFragment.REQUEST_SELECT_PHOTO_CODE, Activity.RESULT_OK, pickedImage()));
        tap(page.findViewById(R.id.negativeIdCardImg));
        pickImage(() -> personal.onActivityResult(PersonalAuthFragment.REQUEST_SELECT_PHOTO_CODE, Activity.RESULT_OK, pickedImage()));
        ShadowToast.reset();
        tap(page.findViewById(R.id.commit));
        AppTestSupport.idleUntil("the verification answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(str(R.string.apply_personal_verify_suc), ShadowToast.getTextOfLatestToast());
        // A successful submit closes the screen.
        assertTrue(activity.isFinishing());

        RealNameAuthActivity again = open(RealNameAuthActivity.class, new Intent());
        // Reopened, the personal page shows the reviewing text.
        waitFor(fragment(again, PersonalAuthFragment.class).getView(), str(R.string.is_verifying));
        // The submit button is gone while under review.
        assertEquals(View.GONE, fragment(again, PersonalAuthFragment.class).getView().findViewById(R.id.commit).getVisibility());
    }

    @Test
    public void enterpriseVerificationNeedsTheLicenceImage() {
        AppTestSupport.logIn(AppTestSupport.register());
        RealNameAuthActivity activity = open(RealNameAuthActivity.class, new Intent());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        EnterpriseAuthFragment enterprise = fragment(activity, EnterpriseAuthFragment.class);
        View page = enterprise.getView();
        tap(page.findViewById(R.id.commit));
        // Without the licence image the submit is refused.
        assertEquals(str(R.string.upload_business_license_desc), ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.businessLicenseImg));
        pickImage(() -> enterprise.onActivityResult(EnterpriseAuthFragment.REQUEST_SELECT_PHOTO_CODE, Activity.RESULT_OK, pickedImage()));
        ShadowToast.reset();
        tap(page.findViewById(R.id.commit));
        AppTestSupport.idleUntil("the verification answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(str(R.string.apply_enterprise_verify_suc), ShadowToast.getTextOfLatestToast());
        JSONObject saved = data(Helper.getToken(), "userAttestation/get", "{}");
        // Type 2 is how the server records an enterprise verification, and status 0 a pending one.
        assertEquals(2, saved.getIntValue("type"));
        assertEquals(0, saved.getIntValue("status"));
    }

    // ---------------------------------------------------------------- static pages

    @Test
    public void enterpriseCollegeOpensInWebActivityWithItsUrl() {
        AppTestSupport.logIn(OWNER);
        // The college tile starts WebActivity with the page address in "url".
        Intent intent = started(dashboard(), R.id.enterpriseCollegeLayout);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = open(WebActivity.class, intent);
        settle();
        // The web view must have loaded exactly that address.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theOrphanScreensOpenByExplicitIntent() {
        AppTestSupport.logIn(OWNER);
        // Each screen is opened with an empty intent and must not finish on setup.
        assertTrue(!open(EnterpriseManageActivity.class, new Intent()).isFinishing());
        assertTrue(!open(HelpCenterActivity.class, new Intent()).isFinishing());
        assertTrue(!open(EnterpriseCollegeActivity.class, new Intent()).isFinishing());
    }
}
