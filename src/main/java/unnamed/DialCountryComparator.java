/*
 * Orders DialInfo entries by country name, ignoring case, always in ascending order. The flag does
 * not set the direction. When it is true, getCountryName is compared; otherwise getCountryNameEng
 * is compared.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.DialInfo;

import java.util.Comparator;

public final class DialCountryComparator implements Comparator {
    public final boolean ascending;

    public DialCountryComparator(boolean desc) {
        ascending = desc;
    }

    @Override
    public int compare(Object o1, Object o2) {
        DialInfo first = (DialInfo)o1;
        DialInfo second = (DialInfo)o2;

        // Entries are cast from Object, so anything other than a DialInfo throws
        // ClassCastException. A null name on the first entry throws NullPointerException.
        return ascending ? first.getCountryName().compareToIgnoreCase(second.getCountryName())
                : first.getCountryNameEng().compareToIgnoreCase(second.getCountryNameEng());
    }
}
