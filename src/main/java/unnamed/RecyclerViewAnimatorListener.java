/*
 * Listener attached to the ViewPropertyAnimator that moves one RecyclerView item for a
 * ChangeAnimator. When the move ends, it detaches itself, calls dispatchMoveFinished for the
 * holder, removes the holder from moveAnimations and then calls dispatchFinishedWhenDone. When the
 * move is cancelled, it zeroes the translation it applied.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAnimatorListener extends AnimatorListenerAdapter {

    public final int fromX;
    public final int fromY;
    public final View view;
    public final ChangeAnimator owner;
    public final ViewPropertyAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public RecyclerViewAnimatorListener(
            final ChangeAnimator owner,
            final RecyclerView.ViewHolder holder,
            final int fromX,
            final View view,
            final int fromY,
            final ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.fromX = fromX;
        this.view = view;
        this.fromY = fromY;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // nothing to dispatch when the move starts
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A view's ViewPropertyAnimator is shared by later animations on that view, so this
        // listener is removed first.
        animator.setListener(null);
        owner.dispatchMoveFinished(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only axes that moved are reset, so fromX 0 leaves translationX as it is. onAnimationEnd
        // still follows a cancel, so the bookkeeping there runs as well.
        if (fromX != 0) view.setTranslationX(0);
        if (fromY != 0) view.setTranslationY(0);
    }

}
