/*
 * Drives a drawing toolbar shown over a shared screen. refreshToolbar shows or hides it based on
 * the shared DrawingSettings drawingEnabled flag, and it runs on attach, on three bus events and
 * after each click. Clicks write the pen colour into DrawingSettings, toggle the colour palette,
 * send undo or redo commands tagged with this client's session id, open an erase confirmation, or
 * stop drawing and broadcast an event. The erase button appears only when the live meeting session
 * is a media sender, and boundRect plus setIntersect let a caller hide the toolbar row when it
 * overlaps something.
 */
package com.lansabex.meeting.ui.inmeeting.main.screenshare;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$uAutoValue_EventInternal$Builder;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.Objects;

import unnamed.AppContainer;
import unnamed.CallManager;
import unnamed.DrawingBoard;
import unnamed.DrawingCanvas;
import unnamed.DrawingLogger;
import unnamed.DrawingSettings;
import unnamed.DrawingToolAnimationListener;
import unnamed.Logger;
import unnamed.MeetingSession;
import unnamed.RedoCommand;
import unnamed.ResourceCompat;
import unnamed.ServiceLocator;
import unnamed.ViewHelpers;
import unnamed.UiEventBus;
import unnamed.UndoCommand;
import unnamed.ar0zzl;

/**
 * Acts as the click listener for its buttons and as a UiEventBus listener; bus registration
 * follows window attach and detach, so events stop reaching it once detached.
 */
public class ParticipantScreenShareDrawingTool extends RelativeLayout implements View.OnClickListener, UiEventBus.UiEventListener {

    // UI events this view listens to
    public final UiEventBus.ActionList exclusionZones = new UiEventBus.ActionList(Arrays.asList(
            2039,
            2040,
            102));

    /**
     * Holds this view's parent-relative bounds from the last layout that changed them; it is
     * allocated once and updated in place.
     */
    public final RectF boundRect;
    /**
     * Used by refreshToolbar for drawable and colour lookups.
     */
    public Context context = null;

    public LinearLayout toolbarLayout;
    public ImageButton exitButton;
    public LinearLayout colorPaletteLayout;
    public ImageButton currentColorButton;
    public ImageButton toolsToggleButton;
    public ImageButton eraseToggleButton;
    /**
     * Played on the toolbar row only when the whole view goes from hidden to visible.
     */
    public Animation slideInAnimation;
    /**
     * When drawing is disabled, refreshToolbar starts this animation but never sets the view GONE
     * itself; the listener attached in the constructor receives this view.
     */
    public Animation slideOutAnimation;
    /**
     * Used only by setIntersect when the toolbar row must hide because of an overlap.
     */
    public Animation fadeOutAnimation;

    /**
     * Twelve buttons route to onClick: the eight colour, undo and redo buttons wired here by id,
     * and the four stored in fields.
     */
    public ParticipantScreenShareDrawingTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.boundRect = new RectF();
        this.context = context;

        // The cast succeeds only if the service returned for that name is a LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(ar0zzl.parseFromNewBuilder());
        // Passing this as root attaches the inflated children directly to this layout, so every
        // findViewById below depends on this call running first.
        inflater.inflate(0x7f0c0103, this);

        this.slideInAnimation = AnimationUtils.loadAnimation(context, 0x7f010017);
        this.slideOutAnimation = AnimationUtils.loadAnimation(context, 0x7f010012);
        this.slideOutAnimation.setAnimationListener(new DrawingToolAnimationListener(this));
        this.fadeOutAnimation = AnimationUtils.loadAnimation(context, 0x7f01000f);

        this.exitButton = findViewById(R.id.btn_drawing_exit);
        this.toolbarLayout = findViewById(R.id.drawing_toolbar_layout);
        this.currentColorButton = findViewById(R.id.color_btn);
        this.toolsToggleButton = findViewById(0x7f09014c);
        this.eraseToggleButton = findViewById(R.id.erase_btn);
        this.colorPaletteLayout = findViewById(0x7f0900d6);

        findViewById(R.id.black_btn).setOnClickListener(this);
        findViewById(R.id.white_btn).setOnClickListener(this);
        findViewById(R.id.red_btn).setOnClickListener(this);
        findViewById(R.id.purple_btn).setOnClickListener(this);
        findViewById(R.id.green_btn).setOnClickListener(this);
        findViewById(R.id.yellow_btn).setOnClickListener(this);
        findViewById(R.id.undo_btn).setOnClickListener(this);
        findViewById(R.id.redo_btn).setOnClickListener(this);

