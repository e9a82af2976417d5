package com.synono.doc.vcmsg.parser;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaDef;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.ViewHelpers;

/**
 * Reads and writes message bodies in protobuf form by the field metadata of ProtoBufMetaDef, for the
 * models of both com.synono.doc.vcmsg.model and com.lansabex.meeting.protobuf.vcmsg.model.
 */
public final class ProtoBufHandler
{
	public static void parseMsgBody( byte[] data, MsgBody msg ) throws ProtoBufHandlerException
	{
		mergeFromBytes(data, msg);
	}

	public static byte[] toByteArray( MsgBody msg ) throws ProtoBufHandlerException
	{
		byte[] result = new byte[computeProtoSize(msg)];
		CodedOutputStream outputStream = CodedOutputStream.newInstance(result);

		writeProtoObject(outputStream, msg);
		outputStream.checkNoSpaceLeft();
		return result;
	}

    public static Date parseDate(String text, String pattern) throws ParseException {
        if (text != null && text.length() != 0) {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        }
        return null;
    }

    public static int computeProtoSize(Object proto) throws ProtoBufHandlerException {
        Class<?> protoClass = proto.getClass();
        int size = 0;
        List<ProtoBufFieldInfo> infoList = ProtoBufMetaDef.getInstance().getProtoBufFields(protoClass.getName());
        if (infoList == null) {
            throw new ProtoBufHandlerException(ViewHelpers.getClassNameWithBuilder(protoClass, ViewHelpers.newBuilder("Protocol buffer metadata undefined : ")));
        } else {
            ProtoBufMetaBase.ProtoBufMetaFieldInfo[] metaFields = ProtoBufMetaDef.getInstance().getFieldIndexer(protoClass);
            if (metaFields == null) {
                throw new ProtoBufHandlerException(ViewHelpers.getClassNameWithBuilder(protoClass, ViewHelpers.newBuilder("Protocol buffer metadata undefined : ")));
            } else {
                try {
                    for(int i = 0; i < infoList.size(); ++i) {
                        ProtoBufFieldInfo info = infoList.get(i);
                        ProtoBufMetaBase.ProtoBufMetaFieldInfo metaField = metaFields[info.getFieldNumber()];
                        if (metaField == null) {
                            throw new ProtoBufHandlerException("Protocol buffer metadata attribute not found : " + info.getFieldName() + "in" + protoClass.getName());
                        }

                        Field field = metaField.field;
                        if (field == null) {
                            throw new ProtoBufHandlerException("Protocol buffer metadata attribute not found : " + info.getFieldName() + "in" + protoClass.getName());
                        }

                        field.setAccessible(true);
                        int classType = metaField.classType;
                        switch(classType) {
                            case 1:
                                int intVal = field.getInt(proto);
                                size += CodedOutputStream.computeInt32Size(info.getFieldNumber(), intVal);
                                break;
                            case 2:
                                Integer intObj = (Integer)field.get(proto);
                                if (intObj != null) {
                                    size += CodedOutputStream.computeInt32Size(info.getFieldNumber(), intObj);
                                }
                                break;
                            case 3:
                                short shtVal = field.getShort(proto);
                                size += CodedOutputStream.computeInt32Size(info.getFieldNumber(), (int)shtVal);
                                break;
                            case 4:
                                Short shtObj = (Short)field.get(proto);
                                if (shtObj != null) {
                                    size += CodedOutputStream.computeInt32Size(info.getFieldNumber(), (int)shtObj);
                                }
                                break;
                            case 5:
                                float floatVal = field.getFloat(proto);
                                size += CodedOutputStream.computeFloatSize(info.getFieldNumber(), floatVal);
                                break;
                            case 6:
                                Float floatObj = (Float)field.get(proto);
                                if (floatObj != null) {
                                    size += CodedOutputStream.computeFloatSize(info.getFieldNumber(), floatObj);
                                }
                                break;
                            case 7:
                                double dblVal = field.getDouble(proto);
                                size += CodedOutputStream.computeDoubleSize(info.getFieldNumber(), dblVal);
                                break;
                            case 8:
                                Double dblObj = (Double)field.get(proto);
                                if (dblObj != null) {
                                    size += CodedOutputStream.computeDoubleSize(info.getFieldNumber(), dblObj);
                                }
                                break;
                            case 9:
                                long lngVal = field.getLong(proto);
                                size += CodedOutputStream.computeInt64Size(info.getFieldNumber(), lngVal);
                                break;
                            case 10:
                                Long lngObj = (Long)field.get(proto);
                                if (lngObj != null) {
                                    size += CodedOutputStream.computeInt64Size(info.getFieldNumber(), lngObj);
                                }
                                break;
                            case 11:
                                String strVal = (String)field.get(proto);
                                if (strVal != null) {
                                    size += CodedOutputStream.computeBytesSize(info.getFieldNumber(), ByteString.copyFromUtf8(strVal));
                                }
                                break;
                            case 12:
                                ByteString bsVal = (ByteString)field.get(proto);
                                if (bsVal != null) {
                                    size += CodedOutputStream.computeBytesSize(info.getFieldNumber(), bsVal);
                                }
                                break;
                            case 13:
                                BigDecimal bigDecimalVal = (BigDecimal)field.get(proto);
                                if (bigDecimalVal != null) {
                                    strVal = bigDecimalVal.toString();
                                    size += CodedOutputStream.computeBytesSize(info.getFieldNumber(), ByteString.copyFromUtf8(strVal));
                                }
                                break;
                            case 14:
                                Date dateVal = (Date)field.get(proto);
                                if (dateVal != null) {
                                    String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(dateVal);
                                    size += CodedOutputStream.computeBytesSize(info.getFieldNumber(), ByteString.copyFromUtf8(dateStr));
                                }
                                break;
                            case 15:
                                boolean boolVal = field.getBoolean(proto);
                                size += CodedOutputStream.computeBoolSize(info.getFieldNumber(), boolVal);
                                break;
                            case 16:
                                Boolean boolObj = (Boolean)field.get(proto);
                                if (boolObj != null) {
                                    size += CodedOutputStream.computeBoolSize(info.getFieldNumber(), boolObj);
                                }
                                break;
                            case 17:
                            case 18:
                                List<?> list = (List)field.get(proto);
                                if (list != null) {
                                    Iterator listIterator = list.iterator();

                                    while(listIterator.hasNext()) {
                                        Object obj = listIterator.next();
                                        if (obj != null) {
                                            int valueSize = computeProtoSize(obj);
                                            size += CodedOutputStream.computeTagSize(info.getFieldNumber()) +
                                                    CodedOutputStream.computeRawVarint32Size(valueSize) + valueSize;
                                        }
                                    }
                                }
                                break;
                            default:
                                Object fieldObj = field.get(proto);
                                if (fieldObj != null) {
                                    int valueSize = computeProtoSize(fieldObj);
                                    size += CodedOutputStream.computeTagSize(info.getFieldNumber()) +
                                            CodedOutputStream.computeRawVarint32Size(valueSize) + valueSize;
                                }
                        }
                    }

                    return size;
                } catch (IllegalAccessException eax) {
                    throw new ProtoBufHandlerException(eax);
                }
            }
        }
    }

