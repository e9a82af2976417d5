package unnamed;

/**
 * One option as HelpFormatter lists it (commons-cli's Option, as Stetho's dumpapp bundles it):
 * short name, long name (value), the name of its argument (detail) and its description (suffix).
 */
public class HeaderField {
    public String name;
    public String value;
    public String detail;
    public String suffix;
    public boolean takesDetail;

    public boolean hasDetail() {
        return takesDetail;
    }

    /** The short name, or the long one for an option that has none. */
    public String getName() {
        return name == null ? value : name;
    }
}
