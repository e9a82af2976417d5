/*
 * Stand-in for the guidance SDK's (abbi) pending campaign action, missing from the copy: an entry
 * of ItemListHolder that PromotionManager runs when the screen changes.
 */
package unnamed;

public interface ListItem {
    void execute();
}
