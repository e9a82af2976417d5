/*
 * Maps each object it gets, cast to a Throwable, to the error response that ErrorBodyParser builds
 * from it.
 */
package unnamed;

public class ErrorMapper implements ResponseMapper {
    public ErrorMapper(SurveyRepository surveyRepository) {
    }

    @Override
    public Object call(Object obj) {
        return ErrorBodyParser.getErrorResponse((Throwable) obj);
    }
}
