/*
 * Dialog button listener whose click only dismisses the dialog. The ServiceDeskFragment passed to
 * the constructor is kept in a field.
 */
package unnamed;

import android.content.DialogInterface;

public class ProfileDismissListener implements DialogInterface.OnClickListener {

	public final ServiceDeskFragment parentPresenter;
	
	public ProfileDismissListener(ServiceDeskFragment serviceDeskFragment) {

		this.parentPresenter = serviceDeskFragment;
		
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int code) {
	
		dialogInterface.dismiss();
		
		return;
		
	}

}
