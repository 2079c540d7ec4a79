/*
 * Books grants in a concurrent map from serial code to the user id and event code joined by a
 * newline, and answers whether a user and event pair was ever booked. addIntegral validates and
 * then inserts only when the serial is new; hasGrant searches the stored values.
 */
package com.obveren.md.tcoin.integral.service;

import com.obveren.md.tcoin.exceptions.TcoinIllegalArgumentException;
import com.obveren.md.tcoin.integral.dto.req.IntegralAddReqDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * 积分服务（内存记账，按流水号）
 */
public class IntegralService {

	// 流水号 -> 用户与活动
	private final Map<String, String> grants = new ConcurrentHashMap<String, String>();

	public boolean addIntegral(IntegralAddReqDto integral) throws TcoinIllegalArgumentException {
		// Rejects a blank user id and a null, zero or negative amount. Neither event code nor
		// serial is checked here.
		if (StringUtils.isBlank(integral.getUserId()) || integral.getMoney() == null
				|| integral.getMoney().signum() <= 0) {
			throw new TcoinIllegalArgumentException("用户ID不能为空，积分须大于0");
		}
		// putIfAbsent returns null only for a new serial, so a repeated serial gives false and
		// keeps the first entry. ConcurrentHashMap rejects null keys, so a null serial throws
		// NullPointerException. Example: u1 with REGISTER is stored as u1, newline, REGISTER.
		return grants.putIfAbsent(integral.getSerialCode(), integral.getUserId() + "\n" + integral.getEventCode()) == null;
	}

	public boolean hasGrant(String userId, String eventCode) {
		// containsValue walks every entry, so each check costs time in proportion to the number of
		// grants booked.
		return grants.containsValue(userId + "\n" + eventCode);
	}
}
