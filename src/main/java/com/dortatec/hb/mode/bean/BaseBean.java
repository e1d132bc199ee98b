package com.dortatec.hb.mode.bean;

/**
 * Response envelope {status, msg, data}. Subclasses add data.
 * status 200 is success, 401 needs login, 403 needs real-name verification; other values are
 * failures whose msg is shown.
 */
public class BaseBean {
    private static final int S_SUC = 200;
    private static final int S_NEED_LOGIN = 401;
    private static final int S_NEED_AUTH = 403;

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean suc() {
        return status == S_SUC;
    }

    public boolean needLogin() {
        return status == S_NEED_LOGIN;
    }

    public boolean needAuth() {
        return status == S_NEED_AUTH;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
