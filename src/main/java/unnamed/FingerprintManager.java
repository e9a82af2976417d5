/*
 * Runs fingerprint identification through the Spass SDK. init checks which device features are
 * enabled and registers a receiver for fingerprint reset, removal and addition broadcasts.
 * Requests are posted as message codes to a Handler whose callback is this class, and
 * handleMessage turns each code into a plain identify, a dialog identify (optionally customised),
 * a cancel, an enroll, or a listing of names or unique IDs. Two listeners receive the results:
 * identifyCallback retries a failed plain identify by reposting message 1000, and dialogCallback
 * handles dialog results without retrying. The identifying and registering flags block overlapping
 * requests, and results are forwarded to the context when it implements IndexCallback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.widget.Toast;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

import java.util.ArrayList;

public class FingerprintManager implements Handler.Callback {

    public static final String TAG= FingerprintManager.class.getSimpleName();

    public Context context;
    /**
     * Created once in init with this class as its callback, so every posted code reaches
     * handleMessage on the looper of the thread that first ran init. requestFingerprint posts to
     * it without a null check, so init must run before it.
     */
    public Handler handler;

    public Spass spass;
    /**
     * Created in init only when feature 0 is enabled; the identify, enroll and listing paths check
     * it for null before each SDK call.
     */
    public SpassFingerprint fingerprint;

    /**
     * Finger indexes that restrict a plain identify; null means no restriction. Message 1007 adds
     * index 1, and the list is cleared after a result that does not retry or after a failed start.
     */
    public ArrayList<Integer> identifyIndexes		= null;
    /**
     * The same restriction for dialog identify. It is filled through addIndex (message 1008 adds 2
     * and 3) and cleared after any dialog result except the failure branch, or after a failed
     * start.
     */
    public ArrayList<Integer> dialogIndexes		= null;
    /**
     * Set by identifyCallback.onFinished on a failed plain identify and consumed by its
     * onCompleted, which then reposts message 1000. While set, identifyIndexes survive for the
     * retry. Cancel (1003) clears it.
     */
    public boolean	 		   pendingRetry 		= false;

    /**
     * True from the start of an identify until identifyCallback.onCompleted,
     * dialogCallback.onFinished, a failed start or a cancel. While true, init returns at once, new
     * starts only log, and enroll (1004) is refused.
     */
    public boolean			   identifying 			= false;
    /**
     * Stops a second enroll (1004) until registerCallback.onFinished clears it.
     */
    public boolean			   registering 			= false;

    public boolean hasFingerprint= false;
    public boolean sensorSupported= false;
    public boolean indexSupported= false;
    public boolean customDialogSupported = false;
    public boolean ownButtonMode = false;
    /**
     * Registered in init when feature 0 is on, and removed by unregister. Each of the three
     * broadcasts shows a toast. For removal and addition, the index comes from the fingerIndex
     * extra and defaults to 0 when the extra is absent.
     */
    public BroadcastReceiver		removalReceiver 	= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.samsung.android.intent.action.FINGERPRINT_RESET".equals(action)) {
                Toast.makeText(FingerprintManager.this.context, "all fingerprints are removed", Toast.LENGTH_SHORT).show();
            } else if ("com.samsung.android.intent.action.FINGERPRINT_REMOVED".equals(action)) {
                int fingerIndex = intent.getIntExtra("fingerIndex", 0);
                Toast.makeText(FingerprintManager.this.context, fingerIndex + " fingerprints is removed", Toast.LENGTH_SHORT).show();
            } else if ("com.samsung.android.intent.action.FINGERPRINT_ADDED".equals(action)) {
                int fingerIndex = intent.getIntExtra("fingerIndex", 0);
                Toast.makeText(FingerprintManager.this.context, fingerIndex + " fingerprints is added", Toast.LENGTH_SHORT).show();
            }
        }
    };



    /**
     * Returns at once during an identify, so the context, SDK objects and feature flags are not
     * replaced under a running request. The Handler and Spass objects are created only once and
     * reused on later calls. Failures of initialize are only logged, and execution continues to
     * the feature checks.
     */
    public void init(Context context) {
        if (identifying) {
            return;
        }

        this.context= context;

        if (handler== null)
            handler= new Handler(this);

        if (spass== null)
            spass= new Spass();

        try {
            spass.initialize(this.context);

        } catch (SsdkUnsupportedException e) {
            log("Exception: " + e);

        } catch (UnsupportedOperationException e) {
            log("Fingerprint Service is not supported in the device");

        }
        // Feature 0 decides whether any fingerprint setup happens. When it is off, no
        // SpassFingerprint is created and no receiver is registered.
        sensorSupported= spass.isFeatureEnabled(0);

        if (sensorSupported) {
            fingerprint= new SpassFingerprint(this.context);
            log("Fingerprint Service is supported in the device.");
            log("SDK version : " + spass.getVersionName());

            if (fingerprint== null) return;

            // Feature 1 decides whether intended indexes are applied at start. Feature 2 decides
            // the title, icon, transparency and dismiss settings of messages 1009 to 1011. Feature
            // 4 chooses between messages 1001 and 1002 in requestFingerprint and whether 1012 sets
            // an own button.
            indexSupported= spass.isFeatureEnabled(1);
            customDialogSupported = spass.isFeatureEnabled(2);
            ownButtonMode = spass.isFeatureEnabled(4);

            Logger3.logDebug(TAG + "feature : " + indexSupported + ", " + customDialogSupported + ", " + ownButtonMode);

            IntentFilter filter= new IntentFilter();
            filter.addAction("com.samsung.android.intent.action.FINGERPRINT_RESET");
            filter.addAction("com.samsung.android.intent.action.FINGERPRINT_REMOVED");
            filter.addAction("com.samsung.android.intent.action.FINGERPRINT_ADDED");

            // unregister removes this registration again through the context stored above.
            this.context.registerReceiver(removalReceiver, filter);

            // If the query throws, hasFingerprint keeps its previous value, which is false on the
            // first init.
            try { hasFingerprint= fingerprint.hasRegisteredFinger(); }
            catch (UnsupportedOperationException e) {
                log("Fingerprint Service is not supported in the device");
            }

            if (hasFingerprint== true)
                log("The registered Fingerprint is existed");
            else
                log("Please register finger first");


        } else
            log("Fingerprint Service is not supported in the device.");
    }

    /**
     * Listener passed to the SDK by startIdentify. onFinished reads the identified index, which
     * stays 0 if the SDK throws, then logs the outcome and decides about a retry. The context
     * receives every status through onIndexSelected when it is an IndexCallback, whether or not a
     * retry follows.
     */
    public final SpassFingerprint.IdentifyListener identifyCallback= new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {
            log("identify finished : reason =" + statusName(eventStatus));
            int fingerprintIndex= 0;
            try {
                fingerprintIndex= fingerprint.getIdentifiedFingerprintIndex();
            } catch (IllegalStateException ise) {
                log(ise.getMessage());
            }
            // Success 0, timeout 4, password success 100, denied 51 and user cancel 8 only log.
            // Quality failure 12 also shows the SDK's guide as a toast and marks a retry. Any
            // other status, for example sensor error 7, marks a retry as well.
            if (eventStatus== 0) {
                log("onFinished() : Identify authentification Success with FingerprintIndex : " + fingerprintIndex);
            } else if (eventStatus== 4) {
                log("onFinished() : The time for identify is finished.");
            } else if (eventStatus== 100) {
                log("onFinished() : Password authentification Success");
            } else if (eventStatus== 51) {
                log("onFinished() : Authentification is blocked because of fingerprint service internally.");
            } else if (eventStatus== 8) {
                log("onFinished() : User cancel this identify.");
            } else if (eventStatus== 12) {
                log("onFinished() : Authentification Fail for identify.");
                pendingRetry= true;
                String mesg= fingerprint.getGuideForPoorQuality();
                Toast.makeText(context, mesg, Toast.LENGTH_SHORT).show();

            } else {
                log("onFinished() : Authentification Fail for identify");
                pendingRetry= true;
            }

            // Without a retry the intended indexes are dropped, so the next identify is
            // unrestricted. With a retry they are kept for the reposted attempt.
            if (!pendingRetry) {
                identifyIndexes= null;
            }
            if (context != null && context instanceof IndexCallback) {
                ((IndexCallback)context).onIndexSelected(eventStatus);
            }
        }

        @Override
        public void onReady() {
            log("identify state is ready");
        }

        @Override
        public void onStarted() {
            log("User touched fingerprint sensor");
        }

        @Override
        public void onCompleted() {
            log("the identify is completed");
            // identifying is cleared before the retry is posted, so the reposted startIdentify
            // passes its identifying check.
            identifying= false;

            if (pendingRetry) {
                pendingRetry= false;

                // Posts message 1000 after 100 ms. handleMessage turns it into startIdentify with
                // the kept identifyIndexes.
                handler.sendEmptyMessageDelayed(1000, 100);
            }
        }
    };

    /**
     * Listener passed to the SDK by startIdentifyWithDialog. Unlike identifyCallback, it clears
     * identifying in onFinished, its onCompleted only logs, and its retry flag is a local
     * variable. So no identify is reposted and the pendingRetry field is left as it was.
     */
    public final SpassFingerprint.IdentifyListener dialogCallback= new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {
            log("identify finished : reason =" + statusName(eventStatus));

            boolean pendingRetry= false;
            identifying= false;
            int fingerprintIndex= 0;
            try {
                fingerprintIndex = fingerprint.getIdentifiedFingerprintIndex();
            } catch (IllegalStateException ise) {
                log(ise.getMessage());
            }
            // Success 0, password success 100, cancel 8 or 13 (touch outside) and timeout 4 each
            // log and report to IndexCallback. dialogIndexes are cleared for all of them.
            if (eventStatus== 0) {
                log("onFinished() : Identify authentification Success with FingerprintIndex : " + fingerprintIndex);
                if (context != null && context instanceof IndexCallback) {
                    ((IndexCallback) context).onIndexSelected(eventStatus);
                }
            } else if (eventStatus== 100) {
                log("onFinished() : Password authentification Success");
                if (context != null && context instanceof IndexCallback) {
                    ((IndexCallback)context).onIndexSelected(eventStatus);
                }
            } else if (eventStatus== 8
                    || eventStatus== 13) {
                log("onFinished() : User cancel this identify.");
                if (context != null && context instanceof IndexCallback) {
                    ((IndexCallback)context).onIndexSelected(eventStatus);
                }
            } else if (eventStatus== 4) {
                log("onFinished() : The time for identify is finished.");
                if (context != null && context instanceof IndexCallback) {
                    ((IndexCallback)context).onIndexSelected(eventStatus);
                }
            } else if (!spass.isFeatureEnabled(4)) {
                if (eventStatus== 9) {
                    log("onFinished() : User pressed the own button");
                    Toast.makeText(context, "Please connect own Backup Menu", Toast.LENGTH_SHORT).show();
                }
                if (context != null && context instanceof IndexCallback) {
                    ((IndexCallback)context).onIndexSelected(eventStatus);
                }
            } else {
                log("onFinished() : Authentification Fail for identify");
                // Only this branch keeps dialogIndexes. It does not start another attempt.
                pendingRetry= true;
                if (context != null && context instanceof IndexCallback) {
                    ((IndexCallback)context).onIndexSelected(eventStatus);
                }
            }

            if (!pendingRetry) {
                dialogIndexes = null;
            }
        }

        @Override
        public void onReady() {
            log("identify state is ready");
        }

        @Override
        public void onStarted() {
            log("User touched fingerprint sensor");
        }

        @Override
        public void onCompleted() {
            log("the identify is completed");
        }
    };

    /**
     * Passed to registerFinger by message 1004. Its onFinished releases the registering guard so
     * another enroll can start.
     */
    public final SpassFingerprint.RegisterListener registerCallback= new SpassFingerprint.RegisterListener() {
        @Override
        public void onFinished() {
            registering= false;

            log("RegisterListener.onFinished()");
        }
    };
    /**
     * All of this class's log lines go through here. Each call passes a new StringBuilder, TAG and
     * the message to ViewHelpers.logInfoBuilderTwo.
     */
    public final void log(String message) {
        StringBuilder sb = new StringBuilder();
        ViewHelpers.logInfoBuilderTwo(sb, TAG, message);
    }

    /**
     * Creates dialogIndexes on first use and skips an index already present. So repeated 1008
     * messages leave [2, 3] rather than [2, 3, 2, 3].
     */
    public final void addIndex(int index) {
        if (dialogIndexes == null) {
            dialogIndexes = new ArrayList<>();
        }

        for (int i = 0; i < dialogIndexes.size(); ++i) {
            if (index == dialogIndexes.get(i)) {
                return;
            }
        }

        dialogIndexes.add(index);
    }

    /**
     * When ownButtonMode is true it posts 1001, which becomes startIdentifyWithDialog(true).
     * Otherwise it posts 1002, which becomes startIdentifyWithDialog(false).
     */
    public void requestFingerprint() {
        Logger3.logInfo(TAG +  "requestFingerPrint() : " + ownButtonMode);

        if (ownButtonMode)
            handler.sendEmptyMessage(1001);

        else
            handler.sendEmptyMessage(1002);
    }

    /**
     * Sets identifying before calling the SDK, so a second call in the meantime only logs. Both
     * caught exception types reset identifying and identifyIndexes, so a later start can proceed.
     * The message of a SpassInvalidStateException is logged only when its type is 1.
     */
    public final void startIdentify() {
        if (!identifying) {
            try {
                identifying= true;

                if (fingerprint != null) {
                    // Indexes are applied only when feature 1 is on and a list exists. Otherwise
                    // the SDK identifies without setIntendedFingerprintIndex.
                    if (indexSupported && (fingerprint != null) && (identifyIndexes != null)) {
                        fingerprint.setIntendedFingerprintIndex(identifyIndexes);
                    }
                    fingerprint.startIdentify(identifyCallback);
                }
                if (identifyIndexes != null) {
                    log("Please identify finger to verify you with " + identifyIndexes.toString() + " finger");

                } else {
                    log("Please identify finger to verify you");

                }
            } catch (SpassInvalidStateException ise) {

                identifying= false;
                identifyIndexes= null;

                if (ise.getType()== 1) {
                    log("Exception: " + ise.getMessage());

                }
            } catch (IllegalStateException e) {

                identifying= false;
                identifyIndexes= null;

                log("Exception: " + e);

            }
        } else {

            log("The previous request is remained. Please finished or cancel first");

        }
    }

    /**
     * Follows the pattern of startIdentify, but uses the SDK dialog with dialogCallback and
     * dialogIndexes, and passes isOwnDialog through. Only IllegalStateException is caught here; it
     * resets identifying and dialogIndexes.
     */
    public final void startIdentifyWithDialog(boolean isOwnDialog) {
        if (!identifying) {
            identifying= true;

            try {
                if (fingerprint != null) {
                    if (indexSupported && (fingerprint!= null) && (dialogIndexes != null)) {
                        fingerprint.setIntendedFingerprintIndex(dialogIndexes);
                    }

                    fingerprint.startIdentifyWithDialog(context, dialogCallback, isOwnDialog);
                }

                if (dialogIndexes != null) {
                    log("Please identify finger to verify you with " + dialogIndexes.toString() + " finger");

                } else {
                    log("Please identify finger to verify you");

                }
            } catch (IllegalStateException e) {
                identifying= false;
                dialogIndexes= null;

                log("Exception: " + e);
            }
        } else
            log("The previous request is remained. Please finished or cancel first");
    }

    /**
     * Removes removalReceiver from the context last given to init. Any exception, such as the one
     * Android throws for a receiver that is not registered, is logged instead of thrown.
     */
    public void unregister() {
        try {
            if (this.context != null)
                context.unregisterReceiver(removalReceiver);

        } catch (Exception e) {
            Logger3.logError(Logger3.stackTraceToString(e));
        }
    }

    /** Cancels a running identify on the looper thread (message 1003). */
    public void cancelIdentify() {
        if (handler != null) {
            handler.sendEmptyMessage(1003);
        }
    }

    /**
     * Always returns true, so every code counts as handled, including unknown ones. 1000 is plain
     * identify, 1001 and 1002 are dialog identify with and without own dialog, 1003 cancel, 1004
     * enroll, 1005 and 1006 list names and unique IDs, 1007 identify restricted to index 1, 1008
     * dialog restricted to 2 and 3, and 1009 to 1012 customised dialogs.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what= msg.what;

        switch (what) {
            case 1001:
                startIdentifyWithDialog(true);
                break;
            case 1002:
                startIdentifyWithDialog(false);

                break;
            case 1000:

                startIdentify();
                break;
            case 1003:
                // Acts only while identifying. Both flags are cleared even if the SDK throws.
                // Clearing pendingRetry stops a later identifyCallback.onCompleted from reposting
                // 1000.
                if (identifying) {

                    try {
                        if (fingerprint != null) {
                            fingerprint.cancelIdentify();
                        }
                        log("cancelIdentify is called");

                    } catch (IllegalStateException e) {
                        log(e.getMessage());
                    }

                    identifying = false;
                    pendingRetry = false;
                } else
                    log("Please request Identify first");
                break;
            case 1004:
                // Needs no identify running and no enroll pending. registering then stays set
                // until registerCallback.onFinished.
                if (!identifying) {
                    if (!registering) {

                        registering= true;

                        if (fingerprint != null) {
                            fingerprint.registerFinger(context, registerCallback);
                        }
                        log("Jump to the Enroll screen");

                    } else
                        log("Please wait and try to register again");

                } else
                    log("Please cancel Identify first");
                break;
            case 1005:
                log("=Fingerprint Name=");
                SparseArray<String> fingerprintName = null;
                // A null map is reported as no registered fingerprint. Otherwise each entry is
                // logged with its sparse-array key as the index.
                if (fingerprint!= null) fingerprintName= fingerprint.getRegisteredFingerprintName();

                if (fingerprintName == null)
                    log("Registered fingerprint is not existed.");
                else {
                    int index;

                    for (index = 0; index < fingerprintName.size(); index++) {
                        int key = fingerprintName.keyAt(index);
                        String name = fingerprintName.get(key);

                        log("index " + key + ", Name is " + name);
                    }
                }
                break;
            case 1006:
                try {
                    log("=Fingerprint Unique ID=");
                    SparseArray<String> fingerprintUniqueIdentifier= null;

                    // Same listing as 1005, for unique IDs. Here an IllegalStateException from the
                    // SDK is caught and logged.
                    if (fingerprint!= null) fingerprintUniqueIdentifier= fingerprint.getRegisteredFingerprintUniqueID();
                    if (fingerprintUniqueIdentifier== null) {
                        log("Registered fingerprint is not existed.");
                    } else {
                        int index;

                        for (index= 0; index<fingerprintUniqueIdentifier.size(); index++) {
                            int key = fingerprintUniqueIdentifier.keyAt(index);
                            String name= fingerprintUniqueIdentifier.get(key);

                            log("index " + key + ", Unique ID is " + name);
                        }
                    }
                } catch (IllegalStateException ise) {
                    log(ise.getMessage());
                }
                break;
            case 1007:
                // Adds index 1 only once, even across repeated 1007 messages, and then starts a
                // plain identify. The list stays until a result without retry or a failed start
                // clears it.
                if (identifyIndexes== null)
                    identifyIndexes= new ArrayList<>();

                boolean registered= false;

                for (int i= 0; i<identifyIndexes.size(); i++) {
                    if (1 == identifyIndexes.get(i)) {

                        registered= true;
                        break;
                    }
                }
                if (!registered) {
                    identifyIndexes.add(1);
                }
                startIdentify();
                break;
            case 1008:
                // Uses addIndex, so repeated 1008 messages do not duplicate 2 and 3.
                addIndex(2);
                addIndex(3);

                startIdentifyWithDialog(false);

                break;
            case 1009:
                // The title and icon are set only with feature 2. Either way a dialog identify
                // starts, unchanged if the feature is off or the SDK throws.
                if (customDialogSupported) {
                    try {
                        if (fingerprint != null) {
                            fingerprint.setDialogTitle("Customized Dialog With Logo", 0);
                            fingerprint.setDialogIcon("logo_image");
                        }
                    } catch (IllegalStateException ise) {
                        log(ise.getMessage());

                    }
                }
                startIdentifyWithDialog(false);

                break;
            case 1010:
                // Same pattern as 1009, setting a title and background transparency 0.
                if (customDialogSupported) {
                    try {
                        if (fingerprint != null) {
                            fingerprint.setDialogTitle("Customized Dialog With Transparency", 0);
                            fingerprint.setDialogBgTransparency(0);
                        }
                    } catch (IllegalStateException ise) {
                        log(ise.getMessage());
                    }
                }
                startIdentifyWithDialog(false);
                break;
            case 1011:
                // Same pattern as 1009, setting a title and letting a touch outside dismiss the
                // dialog.
                if (customDialogSupported) {
                    try {
                        if (fingerprint != null) {
                            fingerprint.setDialogTitle("Customized Dialog With Setting Dialog dismiss", 0);
                            fingerprint.setCanceledOnTouchOutside(true);
                        }
                    } catch (IllegalStateException ise) {
                        log(ise.getMessage());
                    }
                }

                startIdentifyWithDialog(false);
                break;
            case 1012:
                // The own button is set only when ownButtonMode is false. In that mode, status 9
                // in dialogCallback shows the own-menu toast.
                if (!ownButtonMode) {
                    try {
                        if (fingerprint != null) {
                            fingerprint.setDialogButton("OWN BUTTON");
                            fingerprint.changeStandbyString("Touch your fingerprint or press the button for launching own menu");
                        }
                    } catch (IllegalStateException ise) {
                        log(ise.getMessage());

                    }
                }
                startIdentifyWithDialog(false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Turns SDK status codes into names for the log lines of both listeners. For example 7 gives
     * STATUS_SENSOR_ERROR, while a code not listed, such as 3, falls back to
     * STATUS_AUTHENTIFICATION_FAILED.
     */
    public static String statusName(int status) {

        switch (status) {
            case 8:
                return "STATUS_USER_CANCELLED";
            case 0:
                return "STATUS_AUTHENTIFICATION_SUCCESS";
            case 4:
                return "STATUS_TIMEOUT";
            case 12:
                return "STATUS_QUALITY_FAILED";
            case 100:
                return "STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS";
            case 7:
                return "STATUS_SENSOR_ERROR";
            case 51:
                return "STATUS_OPERATION_DENIED";
            case 9:
                return "STATUS_BUTTON_PRESSED";
            case 13:
                return "STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE";
        }
        return "STATUS_AUTHENTIFICATION_FAILED";
    }
}
