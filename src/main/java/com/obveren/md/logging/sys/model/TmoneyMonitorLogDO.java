/*
 * Mutable record of one funds-monitoring event: user id and phone, serial, platform and event
 * codes, an amount and a count. TbMonitorLogService serializes it whole to JSON through these
 * getters, so a property added here with a getter also appears in the log line. Every field starts
 * null, and fastjson by default leaves null properties out of its output.
 */
package com.obveren.md.logging.sys.model;

import java.math.BigDecimal;

/**
 * 资金监控日志
 */
public class TmoneyMonitorLogDO {

	private String result;
	private String userId;
	private String userPhone;
	private String serialCode;
	private String platformCode;
	private String eventCode;
	/**
	 * BigDecimal keeps the amount exact, with no binary rounding in what gets logged.
	 */
	private BigDecimal money;
	/**
	 * Boxed so an unset count stays null and is omitted from the JSON, rather than showing as 0.
	 */
	private Integer num;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getSerialCode() {
		return serialCode;
	}

	public void setSerialCode(String serialCode) {
		this.serialCode = serialCode;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public String getEventCode() {
		return eventCode;
	}

	public void setEventCode(String eventCode) {
		this.eventCode = eventCode;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}
}
