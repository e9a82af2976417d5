/*
 * Maps any Throwable given to call to a null result; the repository is ignored.
 */
package unnamed;

public class ErrorToNullFunction implements ResponseMapper {

    public ErrorToNullFunction(SurveyRepository repo) {
    }

    @Override
    public Object call(Object data) {
        Throwable th = (Throwable) data;

        return null;
    }
}
