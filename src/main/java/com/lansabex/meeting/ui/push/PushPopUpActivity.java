/*
 * Shows a short-lived notice pop-up, even over the lock screen, built from the launching intent's
 * extras. onCreate copies the extras, with defaults, into pushData and picks the message text from
 * the sender-symbol type. showPopUpDialog then shows the text in a Dialog that a Handler dismisses
 * after 3000 ms. The layout's tag records whether the pop-up was tapped: a tap sends pushData
 * through sendPushBroadcast, while on devices below Android P an untapped dismissal hands pushData
 * to PushNotifier instead. Every dismissal ends in finish, which drops the dialog and layout
 * references.
 */
package com.lansabex.meeting.ui.push;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.lansabex.meeting.R;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$StringTable;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ActivityResultDispatcher;
import unnamed.DeviceFlags;
import unnamed.Logger;
import unnamed.ViewHelpers;
import unnamed.PropertyMetadata;
import unnamed.PushNotifier;
import unnamed.UiEventBus;

public class PushPopUpActivity extends AppCompatActivity {
  public Dialog popUpDialog = null;
  public LinearLayout popUpLayout = null;
  /**
   * Filled in onCreate with all five notice values and read later by the click and dismiss
   * handlers, so it must be populated before showPopUpDialog runs.
   */
  public Map<String, String> pushData = new HashMap<>();

