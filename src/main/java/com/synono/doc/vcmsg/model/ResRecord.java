package com.synono.doc.vcmsg.model;

/**
 녹음 시작후 에러정보 전달
 */

public class ResRecord extends MsgBody
{
	/**
	 * 0 means no error and 1 means a network error, meaning the start failed.
	 */
	public int recordError;
	/**
	 * 0 means Move, 1 means Stop and 2 means Start.
	 */
	public int recordState;
	public String userId;

	public String getUserId() { return userId; }

	/**
	 녹음시작 응답 에러유무 (0 – no error, 1 – network error -> fail)

	 @return 녹음시작 응답 에러유무
	 */
	public int getRecordError() { return recordError; }

	/**
	 녹음시작 응답 상태 값 (0 – recordState Move, 1 – recordState Stop, 2 – recordState Start)

	 @return 녹음시작 응답 상태 값
	 */
	public int getRecordState() { return recordState; }


	public void setUserId(String userId) { this.userId = userId; }


	/**
	 녹음시작 응답 에러유무 (0 – no error, 1 – network error -> fail)

	 @param recordError
	 */
	public void setRecordError(int recordError) { this.recordError = recordError; }

	/**
	 녹음시작 응답 상태 값 (0 – recordState Move, 1 – recordState Stop, 2 – recordState Start)

	 @param recordState
	 */
	public void setRecordState(int recordState) { this.recordState = recordState; }
}
