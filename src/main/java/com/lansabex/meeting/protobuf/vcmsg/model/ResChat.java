package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Chat reply.
 */
public class ResChat extends MsgBody 
{
}
