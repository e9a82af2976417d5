/*
 * Holds int constants, one per name, grouped by prefix (abc_, notification_, tooltip_) plus grid
 * and laser_point, with each javadoc repeating its field's name and value. Nothing is computed:
 * every value is written in the source. laser_point is the only field assigned in the static
 * initializer instead of at its declaration. The abc_ values rise by one from 2131230726 to
 * 2131230809 in declaration order, and the notification_ values rise by one from 2131231473 to
 * 2131231484. Readers use these as plain ints, so changing a number changes what every reader
 * passes on, and the matching javadoc must change with it.
 */
package unnamed;

/**
 * A final class cannot be subclassed. It declares no constructor, so Java gives it a public
 * no-argument one, but every field is static and is reached through the class name. Loading the
 * class runs the static block at the end, which is the only place laser_point gets its value.
 */
public final class DrawableResourceIds {

    /**
     * Declared with a literal, so grid is a compile-time constant: javac copies 2131231244 into
     * each class that reads it, and those classes keep the old number until they are recompiled.
     * It can also serve as a switch case label. Its value lies outside the two ascending runs
     * noted above.
     */
    public static final int grid = 2131231244;

    /**
     * laser_point is a blank final: the static block must assign it exactly once, or the class
     * does not compile. Because it has no constant initializer, it is not inlined. Readers fetch
     * it at run time, which also causes this class to be initialized, and it cannot be used as a
     * switch case label.
     */
    public static final int laser_point;

    /**
     * abc_ab_share_pack_mtrl_alpha (2131230726)
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    /**
     * abc_action_bar_item_background_material (2131230727)
     */
    public static final int abc_action_bar_item_background_material = 2131230727;

    /**
     * abc_btn_borderless_material (2131230728)
     */
    public static final int abc_btn_borderless_material = 2131230728;

    /**
     * abc_btn_check_material (2131230729)
     */
    public static final int abc_btn_check_material = 2131230729;

    /**
     * abc_btn_check_to_on_mtrl_000 (2131230730)
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

    /**
     * abc_btn_check_to_on_mtrl_015 (2131230731)
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

    /**
     * abc_btn_colored_material (2131230732)
     */
    public static final int abc_btn_colored_material = 2131230732;

    /**
     * abc_btn_default_mtrl_shape (2131230733)
     */
    public static final int abc_btn_default_mtrl_shape = 2131230733;

    /**
     * abc_btn_radio_material (2131230734)
     */
    public static final int abc_btn_radio_material = 2131230734;

    /**
     * abc_btn_radio_to_on_mtrl_000 (2131230735)
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

    /**
     * abc_btn_radio_to_on_mtrl_015 (2131230736)
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

    /**
     * abc_btn_switch_to_on_mtrl_00001 (2131230737)
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

    /**
     * abc_btn_switch_to_on_mtrl_00012 (2131230738)
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

    /**
     * abc_cab_background_internal_bg (2131230739)
     */
    public static final int abc_cab_background_internal_bg = 2131230739;

    /**
     * abc_cab_background_top_material (2131230740)
     */
    public static final int abc_cab_background_top_material = 2131230740;

    /**
     * abc_cab_background_top_mtrl_alpha (2131230741)
     */
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

    /**
     * abc_control_background_material (2131230742)
     */
    public static final int abc_control_background_material = 2131230742;

    /**
     * abc_dialog_material_background (2131230743)
     */
    public static final int abc_dialog_material_background = 2131230743;

    /**
     * abc_edit_text_material (2131230744)
     */
    public static final int abc_edit_text_material = 2131230744;

    /**
     * abc_ic_ab_back_material (2131230745)
     */
    public static final int abc_ic_ab_back_material = 2131230745;

    /**
     * abc_ic_arrow_drop_right_black_24dp (2131230746)
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

    /**
     * abc_ic_clear_material (2131230747)
     */
    public static final int abc_ic_clear_material = 2131230747;

    /**
     * abc_ic_commit_search_api_mtrl_alpha (2131230748)
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

    /**
     * abc_ic_go_search_api_material (2131230749)
     */
    public static final int abc_ic_go_search_api_material = 2131230749;

    /**
     * abc_ic_menu_copy_mtrl_am_alpha (2131230750)
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

    /**
     * abc_ic_menu_cut_mtrl_alpha (2131230751)
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

    /**
     * abc_ic_menu_overflow_material (2131230752)
     */
    public static final int abc_ic_menu_overflow_material = 2131230752;