    public static void mergeFromBytes(byte[] data, Object proto) throws ProtoBufHandlerException {
        try {
            CodedInputStream inputStream = CodedInputStream.newInstance(data, 0, data.length);
            mergeFromStream(inputStream, proto);
            inputStream.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoBufHandlerException(e);
        }
    }

    public static void mergeFromStream(CodedInputStream inputStream, Object proto) throws ProtoBufHandlerException {
        Class<?> protoClass = proto.getClass();
        ProtoBufMetaBase.ProtoBufMetaFieldInfo[] metaFields = ProtoBufMetaDef.getInstance().getFieldIndexer(protoClass);
        if (metaFields == null) {
            throw new ProtoBufHandlerException(ViewHelpers.getClassNameWithBuilder(protoClass, ViewHelpers.newBuilder("Protocol buffer metadata undefined : ")));
        } else {
            try {
                while(true) {
                    int tag = inputStream.readTag();
                    if (tag == 0) {
                        return;
                    }

                    int fieldNumber = tag >> 3;
                    int wireType = tag & 7;
                    // A tag this model doesn't know is skipped, also one above its highest tag.
                    ProtoBufMetaBase.ProtoBufMetaFieldInfo metaField = fieldNumber < metaFields.length ? metaFields[fieldNumber] : null;
                    if (metaField == null) {
                        inputStream.skipField(tag);
                        continue;
                    }

                    Field field = metaField.field;
                    if (field == null) {
                        throw new ProtoBufHandlerException("Protocol buffer metadata attribute not found : " + fieldNumber + "in" + protoClass.getName());
                    }

                    field.setAccessible(true);
                    Class<?> fieldClass = metaField.clazz;
                    int classType = metaField.classType;
                    switch(wireType) {
                        case 0:
                            switch(classType) {
                                case 1:
                                    field.setInt(proto, inputStream.readInt32());
                                    break;
                                case 2:
                                    field.set(proto, inputStream.readInt32());
                                    break;
                                case 3:
                                    field.setShort(proto, (short)inputStream.readInt32());
                                    break;
                                case 4:
                                    field.set(proto, (short)inputStream.readInt32());
                                    break;
                                case 9:
                                    field.setLong(proto, inputStream.readInt64());
                                    break;
                                case 10:
                                    field.set(proto, inputStream.readInt64());
                                    break;
                                case 15:
                                    field.setBoolean(proto, inputStream.readBool());
                                    break;
                                case 16:
                                    field.set(proto, inputStream.readBool());
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1:
                            switch(classType) {
                                case 7:
                                    field.setDouble(proto, inputStream.readDouble());
                                    break;
                                case 8:
                                    field.set(proto, inputStream.readDouble());
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2:
                            switch(classType) {
                                case 11:
                                    field.set(proto, inputStream.readBytes().toStringUtf8());
                                    break;
                                case 12:
                                    field.set(proto, inputStream.readBytes());
                                    break;
                                case 13:
                                    String strVal = inputStream.readBytes().toStringUtf8();
                                    field.set(proto, new BigDecimal(strVal));
                                    break;
                                case 14:
                                    field.set(proto, parseDate(inputStream.readBytes().toStringUtf8(), "yyyy-MM-dd HH:mm:ss"));
                                    break;
                                case 17:
                                case 18: {
                                    List<Object> listVal = (List)field.get(proto);
                                    if (listVal == null) {
                                        listVal = new ArrayList();
                                        field.set(proto, listVal);
                                    }

                                    Object valueObj = metaField.listClazz.newInstance();
                                    int oldLimit = inputStream.pushLimit(inputStream.readRawVarint32());
                                    mergeFromStream(inputStream, valueObj);
                                    inputStream.checkLastTagWas(0);
                                    inputStream.popLimit(oldLimit);
                                    listVal.add(valueObj);
                                    break;
                                }
                                default: {
                                    Object fieldObj = fieldClass.newInstance();
                                    int oldLimit = inputStream.pushLimit(inputStream.readRawVarint32());
                                    mergeFromStream(inputStream, fieldObj);
                                    inputStream.checkLastTagWas(0);
                                    inputStream.popLimit(oldLimit);
                                    field.set(proto, fieldObj);
                                    break;
                                }
                            }
                            break;
                        case 3:
                        case 4:
                            break;
                        case 5:
                            switch(classType) {
                                case 5:
                                    field.setFloat(proto, inputStream.readFloat());
                                    break;
                                case 6:
                                    field.set(proto, inputStream.readFloat());
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            throw new ProtoBufHandlerException("Unsupported wire type : " + wireType);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new ProtoBufHandlerException(protoClass.getName(), e);
            } catch (InstantiationException e) {
                throw new ProtoBufHandlerException(protoClass.getName(), e);
            } catch (IOException e) {
                throw new ProtoBufHandlerException(protoClass.getName(), e);
            } catch (ParseException e) {
                throw new ProtoBufHandlerException(protoClass.getName(), e);
            }
        }
    }

    public static void writeProtoObject(CodedOutputStream outputStream, Object objRef) throws ProtoBufHandlerException {
        Class<?> klass = objRef.getClass();
        List<ProtoBufFieldInfo> infoList = ProtoBufMetaDef.getInstance().getProtoBufFields(klass.getName());
        if (infoList == null) {
            throw new ProtoBufHandlerException(ViewHelpers.getClassNameWithBuilder(klass, ViewHelpers.newBuilder("Protocol buffer metadata undefined : ")));
        } else {
            ProtoBufMetaBase.ProtoBufMetaFieldInfo[] metaFields = ProtoBufMetaDef.getInstance().getFieldIndexer(klass);
            if (metaFields == null) {
                throw new ProtoBufHandlerException(ViewHelpers.getClassNameWithBuilder(klass, ViewHelpers.newBuilder("Protocol buffer metadata undefined : ")));
            } else {
                try {
                    for(int i = 0; i < infoList.size(); ++i) {
                        ProtoBufFieldInfo info = infoList.get(i);
                        ProtoBufMetaBase.ProtoBufMetaFieldInfo metaField = metaFields[info.getFieldNumber()];
                        if (metaField == null) {
                            throw new ProtoBufHandlerException("Protocol buffer metadata attribute not found : " + info.getFieldName() + "in" + klass.getName());
                        }

                        Field field = metaField.field;
                        if (field == null) {
                            throw new ProtoBufHandlerException("Protocol buffer metadata attribute not found : " + info.getFieldName() + "in" + klass.getName());
                        }

                        field.setAccessible(true);
                        switch(metaField.classType) {
                            case 1:
                                int intVal = field.getInt(objRef);
                                outputStream.writeInt32(info.getFieldNumber(), intVal);
                                break;
                            case 2:
                                Integer intObj = (Integer)field.get(objRef);
                                if (intObj != null) {
                                    outputStream.writeInt32(info.getFieldNumber(), intObj);
                                }
                                break;
                            case 3:
                                short shtVal = field.getShort(objRef);
                                outputStream.writeInt32(info.getFieldNumber(), (int)shtVal);
                                break;
                            case 4:
                                Short shtObj = (Short)field.get(objRef);
                                if (shtObj != null) {
                                    outputStream.writeInt32(info.getFieldNumber(), (int)shtObj);
                                }
                                break;
                            case 5:
                                float floatVal = field.getFloat(objRef);
                                outputStream.writeFloat(info.getFieldNumber(), floatVal);
                                break;
                            case 6:
                                Float floatObj = (Float)field.get(objRef);
                                if (floatObj != null) {
                                    outputStream.writeFloat(info.getFieldNumber(), floatObj);
                                }
                                break;
                            case 7:
                                double dblVal = field.getDouble(objRef);
                                outputStream.writeDouble(info.getFieldNumber(), dblVal);
                                break;
                            case 8:
                                Double dblObj = (Double)field.get(objRef);
                                if (dblObj != null) {
                                    outputStream.writeDouble(info.getFieldNumber(), dblObj);
                                }
                                break;
                            case 9:
                                long lngVal = field.getLong(objRef);
                                outputStream.writeInt64(info.getFieldNumber(), lngVal);
                                break;
                            case 10:
                                Long lngObj = (Long)field.get(objRef);
                                if (lngObj != null) {
                                    outputStream.writeInt64(info.getFieldNumber(), lngObj);
                                }
                                break;
                            case 11:
                                String strVal = (String)field.get(objRef);
                                if (strVal != null) {
                                    outputStream.writeBytes(info.getFieldNumber(), ByteString.copyFromUtf8(strVal));
                                }
                                break;
                            case 12:
                                ByteString bsVal = (ByteString)field.get(objRef);
                                if (bsVal != null) {
                                    outputStream.writeBytes(info.getFieldNumber(), bsVal);
                                }
                                break;
                            case 13:
                                BigDecimal bigDecimalVal = (BigDecimal)field.get(objRef);
                                if (bigDecimalVal != null) {
                                    strVal = bigDecimalVal.toString();
                                    outputStream.writeBytes(info.getFieldNumber(), ByteString.copyFromUtf8(strVal));
                                }
                                break;
                            case 14:
                                Date dateVal = (Date)field.get(objRef);
                                if (dateVal != null) {
                                    String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(dateVal);
                                    outputStream.writeBytes(info.getFieldNumber(), ByteString.copyFromUtf8(dateString));
                                }
                                break;
                            case 15:
                                boolean boolVal = field.getBoolean(objRef);
                                outputStream.writeBool(info.getFieldNumber(), boolVal);
                                break;
                            case 16:
                                Boolean boolObj = (Boolean)field.get(objRef);
                                if (boolObj != null) {
                                    outputStream.writeBool(info.getFieldNumber(), boolObj);
                                }
                                break;
                            case 17:
                            case 18:
                                List<?> listObj = (List)field.get(objRef);
                                if (listObj != null) {
                                    Iterator<?> iterator = listObj.iterator();

                                    while(iterator.hasNext()) {
                                        Object obj = iterator.next();
                                        if (obj != null) {
                                            outputStream.writeTag(info.getFieldNumber(), 2);
                                            int l = computeProtoSize(obj);
                                            outputStream.writeRawVarint32(l);
                                            writeProtoObject(outputStream, obj);
                                        }
                                    }
                                }
                                break;
                            default:
                                Object fieldObj = field.get(objRef);
                                if (fieldObj != null) {
                                    outputStream.writeTag(info.getFieldNumber(), 2);
                                    int l = computeProtoSize(fieldObj);
                                    outputStream.writeRawVarint32(l);
                                    writeProtoObject(outputStream, fieldObj);
                                }
                        }
                    }

                } catch (IOException e) {
                    throw new ProtoBufHandlerException(e);
                } catch (IllegalAccessException e) {
                    throw new ProtoBufHandlerException(e);
                }
            }
        }
    }
}
