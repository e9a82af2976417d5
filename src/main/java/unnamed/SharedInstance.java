package unnamed;

import android.os.RemoteException;

import com.lansabex.emm.emmagent.lib.exception.EMMAgentLibException;

/**
 * Lazily created singleton; the holder class loads, and builds the instance, on first getInstance
 * call.
 */
public final class SharedInstance extends EmmResponseParser {
    /**
     * The agent API that reports whether the device is enrolled ("ObjectData" {"Enrolled": ...}).
     * The agent library's own name for it is not in the app; this one is what the stand-in agent
     * (stubs/com/lansabex/emmstub/EmmAgentStandIn) answers.
     */
    public static final String ENROLLMENT_API = "GetEnrollmentStatus";

    private SharedInstance() {
    }

    /** Runs one agent API and returns the entry of its answer under resultKey. */
    public Object invoke(String apiId, String resultKey) throws RemoteException, EMMAgentLibException {
        return parseResult(instance.execute(apiId, null), resultKey);
    }

    public static SharedInstance getInstance() {
        return Holder.instance;
    }

    public static final class Holder {
        public static final SharedInstance instance = new SharedInstance();
    }
}
