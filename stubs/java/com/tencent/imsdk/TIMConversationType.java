/* Stand-in for Tencent IM's TIMConversationType (com.tencent.imsdk): the served SDK runs only as
 * Android native code. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
