/*
 * Static entry point that sends a ClSmsReq through one shared client. Any exception from sending
 * is logged and yields null, so callers must handle a null result as well as failure statuses.
 */
package com.obveren.sms;

import com.txframework.core.http.sms.BaseSmsRes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClSmsSender {
    private static Logger logger = LoggerFactory.getLogger(ClSmsSender.class);
    private static ClSmsClient clSmsClient = new ClSmsClient();

    /**
     * 发送短信
     * @param smsReq
     * @return
     */
    public static BaseSmsRes sendSmsInfo(ClSmsReq smsReq){
        BaseSmsRes smsRes = null;
        try {
            smsRes = clSmsClient.send(smsReq, null);

        } catch (Exception e) {
            logger.error("账户中心短信发送失败："+e.getMessage());
            e.printStackTrace();
        }
        return smsRes;
    }
}
