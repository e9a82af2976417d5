/*
 * Handles the result of creating a permanent conference and drives the CreateVMRConfFragment held
 * in the presenter's view field. On a success code it shows a toast, pops the whole back stack,
 * switches the main tab pager to page index 2 and refreshes the permanent-conference list. A
 * failure result code or a transport error goes to the fragment's showReserveError.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;
import com.lansabex.sdsmeeting.R;

public class CreateVmrConfObserver extends ApiSubscriber {
    /**
     * Despite its name, this holds the presenter; the presenter's own view field is cast to
     * CreateVMRConfFragment wherever it is used.
     */
    public final CreateVmrPresenter view;

    public CreateVmrConfObserver(CreateVmrPresenter createVmrPresenter) {
        this.view = createVmrPresenter;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable th) {
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(th);
        // If no error body can be parsed, the INTERNAL_SERVER_ERROR code is used, so
        // showReserveError always receives a code.
        String code = errorResponse != null ? errorResponse.getResultCode() : ResultCode.INTERNAL_SERVER_ERROR.code;
        ((CreateVMRConfFragment) this.view.view).showReserveError(code);
    }

    @Override
    public void onNext(Object obj) {
        // The cast requires a CreateConfResponse. Its result code must not be null, or the equals
        // call throws.
        WebResponseInfo webResponseInfo = (CreateConfResponse) obj;
        if (webResponseInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            CreateVMRConfFragment createVMRConfFragment = (CreateVMRConfFragment) this.view.view;
            createVMRConfFragment.showProgress(false);
            createVMRConfFragment.showToast(AppContext2.context.getString(R.string.st_the_permanent_conference_has_been_created));
            // With a null name and flag 1 (POP_BACK_STACK_INCLUSIVE), every back-stack entry is
            // popped.
            createVMRConfFragment.getFragmentManager().popBackStack(null, 1);
            // The lookup uses the simple class name as the tag, so it only finds the tab fragment
            // if it was added under that tag.
            TabMainFragment tabMainFragment = (TabMainFragment) createVMRConfFragment.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
            if (tabMainFragment != null) {
                ViewPager viewPager = (ViewPager) tabMainFragment.getView().findViewById(R.id.viewpager);
                if (viewPager != null) {
                    // Index 2 is the third page; the list is refreshed only when both the tab
                    // fragment and its pager are found.
                    viewPager.setCurrentItem(2);
                    TabMainFragment.refreshVMRConferenceList2();
                    return;
                }
                return;
            }
            return;
        }
        CreateVMRConfFragment createVMRConfFragment2 = (CreateVMRConfFragment) this.view.view;
        String resultCode = webResponseInfo.getResultCode();
        createVMRConfFragment2.showReserveError(resultCode);
    }
}
