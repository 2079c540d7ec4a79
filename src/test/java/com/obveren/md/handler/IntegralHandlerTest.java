/*
 * Exercises the grant flow against the shared static services. addIntegralGeneral must book once
 * per user and event and refuse bad arguments, and addIntegral must book in the background. The
 * ledger is process-wide, so each test uses its own user and event ids to stay independent of test
 * order.
 */
package com.obveren.md.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obveren.md.tcoin.api.TcoinApiProvider;
import com.obveren.md.tcoin.exceptions.TcoinIllegalArgumentException;
import com.obveren.md.tcoin.integral.dto.req.IntegralAddReqDto;

import java.math.BigDecimal;

import org.junit.Test;

public class IntegralHandlerTest {

	/**
	 * Leaves the serial code unset; the first test expects the handler to fill it in.
	 */
	private IntegralAddReqDto integral(String userId, String eventCode, String money) {
		IntegralAddReqDto integral = new IntegralAddReqDto();
		integral.setUserId(userId);
		integral.setUserPhone("13800000000");
		integral.setEventCode(eventCode);
		integral.setMoney(new BigDecimal(money));
		return integral;
	}

	@Test
	public void generalGrantsOncePerUserAndEvent() throws Exception {
		IntegralAddReqDto integral = integral("u1", "REGISTER", "10");
		assertTrue(IntegralHandler.addIntegralGeneral(integral));
		// Expects a generated serial: PW followed by 32 lowercase hex digits.
		assertTrue(integral.getSerialCode().matches("PW[0-9a-f]{32}"));
		// A fresh request for the same user and event, with a different amount, is refused, so the
		// once-per-event rule ignores the amount.
		assertFalse(IntegralHandler.addIntegralGeneral(integral("u1", "REGISTER", "5")));
		// A different user on the same event is still granted.
		assertTrue(IntegralHandler.addIntegralGeneral(integral("u2", "REGISTER", "5")));
	}

	@Test
	public void generalRefusesBadArguments() {
		// Three cases that must each throw: a zero amount, a user id of whitespace only (which
		// counts as blank), and an empty event code.
		for (IntegralAddReqDto integral : new IntegralAddReqDto[] { integral("u3", "SIGN", "0"),
				integral(" ", "SIGN", "1"), integral("u3", "", "1") }) {
			try {
				IntegralHandler.addIntegralGeneral(integral);
				fail();
			} catch (TcoinIllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void backgroundGrantIsBooked() throws Exception {
		IntegralAddReqDto integral = integral("u4", "INVITE", "3");
		IntegralHandler.addIntegral(integral);
		// Polls for up to five seconds because the grant is expected to land asynchronously;
		// isAvailable turns false once the pair is booked.
		long deadline = System.currentTimeMillis() + 5000;
		while (TcoinApiProvider.eventService.isAvailable(integral) && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		// Checked again after the loop, so a timeout fails here instead of passing silently.
		assertFalse(TcoinApiProvider.eventService.isAvailable(integral));
	}
}
