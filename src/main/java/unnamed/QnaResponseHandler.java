package unnamed;

/**
 * The Q&A answer requests whose reply the screen reads whole (the modify request and cancel
 * answer a WebResponse2, the answer update a QnaAnswerItem): the reply goes on as it came. The
 * repository argument is accepted but not used, as with the other response mappers.
 */
public class QnaResponseHandler implements ResponseMapper {

    public QnaResponseHandler(SurveyRepository repository) {
    }

    @Override
    public Object call(Object response) {
        return response;
    }
}
