/*
 * Captures the device screen, or takes frames pushed in for AR sharing, and passes the latest RGBA
 * frame to native code through one shared instance. startCapture gets a MediaProjection and sizes
 * the output from the real display metrics, capped at 1080x1920 (swapped in landscape). It then
 * feeds a VirtualDisplay into an ImageReader whose listener copies each frame into mBackupImage on
 * a background HandlerThread; startARCapture instead waits for frames from sendBuffer.
 * getScreenCapture stores a native handle and moves the static state to ATTACHED, after which
 * onCapture hands the stored frame to native code under BUFFERLOCK. The stop methods, the resize
 * events from the UI bus and the start-share responses all drive the same static CaptureState.
 */
package com.lansabex.cpaas.voip.controller;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.synono.doc.vcmsg.model.ReqScreenShare;
import com.google.protobuf.Internal;
import com.lansabex.cpaas.common.util.Log;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.ConferenceManager2;
import unnamed.ImageCache;
import unnamed.ManagerTags;
import unnamed.ScreenCaptureController;
import unnamed.ScreenShareManager;
import unnamed.ShareStateListener;
import unnamed.VcmMessageBody;
import unnamed.UiEventBus2;

/**
 * Used as a process-wide singleton through InstanceHolder. The state, listener and native handle
 * are static so that the static getScreenCapture and changeCaptureStateAndNotify can reach them
 * without the instance.
 */
@TargetApi(21)
public final class ScreenCapturer implements ScreenCaptureController, UiEventBus2.UiEventListener {
    public static final String TAG = "[ScreenShare-ScreenCapturer] ";

    public static final String DISPLAY_NAME = "ScreenCapturer";
    /**
     * Portrait caps used by scale(). In landscape they swap, so the long edge is still limited to
     * 1920.
     */
    public static final float MAXWIDTH = 1080;
    public static final float MAXHEIGHT = 1920;
    /**
     * Native handle stored by getScreenCapture and passed back on every native call; it is 0 until
     * the first attach.
     */
    public static long mNativeScreenCaptureMachineAndroid;
    // Current state
    public static AtomicReference<CaptureState> mCaptureState = new AtomicReference<>(CaptureState.STOPPED);

    /**
     * Receives the onShareStarted results from onResponseStartScreenShare. Each start method
     * replaces it, and no stop method clears it.
     */
    public static ShareStateListener mListener;

    /**
     * Selects the AR path in onCapture, onResize, onARResize and startStopCapture. Only
     * startARCapture sets it to true; startCapture and stopARCapture set it back to false.
     */
    public boolean isArShare = false;
    /**
     * Created only by the screen path; onCapture checks it for null before sending a non-AR frame.
     */
    public ImageReader mImageReader = null;
    public VirtualDisplay mVirtualDisplay;
    public MediaProjection mMediaProjection;
    public ProjectionCallback mMediaProjectionCallback;

    public int mScreenDensity;
    /**
     * Output size after scale() on the screen path. On the AR path sendBuffer requires every frame
     * to have exactly this size, and stopARCapture zeroes it.
     */
    public int mWidth;
    public int mHeight;

    public Surface mSurface; // Current output surface.

    /**
     * Looper thread that runs ImageListener. It is recreated on every start and resize and quit by
     * the stop paths.
     */
    public HandlerThread mThread;
    public Handler mBackgroundHandler;
    /**
     * While true, ImageListener drops frames instead of overwriting mBackupImage. onARResize also
     * uses it as a guard against a second resize.
     */
    public boolean mIsPause;

    /**
     * Guards mBackupImage between the copy in ImageListener and the native hand-off in onCapture;
     * notifyAll after each copy wakes any thread waiting on the lock.
     */
    public static final Object BUFFERLOCK = new Object();

    /**
     * Holds the latest frame with its crop, stride and timestamp. Each start method creates it
     * anew, and it stays null before the first start, so onCapture does nothing until then.
     */
    public BackupImage mBackupImage;

