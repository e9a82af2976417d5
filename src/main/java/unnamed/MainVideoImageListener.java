/*
 * Handles the end of a profile image load in the main video view. On a failed load, while the
 * conference manager reports the local user's info, it shows a fallback drawable chosen from two
 * tags on the view's profile image. In every other case it asks the view to refresh its profile
 * display. Any exception is logged and reported on the UI event bus as event 90001.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.MainVideoView;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

public class MainVideoImageListener implements CachedImageView.ImageLoadCompleteListener {
    public final MainVideoView videoView;

    public MainVideoImageListener(MainVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onImageLoadComplete(CachedImageView imageView, boolean success) {
        ImageStyle videoStyle = ImageStyle.VIDEO;
        try {
            if (this.videoView.getVideoIndex() != null) {
                Logger3.logDebug("[MainVideoView] onImageLoadComplete - " + String.valueOf(this.videoView.getVideoIndex().toString()) + ", isSuccess :" + success);
            }
            if (!success && AppContext2.getConferenceManager().getMyInfo() != null) {
                // Both tags must have been set on the profile image view; if either is missing, no
                // fallback is applied and the image stays as the failed load left it.
                Boolean isWyzUser = (Boolean) this.videoView.profileImageView.getTag(R.id.tag_video_is_wyz_user);
                Integer profileInitial = (Integer) this.videoView.profileImageView.getTag(R.id.tag_profile_initial);
                if (!(isWyzUser == null || profileInitial == null)) {
                    // For example, an initial index of 3 gives 3 - 1 + 65 = 67, the character code
                    // of 'C'.
                    if (isWyzUser.booleanValue()) {
                        // initial index 1 maps to 'A'
                        imageView.setImageResource(AppContext.getAlphabetDrawable(videoStyle, (profileInitial.intValue() - 1) + 65));
                    } else {
                        imageView.setImageResource(AppContext.getDefaultProfileDrawable(videoStyle));
                    }
                }
            } else {
                // Also taken on a failed load when the conference manager has no local user info.
                this.videoView.updateProfileView();
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }
}
