/*
 * Keeps a text path naming the screen in front, built from the current activity's simple class
 * name plus a visible fragment's simple class name when one is found. updateCurrentScreenPath
 * reads the activity from ActivityTracker2, while the tabbed and list setters take the activity
 * and an index from the caller. All three use getVisibleFragmentName and replace path only when
 * building succeeds. getFullPath, which toString also uses, appends the extra text when hasExtra
 * is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;
import java.util.List;

public final class ScreenPathTracker {
    /**
     * Initial value, kept until a setter succeeds.
     */
    public String path = "AB_START";
    public String extra;
    /**
     * Extra is appended only when this is true and extra is non-empty.
     */
    public boolean hasExtra = false;

    public void updateCurrentScreenPath() {
        String simpleActivityName = null;
        try {
            Activity activity = ActivityTracker2.getInstance().getActivity();
            if (activity != null) {
                String activityName = activity.getClass().getSimpleName();
                // Example result: "MainActivity#HomeFragment", or just "MainActivity" when no
                // fragment name comes back.
                String fragmentName = getVisibleFragmentName(activity);

                StringBuilder builder = new StringBuilder();
                builder.append(activityName);
                if (!fragmentName.contentEquals("")) {
                    builder.append("#").append(fragmentName);
                }

                simpleActivityName = builder.toString();
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(e, ViewHelpers.newBuilder("===ERR getCurrentScreenFullPath ")));
        }

        // With no activity or after an error, the previous path is kept.
        if (simpleActivityName != null) {
            this.path = simpleActivityName;
        }

    }

    @SuppressLint("RestrictedApi")
    public final String getVisibleFragmentName(Activity activity) {
        String fragmentName = "";

        try {
            if (activity instanceof FragmentActivity) {
                List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                // Each visible fragment overwrites fragmentName, so the last one in the list wins.
                if (fragments != null && fragments.size() > 0) {
                    Iterator fragmentIterator = fragments.iterator();

                    while (fragmentIterator.hasNext()) {
                        Fragment fragment = (Fragment) fragmentIterator.next();
                        // Both checks must pass, so a fragment that is hidden or has its
                        // user-visible hint cleared is skipped.
                        if (fragment != null && fragment.getUserVisibleHint() && fragment.isVisible()) {
                            fragmentName = fragment.getClass().getSimpleName();
                        }
                    }
                }
            } else {
                // Non-support activities fall back to the framework fragment manager and look only
                // at the bottom back-stack entry, index 0.
                FragmentManager fragmentManager = activity.getFragmentManager();
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                if (backStackEntryCount > 0) {
                    FragmentHost.Named backStackEntryAt = (FragmentHost.Named) fragmentManager.getBackStackEntryAt(0);
                    // Entries named ABCaptureViewFragment or ABPromotionFragment give an empty
                    // name, so the path gets no fragment part.
                    if (!backStackEntryAt.getName().contentEquals("ABCaptureViewFragment") && !backStackEntryAt.getName().contentEquals("ABPromotionFragment")) {
                        // The name used is the entry object's class name, not the entry's stored
                        // name.
                        fragmentName = fragmentManager.getBackStackEntryAt(0).getClass().getSimpleName();
                    }
                }
            }
        } catch (Throwable exception) {
            // Catching Throwable also covers a back-stack entry that is not FragmentHost.Named;
            // any failure yields the empty name.
            Logger2.logError(ViewHelpers.newBuilder("===ERR getVisibleFragmentName ").append(exception.getLocalizedMessage()).toString());
        }
        return fragmentName;
    }

    /**
     * Example: tab 2 in MainActivity with HomeFragment visible gives
     * "MainActivity/TabLayout#2/HomeFragment"; a null activity leaves path unchanged.
     */
    public void setCurrViewPathTabbedActivity(int tabIndex, Activity activity) {
        if (activity != null) {
            try {
                String activityName = activity.getClass().getSimpleName();
                String fragmentName = getVisibleFragmentName(activity);
                StringBuilder builder = new StringBuilder()
                        .append(activityName)
                        .append("/TabLayout")
                        .append("#")
                        .append(tabIndex);
                if (!fragmentName.contentEquals("")) {
                    builder.append("/")
                            .append(fragmentName);
                }

                this.path = builder.toString();
            } catch (Exception e) {
                Logger2.logError(ViewHelpers.getLocalizedMessageText(e, ViewHelpers.newBuilder("===ERR setCurrViewPathTabbedActivity ")));
            }

        }
    }

    /**
     * Same shape as the tab variant but with "ListLayout"; for example,
     * "MainActivity/ListLayout#0" when no fragment name is found.
     */
    public void setCurrViewPathListRecyclerActivity(int listIndex, Activity activity) {
        if (activity != null) {
            try {
                String activityName = activity.getClass().getSimpleName();
                String fragmentName = getVisibleFragmentName(activity);

                StringBuilder builder = new StringBuilder()
                        .append(activityName)
                        .append("/ListLayout")
                        .append("#")
                        .append(listIndex);

                if (!fragmentName.contentEquals("")) {
                    builder.append("/")
                            .append(fragmentName);
                }

                this.path = builder.toString();
            } catch (Exception e) {
                Logger2.logError(ViewHelpers.getLocalizedMessageText(e, ViewHelpers.newBuilder("===ERR setCurrViewPathListRecyclerActivity ")));
            }
        }

    }

    public String getFullPath() {
        String simpleActivityName = this.path;
        if (!TextUtils.isEmpty((CharSequence) null)) {
            simpleActivityName = null;
        } else {
            StringBuilder fullPath = new StringBuilder();
            fullPath.append(this.path);
            // Example: path "MainActivity" with extra "promo" and hasExtra true gives
            // "MainActivity|www|promo".
            if (!TextUtils.isEmpty(this.extra) && this.hasExtra) {
                fullPath.append(ViewHelpers.newBuilder("|www|").append(this.extra).toString());
            }

            simpleActivityName = fullPath.toString();
        }

        return simpleActivityName;
    }

    @Override
    public String toString() {
        return this.getFullPath();
    }
}
