/*
 * Exposes one TbMonitorLogService, created when this class loads, as a public static field shared
 * by all callers.
 */
package com.obveren.md.logging.api;

import com.obveren.md.logging.sys.service.TbMonitorLogService;

public class LoggingApiProvider {

	public static TbMonitorLogService TbMonitorLog = new TbMonitorLogService();
}
