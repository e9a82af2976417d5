/*
 * Holds the fields of a join request body: device, user and OS identity, camera and resolution
 * settings, connection, media-path and encryption modes, proxy settings and a list of LogStrPair
 * extra options. It adds no logic to MsgBody. Every field is public. All fields except the last
 * three have a plain getter and setter that store and return the value unchanged, so field access
 * and accessors share the same storage with no checks.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class JoinReq extends MsgBody{

	/**
	 * Unset fields keep Java defaults: 0 for int, false for boolean and null for String and List.
	 * A reader therefore cannot tell an explicit 0 or false from a value that was never set.
	 */
	public boolean enableCamera;
	public int maxResolution;
	/**
	 * This and the other int codes in the class accept any int; no valid set or range is checked
	 * here.
	 */
	public int p2pPolicyCode;
	public boolean runningOnVDI;	
	public int connectType;
	public int aesEncryptionMode;
	public int defaultMediaPathType;
	public boolean mediaPathAutoSwitchable;
	public int videoOffReason;
	public String downloadPath;
	public String serviceId;

	public String deviceUniqueId;
	public int featureCode;
	public String channelId;
	public String userId;
	public String deviceType;
	public String modelName;
	public String osName;
	public String osVersion;
	public String pin;
	public String sdkVersion;
	/**
	 * Kept as a String and never parsed or validated by this class.
	 */
	public String rsaPublicKey;
	public int cameraCaptureMode;
	//UPnP Proxy
	public boolean uPnpEnable;
	/**
	 * Proxy fields are tied neither to uPnpEnable nor to each other; setting proxyIP does not
	 * require proxyPort, which stays 0 until set.
	 */
	public String proxyIP;
	public String proxyUserId;
	public String proxyPassWord;
	public int proxyPort;
	public String proxyPacURL;
	/**
	 * Null until setExtraOption is called; the setter keeps the caller's list reference, so later
	 * edits to that list show up here.
	 */
	public List<LogStrPair> extraOption;

	public int getAesEncryptionMode() {
		return aesEncryptionMode;
	}
	public int getCameraCaptureMode() {
		return cameraCaptureMode;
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
	public String getDeviceUniqueId() {
		return deviceUniqueId;
	}
	public String getDownloadPath() {
		return downloadPath;
	}
	/**
	 * Boolean accessors use a get prefix, not is, matching setter names such as setEnableCamera.
	 */
	public boolean getEnableCamera() {
		return enableCamera;
	}
	public int getFeatureCode() {
		return featureCode;
	}
	public int getMaxResolution() {
		return maxResolution;
	}
	public boolean getMediaPathAutoSwitchable() {
		return mediaPathAutoSwitchable;
	}
	public String getModelName() {
		return modelName;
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
	public String getPin() {
		return pin;
	}
	public String getProxyIP() {
		return proxyIP;
	}
	public String getProxyPacURL() {
		return proxyPacURL;
	}
	public String getProxyPassWord() {
		return proxyPassWord;
	}
	public int getProxyPort() {
		return proxyPort;
	}
	public String getProxyUserId() {
		return proxyUserId;
	}
	public String getRsaPublicKey() {
		return rsaPublicKey;
	}
	public boolean getRunningOnVDI() {
		return runningOnVDI;
	}
	public String getSdkVersion() {
		return sdkVersion;
	}
	public String getServiceId() {
		return serviceId;
	}
	/**
	 * The capital U after get mirrors the field uPnpEnable; the setter uses the same setUPnpEnable
	 * spelling.
	 */
	public boolean getUPnpEnable() {
		return uPnpEnable;
	}
	public String getUserId() {
		return userId;
	}	
	public int getVideoOffReason() {
		return videoOffReason;
	}
	public void setAesEncryptionMode(int aesEncryptionMode) {
		this.aesEncryptionMode = aesEncryptionMode;
	}
	public void setCameraCaptureMode(int cameraCaptureMode) {
		this.cameraCaptureMode = cameraCaptureMode;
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
	public void setDeviceUniqueId(String deviceUniqueId) {
		this.deviceUniqueId = deviceUniqueId;
	}
	public void setDownloadPath(String downloadPath) {
		this.downloadPath = downloadPath;
	}
	public void setEnableCamera(boolean enableCamera) {
		this.enableCamera = enableCamera;
	}
	public void setFeatureCode(int featureCode) {
		this.featureCode = featureCode;
	}
	public void setMaxResolution(int maxResolution) {
		this.maxResolution = maxResolution;
	}
	public void setMediaPathAutoSwitchable(boolean mediaPathAutoSwitchable) {
		this.mediaPathAutoSwitchable = mediaPathAutoSwitchable;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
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
	public void setPin(String pin) {
		this.pin = pin;
	}
	public void setProxyIP(String proxyIP) {
		this.proxyIP = proxyIP;
	}
	public void setProxyPacURL(String proxyPacURL) {
		this.proxyPacURL = proxyPacURL;
	}
	public void setProxyPassWord(String proxyPassWord) {
		this.proxyPassWord = proxyPassWord;
	}
	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}
	public void setProxyUserId(String proxyUserId) {
		this.proxyUserId = proxyUserId;
	}
	public void setRsaPublicKey(String rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
	}
	public void setRunningOnVDI(boolean runningOnVDI) {
		this.runningOnVDI = runningOnVDI;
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
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setVideoOffReason(int videoOffReason) {
		this.videoOffReason = videoOffReason;
	}
	public List<LogStrPair> getExtraOption() {
		return extraOption;
	}
	public void setExtraOption(List<LogStrPair> extraOption) {
		this.extraOption = extraOption;
	}
	/** Not in the message's proto metadata, so these are kept on the object but not serialized. */
	public String engineOption;
	/**
	 * Like engineOption and e2eEncryptionMode, this field has a setter but no getter, so readers
	 * must use the public field.
	 */
	public boolean isGsat;
	public boolean e2eEncryptionMode;
	public void setEngineOption(String engineOption) {
		this.engineOption = engineOption;
	}
	/**
	 * Keeps the is of the field name, giving setIsGsat rather than setGsat.
	 */
	public void setIsGsat(boolean isGsat) {
		this.isGsat = isGsat;
	}
	/**
	 * Sets a boolean that is separate from the int aesEncryptionMode; setting one leaves the other
	 * unchanged.
	 */
	public void setE2eEncryptionMode(boolean e2eEncryptionMode) {
		this.e2eEncryptionMode = e2eEncryptionMode;
	}
}
