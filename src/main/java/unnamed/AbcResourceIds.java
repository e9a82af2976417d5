/*
 * Three bool resource id constants; the static block assigns the first, so it is not a
 * compile-time constant.
 */
package unnamed;

/**
 * AppCompat bool resource ids
 */

final public class AbcResourceIds {
    final public static int abc_action_bar_embed_tabs;
    final public static int abc_config_actionMenuItemAllCaps = 2131034114;
    final public static int abc_allow_stacked_button_bar = 2131034113;

    static {
        abc_action_bar_embed_tabs = 2131034112;
    }
}
