/*
 * Runs one step of a shared-element fragment transition. When run, it calls
 * FragmentTransition.callSharedElementStartEnd for the two fragments with the pop flag and false.
 * Then, when a view was given, it asks the callback to measure that view's screen bounds into the
 * epicenter Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionRunnable implements Runnable {
    public final Fragment fragment;
    public final boolean isPop;
    public final Fragment nextFragment;
    public final View view;
    public final FragmentTransitionImpl transition;
    public final FragmentTransitionCallback callback;
    public final Rect epicenter;

    public FragmentTransitionRunnable(Fragment fragment, Fragment fragment2, boolean isPop, FragmentTransitionImpl transition, View view, FragmentTransitionCallback callback, Rect rect) {

        this.fragment = fragment;
        this.nextFragment = fragment2;
        this.isPop = isPop;
        this.transition = transition;
        this.view = view;
        this.callback = callback;
        this.epicenter = rect;

    }

    @Override
    public void run() {
        FragmentTransition.callSharedElementStartEnd(this.fragment, this.nextFragment, this.isPop, this.transition, false);
        View view = this.view;
        // With no view, no measuring happens and epicenter keeps whatever values it already held.
        if (view != null) {
            this.callback.getBoundsOnScreen(view, this.epicenter);
        }
    }
}
