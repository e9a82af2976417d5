/*
 * Stores up to ten integer settings by id, with a bitmask recording which ids were set; ids of 10
 * or more are ignored.
 */
package unnamed;

public final class Request {
    public int presentFlags;
    public final int[] values = new int[10];

    public int getInitialWindowSize() {
        // Id 7 defaults to 65535 when it was never set.
        return (presentFlags & (1 << 7)) != 0 ? values[7] : 65535;
    }

    public Request set(int id, int value) {
        if (id >= values.length) {
            return this;
        }
        presentFlags |= (1 << id);
        values[id] = value;
        return this;
    }
}
