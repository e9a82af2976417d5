/*
 * Draws video frames onto a TextureView. A caller sizes an ARGB bitmap and a matching direct byte
 * buffer with CreateByteBuffer or CreateBitmap, then fills the buffer with pixels. DrawByteBuffer
 * then copies those pixels into the bitmap and paints it through the view's canvas. The
 * SurfaceTexture callbacks record the view size, and the destination rectangle is recomputed
 * whenever the view size or the frame size changes, either letterboxed to keep the frame's aspect
 * or stretched to fill the view. A reentrant lock is held while drawing and while the surface is
 * destroyed, so the bitmap and buffer are not dropped in the middle of a draw.
 */
package org.webrtc.videoengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;


public class ViETextureRenderer implements TextureView.SurfaceTextureListener
{
    public final static String TAG = "ViETextureRenderer";

    /**
     * Callback fired from CreateBitmap with the incoming frame width and height on every call,
     * whether or not the size changed.
     */
    public interface OnChangedScreenResolutionListener {
        void OnChangedScreenResolutionListener(int viewWidth, int viewHeight);
    }

    public OnChangedScreenResolutionListener mChangedScreenResolutionListener = null;

    public TextureView textureView;
    public Bitmap   bitmap     = null;
    public ByteBuffer byteBuffer = null;
    public final Rect srcRect  = new Rect();
    public final RectF dstRect = new RectF();

    /**
     * View size in pixels, updated from the SurfaceTexture callbacks; the default of 1 stands
     * until the view reports its size.
     */
    public int mViewWidth = 1;
    public int mViewHeight = 1;
    /**
     * When true the frame is letterboxed with its aspect ratio kept and the bars painted black;
     * when false it is stretched over the whole view.
     */
    public final AtomicBoolean isFixFrameRatio = new AtomicBoolean(true);

    public ReentrantLock textureLock = null;

    /**
     * Fits srcRect into the view. With a 1080x1920 view and a 640x480 frame, scale is min(1.6875,
     * 4) = 1.6875, giving a 1080x810.5 rect (the 0.5 is added to the height only), which is then
     * shifted down by (1920 - 810.5) / 2 = 554.75 to centre it. srcRect is only set in
     * CreateBitmap, which calls this again, so the rect matches whichever of frame size or view
     * size arrives last.
     */
    private void updateDestRect() {
        if (isFixFrameRatio.get()) {
            float scale = Math.min((float) mViewWidth / srcRect.width(), (float) mViewHeight/ srcRect.height());
            this.dstRect.left = 0;
            this.dstRect.top = 0;
            this.dstRect.right = srcRect.width() * scale;
            this.dstRect.bottom = srcRect.height() * scale + 0.5f;
            this.dstRect.offset((mViewWidth - this.dstRect.width()) * 0.5f, (mViewHeight - this.dstRect.height()) * 0.5f);
        } else {
            this.dstRect.set(0.0f, 0.0f, mViewWidth, mViewHeight);
        }
    }

    /**
     * True when the object is this class or a subclass; false for null or any other type.
     */
    public static boolean UseTextureRenderer(Object renderer)
    {
        VieLogger.debug(TAG, "UseTextureRenderer ");
        return ViETextureRenderer.class.isInstance(renderer);
    }

    /**
     * Registers itself as the view's surface listener at once, so the size callbacks below start
     * feeding mViewWidth and mViewHeight.
     */
    public ViETextureRenderer(TextureView view)
    {
        textureView = view;
        textureView.setSurfaceTextureListener(this);
        textureLock = new ReentrantLock();
    }

