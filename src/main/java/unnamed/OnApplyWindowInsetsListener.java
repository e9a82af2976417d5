package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Listener for applying window insets on a view in a custom way.
 */
public interface OnApplyWindowInsetsListener {

    /**
     * Called when insets are applied to the given view, allowing the listener to customize them.
     *
     * @param v       the view whose insets will be applied.
     * @param insets  the insets to apply.
     * @return the insets derived from the {@code insets}.
     */
    WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets);
}
