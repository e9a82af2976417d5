/*
 * Routes system broadcasts about wired and Bluetooth headsets, SCO audio and connectivity to the
 * app's call and conference managers. Audio intents go to the AudioPathController held by the
 * CallController in AppContext.channelManager. Each branch updates the controller's recorded state
 * and, for final states, asks it to recompute the audio route through refreshCurrentAudioPath2.
 * Connectivity changes only log the current network type through the ConferenceManager2 in
 * AppContext.sessionManager. The public intentFilter, filled by the constructor, lists the actions
 * a caller should register this receiver for.
 */
package com.lansabex.cpaas.common.controller;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.lansabex.cpaas.common.util.Log;

import unnamed.AppContext;
import unnamed.AudioPathController;
import unnamed.ConferenceManager2;
import unnamed.NetworkUtil;
import unnamed.ViewHelpers;
import unnamed.CallController;

public class WCBroadcastReceiver extends BroadcastReceiver
{
  /**
   * Field initialisers run before the constructor body, so intentFilter already exists here even
   * though it is declared below.
   */
  public WCBroadcastReceiver()
  {
    intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
    intentFilter.addAction(Intent.ACTION_DOCK_EVENT);
    intentFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
  }
  
  public IntentFilter intentFilter = new IntentFilter();

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent == null)
    {
      Log.e("[WCBroadcastReceiver] intent is null!!");
      return;
    }
    String action = intent.getAction();
    // Every received action is logged here, including dock events, which no branch below handles.
    Log.i("[WCBroadcastReceiver] " + ViewHelpers.concatTwo("onReceive() action : ", action));
    if ((action.equals(Intent.ACTION_HEADSET_PLUG)) || (action.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) || (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) || (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)))
    {
      // This is a cast from the shared AppContext field, so a different type stored there throws
      // ClassCastException.
      CallController voipManager = (CallController)AppContext.channelManager;
      // A missing CallController throws a NullPointerException on purpose, so it is treated as a
      // programming error, not a runtime state.
      if (voipManager == null)
        throw null;
      CallController.logInfo("handleBRMessage");
      AudioPathController audioPathController = voipManager.audioPathManager;
      if (audioPathController == null)
      {
        CallController.logError("Error!! intent : " + intent + ", audioPathController : " + voipManager.audioPathManager);
        return;
      }
      // Call and conference state are read once here and are used only by the connection-state
      // branch.
      boolean confStarted = voipManager.confStarted;
      int lastCallState = voipManager.lastCallState;
      // A disabled controller ignores every audio intent, so the start and end state logs are
      // skipped as well.
      if (!audioPathController.enabled)
        return;
      String receivedAction = intent.getAction();
      audioPathController.logInfo("onReceiveBlueToothIntent() action : " + receivedAction);
      boolean btHeadsetStart = audioPathController.isBluetoothConnected();
      boolean btAudioStart = audioPathController.isBluetoothAudioOn();
      audioPathController.logInfo(String.format("onReceiveBlueToothIntent-START-btHeadset : %b, btAudio : %b", new Object[] { Boolean.valueOf(btHeadsetStart), Boolean.valueOf(btAudioStart) }));
      // Both extras default to -1 when absent. For the SCO extra, -1 equals SCO_AUDIO_STATE_ERROR,
      // so a missing state is handled as an error, while -1 matches no headset or profile state.
      int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
      int profileState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
      if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(receivedAction))
      {
        audioPathController.logInfo("EXTRA_SCO_AUDIO_STATE : " + scoState);
        audioPathController.scoAudioState = scoState;
        if (AudioManager.SCO_AUDIO_STATE_CONNECTED == scoState) {
          audioPathController.bluetoothConnecting = false;
          audioPathController.logInfo("setSCOAudioState() 블루투스 연결됨!!");
        } else if (AudioManager.SCO_AUDIO_STATE_DISCONNECTED == scoState) {
          audioPathController.bluetoothConnecting = false;
          audioPathController.logInfo("setSCOAudioState() 블루투스 연결 끊어짐");
          audioPathController.audioManager.stopBluetoothSco();
        } else if (AudioManager.SCO_AUDIO_STATE_ERROR == scoState) {
          audioPathController.bluetoothConnecting = false;
          audioPathController.logInfo("setSCOAudioState() 블루투스 연결 오류!!");
        } else if (AudioManager.SCO_AUDIO_STATE_CONNECTING == scoState) {
          audioPathController.logInfo("setSCOAudioState() 블루투스 연결 중...........");
        }
        // CONNECTING is transitional, so the route is recomputed only once a final state arrives:
        // connected, disconnected or error.
        if (AudioManager.SCO_AUDIO_STATE_CONNECTING != scoState)
          audioPathController.refreshCurrentAudioPath2("ACTION_SCO_AUDIO_STATE_UPDATED");
      }
      else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(receivedAction))
      {
        audioPathController.logInfo("onReceiveBlueToothIntent :: EXTRA_STATE : " + profileState);
        // Only final states refresh the route: STATE_AUDIO_CONNECTED (12) and
        // STATE_AUDIO_DISCONNECTED (10). STATE_AUDIO_CONNECTING (11) is only recorded.
        if (profileState != BluetoothHeadset.STATE_AUDIO_DISCONNECTED)
        {
          if (profileState == BluetoothHeadset.STATE_AUDIO_CONNECTED)
            audioPathController.refreshCurrentAudioPath2("ACTION_AUDIO_STATE_CHANGED");
        }
        else
          audioPathController.refreshCurrentAudioPath2("ACTION_AUDIO_STATE_CHANGED");
        // audioState is assigned after any refresh call above, so the refresh runs while the field
        // still holds the previous state.
        audioPathController.audioState = profileState;
      }
      else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(receivedAction))
      {
        // Headset connect and disconnect are acted on only during a started conference with
        // lastCallState equal to CALL_STATE_IDLE (0). Otherwise the method returns before the end
        // log.
        if ((!confStarted) || (lastCallState != TelephonyManager.CALL_STATE_IDLE))
          return;
        if (profileState == BluetoothProfile.STATE_CONNECTED)
        {
          // SCO is requested before the route is refreshed for a newly connected headset.
          audioPathController.startBluetoothSco2();
          audioPathController.refreshCurrentAudioPath2("ACTION_CONNECTION_STATE_CHANGED :: BluetoothProfile.STATE_CONNECTED");
        }
        else if (profileState == BluetoothProfile.STATE_DISCONNECTED)
          audioPathController.refreshCurrentAudioPath2("ACTION_CONNECTION_STATE_CHANGED :: BluetoothProfile.STATE_DISCONNECTED");
      }
      else if (Intent.ACTION_HEADSET_PLUG.equals(receivedAction))
      {
        // For a wired headset, state is 1 when plugged and 0 when unplugged, and -1 is used here
        // if the extra is absent.
        int headsetState = intent.getIntExtra("state", -1);
        String headsetName = intent.getStringExtra("name");
        int microphone = intent.getIntExtra("microphone", -1);
        audioPathController.logInfo("handleHeadSetEvent() state : " + headsetState + ", name : " + headsetName + ", micPhone : " + microphone);
        // The plug state is stored before the conference check, so it stays current even when no
        // refresh follows.
        audioPathController.headsetState = headsetState;
        // A wired headset change never overrides an active Bluetooth route. The route is refreshed
        // only in an active conference when Bluetooth is not the current path.
        if (!((ConferenceManager2) AppContext.sessionManager).isConferenceActive())
          audioPathController.logInfo("Not joined video cpaas yet!!");
        else if (AudioPathController.AudioPath.AUDIO_PATH_BT_HEADSET.value == audioPathController.audioPath.value)
          audioPathController.logInfo("BT connted.");
        else
          audioPathController.refreshCurrentAudioPath2("handleHeadSetEvent");
      }
      boolean btHeadsetEnd = audioPathController.isBluetoothConnected();
      boolean btAudioEnd = audioPathController.isBluetoothAudioOn();
      audioPathController.logInfo(String.format("onReceiveBlueToothIntent-END-btHeadset : %b, btAudio : %b", new Object[] { Boolean.valueOf(btHeadsetEnd), Boolean.valueOf(btAudioEnd) }));
    }
    else
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
          ConferenceManager2 conferenceManager = (ConferenceManager2)AppContext.sessionManager;
          if (conferenceManager == null)
            throw null;
          // A null type means no connected network, and it is logged as not connected.
          String networkType = NetworkUtil.getConnectedNetworkType();
          if (networkType != null)
            conferenceManager.logInfo("handleChangeNetworkConnection - type : " + networkType);
          else
            conferenceManager.logInfo("handleChangeNetworkConnection - type : not connected!");
        }
  }
}
