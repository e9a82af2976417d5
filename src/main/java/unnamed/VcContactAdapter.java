package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The address book page of the room invitation screen: one group per contact group of rooms
 * (VcCodecCache.codecGroups, as the presenter loaded them), with its rooms as children. A tap on a
 * room that can be invited goes to itemListener; a selected room shows the selection mark.
 */
public class VcContactAdapter extends BaseExpandableAdapter {

    public interface ItemListener {
        void onItemSelected(VcCodecInfo codecInfo);
    }

    public final Context context;
    public final LayoutInflater inflater;
    public final List<VcSelectedItem> selectedItems;
    public final List<VcCodecGroup> groups = new ArrayList<>();
    public ItemListener itemListener;
    public boolean isKorean;

    public VcContactAdapter(Context context, List<VcSelectedItem> selectedItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedItems = selectedItems;
        this.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
    }

    /** Takes the groups now in the cache. */
    public void reload() {
        groups.clear();
        groups.addAll(VcCodecCache.getInstance().codecGroups);
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    public void setLanguageChange() {
        isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
        notifyDataSetChanged();
    }

    public boolean isSelected(int codecNo) {
        for (VcSelectedItem item : selectedItems) {
            if (item.getCodecId() == codecNo) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<VcCodecInfo> codecs = groups.get(groupPosition).getCodecList();
        return codecs == null ? 0 : codecs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCodecList().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vc_list_group, parent, false);
        }
        VcCodecGroup group = groups.get(groupPosition);
        ((ImageView) convertView.findViewById(R.id.iv_folder_icon))
                .setImageResource(isExpanded ? R.drawable.list_group_fold : R.drawable.list_group_open);
        ((TextView) convertView.findViewById(R.id.tv_vc_group_title)).setText(group.getContactName());
        TextView countText = (TextView) convertView.findViewById(R.id.tv_vc_group_count);
        countText.setVisibility(View.VISIBLE);
        countText.setText(String.valueOf(getChildrenCount(groupPosition)));
        convertView.findViewById(R.id.ll_vc_group_path).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vc_list_child, parent, false);
        }
        final VcCodecInfo info = (VcCodecInfo) getChild(groupPosition, childPosition);
        TextView title = (TextView) convertView.findViewById(R.id.tv_vc_title);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_vc_icon);
        TextView disableText = (TextView) convertView.findViewById(R.id.tv_vc_disable);
        convertView.findViewById(R.id.iv_favorite).setVisibility(View.GONE);

        title.setText(isKorean ? info.getCodecName() : info.getCodecNameEng());
        title.setTextColor(0xCC000000);
        icon.setImageDrawable(null);
        disableText.setVisibility(View.GONE);
        convertView.setEnabled(true);

        if (!info.canInvite()) {
            convertView.setEnabled(false);
            disableText.setVisibility(View.VISIBLE);
            disableText.setText(R.string.st_cannot_add);
            title.setTextColor(0x66000000);
        } else if (!info.isAvailable()) {
            convertView.setEnabled(false);
            disableText.setVisibility(View.VISIBLE);
            disableText.setText(R.string.st_in_use);
            title.setTextColor(0x66000000);
        } else if (isSelected(info.getCodecNo())) {
            icon.setImageResource(R.drawable.attendance_select);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemSelected(info);
                }
            }
        });
        return convertView;
    }
}
