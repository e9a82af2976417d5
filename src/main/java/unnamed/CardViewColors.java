/*
 * Holds integer resource identifiers for card view background colors and shadow start and end
 * colors as compile-time constants.
 */
package unnamed;

public final class CardViewColors {
    public static final int cardview_dark_background = 2131099724;
    public static final int cardview_light_background = 2131099725;
    public static final int cardview_shadow_end_color = 2131099726;
    public static final int cardview_shadow_start_color = 2131099727;
}
