/*
 * Sends codec requests for the current room through the conference repository and handles each
 * WebResponse2 result. The three requests connect a codec node, fetch a node's layout list and
 * switch the layout. Each subscription is added to the inherited subscriptions container. Failures
 * are logged or shown to the user as a toast on the application context.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class MeetingPresenter extends ConferenceStatusChecker {

    public MeetingPresenter(ActivityController controller) {
        super(controller);
    }

    public void connectVc(int nodeId, Activity activity) {
        // A null response is logged and ends the handler. A forbidden result is handled by its
        // forbiddenType, and every other non-null result falls through to the log line at the end.
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecGroupInfo(AppContext2.getRoomNumber(), nodeId).subscribe(result -> {
            WebResponse2 s = (WebResponse2) result;
            if(s == null) {
                ViewHelpers.logErrorWithString("ga0", " MeetingActivity.UI_EVENT_CONNECT_VC : response is null!!");
                return;
            }

            // conference that cannot be connected
            if(ResultCode.FORBIDDEN_CONFERENCE.code.equals(s.getResultCode())) {
                String forbiddenType;
                try {
                    // The response data is turned into a string and parsed again as JSON. If the
                    // key is missing, optString does not return "3", so the toast branch is taken.
                    forbiddenType = new JSONObject(s.getData().toString()).optString("forbiddenType");
                } catch (Exception je) {
                    // When the data can't be parsed, the handler shows the retry toast and returns
                    // before the final log line.
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                    Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
                    return;
                }

                Logger3.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenType);
                // Only forbiddenType "3" shows the approval dialog, whose button dismisses it; any
                // other value gets the retry toast.
                if ("3".equals(forbiddenType)) { // waiting for approval
                    DialogHelper.getInstance().showConfirmDialog(
                            activity,
                            AppContext2.context.getString(R.string.st_external_meetings_will_be_connected_automatically_after_aproval_is_completed),
                            true,
                            DialogHelper::dismissDialog
                    );
                }
                else {
                    Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
                }
            }
            // This line also runs after the forbidden branch, so forbidden results are logged too,
            // except when JSON parsing failed.
            Logger3.logInfo(ViewHelpers.newBuilderTwo("ga0", " MeetingActivity.UI_EVENT_CONNECT_VC : ").append(s.getResultCode()).append(" ").append(s.getMessage()).toString());
        }));
    }

    public void disconnectVc(int nodeId) {
        // Requests the codec layout list for the node. The response is only logged, and nothing
        // else changes.
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecLayoutList(AppContext2.getRoomNumber(), nodeId).subscribe(result -> {
            WebResponse2 s = (WebResponse2) result;
            if(s == null) {
                ViewHelpers.logErrorWithString("ga0", " MeetingActivity.UI_EVENT_DISCONNECT_VC : response is null!!");
            }
            else {
                Logger3.logInfo(ViewHelpers.newBuilderTwo("ga0", " MeetingActivity.UI_EVENT_DISCONNECT_VC : ").append(s.getResultCode()).append(" ").append(s.getMessage()).toString());
            }
        }));
    }

    public void changeCodecLayout(int layoutIdx, int queIdx)
    {
        // Sends the room number together with the layout index and the queue index.
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecLayout(AppContext2.getRoomNumber(),  layoutIdx, queIdx).subscribe(result -> {
            WebResponse2 s = result;
            if(s == null) {
                ViewHelpers.logInfoWithString("ga0", " changeVcCodecLayout response is null!");
                return;
            }

            String resultCode = s.getResultCode();
            // Any result code other than OK_SUCCESS shows a failure toast; a success needs no
            // further handling.
            if(!ResultCode.OK_SUCCESS.code.equals(resultCode))
            {
                ViewHelpers.showToast(AppContext2.context, R.string.st_fail_to_change_screen_layout, AppContext2.context, Toast.LENGTH_SHORT);
                return;
            }
        }));
    }
}
