/*
 * Logs an error, tagged with ChatProfileFragment.TAG, when a CachedImageView reports a failed
 * image load; a successful load does nothing.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.ChatProfileFragment;
import com.lansabex.meeting.util.CachedImageView;

public class ProfileImageLoadListener implements CachedImageView.ImageLoadCompleteListener {

    /** The view or holder the image is loaded for. */
    public final Object chatProfileFragment;

    public ProfileImageLoadListener(Object chatProfileFragment) {
        this.chatProfileFragment = chatProfileFragment;
    }

    @Override
    public void onImageLoadComplete(CachedImageView view, boolean result) {
        if (!result) {
            Logger3.logError(ChatProfileFragment.TAG + "profile load result :: " + result);
        }
    }
}
