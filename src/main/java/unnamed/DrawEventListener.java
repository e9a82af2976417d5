package unnamed;

/**
 * Callbacks for draw state: count changes, failed requests, participant and presenter entering or
 * leaving, and length exceeded.
 */
public interface DrawEventListener {
    void onDrawCountChanged(int before, int after);

    void onDrawRequestFailed();

    void onParticipantEnterDraw();

    void onParticipantExitDraw();

    void onPresenterEnterDraw();

    void onPresenterExitDraw();

    void onDrawLengthExceed();
}
