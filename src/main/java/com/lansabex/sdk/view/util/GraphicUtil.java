/*
 * Loads resource bitmaps, converts dp to pixels and provides a shared masking paint. The
 * resId-only getBitmap decodes each resource once into BITMAP_SPARSE_ARRAY, while the sized
 * variant decodes afresh and returns an uncached scaled copy.
 */
package com.lansabex.sdk.view.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.SparseArray;

import unnamed.PaasManager;

public class GraphicUtil {
    /**
     * Its DST_IN mode keeps existing canvas pixels only where the drawn bitmap is opaque, scaling
     * their alpha by the source alpha.
     */
    public final static Paint BITMAP_MASKING_PAINT = new Paint();

    static {
        BITMAP_MASKING_PAINT.setDither(true);
        BITMAP_MASKING_PAINT.setFilterBitmap(false);
        BITMAP_MASKING_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public final static SparseArray<Bitmap> BITMAP_SPARSE_ARRAY = new SparseArray<>();

    public static Bitmap getBitmap(Context context, int resId) {
        Bitmap bitmap = BITMAP_SPARSE_ARRAY.get(resId);
        // A null decode is stored but reads back as null, so it is retried next call.
        if (bitmap == null) {
            Resources res = context.getResources();
            bitmap = BitmapFactory.decodeResource(res, resId);
            BITMAP_SPARSE_ARRAY.put(resId, bitmap);
        }
        return bitmap;
    }

    public static Bitmap getBitmap(Context context, int resId, int width, int height) {
        Resources res = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return newBitmap;
    }

    public static int dpToPx(int dp) {
        // Reads the static PaasManager.context, which must already be set; 16 dp at density 2.0
        // gives 32 px.
        return Math.round(dp * PaasManager.context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
