/*
 * A serializable holder for one media entry's display text, URLs, item lists and selection state.
 * Its fields are public and are set directly.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaConfig implements Serializable {
    public String label;
    public int sortIndex = 1;
    public String subtitle = "";
    public String url = "";
    public String thumbnailUrl = "";
    /**
     * Both lists start empty rather than null. ItemInfo must also be Serializable for Java
     * serialization of this object to succeed.
     */
    public ArrayList<ItemInfo> items = new ArrayList<>();
    public ArrayList<ItemInfo> subItems = new ArrayList<>();
    public int selectedIndex = 0;
    public boolean visible = true;

    public MediaPathType mediaPathType = MediaPathType.MEDIA_PATH_TYPE_UNSET;
    public boolean checked = false;
    public int position = 0;
    public MediaConfig() {
    }
}
