/*
 * Reacts to broadcasts from the EMM agent about trigger state and ends meeting access when the
 * device is outside the permitted gate area. For the agent's trigger-changed action with state
 * "Out", it scans every trigger from EmmDataReader for a GATE trigger in state "In". If no GATE
 * trigger exists, or none is "In", it leaves the current meeting when AppContext2 is ready, posts
 * event 20025 and calls notifyExit. A second broadcast action with state "Out" takes the
 * leave-and-notify path directly, without the scan. An agent library error leads to notifyExit
 * with code 3.
 */
package com.lansabex.meeting.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lansabex.emm.emmagent.lib.exception.EMMAgentLibException;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;

import java.util.Iterator;
import java.util.Map;

import unnamed.AppContext2;
import unnamed.DialogManager;
import unnamed.EmmAgentConnector;
import unnamed.EmmDataReader;
import unnamed.Logger3;
import unnamed.SignInHolder;
import unnamed.UiEventBus;

public class EmmTriggerChangedReceiver extends BroadcastReceiver {
    public static final String TAG = EmmTriggerChangedReceiver.class.getSimpleName();

    /**
     * Despite its name, this writes through Logger3.logError, so these messages go to the error
     * log with an " [MD] " marker.
     */
    public static void logDebug(String string) {
        Logger3.logError(TAG + " [MD] " + string);
    }

    public static void logInfo(String string) {
        Logger3.logInfo(TAG + " [MD] " + string);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logDebug("onReceive()");

        try {
            if ("com.lansabex.emm.emmagent.intent.action.TRIGGER_CHANGED".equals(intent.getAction())) {
                String sTriggerState = intent.getStringExtra("com.lansabex.emm.emmagent.intent.extra.TRIGGER_STATE");
                logInfo("triggerState : " + sTriggerState);

                // Only "Out", compared case-insensitively, starts the gate scan. Any other value
                // ends processing without action.
                if ("Out".equalsIgnoreCase(sTriggerState)) {
                    if (EmmAgentConnector.session == null) {
                        // The thrown exception is caught below and turned into notifyExit(3,
                        // "EVENT_ERROR").
                        throw new EMMAgentLibException("NotReadyBindFirst");
                    }
                    // isTrgClusterNoneComplete becomes true once any GATE trigger is seen, and
                    // isInGate becomes true when one is "In". For example, [GATE Out, GATE In]
                    // sets both and keeps the user in, while only non-GATE triggers sets neither
                    // and leads to code 3.
                    boolean isInGate = false;
                    boolean isTrgClusterNoneComplete = false;
                    for (Iterator<Map<String, Object>> itr = EmmDataReader.getInstance().getArrayData().iterator(); itr.hasNext(); ) {
                        Map<String, Object> mTrigger = itr.next();
                        if ("GATE".equalsIgnoreCase(mTrigger.get("TriggerType").toString())) {
                            isTrgClusterNoneComplete = true;
                            if (mTrigger.get("TriggerState").toString().equalsIgnoreCase("In")) {
                                isInGate = true;
                                break;
                            }
                        }
                    }
                    if (!isTrgClusterNoneComplete) {
                        logDebug("No gate trigger!");
                        // conf leave
                        if (AppContext2.isReady()) {
                            logDebug("Leave first.");
                            AppContext2.getConferenceManager().requestLeaveMeeting(false);
                            UiEventBus.sendEvent(20025);
                        }
                        // alert
                        notifyExit(3, "NO_GATE_TRG_2");
                        return;
                    } else if (!isInGate) {
                        logDebug("Gate-out event occurred!");
                        // conf leave
                        if (AppContext2.isReady()) {
                            logDebug("Leave first.");
                            AppContext2.getConferenceManager().requestLeaveMeeting(false);
                            UiEventBus.sendEvent(20025);
                        }
                        // alert
                        notifyExit(1, null);
                        return;
                    }
                    logInfo("Gate Trigger State : In");
                }
            } else if ("com.mj.broadcase.MJ_BROADCAST".equals(intent.getAction())) {
                // This action reuses the agent's trigger-state extra but needs no agent session.
                String sTriggerState2 = intent.getStringExtra("com.lansabex.emm.emmagent.intent.extra.TRIGGER_STATE");
                logDebug("triggerState2 : " + sTriggerState2);

                if ("In".equalsIgnoreCase(sTriggerState2)) {
                    logDebug("Gate Trigger State2 : In");
                } else if ("Out".equalsIgnoreCase(sTriggerState2)) {
                    logDebug("Gate-out event 2 occurred!");
                    // conf leave
                    if (AppContext2.isReady()) {
                        logDebug("Leave first.");
                        AppContext2.getConferenceManager().requestLeaveMeeting(false);
                        UiEventBus.sendEvent(20025);
                    }
                    // alert
                    notifyExit(1, null);
                }
            }

        } catch (EMMAgentLibException e) {
            logDebug("onReceive() - e : " + e.getMessage() + " / code : " + e.errorCode);
            // Agent library failures, including the missing session above, produce an exit notice.
            // Other exceptions are only logged.
            notifyExit(3, "EVENT_ERROR");
        } catch (Exception ee) {
            logDebug("onReceive() - ee : " + ee.getMessage());
        }
    }

    /**
     * When the sign-in info allows mobile audio, event 50033 is posted instead of the dialog, and
     * errorCode and errorInfo are not used.
     */
    public final void notifyExit(int errorCode, String errorInfo) {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo != null && signInInfo.hasMobileAudioAuth()) {
            logDebug("NEED_TO_GO_TO_MOBILE_AUDIO_ENTRANCE");
            UiEventBus.sendEvent(50033);
        } else {
            DialogManager.getInstance().showEmmExceptionPopup2(errorCode, errorInfo);
        }
    }
}
