/*
 * Click handler that posts a fixed event code on the UI event bus; it ignores the holder argument.
 */
package unnamed;

import android.view.View;

public class GroupSettingListener implements View.OnClickListener {

   public GroupSettingListener(ConferenceDetailAdapter.GroupViewHolder holder) {
   }

   @Override
   public void onClick(View view) {
      UiEventBus.sendEvent(70111);
   }
}
