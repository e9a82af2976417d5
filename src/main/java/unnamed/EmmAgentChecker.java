/*
 * Asks a device-management agent whether the meeting may be used. The result goes to
 * EmmCheckCallback as a code: 0 gate in, 1 gate out, 2 bind failure, 3 any other failure with a
 * reason string. Binding state lives in static fields shared by every caller. isBound is set by
 * the agent's bindSuccess and cleared by unbindEmmService. checkEnableToUseMeeting2 binds first
 * when needed and is re-entered from bindSuccess. checkEmmForLockScreen runs that check for the
 * lock screen. handleEmmResult turns the result into closing the lock screen, or into leaving the
 * meeting and showing a popup.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.lansabex.emm.emmagent.lib.exception.EMMAgentLibException;
import com.lansabex.meeting.outmeeting.view.LockScreenActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.util.EmmTriggerChangedReceiver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmmAgentChecker {
    /**
     * Incremented on every bind request, whether it fails or not. Reset only once it has reached
     * 3.
     */
    public static int bindFailCount;
    /**
     * Set only in bindSuccess and cleared in unbindEmmService. While true, bindEmmService never
     * calls the agent.
     */
    public static boolean isBound;
    public static final EmmTriggerChangedReceiver triggerReceiver = new EmmTriggerChangedReceiver();

    public interface EmmCheckCallback {
        void onCheckResult(int resultCode, String resultMessage);
    }

    /**
     * With checkAfterBind, the check runs at once when already bound, or from bindSuccess once the
     * agent binds. bindFail only logs, so the callback receives no result in that case.
     */
    public static void bindEmmService(EmmCheckCallback callback, boolean checkAfterBind) {
        if (isBound) {
            if (checkAfterBind) {
                checkEnableToUseMeeting2(callback);
            }
            return;
        } else if (bindFailCount >= 3) {
            logError("Binding has failed over 3 times!");
            bindFailCount = 0;
            DialogManager.getInstance().showEmmExceptionPopup2(3, "BIND_FAILED");
            return;
        } else {
            int errorType = 0;
            try {
                EmmAgentConnector.bindAgent(AppContext2.context, new AgentCallback() {
                    @Override
                    public void bindFail(String errorCode, String errorMessage, String className) {
                        logError("bindFail. (MDM) errorCode : " + errorCode + ", errorMessage : " + errorMessage + ", className : " + className);
                    }

                    @Override
                    public void bindSuccess(String className) {
                        logInfo("bindSuccess. (MDM) className : " + className);
                        isBound = true;
                        if (checkAfterBind) {
                            checkEnableToUseMeeting2(callback);
                        }
                    }
                });
            } catch (EMMAgentLibException e) {
                logError("bind - e : " + e.getMessage() + " / code : " + e.errorCode);
                String data = "BIND_FAILED";
                // Maps the library error code to a message. ClientNotInstalled (type 1) and
                // AgentNotInstalled (type 0) give NOT_INSTALLED. MultipleClient and MultipleAgent
                // give MULTIPLE_MDM. Any other code gets type -1 and keeps BIND_FAILED.
                switch (e.errorCode) {
                    case "ClientNotInstalled":
                        errorType = 1;
                        break;
                    case "MultipleClient":
                        errorType = 3;
                        break;
                    case "AgentNotInstalled":
                        break;
                    case "MultipleAgent":
                        errorType = 2;
                        break;
                    default:
                        errorType = -1;
                        break;
                }
                switch (errorType) {
                    case 0:
                    case 1:
                        data = "NOT_INSTALLED";
                        break;
                    case 2:
                    case 3:
                        data = "MULTIPLE_MDM";
                        break;
                    default:
                        break;
                }
                if (callback != null) {
                    callback.onCheckResult(2, data);
                }
            }
            // Reached after a caught exception too, so a failed bind also counts toward the limit
            // of three.
            logInfo("service bind has been requested. " + (bindFailCount++));
        }
    }

    /**
     * Reading enrollment data needs both isBound and a live agent session. Being bound without a
     * session throws and ends in code 3 MGR_ERROR.
     */
    public static void checkEnableToUseMeeting2(EmmCheckCallback callback) {
        logError("checkEnableToUseMeeting()");
        try {
            if (!isBound) {
                // Returns without a result here; bindEmmService calls this method again from
                // bindSuccess.
                bindEmmService(callback, true);
            } else if (EmmAgentConnector.session == null) {
                throw new EMMAgentLibException("NotReadyBindFirst");
            } else {
                logInfo("obtainManager is completed.");
                SharedInstance manager = SharedInstance.getInstance();
                String enrolled;
                try {
                    // Enrollment is read from the agent's ObjectData map. Its Enrolled value must
                    // equal "Enrolled", ignoring case, or the result is code 3 NOT_ENROLLED.
                    enrolled = (String) ((Map) manager.invoke(SharedInstance.ENROLLMENT_API, "ObjectData")).get("Enrolled");
                } catch (RemoteException e) {
                    throw new EMMAgentLibException(e);
                }
                if (!enrolled.equalsIgnoreCase("Enrolled")) {
                    logError("not enrolled!");
                    callback.onCheckResult(3, "NOT_ENROLLED");
                    return;
                }
                List list = EmmDataReader.getInstance().getArrayData();
                String sizeMessage = "triggerlist size : " + list.size();
                Logger3.logDebug("m21 [MD] " + sizeMessage);
                Iterator it = list.iterator();
                // triggerCheck records that some GATE trigger exists; istrigger records that one
                // was in state In. For example [GATE Out, GATE In] ends with both true and code 0.
                // [GATE Out] alone gives code 1. No GATE trigger at all gives code 3
                // NO_GATE_TRG_1.
                boolean istrigger = false;
                boolean triggerCheck = false;
                // Stops at the first GATE trigger that is in the "In" state
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map result = (Map) it.next();
                    if ("GATE".equalsIgnoreCase(result.get("TriggerType").toString())) {
                        if (result.get("TriggerState").toString().equalsIgnoreCase("In")) {
                            triggerCheck = true;
                            istrigger = true;
                            break;
                        }
                        triggerCheck = true;
                    }
                }
                if (triggerCheck) {
                    if (istrigger) {
                        logError("Gate In. Available.");
                        callback.onCheckResult(0, null);
                        return;
                    }
                    logError("Gate Out");
                    callback.onCheckResult(1, null);
                    return;
                }
                logError("No gate trigger.");
                callback.onCheckResult(3, "NO_GATE_TRG_1");
            }
        } catch (EMMAgentLibException e) {
            logError("checkEnableToUseMeeting() - e : " + e.getMessage() + " / code : " + e.errorCode);
            callback.onCheckResult(3, "MGR_ERROR");
        }
    }

    public interface LockScreenCallback {}

    public static void logInfo(String message) {
        Logger3.logInfo("m21 [MD] " + message);
    }

    public static void logError(String message) {
        Logger3.logError("m21 [MD] " + message);
    }

    /**
     * The receiver is unregistered before isBound is cleared. If unregisterReceiver throws,
     * isBound stays true and unbindAgent is skipped; the exception is only logged.
     */
    public static void unbindEmmService() {
        try {
            AppContext2.context.unregisterReceiver(triggerReceiver);
            isBound = false;
            EmmAgentConnector.unbindAgent(AppContext2.context);
            logError("unbind is completed.");
        } catch (EMMAgentLibException e) {
            logError("unbind emm exception. ignore. - e : " + e.getMessage() + " / code : " + e.errorCode);
        } catch (Exception ee) {
            logError("unbind exception. - ee : " + ee.getMessage());
        }
    }

    /**
     * The agent check runs only for a sign-in whose mdm value is 3. Without sign-in info, or with
     * any other value, the lock screen closes at once after event 50025.
     */
    public static void checkEmmForLockScreen(Activity activity, LockScreenCallback callback) {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo == null || signInInfo.getMdm() != 3) {
            // callback must be a LockScreenActivity.EmmCheckListener; the interface itself
            // declares nothing.
            LockScreenActivity.EmmCheckListener listener = (LockScreenActivity.EmmCheckListener) callback;
            Logger3.logInfo("onEmmUnnecessary");
            UiEventBus.sendEvent(50025);
            listener.activity.finish();
        } else {
            checkEnableToUseMeeting2((resultCode, resultMessage) -> handleEmmResult(callback, signInInfo, activity, resultCode, resultMessage));
        }
    }

    /**
     * Code 0 closes the lock screen. Any other code still closes it, switched to mobile-audio-only
     * with events 50025 and 50033, when the sign-in allows mobile audio. Otherwise a ready
     * conference is left first (event 20025), and the popup for the code and message is shown
     * without finishing the activity.
     */
    public static void handleEmmResult(LockScreenCallback callback, SignInInfo signInInfo, Activity activity, int resultCode, String resultMessage) {
        if (resultCode == 0) {
            LockScreenActivity.EmmCheckListener listener = (LockScreenActivity.EmmCheckListener) callback;
            Logger3.logInfo("onEmmAvailable");
            UiEventBus.sendEvent(50025);
            listener.activity.finish();
        } else if (signInInfo.hasMobileAudioAuth()) {
            LockScreenActivity.EmmCheckListener listener = (LockScreenActivity.EmmCheckListener) callback;
            Logger3.logInfo("onEmmBlockedButMobileAudioAvailable");
            LockScreenActivity.setMobileAudioOnly(listener.activity);
            UiEventBus.sendEvent(50025);
            UiEventBus.sendEvent(50033);
            listener.activity.finish();
        } else {
            Logger3.logInfo("onEmmBlockedAndMobileAudioUnavailable");
            if (AppContext2.isReady()) {
                Logger3.logError("[LockScreenActivity]  [MD] Leave first.");
                AppContext2.getConferenceManager().requestLeaveMeeting(false);
                UiEventBus.sendEvent(20025);
            }
            DialogManager.getInstance().showEmmExceptionPopup2(resultCode, resultMessage);
        }
    }
}