    /**
     * abc_ic_menu_paste_mtrl_am_alpha (2131230753)
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

    /**
     * abc_ic_menu_selectall_mtrl_alpha (2131230754)
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

    /**
     * abc_ic_menu_share_mtrl_alpha (2131230755)
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

    /**
     * abc_ic_search_api_material (2131230756)
     */
    public static final int abc_ic_search_api_material = 2131230756;

    /**
     * abc_ic_star_black_16dp (2131230757)
     */
    public static final int abc_ic_star_black_16dp = 2131230757;

    /**
     * abc_ic_star_black_36dp (2131230758)
     */
    public static final int abc_ic_star_black_36dp = 2131230758;

    /**
     * abc_ic_star_black_48dp (2131230759)
     */
    public static final int abc_ic_star_black_48dp = 2131230759;

    /**
     * abc_ic_star_half_black_16dp (2131230760)
     */
    public static final int abc_ic_star_half_black_16dp = 2131230760;

    /**
     * abc_ic_star_half_black_36dp (2131230761)
     */
    public static final int abc_ic_star_half_black_36dp = 2131230761;

    /**
     * abc_ic_star_half_black_48dp (2131230762)
     */
    public static final int abc_ic_star_half_black_48dp = 2131230762;

    /**
     * abc_ic_voice_search_api_material (2131230763)
     */
    public static final int abc_ic_voice_search_api_material = 2131230763;

    /**
     * abc_item_background_holo_dark (2131230764)
     */
    public static final int abc_item_background_holo_dark = 2131230764;

    /**
     * abc_item_background_holo_light (2131230765)
     */
    public static final int abc_item_background_holo_light = 2131230765;

    /**
     * abc_list_divider_material (2131230766)
     */
    public static final int abc_list_divider_material = 2131230766;

    /**
     * abc_list_divider_mtrl_alpha (2131230767)
     */
    public static final int abc_list_divider_mtrl_alpha = 2131230767;

    /**
     * abc_list_focused_holo (2131230768)
     */
    public static final int abc_list_focused_holo = 2131230768;

    /**
     * abc_list_longpressed_holo (2131230769)
     */
    public static final int abc_list_longpressed_holo = 2131230769;

    /**
     * abc_list_pressed_holo_dark (2131230770)
     */
    public static final int abc_list_pressed_holo_dark = 2131230770;

    /**
     * abc_list_pressed_holo_light (2131230771)
     */
    public static final int abc_list_pressed_holo_light = 2131230771;

    /**
     * abc_list_selector_background_transition_holo_dark (2131230772)
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

    /**
     * abc_list_selector_background_transition_holo_light (2131230773)
     */
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;

    /**
     * abc_list_selector_disabled_holo_dark (2131230774)
     */
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;

    /**
     * abc_list_selector_disabled_holo_light (2131230775)
     */
    public static final int abc_list_selector_disabled_holo_light = 2131230775;

    /**
     * abc_list_selector_holo_dark (2131230776)
     */
    public static final int abc_list_selector_holo_dark = 2131230776;

    /**
     * abc_list_selector_holo_light (2131230777)
     */
    public static final int abc_list_selector_holo_light = 2131230777;

    /**
     * abc_menu_hardkey_panel_mtrl_mult (2131230778)
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

    /**
     * abc_popup_background_mtrl_mult (2131230779)
     */
    public static final int abc_popup_background_mtrl_mult = 2131230779;

    /**
     * abc_ratingbar_indicator_material (2131230780)
     */
    public static final int abc_ratingbar_indicator_material = 2131230780;

    /**
     * abc_ratingbar_material (2131230781)
     */
    public static final int abc_ratingbar_material = 2131230781;

    /**
     * abc_ratingbar_small_material (2131230782)
     */
    public static final int abc_ratingbar_small_material = 2131230782;

    /**
     * abc_scrubber_control_off_mtrl_alpha (2131230783)
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

    /**
     * abc_scrubber_control_to_pressed_mtrl_000 (2131230784)
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

    /**
     * abc_scrubber_control_to_pressed_mtrl_005 (2131230785)
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

    /**
     * abc_scrubber_primary_mtrl_alpha (2131230786)
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

    /**
     * abc_scrubber_track_mtrl_alpha (2131230787)
     */
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

