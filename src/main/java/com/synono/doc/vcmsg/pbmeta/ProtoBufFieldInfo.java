package com.synono.doc.vcmsg.pbmeta;

/**
 * One field of a message as its Meta class registers it: the model field's name, its protobuf tag,
 * whether it is required, its type and, for a list, the type of its elements.
 */
public class ProtoBufFieldInfo
{
	public final String		fieldName;
	public final int		fieldNumber;
	public final boolean	required;
	public final Class<?>	cls;
	public final Class<?>	listCls;

	public ProtoBufFieldInfo( String fieldName, int fieldNumber, boolean required, Class<?> cls )
	{
		this(fieldName, fieldNumber, required, cls, null);
	}

	public ProtoBufFieldInfo( String fieldName, int fieldNumber, boolean required, Class<?> cls, Class<?> listCls )
	{
		this.fieldName		= fieldName;
		this.fieldNumber	= fieldNumber;
		this.required		= required;
		this.cls			= cls;
		this.listCls		= listCls;
	}

	public Class<?> getCls()
	{
		return cls;
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public int getFieldNumber()
	{
		return fieldNumber;
	}

	public Class<?> getListCls()
	{
		return listCls;
	}
}
