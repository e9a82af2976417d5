/*
 * Holds a ConferenceController2 given at construction and a CompositeSubscription that stays null
 * until initialize() is called. Its three log methods forward messages to ViewHelpers with the
 * string "i10".
 */
package unnamed;
import rx.subscriptions.CompositeSubscription;

public class LogHelper {

    public ConferenceController2 listener;

    public CompositeSubscription tracker;

    public final void logInfo(String logMessage) {
        ViewHelpers.logDebugWithString("i10", logMessage);
    }

    public final void logWarning(String logMessage) {
        ViewHelpers.logErrorWithString("i10", logMessage);
    }

    public final void logError(String logMessage) {
        ViewHelpers.logInfoWithString("i10", logMessage);
    }

    public void initialize(){
        tracker = new CompositeSubscription();

    }

    public LogHelper(ConferenceController2 logApi){
        this.listener = logApi;

    }
}
