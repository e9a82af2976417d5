/*
 * Marker interface with a shared EMPTY instance that adds no members.
 */
package unnamed;

public interface SentinelHolder {

    SentinelHolder EMPTY = new SentinelHolder() {
    };
}
