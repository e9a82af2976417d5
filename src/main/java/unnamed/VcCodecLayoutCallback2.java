/*
 * Handles the reply to one conference's layout request, and every callback hides the presenter's
 * progress indicator. A successful reply opens the user-menu bottom sheet with the conference id,
 * the key and a layout id. Errors become a WebResponse2 that is passed to
 * ConfInfoDetailPresenter.handleConferenceResponse.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecLayoutInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class VcCodecLayoutCallback2 extends ApiSubscriber {
    public final ConfInfoDetailPresenter presenter;
    
    public final int confId;
    public final String conferenceKey;
    

    public VcCodecLayoutCallback2(ConfInfoDetailPresenter presenter2, int confId, String conferenceKey) {
        presenter = presenter2;
        this.confId = confId;
        this.conferenceKey = conferenceKey;
    }


    public void onError(Throwable throwable) {
        Logger3.logInfo("[ConfInfoDetailPresenter] :getVcCodecLayout :: onError:");
        Logger3.logError(throwable.getMessage());
        
        this.presenter.view.showProgress(false);
        
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(throwable);
        ConfInfoDetailPresenter.handleConferenceResponse(presenter, errorResponse);
        
    }

    public void onNext(Object obj) {
        // obj must be a VcCodecLayoutInfo, or this cast throws.
        VcCodecLayoutInfo info = (VcCodecLayoutInfo)obj;
        
        this.presenter.view.showProgress(false);
        
        if (info.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            String layoutType = info.getLayoutType();
            
            // "loudest" selects vc_codec_layout_loudest. Any other value, null included, selects
            // vc_codec_layout_all, because equals is called on the literal.
            int imgId = "loudest".equals(layoutType) ? R.id.vc_codec_layout_loudest : R.id.vc_codec_layout_all;
            DialogManager.getInstance().showUserMenuBottomSheet(this.confId, conferenceKey, imgId);
        } else {
            // A non-OK result code is only logged, and no sheet is shown.
            Logger3.logError("[ConfInfoDetailPresenter] ConfInfoDetailPresenter.getVcCodecLayout() : " + info.getResultCode() + " " + info.getMessage());
        }
    }

    public void onCompleted() {
        Logger3.logInfo("[ConfInfoDetailPresenter] :getVcCodecLayout :: onCompleted:");
        this.presenter.view.showProgress(false);
    }
}
