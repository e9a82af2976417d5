/*
 * Cancels the clicked dialog, whichever button index is passed in.
 */
package unnamed;

import android.content.DialogInterface;

public class ExtensionRetryListener implements DialogInterface.OnClickListener {

	public ExtensionRetryListener(ExtensionFragment.DialogListener f) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}


}
