/*
 * Checks a set of runtime permissions and asks for the ones not yet granted, from an Activity or a
 * Fragment. Both methods return true when nothing needs asking. They return false after starting a
 * request, whose outcome then arrives through the platform's permission-result callback with the
 * given request code.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static final String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };

    public static boolean sPermissionCheckEnabled = true;

    public static boolean requestMissingPermissions(String[] permissions, Activity activity,
                                                    int requestCode) {
        // Below API 23 permissions are granted at install time, so no check is made.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        ArrayList<String> needExtraPermissions = new ArrayList<String>();
        for(int i=0;i<permissions.length;i++)
        {
            // Checked against the application context held in AppContext2, not the activity. For
            // example, with CAMERA granted and RECORD_AUDIO denied, only RECORD_AUDIO is
            // requested.
            if(!(ContextCompat.checkSelfPermission(AppContext2.context,permissions[i]) ==  PackageManager.PERMISSION_GRANTED))
            {
                needExtraPermissions.add(permissions[i]);
            }
        }

        // An empty permissions array leaves this list empty, so the method returns true.
        if(needExtraPermissions.size()>0){
            String[] permissionString = new String[needExtraPermissions.size()];
            for(int j=0;j<needExtraPermissions.size();j++)
            {
                permissionString[j] = needExtraPermissions.get(j);
            }

            ActivityCompat.requestPermissions(activity, permissionString, requestCode);

            return false;
        }else{
            return true;
        }
    }

    public static boolean requestMissingPermissionsForFragment(String[] permissions,
                                                               Fragment fragment, int requestCode) {
        // Same flow as requestMissingPermissions, but the request goes through the fragment, so
        // its results reach that fragment rather than the activity.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        ArrayList<String> needExtraPermissions = new ArrayList<String>();
        for(int i=0;i<permissions.length;i++)
        {
            if(!(ContextCompat.checkSelfPermission(AppContext2.context,permissions[i]) ==  PackageManager.PERMISSION_GRANTED))
            {
                needExtraPermissions.add(permissions[i]);
            }
        }

        if(needExtraPermissions.size()>0){
            String[] permissionString = new String[needExtraPermissions.size()];
            for(int j=0;j<needExtraPermissions.size();j++)
            {
                permissionString[j] = needExtraPermissions.get(j);
            }

            fragment.requestPermissions(permissionString, requestCode);

            return false;
        }else{
            return true;
        }
    }

}
