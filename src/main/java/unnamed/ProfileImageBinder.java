/*
 * Picks a member's profile image for a CachedImageView from the member's user type: a default
 * profile drawable, a fixed alphabet image, or a letter image. In the letter case the letter shows
 * first as a placeholder. If a photo URL exists, the photo is then loaded over it, and a listener
 * puts the letter back if loading fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

public class ProfileImageBinder {

    public static void setProfileImage(Context context, final CachedImageView imageView, final WebMemberInfo data) {
        // The LIST style is used for the default image, the letter image and the letter restored
        // after a failed load.
        ImageStyle chatProfileStyle = ImageStyle.LIST;
        // A null user type falls through to the letter image below.
        String userType = data.getUserType();

        // 이미지를 표시
        if ("N".equalsIgnoreCase(userType)){
            // "N" matches ignoring case, but the "P"/"O" check below is case-sensitive, so "p"
            // falls through to the letter branch.
            imageView.setImageResource(AppContext.getDefaultProfileDrawable(chatProfileStyle));
        }else if(TextUtils.equals(userType, "P") || TextUtils.equals(userType, "O")){
            imageView.setImageResource(R.drawable.alphabet_profile);
        }else {
            final String photo = data.getProfileUrl();
            final int resourceId;
            final int profileInitial = data.getProfileInitial();
            // profileInitial is treated as 1-based and shifted to a character code: 1 becomes 65,
            // the code of 'A', and 26 becomes 90, 'Z'.
            resourceId = AppContext.getAlphabetDrawable(chatProfileStyle, profileInitial - 1 + 65);
            // The letter is set right away, so it shows while the photo downloads.
            imageView.setImageResource(resourceId);

            if (!TextUtils.isEmpty(photo)) {
                // 실패시 다시 돌리기 위해서 tag를 기록
                imageView.setTag(R.id.tag_profile_initial, data);
                // 실패 시 이미지 변경.
                imageView.setOnImageLoadCompleteListener(new CachedImageView.ImageLoadCompleteListener() {
                    @Override
                    public void onImageLoadComplete(CachedImageView view, boolean success) {
                        // The letter is restored only after a failed load and only while the
                        // profile tag is still on the view.
                        if (!success && view.getTag(R.id.tag_profile_initial) != null) {
                            imageView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, profileInitial - 1 + 65));
                        }
                    }
                });
                // Member 프로필 변경
                imageView.setImageUrl2(photo,
                        context.getResources().getDimensionPixelSize(R.dimen.reserve_detail_participant_profile_size),
                        context.getResources().getDimensionPixelSize(R.dimen.reserve_detail_participant_profile_size),
                        R.drawable.tmp_lockscreen_profile_mask, true);
            } else {
                // With no photo URL, the letter set above stays, and this call sets it again.
                imageView.setImageResource(resourceId);
            }
        }
    }
}
