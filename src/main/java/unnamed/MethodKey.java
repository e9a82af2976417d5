/*
 * Map key pairing a reflected method with an index; equality and hash use only the method name and
 * index, so same-named overloads match.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodKey {
    public Method method;
    public int index;

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        // Exact class check: a subclass instance never equals this.
        if ((o != null) && (((Class)MethodKey.class).equals(o.getClass()))) {

            MethodKey methodKey = (MethodKey) o;

            if ((index == methodKey.index) &&
                    (method.getName().equals(methodKey.method.getName()))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {

        return (31 * index) + method.getName().hashCode();
    }

}