    /**
     * Runs once, when InstanceHolder loads. mEventFilter is declared further down but, as an
     * instance initializer, it is set before this body runs, so registration sees all four codes.
     */
    public ScreenCapturer() {
        // Register for relevant events
        UiEventBus2.register(this, mEventFilter);
    }

    /**
     * Sets the state by retrying compareAndSet against the value just read, so a concurrent change
     * causes another round rather than a lost write. The only transition refused is STOPPED to
     * STOPPING.
     */
    public static void changeCaptureStateAndNotify(CaptureState newState) {
        if(mCaptureState.get() == CaptureState.STOPPED && newState == CaptureState.STOPPING){
            Log.e(TAG + "Already stopped");
            return;
        }

        while (true) {
            CaptureState current = mCaptureState.get();
            if (mCaptureState.compareAndSet(current, newState)) {
                break;
            }
        }
    }

    public BackupImage getBackupImage(){
        return mBackupImage;
    }

    /**
     * Copies the reader plane so the Image can be closed right after. Callers hold BUFFERLOCK and
     * have checked that mBackupImage is non-null. The backup buffer is reused while its capacity
     * matches the source; otherwise a new one is allocated, direct or heap like the source.
     */
    private void cloneBuffer(ByteBuffer src) {
        if (src == null) {
            Log.e(TAG + "clone() buffer is null!!!");
            throw new IllegalArgumentException();
        }

        // The shared empty buffer has capacity 0, so the next non-empty frame fails the capacity
        // match and allocates a new buffer.
        if (src.remaining() == 0) {
            mBackupImage.buffer = Internal.EMPTY_BYTE_BUFFER;
            return;
        }

        // The new buffer is sized by remaining(). For example, a 1080x1920 RGBA frame with no row
        // padding needs 1080*4*1920 = 8,294,400 bytes.
        if (mBackupImage.buffer == null || src.capacity() != mBackupImage.buffer.capacity()) {
            if (src.isDirect()) {
                mBackupImage.buffer = ByteBuffer.allocateDirect(src.remaining());
            }
            else {
                mBackupImage.buffer = ByteBuffer.allocate(src.remaining());
            }
        }

        // Heap sources are copied straight from the backing array, starting at
        // arrayOffset+position, without moving the source position. Direct sources go through put,
        // which consumes src; flip then leaves the copy readable from 0 with the source byte
        // order.
        if (src.hasArray()) {
            byte[] srcByteArray = src.array();

            System.arraycopy(srcByteArray, src.arrayOffset() + src.position(), mBackupImage.buffer.array(), 0, src.remaining());
        } else {
            mBackupImage.buffer.clear();
            mBackupImage.buffer.put(src);
            mBackupImage.buffer.order(src.order());
            mBackupImage.buffer.flip();
        }
    }

    /**
     * Each call resends whatever frame is stored, so two calls before a new frame arrives pass the
     * same buffer twice.
     */
    public void onCapture() {
        // Only proceeds after getScreenCapture has attached; in STARTED the frame is ignored.
        if (mCaptureState.get() != CaptureState.ATTACHED) {
            Log.e(TAG + "onCapture - Get captured frame in unexpected state.");
            return;
        }

        // The buffer stays null until ImageListener or sendBuffer delivers the first frame.
        if (mBackupImage == null || mBackupImage.buffer == null) {
            return;
        }

        // AR frames go to the flip entry point and screen frames to the plain one. Holding
        // BUFFERLOCK keeps ImageListener from replacing the buffer during the native call.
        if (isArShare) {
            synchronized (BUFFERLOCK) {
                nativeOnRGBAFlipFrameAvailable(mNativeScreenCaptureMachineAndroid
                        , mBackupImage.buffer
                        , mBackupImage.cropLeft
                        , mBackupImage.cropTop
                        , mBackupImage.cropWidth
                        , mBackupImage.cropHeight
                        , mBackupImage.rowStride
                        , mBackupImage.timestamp);
            }
        }
        else if(mImageReader != null) {
            synchronized (BUFFERLOCK) {
                nativeOnRGBAFrameAvailable(mNativeScreenCaptureMachineAndroid
                        , mBackupImage.buffer
                        , mBackupImage.cropLeft
                        , mBackupImage.cropTop
                        , mBackupImage.cropWidth
                        , mBackupImage.cropHeight
                        , mBackupImage.rowStride
                        , mBackupImage.timestamp);
            }
        }
    }

