package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * The strip of rooms and addresses picked for an invitation (InviteVcFragment, ExternalCallFragment).
 * items is the screen's own selection list, so the screen and the strip always count the same
 * entries. Entries already in the meeting have no delete button; deleting any other entry tells
 * the screens through 70104 (room invitation) and 70116 (external call), each screen listening
 * to its own.
 */
public class SelectedItemAdapter extends RecyclerView.Adapter<SelectedItemAdapter.ItemHolder> {

    public final ArrayList<VcSelectedItem> items;
    public boolean isKorean;

    public SelectedItemAdapter(ArrayList<VcSelectedItem> items) {
        this.items = items;
        this.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
    }

    /** A newly picked room goes to the front of the strip. */
    public void addItem(VcCodecInfo codecInfo) {
        items.add(0, new VcSelectedItem(codecInfo, false));
        notifyItemInserted(0);
        UiEventBus.sendEvent(70103);
    }

    /** Removes the room with this codec number, if it is in the strip. */
    public void removeItem(int codecNo) {
        Iterator<VcSelectedItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCodecId() == codecNo) {
                iterator.remove();
                notifyDataSetChanged();
                UiEventBus.sendEvent(70104);
                return;
            }
        }
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    /** Room names follow the language now in use. */
    public void setLanguageChange() {
        isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_member, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        VcSelectedItem item = items.get(position);
        holder.nameView.setText(isKorean ? item.getCodecNameKor() : item.getCodecNameEng());
        holder.deleteButton.setVisibility(item.isAlreadyInvited() ? View.GONE : View.VISIBLE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= items.size()) {
                    return;
                }
                items.remove(index);
                notifyItemRemoved(index);
                UiEventBus.sendEvent(70104);
                UiEventBus.sendEvent(70116);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView deleteButton;

        public ItemHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete_btn);
        }
    }
}
