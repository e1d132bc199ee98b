/*
 * Drives WelcomeActivity under Robolectric through its first-run paths: the protocol dialog, the
 * two runtime permission requests, and where the launcher countdown then leads. Each test builds
 * the activity with setup(), so the dialog, or the first request when the protocol was already
 * accepted, exists before any assertion runs. answer() replies to the most recently requested
 * permission and first checks that it is the one expected, so tests must answer in the order the
 * activity asks, phone state before external storage. launcherLeadsTo() waits until the activity
 * is finishing and returns the intent it started.
 */
package com.dortatec.hb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dortatec.hb.AppTestSupport;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.spf.Spf_BaseInfo;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.activity.WelcomeActivity;
import com.dortatec.hb.ui.dialog.PermissionDialog;
import com.dortatec.hb.ui.dialog.ProtocolTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The first run, from the launcher WelcomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Replies as the system would. On a grant, the permission is also granted on the application
     * shadow, so a later permission check in the app agrees with the reported result. A denial
     * only passes PERMISSION_DENIED and leaves the grant state untouched.
     */
    private static void answer(WelcomeActivity activity, String permission, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fails here if the activity asked for another permission at this point, which pins the
        // order of the requests.
        assertEquals(permission, request.requestedPermissions[0]);
        if (granted) {
            shadowOf(BaseApp.getInstance()).grantPermissions(permission);
        }
        activity.onRequestPermissionsResult(request.requestCode, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static Intent launcherLeadsTo(WelcomeActivity activity) {
        // The next activity is only started once the countdown ends, and the activity finishing is
        // taken as that signal; the string labels the wait.
        AppTestSupport.idleUntil("the launcher countdown", () -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeingAndGrantingLeadsToLoginWhenNobodyIsLoggedIn() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolTipsDialog && dialog.isShowing());

        AppTestSupport.click(dialog.findViewById(R.id.agree));
        // Agreeing must store false; get(true) supplies true when nothing is stored, so the
        // assertion fails if the flag was never written.
        assertFalse(Spf_BaseInfo.create(BaseApp.getInstance()).showProtocolTips().get(true));
        answer(activity, Manifest.permission.READ_PHONE_STATE, true);
        answer(activity, Manifest.permission.READ_EXTERNAL_STORAGE, true);

        // With no stored token and both permissions granted, the countdown ends on the password
        // login screen.
        assertEquals(PwdLoginActivity.class.getName(), launcherLeadsTo(activity).getComponent().getClassName());
    }

    @Test
    public void aStoredTokenLeadsHomeWithoutTheProtocolDialog() {
        // Stored state is seeded before the activity is built: protocol already accepted, a token
        // present and both permissions granted, so neither the dialog nor a request should appear.
        Spf_BaseInfo.create(BaseApp.getInstance()).showProtocolTips().put(false);
        Helper.setToken("stored-token");
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A null latest dialog means no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals(HomeActivity.class.getName(), launcherLeadsTo(activity).getComponent().getClassName());
    }

    @Test
    public void refusingAPermissionShowsThePermissionDialogAndStops() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        answer(activity, Manifest.permission.READ_PHONE_STATE, false);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // Searches the dialog's visible texts line by line for the phone-state label; orElse("")
        // turns a missing label into a failed equality rather than an exception.
        assertEquals(activity.getString(R.string.p_read_phone_state),
                AppTestSupport.texts(dialog.getWindow().getDecorView()).lines()
                        .map(String::trim).filter(activity.getString(R.string.p_read_phone_state)::equals)
                        .findFirst().orElse(""));
        // The last request is still phone state, so a refusal stops the chain before storage is
        // ever asked for.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void notUsingClosesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.notUse));
        assertTrue(activity.isFinishing());
        // No permission was ever requested, so declining the protocol ends the flow before the
        // permission step.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
