/*
 * Reads third-party key settings from a properties file when the servlet starts. The file path
 * comes from the commonConfigLocation init parameter. The MD5 and 3DES secrets go to a TyfCst
 * constructor, and the private key and partner id are written into TrOnLLCst's static fields, so
 * other code sees them only after init has run.
 */
package com.obveren.md.servlet;

import com.obveren.md.funds.http.lianlian.TrOnLLCst;
import com.obveren.md.funds.http.tyf.TyfCst;

import javax.servlet.http.HttpServlet;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitTyfServlet extends HttpServlet {

	private static final long serialVersionUID = -4055474128574650621L;
	private Logger logger = LoggerFactory.getLogger(InitTyfServlet.class);

	public void init() {
		String commonConfigLocation = getInitParameter("commonConfigLocation");
		if (StringUtils.isNotBlank(commonConfigLocation)) {
			// 第三方安全key配置
			try {
				Configuration config = new PropertiesConfiguration(commonConfigLocation);
				new TyfCst(config.getString("md.tyf.MD5Secret"),
						config.getString("md.tyf.Des3Secret"));
				TrOnLLCst.key = config.getString("md.tyf.privateKey");
				TrOnLLCst.oid_partner = config.getString("md.tyf.oidPartner");
			} catch (ConfigurationException configException) {
				logger.error("applicationContext【" + commonConfigLocation + "】 has successful to load context config");
				logger.error(configException.getMessage());
			}
			logger.info("applicationContext【" + commonConfigLocation + "】 has successful to load war config");
		} else {
			logger.info("applicationContext【" + commonConfigLocation + "】 has unsuccessful to load war config");
		}

	}
}
