/*
 * Maps a Throwable to its parsed error response; the repository passed to the constructor is not
 * kept.
 */
package unnamed;

public class ErrorMapper3 implements ResponseMapper {
    public ErrorMapper3(SurveyRepository surveyRepository) {

    }

    @Override
    public Object call(Object o) {
        return ErrorBodyParser.getErrorResponse((Throwable) o);
    }
}
