/*
 * A User subtype that logs its creation and every chairman-authority declaration with its class
 * tag, returning whatever the inherited mRole reports.
 */
package com.lansabex.meeting.inmeeting.vo;

import unnamed.ViewHelpers;

public class InternalMember extends User {
	public static final String CLASSNAME = "[InternalMember] ";

	public InternalMember(boolean isLoginMode) {
		super(isLoginMode);
		logI("InternalMember created***");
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
