/*
 * Stand-in for the guidance SDK's (abbi) icon view, the holder a campaign icon is loaded into. The
 * SDK's views are not here; this holder only keeps the icon it is given.
 */
package abbi.io.abbisdk;

import android.graphics.Bitmap;

public class ht {
    public Bitmap icon;

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
