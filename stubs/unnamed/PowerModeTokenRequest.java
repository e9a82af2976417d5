/*
 * Stand-in for the guidance SDK's (abbi) power-mode token check, which sent the stored token to
 * the SDK's server. That server is not here: the request opens no connection and answers the
 * callback at once with a failure, so power mode is never confirmed.
 */
package unnamed;

public class PowerModeTokenRequest {

    public void send(JsonResponseCallback callback, String token) {
        if (callback != null) {
            callback.onFailure(null, new Error("guidance SDK server not available"));
        }
    }
}
