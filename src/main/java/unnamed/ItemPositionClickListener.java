/*
 * Stores the clicked item's position in the fragment's lastIndex; the click does nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemPositionClickListener implements AdapterView.OnItemClickListener {
   public final LayoutSettingFragment layoutSettingFragment;

   public ItemPositionClickListener(LayoutSettingFragment layoutSettingFragment) {
      this.layoutSettingFragment = layoutSettingFragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.layoutSettingFragment.lastIndex = position;
   }
}
