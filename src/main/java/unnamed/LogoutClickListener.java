/*
 * Handles the confirm button of a logout dialog: it clears stored preferences, sends a sign-out
 * request and, once that request yields a value or an error, opens the account screen and finishes
 * the current activity. The request runs on an IO scheduler and delivers on the main thread. It
 * passes through a mapper and a done action that both get the sign-in holder, and it is relayed
 * through a subject whose observable the setting fragment keeps as its subscription.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;

    /**
     * Instantiates a new Logout click listener.
     *
     * @param fragment the fragment
     */
    public LogoutClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Preferences are reset before the request is sent, so they are cleared even when sign-out
        // fails.
        AppPreferences.getInstance().resetToDefaults();     // preference 삭제
        SettingFragment settingFragment = fragment;
        SignInHolder accountService = (SignInHolder) AppContext2.signInHolder;
        ResultSubject subject = ResultSubject.create();
        // subscribeOn moves the network call off the main thread, and observeOn brings the mapper,
        // the done action and the subscriber callbacks back to it, so the fragment and activity
        // calls below run there.
        Observable request = ApiClient.getApiService().signOut().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LogoutResultMapper mapper = new LogoutResultMapper(accountService);
        Observable mapped = request.lift(new MapFunc<>(mapper));
        LogoutDoneAction doneAction = new LogoutDoneAction(accountService);
        // The done action runs on each mapped value before the value is passed on to the subject.
        mapped.doOnNext(doneAction).subscribe(subject);
        // Leave settings for the account screen whether the logout request succeeds or fails
        settingFragment.subscription = subject.asObservable().subscribe(new ApiSubscriber() {
            @Override
            public void onError(Throwable e) {
                AppLog.info(e.getMessage());
                Intent intent = new Intent(fragment.getActivity(), AccountActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
                ((ConferenceModel) AppContext2.conferenceModel).logout2();
            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(fragment.getActivity(), AccountActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
                ((ConferenceModel) AppContext2.conferenceModel).logout2();
            }

            // Left empty because both onNext and onError already navigate away and call logout2.
            @Override
            public void onCompleted() {}
        });
    }
}
