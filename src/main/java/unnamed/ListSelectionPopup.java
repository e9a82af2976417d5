/*
 * Modal, 195dp-wide list popup that shows string items through a PopupMenuAdapter, with one index
 * marked selected. The constructor's context must be an Activity, since its layout inflater is
 * taken by cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.lansabex.sdsmeeting.R;

public class ListSelectionPopup extends ListPopupWindow {
    public Context context;
    public final PopupMenuAdapter adapter;

    public ListSelectionPopup(Context context, int resource) {
        super(context, null, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap_NoPadding);
        this.context = context;
        adapter = new PopupMenuAdapter(this.context, ((Activity) this.context).getLayoutInflater());
        this.setModal(true);
        this.setDropDownGravity(resource);
        // The resource argument serves as the drop-down gravity; Gravity.END shifts the popup 50dp
        // right, and any other value shifts it 50dp left.
        this.setHorizontalOffset(Gravity.END == resource ? GraphicUtil.dpToPx(50) : GraphicUtil.dpToPx(50) * -1);
        this.setWidth(GraphicUtil.dpToPx(195));
        // 2 is the input method mode that marks the popup as not needing the soft keyboard.
        this.setInputMethodMode(2);
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    public void showItems(String[] items, int index) {
        adapter.items = items;
        adapter.selectedIndex = index;
        this.setAdapter(adapter);
        // More than five items caps the height at 275dp so the list scrolls; five or fewer wrap
        // their content.
        if (items.length > 5) {
            this.setHeight(GraphicUtil.dpToPx(275));
        } else {
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
