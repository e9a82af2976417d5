package unnamed;

import abbi.io.abbisdk.ht;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An inset drawable reporting a fixed intrinsic height and a width of that height
 * plus the extra start and end space.
 */

public class InsetDrawableHolder extends InsetDrawable {

    public final ht host;

    public final int height;
    public final int extraStart;
    public final int extraEnd;

    public InsetDrawableHolder(ht host, Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom, int height, int extraStart, int extraEnd) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
        this.host = host;
        this.height = height;
        this.extraEnd = extraEnd;
        this.extraStart = extraStart;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        // Insets do not change the intrinsic size; for example height 24, extraStart 4 and
        // extraEnd 8 give 24 by 36.
        return height + extraStart + extraEnd;
    }

}
