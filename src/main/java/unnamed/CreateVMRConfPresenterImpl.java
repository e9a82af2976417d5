package unnamed;

import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;

import rx.Subscription;

/**
 * CreateVMRConfFragment's presenter: it keeps the create request's subscription, so the screen can
 * drop it when its view goes, and hands the answer (CreateConfObserver) back to the screen.
 */
public class CreateVMRConfPresenterImpl implements CreateVMRConfPresenter {
    public final CreateVMRConfPresenter.Callback callback;
    public Subscription subscription;

    public CreateVMRConfPresenterImpl(CreateVMRConfPresenter.Callback callback) {
        this.callback = callback;
    }

    public CreateVMRConfFragment getView() {
        return (CreateVMRConfFragment) callback;
    }
}
