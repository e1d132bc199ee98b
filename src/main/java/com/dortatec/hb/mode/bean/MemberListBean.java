package com.dortatec.hb.mode.bean;

/**
 * Response wrapper for the members of a live room. Holds one MemberInfo, not a list.
 */
public class MemberListBean extends BaseBean {
    private MemberInfo data;

    public MemberInfo getData() {
        return data;
    }

    public void setData(MemberInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MemberListBean{" +
                "data=" + data +
                '}';
    }
}
