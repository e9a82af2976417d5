/*
 * Backs a RecyclerView with two lists, pending uploads and stored documents, both copied from the
 * contents manager at construction. Rows show every upload first, then every document, and each
 * list is read back to front. So the last upload added sits at row 0, and the last item in
 * contents sits directly after the uploads. Add and remove methods keep that mapping when they
 * send fine-grained notifications, while sorting sends a full refresh. Bound holders are tracked
 * in a set so outside code can reach the rows currently shown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.UploadContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DocumentListAdapter extends RecyclerView.Adapter<DocumentViewHolder> {

    public final LayoutInflater inflater;
    public final List<ContentInfo> contents = new ArrayList<>();
    /**
     * Read once from the conference info; when true, addContent re-sorts the whole list instead of
     * inserting one row.
     */
    public final boolean recurring;

    /**
     * Display order is the reverse of list order: the element at index size-1 is row 0.
     */
    public List<UploadContent> uploadContents = new ArrayList<>();
    /**
     * Holders bound and not yet recycled; filled in onBindViewHolder and emptied by
     * onViewRecycled.
     */
    public final Set<DocumentViewHolder> holders = new HashSet<>();

    public DocumentListAdapter(final Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        recurring = AppContext2.getConferenceManager().getConferenceInfo().isRecurringMeeting();

        final List<ContentInfo> contents = AppContext2.getContentsManager().getContentsList();

        // The manager's list is copied element by element into the adapter's own list; an empty
        // list leaves contents empty.
        if (!contents.isEmpty()) {
            ViewHelpers.logInfoWithString("z60", "::DocumentListAdapter() ::contents is empty!");
            this.contents.clear();
            this.contents.addAll(contents);
        }
        // Sorting runs even when contents is empty, and then only triggers notifyDataSetChanged.
        sortContents();

        uploadContents.clear();
        uploadContents.addAll(AppContext2.getContentsManager().getUploadContentList());
        Logger3.logInfo("z60::DocumentListAdapter() ::mUploadContents.size::" + uploadContents.size() + "  mContents.size::" + this.contents.size());
    }

    /**
     * Ignores content whose document id already appears; TextUtils.equals treats two nulls as
     * equal. A new item goes to the end of contents, which is displayed first after the uploads,
     * so the insert row equals uploadContents.size(). For example, 2 uploads give row 2.
     */
    public void addContent(final ContentInfo content) {
        boolean exists = false;
        for (final ContentInfo item : contents) {
            if (TextUtils.equals(item.getDocumentId(), content.getDocumentId())) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            contents.add(content);
            if (recurring) {
                sortContents();
            } else {
                final int position = uploadContents.size();
                notifyItemInserted(position);
                // Rows after the insert point shift by one, so their bound data is refreshed too.
                notifyItemRangeChanged(position, getItemCount());
            }
        }
    }

    /**
     * Rejects a duplicate upload key and returns false. A new upload is appended to the list end,
     * which maps to row 0, so every row is then rebound.
     */
    public boolean addUploadContent(final UploadContent content) {
        boolean exists = false;
        for (UploadContent uploadContent : uploadContents) {
            if (content.getUploadKey() == uploadContent.getUploadKey()) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            uploadContents.add(content);
            notifyItemInserted(0);
            notifyItemRangeChanged(0, getItemCount());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds the first upload with the key; index ends equal to size when none matches. The row is
     * computed before removal: with 3 uploads and a match at index 0, the row is 3-1-0 = 2.
     */
    public void removeUploadContent(final int uploadKey) {
        ViewHelpers.logDebugWithString("z60","::deleteUploadContent::uploadKey!!");
        int index = 0;
        for (final UploadContent content : uploadContents) {
            if (content.getUploadKey() == uploadKey) {
                break;
            }
            ++index;
        }
        if (index < uploadContents.size()) {
            final int position = uploadContents.size() - 1 - index;
            uploadContents.remove(index);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        } else {
            ViewHelpers.logErrorWithString("z60","::deleteUploadContent::NOT found content!");
        }
    }

    /**
     * Read-only view of the live set, so callers see later binds and recycles but cannot change
     * it.
     */
    public Set<DocumentViewHolder> getHolders() {
        return Collections.unmodifiableSet(holders);
    }

    public void sortContents() {
        // Items with isBringContent false sort before those with it true, then by ascending bring
        // date; the stable sort keeps ties in their prior order. Because rows read contents
        // backwards, bring content shows first after the uploads, with the latest date on top.
        Collections.sort(contents, new Comparator() {
            @Override
            public int compare(Object t1, Object t2) {
                ContentInfo c1 = (ContentInfo) t1;
                ContentInfo c2 = (ContentInfo) t2;
                if (c1.isBringContent() && !c2.isBringContent()) {
                    return 1;
                }
                if (!c1.isBringContent() && c2.isBringContent()) {
                    return -1;
                }
                if (c1.getBringDateLong() > c2.getBringDateLong()) {
                    return 1;
                }
                if (c1.getBringDateLong() < c2.getBringDateLong()) {
                    return -1;
                }
                return 0;
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Uploads occupy rows 0 to uploadContents.size()-1 and documents take the rows after them.
        return uploadContents.size() + contents.size();
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, int position) {
        // When the app context is not ready, the holder keeps whatever it showed before and is not
        // added to holders.
        if (AppContext2.isReady()) {
            Object item = null;
            // Maps the row to a list index. With 2 uploads and 3 documents, row 0 gives uploads[1]
            // and row 1 gives uploads[0]. Row 2 becomes document row 0 and gives contents[2], and
            // row 4 gives contents[0].
            if (!uploadContents.isEmpty()) {
                if (uploadContents.size() > position) {
                    item = uploadContents.get(uploadContents.size() - 1 - position);
                } else {
                    position -= uploadContents.size();
                }
            }
            if (item == null && position < contents.size()) {
                item = contents.get(contents.size() - 1 - position);
            }
            // A row past both lists binds nothing and is logged.
            if (item == null) {
                ViewHelpers.logErrorWithString("z60", "::CRITICAL ERROR");
                return;
            }
            holder.mItem = item;

            // Upload rows hide the status, present and delete controls and show only the cancel
            // button.
            if (item instanceof UploadContent) {
                holder.mStatusText1.setVisibility(View.GONE);
                holder.mPresentButton.setVisibility(View.GONE);
                holder.mDeleteButton.setVisibility(View.GONE);
                holder.mCancelUploadButton.setVisibility(View.VISIBLE);

                final UploadContent upload = (UploadContent) item;
                holder.mThumbnailImage.setImageResource(upload.getContentType().iconResId);
                holder.mTitleText.setText(upload.getFileName());
                holder.mWriterText.setText(upload.getContentDateUploaderText(), TextView.BufferType.NORMAL);
                holder.bindUpload(upload);

            } else if (item instanceof ContentInfo) {
                final ContentInfo content = (ContentInfo) item;
                // The icon is chosen from both the type code and the title.
                holder.mThumbnailImage.setImageResource(ContentConstants.ContentType.fromTypeCode(content.getContentsType(), content.getTitle()).iconResId);
                holder.mTitleText.setText(content.getTitle());
                holder.mWriterText.setText(content.getContentDateUploaderText(), TextView.BufferType.NORMAL);
                holder.bindContent(content);
            }
            holders.add(holder);
        }
    }

    @Override
    public void onViewRecycled(DocumentViewHolder holder) {
        // Keeps holders limited to rows that are still on screen or awaiting reuse.
        holders.remove(holder);
    }
}
