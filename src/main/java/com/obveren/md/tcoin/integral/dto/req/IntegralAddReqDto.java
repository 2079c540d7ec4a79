/*
 * Mutable request describing one grant: serial, platform, user, phone, event code and amount.
 * IntegralService keys its ledger by serialCode and matches on user plus event, while EventService
 * requires a non-blank eventCode. None of the setters validates its input.
 */
package com.obveren.md.tcoin.integral.dto.req;

import java.math.BigDecimal;

/**
 * 积分添加请求
 */
public class IntegralAddReqDto {

	/**
	 * Ledger key in IntegralService: two requests with the same serial are booked only once.
	 */
	private String serialCode;
	private String platformCode;
	private String userId;
	private String userPhone;
	private String eventCode;
	/**
	 * addIntegral requires this to be positive. Because signum is compared, 0.00 is rejected just
	 * like 0.
	 */
	private BigDecimal money;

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
}
