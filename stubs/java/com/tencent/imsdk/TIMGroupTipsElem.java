/* Stand-in for Tencent IM's TIMGroupTipsElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. Only its type is used; this stand-in sends no group tips. */
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
