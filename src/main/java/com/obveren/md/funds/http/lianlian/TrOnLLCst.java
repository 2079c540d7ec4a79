/*
 * Holds process-wide static key and oid_partner strings, null until something assigns them.
 */
package com.obveren.md.funds.http.lianlian;

/**
 * 连连支付安全key
 */
public class TrOnLLCst {

	public static String key;
	public static String oid_partner;
}
