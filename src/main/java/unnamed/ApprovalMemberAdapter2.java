/*
 * Shows approval members in a RecyclerView, one row per ExternalApprovalInfo, with a bracketed
 * type label, a slash-joined info line and a delete button. The adapter works directly on the list
 * object passed to its constructor. sortMembers reorders that list by type, and a delete click
 * removes from it, so the caller's list changes too. After a delete the list is re-sorted, every
 * row is rebound through notifyDataSetChanged, and the optional removeListener is told. Rows are
 * numbered from their current position, so the numbers follow the sorted order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.ShrinkTextView;
import com.lansabex.meeting.outmeeting.vo.ExternalApprovalInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import androidx.core.content.ContextCompat;

public class ApprovalMemberAdapter2
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * This is the same list object the caller passed. Sorting and deletes change it in place, and
     * getItemCount and onBindViewHolder read it directly.
     */
    public final List<ExternalApprovalInfo> members;
    /**
     * This may be null. A delete then still updates the list, but nobody is notified.
     */
    public ApprovalRemoveListener removeListener;

    public ApprovalMemberAdapter2(FragmentActivity context, List<ExternalApprovalInfo> members) {
        this.context = context;
        this.members = members;
    }

    public interface ApprovalRemoveListener {
        public void approvalRemoved();
    }

    /**
     * Orders members by ascending getType, so types 9, 0, 2, 1 become 0, 1, 2, 9. Collections.sort
     * is stable, so members with equal types keep their previous order.
     */
    public void sortMembers() {
        Collections.sort(members, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ExternalApprovalInfo object1 = (ExternalApprovalInfo) o1;
                ExternalApprovalInfo object2 = (ExternalApprovalInfo) o2;
                if (object1.getType() < object2.getType()) return -1;
                if (object1.getType() > object2.getType()) return 1;
                return 0;
            }
        });

        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.members.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // A null entry skips all binding below, so the holder's views are not updated for that
        // row.
        final ExternalApprovalInfo info = this.members.get(position);

        // The cast holds because onCreateViewHolder only creates ApprovalMemberViewHolder
        // instances.
        final ApprovalMemberViewHolder holder = (ApprovalMemberViewHolder) viewHolder;
        if (info != null) {
            StringBuffer typeBuffer = new StringBuffer();
            typeBuffer.append("[");
            String type = "";

            // Codes 0, 1, 2 and 9 get the draft, approval, agreement and notification labels. Any
            // other code gives an empty label, so the text reads "[]".
            switch (info.getType()) {
                case 0:
                    type = AppContext2.context.getString(R.string.st_draft);
                    break;

                case 1:
                    type = AppContext2.context.getString(R.string.st_approval);
                    break;

                case 2:
                    type = AppContext2.context.getString(R.string.st_agreement);
                    break;

                case 9:
                    type = AppContext2.context.getString(R.string.st_notification);
                    break;
                default:
                    type = "";
            }

            typeBuffer.append(type);
            typeBuffer.append("]");

            holder.typeText.setText(typeBuffer.toString());
            StringBuffer infoBuffer = new StringBuffer();
            infoBuffer.append(position + 1 + "/");
            // Korean-language devices get the Korean fields and every other language gets the
            // English ones. Each non-empty part except the company is followed by "/". For
            // example, name N, empty class, dept D and company C give "1/N/D/C", while an empty
            // company leaves "1/N/D/".
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("ko")) {
                if (!TextUtils.isEmpty(info.getKorName())) {
                    infoBuffer.append(info.getKorName() + "/");
                }
                if (!TextUtils.isEmpty(info.getKorClassName())) {
                    infoBuffer.append(info.getKorClassName() + "/");
                }
                if (!TextUtils.isEmpty(info.getKorDeptName())) {
                    infoBuffer.append(info.getKorDeptName() + "/");
                }
                if (!TextUtils.isEmpty(info.getKorCompanyName())) {
                    infoBuffer.append(info.getKorCompanyName());
                }
            } else {
                if (!TextUtils.isEmpty(info.getEngName())) {
                    infoBuffer.append(info.getEngName() + "/");
                }
                if (!TextUtils.isEmpty(info.getEngClassName())) {
                    infoBuffer.append(info.getEngClassName() + "/");
                }
                if (!TextUtils.isEmpty(info.getEngDeptName())) {
                    infoBuffer.append(info.getEngDeptName() + "/");
                }
                if (!TextUtils.isEmpty(info.getEngCompanyName())) {
                    infoBuffer.append(info.getEngCompanyName());
                }
            }

            holder.infoText.setAlign(ShrinkTextView.Alignment.LEFT);
            holder.infoText.setOnElipse(true);
            holder.infoText.setTextColor(ContextCompat.getColor(this.context, R.color.approval_item_text_color));
            holder.infoText.setText(infoBuffer.toString());
            holder.infoText.setTextSizePx(this.context.getResources().getDimension(R.dimen.approval_list_item_text_size));
            // The delete button is shown only for members whose type is not 0 and who are not the
            // host.
            if ((info.getType() == 0) || (info.isHost())) {
                holder.deleteButton.setVisibility(8);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
            // The tag is reset on every bind, so a recycled button removes the member it currently
            // shows.
            holder.deleteButton.setTag(info);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // remove(Object) drops the first element equal to the tagged info. The re-sort
                    // that follows also rebinds every row, so the numbering closes the gap.
                    members.remove(v.getTag());
                    sortMembers();
                    if (removeListener != null)
                        removeListener.approvalRemoved();
                }
            });

        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ((LayoutInflater) parent.getContext().getSystemService("layout_inflater")).inflate(R.layout.item_approval_member, parent, false);

        return new ApprovalMemberViewHolder(v);
    }

    public static class ApprovalMemberViewHolder
            extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView typeText;
        public ShrinkTextView infoText;
        public ImageView deleteButton;

        public ApprovalMemberViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            this.typeText = ((TextView) itemView.findViewById(R.id.tv_approval_type));
            this.infoText = ((ShrinkTextView) itemView.findViewById(R.id.tv_approval_participant_info));
            this.deleteButton = ((ImageView) itemView.findViewById(R.id.iv_approval_delete));
        }
    }

    /**
     * There is only one view type, which is what makes the holder cast in onBindViewHolder hold.
     */
    public int getItemViewType(int position) {
        return 0;
    }
}
