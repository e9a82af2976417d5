package unnamed;

import com.lansabex.meeting.outmeeting.view.MemberListAdapter;
import com.lansabex.meeting.outmeeting.view.SelectedMemberAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.util.CachedImageView;

/**
 * When a member's profile picture can't be loaded, the contact row (which draws the picture as its
 * background) or the selected-member strip shows the member's initial letter instead.
 */
public class ImageLoadCompleteListener implements CachedImageView.ImageLoadCompleteListener {
    public final MemberListAdapter.MemberViewListHolder memberHolder;
    public final SelectedMemberAdapter.SelectedMemberHolder selectedHolder;

    public ImageLoadCompleteListener(MemberListAdapter.MemberViewListHolder holder) {
        this.memberHolder = holder;
        this.selectedHolder = null;
    }

    public ImageLoadCompleteListener(SelectedMemberAdapter.SelectedMemberHolder holder) {
        this.memberHolder = null;
        this.selectedHolder = holder;
    }

    @Override
    public void onImageLoadComplete(CachedImageView imageView, boolean isSuccess) {
        if (isSuccess) {
            return;
        }
        Object tag = imageView.getTag();
        int profileInitial = tag instanceof WebMemberInfo ? ((WebMemberInfo) tag).getProfileInitial() : 0;
        int drawable = profileInitial >= 1 && profileInitial <= 26
                ? AppContext.getAlphabetDrawable(ImageStyle.LIST, 'A' + profileInitial - 1)
                : AppContext.getDefaultProfileDrawable(ImageStyle.LIST);
        if (memberHolder != null) {
            imageView.setBackgroundResource(drawable);
        } else {
            imageView.setImageResource(drawable);
        }
    }
}
