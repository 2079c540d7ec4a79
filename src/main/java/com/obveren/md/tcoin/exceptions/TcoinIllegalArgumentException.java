/*
 * Checked exception with a message for rejected grant arguments, so callers must catch or declare
 * it.
 */
package com.obveren.md.tcoin.exceptions;

/**
 * 积分参数异常
 */
public class TcoinIllegalArgumentException extends Exception {

	private static final long serialVersionUID = 1L;

	public TcoinIllegalArgumentException(String message) {
		super(message);
	}
}
