/*
 * Maps the axis-neutral measurements of OrientationHelper onto the vertical axis of a RecyclerView
 * layout manager. Start and end become top and bottom, "other" means width, and decorated sizes
 * add the view's margins along that axis. For example, with a height of 1000, top padding 20 and
 * bottom padding 30, getStartAfterPadding is 20, getEndAfterPadding is 970 and getTotalSpace is
 * 950.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalOrientationHelper extends OrientationHelper {

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public void offsetChildren(int amount) {
        this.mLayoutManager.offsetChildrenVertical(amount);
    }

    @Override
    public int getEndAfterPadding() {
        // Height minus bottom padding, for example 1000 - 30 = 970.
        return this.mLayoutManager.mHeight - this.mLayoutManager.getPaddingBottom();
    }

    @Override
    public int getTransformedEndWithDecoration(View view) {
        // The bounding box includes decorations and view transforms. It is written into the shared
        // mTmpRect, so its value is read immediately.
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.bottom;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        // Decorated height plus vertical margins. For example, 100 + 8 + 8 = 116.
        return this.mLayoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        return this.mLayoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        return this.mLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                view.getLayoutParams();
        // The margin is subtracted so the start sits outside the margin. For example, a decorated
        // top of 100 with margin 8 gives 92.
        return this.mLayoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        this.mLayoutManager.getTransformedBoundingBox(view, true, this.mTmpRect);
        return this.mTmpRect.top;
    }

    @Override
    public int getEndPadding() {
        return this.mLayoutManager.getPaddingBottom();
    }

    @Override
    public int getMode() {
        // The measure spec mode of the height. getModeInOther gives the width's mode.
        return this.mLayoutManager.mHeightMode;
    }

    @Override
    public int getModeInOther() {
        return this.mLayoutManager.mWidthMode;
    }

    @Override
    public int getStartAfterPadding() {
        return this.mLayoutManager.getPaddingTop();
    }

    @Override
    public int getEnd() {
        return this.mLayoutManager.mHeight;
    }

    @Override
    public int getTotalSpace() {
        // For example, 1000 - 20 - 30 = 950.
        return this.mLayoutManager.mHeight - this.mLayoutManager.getPaddingTop()
                - this.mLayoutManager.getPaddingBottom();
    }
}
