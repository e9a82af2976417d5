/*
 * Checked exception whose sole constructor takes no message or cause.
 */
package com.lansabex.emm.emmagent.lib.exception.network;

public class RemoteTimeOutException extends Exception {
	public RemoteTimeOutException() {
		
	}
}
