package com.dortatec.hb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.TokenBean;
import com.dortatec.hb.mode.bean.UserInfoBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.AppServer;

/**
 * What the tests share: the replacement server, started once on a free loopback port, with the
 * app pointed at it through the hb.host setting (base.TestBaseApp touches SERVER before the app
 * reads the setting); waiting for
 * work that the app does off the main thread; and the texts a screen shows.
 */
public final class AppTestSupport {
    public static final AppServer SERVER = AppServer.start(0);

    static {
        System.setProperty("hb.host", SERVER.baseUrl());
    }

    private AppTestSupport() {
    }

    /** Password of the seeded accounts and of those that register() makes. */
    public static final String PASSWORD = "123456";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int nextPhone;

    /**
     * Calls the replacement server directly, as another device would, and returns the body.
     * body null sends a GET.
     */
    public static String call(String token, String path, String body) {
        Request.Builder request = new Request.Builder().url(SERVER.baseUrl() + "api/" + path)
                .header("Authorization", "Bearer " + (token == null ? "" : token));
        if (body != null) {
            request.post(RequestBody.create(MediaType.get("application/json"), body));
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new account with a phone no other test uses and returns the phone. */
    public static synchronized String register() {
        String phone = String.valueOf(13900000000L + (++nextPhone));
        call(null, "user_auth/auth_code?phone=" + phone, null);
        JSONObject json = new JSONObject();
        json.put("account", phone);
        json.put("authCode", SERVER.lastCode(phone));
        json.put("pwd", Helper.md5(PASSWORD));
        call(null, "user_auth/phone_login", json.toJSONString());
        return phone;
    }

    /**
     * Logs the app in as that account the way the login screens and the Mine tab leave it: the
     * token and the profile stored. Returns the token. The calls that screens opened before have
     * in flight land first, so that no answer for the previous user overwrites this one's profile.
     */
    public static String logIn(String phone) {
        finishCalls();
        TokenBean token = JSON.parseObject(passwordLogin(phone), TokenBean.class);
        Helper.setTokenInfo(token.getData());
        refreshProfile();
        return token.getData().getToken();
    }

    /** Logs that account in on the server, as another device would, and returns its token. */
    public static String token(String phone) {
        return JSON.parseObject(passwordLogin(phone)).getJSONObject("data").getString("token");
    }

    private static String passwordLogin(String phone) {
        JSONObject json = new JSONObject();
        json.put("account", phone);
        json.put("pwd", Helper.md5(PASSWORD));
        return call(null, "user_auth/phone_login", json.toJSONString());
    }

    /** Stores the logged-in user's current profile, as the Mine tab does when it loads. */
    public static void refreshProfile() {
        Helper.refreshUserInfo(JSON.parseObject(call(Helper.getToken(), "user", null), UserInfoBean.class).getData());
    }

    /**
     * Clicks the view and runs the main looper, as Android would after a tap: ButterKnife's click
     * debouncing enables clicks again only through a message on the main looper.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until no HTTP call of the app has been in flight for a tenth of a second, running the
     * main looper so that their answers land (and the calls those start), so that none lands in
     * the next test (the main looper is shared between tests). A call handed to the executor a
     * moment ago may not count as active yet: a test still waits on what the screen shows for the
     * result of its own last step.
     */
    public static void finishCalls() {
        ThreadPoolExecutor calls;
        try {
            Field executor = com.lzy.okgo.request.base.Request.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            calls = (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long[] quietSince = {System.currentTimeMillis()};
        idleUntil("the calls in flight", () -> {
            long now = System.currentTimeMillis();
            if (calls.getActiveCount() > 0) {
                quietSince[0] = now;
            }
            return now - quietSince[0] >= 100;
        });
    }

    /** Runs the main looper until the condition holds, or fails after thirty seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
