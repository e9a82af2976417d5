package unnamed;

import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;

/**
 * model is null until createModel is called; each call replaces it with a fresh al1.
 */
public class ConferenceModificationPresenter {

    public final VmrConferenceModificationFragment fragment;
    public al1 model;

    public ConferenceModificationPresenter( VmrConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    public void createModel() {
        this.model = new al1();
    }
}
