package unnamed;

/**
 * A failed phone invitation as the server's error answer (null when it has no readable body), so
 * the dialog handles it like any answer.
 */
public class InviteErrorMapper implements ResponseMapper {
    public final ConfRepository repository;

    public InviteErrorMapper(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object call(Object throwable) {
        return ErrorBodyParser.getErrorResponse((Throwable) throwable);
    }
}
