/*
 * Whatever message arrives, resets the activity's backPressCount to 0; posting a delayed message
 * therefore clears the count once the delay has passed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lansabex.meeting.outmeeting.view.MobileAudioEntranceActivity;

public class MobileAudioEntranceHandler extends Handler {

	public final MobileAudioEntranceActivity activity;

	public MobileAudioEntranceHandler(MobileAudioEntranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.backPressCount = 0;
	}

}
