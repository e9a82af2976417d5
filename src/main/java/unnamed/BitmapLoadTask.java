/*
 * Decodes a bitmap from the app's private file storage on a background thread, then hands it on
 * the main thread to an ImageView, a holder or a callback, whichever weak reference still
 * resolves. A single input string decodes the named file at full size. Three strings give the
 * name, width and height, and the file is then decoded with power-of-two downsampling. A null
 * decode result falls back to ImageLoadTask with the stored URL and size hint, but only while the
 * tracker's sender is set.
 */
package unnamed;

import abbi.io.abbisdk.ht;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask {
    /**
     * Weak references let the target views, callback and context be collected while the task runs;
     * each is checked for null before use.
     */
    public WeakReference<ImageView> imageViewRef;
    public WeakReference<Context> contextRef;
    public WeakReference<BitmapCallback> callbackRef;
    public WeakReference<ht> iconHolder;
    /**
     * Not used for decoding here; it is forwarded as the second argument when the ImageLoadTask
     * fallback runs.
     */
    public String reqSize;
    public String iconUrl;

    public BitmapLoadTask(ImageView imageView, Context context, String iconUrl, String sizeHint) {
        this.contextRef = new WeakReference<>(context);
        this.imageViewRef = new WeakReference<>(imageView);
        this.iconUrl = iconUrl;
        this.reqSize = sizeHint;
    }

    public BitmapLoadTask(BitmapCallback bitmapCallback, Context context, String url, String sizeHint) {
        this.contextRef = new WeakReference<>(context);
        this.callbackRef = new WeakReference<>(bitmapCallback);
        this.iconUrl = url;
        this.reqSize = sizeHint;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Expects either one entry (file name) or three (file name, width, height); a bad number
        // throws NumberFormatException, which is logged, and the result is null.
        String[] inputArr = (String[]) params;
        try {
            // When the context has already been collected, the result is null, which makes
            // onPostExecute try the download fallback.
            if (this.contextRef != null && this.contextRef.get() != null) {
                String fileRef = inputArr[0];
                if (inputArr.length == 1) {
                    return loadBitmap(fileRef);
                }
                int dimWidth = Integer.parseInt(inputArr[1]);
                return loadSampledBitmap(fileRef, dimWidth, Integer.parseInt(inputArr[2]));
            }
        } catch (Exception exc) {
            Logger2.logError(ViewHelpers.getMessageText(exc, ViewHelpers.newBuilderOne("failed to get ImageBitmap ")));
        }
        return null;
    }

    public final Bitmap loadBitmap(String fileName) {
        try {
            if (this.contextRef.get() != null) {
                FileInputStream fileStream = this.contextRef.get().openFileInput(fileName);
                Bitmap bitmap = BitmapFactory.decodeStream(fileStream);
                fileStream.close();
                return bitmap;
            }
        } catch (Exception exc) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(exc, ViewHelpers.newBuilderThreeStrings("===ERR getImageBitmapFromDisk ", fileName, " , err ")));
        }
        return null;
    }

    /**
     * Example: for an image 1000 wide and 800 high with a requested 200x200, half sizes are 500
     * and 400, the factor goes 1 to 2 to 4 and stops at 4 (400/4 = 100 < 200), giving a 250x200
     * decode.
     */
    public final Bitmap loadSampledBitmap(String filePath, int reqW, int reqH) {
        FileInputStream fileStream = null;
        try {
            if (this.contextRef.get() != null) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                fileStream = this.contextRef.get().openFileInput(filePath);
                // A bounds-only decode fills outWidth and outHeight without allocating pixels, but
                // it consumes the stream, which is why the file is opened again below.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(fileStream, null, opts);
                BitmapFactory.Options calcOpts = new BitmapFactory.Options();
                int sizeFactor = 1;
                int actualH = opts.outHeight;
                int actualW = opts.outWidth;
                // If the image already fits within the requested size, the factor stays 1 and the
                // file is decoded at full size.
                if (actualH > reqH || actualW > reqW) {
                    int halfH = actualH / 2;
                    int halfW = actualW / 2;
                    // largest power of two that keeps both sides at least the requested size
                    while (halfH / sizeFactor >= reqH && halfW / sizeFactor >= reqW) {
                        sizeFactor = sizeFactor * 2;
                    }
                }
                calcOpts.inSampleSize = sizeFactor;
                fileStream.close();
                calcOpts.inJustDecodeBounds = false;
                // A new stream is needed because the first one was read through by the bounds pass
                // and then closed.
                FileInputStream freshStream = this.contextRef.get().openFileInput(filePath);
                Bitmap finalBmp = BitmapFactory.decodeStream(freshStream, null, calcOpts);
                freshStream.close();
                return finalBmp;
            }
        } catch (Exception exc) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(exc, ViewHelpers.newBuilderThreeStrings("===ERR getImageBitmapFromDiskWithReqSize ", filePath, " , err ")));
        }
        return null;
    }

    @Override
    public void onPostExecute(Object bmpResult) {
        // Runs on the main thread. The targets are tried in a fixed order, ImageView, then holder,
        // then callback, and only the first live one receives the bitmap.
        Bitmap loadedBitmap = (Bitmap) bmpResult;
        super.onPostExecute(loadedBitmap);
        try {
            if (loadedBitmap != null) {
                if (this.imageViewRef != null && this.imageViewRef.get() != null) {
                    this.imageViewRef.get().setImageBitmap(loadedBitmap);
                } else if (this.iconHolder != null && this.iconHolder.get() != null) {
                    this.iconHolder.get().setIcon(loadedBitmap);
                } else if (this.callbackRef != null && this.callbackRef.get() != null) {
                    this.callbackRef.get().setBitmap(loadedBitmap);
                }
            } else if (this.imageViewRef != null && this.imageViewRef.get() != null) {
                AsyncTask<Object, Void, Bitmap> task = new ImageLoadTask(this.imageViewRef.get());
                if (AnalyticsTracker.getInstance().sender == null) {
                    // Throwing null raises a NullPointerException, which the catch below logs, so
                    // no download starts while the tracker has no API client.
                    throw null;
                }
                // The arguments are the icon URL, the size hint and null, in that order.
                task.execute(this.iconUrl, this.reqSize, null);
            } else if (this.iconHolder != null && this.iconHolder.get() != null) {
                AsyncTask<Object, Void, Bitmap> task = new ImageLoadTask(this.iconHolder.get());
                if (AnalyticsTracker.getInstance().sender == null) {
                    throw null;
                }
                task.execute(this.iconUrl, this.reqSize, null);
            } else if (this.callbackRef != null && this.callbackRef.get() != null) {
                AsyncTask<Object, Void, Bitmap> task = new ImageLoadTask(this.callbackRef.get());
                if (AnalyticsTracker.getInstance().sender == null) {
                    throw null;
                }
                task.execute(this.iconUrl, this.reqSize, null);
            }
        } catch (Exception exc) {
            // Any failure while setting the bitmap or starting the fallback is logged only, so the
            // target is left unchanged.
            Logger2.logError(ViewHelpers.getMessageText(exc, ViewHelpers.newBuilderOne("failed to set bitmap ")));
        }
    }
}
