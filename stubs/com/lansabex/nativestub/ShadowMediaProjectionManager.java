package com.lansabex.nativestub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.AppContext2;

/**
 * Stand-in for the system's media projection service (screen capture), which the Robolectric host
 * does not have: the capture the user granted (result RESULT_OK from the capture prompt) gives a
 * projection whose virtual display is a plain display of the host's DisplayManager; a refused one
 * gives none. Registered in src/test/resources/robolectric.properties.
 */
@Implements(MediaProjectionManager.class)
public class ShadowMediaProjectionManager {

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        return new MediaProjection(AppContext2.context, null, AppContext2.context.getSystemService(DisplayManager.class));
    }

    /** The granted projection: callbacks are kept by nobody, stopping has no service to tell. */
    @Implements(MediaProjection.class)
    public static class ShadowMediaProjection {

        /** The system would start the projection here; there is no service to start it with. */
        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        }

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        @Implementation
        protected void unregisterCallback(MediaProjection.Callback callback) {
        }

        @Implementation
        protected void stop() {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            DisplayManager displays = AppContext2.context.getSystemService(DisplayManager.class);
            return displays.createVirtualDisplay(name, width, height, dpi, surface, flags, callback, handler);
        }
    }
}
