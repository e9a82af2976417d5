package com.synono.doc.vcmsg.pbmeta;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ProtoBufMetaDef$SingletonHolderPrimitiveArrayDeserializers$ByteDeser {
    public static String mMark() {
        return "mMark";
    }

    public static String nZap() {
        return "nZap";
    }
}
