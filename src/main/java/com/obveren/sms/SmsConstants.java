/*
 * Maps SMS status codes, held as strings, to the Chinese descriptions the clients use as the
 * result message. The table holds 19 codes: 0, and 101 to 119 without 114, so looking up 114 or
 * any other code gives null.
 */
package com.obveren.sms;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信常量
 */
public class SmsConstants {
     /**
      * Public and mutable; filled once when the class loads.
      */
     public static Map<String,String> sySmsCode = new HashMap<String,String>();
     static{
         sySmsCode.put("0","提交成功");
         sySmsCode.put("101","无此用户");
         sySmsCode.put("102","密码错");
         sySmsCode.put("103","提交过快（提交速度超过流速限制）");
         sySmsCode.put("104","系统忙（因平台侧原因，暂时无法处理提交的短信）");
         sySmsCode.put("105","敏感短信（短信内容包含敏感词）");
         sySmsCode.put("106","消息长度错（>536或<=0）");
         sySmsCode.put("107","包含错误的手机号码");
         sySmsCode.put("108","手机号码个数错（群发>50000或<=0;单发>200或<=0）");
         sySmsCode.put("109","无发送额度（该用户可用短信数已使用完）");
         sySmsCode.put("110","不在发送时间内");
         sySmsCode.put("111","超出该账户当月发送额度限制");
         sySmsCode.put("112","无此产品，用户没有订购该产品");
         sySmsCode.put("113","extno格式错（非数字或者长度不对）");
         sySmsCode.put("115","自动审核驳回");
         sySmsCode.put("116","签名不合法，未带签名（用户必须带签名的前提下）");
         sySmsCode.put("117","IP地址认证错,请求调用的IP地址不是系统登记的IP地址");
         sySmsCode.put("118","用户没有相应的发送权限");
         sySmsCode.put("119","用户已过期");
     }
}
