/*
 * Holds int constants for named color entries, most of them in dark and light pairs, with no
 * methods or instances. Because they are static final primitives, Java copies each value into
 * every class that reads it, so a changed value takes effect there only after those classes are
 * recompiled.
 */
package unnamed;

public final class ColorResIds {
    /**
     * The names run in alphabetical order and the values rise with them, one apart inside each
     * run. A constant's place in the list therefore matches its place in the numbering.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_track = 2131099671;
    /**
     * The accent pair continues the first consecutive run, which starts at the first abc_ entry.
     */
    public static final int accent_material_dark = 2131099672;
    public static final int accent_material_light = 2131099673;
    /**
     * The numbering jumps between accent_material_light and this entry, and again before later
     * groups. Values are not contiguous across the table, so no constant can be worked out from
     * another by adding an offset.
     */
    public static final int background_floating_material_dark = 2131099689;
    public static final int background_floating_material_light = 2131099690;
    public static final int background_material_dark = 2131099691;
    public static final int background_material_light = 2131099692;
    public static final int bright_foreground_disabled_material_dark = 2131099695;
    public static final int bright_foreground_disabled_material_light = 2131099696;
    public static final int bright_foreground_inverse_material_dark = 2131099697;
    public static final int bright_foreground_inverse_material_light = 2131099698;
    public static final int bright_foreground_material_dark = 2131099699;
    public static final int bright_foreground_material_light = 2131099700;
    /**
     * The button pair forms its own short run after a further gap.
     */
    public static final int button_material_dark = 2131099712;
    public static final int button_material_light = 2131099713;
    public static final int dim_foreground_disabled_material_dark = 2131099841;
    public static final int dim_foreground_disabled_material_light = 2131099842;
    public static final int dim_foreground_material_dark = 2131099843;
    public static final int dim_foreground_material_light = 2131099844;
    public static final int error_color_material_dark = 2131099846;
    public static final int error_color_material_light = 2131099847;
    public static final int foreground_material_dark = 2131099850;
    public static final int foreground_material_light = 2131099851;
    public static final int highlighted_text_material_dark = 2131099853;
    public static final int highlighted_text_material_light = 2131099854;
    /**
     * The material_ shade entries have no dark or light suffix and run consecutively. Their order
     * follows the names as text, so material_grey_50 comes after material_grey_300.
     */
    public static final int material_blue_grey_800 = 2131099888;
    public static final int material_blue_grey_900 = 2131099889;
    public static final int material_blue_grey_950 = 2131099890;
    public static final int material_deep_teal_200 = 2131099891;
    public static final int material_deep_teal_500 = 2131099892;
    public static final int material_grey_100 = 2131099893;
    public static final int material_grey_300 = 2131099894;
    public static final int material_grey_50 = 2131099895;
    public static final int material_grey_600 = 2131099896;
    public static final int material_grey_800 = 2131099897;
    public static final int material_grey_850 = 2131099898;
    public static final int material_grey_900 = 2131099899;
    /**
     * The two notification entries are the only ones here whose names are neither dark or light
     * variants nor shades.
     */
    public static final int notification_action_color_filter = 2131099929;
    public static final int notification_icon_bg_color = 2131099930;
    public static final int primary_dark_material_dark = 2131099937;
    public static final int primary_dark_material_light = 2131099938;
    public static final int primary_material_dark = 2131099939;
    public static final int primary_material_light = 2131099940;
    public static final int primary_text_default_material_dark = 2131099941;
    public static final int primary_text_default_material_light = 2131099942;
    public static final int primary_text_disabled_material_dark = 2131099943;
    public static final int primary_text_disabled_material_light = 2131099944;
    /**
     * Each dark entry sits directly before its light partner, so the partners always differ by
     * one.
     */
    public static final int ripple_material_dark = 2131099955;
    public static final int ripple_material_light = 2131099956;
    public static final int secondary_text_default_material_dark = 2131099963;
    public static final int secondary_text_default_material_light = 2131099964;
    public static final int secondary_text_disabled_material_dark = 2131099965;
    public static final int secondary_text_disabled_material_light = 2131099966;
    public static final int switch_thumb_disabled_material_dark = 2131099994;
    public static final int switch_thumb_disabled_material_light = 2131099995;
    public static final int switch_thumb_material_dark = 2131099996;
    public static final int switch_thumb_material_light = 2131099997;
    public static final int switch_thumb_normal_material_dark = 2131099998;
    public static final int switch_thumb_normal_material_light = 2131099999;
    /**
     * The tooltip pair ends the table with its two highest values.
     */
    public static final int tooltip_background_dark = 2131100009;
    public static final int tooltip_background_light = 2131100010;
}
