package unnamed;

import android.content.Context;

import com.lansabex.sdsmeeting.R;

/**
 * Shows the screen share notices as window dialogs, which stay visible while the app's own screens
 * are in the background during a share.
 */
public class ScreenShareEndHelper {

  private static final ScreenShareEndHelper INSTANCE = new ScreenShareEndHelper();

  public static ScreenShareEndHelper getInstance() {
    return INSTANCE;
  }

  /** The "screen share ended" notice, closed by its one button. */
  public void showScreenShareEnd(Context context) {
    WindowDialogView dialog = new WindowDialogView(context);
    dialog.setMessage(context.getString(R.string.st_screenshare_end_message));
    dialog.setPositiveButton(new ActionClickListener2(this, dialog));
    dialog.show();
  }
}
