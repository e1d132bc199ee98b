/*
 * Groups five status description strings (class, message, pay type, title, type) as a value nested
 * in OrderData. Getters and setters keep the leading underscore, giving JavaBeans property names
 * that start with one.
 */
package com.dortatec.hb.mode.bean;

public class OrderStatus {
    private String _class;
    private String _msg;
    private String _payType;
    private String _title;
    private String _type;

    public String get_class() {
        return _class;
    }

    public void set_class(String value) {
        this._class = value;
    }

    public String get_msg() {
        return _msg;
    }

    public void set_msg(String value) {
        this._msg = value;
    }

    public String get_payType() {
        return _payType;
    }

    public void set_payType(String value) {
        this._payType = value;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String value) {
        this._title = value;
    }

    public String get_type() {
        return _type;
    }

    public void set_type(String value) {
        this._type = value;
    }

    /**
     * All five values are wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "OrderStatus{" +
                "_class='" + _class + '\'' +
                ", _msg='" + _msg + '\'' +
                ", _payType='" + _payType + '\'' +
                ", _title='" + _title + '\'' +
                ", _type='" + _type + '\'' +
                '}';
    }
}
