package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

import rx.subscriptions.CompositeSubscription;

/**
 * Alarm settings: the conference push switches, which the server keeps (AlarmSettingPresenter),
 * and the sound and vibration of the notifications, which stay on the device.
 */
public class AlarmSettingsFragment extends BaseFragment {
    public static final String TAG = AlarmSettingsFragment.class.getSimpleName();

    public Toolbar toolbar;
    public ImageView progressView;
    public MenuAdapter listAdapter;
    public AlarmSettingPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alarm_setting, null);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.st_alarm_settings));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        progressView = (ImageView) rootView.findViewById(R.id.iv_progress);
        progressView.setVisibility(View.GONE);

        listAdapter = new MenuAdapter(this);
        presenter = new AlarmSettingPresenter(this, listAdapter);
        presenter.subscription = new CompositeSubscription();
        AppPreferences preferences = AppPreferences.getInstance();
        presenter.confAlarm = preferences.isConfAlarm();
        presenter.startAlarm = preferences.isStartAlarm();
        presenter.invitationAlarm = preferences.isInvitationAlarm();
        presenter.initMenuItems();
        // Rows in the order initMenuItems adds them.
        listAdapter.getItem(0).setIsOn(presenter.confAlarm);
        listAdapter.getItem(1).setIsOn(preferences.isAlarmVibration());
        listAdapter.getItem(2).setIsOn(preferences.isAlarmSound());
        listAdapter.getItem(3).setIsOn(presenter.startAlarm);
        listAdapter.getItem(4).setIsOn(presenter.invitationAlarm);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_alarm_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        listAdapter.listener = new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MenuInfo menuInfo = listAdapter.getItem(position);
                menuInfo.setIsOn(!menuInfo.getIsOn());
                switch (menuInfo.getTitleId()) {
                    case R.string.st_conference_notification:
                        presenter.confAlarm = menuInfo.getIsOn();
                        presenter.changeAlarmSetting();
                        break;
                    case R.string.st_notify_before_the_conference_starts:
                        presenter.startAlarm = menuInfo.getIsOn();
                        presenter.changeAlarmSetting();
                        break;
                    case R.string.st_notification_when_invited:
                        presenter.invitationAlarm = menuInfo.getIsOn();
                        presenter.changeAlarmSetting();
                        break;
                    case R.string.st_vibration: {
                        SharedPreferences.Editor editor = AppPreferences.getInstance().prefs.edit();
                        editor.putBoolean("ALARM_VIBRATION", menuInfo.getIsOn());
                        editor.commit();
                        listAdapter.notifyDataSetChanged();
                        break;
                    }
                    case R.string.st_sound: {
                        SharedPreferences.Editor editor = AppPreferences.getInstance().prefs.edit();
                        editor.putBoolean("ALARM_SOUND", menuInfo.getIsOn());
                        editor.commit();
                        listAdapter.notifyDataSetChanged();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null && presenter.subscription != null) {
            presenter.subscription.unsubscribe();
        }
    }

    @Override
    public void onOrientationChanged3(int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
        try {
            toolbar.setTitle(getString(R.string.st_alarm_settings));
            listAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            ViewHelpers.appendAndLog(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }
}
