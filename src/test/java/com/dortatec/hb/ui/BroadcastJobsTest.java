/*
 * Robolectric tests drive the anchor's side of a live broadcast: the start-live screen (cover
 * upload, camera and microphone prompts, the redirect to VIP) and the push room (members, beauty
 * and filter, chat, goods, red packets and lotteries, hot requests and the closing figures).
 * Anchors are either made fresh through newAnchor, which registers a user and opens VIP for it
 * from a shared opener account, or taken from the seeded accounts. openPushRoom then marks the
 * room live on the server, logs into IM and builds the activity. Server state is checked by
 * calling the same endpoints through AppTestSupport.call with other users' tokens, and UI state
 * through shadows, toasts and reflective reads of private fields.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.text;
import static com.dortatec.hb.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.NormalMsgData;
import com.dortatec.hb.mode.bean.SendMsgUserInfo;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.activity.AddGoodsActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.LivePushRoomActivity;
import com.dortatec.hb.ui.activity.StartLiveActivity;
import com.dortatec.hb.ui.activity.VipActivity;
import com.dortatec.hb.ui.dialog.CloseLiveDialog;
import com.dortatec.hb.ui.dialog.LiveFinishDialog;
import com.dortatec.hb.ui.dialog.LiveGoodsListDialog;
import com.dortatec.hb.ui.dialog.SelectImgDialog;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Broadcasting, from the start-live and push-room screens. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastJobsTest {
    /** Seeded anchor with a shop (store 3, goods 201 and 202), money and a live room. */
    private static final String SEEDED_ANCHOR = "13800000002";
    /**
     * Seeded VIP account whose token opens the VIP2 level (productId 2) for the shared opener in
     * newAnchor.
     */
    private static final String SEEDED_VIP = "13800000001";
    /**
     * Token of the opener account. The first newAnchor call creates it under the class lock, and
     * later calls reuse it, so each new anchor costs one registration and one opening call.
     */
    private static String openerToken;

    /**
     * Runs after every test so the next one starts with no logged-in IM user.
     */
    @After
    public void logOutOfIm() {
        AppTestSupport.finishCalls(); // an IM login still on its way lands before the logout, not after
        TimIMUtil.logoutIM();
        // Runs the main-looper work that the logout posts before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the whole start flow. Home's live tab supplies the intent, tapping the cover opens the
     * picker, and the album upload yields a URL that must differ from the old cover. Starting then
     * asks for CAMERA and then RECORD_AUDIO; answer asserts each request in that order.
     */
    @Test
    public void startLiveUploadsANewCoverAsksForCameraThenMicrophoneAndOpensThePushRoom() throws IOException {
        String phone = newAnchor();
        AppTestSupport.logIn(phone);
        UserInfo user = Helper.getUserInfo();
        StartLiveActivity activity = Robolectric.buildActivity(StartLiveActivity.class, liveTab()).setup().get();
        assertEquals(user.getLiveActorUser().getLiveHouseName(),
                ((TextView) activity.findViewById(R.id.liveHouseName)).getText().toString());

        AppTestSupport.click(activity.findViewById(R.id.coverImg));
        String uploaded = pickCoverFromAlbum(activity);
        assertNotEquals(user.getLiveActorUser().getCoverUrl(), uploaded);
        assertEquals(activity.getString(R.string.upload_cover_img_suc), ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(activity.findViewById(R.id.startLive));
        answer(activity, Manifest.permission.CAMERA);
        answer(activity, Manifest.permission.RECORD_AUDIO);
        // The start screen finishes itself once it hands over, so isFinishing is the signal to
        // wait for before reading the started intent.
        AppTestSupport.idleUntil("the push room", () -> activity.isFinishing());
        assertEquals(LivePushRoomActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reads the profile fresh from the server rather than from the cached Helper user: it must
        // carry the uploaded cover and a liveStatus of 1.
        JSONObject actor = profile(token(phone)).getJSONObject("liveActorUser");
        assertEquals(uploaded, actor.getString("coverUrl"));
        assertEquals(1, actor.getIntValue("liveStatus"));
    }

    @Test
    public void aUserWhoIsNoAnchorIsSentToVip() {
        // A freshly registered user is no anchor, so the live tab must start VipActivity; liveTab
        // itself asserts that some intent was started.
        AppTestSupport.logIn(AppTestSupport.register());
        assertEquals(VipActivity.class.getName(), liveTab().getComponent().getClassName());
    }

    @Test
    public void anAnchorWithoutACoverIsToldAndShownThePicker() {
        AppTestSupport.logIn(newAnchor());
        UserInfo user = Helper.getUserInfo();
        // Only the locally cached cover is blanked, through refreshUserInfo. Both permissions are
        // granted first so that no prompt stands between the tap and the cover check.
        user.getLiveActorUser().setCoverUrl("");
        Helper.refreshUserInfo(user);
        grantCameraAndMicrophone();
        StartLiveActivity activity = Robolectric.buildActivity(StartLiveActivity.class).setup().get();

        AppTestSupport.click(activity.findViewById(R.id.startLive));
        assertEquals(activity.getString(R.string.upload_cover_img_first), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectImgDialog && dialog.isShowing());
        // No activity may start while the cover is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theBroadcastPushesRefreshesMembersDecoratesAndChats() {
        String phone = newAnchor();
        LivePushRoomActivity activity = openPushRoom(phone);
        String uid = Helper.getUserId();
        // The pusher is read reflectively so its private beauty, filter, camera and mirror fields
        // can be checked after each menu action.
        TXLivePusher pusher = ReflectionHelpers.getField(activity, "mLivePusher");

        String viewer = AppTestSupport.register();
        // A viewer's token calling live_actor_info is how a viewer enters the room on the server.
        // The main looper's clock is then advanced five seconds so delayed work can fire before
        // the test waits for joinNum to read 1.
        AppTestSupport.call(token(viewer), "live/live_actor_info?liveUserId=" + uid, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppTestSupport.idleUntil("one member", () -> "1".equals(text(activity, R.id.joinNum)));

        // The first beauty tap in the decorate dialog turns beauty off, leaving beautyLevel at 0.
        // The filter list opens from the same dialog, and picking adapter position 2 must leave
        // the pusher with a non-null filter.
        AppTestSupport.click(activity.findViewById(R.id.decorate));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.beautyLayout));
        assertEquals(activity.getString(R.string.close_beauty_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) ReflectionHelpers.getField(pusher, "beautyLevel"));
        AppTestSupport.click(activity.findViewById(R.id.decorate));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.filterLayout));
        RecyclerView filters = ShadowDialog.getLatestDialog().findViewById(R.id.contentView);
        AppTestSupport.click(filters.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(activity.getString(R.string.set_filter_suc), ShadowToast.getTextOfLatestToast());
        assertNotNull(ReflectionHelpers.getField(pusher, "filter"));

        // One camera switch from the default must leave frontCamera false, and one mirror tap must
        // turn mirror on.
        moreMenu(activity, R.id.switchCameraLayout);
        moreMenu(activity, R.id.mirrorLayout);
        assertFalse((boolean) ReflectionHelpers.getField(pusher, "frontCamera"));
        assertTrue((boolean) ReflectionHelpers.getField(pusher, "mirror"));

        // The viewer's chat is delivered into the anchor's IM group as coming from the viewer's
        // uid. roomTexts lays out the message list so its rendered texts can be searched.
        String group = TimIMUtil.getLivingImId(uid);
        TIMManager.deliverFrom(uid(viewer), group, chatMessage(viewer, group, "hello anchor"));
        AppTestSupport.idleUntil("the viewer's message", () -> roomTexts(activity).contains("hello anchor"));
        // Tapping msgEdit brings up the input box; sending must echo the anchor's own text into
        // the same list.
        AppTestSupport.click(activity.findViewById(R.id.msgEdit));
        ((EditText) activity.findViewById(R.id.input)).setText("welcome");
        AppTestSupport.click(activity.findViewById(R.id.sendMsg));
        AppTestSupport.idleUntil("the anchor's message", () -> roomTexts(activity).contains("welcome"));
    }

    /** The app sets no LiteAV licence: the push fails its check (-5, logged) and the room stays open. */
    @Test
    public void withoutALicenceNothingIsPushedAndTheRoomStaysOpen() {
        LivePushRoomActivity activity = openPushRoom(newAnchor());
        // The wait matches the exact logged message, so any change to its wording makes this wait
        // run out rather than pass.
        AppTestSupport.idleUntil("the licence failure", () -> ShadowLog.getLogs().stream()
                .anyMatch(log -> "live push error:license 校验失败".equals(log.msg)));
        // Draining pending calls first means a late close of the room would show up in
        // isFinishing.
        AppTestSupport.finishCalls();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goodsAreIntroducedEditedAndShelvedOffAndOn() {
        String phone = newAnchor();
        // The new anchor asks to join store 3, and the seeded owner approves the request (status 1
        // for the requesting uid). This gives the anchor the store's goods before the room opens.
        String owner = token(SEEDED_ANCHOR);
        AppTestSupport.call(token(phone), "store/join?storeId=3", null);
        AppTestSupport.call(owner, "store/check?storeId=3&status=1&requestUid=" + uid(phone), null);
        LivePushRoomActivity activity = openPushRoom(phone);

        // The living button opens the goods list; there the phone stand's right-hand button reads
        // introduce.
        AppTestSupport.click(activity.findViewById(R.id.living));
        View row = goodsRow(goodsList(), "手机支架");
        assertEquals(activity.getString(R.string.introduce), text(row, R.id.rightOperate));
        AppTestSupport.click(row.findViewById(R.id.rightOperate));
        AppTestSupport.idleUntil("the introduction", () -> activity.getString(R.string.begin_introduce)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Any buyer's token can read this anchor's currently introduced product, which must be
        // goods 202.
        JSONObject intro = JSON.parseObject(AppTestSupport.call(token(AppTestSupport.register()),
                "product/currentIntroPrd?uid=" + Helper.getUserId(), null)).getJSONObject("data");
        assertEquals("202", intro.getString("id"));
        AppTestSupport.idleUntil("the goods banner", () -> activity.findViewById(R.id.goodsLayout).getVisibility() == View.VISIBLE);

        // The mall entry opens the all-goods list, where the right-hand button shelves. Shelving
        // off must hide the goods from a buyer's seller list, and shelving on must bring it back.
        moreMenu(activity, R.id.mallLayout);
        Dialog allGoods = goodsList();
        shelve(allGoods, R.string.shelf_off, R.string.shelf_off_suc, R.string.shelf_on);
        assertFalse(sellerGoodsNames().contains("手机支架"));
        shelve(allGoods, R.string.shelf_on, R.string.shelf_on_suc, R.string.shelf_off);
        assertTrue(sellerGoodsNames().contains("手机支架"));

        // The left-hand button edits: it must start AddGoodsActivity with opType 1, and with the
        // store and goods ids passed as string extras.
        AppTestSupport.click(goodsRow(allGoods, "手机支架").findViewById(R.id.leftOperate));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("opType", 0));
        assertEquals("3", edit.getStringExtra("shopId"));
        assertEquals("202", edit.getStringExtra("goodsId"));
    }

    @Test
    public void aRedPacketAndALotteryAreSentFromTheStage() {
        LivePushRoomActivity activity = openPushRoom(SEEDED_ANCHOR);
        String token = Helper.getToken();
        // The balance is read from the server before sending. The default normal packet must cost
        // exactly 88, compared within 0.001 to allow for double rounding.
        double before = profile(token).getDoubleValue("nowMoney");

        moreMenu(activity, R.id.redPackageLayout);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.normalRedPackage));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.sendRedPackage));
        AppTestSupport.idleUntil("the red packet", () -> activity.getString(R.string.send_red_package_suc)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 88, profile(token).getDoubleValue("nowMoney"), 0.001);
        AppTestSupport.idleUntil("the red packet in the room",
                () -> activity.findViewById(R.id.normalRedPackageView).getVisibility() == View.VISIBLE);

        // A viewer enters the room before the lottery is sent. The lottery costs money too, so the
        // balance must end below before minus 88.
        String viewer = AppTestSupport.register();
        AppTestSupport.call(token(viewer), "live/live_actor_info?liveUserId=" + Helper.getUserId(), null);
        moreMenu(activity, R.id.lotteryLayout);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.sendRedPackage));
        AppTestSupport.idleUntil("the lottery", () -> activity.getString(R.string.send_lottery_suc)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile(token).getDoubleValue("nowMoney") < before - 88);
        // The lottery entry and its winners entry must sit next to each other in the private
        // msgList: a type 7 entry directly followed by a type 8 entry. The loop stops one short of
        // the end to keep i + 1 in range; for a list of 3 it checks the pairs (0,1) and (1,2).
        AppTestSupport.idleUntil("the lottery and its winners in the room", () -> {
            List<CustomMsg> shown = ReflectionHelpers.getField(activity, "msgList");
            for (int i = 0; i + 1 < shown.size(); i++) {
                if (shown.get(i).getType() == 7 && shown.get(i + 1).getType() == 8) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void anImportantPacketSendsTheShownAmountWhateverWasPickedBefore() {
        LivePushRoomActivity activity = openPushRoom(SEEDED_ANCHOR);
        double before = profile(Helper.getToken()).getDoubleValue("nowMoney");
        moreMenu(activity, R.id.redPackageLayout);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.normalRedPackage));
        Dialog send = ShadowDialog.getLatestDialog();
        // The second amount is picked in the normal packet dialog, which is then closed. The
        // important packet reuses the same dialog object, so send is read again and its first item
        // must show 100.
        AppTestSupport.click(send.findViewById(R.id.redPackageItem2));
        AppTestSupport.click(send.findViewById(R.id.close));

        moreMenu(activity, R.id.redPackageLayout);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.importRedPackage));
        assertEquals("100", text(send.findViewById(R.id.redPackageItem1), R.id.coinNum));
        AppTestSupport.click(send.findViewById(R.id.sendRedPackage));
        AppTestSupport.idleUntil("the packet", () -> activity.getString(R.string.send_red_package_suc)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Exactly 100 must leave the balance, which shows that the earlier pick of item 2 did not
        // carry over.
        assertEquals(before - 100, profile(Helper.getToken()).getDoubleValue("nowMoney"), 0.001);
    }

    @Test
    public void withoutShopOrMoneyTheAnchorIsToldSo() {
        LivePushRoomActivity activity = openPushRoom(newAnchor());

        // A fresh anchor has joined no store, so both the living button and the mall entry give
        // the no-shop toast, and no goods list dialog is shown.
        AppTestSupport.click(activity.findViewById(R.id.living));
        assertEquals(activity.getString(R.string.no_shop_or_goods_tips), ShadowToast.getTextOfLatestToast());
        moreMenu(activity, R.id.mallLayout);
        assertEquals(activity.getString(R.string.no_shop_or_goods_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveGoodsListDialog);

        // A fresh anchor's balance must not cover the default normal packet: sending gives the
        // balance toast and leaves the send dialog open.
        moreMenu(activity, R.id.redPackageLayout);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.normalRedPackage));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.sendRedPackage));
        assertEquals(activity.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void applyingForHotMakesTheRoomRecommended() {
        LivePushRoomActivity activity = openPushRoom(newAnchor());

        // Applying for hot from the more menu must set isRecommend to 1 on the server profile.
        moreMenu(activity, R.id.goHotLayout);
        AppTestSupport.idleUntil("the hot answer", () -> activity.getString(R.string.apply_hot_suc)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, profile(Helper.getToken()).getJSONObject("liveActorUser").getIntValue("isRecommend"));
    }

    @Test
    public void endingTheBroadcastShowsTheSessionFigures() {
        String phone = newAnchor();
        LivePushRoomActivity activity = openPushRoom(phone);
        String uid = Helper.getUserId();
        // Two viewers enter the room and the first of them follows the anchor. The finish dialog
        // must report these as 2 audience and 1 new fan.
        String viewer = token(AppTestSupport.register());
        AppTestSupport.call(viewer, "live/live_actor_info?liveUserId=" + uid, null);
        AppTestSupport.call(token(AppTestSupport.register()), "live/live_actor_info?liveUserId=" + uid, null);
        AppTestSupport.call(viewer, "follow/add?liveUserId=" + uid, null);
        // A live-list search by the anchor's actor number must find this uid while the room is
        // live, and must no longer list it after the close.
        String listed = "live/get_page_list?keyword=" + Helper.getUserInfo().getLiveActorUser().getActorNum();
        assertTrue(AppTestSupport.call(viewer, listed, null).contains("\"userId\":\"" + uid + "\""));

        // Closing first asks for confirmation in a CloseLiveDialog. The figures are then read from
        // the finish dialog's decor view.
        AppTestSupport.click(activity.findViewById(R.id.closeLive));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CloseLiveDialog);
        AppTestSupport.click(confirm.findViewById(R.id.confirm));
        AppTestSupport.idleUntil("the finish dialog", () -> ShadowDialog.getLatestDialog() instanceof LiveFinishDialog);
        View figures = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Time and money figures are formatted with the app's own strings: the time with 0, and
        // sales and coupon money with 0.0.
        assertEquals(String.format(activity.getString(R.string.live_time_data), 0), text(figures, R.id.liveTime));
        assertEquals(String.format(activity.getString(R.string.rmb_data), 0.0), text(figures, R.id.totalSalesMoney));
        assertEquals("0", text(figures, R.id.dealOrder));
        assertEquals("2", text(figures, R.id.totalAudience));
        assertEquals("1", text(figures, R.id.addFans));
        assertEquals(String.format(activity.getString(R.string.rmb_data), 0.0), text(figures, R.id.totalCouponMoney));
        assertFalse(AppTestSupport.call(viewer, listed, null).contains("\"userId\":\"" + uid + "\""));

        // Committing the figures dialog finishes the push room.
        AppTestSupport.click(figures.findViewById(R.id.commit));
        assertTrue(activity.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh user made VIP (and so an anchor) with an opening a VIP2 user holds. */
    private static String newAnchor() {
        // The class lock makes sure the opener is created at most once, even if threads race. The
        // seeded VIP opens productId 2 for the opener, and the opener opens productId 1 for each
        // new anchor.
        synchronized (BroadcastJobsTest.class) {
            if (openerToken == null) {
                String opener = AppTestSupport.register();
                ok(AppTestSupport.call(token(SEEDED_VIP), "distribute/level/open?productId=2&phone=" + opener, null));
                openerToken = token(opener);
            }
        }
        String phone = AppTestSupport.register();
        ok(AppTestSupport.call(openerToken, "distribute/level/open?productId=1&phone=" + phone, null));
        return phone;
    }

    /** Logs in, makes sure the room is live, logs into IM and opens the push room as StartLiveActivity does. */
    private static LivePushRoomActivity openPushRoom(String phone) {
        String token = AppTestSupport.logIn(phone);
        // start_live is called directly with the cached cover URL and uid, so the room goes live
        // without passing through StartLiveActivity. ok fails the test on any status other than
        // 200.
        JSONObject start = new JSONObject();
        start.put("cover_url", Helper.getUserInfo().getLiveActorUser().getCoverUrl());
        start.put("liveUserId", Helper.getUserId());
        ok(AppTestSupport.call(token, "live/start_live", start.toJSONString()));
        TimIMUtil.loginIM();
        // The activity is built only once IM reports a logged-in user.
        AppTestSupport.idleUntil("IM login", () -> TIMManager.getInstance().getLoginUser() != null);
        return Robolectric.buildActivity(LivePushRoomActivity.class).setup().get();
    }

    /**
     * Returns the data object of the user endpoint for a token; every server-side balance and
     * live-actor check reads it.
     */
    private static JSONObject profile(String token) {
        return JSON.parseObject(AppTestSupport.call(token, "user", null)).getJSONObject("data");
    }

    /**
     * Gets the phone's token and reads the uid from that user's profile.
     */
    private static String uid(String phone) {
        return profile(token(phone)).getString("uid");
    }

    /**
     * Passes the whole body as the failure message, so a rejected call shows the server's answer.
     */
    private static void ok(String body) {
        assertEquals(body, 200, JSON.parseObject(body).getIntValue("status"));
    }

    private static void grantCameraAndMicrophone() {
        // Granting on the application shadow means the activity's permission checks pass without
        // any request.
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Answers the latest permission request as granted. It first asserts that the request's first
     * permission is the expected one, grants it on the application shadow so later checks also
     * pass, feeds the result back under the request's own code, and idles so the activity's
     * follow-up runs.
     */
    private static void answer(Activity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(BaseApp.getInstance()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a new cover from the album in the open picker dialog; returns the URL the server keeps it under. */
    private static String pickCoverFromAlbum(StartLiveActivity activity) throws IOException {
        // Select Photo first asks for permission to read storage, then starts the album for a
        // result.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.selectPhoto));
        answer(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A small temp file beginning with the PNG signature bytes is handed back as the album's
        // answer: a path list under the result extra.
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(cover.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        AppTestSupport.idleUntil("the upload", () -> activity.getString(R.string.upload_cover_img_suc)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The kept URL is read from the activity's private coverImgUrl field once the success
        // toast has shown.
        return ReflectionHelpers.getField(activity, "coverImgUrl");
    }

    /** Taps Home's live tab and returns the intent it starts. */
    private static Intent liveTab() {
        // A fresh HomeActivity is built each time, so the tab's choice between StartLiveActivity
        // and VipActivity reflects the user who is logged in at that moment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.click(home.findViewById(R.id.tabLiveLayout));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static void moreMenu(LivePushRoomActivity activity, int item) {
        // Opens the push room's more menu and taps one item in the dialog it shows.
        AppTestSupport.click(activity.findViewById(R.id.moreMenu));
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(item));
    }

    private static Dialog goodsList() {
        // Waits because the list dialog may show only after pending work has run.
        AppTestSupport.idleUntil("the goods list", () -> ShadowDialog.getLatestDialog() instanceof LiveGoodsListDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** The row of the goods list dialog whose goods has that name. */
    private static View goodsRow(Dialog goodsList, String name) {
        // Only rows currently attached as RecyclerView children are searched, so a goods item
        // scrolled out of view is not found. The error then lists the texts that are shown.
        RecyclerView list = goodsList.findViewById(R.id.contentView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.goodsName))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in the goods list: " + AppTestSupport.texts(list));
    }

    /** Shelves the phone stand (goods 202) off or on from the all-goods list. */
    private static void shelve(Dialog allGoods, int button, int toast, int buttonAfter) {
        // The button label is checked before and after the tap. The extra idle lets the list
        // rebind, and the row is then looked up again.
        View row = goodsRow(allGoods, "手机支架");
        assertEquals(Helper.getStr(button), text(row, R.id.rightOperate));
        AppTestSupport.click(row.findViewById(R.id.rightOperate));
        AppTestSupport.idleUntil("the shelf answer", () -> Helper.getStr(toast).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Helper.getStr(buttonAfter), text(goodsRow(allGoods, "手机支架"), R.id.rightOperate));
    }

    /** Names of store 3's goods as a buyer sees them. */
    private static String sellerGoodsNames() {
        // A new buyer registers for each call. Names are joined one per line so that contains can
        // test for a single name.
        StringBuilder names = new StringBuilder();
        JSONArray list = JSON.parseObject(AppTestSupport.call(token(AppTestSupport.register()),
                "product/listSellerPrds?storeId=3", null)).getJSONArray("data");
        for (int i = 0; i < list.size(); i++) {
            names.append(list.getJSONObject(i).getJSONObject("productVo").getString("productName")).append('\n');
        }
        return names.toString();
    }

    /** A chat message as the viewer's app sends it to the room group. */
    private static TIMMessage chatMessage(String viewerPhone, String group, String content) {
        // The message is built in layers. The content goes into NormalMsgData, which is
        // JSON-encoded into a CustomMsg with the group and sender, and the CustomMsg's JSON bytes
        // become the single custom element.
        NormalMsgData data = new NormalMsgData();
        data.setContent(content);
        SendMsgUserInfo sender = new SendMsgUserInfo();
        sender.setUid(uid(viewerPhone));
        sender.setNick("viewer");
        CustomMsg msg = new CustomMsg();
        msg.setTargetId(group);
        msg.setSendUserInfo(sender);
        msg.setData(JSON.toJSONString(data));
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JSON.toJSONString(msg).getBytes());
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    private static String roomTexts(LivePushRoomActivity activity) {
        View list = activity.findViewById(R.id.msgView);
        // Measures the message list 1080 pixels wide and at most 1920 tall, then lays it out so
        // the RecyclerView binds its rows before their texts are collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return AppTestSupport.texts(list);
    }
}