    /**
     * AR frame entry point. It stores a reference to the caller's buffer, not a copy, so the
     * buffer must stay unchanged until onCapture has used it. Returns -1 when not attached or when
     * the buffer is null, -2 when the crop size differs from mWidth x mHeight, and 0 otherwise.
     * For example, a 720x1280 crop against a 720x1280 size passes, while a 1280x720 crop returns
     * -2.
     */
    public int sendBuffer(ByteBuffer buffer,
                          int cropLeft,
                          int cropTop,
                          int cropWidth,
                          int cropHeight,
                          int mRowStride,
                          int timestamp) {
        if (mCaptureState.get() != CaptureState.ATTACHED) {
            Log.e(TAG + "Get captured frame in unexpected state. not attached");
            return -1;
        }

        if (buffer == null) {
            Log.e(TAG + "Get captured frame in unexpected state. empty");
            return -1;
        }

        if (mWidth != cropWidth || mHeight != cropHeight) {
            Log.e(TAG + "Get captured frame in unexpected state. : size");
            return -2;
        }

        mBackupImage.buffer = buffer;
        mBackupImage.cropWidth = cropWidth;
        mBackupImage.cropHeight = cropHeight;
        mBackupImage.cropLeft = cropLeft;
        mBackupImage.rowStride = mRowStride;
        mBackupImage.timestamp = timestamp;
        mBackupImage.cropTop = cropTop;

        return 0;
    }

    /**
     * Native entry point for AR frames; it takes the same arguments as nativeOnRGBAFrameAvailable.
     * The int timestamp from sendBuffer arrives here widened to long.
     */
    private native void nativeOnRGBAFlipFrameAvailable(long nativeScreenCaptureMachineAndroid
            , ByteBuffer buffer
            , int cropLeft
            , int cropTop
            , int cropWidth
            , int cropHeight
            , int mRowStride
            , long timestamp);

    private native void nativeOnRGBAFrameAvailable(long nativeScreenCaptureMachineAndroid
            , ByteBuffer buffer
            , int cropLeft
            , int cropTop
            , int cropWidth
            , int cropHeight
            , int mRowStride
            , long timestamp);

    private native void OnScreenOrientationChanged(long nativeScreenCaptureMachineAndroid, int screenOrientation);

    /**
     * Lazy holder: the singleton and its event-bus registration are created on the first
     * getInstance call, and class initialization makes that happen once.
     */
    public static class InstanceHolder {
        public static final ScreenCapturer INSTANCE = new ScreenCapturer();
    }

    public static ScreenCaptureController getInstance() {
        return ScreenCapturer.InstanceHolder.INSTANCE;
    }

    /**
     * Accepts STARTED or ATTACHED, moves the state to ATTACHED and stores the handle. Once
     * stopping or stopped, it returns null, so the native side gets no instance.
     */
    public static ScreenCapturer getScreenCapture(long nativeScreenCaptureMachineAndroid) {
        Log.d(TAG + "getScreenCapture() nativeScreenCaptureMachineAndroid : " + nativeScreenCaptureMachineAndroid);

        CaptureState state = mCaptureState.get();

        if (state.ordinal() > CaptureState.ATTACHED.ordinal()) {
            Log.e(TAG + "getScreenCapture() Invalid state : " + mCaptureState);

            return null;
        }
        changeCaptureStateAndNotify(CaptureState.ATTACHED);
        mNativeScreenCaptureMachineAndroid = nativeScreenCaptureMachineAndroid;

        return (ScreenCapturer) ScreenCapturer.getInstance();
    }

