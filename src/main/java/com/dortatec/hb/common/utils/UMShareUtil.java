package com.dortatec.hb.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.mode.bean.LiveData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * Umeng share to WeChat. Both methods need an Activity as context.
 */
public class UMShareUtil {

    // Original id ("gh_...") of the WeChat mini program; left empty like the other app ids.
    private static final String MIN_PROGRAM_ID = "";
    // Web page WeChat shows instead of the card on clients without mini programs.
    private static final String MIN_PROGRAM_WEB_URL = "";
    // The mini program's home page, the same page its QR code opens (NetHelper.getWxMinProgressQrCode).
    private static final String MIN_PROGRAM_PAGE = "pages/index/index";

    /**
     * Shares a bitmap with the title as text. listener may be null.
     */
    public static void shareImage(Context context, SHARE_MEDIA platform, String title, Bitmap bitmap, UMShareListener listener) {
        if (!(context instanceof Activity)) {
            LogUtils.e("share needs an activity");
            return;
        }
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withText(title)
                .withMedia(new UMImage(context, bitmap))
                .setCallback(listener)
                .share();
    }

    /**
     * Shares the live room as a mini program card that opens its home page with the same scene as
     * the share poster's QR code: uid (me) and liveUid (the anchor).
     */
    public static void shareMinProgress(Context context, SHARE_MEDIA platform, LiveData data) {
        if (!(context instanceof Activity) || data == null) {
            LogUtils.e("share needs an activity and live data");
            return;
        }
        UMMin min = new UMMin(MIN_PROGRAM_WEB_URL);
        min.setThumb(new UMImage(context, data.getCoverUrl()));
        min.setTitle(data.getLiveHouseName());
        min.setPath(MIN_PROGRAM_PAGE + "?uid=" + Helper.getUserId() + "&liveUid=" + data.getUserId());
        min.setUserName(MIN_PROGRAM_ID);
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(min)
                .share();
    }
}
