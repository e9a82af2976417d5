package unnamed;

import rx.subscriptions.CompositeSubscription;

/**
 * The sign-up's ID step: the screen it answers to and the requests it started, which end with the
 * screen.
 */
public class RegistrationPresenter {
    public final IdRegistrationFragment view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public RegistrationPresenter(IdRegistrationFragment view) {
        this.view = view;
    }
}
