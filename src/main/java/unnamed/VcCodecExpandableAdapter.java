/*
 * Feeds an expandable list with exactly one group, since getGroupCount returns 1, whose children
 * are the entries of codecs. Row and header views are inflated once and reused through a holder
 * stored in the view's tag. Each bind reassigns the holder's data and installs fresh click
 * listeners built from the holder: delete on a row, and add-room, header and QR on the group. The
 * header shows a title, a size text built by ViewHelpers, and an add-room row that is visible only
 * while the group is expanded.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.sdsmeeting.R;

import java.util.List;

public class VcCodecExpandableAdapter extends BaseExpandableAdapter {
    /**
     * Holds the views of one child row plus the codec currently bound to it. It is reused when the
     * row view is recycled.
     */
    public class CodecViewHolder {
        public VcCodecInfo codecInfo;
        public TextView nameText;
        public ImageButton deleteButton;
        /** the adapter whose rooms the delete button removes from */
        public final VcCodecExpandableAdapter adapter = VcCodecExpandableAdapter.this;

        public CodecViewHolder(View v) {

            super();
            this.nameText = (TextView)v.findViewById(R.id.tv_reserve_vc_device_info);
            this.deleteButton = (ImageButton)v.findViewById(R.id.ib_reservation_vc_device_delete_btn);
        }
    }

    /**
     * The expanded, position and type fields are rewritten on every getGroupView, so the listeners
     * built from this holder see the latest state.
     */
    public class GroupViewHolder {
        public LinearLayout titleLayout;
        public TextView titleText;
        public TextView sizeText;
        public ImageView foldIcon;
        public LinearLayout inviteLayout;
        public TextView inviteTitleText;
        public ImageView qrIcon;
        public boolean expanded;
        public int groupPosition;
        public int groupType;
        /** the adapter whose marker the header's clicks report to */
        public final VcCodecExpandableAdapter adapter = VcCodecExpandableAdapter.this;

        public GroupViewHolder(View v) {
            super();
            this.titleLayout = (LinearLayout)v.findViewById(R.id.ll_detail_participant_title);
            this.titleText = (TextView)v.findViewById(R.id.tv_participant_title);
            this.sizeText = (TextView)v.findViewById(R.id.tv_detail_participant_size);
            this.foldIcon = (ImageView)v.findViewById(R.id.iv_detail_participant_folder_icon);
            this.inviteLayout = (LinearLayout)v.findViewById(R.id.ll_reservation_detail_invite_participant);
            this.inviteTitleText = (TextView)v.findViewById(R.id.tv_invite_participant_title);
            this.qrIcon = (ImageView)v.findViewById(R.id.iv_qr_code);
        }
    }

    /** The screen showing the rooms (DialogHost): it adds rooms when asked. */
    public interface CodecAdapterMarker {
        /** The "add room" row was tapped: the screen opens the room search. */
        void onAddRoom();
    }

    /**
     * Stored as given, not copied. Child positions index straight into it, so changes made by the
     * caller show on the next bind.
     */
    public List<VcCodecInfo> codecs;
    public CodecAdapterMarker marker;
    public LayoutInflater inflater;

    public VcCodecExpandableAdapter(Context context, List<VcCodecInfo> codecs) {
        super();
        // The string equals Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.codecs = codecs;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored because there is only one group.
        return this.codecs.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child, like the group below, reports id 0.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        CodecViewHolder codecHolder;
        // A null view means nothing to recycle. Otherwise the holder saved in the tag is reused
        // instead of looking the views up again.
        if(view == null) {
            view = this.inflater.inflate(R.layout.item_reservation_invite_vc_device, parent, false);
            codecHolder = new CodecViewHolder(view);
            view.setTag(codecHolder);
        }
        else {
            codecHolder = (CodecViewHolder)view.getTag();
        }

        codecHolder.codecInfo = this.codecs.get(childPosition);
        codecHolder.nameText.setText(codecHolder.codecInfo.getCodecNameByLanguage());
        // The tag and the listener are reset on every bind, so a recycled row does not keep the
        // previous codec's delete action.
        codecHolder.deleteButton.setTag(codecHolder.codecInfo);
        codecHolder.deleteButton.setOnClickListener(new DeleteCodecClickListener(codecHolder));
        GraphicUtil.installMouseClickHandler(codecHolder.deleteButton);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.codecs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself, boxed, as the group object.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if(view == null) {
            view = this.inflater.inflate(R.layout.fragment_reservation_detail_group, parent, false);
            groupHolder = new GroupViewHolder(view);
            view.setTag(groupHolder);
        }
        else {
            groupHolder = (GroupViewHolder)view.getTag();
        }

        // The type comes from the base adapter. It is copied to the holder and also set as the
        // invite row's add_type tag below.
        groupHolder.groupType = this.getGroupType(groupPosition);
        groupHolder.expanded = isExpanded;
        groupHolder.groupPosition = groupPosition;
        // The expanded state chooses list_group_fold, and the collapsed state chooses
        // list_group_open.
        groupHolder.foldIcon.setImageResource(isExpanded ? R.drawable.list_group_fold : R.drawable.list_group_open);
        groupHolder.titleText.setText(R.string.st_video_conference_room);
        StringBuilder builder = new StringBuilder();
        ViewHelpers.setTextWithSize(this.codecs, builder, "", groupHolder.sizeText);
        groupHolder.inviteTitleText.setText(R.string.st_add_room);
        groupHolder.qrIcon.setVisibility(View.VISIBLE);
        groupHolder.inviteLayout.setTag(R.id.add_type, Integer.valueOf(groupHolder.groupType));
        // The add-room row appears only when the group is expanded.
        groupHolder.inviteLayout.setVisibility(groupHolder.expanded ? View.VISIBLE : View.GONE);
        groupHolder.inviteLayout.setOnClickListener(new AddRoomClickListener(groupHolder));
        GraphicUtil.installMouseClickHandler(groupHolder.inviteLayout);
        groupHolder.titleLayout.setOnClickListener(new GroupClickListener(groupHolder));
        GraphicUtil.installMouseClickHandler(groupHolder.titleLayout);
        groupHolder.qrIcon.setOnClickListener(new ConfirmClickListener4(groupHolder));
        return view;
    }
}
