package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a changed profile image once it is loaded (and so cached) and then shows it on the
 * member's video tile and in the participant list, as InMeetingPresenter does for a change that
 * carries no image.
 */
public class ProfileImageCallback implements GraphicUtil.ImageLoadListener {
    public final MainVideoFragment fragment;
    public final String userId;
    public final String imageUrl;

    public ProfileImageCallback(MainVideoFragment fragment, String userId, String imageUrl) {
        this.fragment = fragment;
        this.userId = userId;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        // The fragment may have left the meeting screen while the image loaded.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.updateProfileImage2(userId, imageUrl);
        fragment.requestProfileImageUpdate(userId, imageUrl);
    }
}
