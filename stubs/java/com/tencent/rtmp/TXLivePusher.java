/* Stand-in for Tencent LiteAV's TXLivePusher (com.tencent.rtmp), not served (native SDK): camera
 * preview and RTMP publishing. Nothing is captured, filtered or sent: it keeps the preview and camera
 * settings only. The app sets no LiteAV licence (TXLiveBase.setLicence), so the licence check fails
 * and nothing is pushed. */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private TXLivePushConfig config;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private boolean mirror;
    private int beautyLevel;
    private Bitmap filter;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    /** @return -1 for a URL that is not rtmp://, else -5: the licence check fails, nothing is pushed */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        return -5;
    }

    public void stopPusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.beautyLevel = beautyLevel;
        return true;
    }

    public void setFilter(Bitmap bitmap) {
        this.filter = bitmap;
    }
}
