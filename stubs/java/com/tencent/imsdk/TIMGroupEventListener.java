/* Stand-in for Tencent IM's TIMGroupEventListener (com.tencent.imsdk): the served SDK runs only as
 * Android native code. Group tips events. */
package com.tencent.imsdk;

public interface TIMGroupEventListener {

    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
