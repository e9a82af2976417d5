/*
 * Boolean queries on a conference: mic and join locks, openness, chairman-only content management.
 */
package com.lansabex.meeting.inmeeting.vo;

public interface IConferenceInfo {
	public boolean isEnableContentsManageOnlyChairman();
	public boolean isMicLocked();
	public boolean isJoinLocked();
	public boolean isOpenMeeting();
}