    /**
     * Returns the cached bitmap, allocating a new ARGB_8888 one and resetting srcRect and the
     * destination rect only when there is none yet or the requested size differs.
     */
    public Bitmap CreateBitmap(int width, int height)
    {
        VieLogger.debug(TAG, "ARGB CreateByteBitmap " + width + ":" + height);

        if(null != mChangedScreenResolutionListener){
            VieLogger.debug(TAG, "call OnChangedScreenResolutionListener cb");
            mChangedScreenResolutionListener.OnChangedScreenResolutionListener(width,height);
        }

        // Raises the calling thread to display priority whenever no bitmap exists, that is on the
        // first call and again after the surface was destroyed; a failure only logs.
        if(bitmap == null){
            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
            }
            catch (Exception e)
            {
                VieLogger.debug(TAG, "CreateBitmap exception");
            }
        }
        if(bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height)
        {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            updateDestRect();
        }
        return bitmap;
    }

    /**
     * Sizes the byte buffer at 4 bytes per pixel to match ARGB_8888, e.g. 640x480 needs 1,228,800
     * bytes. A buffer of equal capacity is reused, so switching from 640x480 to 480x640 keeps it.
     */
    public ByteBuffer CreateByteBuffer(int width, int height)
    {
        VieLogger.debug(TAG, "CreateByteBuffer " + width + ":" + height);
        bitmap          = CreateBitmap(width, height);
        
        if(byteBuffer == null || byteBuffer.capacity() != (width * height * 4))
        {
            byteBuffer       = ByteBuffer.allocateDirect(width * height * 4);
        }
        return byteBuffer;
    }

    /**
     * Does nothing when no bitmap exists or lockCanvas returns null because the surface is not
     * available. Otherwise the canvas is posted back even after a drawing exception, because the
     * catch sits inside the lock/post pair.
     */
    public void DrawBitmap()
    {
        TextureLock();
        if(bitmap != null)
        {            
            Canvas canvas = textureView.lockCanvas();
            if(canvas != null)
            {
                try 
                {
                    // Clears to opaque black first so the letterbox bars do not keep pixels of
                    // earlier frames.
                    if (isFixFrameRatio.get())
                        canvas.drawColor(0xFF000000);
                    canvas.drawBitmap(bitmap, srcRect, dstRect, null);
                }
                catch (Exception e)
                {
                    VieLogger.warning(TAG, "canvas.drawBitmap exception");
                }
             
                textureView.unlockCanvasAndPost(canvas);
            }
        }
        TextureUnLock();
    }

    /**
     * Takes the lock before DrawBitmap takes it again; ReentrantLock counts the nested hold, and
     * the finally releases the outer one even if copying throws.
     */
    public void DrawByteBuffer()
    {
        TextureLock();
        try
        {
            if(byteBuffer != null && bitmap != null)
            {
                // copyPixelsFromBuffer reads from the buffer's current position and advances it,
                // so without rewind a second draw of the same buffer would start at its end.
                byteBuffer.rewind();
                bitmap.copyPixelsFromBuffer(byteBuffer);
                DrawBitmap();
            }
        }
        finally
        {
            TextureUnLock();
        }
    }

    /**
     * Only logs; placement comes from updateDestRect instead.
     */
    public void SetCoordinates(float left, float top, float right, float bottom)
    {
        VieLogger.debug(TAG, "SetCoordinates " + left + "," + top + ":" + right + "," + bottom);
    }

    /**
     * Any exception from locking is printed and swallowed, so the caller proceeds either way.
     */
    public void TextureLock()
    {
        if(textureLock != null)
        {
            try {
                textureLock.lock();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlocking from a thread that holds no lock throws IllegalMonitorStateException, which is
     * printed and swallowed here.
     */
    public void TextureUnLock()
    {
        if(textureLock != null)
        {
            try {
                textureLock.unlock();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both size callbacks recompute the destination rect, so the next draw uses the new view size.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;

        updateDestRect();
    }

    /**
     * Drops the bitmap and buffer under the lock, so a draw in progress finishes first; the next
     * CreateBitmap or CreateByteBuffer allocates fresh ones. Returning true lets the TextureView
     * release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VieLogger.debug(TAG, "ViESurfaceRenderer::onSurfaceTextureDestroyed");

        TextureLock();

        bitmap    = null;
        byteBuffer = null;
        
        TextureUnLock();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;

        updateDestRect();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The letterbox geometry is only recomputed on the next view or frame size change, because
     * updateDestRect is not called here; the black fill in DrawBitmap follows the new value at
     * once.
     */
    public void setFixFrameRatio(boolean isFixFrameRatio) {
        this.isFixFrameRatio.set(isFixFrameRatio);
    }

    public void setOnChangedScreenResolutionListener(final OnChangedScreenResolutionListener cb){
        VieLogger.debug(TAG, "setOnChangedScreenResolutionListener : " + cb);
        this.mChangedScreenResolutionListener = cb;
    }
}
