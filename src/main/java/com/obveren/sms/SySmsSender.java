/*
 * Sends an SySmsReq through one static client shared by all callers. Any exception is logged with
 * its stack trace, and the method then returns null instead of a result.
 */
package com.obveren.sms;

import com.txframework.core.http.sms.BaseSmsRes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 短信发送
 */
public class SySmsSender {
    private static Logger logger = LoggerFactory.getLogger(SySmsSender.class);
    private static SySmsClient sySmsClient = new SySmsClient();

    /**
     * 发送短信
     * @param smsReq
     * @return
     */
    public static BaseSmsRes sendSmsInfo(SySmsReq smsReq){
        BaseSmsRes smsRes = null;
        try {
            smsRes = sySmsClient.send(smsReq, null);

        } catch (Exception e) {
            logger.error("账户中心短信发送失败："+e.getMessage());
            e.printStackTrace();
        }
        return smsRes;
    }
}
