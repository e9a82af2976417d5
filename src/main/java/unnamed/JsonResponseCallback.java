/*
 * Receives the result of a JSON request: the body and headers on success, or the response and an
 * Error on failure.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** interface for json response only */
public interface JsonResponseCallback {
    void onSuccess(JSONObject data, Map<String, List<String>> headers);
    void onFailure(JSONObject response, Error error);
}
