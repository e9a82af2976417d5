/*
 * Handles the reply to a conference entry request; the error, reply and completion paths each hide
 * the loading indicator. A success result whose parameter the conference state accepts starts the
 * launch, and any other outcome shows a system error. Transport errors are parsed into a response
 * and passed, with a label, to the presenter's shared entrance error handler.
 */
package unnamed;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class EnterConferenceObserver extends ApiSubscriber {
    public final MobileAudioEntrancePresenter host;
    
    public EnterConferenceObserver(MobileAudioEntrancePresenter entrancePresenter) {
        super();
        host = entrancePresenter;
    }
    
    @Override
    public void onError(Throwable e) {
        host.activity.showLoading(false);
        
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        MobileAudioEntrancePresenter.handleEntranceError(host, errorResponse, " requestEnterConference : ");
    }
    
    @Override
    public void onNext(Object responseObj) {
        ConferenceEntranceInfo localInfo = (ConferenceEntranceInfo)responseObj;
        host.activity.showLoading(false);
        // Only the success code reaches the launch path; every other code is logged and ends in a
        // system error.
        if (ResultCode.OK_SUCCESS.code.equals(localInfo.getResultCode())) {
             WyzProLauncher launcher = WyzProLauncher.getInstance();
             BaseCompatActivity activity = host.activity;
             String wyzProParam = localInfo.getWyzProParam();
             // The shared launcher is pointed at the current activity before any launch, and
             // away from any fragment, so that it launches from the activity.
             launcher.activity = activity;
             launcher.fragment = null;
             // When the conference state refuses the parameter, the error is shown and event 50014
             // goes out on the UI bus instead of a launch.
             if (!ConferenceState.getInstance().isEnterable(wyzProParam)) {
                activity.showSystemError(activity);
                UiEventBus.sendEvent(50014);
             } else {
                launcher.enterConference(true);
             }
        } else {
           // The log line carries the result code and message before the error is shown.
           host.log(ViewHelpers.newBuilderOne("requestEnterConference : ").append(localInfo.getResultCode()).append(" ")
                    .append(localInfo.getMessage()).toString());
           host.activity.showSystemError(host.activity);
        }
    }
    
    @Override
    public void onCompleted() {
        host.activity.showLoading(false);
    }
}