  public static void sendPushBroadcast(PushPopUpActivity activity, Map<String, String> pushData) {
    Logger.i(AbstractComponentContainerWriteHandler.runN());

    // Cancels the notification stored under DeviceFlags.notificationId, then broadcasts the
    // notice-division and is-allow values. It uses the same action, permission and extra keys that
    // ShortcutTransparentActivity uses for its receiver and schedule-id extras. With null data it
    // only logs, and the notification stays in place.
    if (pushData != null) {
      NotificationManager notificationManager = (NotificationManager) activity.getSystemService(AbstractComponentContainerWriteHandler.onClickGetClientKey());
      notificationManager.cancel(DeviceFlags.notificationId);

      Logger.d(AbstractComponentContainerWriteHandler.zaaParseFrom() + pushData.get(AbstractComponentContainerWriteHandler.zaaGetOpacity()));
      Logger.d(AbstractComponentContainerWriteHandler.zaaIncrementModCount() + pushData.get(AbstractComponentContainerWriteHandler.zaaAB()));
      Logger.d(AbstractComponentContainerWriteHandler.zaaParseInt() + pushData.get(PropertyMetadata.getSenderSymbolKey()));
      Logger.d(PropertyMetadata.getNoticeDivisionLabel() + pushData.get(PropertyMetadata.getNoticeDivisionKey()));
      Logger.d(PropertyMetadata.getIsAllowLabel() + pushData.get(PropertyMetadata.getIsAllowKey()));

      Intent intent = new Intent(PropertyMetadata.getPushBroadcastAction());
      intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), pushData.get(PropertyMetadata.getNoticeDivisionKey()));
      intent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), pushData.get(PropertyMetadata.getIsAllowKey()));

      activity.sendBroadcast(intent, PropertyMetadata.getPushBroadcastPermission());
    } else {
      Logger.e(AbstractComponentContainerWriteHandler.aSerializeAsOmittedField());
    }
  }

  /**
   * Static route to showError, used by the delayed dismiss runnable.
   */
  public static void reportError(PushPopUpActivity activity, String errorMessage) {
    activity.showError(errorMessage);
  }

  @Override
  public void finish() {
    Logger.i(PropertyMetadata.getFinishLogMessage());

    // Releases the dialog and layout before the activity finishes; the delayed runnable checks
    // popUpDialog for null, so once this has run it dismisses nothing.
    try {
      if (popUpDialog != null) {
        popUpDialog = null;
      }

      popUpLayout = null;
      popUpDialog = null;
    } catch (IllegalArgumentException ex) {
      showError(ex.getMessage());
    } catch (IllegalStateException ex) {
      showError(ex.getMessage());
    }

    super.finish();
  }

  @Override
  @SuppressLint("InflateParams")
  public void onCreate(Bundle savedInstanceState) {
    String isAllowKey = PropertyMetadata.getIsAllowKey();
    String noticeDivisionKey = PropertyMetadata.getNoticeDivisionKey();
    String senderSymbolKey = PropertyMetadata.getSenderSymbolKey();
    String noticeMessageKey = AbstractComponentContainerWriteHandler.zaaAB();
    String noticeTitleKey = AbstractComponentContainerWriteHandler.zaaGetOpacity();

    super.onCreate(savedInstanceState);

    Logger.i(PropertyMetadata.getCreateLogMessage());

    try {
      Window window = getWindow();
      // Lets the pop-up appear over the keyguard and wake the screen when a push arrives while the
      // device is locked.
      window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
          | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
          | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

      setContentView(R.layout.activity_push_popup);

      Intent intent = getIntent();
      String noticeTitle = "";
      String noticeMessage = "";

      if (intent.getStringExtra(noticeTitleKey) != null) {
        noticeTitle = intent.getStringExtra(noticeTitleKey);
      }

      if (intent.getStringExtra(noticeMessageKey) != null) {
        noticeMessage = intent.getStringExtra(noticeMessageKey);
      }

      // Absent extras fall back to defaults: an empty title and message, the default sender
      // symbol, and one shared default for both notice division and is-allow.
      String defaultSenderSymbolId = zalCreateConfResponse.getNestedTypeValueOf();
      String senderSysbolId = defaultSenderSymbolId;

      if (intent.getStringExtra(senderSymbolKey) != null) {
        senderSysbolId = intent.getStringExtra(senderSymbolKey);
      }

      String isAllow = ConferenceModificationFragment$StringTable.getDefaultIsAllow();
      String noticeDivision = isAllow;

      if (intent.getStringExtra(noticeDivisionKey) != null) {
        noticeDivision = intent.getStringExtra(noticeDivisionKey);
      }

      if (intent.getStringExtra(isAllowKey) != null) {
        isAllow = intent.getStringExtra(isAllowKey);
      }

      pushData.put(noticeTitleKey, noticeTitle);
      pushData.put(noticeMessageKey, noticeMessage);
      pushData.put(senderSymbolKey, senderSysbolId);
      pushData.put(noticeDivisionKey, noticeDivision);
      pushData.put(isAllowKey, isAllow);

      LayoutInflater inflater = getLayoutInflater();
      popUpLayout = (LinearLayout) inflater.inflate(R.layout.push_popup, null);

      // fall back to the message text when the title is not to be used or is empty
      if (!ActivityResultDispatcher.isEnabled(AppConfig.SettingsHolder.instance.getDisplayOption())
          || TextUtils.isEmpty(noticeTitle)) {
        noticeTitle = noticeMessage;
      }

      StringBuffer buffer = new StringBuffer();

      // Example: with no sender-symbol extra the id equals the default, so the one-user string is
      // formatted with the title, while the normal type ignores the title entirely. Any other type
      // returns before the dialog is built, and the activity is not finished.
      if (senderSysbolId.equals(defaultSenderSymbolId)) {
        buffer.append(getString(R.string.AS_Notice_One_User, noticeTitle));
      } else if (senderSysbolId.equals(ConferenceModificationFragment$StringTable.getNormalNoticeType())) {
        buffer.append(getString(R.string.AS_Notice_Normal));
      } else if (senderSysbolId.equals(PropertyMetadata.getSingleNoticeType())) {
        buffer.append(getString(R.string.AS_Notice_One, noticeTitle));
      } else {
        Logger.i(PropertyMetadata.getUnsupportedTypeLogMessage());
        return;
      }

      ((TextView) popUpLayout.findViewById(R.id.group_message_tv)).setText(buffer);
      showPopUpDialog();
    } catch (Exception ex) {
      Logger.exception(ex);
      UiEventBus.sendEvent(90001);
    }
  }

  /**
   * Only logs the message, under the tag from PropertyMetadata, through ViewHelpers; nothing is
   * displayed.
   */
  public final void showError(String message) {
    ViewHelpers.log(PropertyMetadata.getLogTag(), message);
  }

  public final void showPopUpDialog() {
    Logger.i(PropertyMetadata.getShowDialogLogMessage());

    try {
      if (popUpLayout != null) {
        // the tag stays true unless the pop-up was tapped
        popUpLayout.setTag(true);
        popUpLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              // The click acts only while a dialog exists. Setting the tag to false before
              // dismissing tells the dismiss listener the notice was already handled.
              if (popUpDialog != null) {

                PushPopUpActivity.sendPushBroadcast(
                    PushPopUpActivity.this
                  , pushData
                );

                popUpLayout.setTag(false);

                if (popUpDialog.isShowing()) {
                  popUpDialog.dismiss();
                }
              }
            } catch (Exception ex) {
              Logger.exception(ex);
              UiEventBus.sendEvent(90001);
            }
          }
        });
      }

      popUpDialog = new Dialog(this);
      popUpDialog.requestWindowFeature((Window.FEATURE_NO_TITLE));
      popUpDialog.setContentView(popUpLayout);
      // An outside touch dismisses without tapping the layout, so it counts as untapped, just like
      // the timeout.
      popUpDialog.setCanceledOnTouchOutside(true);
      popUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          try {
            // Below Android P an untapped dismissal calls PushNotifier with pushData and false.
            // From P upward, and after any tap, a dismissal only finishes the activity.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
              if ((Boolean) popUpLayout.getTag()) {
                PushNotifier pushNotifier = PushNotifier.Holder.instance;
                pushNotifier.pushData = pushData;
                pushNotifier.requestCallPushServer(false);
              }
            }
            finish();
          } catch (Exception ex) {
            Logger.exception(ex);
            UiEventBus.sendEvent(90001);
          }
        }
      });
      popUpDialog.show();

      // The no-argument Handler posts to the current thread's looper, here the UI thread, so the
      // dismissal runs 3000 ms later on that thread and also triggers the listener above and
      // therefore finish.
      Handler handler = new Handler();
      final Runnable runnable = new Runnable() {
        public void run() {
          try {
            if (popUpDialog != null) {
              popUpDialog.dismiss();
            }
          } catch (IllegalArgumentException ex) {
            reportError(PushPopUpActivity.this, ex.getMessage());
          } catch (IllegalStateException ex) {
            reportError(PushPopUpActivity.this, ex.getMessage());
          }
        }
      };

      handler.postDelayed(runnable, 3000);
    } catch (IllegalArgumentException ex) {
      showError(ex.getMessage());
    } catch (IllegalStateException ex) {
      showError(ex.getMessage());
    }
  }

}
