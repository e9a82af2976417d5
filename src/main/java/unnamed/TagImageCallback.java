/*
 * When a cached image fails to load, clears the view and sets the drawable
 * AppContext.getAlphabetDrawable returns for ImageStyle.LIST and the view's Integer tag. Any
 * exception is logged and event 90001 is sent; successful loads are left alone.
 */
package unnamed;

import com.lansabex.meeting.util.CachedImageView;

public class TagImageCallback implements CachedImageView.ImageLoadCompleteListener {

    public TagImageCallback(ConferenceListAdapter conferenceListAdapter) {

    }

    @Override
    public void onImageLoadComplete(CachedImageView v, boolean bIsSuccess) {
        if (!bIsSuccess) {
            try {
                v.setImageBitmap(null);
                v.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, (Integer) v.getTag()));
            } catch (Exception e) {
                Logger3.writeLog(e);
                UiEventBus.sendEvent(90001);

            }
        }
    }
}
