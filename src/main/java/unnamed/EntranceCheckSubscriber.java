/*
 * Receives the result of a conference entrance check for a non-member and routes it to the owning
 * presenter or its fragment. Each of the three callbacks hides the progress indicator. A call
 * error, or a response whose result code is not the success code, shows a connection error. On
 * success, the stored name, email and codes, plus flags taken from the entrance info given at
 * construction, go to the presenter's handleEntrance.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.ConferenceAttendanceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;

public class EntranceCheckSubscriber extends ApiSubscriber {
	public final NonMemberEntrancePresenter owner;
	public final String name;
	public final String email;
	public final String attendanceCode;
	public final String sessionCode;
	public final ConferenceEntrancePossibleInfo info;

	public EntranceCheckSubscriber(NonMemberEntrancePresenter nonMemberEntrancePresenter, String str, String str2, String str3, String str4, ConferenceEntrancePossibleInfo conferenceEntrancePossibleInfo) {
		super();
		this.owner = nonMemberEntrancePresenter;
		this.name = str;
		this.email = str2;
		this.attendanceCode = str3;
		this.sessionCode = str4;
		this.info = conferenceEntrancePossibleInfo;
	}

	@Override
	public void onError(Throwable th) {
		Logger3.logError(th.getMessage());
		this.owner.fragment.showProgress(false);
		this.owner.fragment.showConnectionError();
	}

	@Override
	public void onNext(Object obj) {
		ConferenceAttendanceInfo attendanceInfo = (ConferenceAttendanceInfo)obj;
		this.owner.fragment.showProgress(false);
		if(ResultCode.OK_SUCCESS.code.equals(attendanceInfo.getResultCode())) {
			// Web mode, document mode and max attend count come from the info captured when this
			// subscriber was built, not from this response; only the status is read from it,
			// passed on as true exactly when it equals "2".
			NonMemberEntrancePresenter.handleEntrance(this.owner, this.name, this.email, this.attendanceCode, this.sessionCode, this.info.isWebModeAvailable(), this.info.isDocumentModeAvailable(), TextUtils.equals(attendanceInfo.getStatus(), "2"), this.info.getMaxAttendCount());
			return;
		}
		this.owner.fragment.showConnectionError();
	}

	@Override
	public void onCompleted() {
		this.owner.fragment.showProgress(false);
	}
}
