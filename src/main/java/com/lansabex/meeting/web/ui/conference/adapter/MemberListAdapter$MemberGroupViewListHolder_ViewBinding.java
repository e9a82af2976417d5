/*
 * Binds the four views of a group-header holder from a row view and releases them again. The
 * constructor stores the holder and fills its fields through ViewFinder lookups keyed by view id.
 * unbind has to come after construction and work only once, because it nulls both the stored
 * holder and those fields.
 */
package com.lansabex.meeting.web.ui.conference.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.CommonStrings;
import unnamed.IntentExtraKeys;
import unnamed.ViewFinder;

public class MemberListAdapter$MemberGroupViewListHolder_ViewBinding implements Unbinder
{
    /**
     * Holder bound by the constructor and cleared by unbind, which takes null here to mean it has
     * already run.
     */
    public MemberListAdapter.MemberGroupViewListHolder binder;

    public MemberListAdapter$MemberGroupViewListHolder_ViewBinding(MemberListAdapter.MemberGroupViewListHolder memberGroupViewListHolder, View view)
    {
        binder = memberGroupViewListHolder;
        memberGroupViewListHolder.mTvGroupName = ViewFinder.findRequiredViewAsType(view, 0x7f0904bd, IntentExtraKeys.groupNameField(), TextView.class);
        memberGroupViewListHolder.mTvGroupCategory = ViewFinder.findRequiredViewAsType(view, 0x7f0904bb, IntentExtraKeys.groupCategoryField(), TextView.class);
        memberGroupViewListHolder.mTvGroupMemberCnt = ViewFinder.findRequiredViewAsType(view, 0x7f0904bc, IntentExtraKeys.groupMemberCountField(), TextView.class);
        memberGroupViewListHolder.mIvExpandToggle = ViewFinder.findRequiredViewAsType(view, 0x7f09016b, IntentExtraKeys.expandToggleField(), ImageView.class);
    }

    @Override
    public void unbind()
    {
        MemberListAdapter.MemberGroupViewListHolder memberGroupViewListHolder = binder;
        // With binder null the selector is 0xad223ef1 | 0x5cddea20, which is 0xFDFFFEF1 or
        // -33554703, and matches the case, so a repeated unbind throws. With a holder it is
        // 0x42820280 and the default clears everything.
        switch(memberGroupViewListHolder != null ? 0x43c222c4 & 0xe6a38abb : 0xad223ef1 | 0x5cddea20)
        {
            case -33554703:
                throw new IllegalStateException(CommonStrings.bindingsClearedMessage());
            default:
                binder = null;
                memberGroupViewListHolder.mTvGroupName = null;
                memberGroupViewListHolder.mTvGroupCategory = null;
                memberGroupViewListHolder.mTvGroupMemberCnt = null;
                memberGroupViewListHolder.mIvExpandToggle = null;
                return;
        }
    }
}
