/*
 * Awards integral points to a user through the integral service and writes a monitor log record
 * for each call. addIntegral hands the request to a shared thread pool, where an IntegralThread
 * retries the service up to TRY_TIMES times and logs every attempt. addIntegralGeneral runs once
 * on the caller's thread, after an event availability check. Both paths first overwrite the
 * request's serial code and platform code, so the caller's object is changed.
 */
package com.obveren.md.handler;

import com.alibaba.fastjson.JSONObject;
import com.obveren.md.logging.api.LoggingApiProvider;
import com.obveren.md.logging.sys.model.TmoneyMonitorLogDO;
import com.obveren.md.tcoin.api.TcoinApiProvider;
import com.obveren.md.tcoin.exceptions.TcoinIllegalArgumentException;
import com.obveren.md.tcoin.integral.dto.req.IntegralAddReqDto;
import com.txframework.util.UUIDUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @apiNote 赠送积分处理
 */

public class IntegralHandler {

	private static Logger logger = LoggerFactory.getLogger(IntegralHandler.class);

	/**
	 * Shared by all async calls: 5 core threads, up to 10 under load, extra threads idle out after
	 * 100 ms, and at most 100 waiting tasks; with all 10 busy and the queue full, the default
	 * policy makes execute throw RejectedExecutionException to the caller of addIntegral.
	 */
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 100, TimeUnit.MILLISECONDS,
			new ArrayBlockingQueue<Runnable>(100));

	private static final int TRY_TIMES = 5;
	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";
	private static final String PLATFORM_CODE = "PW";

	public static void addIntegral(IntegralAddReqDto integral) {
		IntegralThread task = new IntegralThread(integral);
		executor.execute(task);
	}

	/**
	 * 积分添加(一般版)
	 * 
	 * @param integral
	 * 
	 */
	public static boolean addIntegralGeneral(IntegralAddReqDto integral) throws TcoinIllegalArgumentException {

		logger.info("添加积分信息：" + JSONObject.toJSONString(integral));

		String serialCode = PLATFORM_CODE + UUIDUtils.getUUID();
		integral.setSerialCode(serialCode);
		integral.setPlatformCode(PLATFORM_CODE);
		TmoneyMonitorLogDO log = new TmoneyMonitorLogDO();

		// If the event is not available, the method returns false before the service is called,
		// and no monitor log is written for the request.
		boolean available = TcoinApiProvider.eventService.isAvailable(integral);
		if (!available) {
			return false;
		}

		boolean flag = TcoinApiProvider.integralService.addIntegral(integral);

		if (flag) {
			log.setResult(SUCCESS);
		} else {
			log.setResult(FAILURE);
		}
		log.setUserId(integral.getUserId());
		log.setUserPhone(integral.getUserPhone());
		log.setSerialCode(integral.getSerialCode());
		log.setPlatformCode(integral.getPlatformCode());
		log.setEventCode(integral.getEventCode());
		log.setMoney(integral.getMoney());

		LoggingApiProvider.TbMonitorLog.addTmoneyMonitorLog(log);
		return flag;
	}

	private static class IntegralThread implements Runnable {

		private final Logger threadLogger = LoggerFactory.getLogger(IntegralThread.class);

		private IntegralAddReqDto integral;
		private Integer num = 1; // 记录尝试添加次数
		private boolean flag = false;

		public IntegralThread(IntegralAddReqDto integral) {
			this.integral = integral;
		}

		@Override
		public void run() {

			logger.info("添加积分信息：" + JSONObject.toJSONString(integral));

			String serialCode = PLATFORM_CODE + UUIDUtils.getUUID();
			integral.setSerialCode(serialCode);
			integral.setPlatformCode(PLATFORM_CODE);

			// Stops at the first success or after five tries; num is logged and then incremented,
			// so five failures log attempts 1 to 5 and leave num at 6. Every retry reuses the
			// serial code set above.
			while (!flag && num <= TRY_TIMES) {
				TmoneyMonitorLogDO log = new TmoneyMonitorLogDO();
				try {
					flag = TcoinApiProvider.integralService.addIntegral(integral);
					if (flag) {
						log.setResult(SUCCESS);
					} else {
						log.setResult(FAILURE);
					}
				} catch (Exception e) {
					threadLogger.error(e.getMessage());
					flag = false;
					log.setResult("异常：" + FAILURE);
				} finally {
					log.setUserId(integral.getUserId());
					log.setUserPhone(integral.getUserPhone());
					log.setSerialCode(integral.getSerialCode());
					log.setPlatformCode(integral.getPlatformCode());
					log.setEventCode(integral.getEventCode());
					log.setMoney(integral.getMoney());
					log.setNum(num++);

					LoggingApiProvider.TbMonitorLog.addTmoneyMonitorLog(log);
				}
			}
		}
	}

}
