/*
 * Tears down and rebuilds per-conference state around a meeting. resetMeetingState saves the video
 * resolution unless video priority is on, then destroys the business-logic adaptor and the
 * conference manager. It also empties the image cache and ends content, screen-share and audio
 * conference state. registerStampIcons restarts the conference manager, restores the resolution
 * and fills ImageCache.instance.imageInfos with 32 stamp images. The VIDEO_RESOLUTION preference
 * is the state the two methods share: reset writes it, and register reads it back with 360 as the
 * fallback.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.sdsmeeting.R;

public class MeetingStateHelper {
    public static void resetMeetingState() {
        // Persist the current video resolution
        if (!AppPreferences.getInstance().isVideoPriority()) {
            AppPreferences preferences = AppPreferences.getInstance();
            int resolution = ConferenceState.instance().resolution;
            SharedPreferences.Editor editor = preferences.prefs.edit();
            // This is the same key registerStampIcons reads, so the next meeting starts at this
            // resolution. With video priority on, nothing is saved, and register uses 360 anyway.
            editor.putInt("VIDEO_RESOLUTION", resolution);
            // commit writes synchronously, so the value is stored before the managers below are
            // torn down.
            editor.commit();
        }
        // Conference session destroy method
        MBizLogicAdaptor.getInstance().destroy();
        AppContext2.getConferenceManager().destroy();
        // Clear conference state
        ImageCache session = ImageCache.instance;
        // The queues are emptied on the shared singleton, so any later user of ImageCache.instance
        // sees them cleared.
        session.clearQueues();
        // The size is reset together with the cleared queues so it cannot report items that no
        // longer exist.
        session.cacheSize = 0;
        AppContext2.getContentsManager().finish();
        ((ScreenShareController) AppContext2.getScreenShareCallback()).clearState();
        ((VoipCallController) AppContext2.getAudioController()).cleanUpConference2();
    }

    /**
     * Restarts the conference manager, then sets the resolution and registers the stamps. The two
     * throw-null guards stop the method before any stamp is registered if the image cache or the
     * screen-share callback is missing.
     */
    public static void registerStampIcons() {
        // Update conference resources
        AppContext2.getConferenceManager().start();
        // throw null raises a NullPointerException, so a missing cache fails here rather than
        // midway through the registrations below.
        if (ImageCache.instance == null) {
            throw null;
        }
        // Update conference resolution
        ConferenceState.instance().resolution
                = (AppPreferences.getInstance().isVideoPriority())
                ? 360
                : AppPreferences.getInstance().prefs.getInt("VIDEO_RESOLUTION", 360);
        // This is the same guard for the screen-share callback; casting null alone never fails.
        if ((ScreenShareController) AppContext2.getScreenShareCallback() == null) {
            throw null;
        }

        // There are eight colors per shape, keyed as shape plus color. The purple drawables are
        // keyed Violet, so lookups must use that name. Arrows pass 60 and 50.
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_blue, 60, 50, ImageCache.instance.imageInfos, "ArrowBlue");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_gray, 60, 50, ImageCache.instance.imageInfos, "ArrowGray");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_green, 60, 50, ImageCache.instance.imageInfos, "ArrowGreen");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_orange, 60, 50, ImageCache.instance.imageInfos, "ArrowOrange");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_red, 60, 50, ImageCache.instance.imageInfos, "ArrowRed");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_purple, 60, 50, ImageCache.instance.imageInfos, "ArrowViolet");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_yellow, 60, 50, ImageCache.instance.imageInfos, "ArrowYellow");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_arrow_white, 60, 50, ImageCache.instance.imageInfos, "ArrowWhite");

        // Checks pass 60 and 45, the only group whose second number differs from arrows and
        // circles.
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_blue, 60, 45, ImageCache.instance.imageInfos, "CheckBlue");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_gray, 60, 45, ImageCache.instance.imageInfos, "CheckGray");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_green, 60, 45, ImageCache.instance.imageInfos, "CheckGreen");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_orange, 60, 45, ImageCache.instance.imageInfos, "CheckOrange");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_red, 60, 45, ImageCache.instance.imageInfos, "CheckRed");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_purple, 60, 45, ImageCache.instance.imageInfos, "CheckViolet");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_yellow, 60, 45, ImageCache.instance.imageInfos, "CheckYellow");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_check_white, 60, 45, ImageCache.instance.imageInfos, "CheckWhite");

        // Circles reuse the arrow numbers, 60 and 50.
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_blue, 60, 50, ImageCache.instance.imageInfos, "CircleBlue");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_gray, 60, 50, ImageCache.instance.imageInfos, "CircleGray");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_green, 60, 50, ImageCache.instance.imageInfos, "CircleGreen");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_orange, 60, 50, ImageCache.instance.imageInfos, "CircleOrange");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_red, 60, 50, ImageCache.instance.imageInfos, "CircleRed");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_purple, 60, 50, ImageCache.instance.imageInfos, "CircleViolet");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_yellow, 60, 50, ImageCache.instance.imageInfos, "CircleYellow");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_circle_white, 60, 50, ImageCache.instance.imageInfos, "CircleWhite");

        // Stars pass 60 and 60, which brings the total to 32 entries after this group.
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_blue, 60, 60, ImageCache.instance.imageInfos, "StarBlue");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_gray, 60, 60, ImageCache.instance.imageInfos, "StarGray");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_green, 60, 60, ImageCache.instance.imageInfos, "StarGreen");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_orange, 60, 60, ImageCache.instance.imageInfos, "StarOrange");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_red, 60, 60, ImageCache.instance.imageInfos, "StarRed");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_purple, 60, 60, ImageCache.instance.imageInfos, "StarViolet");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_yellow, 60, 60, ImageCache.instance.imageInfos, "StarYellow");
        ViewHelpers.putMenuIndicator(R.drawable.ic_stamp_star_white, 60, 60, ImageCache.instance.imageInfos, "StarWhite");
    }
}
