/*
 * Writes a funds-monitoring record as one INFO log line: a fixed label followed by the record's
 * fastjson serialization. Nothing is stored.
 */
package com.obveren.md.logging.sys.service;

import com.alibaba.fastjson.JSONObject;
import com.obveren.md.logging.sys.model.TmoneyMonitorLogDO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 资金监控日志服务
 */
public class TbMonitorLogService {

	private static Logger logger = LoggerFactory.getLogger(TbMonitorLogService.class);

	public void addTmoneyMonitorLog(TmoneyMonitorLogDO log) {
		// The concatenation is evaluated before info is called, so serialization runs even when
		// INFO is disabled.
		logger.info("资金监控日志：" + JSONObject.toJSONString(log));
	}
}