    /**
     * resultCode and resultData are the projection permission result. The order of steps matters:
     * the display size comes first so the reader and the display match it, and the reader comes
     * before the display so mSurface exists. Returns false when no projection is granted or when
     * the server start request fails.
     */
    @Override
    public boolean startCapture(int resultCode, Intent resultData, ShareStateListener listener) {
        Log.i(TAG + "startCapture() resultCode : " + resultCode + ", resultData : " + resultData);
        // Any state other than STOPPED leaves the running capture untouched and still returns
        // true.
        if (mCaptureState.get() != CaptureState.STOPPED) {
            Log.e(TAG + "startCapture() Invalid state : " + mCaptureState);
            return true;
        }
        mListener = listener;
        mIsPause = false;
        setDisPlayInfo();
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) AppContext2.context
                .getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        mMediaProjection = mediaProjectionManager.getMediaProjection(resultCode, resultData);
        if (mMediaProjection == null) {
            Log.e(TAG + "mMediaProjection is null");
            return false;
        }

        mMediaProjectionCallback = new ProjectionCallback();
        mMediaProjection.registerCallback(mMediaProjectionCallback, null);
        createImageReaderWithFormat(true);
        createVirtualDisplay();

        changeCaptureStateAndNotify(CaptureState.STARTED);
        isArShare = false;
        // Created after the display exists; ImageListener skips frames while it is null.
        mBackupImage = new BackupImage();

        // On failure the state is still STARTED, not ATTACHED, so stopCapture releases the
        // projection, thread and reader without sending a stop request to the server.
        int ret = ((ScreenShareManager)AppContext.serviceManager).requestStartScreenShare(mWidth, mHeight, true);
        if(ret != 0){
            Log.e(TAG + "Fail to StartScreenShare!! ret :" + ret);
            stopCapture();
            return false;
        }

