package com.dortatec.hb;

import android.app.Activity;
import android.app.Dialog;

import com.dortatec.hb.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the app as Android starts it, BaseApp and then the launcher
 * WelcomeActivity, against the replacement server; prints the texts of the screen it reaches.
 * Not a test: run it by name (mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("server: " + AppTestSupport.SERVER.baseUrl());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.idleUntil("the first screen", () -> true);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        System.out.print(AppTestSupport.texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== " + dialog.getClass().getSimpleName() + " ===");
            System.out.print(AppTestSupport.texts(dialog.getWindow().getDecorView()));
        }
    }
}
