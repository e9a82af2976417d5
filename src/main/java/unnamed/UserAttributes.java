/*
 * Keeps user attributes in three maps. The constructor loads the public attributes stored as JSON
 * for the store's current userId into attributes and logs each key and value. attachAttributes
 * sends pendingAttributes once, by copying them into a payload and emptying the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UserAttributes {

    public final Map<String,Object> attributes = new HashMap<>();
    public final Map<String,Object> pendingAttributes = new HashMap<>();
    public final Map<String,Object> sessionAttributes = new HashMap<>();


    public UserAttributes(){
        PromoStore store = PromoStore.getInstance();
        Map<String, Object> publicAttributes = null;
        try {
            HashMap<String, Object> storedAttributes = new HashMap<>();
            // When readPrefsJson returns null, attributes stays empty and nothing is logged. A
            // read or parse failure is logged and has the same result.
            JSONObject json = store.readPrefsJson(store.userId, "SP_PUBLIC_ATTRIBUTE");
            if (json != null) {
                Iterator<String> keyIterator = json.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    storedAttributes.put(key, json.opt(key));
                }
                publicAttributes = storedAttributes;
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        if (publicAttributes != null) {
            StringBuilder attributesString = new StringBuilder("List of public user attributes:\n");
            Set<String> keys = publicAttributes.keySet();
            for (String key : keys) {
                attributesString.append("Key: ").append(key).append(" ; Value: ").
                        append(publicAttributes.get(key)).append("\n");
                attributes.put(key, publicAttributes.get(key));
            }

            Logger2.logInfo(attributesString.toString());

        }

    }

    /**
     * Returns null when nothing is pending, so callers must handle null. Otherwise it returns a
     * copy of payload, parsed from its string form so the caller's object is left unchanged, with
     * "__attributes__" holding the pending map and "type" set to "users".
     */
    public JSONObject attachAttributes(JSONObject payload){
        JSONObject object = null;
        try {
            if (!pendingAttributes.isEmpty()){
                object=new JSONObject(payload.toString());
                object.put("__attributes__",new JSONObject(pendingAttributes));
                // The map is cleared only after the attributes were added, so a failure while
                // copying the payload keeps them pending for the next call.
                pendingAttributes.clear();
                object.put("type", "users");
            }

        }catch (Exception e){
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to add to JSON ")));
        }

        return object;
    }




}
