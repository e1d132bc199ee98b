package com.dortatec.hb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.ui.activity.CouponActivity;
import com.dortatec.hb.ui.activity.DataCenterActivity;
import com.dortatec.hb.ui.activity.FinanceManageActivity;
import com.dortatec.hb.ui.activity.GoodsManageActivity;
import com.dortatec.hb.ui.activity.OrderManageActivity;
import com.dortatec.hb.ui.activity.ShopManageActivity;
import com.dortatec.hb.ui.activity.ShopManageOperateActivity;
import com.dortatec.hb.ui.activity.VerifyShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 33-46: shop management, from ShopManageActivity as Mine's shop management entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    static {
        AppTestSupport.SERVER.port();
    }

    /** Runs before any test's application starts, so the app's OkGoConfig reads the server's host. */
    @BeforeClass
    public static void pointTheAppAtTheServer() {
        AppTestSupport.SERVER.port();
    }

    private static final String OWNER = "13800000001";

    private static JSONObject data(String token, String path, String body) {
        return JSON.parseObject(AppTestSupport.call(token, path, body)).getJSONObject("data");
    }

    private static String str(int id) {
        return BaseApp.getInstance().getString(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static ShopManageActivity dashboard() {
        ShopManageActivity activity = Robolectric.buildActivity(ShopManageActivity.class).setup().get();
        AppTestSupport.idleUntil("the shop info", () -> ShadowToast.getTextOfLatestToast() != null
                || text(activity, R.id.shopName).length() > 0);
        return activity;
    }

    /** Clicks a view and returns the activity it started, or null. */
    private static Intent started(Activity activity, int viewId) {
        AppTestSupport.click(activity.findViewById(viewId));
        return shadowOf(activity).getNextStartedActivity();
    }

    // ---------------------------------------------------------------- 33 dashboard

    @Test
    public void job33_dashboardShowsTheShopTodaysFiguresAndOpensEachTileWithTheShopId() {
        String token = AppTestSupport.logIn(OWNER);
        JSONObject store = data(token, "store/get", "{}").getJSONObject("store");
        JSONObject stat = data(token, "store/stat?type=1", null);
        ShopManageActivity activity = dashboard();
        settle();

        assertEquals(store.getString("storeName"), text(activity, R.id.shopName));
        assertEquals(View.GONE, activity.findViewById(R.id.operateLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verifyShop).getVisibility());
        assertEquals(stat.getString("count"), text(activity, R.id.todayOrderNum));
        assertEquals(stat.getString("followNum"), text(activity, R.id.addFansNum));

        AppTestSupport.click(activity.findViewById(R.id.customerCenterLayout));
        Intent dial = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + JSON.parseObject(AppTestSupport.call(null, "app_system_config/service_phone", null)).getString("data"), dial.getDataString());

        int[] tiles = {R.id.financeManageLayout, R.id.orderManageLayout, R.id.goodsManageLayout,
                R.id.dataCenterLayout, R.id.verifyShop, R.id.couponLayout};
        Class<?>[] screens = {FinanceManageActivity.class, OrderManageActivity.class, GoodsManageActivity.class,
                DataCenterActivity.class, VerifyShopActivity.class, CouponActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = started(activity, tiles[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(store.getString("id"), intent.getStringExtra("shopId"));
        }
    }

    @Test
    public void withoutAShopTheDashboardAsksToAddOrJoinAndTilesStartNothing() {
        AppTestSupport.logIn(AppTestSupport.register());
        ShopManageActivity activity = dashboard();

        assertEquals(str(R.string.please_add_or_join_shop_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.operateLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.verifyShop).getVisibility());
        ShadowToast.reset();
        assertNull(started(activity, R.id.goodsManageLayout));
        assertEquals(str(R.string.please_add_or_join_shop_first), ShadowToast.getTextOfLatestToast());

        assertEquals(0, started(activity, R.id.addShopLayout).getIntExtra(ShopManageOperateActivity.TAB_TYPE, -1));
        assertEquals(1, started(activity, R.id.joinShopLayout).getIntExtra(ShopManageOperateActivity.TAB_TYPE, -1));
    }
}
