/*
 * Turns a tap in a member's action sheet into either a plain dismiss or a UI event bus message.
 * The row position indexes menuItems, whose entries are resource ids. Otherwise the member's id,
 * display name and chosen item id go out as event 70011 and the sheet closes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.List;

/**
 * Handles a tap on a member action in the bottom sheet; the DialogManager argument is not
 * stored.
 */
public class MemberMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MemberInfo memberInfo;
    public final List menuItems;
    public final ListView menuList;
    public final BottomSheetDialog bottomSheetDialog;

    public MemberMenuItemClickListener(DialogManager conferenceDialogs, MemberInfo memberInfo, List menuItems, ListView menuList, BottomSheetDialog bottomSheetDialog) {
        this.memberInfo = memberInfo;
        this.menuItems = menuItems;
        this.menuList = menuList;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tapping the chairman hand action for a member whose hand state is "N" sends nothing, and
        // the adapter's flag decides whether the sheet closes. A null hand state does not equal
        // "N", so it falls through to sending. Entries in menuItems must be Integer, and the list
        // adapter must be a MemberMenuAdapter, or the casts throw.
        if ("N".equals(memberInfo.getHandsUp()) && (Integer) menuItems.get(i) == R.id.member_menu_hands_chairman) {
            if (((MemberMenuAdapter) menuList.getAdapter()).dismissOnHandsChairman) {
                bottomSheetDialog.dismiss();
            }

            return;
        }

        Bundle data = new Bundle();
        data.putString("userId", memberInfo.getUserId());
        // The name is chosen by AppContext.getDataByLanguage between the two name fields.
        data.putString("userName", AppContext.getDataByLanguage(memberInfo.getUserKorName(), memberInfo.getUserEngName()));
        data.putInt("menuItem", (Integer) menuItems.get(i));

        UiEventBus.sendObjectEvent(70011, data);
        bottomSheetDialog.dismiss();
    }
}
