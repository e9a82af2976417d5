/*
 * Logs the Void result, which can only be null, and maps it to Boolean.TRUE.
 */
package unnamed;

public class VoidResultCallback implements ResponseMapper {

    public VoidResultCallback(ModelHolder model) {
    }

    @Override
    public Object call(Object o) {
        Logger3.logError("iw0 call1 aVoid : " + (Void) o);
        return Boolean.TRUE;
    }
}
