package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.ScreenShareInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for screen share and annotation events from the channel and keeps the local share state:
 * host, status, network status, audio and desktop share flags.
 */
public class ScreenShareController implements WhiteboardView, ScreenShareCallback {

  public boolean isDesktopShare = false;
  public String pendingMessage = "";
  public final ScreenShareInfo screenShareInfo = new ScreenShareInfo();
  /** Set by the sharer's bucket messages: whether viewers may draw on the shared screen. */
  public boolean pentoolAvailable = false;

  /**
   * Registers itself as the screen share callback, so events reach this object only once one
   * instance has been built.
   */
  public ScreenShareController() {
    ChannelManager.SingletonHolder.INSTANCE.eventRouter.addListener(this);
  }

  public static ScreenShareCallback getInstance() {
    return Holder.INSTANCE;
  }

  /**
   * Status is reset through updateStatus before the other fields, so a running share still
   * produces its "has ended" toast using the host id and network status that are cleared
   * afterwards.
   */
  public void clearState() {
    this.pendingMessage = "";
    this.updateStatus(0);
    this.isDesktopShare = false;
    this.screenShareInfo.clear();
  }

  /**
   * The list passed to sortMembers starts empty here, so ids holds only what sortMembers adds to
   * it.
   */
  public final List<String> getParticipantIds() {
    ArrayList<MemberInfo> participants = new ArrayList<>();
    ArrayList<String> ids = new ArrayList<>();
    MemberListHelper.getInstance().sortMembers(participants, true, false, true);
    for (MemberInfo member : participants) {
      ids.add(member.getActorId());
    }

    return ids;
  }

  public MemberInfo getHostMember() {
    return AppContext2.getConferenceManager().getMember(this.screenShareInfo.getHostId());
  }

  /**
   * Compares user ids without regard to case, and is false when our own member info is not yet
   * known.
   */
  public boolean isHost() {
    MemberInfo mine = AppContext2.getConferenceManager().getMyInfo();
    if (mine == null) {
      return false;
    } else {
      return mine.getUserId().equalsIgnoreCase(this.screenShareInfo.getHostId());
    }
  }

  /**
   * An empty own actor id never counts as a match, even when the sharer name is also empty.
   */
  public boolean isSharing() {
    return !TextUtils.isEmpty(ChannelManager.getMyActorId()) && TextUtils.equals(ChannelManager.getMyActorId(), ChannelManager.SingletonHolder.INSTANCE.eventRouter.getSharerName());
  }

  /**
   * The pen tool option is needed on API 31 and above; below that, peers are asked by bucket
   * message whether the pen tool is available.
   */
  public boolean needsPenToolOption() {
    logDebug(" isNeedToControlPenToolOption() :: " + Build.VERSION.SDK_INT);
    return Build.VERSION.SDK_INT >= 31;
  }

  /**
   * True only when someone is sharing and that sharer is not this device.
   */
  public boolean isOtherScreenShare() {
    return !TextUtils.isEmpty(ChannelManager.SingletonHolder.INSTANCE.eventRouter.getSharerName()) && !this.isSharing();
  }

  public final void logDebug(String body) {
    Logger3.logDebug("o10 " + body);
  }

  public final void logError(String body) {
    Logger3.logError("o10 " + body);
  }

  public final void logInfo(String body) {
    Logger3.logInfo("o10 " + body);
  }

