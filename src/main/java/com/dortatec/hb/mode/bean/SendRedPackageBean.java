/*
 * Adds one RedPackageData under data to BaseBean; once checked non-null, that payload can be
 * passed to RedPackageMsgData.convert2RedPackageMsgData.
 */
package com.dortatec.hb.mode.bean;

public class SendRedPackageBean extends BaseBean {

    private RedPackageData data;

    public RedPackageData getData() {
        return data;
    }

    public void setData(RedPackageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SendRedPackageBean{" +
                "data=" + data +
                '}';
    }
}
