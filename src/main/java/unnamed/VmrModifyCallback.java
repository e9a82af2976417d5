/*
 * Handles the result of a request to modify a VMR conference and updates the modification screen
 * to match.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class VmrModifyCallback extends ApiSubscriber {

    public final ConferenceModificationPresenter owner;

    public VmrModifyCallback(ConferenceModificationPresenter presenter){
        super();
        this.owner = presenter;
    }

    @Override
    public void onError(Throwable error){

        Logger3.logError(error.getMessage());
        // The loading indicator is hidden before the error body is read, and the server's result
        // code is then passed on.
        owner.fragment.setLoadingVisible(false);

        WebResponse2 response = ErrorBodyParser.getErrorResponse(error);
        owner.fragment.onFailVMRConference(response.getResultCode());
    }

    @Override
    public void onNext(Object obj){
        CreateConfResponse responseInfo = (CreateConfResponse)obj;
        owner.fragment.setLoadingVisible(false);

        Logger3.logError("VmrConferenceModificationPresenter.requestModifyConference : " + responseInfo.getResultCode() + " " + responseInfo.getMessage());

        // On success, the screen shows a toast, leaves by popping the back stack and asks the
        // detail fragment to reload. That fragment is found using its simple class name as the
        // tag, and it is skipped if missing.
        if(responseInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)){
            VmrConferenceModificationFragment fragment = owner.fragment;
            fragment.showToast(R.string.st_the_permanent_conference_details_have_been_modified);
            fragment.getFragmentManager().popBackStack();

            Fragment newFragment = fragment.getFragmentManager().findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName());
            if (newFragment != null) {
                ((VmrConfInfoDetailFragment)newFragment).reloadConferenceInfo();
            }
        }else{
            // Any other result code shows the fragment's error state.
            owner.fragment.showErrorState();
        }
    }

    @Override
    public void onCompleted(){
        // Loading is hidden here as well as in onNext and onError.
        owner.fragment.setLoadingVisible(false);
    }
}