        return true;
    }

    @Override
    public boolean stopCapture() {
        return stopCapture(1);
    }

    @Override
    public boolean stopCapture(final int reason) {
        Log.d(TAG + "stopCapture");
        // mMediaProjection is null on the AR path and after an earlier stop, so both end here.
        if (mMediaProjection == null || mCaptureState.get().ordinal() >= CaptureState.STOPPING.ordinal()) {
            Log.e(TAG + "Already Stop!! state : " + mCaptureState);
            if(mCaptureState.get().ordinal() == CaptureState.STOPPING.ordinal()){
                changeCaptureStateAndNotify(CaptureState.STOPPED);
            }
            mIsPause = false;

            return false;
        }

        if (mCaptureState.get() == CaptureState.ATTACHED) {
            // When called off the main thread, stop() is posted, so the server request can run
            // after this method has already set STOPPED.
            if(Thread.currentThread().equals(Looper.getMainLooper().getThread())){
                stop(reason);
            }
            else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        stop(reason);
                    }
                });
            }
        }

        mMediaProjection.stop();
        // join waits for the listener thread to exit, so onImageAvailable cannot run while the
        // reader closes. An interrupt is logged and set again on the current thread.
        mThread.quit();
        try {
            mThread.join();
        }
        catch (InterruptedException e) {
            Log.e(Log.getStackTraceString(e));
            Thread.currentThread().interrupt();
        }
        mImageReader.setOnImageAvailableListener(null, null);
        mImageReader.close();

        mIsPause = false;
        changeCaptureStateAndNotify(CaptureState.STOPPED);
        mMediaProjection.unregisterCallback(mMediaProjectionCallback);
        mMediaProjection = null;

        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        // The screen path posts event 70020 with arg 1; stopARCapture posts the same event with 3.
        UiEventBus2.sendEventArg(70020, 1);

        return true;
    }

    @Override
    public void setPause(boolean isPause) {
        CaptureState state = mCaptureState.get();
        if(state.ordinal() > CaptureState.ATTACHED.ordinal()){
            Log.e(TAG + "setPause() Invalid state : " + mCaptureState);
            return;
        }

        if (mIsPause == isPause) {
            Log.e(TAG + "setPause() same!!");
            return;
        }

        Log.d(TAG + "setPause() isPause : " + isPause);
        mIsPause = isPause;
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public boolean isScreenSharing() {
        CaptureState state = mCaptureState.get();
        return state.ordinal() <= CaptureState.ATTACHED.ordinal();
    }

    @Override
    public boolean stopARCapture() {
        return stopARCapture(1);
    }

    @Override
    public boolean stopARCapture(int reason) {
        Log.d(TAG + "stopARCapture");
        if (mCaptureState.get().ordinal() >= CaptureState.STOPPING.ordinal()) {
            Log.e(TAG + "Already Stop!! state : " + mCaptureState);
            if(mCaptureState.get().ordinal() == CaptureState.STOPPING.ordinal()){
                changeCaptureStateAndNotify(CaptureState.STOPPED);
            }
            mIsPause = false;

            return false;
        }

        mWidth = 0;
        mHeight = 0;
        int ret = 0;

        if (mCaptureState.get() == CaptureState.ATTACHED) {
            ret = ((ScreenShareManager)AppContext.serviceManager).requestStopARShare(reason ,true);
            if(ret != 0){
                Log.e(TAG + "Fail to stopScreenShare!! ret : " + ret);
            }
            ImageCache.instance.clearQueues();

            // Shared info is reset only when the current share belongs to the local member.
            if(TextUtils.equals(((ScreenShareManager)AppContext.serviceManager).shareInfo.screenShareId
                    , ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId())){
                ((ScreenShareManager)AppContext.serviceManager).shareInfo.reset();
            }
        }

        mThread.quit();
        mIsPause = false;
        changeCaptureStateAndNotify(CaptureState.STOPPED);
        isArShare = false;

        UiEventBus2.sendEventArg(70020, 3);

        return true;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Real metrics cover the whole panel, including system bars. scale() then applies the caps.
     */
    private void setDisPlayInfo() {
        WindowManager wm = (WindowManager) AppContext2.context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);

        mScreenDensity = metrics.densityDpi;
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;

        Log.d(TAG + "density : " + mScreenDensity
                + ", width : " + mWidth
                + ", height : " + mHeight);

        scale();
    }

    /**
     * Fits the size inside the cap while keeping the aspect ratio, scaling by the side that
     * overflows more. Portrait 1440x3200: the ratio 0.45 is below 1080/1920 = 0.5625, so scale =
     * 1920/3200 = 0.6, giving 864x1920. Landscape 3200x1440: the ratio 2.22 is above 1920/1080 =
     * 1.78, so scale = 1920/3200 = 0.6, giving 1920x864.
     */
    private void scale(){
        int orientation = AppContext2.context.getResources().getConfiguration().orientation;
        float maxh = MAXWIDTH;
        float maxv = MAXHEIGHT;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            maxh = MAXHEIGHT;
            maxv = MAXWIDTH;
        }
        // Only shrinks; a display within the caps keeps its native size.
        if(mWidth > maxh || mHeight > maxv){
            float videoRatio = (float)mWidth / mHeight;
            float wndRatio = maxh / maxv;
            float scale = 0f;

            Log.d(TAG + "scale() videoRatio : " + videoRatio + ", windowRatio : " + wndRatio);

            if(wndRatio > videoRatio) {
                scale = maxv / mHeight;
            }
            else {
                scale = maxh / mWidth;
            }

            mWidth = (int)(mWidth * scale);
            mHeight = (int)(mHeight * scale);

            Log.d(TAG + "scale() scale : " + scale
                    + ", mWidth : " + mWidth
                    + ", mHeight : " + mHeight);
        }
    }

    /**
     * Always starts a fresh HandlerThread. With the flag false (the AR path) the reader, surface
     * and listener are skipped. The reader holds at most 2 RGBA_8888 images.
     */
    private void createImageReaderWithFormat(final boolean enableImageReaderListener) {
        mThread = new HandlerThread(DISPLAY_NAME);
        mThread.start();
        mBackgroundHandler = new Handler(mThread.getLooper());
        if (enableImageReaderListener) {
            mImageReader = ImageReader.newInstance(mWidth, mHeight,
                    PixelFormat.RGBA_8888, 2);
            mSurface = mImageReader.getSurface();
            ImageListener listener = new ImageListener();
            mImageReader.setOnImageAvailableListener(listener, mBackgroundHandler);
        }
    }

    /**
     * Mirrors the screen into mSurface at the scaled size. It needs
     * createImageReaderWithFormat(true) first, since mSurface comes from the reader.
     */
    private void createVirtualDisplay() {
        mVirtualDisplay = mMediaProjection.createVirtualDisplay(DISPLAY_NAME, mWidth, mHeight,
                mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, mSurface,
                null, null);
    }

    /**
     * AR path: no projection or reader is created, and no server start is sent here. Frames arrive
     * later through sendBuffer at exactly width x height. Always returns true, including when a
     * capture is already running.
     */
    public boolean startARCapture(int width, int height, ShareStateListener listener) {
        Log.i(TAG + "startARCapture()");
        if (mCaptureState.get() != CaptureState.STOPPED) {
            Log.e(TAG + "startCapture() Invalid state : " + mCaptureState);
            return true;
        }
        mListener = listener;
        mIsPause = false;
        mWidth = width;
        mHeight = height;

        createImageReaderWithFormat(false);
        changeCaptureStateAndNotify(CaptureState.STARTED);
        isArShare = true;
        mBackupImage = new BackupImage();
        return true;
    }

    /**
     * Runs on the main looper for stopCapture. It asks the server to stop with notification and
     * only logs a failure. It then clears the shared info if this device owns the share; the local
     * member lookup allows a missing session manager.
     */
    private void stop(int reason){
        Log.e(TAG + "stopCapture in main Looper");
        int ret = ((ScreenShareManager)AppContext.serviceManager).requestStopScreenShare(reason ,true);
        if(ret != 0){
            Log.e(TAG + "Fail to stopScreenShare!! ret : " + ret);
        }

        MemberInfo member = null;
        ManagerTags manager = AppContext.sessionManager;
        if(manager != null){
            member = ((ConferenceManager2)manager).localMember;
        }

        if(member != null && TextUtils.equals(((ScreenShareManager)AppContext.serviceManager).shareInfo.screenShareId
                , member.getActorId())){
            ((ScreenShareManager)AppContext.serviceManager).shareInfo.reset();
        }
    }

    /**
     * Both codes are handled the same way: a null message means success and any message means
     * failure. An arg1 of -10007 only adds a log line.
     */
    private void onResponseStartScreenShare(int eventCode, Message msg2){
        if(eventCode == 724){
            Log.e(TAG + "BI_RESPONSE_START_SCREEN_SHARE");
            if(mListener == null){
                return;
            }

            if(msg2 == null){
                mListener.onShareStarted(true, eventCode);
            }
            else{
                if(msg2.arg1 == -10007){
                    Log.e(TAG + "handle startScreenShare error : " + msg2.arg1);
                }
                mListener.onShareStarted(false, eventCode);
            }
        }
        else if(eventCode == 789){
            Log.e(TAG + "BI_RESPONSE_START_SCREEN_SHARE");
            if(mListener == null){
                return;
            }

            if(msg2 == null){
                mListener.onShareStarted(true, eventCode);
            }
            else{
                if(msg2.arg1 == -10007){
                    Log.e(TAG + "handle startScreenShare error : " + msg2.arg1);
                }
                mListener.onShareStarted(false, eventCode);
            }
        }
    }

    /**
     * Rebuilds the reader at the new display size, then restarts sharing without notifying. AR
     * shares are left alone.
     */
    private void onResize(){
        Log.d(TAG + "onResize()");

        // isScreenSharing also counts STARTED, so a resize can arrive before native code attaches.
        if(!isScreenSharing()){
            Log.e(TAG + "onResize() Not screensharing!!");
            return ;
        }

        if(isArShare){
            Log.e(TAG + "onResize() ARShare return");
            return ;
        }
        // If the server stop fails, the old reader and display are kept as they are.
        if(((ScreenShareManager)AppContext.serviceManager).requestStopScreenShare(1 ,false) != 0){
            Log.e(TAG + "onResize() Fail to stop screenshare!!!");
            return ;
        }
        setDisPlayInfo();
        // The old reader is closed only after its thread has exited. A new thread and reader then
        // replace them, and the existing display is pointed at the new surface before resizing, so
        // both agree on mWidth x mHeight.
        mThread.quit();
        try {
            mThread.join();
        }
        catch (InterruptedException e) {
            Log.e(Log.getStackTraceString(e));
            Thread.currentThread().interrupt();
        }
        mImageReader.setOnImageAvailableListener(null, null);
        mImageReader.close();
        createImageReaderWithFormat(true);
        mVirtualDisplay.setSurface(mSurface);
        mVirtualDisplay.resize(mWidth, mHeight, mScreenDensity);

        // On failure the whole capture is stopped.
        int ret = ((ScreenShareManager)AppContext.serviceManager).requestStartScreenShare(mWidth, mHeight, false);
        if(ret != 0){
            Log.e(TAG + "onResize() Fail to StartScreenShare!! ret :" + ret);
            stopCapture();
        }
    }

    @Override
    public void handleUiEvent(int eventCode, Message msg) {
        switch (eventCode) {
            // resize events
            case 70021:
            case 70022:
                onResize();
                break;

            // start share responses
            case 789:
            case 724:
                onResponseStartScreenShare(eventCode, msg);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isArShare() {
        return isArShare;
    }

    /**
     * Returns -20011 when nothing is sharing, -20030 for a non-AR share, and 0 otherwise. The
     * restart runs later on the main looper, so 0 means queued, not done; frames are paused until
     * it finishes.
     */
    public int onARResize(final int width, final int height) {
        Log.d(TAG + "onARResize() -- start");

        if(!isScreenSharing()){
            Log.e(TAG + "[ARSHARE]onARResize() Not screensharing!!");
            return -20011;
        }

        if(!isArShare){
            return -20030;
        }

        // A paused capture means a resize is already running or the caller paused; this request is
        // then dropped and still reports 0.
        if(mIsPause){
            return 0;
        }

        setPause(true);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If the stop fails, the pause is lifted and the old size is kept.
                if(((ScreenShareManager)AppContext.serviceManager).requestStopARShare(1, false) != 0){
                    Log.e(TAG + "[ARSHARE]onARResize() Fail to stop screenshare!!!");
                    setPause(false);
                    return ;
                }

                // Request a new AR share with the resized dimensions
                ScreenShareManager manager = (ScreenShareManager)AppContext.serviceManager;
                int maxFps = manager.maxFps;
                Log.i("[ScreenShareManager] requestStartARShare() width : " + width + ", height : " + height
                        + ", isNoti : " + false);
                // The start request has origin 0,0, the new size and notifyServer false, and is
                // sent through VcmMessageBody.
                ReqScreenShare share = new ReqScreenShare();
                share.setX(0);
                share.setY(0);
                share.setWidth(width);
                share.setHeight(height);
                share.setNotifyServer(false);
                manager.maxFps = maxFps;
                share.setMaxFps(maxFps);
                int ret = new VcmMessageBody(share, manager, false).sendRequest();
                if(ret != 0){
                    Log.e(TAG + "[ARSHARE]onARResize() Fail to StartScreenShare!! ret :" + ret);
                    // After stopARCapture the state is STOPPED, so the setPause below is rejected
                    // and only the size fields change.
                    stopARCapture(2);
                }
                setPause(false);
                // The size changes only here, so sendBuffer rejects frames of the new size with -2
                // until the restart completes.
                mWidth = width;
                mHeight = height;
                Log.d(TAG + "[ARSHARE]onARResize() -- end");
            }
        });

        return 0;
    }

    /**
     * Single frame slot shared by the producers and onCapture. timestamp holds Image.getTimestamp
     * on the screen path and the caller's int on the AR path.
     */
    public static class BackupImage{
        public ByteBuffer buffer;
        public int cropLeft;
        public int cropTop;
        public int cropWidth;
        public int cropHeight;
        public int rowStride;
        public long timestamp;
    }

    /**
     * Declaration order matters: the checks compare ordinals, so "at most ATTACHED" means active
     * and "at least STOPPING" means ending. Reordering the constants changes every one of those
     * checks.
     */
    public enum CaptureState {
        STARTED,    ///< 현재 Screen share를 시도 중인 상태
        ATTACHED,   ///< Screen share 상태에 진입한 상태
        STOPPING,   ///< Screen share를 종료하는 중인 상태
        STOPPED,    ///< Screen share가 종료된 상태
    }

    /**
     * Codes the constructor registers for; a code also needs a case in handleUiEvent to have any
     * effect.
     */
    public final UiEventBus2.EventCodes mEventFilter = new UiEventBus2.EventCodes(
            Arrays.asList(new Integer[]{
                    724,
                    789,
                    70021,
                    70022
            }));

    /**
     * Runs on mThread. It copies the newest image into mBackupImage and then closes the Image, so
     * the reader's two slots are freed.
     */
    public class ImageListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = null;
            try {
                // acquireLatestImage discards older queued images, so only the newest frame is
                // kept.
                image = reader.acquireLatestImage();

                if (image == null) {
                    Log.e(TAG + "image is null!!!");
                    return;
                }

                // A mismatch is thrown and caught below, so the frame is dropped but the image is
                // still closed.
                if (reader.getWidth() != image.getWidth() || reader.getHeight() != image.getHeight()) {
                    Log.e(TAG + "ImageReader size (" + reader.getWidth() + "x" + reader.getHeight()
                            + ") did not match Image size (" + image.getWidth() + "x" + image.getHeight()
                            + ")");
                    throw new IllegalStateException();
                }
                // Only RGBA ImageReaders are supported in this implementation.
                if (image.getFormat() != PixelFormat.RGBA_8888) {
                    Log.e(TAG + "Unexpected image format: " + image.getFormat());
                    throw new IllegalStateException();
                }

                if (image.getPlanes().length != 1) {
                    Log.e(TAG + "Unexpected image planes for RGBA_8888 format: " + image.getPlanes().length);
                    throw new IllegalStateException();
                }

                // Frames are dropped while paused or before a start has created mBackupImage. The
                // copy and its metadata are written together under BUFFERLOCK, so onCapture never
                // pairs a buffer with another frame's crop.
                if(mBackupImage != null && !mIsPause){
                    synchronized (BUFFERLOCK) {
                        cloneBuffer(image.getPlanes()[0].getBuffer());
                        mBackupImage.cropLeft = image.getCropRect().left;
                        mBackupImage.cropTop = image.getCropRect().top;
                        mBackupImage.cropWidth = image.getCropRect().width();
                        mBackupImage.cropHeight = image.getCropRect().height();
                        mBackupImage.rowStride = image.getPlanes()[0].getRowStride();
                        mBackupImage.timestamp = image.getTimestamp();
                        BUFFERLOCK.notifyAll();
                    }
                }
            }
            catch (IllegalStateException e) {
                Log.e(TAG + Log.getStackTraceString(e));
            }

            if (image != null) {
                image.close();
            }
        }
    }

    /**
     * Called when the projection ends, including when the system or the user revokes it. A capture
     * still STARTED or ATTACHED is stopped fully first; then the state is forced to STOPPED, and
     * any projection or display that is left is released.
     */
    public class ProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            Log.e(TAG + "MediaProjection stop!!!");
            if(mCaptureState.get().ordinal() < CaptureState.STOPPING.ordinal()) {
                stopCapture();
            }
            changeCaptureStateAndNotify(CaptureState.STOPPED);

            if (mMediaProjection != null) {
                mMediaProjection.unregisterCallback(mMediaProjectionCallback);
                mMediaProjection = null;
            }

            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
        }
    }

    /**
     * Cancels the share this device has started, whether its capture is still starting or
     * already running: the AR capture or the screen capture is stopped with reason 1.
     */
    public void startStopCapture() {
        Log.d(TAG + "startStopCapture() state : " + mCaptureState.get() + ", isArShare : " + isArShare);
        if (isArShare) {
            stopARCapture(1);
        } else {
            stopCapture(1);
        }
    }
}
