/*
 * Holds a list of UserAddressInfo in data on top of BaseBean; toString prints only that list, not
 * any field inherited from BaseBean.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class UserAddressListBean extends BaseBean {

    private List<UserAddressInfo> data;

    public List<UserAddressInfo> getData() {
        return data;
    }

    public void setData(List<UserAddressInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserAddressListBean{" +
                "data=" + data +
                '}';
    }
}
