/*
 * Provides the reflection and parsing helpers behind KnoxDataUtils. They gather declared fields
 * from a class and all its superclasses, drop shadow-named fields, optionally keep only fields
 * carrying a given annotation, and read or write field values with access checks turned off.
 * Reflection and format errors are printed and swallowed, so callers get null, an empty string or
 * an unchanged field instead of an exception.
 */
package com.lansabex.emm.emmagent.core.support.knox;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

public class KnoxDataReflectionUtils {

    /**
     * isShadowField drops fields with these names. getAllFieldsList walks up to Object, so any
     * fields of these names declared along the way would otherwise be returned.
     */
    public final static String SHADOW_KLASS = "shadow$_klass_";
    public final static String SHADOW_MONITOR = "shadow$_monitor_";

    public KnoxDataReflectionUtils() {
    }

    /**
     * Returns "" for a null format or a mismatched format and argument; for example,
     * safeFormat("%03d", 7) gives "007" while safeFormat("%d", "x") gives "".
     */
    public static String safeFormat(String format, Object... args) {
        if (format != null) {
            try {
                return String.format(format, args);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Falls back to 0, which is how assemble's sort ranks a chunk whose index is not numeric.
     */
    public static int toInt(String value) {
        return toInt(value, 0);
    }

    /**
     * A null or unparsable string, such as "7a" or " 7", yields defaultValue instead of throwing.
     */
    public static int toInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * Subclass fields come first, then each superclass in turn. Within a class, getDeclaredFields
     * has no set order, which is why KnoxDataUtils positions values by priority rather than by
     * field order.
     */
    public static Field[] getAllFields(Class<?> cls) {
        Field[] fields = getAllFieldsApache(cls);
        List filteredFields = new ArrayList();
        if (fields != null) {
            for (Field field : fields) {
                if (!isShadowField(field)) {
                    filteredFields.add(field);
                }
            }
        }

        return (Field[]) filteredFields.toArray(new Field[0]);
    }

    public static boolean isShadowField(Field field) {
        if (field == null) {
            return false;
        } else {
            String fieldName = field.getName();
            return "shadow$_klass_".equals(fieldName) || "shadow$_monitor_".equals(fieldName);
        }
    }

    /**
     * Only Boolean, Integer and Long fields, boxed or primitive, get the value parsed from its
     * toString (for example, "12" into an int field); other types take the value as is.
     * NumberFormatException is a subclass of IllegalArgumentException, so a non-numeric value is
     * printed and the field keeps its old value. A null obj or null field does nothing.
     */
    public static void setFieldValue(Object obj, Field field, Object val) {
        if (obj != null && field != null) {
            try {
                field.setAccessible(true);
                Class type = field.getType();
                if (val != null) {
                    if (Boolean.class != type && Boolean.TYPE != type) {
                        if (Integer.class != type && Integer.TYPE != type) {
                            if (Long.class != type && Long.TYPE != type) {
                                field.set(obj, val);
                            } else {
                                field.set(obj, Long.parseLong(val.toString()));
                            }
                        } else {
                            field.set(obj, Integer.parseInt(val.toString()));
                        }
                    } else {
                        field.set(obj, Boolean.parseBoolean(val.toString()));
                    }
                } else {
                    field.set(obj, val);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns null for a null field, and also when obj is null for an instance field or the read
     * fails, because those exceptions are caught after printing.
     */
    public static Object getFieldValue(Object obj, Field field) {
        Object result = null;
        if (field == null) {
            return null;
        } else {
            try {
                field.setAccessible(true);
                result = field.get(obj);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * KnoxDataUtils passes KnoxDataFieldType here, so only annotated fields are serialized.
     */
    public static Field[] getAllFields(Class<?> cls, Class<? extends Annotation> annotationType) {
        Field[] fields = getAllFields(cls);
        List filteredFields = new ArrayList();
        for (Field field : fields) {
            if (field.isAnnotationPresent(annotationType)) {
                filteredFields.add(field);
            }
        }

        return (Field[]) filteredFields.toArray(new Field[0]);
    }

    public static Field[] getAllFieldsApache(Class<?> cls) {
        List allFields = getAllFieldsList(cls);
        return (Field[])allFields.toArray(new Field[allFields.size()]);
    }

    /**
     * Includes private and static fields of every class from cls up to and including Object,
     * subclass first; a null cls gives an empty list.
     */
    public static List<Field> getAllFieldsList(Class<?> cls) {
        List<Field> allFields = new ArrayList<>();

        for (Class<?> currentClass = cls; currentClass != null; currentClass = currentClass.getSuperclass()) {
            Field[] declaredFields = currentClass.getDeclaredFields();
            for (Field field : declaredFields) {
                allFields.add(field);
            }
        }

        return allFields;
    }
}
