/*
 * Shows frames that arrive as raw ARGB_8888 pixel bytes on a TextureView canvas. CreateByteBuffer
 * sizes a direct byte buffer and a matching bitmap at 4 bytes per pixel and returns the buffer for
 * a producer to fill. DrawByteBuffer copies that buffer into the bitmap and DrawBitmap paints it
 * over a background color. The isTerminated flag stops further drawing. The GL-view constructor
 * leaves textureView null; in that mode this object only forwards the resolution listener to the
 * GL view.
 */
package org.webrtc.videoengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;


public class ViEScreenRenderer implements TextureView.SurfaceTextureListener
{
    public final static String TAG = "ViEScreenRenderer";
    /**
     * Exactly one of glSurfaceView and textureView is non-null, depending on which constructor
     * ran.
     */
    public final ViEAndroidGLES20 glSurfaceView;
    public final TextureView textureView;
    public Bitmap bitmap = null;
    public ByteBuffer byteBuffer = null;

    /**
     * Once set it is never cleared, so drawing stays off for the life of the object.
     */
    public final AtomicBoolean isTerminated = new AtomicBoolean(false);

    public final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public int mBackgroundColor = Color.BLACK;

    public long mStartTime;
    public long mDrawTime;
    public OnChangedScreenResolutionListener mChangedScreenResolutionListener = null;

    /**
     * True only for instances of this class; null gives false.
     */
    static public boolean UseScreenRenderer(Object localRenderer) {
        VieLogger.debug(TAG, "UseScreenRenderer ");
        return ViEScreenRenderer.class.isInstance(localRenderer);
    }

    /**
     * The first call raises the calling thread to display priority, and a failure there is only
     * logged. A size change notifies the listener and recreates the bitmap, but keeps the buffer
     * when its capacity still matches: 640x480 and 480x640 both need 1228800 bytes.
     */
    public ByteBuffer CreateByteBuffer(int width, int height) {
        VieLogger.debug(TAG, "CreateByteBuffer "+width + ":" + height);
        if (bitmap  == null) {
            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
            } catch (Exception e) {
                VieLogger.debug(TAG, "CreateByteBuffer exception");
            }
        }
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            if(mChangedScreenResolutionListener != null) {
                VieLogger.debug(TAG, "call OnChangedScreenResolutionListener cb");
                mChangedScreenResolutionListener.onChangedScreenResolution(width, height);
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (byteBuffer == null || byteBuffer.capacity() != width*height*4) {
                byteBuffer = ByteBuffer.allocateDirect(width*height*4);
            }
        }
        return byteBuffer;
    }

    private void DrawByteBuffer() {
        mStartTime = System.currentTimeMillis();

        if (byteBuffer == null || bitmap == null)
            return;

        // Rewinding makes the copy start at the first pixel, whatever position the producer left
        // behind.
        byteBuffer.rewind();
        bitmap.copyPixelsFromBuffer(byteBuffer);

        VieLogger.debug(TAG, "DrawByteBuffer copy time : " + (System.currentTimeMillis() - mStartTime));

        DrawBitmap();
    }

    /**
     * Timings are measured from mStartTime, which DrawByteBuffer sets. The background fill clears
     * any area the bitmap does not cover, since the bitmap is drawn unscaled at the origin.
     */
    public void DrawBitmap() {

        if (isTerminated.get() == true) {
            VieLogger.warning(TAG, "DrawByteBuffer::Surface terminated!!");
            return;
        }

        Canvas canvas = null;
        try {
            canvas = textureView.lockCanvas();
            VieLogger.debug(TAG, "DrawByteBuffer lockCanvas time : " +
                (System.currentTimeMillis() - mStartTime));
            if (canvas != null) {
                canvas.drawColor(mBackgroundColor);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
                VieLogger.debug(TAG, "DrawByteBuffer drawBitmap time : " +
                      (System.currentTimeMillis() - mStartTime));
            } else {
                VieLogger.warning(TAG, "DrawByteBuffer::canvas is Null!");
                return;
            }
        } catch (Exception e) {
            VieLogger.debug(TAG, "canvas.drawBitmap exception");
        } finally {
            if (canvas != null) {
                textureView.unlockCanvasAndPost(canvas);
            }
        }

        mDrawTime = System.currentTimeMillis() - mStartTime;
        VieLogger.debug(TAG, "DrawByteBuffer total time : " + mDrawTime);
    }

    /**
     * Only logs; the coordinates are not stored.
     */
    public void SetCoordinates(float left, float top,
                               float right, float bottom) {

        VieLogger.debug(TAG, "SetCoordinates "+left + "," + top +":" + right + ","+bottom);
    }

    public void RenderLock() {

    }

    public void RenderUnLock() {
    }

    /**
     * Adds only a log line, and only in dev mode.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();

        final String msg = "finalize() :: "+this.hashCode();

        if(VieLogger.devMode) {
            Log.i(TAG, msg);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        VieLogger.debug(TAG, "onSurfaceTextureAvailable size::"+width + "/" + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VieLogger.debug(TAG, "onSurfaceTextureDestroyed::"+surface.hashCode());
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        VieLogger.debug(TAG, "onSurfaceTextureSizeChanged :: "+width + "/" + height);
        // Repaints the last bitmap onto the resized surface.
        DrawBitmap();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Registers itself as the view's surface listener so that size changes trigger a redraw.
     */
    public ViEScreenRenderer(TextureView textureView) {
        final String msg = "create() :: texturevuew"+hashCode();

        if(VieLogger.devMode) {
            Log.i(TAG, msg);
        }

        this.textureView = textureView;
        this.glSurfaceView = null;
        this.textureView.setSurfaceTextureListener(this);
    }


   public ViEScreenRenderer(ViEAndroidGLES20 glSurfaceView) {
         this.glSurfaceView = glSurfaceView;
         this.textureView = null;
    }

   public void setBackgroundColor(int backgroundColor) {
       this.mBackgroundColor = backgroundColor;
   }

   /**
    * Kept for CreateByteBuffer and also passed on to the GL view when one exists.
    */
   public void setOnChangedScreenResolutionListener(OnChangedScreenResolutionListener listener) {
       VieLogger.debug(TAG, "setOnChangedScreenResolutionListener : " + listener);
       this.mChangedScreenResolutionListener = listener;

       if(this.glSurfaceView != null) {
           glSurfaceView.setOnChangedScreenResolutionListener(listener);
       }
    }

    /**
     * Retries the compare-and-set until it succeeds, which leaves the flag true whatever its
     * earlier value.
     */
    public void terminateRenderer() {
        boolean current=false;

        do {
            current = isTerminated.get();
        } while(isTerminated.compareAndSet(current, true) == false);
    }
}
