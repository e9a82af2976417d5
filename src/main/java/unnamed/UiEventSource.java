/*
 * Turns a Throwable into an error response through ErrorBodyParser; the repository argument is not
 * kept.
 */
package unnamed;

public class UiEventSource implements ResponseMapper {
    public UiEventSource(ConfRepository confRepository) {
    }

    @Override
    public Object call(Object throwable) {
        return ErrorBodyParser.getErrorResponse((Throwable) throwable);
    }
}
