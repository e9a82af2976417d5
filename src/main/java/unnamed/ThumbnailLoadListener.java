/*
 * When a cached list image fails to load, replaces it with a letter drawable chosen from the
 * view's tag; successful loads are left untouched.
 */
package unnamed;

import com.lansabex.meeting.util.CachedImageView;

public class ThumbnailLoadListener implements CachedImageView.ImageLoadCompleteListener {

    /**
     * The view holder argument is not stored.
     */
    public ThumbnailLoadListener(MemberListAdapter2.MemberViewHolder viewHolder) {
    }

    @Override
    public void onImageLoadComplete(CachedImageView imageView, boolean z) {
        if (z) {
            return;
        }
        try {
            CachedImageView cachedImageView = imageView;
            // The failed bitmap is cleared before the fallback resource is set.
            cachedImageView.setImageBitmap(null);
            // The tag must be an Integer. Otherwise the exception is logged and UI event 90001 is
            // sent.
            imageView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, (Integer) cachedImageView.getTag()));
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }
}
