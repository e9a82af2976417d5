/*
 * Stand-in for the guidance SDK's (abbi) answer handler of the power-mode token check made by
 * PowerModeReceiver. It only logs the answer: the SDK's power-mode screens are not here.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PowerModeTokenCallback implements JsonResponseCallback {
    public final PowerModeReceiver receiver;

    public PowerModeTokenCallback(PowerModeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(JSONObject data, Map<String, List<String>> headers) {
        Logger2.logDebug("power mode token accepted: %s", data);
    }

    @Override
    public void onFailure(JSONObject response, Error error) {
        Logger2.logDebug("power mode token not confirmed: %s", error != null ? error.getMessage() : null);
    }
}
