package unnamed;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

/**
 * When a member's profile picture fails to load, the row shows the member's initial letter, or the
 * default profile image when the member has none.
 */
public class MemberImageListener implements CachedImageView.ImageLoadCompleteListener {

    public final SubMemberListAdapter.MemberListViewHolder holder;

    public MemberImageListener(SubMemberListAdapter.MemberListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoadComplete(CachedImageView imageView, boolean isSuccess) {
        if (isSuccess) {
            return;
        }
        MemberInfo member = (MemberInfo) imageView.getTag(R.id.tag_participant_image_memberinfo);
        int profileInitial = member == null ? 0 : member.getProfileInitial();
        imageView.setImageBitmap(null);
        if (profileInitial >= 1 && profileInitial <= 26) {
            imageView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, 'A' + profileInitial - 1));
        } else {
            imageView.setImageResource(AppContext.getDefaultProfileDrawable(ImageStyle.LIST));
        }
    }
}
