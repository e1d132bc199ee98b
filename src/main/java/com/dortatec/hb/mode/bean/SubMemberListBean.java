/*
 * Holds a single SubMemberInfo under data, not a list, on top of BaseBean; data is null until set.
 */
package com.dortatec.hb.mode.bean;

public class SubMemberListBean extends BaseBean{

    private SubMemberInfo data;

    public SubMemberInfo getData() {
        return data;
    }

    public void setData(SubMemberInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SubMemberListBean{" +
                "data=" + data +
                '}';
    }
}
