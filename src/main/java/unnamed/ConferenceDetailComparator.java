/*
 * Orders conference details by status, highest first, and by repetition type, lowest first, when
 * statuses match. The constructor ignores its argument, and the comparator keeps no state.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;

import java.util.Comparator;

public class ConferenceDetailComparator implements Comparator {
    public ConferenceDetailComparator(FirstTabSubscriber firstTabSubscriber) {
    }

    @Override
    public int compare(Object first, Object second) {
        ConferenceDetailInfo conferenceDetailInfo = (ConferenceDetailInfo) first;
        ConferenceDetailInfo conferenceDetailInfo2 = (ConferenceDetailInfo) second;
        // Example: status 3 against status 1 gives -1, so the status-3 entry sorts first.
        if (conferenceDetailInfo.getStatus() > conferenceDetailInfo2.getStatus()) {
            return -1;
        }
        if (conferenceDetailInfo.getStatus() == conferenceDetailInfo2.getStatus()) {
            // With equal statuses, repetition type decides: 0 against 2 gives -1, and 2 against 0
            // gives 1.
            if (conferenceDetailInfo.getRepetitionType() < conferenceDetailInfo2.getRepetitionType()) {
                return -1;
            }
            if (conferenceDetailInfo.getRepetitionType() != conferenceDetailInfo2.getRepetitionType()) {
                return 1;
            }
        }
        if (conferenceDetailInfo.getStatus() < conferenceDetailInfo2.getStatus()) {
            return 1;
        }
        // Reached for equal keys.
        return 0;
    }
}
