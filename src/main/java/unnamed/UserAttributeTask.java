package unnamed;

/**
 * Sets a user attribute only for the current user session.
 * Used with @Analytics:queueUserAttribute
 */
public class UserAttributeTask implements Runnable{

    /**
     * Key and value for one session-only attribute, applied when the task runs.
     */
    public final String key;
    public final Object value;

    public UserAttributeTask(String key, Object value){
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // Writes only to sessionAttributes, so the value is not persisted.
        AbUserData.getInstance().dataStore.sessionAttributes.put(key,value);
    }
}
