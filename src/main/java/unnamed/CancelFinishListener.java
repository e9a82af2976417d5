/*
 * When the dialog is cancelled, dismisses it and then finishes the held activity, so backing out
 * of the dialog also closes that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.PushTransparentActivity;

public class CancelFinishListener implements DialogInterface.OnCancelListener {
  public final PushTransparentActivity activity;

  public CancelFinishListener(PushTransparentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    dialog.dismiss();
    this.activity.finish();
  }
}
