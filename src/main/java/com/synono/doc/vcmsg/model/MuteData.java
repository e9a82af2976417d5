/*
 * Holds a mute or unmute outcome: whether it is an unmute, whether it applies to all, and
 * StringModel lists split into successes and failures.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class MuteData extends MsgBody{

	public boolean isUnMute;
	public boolean isAll;
	/**
	 * Both lists hold the references passed to their setters and are null until set.
	 */
	public List<StringModel> successTypeList;
	public List<StringModel> failTypeList;
	
	public List<StringModel> getFailTypeList() {
		return failTypeList;
	}
	public boolean getIsAll() {
		return isAll;
	}
	public boolean getIsUnMute() {
		return isUnMute;
	}
	public List<StringModel> getSuccessTypeList() {
		return successTypeList;
	}	
	public void setFailTypeList(List<StringModel> failTypeList) {
		this.failTypeList = failTypeList;
	}
	public void setIsAll(boolean isAll) {
		this.isAll = isAll;
	}
	public void setIsUnMute(boolean isUnMute) {
		this.isUnMute = isUnMute;
	}
	public void setSuccessTypeList(List<StringModel> successTypeList) {
		this.successTypeList = successTypeList;
	}	
}
