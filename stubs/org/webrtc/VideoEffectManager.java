package org.webrtc;

import android.graphics.Bitmap;

/**
 * Stand-in for the WebRTC media engine's video effect processor (library webrtc-mediaengine-vc,
 * not served): keeps the effect settings the channel SDK gives it (effect parameters, whether the
 * effect runs, the background image or resource and whether it is shown); no frame is processed.
 */
public class VideoEffectManager {
    public Object mParams;
    public boolean mUseEffect;
    public boolean mInitialized;
    public int mBackgroundResource;
    public Bitmap mBackgroundImage;
    public boolean mBackgroundEnabled;

    public void setVideoEffectParams(Object params) {
        mParams = params;
    }

    public void init() {
        mInitialized = true;
        mUseEffect = true;
    }

    public void setUseEffect(boolean useEffect) {
        mUseEffect = useEffect;
    }

    public void setBackgroundResource(int resourceId) {
        mBackgroundResource = resourceId;
        mBackgroundImage = null;
    }

    public void setBackgroundImage(Bitmap bitmap) {
        mBackgroundImage = bitmap;
        mBackgroundResource = 0;
    }

    public void enableBackground(boolean enable) {
        mBackgroundEnabled = enable;
    }

    public void destroy() {
        mInitialized = false;
        mUseEffect = false;
        mBackgroundEnabled = false;
        mBackgroundImage = null;
        mBackgroundResource = 0;
        mParams = null;
    }
}
