/*
 * Decodes a numeric message type and a byte array into a protobuf message body. The number selects
 * a MsgType constant, whose label names a model class that is built by reflection and then filled
 * by ProtoBufHandler.parseMsgBody. A shared instance is reachable through SingletonHolder, and the
 * constructor ignores its config.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.parser.ProtoBufHandler;
import com.synono.doc.vcmsg.parser.ProtoBufHandlerException;
import com.lansabex.cpaas.common.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MessageDecoder {

    public MessageDecoder(ProcessorConfig config) {
    }

    public MsgBody decodeMessage(int msgType, byte[] data) {
        MsgBody msg = null;

        MsgType msgCode = null;
        String className = null;

        try {
            // Constant names are the number with a "$" prefix, so type 5 looks up MsgType.$5; an
            // unknown number throws, is logged, and the method returns null.
            msgCode = MsgType.valueOf("$" + msgType);
        } catch (IllegalArgumentException e) {
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        }

        if (msgCode == null) {
            return null;
        }

        className = msgCode.label;
        try {
            if (className == null || className.isEmpty()) {
                Log.i("ProtobufProcess" + " PB Type not found " + msgType);
                return null;
            }

            // The label must be the simple name of a class in the model package with a public
            // no-argument constructor; if the class or constructor is missing, the error is logged
            // and null is returned.
            Class<?> clazz = Class.forName("com.synono.doc.vcmsg.model." + className);
            Constructor constructor = clazz.getConstructor();
            msg = (MsgBody) constructor.newInstance();

            ProtoBufHandler.parseMsgBody(data, msg);

        } catch (ClassNotFoundException e) {
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (ArrayIndexOutOfBoundsException e) {
            msg = null;
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (ProtoBufHandlerException e) {
            msg = null;
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (NoSuchMethodException e) {
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (InstantiationException e) {
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (IllegalAccessException e) {
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (IllegalArgumentException e) {
            msg = null;
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        } catch (InvocationTargetException e) {
            Log.e(ViewHelpers.newBuilderOne("ProtobufProcess").append(Log.getStackTraceString(e)).toString());
        }

        // Returns null on any failure, including a failure inside parseMsgBody, so no partly filled
        // instance is returned.
        return msg;
    }

    // holder class to prepare singleton object
    public static class SingletonHolder {
        /**
         * Created when the holder class is first used, with a null config.
         */
        public static final MessageDecoder instance = new MessageDecoder(null);
    }

}
