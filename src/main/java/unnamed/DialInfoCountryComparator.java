/*
 * Sorts DialInfo entries so that main countries come first, ordered by main-country number. All
 * other entries follow, ordered case-insensitively by local or English country name depending on
 * useLocalName.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.DialInfo;

import java.util.Comparator;

public final class DialInfoCountryComparator implements Comparator {
    public final boolean useLocalName;

    public DialInfoCountryComparator(boolean useLocalName) {
        this.useLocalName = useLocalName;
    }

    @Override
    public int compare(Object o1, Object o2) {
        DialInfo source = (DialInfo)o1;
        DialInfo target = (DialInfo)o2;
        // Both entries are main countries: the higher main-country number sorts later, so 1 comes
        // before 3.
        if (source.isMainCountry() && target.isMainCountry()) {
            if (source.getMainCountryNo() > target.getMainCountryNo()) {
                return 1;
            }
        } else if (!source.isMainCountry()) {
            if (target.isMainCountry()) {
                return 1;
            }

            // Neither entry is a main country. The names are compared ignoring case, so "japan"
            // and "Korea" order as japan, Korea.
            return this.useLocalName ? source.getCountryName().compareToIgnoreCase(target.getCountryName()) : source.getCountryNameEng().compareToIgnoreCase(target.getCountryNameEng());
        }

        // Reached when the source is a main country and the target is not, which puts main
        // countries ahead of the rest.
        return -1;
    }
}
