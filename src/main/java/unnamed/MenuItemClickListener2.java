/*
 * Handles a pick in a single-choice list shown in a BottomSheetDialog. Picking the value that is
 * already selected only closes the sheet. Any other pick sends event 70097 with a Bundle of userId
 * and the picked value, then closes the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/** 메뉴 아이템 클릭 리스너 */
public class MenuItemClickListener2 implements AdapterView.OnItemClickListener
{
	/** 선택된 값 */
	public final int selectedValue;
	/** 아이템 리스트 */
	public final List items;
	/** BottomSheetDialog */
	public final BottomSheetDialog dialog;
	/** 사용자 ID */
	public final int userId;

	public MenuItemClickListener2(DialogManager conferenceDialogs, int selectedValue, List items, BottomSheetDialog dialog, int userId) {
		this.selectedValue = selectedValue;
		this.items = items;
		this.dialog = dialog;
		this.userId = userId;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// items holds Integer values matched by list position, and the cast unboxes the picked one
		// for comparison with selectedValue.
		if (selectedValue == (int) items.get(position))
		{
			dialog.dismiss();
			return;
		}

		Bundle extras = new Bundle();
		extras.putInt("userId", userId);
		extras.putInt("menuItem", (int) items.get(position));
		UiEventBus.sendObjectEvent(70097, extras);
		dialog.dismiss();
	}
}
