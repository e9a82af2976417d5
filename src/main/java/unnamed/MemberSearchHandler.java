/*
 * Turns a server member-search response into the presenter's candidate list, merging in matches
 * from the local contact group. The server results replace candidateMembers and local contacts
 * matching the search text are found. Duplicates by user id are then resolved, and the surviving
 * local matches go to the front of the list before the view is refreshed. A null response changes
 * nothing, and every path returns false.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.outmeeting.vo.WebServerDataInfo;
import com.lansabex.meeting.outmeeting.vo.WebServerMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MemberSearchHandler implements ResponseMapper {

	public final MemberPresenterImpl presenter;
	public final TextView searchText;

	public MemberSearchHandler(MemberPresenterImpl presenter, TextView textView) {
		this.presenter = presenter;
		this.searchText = textView;
	}

	@Override
	public Object call(Object arg) {

		WebServerMemberInfo serverMemberInfo = (WebServerMemberInfo) arg;
		if(serverMemberInfo != null) {

			MemberPresenterImpl presenter = this.presenter;
			TextView textView = searchText;
			String keyword = ConferenceMessages.escapeFormatSpecifiers(textView.getText().toString().trim());


			List<WebServerDataInfo> serverData = serverMemberInfo.getDataList();

			Logger3.logDebug(ViewHelpers.newBuilderOne("[MemberPresenterImpl] updateSearchResult() size : ").append(serverData.size()).append(", keyWord : ").append(keyword).toString());

			List<WebMemberInfo> searchedMember = null;
			presenter.candidateMembers.clear();

			// This is decided on the escaped keyword before any '*' is stripped, and it is later
			// passed to refreshSearchView.
			boolean canAddMember = ContactProvider.isValidEmail(keyword);
			Iterator<WebServerDataInfo> dataIterator = serverData.iterator();
			while(dataIterator.hasNext()){

				WebServerDataInfo server = dataIterator.next();

				presenter.candidateMembers.add(WebMemberInfo.create(server));
			}

			if (TextUtils.isEmpty(keyword)) {
				searchedMember = Collections.emptyList();
			}
			else{
				WebMemberGroup mygroup = null;
				// The loop does not stop at the first match, so if several groups have contact
				// type C, the last one is used.
				Iterator<WebMemberGroup> groupIterator = presenter.contactGroups.iterator();
				while (groupIterator.hasNext()){
					WebMemberGroup group = groupIterator.next();
					if(TextUtils.equals(group.getContactType(), "C")) {
						mygroup = group;
					}
				}

				if(mygroup == null){
					searchedMember = Collections.emptyList();
				} else {

					if (keyword.endsWith("*")) {
						// replace removes every '*', not just the trailing one. For example,
						// "ki*m*" becomes "kim", which then prefix-matches a name or id such as
						// "kimberly".
						keyword = keyword.replace("*", "");	

						if (TextUtils.isEmpty(keyword)) {
							searchedMember = new ArrayList<WebMemberInfo>();
						}
						else {

							searchedMember = new ArrayList<WebMemberInfo>();
							Iterator<WebMemberInfo> contactIterator = mygroup.getContactList().iterator();
							while (contactIterator.hasNext()) {
								WebMemberInfo mInfo = contactIterator.next();
								if (mInfo.getEngName().startsWith(keyword) ||
										mInfo.getKorName().startsWith(keyword) ||
										mInfo.getUserId().startsWith(keyword)) {
									searchedMember.add(mInfo);
								}
							}
						}

					} else {
						// Without a trailing '*', a contact matches only when the whole keyword
						// equals its getEngName, getKorName or getUserId value.
						searchedMember = new ArrayList<WebMemberInfo>();
						Iterator<WebMemberInfo> contactIterator = mygroup.getContactList().iterator();
						while (contactIterator.hasNext()) {
							WebMemberInfo mInfo = contactIterator.next();
							if (TextUtils.equals(keyword, mInfo.getEngName()) ||
									TextUtils.equals(keyword, mInfo.getKorName()) ||
									TextUtils.equals(keyword, mInfo.getUserId())) {
								searchedMember.add(mInfo);
							}
						}
					}
				}
			}


			if(searchedMember != null && !searchedMember.isEmpty()) {	
				Iterator<WebMemberInfo> iter = searchedMember.iterator();
				while (iter.hasNext()) {
					WebMemberInfo s_mInfo = iter.next();
					Iterator<WebMemberInfo> iter2 = presenter.candidateMembers.iterator();
					while (iter2.hasNext()) {
						WebMemberInfo c_mInfo = iter2.next();
						// For a shared user id, the server entry wins unless it has type O and the
						// local match has type P. For example, local P against server O removes
						// the server entry and keeps the local one, while local P against server X
						// drops the local one.
						if(TextUtils.equals(s_mInfo.getUserId(), c_mInfo.getUserId())) {

							// These compare the user type strings by their contents.
							if (TextUtils.equals(c_mInfo.getUserType(), "O")) {


								if (TextUtils.equals(s_mInfo.getUserType(), "P")) {
									iter2.remove();
								} else {
									iter.remove();
								}
							} else {
								iter.remove();
							}
						}
					}

				}

				presenter.candidateMembers.addAll(0, searchedMember);
			}
			((MemberFragment) presenter.view).refreshSearchView(canAddMember);
			// meetingType receives the search text re-read from the view, trimmed and escaped,
			// rather than the keyword with '*' stripped.
			presenter.meetingType = ConferenceMessages.escapeFormatSpecifiers(searchText.getText().toString().trim());
		}

		return Boolean.valueOf(false);
	}
}
