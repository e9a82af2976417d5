/*
 * Handles the server's list of contact groups for the invite screen. Each group that has codec
 * numbers is recorded in the shared VcCodecCache, and one codec request per such group is built.
 * The requests are zipped into one result, which passes through a ResultSubject to a
 * ContactGroupSubscriber on the main thread. Errors and completion both dismiss the progress
 * indicator. An error also reports the internal-server-error code with an empty message.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CodecContactsSubscriber extends ApiSubscriber<List<KnoxMeetingGroupResponse>> {
    public final VcInvitePresenter presenter;
    public final String startTime;
    public final String endTime;

    public CodecContactsSubscriber(VcInvitePresenter presenter, String startTime, String endTime) {
        super();
        this.presenter = presenter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelpers.logDebugWithString("w80", ":requestCodecContacts :: onError:");
        presenter.view.dismissProgress();
        presenter.view.onResponseError(ResultCode.INTERNAL_SERVER_ERROR.code, "");
    }

    @Override
    public void onCompleted() {
        ViewHelpers.logDebugWithString("w80", ":requestCodecContacts :: onCompleted:");
        presenter.view.dismissProgress();
        presenter.view.updateNoContentView();
    }

    @Override
    public void onNext(List<KnoxMeetingGroupResponse> list) {
        VcCodecCache cache = VcCodecCache.getInstance();
        // The cached groups are replaced wholesale by each response, not merged.
        cache.codecGroups.clear();
        for(KnoxMeetingGroupResponse group : list) {
            if(group.getContactCodecNos().isEmpty() == false) {
                cache.codecGroups.add(
                        new VcCodecGroup(group.getContactNo(), group.getContactName()));
            }
        }
        if(list.isEmpty() == false) {
            int inviteConferenceNo = 0;
            // The room number is read once, before the loop, and sent only while AppContext2 is
            // ready.
            if(AppContext2.isReady()) {
                inviteConferenceNo = AppContext2.getRoomNumber();
            }

            ConfRepository repository = (ConfRepository) AppContext2.confRepository;
            ArrayList<Observable> requests = new ArrayList<>();
            for(KnoxMeetingGroupResponse group : list) {
                if(group.getContactCodecNos().size() > 0) {
                    // codec numbers of the group as a comma-separated list
                    StringBuffer codecNos = new StringBuffer();
                    // Joins the numbers without a trailing comma: 11, 12, 13 gives "11,12,13".
                    for(int i = 0; i < group.getContactCodecNos().size(); i++) {
                        codecNos.append(group.getContactCodecNos().get(i));
                        if(i < group.getContactCodecNos().size() - 1) {
                            codecNos.append(",");
                        }
                    }
                    HashMap<String, Object> params = new LinkedHashMap<>();
                    // A contact number that isn't a valid integer makes parseInt throw
                    // NumberFormatException out of onNext.
                    params.put("contactNo", Integer.parseInt(group.getContactNo()));
                    params.put("codecNos", codecNos.toString());
                    params.put("start", this.startTime);
                    params.put("end", this.endTime);
                    if(AppContext2.isReady()) {
                        params.put("inviteConferenceNo", inviteConferenceNo);
                    }
                    // Each response is mapped by CodecGroupMapper with its own group, so the
                    // zipped results stay tied to their groups.
                    requests.add(ApiClient.getApiService().getCodecGroups(params)
                            .lift(new MapFunc<>(new CodecGroupMapper(repository, group))));
                }
            }

            // all group requests are combined and their result is passed on through the subject
            ResultSubject result = ResultSubject.create();
            // Zip waits for every group request; CodecGroupCollector combines them and
            // CodecGroupsResultAction sees the combined value before the subject does.
            repository.subscriptions.add(Observable.zip((List) requests, new CodecGroupCollector(repository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new CodecGroupsResultAction(repository))
                    .subscribe(result));

            // The presenter reads the outcome from the subject rather than from the zip.
            presenter.subscriptions.add(result.asObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContactGroupSubscriber(this)));
        } else {
            ViewHelpers.logInfoWithString("w80", " group list from server is empty");
        }
    }
}
