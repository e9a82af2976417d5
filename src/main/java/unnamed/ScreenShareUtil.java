/*
 * Drives the screen-share start sequence and routes activity results by request code.
 * requestOverlayPermission opens the overlay settings with code 5463 when drawing over other apps
 * is not yet allowed. handleActivityResult2 then calls startScreenCapture once the permission is
 * granted. That method launches the system capture intent with code 4321, and on an OK result a
 * CaptureStartRunnable is posted to the main looper. screenCaptureCallback turns the later success
 * or failure into a UI event or a capture stop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lansabex.cpaas.common.util.Log;

public final class ScreenShareUtil
{
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public static Handler mainHandler;
    public static ShareStateListener screenCaptureCallback;

    static
    {
        mainHandler = new Handler(Looper.getMainLooper());
        screenCaptureCallback = new ShareStateListener()
        {
            public void onShareStarted(boolean isResultOk, int requestCode)
            {
                if (isResultOk)
                {
                    Log.e("[ScreenShare-CaptureUtil] onResult");

                    // On success, event 70018 is sent with argument 3 for request code 789 and
                    // argument 1 for every other code.
                    if (requestCode == 789)
                    {
                        int event_type = 3;
                        UiEventBus2.sendEventArg(70018, event_type);
                    }
                    else
                    {
                        int event_type = 1;
                        UiEventBus2.sendEventArg(70018, event_type);
                    }
                    return;
                }
                else if (requestCode == 789)
                {
                    Log.e("[ScreenShare-CaptureUtil] Fail to start screen share");
                    // On failure, request code 789 stops the AR capture, and every other code
                    // stops the regular capture.
                    AppContext.screenCapturer.stopARCapture();
                }
                else
                {
                    Log.e("[ScreenShare-CaptureUtil] Fail to start screen share");
                    AppContext.screenCapturer.stopCapture();
                }
            }
        };
    }

    /**
     * Returns true for every request code, including codes it does not handle.
     */
    public static boolean handleActivityResult2(Activity activity, int requestCode, int resultCode, Intent data)
    {
        Log.d("[ScreenShare-CaptureUtil] handleActivityResult() activity : " + activity +
                ", requestCode : " + requestCode + ", resultCode : " + resultCode);

        // 4321 is the request code startScreenCapture uses for the system capture intent.
        if (requestCode == 4321)
        {
            // -1 is Activity.RESULT_OK. Any other result only logs an error.
            if (resultCode == -1)
            {
                CaptureStartRunnable captureStart = new CaptureStartRunnable(resultCode, data);
                // The result code and data are passed on to CaptureStartRunnable, which is run on
                // the main thread.
                ScreenShareUtil.mainHandler.post(captureStart);
            }
            else
            {
                Log.e("[ScreenShare-CaptureUtil] Failed to acquire permission to screen capture.");
            }
        }
        else
        {
            // 5463 comes from requestOverlayPermission. Settings.canDrawOverlays exists only from
            // API 23, hence the version check.
            if (requestCode == 5463 && Build.VERSION.SDK_INT >= 23)
            {
                if (Settings.canDrawOverlays(activity))
                {
                    ScreenShareUtil.startScreenCapture(activity);
                }
                else
                {
                    Log.e("[ScreenShare-CaptureUtil] Failed to acquire overlay permission to screen capture.");
                }
            }
        }

        return true;
    }

    public static void startScreenCapture(Activity activity)
    {
        android.media.projection.MediaProjectionManager projectionManager;
        Log.d("[ScreenShare-CaptureUtil] fireScreenShareIntent() activity : " + activity);
        if (Build.VERSION.SDK_INT >= 21)
        {
            String name = "media_projection";
            // "media_projection" is the value of Context.MEDIA_PROJECTION_SERVICE. Below API 21
            // the method does nothing.
            projectionManager = (MediaProjectionManager) activity.getSystemService(name);
            Intent intent = projectionManager.createScreenCaptureIntent();
            int event_type = 4321;

            activity.startActivityForResult(intent, event_type);
        }
    }

    public static boolean requestOverlayPermission(Activity activity)
    {
        // Before API 23 there is no runtime overlay permission, so the check passes at once.
        if (Build.VERSION.SDK_INT < 23)
        {
            return true;
        }

        Context ctx = AppContext.getAppContext();
        boolean canDraw = Settings.canDrawOverlays(ctx);
        
        boolean res = true;

        if (!canDraw)
        {
            StringBuilder builder = ViewHelpers.newBuilderOne("package:");
            Context ctx2 = AppContext.getAppContext();
            String pkg_name = ctx2.getPackageName();
            String data = builder.append(pkg_name).toString();
            Uri uri = Uri.parse(data);
            // Opens the overlay-permission settings page for this app's package. The answer comes
            // back through handleActivityResult2 with code 5463.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
            int REQUEST_CODE = 5463;

            activity.startActivityForResult(intent, REQUEST_CODE);
            // false tells the caller to wait for that activity result instead of starting capture
            // now.
            res = false;
        }

        return res;
    }
}
