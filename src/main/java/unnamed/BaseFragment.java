/*
 * Abstract base fragment that tracks the current screen orientation and locale language and calls
 * the subclass hooks onOrientationChanged3 and onLanguageChanged3 when a configuration change
 * alters them. It also offers helpers that open this app's system settings page and show a
 * connection-error toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lansabex.sdsmeeting.R;

public abstract class BaseFragment extends Fragment {
    public static final String LOG_TAG = BaseFragment.class.getSimpleName();
    /**
     * Shared by all subclasses; incremented in every constructor and never decremented here.
     */
    public static int instanceCount = 0;
    /**
     * Holds landscape until onCreate reads the real configuration.
     */
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;
    public String language = "";

    public abstract void onLanguageChanged3();
    public abstract void onOrientationChanged3(int newOrientation);

    public BaseFragment() {
        instanceCount++;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A hook runs only on an actual change, so a configuration change that keeps the
        // orientation does not call onOrientationChanged3.
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            onOrientationChanged3(orientation);
        }

        if (newConfig.locale.getLanguage() != language) {
            language = newConfig.locale.getLanguage();
            onLanguageChanged3();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
        language = getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The fallback starts its activity outside the try, so a device with neither screen still
     * throws ActivityNotFoundException to the caller.
     */
    public void openAppSettings() {
        try { //Open the specific App Info page:
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:com.lansabex.sdsmeeting"));
            startActivity(intent);

        } catch ( ActivityNotFoundException e ) { //Open the generic Apps page:
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivity(intent);
        }
    }

    public void showConnectionError() {
        Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
    }

}
