/*
 * Shows an incoming push as a small popup activity that can appear over the lock screen. The popup
 * closes itself after three seconds, or forwards a tap as a broadcast. onCreate copies six push
 * values from the launching intent into the shared extras map, putting a default in place of any
 * missing value. It then shows the text built from them, schedules closeAfterDelay, and registers
 * moveDeeplinkPage2 as the tap handler. Both paths end in the overridden finish(), which passes
 * the same extras to ConferenceNotifier before the activity closes.
 */
package com.lansabex.meeting.outmeeting.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;

import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;
import unnamed.ConferenceNotifier;
import unnamed.ViewHelpers;
import unnamed.Logger3;
import unnamed.PushHelper;
import unnamed.UiEventBus;

/**
 * Push Dialog Class
 * 해제 가능한 다이얼로그 형태
 * 특정 시간이 흘러도, 해제되며 또한 Listener에 구현한 OnClick 형태로 처리가 가능한 다이얼로그 
 *
 */

public class PushPopUpActivity extends AppCompatActivity {

    /**
     * Log prefix. It includes a trailing space so it can be joined directly to a message.
     */
    public static final String TAG = PushPopUpActivity.class.getSimpleName() + " ";
    public RelativeLayout rootView;

    /**
     * Filled once in onCreate. It is read by both finish() and the tap handler, so the values they
     * see are the ones captured at creation.
     */
    public Map<String, String> extras = new HashMap<String, String>();

    @Override
    public void finish() {
        Logger3.logInfo(TAG + "finish()");

        // Runs on every finish, whether from the timeout or the tap. If onCreate failed before
        // filling extras, the map passed here may be empty or partly filled.
        ConferenceNotifier.getInstance().showNotification2(false, extras);
        super.finish();
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewHelpers.logJoined(new StringBuilder(), TAG, "onCreate()");

        try {
            // These window flags let the popup show above the keyguard and wake the screen, so a
            // push arriving on a locked device is still visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

            setContentView(R.layout.push_popup);

            rootView = (RelativeLayout) findViewById(R.id.rl_push_popup_root_view);

            String nativeLanguageName;
            String englishName;
            String notiType;
            String roomNumber;
            String vmrNo;
            String conferenceTitle;

            Intent intent = getIntent();

            // Each missing extra gets a default, so no value stored in extras is null. For
            // example, an intent without conferenceNo gives roomNumber "0", and later ROOM_NO "0"
            // in the broadcast.
            if(intent.getStringExtra("hostName") != null) {
                nativeLanguageName = intent.getStringExtra("hostName");
            }else{
                nativeLanguageName = "";
            }

            if(intent.getStringExtra("englishHostName") != null){
                englishName = intent.getStringExtra("englishHostName");
            }else{
                englishName = "";
            }

            if(intent.getStringExtra("pushMessageType") != null){
                notiType = intent.getStringExtra("pushMessageType");
            }else{
                notiType = "1";
            }

            if(intent.getStringExtra("conferenceNo") != null){
                roomNumber = intent.getStringExtra("conferenceNo");
            }else{
                roomNumber = "0";
            }

            if(intent.getStringExtra("repetitionType") != null){
                vmrNo = intent.getStringExtra("repetitionType");
            }else{
                vmrNo = "0";
            }

            if(intent.getStringExtra("conferenceTitle") != null){
                conferenceTitle = intent.getStringExtra("conferenceTitle");
            }else{
                conferenceTitle = "";
            }

            extras.put("hostName", nativeLanguageName);
            extras.put("englishHostName", englishName);
            extras.put("pushMessageType", notiType);
            extras.put("conferenceNo", roomNumber);
            extras.put("repetitionType", vmrNo);
            extras.put("conferenceTitle", conferenceTitle);

            // The host name is picked from the native and English names. A null result becomes ""
            // so the text builder never receives null.
            String hostName = AppContext.getDataByLanguage(nativeLanguageName, englishName);
            if (hostName == null) {
                hostName = "";
            }
            StringBuffer notiMsg = new StringBuffer().append(PushHelper.getNotificationText(notiType, hostName));

            TextView tv = (TextView) findViewById(R.id.tv_dialog_text);
            tv.setText(notiMsg);

            // 3초뒤 팝업 사라짐
            new Handler(Looper.getMainLooper()).postDelayed(this::closeAfterDelay, 3000);

            // Deep Link로 이동
            rootView.setOnClickListener(this::moveDeeplinkPage2);

        } catch (Exception err) {
            // Any failure during setup is logged and reported as event 90001. The activity stays
            // open until the delayed close runs, if that was scheduled before the failure.
            Logger3.writeLog(err);
            UiEventBus.sendEvent(90001);
        }
    } // onCreate

    /**
     * The log call is wrapped so that an error while logging cannot skip the finally block. That
     * block always finishes the popup.
     */
    public void closeAfterDelay() {
        try {
            Logger3.logInfo(TAG + " ### 3 seconds later ###");
        } catch (Exception e) {
            String error = e.getMessage();
            Logger3.logError(TAG + error);
        } finally {
            finish();
        }
    }
   
	/** DeepLink 페이지 이동 */
	public void moveDeeplinkPage2(View v) {

		// Because the tap handler is registered only after extras is filled, each get below
		// returns a non-null string.
		Map<String, String> map = this.extras;
        ViewHelpers.logJoined(new StringBuilder(), TAG, "moveDeeplinkPage()");

		if (map == null) {
			ViewHelpers.logJoinedError(new StringBuilder(), TAG, "moveDeeplinkPage() :: map is null");
		} else {
			Logger3.logDebug(TAG + "nativeLanguageName : " + map.get("hostName"));
			Logger3.logDebug(TAG + "englishName : " + map.get("englishHostName"));
			Logger3.logDebug(TAG + "notiType : " + map.get("pushMessageType"));
			Logger3.logDebug(TAG + "roomNumber : " + map.get("conferenceNo"));
			Logger3.logDebug(TAG + "vmrNo : " + map.get("repetitionType"));

			// Room and repetition values are sent under two sets of names so either reader finds
			// them. The receiver permission limits delivery to receivers that hold it.
			Intent intent = new Intent("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
			intent.putExtra("ROOM_NO", map.get("conferenceNo"));
			intent.putExtra("REPETITION_TYPE",  map.get("repetitionType"));
			// the same under the names AccountActivity reads, for a tap that starts the app afresh
			intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), map.get("conferenceNo"));
			intent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), map.get("repetitionType"));
			// The audio flag is whatever PushHelper.isAudioReadyType returns for the stored push
			// type.
			intent.putExtra("IS_MOBILE_AUDIO_MODE", PushHelper.isAudioReadyType(map.get("pushMessageType")));

			this.sendBroadcast(intent, "com.lansabex.sdsmeeting.permission.BROADCAST");
		}
		// Runs on both branches, so a tap always closes the popup after at most one broadcast.
		this.finish();
	}

}
