/*
 * Creates a Typeface from a single font family by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionTypefaceCompat extends TypefaceCompatBase {
    @Override
    public Typeface createTypeface(Object family) {
        try {
            // The family goes into a one-element array whose type must match the array parameter
            // createMethod was found with, or invoke throws IllegalArgumentException; the null
            // receiver is there because the method is static.
            Object familyArray = Array.newInstance(arrayClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface)createMethod.invoke(null, familyArray, "sans-serif", Integer.valueOf(-1),
                    Integer.valueOf(-1));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        // The array is built only to get the array class of familyClass for the lookup.
        Object familyArray = Array.newInstance(familyClass, 1);
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[] {
                familyArray.getClass(),
                String.class, int.class, int.class});
        method.setAccessible(true);
        return method;
    }
}
