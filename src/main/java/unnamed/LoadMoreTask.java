package unnamed;

/**
 * Asks for the next page of the list the fragment shows (0 upcoming, 1 ended).
 */
public class LoadMoreTask implements Runnable {
    public final UpcomingConferenceListFragment fragment;

    public LoadMoreTask(UpcomingConferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.selectedType == 0) {
            fragment.presenter.loadUpcoming(true);
        } else {
            fragment.presenter.loadExpired(true);
        }
    }
}
