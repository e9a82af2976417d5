/*
 * Maps a failure result, cast to Throwable, into an error response through ErrorBodyParser; the
 * repository argument is not kept.
 */
package unnamed;

public class ThrowableResultFunction implements ResponseMapper {
    public ThrowableResultFunction(SurveyRepository surveyRepository) {
    }

    @Override
    public Object call(Object result) {
        return ErrorBodyParser.getErrorResponse((Throwable) result);
    }
}
