package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Add-on event notification.
 */
public class NotifyEvent extends MsgBody 
{
}
