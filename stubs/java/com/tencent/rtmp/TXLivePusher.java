/* Stand-in for Tencent LiteAV's TXLivePusher (com.tencent.rtmp), not served (native SDK): camera
 * preview and RTMP publishing. Nothing is captured, filtered or sent: it keeps the preview and push
 * state only. */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private TXLivePushConfig config;
    private TXCloudVideoView previewView;
    private boolean pushing;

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

    /** @return 0 when pushing, -1 for a URL that is not rtmp:// */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -1;
        }
        pushing = true;
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    /** No camera here: nothing to switch. */
    public void switchCamera() {
    }

    /** No camera here: nothing to mirror. */
    public void setMirror(boolean mirror) {
    }

    /** No camera here: nothing to beautify. */
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    /** No camera here: nothing to filter. */
    public void setFilter(Bitmap bitmap) {
    }
}