        this.exitButton.setOnClickListener(this);
        this.currentColorButton.setOnClickListener(this);
        this.toolsToggleButton.setOnClickListener(this);
        this.eraseToggleButton.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts hidden, so the refresh that follows sees a non-visible view and plays the
        // slide-in if drawing is already enabled.
        setVisibility(View.GONE);
        refreshToolbar();
        // Registers only after the first refresh, for the three event codes in exclusionZones.
        UiEventBus.register(this, this.exclusionZones);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow so the bus drops this view.
        UiEventBus.unregister(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips unchanged relayouts, so the rect keeps its last value; for example, bounds 0, 100,
        // 1080, 260 give a rect from (0,100) to (1080,260).
        if (changed) {
            this.boundRect.set((float) left, (float) top, (float) right, (float) bottom);
        }
    }

    /**
     * True means an overlap: the row fades out and becomes INVISIBLE, which keeps its space in
     * layout. False restores it at once with no animation. Repeated calls with the same value do
     * nothing because each branch first checks the current visibility.
     */
    public void setIntersect(boolean intersect) {
        if (!intersect) {
            if (this.toolbarLayout.getVisibility() != View.VISIBLE) {
                this.toolbarLayout.setVisibility(View.VISIBLE);
            }
        } else if (this.toolbarLayout.getVisibility() == View.VISIBLE) {
            this.toolbarLayout.clearAnimation();
            this.toolbarLayout.startAnimation(this.fadeOutAnimation);
            this.toolbarLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the live field, so the caller sees later layout updates through the same object.
     */
    public RectF getBoundRect() {
        return this.boundRect;
    }

    @Override
    public void handleUiEvent(int what, Message message) {
        Logger.d(ViewHelpers.newBuilder(ConferenceModificationFragment$uAutoValue_EventInternal$Builder.aY(), what,
                R$styleMaskUtil.markNewDrawable()).append(hashCode()).toString());
        switch (what) {
            case 102:
                refreshToolbar();
                break;
            case 2039:
                refreshToolbar();
                break;
            case 2040:
                refreshToolbar();
                break;
        }
    }

    /**
     * Reads global state only (live session, DrawingSettings) and makes the UI match it, so
     * calling it repeatedly is harmless; onClick calls it after every button.
     */
    public final void refreshToolbar() {
        MeetingSession liveMeetingSession = AppContainer.Holder.INSTANCE.getLiveMeetingSession();
        boolean bMediaSender;
        // A missing session counts as not a media sender, which hides the erase button.
        if (liveMeetingSession == null || !liveMeetingSession.mediaSender) {
            bMediaSender = false;
        } else {
            bMediaSender = true;
        }

        Logger.d(ConferenceModificationFragment$uAutoValue_EventInternal$Builder.bGetLongValue() + bMediaSender);
        if (DrawingSettings.getInstance().drawingEnabled) {
            // Plays the slide-in only on the change from hidden to visible, so the per-click
            // refreshes do not replay it.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
                this.toolbarLayout.clearAnimation();
                this.toolbarLayout.startAnimation(this.slideInAnimation);
            }

            if (bMediaSender) {
                this.eraseToggleButton.setVisibility(View.VISIBLE);
            } else {
                this.eraseToggleButton.setVisibility(View.GONE);
            }

            // Resets the tools button's icon and background on every refresh while drawing is
            // enabled.
            this.toolsToggleButton.setImageDrawable(ResourceCompat.getDrawable(this.context, 0x7f0801f4));
            this.toolsToggleButton.setBackgroundColor(ResourceCompat.getColor(this.context, 0x7f0600d4));
            this.currentColorButton.setImageDrawable(ResourceCompat.getDrawable(this.context, getColorResource(DrawingSettings.getInstance().color)));
            // The colour button's background depends on whether the palette is open, so a palette
            // toggle from color_btn appears on the refresh that follows it.
            if (this.colorPaletteLayout.getVisibility() == View.VISIBLE) {
                this.currentColorButton.setBackgroundColor(ResourceCompat.getColor(this.context, 0x7f0600d4));
                return;
            } else {
                this.currentColorButton.setBackground(ResourceCompat.getDrawable(this.context, 0x7f0802be));
                return;
            }
        }
        // Reached only when drawing is disabled: the palette closes and the row slides out, but
        // only if the view is still visible.
        this.colorPaletteLayout.setVisibility(View.GONE);
        if (getVisibility() == View.VISIBLE) {
            this.toolbarLayout.clearAnimation();
            this.toolbarLayout.startAnimation(this.slideOutAnimation);
        }
    }

    @Override
    public void onClick(View view) {
        // Every case that breaks falls through to the single refreshToolbar at the end; undo and
        // redo refresh themselves and return, so they refresh only once.
        switch (view.getId()) {
            case R.id.btn_drawing_exit:
                DrawingSettings.getInstance().stopDrawing();
                UiEventBus.sendEvent(70026);
                break;
            case R.id.color_btn:
                // Toggles the palette: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
                // VISIBLE.
                int v = this.colorPaletteLayout.getVisibility();
                LinearLayout layout = this.colorPaletteLayout;
                if (v == View.VISIBLE) {
                    v = View.GONE;
                } else {
                    v = View.VISIBLE;
                }
                layout.setVisibility(v);
                break;
            case R.id.undo_btn:
                // Each requireNonNull throws NullPointerException if that singleton is absent,
                // which aborts the click before any command is sent.
                Objects.requireNonNull(DrawingSettings.getInstance());
                Objects.requireNonNull(DrawingCanvas.instance);
                DrawingLogger.log(ConferenceModificationFragment$uAutoValue_EventInternal$Builder.bDecode());
                String idMySession = ServiceLocator.getMySessionId();
                // A null or empty session id skips the send, but the palette still closes and the
                // toolbar refreshes.
                if (!TextUtils.isEmpty(idMySession)) {
                    // Matches the redo command except for the value 11 here and 12 there.
                    UndoCommand undoCommand = new UndoCommand(idMySession, 0L, 11, 1);
                    ServiceLocator.Holder.INSTANCE.drawingClient.send(undoCommand);
                }

                this.colorPaletteLayout.setVisibility(View.GONE);
                refreshToolbar();
                return;
            case R.id.redo_btn:
                Objects.requireNonNull(DrawingSettings.getInstance());
                Objects.requireNonNull(DrawingCanvas.instance);
                DrawingLogger.log(ConferenceModificationFragment$uAutoValue_EventInternal$Builder.getCountSetNestedType());
                String sessionId = ServiceLocator.getMySessionId();

                if (!TextUtils.isEmpty(sessionId)) {
                    RedoCommand redoCommand = new RedoCommand(sessionId, 0L, 12, 1);
                    ServiceLocator.Holder.INSTANCE.drawingClient.send(redoCommand);
                }

                this.colorPaletteLayout.setVisibility(View.GONE);
                refreshToolbar();
                return;
            case R.id.erase_btn:
                // The board is cleared only inside the dialog callback, not on this click; which
                // dialog button fires the callback is decided by showEraseDialog.
                CallManager.getInstance().showEraseDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DrawingBoard.Holder.INSTANCE.clearAll();
                        dialog.dismiss();
                    }
                });
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.black_btn:
                // Each colour button writes the shared pen colour that refreshToolbar later reads.
                // Black is not a case in getColorResource, so its icon comes from the default
                // branch.
                DrawingSettings.getInstance().color = 0xFF000000;
                this.currentColorButton.setImageResource(getColorResource(DrawingSettings.getInstance().color));
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.white_btn:
                DrawingSettings.getInstance().color = 0xFFFFFFFF;
                this.currentColorButton.setImageResource(getColorResource(DrawingSettings.getInstance().color));
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.yellow_btn:
                DrawingSettings.getInstance().color = 0xFFFFFF00;
                this.currentColorButton.setImageResource(getColorResource(DrawingSettings.getInstance().color));
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.red_btn:
                DrawingSettings.getInstance().color = 0xFFFF0000;
                this.currentColorButton.setImageResource(getColorResource(DrawingSettings.getInstance().color));
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.purple_btn:
                DrawingSettings.getInstance().color = 0xFF8000FF;
                this.currentColorButton.setImageResource(getColorResource(DrawingSettings.getInstance().color));
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
            case R.id.green_btn:
                DrawingSettings.getInstance().color = 0xFF00FF00;
                this.currentColorButton.setImageResource(getColorResource(DrawingSettings.getInstance().color));
                this.colorPaletteLayout.setVisibility(View.GONE);
                break;
        }
        refreshToolbar();
    }

    // Maps an ARGB pen colour to its button drawable
    public final int getColorResource(int color) {
        switch (color) {
            case 0xFFFFFFFF:
                return 0x7f0801c9;
            case 0xFFFFFF00:
                return 0x7f0801ca;
            case 0xFFFF0000:
                return 0x7f0801c8;
            case 0xFF8000FF:
                return 0x7f0801c7;
            case 0xFF00FF00:
                return 0x7f0801c6;
        }
        return 0x7f0801c5;
    }
}
