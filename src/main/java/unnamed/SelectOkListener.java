package unnamed;

import android.view.View;

/**
 * OK in the pane count dialog: the count in the row last tapped (the fragment's selectedIndex)
 * is posted as event 70112, which the fragment handles by applying that count, then the dialog
 * closes.
 */
public class SelectOkListener implements View.OnClickListener {
    public final LayoutSettingFragment fragment;
    public final SelectDialogAdapter adapter;
    public final SelectDialogFragment dialog;

    public SelectOkListener(LayoutSettingFragment fragment, SelectDialogAdapter adapter, SelectDialogFragment dialog) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedIndex >= 0 && fragment.selectedIndex < adapter.items.length) {
            UiEventBus.sendIntEvent(70112, adapter.items[fragment.selectedIndex]);
        }
        dialog.dismiss();
    }
}
