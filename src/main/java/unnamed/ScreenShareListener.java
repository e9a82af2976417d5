/*
 * Declares the sixteen callbacks that a screen share observer must implement, covering messages,
 * participants, draw data, paging, start and stop, errors and network state; there are no default
 * bodies, so an implementer supplies every one.
 */
package unnamed;

import java.util.ArrayList;

public interface ScreenShareListener {

    void onMessageReceived(String msg);

    void onParticipantUpdated(TextFields textFields);

    void onDrawDataReceived(ArrayList<ActorInfo> drawDataList);

    void onPageNumberChanged(int current);

    void onStarted();

    void onShareStopped();

    void onDrawDataAdded(ParticipantInfo result);

    void onDrawDataResult(ParticipantInfo result, int requestType, String hostId);

    void onSizeChanged(int size);

    void onErrorReceived(int status, String message);

    void onRequestFailed(int requestType, String hostId);

    void onNetworkError(int status);

    void onDrawModeChanged(int mode);

    void onUserJoined(String shareId, String joinedUserId);

    void onPageCountChanged(int totalPage);

    void onPageChanged(int totalPage);
}
