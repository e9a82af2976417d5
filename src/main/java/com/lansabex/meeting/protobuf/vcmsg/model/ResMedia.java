package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Reply and notification body of the media control messages.
 */
public class ResMedia extends MsgBody 
{
}
