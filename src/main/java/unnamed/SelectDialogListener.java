/*
 * An item click listener that stores the clicked row's index in the LayoutSettingFragment's
 * selectedIndex, replacing the earlier choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class SelectDialogListener implements AdapterView.OnItemClickListener {
    public final LayoutSettingFragment owner;

    public SelectDialogListener(LayoutSettingFragment layoutSettingFragment) {
        this.owner = layoutSettingFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.selectedIndex = i;
    }
}
