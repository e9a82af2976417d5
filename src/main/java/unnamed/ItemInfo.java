/*
 * Read-only view of an item: title, subtitle, description and count.
 */
package unnamed;

public interface ItemInfo {
    String getDescription();

    String getSubtitle();

    int getCount();

    String getTitle();
}
