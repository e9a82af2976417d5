/*
 * Builds a drawing toolbar from an inflated layout and keeps its buttons in step with shared
 * static tool state and the meeting's presenter and share permissions. Every button click goes
 * through onClick, which updates the static toolMode or penColor, or runs undo, redo or erase on
 * the current page's drawing view through the listener's owning DocumentViewer. It then calls
 * refreshToolbar so icons, backgrounds and visibility match the new state. refreshToolbar also
 * runs on attach, on drawing-mode changes and on four UI bus events, and the widget is registered
 * on that bus only between attach and detach. setIntersect separately slides the toolbar out while
 * it overlaps something.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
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

import com.google.android.gms.common.api.internal.BackgroundDetector$BackgroundStateChangeListeneres;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.ui.inmeeting.main.document.ContentVerticalViewPager;
import com.lansabex.meeting.web.ui.conference.Strings;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;

import unnamed.AppContainer;
import unnamed.ClickTracker;
import unnamed.DocumentViewer;
import unnamed.DrawingHistory;
import unnamed.DrawingItem;
import unnamed.InflaterServiceName;
import unnamed.Logger;
import unnamed.MeetingSession;
import unnamed.RedoCommand;
import androidx.core.content.ContextCompat;
import unnamed.ViewHelpers;
import unnamed.ToolbarHideAnimationListener;
import unnamed.ToolbarLayoutChangeListener;
import unnamed.UiEventBus;
import unnamed.UndoCommand;

public class DrawingToolWidget extends RelativeLayout implements View.OnClickListener, UiEventBus.UiEventListener {

    /**
     * When true, refreshToolbar shows and styles the toolbar. When false, it closes the palette
     * and animates the toolbar out. It is normally set through setDrawingMode, which also
     * refreshes.
     */
    public boolean drawingMode = false;

    // 16: highlight pen, 14: laser pointer
    public static int toolMode = 16;
    /**
     * Static like toolMode, so every instance shares the same pen colour and tool. The initial 255
     * matches the red button. refreshToolbar maps each value to a pen icon, and the black button's
     * 7237230 has no case there, so it gets the default icon.
     */
    public static int penColor = 255;
    /**
     * getViewRect returns this same instance, so callers share it and can mutate it; they do not
     * get a copy.
     */
    public final RectF viewRect = new RectF();
    public ImageButton exitButton;
    public LinearLayout toolbarLayout;
    public LinearLayout colorPalette;
    public ImageButton eraseButton;
    public ImageButton penButton;
    public ImageButton highlightButton;
    public ImageButton laserPointerButton;

    /**
     * The show animation is played by refreshToolbar when the widget turns visible. The hide
     * animation is played when drawing mode ends. The slide-out animation is used only by
     * setIntersect.
     */
    public Animation showAnimation;
    public Animation hideAnimation;
    public Animation slideOutAnimation;

    /**
     * Declares no methods, but onClick casts the stored listener to DocumentViewer.DrawingListener
     * for undo, redo and erase. Any listener set here must therefore be that type.
     */
    public interface OnDrawingChangedListener {
    }

    /**
     * While null, undo, redo and erase only close the palette, and switching tools sends no bus
     * event.
     */
    public OnDrawingChangedListener drawingChangedListener = null;

    // UI events received in handleUiEvent
    public final UiEventBus.ActionList uiEventReceiver = new UiEventBus.ActionList(Arrays.asList(70014, 70015, 102, 225));

    /**
     * Kept for the drawable and colour lookups that refreshToolbar makes on every refresh.
     */
    public Context context;

    /**
     * Inflates the layout into this view, loads the three animations and wires all buttons to this
     * class's onClick. Every findViewById assumes the layout has that id; a missing view would
     * throw at its setOnClickListener call.
     */
    public DrawingToolWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(InflaterServiceName.value());
        li.inflate(0x7f0c0053, this);

        showAnimation = AnimationUtils.loadAnimation(context, 0x7f010017);
        hideAnimation = AnimationUtils.loadAnimation(context, 0x7f010012);
        // Only the hide animation gets a listener. The show and slide-out animations run without
        // callbacks.
        hideAnimation.setAnimationListener(new ToolbarHideAnimationListener(this));
        slideOutAnimation = AnimationUtils.loadAnimation(context, 0x7f01000f);

        exitButton = (ImageButton) findViewById(R.id.btn_drawing_exit);

        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar_scroll_view);
        toolbarLayout.addOnLayoutChangeListener(new ToolbarLayoutChangeListener(this));

        penButton = (ImageButton) findViewById(R.id.color_btn);
        highlightButton = (ImageButton) findViewById(R.id.highlight_btn);
        laserPointerButton = (ImageButton) findViewById(R.id.laser_pointer_btn);

        colorPalette = (LinearLayout) findViewById(R.id.color_palette);
        // The six colour buttons and the undo and redo buttons are not kept in fields. onClick
        // tells them apart by view id.
        findViewById(R.id.black_btn).setOnClickListener(this);
        findViewById(R.id.white_btn).setOnClickListener(this);
        findViewById(R.id.red_btn).setOnClickListener(this);
        findViewById(R.id.purple_btn).setOnClickListener(this);
        findViewById(R.id.green_btn).setOnClickListener(this);
        findViewById(R.id.yellow_btn).setOnClickListener(this);
        findViewById(R.id.undo_btn).setOnClickListener(this);
        findViewById(R.id.redo_btn).setOnClickListener(this);

        eraseButton = (ImageButton) findViewById(R.id.erase_btn);

        exitButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        highlightButton.setOnClickListener(this);
        laserPointerButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
    }

    /**
     * Recomputes the whole toolbar from drawingMode, toolMode, penColor and the meeting state on
     * each call. sender is used only in the log line.
     */
    public final void refreshToolbar(final String sender) {
        boolean isMySelf = AppContainer.instance.meeting.isPresenter();
        final MeetingSession properties = AppContainer.instance.meeting.getSession();
        // A missing session counts as no share permission.
        boolean canShare = properties != null && properties.canShare;
        Logger.d(Strings.refreshLogPrefix() + sender + Strings.refreshLogFirstFlag() + isMySelf + Strings.refreshLogSecondFlag() + canShare);

        if (drawingMode) {
            // Animates only on the change to visible, so repeated refreshes while shown do not
            // replay the show animation.
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                toolbarLayout.clearAnimation();
                toolbarLayout.startAnimation(showAnimation);
            }

            // Erase is offered to the presenter or to anyone with share permission. A
            // non-presenter without share permission loses the button.
            if (!isMySelf && !canShare) {
                eraseButton.setVisibility(GONE);
            } else {
                eraseButton.setVisibility(VISIBLE);
            }

            // Non-presenters cannot keep the laser tool. With toolMode 14,
            // onClick(highlightButton) sets it to 16 and runs a nested refreshToolbar. That nested
            // call finds toolMode 16, so it does not recurse again. The outer call then continues
            // with toolMode already 16.
            if (!isMySelf) {
                if (toolMode == 14) {
                    onClick(highlightButton);
                }
                laserPointerButton.setVisibility(GONE);
            } else {
                laserPointerButton.setVisibility(VISIBLE);
            }

            // The active tool's button gets the solid colour background and the other gets the
            // drawable background; the two branches swap these.
            if (toolMode != 14) {
                highlightButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801f4));
                highlightButton.setBackgroundColor(ContextCompat.getColor(context, 0x7f0600d4));
                laserPointerButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801f5));
                laserPointerButton.setBackground(ContextCompat.getDrawable(context, 0x7f0802be));
            } else {
                highlightButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801f3));
                highlightButton.setBackground(ContextCompat.getDrawable(context, 0x7f0802be));
                laserPointerButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801f6));
                laserPointerButton.setBackgroundColor(ContextCompat.getColor(context, 0x7f0600d4));
            }

            switch (penColor) {
                case 255: // red
                    penButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801c8));
                    break;
                case 57087: // yellow
                    penButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801ca));
                    break;
                case 8441905: // green
                    penButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801c6));
                    break;
                case 16711860: // purple
                    penButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801c7));
                    break;
                case 16777215: // white
                    penButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801c9));
                    break;
                default:
                    penButton.setImageDrawable(ContextCompat.getDrawable(context, 0x7f0801c5));
                    break;
            }

            // The pen button stays highlighted while the colour palette is open. The trailing
            // refresh in onClick therefore reflects each palette toggle.
            if (colorPalette.getVisibility() == VISIBLE) {
                penButton.setBackgroundColor(ContextCompat.getColor(context, 0x7f0600d4));
            } else {
                penButton.setBackground(ContextCompat.getDrawable(context, 0x7f0802be));
            }

        } else {
            // The palette closes at once. This branch starts the hide animation only if the widget
            // is visible and never calls setVisibility on the widget itself.
            colorPalette.setVisibility(GONE);
            if (getVisibility() == VISIBLE) {
                toolbarLayout.clearAnimation();
                toolbarLayout.startAnimation(hideAnimation);
            }
        }
    }

    public RectF getViewRect() {
        return viewRect;
    }

    @Override
    public void handleUiEvent(int eventId, Message message) {
        Logger.i(ViewHelpers.concat(Strings.uiEventLogPrefix(), eventId, R$styleMaskUtil.markNewDrawable()).append(hashCode()).toString());
        switch (eventId) {
            case 102:
                refreshToolbar(Strings.senderEvent102());
                break;
            case 225:
                refreshToolbar(Strings.senderEvent225());
                break;
            case 70014:
                refreshToolbar(Strings.senderEvent70014());
                break;
            case 70015:
                refreshToolbar(Strings.senderEvent70015());
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // The refresh comes before registration, so the toolbar reflects the current state even if
        // no bus event arrives.
        super.onAttachedToWindow();

        refreshToolbar(Strings.senderAttached());
        UiEventBus.register(this, uiEventReceiver);
    }

    @Override
    public void onDetachedFromWindow() {
        // Mirrors the registration in onAttachedToWindow, so a detached widget stops receiving bus
        // events.
        super.onDetachedFromWindow();

        UiEventBus.unregister(this);
    }

    /**
     * The only shown path that changes drawingMode. It refreshes at once so the toolbar shows or
     * hides.
     */
    public void setDrawingMode(final boolean enabled) {
        this.drawingMode = enabled;
        refreshToolbar(Strings.senderDrawingMode());
    }

    public void setOnDrawingChangedListener(final OnDrawingChangedListener listener) {
        this.drawingChangedListener = listener;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        boolean changed = false;
        switch(id) {
            // Undo reaches the drawing history through the listener's owning viewer, its pager and
            // the current page's drawing view; any null link skips the work. A first pass finds
            // the group id of the newest item owned by the current owner, skipping types 11 and
            // 12. A second pass moves one matching item to the redo stack. Example: items [A(group
            // 1, me), B(group 2, other), C(group 3, me, type 11)]. C is skipped for its type and B
            // for its owner, so group 1 is chosen and A is undone.
            case R.id.undo_btn:
                if (drawingChangedListener != null) {
                    DocumentViewer.DrawingListener listener = (DocumentViewer.DrawingListener) drawingChangedListener;
                    Logger.d(Strings.undoLogMessage());
                    ContentVerticalViewPager pager = listener.this$0.viewPager;
                    if (pager != null && pager.getCurrentDrawingView() != null) {
                        DrawingView drawingView = listener.this$0.viewPager.getCurrentDrawingView();
                        DrawingHistory history = drawingView.history;
                        if (history != null) {
                            StringBuilder builder = ViewHelpers.builder(Strings.undoStackSizeLogPrefix());
                            builder.append(history.redoItems.size());
                            Logger.d(builder.toString());
                            // undo only while the redo stack holds fewer than 20 items
                            if (history.redoItems.size() < 20) {
                                Logger.d(BackgroundDetector$BackgroundStateChangeListeneres._verifyReleaseGet());
                                // -1 means no undoable item was found; any negative group id is
                                // treated the same way and only logged.
                                long groupId = -1L;
                                String ownerId = history.getOwnerId();
                                if (!TextUtils.isEmpty(ownerId)) {
                                    // newest own item whose type is neither 11 nor 12
                                    ListIterator<DrawingItem> iterator = history.items.listIterator(history.items.size());
                                    while (iterator.hasPrevious()) {
                                        int previousIndex = iterator.previousIndex();
                                        DrawingItem item = iterator.previous();
                                        if (!item.ownerId.equals(ownerId) || item.type == 11 || item.type == 12) {
                                            continue;
                                        }
                                        String prefix = Strings.undoItemLogPrefix();
                                        StringBuilder logBuilder = ViewHelpers.concat(prefix, previousIndex,
                                                BackgroundDetector$BackgroundStateChangeListeneres.releaseBase64BufferA());
                                        logBuilder.append(item.groupId);
                                        logBuilder.append(BackgroundDetector$BackgroundStateChangeListeneres.releaseWriteEncodingBufferWriteTo());
                                        logBuilder.append(item.type);
                                        Logger.d(logBuilder.toString());
                                        StringBuilder ownerBuilder = new StringBuilder();
                                        ownerBuilder.append(prefix);
                                        ownerBuilder.append(previousIndex);
                                        ownerBuilder.append(Strings.undoItemOwnerLabel());
                                        ViewHelpers.appendAndBuild(ownerBuilder, item.ownerId);
                                        groupId = item.groupId;
                                        break;
                                    }
                                }
                                // Each click removes just the newest own item with that group id,
                                // even if several items share it, and sends one undo command.
                                if (groupId >= 0L) {
                                    String currentOwnerId = history.getOwnerId();
                                    if (!TextUtils.isEmpty(currentOwnerId)) {
                                        ListIterator<DrawingItem> iterator = history.items.listIterator(history.items.size());
                                        while (iterator.hasPrevious()) {
                                            DrawingItem item = iterator.previous();
                                            if (item.groupId == groupId && item.ownerId.equals(currentOwnerId)) {
                                                item.undone = true;
                                                // addFirst keeps the redo stack newest-first, so
                                                // redo restores the most recently undone item first.
                                                history.redoItems.addFirst(item);
                                                iterator.remove();
                                                history.send(new UndoCommand(currentOwnerId, 0, 11, groupId));
                                                changed = true;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    Logger.d(Strings.undoInvalidIdLog());
                                }
                            }
                            // The view is redrawn only when an item actually moved between lists.
                            if (changed) {
                                drawingView.redraw();
                            }
                        }
                    }
                }
                // The palette closes after undo even when nothing was undone.
                colorPalette.setVisibility(GONE);
                break;

            // Redo takes the group id of the head of the redo stack, the most recently undone
            // item. It moves the first item with that group id and the current owner back to the
            // item list and sends one redo command. If the head belongs to another owner and no
            // own item shares its group id, nothing changes.
            case R.id.redo_btn:
                if (drawingChangedListener != null) {
                    DocumentViewer.DrawingListener listener = (DocumentViewer.DrawingListener) drawingChangedListener;
                    Logger.d(Strings.redoLogMessage());
                    ContentVerticalViewPager pager = listener.this$0.viewPager;
                    if (pager != null && pager.getCurrentDrawingView() != null) {
                        DrawingView drawingView = listener.this$0.viewPager.getCurrentDrawingView();
                        DrawingHistory history = drawingView.history;
                        if (history != null) {
                            StringBuilder builder = ViewHelpers.builder(Strings.redoStackSizeLogPrefix());
                            builder.append(history.redoItems.size());
                            Logger.d(builder.toString());
                            if (!history.redoItems.isEmpty()) {
                                Logger.d(BackgroundDetector$BackgroundStateChangeListeneres.produceCancelCallback());
                                long groupId = -1L;
                                Iterator<DrawingItem> first = history.redoItems.iterator();
                                if (first.hasNext()) {
                                    groupId = first.next().groupId;
                                }
                                if (groupId >= 0L) {
                                    String ownerId = history.getOwnerId();
                                    if (!TextUtils.isEmpty(ownerId)) {
                                        Iterator<DrawingItem> iterator = history.redoItems.iterator();
                                        while (iterator.hasNext()) {
                                            DrawingItem item = iterator.next();
                                            if (item.groupId == groupId && item.ownerId.equals(ownerId)) {
                                                item.undone = false;
                                                // Appending makes the restored item the newest, so
                                                // the next undo finds it first.
                                                history.items.add(item);
                                                iterator.remove();
                                                history.send(new RedoCommand(ownerId, 0, 12, groupId));
                                                changed = true;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    Logger.d(Strings.redoInvalidIdLog());
                                }
                            } else {
                                Logger.d(Strings.redoEmptyLog());
                            }
                            if (changed) {
                                drawingView.redraw();
                            }
                        }
                    }
                }
                colorPalette.setVisibility(GONE);
                break;

            // Each colour button only sets the shared penColor and closes the palette. The
            // trailing refresh swaps the pen icon.
            case R.id.red_btn:
                penColor = 255;
                colorPalette.setVisibility(GONE);
                break;

            case R.id.yellow_btn:
                penColor = 57087;
                colorPalette.setVisibility(GONE);
                break;

            case R.id.black_btn:
                penColor = 7237230;
                colorPalette.setVisibility(GONE);
                break;

            case R.id.green_btn:
                penColor = 8441905;
                colorPalette.setVisibility(GONE);
                break;

            case R.id.purple_btn:
                penColor = 16711860;
                colorPalette.setVisibility(GONE);
                break;

            case R.id.white_btn:
                penColor = 16777215;
                colorPalette.setVisibility(GONE);
                break;

            // Switches to the highlight tool. When the previous tool was 14 and a listener is set,
            // bus event 20060 is sent.
            case R.id.highlight_btn: {
                int oldToolMode = toolMode;
                toolMode = 16;
                colorPalette.setVisibility(GONE);
                if (drawingChangedListener != null) {
                    if (oldToolMode == 14) {
                        UiEventBus.sendEvent(20060);
                    }
                }
                break;
            }
            // Sets the laser tool. For a non-presenter, the trailing refresh switches straight
            // back to 16, though refreshToolbar also hides this button for them.
            case R.id.laser_pointer_btn: {
                int oldToolMode = toolMode;
                toolMode = 14;
                colorPalette.setVisibility(GONE);
                if (drawingChangedListener != null) {
                    if (oldToolMode == 14) {
                        UiEventBus.sendEvent(20060);
                    }
                }
                break;
            }
            // Erasing is delegated to DocumentViewer.eraseDrawing for the listener's owning
            // viewer. This widget keeps no drawing state of its own.
            case R.id.erase_btn:
                if (drawingChangedListener != null) {
                    DocumentViewer.DrawingListener listener = (DocumentViewer.DrawingListener) drawingChangedListener;
                    Logger.d(Strings.eraseLogMessage());
                    DocumentViewer.eraseDrawing(listener.this$0);
                }
                colorPalette.setVisibility(GONE);
                break;

            // Toggles the palette. The trailing refresh then sets the pen button's background to
            // match.
            case R.id.color_btn:
                colorPalette.setVisibility(colorPalette.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;

            // Records the click and posts bus event 70026. drawingMode is not changed here, so the
            // toolbar stays until setDrawingMode(false) is called.
            case R.id.btn_drawing_exit:
                ClickTracker.getInstance().track(ClickTracker.Event.CLICK_TOOLBAR_BUTTON);
                UiEventBus.sendEvent(70026);
                break;

            default:
                break;
        }
        refreshToolbar(Strings.senderClick());
    }

    /**
     * Acts only on transitions. Overlap slides the toolbar out and makes it INVISIBLE, keeping its
     * layout space. No overlap shows it again without any animation.
     */
    public void setIntersect(final boolean isIntersect) {
        if (!isIntersect) {
            if (toolbarLayout.getVisibility() != VISIBLE) {
                toolbarLayout.setVisibility(VISIBLE);
            }
        } else {
            if (toolbarLayout.getVisibility() == VISIBLE) {
                toolbarLayout.clearAnimation();
                toolbarLayout.startAnimation(slideOutAnimation);
                toolbarLayout.setVisibility(INVISIBLE);
            }
        }
    }
}
