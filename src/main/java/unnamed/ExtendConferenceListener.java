package unnamed;

/**
 * The user agreed to extend the meeting although rooms below are reserved for the next meeting:
 * the extension is requested.
 */
public class ExtendConferenceListener implements DialogManager.DialogCallback {
    public final ReservedInfoObserver observer;

    public ExtendConferenceListener(ReservedInfoObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onResult() {
        observer.presenter.extendConference();
    }
}
