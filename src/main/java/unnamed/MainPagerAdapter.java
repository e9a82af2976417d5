package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import unnamed.ConferenceMessages.ContentMode;
import unnamed.ConferenceMessages.MainMode;

/**
 * The pages of the meeting screen's main pager: the video always first, then, while something is
 * shared, the shared screen or the shared document. The mode follows the sharing state whenever
 * page changes are enabled; while they are off the pages stay as they are. A mode change rebuilds
 * the pages and is told to the listener.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    public interface OnModeChangeListener {
        void onModeChanged(MainMode previousMode, MainMode currentMode);
    }

    public final FragmentManager fragmentManager;
    public final Activity activity;
    public MainMode mainMode;
    public OnModeChangeListener listener;
    public boolean pageChangeEnabled;

    public MainPagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.mainMode = currentMode();
    }

    /** The mode the sharing state asks for now. */
    public static MainMode currentMode() {
        if (!AppContext2.isReady()) {
            return MainMode.MAIN_MODE_VIDEO;
        }
        ScreenShareController screenShare = (ScreenShareController) AppContext2.getScreenShareCallback();
        if (screenShare.isSharing()) {
            return MainMode.MAIN_MODE_MY_SCREENSHARE;
        }
        if (screenShare.isOtherScreenShare()) {
            return MainMode.MAIN_MODE_VIDEO_SCREENSHARE;
        }
        if (!TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId())) {
            return MainMode.MAIN_MODE_VIDEO_DOCUMENT;
        }
        return MainMode.MAIN_MODE_VIDEO;
    }

    public void setPageChangeEnabled(boolean enabled) {
        pageChangeEnabled = enabled;
        if (enabled) {
            refreshMode();
        }
    }

    /** Takes the mode the sharing state asks for, when page changes are enabled and it differs. */
    public void refreshMode() {
        if (!pageChangeEnabled) {
            return;
        }
        MainMode previousMode = mainMode;
        MainMode mode = currentMode();
        if (mode == previousMode) {
            return;
        }
        mainMode = mode;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onModeChanged(previousMode, mode);
        }
    }

    public boolean isScreenShareMode() {
        return mainMode == MainMode.MAIN_MODE_VIDEO_SCREENSHARE || mainMode == MainMode.MAIN_MODE_MY_SCREENSHARE
                || mainMode == MainMode.MAIN_MODE_DOC_MEETING_SCREENSHARE || mainMode == MainMode.MAIN_MODE_DOC_MEETING_MY_SCREENSHARE;
    }

    @Override
    public int getCount() {
        return mainMode == MainMode.MAIN_MODE_VIDEO ? 1 : 2;
    }

    /** What the page at position shows. */
    public ContentMode getFragment(int position) {
        if (position <= 0 || mainMode == MainMode.MAIN_MODE_VIDEO) {
            return ContentMode.VIDEO;
        }
        return isScreenShareMode() ? ContentMode.SCREEN_SHARE : ContentMode.DOCUMENT;
    }

    @Override
    public Fragment getItem(int position) {
        switch (getFragment(position)) {
            case SCREEN_SHARE:
                return new ScreenShareFragment();
            case DOCUMENT:
                return DocumentViewFragment.newInstance(AppContext2.getContentsManager().getCurrentShareDocumentId());
            default:
                return new MainVideoFragment();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // After a mode change every page is made again for the new mode.
        return POSITION_NONE;
    }
}
