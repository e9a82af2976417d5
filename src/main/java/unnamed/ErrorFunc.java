package unnamed;

/** ErrorNotification converter that is called when an error occurs. */
public class ErrorFunc implements ResponseMapper {

    @Override
    public Object call(Object error) {
        // A null error is rejected rather than wrapped in a notification.
        Throwable throwable = (Throwable) error;
        if (throwable == null) {
            throw new NullPointerException("error == null");
        }
        return rx.Notification.createOnError(throwable);
    }

    public ErrorFunc(rx.Subscriber subscriber) {
    }
}
