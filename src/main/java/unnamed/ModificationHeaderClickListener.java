/*
 * A click listener for the conference modification header's drop button. It first calls the
 * header's onDropButtonClick. It then has the shared DialogManager show the codec popup with
 * Gravity.END at the header's popup anchor, passing the header's email alarm option, its text, and
 * the header itself.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationHeaderView;

/**
 * 회의 수정 요청 UI 드롭 버튼 선택 리스너
 */

public class ModificationHeaderClickListener implements View.OnClickListener
{
    public final ConferenceModificationHeaderView header;

    public ModificationHeaderClickListener(final ConferenceModificationHeaderView header)
    {
        this.header = header;
    }

    @Override
    public void onClick(final View view)
    {
        header.onDropButtonClick();
        DialogManager.getInstance()
                .showCodecPopup(Gravity.END
                        , header.popupAnchor
                        , header.emailAlarmOption
                        , header.emailAlarmText
                        , header);
    }
}
