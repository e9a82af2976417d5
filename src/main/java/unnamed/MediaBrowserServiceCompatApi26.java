/*
 * Forwards children-loading requests from the platform MediaBrowserService to a ServiceCallback.
 * createApi builds an ApiImpl whose onLoadChildren wraps the platform Result in a ResultWrapper
 * and passes it, together with the parent id and options, to the callback. A static initializer
 * looks up the private flags field of Result once, when the class loads.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

public class MediaBrowserServiceCompatApi26 {
    /**
     * Stays null if the lookup in the static block fails, so every reader must check for null.
     */
    public static Field resultFlagsField = null;
    // Opens the hidden flags field of MediaBrowserService.Result for reflective access
    static {
        try {
            resultFlagsField = MediaBrowserService.Result.class.getDeclaredField("mFlags");
            resultFlagsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Only a missing field is caught; in that case the failure is logged and loading goes
            // on.
            Log.w("MBSCompatApi26", e);
        }
    }

    public interface ServiceCallback extends ServiceCallbackBase {
        void onChildrenLoaded(String str, ResultWrapper resultWrapper, Bundle bundle);
    }

    public static Object createApi(Context context, ServiceCallback callback) {
        return new ApiImpl(context, callback);
    }

    public static class ApiImpl extends MediaItemLoadService {
        public ApiImpl(Context context, ServiceCallback callback) {
            super(context, callback);
        }

        @Override
        public void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
            // Sets the class loader on the options bundle before it is handed on, so that
            // support-library classes inside it can be unpacked.
            MediaSessionCompat.ensureClassLoader(options);
            ((ServiceCallback) serviceCallback).onChildrenLoaded(parentId, new ResultWrapper(result), options);
        }
    }

    public static class ResultWrapper {
        /**
         * Public and mutable; it holds the platform Result so the callback can reply later.
         */
        public MediaBrowserService.Result result;

        public ResultWrapper(MediaBrowserService.Result result) {
            this.result = result;
        }
    }
}
