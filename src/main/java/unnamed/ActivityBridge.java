/*
 * Turns results from the web-view bridge into listener calls. A failure becomes a reset. A success
 * whose first item carries a web element description is copied into a new description, tagged with
 * the activity's class name and the tracker's current screen name, and passed to onUpdate.
 */
package unnamed;

import android.app.Activity;

public class ActivityBridge implements WebViewBridge.Callback {

    public final Activity activity;
    public final ChangeListener callback;

    public ActivityBridge(Activity activity, ChangeListener listener) {
        this.activity = activity;
        this.callback = listener;
    }

    @Override
    public void onFailure() {
        if (this.callback != null) {
            this.callback.onReset();
        }
    }

    @Override
    public void onSuccess(ListItemPair pair) {
        if (pair != null) {
            ElementDescription eChange = null;
            // eChange stays null unless both the first item and its description exist, so a pair
            // without one produces no update at all.
            if (!(pair.first == null || pair.first.webElemDescription == null)) {
                eChange = new ElementDescription();
                eChange.webElemDescription = pair.first.webElemDescription;
            }
            if (eChange != null) {
                if (activity != null) {
                    eChange.activityName = ViewUtils.getClassName(activity.getClass());
                }
                eChange.screen = AnalyticsTracker.getInstance().getScreenName();
                if (callback != null) {
                    callback.onUpdate(eChange);
                }
            }
        }
    }
}
