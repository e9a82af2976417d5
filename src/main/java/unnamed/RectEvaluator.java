/*
 * Animator evaluator that blends two Rects linearly, edge by edge, into a new Rect.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {
    
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue)  {
         Rect rect = (Rect) startValue;
         Rect rectx = (Rect) endValue;
         // Each edge moves by fraction of its distance, truncated to an int; for example, left
         // going from 0 to 100 at fraction 0.25 gives 25. The values named width and height hold
         // the right and bottom edges.
         int x = rect.left + (int)(fraction * (rectx.left - rect.left));
         int y = rect.top + (int)(fraction * (rectx.top - rect.top));
         int width = rect.right + (int)(fraction * (rectx.right - rect.right));
         int height = rect.bottom + (int)(fraction * (rectx.bottom - rect.bottom));
         return new Rect(x, y, width, height);
    }
}
