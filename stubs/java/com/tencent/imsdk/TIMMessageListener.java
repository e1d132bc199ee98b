/* Stand-in for Tencent IM's TIMMessageListener (com.tencent.imsdk): the served SDK runs only as
 * Android native code. New messages for the logged-in user; returning true stops later listeners. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
