/* Stand-in for Tencent LiteAV's TXLivePlayer (com.tencent.rtmp), not served (native SDK): a live
 * stream player. Nothing is pulled or decoded: startPlay reports the play-begin event
 * (PLAY_EVT_PLAY_BEGIN, 2004) to the listener on the main thread, unless play stopped first. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    /** Counts startPlay/stopPlay calls, so a stopped play reports nothing. */
    private int session;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    /** @return 0 when started, -1 for an empty URL */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        final int current = ++session;
        playing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current == session && playing && listener != null) {
                    listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        playing = false;
        return 0;
    }

    /** Nothing is decoded here: nothing to pause. */
    public void pause() {
    }

    /** Nothing is decoded here: nothing to resume. */
    public void resume() {
    }
}
