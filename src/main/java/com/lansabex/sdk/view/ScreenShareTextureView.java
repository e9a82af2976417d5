package com.lansabex.sdk.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

import org.webrtc.videoengine.VieAccMatrix;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnnotationManager;
import unnamed.AppLog;
import unnamed.ScreenShareGestureDetector;

/**
 * The texture the shared screen is rendered into (ViEScreenRenderer). The shared screen
 * (contentWidth x contentHeight) is fitted into the parent view and can be zoomed (pinch, double
 * tap to reset) and panned; accMatrix maps shared-screen pixels to view pixels. While the viewer
 * draws (AnnotationManager.isDrawing) touches go to the screen-share view's drawing instead, and
 * the drawing view is kept on the same geometry.
 */
public class ScreenShareTextureView extends TextureView implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {

    /** Told of a confirmed single tap; a tap it does not take is performed as a click. */
    public interface SingleTapListener {
        default boolean onSingleTap(MotionEvent event) {
            return false;
        }
    }

    public static final float MAX_ZOOM = 4.0f;

    public int parentWidth;
    public int parentHeight;
    public int contentWidth;
    public int contentHeight;

    public boolean gestureEnabled = true;
    public ScreenShareGestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;

    /** While either pager scrolls, a pan is left to the pager (set by ScreenShareFragment). */
    public boolean clickBlockEnabled = false;
    public AtomicBoolean horizontalScrolling;
    public AtomicBoolean verticalScrolling;

    public final VieAccMatrix accMatrix = new VieAccMatrix();
    /** The scale that fits the whole shared screen into the parent; zoom is relative to it. */
    public float fitScale = 1.0f;

    public ScreenShareView drawingListener;
    public SingleTapListener singleTapListener;

    public ScreenShareTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new ScreenShareGestureDetector(context, this);
        gestureDetector.impl.setOnDoubleTapListener(this);
        scaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    public void setOnDrawingListener(ScreenShareView listener) {
        drawingListener = listener;
    }

    public void setOnSingleTapListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    public VieAccMatrix getAccMatrix() {
        return accMatrix;
    }

    /** The zoom relative to the fitted shared screen: 1 when nothing is zoomed. */
    public float getScale() {
        return fitScale == 0.0f ? 1.0f : accMatrix.getScale() / fitScale;
    }

    /** The parent's size changed: fit the shared screen into it again. */
    public void applyParentViewSize() {
        resetToInitialState();
    }

    /** Fits the whole shared screen into the parent, centred, with no zoom. */
    public void resetToInitialState() {
        if (parentWidth <= 0 || parentHeight <= 0 || contentWidth <= 0 || contentHeight <= 0) {
            accMatrix.reset();
            accMatrix.dirty = true;
            fitScale = 1.0f;
            updateTransform();
            return;
        }
        fitScale = Math.min((float) parentWidth / contentWidth, (float) parentHeight / contentHeight);
        float dx = (parentWidth - contentWidth * fitScale) / 2.0f;
        float dy = (parentHeight - contentHeight * fitScale) / 2.0f;
        accMatrix.setScale(fitScale, fitScale, 0.0f, 0.0f);
        accMatrix.postTranslate(dx, dy);
        updateTransform();
    }

    /**
     * Applies accMatrix to the texture (whose buffer holds the shared screen stretched to the
     * view) and puts the drawing view on the same geometry.
     */
    public void updateTransform() {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0 && contentWidth > 0 && contentHeight > 0) {
            Matrix transform = new Matrix();
            transform.setScale((float) contentWidth / width, (float) contentHeight / height);
            transform.postConcat(accMatrix);
            setTransform(transform);
        }
        if (drawingListener != null && drawingListener.drawingView != null) {
            ScreenShareParticipantDrawingView drawing = drawingListener.drawingView;
            float scale = accMatrix.getScale();
            drawing.drawOffset.set(accMatrix.getTranslationX(), accMatrix.getTranslationY());
            drawing.size.set(contentWidth * scale, contentHeight * scale);
            drawing.screenWidth = contentWidth;
            drawing.screenHeight = contentHeight;
            drawing.invalidate();
        }
        invalidate();
    }

    /** Keeps the zoomed shared screen covering the view, or centred when it is smaller. */
    private void clampTranslation() {
        float scale = accMatrix.getScale();
        float shownWidth = contentWidth * scale;
        float shownHeight = contentHeight * scale;
        float tx = accMatrix.getTranslationX();
        float ty = accMatrix.getTranslationY();
        float nx = shownWidth <= parentWidth ? (parentWidth - shownWidth) / 2.0f
                : Math.min(0.0f, Math.max(parentWidth - shownWidth, tx));
        float ny = shownHeight <= parentHeight ? (parentHeight - shownHeight) / 2.0f
                : Math.min(0.0f, Math.max(parentHeight - shownHeight, ty));
        if (nx != tx || ny != ty) {
            accMatrix.postTranslate(nx - tx, ny - ty);
        }
    }

    private boolean isPagerScrolling() {
        return clickBlockEnabled
                && ((horizontalScrolling != null && horizontalScrolling.get())
                || (verticalScrolling != null && verticalScrolling.get()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawingListener != null && AnnotationManager.getInstance().isDrawing) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    drawingListener.startDrawing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    drawingListener.handleDrawMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    drawingListener.interruptDrawing(true, null);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger or a cancel ends the stroke without keeping it.
                    drawingListener.interruptDrawing(false, null);
                    break;
                default:
                    break;
            }
            return true;
        }
        if (!gestureEnabled) {
            return false;
        }
        if (scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.impl.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isPagerScrolling() || (scaleGestureDetector != null && scaleGestureDetector.isInProgress())) {
            return false;
        }
        accMatrix.postTranslate(-distanceX, -distanceY);
        clampTranslation();
        updateTransform();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (singleTapListener != null && singleTapListener.onSingleTap(e)) {
            return true;
        }
        return performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        AppLog.debug("[ScreenShareTextureView]::onDoubleTap :: reset zoom");
        resetToInitialState();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float current = accMatrix.getScale();
        float target = current * detector.getScaleFactor();
        // Zoom stays between the fitted size and MAX_ZOOM times it.
        target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, target));
        if (current > 0.0f && target != current) {
            float factor = target / current;
            accMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            clampTranslation();
            updateTransform();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
