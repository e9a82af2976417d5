/*
 * Acts as an invisible relay: it reads the sender-flag, schedule-id, sender and receiver extras
 * from its launching intent, repackages them as a permission-protected push broadcast and finishes
 * at once. Whether the schedule id is forwarded depends on the stored session token and on whether
 * the sender matches the stored user id. Any exception is logged and posted to UiEventBus as event
 * 90001.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.ui.inmeeting.main.document.page.ContentPageViewTypeAdapters$StringTable;

import unnamed.Logger;
import unnamed.PropertyMetadata;
import unnamed.AppPreferences;
import unnamed.UiEventBus;

public class ShortcutTransparentActivity extends BaseCompatActivity {
  public static final String TAG = ShortcutTransparentActivity.class.getSimpleName();

  @Override
  public void onOrientationChanged2(int orientation) {
    // 어떠한 대응도 필요가 없음
  }

  @Override
  public void onLanguageChanged2() {
    // 어떠한 대응도 필요가 없음
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String msgTMReceiver = zalCreateConfResponse.getNestedTypeOrBuilderM();
    String msgTMSender = zalCreateConfResponse.getNestedTypeCountV();

    super.onCreate(savedInstanceState);
    try {

      setContentView(R.layout.push_transparent);

      String scheduleIdKey = zalCreateConfResponse.getNameBytesSetClearIconVisible();

      // The intent is rejected only when both the sender-flag and schedule-id extras are absent;
      // if either is present, processing continues, and missing values read as null or false.
      if (!getIntent().hasExtra(msgTMSender) && !getIntent().hasExtra(scheduleIdKey)) {
        Logger.e(TAG + ContentPageViewTypeAdapters$StringTable.getMissingExtrasMessage());
        finish();
        return;
      }

      String scheduleID = getIntent().getStringExtra(scheduleIdKey);
      String sender = getIntent().getStringExtra(zalCreateConfResponse.getNestedTypeListNewBuilder());
      boolean senderFlag = getIntent().getBooleanExtra(msgTMSender, false);

      Intent mPrivateBroadCast = new Intent(PropertyMetadata.getPushBroadcastAction());

      boolean noSession = TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken());

      String VIEWTYPE_NAME = zamCircularRevealHelper$Strategy.onCompletedG();
      String forwardedScheduleID = "";

      // With no session token the schedule id is cleared and the view-type extra is set to false.
      if (noSession) {
        Logger.i(TAG + ContentPageViewTypeAdapters$StringTable.getNoSessionMessage());
        mPrivateBroadCast.putExtra(VIEWTYPE_NAME, false);
        scheduleID = "";
      }

      // a shortcut sent by another user is forwarded without its schedule id
      if (!TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken())
          && !TextUtils.equals(sender, AppPreferences.getInstance().getUserId())) {
        // Example: with a token, sender u2 and stored user id u1, the view-type extra becomes true
        // and an empty schedule id goes out; with sender u1 the view-type extra is never set and
        // the received id is forwarded. With no token the else branch runs and copies the id
        // already cleared above.
        Logger.i(TAG + ContentPageViewTypeAdapters$StringTable.getOtherSenderMessage());
        mPrivateBroadCast.putExtra(VIEWTYPE_NAME, true);
      } else {
        forwardedScheduleID = scheduleID;
      }

      mPrivateBroadCast.putExtra(scheduleIdKey, forwardedScheduleID);
      mPrivateBroadCast.putExtra(msgTMSender, senderFlag);
      // The receiver extra is copied unchanged, so it is null when the launching intent lacked it.
      mPrivateBroadCast.putExtra(msgTMReceiver, getIntent().getStringExtra(msgTMReceiver));

      this.sendBroadcast(mPrivateBroadCast, PropertyMetadata.getPushBroadcastPermission());

      finish();

    }
    catch (Exception ex) {
      Logger.exception(ex);

      UiEventBus.sendEvent(90001);
    }

  }

}
