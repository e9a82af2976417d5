/*
 * On click, clears the remembered server id and the alive flag on the STT option view, then
 * rebuilds its options and views.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.SttOptionDialogView;

public class SttOptionResetListener implements View.OnClickListener {
  public final SttOptionDialogView view;

  public SttOptionResetListener(SttOptionDialogView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    this.view.originalServerId = "";
    this.view.originalServerServiceAlive = false;
    this.view.refreshOptions();
    this.view.refreshViews();
  }
}
