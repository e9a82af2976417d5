package unnamed;

/**
 * Handles the contact group codec list request. The emitted data is never read; each emission only
 * refreshes the presenter's view.
 */
public class ContactGroupSubscriber extends ApiSubscriber {

    public final CodecContactsSubscriber owner;

    public ContactGroupSubscriber(final CodecContactsSubscriber codecContactsSubscriber) {
        super();
        this.owner = codecContactsSubscriber;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable exception) {
        // Errors are logged with the presenter's log tag and the progress indicator is dismissed.
        Logger3.logError(VcInvitePresenter.getLogTag() + "getContactGroupCodecList() error --> "
                + exception.getMessage());
        this.owner.presenter.view.dismissProgress();
    }

    @Override
    public void onNext(final Object groupData) {
        // progress -> update empty view
        this.owner.presenter.view.dismissProgress();
        this.owner.presenter.view.updateNoContentView();
    }
}
