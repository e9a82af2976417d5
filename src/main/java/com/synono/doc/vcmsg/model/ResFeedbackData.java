package com.synono.doc.vcmsg.model;

/**
 FeedbackData Response
 */

public class ResFeedbackData extends MsgBody
{
	/**
	 * 0 means error and 1 means OK; any other value is unspecified.
	 */
	public int response;

	/**
	 Response 유무

	 @return Response 유무

	 - Response (0 - Error, 1- OK)
	 */
	public int getResponse() { return response; }

	/**
	 Response 유무 설정

	 @param response

	 - Response (0 - Error, 1- OK)
	 */
	public void setResponse(int response) { this.response = response; }
}
