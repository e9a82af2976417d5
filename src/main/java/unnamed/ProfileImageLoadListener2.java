/*
 * Reacts to a profile image load finishing. It logs the outcome through the owner fragment and, on
 * failure, replaces the image with an alphabet placeholder drawable chosen from the sign-in
 * profile initial.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.util.CachedImageView;

public class ProfileImageLoadListener2 implements CachedImageView.ImageLoadCompleteListener {
    public final SignInInfo signInInfo;
    public final ProfileSettingFragment owner;
    
    public ProfileImageLoadListener2(ProfileSettingFragment owner, SignInInfo signInInfo) {
        this.owner = owner;
        this.signInInfo = signInInfo;
    }
    
    @Override
    public void onImageLoadComplete(CachedImageView v, boolean isSuccess) {
        ProfileSettingFragment.logDebug(this.owner, "onImageLoadComplete() isSuccess : " + isSuccess);
        // On success nothing more is done and the loaded image stays.
        if (!isSuccess) {
            try {
                v.setImageBitmap(null);
                // The bitmap is cleared first so the placeholder resource is not left under an old
                // bitmap. The index is initial - 1 + 65: an initial of 1 gives 65 and 3 gives 67.
                v.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, this.signInInfo.getProfileInitial() - 1 + 65));
            } catch (Exception e) {
                // A failure while setting the placeholder is logged and reported as UI event 90001
                // instead of being thrown.
                Logger3.writeLog(e);
                UiEventBus.sendEvent(90001);
            }
        }
    }
}
