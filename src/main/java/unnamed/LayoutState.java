/*
 * Plain mutable holder of the values for one layout pass. toString prints most fields but leaves
 * out recycle, infinite and stopInFocusable.
 */
package unnamed;

public class LayoutState {
    /**
     * Starts as true; the other fields start at zero or false.
     */
    public boolean recycle = true;
    public int available;
    public int currentPosition;

    public int startLine = 0;
    public int endLine = 0;
    public boolean infinite;
    public boolean stopInFocusable;
    public int layoutDirection;
    public int itemDirection;

    @Override
    public String toString() {
        return ViewHelpers.newBuilderOne("LayoutState{mAvailable=").append(available)
                .append(", mCurrentPosition=").append(currentPosition)
                .append(", mItemDirection=").append(itemDirection)
                .append(", mLayoutDirection=").append(layoutDirection)
                .append(", mStartLine=").append(startLine)
                .append(", mEndLine=").append(endLine)
                .append('}').toString();
    }
}
