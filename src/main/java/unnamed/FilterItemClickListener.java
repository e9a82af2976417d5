/*
 * Item handler for the filter popup: it records the tapped position as the fragment's
 * selectedType, closes the popup, then calls updateList before refreshConferences, so both see the
 * new selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final UpcomingConferenceListFragment owner;

    public FilterItemClickListener(UpcomingConferenceListFragment upcomingConferenceListFragment) {
        this.owner = upcomingConferenceListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        UpcomingConferenceListFragment upcomingConferenceListFragment = this.owner;
        // The position is stored as is, so the popup's list order defines the type numbers.
        upcomingConferenceListFragment.selectedType = i;
        upcomingConferenceListFragment.typeSelectionPopup.dismiss();
        this.owner.updateList();
        this.owner.refreshConferences();
    }
}
