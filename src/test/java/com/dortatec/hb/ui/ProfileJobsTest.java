/*
 * Drives the profile side of the app end to end under Robolectric. Most tests log in through
 * AppTestSupport, open HomeActivity on the Mine tab and tap views. Each started intent is followed
 * into the next screen, and the test checks what it shows, which toast appears and what the server
 * reports for the same account. Shared helpers find the Mine fragment's view, pop and launch the
 * next started activity, lay out a list so its rows exist, and read the latest toast.
 * homeController keeps the last HomeActivity that mineTab built, so a test can pause and resume it
 * to force a reload. After each test, any IM login is settled and logged out.
 */
package com.dortatec.hb.ui;

import static com.dortatec.hb.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.GoodsInfo;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.event.ReceiveCustomMsgEvent;
import com.dortatec.hb.ui.activity.AboutActivity;
import com.dortatec.hb.ui.activity.BaseInfoActivity;
import com.dortatec.hb.ui.activity.FeedbackActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.ListActivity;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;
import com.dortatec.hb.ui.activity.ModifyNickActivity;
import com.dortatec.hb.ui.activity.MyRedPackageRecordsActivity;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.activity.RealNameAuthActivity;
import com.dortatec.hb.ui.activity.RedPackageRecordsActivity;
import com.dortatec.hb.ui.activity.RouterProxyActivity;
import com.dortatec.hb.ui.activity.ScanImgActivity;
import com.dortatec.hb.ui.activity.SystemMsgActivity;
import com.dortatec.hb.ui.activity.WebActivity;
import com.dortatec.hb.ui.dialog.EditGoodsDialog;
import com.dortatec.hb.ui.dialog.LoadingDialog;
import com.dortatec.hb.ui.dialog.SendRedPackageDialog;
import com.dortatec.hb.ui.dialog.SignInDialog;
import com.dortatec.hb.ui.fragment.DrainageRedPackageFragment;
import com.dortatec.hb.ui.fragment.GuideFragment;
import com.dortatec.hb.ui.fragment.HelpCenterFragment;
import com.dortatec.hb.ui.fragment.LiveRedPackageFragment;
import com.dortatec.hb.ui.fragment.TabMineFragment;
import com.dortatec.hb.ui.fragment.TabMsgFragment;
import com.dortatec.hb.ui.fragment.VerifyShopFragment;
import com.dortatec.hb.ui.fragment.VipFragmentPagerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * System messages and the profile screens, the router proxy and the screens nothing
 * opens, from the Mine tab of HomeActivity against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /** Collects the custom IM messages the app posts. */
    public static class ImMessages {
        /**
         * Filled on whatever thread EventBus posts on; the test only reads it inside idleUntil,
         * after the post has landed.
         */
        final List<ReceiveCustomMsgEvent> received = new ArrayList<>();

        /**
         * EventBus finds subscribers by this annotation and needs the method and its class to be
         * public.
         */
        @Subscribe
        public void on(ReceiveCustomMsgEvent event) {
            received.add(event);
        }
    }

    @After
    public void logOutOfIm() {
        AppTestSupport.finishCalls(); // an IM login still on its way lands before the logout, not after
        // Logging out here, and not at the next login, keeps a test's IM session from carrying
        // into the next test.
        TimIMUtil.logoutIM();
        // Waits until the IM SDK reports no login user, so the next test starts with nobody logged
        // in to IM.
        AppTestSupport.idleUntil("the IM logout", () -> TIMManager.getInstance().getLoginUser() == null);
    }

    // ---------------------------------------------------------------- shared steps

    private static ActivityController<HomeActivity> homeController;

    /** Opens HomeActivity and switches to the Mine tab, which then loads the profile from the server. */
    private static HomeActivity mineTab() {
        // setup() takes the activity through create, start and resume. Overwriting the static
        // controller means a later pause().resume() acts on this newest HomeActivity.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // Clicking the tab is what shows TabMineFragment; the fragment then fetches the profile
        // asynchronously, so callers wait with idleUntil before reading it.
        AppTestSupport.click(home.findViewById(R.id.tabMineLayout));
        return home;
    }

    /**
     * Returns the view of the first TabMineFragment attached to the activity. Tests look it up
     * again inside predicates because the fragment's view can be rebuilt.
     */
    private static View mine(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabMineFragment) {
                return fragment.getView();
            }
        }
        // Failing with a named AssertionError makes a missing tab read as a test failure and not
        // as a NullPointerException further on.
        throw new AssertionError("no Mine tab");
    }

    /** The next activity that from started, checked to be cls, then built and set up as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one start. Two calls in a row see two different starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the captured intent passes its extras through, as the real start would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen's list, laid out so that its rows exist. */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.contentView);
        // A width of exactly 1080 and a height of at most 4000 lets the RecyclerView bind as many
        // rows as fit in 4000 px. Without measure and layout, getChildCount stays 0 under
        // Robolectric.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Joins the texts of every bound row in order. Callers use it with contains, so row order and
     * separators do not matter.
     */
    private static String rowTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(AppTestSupport.texts(list.getChildAt(i)));
        }
        return out.toString();
    }

    private static String toast() {
        // ShadowToast returns null when no toast has been shown. Returning null here lets
        // predicates such as expected.equals(toast()) stay false instead of throwing.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private static JSONObject serverUser(String token) {
        // A null body goes to the "user" call; the profile fields sit under "data" in the reply.
        return JSON.parseObject(AppTestSupport.call(token, "user", null)).getJSONObject("data");
    }

    // ---------------------------------------------------------------- jobs

    /** The Mine dot, the IM login into the system group, and the paged message list. */
    @Test
    public void systemMessagesListAndImSystemGroup() {
        // A fresh registration gives an account with its own unread welcome message, so the dot
        // and the one-row list below are predictable.
        String phone = AppTestSupport.register();
        AppTestSupport.logIn(phone);
        String uid = Helper.getUserInfo().getUid();
        HomeActivity home = mineTab();
        // The Mine tab starts the IM login asynchronously. Waiting for the login user to equal
        // this uid ensures the login, and with it the system group join, has completed.
        AppTestSupport.idleUntil("the IM login", () -> uid.equals(TIMManager.getInstance().getLoginUser()));
        // The dot is visible because the new account's welcome message has not been read yet.
        assertEquals(View.VISIBLE, mine(home).findViewById(R.id.msgDot).getVisibility());

        // A message to the system group reaches the app: the login joined it.
        ImMessages messages = new ImMessages();
        // Registered only for the delivery below; the finally block unregisters it so the
        // subscriber does not outlive this step.
        EventBus.getDefault().register(messages);
        try {
            TIMMessage msg = new TIMMessage();
            TIMCustomElem elem = new TIMCustomElem();
            // The payload is built with the app's own getCustomMsg helper, addressed to
            // DEF_SYSTEM_IM_ID, and serialised to JSON bytes. This is the form the receiving side
            // parses back.
            elem.setData(JSON.toJSONString(TimIMUtil.getCustomMsg(0, TimIMUtil.DEF_SYSTEM_IM_ID,
                    "{\"type\":0,\"content\":\"notice\"}")).getBytes());
            msg.addElement(elem);
            // Hands the message in as if sender "10000" had sent it to the system group. It
            // reaches the subscriber only if the login put this user in that group.
            TIMManager.deliverFrom("10000", TimIMUtil.DEF_SYSTEM_IM_ID, msg);
            AppTestSupport.idleUntil("the system group message", () -> !messages.received.isEmpty());
        } finally {
            EventBus.getDefault().unregister(messages);
        }

        AppTestSupport.click(mine(home).findViewById(R.id.msgLayout));
        SystemMsgActivity msgs = next(home, SystemMsgActivity.class);
        // Exactly one row: the welcome message that registration created.
        AppTestSupport.idleUntil("the messages", () -> list(msgs).getChildCount() == 1);
        String row = rowTexts(msgs);
        assertTrue(row, row.contains("欢迎") && row.contains("欢迎注册, 祝您购物愉快!"));
        // The row must carry a timestamp shaped like yyyy-MM-dd HH:mm:ss. (?s) lets .* cross the
        // line breaks that rowTexts leaves between views.
        assertTrue(row, row.matches("(?s).*\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*"));

        ((TwinklingRefreshLayout) msgs.findViewById(R.id.fom_refresh_layout)).startLoadMore();
        // Loading more asks for page 2, which is empty; the app reports that with the no_more_data
        // toast and must not add rows.
        AppTestSupport.idleUntil("the empty second page", () -> msgs.getString(R.string.no_more_data).equals(toast()));
        assertEquals(1, list(msgs).getChildCount());

        // Listed messages are read: back on Mine the dot goes.
        homeController.pause().resume();
        AppTestSupport.idleUntil("the dot to go",
                () -> mine(home).findViewById(R.id.msgDot).getVisibility() == View.GONE);
    }

    /** The Mine tab shows the profile and order badges; logged out, a tap goes to login. */
    @Test
    public void mineTabShowsProfileAndBadgesAndSendsLoggedOutUsersToLogin() {
        // A seeded account, unlike a fresh one, has a nickname and an ID for the assertions below.
        String token = AppTestSupport.logIn("13800000002");
        // Two calls create an unpaid order: addAndConfirm returns an orderKey, and order/create
        // turns it into an order. This guarantees the unpaid badge has something to count.
        JSONObject confirm = JSON.parseObject(AppTestSupport.call(token, "order/addAndConfirm",
                "{\"productId\":\"1\",\"cartNum\":1}")).getJSONObject("data");
        AppTestSupport.call(token, "order/create/" + confirm.getString("orderKey"),
                "{\"payType\":\"alipay\",\"useNowMoney\":false}");
        // The expected badge number is read back from the server and not assumed, since the seeded
        // account may already hold unpaid orders.
        int unpaid = serverUser(token).getJSONObject("orderStatusNum").getIntValue("unpaidCount");
        assertTrue(unpaid > 0);

        HomeActivity home = mineTab();
        View mine = mine(home);
        // Waits on the badge because it is the last value the profile load fills in. Once it
        // matches the server count, nick and ID are already populated.
        AppTestSupport.idleUntil("the profile", () -> String.valueOf(unpaid).equals(text(mine, R.id.waitPayOrderNum)));
        assertEquals("阿杰", text(mine, R.id.nick));
        assertEquals("ID：800002", text(mine, R.id.userId));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.waitPayOrderNum).getVisibility());

        // A buyer has no ID line.
        Helper.logout();
        // Helper.logout clears the local session first, so this login replaces it with the second
        // seeded account, whose profile hides the ID line.
        AppTestSupport.logIn("13800000003");
        HomeActivity buyerHome = mineTab();
        AppTestSupport.idleUntil("the buyer", () -> "买家小王".equals(text(mine(buyerHome), R.id.nick)));
        assertEquals(View.GONE, mine(buyerHome).findViewById(R.id.userId).getVisibility());

        Helper.logout();
        // With nobody logged in, tapping any Mine entry, here feedback, must route to login.
        HomeActivity loggedOut = mineTab();
        AppTestSupport.click(mine(loggedOut).findViewById(R.id.feedbackLayout));
        assertEquals(PwdLoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        // HomeActivity finishes itself after starting the login screen.
        assertTrue(loggedOut.isFinishing());
    }

    /** Avatar from the picker, uploaded and saved; Mine shows it. */
    @Test
    public void changeAvatarThroughThePicker() throws IOException {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = mineTab();
        AppTestSupport.click(mine(home).findViewById(R.id.headImg));
        BaseInfoActivity info = next(home, BaseInfoActivity.class);

        // The permission is granted up front so the tap goes straight to the photo picker and no
        // permission request is started instead.
        shadowOf(BaseApp.getInstance()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTestSupport.click(info.findViewById(R.id.headerImgLayout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.click(dialog.findViewById(R.id.selectPhoto));

        // The picker asks the platform for an image; the answer is a file.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ActivityController<com.yuyh.library.imgsel.ui.ImgSelActivity> picker =
                Robolectric.buildActivity(com.yuyh.library.imgsel.ui.ImgSelActivity.class, pick).setup();
        Intent platform = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, platform.getAction());
        // Writes a seven-byte temp file. Its file Uri is the answer the platform chooser sends
        // back to the picker.
        File image = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(picker.get()).receiveResult(platform, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Given the chooser's answer, the picker finishes with its own result, which is read back
        // and forwarded to BaseInfoActivity as the result of its request.
        assertTrue(picker.get().isFinishing());
        shadowOf(info).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        // The success toast appears only after the upload and the profile save both return.
        AppTestSupport.idleUntil("the avatar saved", () -> info.getString(R.string.modify_head_img_suc).equals(toast()));
        String avatar = serverUser(token).getString("avatar");
        // The saved avatar must be an uploaded file path on the server, and the locally cached
        // user must hold the same value.
        assertTrue(avatar, avatar.contains("/files/u"));
        assertEquals(avatar, Helper.getUserInfo().getAvatar());
    }

    /** The nickname: empty toasts, a new one is saved and shown. */
    @Test
    public void changeNickname() {
        String token = AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = mineTab();
        AppTestSupport.click(mine(home).findViewById(R.id.infoLayout));
        BaseInfoActivity info = next(home, BaseInfoActivity.class);
        AppTestSupport.click(info.findViewById(R.id.nick));
        ModifyNickActivity modify = next(info, ModifyNickActivity.class);

        EditText nick = modify.findViewById(R.id.nick);
        // An empty nickname is rejected locally: the toast appears at once, with no server call
        // and no idle wait.
        nick.setText("");
        AppTestSupport.click(modify.findViewById(R.id.confirm));
        assertEquals(modify.getString(R.string.input_nick), toast());
        assertFalse(modify.isFinishing());

        // The server's refusal shows its message and the screen stays.
        nick.setText("一二三四五六七八九十一二三四五六七八九十一");
        AppTestSupport.click(modify.findViewById(R.id.confirm));
        AppTestSupport.idleUntil("the refusal", () -> "昵称不能超过20个字".equals(toast()));
        assertFalse(modify.isFinishing());

        nick.setText("新昵称");
        AppTestSupport.click(modify.findViewById(R.id.confirm));
        // The screen finishes only after the server accepts the change, so finishing is the signal
        // that the save completed.
        AppTestSupport.idleUntil("the nickname saved", () -> modify.isFinishing());
        assertEquals(modify.getString(R.string.modify_nick_suc), toast());
        assertEquals("新昵称", serverUser(token).getString("nickname"));
        assertEquals("新昵称", Helper.getNick());

        // Mine reads the nickname again on resume; without the pause and resume it would still
        // show the old one.
        homeController.pause().resume();
        AppTestSupport.idleUntil("Mine shows it", () -> "新昵称".equals(text(mine(home), R.id.nick)));
    }

    /** Follows with "enter room" for a live anchor, and an anchor's fans, with totals. */
    @Test
    public void followsAndFansLists() {
        String fanPhone = AppTestSupport.register();
        String fanToken = AppTestSupport.logIn(fanPhone);
        String fanNick = Helper.getNick();
        // Following anchor 10002 through the API before any screen opens makes the follows list
        // hold exactly one entry.
        AppTestSupport.call(fanToken, "follow/add", "{\"liveUserId\":\"10002\"}");

        HomeActivity home = mineTab();
        AppTestSupport.click(mine(home).findViewById(R.id.focusLayout));
        ListActivity follows = next(home, ListActivity.class);
        AppTestSupport.idleUntil("the follows", () -> list(follows).getChildCount() == 1);
        // The expected header is the app's own focus_num format with %d set to 1, so the check
        // does not depend on the resource wording.
        assertEquals(follows.getString(R.string.focus_num).replace("%d", "1"), text(follows.getWindow().getDecorView(), R.id.num));
        assertTrue(rowTexts(follows), rowTexts(follows).contains("阿杰"));
        View enter = list(follows).getChildAt(0).findViewById(R.id.enterLiveRoom);
        // Visible because the followed anchor is live.
        assertEquals(View.VISIBLE, enter.getVisibility());
        AppTestSupport.click(enter);
        Intent room = shadowOf(follows).getNextStartedActivity();
        assertEquals(LivePlayRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room to open is passed as the liveUserId extra, the same id the follow used.
        assertEquals("10002", room.getStringExtra("liveUserId"));

        AppTestSupport.logIn("13800000002");
        // The fans total comes from the server, page 1 with an empty uid and keyword, because
        // other tests may add followers to this seeded anchor.
        int fans = JSON.parseObject(AppTestSupport.call(Helper.getToken(), "follow/follow_me",
                "{\"uid\":\"\",\"keyword\":\"\",\"page\":1}")).getJSONObject("data").getIntValue("total");
        HomeActivity anchorHome = mineTab();
        AppTestSupport.click(mine(anchorHome).findViewById(R.id.fansLayout));
        ListActivity fansList = next(anchorHome, ListActivity.class);
        // Checked with contains because the anchor can have other fans; only this test's fan is
        // known.
        AppTestSupport.idleUntil("the fans", () -> rowTexts(fansList).contains(fanNick));
        assertEquals(fansList.getString(R.string.fans_num).replace("%d", String.valueOf(fans)),
                text(fansList.getWindow().getDecorView(), R.id.num));
    }

    /** Feedback needs content and phone; the service phone shows; a valid one is sent. */
    @Test
    public void feedback() {
        AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = mineTab();
        AppTestSupport.click(mine(home).findViewById(R.id.feedbackLayout));
        FeedbackActivity feedback = next(home, FeedbackActivity.class);
        // The service phone arrives from the server and fills the %s in feedback_tips. The test
        // waits until the shown text equals that substitution.
        AppTestSupport.idleUntil("the service phone", () -> text(feedback.getWindow().getDecorView(), R.id.feedbackTips)
                .equals(feedback.getString(R.string.feedback_tips).replace("%s", "400-800-1234")));

        View commit = feedback.findViewById(R.id.commitFeedback);
        // Validation runs in order: content first, then phone. Each failing tap toasts the first
        // missing field and sends nothing.
        AppTestSupport.click(commit);
        assertEquals(feedback.getString(R.string.hint_feedback), toast());
        ((EditText) feedback.findViewById(R.id.feedback)).setText("页面打不开");
        AppTestSupport.click(commit);
        assertEquals(feedback.getString(R.string.hint_input_phone), toast());

        ((EditText) feedback.findViewById(R.id.linkPhone)).setText("13912345678");
        AppTestSupport.click(commit);
        // Finishing marks the server's acceptance, as with the nickname screen.
        AppTestSupport.idleUntil("the feedback sent", () -> feedback.isFinishing());
        assertEquals(feedback.getString(R.string.feedback_suc), toast());
    }

    /** About: rate, check for updates, the protocol pages, verification info, log out. */
    @Test
    public void aboutScreen() {
        AppTestSupport.logIn(AppTestSupport.register());
        HomeActivity home = mineTab();
        AppTestSupport.click(mine(home).findViewById(R.id.aboutUsLayout));
        AboutActivity about = next(home, AboutActivity.class);

        // No market: the store's web page; with a market: the market.
        AppTestSupport.click(about.findViewById(R.id.takeScoreLayout));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().startsWith("http://sj.qq.com/"));
        // Declares a fake activity that handles ACTION_VIEW with the market scheme in the default
        // category. The second tap then resolves to a market and opens it.
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(new ComponentName("market", "Market"));
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(new ComponentName("market", "Market"), market);
        AppTestSupport.click(about.findViewById(R.id.takeScoreLayout));
        // This start is recorded on the application context and not on the activity, so it is read
        // from the application's shadow.
        assertEquals("market://details?id=" + about.getPackageName(),
                shadowOf(BaseApp.getInstance()).getNextStartedActivity().getDataString());

        AppTestSupport.click(about.findViewById(R.id.checkVersionLayout));
        // The update check leaves the screen open.
        assertFalse(about.isFinishing());

        AppTestSupport.click(about.findViewById(R.id.serviceProtocolLayout));
        Intent service = shadowOf(about).getNextStartedActivity();
        // Both protocol pages open WebActivity. The title extra tells them apart, and the privacy
        // page's url ends in its page name.
        assertEquals(about.getString(R.string.service_protocol), service.getStringExtra("title"));
        AppTestSupport.click(about.findViewById(R.id.privateProtocolLayout));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(about.getString(R.string.private_protocol), privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").endsWith("privacyAgreement.html"));
        AppTestSupport.click(about.findViewById(R.id.certInfoLayout));
        assertEquals(RealNameAuthActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.click(about.findViewById(R.id.logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logging out needs the confirmation dialog. Confirming clears the session and starts the
        // login screen.
        AppTestSupport.click(confirm.findViewById(R.id.confirm));
        assertFalse(Helper.isLogin());
        assertEquals(PwdLoginActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    /** WebActivity loads a link, rich text or an asset page by its type extra. */
    @Test
    public void webActivityByType() {
        AppTestSupport.logIn(AppTestSupport.register());
        // Built directly, without the Mine tab; a login is still done first, as for the other
        // screens.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AppTestSupport.click(about.findViewById(R.id.serviceProtocolLayout));
        // The service protocol tap sends the link type, so WebActivity loads the url into its
        // WebView.
        WebActivity link = next(about, WebActivity.class);
        assertEquals("https://api.app-server.example/static/serviceAgreement.html", webView(link).getUrl());
        assertTrue(AppTestSupport.texts(link.getWindow().getDecorView()).contains(link.getString(R.string.service_protocol)));

        WebActivity rich = Robolectric.buildActivity(WebActivity.class, new Intent(BaseApp.getInstance(), WebActivity.class)
                .putExtra("title", "t").putExtra("type", WebActivity.TYPE_RICH_TEXT).putExtra("richText", "<p>hi</p>"))
                .setup().get();
        // Rich text goes through loadDataWithBaseURL, so the shadow's last loaded data holds the
        // HTML unchanged.
        assertEquals("<p>hi</p>", shadowOf(webView(rich)).getLastLoadDataWithBaseURL().data);

        WebActivity asset = Robolectric.buildActivity(WebActivity.class, new Intent(BaseApp.getInstance(), WebActivity.class)
                .putExtra("type", WebActivity.TYPE_ASSETS).putExtra("assetsResName", "page.html")).setup().get();
        // The asset type puts the android_asset file prefix in front of the asset name.
        assertEquals("file:///android_asset/page.html", webView(asset).getUrl());
    }

    private static WebView webView(Activity activity) {
        return findWebView(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A link reaches RouterProxyActivity, which, as the app declares no routes, starts nothing and finishes. */
    @Test
    public void routerProxyFinishesWithoutAScreen() {
        // setPackage limits resolution to the app's own activities, so this checks that the
        // manifest maps the hb link to RouterProxyActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hb://page/SystemMsgActivity"));
        link.setPackage(BaseApp.getInstance().getPackageName());
        assertEquals(RouterProxyActivity.class.getName(), BaseApp.getInstance().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        // Made explicit so Robolectric builds the proxy with the same data the link carries.
        link.setClassName(BaseApp.getInstance(), RouterProxyActivity.class.getName());
        RouterProxyActivity proxy = Robolectric.buildActivity(RouterProxyActivity.class, link).setup().get();
        // Nothing started and the activity finishing means the link went nowhere and the proxy did
        // not linger.
        assertNull(shadowOf(proxy).getNextStartedActivity());
        assertTrue(proxy.isFinishing());
    }

    /**
     * A one-item list at index 0 makes getItem(0) build the page fragment for that single product.
     */
    private static Fragment vipPage(FragmentActivity host) {
        GoodsInfo goods = new GoodsInfo();
        goods.setProductName("VIP1");
        SearchGoodsData data = new SearchGoodsData();
        data.setProductVo(goods);
        VipFragmentPagerAdapter adapter = new VipFragmentPagerAdapter(host.getSupportFragmentManager());
        adapter.setDataList(java.util.Collections.singletonList(data));
        return adapter.getItem(0);
    }

    /** The screens nothing opens: declared, and they open by explicit intent or from their class. */
    @Test
    public void orphanScreensOpen() throws Exception {
        AppTestSupport.logIn(AppTestSupport.register());
        // setup() runs the full start; not finishing means the screen found what it needs without
        // extras.
        assertFalse(Robolectric.buildActivity(MyRedPackageRecordsActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(RedPackageRecordsActivity.class).setup().get().isFinishing());
        ArrayList<String> images = new ArrayList<>();
        images.add("http://127.0.0.1/a.png");
        images.add("http://127.0.0.1/b.png");
        // Two image urls with position 1, so the pager must hold 2 pages and open on the second.
        ScanImgActivity scan = Robolectric.buildActivity(ScanImgActivity.class,
                new Intent(BaseApp.getInstance(), ScanImgActivity.class)
                        .putStringArrayListExtra(ScanImgActivity.IMG_URI_LIST, images)
                        .putExtra(ScanImgActivity.POSITION, 1)).setup().get();
        android.support.v4.view.ViewPager pager = scan.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        for (Class<?> cls : new Class<?>[]{MyRedPackageRecordsActivity.class, RedPackageRecordsActivity.class,
                ScanImgActivity.class}) {
            // getActivityInfo throws NameNotFoundException for an undeclared activity, which is
            // why the test declares throws Exception.
            assertNotNull(BaseApp.getInstance().getPackageManager()
                    .getActivityInfo(new ComponentName(BaseApp.getInstance(), cls), 0));
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] fragments = {GuideFragment.newInstance(), TabMsgFragment.newInstance(),
                VerifyShopFragment.newInstance(), vipPage(host), HelpCenterFragment.newInstance(),
                LiveRedPackageFragment.newInstance(), DrainageRedPackageFragment.newInstance()};
        for (Fragment fragment : fragments) {
            // commitNow attaches the fragment synchronously, so its view exists by the next line;
            // a plain commit would leave it pending.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
        }

        Dialog[] dialogs = {new SendRedPackageDialog(host), new EditGoodsDialog(host), new SignInDialog(host),
                new LoadingDialog(host)};
        for (Dialog dialog : dialogs) {
            // Each dialog is dismissed right after showing, so none is still showing, or taken as
            // the latest dialog, when the next one opens.
            dialog.show();
            assertTrue(dialog.getClass().getSimpleName(), dialog.isShowing());
            dialog.dismiss();
        }
    }
}
