/*
 * Binds the five views of a search-result row holder to their layout ids and clears them again on
 * unbind. The constructor looks each view up in the given row view and writes it straight into the
 * holder's public fields, so the holder is usable as soon as the binding exists. unbind may run
 * only once per binding.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.ui.inmeeting.main.document.page.ContentPageViewTypeAdapters$Strings;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import unnamed.CommonStrings;
import unnamed.ViewFinder;

public class SearchResultListAdapter$ViewListHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public SearchResultListAdapter.ViewListHolder target;

    public SearchResultListAdapter$ViewListHolder_ViewBinding(SearchResultListAdapter.ViewListHolder target, View source) {
        this.target = target;

        // Each lookup passes the id, a description string and the class the holder field expects,
        // so the result can be assigned without a cast.
        target.mIvProfile = ViewFinder.findRequiredViewAsType(source, R.id.iv_reserve_profile_img, ContentPageViewTypeAdapters$Strings.profileViewDesc(), CachedImageView.class);
        target.mRlMemberView = ViewFinder.findRequiredViewAsType(source, R.id.rl_reserve_participant_info, ContentPageViewTypeAdapters$Strings.memberViewDesc(), RelativeLayout.class);
        target.mTvMemberName = ViewFinder.findRequiredViewAsType(source, R.id.tv_reserve_name, ContentPageViewTypeAdapters$Strings.memberNameViewDesc(), TextView.class);
        target.mTvMemberInfo = ViewFinder.findRequiredViewAsType(source, R.id.tv_reserve_info_area, ContentPageViewTypeAdapters$Strings.memberInfoViewDesc(), TextView.class);
        target.mVDisabledBG = ViewFinder.findRequiredView(source, R.id.v_disabled_bg, ContentPageViewTypeAdapters$Strings.disabledBgViewDesc());
    }

    @Override
    public void unbind() {
        SearchResultListAdapter.ViewListHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException(CommonStrings.unbindErrorMessage());
        // The binding drops its own reference before clearing the holder's view fields.
        this.target = null;

        target.mIvProfile = null;
        target.mRlMemberView = null;
        target.mTvMemberName = null;
        target.mTvMemberInfo = null;
        target.mVDisabledBG = null;
    }
}
