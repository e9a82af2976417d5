/*
 * Drives the alarm settings screen: initMenuItems fills the shared menu adapter with five toggle
 * rows, and changeAlarmSetting sends the current three alarm flags to the server as a device
 * update. While the request runs, the fragment's progress view spins. When the request finishes
 * the spinner is hidden, and the flags are written to shared preferences only on a success result
 * code. The fields confAlarm, startAlarm and invitationAlarm are read when the request is built
 * and again when the reply arrives, so they are the state shared between the view and the
 * callbacks.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class AlarmSettingPresenter {
    /**
     * Master switch: when false, both push flags in the request are sent as N whatever the other
     * two fields hold.
     */
    public boolean confAlarm;
    public boolean invitationAlarm;
    public final MenuAdapter menuModel;
    public boolean startAlarm;
    /**
     * Must be assigned before changeAlarmSetting runs, since the request subscription is added to
     * it.
     */
    public CompositeSubscription subscription;
    public final AlarmSettingsFragment view;

    public AlarmSettingPresenter(AlarmSettingsFragment alarmSettingsFragment, MenuAdapter menuAdapter) {
        this.view = alarmSettingsFragment;
        this.menuModel = menuAdapter;
    }

    public final void changeAlarmSetting() {
        AlarmSettingsFragment fragment = this.view;
        // Visibility 0 is VISIBLE; the rotate animation runs until one of the callbacks clears it
        // and sets visibility 8, GONE.
        fragment.progressView.setVisibility(0);
        fragment.progressView.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_rotate_progress_bar));
        CompositeSubscription subscriptionGroup = this.subscription;
        BaseModel remoteService = AppContext2.desktopMode;
        boolean z = this.confAlarm;
        boolean z2 = this.startAlarm;
        boolean z3 = this.invitationAlarm;
        ApiService apiService = (ApiService) remoteService;
        if (apiService != null) {
            ResultSubject create = ResultSubject.create();
            HashMap hashMap = new HashMap();
            hashMap.put("pushId", AppPreferences.getInstance().getRegistrationId());
            hashMap.put("pushType", "F");
            // For example, confAlarm true and startAlarm false sends N; both true sends Y.
            hashMap.put("startPushReceiveYn", (z && z2) ? "Y" : "N");
            hashMap.put("invitePushReceiveYn", (!z || !z3) ? "N" : "Y");
            hashMap.put("appId", AppConfig.platformName);
            hashMap.put("appVersion", WebConferencePro.getVersionName());
            Observable flatMap = ApiClient.getApiService().updateDevice(hashMap).lift(new FlatMapFunc(new ActionFunc(new ApiServiceAction(apiService))));
            // Runs the request on the io scheduler through ResultSubject and keeps the
            // subscription in the group so it can be cancelled with the others.
            subscriptionGroup.add(ViewHelpers.chainAndReturn(flatMap.subscribeOn(Schedulers.io()), create).subscribe(new ApiSubscriber() {
                @Override
                public void onError(Throwable th) {
                    AlarmSettingsFragment fragment = AlarmSettingPresenter.this.view;
                    fragment.progressView.clearAnimation();
                    fragment.progressView.setVisibility(8);
                    // On a network failure the preferences are left untouched, so the stored alarm
                    // values keep their previous state.
                    Toast.makeText(AlarmSettingPresenter.this.view.getActivity(), AppContext2.context.getString(R.string.st_your_request_failed_because_the_network_is_unstable), 0).show();
                    Logger3.logError("setTimeZone : "+th.getMessage());
                    AlarmSettingPresenter.this.view.listAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(Object obj) {
                    WebResponse2 webResponse = (WebResponse2) obj;
                    AlarmSettingsFragment fragment = AlarmSettingPresenter.this.view;
                    fragment.progressView.clearAnimation();
                    fragment.progressView.setVisibility(8);
                    // Each flag is committed through its own editor; a non-success code is only
                    // logged and nothing is persisted.
                    if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                        SharedPreferences.Editor confEditor = AppPreferences.getInstance().prefs.edit();
                        confEditor.putBoolean("CONF_ALARM", AlarmSettingPresenter.this.confAlarm);
                        confEditor.commit();
                        SharedPreferences.Editor startEditor = AppPreferences.getInstance().prefs.edit();
                        startEditor.putBoolean("START_ALARM", AlarmSettingPresenter.this.startAlarm);
                        startEditor.commit();
                        SharedPreferences.Editor invitationEditor = AppPreferences.getInstance().prefs.edit();
                        invitationEditor.putBoolean("INVITATION_ALARM", AlarmSettingPresenter.this.invitationAlarm);
                        invitationEditor.commit();
                    } else {
                        Logger3.logError("AlarmSettingPresenter.changeAlarmSetting : "+webResponse.getResultCode());
                    }
                    // The list is refreshed in both branches, so the rows are redrawn whatever the
                    // outcome.
                    AlarmSettingPresenter.this.view.listAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCompleted() {
                }
            }));
            return;
        }
        // Reached only when AppContext2.desktopMode is null; throwing null raises a
        // NullPointerException.
        throw null;
    }

    public void initMenuItems() {
        // Clears first so repeated calls don't duplicate rows; every entry is type 2, and the last
        // two carry an explanatory subtitle.
        this.menuModel.items.clear();
        this.menuModel.items.add(new MenuInfo(2, R.string.st_conference_notification));
        this.menuModel.items.add(new MenuInfo(2, R.string.st_vibration));
        this.menuModel.items.add(new MenuInfo(2, R.string.st_sound));
        this.menuModel.items.add(new MenuInfo(2, R.string.st_notify_before_the_conference_starts, AppContext2.context.getString(R.string.st_you_will_receive_a_notification_10_minutes_before_the_conference_starts)));
        this.menuModel.items.add(new MenuInfo(2, R.string.st_notification_when_invited, AppContext2.context.getString(R.string.st_you_will_receive_a_notification_when_you_are_invited_to_a_conference)));
    }
}
