/*
 * Turns a list of group responses into a reload of the owner's contact groups and their members.
 * One member request per group is mapped through GroupDetailFunc. All requests are zipped by
 * GroupZipFunc, subscribed on the IO scheduler and delivered on the Android main thread.
 * GroupLoadedAction runs on the zipped value and OnErrorFalse turns any error into a value.
 * Callers read the outcome from a ResultSubject, while a null or empty list yields a single false
 * straight away.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ContactGroupLoader implements ResponseMapper<List<KnoxMeetingGroupResponse>,Observable<Boolean>>{
    public final ConferenceState owner;

    public ContactGroupLoader(ConferenceState owner){
        this.owner = owner;
    }

    @Override
    public Observable<Boolean> call(final List<KnoxMeetingGroupResponse> groupResponseList) {
        Observable result;
        if (groupResponseList != null && !groupResponseList.isEmpty()) {
            // 그룹 세부사항 조회
            final ConferenceState owner = this.owner;
            Logger.log("th0" + " [loadKnoxMeetingContact]-3::getKnoxMeetingGroupDetailInfo");
            ArrayList<Observable<?>> detailRequests = new ArrayList<>();
            // Clearing first means the map afterwards holds only groups from this list. A contact
            // number repeated in the list updates the earlier entry's name and contact list
            // instead of adding a second one.
            owner.contactGroupMap.clear();
            for (KnoxMeetingGroupResponse response : groupResponseList) {
                WebMemberGroup group = new WebMemberGroup("M", response.getContactNo(), response.getContactName());
                String contactNo = group.getContactNo();
                if (owner.contactGroupMap.containsKey(contactNo)) {
                    WebMemberGroup existing = owner.contactGroupMap.get(contactNo);
                    existing.setContactName(group.getContactName());
                    existing.setContactList(group.getContactList());
                } else {
                    owner.contactGroupMap.put(group.getContactNo(), group);
                }
                // Integer.parseInt throws NumberFormatException here, before any request is
                // subscribed, when a contact number is not numeric. Every response adds a request,
                // duplicates included.
                Observable detailRequest = ApiClient.getApiService()
                        .getMembersByContact(Integer.parseInt(response.getContactNo()), "basic");
                GroupDetailFunc detailFunc = new GroupDetailFunc(owner, response);
                detailRequests.add(detailRequest.lift(new MapFunc<>(detailFunc)));
            }
            ResultSubject subject = ResultSubject.create();
            CompositeSubscription subscriptions = owner.subscriptions;
            // zip emits only after every detail request has emitted, so one result covers all
            // groups.
            Observable zipped = Observable.zip(detailRequests, new GroupZipFunc(owner))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            GroupLoadedAction onLoaded = new GroupLoadedAction(owner);
            // Added to owner.subscriptions so the load is cancelled along with the owner. Errors
            // are turned into a value by OnErrorFalse.
            subscriptions.add(zipped.doOnNext(onLoaded)
                    .onErrorReturn(new OnErrorFalse(owner))
                    .subscribe(subject));
            result = subject.asObservable();
        } else {
            result = Observable.just(Boolean.FALSE);
        }
        return result;
    }
}
