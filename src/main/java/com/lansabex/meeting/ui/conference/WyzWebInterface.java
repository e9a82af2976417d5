/*
 * Holds seven shared string constants, each read once from StringTable or PushStrings when the
 * class is initialised, so other code can use identical key text; the class has no state or
 * behaviour beyond them.
 */
package com.lansabex.meeting.ui.conference;

import com.lansabex.meeting.web.ui.account.StringTable;

import unnamed.PushStrings;

public class WyzWebInterface {
	public static final String EXTRA_KEY_NEXT_URL = StringTable.extraKeyNextUrl();
	public static final String EXTRA_KEY_LINK_DATA = StringTable.extraKeyLinkData();
	public static final String EXTRA_KEY_IOFFICE_PARAM = StringTable.extraKeyIofficeParam();
	public static final String EXTRA_KEY_GUEST_LOCK = StringTable.extraKeyGuestLock();
	public static final String EXTRA_KEY_FAILED_UNLOCK = StringTable.extraKeyFailedUnlock();
	public static final String EXTRA_KEY_FAILED_DECRYPT = StringTable.extraKeyFailedDecrypt();

    public static final String EXTRA_KEY_CONFERENCE_TITLE = PushStrings.extraKeyConferenceTitle();
}
