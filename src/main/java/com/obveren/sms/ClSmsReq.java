/*
 * Holds the parameters of one SMS gateway request and renders them in toString as a URL-encoded
 * form body. Only url can be read back; the other fields reach the wire solely through toString.
 * That method emits account, pswd, mobile, msg, needstatus and product in this fixed order and
 * skips any that are null.
 */
package com.obveren.sms;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 短信请求，toString 即网关表单
 */
public class ClSmsReq {
    /**
     * Not part of the form body; it is read separately through getUrl.
     */
    private String url;
    private String account;
    private String pswd;
    private String phone;
    private String msg;
    /**
     * Stored as the text true or false, exactly as the boolean setter renders it.
     */
    private String needstatus;
    private String product;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedstatus(boolean needstatus) {
        this.needstatus = String.valueOf(needstatus);
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // The phone field is sent under the form name mobile.
        String[][] fields = {{"account", account}, {"pswd", pswd}, {"mobile", phone}, {"msg", msg},
                {"needstatus", needstatus}, {"product", product}};
        StringBuilder body = new StringBuilder();
        try {
            for (String[] field : fields) {
                // A null value is dropped with no empty pair, so an unset product produces no
                // product= in the body.
                if (field[1] != null) {
                    // The separator goes only before the second and later pairs. URLEncoder turns
                    // & into %26 and a space into +, giving pswd=p%26w in SmsSenderTest.
                    body.append(body.length() > 0 ? "&" : "").append(field[0]).append('=')
                            .append(URLEncoder.encode(field[1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this path is not expected to run; wrapping the
            // exception as unchecked keeps toString free of checked exceptions.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
