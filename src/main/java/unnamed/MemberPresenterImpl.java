/*
 * Backs the conference member-selection screen: it loads contact groups from four server requests
 * and the device phone book, merges them into one sorted list, keeps the list of selected
 * participants, checks whether members may be invited, and creates or enters a conference. Each
 * source's groups are swapped into contactGroups by updateGroupList2, which the phone-book path
 * calls itself and whose five per-source flags decide when the loading spinner is hidden. The
 * check methods return false after showing a message to reject a member, while addMember2,
 * selectMembers2 and addMember change selectedMembers. createConference sends the selected ids
 * and, on plain success, chains into requestEnterConference. All results go to the view cast to
 * MemberFragment.
 */
package unnamed;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.vo.ApprovalRequiredInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.Contact;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.ReservationDTO;
import com.lansabex.meeting.outmeeting.vo.TooManyParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MemberPresenterImpl implements ContactListState {
    /**
     * Participants chosen so far. addMember inserts at index 0, and so does selectMembers2 unless
     * isRefresh, so the newest pick usually comes first. Uniqueness is kept by comparing
     * getUserId(), and every capacity check compares this size against the maximum minus one.
     */
    public final List<WebMemberInfo> selectedMembers= new ArrayList<>();
    public final List<WebMemberInfo> candidateMembers= new ArrayList<>();
    /**
     * Used instead of selectedMembers for the duplicate check in checkMemberCondition2 while the
     * current conference reports isOpenMeeting().
     */
    public final List<WebMemberInfo> openMeetingMembers = new ArrayList<>();

    /**
     * Presenter-side handles of the latest load of each server source. loadAllContacts
     * unsubscribes the previous one before starting a new load, so an older request no longer
     * delivers to this presenter.
     */
    public Subscription meetingSubscription;
    public Subscription publicGroupSubscription;
    public Subscription publicPersonalSubscription;
    public Subscription portalSubscription;
    public String meetingType;

    /**
     * Merged, sorted list of every source's groups, rebuilt one source at a time by
     * updateGroupList2. The five lists below hold each source's latest groups.
     */
    public List<WebMemberGroup> contactGroups = new ArrayList<>();
    public List<WebMemberGroup> meetingGroups = new ArrayList<>();
    public List<WebMemberGroup> personalGroups = new ArrayList<>();
    public List<WebMemberGroup> kpGroups = new ArrayList<>();
    public List<WebMemberGroup> kpPortalGroups = new ArrayList<>();
    public List<WebMemberGroup> phoneBookGroups = new ArrayList<>();
    public final MemberGroupComparator groupComparator = new MemberGroupComparator();

    /**
     * One flag per source type, set by updateGroupList2 when that type reports.
     */
    public boolean isMeetingUpdated = false;
    public boolean isPortalUpdated = false;
    public boolean isPhoneBookUpdated = false;
    public boolean isPublicGroupUpdated = false;
    public boolean isPublicPersonalUpdated = false;


    /**
     * Every use casts it to MemberFragment, so this presenter only works with that view type; any
     * other MemberView fails with a ClassCastException on first use.
     */
    public final MemberView  view;
    /**
     * Holds the phone-book delivery and the conference request subscriptions started here; the
     * server contact loads are registered in conferenceState's subscriptions instead.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public MemberPresenterImpl(MemberView view) {
        this.view = view;
    }


    /**
     * Decides whether one member may be added. It shows a message for each rejection or notice and
     * returns false only on rejection. The checks run in order: sign-in present, creation right
     * unless on a host screen, not already listed, not the signed-in user, capacity, then invite
     * rules, and the first failing check ends the call. Nothing is added here.
     */
    public boolean checkMemberCondition2(WebMemberInfo webMemberInfo, String simpleName, int maxCapacity, boolean isWC, String companyCode, boolean isExt, String tipsPromotion, String tipsCode) {
        if (((SignInHolder) AppContext2.signInHolder).signInInfo == null) {
            Logger3.logError("[MemberPresenterImpl]  checkMemberCondition() SignInInfo is null!!! ");
            ((MemberFragment) view).showMessage(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
            return false;
        }
        // Off host screens, a creation right of "N" blocks adding; on host screens
        // (getConferenceType 2) this check is skipped.
        if (!isHostScreen(simpleName) && "N".equals(((SignInHolder) AppContext2.signInHolder).signInInfo.getMyConfCreateAuth())) {
            ((MemberFragment) view).showMessage(R.string.st_you_do_not_have_authority_to_create_conferences);
            return false;
        }
        List<WebMemberInfo> listData = new ArrayList<>();
        // During an open meeting the duplicate check runs against a copy of openMeetingMembers.
        // Otherwise listData is selectedMembers itself, which is only read here.
        if (AppContext2.isReady()) {
            if (AppContext2.getConferenceManager().getConferenceInfo().isOpenMeeting()) {
                listData.addAll(openMeetingMembers);
            } else {
                listData = selectedMembers;
            }
        } else {
            listData = selectedMembers;
        }
        for (WebMemberInfo selectedMember : listData) {
            if (TextUtils.equals(selectedMember.getUserId(), webMemberInfo.getUserId())) {
                // A match by user id always rejects; isInvited() only picks which of the two
                // messages is shown.
                if (selectedMember.isInvited()) {
                    ((MemberFragment) view).showMessage(R.string.st_this_participant_is_already_invited);
                } else {
                    ((MemberFragment) view).showMessage(R.string.st_participant_already_joined);
                }
                return false;
            }
        }
        // The signed-in user is always rejected, but with no message on host screens.
        if (((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId().equals(webMemberInfo.getUserId())) {
            if (!isHostScreen(simpleName)) {
                ((MemberFragment) view).showMessage(R.string.st_the_hosts_cannot_be_added_as_a_participant);
            }
            return false;
        }

        // Only a creation right of "W" is capacity-limited. With maxCapacity 10, nine already
        // selected gives 9 + 1 >= 10 and is rejected, while eight passes, so at most nine end up
        // selected.
        if ("W".equals(((SignInHolder) AppContext2.signInHolder).signInInfo.getMyConfCreateAuth()) && (selectedMembers.size() + 1 >= maxCapacity)) {
            ((MemberFragment) view).showMessage(R.string.st_maximum_nuumber_exceeded);
            return false;
        }

        // && binds tighter than ||, so isWC matters only for MeetingActivity; the CreateVMRConf,
        // VmrConferenceModification and VmrConfInfoDetail screens always take this branch.
        boolean reservationCondition = CreateVMRConfFragment.class.getSimpleName().equals(simpleName)
                || VmrConferenceModificationFragment.class.getSimpleName().equals(simpleName)
                || VmrConfInfoDetailFragment.class.getSimpleName().equals(simpleName)
                || MeetingActivity.class.getSimpleName().equals(simpleName) && isWC;

        if (reservationCondition) {
            // User type "O" is rejected here; "N" only shows a notice and still falls through to
            // return true.
            if (TextUtils.equals(webMemberInfo.getUserType(), "O")) {
                ((MemberFragment) view).showMessage(R.string.st_you_cannot_invite_external_participants_to_permanent_conference);
                return false;
            } else if (TextUtils.equals(webMemberInfo.getUserType(), "N")) {
                ((MemberFragment) view).showMessage(R.string.st_non_members_must_sign_up_to_join_permanent_conferences);
            }

        } else {
            // Outside that branch, the invite type derived from the caller's and the member's
            // company data decides. "N" passes silently, "I" shows a notice except on meeting
            // screens, "A" shows a notice chosen by screen, and any other value rejects.
            String inviteType = AppContext.getInviteType(companyCode, isExt, tipsPromotion, tipsCode, webMemberInfo.getUserType(), webMemberInfo.getCompanyCode());

            switch (inviteType) {
                case "N":
                    break;
                case "I" :
                    if (!isMeetingScreen(simpleName)) ((MemberFragment) view).showMessage(R.string.st_one_or_more_external_participants_are_invited);
                    break;
                case "A" :
                    // Host screens get no message, and keeping 0 is what suppresses showMessage
                    // below. Modification screens get a different text from all other screens.
                    int stringResourceId = 0;
                    if (isHostScreen(simpleName)) stringResourceId = 0;
                    else if (isModificationScreen(simpleName)) stringResourceId = R.string.st_approval_processed_because_external_participants;
                    else stringResourceId = R.string.st_approval_will_be_processed_because_external_participants_is_invited;

                    if (stringResourceId != 0) ((MemberFragment) view).showMessage(stringResourceId);
                    break;
                default :
                    ((MemberFragment) view).showMessage(R.string.st_you_cannot_invite_external_participants);
                    return false;
            }
        }
        return true;
    }

    /**
     * Bulk counterpart for a list of picked members. After the sign-in and creation-right checks,
     * it appends the filtered resultList to the caller's listData and then, unless refresh, runs
     * the invite rules over every entry of listData. listData is already extended when a later
     * invite check returns false. The first "I" or shown "A" notice returns true at once, without
     * checking the remaining entries.
     */
    public boolean checkMembersCondition2(List<WebMemberInfo> resultList, List<WebMemberInfo> listData, boolean refresh
            , String simpleName, int maxCapacity, String companyCode, boolean isExt, String tipsPromotion, String tipsCode, boolean shown) {
        if (((SignInHolder) AppContext2.signInHolder).signInInfo == null) {
            Logger3.logError("[MemberPresenterImpl]  checkMembersCondition() SignInInfo is null!!! ");
            ((MemberFragment) view).showMessage(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
            return false;
        }
        if (!isHostScreen(simpleName) && "N".equals(((SignInHolder) AppContext2.signInHolder).signInInfo.getMyConfCreateAuth())) {
            ((MemberFragment) view).showMessage(R.string.st_you_do_not_have_authority_to_create_conferences);
            return false;
        }
        // The size is tested before the signed-in user and duplicates are removed. With
        // maxCapacity 10, ten results are rejected and nine pass.
        if (resultList.size() > maxCapacity - 1) {
            ((MemberFragment) view).showMessage(R.string.st_maximum_nuumber_exceeded);

            return false;
        }
        ArrayList<WebMemberInfo> arrayList = new ArrayList<>();
        for (WebMemberInfo info : resultList) {
            // The signed-in user is dropped from the batch without any message.
            if (!TextUtils.equals(info.getUserId(), ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId())) {
                if (info.isManaged()) {
                    // Managed objects are detached from the database before they are kept
                    arrayList.add(RealmManager.getInstance().getRealm().copyFromRealm(info));
                } else {
                    arrayList.add(info);
                }
            }
        }
        // Passing through a LinkedHashSet drops entries that WebMemberInfo's equals() treats as
        // equal and keeps first-seen order. Entries already in listData are not compared against.
        ArrayList<WebMemberInfo> arrayList2 = new ArrayList<>(new LinkedHashSet<WebMemberInfo>(arrayList));
        listData.addAll(arrayList2);
        if (!refresh) {
            // Every entry of listData is checked, including those present before this call.
            for (WebMemberInfo webMemberInfo : listData) {
                String inviteType = AppContext.getInviteType(companyCode, isExt, tipsPromotion, tipsCode, webMemberInfo.getUserType(), webMemberInfo.getCompanyCode());

                int stringResourceId = 0;
                switch (inviteType){
                    case "N": break;
                    case "I" :
                        // 외부 사용자가 초대될 경우 처리
                        if (!isMeetingScreen(simpleName)) {
                            ((MemberFragment) view).showMessage(R.string.st_one_or_more_external_participants_are_invited);
                            return true;
                        }
                        break;
                    case "A" :
                        // 외부 사용자가 초대될 경우 처리
                        if (isHostScreen(simpleName)) stringResourceId = 0;
                        else if (isModificationScreen(simpleName)) stringResourceId = R.string.st_approval_processed_because_external_participants;
                        else stringResourceId = R.string.st_approval_will_be_processed_because_external_participants_is_invited;
                        // 메시지가 존재하면 팝업으로 띄운다.
                        if (stringResourceId != 0 && shown) {
                            ((MemberFragment) view).showMessage(stringResourceId);
                            return true;
                        }
                        break;
                    default :
                        ((MemberFragment) view).showMessage(R.string.st_you_cannot_invite_external_participants);
                        return false;
                }
            }
        }
        return true;
    }
    /**
     * Classifies the calling screen by its simple class name. It returns 2 for the in-meeting,
     * preview and two detail screens, 1 for the modification, creation and reservation screens,
     * and 0 for a null, empty or any other name. isHostScreen and isNoneScreen are built on it.
     */
    public int getConferenceType(String simpleName) {
        if (TextUtils.isEmpty(simpleName)) {
            return 0;
        }
        if (MeetingActivity.class.getSimpleName().equals(simpleName) || MeetingPreviewActivity.class.getSimpleName().equals(simpleName) ||
                VmrConfInfoDetailFragment.class.getSimpleName().equals(simpleName) || ConferenceInfoDetailFragment.class.getSimpleName().equals(simpleName)) {
            return 2;
        } else if (VmrConferenceModificationFragment.class.getSimpleName().equals(simpleName) || ConferenceModificationFragment.class.getSimpleName().equals(simpleName) || CreateVMRConfFragment.class.getSimpleName().equals(simpleName) || ReservationDetailFragment.class.getSimpleName().equals(simpleName)) {
            return 1;
        }
        return 0;
    }

    /**
     * Exact, case-sensitive match, unlike isMeetingScreen below, which ignores case.
     */
    public boolean isModificationScreen(String simpleName) {
        return ConferenceModificationFragment.class.getSimpleName().equals(simpleName);
    }

    /**
     * A null name gives false, since equalsIgnoreCase returns false for null.
     */
    public boolean isMeetingScreen(String simpleName) {
        return MeetingActivity.class.getSimpleName().equalsIgnoreCase(simpleName) || MeetingPreviewActivity.class.getSimpleName().equalsIgnoreCase(simpleName);
    }

    /**
     * True for the same four screens as type 2, so the VmrConfInfoDetail and ConferenceInfoDetail
     * screens count as host screens too.
     */
    public boolean isHostScreen(String simpleName) {
        return 2 == getConferenceType(simpleName);
    }

    public boolean isNoneScreen(String simpleName) {
        return getConferenceType(simpleName) == 0;
    }

    /**
     * Starts a full reload: it shows the spinner, fires four server requests and then reads the
     * phone book. Each request follows one pattern. It cancels this presenter's previous
     * subscription for that source, runs the call on the io scheduler and observes on the main
     * thread, maps and error-handles the response, and publishes into a ResultSubject. The request
     * chain is registered in conferenceState's subscriptions, while the presenter subscribes to
     * the subject and keeps that handle in its field.
     */
    public void loadAllContacts() {
        MemberFragment fragment = (MemberFragment) view;
        // The spinner is shown only when both views exist; updateGroupList2 hides it once all five
        // sources have reported.
        if (fragment.progressImage != null) {
            RelativeLayout progressView = fragment.progressView;
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
                fragment.progressImage.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_rotate_progress_bar));
            }
        }
        Logger3.logDebug("[MemberPresenterImpl]  [loadKnoxPortalContact]-1::loadKnoxPortalMember");
        // Only the presenter-side subscription is cancelled here; an earlier request chain
        // registered in conferenceState.subscriptions is left as it is.
        if(portalSubscription != null && !portalSubscription.isUnsubscribed()){
            portalSubscription.unsubscribe();
        }
        // All four sources use the same shared AppContext2.conferenceState object; the separate
        // local names only keep the chains apart.
        ConferenceState portalState = AppContext2.conferenceState;
        Logger3.logDebug("th0" + "  [loadKnoxPortalContact]-2::getPortalGroupFromServer");
        ResultSubject portalSubject = ResultSubject.create();
        portalState.subscriptions.add(ApiClient.getApiService().getKnoxContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseDataMapper(portalState)))
                .lift(new FlatMapFunc<>(new ActionFunc(new ContactGroupErrorHandler(portalState))))
                .flatMap(new PortalGroupFlatMap(portalState))
                .doOnEach(new ContactLoadAction(portalState, "[loadKnoxPortalContact]"))
                .subscribe(portalSubject));
        portalSubscription = portalSubject.asObservable().subscribe(new MemberLoadSubscriber(this));

        Logger3.logDebug("[MemberPresenterImpl]  [loadKnoxPortalPublicContact-1::] ");
        if(publicGroupSubscription != null && !publicGroupSubscription.isUnsubscribed()){
            publicGroupSubscription.unsubscribe();
        }
        ConferenceState publicGroupState = AppContext2.conferenceState;
        // Cleared before the request, so a repeated load does not start with the previous entries.
        publicGroupState.publicGroupList.clear();
        ResultSubject publicGroupSubject = ResultSubject.create();
        publicGroupState.subscriptions.add(ApiClient.getApiService().getPublicKnoxContacts("PERSONAL", "DEPARTMENT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseDataMapper(publicGroupState)))
                .lift(new FlatMapFunc<>(new ActionFunc(new ContactGroupErrorHandler(publicGroupState))))
                .flatMap(new KnoxContactFlatMap(publicGroupState))
                .doOnEach(new ContactLoadAction(publicGroupState, "[loadKnoxPortalPublicGroupContact]"))
                .subscribe(publicGroupSubject));
        publicGroupSubscription = publicGroupSubject.asObservable()
                .subscribe(new KnoxPublicGroupSubscriber(this));
        Logger3.logDebug("[MemberPresenterImpl]  [loadKnoxPortalPublicPersonalContact-1::] ");
        if(publicPersonalSubscription != null && !publicPersonalSubscription.isUnsubscribed()){
            publicPersonalSubscription.unsubscribe();
        }
        ConferenceState publicPersonalState = AppContext2.conferenceState;
        publicPersonalState.publicPersonalList.clear();
        ResultSubject publicPersonalSubject = ResultSubject.create();
        // Unlike the other three, this chain has no flatMap or doOnEach step; its mapper and error
        // handler feed the subject directly.
        publicPersonalState.subscriptions.add(ApiClient.getApiService().searchMembersByKnoxCard("PERSONAL", "DEPARTMENT", "basic")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new PublicPersonalMapper(publicPersonalState)))
                .lift(new FlatMapFunc<>(new ActionFunc(new OnErrorFalse(publicPersonalState))))
                .subscribe(publicPersonalSubject));
        publicPersonalSubscription = publicPersonalSubject.asObservable()
                .subscribe(new PublicPersonalListener(this));


        Logger3.logDebug("[MemberPresenterImpl]  [loadKnoxMeetingContact]-1::loadKnoxMeetingMember ");
        if(meetingSubscription != null && !meetingSubscription.isUnsubscribed()){
            meetingSubscription.unsubscribe();
        }
        ConferenceState meetingState = AppContext2.conferenceState;
        ResultSubject meetingSubject = ResultSubject.create();
        meetingState.subscriptions.add(ApiClient.getApiService().getContacts("M")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseDataMapper(meetingState)))
                .lift(new FlatMapFunc<>(new ActionFunc(new ContactGroupErrorHandler(meetingState))))
                .flatMap(new ContactGroupLoader(meetingState))
                .doOnEach(new ContactLoadAction(meetingState, "[loadKnoxMeetingContact]"))
                .subscribe(meetingSubject));
        // This subscription sets its own schedulers, so ContactLoadSubscriber is called on the
        // main thread.
        meetingSubscription = meetingSubject.asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactLoadSubscriber(this));
        // The phone book is read last, on the calling thread, after all four requests have been
        // started.
        loadPhoneBookContact2();
    }

    /**
     * Builds one phone-book group of type "C" from the device contacts and sets each contact's
     * user type from stored members or company domains. It records the group in
     * conferenceState.contactGroupMap and reports it through updateGroupList2("C"). Reading the
     * contacts and running the database queries happen on the calling thread; only the final
     * delivery is scheduled.
     */
    public void loadPhoneBookContact2() {
        Logger3.logDebug("[MemberPresenterImpl] loadPhoneBookContact()");

        String[] permission =  {Manifest.permission.READ_CONTACTS};
        // Contacts are read only when READ_CONTACTS is already granted. If it is missing, a
        // request is raised with code 7, and MemberFragment posts "C" on its answer.
        if (PermissionUtil.requestMissingPermissionsForFragment(permission, ((MemberFragment) view) , 7)) {
            ConferenceState conferenceState = AppContext2.conferenceState;
            ArrayList<WebMemberInfo> contactMembers = new ArrayList<>();
            for (Contact contact : PhoneBookReader.readContacts()) {
                WebMemberInfo member = new WebMemberInfo(contact);
                member.setPKey(PhoneBookConstants.GROUP_KEY + member.getUserId());
                Realm database = RealmManager.getInstance().getRealm();
                database.checkIfValid();
                // Finds stored members with the same user id, so the contact takes over their user
                // type and URL prefix.
                RealmQuery<WebMemberInfo> query = database.where(WebMemberInfo.class);
                query.equalTo("mUserId", member.getUserId());
                RealmResults<WebMemberInfo> results = query.findAll();
                Iterator<WebMemberInfo> iterator = results.iterator();
                boolean isInternalDomain = false;
                boolean isStored = false;
                // Take the user type from the stored member with the same id
                while (iterator.hasNext()) {
                    WebMemberInfo storedMember = iterator.next();
                    member.setUserType(storedMember.getUserType());
                    member.setUrlPrefix(storedMember.getUrlPrefix());
                    // Every stored match overwrites the type and prefix, but a match of type "I"
                    // stops the loop. For stored types "O" then "N" the contact ends as "N"; for
                    // "O" then "I" it ends as "I".
                    if (storedMember.getUserType().equals("I")) {
                        isStored = true;
                        break;
                    }
                    isStored = true;
                }
                // Domain matching is used only for contacts with no stored match, and only while
                // signed in. Otherwise the contact keeps the type that WebMemberInfo(contact) gave
                // it.
                if (!isStored && ((SignInHolder) AppContext2.signInHolder).signInInfo != null) {
                    if (CompanyDomainManager.getInstance().urlPostfixes != null) {
                        // A contact outside all company domains is an external user
                        for (String urlPostfix : CompanyDomainManager.getInstance().urlPostfixes) {
                            // This is a plain substring test: a user id containing any postfix
                            // anywhere counts as internal.
                            if (member.getUserId().contains(urlPostfix)) {
                                isInternalDomain = true;
                                break;
                            }
                        }
                        if (!isInternalDomain) {
                            member.setUserType("O");
                        }
                    } else {
                        // Without the postfix list the type is left unchanged and only an error is
                        // logged.
                        Logger3.logError("th0" + " urlPostfix null!!! name : " + ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserName());
                    }
                }
                contactMembers.add(member);
            }
            WebMemberGroup phoneBookGroup = new WebMemberGroup("C", PhoneBookConstants.GROUP_KEY, PhoneBookConstants.GROUP_KEY, contactMembers);
            // An empty phone book leaves contactGroupMap untouched, but the empty group is still
            // delivered below, so the "C" source is still counted as reported.
            if (!contactMembers.isEmpty()) {
                String contactNo = phoneBookGroup.getContactNo();
                // An existing entry keeps its object and only has its name and list replaced, so
                // anything holding that object sees the new contacts.
                if (conferenceState.contactGroupMap.containsKey(contactNo)) {
                    WebMemberGroup storedGroup = conferenceState.contactGroupMap.get(contactNo);
                    storedGroup.setContactName(phoneBookGroup.getContactName());
                    storedGroup.setContactList(phoneBookGroup.getContactList());
                } else {
                    conferenceState.contactGroupMap.put(phoneBookGroup.getContactNo(), phoneBookGroup);
                }
            }
            // Observable.just emits the group that is already built; subscribeOn and observeOn
            // move only this delivery, so the callback runs on the main thread.
            subscriptions.add(rx.Observable.just(phoneBookGroup).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Callback() {
                        @Override
                        public void call(Object o) {
                            WebMemberGroup webMemberGroup = (WebMemberGroup) o;
                            phoneBookGroups.clear();
                            // Empty groups are left out of phoneBookGroups, so no empty phone-book
                            // group appears in contactGroups.
                            if (!webMemberGroup.getContactList().isEmpty()) {
                                phoneBookGroups.add(webMemberGroup);
                            }
                            updateGroupList2("C");
                        }
                    }));
        }
    }

    /**
     * Fetches entrance info for the conference. When the server answers OK_SUCCESS, it hands the
     * info's launch parameters to WyzProLauncher, sometimes only after an asynchronous check.
     * Other result codes and transport errors become error messages on the view.
     */
    public void requestEnterConference(int conferenceNo) {
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel)
                .getEntranceInfo(conferenceNo, 8)
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Every transport failure is reported with the INTERNAL_SERVER_ERROR code,
                        // whatever the throwable was.
                        Logger3.logError("[MemberPresenterImpl] " + throwable.getMessage());
                        ((MemberFragment) view).showErrorMessage(ResultCode.INTERNAL_SERVER_ERROR.code);
                    }

                    @Override
                    public void onNext(Object o) {
                        ConferenceEntranceInfo entranceInfo = (ConferenceEntranceInfo) o;
                        if (ResultCode.OK_SUCCESS.code.equals(entranceInfo.getResultCode())) {
                            // When getMdm() returns 3, the launch waits for the asynchronous
                            // check, whose result arrives in onMdmChecked; any other value
                            // launches at once. onEnterConference below runs right away in both
                            // cases, not after the check's result.
                            if (((SignInHolder) AppContext2.signInHolder).signInInfo.getMdm() == 3) {
                                Logger3.logError("[MemberPresenterImpl]  [MD] MDM Policy 3. Check is needed.");
                                EmmAgentChecker.checkEnableToUseMeeting2((resultCode, resultMessage) -> onMdmChecked(entranceInfo, resultCode, resultMessage));
                            } else {
                                WyzProLauncher.getInstance().launch((MemberFragment) view, entranceInfo.getWyzProParam());
                            }
                            ((MemberFragment) view).onEnterConference();
                        } else {
                            Logger3.logError("MemberPresenterImpl.requestEnterConference : " + entranceInfo.getResultCode() + " " + entranceInfo.getMessage());
                            ((MemberFragment) view).showErrorMessage(entranceInfo.getResultCode());
                        }
                    }

                    // A resultCode of 0 lets the launch go ahead; anything else shows the
                    // exception popup and nothing is launched.
                    public void onMdmChecked(ConferenceEntranceInfo entranceInfo, int resultCode, String resultMessage) {
                        if (resultCode == 0) {
                            WyzProLauncher.getInstance().launch((MemberFragment) view, entranceInfo.getWyzProParam());
                        } else {
                            DialogManager.getInstance().showEmmExceptionPopup2(resultCode, resultMessage);
                        }
                    }

                    @Override
                    public void onCompleted() {}
                }));
    }

    /**
     * Requests an immediate conference for a participant email list and handles three kinds of
     * outcome: entering the conference, an approval notice, or a failure or approval dialog. The
     * list defaults to the selected members' user ids only when there is no reservation and the
     * given list is null or empty. For example, with selected ids a and b and a null list, ["a",
     * "b"] is sent; with a reservation and a null list, null is sent.
     */
    public void createConference(ReservationDTO reservationDTO, List<String> mParticipantEmails) {
        List<String> mParticipantEmails2 = mParticipantEmails;
        if (reservationDTO == null && (mParticipantEmails == null || mParticipantEmails.isEmpty())) {
            mParticipantEmails2 = new ArrayList<>();
            for (WebMemberInfo webMemberInfo : this.selectedMembers) {
                mParticipantEmails2.add(webMemberInfo.getUserId());
            }
        }
        CreateConfRequestParam createConfRequestParam = new CreateConfRequestParam();
        createConfRequestParam.setParticipantEmails(mParticipantEmails2);
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel)
                .requestImmediateConference(createConfRequestParam).subscribe(new ApiSubscriber() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Starts from INTERNAL_SERVER_ERROR and an empty message, and both are
                        // replaced when the error body parses. The approval and too-many branches
                        // below can therefore only run with a parsed errorResponse.
                        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(throwable);
                        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
                        String message = "";
                        if (errorResponse != null) {
                            resultCode = errorResponse.getResultCode();
                            message = errorResponse.getMessage();
                        }
                        if (ResultCode.APPROVAL_REQUIRED.code.equals(resultCode)) {
                            try{
                                boolean isReservation = false;
                                isReservation = reservationDTO != null ? true : false;
                                // The data is serialised back to JSON and parsed as
                                // ApprovalRequiredInfo, which turns whatever generic structure
                                // getData() holds into that type.
                                ApprovalRequiredInfo error = ErrorBodyParser.gson.fromJson(ErrorBodyParser.gson.toJson(errorResponse.getData()), ApprovalRequiredInfo.class);
                                ((MemberFragment)view).showApprovalAddDialog(isReservation, createConfRequestParam.getParticipantEmails(), error.getDefaultApprovalMember());
                            }catch (Exception e){
                                // If the data is missing or does not parse, the same dialog is
                                // shown without a default approver.
                                boolean isReservation = reservationDTO != null ? true : false;
                                ((MemberFragment)view).showApprovalAddDialog(isReservation, createConfRequestParam.getParticipantEmails(), null);
                            }
                        } else if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(resultCode)) {
                            // The limit details are parsed from the text of data. Only limitType
                            // "0" passes the addable participant count on; any other limit type
                            // passes 0.
                            String data = errorResponse.getData().toString();
                            TooManyParticipantInfo error = ErrorBodyParser.gson.fromJson(data, TooManyParticipantInfo.class);
                            if ("0".equals(error.getLimitType())) {
                                int insertableCount = error.getAddableParticipantCount();
                                ((MemberFragment)view).showReservationFailMessage2(resultCode, message, 0, false, insertableCount);
                            } else {
                                ((MemberFragment)view).showReservationFailMessage2(resultCode, message, 0, false, 0);
                            }
                        } else {
                            ((MemberFragment)view).showReservationFailMessage2(resultCode, message, 0, false, 0);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        CreateConfResponse createConfResponse = (CreateConfResponse) o;
                        if (createConfResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                            // An approval type of "I" does not enter the conference: loading is
                            // dismissed and a confirm dialog tied to the new conference number is
                            // shown.
                            if (!TextUtils.isEmpty(createConfResponse.getApprovalType()) && "I".equals(createConfResponse.getApprovalType())) {
                                int conferenceNo = createConfResponse.getConferenceNo();
                                MemberFragment fragment = (MemberFragment) view;
                                fragment.dismissLoading();
                                String string = fragment.getString(R.string.st_the_conference_information_will_be_sent_to_the_security_manager_for_the_reservation_because_external_participant_is_invited);
                                DialogHelper.getInstance().showConfirmDialog(fragment.getContext(), string, true, new ApprovalNoticeListener(fragment, conferenceNo));

                            } else {
                                // Otherwise creation chains straight into requestEnterConference
                                // with the new conference number.
                                requestEnterConference(createConfResponse.getConferenceNo());
                            }
                        } else {
                            // Here isReservation reflects reservationDTO, whereas the onError
                            // paths above pass false.
                            boolean isReservation = false;
                            isReservation = reservationDTO != null ? true : false;
                            ((MemberFragment)view).showReservationFailMessage2(createConfResponse.getResultCode(), createConfResponse.getMessage(), 0, isReservation, 0);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Adds one member through addMember after a capacity check that applies only when the creation
     * right is "W". Once a conference is ready, the maximum comes from the repeat-conference
     * details if their room matches the current room, else from the conference details if that
     * room matches, else 0. Before that, it comes from the sign-in info. With a maximum of 0 the
     * test size < -1 never holds, so false is returned and nothing is added.
     */
    public boolean addMember2(WebMemberInfo item, boolean isRefresh) {
        Logger3.logDebug("[MemberPresenterImpl] selectMember() id : " + item.getUserId() + ", isSearchMember : " + isRefresh);
        if ("W".equals(((SignInHolder)AppContext2.signInHolder ).signInInfo.getMyConfCreateAuth())) {
            int maxCapacity = 0;
            if (AppContext2.isReady()) {
                if (((ConferenceModel) AppContext2.conferenceModel ).lastRepeatDetailInfo != null && (((ConferenceModel) AppContext2.conferenceModel ).lastRepeatDetailInfo.getRoomNo() == AppContext2.getRoomNumber())){
                    maxCapacity = ((ConferenceModel) AppContext2.conferenceModel ).lastRepeatDetailInfo.getMaxParticipantCount();
                    ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMember() set vmr max cnt :: ",maxCapacity);
                } else if(((ConferenceModel) AppContext2.conferenceModel ).lastDetailInfo != null && (((ConferenceModel) AppContext2.conferenceModel ).lastDetailInfo.getRoomNo() == AppContext2.getRoomNumber())) {
                    maxCapacity = ((ConferenceModel) AppContext2.conferenceModel ).lastDetailInfo.getMaxParticipantCount();
                    ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMember() set conf max cnt :: ", maxCapacity);
                } else {
                    maxCapacity = 0;
                    ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMember() size issue :: ", maxCapacity);
                }
            } else {
                if ("W".equals(((SignInHolder)AppContext2.signInHolder ).signInInfo.getMyConfCreateAuth())) {
                    maxCapacity = ((SignInHolder)AppContext2.signInHolder ).signInInfo.getMaxCapacity();
                    ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMember() signIn max cnt :: ", maxCapacity);
                } else {
                    ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMember() my type is not wc :: ", maxCapacity);
                    return true;
                }
            }

            // With maxCapacity 10, adding is allowed while fewer than nine are selected, the same
            // limit checkMemberCondition2 applies.
            if (selectedMembers.size() < maxCapacity - 1) {
                return addMember(item, isRefresh);
            }
            return false;
        }
        return addMember(item, isRefresh);
    }

    /**
     * Adds several members at once, taking the maximum from the same sources as addMember2; once a
     * conference is ready, the limit applies whatever the creation right. The whole batch is
     * refused if it would exceed the maximum minus one, counting picks that later turn out to be
     * duplicates. For example, with a maximum of 10, seven selected and three picks gives 10 > 9
     * and is refused even if one pick is already selected.
     */
    public boolean selectMembers2(List<WebMemberInfo> resultList, boolean isRefresh) {
        boolean already = false;
        Logger3.logDebug("[MemberPresenterImpl] selectMember() member size : " + resultList.size());
        int maxCapacity = 0;
        boolean ret = false;
        int size = selectedMembers.size();
        int rsultSize = resultList.size();

        if (AppContext2.isReady()) {
            if (((ConferenceModel) AppContext2.conferenceModel ).lastRepeatDetailInfo != null && (((ConferenceModel) AppContext2.conferenceModel ).lastRepeatDetailInfo.getRoomNo() == AppContext2.getRoomNumber())) {
                maxCapacity = ((ConferenceModel) AppContext2.conferenceModel ).lastRepeatDetailInfo.getMaxParticipantCount();
                ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMembers() set vmr max cnt :: ", maxCapacity);
            } else if (((ConferenceModel) AppContext2.conferenceModel ).lastDetailInfo != null && (((ConferenceModel) AppContext2.conferenceModel ).lastDetailInfo.getRoomNo() == AppContext2.getRoomNumber())) {
                maxCapacity = ((ConferenceModel) AppContext2.conferenceModel ).lastDetailInfo.getMaxParticipantCount();
                ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMembers() set conf max cnt :: ", maxCapacity);
            } else {
                maxCapacity = 0;
                ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMembers() size issue :: ", maxCapacity);
            }
        } else {
            if ("W".equals(((SignInHolder)AppContext2.signInHolder ).signInInfo.getMyConfCreateAuth())) {
                maxCapacity = ((SignInHolder)AppContext2.signInHolder ).signInInfo.getMaxCapacity();
                ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMembers() signIn max cnt :: ", maxCapacity);
            } else {
                ViewHelpers.logInfoWithInt("[MemberPresenterImpl] selectMembers() my type is not wc :: ", maxCapacity);
                return true;
            }
        }

        if (size + rsultSize <= maxCapacity - 1) {
            //"선택된 참석자" 에 이미 포함되었는지 validation 체크
            for (WebMemberInfo webMemberInfo : resultList) {
                // Picks already selected, compared by user id, are skipped. The others are
                // appended in order when isRefresh, or otherwise each inserted at index 0, which
                // reverses their order.
                for (WebMemberInfo webMemberInfo2 : selectedMembers) {
                    if (webMemberInfo2.getUserId().equals(webMemberInfo.getUserId())) {
                        already = true;
                        break;
                    }
                }
                if (!already && webMemberInfo != null) {
                    if (isRefresh) {
                        selectedMembers.add(webMemberInfo);
                    } else {
                        selectedMembers.add(0, webMemberInfo);
                    }
                }
                // The flag is declared outside the loop, so it must be reset for the next pick.
                already = false;
            }
            ret = true;
        } else {
            return false;
        }

        ((MemberFragment) view).refreshSelectedMemberView2(MemberView.MemberViewItemChange.ITEM_ALL_REFRESH, 0);
        return ret;
    }

    /**
     * Puts one member at the front of selectedMembers unless one with the same user id is already
     * there, in which case it returns false without any view update. Picks from a search are also
     * recorded in the shared searchResultList before being inserted.
     */
    public final boolean addMember(WebMemberInfo item, boolean isSearchMember) {
        for (WebMemberInfo webMemberInfo : selectedMembers) {
            if (webMemberInfo.getUserId().equals(item.getUserId())) {
                return false;
            }
        }
        if (isSearchMember) {
            ConferenceState conferenceState = AppContext2.conferenceState;
            Queue<Object> searchResultList = conferenceState.searchResultList;

            // A missing queue is only logged; the member is still added below.
            if (searchResultList == null) {
                ViewHelpers.logWithString("th0", "setSearchResult() list is null!!!");
            } else if (!searchResultList.offer(item)) {
                // The queue is full: drop the oldest result to make room
                Logger3.logDebug("th0" + "mSearchResultList size : " + conferenceState.searchResultList.size());
                conferenceState.searchResultList.poll();
                conferenceState.searchResultList.offer(item);
            }
        }
        selectedMembers.add(0, item);
        ((MemberFragment) view).refreshSelectedMemberView2(MemberView.MemberViewItemChange.ITEM_INSERT, 0);
        return true;
    }

    /**
     * Removes the first selected member with the same user id and tells the view which position
     * was removed. If none matches, the list and the view are left alone.
     */
    public void unselectMember2(WebMemberInfo item) {
        Logger3.logDebug("[MemberPresenterImpl] unselectMember()");
        int deletePosition = -1;
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (selectedMembers.get(i).getUserId().equals(item.getUserId())) {
                deletePosition = i;
                break;
            }
        }
        if (deletePosition >= 0) {
            selectedMembers.remove(deletePosition);
            ((MemberFragment) view).refreshSelectedMemberView2(MemberView.MemberViewItemChange.ITEM_DELETE, deletePosition);
        }
    }

    /**
     * Replaces one source's groups in contactGroups and completes the load once all five sources
     * have reported. Groups of the given type, and any group whose isValid() is false, are removed
     * first, so repeated updates do not duplicate entries; then the source's list is added and
     * everything is re-sorted. Type "P" is filled from personalGroups and sets isPortalUpdated. An
     * unknown type removes its matches, adds nothing and sets no flag.
     */
    public final void updateGroupList2(String groupType) {
        ViewHelpers.logDebugWithString("updateGroupList() groupType : ", groupType);
        for (Iterator<WebMemberGroup> it = this.contactGroups.iterator(); it.hasNext(); ) {
            WebMemberGroup next = it.next();
            if (!next.isValid() || groupType.equals(next.getContactType())) {
                it.remove();
            }
        }
        switch (groupType) {
            case "C": this.contactGroups.addAll(this.phoneBookGroups); break;
            case "M": this.contactGroups.addAll(this.meetingGroups); break;
            case "P": this.contactGroups.addAll(this.personalGroups); break;
            case "KP_G": this.contactGroups.addAll(this.kpGroups); break;
            case "KP_P": this.contactGroups.addAll(this.kpPortalGroups); break;
        }
        Collections.sort(this.contactGroups, this.groupComparator);

        switch (groupType) {
            case "C": this.isPhoneBookUpdated = true; break;
            case "M": this.isMeetingUpdated = true; break;
            case "P": this.isPortalUpdated = true; break;
            case "KP_G": this.isPublicGroupUpdated = true; break;
            case "KP_P": this.isPublicPersonalUpdated = true; break;
        }
        // For example, if "C" arrives first, only isPhoneBookUpdated is set and the method returns
        // here. The spinner is hidden and ITEM_ALL_INSERT_FINISH is sent only when the fifth
        // distinct type arrives.
        if (!this.isMeetingUpdated || !this.isPortalUpdated || !this.isPhoneBookUpdated || !this.isPublicGroupUpdated || !this.isPublicPersonalUpdated) {
            Logger3.logInfo("[MemberPresenterImpl]  loadMemberList not yet :: mIsUpdateMeeting : " + this.isMeetingUpdated
                    + " , mIsUpdatePortal : " + this.isPortalUpdated
                    + " . mIsUpdatePhoneBook : " + this.isPhoneBookUpdated
                    + " , mIsUpdatePublicGroup : " + this.isPublicGroupUpdated
                    + " , mIsUpdatePublicPersonal : " + this.isPublicPersonalUpdated);
            return;
        }

        if (((MemberFragment)view).progressImage != null && ((MemberFragment)view).progressView != null && ((MemberFragment)view).progressImage.getVisibility() == View.VISIBLE) {
            ((MemberFragment)view).progressImage.setAnimation(null);
            ((MemberFragment)view).progressView.setVisibility(View.GONE);
        }
        ((MemberFragment) view).refreshSelectedMemberView2(MemberView.MemberViewItemChange.ITEM_ALL_INSERT_FINISH, 0);
        // All flags are reset together, so the next full load waits for all five sources again.
        this.isMeetingUpdated = false;
        this.isPortalUpdated = false;
        this.isPhoneBookUpdated = false;
        this.isPublicPersonalUpdated = false;
        this.isPublicGroupUpdated = false;
    }

    /**
     * Orders groups by type: "P" first, then "KP_G", "KP_P" and "M", and every other type, such as
     * the phone book's "C", after them. Groups of the same type sort by name, ignoring case. For
     * example, lhs "M" against rhs "C" gives -1, and lhs "C" against rhs "P" falls through to 1.
     */
    public class MemberGroupComparator implements Comparator<WebMemberGroup> {

        @Override
        public int compare(WebMemberGroup lhs, WebMemberGroup rhs) {
            // The default 1 is what any lhs type not named below returns when the two types
            // differ.
            int ret = 1;

            if (lhs.getContactType().equals(rhs.getContactType())) {
                ret = lhs.getContactName().compareToIgnoreCase(rhs.getContactName());
            } else if ("P".equals(lhs.getContactType())) {
                ret = -1;
            } else if ("KP_G".equals(lhs.getContactType())) {
                ret = "P".equals(rhs.getContactType()) ? 1 : -1;
            } else if ("KP_P".equals(lhs.getContactType())) {
                ret = ("P".equals(rhs.getContactType()) || "KP_G".equals(rhs.getContactType())) ? 1 : -1;
            } else if ("M".equals(lhs.getContactType())) {
                ret = "P".equals(rhs.getContactType()) || "KP_G".equals(rhs.getContactType()) || "KP_P".equals(rhs.getContactType()) ? 1 : -1;
            }
            return ret;
        }
    }
}
