/*
 * A pledge dialog callback that, once confirmed, asks the owning ConferenceInfoDetailFragment's
 * presenter to agree to the pledge at the stored position.
 */
package unnamed;

public class PledgeAgreedListener implements PledgeDialogFragment.PledgeCallback {
    public final ConferenceInfoDetailFragment owner;
    public final int position;

    public PledgeAgreedListener(ConferenceInfoDetailFragment conferenceInfoDetailFragment, int pledgePosition) {
        this.owner = conferenceInfoDetailFragment;
        this.position = pledgePosition;
    }

    @Override
    public void onConfirmed() {
        owner.presenter.agreePledge(position);
    }
}
