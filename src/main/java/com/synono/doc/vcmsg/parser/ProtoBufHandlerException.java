/*
 * Checked exception for protobuf handling failures, built from a message, a cause, or both, passed
 * straight to Exception.
 */
package com.synono.doc.vcmsg.parser;

public class ProtoBufHandlerException extends Exception {

	public static final long serialVersionUID = -4997398663765709821L;

	public ProtoBufHandlerException(String msg) {
		super(msg);
	}

	public ProtoBufHandlerException(Throwable t) {
		super(t);
	}

	public ProtoBufHandlerException(String msg , Throwable t) {
		super(msg , t);
	}
}
