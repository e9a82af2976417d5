/*
 * Turns a JSON reply into a value. Gson parses it into a generic map. A null or "Success" value
 * under "Result" hands back the entry for the requested key. Any other result code is raised as an
 * EMMAgentLibException that carries the code and, when present, "ErrorMessage".
 */
package unnamed;

import com.google.gson.Gson;
import com.lansabex.emm.emmagent.lib.exception.EMMAgentLibException;

import java.util.Map;

public abstract class EmmResponseParser {
    public final static Gson gson = new Gson();
    public static EmmAgentApi instance = null;

    @SuppressWarnings("unchecked")
    public final Object parseResult(final String resultStr, final String expectedResultKey) throws EMMAgentLibException {
        Map<String, Object> resultMap = gson.fromJson(resultStr, Map.class);

        if (resultMap != null) {
            if (resultMap.containsKey("Result")) {
                String resultCode = (String) resultMap.get("Result");
                if (resultCode == null || "Success".equals(resultCode)) {
                    if (resultMap.containsKey(expectedResultKey)) {
                        return resultMap.get(expectedResultKey);
                    }
                } else {
                    if (resultMap.containsKey("ErrorMessage")) {
                        throw new EMMAgentLibException(resultCode, (String)resultMap.get("ErrorMessage"));
                    } else {
                        throw new EMMAgentLibException(resultCode);
                    }
                }
            }
        }

        // Reached when the map is null, has no "Result" key, or reports success without the
        // expected key.
        return null;
    }
}
