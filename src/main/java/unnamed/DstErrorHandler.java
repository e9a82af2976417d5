package unnamed;

/**
 * Turns a failed time-zone DST request into a null answer after logging it, so the DST update
 * step gets nothing to store instead of an error.
 */
public class DstErrorHandler implements ResponseMapper<Throwable, Object> {
    public final ApiService service;

    public DstErrorHandler(ApiService service) {
        this.service = service;
    }

    @Override
    public Object call(Throwable throwable) {
        service.logError("getTimeZoneDstFromServer() onErrorReturn : " + throwable.getMessage());
        return null;
    }
}
