/*
 * Deferred handler for a media-item request. When run, it casts the stored callback, takes the
 * binder that callback returns, and looks that binder up through the enclosing service object. A
 * hit forwards the media id, the found entry and the result receiver; a miss only logs a warning
 * naming the id.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class GetMediaItemTask implements Runnable {

    public final MediaBrowserServiceCompat.n outer;

    public final MediaBrowserServiceCompat.o callback;

    public final String mediaId;
    public final ResultReceiver receiver;

    public GetMediaItemTask(MediaBrowserServiceCompat.n outer, MediaBrowserServiceCompat.o callback, String mediaId, ResultReceiver resultReceiver) {
        this.outer = outer;
        this.callback = callback;
        this.mediaId = mediaId;
        this.receiver = resultReceiver;
    }

    @Override
    public void run() {
        // The cast assumes the stored callback is the p subtype; any other implementation throws
        // ClassCastException when the task runs.
        MediaBrowserServiceCompat.p callbacks = (MediaBrowserServiceCompat.p) this.callback;
        IBinder binder = callbacks.a();
        // The caller's connection is looked up by its binder
        MediaBrowserServiceCompat.f connection = this.outer.this$0.c.get(binder);
        // On a miss the receiver is left untouched, so this task delivers no result for the id.
        if (connection == null) {
            Log.w("MBServiceCompat", ViewHelpers.newBuilder("getMediaItem for callback that isn't registered id=").append(this.mediaId).toString());
        } else {
            this.outer.this$0.n(this.mediaId, connection, this.receiver);
        }
    }

}
