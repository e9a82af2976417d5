/*
 * Drives entering a meeting from an activity. requestJoinMeeting2 builds the connect options and
 * JoinParam from the shared ConferenceState and starts the meeting service. It then passes the
 * param to the call controller according to its connect state. routeToMeeting opens the preview or
 * meeting screen according to the conference status. showForceJoinDialog asks whether to force a
 * concurrent login. The static needNotice set during a join is copied into the screen intents, and
 * failures are logged and sent as UI event 90001.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.lansabex.meeting.WCService;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.JoinParam;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;

public class MeetingEntryHelper {
    private static final String TAG = "m10";

    /**
     * Returns the shown dialog, or null when building or showing it throws. OK asks the conference
     * manager to force the join and only logs a negative return. Cancel and the back key both
     * dismiss and send event 20025.
     */
    public static Dialog showForceJoinDialog(final BaseCompatActivity activity) {
        Dialog result;
        try {
            Logger3.logInfo(TAG + "handleForceJoinMeeting()");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.st_it_will_be_the_concurrent_access_do_you_want_to_force_login_to_this_conference);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                        UiEventBus.sendEvent(20025);
                    } catch (Exception e) {
                        Logger3.writeLog(e);
                        UiEventBus.sendEvent(90001);
                    }
                }
            });
            builder.setPositiveButton(R.string.st_ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        if (AppContext2.getConferenceManager().requestForceJoin() < 0) {
                            Logger3.logError(TAG + "requestForceJoin return!!");
                        }
                    } catch (Exception e) {
                        Logger3.writeLog(e);
                        UiEventBus.sendEvent(90001);
                    }
                }
            });
            builder.setNegativeButton(R.string.st_cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    try {
                        dialogInterface.dismiss();
                        UiEventBus.sendEvent(20025);
                    } catch (Exception e) {
                        Logger3.writeLog(e);
                        UiEventBus.sendEvent(90001);
                    }
                }
            });
            AlertDialog dialog = builder.create();
            // Only the buttons or the back key close it; a touch outside the dialog does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            result = dialog;
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
            result = null;
        }
        return result;
    }


  /**
   * Status 0 opens the preview screen and status 1 the meeting screen. Status 2 only finishes, and
   * any other status logs an error and finishes. For statuses 0, 1 and 2, a user type other than
   * "I" also sends event 20029 after finishing.
   */
  public static void routeToMeeting(BaseCompatActivity activity) {
    try {
      Logger3.logInfo(TAG + "handleJoinMeeting()");

      ConferenceInfo conferenceInfo = AppContext2.getConferenceManager()
          .getConferenceInfo();
      int status = conferenceInfo.getStatus();
      boolean isVoiceMode = false;
      if (status == 0) {
        Intent intent = new Intent(activity, MeetingPreviewActivity.class);
        // 603979776 is 0x24000000, the sum of FLAG_ACTIVITY_SINGLE_TOP and
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(603979776);
        boolean isPreviewVoiceMode = true;
        // Mode 16 counts as voice mode here and in the status-1 branch.
        if (ConferenceState.getInstance().mode != 16) {
          isPreviewVoiceMode = false;
        }
        intent.putExtra("INTENT_VOICE_MODE", isPreviewVoiceMode);
        intent.putExtra("INTENT_NEED_TO_GET_NOTICE", needNotice);
        activity.startActivityForResult(intent, 3);
        activity.finish();
        if (!"I".equals(ConferenceState.getInstance().userType)) {
          Logger3.logWarning(TAG + "Guest user, Exit web page");
          UiEventBus.sendEvent(20029);
        }
      } else if (status == 1) {
        Intent intent2 = new Intent(activity, MeetingActivity.class);
        // Audio, video and camera choices come from the calling activity's own intent, defaulting
        // to off and camera -1.
        intent2.putExtra("isAudioOn", activity.getIntent()
            .getBooleanExtra("isAudioOn", false));
        intent2.putExtra("isVideoOn", activity.getIntent()
            .getBooleanExtra("isVideoOn", false));
        intent2.putExtra("cameraId",
            activity.getIntent().getIntExtra("cameraId", -1));
        if (ConferenceState.getInstance().mode == 16) {
          isVoiceMode = true;
        }
        intent2.putExtra("INTENT_VOICE_MODE", isVoiceMode);
        intent2.putExtra("INTENT_VOIP_MODE_TURN_ON_SPEAKER", true);
        intent2.putExtra("INTENT_NEED_TO_GET_NOTICE", needNotice);
        intent2.putExtra("INTENT_NEED_TO_CHECK_ECHO_ALERT", true);
        // The MDM flag from the calling intent switches the conference manager's security service
        // on or off before the meeting screen starts.
        boolean booleanExtra = activity.getIntent()
            .getBooleanExtra("isMdmActivated", false);
        AppContext2.getConferenceManager().setSecurityServiceOn(booleanExtra);
        activity.startActivityForResult(intent2, 3);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
        if (!"I".equals(ConferenceState.getInstance().userType)) {
          Logger3.logWarning(TAG + "Guest user, Exit web page");
          UiEventBus.sendEvent(20029);
        }
      } else if (status != 2) {
        Logger3.logError("m10Conference Status Error!! status : " + conferenceInfo.getStatus());
        activity.finish();
      } else {
        activity.finish();
        if (!"I".equals(ConferenceState.getInstance().userType)) {
          Logger3.logWarning(TAG + "Guest user, Exit web page");
          UiEventBus.sendEvent(20029);
        }
      }
    } catch (Exception e) {
      Logger3.writeLog(e);
      UiEventBus.sendEvent(90001);
    }
  }


  /**
   * requestJoinMeeting2 clears this first and sets it from ConferenceState only after the
   * JoinParam is built, so a failed options build leaves it false. routeToMeeting copies it into
   * INTENT_NEED_TO_GET_NOTICE.
   */
  public static boolean needNotice = false;



  /**
   * With a meeting URL in ConferenceState, builds a JoinParam, starts WCService and hands the
   * param to the call controller according to its connect state. Without a URL, joinOption is
   * passed to the conference manager's own join request instead.
   */
  public static void requestJoinMeeting2(boolean joinOption) {
    Logger3.logInfo(TAG + "requestJoinMeeting()");
    if (!TextUtils.isEmpty(ConferenceState.getInstance().meetingUrl)) {
      "I".equalsIgnoreCase(ConferenceState.getInstance().userType);
      needNotice = false;
      ConferenceState instance = ConferenceState.getInstance();
      String meetingUrl = instance.meetingUrl;
      int roomNo = instance.roomNo;
      String korName = instance.korName;
      String engName = instance.engName;
      int mode = instance.mode;
      String userId = instance.userId;
      // True only for user type "I", compared case-sensitively.
      boolean equals = TextUtils.equals(instance.userType, "I");
      // The channel's connect options: the joining user (userNo) as the actor, the service
      // (serverName) and the channel of the entrance parameter.
      NotificationOptions notificationOptions = new NotificationOptions();
      // Any failure while filling the options is logged and event 90001 is sent; the join then
      // stops without building the JoinParam.
      try {
        notificationOptions.actorId = ConferenceState.getInstance().userNo;
        notificationOptions.channelId = ConferenceState.getInstance().channelId;
        notificationOptions.serviceId = ConferenceState.getInstance().serverName;
        notificationOptions.pin = String.valueOf(ConferenceState.getInstance().channelType);
        notificationOptions.p2pPolicyCode = 0;
        notificationOptions.rsaPublicKey = ConferenceState.getInstance().clientIp;
        notificationOptions.durationSeconds = ConferenceState.getInstance().sessionTimeout;
        notificationOptions.retryCount = 0;
        // The TCP-only preference gives connect type 2, otherwise 1.
        notificationOptions.connectType = AppPreferences.getInstance().isTcpOnly() ? 2 : 1;
        notificationOptions.enabled = false;
        // The front managers: the private ones in sessionInfo, the public ones in mediaInfo.
        notificationOptions.privateFrontManagerList = new ArrayList<>();
        String sessionInfo = ConferenceState.getInstance().sessionInfo;
        if (!TextUtils.isEmpty(sessionInfo)) {
          // sessionInfo holds entries separated by one or more '|', each as ip::port::type, for
          // example "a::1::U|b::2::W" gives two entries. An entry with fewer than three parts or a
          // non-numeric port throws and stops the loop at that point.
          String[] entries = sessionInfo.split("[|]+");
          for (String entry : entries) {
            String[] parts = entry.split("::");
            FrontManagerInfo channelInfo = new FrontManagerInfo();
            channelInfo.ip = parts[0];
            channelInfo.port = Integer.parseInt(parts[1]);
            channelInfo.connectionType = parts[2];
            notificationOptions.privateFrontManagerList.add(channelInfo);
          }
        }
        notificationOptions.publicFrontManagerList = new ArrayList<>();
        String mediaInfo = ConferenceState.getInstance().mediaInfo;
        if (!TextUtils.isEmpty(mediaInfo)) {
          // Same ip::port::type format as sessionInfo, with the same failure behaviour.
          String[] entries = mediaInfo.split("[|]+");
          for (String entry : entries) {
            String[] parts = entry.split("::");
            FrontManagerInfo channelInfo2 = new FrontManagerInfo();
            channelInfo2.ip = parts[0];
            channelInfo2.port = Integer.parseInt(parts[1]);
            channelInfo2.connectionType = parts[2];
            notificationOptions.publicFrontManagerList.add(channelInfo2);
          }
        }

        notificationOptions.permission = "com.lansabex.meeting.permission.CHANNEL_MESSAGE";
        notificationOptions.priority = ConferenceState.getInstance().sessionKey;
        notificationOptions.videoPrefMode = AppPreferences.getInstance().isVideoPriority();
        Logger3.logDebug("JoinConferenceUtil :: AES 256 :: " + ConferenceState.getInstance().encryptEnabled);
        if (ConferenceState.getInstance().encryptEnabled) {
          notificationOptions.aesEncryptionMode = 1;
        } else {
          notificationOptions.aesEncryptionMode = 0;
        }
      } catch (Exception e) {
        Logger3.logError("ConferenceManager.generateConnectParams() e : " + e);
        UiEventBus.sendEvent(90001);
        return;
      }
      // The JoinParam combines the values read from ConferenceState before the options were built,
      // the options and the join token. The client type is fixed as "android".
      String joinToken = instance.joinToken;
      JoinParam joinParam = new JoinParam(userId, roomNo, korName, engName, "android", mode,
          meetingUrl, equals, notificationOptions, joinToken);
      needNotice = instance.needNotice;
      int serviceRoomNo = instance.roomNo;
      Context context = AppContext2.context;
      Intent intent = new Intent(context, WCService.class);
      intent.putExtra("roomNo", serviceRoomNo);
      intent.putExtra("mode", "startService");
      // API 26 and later restrict starting services from the background, so the foreground variant
      // is used there.
      if (Build.VERSION.SDK_INT >= 26) {
        AppContext2.context.startForegroundService(intent);
      } else {
        AppContext2.context.startService(intent);
      }
      // The call controller connects the meeting's channel.
      VoipCallController service = (VoipCallController) AppContext2.getAudioController();
      service.logDebug(ViewHelpers.newStringBuilder("enterMeeting()::new ChannelId:")
          .append(joinParam.getConnectParams().channelId).append(" channelType : ")
          .append("ENABLE_AC").toString());
      // lastParams is replaced before the state checks, so every branch below sees the new param.
      service.lastParams = joinParam;
      // When already connected to the same channel, the connection is kept: the param moves to
      // currentParams and event 2023 carries the channel ID. Otherwise the current connection is
      // disconnected, with the new param already in lastParams.
      if (service.isConnected()) {
        service.logInfo("enterMeeting :: isInMeeting() ");
        service.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_CONNECTED;
        if (TextUtils.equals(ChannelManager.SingletonHolder.INSTANCE.getChannelId(),
            service.lastParams.getConnectParams().channelId)) {
          service.logDebug("enterMeeting()::\ud604\uc7ac \uc5f0\uacb0\ub41c \ub3d9\uc77c\ud55c \ud68c\uc758\uc5d0 \uc5f0\uacb0\uc774 \uc694\uccad\ub428, Unexpected!");
          service.currentParams = service.lastParams;
          UiEventBus.sendObjectEvent(2023, service.currentParams.getConnectParams().channelId);
        } else {
          service.logInfo("enterMeeting()::\ud604\uc7ac \uc5f0\uacb0\ub41c \ud68c\uc758\uac00 \uc544\ub2cc \ub2e4\ub978 \ud68c\uc758 \uc5f0\uacb0\uc774 \uc694\uccad\ub418\uc5b4 \ud604\uc7ac \uc5f0\uacb0\uc744 \uc885\ub8cc\ud55c\ub2e4. Disconnect current meeting, Connect to another");
          service.disconnect();
        }
      } else {
        // While connecting or disconnecting, only lastParams is replaced, as was already done
        // above. When disconnected, connect2 starts a connection. Any other state is only logged.
        AudioController.ConnectStatus connectStatus = service.connectStatus;
        if (connectStatus == AudioController.ConnectStatus.CONNECT_STATUS_CONNECTING) {
          service.logInfo("enterMeeting() :: connecting update param");
          service.logDebug("enterMeeting()::\ud68c\uc758 \uc5f0\uacb0 \uc911\uc73c\ub85c mLastParam \ub9cc update\ud55c\ub2e4");
          service.lastParams = joinParam;
        } else if (connectStatus == AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTED) {
          service.logDebug("enterMeeting()::\ud604\uc7ac \uc5f0\uacb0\ub41c \ud68c\uc758\uac00 \uc5c6\uc73c\uba70 \uc0c8\ub85c\uc6b4 \uc5f0\uacb0\uc744 \uc2dc\ub3c4\ud55c\ub2e4. Connect");
          service.connect2();
        } else if (connectStatus == AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTING) {
          service.logInfo("enterMeeting() :: disconnecting update param");
          service.logDebug("enterMeeting()::\ub2e4\ub978 \ud68c\uc758 \uc5f0\uacb0 \ub04a\uae30 \uc911\uc774\uba74 mLastParam \ub9cc update\ud55c\ub2e4.");
          service.lastParams = joinParam;
        } else {
          service.logInfo("enterMeeting():: else");
          service.logDebug("enterMeeting():: else" + ChannelManager.SingletonHolder.INSTANCE.getState());
        }
      }
    } else if (AppContext2.getConferenceManager()
        .requestJoinMeeting(1, 200004085, "test.user@mail.example", "Test User", "4358",
            AppContext2.getContentsManager().getFileRootPath(), 1, 0, "engName", joinOption, "", 8, "", 180,
            0) < 0) {
      ViewHelpers.logErrorWithString("m10", "requestJoinMeeting return!!");
    }
  }
}
