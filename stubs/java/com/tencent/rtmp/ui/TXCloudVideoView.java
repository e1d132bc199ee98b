/* Stand-in for Tencent LiteAV's TXCloudVideoView (com.tencent.rtmp.ui), not served (native SDK): the
 * view that shows the camera preview or the played stream; here an empty FrameLayout, since nothing
 * is captured or decoded. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the rendering; nothing is rendered here. */
    public void onDestroy() {
    }
}
