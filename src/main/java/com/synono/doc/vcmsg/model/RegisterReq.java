/*
 * Holds the fields of a register request body: channel, actor and device identity, OS and SDK
 * versions, connection, media-path and encryption settings, and a UPnP flag. It shares many field
 * names with JoinReq but is a separate class, so a value set on one is not carried to the other.
 * Its fields are public, with getters and setters that store values unchanged.
 */
package com.synono.doc.vcmsg.model;

public class RegisterReq extends MsgBody{

	/**
	 * Any int is accepted. Unset ints stay 0 and unset strings stay null, so a zero code and a
	 * missing code look the same.
	 */
	public int p2pPolicyCode;
	public String downloadPath;
	public String serviceId;
	public int connectType;
	public int aesEncryptionMode;
	public int defaultMediaPathType;
	public boolean mediaPathAutoSwitchable;
	
	/**
	 * Unlike JoinReq, this class has no camera, resolution, pin or proxy address fields;
	 * uPnpEnable is the only field from that group here.
	 */
	public int featureCode;
	public String channelId;
	/**
	 * JoinReq carries userId, while this request identifies the sender by actorId.
	 */
	public String actorId;
	public String deviceType;
	public String osName;
	public String osVersion;
	public String sdkVersion;
	/**
	 * A plain String that is never parsed or checked, as in JoinReq.
	 */
	public String rsaPublicKey;
	//UPnP Proxy
	public boolean uPnpEnable;
	
	public String getActorId() {
		return actorId;
	}
	public int getAesEncryptionMode() {
		return aesEncryptionMode;
	}
	public String getChannelId() {
		return channelId;
	}
	public int getConnectType() {
		return connectType;
	}
	public int getDefaultMediaPathType() {
		return defaultMediaPathType;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public String getDownloadPath() {
		return downloadPath;
	}
	public int getFeatureCode() {
		return featureCode;
	}
	public boolean getMediaPathAutoSwitchable() {
		return mediaPathAutoSwitchable;
	}
	public String getOsName() {
		return osName;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public int getP2pPolicyCode() {
		return p2pPolicyCode;
	}
	public String getRsaPublicKey() {
		return rsaPublicKey;
	}
	public String getSdkVersion() {
		return sdkVersion;
	}
	public String getServiceId() {
		return serviceId;
	}
	public boolean getUPnpEnable() {
		return uPnpEnable;
	}
	public void setActorId(String actorId) {
		this.actorId = actorId;
	}
	public void setAesEncryptionMode(int aesEncryptionMode) {
		this.aesEncryptionMode = aesEncryptionMode;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setConnectType(int connectType) {
		this.connectType = connectType;
	}
	public void setDefaultMediaPathType(int defaultMediaPathType) {
		this.defaultMediaPathType = defaultMediaPathType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public void setDownloadPath(String downloadPath) {
		this.downloadPath = downloadPath;
	}
	public void setFeatureCode(int featureCode) {
		this.featureCode = featureCode;
	}
	public void setMediaPathAutoSwitchable(boolean mediaPathAutoSwitchable) {
		this.mediaPathAutoSwitchable = mediaPathAutoSwitchable;
	}
	public void setOsName(String osName) {
		this.osName = osName;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public void setP2pPolicyCode(int p2pPolicyCode) {
		this.p2pPolicyCode = p2pPolicyCode;
	}
	public void setRsaPublicKey(String rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
	}
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public void setUPnpEnable(boolean uPnpEnable) {
		this.uPnpEnable = uPnpEnable;
	}	
	/** Not in the message's proto metadata, so these are kept on the object but not serialized. */
	public String engineOption;
	/**
	 * Setter only: engineOption has no getter, so readers use the public field.
	 */
	public void setEngineOption(String engineOption) {
		this.engineOption = engineOption;
	}
}
