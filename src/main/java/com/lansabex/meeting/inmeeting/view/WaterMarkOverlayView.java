/*
 * Shows the watermark as a full-screen overlay window that takes neither focus nor touches. show()
 * removes any previous overlay that is still referenced and builds a new one from the application
 * context. The constructor adds the view to the WindowManager, so creating an instance puts it on
 * screen. remove() takes it off the window again.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lansabex.sdsmeeting.R;

import java.lang.ref.WeakReference;

public class WaterMarkOverlayView extends FrameLayout {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public WaterMarkView watermarkView;

    /**
     * A weak reference, so this static field does not keep the view alive on its own; once it is
     * cleared, show() skips the removal step.
     */
    public static WeakReference<WaterMarkOverlayView> instance = null;

    public static void show(Context context) {
        // Builds the overlay with the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();

        if (instance != null) {
            WaterMarkOverlayView view = instance.get();
            if (view != null) {
                view.remove();
            }
        }

        instance = new WeakReference<>(new WaterMarkOverlayView(appContext));
    }

    public WaterMarkOverlayView(Context context) {
        super(context);

        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }

        // Not focusable and not touchable, so key and touch input go to the windows underneath.
        int FLAG = 0;
        FLAG |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        FLAG |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        FLAG |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        FLAG |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

        // Android O and later use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    FLAG,
                    PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    FLAG,
                    PixelFormat.TRANSLUCENT);
        }
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_flip_watermark, this);


        watermarkView = findViewById(R.id.view_watermark);
        // The tile bitmap is built before the view is added; the -30 degree tilt is applied in
        // WaterMarkView.onDraw.
        watermarkView.buildWatermarkBitmap();
        watermarkView.setDegree(-30.f);
        windowManager.addView(this, layoutParams);

        this.setVisibility(VISIBLE);
    }

    public void remove() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }

        windowManager.removeView(this);
    }
}
