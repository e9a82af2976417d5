/*
 * Shows a styled Snackbar over an activity's content view: a dark translucent bar with up to four
 * lines of white text and an optional action. The static helpers resolve the strings and build a
 * fresh helper for each call, and show applies the styling and displays the bar.
 */
package unnamed;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lansabex.sdsmeeting.R;

public class SnackbarHelper {

    public View.OnClickListener actionClickListener;

    public String message = "";

    public String actionLabel = null;

    public int duration = 3000;

    /**
     * A resource id of 0 means no text, which leaves an empty message or label.
     */
    public static void showWithResources(Activity activity, int messageResId, int actionResId) {
        String message = "";
        String actionLabel = "";
        if (messageResId != 0) {
            message = activity.getString(messageResId);
        }

        if (actionResId != 0) {
            actionLabel = activity.getString(actionResId);
        }

        SnackbarHelper.showMessage(activity, message, actionLabel);
    }

    /**
     * An empty label leaves actionLabel null. The helper made here has no click listener, so show
     * adds no action button on this path.
     */
    public static void showMessage(Activity activity, String message, String actionLabel) {
        SnackbarHelper helper = new SnackbarHelper();
        helper.message = message;
        if(!TextUtils.isEmpty(actionLabel)) {
            helper.actionLabel = actionLabel;
        }
        Logger.logDebug("l00show : " + message);
        helper.show(activity);
    }

    /**
     * Does nothing when the activity is null. Any styling or lookup failure goes to
     * AppContext2.handleError and the snackbar is not shown.
     */
    public void show(final Activity activity) {
        final int duration = this.duration;
        try {

            if (activity != null) {
                Logger.logDebug("l00" + "show");

                this.duration = duration;
                // The duration field, 3000 by default, is passed as a custom duration in
                // milliseconds. The bar attaches to the android.R.id.content view.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, this.duration);

                View sbView = snackbar.getView();
                FrameLayout layout = (FrameLayout) snackbar.getView();
                // The bar's first child is re-centred vertically, which matters once the minimum
                // height makes the bar taller than its content.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();

                params.gravity = Gravity.CENTER_VERTICAL;
                layout.getChildAt(0).setLayoutParams(params);

                // ARGB with alpha 0xcc, so black at about 80 percent opacity.
                int backgroundColor = 0xcc000000;
                sbView.setBackgroundColor(backgroundColor);
                sbView.setMinimumHeight(GraphicUtil.getAppDimensionPx(R.dimen.snackbar_minimum_height));

                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setMaxLines(4);
                tv.setEllipsize(TextUtils.TruncateAt.END);

                int color = 0xffffffff;
                tv.setTextColor(color);
                int textSize = GraphicUtil.getAppDimensionPx(R.dimen.snackbar_text_size);
                // Sizes are pixel values read from dimension resources, so COMPLEX_UNIT_PX keeps
                // them from being scaled a second time.
                tv.setTextSize(COMPLEX_UNIT_PX, textSize);

                // The action appears only when both a non-empty label and a click listener are
                // set.
                if (!TextUtils.isEmpty(actionLabel) && (this.actionClickListener != null)) {
                    snackbar.setAction(actionLabel, this.actionClickListener);

                    TextView actionView = (TextView) sbView.findViewById(R.id.snackbar_action);
                    actionView.setGravity(Gravity.CENTER_VERTICAL);

                    int actionTextSize = GraphicUtil.getAppDimensionPx(R.dimen.snackbar_action_text_size);
                    actionView.setTextSize(COMPLEX_UNIT_PX, actionTextSize);

                    snackbar.setActionTextColor(0xffffffff);
                }
                snackbar.show();

            }
        } catch (Exception err) {
            AppContext2.handleError(err);
        }
    }
}
