/*
 * View helpers for transitions: reading transition alpha against a saved tag, setting bounds, and
 * mapping matrices between a view's local coordinates and the root's.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.transition.R;

public class ViewUtilsApi {
    public void clearNonTransitionAlpha(View view) {
        throw null;
    }
    
    public float getTransitionAlpha(View view) {
        // If a non-transition alpha was saved in the tag, the result is the alpha divided by it;
        // for example, 0.5 / 0.8 = 0.625.
        Float f = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (f != null) {
            return view.getAlpha() / f.floatValue();
        }
        return view.getAlpha();
    }
    
    public void saveNonTransitionAlpha(View view) {
        throw null;
    }
    
    public void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        view.setLeft(i);
        view.setTop(i2);
        view.setRight(i3);
        view.setBottom(i4);
    }
    
    public void setTransitionAlpha(View view, float f) {
        throw null;
    }
    
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            // Recursing first means the ancestors' translations are applied outermost; each level
            // undoes the parent's scroll, adds the view's offset, then adds its own transform.
            transformMatrixToGlobal(view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix2 = view.getMatrix();
        if (!matrix2.isIdentity()) {
            matrix.preConcat(matrix2);
        }
    }
    
    public void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            transformMatrixToLocal(view2, matrix);
            matrix.postTranslate(view2.getScrollX(), view2.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix matrix2 = view.getMatrix();
        // Applies the inverse steps in reverse order with post-multiplication; a transform that
        // cannot be inverted is skipped.
        if (!matrix2.isIdentity()) {
            Matrix matrix3 = new Matrix();
            if (matrix2.invert(matrix3)) {
                matrix.postConcat(matrix3);
            }
        }
    }
}
