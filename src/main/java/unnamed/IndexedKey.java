/*
 * Holds a KeySource with an index and an offset in final fields, and adds no methods.
 */
package unnamed;

public final class IndexedKey implements Key {

    public final KeySource source;
    public final int index;
    public final int offset;

    public IndexedKey(KeySource source, int index, int offset) {
        this.source = source;
        this.index = index;
        this.offset = offset;
    }
}