    /**
     * abc_seekbar_thumb_material (2131230788)
     */
    public static final int abc_seekbar_thumb_material = 2131230788;

    /**
     * abc_seekbar_tick_mark_material (2131230789)
     */
    public static final int abc_seekbar_tick_mark_material = 2131230789;

    /**
     * abc_seekbar_track_material (2131230790)
     */
    public static final int abc_seekbar_track_material = 2131230790;

    /**
     * abc_spinner_mtrl_am_alpha (2131230791)
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;

    /**
     * abc_spinner_textfield_background_material (2131230792)
     */
    public static final int abc_spinner_textfield_background_material = 2131230792;

    /**
     * abc_switch_thumb_material (2131230793)
     */
    public static final int abc_switch_thumb_material = 2131230793;

    /**
     * abc_switch_track_mtrl_alpha (2131230794)
     */
    public static final int abc_switch_track_mtrl_alpha = 2131230794;

    /**
     * abc_tab_indicator_material (2131230795)
     */
    public static final int abc_tab_indicator_material = 2131230795;

    /**
     * abc_tab_indicator_mtrl_alpha (2131230796)
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

    /**
     * abc_text_cursor_material (2131230797)
     */
    public static final int abc_text_cursor_material = 2131230797;

    /**
     * abc_text_select_handle_left_mtrl_dark (2131230798)
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

    /**
     * abc_text_select_handle_left_mtrl_light (2131230799)
     */
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

    /**
     * abc_text_select_handle_middle_mtrl_dark (2131230800)
     */
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

    /**
     * abc_text_select_handle_middle_mtrl_light (2131230801)
     */
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

    /**
     * abc_text_select_handle_right_mtrl_dark (2131230802)
     */
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

    /**
     * abc_text_select_handle_right_mtrl_light (2131230803)
     */
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

    /**
     * abc_textfield_activated_mtrl_alpha (2131230804)
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

    /**
     * abc_textfield_default_mtrl_alpha (2131230805)
     */
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;

    /**
     * abc_textfield_search_activated_mtrl_alpha (2131230806)
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

    /**
     * abc_textfield_search_default_mtrl_alpha (2131230807)
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

    /**
     * abc_textfield_search_material (2131230808)
     */
    public static final int abc_textfield_search_material = 2131230808;

    /**
     * abc_vector_test (2131230809)
     */
    public static final int abc_vector_test = 2131230809;

    /**
     * notification_action_background (2131231473)
     */
    public static final int notification_action_background = 2131231473;

    /**
     * notification_bg (2131231474)
     */
    public static final int notification_bg = 2131231474;

    /**
     * notification_bg_low (2131231475)
     */
    public static final int notification_bg_low = 2131231475;

    /**
     * notification_bg_low_normal (2131231476)
     */
    public static final int notification_bg_low_normal = 2131231476;

    /**
     * notification_bg_low_pressed (2131231477)
     */
    public static final int notification_bg_low_pressed = 2131231477;

    /**
     * notification_bg_normal (2131231478)
     */
    public static final int notification_bg_normal = 2131231478;

    /**
     * notification_bg_normal_pressed (2131231479)
     */
    public static final int notification_bg_normal_pressed = 2131231479;

    /**
     * notification_icon_background (2131231480)
     */
    public static final int notification_icon_background = 2131231480;

    /**
     * notification_template_icon_bg (2131231481)
     */
    public static final int notification_template_icon_bg = 2131231481;

    /**
     * notification_template_icon_low_bg (2131231482)
     */
    public static final int notification_template_icon_low_bg = 2131231482;

    /**
     * notification_tile_bg (2131231483)
     */
    public static final int notification_tile_bg = 2131231483;

    /**
     * notify_panel_notification_icon_bg (2131231484)
     */
    public static final int notify_panel_notification_icon_bg = 2131231484;

    /**
     * tooltip_frame_dark (2131231578)
     */
    public static final int tooltip_frame_dark = 2131231578;

    /**
     * tooltip_frame_light (2131231579)
     */
    public static final int tooltip_frame_light = 2131231579;

    static {
        // The only assignment to laser_point; after it the field holds 2131231383. That value
        // falls between grid and the notification_ group, so the fields are not sorted by value in
        // declaration order. Moving the value into the declaration would make the field a
        // compile-time constant that javac inlines into readers.
        laser_point = 2131231383;
    }
}
