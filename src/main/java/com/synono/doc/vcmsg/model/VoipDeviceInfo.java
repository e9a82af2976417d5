package com.synono.doc.vcmsg.model;

/**
 * Device of a VoIP call party.
 */
public class VoipDeviceInfo extends MsgBody {
}
