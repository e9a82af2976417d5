/*
 * Checked exception with no fields, message or constructors of its own.
 */
package com.lansabex.emm.emmagent.lib.exception;

public class EMMNotInitializedException extends Exception {
	
}
