package unnamed;

import rx.Observer;

/**
 * Logs each step result of a contact-group load of the contacts page (what the stream hands on to
 * the page: success, or the error), under the load's log label.
 */
public class ContactLoadAction implements Observer<Object> {
    public final ConferenceState state;
    public final String label;

    public ContactLoadAction(ConferenceState state, String label) {
        this.state = state;
        this.label = label;
    }

    @Override
    public void onNext(Object result) {
        Logger3.logDebug("[MemberPresenterImpl]  " + label + "-5::loaded :: isSuccess -- " + result);
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("[MemberPresenterImpl]  " + label + "-5::error :: " + e.getMessage());
    }

    @Override
    public void onCompleted() {
        Logger3.logDebug("[MemberPresenterImpl]  " + label + "-5::completed");
    }
}
