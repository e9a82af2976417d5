/*
 * Offers two static helpers: one writes an object's declared fields as name[value] pairs separated
 * by spaces, and an InputFilter rejects any incoming text that holds surrogate or other-symbol
 * characters.
 */
package unnamed;

import android.text.InputFilter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ObjectDumper {

    public static String dumpFields(Object obj) {
        StringBuilder buffer = new StringBuilder(512);
        Field[] fields = obj.getClass().getDeclaredFields();
        try {
            for (Field f : fields) {
                int modifiers = f.getModifiers();
                if (Modifier.isFinal(modifiers) && Modifier.isStatic(modifiers)) {
                    continue; // skip static final fields
                }
                // Only private fields are opened with setAccessible and closed again afterwards;
                // an exception from any field ends the loop, and the text built so far is
                // returned.
                boolean accessible = true;
                if (Modifier.isPrivate(modifiers)) {
                    accessible = false;
                    f.setAccessible(true);
                }
                buffer.append(f.getName())
                        .append('[')
                        .append(f.get(obj))
                        .append("] ");
                if (!accessible) {
                    f.setAccessible(false);
                }
            }
        } catch (Exception ignored) {
        }
        return buffer.toString();
    }

    /**
     * Returning "" drops the whole incoming range when any of its characters is a surrogate half
     * or an OTHER_SYMBOL such as many emoji; returning null keeps the input as typed.
     */
    public static InputFilter noControlCharFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

}
