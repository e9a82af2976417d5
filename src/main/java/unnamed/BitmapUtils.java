/*
 * Shares one masking paint and an int-keyed bitmap cache, and decodes a drawable resource scaled
 * to an exact size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.SparseArray;

public class BitmapUtils {
	public static final Paint maskPaint;
	public static final SparseArray<Bitmap> bitmapCache;

	static {
        maskPaint = new Paint();
		maskPaint.setDither(true);
		maskPaint.setFilterBitmap(false);
		// DST_IN keeps destination pixels only where the drawn source is opaque, so drawing a mask
		// with this paint cuts out the image below.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        bitmapCache = new SparseArray<>();
	}

	public static Bitmap loadScaledBitmap(final Context context, final int resourceId, int width, int height) {
		final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
