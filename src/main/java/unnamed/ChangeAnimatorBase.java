/*
 * Sets up RecyclerView change animations from the pre- and post-layout positions. A change that
 * keeps the same holder goes to animateChangeInPlace; a change between two holders pins the old
 * view, places the new one transparent over it, and queues a ChangeInfo in pendingChanges. The
 * cast to ChangeAnimator means every instance must be that subclass, which owns resetAnimation and
 * pendingChanges.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChangeAnimatorBase extends RecyclerView.ItemAnimator {
    public boolean changeAnimationsEnabled = true;

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toLeft;
        int toTop;
        // An ignored new holder gets the pre-layout position as its target, so no movement is
        // planned for it.
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }
        boolean result;
        // Throws ClassCastException unless this object is a ChangeAnimator.
        ChangeAnimator changeAnimator = (ChangeAnimator) this;
        if (oldHolder == newHolder) {
            result = changeAnimator.animateChangeInPlace(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // keep the old view where it is; the new view starts at the old position, fully transparent
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            changeAnimator.resetAnimation(oldHolder);
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            changeAnimator.resetAnimation(newHolder);
            // Moves the new view back over the old one: going from left 100 to 160 with prior
            // translation 10 gives -(60 - 10) = -50, and the int cast truncates toward zero.
            newHolder.itemView.setTranslationX((int) (-((toLeft - fromLeft) - prevTranslationX)));
            newHolder.itemView.setTranslationY((int) (-((toTop - fromTop) - prevTranslationY)));
            newHolder.itemView.setAlpha(0.0f);
            // Queued rather than started; returning true tells RecyclerView that pending
            // animations need to be run.
            changeAnimator.pendingChanges.add(new ChangeAnimator.ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
            result = true;
        }

        return result;
    }

    public abstract boolean animateChangeInPlace(RecyclerView.ViewHolder holder, int x1, int y1, int x2, int y2);
}
