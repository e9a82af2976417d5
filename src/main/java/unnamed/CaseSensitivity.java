/*
 * Two case-sensitivity settings, each with a flag that is true only for SENSITIVE.
 */
package unnamed;

public enum CaseSensitivity {
    SENSITIVE(true),
    INSENSITIVE(false);

    public final boolean caseSensitive;

    CaseSensitivity(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

}
