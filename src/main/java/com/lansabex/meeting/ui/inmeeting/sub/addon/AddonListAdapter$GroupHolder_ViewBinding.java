/*
 * Binds the eight views of an addon group row into a GroupHolder, then releases them again. The
 * constructor looks up each view in the inflated source by id and expected class through
 * ViewFinder and stores it in the holder's fields. Call unbind at most once afterwards: it clears
 * the stored target first, so a second call throws instead of clearing again.
 */
package com.lansabex.meeting.ui.inmeeting.sub.addon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ViewFinder;
import unnamed.l2$dObjectMapper;
import unnamed.n40DOM$HighlightNodeRequest;

public class AddonListAdapter$GroupHolder_ViewBinding implements Unbinder {
    /**
     * Holder receiving the bound views; set by the constructor and cleared by unbind, which is how
     * a repeated unbind is detected.
     */
    public AddonListAdapter.GroupHolder target;

    public AddonListAdapter$GroupHolder_ViewBinding(AddonListAdapter.GroupHolder target, View source) {
        this.target = target;

        // Each lookup passes the source view, the layout id, a value from
        // n40DOM$HighlightNodeRequest and the widget class, so the field receives a view already
        // typed as that class.
        target.mGroupView = ViewFinder.findViewAsType(source, R.id.llGroupView, n40DOM$HighlightNodeRequest.findErrorMagnitudesOnCreate(), RelativeLayout.class);
        target.mGroupTitle = ViewFinder.findViewAsType(source, R.id.tvGroupTitle, n40DOM$HighlightNodeRequest.runEuclideanAlgorithmGetMaxAllowedDelay(), TextView.class);
        target.mGroupChildCount = ViewFinder.findViewAsType(source, R.id.tvGroupChlidCount, n40DOM$HighlightNodeRequest.decodeAdjustRowNumbersFromRRI(), TextView.class);
        target.mFolderIcon = ViewFinder.findViewAsType(source, R.id.ivFolderIcon, n40DOM$HighlightNodeRequest.aCutoutIsOpen(), ImageView.class);
        target.mEmptyText = ViewFinder.findViewAsType(source, R.id.tvEmptyText, n40DOM$HighlightNodeRequest.callReadCode(), TextView.class);
        target.mIvNotify = ViewFinder.findViewAsType(source, R.id.iv_notify, n40DOM$HighlightNodeRequest.getProcessNameD(), ImageView.class);
        target.mEmptyQnaView = ViewFinder.findViewAsType(source, R.id.rlEmptyQnaView, n40DOM$HighlightNodeRequest.indexOfGetArrayComponentType(), RelativeLayout.class);
        target.mBtnAddQna = ViewFinder.findViewAsType(source, R.id.btnAdd, n40DOM$HighlightNodeRequest.readProcessNameGetDeviceProtectedStorageContext(), Button.class);
    }

    @Override
    public void unbind() {
        AddonListAdapter.GroupHolder target = this.target;
        // A null target means unbind already ran on this binding, so this throws with a message
        // taken from l2$dObjectMapper.
        if (target == null) throw new IllegalStateException(l2$dObjectMapper.disposeWriteNumber());
        // Cleared before the fields so that any later unbind on this binding fails the check
        // above.
        this.target = null;

        // Drops the holder's references so it no longer points at this row's views.
        target.mGroupView = null;
        target.mGroupTitle = null;
        target.mGroupChildCount = null;
        target.mFolderIcon = null;
        target.mEmptyText = null;
        target.mIvNotify = null;
        target.mEmptyQnaView = null;
    }
}
