package unnamed;

/**
 * A conference detail screen that another screen (the activity's result, the member picker) asks
 * to load its conference again.
 */
public interface CallerFragment {
    void reloadConferenceInfo();
}
