package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Conference state as the server reports it on join and on each change; changeinfoList carries the
 * change events.
 */
public class ResMeeting extends MsgBody 
{
	public String serverTime;
	
	public String startConferenceTime;
	
	public String endConferenceTime;
	
	public String conferenceTitle;
	
	public String conferenceType;
	
	public int status;
	
	public String agenda;
	
	public String capturePolicy;
	
	public String videoQuality;
	
	public String serviceLanguage;
	
	public int isforciblyUnMute;
	
	public int isAutoExtendTime;
	
	public int roomNo;
	
	public int startAlarmTime;
	
	public String pin;
	
	public String conferenceCode;
	
	public String representativeCompanyCode;
	
	public String representativeKorCompanyName;
	
	public String representativeEngCompanyName;
	
	public int extensionTimeChangeReason;
	
	public int micLock;
	
	public int joinLock;
	
	public boolean openMeeting;
	
	public int repetitionType;
	
	public String regionMove;
	
	public String externalConferenceUse;
	
	public String recordingAuthority;
	
	public String endAuthority;
	
	public String invitationAuthority;
	
	public String contentsManagementAuthority;
	
	public String chairmanOwnershipAuthority;
	
	public int presentationModeBaseCount;
	
	public String trialTypeCode;
	
	public FeatureInfo featureInfo;
	
	public List<ResChangeInfo> changeinfoList;

	public String getAgenda()
	{
		return agenda;
	}

	public String getCapturePolicy()
	{
		return capturePolicy;
	}

	public String getChairmanOwnershipAuthority()
	{
		return chairmanOwnershipAuthority;
	}

	public List<ResChangeInfo> getChangeinfoList()
	{
		return changeinfoList;
	}

	public String getConferenceCode()
	{
		return conferenceCode;
	}

	public String getConferenceTitle()
	{
		return conferenceTitle;
	}

	public String getConferenceType()
	{
		return conferenceType;
	}

	public String getContentsManagementAuthority()
	{
		return contentsManagementAuthority;
	}

	public String getEndAuthority()
	{
		return endAuthority;
	}

	public String getEndConferenceTime()
	{
		return endConferenceTime;
	}

	public int getExtensionTimeChangeReason()
	{
		return extensionTimeChangeReason;
	}

	public String getExternalConferenceUse()
	{
		return externalConferenceUse;
	}

	public FeatureInfo getFeatureInfo()
	{
		return featureInfo;
	}

	public String getInvitationAuthority()
	{
		return invitationAuthority;
	}

	public int getIsAutoExtendTime()
	{
		return isAutoExtendTime;
	}

	public int getIsforciblyUnMute()
	{
		return isforciblyUnMute;
	}

	public int getJoinLock()
	{
		return joinLock;
	}

	public int getMicLock()
	{
		return micLock;
	}

	public boolean getOpenMeeting()
	{
		return openMeeting;
	}

	public String getPin()
	{
		return pin;
	}

	public int getPresentationModeBaseCount()
	{
		return presentationModeBaseCount;
	}

	public String getRecordingAuthority()
	{
		return recordingAuthority;
	}

	public String getRegionMove()
	{
		return regionMove;
	}

	public int getRepetitionType()
	{
		return repetitionType;
	}

	public String getRepresentativeCompanyCode()
	{
		return representativeCompanyCode;
	}

	public String getRepresentativeEngCompanyName()
	{
		return representativeEngCompanyName;
	}

	public String getRepresentativeKorCompanyName()
	{
		return representativeKorCompanyName;
	}

	public int getRoomNo()
	{
		return roomNo;
	}

	public String getServerTime()
	{
		return serverTime;
	}

	public String getServiceLanguage()
	{
		return serviceLanguage;
	}

	public int getStartAlarmTime()
	{
		return startAlarmTime;
	}

	public String getStartConferenceTime()
	{
		return startConferenceTime;
	}

	public int getStatus()
	{
		return status;
	}

	public String getTrialTypeCode()
	{
		return trialTypeCode;
	}

	public String getVideoQuality()
	{
		return videoQuality;
	}