  /**
   * Shows the start or end notice only when status moves to or from 0, and never for VoIP clients.
   * The new status is stored in every case.
   */
  public void updateStatus(int newStatus) {
    String userId = this.screenShareInfo.getHostId();
    int oldStatus = this.screenShareInfo.getStatus();
    int networkStatus = this.screenShareInfo.getNetworkStatus();
    if (!AppContext2.getConferenceManager().isVoipClient()) {
      MemberInfo host = AppContext2.getConferenceManager().getMember(userId);
      if (host == null) {
        logError(" " + "o10" + " Screen share host member is null");
      }

      // Network status 2 (stalled) chooses the "ended because the network is unstable" text over
      // the plain "ended" text.
      if (oldStatus != 0 && newStatus == 0) {
        if (!this.isHost() && host != null) {
          String hostName = AppContext.getDataByLanguage(host.getUserKorName(), host.getUserEngName());
          String msg = networkStatus == 2 ? AppContext2.context.getString(R.string.st_screen_sharing_has_ended_because_the_1ss_network_connection_is_unstable, hostName) : AppContext2.context.getString(R.string.st_1s_has_ended_screen_sharing, hostName);
          GraphicUtil.showToastText(msg, 0);
        }
      } else if (oldStatus == 0 && newStatus != 0 && host != null && !this.isHost()) {
        StringBuffer sb = new StringBuffer();
        sb.append(AppContext2.context.getString(R.string.st_1s_start_screen_sharing, AppContext.getDataByLanguage(host.getUserKorName(), host.getUserEngName())));
        boolean isNotification = false;
        // An iOS host with any status but 3 gets the no-writing note, and an Android host gets the
        // annotation restriction note.
        if (newStatus != 3 && TextUtils.equals("ios", host.getDeviceType())) {
          sb.append(" ");
          sb.append(AppContext2.context.getString(R.string.st_screenshare_host_ios_not_possible_writing));
          isNotification = true;
        } else if (TextUtils.equals("android", host.getDeviceType())) {
          sb.append(" ");
          sb.append(AppContext2.context.getString(R.string.st_annotations_may_be_restricted_by_the_screen_shares_environment));
          isNotification = true;
        }

        if (isNotification) {
          // With status 3 the notice is kept in pendingMessage rather than shown. Otherwise it is
          // posted after 1 s as UI event 80053.
          if (newStatus == 3) {
            this.pendingMessage = sb.toString();
          } else {
            UiEventBus.sendDelayedEvent(80053, sb.toString(), 1000L);
          }
        } else if (newStatus == 3) {
          GraphicUtil.showToastText(sb.toString(), 1);
        } else {
          GraphicUtil.showToastText(sb.toString(), 0);
        }
      }
    }

    this.screenShareInfo.setStatus(newStatus);
  }

  /**
   * The host id must be set first, because updateStatus reads it to find the host member.
   */
  public void setHost(int status, String userId) {
    this.screenShareInfo.setHostId(userId);
    this.updateStatus(status);
  }

