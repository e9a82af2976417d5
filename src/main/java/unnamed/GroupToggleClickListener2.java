/*
 * On click, collapses group 0 of the fragment's group list when the holder is marked expanded, and
 * expands it otherwise.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;

public class GroupToggleClickListener2 implements View.OnClickListener {
   public final VmrGroupAdapter.GroupViewHolder holder;

   public GroupToggleClickListener2(VmrGroupAdapter.GroupViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      VmrGroupAdapter.GroupViewHolder holder = this.holder;
      VmrGroupAdapter.ParticipantListener listener = holder.adapter.listener;
      if(listener != null) {
         boolean expanded = holder.expanded;
         // Assumes the adapter's listener is a GroupToggleListener; a listener of any other type
         // throws ClassCastException. When no listener is set, the click does nothing.
         CreateVMRConfFragment.GroupToggleListener toggleListener = (CreateVMRConfFragment.GroupToggleListener) listener;
         if(expanded) {
            toggleListener.fragment.groupListView.collapseGroup(0);
         } else {
            toggleListener.fragment.groupListView.expandGroup(0);
         }
      }

   }
}
