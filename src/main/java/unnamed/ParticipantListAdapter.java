/*
 * Shows a list of VConfMember entries as one collapsible group in an expandable list, with one
 * header row carrying the member count and one child row per member. getGroupCount reports the
 * group only when the list is non-empty, and every child index maps straight into members whatever
 * the group position. Child rows fill in name, profile image, role and attendance text in one of
 * three ways, chosen by the member's user type: "A", "O" or anything else. Rows are recycled
 * through view holders kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.List;

/** 참여자 리스트 어댑터 */
public class ParticipantListAdapter extends BaseExpandableAdapter
{
	/** 이벤트 리스너 */
	public ParticipantListener listener;
	/** 호스트 사용자 아이디 */
	public String hostUserId = "";
	/** 참여 여부를 표시할지 */
	public boolean showAttendInfo = false;

	/**
	 * The list passed in is held, not copied, and is read on every call, so later changes to it
	 * show up the next time the list asks the adapter.
	 */
	public final List<VConfMember> members;

	/** LayoutInflater */
	public final LayoutInflater inflater;

	public ParticipantListAdapter(Context context, List<VConfMember> members)
	{
		this.members = members;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getChildTypeCount()
	{
		// One view type for children and one for groups, so any recycled view of a kind can be
		// reused for any row of that kind.
		return 1;
	}

	@Override
	public int getGroupTypeCount()
	{
		return 1;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition)
	{
		return 0;
	}

	@Override
	public int getGroupType(int groupPosition)
	{
		return 0;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// groupPosition is ignored because there is at most one group, so childPosition indexes
		// members directly.
		return members.get(childPosition);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent)
	{
		ParticipantViewHolder holder;
		// A new row inflates the layout and stores its holder in the tag; a recycled row reuses
		// that holder, so the view lookups run once per view.
		if(v == null)
		{
			v = inflater.inflate(R.layout.item_conference_detail_participant, parent, false);
			holder = new ParticipantViewHolder(v);
			v.setTag(holder);
		}
		else
		{
			holder = (ParticipantViewHolder)v.getTag();
		}
		holder.member = members.get(childPosition);

		ImageStyle imageStyle = ImageStyle.LIST;
		// Reset first so nothing from the recycled row's previous member remains on its image.
		holder.profileImage.resetImage();

		// Type "A" rows show the user id with a fixed image and no sub-info or role, and count as
		// participating only through isAttendingAc.
		if (TextUtils.equals(holder.member.getUserType(), "A"))
		{
			holder.profileImage.setImageResource(R.drawable.list_call_m);

			holder.subInfoText.setVisibility(View.GONE);
			holder.nameText.setText(holder.member.getUserId());

			if (showAttendInfo)
			{
				if (holder.member.isAttendingAc())
				{
					holder.attendText.setText(R.string.st_participating);
				}
				else
				{
					holder.attendText.setText(R.string.st_before_entry);
				}
				holder.attendText.setVisibility(View.VISIBLE);
				holder.attendText.setTextColor(Color.parseColor("#99000000"));
			}
			else
			{
				holder.attendText.setVisibility(View.GONE);
			}

			holder.roleText.setVisibility(View.GONE);
		}
		else 
		{
			// Type "O" rows show the user id and the default profile image without sub-info; every
			// other type gets the full card below.
			if (TextUtils.equals(holder.member.getUserType(), "O"))
			{
				holder.nameText.setText(holder.member.getUserId());
				holder.subInfoText.setVisibility(View.GONE);
				holder.profileImage.setImageResource(AppContext.getDefaultProfileDrawable(imageStyle));

			}
			else
			{
				holder.nameText.setText(holder.member.getUserNameOrId());

				// Joins class, department and company with " / ", e.g. class "Lead", department
				// "Sales" and company "HQ" give "Lead / Sales / HQ". A separator is added only
				// when the buffer is already non-empty, so an empty class adds none, and an empty
				// department is skipped.
				StringBuffer subInfoData = new StringBuffer();
				subInfoData.append(holder.member.getClassName());
				subInfoData.append(TextUtils.isEmpty(subInfoData.toString()) ? "" : " / ");
				if (!TextUtils.isEmpty(holder.member.getDeptName()))
				{
					subInfoData.append(holder.member.getDeptName());
					subInfoData.append(TextUtils.isEmpty(subInfoData.toString()) ? "" : " / ");
				}
				subInfoData.append(holder.member.getCompanyName());
				holder.subInfoText.setText(subInfoData.toString());
				// Hidden when the joined text is empty, so the row keeps no blank line.
				holder.subInfoText.setVisibility(TextUtils.isEmpty(subInfoData.toString()) ? View.GONE : View.VISIBLE);

				String profilePath = holder.member.getProfileUrl();
				// The initial-letter drawable goes in first as a placeholder, and the initial is
				// kept in the view's tag; a non-empty profile URL then loads the picture in its
				// place.
				holder.profileImage.setImageResource(AppContext.getAlphabetDrawable(imageStyle, holder.member.getProfileInitial()));
				holder.profileImage.setTag(holder.member.getProfileInitial());

				if (!TextUtils.isEmpty(profilePath))
				{
					// Loads the picture at ConferenceInfoDetailFragment.participantCardSize in
					// both dimensions, with the mask drawable.
					holder.profileImage.setImageUrl2(profilePath, ConferenceInfoDetailFragment.participantCardSize, ConferenceInfoDetailFragment.participantCardSize,
							R.drawable.tmp_lockscreen_profile_mask, true);
				}
				else
				{
					holder.profileImage.setImageResource(AppContext.getAlphabetDrawable(imageStyle, holder.member.getProfileInitial()));
				}
				holder.profileImage.setOnImageLoadCompleteListener(new ThumbnailLoadListener2(holder));
			}

			// Only the row whose user id equals hostUserId shows the host label, and
			// TextUtils.equals also treats two nulls as equal.
			if (TextUtils.equals(holder.member.getUserId(), hostUserId))
			{
				holder.roleText.setText(R.string.st_host);
				holder.roleText.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.roleText.setVisibility(View.GONE);
			}

			if (showAttendInfo)
			{
				holder.attendText.setVisibility(View.VISIBLE);
				holder.attendText.setTextColor(Color.parseColor("#99000000"));

				// Unlike type "A", these rows count as participating when either isAttendingWc or
				// isAttendingAc is true.
				if (holder.member.isAttendingWc() || holder.member.isAttendingAc())
				{
					holder.attendText.setText(AppContext2.context.getString(R.string.st_participating));
				}
				else
				{
					holder.attendText.setText(AppContext2.context.getString(R.string.st_before_entry));
				}
			}
			else
			{
				holder.attendText.setVisibility(View.GONE);
			}
		}

		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return members.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		// There is only one group and it carries no data, so a constant is returned.
		return 0;
	}

	@Override
	public int getGroupCount()
	{
		// A null or empty list yields zero groups, which hides even the header; otherwise there is
		// exactly one group.
		return members != null && members.size() > 0 ? 1 : 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent)
	{
		GroupViewHolder holder;
		if(v == null)
		{
			v = inflater.inflate(R.layout.item_conference_detail_group, parent, false);
			holder = new GroupViewHolder(v);
			v.setTag(holder);
		}
		else
		{
			holder = (GroupViewHolder)v.getTag();
		}
		// GroupToggleListener is built with this holder, so these fields are set before it is
		// attached.
		holder.expanded = isExpanded;
		holder.groupIndex = groupPosition;

		holder.folderIcon.setImageResource(isExpanded ? R.drawable.list_group_fold : R.drawable.list_group_open);
		holder.titleText.setText(R.string.st_members);
		ViewHelpers.setTextWithSize(members, new StringBuilder(), "", holder.countText);
		holder.detailText.setVisibility(View.GONE);

		holder.headerLayout.setOnClickListener(new GroupToggleListener(holder));
		GraphicUtil.installMouseClickHandler(holder.headerLayout);

		return v;
	}

	/** 그룹 ViewHolder */
	public class GroupViewHolder
	{
		/** 그룹 헤더 레이아웃 */
		public RelativeLayout headerLayout;
		/** 폴더 아이콘 이미지 */
		public ImageView folderIcon;
		/** 그룹 제목 텍스트 */
		public TextView titleText;
		/** 그룹 멤버 수 텍스트 */
		public TextView countText;
		/** 그룹 상세 정보 텍스트 */
		public TextView detailText;
		/** 확장 여부 */
		public boolean expanded;
		/** 그룹 인덱스 */
		public int groupIndex;
		/** the adapter whose listener the group toggle reports to */
		public final ParticipantListAdapter adapter = ParticipantListAdapter.this;

		/**
		 * Looks up the header views once; expanded and groupIndex are refreshed on each
		 * getGroupView call.
		 */
		public GroupViewHolder(View rootView)
		{
			headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_group_view);
			titleText = (TextView) rootView.findViewById(R.id.tv_subtitle);
			countText = (TextView) rootView.findViewById(R.id.tv_subtitle_number);
			detailText = (TextView) rootView.findViewById(R.id.tv_subtitle_detail);
			folderIcon = (ImageView) rootView.findViewById(R.id.iv_folder_icon);
		}
	}

