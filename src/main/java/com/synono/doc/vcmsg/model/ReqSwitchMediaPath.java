package com.synono.doc.vcmsg.model;

/**
 P2P / mediaserver 경로 전환 요청
 */


public class ReqSwitchMediaPath extends MsgBody
{
	/**
	 * Selects P2P or the media server path; the int codes for each are fixed outside this class.
	 */
	public int pathType;
	/**
	 * The SSRC of the stream whose path should be switched.
	 */
	public int targetSsrc;


	/**
	 P2P 전환요청의 pathType
	 */
	public int getPathType() { return pathType; }

	/**

	 @return

	 - 전환요청할 타겟의 SSRC
	 */
	public int getTargetSsrc() { return targetSsrc; }

	/**

	 @param pathType

	 - P2P 전환요청의 pathType
	 */
	public void setPathType(int pathType) { this.pathType = pathType; }

	/**

	 @param targetSsrc

	 - 전환요청할 타겟의 SSRC
	 */
	public void setTargetSsrc(int targetSsrc) { this.targetSsrc = targetSsrc; }

}
