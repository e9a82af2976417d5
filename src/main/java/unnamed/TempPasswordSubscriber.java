package unnamed;

import com.lansabex.meeting.outmeeting.vo.TempPasswordInfo;

import java.util.HashMap;

/**
 * The answer to the name and ID of the password recovery: a known member goes on to choose where
 * the temporary password is sent (email or SMS, page 11); a name and ID that don't match show the
 * error under the fields.
 */
public class TempPasswordSubscriber extends ApiSubscriber<TempPasswordInfo> {
    public final SubscriptionHolder2 holder;
    public final String userName;
    public final String userAccount;

    public TempPasswordSubscriber(SubscriptionHolder2 holder, String userName, String userAccount) {
        this.holder = holder;
        this.userName = userName;
        this.userAccount = userAccount;
    }

    @Override
    public void onNext(TempPasswordInfo info) {
        FindIdPasswordFragment fragment = holder.owner;
        fragment.showProgress(false);
        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("userName", userName);
            data.put("userAccount", userAccount);
            data.put("userEmail", info.getHiddenEmail());
            data.put("userPhoneNum", info.getHiddenTelNo());
            fragment.showPage(11, fragment.container.getId(), true, data, false);
        } else if (ResultCode.MEMBER_NOT_FOUND.code.equals(info.getResultCode())) {
            fragment.errorMessage.setVisibility(android.view.View.VISIBLE);
            fragment.clearInputError(0);
            fragment.clearInputError(1);
        } else {
            fragment.showConnectionError();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("FindIdPasswordPresenter.getTempPassword onError : " + e.getMessage());
        holder.owner.showProgress(false);
        holder.owner.showConnectionError();
    }

    @Override
    public void onCompleted() {
    }
}
