package unnamed;

import rx.subscriptions.CompositeSubscription;

/**
 * The instant video-conference screen's presenter: holds the screen and the subscriptions of its
 * requests (create the conference, look up rooms that are reserved at this time).
 */
public class DialogHostModel implements VcConferenceContract {
    public final DialogHost view;
    public CompositeSubscription subscriptions;

    public DialogHostModel(DialogHost view) {
        this.view = view;
    }
}
