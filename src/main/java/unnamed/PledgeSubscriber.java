/*
 * Handles the pledge lookup made before entering a conference. An OK response becomes a parameter
 * map: room number, account, a pledge flag, the pledge text in the current language, nickname and
 * client mode. That map is handed to the presenter's fragment through handleLoginRequest. A non-OK
 * result does nothing, an error is only logged, and completion does nothing.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.PledgeInfo;
import com.lansabex.meeting.outmeeting.vo.PolicyInfo;

import java.util.HashMap;

public class PledgeSubscriber extends ApiSubscriber {
    public final NonMemberEntrancePresenter presenter;
    /**
     * Room number, account, nickname and client mode are captured when the subscriber is created
     * and are copied into the map unchanged.
     */
    public final String roomNo;
    public final String userAccount;
    public final String nickname;
    public final int clientMode;

    public PledgeSubscriber(NonMemberEntrancePresenter presenter,
        final String roomNo,
        final String userAccount,
        final String nickname,
        int clientMode) {
        this.presenter = presenter;
        this.roomNo = roomNo;
        this.userAccount = userAccount;
        this.nickname = nickname;
        this.clientMode = clientMode;
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(ViewHelpers.newBuilderOne(":requestPledge :: onError:").append(e.getMessage()).toString());
    }

    @Override
    public void onNext(Object o) {
        PledgeInfo data = (PledgeInfo) o;
        // Any result code other than OK_SUCCESS is dropped without a message or any callback.
        if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            HashMap<String, Object> paramMaps = new HashMap<>();
            paramMaps.put("roomNo", roomNo);
            paramMaps.put("userAccount", userAccount);
            paramMaps.put("isPledgeConference", true);
            // 다국어
            // 서약서의 언어별 데이터 출력용 -> 선택한 언어에 따라 부여
            PolicyInfo pledge = data.getPledge();
            // Picks the text by current language: "ko" gives the Korean contents, "zh" the
            // Chinese, and every other language falls back to English.
            String msg = ViewHelpers.isCurrentLanguage("ko") ? pledge.getContents().getKorean()
                    : ViewHelpers.isCurrentLanguage("zh") ? pledge.getContents().getChinese()
                    : pledge.getContents().getEnglish();
            paramMaps.put("contentMsg", msg);
            // HashMap accepts null values, so the key is present with a null value rather than
            // absent.
            paramMaps.put("wyzProParam", null);
            paramMaps.put("nickname", this.nickname);
            paramMaps.put("clientMode", this.clientMode);

            // Enter the conference with the pledge parameters.
            this.presenter.fragment.handleLoginRequest(2, true, paramMaps, false);
        }
    }

    @Override
    public void onCompleted() {
    }
}
