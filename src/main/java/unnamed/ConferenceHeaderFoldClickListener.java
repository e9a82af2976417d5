/*
 * Click handler that refreshes the header and then toggles its folded flag, detail view and fold
 * icon together.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationHeaderView;
import com.lansabex.sdsmeeting.R;

public class ConferenceHeaderFoldClickListener implements View.OnClickListener {
	
	public final ConferenceModificationHeaderView header;
	
	public ConferenceHeaderFoldClickListener(ConferenceModificationHeaderView header2) {
        header = header2;
    }

	@Override
	public void onClick(View view) {
		header.refresh();
        // If folded was true, the click clears it, hides the detail view and shows the open icon.
        // Otherwise it sets folded and shows the details with the fold icon.
        if(header.folded) {
        	header.folded = false;
        	header.infoDetailView.setVisibility(View.GONE);
            header.infoFoldView.setImageDrawable(header.getResources().getDrawable(R.drawable.list_group_open));
        } else {
        	header.folded = true;
        	header.infoDetailView.setVisibility(View.VISIBLE);
        	header.infoFoldView.setImageDrawable(header.getResources().getDrawable(R.drawable.list_group_fold));
        }
	}

}
