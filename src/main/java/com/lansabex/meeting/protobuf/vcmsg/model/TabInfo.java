package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * One tab of the contents layout.
 */
public class TabInfo extends MsgBody 
{
}
