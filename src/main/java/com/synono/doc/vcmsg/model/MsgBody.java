package com.synono.doc.vcmsg.model;

import com.synono.doc.common.util.StringUtil;

/**
 * Base type of every message body. toString reflects over the subclass's fields through
 * StringUtil, so each public field shows up in logs.
 */
public class MsgBody {
	
	public MsgBody() {
	}	
	
	@Override
	public String toString() {
		return StringUtil.classToString(this);
	}
}
