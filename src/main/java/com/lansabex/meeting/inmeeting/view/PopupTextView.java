/*
 * Text popup that registers with UiEventBus while attached to a window and reacts to one event id
 * by recomputing its bottom margin. The margin depends on the shared
 * MeetingMainToolbar.mainToolbarLocked flag and this view's own drawingMode flag. A main-looper
 * handler plays an animation and hides the view when message 1 arrives, and dismiss cancels that
 * message and hides the view at once.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lansabex.meeting.R;

import java.util.Arrays;

import unnamed.GraphicUtil;
import unnamed.UiEventBus;

public class PopupTextView extends AppCompatTextView implements UiEventBus.UiEventListener {

    public final Handler handler;

    public final UiEventBus.ActionList eventHolder;

    public boolean pinned = false;

    public boolean drawingMode = false;

    public Context context;

    public PopupTextView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        // Bound to the main looper, so message 1 can be posted from any thread and the animation
        // and visibility change still run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (1 == msg.what) {
                        startAnimation(AnimationUtils.loadAnimation(PopupTextView.this.context, 0x010A0001));
                        setVisibility(INVISIBLE);
                    }
                }
        };

        eventHolder = new UiEventBus.ActionList(Arrays.asList(0x111AD));
        this.context = context;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Only event id 0x111AD is listed in eventHolder, so handleUiEvent sees only that id while
        // the view is attached.
        UiEventBus.register(this, eventHolder);
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Unregistering before the superclass call keeps events from reaching a view that is
        // already leaving its window.
        UiEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    public void dismiss()
    {
        // Clearing the animation and removing message 1 together stops a queued hide from
        // replaying its animation after the popup is already hidden.
        clearAnimation();

        handler.removeMessages(1);
        if (VISIBLE == getVisibility()) {
            setVisibility(INVISIBLE);
        }
    }

    public void setDrawingMode(boolean drawingMode)
    {
        this.drawingMode = drawingMode;
        updateBottomMargin();
    }

    public final void updateBottomMargin()
    {
        // The smaller margin is used when either the main toolbar is locked open or drawing mode
        // is on.
        int margin = MeetingMainToolbar.mainToolbarLocked || drawingMode ? GraphicUtil.getAppDimensionPx(R.dimen.marginBottom) : GraphicUtil.getAppDimensionPx(R.dimen.marginBottomBig);
        // The cast requires the view to sit in a RelativeLayout with its layout params already
        // set, or it throws; setLayoutParams then requests a new layout with the chosen margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)getLayoutParams();
        layoutParams.bottomMargin = margin;
        setLayoutParams(layoutParams);
    }

    @Override
    public void handleUiEvent(int id, Message msg)
    {
        switch (id) {
        case 0x111AD:
            updateBottomMargin();
            break;
        default:
            break;
        }
    }

}
