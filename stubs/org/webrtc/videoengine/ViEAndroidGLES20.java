package org.webrtc.videoengine;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the WebRTC video engine's OpenGL renderer view (library webrtc-mediaengine-vc, not
 * served): a GLSurfaceView that draws nothing. It keeps the pan and zoom the screen-share view
 * asks for in its matrix and tells the listener the shared screen's resolution.
 */
public class ViEAndroidGLES20 extends GLSurfaceView {

    public boolean mEnableTouch;
    public final VieAccMatrix mAccMatrix = new VieAccMatrix();
    public OnChangedScreenResolutionListener mListener;

    public ViEAndroidGLES20(Context context) {
        super(context);
    }

    public ViEAndroidGLES20(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTouch() {
        mEnableTouch = true;
        mAccMatrix.reset();
    }

    public float getScale() {
        float[] values = new float[9];
        mAccMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setTransform() {
        invalidate();
    }

    public VieAccMatrix getAccMatrix() {
        return mAccMatrix;
    }

    public void setOnChangedScreenResolutionListener(OnChangedScreenResolutionListener listener) {
        mListener = listener;
    }
}
