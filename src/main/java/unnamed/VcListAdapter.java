/*
 * Backs an expandable list used to pick video conference rooms to invite. There is a favorites
 * group, present only when the codec cache holds favorites, and a rooms group whose children are
 * the VcNodeInfo and VcCodecInfo entries in roomItems. reload must run before display, because
 * groups starts empty and reload copies the cached favorites and rebuilds the groups. Rows reflect
 * selection, availability and favorite state from the shared selectedItems list and the favorites
 * copy. Row clicks go out as UI bus events, header taps toggle expansion, and path links call the
 * host fragment's loadVcTree.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcNodeInfo;
import com.lansabex.meeting.outmeeting.vo.VcPathInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VcListAdapter extends BaseExpandableAdapter {

    /**
     * It has no methods; the header click casts the stored listener to TreeItemListener, so that
     * is the type expansion toggling depends on.
     */
    public static interface GroupExpandListener {

    }

    /**
     * getChild and getChildrenCount switch on type, so a value other than 0 or 1 yields no
     * children and null child objects.
     */
    public static class GroupItem {
        // 0: favorites, 1: video conference rooms
        public final int type;

        public GroupItem(int type) {
            this.type = type;
        }
    }

    /**
     * Created once per inflated header and stored as the row's tag, so recycled headers reuse the
     * looked-up views and the listeners attached here.
     */
    public class GroupViewHolder {
        public RelativeLayout groupView;
        public ImageView folderIcon;
        public TextView groupTitle;
        public TextView countText;
        public LinearLayout pathLayout;
        public LinearLayout depthPathLayout;
        public TextView companyText;

        public GroupItem group;

        public GroupViewHolder(View view) {
            groupView = (RelativeLayout) view.findViewById(R.id.rl_group_view);
            folderIcon = (ImageView) view.findViewById(R.id.iv_folder_icon);
            groupTitle = (TextView) view.findViewById(R.id.tv_vc_group_title);
            countText = (TextView) view.findViewById(R.id.tv_vc_group_count);
            pathLayout = (LinearLayout) view.findViewById(R.id.ll_vc_group_path);
            depthPathLayout = (LinearLayout) view.findViewById(R.id.ll_vc_depth_path);
            companyText = (TextView) view.findViewById(R.id.tv_vc_group_company);
            // Underlined, anti-aliased text makes the company label look like a link.
            companyText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            companyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes null, whereas the department links pass their own VcPathInfo.
                    host.loadVcTree(null);
                }
            });

            groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getGroupView rewrites this tag on every bind, so a recycled header toggles
                    // the group it is showing now.
                    final int groupPosition = (int) view.getTag(R.id.on_click);

                    if (listener == null)
                        return;

                    // Toggling expands or collapses through the fragment's list view, which needs
                    // the listener to be a TreeItemListener; any other listener type
                    // fails here with a ClassCastException.
                    if (((TreeItemListener) listener).fragment.treeListView.isGroupExpanded(groupPosition) == true)
                        ((TreeItemListener) listener).fragment.treeListView.collapseGroup(groupPosition);
                    else
                        ((TreeItemListener) listener).fragment.treeListView.expandGroup(groupPosition);
                }
            });
        }
    }

    /**
     * Like the group holder, it is stored as the row tag so recycled rows keep their views and
     * click listeners.
     */
    public class ChildViewHolder {
        public ImageView icon;
        public ImageView favoriteIcon;
        public TextView titleText;
        public TextView disableText;

        public Object data;

        public View itemView;

        public ChildViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_vc_icon);
            favoriteIcon = (ImageView) view.findViewById(R.id.iv_favorite);
            titleText = (TextView) view.findViewById(R.id.tv_vc_title);
            disableText = (TextView) view.findViewById(R.id.tv_vc_disable);

            itemView = view;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getChildView rewrites this tag on every bind, so the click acts on the child
                    // currently shown; rows it disabled do not deliver clicks.
                    Object data = view.getTag(R.id.on_click);
                    if (data == null)
                        return;

                    // Nodes and codecs go out as different events, 70100 and 70102; any other tag
                    // type is ignored.
                    if (data instanceof VcNodeInfo) {
                        VcNodeInfo vcNodeInfo = (VcNodeInfo) data;
                        UiEventBus.sendObjectEvent(70100, vcNodeInfo);

                    } else if (data instanceof VcCodecInfo) {
                        VcCodecInfo info = (VcCodecInfo) data;
                        UiEventBus.sendObjectEvent(70102, info);
                    }
                }
            });

            favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object data = view.getTag(R.id.on_click);
                    if (data == null)
                        return;

                    // Only codecs can be favorites; getChildView hides this icon for nodes.
                    if (data instanceof VcCodecInfo) {
                        VcCodecInfo info = (VcCodecInfo) data;
                        // already a favorite: remove it, otherwise add it
                        for (VcCodecInfo info1 : favorites) {
                            // Matched by codec number, so a room entry and a favorites entry for
                            // the same codec count as one even when they are different objects.
                            if (info1.getCodecNo() == info.getCodecNo()) {
                                UiEventBus.sendObjectEvent(70106, info);
                                return;
                            }
                        }
                        // Reached only when no favorite shares the codec number, so the tap adds
                        // it.
                        UiEventBus.sendObjectEvent(70105, info);
                    }
                }
            });
        }
    }

    public InviteVcFragment host;
    public LayoutInflater inflater;
    /**
     * Chooses Korean or English names for every row; set in the constructor and refreshed by
     * setLanguageChange.
     */
    public boolean isKorean;

    /**
     * These lists are held by reference, so changes made by the owner appear on the next redraw;
     * the adapter only reads them.
     */
    public final List<VcSelectedItem> selectedItems;
    public final List<Object> roomItems;
    public final List<VcPathInfo> pathInfos;

    /**
     * Rebuilt by reload; the index in this list is the group position the list view uses.
     */
    public final List<GroupItem> groups = new ArrayList<>();
    /**
     * A snapshot of the codec cache from the last reload; favorite icons and the favorites group
     * reflect it until the next reload.
     */
    public final List<VcCodecInfo> favorites = new ArrayList<>();

    public GroupExpandListener listener;

    public VcListAdapter(InviteVcFragment host, List<VcSelectedItem> selectedItems, List<Object> roomItems, List<VcPathInfo> pathInfos) {
        this.host = host;
        // Only the language part is compared, so any Korean locale, whatever its region, counts.
        this.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");

        this.inflater = (LayoutInflater) AppContext2.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.selectedItems = selectedItems;
        this.roomItems = roomItems;
        this.pathInfos = pathInfos;
    }

    public void reload() {
        groups.clear();
        favorites.clear();

        //즐겨찾기 복사
        favorites.addAll(VcCodecCache.getInstance().codecInfos);

        // Favorites go first and only when non-empty, so the rooms group sits at position 0
        // without favorites and 1 with them.
        if (!favorites.isEmpty())
            groups.add(new GroupItem(0));

        groups.add(new GroupItem(1));

        // Redraws after both lists change, so headers and children never come from mixed states.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition indexes favorites or roomItems depending on the group type; an
        // out-of-range position throws from List.get.
        final GroupItem groupItem = groups.get(groupPosition);

        switch (groupItem.type) {
            case 0: {
                return favorites.get(childPosition);
            }
            case 1: {
                return roomItems.get(childPosition);
            }

            default:
                break;
        }

        return null;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {
        View convertView = view;
        ChildViewHolder viewHolder;

        if (convertView == null) {
            // Inflated with attachToRoot false because the list view attaches the row itself.
            convertView = inflater.inflate(R.layout.item_vc_list_child, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        final Object data = getChild(groupPosition, childPosition);
        viewHolder.data = data;

        // Both tags are reset on every bind so the click handlers act on the child shown now, not
        // on what a recycled row showed before.
        viewHolder.itemView.setTag(R.id.on_click, data);
        viewHolder.favoriteIcon.setTag(R.id.on_click, data);

        // Resets the normal text color because a recycled row may still carry the dimmed color of
        // a disabled room.
        viewHolder.titleText.setTextColor(0xCC000000);

        if (viewHolder.data instanceof VcNodeInfo) {
            VcNodeInfo info = (VcNodeInfo) viewHolder.data;
            viewHolder.titleText.setText(isKorean ? info.getNodeName() : info.getNodeNameEng());

            // Node rows show only a title: no icons, no status text, always enabled.
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.favoriteIcon.setVisibility(View.GONE);
            viewHolder.itemView.setEnabled(true);
            viewHolder.disableText.setVisibility(View.GONE);

        } else if (viewHolder.data instanceof VcCodecInfo) {

            boolean bFavorites = false;

            VcCodecInfo info = (VcCodecInfo) viewHolder.data;
            viewHolder.titleText.setText(isKorean ? info.getCodecName() : info.getCodecNameEng());

            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
            viewHolder.itemView.setEnabled(true);
            viewHolder.disableText.setVisibility(View.GONE);

            // Cleared first so a recycled row does not keep an old selection mark; the mark is set
            // again below only for selected rooms.
            viewHolder.icon.setImageDrawable(null);

            //즐겨찾기 설정
            final int codeNo = info.getCodecNo();

            // Linear scan by codec number over the favorites snapshot; it decides which star image
            // is shown.
            for (VcCodecInfo vcCodecInfo : favorites) {
                if (vcCodecInfo.getCodecNo() == codeNo) {
                    bFavorites = true;
                    break;
                }
            }

            if (bFavorites) {
                viewHolder.favoriteIcon.setImageResource(R.drawable.favorite_selected);
            } else {
                viewHolder.favoriteIcon.setImageResource(R.drawable.favorite);
            }

            //초대 불가능
            if (!info.canInvite()) {
                // Rooms that cannot be invited are disabled and dimmed before availability is
                // checked, so they never show the selection mark even when selected.
                viewHolder.itemView.setEnabled(false);
                viewHolder.disableText.setVisibility(View.VISIBLE);
                viewHolder.disableText.setText(R.string.st_cannot_add);

                viewHolder.titleText.setTextColor(0x66000000);

                return convertView;
            }

            //사용 가능
            if (info.isAvailable()) {
                // Available rooms stay enabled, and they show the mark only when selectedItems
                // holds their codec number.
                if (isCodecSelected(this, info.getCodecNo())) {
                    viewHolder.icon.setImageResource(R.drawable.attendance_select);
                }

                return convertView;
            }

            //사용 불가능
            if (isCodecSelected(this, info.getCodecNo())) {
                // An unavailable room that is already selected keeps its mark and normal text
                // color, but it is disabled and labeled as in use.
                viewHolder.icon.setImageResource(R.drawable.attendance_select);
                viewHolder.itemView.setEnabled(false);

                viewHolder.disableText.setVisibility(View.VISIBLE);
                viewHolder.disableText.setText(R.string.st_in_use);

                return convertView;
            }

            // Unavailable and unselected, for example canInvite true, isAvailable false and no
            // matching id: disabled, labeled as in use and dimmed.
            viewHolder.itemView.setEnabled(false);

            viewHolder.disableText.setVisibility(View.VISIBLE);
            viewHolder.disableText.setText(R.string.st_in_use);

            viewHolder.titleText.setTextColor(0x66000000);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Must agree with getChild: the count for each group type is the size of the same list
        // getChild indexes.
        final GroupItem groupItem = groups.get(groupPosition);

        switch (groupItem.type) {
            case 0: {
                return favorites.size();
            }
            case 1: {
                return roomItems.size();
            }

            default:
                break;
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vc_list_group, parent, false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The holder's group is refreshed on every bind because recycled headers may have shown a
        // different group before.
        viewHolder.group = groups.get(groupPosition);

        //폴더 아이콘 이미지
        if (isExpanded == true) {
            // Expanded groups get the fold icon, and only the rooms group shows its path bar;
            // collapsed groups hide it.
            viewHolder.folderIcon.setImageResource(R.drawable.list_group_fold);

            if (viewHolder.group.type == 1) {
                viewHolder.pathLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pathLayout.setVisibility(View.GONE);
            }

        } else {
            viewHolder.folderIcon.setImageResource(R.drawable.list_group_open);
            viewHolder.pathLayout.setVisibility(View.GONE);
        }

        // Read back by the header click listener to know which group to toggle.
        viewHolder.groupView.setTag(R.id.on_click, groupPosition);

        viewHolder.companyText.setText(R.string.st_all);

        // Cleared on every bind because path labels are rebuilt below and would otherwise pile up
        // on a recycled header.
        viewHolder.depthPathLayout.removeAllViews();

        if (viewHolder.group != null) {
            // The count label is hidden for both group types.
            viewHolder.countText.setVisibility(View.GONE);

            switch (viewHolder.group.type) {
                case 0: {
                    viewHolder.groupTitle.setText(AppContext2.context.getString(R.string.st_favorites));
                    break;
                }

                case 1: {
                    viewHolder.groupTitle.setText(R.string.st_video_conference_room);

                    // pathInfos may be null, which leaves only the company label in the path bar.
                    if (pathInfos != null) {
                        for (final VcPathInfo vcPathInfo : pathInfos) {
                            // Inflated without a parent, so the root layout parameters of that
                            // layout are not applied before addView; each label is tagged with its
                            // VcPathInfo for the click handler.
                            final View deptView = inflater.inflate(R.layout.item_vc_list_dept_text, null);
                            final TextView deptText = (TextView) deptView.findViewById(R.id.tv_vc_group_dept);
                            deptText.setText(isKorean ? vcPathInfo.getNodeName() : vcPathInfo.getNodeNameEng());
                            deptText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            deptText.setTag(R.id.on_click, vcPathInfo);
                            deptText.setOnClickListener(new DeptPathClickListener(viewHolder));

                            viewHolder.depthPathLayout.addView(deptView);
                        }
                    }

                    break;
                }

                default:
                    break;
            }
        }

        return convertView;
    }

    /**
     * Linear scan of selectedItems by codec id, run for each codec row drawn. For example, with
     * selected ids 3 and 7, codec 7 gives true and codec 5 gives false.
     */
    public static boolean isCodecSelected(VcListAdapter adapter, int codecId) {
        for (VcSelectedItem selectedItem : adapter.selectedItems) {
            if (selectedItem.getCodecId() == codecId) {
                return true;
            }
        }

        return false;
    }

    /** Redraws the rows, e.g. after the selection changed. */
    public void notifyData() {
        notifyDataSetChanged();
    }

    /** Room and path names follow the language now in use. */
    public void setLanguageChange() {
        // Only the stored language flag changes; lists and groups are left as they are and just
        // redrawn.
        this.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
        notifyDataSetChanged();
    }

    /** A department link in the rooms header opens the tree at that department. */
    public class DeptPathClickListener implements View.OnClickListener {
        public final GroupViewHolder holder;

        public DeptPathClickListener(GroupViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // This VcPathInfo was set as the tag when the header was bound, so the tree opens at
            // the step that was tapped.
            host.loadVcTree((VcPathInfo) view.getTag(R.id.on_click));
        }
    }
}
