/*
 * Converts protobuf message bodies to and from bytes. parseMessage maps a numeric code to a
 * LegacyMsgType, builds the class named by its label through a public no-argument constructor, and
 * merges the bytes into it. serialize first computes the message size, then writes the message
 * into an array of exactly that size. Both methods log the failures they catch and return null for
 * them.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.parser.ProtoBufHandler;
import com.synono.doc.vcmsg.parser.ProtoBufHandlerException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Same reflective decode as the other decoder, for the com.lansabex.meeting model package, plus
 * serialization.
 */
public class MessageCodec {

    public static MsgBody parseMessage(int msgCode, byte[] body) {
        MsgBody resultMsg = null;
        LegacyMsgType msgType = null;
        try {
            // An unknown code makes fromCode throw; the exception is logged and msgType stays
            // null, so the method returns null.
            msgType = LegacyMsgType.fromCode(msgCode);
        } catch (IllegalArgumentException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
        }

        if (msgType == null) {
            return null;
        }

        // The label is the simple class name inside the model package; a null or empty label means
        // the code has no protobuf type.
        String className = msgType.label;
        try {
            if (className == null || className.isEmpty()) {
                Log.i("q00" + " PB Type not found " + msgCode);
                return null;
            }

            // The class must exist in that package and have a public no-argument constructor;
            // otherwise the logged exception leaves resultMsg null.
            Class<?> clazz = Class.forName("com.lansabex.meeting.protobuf.vcmsg.model." + className);
            Constructor constructor = clazz.getConstructor();
            resultMsg = (MsgBody) constructor.newInstance();

            ProtoBufHandler.mergeFromBytes(body, resultMsg);
        } catch (ClassNotFoundException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
        } catch (ProtoBufHandlerException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
            resultMsg = null;
        } catch (NoSuchMethodException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
        } catch (InstantiationException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
        } catch (IllegalAccessException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
        } catch (IllegalArgumentException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
            resultMsg = null;
        } catch (InvocationTargetException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
        }
        // A parse failure after construction returns null, not the partly filled instance.
        return resultMsg;
    }

    public static byte[] serialize(MsgBody msg) {
        byte[] body = null;
        try {
            int length = ProtoBufHandler.computeProtoSize(msg);

            body = new byte[length];
            CodedOutputStream stream = CodedOutputStream.newInstance(body);
            ProtoBufHandler.writeProtoObject(stream, msg);
            // Confirms that writeProtoObject filled every byte that computeProtoSize reported.
            stream.checkNoSpaceLeft();

        } catch (ProtoBufHandlerException e) {
            Log.e(ViewHelpers.newBuilderOne("q00").append(Log.getStackTraceString(e)).toString());
            body = null;
        }
        return body;
    }

}
