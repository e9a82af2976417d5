/*
 * Ignores its holder and the incoming value, logs that value, and maps each call to the API's
 * checkUpdate request.
 */
package unnamed;

public class RefreshListener implements ResponseMapper {

    public RefreshListener(ModelHolder holder) {
    }

    @Override
    public Object call(Object o) {
        Void aVoid = (Void) o;
        Logger3.logError("iw0 call2 aVoid : " + aVoid);
        return ((ApiService) AppContext2.desktopMode).checkUpdate();
    }

}
