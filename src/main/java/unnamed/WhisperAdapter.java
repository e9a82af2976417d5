package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.List;

/**
 * The chat's whisper targets: "All" first, then the meeting's members (the list the chat screen
 * keeps sorted). A row is a plain line of text.
 */
public class WhisperAdapter extends RecyclerView.Adapter<WhisperAdapter.Holder> {

    public interface OnMemberSelectListener {
        void onMemberSelected(MemberInfo member);
    }

    public interface OnAllSelectListener {
        void onAllSelected();
    }

    public final Context context;
    public final List<MemberInfo> members;
    public OnMemberSelectListener listener;
    public OnAllSelectListener itemListener;

    public WhisperAdapter(Context context, List<MemberInfo> members) {
        this.context = context;
        this.members = members;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = GraphicUtil.dpToPx(12);
        name.setPadding(padding, padding, padding, padding);
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 0) {
            holder.name.setText(R.string.st_all);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onAllSelected();
                    }
                }
            });
            return;
        }
        final MemberInfo member = members.get(position - 1);
        holder.name.setText(member.getUserName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMemberSelected(member);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size() + 1;
    }
}
