/*
 * Robolectric tests of sign-in, sign-up, password reset, log out and token refresh, run against
 * the replacement server from AppTestSupport. Each test drives real screens by typing into their
 * fields and clicking. It then checks the toasts shown, whether screens finish, which activity is
 * started next and what login Helper has stored. Small helpers open a fully set-up screen, wait on
 * the main looper for a toast or the code countdown, and read the class of the next started
 * activity. Accounts come from the seeded BUYER, from AppTestSupport.register, or from the phone
 * counter for a fresh registration.
 */
package com.dortatec.hb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.TokenInfo;
import com.dortatec.hb.ui.activity.AboutActivity;
import com.dortatec.hb.ui.activity.ForgetPwdActivity;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.MyWalletActivity;
import com.dortatec.hb.ui.activity.PhoneLoginActivity;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.activity.RegisterActivity;
import com.dortatec.hb.ui.dialog.ConfirmDialog;
import com.dortatec.hb.ui.service.RefreshTokenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sign-in, sign-up, password reset, log out and the token refresh service. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * A seeded account that logs in with AppTestSupport.PASSWORD.
     */
    private static final String BUYER = "13800000003";
    /**
     * Phones for fresh registrations start from the clock, so separate runs are unlikely to reuse
     * a number. The added part is at most 999999, so the numbers stay within 137 followed by eight
     * digits.
     */
    private static long nextPhone = 13700000000L + System.currentTimeMillis() % 1000000;

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // and its views can be clicked.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        // Only the latest toast counts, and its text must match exactly.
        AppTestSupport.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String nextStarted(Activity activity) {
        // Takes the intent off the started-activity queue, so a second call sees the next one, or
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types the phone, asks for a code, waits for the countdown and types the code the server sent. */
    private static void requestCode(Activity activity, String phone) {
        type(activity, R.id.phone, phone);
        AppTestSupport.click(activity.findViewById(R.id.getVerifyCode));
        // The code is read from the server only after the button shows the countdown at 60
        // seconds.
        String counting = activity.getString(R.string.resend_info, 60);
        AppTestSupport.idleUntil("the countdown", () -> counting.equals(textOf(activity, R.id.getVerifyCode)));
        type(activity, R.id.verifyCode, AppTestSupport.SERVER.lastCode(phone));
    }

    /** Password login from its screen: returns the screen after the click's answer has come. */
    private static PwdLoginActivity logInWithPassword(String phone, String pwd) {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, pwd);
        // Resets the toasts so that the wait below ends on this click's answer and not on an
        // earlier toast.
        ShadowToast.reset();
        AppTestSupport.click(login.findViewById(R.id.login));
        // A successful login finishes the screen; a refused one leaves a toast and the screen
        // open.
        AppTestSupport.idleUntil("the login answer",
                () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    private static void assertRefused(PwdLoginActivity login, String phone, String pwd, int toast) {
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, pwd);
        AppTestSupport.click(login.findViewById(R.id.login));
        // The toast is checked right after the click without waiting, because these refusals come
        // from the screen's own input checks.
        assertEquals(login.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginChecksTheInputAndLogsIn() {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        assertRefused(login, "", AppTestSupport.PASSWORD, R.string.hint_input_phone);
        // Ten digits, one short of a phone number.
        assertRefused(login, "1380000000", AppTestSupport.PASSWORD, R.string.input_correct_phone_num);
        assertRefused(login, BUYER, "", R.string.hint_set_pwd);
        // No loading dialog: nothing was sent.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        type(login, R.id.pwd, "654321");
        AppTestSupport.click(login.findViewById(R.id.login));
        // A wrong password is refused by the server and its message is shown. The screen stays
        // open and no login is stored.
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(Helper.isLogin());

        type(login, R.id.pwd, AppTestSupport.PASSWORD);
        AppTestSupport.click(login.findViewById(R.id.login));
        AppTestSupport.idleUntil("the login", login::isFinishing);
        // The stored token is checked against the server: the profile it returns holds this
        // account's phone.
        assertTrue(AppTestSupport.call(Helper.getToken(), "user", null).contains(BUYER));
        assertEquals(HomeActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void codeLoginCountsDownAndLogsInWithTheRightCode() {
        String phone = AppTestSupport.register();
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        requestCode(login, phone);
        String code = AppTestSupport.SERVER.lastCode(phone);
        // Advances the main looper by the full 60 seconds so the countdown ends and the button
        // shows its first text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(login.getString(R.string.get_verify_code), textOf(login, R.id.getVerifyCode));

        // Any code except the one sent: 000000, or 111111 when 000000 happens to be the real code.
        type(login, R.id.verifyCode, code.equals("000000") ? "111111" : "000000");
        AppTestSupport.click(login.findViewById(R.id.login));
        waitForToast("验证码错误");
        assertFalse(Helper.isLogin());

        type(login, R.id.verifyCode, code);
        AppTestSupport.click(login.findViewById(R.id.login));
        AppTestSupport.idleUntil("the login", login::isFinishing);
        assertTrue(AppTestSupport.call(Helper.getToken(), "user", null).contains(phone));
        assertEquals(HomeActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void registeringFillsThePhoneOnTheOpenPasswordLogin() {
        // A phone that no test has registered, so registration succeeds.
        String phone = String.valueOf(++nextPhone);
        ActivityController<PwdLoginActivity> login = Robolectric.buildActivity(PwdLoginActivity.class).setup();
        AppTestSupport.click(login.get().findViewById(R.id.register));
        // The intent from the register click is passed on, so RegisterActivity starts with
        // whatever extras it carries.
        Intent toRegister = shadowOf(login.get()).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();

        requestCode(register, phone);
        type(register, R.id.pwd, AppTestSupport.PASSWORD);
        AppTestSupport.click(register.findViewById(R.id.register));
        waitForToast(register.getString(R.string.register_suc_and_login));
        // Registering stores no login; the user still has to sign in.
        assertFalse(Helper.isLogin());

        // PwdLoginActivity is singleTask and open, so the intent comes to it through onNewIntent.
        Intent back = shadowOf(register).getNextStartedActivity();
        assertEquals(PwdLoginActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the intent to the login screen that already exists, which then shows the new
        // phone.
        login.newIntent(back);
        assertEquals(phone, textOf(login.get(), R.id.phone));
        assertTrue(logInWithPassword(phone, AppTestSupport.PASSWORD).isFinishing());
    }

    @Test
    public void resetPasswordNeedsMatchingPasswordsAndChangesTheLogin() {
        String phone = AppTestSupport.register();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        requestCode(forget, phone);
        type(forget, R.id.pwd, "654321");
        type(forget, R.id.confirmPwd, "654322");
        AppTestSupport.click(forget.findViewById(R.id.modify));
        assertEquals(forget.getString(R.string.pwd_not_match), ShadowToast.getTextOfLatestToast());

        type(forget, R.id.confirmPwd, "654321");
        AppTestSupport.click(forget.findViewById(R.id.modify));
        AppTestSupport.idleUntil("the reset", forget::isFinishing);
        assertEquals(forget.getString(R.string.modify_pwd_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(PwdLoginActivity.class.getName(), nextStarted(forget));

        // After the reset, the old password is refused with the server's message, and the new one
        // logs in.
        assertFalse(logInWithPassword(phone, AppTestSupport.PASSWORD).isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logInWithPassword(phone, "654321").isFinishing());
    }

    @Test
    public void loggingOutFromAboutClosesEverythingAndForgetsTheToken() {
        AppTestSupport.logIn(BUYER);
        HomeActivity home = open(HomeActivity.class);
        AboutActivity about = open(AboutActivity.class);
        AppTestSupport.click(about.findViewById(R.id.logout));
        // Logging out first asks for confirmation in a ConfirmDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());

        AppTestSupport.click(dialog.findViewById(R.id.confirm));
        // Confirming finishes both open screens and clears the login but keeps the phone. The next
        // started screen is password login.
        assertTrue(home.isFinishing());
        assertTrue(about.isFinishing());
        assertFalse(Helper.isLogin());
        assertEquals(BUYER, Helper.getPhone());
        assertEquals(PwdLoginActivity.class.getName(), nextStarted(about));
    }

    @Test
    public void aRequestAnswered401LeadsToLogin() {
        // The server rejects this token, so the wallet screen's first request is answered with
        // 401.
        Helper.setToken("no-longer-valid");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        AppTestSupport.idleUntil("the 401 answer", wallet::isFinishing);
        assertTrue(ShadowToast.showedToast(wallet.getString(R.string.please_login_first)));
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PwdLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void refreshServiceRenewsATokenNearExpiryAndStopsWithoutOne() throws Exception {
        // Without a refresh token the service's thread ends at once and nothing is stored.
        ServiceController<RefreshTokenService> idle = Robolectric.buildService(RefreshTokenService.class).create();
        // Waits up to ten seconds for the service's thread to end.
        refreshThread(idle.get()).join(10000);
        assertFalse(refreshThread(idle.get()).isAlive());
        assertFalse(Helper.isLogin());

        String old = AppTestSupport.logIn(BUYER);
        TokenInfo info = Helper.getTokenInfo();
        // Sets the expiry 30 seconds ahead, so the service finds the token near expiry and renews
        // it.
        info.setExpires_time(Helper.formatTime(System.currentTimeMillis() + 30 * 1000));
        Helper.setTokenInfo(info);
        ServiceController<RefreshTokenService> service = Robolectric.buildService(RefreshTokenService.class).create();
        // The stored token changes once the service has saved the refreshed login.
        AppTestSupport.idleUntil("the refreshed token", () -> !old.equals(Helper.getToken()));
        // Robolectric's SystemClock.sleep does not wait, so stop the loop before it goes round again.
        service.destroy();
        refreshThread(service.get()).join(10000);

        // The refresh token is renewed as well, and the new access token works on the server.
        assertNotEquals(info.getRefresh_token(), Helper.getTokenInfo().getRefresh_token());
        assertTrue(AppTestSupport.call(Helper.getToken(), "user", null).contains(BUYER));
    }

    private static Thread refreshThread(RefreshTokenService service) throws Exception {
        // refreshTokenThread is private, so it is read by reflection. The test joins this thread
        // to know the service's work has ended.
        java.lang.reflect.Field field = RefreshTokenService.class.getDeclaredField("refreshTokenThread");
        field.setAccessible(true);
        return (Thread) field.get(service);
    }
}
