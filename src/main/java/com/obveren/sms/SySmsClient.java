/*
 * Posts an SySmsReq as a form request and converts the comma-separated reply into a BaseSmsRes,
 * overriding the base class's JSON decoding. When the response is missing or not successful, send
 * returns a status 2 result with a no-response message rather than null.
 */
package com.obveren.sms;

import com.txframework.core.http.sms.BaseSmsRes;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 短信发送
 */
public class SySmsClient extends AbstractSmsCenter<SySmsReq, BaseSmsRes> {
    @Override
    public BaseSmsRes send(SySmsReq req, Map<String, String> headerMap) throws Exception {
        post(req.getUrl(), headerMap, "application/x-www-form-urlencoded", req);
        if(isSuccessful()){
            return getMsg();
        }
        BaseSmsRes res = new BaseSmsRes();
        res.setStatus(2);
        res.setMsg("短信服务器没响应");
        return res;
    }

    @Override
    public BaseSmsRes getMsg() throws Exception {
        if(!isSuccessful()){
            return null;
        }
        BaseSmsRes smsRes = new BaseSmsRes();
        String resBody = getResponse().body().string();
        System.out.println("resBody is:" + resBody);
        if(StringUtils.isNotBlank(resBody)){
            // Takes the second comma field of the first line, e.g. "x,0" gives status 0 and the
            // text for "0". With fewer than two fields, or an unparsable number, the result keeps
            // its constructed status.
            String[] resBodys = resBody.split("\n")[0].split(",");
            if(resBodys.length > 1) {
                try {
                    int status = Integer.parseInt(resBodys[1].trim());
                    smsRes.setStatus(status);
                    smsRes.setMsg(SmsConstants.sySmsCode.get(resBodys[1].trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return smsRes;
    }

    /**
     * Makes one manual send using the fields set below, with the URL taken from the sms.url system
     * property when present.
     */
    public static void main(String[] args) throws Exception {
        SySmsClient smsClient = new SySmsClient();
        SySmsReq smsReq = new SySmsReq();
        smsReq.setUrl(System.getProperty("sms.url", "http://203.0.113.10/msg/HttpBatchSendSM"));
        smsReq.setPhone("13800000000");
        smsReq.setMsg("验证码是4321，30分钟内有效。您的号码正在进行注册，如非本人操作请致电400-000-0000。");
        smsReq.setNeedstatus(true);
        smsReq.setPswd("YOUR_PASSWORD");
        smsReq.setAccount("YOUR_ACCOUNT");
        smsReq.setProduct("YOUR_PRODUCT_ID");
        smsClient.send(smsReq, null);
    }

}
