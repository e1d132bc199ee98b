/* Stand-in for Tencent IM's TIMGroupMemberInfo (com.tencent.imsdk): the served SDK runs only as
 * Android native code. A member given when a group is created. */
package com.tencent.imsdk;

public class TIMGroupMemberInfo {

    final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }
}
