package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.List;

/**
 * The user agreed to start the meeting now without the rooms that are reserved at this time: the
 * start is requested again with those rooms removed.
 */
public class RoomListener implements DialogManager.DialogCallback {
    public final ReservedInfoObserver observer;
    public final List<VcCodecInfo> reservedList;

    public RoomListener(ReservedInfoObserver observer, List<VcCodecInfo> reservedList) {
        this.observer = observer;
        this.reservedList = reservedList;
    }

    @Override
    public void onResult() {
        observer.presenter.startConferenceNow(reservedList);
    }
}
