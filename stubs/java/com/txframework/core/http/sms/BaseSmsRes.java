// Stand-in for the txframework library, which no registry serves: only the members the project calls.
package com.txframework.core.http.sms;

public class BaseSmsRes {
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
}
