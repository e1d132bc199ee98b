package com.dortatec.hb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * What the tests share: the replacement server, started once on a free loopback port, with the
 * app pointed at it through the hb.host setting before any app class reads it; waiting for
 * work that the app does off the main thread; and the texts a screen shows.
 */
public final class AppTestSupport {
    public static final AppServer SERVER = AppServer.start(0);

    static {
        System.setProperty("hb.host", SERVER.baseUrl());
    }

    private AppTestSupport() {
    }

    /**
     * Clicks the view and runs the main looper, as Android would after a tap: ButterKnife's click
     * debouncing enables clicks again only through a message on the main looper.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts and hints of the shown views under root, one per line, indented by depth. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        appendTexts(root, 0, out);
        return out.toString();
    }

    private static void appendTexts(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                out.append("  ".repeat(depth)).append(shown.replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
