/*
 * Converts the incoming object, which must be a Throwable, into an error response through
 * ErrorBodyParser.
 */
package unnamed;

public class ErrorMapper2 implements ResponseMapper {
    public ErrorMapper2(SurveyRepository repository) {

    }

    @Override
    public Object call(Object o) {
        return ErrorBodyParser.getErrorResponse((Throwable)o);
    }
}
