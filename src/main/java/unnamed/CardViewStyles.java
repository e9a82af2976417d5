/*
 * Integer style resource ids for the card view styles, exposed as constants.
 */
package unnamed;

public final class CardViewStyles {
  public static final int CardView = 2131755244;
  public static final int CardView_Dark = 2131755245;
  public static final int CardView_Light = 2131755246;
  public static final int Base_CardView = 2131755061;
}
