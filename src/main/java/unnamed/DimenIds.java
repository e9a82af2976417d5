/*
 * Holds named int constants for compat button, compat notification icon and notification layout
 * dimensions, grouped by name prefix, with consecutive values within each group.
 */
package unnamed;

public final class DimenIds {
  /**
   * Being static final primitives initialised with literals, these are compile-time constants
   * copied into any class that reads them, so a changed value takes effect there only after that
   * class is recompiled.
   */
  public static final int compat_button_inset_horizontal_material = 2131165437;

  public static final int compat_button_inset_vertical_material = 2131165438;

  public static final int compat_button_padding_horizontal_material = 2131165439;

  public static final int compat_button_padding_vertical_material = 2131165440;

  public static final int compat_control_corner_material = 2131165441;

  public static final int compat_notification_large_icon_max_height = 2131165442;

  public static final int compat_notification_large_icon_max_width = 2131165443;

  /**
   * The notification group starts a separate run of values rather than continuing the compat run
   * above.
   */
  public static final int notification_action_icon_size = 2131165927;

  public static final int notification_action_text_size = 2131165928;

  public static final int notification_big_circle_margin = 2131165929;

  public static final int notification_content_margin_start = 2131165930;

  public static final int notification_large_icon_height = 2131165931;

  public static final int notification_large_icon_width = 2131165932;

  public static final int notification_main_column_padding_top = 2131165933;

  public static final int notification_media_narrow_margin = 2131165934;

  public static final int notification_right_icon_size = 2131165935;

  public static final int notification_right_side_padding_top = 2131165936;

  public static final int notification_small_icon_background_padding = 2131165937;

  public static final int notification_small_icon_size_as_large = 2131165938;

  public static final int notification_subtext_size = 2131165939;

  public static final int notification_top_pad = 2131165940;

  public static final int notification_top_pad_large_text = 2131165941;
}
