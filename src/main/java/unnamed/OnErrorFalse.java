/*
 * Error mapper that turns any Throwable into the value false.
 */
package unnamed;

public class OnErrorFalse implements ResponseMapper {
    public OnErrorFalse(ConferenceState state) { ; }

    @Override
    public Boolean call(Object t) {
        Throwable throwable = (Throwable) t;

        return false;
    }
}
