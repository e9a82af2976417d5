package unnamed;

import android.view.View;

/**
 * Lays the profile page's detail area out again when its root's width changes (first layout,
 * rotation), since the landscape detail width is half the root's.
 */
public class ProfileLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ProfileSettingFragment fragment;

    public ProfileLayoutChangeListener(ProfileSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft) {
            ProfileSettingFragment.updateDetailLayout(fragment);
        }
    }
}
