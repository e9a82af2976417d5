package unnamed;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;

import rx.subscriptions.CompositeSubscription;

/**
 * The reservation screen's requests: the reservation itself (ReserveConferenceSubscriber), the
 * video conference rooms it takes (ReservationCodecCallback) and the time zone picked for it
 * (TimeZoneSelectCallback).
 */
public class ReservationDetailPresenter {
    public final ReservationDetailFragment view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ReservationDetailPresenter(ReservationDetailFragment view) {
        this.view = view;
    }

    public void reserveConference(CreateConfRequestParam param) {
        view.showProgress(true);
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).createConference(param)
                .subscribe(new ReserveConferenceSubscriber(this, param)));
    }

    /**
     * Checks that a room is free for the reserved time before it is added.
     */
    public void requestCodec(int codecNo, String start, String end) {
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecInfo(codecNo, start, end, 0)
                .subscribe(new ReservationCodecCallback(this)));
    }

    public void deleteCodec(int codecNo) {
        view.adapter.removeCodec(codecNo);
    }

    /**
     * The reservation is shown in the time zone of that id when the server manages it.
     */
    public void selectTimeZone(String timeZoneId) {
        subscriptions.add(((ApiService) AppContext2.desktopMode).getTimeZone(timeZoneId)
                .filter(new ManagedTimeZoneFilter(this))
                .subscribe(new TimeZoneSelectCallback(this)));
    }
}
