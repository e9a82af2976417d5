/*
 * Extends Android's Matrix with a cached copy of its nine values, so translation and scale can be
 * read without copying the values on every call. The mutators overridden here mark the cache
 * dirty, and each getter reloads it once before reading. setScaleAndTranslate writes through the
 * cache instead. Changes made through Matrix methods not overridden here reach the getters only
 * after a marked mutator runs.
 */
package org.webrtc.videoengine;

import android.graphics.Matrix;

public class VieAccMatrix extends Matrix {
    public final float[] mMatrixValues = new float[9];
    public boolean dirty = false;

    public VieAccMatrix() {
        super();
        getValues(mMatrixValues);
    }

    public float getTranslationX() {
        if (dirty) {
            getValues(mMatrixValues);
            dirty = false;
        }
        return mMatrixValues[Matrix.MTRANS_X];
    }

    public float getTranslationY() {
        if (dirty) {
            getValues(mMatrixValues);
            dirty = false;
        }
        return mMatrixValues[Matrix.MTRANS_Y];
    }


    /**
     * Returns the x scale entry, which equals the scale factor only while the matrix holds no
     * rotation or skew.
     */
    public float getScale() {
        if (dirty) {
            getValues(mMatrixValues);
            dirty = false;
        }
        return mMatrixValues[Matrix.MSCALE_X];
    }



    @Override
    public boolean postScale(float sx, float sy) {
        boolean ret = super.postScale(sx, sy);
        dirty = true;
        return ret;
    }

    @Override
    public void setScale(float sx, float sy, float px, float py) {
        super.setScale(sx, sy, px, py);
        dirty = true;
    }

    @Override
    public boolean postScale(float sx, float sy, float px, float py) {
        boolean ret = super.postScale(sx, sy, px, py);
        dirty = true;
        return ret;
    }

    @Override
    public boolean postTranslate(float dx, float dy) {
        boolean ret = super.postTranslate(dx, dy);
        dirty = true;
        return ret;
    }

    @Override
    public void setTranslate(float dx, float dy) {
        super.setTranslate(dx, dy);
        dirty = true;
    }

    /**
     * Writes the scale into both axes and the translation into the cache, then loads all nine
     * entries into the matrix, so the other five keep whatever the cache holds.
     */
    public void setScaleAndTranslate(float scale, float dx, float dy) {
        mMatrixValues[Matrix.MSCALE_X] = scale;
        mMatrixValues[Matrix.MSCALE_Y] = scale;
        mMatrixValues[Matrix.MTRANS_X] = dx;
        mMatrixValues[Matrix.MTRANS_Y] = dy;
        setValues(mMatrixValues);
    }

}
