package com.synono.doc.vcmsg.parser;

import com.google.protobuf.CodedOutputStream;
import com.synono.doc.vcmsg.model.MsgBody;

import unnamed.AppContext;

/**
 * Reads and writes a message body in protobuf form through the field metadata of
 * com.synono.doc.vcmsg.pbmeta; the codec itself is AppContext's.
 */
public final class ProtoBufHandler
{
	public static void parseMsgBody( byte[] data, MsgBody msg ) throws ProtoBufHandlerException
	{
		AppContext.mergeFromBytes(data, msg);
	}

	public static byte[] toByteArray( MsgBody msg ) throws ProtoBufHandlerException
	{
		byte[] result = new byte[AppContext.computeProtoSize(msg)];
		CodedOutputStream outputStream = CodedOutputStream.newInstance(result);

		AppContext.writeProtoObject(outputStream, msg);
		outputStream.checkNoSpaceLeft();
		return result;
	}
}
