/*
 * Handles the confirming click of a delete dialog for one content item. If that item is being
 * presented, a short toast is shown and nothing is deleted; otherwise the contents manager is
 * asked to delete it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lansabex.sdsmeeting.R;

public class DeleteContentClickListener implements DialogInterface.OnClickListener {

    public final String contentId;

    public DeleteContentClickListener(DialogManager manager, String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppContext2.getContentsManager().isPresentingContent(contentId)) {
            Toast.makeText(AppContext2.context, R.string.st_this_document_is_currently_presenting, Toast.LENGTH_SHORT).show();
        } else {
            AppContext2.getContentsManager().requestDeleteContents(contentId);
        }
    }
}
