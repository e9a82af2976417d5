/*
 * Shared, app-wide values: the version string, the dialog theme, spacing sizes, a default text
 * size and a palette of colors. Most colors are hex strings in #RRGGBB or #AARRGGBB form, with
 * alpha first in the 8-digit form. COLOR_OVERLAY_DARK is the only color stored as a packed int.
 * Apart from the two final ints, every field is a public, non-final static, so any caller can
 * reassign it for the whole process.
 */
package unnamed;

import android.graphics.Color;

public class AppConstants {

    public static String VERSION = "1.4.1";

    public static final int DIALOG_THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;


    /**
     * Converted to pixels once, when the class is first loaded, so later reads return that stored
     * value and are not recomputed.
     */
    public static int SPACING_SMALL = ViewUtils.dpToPx(4);
    public static int SPACING_MEDIUM = ViewUtils.dpToPx(8);
    public static int SPACING_LARGE = ViewUtils.dpToPx(16);

    /**
     * A plain number with no dp or px conversion applied, unlike the spacing values above.
     */
    public static int DEFAULT_TEXT_SIZE = 15;

    /**
     * App level colors
     */
    public static String COLOR_BLUE = "#338FFC";
    public static String COLOR_RED_ORANGE = "#d64518";
    public static String COLOR_DARK_GRAY = "#222222";
    public static String COLOR_LIGHT_GRAY_BLUE = "#c0c6d5";
    public static String COLOR_GRAY = "#888888";
    public static String COLOR_RED = "#EF5350";
    /**
     * Black at alpha 200 of 255, roughly 78% opaque.
     */
    public static final int COLOR_OVERLAY_DARK = Color.argb(200, 0, 0, 0);
    public static String COLOR_GREEN = "#FF00B768";
    public static String COLOR_MAUVE = "#be6e96";

    public static String COLOR_PINK = "#FFFF76A7";
    public static String COLOR_LIGHT_GRAY = "#E5E5E5";
    public static String COLOR_DEEP_BLUE = "#FF0062D8";
    public static String COLOR_SKY_BLUE = "#FF0084FF";
    public static String COLOR_SILVER = "#cccccc";
    public static String COLOR_AZURE = "#FF0078FF";
    /**
     * Eight digits, so the first pair is alpha: 0x82 is about 51% opaque over #333333.
     */
    public static String COLOR_TRANSLUCENT_CHARCOAL = "#82333333";
    public static String COLOR_CHARCOAL = "#FF333333";
    public static String COLOR_TRANSLUCENT_BLACK = "#4D000000";
    public static String COLOR_TRANSLUCENT_WHITE = "#f0ffffff";

    public static String COLOR_HOT_PINK = "#ff0960";
    public static String COLOR_GRAPHITE= "#FF3B3B3B";
    public static String COLOR_MEDIUM_GRAY = "#FF939393";
    public static String COLOR_ROSE = "#FF7BB0";
    public static String COLOR_YELLOW = "#FFEF00";
    public static String COLOR_MINT = "#FF1CD986";
    public static String COLOR_ROYAL_BLUE = "#0006ee";
    public static String COLOR_PLUM = "#FF6B0B3E";
    public static String COLOR_WHITE = "#FFFFFF";
    public static String COLOR_GOLD = "#FFE235";

    public static String COLOR_NEAR_BLACK = "#313131";
    public static String COLOR_COBALT = "#FF0058CB";

}
