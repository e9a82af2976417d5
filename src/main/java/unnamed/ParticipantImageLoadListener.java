/*
 * Callback for a member-list row's image view. When a non-base image finishes loading, it replaces
 * the row image with an alphabet drawable for users whose isWyzUser returns true, or with the
 * default profile drawable otherwise. It reads the MemberInfo stored in the view's tag.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

public class ParticipantImageLoadListener implements CachedImageView.ImageLoadCompleteListener {
    public final SubMemberListAdapter.MemberListViewHolder holder;

    public ParticipantImageLoadListener(SubMemberListAdapter.MemberListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoadComplete(CachedImageView imageView, boolean isBaseImage) {

        ImageStyle imgStyle = ImageStyle.LIST;
        try {
            // Base image loads leave the row image untouched.
            if (isBaseImage) return;
            if (imageView.getTag(R.id.tag_participant_image_memberinfo) != null) {
                MemberInfo mInfo = (MemberInfo) imageView.getTag(R.id.tag_participant_image_memberinfo);

                if (mInfo.isWyzUser()) {
                    // The profile initial is treated as one-based, so an initial of 3 gives index
                    // 2 and character code 67.
                    int drawableIdx = mInfo.getProfileInitial() - 1;
                    // 65 is the character code of 'A'
                    holder.mImage.setImageResource(AppContext.getAlphabetDrawable(imgStyle, 65 + drawableIdx));
                } else {
                    holder.mImage.setImageResource(AppContext.getDefaultProfileDrawable(imgStyle));
                }
            }
        } catch (Exception e) {
            // Any failure, including a wrong tag type, is logged and event 90001 is posted instead
            // of propagating.
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }
}
