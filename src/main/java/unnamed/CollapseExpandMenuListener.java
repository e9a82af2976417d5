/*
 * Popup menu handler for the member list that collapses every open group or opens every closed
 * one, depending on which item was chosen. Both branches walk the adapter's groups by index and
 * read the fragment's per-group expanded states, so those states must match the adapter's group
 * order. Returning false reports the click as not consumed.
 */
package unnamed;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.sdsmeeting.R;

public class CollapseExpandMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MemberFragment fragment;
    
    public CollapseExpandMenuListener(MemberFragment memberFragment) {
         fragment = memberFragment;
     }
     
     @Override
     public boolean onMenuItemClick(MenuItem menuItem) {
         if (menuItem.getItemId() == R.id.collapse) {
            MemberFragment fr = fragment;
            int size = 0;
            Boolean isExpand = null;
            if (fr == null) throw new NullPointerException();
            Logger3.logDebug(MemberFragment.TAG + "collapseAllGroup() expandgroup size : " + fr.groupExpandedStates.size());
            for (size = 0; size < fr.memberListAdapter.getGroupCount(); size = size + 1) {
               // A group with no recorded state (null) counts as closed, so the collapse branch
               // skips it.
               isExpand = fr.groupExpandedStates.get(size);
               if (isExpand != null && isExpand) {
                    fr.mMemberView.collapseGroup(size);
                }
            }
         } else if (menuItem.getItemId() == R.id.expand) {
            MemberFragment fr = fragment;
            if (fr == null) throw new NullPointerException();
            Logger3.logDebug("expandAllGroup()");
            for (int size = 0; size < fr.memberListAdapter.getGroupCount(); size = size + 1) {
                Boolean groupExpandedState = fr.groupExpandedStates.get(size);
                // Null or false both count as closed, so only those groups are opened and groups
                // that are already open are left alone.
                if (groupExpandedState == null || !groupExpandedState) {
                     fr.mMemberView.expandGroup(size);
                }
            }
         }
         return false;
     }
}
