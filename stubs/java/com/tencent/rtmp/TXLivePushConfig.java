/* Stand-in for Tencent LiteAV's TXLivePushConfig (com.tencent.rtmp), not served (native SDK): the
 * pusher's settings; the app keeps the defaults. */
package com.tencent.rtmp;

public class TXLivePushConfig {
}
