/*
 * Binds a mixed list of items into one row layout for a RecyclerView, choosing each row's image
 * and texts by the item's runtime type: WebMemberInfo, VcCodecInfo or ConfEnterType.
 * onBindViewHolder stores the bound item as the row root's tag. The click listener, made once per
 * MemberViewHolder, reads that tag back, so a click acts on the item the row currently shows.
 * selectedMember is shared by both sides: a click on a member row toggles it and rebinds every
 * row, and binding draws the selection marker on the member equal to it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.ShrinkTextView;
import com.lansabex.meeting.outmeeting.vo.ConfEnterType;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * 권한 대리인 지정 멤버 목록 Adapter
 */
public class AuthAgentMemberAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so a
     * caller that changes it must notify the adapter. Elements of any other type are only logged
     * when bound.
     */
    public List<Object> items;

    // 선택 대상자
    public WebMemberInfo selectedMember;

    public AuthAgentMemberAdapter(Context context, List<Object> items) {
        super();

        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own size attributes are applied.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_setting_auth_agent_member, parent, false);

        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        Object item = items.get(position);

        // 이전 데이터 초기화
        memberHolder.profileImage.resetImage();

        ImageStyle imageStyle = ImageStyle.LIST;
        String userType;

        if (item instanceof WebMemberInfo) {
            WebMemberInfo userInfo = (WebMemberInfo) item;
            // The click listener reads this tag. Each typed branch sets it, so a click never acts
            // on an item the row showed earlier.
            memberHolder.root.setTag(userInfo);
            userType = userInfo.getUserType();
            // A WebMemberInfo with a null user type falls through to the letter image below.
            if ("P".equalsIgnoreCase(userType)) {
                // For type "P" the fixed alphabet_profile background is used; the initial and the
                // profile URL are not read.
                memberHolder.profileImage.setBackgroundResource(R.drawable.alphabet_profile);

                // 이름, 없으면 사용자 ID
                String displayName = userInfo.getUserName();
                // With no name, the user ID takes the name slot and the info line is hidden so the
                // ID is not shown twice. With a name, the ID goes to the info line.
                if (TextUtils.isEmpty(displayName)) {
                    displayName = userInfo.getUserId();

                    memberHolder.infoText.setVisibility(View.GONE);
                } else {
                    memberHolder.infoText.setVisibility(View.VISIBLE);
                    memberHolder.infoText.setText(userInfo.getUserId());
                }
                memberHolder.nameText.setText(displayName);
            } else if ("O".equalsIgnoreCase(userType)) {
                // Type "O" rows show the default profile image and only the user ID; the name is
                // not read.
                memberHolder.profileImage.setBackgroundResource(AppContext.getDefaultProfileDrawable(imageStyle));

                memberHolder.nameText.setText(userInfo.getUserId());
                memberHolder.infoText.setVisibility(View.GONE);
            } else {
                // The second argument is 65 plus the initial minus one: initial 1 gives 65,
                // initial 3 gives 67, and initial 0 gives 64. This background is a placeholder
                // that the branches below may replace.
                int profileImg = AppContext.getAlphabetDrawable(imageStyle, 65 + (userInfo.getProfileInitial() - 1));
                memberHolder.profileImage.setBackgroundResource(profileImg);

                // With a URL, the remote image is loaded over the placeholder. Without one, type
                // "N" and all other types pick their image below.
                if (!TextUtils.isEmpty(userInfo.getProfileUrl())) {
                    memberHolder.profileImage.setTag(R.id.tag_profile_initial, userInfo);
                    memberHolder.profileImage.setOnImageLoadCompleteListener(new CachedImageView.ImageLoadCompleteListener() {
                        @Override
                        public void onImageLoadComplete(CachedImageView imageView, boolean isSuccess) {
                            // A failed load is only logged; nothing here changes the image.
                            if (!isSuccess) {
                                Logger3.logError("[SettingAuthAgentAdapter] profile load fail!! ");
                            }
                        }
                    });
                    // Set before setImageUrl2: the loaded image becomes the view's background.
                    memberHolder.profileImage.useBackground = true;
                    memberHolder.profileImage.setImageUrl2(userInfo.getProfileUrl(),
                            context.getResources().getDimensionPixelSize(R.dimen.reserve_detail_participant_profile_size),
                            context.getResources().getDimensionPixelSize(R.dimen.reserve_detail_participant_profile_size),
                            R.drawable.tmp_lockscreen_profile_mask, true);

                } else if ("N".equalsIgnoreCase(userType)) {
                    // Type "N" without a URL: initial 0, which gave 64 above, switches to the
                    // default profile drawable. Any other initial keeps the alphabet image.
                    if (userInfo.getProfileInitial() == 0) {
                        memberHolder.profileImage.setBackgroundResource(AppContext.getDefaultProfileDrawable(imageStyle));
                    }
                } else {
                    int profileImg2 = AppContext.getAlphabetDrawable(imageStyle, 65 + (userInfo.getProfileInitial() - 1));
                    memberHolder.profileImage.setBackgroundResource(profileImg2);
                }

                // Same fallback as the "P" branch, except that when a name exists the info line
                // shows getPersonalInfoString instead of the ID, and it is hidden when that string
                // is empty.
                String displayName = userInfo.getUserName();
                if (TextUtils.isEmpty(displayName)) {
                    displayName = userInfo.getUserId();
                    memberHolder.infoText.setVisibility(View.GONE);
                } else {
                    memberHolder.infoText.setVisibility(View.VISIBLE);

                    String orgInfo = userInfo.getPersonalInfoString();
                    if (orgInfo.length() == 0) {
                        memberHolder.infoText.setVisibility(View.GONE);
                    } else {
                        memberHolder.infoText.setText(orgInfo);
                        memberHolder.infoText.setVisibility(View.VISIBLE);
                    }
                }
                memberHolder.nameText.setText(displayName);
            }
            /* selected */
            if (userInfo.equals(selectedMember)) {
                // The marker is set as the image drawable while the profile picture is the
                // background, so both show together.
                memberHolder.profileImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.attendance_select));
            } else {
                // Cleared for each unselected member because rows are recycled; without it, a
                // marker could stay on a row that now shows another member.
                memberHolder.profileImage.setImageDrawable(null);
            }
        } else if (item instanceof VcCodecInfo) {
            VcCodecInfo vcUserInfo = (VcCodecInfo) item;
            memberHolder.root.setTag(vcUserInfo);
            // Codec rows show the meeting_room image, the codec name for the current language and
            // no info line. A click on them only writes a log entry.
            memberHolder.profileImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.meeting_room));
            memberHolder.nameText.setText(vcUserInfo.getCodecNameByLanguage());
            memberHolder.infoText.setVisibility(View.GONE);
        } else if (item instanceof ConfEnterType) {

            ConfEnterType type = (ConfEnterType) item;

            // ConfEnterType rows take their icon, title and description from the item itself.
            memberHolder.root.setTag(type);
            memberHolder.profileImage.setImageDrawable(ContextCompat.getDrawable(context, type.getIconDrawable()));
            memberHolder.nameText.setText(type.getTitle());
            // Size and colour are set only for ConfEnterType rows and are never reset, so a
            // recycled view keeps them when it later shows a member. setTextColor gets the color
            // value resolved from the resource.
            memberHolder.infoText.setTextSizeDp(13);
            memberHolder.infoText.setTextColor(ContextCompat.getColor(context, R.color.color_ff000000));
            memberHolder.infoText.setText(type.getDescription());
            memberHolder.infoText.setVisibility(View.VISIBLE);
        } else {
            // Unknown items are only logged. The row keeps the texts, tag and drawables from its
            // previous binding, apart from what resetImage cleared.
            Logger3.logError("[SettingAuthAgentAdapter] Abnormal Instance : " + item);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 멤버 항목 ViewHolder
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public CachedImageView profileImage;
        public TextView nameText;
        public ShrinkTextView infoText;

        public MemberViewHolder(View view) {
            super(view);
            root = view;
            profileImage = (CachedImageView) view.findViewById(R.id.iv_setting_auth_profile_img);
            nameText = (TextView) view.findViewById(R.id.tv_setting_auth_member_name);
            infoText = (ShrinkTextView) view.findViewById(R.id.tv_setting_auth_member_info);

            // Set once per holder. Because it reads the tag at click time, a recycled holder needs
            // no new listener.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object viewType = v.getTag();

                    if (viewType != null && viewType instanceof WebMemberInfo) {
                        Logger3.logDebug("viewType is WebMemberInfo");
                        WebMemberInfo userInfo = (WebMemberInfo) viewType;

                        // Toggle: clicking the selected member clears the selection, and clicking
                        // another member replaces it. Example: click A, then A again, leaves null;
                        // click A, then B, leaves B. Matching relies on WebMemberInfo.equals.
                        selectedMember = userInfo.equals(selectedMember) ? null : userInfo;

                        // Every row is rebound, so the old selection loses its marker and the new
                        // one gains it. Rebinding only the clicked row would leave the old marker
                        // in place.
                        notifyDataSetChanged();

                    } else if (viewType != null && viewType instanceof VcCodecInfo) {
                        Logger3.logDebug("viewType is VcCodecInfo");

                    } else if (viewType != null && viewType instanceof ConfEnterType) {
                        ConfEnterType type = (ConfEnterType) viewType;

                        // ConfEnterType rows leave selectedMember alone; the item handles the
                        // click itself through onSelectClientMode.
                        type.onSelectClientMode();
                    } else {
                        Logger3.logError("[SettingAuthAgentAdapter] viewType exception :: " + viewType);
                    }
                }
            });
        }
    }

}
