/*
 * Builds ordered lists of conference members from the conference manager's member list. Most
 * methods first pass that list through filterActiveMembers, which drops status 3 and 7. They then
 * split members into buckets by user type, user mode, status and flags, sort each bucket with one
 * of the comparators below and concatenate the buckets in a fixed order. Status 1 marks the
 * entries placed in the lists named online. The fill and sort methods clear and refill a list the
 * caller owns, while the get methods return new lists.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberListHelper {
	public static MemberListHelper instance = null;

	public static MemberListHelper getInstance(){
		if(instance == null)
			instance = new MemberListHelper();
		return instance;
	}
	
	/**
	 * Keeps members of type "A" with status 1 that are not IC managers, sorted by user name; the
	 * copy into list keeps that order.
	 */
	public List<MemberInfo> getActiveAttendees() {
		List<MemberInfo> memberList = filterActiveMembers(AppContext2
				.getConferenceManager().getMemberList());
		List<MemberInfo> list = new ArrayList<MemberInfo>();
		ArrayList<MemberInfo> attendeeList = new ArrayList<MemberInfo>();

		for (MemberInfo member : memberList) {
			if (TextUtils.equals(member.getUserType(), "A") && !member.isICManager() && member.getStatus() == 1) {
				attendeeList.add(member);
			}
		}

		Collections.sort(attendeeList, new UserNameComparator());
		list.addAll(attendeeList);

		return list;
	}

	/**
	 * Clears the caller's list, then adds the chairman if at status 1, followed by all other
	 * status-1 members with host authority sorted by name. The chairman is skipped by reference,
	 * and the status-1 test already excludes status 3 and 7, so no filter is needed here.
	 */
	public void fillChairAndHosts(List<MemberInfo> list){
		List<MemberInfo> hostList = new ArrayList<MemberInfo>();
		list.clear();

		MemberInfo chairman = AppContext2.getConferenceManager().getChairMan();
		if (chairman != null && chairman.getStatus() == 1)
			list.add(chairman);

		for (MemberInfo memberInfo : AppContext2.getConferenceManager().getMemberList()) {
			if (memberInfo.getStatus() == 1
					&& memberInfo.hasHostAuthority()
					&& (chairman != memberInfo))
				hostList.add(memberInfo);
		}

		Collections.sort(hostList, new UserNameComparator());
		list.addAll(hostList);
	}
	
	public void sortMembers(List<MemberInfo> list, boolean isEditMode, boolean isManager, boolean isTalker) {
		sortMembersWithFlags(list, isEditMode, isManager, isTalker, false);
	}

	/**
	 * Clears list and rebuilds it in this order: self when isManager and not a VoIP client, the
	 * chairman at status 1, status-1 Wyz users, then other status-1 members. Outside edit mode it
	 * adds the chairman at another status, non-1 Wyz users and other non-1 members. Unless
	 * isTalker, it then adds the "A" IC manager (only without showAttr) and the "V" IC manager.
	 */
	public void sortMembersWithFlags(List<MemberInfo> list, boolean isEditMode, boolean isManager, boolean isTalker, boolean showAttr) {
		List<MemberInfo> memberList = filterActiveMembers(AppContext2.getConferenceManager().getMemberList());
		List<MemberInfo> activeOnlineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> defaultOnlineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> activeOfflineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> defaultOfflineListA = new ArrayList<MemberInfo>();
		MemberInfo manager = AppContext2.getConferenceManager().getMyInfo();
		MemberInfo currentICManagerA = null;
		MemberInfo currentICManagerV = null;

		list.clear();

		MemberInfo chairman = null;
		for (MemberInfo memberInfo : memberList) {
			// The StringBuilder only feeds one debug log line per member.
			StringBuilder member = new StringBuilder();
			member.append("dev:: (Member Check UI) ").append(memberInfo.getUserId()).append("/")
					.append(memberInfo.getStatus()).append("/").append(memberInfo.getUserKorName()).append("/")
					.append(memberInfo.getUserType()).append("/").append("host ").append(memberInfo.isHost()).append("/")
					.append("chairman ").append(memberInfo.isChairman());
			ViewHelpers.logDebug(member.toString());

			// IC-manager devices are held aside rather than bucketed; with several of one type,
			// the last one seen wins. Other members are excluded when of type "A" or "V", when
			// they are the local user (manager is dereferenced for that test), or when in user
			// mode 16. The exception is that with showAttr a mode-16 member whose WcAttendee is
			// null is kept.
			if ("ic-manager".equals(memberInfo.getDeviceType())) {
				if ("A".equals(memberInfo.getUserType())) {
					currentICManagerA = memberInfo;
				} else if("V".equals(memberInfo.getUserType())) {
					currentICManagerV = memberInfo;
				}
			} else if ("A".equals(memberInfo.getUserType())
					|| "V".equals(memberInfo.getUserType())
					|| (16 == memberInfo.getUserMode() && !(showAttr && memberInfo.getWcAttendee() == null))
					|| manager.getUserId().equals(memberInfo.getUserId())) {
				// not listed as a participant
			} else if (memberInfo.isChairman()) {
				// The chairman is tested only after the exclusions, so an "A" or "V" chairman
				// never lands here; the last chairman seen is kept.
				logMessage("ROLE_CHAIRMAN = " + memberInfo.getUserId());
				chairman = memberInfo;
			} else {
				logMessage("Participant = " + memberInfo.getUserId());
				// Status-1 members go to the online buckets and all others to the offline ones,
				// each split by isWyzUser.
				if (memberInfo.getStatus() == 1)
				{
					if (memberInfo.isWyzUser()) {
						activeOnlineListA.add(memberInfo);
					} else {
						defaultOnlineListA.add(memberInfo);
					}
				}
				else
				{
					if (memberInfo.isWyzUser()) {
						activeOfflineListA.add(memberInfo);
					} else {
						defaultOfflineListA.add(memberInfo);
					}
				}
			}
		}

		// 자신
		if (isManager && !AppContext2.getConferenceManager().isVoipClient()) {
			list.add(manager);
			logMessage("myself = " + manager.getUserId() + " role = " + manager.isChairman());
		}
		// 진행자
		if (chairman != null && chairman.getStatus() == 1) {
			list.add(chairman);
		}

		// With showAttr, members with the latest entrance time come first; without it, "Ann"
		// precedes "Bob" by name.
		Collections.sort(activeOnlineListA, showAttr ? new LaterEntranceComparator() : new UserNameComparator());
		list.addAll(activeOnlineListA);

		Collections.sort(defaultOnlineListA, showAttr ? new LaterEntranceComparator() : new UserNameComparator());
		list.addAll(defaultOnlineListA);


		// Edit mode leaves out every member whose status is not 1, including the chairman.
		if (!isEditMode) {
			// 진행자
			if (chairman != null && chairman.getStatus() != 1) {
				list.add(chairman);
			}

			Collections.sort(activeOfflineListA, showAttr ? new LaterEntranceComparator() : new UserNameComparator());
			list.addAll(activeOfflineListA);

			Collections.sort(defaultOfflineListA, showAttr ? new LaterEntranceComparator() : new UserNameComparator());
			list.addAll(defaultOfflineListA);
		}
		if(!isTalker) {
			// With showAttr the "A" IC manager is left out even when the caller is not a talker.
			if (!showAttr && currentICManagerA != null)
				list.add(currentICManagerA);
			if (currentICManagerV != null)
				list.add(currentICManagerV);
		}
	}

	/**
	 * Works like sortMembersWithFlags but without chairman or IC-manager handling: every "A", "V",
	 * mode-16 and local member is excluded. Self is added unless this is a VoIP client, whatever
	 * the role. Wyz buckets sort by name and the others by user id, and isTalker rather than edit
	 * mode drops members whose status is not 1.
	 */
	public void sortMembersForVoip(List<MemberInfo> list, boolean isTalker) {
		List<MemberInfo> memberList = filterActiveMembers(AppContext2.getConferenceManager().getMemberList());
		List<MemberInfo> activeOnlineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> defaultOnlineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> activeOfflineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> defaultOfflineListA = new ArrayList<MemberInfo>();
		MemberInfo manager = AppContext2.getConferenceManager().getMyInfo();

		list.clear();

		for (MemberInfo memberInfo : memberList) {
			if(memberInfo.getUserType().equals("A")
					|| memberInfo.getUserType().equals("V")
					|| 16 == memberInfo.getUserMode()
					|| manager.getUserId().equals(memberInfo.getUserId())){
				// not listed as a participant
			}else{
				if (memberInfo.getStatus() == 1)
				{
					if (memberInfo.isWyzUser())
						activeOnlineListA.add(memberInfo);
					else
						defaultOnlineListA.add(memberInfo);
				}
				else
				{
					if (memberInfo.isWyzUser())
						activeOfflineListA.add(memberInfo);
					else
						defaultOfflineListA.add(memberInfo);
				}
			}
		}

		// 자신
		if(!AppContext2.getConferenceManager().isVoipClient())
			list.add(manager);



		Collections.sort(activeOnlineListA, new UserNameComparator());
		list.addAll(activeOnlineListA);

		Collections.sort(defaultOnlineListA, new UserIdComparator());
		list.addAll(defaultOnlineListA);


		if (!isTalker) {
			Collections.sort(activeOfflineListA, new UserNameComparator());
			list.addAll(activeOfflineListA);

			Collections.sort(defaultOfflineListA, new UserIdComparator());
			list.addAll(defaultOfflineListA);
		}
	}

	public List<MemberInfo> getExternalMembers() {
		return getExternalMembersFiltered(false, false);
	}

	/**
	 * Takes only type "V" members that are not IC managers. External codecs form one bucket
	 * whatever their status; the rest split by status 1 and isExternalPlatform. isSortCodec wins
	 * over isSortPlatform: codec mode yields online non-platform members, then codecs, then
	 * offline non-platform members, and platform mode yields platform members online then offline.
	 * Otherwise all five buckets are joined in the order below.
	 */
	public List<MemberInfo> getExternalMembersFiltered(boolean isSortCodec, boolean isSortPlatform) {
		List<MemberInfo> memberList = filterActiveMembers(AppContext2
				.getConferenceManager().getMemberList());
		List<MemberInfo> list = new ArrayList<MemberInfo>();

		List<MemberInfo> codecOnlineList = new ArrayList<MemberInfo>();
		List<MemberInfo> normalOfflineList = new ArrayList<MemberInfo>();
		List<MemberInfo> msgHubOnlineList = new ArrayList<MemberInfo>();
		List<MemberInfo> msgHubOfflineList = new ArrayList<MemberInfo>();
		List<MemberInfo> codecList = new ArrayList<MemberInfo>();

		for (MemberInfo member : memberList) {
			if (TextUtils.equals(member.getUserType(), "V")) {
				if (!member.isICManager()) {
					if (member.isExternalCodec()) {
						codecList.add(member);
					} else {
						if (member.getStatus() == 1) {
							if (member.isExternalPlatform())
								msgHubOnlineList.add(member);
							else
								codecOnlineList.add(member);
						} else {
							if (member.isExternalPlatform())
								msgHubOfflineList.add(member);
							else
								normalOfflineList.add(member);
						}
					}
				}
			}
		}

		Collections.sort(codecOnlineList, new UserNameComparator());
		Collections.sort(msgHubOnlineList, new UserNameComparator());
		Collections.sort(normalOfflineList, new UserNameComparator());
		Collections.sort(msgHubOfflineList, new UserNameComparator());
		Collections.sort(codecList, new UserNameComparator());

		if (isSortCodec) {
			list.addAll(codecOnlineList);
			list.addAll(codecList);
			list.addAll(normalOfflineList);
		} else if (isSortPlatform) {
			list.addAll(msgHubOnlineList);
			list.addAll(msgHubOfflineList);
		} else {
			list.addAll(codecOnlineList);
			list.addAll(msgHubOnlineList);
			list.addAll(codecList);
			list.addAll(normalOfflineList);
			list.addAll(msgHubOfflineList);
		}

		return list;
	}

	/**
	 * Online members who take part by phone (user type "A"), sorted by name.
	 */
	public List<MemberInfo> getAcMembers() {
		List<MemberInfo> list = new ArrayList<MemberInfo>();
		for (MemberInfo member : filterActiveMembers(AppContext2.getConferenceManager().getMemberList())) {
			if ("A".equals(member.getUserType()) && member.getStatus() == 1) {
				list.add(member);
			}
		}
		Collections.sort(list, new UserNameComparator());
		return list;
	}

	/**
	 * Only status-1 members in user mode 16, with Wyz users first and each group sorted by name.
	 */
	public List<MemberInfo> getWyzMembers() {
		List<MemberInfo> memberList = filterActiveMembers(AppContext2
				.getConferenceManager().getMemberList());
		List<MemberInfo> list = new ArrayList<MemberInfo>();

		List<MemberInfo> activeOnlineListA = new ArrayList<MemberInfo>();
		List<MemberInfo> defaultOnlineListA = new ArrayList<MemberInfo>();

		for (MemberInfo member : memberList) {
			if (16 == member.getUserMode()
					&& member.getStatus() == 1) {
				if (member.isWyzUser())
					activeOnlineListA.add(member);
				else
					defaultOnlineListA.add(member);
			}
		}

		Collections.sort(activeOnlineListA, new UserNameComparator());
		list.addAll(activeOnlineListA);

		Collections.sort(defaultOnlineListA, new UserNameComparator());
		list.addAll(defaultOnlineListA);

		return list;
	}
	
	public final void logMessage(String msg){
		ViewHelpers.logDebugWithString(logClassTag, msg);
	}
	private static final String logClassTag = "z00";

	/**
	 * Raw comparator that casts both arguments to MemberInfo; user ids compare in case-sensitive
	 * String order.
	 */
	public static class UserIdComparator implements Comparator {
		@Override
		public int compare(Object obj1, Object obj2) {
			MemberInfo info1 = (MemberInfo) obj1;
			MemberInfo info2 = (MemberInfo) obj2;
			return info1.getUserId().compareTo(info2.getUserId());
		}
	}

	public static class UserNameComparator implements Comparator {
		@Override
		public int compare(Object obj1, Object obj2) {
			MemberInfo info1 = (MemberInfo) obj1;
			MemberInfo info2 = (MemberInfo) obj2;
			return info1.getUserName().compareTo(info2.getUserName());
		}
	}

	/**
	 * The arguments are swapped, so the latest entrance time sorts first.
	 */
	public static class LaterEntranceComparator implements Comparator {
		@Override
		public int compare(Object obj1, Object obj2) {
			MemberInfo info1 = (MemberInfo) obj1;
			MemberInfo info2 = (MemberInfo) obj2;
			return info2.getLaterEntranceTime().compareTo(info1.getLaterEntranceTime());
		}
	}

	/**
	 * Drops status 7 and 3 and keeps the input order; a null list gives an empty list, never null.
	 */
	public List<MemberInfo> filterActiveMembers(List<MemberInfo> list) {
		ArrayList<MemberInfo> result = new ArrayList<MemberInfo>();
		if(list != null) {
			for (MemberInfo memberInfo : list) {
				if (memberInfo.getStatus() != 7
				&& memberInfo.getStatus() != 3) {
					result.add(memberInfo);
				}
			}
		}
		return result;
	}
}
