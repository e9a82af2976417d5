/*
 * Sorts log file names so that names sharing the same prefix before the cut are ordered by their
 * trailing index, and all other names are ordered as plain strings.
 */
package unnamed;

import java.util.Comparator;

public final class LogFileNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        String s1 = (String) o1;
        String s2 = (String) o2;
        try {
            if (s1.contains("_A") && s2.contains("_A")) {
                boolean sameDate = false;
                try {
                    // Cuts each name from "log_" up to index 8. For example, "log_1234_A_2.txt"
                    // gives "log_1234". If "log_" is missing, indexOf returns -1, substring
                    // throws, and sameDate stays false.
                    sameDate = s1.substring(s1.indexOf("log_"), 8).equals(s2.substring(s2.indexOf("log_"), 8));
                } catch (Exception e) {
                    // names that cannot be cut are treated as different
                }
                if (sameDate) {
                    // same prefix: order by the trailing index, highest first
                    String s1_index = s1.substring(s1.lastIndexOf(95), s1.lastIndexOf(46));
                    String s2_index = s2.substring(s2.lastIndexOf(95), s2.lastIndexOf(46));
                    return s2_index.compareTo(s1_index);
                }
                return s1.compareTo(s2);
            }
            return s1.compareTo(s2);
        } catch (Exception e2) {
            // Any failure, such as a name without a dot after its last underscore, falls back to
            // natural string order.
            return s1.compareTo(s2);
        }
    }
}
