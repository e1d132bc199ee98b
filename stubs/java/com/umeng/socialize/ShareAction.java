/* Stand-in for Umeng share's ShareAction (com.umeng.socialize), not served (remote service): collects
 * one share; share() reports onStart and then onError, since no WeChat client or share SDK is here.
 *
 * TEST HOOK, for tests only (no app code calls it): takeLastShared() tells the platform of the last
 * share(). */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMMin min;
    private UMShareListener listener;
    private static volatile SHARE_MEDIA lastShared;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.min = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** TEST HOOK, for tests only: the platform of the last share() since the last call, or null. */
    public static SHARE_MEDIA takeLastShared() {
        SHARE_MEDIA p = lastShared;
        lastShared = null;
        return p;
    }

    /** Callbacks arrive on the main thread, as with the SDK. */
    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        lastShared = p;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onError(p, new Throwable("WeChat is not installed"));
            }
        });
    }
}
