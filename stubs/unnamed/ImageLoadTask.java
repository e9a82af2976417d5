/*
 * Stand-in for the guidance SDK's (abbi) image download task, which fetched a campaign image from
 * the SDK's asset server. That server is not here: the stand-in opens no connection. It reads the
 * image only when the address names a local file (a path or a file: URL), and hands a decoded
 * bitmap to its target: an image view, an SDK icon holder or a bitmap callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import abbi.io.abbisdk.ht;

public class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
    public final WeakReference<Object> target;

    public ImageLoadTask(ImageView imageView) {
        this.target = new WeakReference<>(imageView);
    }

    public ImageLoadTask(ht iconHolder) {
        this.target = new WeakReference<>(iconHolder);
    }

    public ImageLoadTask(BitmapCallback callback) {
        this.target = new WeakReference<>(callback);
    }

    /** params[0] is the image address; the size hint and the rest are not needed for a file. */
    @Override
    public Bitmap doInBackground(Object... params) {
        if (params == null || params.length == 0 || params[0] == null) {
            return null;
        }
        String address = params[0].toString();
        String path = address.startsWith("file:") ? Uri.parse(address).getPath() : address;
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        Object to = target.get();
        if (bitmap == null || to == null) {
            return;
        }
        if (to instanceof ImageView) {
            ((ImageView) to).setImageBitmap(bitmap);
        } else if (to instanceof ht) {
            ((ht) to).setIcon(bitmap);
        } else if (to instanceof BitmapCallback) {
            ((BitmapCallback) to).setBitmap(bitmap);
        }
    }
}
