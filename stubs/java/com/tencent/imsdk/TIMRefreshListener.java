/* Stand-in for Tencent IM's TIMRefreshListener (com.tencent.imsdk): the served SDK runs only as
 * Android native code. Profile and conversation refresh events. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {

    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
