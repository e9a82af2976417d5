/*
 * Obtains the JVM's sun.misc.Unsafe once through reflection on its theUnsafe field, leaving UNSAFE
 * null if any step throws. It also records whether the rx.unsafe-disable system property is set.
 * isUnsafeAvailable is true only when the instance exists and the property is absent.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final boolean UNSAFE_DISABLED;
    public static final Unsafe UNSAFE;

    static {
        UNSAFE_DISABLED = System.getProperty("rx.unsafe-disable") != null;
        Unsafe unsafe = null;
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = ((Unsafe)field.get(null));
        }
        catch(Throwable ignored) {
        }

        UNSAFE = unsafe;
    }

    /**
     * It dereferences UNSAFE, so call it only when isUnsafeAvailable is true. A missing field
     * becomes an InternalError with the lookup failure as its cause.
     */
    public static long fieldOffset(Class<?> clazz, String field) {
        try {
            return UnsafeAccess.UNSAFE.objectFieldOffset(clazz.getDeclaredField(field));
        }
        catch(NoSuchFieldException ex) {
            InternalError error = new InternalError();
            error.initCause(ex);
            throw error;
        }
    }

    public static boolean isUnsafeAvailable() {
        return UNSAFE == null || UnsafeAccess.UNSAFE_DISABLED ? false : true;
    }
}