  /**
   * Does nothing below API 30, and does not start while a call is active.
   */
  public void startAudioShare() {
    if (!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
      return;
    }
    if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
      logError("startAudioShare() - now calling!");
    } else if (!this.screenShareInfo.isAudioShare()) {
      logInfo("startAudioShare() - audio not shared");
    } else {
      logInfo(" startAudioShare()");
      MemberInfo host = AppContext2.getConferenceManager().getMember(this.screenShareInfo.getHostId());
      if (host == null) {
        logError("startAudioShare() - host is null!");
      } else {
        ChannelManager.SingletonHolder.INSTANCE.voiceController.startRemoteAudioShare2(host.getActorId());
      }
    }
  }

  public void startMyScreenShare() {
    BaseCompatActivity currentActivity;
    logInfo("startMyScreenShare()");
    // Without a current activity there is nothing to launch screen capture from, so only an error
    // is logged.
    if ((currentActivity = WebConferencePro.getCurrentActivity()) != null) {
      ScreenShareController2 service = ChannelManager.SingletonHolder.INSTANCE.eventRouter;
      AppLog.info("[PaasChannel][ScreenShareService]startLocalScreenShare()");
      // 0 on success, otherwise a negative channel error code
      int nResult;
      if (Build.VERSION.SDK_INT < 21) {
        AppLog.info("[PaasChannel][ScreenShareService]startLocalScreenShare() - OS version not supported : " + Build.VERSION.SDK_INT);
        nResult = -20009;
      } else if (!(AppContext.areManagersReady() && ((ConferenceManager2) AppContext.sessionManager).isConferenceActive())) {
        nResult = -20001;
      } else if (ChannelManager.SingletonHolder.INSTANCE.getState() != ChannelState.ChannelStateValue.CONNECTED) {
        nResult = -20016;
      } else {
        String sharerName = service.getSharerName();
        if (!TextUtils.isEmpty(sharerName) && !sharerName.equals(ChannelManager.getMyActorId())) {
          nResult = -20030;
        } else {
          // The result is 0 even when the capture launcher is not available.
          if (ScreenShareUtil.requestOverlayPermission(currentActivity)) {
            ScreenShareUtil.startScreenCapture(currentActivity);
          }
          nResult = 0;
        }
      }
      if (nResult == -20009) {
        Toast.makeText(AppContext2.context, R.string.st_screenshare_not_supported_os, 0).show();
      } else if (nResult != 0) {
        logError("startScreenShare error : " + nResult);
      }
    } else {
      logError("startScreenShare error : Current Activity is null");
    }
  }

  /**
   * Starts this device's screen share, or stops it with the "share ended" toast.
   */
  public void setSharing(boolean sharing) {
    if (sharing) {
      this.startMyScreenShare();
    } else {
      this.stopMyScreenShare(true);
    }
  }

  public void stopAudioShare() {
    if (!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
      return;
    }
    if (!this.screenShareInfo.isAudioShare()) {
      logInfo("stopAudioShare() - audio not shared");
    } else {
      logInfo(" stopAudioShare()");
      MemberInfo host = AppContext2.getConferenceManager().getMember(this.screenShareInfo.getHostId());
      if (host == null) {
        logError("stopAudioShare() - host is null!");
      } else {
        ChannelManager.SingletonHolder.INSTANCE.voiceController.stopRemoteAudioShare(host.getActorId());
      }
    }
  }

  /**
   * Fails with -20030 when another member is sharing, and with -20011 if the capture engine will
   * not stop. Every failure shows the server retry toast.
   */
  public void stopMyScreenShare(boolean showToastMessage) {
    logInfo("stopMyScreenShare()");
    ScreenShareController2 service = ChannelManager.SingletonHolder.INSTANCE.eventRouter;
    AppLog.info("[PaasChannel][ScreenShareService]stopLocalScreenShare()");
    int nResult;
    if (!(AppContext.areManagersReady() && ((ConferenceManager2) AppContext.sessionManager).isConferenceActive())) {
      nResult = -20001;
    } else if (ChannelManager.SingletonHolder.INSTANCE.getState() != ChannelState.ChannelStateValue.CONNECTED) {
      nResult = -20016;
    } else {
      String sharerName = service.getSharerName();
      if (!TextUtils.isEmpty(sharerName) && !sharerName.equals(ChannelManager.getMyActorId())) {
        nResult = -20030;
      } else if (!AppContext.screenCapturer.stopCapture(1)) {
        nResult = -20011;
      } else {
        service.resetDrawCounts();
        nResult = 0;
      }
    }
    if (nResult != 0) {
      logError("stopMyScreenShare error : " + nResult);
      Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, 0).show();
    } else if (showToastMessage) {
      Toast.makeText(AppContext2.context, R.string.st_screenshare_end_message, 0).show();
    }

  }

  @Override
  public void reset() {
    this.logInfo("onScreenShareResumed()");
  }

  /**
   * Share-stopped handler: clears state, posts the UI events, and shows the end notice directly
   * when no activity is on screen.
   */
  @Override
  public void show2() {
    this.logInfo("onScreenShareStopped()");
    this.clearState();
    UiEventBus.sendEvent(2082);
    UiEventBus.sendEvent(2081);
    if (WebConferencePro.getCurrentActivity() == null) {
      ScreenShareEndHelper.getInstance().showScreenShareEnd(AppContext2.context);
    }

    ContentInfo doc = AppContext2.getContentsManager().getContents(AppContext2.getContentsManager().getCurrentShareDocumentId());
    // A presenter who has no shared document left gives up the presenter role.
    if (AppContext2.getConferenceManager().amIPresenter() && doc == null) {
      AppContext2.getConferenceManager().requestResetPresenter();
    }

  }

  /**
   * Share resumed from a stall: marks network status 1 for viewers only. The sharer's own state is
   * left as it was.
   */
  @Override
  public void hide() {
    this.logInfo("onScreenShareUnstalled()");
    String presenterId = ChannelManager.SingletonHolder.INSTANCE.eventRouter.getSharerName();
    if (TextUtils.isEmpty(presenterId)) {
      return;
    }
    if (!presenterId.equals(ChannelManager.getMyActorId())) {
      this.screenShareInfo.setNetworkStatus(1);
      UiEventBus.sendEvent(2071);
    }
  }

  @Override
  public void setEnabledState(String str, boolean hasConnection) {
    this.logDebug("onParticipantScreenSharePathChanged() userId:" + str + "  p2pConnected:" + hasConnection);
  }

  @Override
  public void onEnd() {
    this.logInfo("onScreenSharePaused()");
  }

  @Override
  public void setStrokes(List<StrokeData> list) {
    this.logDebug("onParticipantDrawData() diagramList size : " + list.size());
  }

  @Override
  public void removeItem(String actorId) {
    this.logInfo("onParticipantAudioShareEnabled()");
    this.logDebug("onParticipantAudioShareEnabled() actorId : " + actorId);
    // Local audio share is enabled unless the device is on API 30 or above and a call is active.
    // The flag is set either way.
    if (!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove() || !((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
      ChannelManager.SingletonHolder.INSTANCE.voiceController.startRemoteAudioShare2(actorId);
    }

    this.screenShareInfo.setAudioShare(true);
  }

  /**
   * Share disabled: when we were the one who requested the change, our own share starts next.
   * Otherwise the UI falls back to document share or to nothing.
   */
  @Override
  public void updateNameAt(int reason, String screenShareRequesterId) {
    this.logInfo("onParticipantScreenShareDisabled() reason : " + reason);
    this.logDebug("onParticipantScreenShareDisabled() reason:" + reason + " screenShareRequesterId:" + screenShareRequesterId);
    AnnotationManager.getInstance().stopDrawing();
    this.clearState();
    UiEventBus.sendEvent(2053);
    if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority()) && TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentLayoutInfo().getDocumentId())) {
      UiEventBus.sendEvent(225);
    }

    if (TextUtils.equals(screenShareRequesterId, ChannelManager.getMyActorId())) {
      this.logDebug("onParticipantScreenShareDisabled() requester is me!!");
      this.startMyScreenShare();
    } else {
      // Reason 2 posts message 70704; any other reason posts 70703, and only when no document is
      // being shared.
      if (reason == 2) {
        UiEventBus.uiHandler.sendEmptyMessageDelayed(70704, 100L);
      } else if (TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId())) {
        UiEventBus.uiHandler.sendEmptyMessageDelayed(70703, 100L);
      }

      if (!TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId())) {
        AppContext2.getContentsManager().setPresenterAction(ContentConstants.ShareType.DOC_SHARE);
      } else {
        AppContext2.getContentsManager().setPresenterAction(ContentConstants.ShareType.NOTHING);
      }

    }
  }

  @Override
  public void clearStrokes() {
    this.logInfo("onChangeScreenShareRequestSended()");
  }

  @Override
  public void close() {
    this.logInfo("onScreenShareStartFailed()");
    this.clearState();
    UiEventBus.sendEvent(2082);
    UiEventBus.sendEvent(2078);
  }

  @Override
  public void addItem(String s) {
    this.logInfo("onParticipantRemoteControlEnabled()");
    this.logDebug("onParticipantRemoteControlEnabled() actorId : " + s);
  }

  @Override
  public void setMuted(String str, boolean volume) {
    this.logInfo("onParticipantRemoteControlPause()");
  }

  @Override
  public void removeParticipant(String actorId) {
    this.logInfo("onParticipantAudioShareDisabled()");
    this.logDebug("onParticipantAudioShareDisabled() actorId : " + actorId);
    ChannelManager.SingletonHolder.INSTANCE.voiceController.stopRemoteAudioShare(actorId);
    this.screenShareInfo.setAudioShare(false);
  }

  @Override
  public void pause() {
    this.logInfo("onParticipantRemoteControlDisabled()");
  }

  @Override
  public void resume() {
    this.logInfo("onParticipantScreenShareResume()");
    this.screenShareInfo.setPause(false);
    UiEventBus.sendEvent(2051);
  }

  @Override
  public void setRole(String reqActorId) {
    this.logInfo("onParticipantChangeScreenShareRequested()");
    this.logDebug("onParticipantChangeScreenShareRequested() reqActorId:" + reqActorId);
    // Only the current host stops sharing when another member requests the share.
    if (this.isHost()) {
      this.stopMyScreenShare(false);
    }

  }

  @Override
  public void toggleMode() {
    this.logInfo("onParticipantScreenSharePause()");
    this.screenShareInfo.setPause(true);
    UiEventBus.sendEvent(2052);
  }

  @Override
  public void selectItem(String actorId) {
    this.logInfo("onScreenShareStarted()");
    this.logDebug("onScreenShareStarted() hostId:" + actorId);
    MemberInfo host = AppContext2.getConferenceManager().getMemberByActorId(actorId);
    if (host == null) {
      this.logError("ScreenShareStarted host is null!!");
    } else {
      AppContext2.getContentsManager().setPresenterAction(ContentConstants.ShareType.SCREEN_SHARE);
      this.setHost(1, host.getUserId());
      UiEventBus.sendEvent(2077);
      Logger3.logDebug("o10onScreenShareStarted :: " + Build.VERSION.SDK_INT);
      if (!this.needsPenToolOption()) {
        List<String> participants = this.getParticipantIds();
        ChannelManager.SingletonHolder.INSTANCE.sendBucketMessage2("REQUEST_AVAILABLE_SCREENSHARE_PENTOOL", participants, null);
      }

    }
  }

  /**
   * Share stalled: the sharer gets event 2046, while viewers record network status 2 so the end
   * notice can name the unstable network.
   */
  @Override
  public void undo() {
    this.logInfo("onScreenShareStalled()");
    String presenterId = ChannelManager.SingletonHolder.INSTANCE.eventRouter.getSharerName();
    if (TextUtils.isEmpty(presenterId)) {
      return;
    }
    if (presenterId.equals(ChannelManager.getMyActorId())) {
      UiEventBus.sendEvent(2046);
    } else {
      this.screenShareInfo.setNetworkStatus(2);
      UiEventBus.sendEvent(2070);
    }
  }

  @Override
  public void setTitle(String actorId) {
    this.logInfo("onParticipantScreenShareEnabled()");
    this.logDebug("onParticipantScreenShareEnabled() actorId:" + actorId);
    MemberInfo host = AppContext2.getConferenceManager().getMemberByActorId(actorId);
    if (host == null) {
      this.logError("ScreenShareEnabled host is null!!");
    } else {
      AppContext2.getContentsManager().setPresenterAction(ContentConstants.ShareType.SCREEN_SHARE);
      this.setHost(1, host.getUserId());
      // Any host that is neither iOS nor Android is treated as a desktop share.
      if (!TextUtils.equals(host.getDeviceType(), "ios") && !TextUtils.equals(host.getDeviceType(), "android")) {
        this.isDesktopShare = true;
      } else {
        this.isDesktopShare = false;
      }
      UiEventBus.sendEvent(2050);
      if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority()) && TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentLayoutInfo().getDocumentId())) {
        UiEventBus.sendEvent(225);
      }
    }
  }

  public static class Holder {

    /**
     * Building the holder registers the controller with the screen share service.
     */
    public static final ScreenShareCallback INSTANCE = new ScreenShareController();
  }

  @Override
  public void redo() {}
  @Override
  public void onStart() {}
  @Override
  public void showWarning(String message) {}

  @Override
  public void refresh() {}

  @Override
  public void setStatus(String str) {
  }

  @Override
  public void setSize(int width, int height) {
  }

  @Override
  public void setPage(int pageNum) {
  }
}
