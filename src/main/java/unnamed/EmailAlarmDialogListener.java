/*
 * Runs when the dialog button is pressed. It shows the progress indicator, then calls the API's
 * cancelConference for the shown room with an email alarm in the guest email language. The network
 * result is mapped through EmailAlarmCallback into a ResultSubject held by the conference model's
 * subscriptions. The presenter listens to that subject with ConferenceDeleteSubscriber under its
 * own disposables.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

import java.util.HashMap;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EmailAlarmDialogListener implements DialogInterface.OnClickListener {

    public final VmrConfInfoDetailFragment fragment;

    public EmailAlarmDialogListener(VmrConfInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        VmrConfInfoDetailPresenter presenter = this.fragment.presenter;
        presenter.view.setProgressVisible(true);

        CompositeSubscription disposables = presenter.disposables;
        ApiService2 desktopMode2 = AppContext2.conferenceModel;
        int id = presenter.view.roomNo;
        String language = presenter.getVmrConfInfo().getGuestEmailLang();
        ConferenceModel conferenceModel = (ConferenceModel) desktopMode2;
        ResultSubject resultSubject = ResultSubject.create();
        // The request body carries alarmLanguage, taken from the conference info, and emailAlarm
        // set to true.
        HashMap params = ViewHelpers.newLinkedMap("alarmLanguage", language);
        params.put("emailAlarm", true);
        CompositeSubscription modelSubscriptions = conferenceModel.subscriptions;

        // The call runs on an IO thread and reports on the main thread, so the subscriber can
        // update the view.
        Observable observable = ApiClient
                .getApiService()
                .cancelConference(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        EmailAlarmCallback callback = new EmailAlarmCallback(conferenceModel, id);
        Observable observable1 = observable.lift(new MapFunc<>(callback));
        modelSubscriptions.add(observable1.subscribe(resultSubject));

        Observable observable2 = resultSubject.asObservable();
        ConferenceDeleteSubscriber subscriber = new ConferenceDeleteSubscriber(presenter);
        // The model keeps the network subscription and the presenter keeps only its subscription
        // to the subject, so clearing the presenter's disposables stops its listening but not the
        // request.
        disposables.add(observable2.subscribe(subscriber));
    }
}
