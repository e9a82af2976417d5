/*
 * Checked exception that pairs a string error code with the usual message or cause, and prints the
 * code, the message and Throwable's own text together.
 */
package com.lansabex.emm.emmagent.lib.exception;

import unnamed.ViewHelpers;

public class EMMAgentLibException extends Exception {
    public static final long serialVersionUID = 8062044504621169628L;

    public final String errorCode;

    public EMMAgentLibException(String msgCode, String message) {
        super(message);
        this.errorCode = msgCode;
    }

    public EMMAgentLibException(String msgCode) {
        this.errorCode = msgCode;
    }

    public EMMAgentLibException(Throwable cause) {
        super(cause);
        // A wrapped cause gets the fixed code "Failed".
        this.errorCode = "Failed";
    }

    @Override
    public String toString() {
        // The Stack part is Throwable.toString, which is the class name plus message, not a stack
        // trace.
        return ViewHelpers.newBuilderOne("ExceptionCode : ").append(this.errorCode).append("\nMessage : ").append(this.getMessage()).append("\nStack : ").append(super.toString()).toString();
    }
}
