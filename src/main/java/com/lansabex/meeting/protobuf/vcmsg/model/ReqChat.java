package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Chat request.
 */
public class ReqChat extends MsgBody 
{
}
