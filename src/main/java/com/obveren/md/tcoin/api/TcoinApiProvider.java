/*
 * Holds the single IntegralService and EventService as public statics, so EventService's checks
 * and every caller's grants share one in-memory ledger.
 */
package com.obveren.md.tcoin.api;

import com.obveren.md.tcoin.event.service.EventService;
import com.obveren.md.tcoin.integral.service.IntegralService;

public class TcoinApiProvider {

	public static IntegralService integralService = new IntegralService();
	public static EventService eventService = new EventService();
}
