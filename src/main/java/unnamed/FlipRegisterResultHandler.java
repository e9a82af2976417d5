package unnamed;

/**
 * Turns a failed Flip registration (/flip/auth) into the error response its body carries, so the
 * subscriber sees a result code other than OK and marks the authentication failed.
 */
public class FlipRegisterResultHandler implements ResponseMapper {
    public FlipRegisterResultHandler(ConferenceModel conferenceModel) {
    }

    @Override
    public Object call(Object throwable) {
        return ErrorBodyParser.getErrorResponse((Throwable) throwable);
    }
}
