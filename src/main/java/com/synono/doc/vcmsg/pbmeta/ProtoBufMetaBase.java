/*
 * Holds the protobuf field list of one message type and turns it into a lookup table for a Java
 * class. Subclass constructors call addMetaFieldInfo once per field, which also tracks the highest
 * field number. getFieldIndexer then matches each entry by name against the class's declared
 * fields. It builds an array indexed by field number and caches it per class name until the next
 * addMetaFieldInfo call.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProtoBufMetaBase
{
	public static final int CLASS_OBJECT_CLASS			= 0;
	public static final int CLASS_INTEGER_TYPE			= 1;
	public static final int CLASS_INTEGER_CLASS			= 2;
	public static final int CLASS_SHORT_TYPE				= 3;
	public static final int CLASS_SHORT_CLASS			= 4;
	
	public static final int CLASS_FLOAT_TYPE				= 5;
	public static final int CLASS_FLOAT_CLASS			= 6;
	public static final int CLASS_DOUBLE_TYPE			= 7;
	public static final int CLASS_DOUBLE_CLASS			= 8;
	public static final int CLASS_LONG_TYPE				= 9;
	public static final int CLASS_LONG_CLASS				= 10;
	public static final int CLASS_STRING_CLASS			= 11;
	public static final int CLASS_BYTESTRING_CLASS		= 12;
	public static final int CLASS_BIGDECIMAL_CLASS		= 13;
	public static final int CLASS_DATE_CLASS				= 14;
	
	public static final int CLASS_BOOLEAN_TYPE			= 15;
	public static final int CLASS_BOOLEAN_CLASS			= 16;
	
	public static final int CLASS_LIST_CLASS				= 17;
	public static final int CLASS_ARRAYLIST_CLASS		= 18;
	
	/**
	 * Keyed by exact class. A class with no entry, such as a nested model like ActorData, gets
	 * code 0 (CLASS_OBJECT_CLASS) in getFieldIndexer.
	 */
	public static final Map<Class<?>, Integer> CLASS_MATCHER = new HashMap<Class<?>, Integer>();
	
	static
	{
		CLASS_MATCHER.put(int.class, CLASS_INTEGER_TYPE);
		CLASS_MATCHER.put(Integer.class, CLASS_INTEGER_CLASS);
		CLASS_MATCHER.put(short.class, CLASS_SHORT_TYPE);
		CLASS_MATCHER.put(Short.class, CLASS_SHORT_CLASS);
		
		CLASS_MATCHER.put(float.class, CLASS_FLOAT_TYPE);
		CLASS_MATCHER.put(Float.class, CLASS_FLOAT_CLASS);
		CLASS_MATCHER.put(double.class, CLASS_DOUBLE_TYPE);
		CLASS_MATCHER.put(Double.class, CLASS_DOUBLE_CLASS);
		CLASS_MATCHER.put(long.class, CLASS_LONG_TYPE);
		CLASS_MATCHER.put(Long.class, CLASS_LONG_CLASS);
		CLASS_MATCHER.put(String.class, CLASS_STRING_CLASS);
		CLASS_MATCHER.put(ByteString.class, CLASS_BYTESTRING_CLASS);
		CLASS_MATCHER.put(BigDecimal.class, CLASS_BIGDECIMAL_CLASS);
		CLASS_MATCHER.put(Date.class, CLASS_DATE_CLASS);
		
		CLASS_MATCHER.put(boolean.class, CLASS_BOOLEAN_TYPE);
		CLASS_MATCHER.put(Boolean.class, CLASS_BOOLEAN_CLASS);
		
		CLASS_MATCHER.put(List.class, CLASS_LIST_CLASS);
		CLASS_MATCHER.put(ArrayList.class, CLASS_ARRAYLIST_CLASS);
	}
	
	public transient List<ProtoBufFieldInfo> 		mProtoBufFields	= null;
	/**
	 * Cache from class name to its field-number-indexed array; addMetaFieldInfo empties it so it
	 * never outlives a change to the field list.
	 */
	public transient Map<String, ProtoBufMetaFieldInfo[]>	mFieldIndexer	= null;
	
	/**
	 * Starts at Integer.MIN_VALUE so the first added field sets it; while no field has been added
	 * it stays negative and getFieldIndexer returns null.
	 */
	public transient int							mMaxFieldNumber	= Integer.MIN_VALUE;
	
	public ProtoBufMetaBase()
	{
		// This body runs before a subclass constructor body, so both collections exist when that
		// subclass calls addMetaFieldInfo.
		if( mProtoBufFields == null )
			mProtoBufFields	= new ArrayList<ProtoBufFieldInfo>();
		
		mFieldIndexer	= new HashMap<String, ProtoBufMetaFieldInfo[]>();
	}
	
	public void addMetaFieldInfo( ProtoBufFieldInfo fieldInfo )
	{
		mProtoBufFields.add(fieldInfo);
		mMaxFieldNumber	= Math.max(mMaxFieldNumber, fieldInfo.getFieldNumber());
		
		// Clearing every cached array makes the next getFieldIndexer call rebuild with this field
		// included.
		mFieldIndexer.clear();
	}
	
	public ProtoBufMetaFieldInfo[] getFieldIndexer( Class<?> cls )
	{
		ProtoBufMetaFieldInfo[] resultArr	= mFieldIndexer.get(cls.getName());
		
		if( resultArr == null )
		{
			int maxFieldNumber = mMaxFieldNumber;
			
			if( maxFieldNumber < 0 )
				return resultArr;
			
			// indexed directly by protobuf field number
			resultArr	= new ProtoBufMetaFieldInfo[maxFieldNumber + 1];
			
			// getDeclaredFields holds only fields declared by cls itself, so inherited fields
			// never match. Field numbers must lie between 0 and the maximum, or the array store
			// below goes out of bounds.
			Field[] clsFields	= cls.getDeclaredFields();
			int clsFieldSize	= clsFields.length;
			
			for( ProtoBufFieldInfo protoBufFieldInfo : mProtoBufFields )
			{
				String fieldName = protoBufFieldInfo.getFieldName();
				
				for( int j = 0; j < clsFieldSize; j++ )
				{
					if( fieldName.equals(clsFields[j].getName()) )
					{
						ProtoBufMetaFieldInfo metaFieldInfo = new ProtoBufMetaFieldInfo();
						
						metaFieldInfo.field = clsFields[j];
						
						Integer clsType = CLASS_MATCHER.get(protoBufFieldInfo.getCls());
						metaFieldInfo.classType	= (clsType != null ? clsType: 0);
						
						metaFieldInfo.clazz			= protoBufFieldInfo.getCls();
						metaFieldInfo.listClazz		= protoBufFieldInfo.getListCls();
						
						// A repeated field number overwrites the earlier slot, and a meta entry
						// with no same-named field leaves its slot null.
						resultArr[protoBufFieldInfo.getFieldNumber()] = metaFieldInfo;
						
						break;
					}
				}
			}
			
			mFieldIndexer.put(cls.getName(), resultArr);
		}
		
		return resultArr;
	}
	
	public List<ProtoBufFieldInfo> getProtoBufFields()
	{
		return mProtoBufFields;
	}
	
	/**
	 * Inner, not static, so each instance keeps a reference to its ProtoBufMetaBase; classType is
	 * the CLASS_ code looked up for clazz.
	 */
	public class ProtoBufMetaFieldInfo
	{
		public Field		field;
		public Class<?> 	clazz;
		public int			classType;
		public Class<?> 	listClazz;
	}
}
