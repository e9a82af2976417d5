/*
 * Collects conference UI enums and helpers that build localized strings from the application
 * context. buildReservationMessage assembles a multi-line prompt for one of four reservation
 * cases. escapeFormatSpecifiers doubles %s markers so that text can pass through String.format
 * unchanged.
 */
package unnamed;

import com.lansabex.sdsmeeting.R;

public class ConferenceMessages {

    public enum MainMode {
        MAIN_MODE_VIDEO,
        MAIN_MODE_VIDEO_DOCUMENT,
        MAIN_MODE_VIDEO_SCREENSHARE,
        MAIN_MODE_MY_SCREENSHARE,
        MAIN_MODE_DOC_MEETING_DOCUMENT,
        MAIN_MODE_DOC_MEETING_SCREENSHARE,
        MAIN_MODE_DOC_MEETING_MY_SCREENSHARE
    }

    public enum ContentMode {VIDEO, DOCUMENT, SCREEN_SHARE}

    public enum RegionTab {
        TAB_OTHERS(0),
        TAB_EU(1),
        TAB_BRAZIL(2);

        /**
         * The constructor discards its argument; the numbers given simply match the ordinals 0 to
         * 2.
         */
        RegionTab(int value) {}
    }

    /**
     * Resolved once during class initialization, so AppContext2.context must be set before this
     * class is first touched. The title keeps the language that was active at that moment.
     */
    public static final String PHONEBOOK_TITLE = AppContext2.context.getString(R.string.st_phonebook);


    /**
     * For example, "Hi %s" becomes "Hi %%s", which String.format turns back into "Hi %s" instead
     * of consuming an argument. Other specifiers such as %d are left untouched.
     */
    public static String escapeFormatSpecifiers(String format) {
        String regex = "%s";
        String subst = "%%s";
        // The pattern has no regex metacharacters, so replaceAll matches the literal two
        // characters.
        if (format.contains(regex)) {
            return format.replaceAll(regex, subst);
        } else {
            return format;
        }
    }

    /**
     * Codes 0 to 3 each select a prompt, and any other code returns an empty string. The parts of
     * a prompt are joined with the platform line separator.
     */
    public static final String buildReservationMessage(int code) {
        StringBuilder builder = new StringBuilder();
        switch (code) {
            case 0:
                builder.append(AppContext2.context.getString(R.string.st_the_following_video_conference_room_is_reserved_for_the_next_conference));
                builder.append(System.lineSeparator());
                builder.append(AppContext2.context.getString(R.string.st_if_you_extend_video_conference_room_will_be_excluded_in_the_following_conference));
                builder.append(System.lineSeparator());
                builder.append(AppContext2.context.getString(R.string.st_do_you_want_to_extend_the_conference));
                break;
            case 1:
                // The fixed 15 fills the minutes placeholder of the auto-end warning.
                builder.append(
                        String.format(
                                AppContext2.context.getString(R.string.st_the_conference_will_end_automatically_in_p1sd_minutes_would_you_like_to_extend_the_conference),
                                15));
                builder.append(System.lineSeparator());
                builder.append(AppContext2.context.getString(R.string.st_if_you_extend_the_time_the_video_conference_room_below_will_not_be_available_for_the_following_meeting));
                break;
            // Cases 2 and 3 share their first two parts and differ only in the closing sentence,
            // which is appended after a space rather than on a new line.
            case 2:
                builder.append(AppContext2.context.getString(R.string.st_the_following_video_conference_room_is_reserved_for_the_next_conference));
                builder.append(System.lineSeparator());
                builder.append(AppContext2.context.getString(R.string.st_if_you_continue_this_conference_the_video_conference_room_will_not_be_available_for_the_following_meeting));
                builder.append(" ");
                builder.append(AppContext2.context.getString(R.string.st_end_the_conference_if_you_do_not_agree));
                break;
            case 3:
                builder.append(AppContext2.context.getString(R.string.st_the_following_video_conference_room_is_reserved_for_the_next_conference));
                builder.append(System.lineSeparator());
                builder.append(AppContext2.context.getString(R.string.st_if_you_continue_this_conference_the_video_conference_room_will_not_be_available_for_the_following_meeting));
                builder.append(" ");
                builder.append(AppContext2.context.getString(R.string.st_do_you_want_to_continue_with_this_conference));
                break;
        }
        return builder.toString();
    }

    public enum SttShowMode {
        STT_SHOW_NONE(0),
        STT_SHOW_ALL(1),
        STT_SHOW_IN_VIDEO(2),
        STT_SHOW_IN_CHAT(3);

        /**
         * Numeric code for each mode, running from 0 for none to 3 for chat only.
         */
        public int value = 0;

        SttShowMode(int value) {
            this.value = value;
        }
    }
}
