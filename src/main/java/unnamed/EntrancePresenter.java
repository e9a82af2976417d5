/*
 * Decides how the user enters a conference from availability flags, then requests the entrance
 * data and passes the outcome to the TabMainFragment view. onEntranceCheck either shows an
 * entrance-selection fragment, calls requestEnterConference with an entrance type, or shows a
 * participant-limit dialog. requestEnterConference subscribes to ConferenceModel's entrance-info
 * stream, checks the result code and the MDM value, and then launches through WyzProLauncher or
 * reports failure to the view. subscriptions must be assigned before requesting, because each
 * request's subscription is added to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class EntrancePresenter implements ConferencePresenterContract
{
    public final TabMainFragment view;
    public CompositeSubscription subscriptions;

    public EntrancePresenter(TabMainFragment view)
    {
        this.view = view;
    }

    /**
     * Mobile and pc together open the selection fragment. Mobile alone requests type 8, web
     * without mobile requests type 4, and neither shows the limit dialog. pc is looked at only
     * when mobile is true: mobile=false, web=true, pc=true still requests 4.
     */
    public void onEntranceCheck(int conferenceId, boolean mobile, boolean web, boolean pc, int participantLimit)
    {
        if (mobile || web)
        {
            if (mobile)
            {
                if (pc)
                {
                    if (view.overlayFragment != null)
                    {
                        view.overlayFragment = null;
                    }

                    // The new fragment replaces whatever overlayFragment the view held, and
                    // EntranceSelectionListener, built with the view and conferenceId, receives
                    // its callback.
                    FloatingFragment frag = new FloatingFragment(false, false);
                    view.overlayFragment = frag;
                    EntranceSelectionListener l = new EntranceSelectionListener(this.view, conferenceId);

                    frag.callback = l;
                    frag.show(view.getFragmentManager(), "ENTRANCE_SELECTION");
                }
                else
                {
                    int conference_setting2 = 8;
                    this.requestEnterConference(conferenceId, conference_setting2);
                }
            }
            else
            {
                int conference_setting = 4;
                this.requestEnterConference(conferenceId, conference_setting);
            }
        }
        else
        {
            String participantCount = view.getString(R.string.st_maximum_nuumber_exceeded);
            Object[] participantCountArgs = new Object[]{participantLimit};
            String participantLimitString = view.getString(R.string.st_maximum_number_of_participants_d_people, participantCountArgs);
            // The dialog text has two lines: the exceeded message, then the limit formatted with
            // participantLimit.
            String displayMessage = participantCount + "\n" + participantLimitString;
            Object d = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            };
            // Only the confirm button has a listener, and it just dismisses the dialog. The second
            // button gets st_null and no listener.
            DialogHelper.getInstance().showCancelableDialog(view.getActivity(), displayMessage, R.string.st_confirm, (DialogInterface.OnClickListener) d, R.string.st_null, null, true);
        }
    }

    public void requestEnterConference(int conferenceId, int entranceType)
    {
        // AppContext2.conferenceModel must be a ConferenceModel, or this cast throws.
        ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
        Observable info = model.getEntranceInfo(conferenceId, entranceType);

        ApiSubscriber subscriber = new ApiSubscriber()
        {
			@Override
            public void onError(Throwable e)
            {
                // Stream errors are logged and reported to the view the same way as a non-OK
                // result code.
                Logger3.logError("ax0" + e.getMessage());
                view.onFailGetWyzParam();
            }

            @Override
            public void onNext(Object next)
            {
                ConferenceEntranceInfo entranceInfo = (ConferenceEntranceInfo) next;
                String resultCode = entranceInfo.getResultCode();
                String expectedVal = ResultCode.OK_SUCCESS.code;

                // The comparison is called on the expected code, so a null result code counts as a
                // failure instead of throwing.
                boolean isOK2 = expectedVal.equals(resultCode);

                if (isOK2)
                {
                    SignInHolder hol = (SignInHolder) AppContext2.signInHolder;
                    SignInInfo signInInfo = hol.signInInfo;
                    int policyNumberAt = signInInfo.getMdm();

                    // An MDM value of 3 defers the launch to EmmAgentChecker. A code of 0
                    // launches; any other code shows the EMM popup with that code and message.
                    if (policyNumberAt == 3)
                    {
                        String tag = "[MD] ";
                        String msg = "MDM Policy 3. Check is needed.";
                        Logger3.logError("ax0" + " " + tag + msg);
                        
                        EmmAgentChecker.checkEnableToUseMeeting2(
								
								(code, message) -> 
								{
			                		if (code == 0)
									{
			                			launchWyzPro(entranceInfo);
			                			return;
									}
			                		else {
										DialogManager d = DialogManager.getInstance();
										d.showEmmExceptionPopup2(code, message);
									}
									return;
			                	}
								
								);
                    }
                    else
                    {
                    	launchWyzPro(entranceInfo);
                    }
                    return;
                }
                else
                {
                	String errMsg = entranceInfo.getMessage();
                    String failedCode = entranceInfo.getResultCode();
                    StringBuilder logMsgBuilder = ViewHelpers.newBuilderOne(
                            "TabMainPresenterImpl.requestEnterConference : ");
                    String errorLog = logMsgBuilder.append(failedCode)
                            .append(" ").append(errMsg)
                            .toString();
                    Logger3.logError(errorLog);
                    view.onFailGetWyzParam();
                }
            }
            
            @Override
            public void onCompleted()
            {
            }

            private void launchWyzPro(ConferenceEntranceInfo entranceInfo)
            {
                WyzProLauncher launcher = WyzProLauncher.getInstance();
                TabMainFragment view = EntrancePresenter.this.view;
                launcher.launch(view, entranceInfo.getWyzProParam());
            }
        };
        // The subscription is kept with the others so it can be unsubscribed together with them.
        this.subscriptions.add(info.subscribe(subscriber));
    }
}
