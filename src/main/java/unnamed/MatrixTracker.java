/*
 * A Matrix that keeps a copy of its nine values, so the scale and translate getters can read them
 * without fetching each time. The five overridden mutators mark the copy dirty, and the next
 * getter refreshes it with getValues. Other Matrix mutators leave the flag alone.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixTracker extends Matrix {
    /**
     * Starts as the identity, matching a newly built Matrix.
     */
    public final float[] values = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
    public boolean dirty = false;

    public float getScaleX() {
        if (dirty) {
            getValues(values);
            dirty = false;
        }
        return values[MSCALE_X];
    }

    public float getTranslateX() {
        if (dirty) {
            getValues(values);
            dirty = false;
        }
        return values[MTRANS_X];
    }

    public float getTranslateY() {
        if (dirty) {
            getValues(values);
            dirty = false;
        }
        return values[MTRANS_Y];
    }

    /**
     * Writes the four entries into the copy and pushes the whole array, so the matrix and the copy
     * agree without marking it dirty. The other five entries come from the copy as it stands, so
     * they reflect the matrix only if no change has left it dirty.
     */
    public void setUniformScaleTranslate(float scale, float translateX, float translateY) {
        values[MSCALE_X] = scale;
        values[MSCALE_Y] = scale;
        values[MTRANS_X] = translateX;
        values[MTRANS_Y] = translateY;
        setValues(values);
    }

    @Override
    public boolean postScale(float sx, float sy) {
        boolean res = super.postScale(sx, sy);
        dirty = true;
        return res;
    }

    @Override
    public boolean postScale(float sx, float sy, float px, float py) {
        boolean res = super.postScale(sx, sy, px, py);
        dirty = true;
        return res;
    }

    @Override
    public boolean postTranslate(float dx, float dy) {
        boolean res = super.postTranslate(dx, dy);
        dirty = true;
        return res;
    }

    @Override
    public void setScale(float sx, float sy, float px, float py) {
        super.setScale(sx, sy, px, py);
        dirty = true;
    }

    @Override
    public void setTranslate(float dx, float dy) {
        super.setTranslate(dx, dy);
        dirty = true;
    }

}
