package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The toolbar's navigation (back) button: takes the back path of the screen it sits on, that is
 * the activity's back handling, which closes an open in-meeting page first.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Fragment fragment;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public NavigationClickListener(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity owner = fragment != null ? fragment.getActivity() : activity;
        if (owner != null) {
            owner.onBackPressed();
        }
    }
}