	public void setAgenda(String agenda)
	{
		this.agenda = agenda;
	}

	public void setCapturePolicy(String capturePolicy)
	{
		this.capturePolicy = capturePolicy;
	}

	public void setChairmanOwnershipAuthority(String chairmanOwnershipAuthority)
	{
		this.chairmanOwnershipAuthority = chairmanOwnershipAuthority;
	}

	public void setChangeinfoList(List<ResChangeInfo> changeinfoList)
	{
		this.changeinfoList = changeinfoList;
	}

	public void setConferenceCode(String conferenceCode)
	{
		this.conferenceCode = conferenceCode;
	}

	public void setConferenceTitle(String conferenceTitle)
	{
		this.conferenceTitle = conferenceTitle;
	}

	public void setConferenceType(String conferenceType)
	{
		this.conferenceType = conferenceType;
	}

	public void setContentsManagementAuthority(String contentsManagementAuthority)
	{
		this.contentsManagementAuthority = contentsManagementAuthority;
	}

	public void setEndAuthority(String endAuthority)
	{
		this.endAuthority = endAuthority;
	}

	public void setEndConferenceTime(String endConferenceTime)
	{
		this.endConferenceTime = endConferenceTime;
	}

	public void setExtensionTimeChangeReason(int extensionTimeChangeReason)
	{
		this.extensionTimeChangeReason = extensionTimeChangeReason;
	}

	public void setExternalConferenceUse(String externalConferenceUse)
	{
		this.externalConferenceUse = externalConferenceUse;
	}

	public void setFeatureInfo(FeatureInfo featureInfo)
	{
		this.featureInfo = featureInfo;
	}

	public void setInvitationAuthority(String invitationAuthority)
	{
		this.invitationAuthority = invitationAuthority;
	}

	public void setIsAutoExtendTime(int isAutoExtendTime)
	{
		this.isAutoExtendTime = isAutoExtendTime;
	}

	public void setIsforciblyUnMute(int isforciblyUnMute)
	{
		this.isforciblyUnMute = isforciblyUnMute;
	}

	public void setJoinLock(int joinLock)
	{
		this.joinLock = joinLock;
	}

	public void setMicLock(int micLock)
	{
		this.micLock = micLock;
	}

	public void setOpenMeeting(boolean openMeeting)
	{
		this.openMeeting = openMeeting;
	}

	public void setPin(String pin)
	{
		this.pin = pin;
	}

	public void setPresentationModeBaseCount(int presentationModeBaseCount)
	{
		this.presentationModeBaseCount = presentationModeBaseCount;
	}

	public void setRecordingAuthority(String recordingAuthority)
	{
		this.recordingAuthority = recordingAuthority;
	}

	public void setRegionMove(String regionMove)
	{
		this.regionMove = regionMove;
	}

	public void setRepetitionType(int repetitionType)
	{
		this.repetitionType = repetitionType;
	}

	public void setRepresentativeCompanyCode(String representativeCompanyCode)
	{
		this.representativeCompanyCode = representativeCompanyCode;
	}

	public void setRepresentativeEngCompanyName(String representativeEngCompanyName)
	{
		this.representativeEngCompanyName = representativeEngCompanyName;
	}

	public void setRepresentativeKorCompanyName(String representativeKorCompanyName)
	{
		this.representativeKorCompanyName = representativeKorCompanyName;
	}

	public void setRoomNo(int roomNo)
	{
		this.roomNo = roomNo;
	}

	public void setServerTime(String serverTime)
	{
		this.serverTime = serverTime;
	}

	public void setServiceLanguage(String serviceLanguage)
	{
		this.serviceLanguage = serviceLanguage;
	}

	public void setStartAlarmTime(int startAlarmTime)
	{
		this.startAlarmTime = startAlarmTime;
	}

	public void setStartConferenceTime(String startConferenceTime)
	{
		this.startConferenceTime = startConferenceTime;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setTrialTypeCode(String trialTypeCode)
	{
		this.trialTypeCode = trialTypeCode;
	}

	public void setVideoQuality(String videoQuality)
	{
		this.videoQuality = videoQuality;
	}
}
