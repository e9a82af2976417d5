/*
 * Shows text in upper case using the locale read from the context's resource configuration at
 * construction. The source text itself is not changed, and focus changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformationMethod implements TransformationMethod {
    /**
     * Captured once in the constructor, so a later switch to another locale does not reach this
     * instance.
     */
    public Locale mLocale;

    public AllCapsTransformationMethod(final Context context) {
        mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        // A null source gives null. Otherwise the text is flattened to a String, so any spans in
        // the source are dropped.
        return (source != null) ? source.toString().toUpperCase(mLocale) : null;
    }

    @Override
    public void onFocusChanged(final View view, final CharSequence sourceText, final boolean focused, final int direction,
            final Rect previouslyFocusedRect) {
    }
}
