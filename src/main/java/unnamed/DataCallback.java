/*
 * Callback contract for reporting that the items under an id changed, or that the id was removed.
 */
package unnamed;

import java.util.List;

public interface DataCallback {
    public void onItemsChanged(String id, List<?> items);
    public void onItemRemoved(String id);
}
