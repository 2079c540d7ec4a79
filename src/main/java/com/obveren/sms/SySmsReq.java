package com.obveren.sms;

/**
 * SY短信请求，字段同创罗
 */
public class SySmsReq extends ClSmsReq {
}
