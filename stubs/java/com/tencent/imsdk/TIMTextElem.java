/* Stand-in for Tencent IM's TIMTextElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A text element. */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
