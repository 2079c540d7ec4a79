/*
 * Runs InitTyfServlet.init with a hand-built ServletConfig whose only parameter,
 * commonConfigLocation, names a properties file. It then checks the values loaded into the TyfCst
 * and TrOnLLCst statics, and that a missing file or a blank parameter does not make init throw.
 */
package com.obveren.md.servlet;

import static org.junit.Assert.assertEquals;

import com.obveren.md.funds.http.lianlian.TrOnLLCst;
import com.obveren.md.funds.http.tyf.TyfCst;

import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.Test;

public class InitTyfServletTest {

	private void init(final String location) throws Exception {
		new InitTyfServlet().init(new ServletConfig() {
			public String getServletName() {
				return "initTyfServlet";
			}

			public ServletContext getServletContext() {
				// No servlet context is supplied, so init is expected to work without one.
				return null;
			}

			public String getInitParameter(String name) {
				// Any other parameter name gives null.
				return "commonConfigLocation".equals(name) ? location : null;
			}

			public Enumeration<String> getInitParameterNames() {
				return Collections.enumeration(Collections.singleton("commonConfigLocation"));
			}
		});
	}

	@Test
	public void loadsKeysFromShippedFile() throws Exception {
		init("common.properties");
		// Expects the placeholder values from common.properties. These statics persist for the
		// rest of the JVM, across tests.
		assertEquals("CHANGE_ME_MD5_SECRET", TyfCst.MD5Secret);
		assertEquals("CHANGE_ME_DES3_SECRET", TyfCst.Des3Secret);
		assertEquals("CHANGE_ME_PRIVATE_KEY", TrOnLLCst.key);
		assertEquals("CHANGE_ME_OID_PARTNER", TrOnLLCst.oid_partner);
	}

	@Test
	public void missingFileOrBlankParamIsOnlyLogged() throws Exception {
		// Passes as long as init returns normally for both inputs.
		init("no-such-file.properties");
		init(" ");
	}
}
