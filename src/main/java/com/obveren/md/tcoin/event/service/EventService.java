/*
 * Decides whether a user may still receive an event's grant by asking the shared IntegralService
 * whether that user and event pair was already booked.
 */
package com.obveren.md.tcoin.event.service;

import com.obveren.md.tcoin.api.TcoinApiProvider;
import com.obveren.md.tcoin.exceptions.TcoinIllegalArgumentException;
import com.obveren.md.tcoin.integral.dto.req.IntegralAddReqDto;

import org.apache.commons.lang.StringUtils;

/**
 * 活动服务：同一用户每个活动只赠送一次
 */
public class EventService {

	public boolean isAvailable(IntegralAddReqDto integral) throws TcoinIllegalArgumentException {
		// Blank means null, empty or whitespace only. The user id is not checked here.
		if (StringUtils.isBlank(integral.getEventCode())) {
			throw new TcoinIllegalArgumentException("活动编码不能为空");
		}
		// True until some serial has been booked for this pair; for example, once u1 with REGISTER
		// is booked, u1 with REGISTER gives false while u2 with REGISTER still gives true.
		return !TcoinApiProvider.integralService.hasGrant(integral.getUserId(), integral.getEventCode());
	}
}
