/*
 * When a thumbnail fails to load, clears the image and shows an alphabet placeholder chosen by the
 * view's Integer tag. The constructor ignores the view holder.
 */
package unnamed;

import com.lansabex.meeting.util.CachedImageView;

public class ThumbnailLoadListener2 implements CachedImageView.ImageLoadCompleteListener {
    public ThumbnailLoadListener2(ParticipantListAdapter.ParticipantViewHolder participantViewHolder) {
    }

    @Override
    public void onImageLoadComplete(CachedImageView cachedImageView, boolean loaded) {
        if (!loaded) {
            try {
                cachedImageView.setImageBitmap(null);
                // A tag that is not an Integer, or any other failure, is logged and raises UI
                // event 90001 instead of propagating.
                cachedImageView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, (Integer) cachedImageView.getTag()));
            } catch (Exception e) {
                Logger3.writeLog(e);
                UiEventBus.sendEvent(90001);
            }
        }
    }
}
