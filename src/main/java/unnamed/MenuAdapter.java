package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings page (MenuInfo): a category title, a row that opens a page, a switch, a
 * checked choice or the signed-in user's profile. A tap on any row but a category goes to listener
 * with the row's position; the page decides what it means.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Fragment fragment;
    public final List<MenuInfo> items = new ArrayList<>();
    public OnItemClickListener listener;

    public MenuAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public MenuInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        MenuInfo menu = items.get(position);
        int type = menu.getType();

        if (type == MenuInfo.TYPE_PROFILE) {
            // The profile row shows who is signed in rather than its title.
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            holder.titleView.setText(signInInfo == null ? "" : AppContext.getDataByLanguage(signInInfo.getUserNameKor(), signInInfo.getUserNameEng()));
            holder.summaryView.setText(signInInfo == null ? "" : signInInfo.getUserId());
        } else {
            holder.titleView.setText(menu.getTitleId());
            holder.summaryView.setText(menu.getSummary());
        }
        holder.summaryView.setVisibility(type == MenuInfo.TYPE_PROFILE || !TextUtils.isEmpty(menu.getSummary()) ? View.VISIBLE : View.GONE);
        holder.switchView.setVisibility(type == MenuInfo.TYPE_SWITCH ? View.VISIBLE : View.GONE);
        holder.switchView.setChecked(menu.getIsOn());
        holder.checkView.setVisibility(type == MenuInfo.TYPE_CHECK && menu.getIsOn() ? View.VISIBLE : View.INVISIBLE);
        holder.nextView.setVisibility(type == MenuInfo.TYPE_NEXT || type == MenuInfo.TYPE_PROFILE ? View.VISIBLE : View.GONE);

        if (type == MenuInfo.TYPE_CATEGORY) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.switchView.setOnClickListener(null);
            return;
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(adapterPosition);
                }
            }
        };
        holder.itemView.setOnClickListener(clickListener);
        // A switch keeps the state of its row: the page flips isOn in its listener and redraws.
        holder.switchView.setOnClickListener(clickListener);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView summaryView;
        public final SwitchCompat switchView;
        public final ImageView checkView;
        public final ImageView nextView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_menu_name);
            summaryView = (TextView) itemView.findViewById(R.id.tv_menu_summary);
            switchView = (SwitchCompat) itemView.findViewById(R.id.sw_menu);
            checkView = (ImageView) itemView.findViewById(R.id.iv_menu_check);
            nextView = (ImageView) itemView.findViewById(R.id.iv_menu_next);
        }
    }
}
