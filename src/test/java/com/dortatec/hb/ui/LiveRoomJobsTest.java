/*
 * Runs LivePlayRoomActivity under Robolectric. Each test logs in a fresh viewer to the app and to
 * IM, opens a room through openRoom, and works its views and dialogs. It then checks the outcome
 * on screen and again by querying the server through AppTestSupport.call. Helpers prepare the
 * server state: freshAnchor makes a live anchor, fund moves money through a one-piece packet,
 * sendPacket puts packets in a room, and deliver injects IM messages into a room's group. openRoom
 * sets controller and activity, and leaveRoom tears them down after each test. openerToken is
 * static, so one opener account serves every freshAnchor call in the JVM.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.config.Constant;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.LotteryData;
import com.dortatec.hb.mode.bean.LotteryMsgData;
import com.dortatec.hb.mode.bean.NormalMsgData;
import com.dortatec.hb.mode.bean.RedPackageData;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.SendMsgUserInfo;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;
import com.dortatec.hb.ui.dialog.LiveBuyGoodsDialog;
import com.dortatec.hb.ui.dialog.LiveGoodsListDialog;
import com.dortatec.hb.ui.dialog.LiveRedPackageDialog;
import com.dortatec.hb.ui.dialog.LiveSendRedPackageDialog;
import com.dortatec.hb.ui.dialog.ShareDialog;
import com.dortatec.hb.ui.dialog.SharePosterDialog;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A logged-in viewer in LivePlayRoomActivity, opened with the liveUserId of an anchor
 * who is live. The seeded anchor 10002 (with a shop) serves watching, following, buying and
 * sharing; red packets and the shop-less case use fresh anchors, so that no packet left by another
 * test lies in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    /**
     * Tests on this anchor share its server state with earlier runs, so they compare against like
     * and member counts read at run time rather than fixed numbers.
     */
    private static final String SEEDED_ANCHOR = "10002";
    /**
     * The token of this account opens the VIP2 level for the opener and pays for every fund
     * packet, so its balance must cover all the money funded in a run.
     */
    private static final String RICH_PHONE = "13800000001";

    /** A VIP2 account that opens VIP1 (anchorship) for fresh anchors; made once per JVM. */
    private static String openerToken;

    /**
     * Set anew in each test by logInViewer. Every balance, likes and follow query goes through
     * this token, so the server is read as the same account the activity runs as.
     */
    private String viewerToken;
    /**
     * Stays null until a room is opened; leaveRoom uses that to decide whether there is anything
     * to tear down.
     */
    private ActivityController<LivePlayRoomActivity> controller;
    private LivePlayRoomActivity activity;

    /** A live anchor made for one test. */
    private static final class Anchor {
        String uid;
        String token;
        String actorNum;
        String nick;
    }

    @Before
    public void logInViewer() {
        TimIMUtil.logoutIM();
        idle();
        viewerToken = AppTestSupport.logIn(AppTestSupport.register());
        TimIMUtil.loginIM();
        AppTestSupport.idleUntil("the IM login",
                () -> Helper.getUserId().equals(TIMManager.getInstance().getLoginUser()));
    }

    @After
    public void leaveRoom() {
        if (controller != null) {
            AppTestSupport.finishCalls();
            controller.pause().stop().destroy();
            idle();
        }
    }

    @Test
    public void watchingShowsTheRoomPlaysJoinsChatsAndSendsLikes() {
        // The room info is read from the server first, so the nick view can be compared with its
        // liveHouseName.
        JSONObject room = data(AppTestSupport.call(viewerToken, "live/live_actor_info?liveUserId=" + SEEDED_ANCHOR, null));
        openRoom(SEEDED_ANCHOR);
        assertEquals(room.getString("liveHouseName"), text(R.id.nick));
        assertEquals(activity.getString(R.string.focus), text(R.id.focus));
        // The cover being hidden is taken as the sign that the player has started.
        AppTestSupport.idleUntil("the player to start", () -> view(R.id.coverImg).getVisibility() == View.GONE);
        AppTestSupport.idleUntil("the members", () -> view(R.id.joinHeadImgOne).getVisibility() == View.VISIBLE
                && !text(R.id.joinNum).isEmpty());
        String me = Helper.getUserInfo().getNickname();
        AppTestSupport.idleUntil("the join notice", () -> chat().contains(me)
                && chat().contains(activity.getString(R.string.live_notice)));

        // Sending from the input while it is still empty must give the empty-message toast. After
        // a real send, the field is cleared.
        AppTestSupport.click(view(R.id.msgEdit));
        EditText input = activity.findViewById(R.id.input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(activity.getString(R.string.hint_input_msg), ShadowToast.getTextOfLatestToast());
        input.setText("hello room");
        AppTestSupport.click(activity.findViewById(R.id.sendMsg));
        AppTestSupport.idleUntil("my message", () -> chat().contains("hello room"));
        assertEquals("", input.getText().toString());

        NormalMsgData said = new NormalMsgData();
        said.setContent("hi from 10003");
        // A type 0 custom message carrying NormalMsgData, as another member of the seeded room
        // would send it.
        deliver("10003", "买家小王", room(SEEDED_ANCHOR), 0, said);
        AppTestSupport.idleUntil("the other member's message", () -> chat().contains("hi from 10003"));

        // Another viewer comes in; the next 5-second tick refreshes the members and sends the likes.
        AppTestSupport.call(token(AppTestSupport.register()), "live/live_member_info?userSize=3&liveUserId=" + SEEDED_ANCHOR, null);
        // The count is read after the other viewer joined and formatted the way the view shows it.
        // The next line proves the view still shows the older count, so the later wait can only
        // pass through the 5-second refresh.
        String members = Helper.formatNum(data(AppTestSupport.call(viewerToken,
                "live/live_member_info?userSize=3&liveUserId=" + SEEDED_ANCHOR, null)).getIntValue("totalMemberNum"));
        assertFalse(members.equals(text(R.id.joinNum)));
        int likesBefore = likes(SEEDED_ANCHOR);
        // Each double tap counts one like: with likesBefore at 40, the wait below holds until the
        // server reports 42.
        doubleTap(view(R.id.praiseView));
        doubleTap(view(R.id.praiseView));
        // Moving the main looper's clock on 5 seconds fires the periodic tick that sends the likes
        // and refreshes the members.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppTestSupport.idleUntil("like_it", () -> likes(SEEDED_ANCHOR) == likesBefore + 2);
        AppTestSupport.idleUntil("the members refresh", () -> members.equals(text(R.id.joinNum)));
    }

    @Test
    public void aLikeAfterTheMembersRefreshCountsOnFromTheLikesOfOthers() {
        openRoom(SEEDED_ANCHOR);
        // Another account adds 5 likes on the server, and total is read after that, so it includes
        // them.
        AppTestSupport.call(token(AppTestSupport.register()), "live/like_it?count=5&liveUserId=" + SEEDED_ANCHOR, null);
        String total = String.valueOf(likes(SEEDED_ANCHOR));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The view only catches up with the likes of others after the tick.
        AppTestSupport.idleUntil("the refreshed likes", () -> total.equals(text(R.id.loveNum)));
        doubleTap(view(R.id.praiseView));
        // The check runs right after the tap, with no idling, so the increment is made locally on
        // top of the refreshed total: "57" becomes "58".
        assertEquals(String.valueOf(Integer.parseInt(total) + 1), text(R.id.loveNum));
    }

    @Test
    public void theXBesideTheMemberHeadsLeavesTheRoom() {
        openRoom(SEEDED_ANCHOR);
        // Pending calls are finished first, so closing does not race a request still in flight.
        AppTestSupport.finishCalls();
        AppTestSupport.click(view(R.id.closeRoom));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRoomWithoutItsInfoStillClosesAndOneWithoutAnAnchorOpens() {
        // Cleared so that showedToast can only match toasts from this test.
        ShadowToast.reset();
        // An id for which the server knows no anchor. The room still opens and answers with the
        // refusal toast.
        controller = Robolectric.buildActivity(LivePlayRoomActivity.class, new Intent(BaseApp.getInstance(),
                LivePlayRoomActivity.class).putExtra(LivePlayRoomActivity.LIVE_USER_ID, "99999")).setup();
        activity = controller.get();
        AppTestSupport.idleUntil("the refusal", () -> ShadowToast.showedToast("主播不存在"));
        AppTestSupport.click(view(R.id.closeRoom));
        assertTrue(activity.isFinishing());
        // The first room is torn down by hand because controller is reassigned next. The @After
        // method then tears down the second room.
        leaveRoom();

        // No LIVE_USER_ID extra at all. The failure toast is checked straight after setup with no
        // waiting, so it is shown during creation.
        controller = Robolectric.buildActivity(LivePlayRoomActivity.class,
                new Intent(BaseApp.getInstance(), LivePlayRoomActivity.class)).setup();
        activity = controller.get();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.get_live_info_fail)));
        AppTestSupport.click(view(R.id.closeRoom));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followingAndUnfollowingTheAnchor() {
        openRoom(SEEDED_ANCHOR);

        // The same view toggles the follow: the first click follows and hides focusLiver, and the
        // server's follow list is checked as well as the label.
        AppTestSupport.click(view(R.id.focus));
        AppTestSupport.idleUntil("follow", () -> activity.getString(R.string.focused).equals(text(R.id.focus)));
        assertEquals(activity.getString(R.string.focus_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.focusLiver).getVisibility());
        assertTrue(myFollows().contains(SEEDED_ANCHOR));

        // A second click on the same view unfollows.
        AppTestSupport.click(view(R.id.focus));
        AppTestSupport.idleUntil("unfollow", () -> activity.getString(R.string.focus).equals(text(R.id.focus)));
        assertEquals(activity.getString(R.string.cancel_focus_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(myFollows().contains(SEEDED_ANCHOR));
    }

    @Test
    public void buyingFromTheRoomListsTheGoodsAsksOnceAndOpensTheBuyDialog() {
        openRoom(SEEDED_ANCHOR);
        AppTestSupport.click(view(R.id.mall));
        AppTestSupport.idleUntil("the goods list", () -> ShadowDialog.getLatestDialog() instanceof LiveGoodsListDialog
                && AppTestSupport.texts(decor(ShadowDialog.getLatestDialog())).contains("蓝牙耳机"));
        Dialog list = ShadowDialog.getLatestDialog();
        View row = rowOf(list, "蓝牙耳机");

        // leftOperate requests an introduction. A second request for the same goods must give no
        // toast at all, and idleABit gives any answer time to arrive.
        AppTestSupport.click(row.findViewById(R.id.leftOperate));
        AppTestSupport.idleUntil("the introduce request",
                () -> activity.getString(R.string.request_introduce_suc).equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the assertNull below sees only toasts raised after the second click.
        ShadowToast.reset();
        AppTestSupport.click(rowOf(list, "蓝牙耳机").findViewById(R.id.leftOperate));
        idleABit();
        assertNull(ShadowToast.getTextOfLatestToast());

        // rightOperate opens the buy dialog at once, with no waiting, and the goods list then
        // closes.
        AppTestSupport.click(rowOf(list, "蓝牙耳机").findViewById(R.id.rightOperate));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof LiveBuyGoodsDialog && buy.isShowing());
        AppTestSupport.idleUntil("the list to close", () -> !list.isShowing());
    }

    @Test
    public void anAnchorWithoutAShopHasNoGoods() {
        Anchor anchor = freshAnchor();
        openRoom(anchor.uid);
        AppTestSupport.click(view(R.id.mall));
        // The toast is checked with no waiting, so the shop-less case is decided without showing
        // the list.
        assertEquals(activity.getString(R.string.liver_not_shelf_goods), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveGoodsListDialog);
    }

    @Test
    public void grabbingARedPacketShowsTheAmountAndASecondGrabShowsTheRecords() {
        Anchor anchor = freshAnchor();
        // The anchor needs 5 in its wallet to pay for a 2.00 packet split into 2 pieces with no
        // delay.
        fund(anchor.token, anchor.actorNum, 5);
        RedPackageData packet = sendPacket(anchor, 1, 2, 2.00, 0);
        openRoom(anchor.uid);
        AppTestSupport.idleUntil("the listed packet", () -> view(R.id.normalRedPackageView).getVisibility() == View.VISIBLE);
        // The anchor's announcement of the same packet reaches the room too.
        RedPackageMsgData announced = RedPackageMsgData.convert2RedPackageMsgData(packet);
        // A type 2 message carries the announcement, converted from the packet the server
        // returned.
        deliver(anchor.uid, anchor.nick, room(anchor.uid), 2, announced);
        AppTestSupport.idleUntil("the announcement", () -> chat().contains(
                String.format(activity.getString(R.string.send_normal_red_package_msg), anchor.nick)));

        LiveRedPackageDialog dialog = openPacket(R.id.normalRedPackageView);
        // Before the grab, the dialog shows the packet's total of 2.00.
        assertTrue(AppTestSupport.texts(decor(dialog)).contains("2.00"));
        AppTestSupport.click(dialog.findViewById(R.id.redPackageLayout));
        AppTestSupport.idleUntil("the amount", () -> dialog.findViewById(R.id.goodLuckyLayout).getVisibility() == View.VISIBLE);
        // A freshly registered viewer starts with an empty wallet, so the balance after the grab
        // is exactly the amount grabbed. The dialog and the chat notice must show that same
        // amount.
        double got = balance(viewerToken);
        assertTrue(got > 0);
        assertEquals(String.format(activity.getString(R.string.price), got), ((TextView) dialog.findViewById(R.id.money)).getText().toString());
        AppTestSupport.idleUntil("the grab notice", () -> chat().contains(
                String.format(activity.getString(R.string.receive_red_package_msg), Helper.getUserInfo().getNickname(), got)));

        AppTestSupport.click(dialog.findViewById(R.id.close));
        // A second grab of the same packet gives the already-received toast, shows the records
        // with the viewer's nick, and leaves the balance unchanged.
        LiveRedPackageDialog again = openPacket(R.id.normalRedPackageView);
        AppTestSupport.click(again.findViewById(R.id.redPackageLayout));
        AppTestSupport.idleUntil("already received",
                () -> activity.getString(R.string.has_received_red_package).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.recordsLayout).getVisibility());
        AppTestSupport.idleUntil("the records", () -> AppTestSupport.texts(again.findViewById(R.id.contentView))
                .contains(Helper.getUserInfo().getNickname()));
        assertEquals(got, balance(viewerToken), 0.001);
    }

    @Test
    public void aPacketBeforeItsCountdownOnlyToasts() {
        Anchor anchor = freshAnchor();
        fund(anchor.token, anchor.actorNum, 1);
        // A delay of 1 means the countdown has not run out when the room opens.
        sendPacket(anchor, 1, 1, 1.00, 1);
        openRoom(anchor.uid);
        AppTestSupport.idleUntil("the listed packet", () -> view(R.id.normalRedPackageView).getVisibility() == View.VISIBLE);

        // Dialogs are reset so that the null check below means this click opened no dialog.
        ShadowDialog.reset();
        AppTestSupport.click(view(R.id.normalRedPackageView).findViewById(R.id.contentLayout));
        assertEquals(activity.getString(R.string.receive_red_package_desc), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anEmptiedPacketShowsTooLateAndAFollowOnlyPacketAsksToFollow() {
        Anchor anchor = freshAnchor();
        fund(anchor.token, anchor.actorNum, 2);
        // Both packets have one piece. Type 1 is listed in normalRedPackageView and type 2 in
        // importRedPackageView.
        RedPackageData normal = sendPacket(anchor, 1, 1, 0.50, 0);
        sendPacket(anchor, 2, 1, 0.50, 0);
        openRoom(anchor.uid);
        AppTestSupport.idleUntil("the listed packets", () -> view(R.id.normalRedPackageView).getVisibility() == View.VISIBLE
                && view(R.id.importRedPackageView).getVisibility() == View.VISIBLE);
        // Someone else empties the normal packet first.
        AppTestSupport.call(token(AppTestSupport.register()), "actRedpacket/receive?redpackId=" + normal.getId(), null);

        LiveRedPackageDialog tooLate = openPacket(R.id.normalRedPackageView);
        AppTestSupport.click(tooLate.findViewById(R.id.redPackageLayout));
        AppTestSupport.idleUntil("the too-late pane", () -> tooLate.findViewById(R.id.badLuckyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tooLate.findViewById(R.id.goodLuckyLayout).getVisibility());
        AppTestSupport.click(tooLate.findViewById(R.id.close));
        // Drains the looper after the close so the dialog has gone before the next packet is
        // opened.
        idle();

        // 410: the packet needs a follow; it stays for a later try.
        LiveRedPackageDialog follow = openPacket(R.id.importRedPackageView);
        AppTestSupport.click(follow.findViewById(R.id.redPackageLayout));
        // On the follow-first answer the dialog closes itself, and the packet view stays, so it
        // can be tried again later.
        AppTestSupport.idleUntil("the follow-first answer", () -> !follow.isShowing());
        assertEquals("请先关注主播再领取红包", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.importRedPackageView).getVisibility());
        // Neither grab paid anything, so the viewer's wallet is still empty.
        assertEquals(0, balance(viewerToken), 0.001);
    }

    @Test
    public void anImportantPacketFromAnotherAnchorOpensThatRoom() {
        Anchor anchor = freshAnchor();
        Anchor other = freshAnchor();
        fund(other.token, other.actorNum, 1);
        openRoom(anchor.uid);
        // The other anchor sends a private packet with the system notice its send dialog builds;
        // the server delivers the notice to the IM system group.
        RedPackageMsgData packet = new RedPackageMsgData();
        packet.setNum(1);
        packet.setDelayTime(1);
        packet.setTotalMoney(1.00);
        packet.setSendTimestamps(System.currentTimeMillis());
        SendMsgUserInfo sender = new SendMsgUserInfo();
        sender.setUid(other.uid);
        sender.setNick(other.nick);
        CustomMsg notice = new CustomMsg();
        // The notice is a type 3 CustomMsg aimed at the system IM id, carrying the packet as JSON.
        // The whole notice is then sent as systemNotifyContent. bizActorId is the other anchor,
        // while the viewer sits in the first anchor's room.
        notice.setType(3);
        notice.setTargetId(Helper.getSystemImId());
        notice.setSendUserInfo(sender);
        notice.setData(JSON.toJSONString(packet));
        JSONObject body = new JSONObject();
        body.put("bizId", other.actorNum);
        body.put("bizActorId", other.uid);
        body.put("packetType", 2);
        body.put("canReceiveNum", 1);
        body.put("totalMoney", 1.00);
        body.put("delayTime", 1);
        body.put("systemNotifyContent", JSON.toJSONString(notice));
        data(AppTestSupport.call(other.token, "actRedpacket/add", body.toJSONString()));
        AppTestSupport.idleUntil("the important packet", () -> view(R.id.importRedPackageView).getVisibility() == View.VISIBLE);

        LiveRedPackageDialog dialog = openPacket(R.id.importRedPackageView);
        AppTestSupport.click(dialog.findViewById(R.id.redPackageLayout));
        // For a packet from another anchor, the click starts a new LivePlayRoomActivity for that
        // anchor instead of grabbing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.uid, next.getStringExtra(LivePlayRoomActivity.LIVE_USER_ID));
    }

    @Test
    public void aLotteryMessageShowsTheWinners() {
        Anchor anchor = freshAnchor();
        fund(anchor.token, anchor.actorNum, 1);
        openRoom(anchor.uid);
        // A lottery of one share totalling 1.00 in this anchor's room. Its data is parsed as
        // LotteryData and delivered as a type 7 message.
        JSONObject body = new JSONObject();
        body.put("bizId", anchor.actorNum);
        body.put("bizActorId", anchor.uid);
        body.put("totalNum", 1);
        body.put("totalMoney", 1.00);
        LotteryData lottery = JSON.parseObject(AppTestSupport.call(anchor.token, "actLottery/sendLottery", body.toJSONString()))
                .getObject("data", LotteryData.class);
        deliver(anchor.uid, anchor.nick, room(anchor.uid), 7, LotteryMsgData.convert2LotteryMsgData(lottery));

        String me = Helper.getUserInfo().getNickname();
        AppTestSupport.idleUntil("the winner line", () -> chat().contains(
                String.format(activity.getString(R.string.win_lottery_msg), me, 1.00)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveRedPackageDialog && dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.goodLuckyLayout).getVisibility());
        assertEquals(String.format(activity.getString(R.string.price), 1.00), ((TextView) dialog.findViewById(R.id.money)).getText().toString());
        // scanRecords lists the lottery records, which must include the viewer.
        AppTestSupport.click(dialog.findViewById(R.id.scanRecords));
        AppTestSupport.idleUntil("the lottery records", () -> AppTestSupport.texts(dialog.findViewById(R.id.contentView)).contains(me));
    }

    @Test
    public void sendingARedPacketNeedsTheBalanceAndAnnouncesIt() {
        Anchor anchor = freshAnchor();
        openRoom(anchor.uid);
        AppTestSupport.click(view(R.id.sendRedPackage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveSendRedPackageDialog && dialog.isShowing());
        // The viewer's wallet is still empty here, so sending fails at once with the balance
        // toast.
        AppTestSupport.click(dialog.findViewById(R.id.sendRedPackage));
        assertEquals(activity.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());

        // 88 is paid into the viewer's wallet. refreshProfile makes the app see the new balance
        // before the second send.
        fund(viewerToken, anchor.actorNum, 88);
        AppTestSupport.refreshProfile();
        AppTestSupport.click(dialog.findViewById(R.id.sendRedPackage));
        AppTestSupport.idleUntil("the packet to be sent", () -> !dialog.isShowing());
        assertEquals(activity.getString(R.string.send_red_package_suc), ShadowToast.getTextOfLatestToast());
        // The wallet is back to 0, so this send spent the whole 88 that was funded.
        assertEquals(0, balance(viewerToken), 0.001);
        String me = Helper.getUserInfo().getNickname();
        AppTestSupport.idleUntil("the announcement", () -> chat().contains(
                String.format(activity.getString(R.string.send_normal_red_package_msg), me)));
        assertEquals(View.VISIBLE, view(R.id.normalRedPackageView).getVisibility());
    }

    @Test
    public void sharingShowsTheQrSavesThePosterAndShares() {
        openRoom(SEEDED_ANCHOR);
        AppTestSupport.click(view(R.id.share));
        Dialog poster = shown(SharePosterDialog.class);
        ImageView qr = poster.findViewById(R.id.minProgressQrCode);
        AppTestSupport.idleUntil("the QR image", () -> qr.getDrawable() != null);

        // The file is deleted first so that a non-zero length proves this click wrote it. A
        // missing file is fine here, since the result of delete is ignored.
        File file = new File(Constant.getSharePosterImgPath());
        file.delete();
        AppTestSupport.click(poster.findViewById(R.id.savePoster));
        assertTrue(file.length() > 0);
        assertEquals(String.format(activity.getString(R.string.save_img_desc), file.getPath()), ShadowToast.getTextOfLatestToast());

        // The poster closes after saving, so share is clicked again to reopen it before its own
        // share button is used.
        AppTestSupport.idleUntil("the poster to close", () -> !poster.isShowing());
        AppTestSupport.click(view(R.id.share));
        AppTestSupport.click(poster.findViewById(R.id.share));
        Dialog share = shown(ShareDialog.class);
        // Called once and ignored, so the assertion below reads only the share made by this click.
        ShareAction.takeLastShared();
        AppTestSupport.click(share.findViewById(R.id.wechatFriendsLayout));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.takeLastShared());
    }

    // ------------------------------------------------------------------ helpers

    private void openRoom(String liveUserId) {
        Intent intent = new Intent(BaseApp.getInstance(), LivePlayRoomActivity.class)
                .putExtra(LivePlayRoomActivity.LIVE_USER_ID, liveUserId);
        controller = Robolectric.buildActivity(LivePlayRoomActivity.class, intent).setup();
        activity = controller.get();
        // A non-empty nick marks the arrival of the room info. Tests that need more of the room
        // wait again for it.
        AppTestSupport.idleUntil("the room info", () -> !text(R.id.nick).isEmpty());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        // Fails with ClassCastException when the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String chat() {
        // All texts under msgView together; tests match a line with contains.
        return AppTestSupport.texts(view(R.id.msgView));
    }

    private static View decor(Dialog dialog) {
        // The whole window tree of the dialog, so text searches cover every view in it.
        return dialog.getWindow().getDecorView();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper, without moving its clock; idleFor is
        // used where a timer must fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a request that should not happen have its time to answer. */
    private static void idleABit() {
        // Ten rounds of draining the looper and sleeping 50 ms give about half a second of real
        // time for background replies and the callbacks they post. An interrupt fails the test.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last shown dialog of that class, which must be showing (a loading dialog may be later). */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        // found is overwritten on each match, so the last matching dialog in the shown list wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = dialog;
            }
        }
        assertTrue(type.getSimpleName() + " not showing", found != null && found.isShowing());
        return found;
    }

    /** Taps the packet view; the red packet dialog it opens. */
    private LiveRedPackageDialog openPacket(int redPackageViewId) {
        // The dialog is checked straight after the click, so the packet dialog must open
        // synchronously.
        AppTestSupport.click(view(redPackageViewId).findViewById(R.id.contentLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveRedPackageDialog && dialog.isShowing());
        return (LiveRedPackageDialog) dialog;
    }

    /** The goods row that shows the name, inside the goods list dialog. */
    private static View rowOf(Dialog list, String name) {
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled out of
        // view is not found and the method fails.
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.contentView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.goodsName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static void doubleTap(View target) {
        // Two down/up pairs 100 ms apart, each up 10 ms after its down, all at (50, 50). With t =
        // 1000, events come at 1000, 1010, 1100 and 1110. The looper clock is not advanced between
        // them.
        long t = SystemClock.uptimeMillis();
        float x = 50;
        float y = 50;
        long[] times = {t, t + 10, t + 100, t + 110};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // The downTime of each event is its own pair's down time: times[0] for the first pair
            // and times[2] for the second.
            long down = i < 2 ? times[0] : times[2];
            MotionEvent e = MotionEvent.obtain(down, times[i], actions[i], x, y, 0);
            target.dispatchTouchEvent(e);
            // Each event is recycled right after dispatch, since it comes from MotionEvent.obtain.
            e.recycle();
        }
    }

    /** Sends a custom IM message to the group as another member would. */
    private static void deliver(String senderUid, String senderNick, String group, int type, Object data) {
        SendMsgUserInfo sender = new SendMsgUserInfo();
        sender.setUid(senderUid);
        sender.setNick(senderNick);
        CustomMsg msg = new CustomMsg();
        msg.setType(type);
        msg.setTargetId(group);
        msg.setSendUserInfo(sender);
        // The payload is serialised to JSON and nested as a string inside the CustomMsg. The
        // CustomMsg is serialised again and its bytes go into the custom element.
        msg.setData(JSON.toJSONString(data));
        msg.setTimestamps(System.currentTimeMillis());
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JSON.toJSONString(msg).getBytes());
        TIMMessage tim = new TIMMessage();
        tim.addElement(elem);
        // The message arrives as if from senderUid in that group. The looper is drained so the
        // room's listeners run before the caller checks the chat.
        TIMManager.deliverFrom(senderUid, group, tim);
        idle();
    }

    private static String room(String anchorUid) {
        // The IM group id of the anchor's live room, used as the target of delivered messages.
        return TimIMUtil.getLivingImId(anchorUid);
    }

    private static JSONObject data(String body) {
        JSONObject json = JSON.parseObject(body);
        // Any status other than 200 fails the test, with the whole reply as the message.
        assertEquals(body, 200, json.getIntValue("status"));
        return json.getJSONObject("data");
    }

    private int likes(String anchorUid) {
        // Reads likeNum from the same endpoint that gives the member count.
        return data(AppTestSupport.call(viewerToken, "live/live_member_info?userSize=3&liveUserId=" + anchorUid, null))
                .getIntValue("likeNum");
    }

    private String myFollows() {
        // The records come back as JSON text. Callers match with contains, so any record whose
        // text holds the uid counts as a follow.
        JSONArray records = data(AppTestSupport.call(viewerToken, "follow/my_follow?page=1", null)).getJSONArray("records");
        return records.toJSONString();
    }

    private static double balance(String token) {
        // The current wallet money of the account that owns the token.
        return data(AppTestSupport.call(token, "account/wallet", null)).getDoubleValue("nowMoney");
    }

    /** A fresh account, made a VIP1 anchor and live, with no shop. */
    private static Anchor freshAnchor() {
        // On the first call, a newly registered account is raised to level "2" with the rich
        // account's token, and its token is kept as openerToken for later calls.
        if (openerToken == null) {
            String opener = AppTestSupport.register();
            openLevel(token(RICH_PHONE), opener, "2");
            openerToken = token(opener);
        }
        String phone = AppTestSupport.register();
        // Each anchor is a new account raised to level "1" by the opener, then started live with a
        // cover.
        openLevel(openerToken, phone, "1");
        Anchor anchor = new Anchor();
        anchor.token = token(phone);
        data(AppTestSupport.call(anchor.token, "live/start_live?cover_url=/files/cover.png", null));
        JSONObject me = data(AppTestSupport.call(anchor.token, "user", null));
        anchor.uid = me.getString("uid");
        anchor.nick = me.getString("nickname");
        // actorNum is read after start_live, from the same actor info the room itself loads.
        anchor.actorNum = data(AppTestSupport.call(anchor.token, "live/live_actor_info?liveUserId=" + anchor.uid, null))
                .getString("actorNum");
        return anchor;
    }

    private static void openLevel(String token, String phone, String productId) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("productId", productId);
        // The reply's status is checked directly, since no data is needed from it.
        JSONObject json = JSON.parseObject(AppTestSupport.call(token, "distribute/level/open", body.toJSONString()));
        assertEquals(json.toJSONString(), 200, json.getIntValue("status"));
    }

    /** Gives the account money: a seeded anchor sends a one-piece packet to the room, which it grabs at once. */
    private static void fund(String token, String roomActorNum, double money) {
        JSONObject body = new JSONObject();
        body.put("bizId", roomActorNum);
        // One piece, with no delay, paid by the rich account into the given room. The target
        // account then receives it by id, so the whole amount lands in that account's wallet. Both
        // calls must return status 200.
        body.put("bizScene", 1);
        body.put("packetType", 1);
        body.put("canReceiveNum", 1);
        body.put("totalMoney", money);
        body.put("delayTime", 0);
        String id = data(AppTestSupport.call(token(RICH_PHONE), "actRedpacket/add", body.toJSONString())).getString("id");
        data(AppTestSupport.call(token, "actRedpacket/receive?redpackId=" + id, null));
    }

    private static RedPackageData sendPacket(Anchor anchor, int type, int num, double money, int delayMinutes) {
        // packetType 1 lists the packet in normalRedPackageView and 2 in importRedPackageView, and
        // num is the number of pieces. delayMinutes greater than 0 keeps it in its countdown, so a
        // tap only toasts.
        JSONObject body = new JSONObject();
        body.put("bizId", anchor.actorNum);
        body.put("bizActorId", anchor.uid);
        body.put("bizScene", 1);
        body.put("packetType", type);
        body.put("canReceiveNum", num);
        body.put("totalMoney", money);
        body.put("delayTime", delayMinutes);
        RedPackageData packet = data(AppTestSupport.call(anchor.token, "actRedpacket/add", body.toJSONString()))
                .toJavaObject(RedPackageData.class);
        // The packet the server created, parsed from its reply; it must carry an id for later
        // receive calls.
        assertNotNull(packet.getId());
        return packet;
    }
}
