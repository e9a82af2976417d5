/*
 * Reloads the fragment's conference list for the selected tab, passing true to the presenter. A
 * selectedType of 0 reloads upcoming conferences, and any other value reloads expired ones.
 */
package unnamed;

public class WebRunnableTarget implements Runnable {
    public final UpcomingConferenceListFragment target;

    public WebRunnableTarget(UpcomingConferenceListFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void run() {
        UpcomingConferenceListFragment fragment = target;
        int selectedType = fragment.selectedType;
        if (selectedType == 0) {
            fragment.presenter.loadUpcoming(true);
        } else {
            fragment.presenter.loadExpired(true);
        }
    }
}
