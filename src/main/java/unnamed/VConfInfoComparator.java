package unnamed;

import com.lansabex.meeting.outmeeting.vo.VConfInfo;

import java.util.Comparator;

/**
 * Orders conferences with ongoing ones first, then by later start time first, and for equal start
 * times by ascending room number. The adapter argument is not kept.
 */
public class VConfInfoComparator implements Comparator {
  public VConfInfoComparator(ConferenceListAdapter adapter) {
  }

  @Override public int compare(Object obj1, Object obj2) {
    VConfInfo info1 = (VConfInfo)obj1;
    VConfInfo info2 = (VConfInfo)obj2;
    int result = 0;
    if (!info1.ongoing() && info2.ongoing()) {
      result = 1;
    } else if ((info1.ongoing() && !info2.ongoing()) || info1.getStartDateLong() > info2.getStartDateLong()) {
      result = -1;
    } else if (info1.getStartDateLong() >= info2.getStartDateLong()) {
      // For equal start dates, room 3 sorts before room 7 since 3 - 7 is negative.
      result = info1.getRoomNo() - info2.getRoomNo();
    } else {
      result = 1;
    }

    return result;
  }
}
