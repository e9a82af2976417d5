/*
 * Stand-in for a guidance SDK (abbi) interface missing from the copy, which ItemListHolder (the
 * holder of a campaign's pending screen actions) implements. No caller uses a member of it.
 */
package unnamed;

public interface ItemObserver {
}
