/*
 * A User subtype that tags its log lines with CLASSNAME, logging its creation and each
 * chairman-authority declaration before passing it on.
 */
package com.lansabex.meeting.inmeeting.vo;

import unnamed.ViewHelpers;

public class InternalNonmember extends User {
	public static final String CLASSNAME = "[InternalNonmember] ";

	public InternalNonmember(boolean isLoginMode) {
		super(isLoginMode);
		logI("InternalNonmember created***");
	}

	private void logI(String message) {
		ViewHelpers.logInfoWithString(CLASSNAME, message);
	}

	private void logE(String message) {
		ViewHelpers.logErrorWithString(CLASSNAME, message);
	}

	@Override
	public int declareChairmanAuth() {
		logI("declareChairmanAuth()");
		// The returned code comes only from mRole, so it depends on the role held by the base
		// class.
		return mRole.declareChairmanAuth();
	}
}
