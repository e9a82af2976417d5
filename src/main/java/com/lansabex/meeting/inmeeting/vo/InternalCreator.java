/*
 * A User subtype that logs its own creation and each chairman-authority request under its class
 * tag, then defers the request to the inherited mRole.
 */
package com.lansabex.meeting.inmeeting.vo;

import unnamed.ViewHelpers;

public class InternalCreator extends User {
	public static final String CLASSNAME = "[InternalCreator] ";

	public InternalCreator(boolean isLoginMode) {
		super(isLoginMode);
		logI("InternalCreator created***");
	}

	private void logI(String message) {
		ViewHelpers.logInfoWithString(CLASSNAME, message);
	}

	@Override
	public int declareChairmanAuth() {
		logI("declareChairmanAuth()");
		return mRole.declareChairmanAuth();
	}
}
