package com.synono.doc.vcmsg.model;

/**
 * Proxy request.
 */
public class ReqProxy extends MsgBody {
}
