/*
 * Chooses which tab the entrance view selects from the upcoming-conference result. The first
 * conference after sorting with ConferenceDetailComparator decides between MEETING and VMR. Every
 * other case selects CONTACT, including a failure code, a null or empty list, and an error.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;

import java.util.Collections;
import java.util.List;

public class FirstTabSubscriber extends ApiSubscriber {
    public final EntrancePresenter presenter;

    public FirstTabSubscriber(EntrancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        UpcomingConfListInfo upcomingConfListInfo = (UpcomingConfListInfo) obj;
        String str = "CONTACT";
        if (ResultCode.OK_SUCCESS.code.equals(upcomingConfListInfo.getResultCode())) {
            List upcomingConfList = upcomingConfListInfo.getConfList();

            if (upcomingConfList != null && upcomingConfList.size() > 0) {
                Collections.sort(upcomingConfList, new ConferenceDetailComparator(this));
                ConferenceDetailInfo conferenceDetailInfo = (ConferenceDetailInfo) upcomingConfList.get(0);
                StringBuilder sb = new StringBuilder();
                sb.append("first room no : ");
                sb.append(conferenceDetailInfo.getRoomNo());
                Logger3.logDebug(sb.toString());
                // Integer.parseInt yields 0 and 1 here. Repetition type 0 selects MEETING, and
                // type 1 selects VMR only with status 20. Type 1 with any other status, or any
                // other type, leaves CONTACT.
                if (conferenceDetailInfo.getRepetitionType() == Integer.parseInt("0")) {
                    str = "MEETING";
                } else {
                    if (conferenceDetailInfo.getRepetitionType() == Integer.parseInt("1") && conferenceDetailInfo.getStatus() == 20) {
                        str = "VMR";
                    }
                }
            }
        }
        this.presenter.view.selectTabByName(str);
    }

    @Override
    public void onError(Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append("checkFirstTab e : ");
        sb.append(th.getMessage());
        Logger3.logError(sb.toString());
        this.presenter.view.selectTabByName("CONTACT");
    }

    @Override
    public void onCompleted() { }
}
