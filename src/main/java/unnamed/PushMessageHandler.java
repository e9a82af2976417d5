/*
 * Shows an in-app message for a push data map on the current activity and, when that activity is
 * the tab main screen, refreshes the matching conference list and sends a UI event. Values are
 * read from the map by key and cast to String. Any exception, including a failed cast, is only
 * logged.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;

import java.util.Map;

public class PushMessageHandler implements Runnable {

    public final Map data;

    public PushMessageHandler(ConferenceNotifier owner, Map data) {
        this.data = data;
    }

    @Override
    public void run() {
        try {
            if (BaseCompatActivity.getCurrentActivity() == null) {
                Logger3.logError("n00" + "BaseCompatActivity.getCurrentActivity() is null");
            } else {
                // getDataByLanguage picks between the host name and its English form; a null
                // result becomes an empty name in the message.
                String subjectHostName = AppContext.getDataByLanguage((String) data.get("hostName"), (String) data.get("englishHostName"));
                String name = subjectHostName != null ? subjectHostName : "";
                String notificationText = PushHelper.getNotificationText((String) data.get("pushMessageType"), name);
                SnackbarHelper.showMessage(BaseCompatActivity.getCurrentActivity(), notificationText, "");
                String repetitionType = (String) data.get("repetitionType");
                if (BaseCompatActivity.getCurrentActivity() instanceof TabMainActivity) {
                    // A repetitionType of "1" refreshes the VMR list; a missing, empty or any
                    // other value refreshes the regular conference list, and the event below is
                    // sent in both cases.
                    if (TextUtils.isEmpty(repetitionType) || !"1".equals(repetitionType)) {
                        Logger3.logDebug("n00" + "refreshConferenceList" + ((String) data.get("conferenceNo")));
                        TabMainFragment.refreshConferenceList2();
                    } else {
                        Logger3.logDebug("n00" + "refreshVMRConferenceList" + repetitionType);
                        TabMainFragment.refreshVMRConferenceList2();
                    }
                    UiEventBus.sendEvent(50026);
                }
            }
        } catch (Exception e) {
            Logger3.logError("n00" + e.getMessage());
        }
    }
}
