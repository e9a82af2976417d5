/*
 * Opens an Android camera by id on its own looper thread, previews it into a shared
 * SurfaceTexture, and passes each NV21 preview frame to native code along with a native capturer
 * handle. startCapture starts CameraThread and receives its Handler through an Exchanger. It then
 * posts the camera setup to that thread and blocks on a second Exchanger until the setup reports
 * success or failure. Frames arrive in onPreviewFrame on that thread and are handed to
 * ProvideCameraFrame, after which their buffer is requeued. setLocalPreview has to run before
 * capture starts, and stopCapture quits the looper and releases the camera.
 */
package org.webrtc.videoengine;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.TextureView;

import java.io.IOException;
import java.util.concurrent.Exchanger;

import unnamed.ChannelManager;
import org.webrtc.WebRtcManager;

public class VideoCaptureAndroidTextureView implements Camera.PreviewCallback
{
    public final static String TAG = "TextureView";
    /**
     * Shared by all instances: the SurfaceTexture the camera previews into, passed to
     * setPreviewTexture when capture starts.
     */
    public static SurfaceTexture localPreview = null;

    public final int id;
    public final OrientationEventListener orientationListener;
    public final Camera.CameraInfo info;
    /**
     * Handle passed back to native code with every frame and orientation change.
     */
    public final long native_capturer;
    /**
     * Orientation changes are forwarded to native code only while this is true.
     */
    public boolean orientatinHandlerFlag=false;

    /**
     * Last rotation set while the camera was running, or -1 if none; reapplied when capture
     * restarts.
     */
    public int beforeRotationInfo;

    private native void ProvideCameraFrame(byte[] data, int length, long captureObject);
    private native void OnOrientationChanged(long captureObject, int rotation);
    public static native Context GetContext();

