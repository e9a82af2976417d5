/*
 * Handles toolbar menu clicks for the external-call screen. On the confirm item it turns the
 * fragment's selected entries that are not already invited into address-and-protocol requests. It
 * hands them to the presenter in one addCodecs call. An empty selection only logs, and any
 * exception while building or sending shows a failure toast.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.vo.ExternalConferenceInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Iterator;

public class MenuItemClickListener3 implements Toolbar.OnMenuItemClickListener {

    public final ExternalCallFragment fragment;

    public MenuItemClickListener3(ExternalCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onMenuItemClick(MenuItem item) {

        // Runs for every menu item, before the item id is checked.
        ExternalCallFragment.refreshState(fragment, false);
        int id = item.getItemId();

        if (id == R.id.menu_conf_ok) {

            ExternalCallFragment f = this.fragment;

            if (f.selectedItems.size() <= 0) {

                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), ExternalCallFragment.TAG, "Cannot request to add codecs. Nothing is selected.");

            } else {

                try {

                    ArrayList<ExternalConferenceInfo> requestInfoList = new ArrayList<>();

                    Iterator<VcSelectedItem> iterator = f.selectedItems.iterator();
                    while (iterator.hasNext()) {

                        VcSelectedItem item0 = iterator.next();

                        // Already invited entries are skipped, e.g. three selected with one
                        // invited yields a request list of two.
                        if (!item0.isAlreadyInvited()) {

                            ExternalConferenceInfo requestInfo = new ExternalConferenceInfo();
                            requestInfo.setAddress(item0.getAddress());
                            requestInfo.setProtocol(item0.getProtocol());
                            requestInfoList.add(requestInfo);
                        }
                    }

                    // If every selected entry was already invited, the list stays empty and the
                    // presenter is not called.
                    if (!requestInfoList.isEmpty()) {
                        f.presenter.addCodecs(requestInfoList);
                    }

                } catch (Exception e) {

                    String message = ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("requestAddCodecs e : "));

                    ViewHelpers.logErrorBuilderTwo(new StringBuilder(), ExternalCallFragment.TAG, message);

                    Toast.makeText(AppContext2.context,
                            f.getString(R.string.st_external_conference_call_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Returns false for every item, including the confirm item, so the click is not reported
        // as consumed.
        return false;
    }
}
