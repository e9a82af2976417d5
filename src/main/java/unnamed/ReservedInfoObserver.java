/*
 * Handles the codec availability response for ConfInfoDetailPresenter. Every callback hides the
 * view's progress. onNext collects the codecs marked unavailable and then either shows a
 * reserved-codec dialog or continues straight to the presenter, with the action string choosing
 * between the start and extend flows.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.ArrayList;

public class ReservedInfoObserver extends ApiSubscriber {
  public final ConfInfoDetailPresenter presenter;
  public final String action;

  public ReservedInfoObserver(ConfInfoDetailPresenter confInfoDetailPresenter, String actionKey) {
    this.presenter = confInfoDetailPresenter;
    this.action = actionKey;
  }

  @Override
  public void onError(Throwable throwable) {
    presenter.view.showProgress(false);

  }

  @Override
  public void onCompleted() {
    presenter.view.showProgress(false);
  }

  @Override
  public void onNext(Object response) {
    VcCodecGroup responseData = (VcCodecGroup) response;
    ConferenceInfoDetailFragment owner = presenter.view;
    owner.showProgress(false);
    // 현재 사용할 수 없는 코덱 목록
    ArrayList<VcCodecInfo> reservedList = new ArrayList<>();
    for (VcCodecInfo info : responseData.getCodecList()) {
      if (info.isAvailable() == false) {
        reservedList.add(info);
      }
    }
    // When unavailable codecs exist and the action is neither caseStart nor caseExtend, no dialog
    // is shown and the method just returns.
    if (reservedList.isEmpty() == false) {
      if("caseStart".equals(action)) {
        // True only when every codec is unavailable, since the reserved list is a subset: 3 codecs
        // with 3 reserved gives true, and with 1 reserved gives false.
        boolean showButtonSubmit = responseData.getCodecList().size() <= reservedList.size();
        RoomListener roomNumberListener = new RoomListener(ReservedInfoObserver.this, reservedList);
        DialogManager.getInstance().showReservedCodecDialog(owner.getActivity(),
                0, reservedList, showButtonSubmit, roomNumberListener);
      } else if("caseExtend".equals(action)) {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        DialogManager.getInstance().showReservedCodecDialog(owner.getActivity(), 0, reservedList, signInInfo.getMyTimeZone(),
                new ExtendConferenceListener(this));

      }
      return;
    }
    if("caseExtend".equals(action)) {
      presenter.extendConference();
    } else {
      // Any action other than caseExtend, not only caseStart, starts the conference here.
      presenter.startConferenceNow(null);
    }
  }
}
