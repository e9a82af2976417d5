/*
 * Orders two objects, cast to String, with String.compareTo; a non-String argument throws a
 * ClassCastException and a null one a NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public class StringComparator implements Comparator {
    public StringComparator(AppPreferences appPreferences) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }
}
