package unnamed;

import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;
import rx.subscriptions.CompositeSubscription;

/**
 * model is null until createModel is called; each call replaces it with a fresh CompositeSubscription.
 */
public class ConferenceModificationPresenter {

    public final VmrConferenceModificationFragment fragment;
    public CompositeSubscription model;

    public ConferenceModificationPresenter( VmrConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    public void createModel() {
        this.model = new CompositeSubscription();
    }
}
