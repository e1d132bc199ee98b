/* Stand-in for Tencent IM's TIMMessage (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A message: its elements in order, and its sender once sent. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elems = new ArrayList<>();
    /** Set by the in-memory server when the message is sent. */
    String sender;

    /** @return 0 when added, 1 for a null element */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    /** @return the element at i, or null out of range */
    public TIMElem getElement(int i) {
        if (i < 0 || i >= elems.size()) {
            return null;
        }
        return elems.get(i);
    }
}
