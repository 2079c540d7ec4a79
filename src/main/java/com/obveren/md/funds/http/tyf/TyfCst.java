/*
 * Static MD5Secret and Des3Secret strings; each constructor call overwrites both process-wide, so
 * the last instance built wins.
 */
package com.obveren.md.funds.http.tyf;

/**
 * TYF 安全key
 */
public class TyfCst {

	public static String MD5Secret;
	public static String Des3Secret;

	public TyfCst(String md5Secret, String des3Secret) {
		MD5Secret = md5Secret;
		Des3Secret = des3Secret;
	}
}
