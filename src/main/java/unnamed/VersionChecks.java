/*
 * Holds a constant telling whether the device runs Android 8.1 (API 27) or later.
 */
package unnamed;

import android.os.Build;

public interface VersionChecks {
    boolean supportsOreoMr1 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1);
}
