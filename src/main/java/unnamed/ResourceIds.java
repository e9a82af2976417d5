package unnamed;

import android.view.View;

/*
 * Holder of text the app keeps hidden (not decoded here): view descriptions of bindings and picker
 * labels. Each member returns a neutral value made from its own name, never the hidden text.
 */
public final class ResourceIds {
    public static String emptyActiveSpeakerViewField() {
        return "emptyActiveSpeakerViewField";
    }

    public static String getAmPmPickerDescription() {
        return "getAmPmPickerDescription";
    }

    public static String getDatePickerDescription() {
        return "getDatePickerDescription";
    }

    public static String getHourLabel() {
        return "getHourLabel";
    }

    public static String getHourPickerDescription() {
        return "getHourPickerDescription";
    }

    public static String getMinutePickerDescription() {
        return "getMinutePickerDescription";
    }

    public static String getPickerViewDescription() {
        return "getPickerViewDescription";
    }

    public static String getTimeViewDescription() {
        return "getTimeViewDescription";
    }

    public static String infoViewField() {
        return "infoViewField";
    }

    public static String nameViewField() {
        return "nameViewField";
    }

    public static String speakingGuideViewField() {
        return "speakingGuideViewField";
    }

    // Ids of the guidance SDK's power-mode views, which it builds in code and finds again by id;
    // each is unique in the process.
    public static final int abbi_walk_power_mode_check_box_view = View.generateViewId();
    public static final int abbi_walk_power_mode_filter_toolbar_icon = View.generateViewId();
    public static final int abbi_walk_power_mode_image_view = View.generateViewId();
    public static final int abbi_walk_power_mode_layout = View.generateViewId();
    public static final int abbi_walk_power_mode_list_header_view = View.generateViewId();
    public static final int abbi_walk_power_mode_main_activity_layout = View.generateViewId();
    public static final int abbi_walk_power_mode_promotion_title_row_list = View.generateViewId();
    public static final int abbi_walk_power_mode_promotion_type_row_list = View.generateViewId();
    public static final int abbi_walk_power_mode_searchtoolbar = View.generateViewId();
    public static final int abbi_walk_power_mode_send_logs_button = View.generateViewId();
    public static final int abbi_walk_power_mode_show_button_view = View.generateViewId();
    public static final int abbi_walk_power_mode_simulate_toolbar_icon = View.generateViewId();
    public static final int abbi_walk_power_mode_sync_button = View.generateViewId();
    public static final int abbi_walk_power_mode_view_pager = View.generateViewId();
}
