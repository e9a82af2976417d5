/*
 * A plain data holder for one layout element. The constructor sets only the owner anchor, type and
 * enabled flag; the side, baseline and center anchors and the anchor list start null, and the
 * resolved and dirty flags start false.
 */
package unnamed;

import java.util.ArrayList;

public class LayoutWidget {

  public ArrayList<Anchor> anchorList;
  public int type;
  public Anchor owner;
  public int startX, startY;
  public boolean enabled = false;

  public Anchor leftAnchor;
  public Anchor topAnchor;
  public Anchor rightAnchor;
  public Anchor bottomAnchor;
  public Anchor baselineAnchor;
  public Anchor centerAnchor;

  /**
   * Starts at 0 and is never changed by this class.
   */
  public float horizontalBias = 0;

  public boolean horizontalResolved = false;
  public boolean verticalResolved = false;
  public boolean horizontalDirty = false;
  public boolean verticalDirty = false;


  public LayoutWidget(Anchor o, int t, boolean e) {
    owner = o;
    type = t;
    enabled = e;
  }

}
