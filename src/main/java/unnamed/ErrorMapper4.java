/*
 * Maps a Throwable argument to the error response that ErrorBodyParser builds from it; other
 * argument types fail the cast.
 */
package unnamed;

public class ErrorMapper4 implements ResponseMapper {
        public ErrorMapper4(SurveyRepository surveyRepository1) {
        }

        @Override
        public Object call(Object throwable) {
            return ErrorBodyParser.getErrorResponse((Throwable) throwable);
        }
    }