    public VideoCaptureAndroidTextureView(int id, long native_capturer)
    {
        final VideoCaptureAndroidTextureView self = this;
        this.id = id;
        this.native_capturer = native_capturer;
        this.info = new Camera.CameraInfo();
        this.beforeRotationInfo = -1;
        Camera.getCameraInfo(id, info);
        // Maps device tilt to a frame rotation: the front camera subtracts the tilt from the
        // sensor orientation and the back camera adds it, and +360 then %360 keeps the result in
        // 0..359. For example, front sensor 270 with tilt 300 gives -30 + 360 = 330, and back
        // sensor 90 with tilt 30 gives 120.
        orientationListener = new OrientationEventListener(GetContext()) {
            @Override public void onOrientationChanged(int degree) {
                if (degree == OrientationEventListener.ORIENTATION_UNKNOWN)
                    return;
                int diff = 0;
                int rotation = 0;
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    diff = info.orientation - degree;
                } else {
                    diff = info.orientation + degree;
                }
                rotation = (diff + 360) % 360;
                if(orientatinHandlerFlag){
                    self.OnOrientationChanged(native_capturer, rotation);
                }
            }
        };
    }

    private int calcSizeForYV12(int width, int height)
    {
        int widthAlign        = (int) Math.ceil((double) width / 16.0) * 16;
        int halfWidthAlign    = (int) (widthAlign / 2);
        int halfWidthAlignAlign = (int) Math.ceil((double) halfWidthAlign / 16.0) * 16;

        return ((widthAlign * height) + (halfWidthAlignAlign * height / 2 * 2));
    }

    /**
     * Looper thread that owns the camera. prepare must precede new Handler so the handler binds to
     * this thread's looper; the handler is handed to the starter through the exchanger, and loop
     * then runs posted tasks until the looper is quit.
     */
    public static class CameraThread extends Thread
    {
        public Exchanger<Handler> handlerExchanger;
        public CameraThread(Exchanger<Handler> handlerExchanger)
        {
            this.handlerExchanger = handlerExchanger;
        }

        @Override
        public void run()
        {
            Looper.prepare();
            exchange(handlerExchanger, new Handler());
            Looper.loop();
        }
    }

    public CameraThread cameraThread;
    public Handler cameraThreadHandler;
    public Camera camera;

    /**
     * Blocks until another thread calls exchange on the same exchanger and returns that thread's
     * value, turning an interrupt into an unchecked exception; every call needs a partner or it
     * waits forever.
     */
    public static <T> T exchange(Exchanger<T> exchanger, T value)
    {
        try {
            return exchanger.exchange(value);
        } catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * True only when Build.MODEL matches the literal exactly, case included.
     */
    public static boolean isIHDModelTCC() {
        VieLogger.debug(TAG, "useTCCEngine moded_name : " + Build.MODEL);

        String tccModelName = "TCC893X_EVM";
        return tccModelName.equals(Build.MODEL);
    }

    public static void setLocalPreview(TextureView textureView)
    {
        VieLogger.debug(TAG, "setLocalPreview TextureView called");
        localPreview = textureView.getSurfaceTexture();
    }

        public static void setLocalPreview(SurfaceTexture sureceTexture){
            VieLogger.debug(TAG, "setLocalPreview SurfaceTexture called");
            localPreview = sureceTexture;
        }

        /**
         * Mirrors the angle for the front camera, e.g. 90 becomes 270 and 0 stays 0 through %360.
         * Returns without storing anything when the camera or its thread is not running, so only
         * rotations set during capture are remembered.
         */
        private synchronized void setPreviewRotation(final int rotation) 
        {
        if( camera == null || cameraThreadHandler == null)
                return;

            int newRotation = 0;
            if( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )
                newRotation = (360 - rotation) % 360;
        else
                newRotation = rotation;
            beforeRotationInfo = rotation;
            camera.setDisplayOrientation(newRotation);
        }

        private void setPreviewRotationOnCameraThread(int rotation, Exchanger<IOException> result)
        {
        int newRotation = 0;
        if( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )
            newRotation = (360 - rotation) % 360;
        else
                newRotation = rotation;

            camera.setDisplayOrientation( newRotation );
        exchange(result, null);
        }

     /**
      * Starts the camera thread, blocks until it hands over its handler, posts the camera setup to
      * it, and blocks again for the setup's boolean. Throws if a thread already exists; on failure
      * it quits the looper and clears both thread fields so a later call can start over.
      */
     private synchronized boolean startCapture(final int width, final int height,
                                              final int min_mfps, final int max_mfps)
    {
        if( cameraThread != null || cameraThreadHandler != null )
            throw new RuntimeException("Camera thread already started!");
        Exchanger<Handler> handlerExchanger = new Exchanger<Handler>();
        cameraThread = new CameraThread(handlerExchanger);
        cameraThread.start();
        cameraThreadHandler = exchange(handlerExchanger, (Handler) null);

        final Exchanger<Boolean> result = new Exchanger<Boolean>();
        if(cameraThreadHandler != null)
        {
            cameraThreadHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    startCaptureOnCameraThread(width, height, min_mfps, max_mfps, result);
                }
            });
        }
        boolean startResult = exchange(result, false);
        // clear the cameraThread and cameraThreadHandler when start camera failed
        if (!startResult)
        {
            VieLogger.warning(TAG,"clear thread");
            if(cameraThreadHandler != null)
            {
                cameraThreadHandler.getLooper().quit();
            }
            cameraThread = null;
            cameraThreadHandler = null;
        }
        return startResult;
    }

        private void startCaptureOnCameraThread(int width, int height, int min_mfps, int max_mfps, Exchanger<Boolean> result)
    {
        VieLogger.debug(TAG, "startCapture: " + width + "x" + height + "@" + min_mfps + ":" + max_mfps + " id : " + id);
        try
        {
            // Opened on the camera thread so the camera's callbacks, including onPreviewFrame, are
            // delivered to this thread's looper.
            camera = Camera.open(id);
            camera.setPreviewTexture(localPreview);
            // On a camera error, reports a fixed code to the conference listener; the registered
            // listener must be a ChannelManager or the cast throws.
            camera.setErrorCallback(new android.hardware.Camera.ErrorCallback() {
                @Override
                public void onError(int error, Camera camera) {
                    Object sink = WebRtcManager.mListener;
                    if (sink != null) {
                        ChannelManager channelManager = (ChannelManager) sink;
                        channelManager.channelState.conferenceListener.onPageNumberChanged(-20301);
                    }
                }
            });

            final Camera.Parameters parameters = camera.getParameters();
            VieLogger.debug(TAG, "isVideoStabilizationSupported: " + parameters.isVideoStabilizationSupported());
            if (parameters.isVideoStabilizationSupported())
                parameters.setVideoStabilization(true);
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFpsRange(min_mfps, max_mfps);

            // Prefers continuous video focus, then continuous picture focus, and leaves the
            // default mode if neither is supported.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
            {
                VieLogger.debug(TAG, "FOCUS_MODE_CONTINUOUS_VIDEO ");
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            {
                VieLogger.debug(TAG, "FOCUS_MODE_CONTINUOUS_PICTURE  ");
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);

            // NV21 uses 12 bits per pixel, so 640x480 needs 640 * 480 * 12 / 8 = 460,800 bytes per
            // buffer; several buffers let the camera fill one while another is still with native
            // code.
            int bufSize = width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
            for (int i = 0; i < NUM_CAPTURE_BUFFERS; i++) {
                byte[] buffer = new byte[bufSize];
                camera.addCallbackBuffer(buffer);
            }

            camera.setPreviewCallbackWithBuffer(this);
            camera.startPreview();
            // Reapplies the rotation remembered by setPreviewRotation, mirrored for the front
            // camera the same way.
            if( beforeRotationInfo != -1 && this.cameraThreadHandler != null){
                final int beforeRotation = beforeRotationInfo;
                int newRotation = 0;
                if( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )
                    newRotation = (360 - beforeRotation) % 360;
                else
                    newRotation = beforeRotation;
                    camera.setDisplayOrientation(newRotation);
            }
            exchange(result, true);
            return;
        }
        catch (IOException e) {
            VieLogger.error(TAG, "startCapture failed", e);
        }
        catch (RuntimeException e) {
            VieLogger.error(TAG, "startCapture failed", e);
        }

        // stopCaptureOnCameraThread ends with an exchange, so a helper thread takes its result;
        // without that partner the camera thread would block forever. The stop also quits this
        // thread's looper.
        if (camera != null) {
            final Exchanger<Boolean> resultDropper = new Exchanger<Boolean>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    exchange(resultDropper, false);
                }
            }).start();
            stopCaptureOnCameraThread(resultDropper);
        }
        // Unblocks startCapture with a failure.
        exchange(result, false);
        return;
    }

    /**
     * Quits the looper first so the camera thread ends after its current task, then stops and
     * releases the camera from the calling thread; throws if the camera is already gone. The
     * thread fields are cleared only on success, and any exception during release yields false.
     */
    private synchronized boolean stopCapture()
    {
        VieLogger.debug(TAG, "stopCapture");
        if(cameraThreadHandler != null){
            cameraThreadHandler.getLooper().quit();
        }
        if(camera == null)
        {
            throw new RuntimeException("Camera is already stopped!");
        }

        try
        {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);

            camera.setPreviewTexture(null);

            camera.release();
            camera = null;
            cameraThread = null;
            cameraThreadHandler = null;
            return true;
        } catch (IOException e) {
            VieLogger.error(TAG, "Failed to stop camera", e);
        } catch (RuntimeException e) {
            VieLogger.error(TAG, "Failed to stop camera", e);
        }
        return false;
    }

        private void stopCaptureOnCameraThread(Exchanger<Boolean> result)
        {
            VieLogger.debug(TAG, "stopCapture");
            Looper.myLooper().quit();
            if(camera == null)
            {
                throw new RuntimeException("Camera is already stopped!");  
            }

        try {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);

            camera.setPreviewTexture(null);

            camera.release();
            camera = null;
            exchange(result, true);
            return;
        } catch (IOException e) {
            VieLogger.error(TAG, "Failed to stop camera", e);
        } catch (RuntimeException e) {
            VieLogger.error(TAG, "Failed to stop camera", e);
        }
        exchange(result, false);
        return;
    }

    /**
     * Number of preview buffers queued with the camera; frames are only delivered while one of
     * them is free.
     */
    public static final int NUM_CAPTURE_BUFFERS = 3;
    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // Guards that frames arrive on the thread that opened the camera.
        if (Thread.currentThread() != cameraThread)
        {
            throw new RuntimeException("Camera callback not on camera thread?!?");
        }
        
        // Locked together with the synchronized start and stop methods; a null camera means
        // capture was stopped, and the frame is dropped.
        synchronized (this)
        {
        if (this.camera == null)
        {
            return;
        }
        
        if (this.camera != camera)
        {
            throw new RuntimeException("Unexpected camera in callback!");          
        }
        }

        // Runs outside the lock, so stopCapture can proceed while native code handles the frame.
        ProvideCameraFrame(data, data.length, native_capturer);
        // The buffer is requeued only if the same camera is still active, so buffers are not
        // handed back to a camera that a stop has cleared or replaced.
        synchronized (this)
        {
            if (this.camera == camera)
                this.camera.addCallbackBuffer(data);
        }

    }
    
}
