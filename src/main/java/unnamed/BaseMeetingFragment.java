/*
 * Base for meeting fragments: gives subclasses a shared presenter and dialog slot, tells whether
 * the local user is a non-host, refetches a member from Realm by primary key, and sets the
 * activity's soft-input mode.
 */
package unnamed;

import android.app.Dialog;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

public abstract class BaseMeetingFragment extends BaseFragment {

    public ContactListState presenter;
    public Dialog dialog;

    public boolean isParticipant() {
        return AppContext2.getConferenceManager().getMyInfo() != null &&
                !AppContext2.getConferenceManager().getMyInfo().isHost();
    }

    public WebMemberInfo resolveMember(WebMemberInfo member) {
        return RealmManager.getInstance().getRealm().where(WebMemberInfo.class)
                .equalTo(WebMemberInfo.FILED_PRIMARY_KEY, member.getPKey()).findFirst();
    }

    public void setInputMode(int mode) {
        getActivity().getWindow().setSoftInputMode(mode);
    }
}
