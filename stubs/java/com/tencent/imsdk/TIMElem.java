/* Stand-in for Tencent IM's TIMElem (com.tencent.imsdk): the served SDK runs only as Android native
 * code. One element of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
