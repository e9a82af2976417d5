package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ConferenceStatusChecker {
    public ConferenceView view;
    public CompositeSubscription subscriptions;

    public ConferenceStatusChecker(ConferenceView view) {
        this.view = view;
    }

    /**
     * Only users whose create auth is "W" are limited; all others always pass.
     */
    public boolean checkCapacity(Context context) {

        int maxCapacity = 0;
        // Detail info counts only when it is for the current room; otherwise the sign-in limit
        // applies.
        ConferenceDetailInfo info = ((ConferenceModel) AppContext2.conferenceModel).lastDetailInfo;
        if (info == null || info.getRoomNo() != AppContext2.getRoomNumber()) {
            SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
            maxCapacity = signInHolder.signInInfo.getMaxCapacity();
        } else {
            maxCapacity = info.getMaxParticipantCount();
        }

            ArrayList<MemberInfo> attendeeList = new ArrayList<>();
            if (AppContext2.getConferenceManager().getConferenceInfo().isOpenMeeting()) {
                MemberListHelper.getInstance().sortMembers(attendeeList , true, false, true);
            } else {
                MemberListHelper.getInstance().sortMembers(attendeeList , false, false, true);
            }
        Logger.logDebug("q70" + "checkCap() attend : " + attendeeList.size() + ", maxCap : " + maxCapacity);
        if(!"W".equals(((SignInHolder)AppContext2.signInHolder).signInInfo.getMyConfCreateAuth())) {
            return true;
        }else if(attendeeList.size() < maxCapacity-1){
            return true;
        } else {
            Toast.makeText(context, R.string.st_maximum_nuumber_exceeded, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * initSubscriptions must run first, because subscriptions is used unchecked when loadFirst is
     * true.
     */
    public void loadMembers(boolean loadFirst) {

        // Only a known user whose isWyzUser is false stops here; a null info still loads.
        if(AppContext2.getConferenceManager().getMyInfo() != null) {
            if(!AppContext2.getConferenceManager().getMyInfo().isWyzUser()) {
                return;
            }
        }

        if(loadFirst) {
            ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
            ResultSubject<Object> subject = ResultSubject.create();
            Locale locale = Locale.getDefault();
            // Korean is requested as is, every other language as English
            String language = "ko".equals(locale.getLanguage()) ? locale.getLanguage() : "en";
            // Fetches on the io scheduler, maps on the main thread, then hands the result to
            // subject.
            ApiClient.getApiService().getNoticesInMeeting("Y", language)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .lift(new MapFunc<>(new NoticeResponseMapper(model)))
                    .subscribe(subject);
            subscriptions.add(subject.asObservable().subscribe(new MembersLoadListener(this)));
        }
    }

    public HashMap<String, List<WebMemberInfo>> getMemberMap() {
        ArrayList<MemberInfo> attendeeList = new ArrayList<>();

        if (AppContext2.getConferenceManager().getConferenceInfo().isOpenMeeting()) {
            MemberListHelper.getInstance().sortMembers(attendeeList, true, false, true);
        } else {
            MemberListHelper.getInstance().sortMembers(attendeeList, false, false, true);
        }

        HashMap<String, List<WebMemberInfo>> map = new HashMap<>();

        List<WebMemberInfo> members = new ArrayList<>();
        // Members already known by user id are reused; all others are wrapped from the attendee
        // info.
        for (MemberInfo memberInfo : attendeeList) {
            Realm realm = RealmManager.getInstance().getRealm();
            WebMemberInfo member = realm.where(WebMemberInfo.class).equalTo(WebMemberInfo.FILED_USER_ID, memberInfo.getUserId()).findFirst();
            if (member == null) {
                member = new WebMemberInfo(memberInfo);
                if (member.isManaged()) {
                    member = realm.copyFromRealm(member);
                }
            } else {
                // Copied out of Realm first so the invited flag is set on the object that goes into
                // the list.
                if (member.isManaged()) {
                    member = realm.copyFromRealm(member);
                    member.setInvited(memberInfo.isInvited());
                } else {
                    member.setInvited(memberInfo.isInvited());
                }
            }

            members.add(member);
        }

        // The single key is "memberList"; with no attendees it still holds an empty list.
        map.put("memberList", members);
        return map;
    }

    public void initSubscriptions() {
        subscriptions = new CompositeSubscription();
    }
}
