/*
 * Shows a watermark in its own full-screen, translucent window that takes neither focus nor
 * touches. The constructor builds the window parameters, inflates the layout, sets up the
 * watermark at -30 degrees and adds itself to the WindowManager, so constructing one already puts
 * it on screen. show keeps the latest overlay in a static weak reference and removes the one it
 * can still reach before creating another. removeFromWindow takes the view back out of the window.
 */
package com.lansabex.meeting.ui.inmeeting;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lansabex.meeting.ui.WaterMarkView;

import java.lang.ref.WeakReference;

import unnamed.InflaterServiceName;
import unnamed.WindowServiceName;

public class WaterMarkOverlayView extends FrameLayout {

    public WaterMarkView waterMarkView;

    public WindowManager windowManager;

    public WindowManager.LayoutParams layoutParams;

    /**
     * Weak, so get() can return null once nothing else holds the view.
     */
    public static WeakReference<WaterMarkOverlayView> instance = null;

    public WaterMarkOverlayView(Context context) {
        super(context);
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(WindowServiceName.get());
        }

        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O onward, and TYPE_PHONE is
        // used below that. NOT_TOUCHABLE lets touches pass through to the windows underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    PixelFormat.TRANSLUCENT);
        }

        // Anchors the window at the top-left corner; together with MATCH_PARENT it covers the
        // whole screen.
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        ((LayoutInflater) getContext().getSystemService(InflaterServiceName.get()))
                .inflate(0x7F0C00E2, this);
        waterMarkView = (WaterMarkView) findViewById(0x7F0905DE);
        waterMarkView.generateWatermark();
        waterMarkView.setDegree(-30f);
        // Adding the view is what displays it. Android allows both overlay types only with the
        // draw-over-other-apps permission, and addView throws without it.
        windowManager.addView(this, layoutParams);

        setVisibility(View.VISIBLE);
    }

    public static void show(Context context) {
        // The application context keeps the window and the static reference from holding an
        // Activity.
        context = context.getApplicationContext();

        if (instance != null) {
            WaterMarkOverlayView overlayView = instance.get();

            if (overlayView != null) {
                overlayView.removeFromWindow();
            }
        }
        instance = new WeakReference<>(new WaterMarkOverlayView(context));
    }

    public void removeFromWindow() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(WindowServiceName.get());
        }
        // removeView throws IllegalArgumentException when the view is not attached, for example on
        // a second call.
        windowManager.removeView(this);
    }
}
