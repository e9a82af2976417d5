/*
 * Forwards a media browser load-item request to the callback, wrapping the platform result in a
 * ResultAdapter through which the callback delivers the item.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.service.media.MediaBrowserService;

public class MediaItemLoadService extends ServiceBase {
    public MediaItemLoadService(Context context, ServiceCallbackBase callback) {
        super(context, callback);
    }

    @Override
    public void onLoadItem(String mediaItemId, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
        ((ServiceCallbackBase) this.callback).loadItem(mediaItemId, new ResultAdapter<>(result));
    }
}
