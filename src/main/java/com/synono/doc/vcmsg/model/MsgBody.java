package com.synono.doc.vcmsg.model;

import unnamed.ObjectDumper;

/**
 * Base type of every message body. toString reflects over the subclass's fields through
 * ObjectDumper, so each public field shows up in logs.
 */
public class MsgBody {
	
	public MsgBody() {
	}	
	
	@Override
	public String toString() {
		return ObjectDumper.dumpFields(this);
	}
}
