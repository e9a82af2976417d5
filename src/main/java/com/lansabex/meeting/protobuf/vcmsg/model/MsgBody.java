/*
 * Gives subclasses a toString that passes the instance to ObjectDumper.dumpFields.
 */
package com.lansabex.meeting.protobuf.vcmsg.model;

import unnamed.ObjectDumper;

public class MsgBody
{
	@Override
    public String toString()
    {
        return ObjectDumper.dumpFields(this);
    }
}
