/*
 * Binds the five views of a member-row holder from a row view and releases them in unbind. These
 * are the profile image, row layout, name, info text and a background view. The constructor looks
 * each one up through ViewFinder by view id, with the last lookup untyped. unbind nulls the stored
 * holder before the fields, so a second call finds it null and throws.
 */
package com.lansabex.meeting.web.ui.conference.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.ui.inmeeting.main.document.page.ContentPageViewTypeAdaptersLabels;
import com.lansabex.meeting.ui.util.CachedImageView;

import unnamed.CommonStrings;
import unnamed.ViewFinder;

public class MemberListAdapter$MemberViewListHolder_ViewBinding implements Unbinder
{
    /**
     * Holder bound by the constructor; unbind treats null here as already unbound.
     */
    public MemberListAdapter.MemberViewListHolder binder;

    public MemberListAdapter$MemberViewListHolder_ViewBinding(MemberListAdapter.MemberViewListHolder memberViewListHolder, View view)
    {
        binder = memberViewListHolder;
        memberViewListHolder.mIvProfile = ViewFinder.findRequiredViewAsType(view, 0x7f0901bc, ContentPageViewTypeAdaptersLabels.profileField(), CachedImageView.class);
        memberViewListHolder.mRlMemberView = ViewFinder.findRequiredViewAsType(view, 0x7f090378, ContentPageViewTypeAdaptersLabels.memberViewField(), RelativeLayout.class);
        memberViewListHolder.mTvMemberName = ViewFinder.findRequiredViewAsType(view, 0x7f090554, ContentPageViewTypeAdaptersLabels.memberNameField(), TextView.class);
        memberViewListHolder.mTvMemberInfo = ViewFinder.findRequiredViewAsType(view, 0x7f090553, ContentPageViewTypeAdaptersLabels.memberInfoField(), TextView.class);
        memberViewListHolder.mVDisabledBG = ViewFinder.findRequiredView(view, 0x7f0905c1, ContentPageViewTypeAdaptersLabels.disabledBackgroundField());
    }

    @Override
    public void unbind()
    {
        MemberListAdapter.MemberViewListHolder memberViewListHolder = binder;
        // With binder null the selector is 0x970f9f3a ^ 0xe29519bc, which is 0x759a8686 or
        // 1973061254, the case constant, so it throws. With a holder the product wraps to
        // -577679002 and reaches the default, which clears the fields.
        switch(memberViewListHolder != null ? -811682942 * -1840048269 : 0x970f9f3a ^ 0xe29519bc)
        {
            case 1973061254:
                throw new IllegalStateException(CommonStrings.bindingsClearedMessage());
            default:
                binder = null;
                memberViewListHolder.mIvProfile = null;
                memberViewListHolder.mRlMemberView = null;
                memberViewListHolder.mTvMemberName = null;
                memberViewListHolder.mTvMemberInfo = null;
                memberViewListHolder.mVDisabledBG = null;
                return;
        }
    }
}
