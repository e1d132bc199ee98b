/*
 * Gathers one address to save: recipient name, phone, street detail, default flag and the picked
 * region as a nested AreaInfo. The getter and setter names keep the underscores (getReal_name,
 * getIs_default), so the property names derived from them match the snake case fields.
 */
package com.dortatec.hb.mode.bean;

/**
 * Request body for adding (empty id) or editing a user address. JSON keys real_name and
 * is_default (0 or 1) are snake case.
 */
public class EditAddressParam {
    private String id;
    private String real_name;
    private String phone;
    private String detail;
    /**
     * An int flag, not a boolean: 1 marks the default address and 0 does not. Left unset it goes
     * out as 0, so a new address is not the default unless set.
     */
    private int is_default;
    /**
     * Null until set; the region is nested as its own object and is not flattened into this one.
     */
    private AreaInfo address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public AreaInfo getAddress() {
        return address;
    }

    public void setAddress(AreaInfo address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "EditAddressParam{" +
                "id='" + id + '\'' +
                ", real_name='" + real_name + '\'' +
                ", phone='" + phone + '\'' +
                ", detail='" + detail + '\'' +
                ", is_default=" + is_default +
                ", address=" + address +
                '}';
    }
}