	public class ParticipantViewHolder
	{
		/** 루트 뷰 */
		public View itemView;
		/** 참여자 아이템 레이아웃 */
		public RelativeLayout rootLayout;
		/** 프로필 이미지 */
		public CachedImageView profileImage;
		/** 이름 텍스트 */
		public TextView nameText;
		/** 역할 텍스트 */
		public TextView roleText;
		/** 참여 정보 텍스트 */
		public TextView attendText;
		/** 부가 정보 텍스트 */
		public TextView subInfoText;
		/** 회원 정보 */
		public VConfMember member;

		/**
		 * Looks up the row views once; member is refreshed on each getChildView call.
		 */
		public ParticipantViewHolder(View rootView)
		{
			itemView = rootView;

			rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_participant_item);
			profileImage = (CachedImageView) rootView.findViewById(R.id.civ_profile_image);
			nameText = (TextView) rootView.findViewById(R.id.tv_user_name);
			roleText = (TextView) rootView.findViewById(R.id.tv_user_role);
			attendText = (TextView) rootView.findViewById(R.id.tv_attend_info);
			subInfoText = (TextView) rootView.findViewById(R.id.tv_sub_information);
		}
	}

	/* 참여자 리스트 이벤트 리스너 */
	public interface ParticipantListener
	{
		/* the signed-in user's row, or another participant's, was chosen */
		default void showMyProfilePage() {
		}

		default void showParticipantProfilePage(VConfMember member) {
		}
	}
}
