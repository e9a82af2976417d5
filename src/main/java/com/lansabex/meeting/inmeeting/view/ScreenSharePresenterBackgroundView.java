/*
 * Shows a full-screen window over other apps, added to the WindowManager as soon as it is
 * constructed. It takes neither focus nor touches, so input passes to whatever is beneath it.
 * While attached it listens on the UI bus for four events that either show or hide its content
 * layout and blank view. The pen-tool flag and the type of the current activity decide two of
 * those cases. The window stays up until removeFromWindowManager is called.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.InflaterServiceName;
import unnamed.SystemServices;
import unnamed.UiEventBus;

public class ScreenSharePresenterBackgroundView extends FrameLayout implements UiEventBus.UiEventListener {

    /**
     * The four bus events handled in handleUiEvent; they are registered on attach and unregistered
     * on detach.
     */
    public final UiEventBus.ActionList eventKeys;
    public View blankView;
    /**
     * Set only through setPenToolIsOpened and read only for event 20064.
     */
    public boolean penToolOpened;
    public LinearLayout contentLayout;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    public ScreenSharePresenterBackgroundView(Context context) {
        super(context);

        eventKeys = new UiEventBus.ActionList(Arrays.asList(20061, 20062, 20063, 20064));

        if (windowManager == null)
            windowManager = (WindowManager) getContext().getSystemService(SystemServices.getWindowServiceName());

        // From Android 8.0 (O) apps can no longer add TYPE_PHONE windows and must use
        // TYPE_APPLICATION_OVERLAY. Both window types need the overlay permission.
        boolean overlapping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

        // don't change these flags!
        if (overlapping)
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    PixelFormat.TRANSLUCENT
            );
        else
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    PixelFormat.TRANSLUCENT
            );

        // Anchors the window at the top-left; with MATCH_PARENT in both directions it covers the
        // whole screen.
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(InflaterServiceName.getLayoutInflaterService());
        inflater.inflate(R.layout.content_presenter_background, this);

        // FLAG_NOT_TOUCHABLE on the window means touches still go to windows below, whatever this
        // clickable setting is.
        setClickable(true);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);

        blankView = findViewById(R.id.v_blank);

        // Adding the view attaches it, which triggers onAttachedToWindow and bus registration, so
        // the view is live before the constructor returns.
        windowManager.addView(this, layoutParams);
        setVisibility(VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiEventBus.register(this, eventKeys);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UiEventBus.unregister(this);
    }

    public final void hideViews() {
        contentLayout.setVisibility(GONE);
        blankView.setVisibility(GONE);
    }

    /**
     * removeView detaches the window, so onDetachedFromWindow then unregisters from the bus.
     * WindowManager throws IllegalArgumentException if the view is not currently added.
     */
    public void removeFromWindowManager() {
        if (windowManager == null)
            windowManager = (WindowManager) getContext().getSystemService(SystemServices.getWindowServiceName());
        windowManager.removeView(this);
    }

    @Override
    public void handleUiEvent(int eventType, Message msg) {
        switch (eventType) {
            case 20061:
            case 20063:
                hideViews();
                break;
            case 20062:
                if (WebConferencePro.getCurrentActivity() != null && WebConferencePro.getCurrentActivity() instanceof MeetingActivity) {
                    hideViews();
                    return;
                }

                contentLayout.setVisibility(VISIBLE);
                blankView.setVisibility(VISIBLE);
                break;

            case 20064:
                if (penToolOpened) {
                    hideViews();
                    return;
                }

                contentLayout.setVisibility(VISIBLE);
                blankView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Affects only how the next 20064 event is handled; it does not change what is shown right
     * away.
     */
    public void setPenToolIsOpened(boolean isOpen) {
        penToolOpened = isOpen;
    }
}
