package unnamed;

import android.view.View;

import com.lansabex.meeting.common.ShrinkTextView;
import com.lansabex.meeting.outmeeting.view.LockScreenActivity;

/**
 * Re-arranges a code screen after each layout pass of its area: the entry text and the keypad are
 * stacked in portrait and side by side in landscape (ScreenLockCodeSettingFragment's rules; the
 * lock screen has the same four views); a ShrinkTextView lays its text out again for its new size.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ScreenLockCodeSettingFragment fragment;
    public final LockScreenActivity activity;
    public final ShrinkTextView textView;

    public LayoutChangeListener(ScreenLockCodeSettingFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
        this.textView = null;
    }

    public LayoutChangeListener(LockScreenActivity activity) {
        this.fragment = null;
        this.activity = activity;
        this.textView = null;
    }

    public LayoutChangeListener(ShrinkTextView textView) {
        this.fragment = null;
        this.activity = null;
        this.textView = textView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size can change the orientation's arrangement.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        if (fragment != null) {
            ScreenLockCodeSettingFragment.updateLayoutForOrientation(fragment);
        } else if (activity != null) {
            ScreenLockCodeSettingFragment.arrange(activity.getResources(), activity.mLockScreenArea,
                    activity.mLlContent, activity.mViewLockscreenDivider, activity.mRlButtonArea);
        } else if (textView != null) {
            textView.viewRect.set(0, 0, right - left, bottom - top);
            textView.layoutWithSubString();
            textView.invalidate();
        }
    }
}
