/*
 * Retries the conference entry from the participant-limit dialog, reusing the failed request's
 * room, account, nickname and entrance type but asking for client mode 4.
 */
package unnamed;

import android.content.DialogInterface;

public class DocumentModeListener implements DialogInterface.OnClickListener {
	public final EnterConferenceCallback callback;

	public DocumentModeListener( EnterConferenceCallback callback ) {
		this.callback = callback;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		EnterConferenceCallback callback = this.callback;
		callback.presenter.requestEnterConference( callback.roomNo, callback.userAccount, callback.nickname, 4, callback.entranceType );
	}
}
