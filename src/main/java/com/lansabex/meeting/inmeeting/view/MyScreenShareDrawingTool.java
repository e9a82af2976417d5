/*
 * Floating toolbar that lets a screen-share presenter draw over the shared screen, built as a
 * system overlay window. recreateOverlay removes any previous background view, drawing view and
 * toolbar held in the static weak references, creates new ones and wires the toolbar and the
 * drawing view to each other. Button clicks write pen color, draw type and the drawing-enabled
 * flag into the shared AnnotationManager singleton, and each click ends with updateToolState,
 * which repaints the toolbar from that state. While the toolbar is attached it also reacts to a
 * filtered set of UiEventBus events. Undo and redo move strokes between the drawing view's pending
 * and running lists, then broadcast the change through the ChannelManager event router.
 */
package com.lansabex.meeting.inmeeting.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lansabex.cpaas.common.util.Log;
import com.lansabex.sdk.view.ScreenSharePresenterDrawingView;
import com.lansabex.sdsmeeting.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener2;
import unnamed.AnnotationManager;
import unnamed.AppContext2;
import unnamed.CancelClickListener2;
import unnamed.ChannelManager;
import unnamed.ClickActionListener;
import unnamed.ImageCache;
import androidx.core.content.ContextCompat;
import unnamed.EfssDriveHelper;
import unnamed.Logger3;
import unnamed.ScreenShareController;
import unnamed.ScreenShareController2;
import unnamed.ScreenShareEndHelper;
import unnamed.StrokeData;
import unnamed.UiEventBus;
import unnamed.RedoDrawAction;
import unnamed.UiEventHandler;
import unnamed.UndoDiagram;
import unnamed.ViewHelpers;
import unnamed.WindowDialogView;

/**
 * Acts as the click listener for every toolbar and palette button, as a UiEventBus listener for
 * the ids in uiEventFilter, and as the touch listener of the presenter drawing view.
 */
public class MyScreenShareDrawingTool extends FrameLayout implements View.OnClickListener, UiEventBus.UiEventListener, ScreenSharePresenterDrawingView.OnDrawingTouchListener {
    public ImageButton toggleButton;

    public LinearLayout colorPallet;
    public LinearLayout toolAnimationView;
    public LinearLayout mainToolLayout;
    public Animation showAnimation;
    public Animation hideAnimation;

    public ImageButton exitButton;
    public ImageButton laserPointButton;
    public ImageButton highlightButton;
    public ImageButton colorButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton eraseButton;

    /**
     * Starts true; the toggle button flips it and onPresenterExitDraw sets it back. When drawing
     * is not enabled, updateToolState reads it to decide whether to shrink the toolbar away or
     * keep it shown.
     */
    public boolean isDrawingStopped = true;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * These three references hold the single current overlay set: recreateOverlay replaces them
     * and close nulls them. Because they are weak, get() can return null, so callers check before
     * use.
     */
    public static WeakReference<MyScreenShareDrawingTool> instanceRef;
    public static WeakReference<ScreenSharePresenterDrawingView> drawingViewRef;
    public static WeakReference<ScreenSharePresenterBackgroundView> backgroundViewRef;

    public final RectF viewRect = new RectF();
    /**
     * recreateOverlay sets this to the drawing view, and undo, redo and event 20066 cast it back
     * to ScreenSharePresenterDrawingView, so it must hold that type.
     */
    public UiEventHandler drawingChangedListener = null;

    /**
     * Only these four ids reach handleUiEvent, so a new case added there also needs its id here.
     */
    public final UiEventBus.ActionList uiEventFilter = new UiEventBus.ActionList(Arrays.asList(
            20065,
            20066,
            2041,
            2082
    ));

    /**
     * While the toolbar stretches open the exit button is hidden, and it reappears together with
     * the main tool row when the animation ends.
     */
    class StretchInAnimationListener implements Animation.AnimationListener {
        StretchInAnimationListener() {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            MyScreenShareDrawingTool.this.mainToolLayout.setVisibility(View.VISIBLE);
            MyScreenShareDrawingTool.this.exitButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            MyScreenShareDrawingTool.this.exitButton.setVisibility(View.GONE);
        }
    }

    /**
     * The main tool row is hidden only when the shrink ends, so it stays on screen while it
     * animates. The exit button, hidden by updateToolState before the shrink, is restored at the
     * end.
     */
    class ShrinkOutAnimationListener implements Animation.AnimationListener {
        ShrinkOutAnimationListener() {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            MyScreenShareDrawingTool.this.mainToolLayout.setVisibility(View.GONE);
            MyScreenShareDrawingTool.this.exitButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    public MyScreenShareDrawingTool(Context context) {
        super(context);


        // Both animations are loaded once and reused for every show and hide, and their listeners
        // handle the visibility changes at start and end.
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_stretch_in);
        showAnimation.setAnimationListener(new StretchInAnimationListener());
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_shrink_out);
        hideAnimation.setAnimationListener(new ShrinkOutAnimationListener());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls below find them.
        inflater.inflate(R.layout.my_screen_share_tool, this);

        colorPallet = findViewById(R.id.color_pallet);
        // All six palette buttons send their clicks to onClick, which maps each id to a color
        // resource.
        findViewById(R.id.pallet_btn_red).setOnClickListener(this);
        findViewById(R.id.pallet_btn_yellow).setOnClickListener(this);
        findViewById(R.id.pallet_btn_green).setOnClickListener(this);
        findViewById(R.id.pallet_btn_purple).setOnClickListener(this);
        findViewById(R.id.pallet_btn_white).setOnClickListener(this);
        findViewById(R.id.pallet_btn_black).setOnClickListener(this);

        toolAnimationView = findViewById(R.id.ll_main_tool_animation_view);

        toggleButton = findViewById(R.id.toggle_btn_drawing);
        toggleButton.setOnClickListener(this);

        mainToolLayout = findViewById(R.id.my_drawing_main_tool);
        exitButton = findViewById(R.id.btn_my_screen_share_exit);
        exitButton.setOnClickListener(this);
        laserPointButton = findViewById(R.id.laser_point_btn);
        highlightButton = findViewById(R.id.highlight_btn);
        colorButton = findViewById(R.id.color_btn);
        undoButton = findViewById(R.id.undo_btn);
        redoButton = findViewById(R.id.redo_btn);
        eraseButton = findViewById(R.id.erase_btn);
        colorButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        highlightButton.setOnClickListener(this);
        laserPointButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);

        // start with a pen color picked from the current time
        int randomColors[] = {R.color.screen_share_pen_color_red, R.color.screen_share_pen_color_yellow, R.color.screen_share_pen_color_green, R.color.screen_share_pen_color_purple, R.color.screen_share_pen_color_black};
        // The index is the current time in milliseconds modulo 5, so a time of 1002 ms gives 1002
        // % 5 = 2, which is green. White is not in this starting set, though the palette still
        // offers it.
        int randomNumber = (int) (System.currentTimeMillis() % randomColors.length);
        // This writes to the shared singleton, so every new toolbar, including one made by
        // recreateOverlay, resets the pen color and sets the pen size to 3.
        AnnotationManager.getInstance().penColor = ContextCompat.getColor(getContext(), randomColors[randomNumber]);
        colorButton.setImageResource(EfssDriveHelper.getColorChipResource(getContext(), AnnotationManager.getInstance().penColor));
        AnnotationManager.getInstance().penSize = 3;

        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }

        // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE is kept
        // for older releases. FLAG_NOT_FOCUSABLE leaves key input with other windows, and
        // FLAG_WATCH_OUTSIDE_TOUCH lets the overlay receive ACTION_OUTSIDE for touches beyond its
        // bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
        }

        // The wrap-content window is anchored to the bottom-left (start) corner of the screen.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        // Building an instance puts it on screen at once, which fires onAttachedToWindow and so
        // the bus registration and first repaint. It stays up until removeFromWindow or close
        // takes it down.
        windowManager.addView(this, layoutParams);
    }

    /**
     * Views are replaced in a fixed order (background, drawing view, then toolbar), and each old
     * view is removed before its replacement is built. All three are built on the application
     * context from AppContext2.
     */
    public static void recreateOverlay() {
        WeakReference<ScreenSharePresenterBackgroundView> oldBackgroundRef = MyScreenShareDrawingTool.backgroundViewRef;

        if (oldBackgroundRef != null) {
            ScreenSharePresenterBackgroundView oldBackgroundView = oldBackgroundRef.get();
            if (oldBackgroundView != null) {
                oldBackgroundView.removeFromWindowManager();
            }
        }

        MyScreenShareDrawingTool.backgroundViewRef = new WeakReference<>(
                new ScreenSharePresenterBackgroundView(AppContext2.context));

        WeakReference<ScreenSharePresenterDrawingView> oldDrawingRef = MyScreenShareDrawingTool.drawingViewRef;

        if (oldDrawingRef != null) {
            ScreenSharePresenterDrawingView oldDrawingView = oldDrawingRef.get();
            if (oldDrawingView != null) {
                oldDrawingView.removeFromWindow();
            }
        }

        MyScreenShareDrawingTool.drawingViewRef = new WeakReference<>(
                new ScreenSharePresenterDrawingView(AppContext2.context));

        WeakReference<MyScreenShareDrawingTool> oldToolRef = MyScreenShareDrawingTool.instanceRef;

        if (oldToolRef != null) {
            MyScreenShareDrawingTool oldTool = oldToolRef.get();
            if (oldTool != null) {
                oldTool.removeFromWindow();
            }
        }

        // The new toolbar is stored in instanceRef and read back in the same expression, giving a
        // local strong reference for the wiring below.
        final MyScreenShareDrawingTool myDrawer =
                (MyScreenShareDrawingTool.instanceRef = new WeakReference<>(
                        new MyScreenShareDrawingTool(AppContext2.context))).get();

        final ScreenSharePresenterDrawingView presenterView =
                MyScreenShareDrawingTool.drawingViewRef.get();

        // Two-way wiring: the toolbar reaches the drawing view through drawingChangedListener for
        // undo, redo and erase, and the drawing view reports touches back to the toolbar.
        if (myDrawer != null && presenterView != null) {
            myDrawer.setOnDrawingChangedListener(presenterView);
            presenterView.setOnDrawingTouchListener(myDrawer);
        }

        // When the pen tool option is needed, the drawing view starts hidden, and
        // setDrawingViewVisible(true) from the toggle button shows it later.
        if (((ScreenShareController) AppContext2.getScreenShareCallback()).needsPenToolOption()) {
            MyScreenShareDrawingTool.drawingViewRef.get().setVisibility(View.GONE);
        }
    }

    /**
     * The color resource is resolved to a color value, and the palette is closed. The color chip
     * is repainted later by updateToolState at the end of onClick.
     */
    public void setCurrentColor(int resId) {
        AnnotationManager.getInstance().penColor = ContextCompat.getColor(getContext(), resId);
        colorPallet.setVisibility(View.GONE);
    }

    /**
     * The type lives in the shared AnnotationManager. onClick uses 14 for the laser pointer and 1
     * for the highlighter, and updateToolState treats any value other than 14 as the highlighter.
     */
    private void setCurrentDrawType(int type) {
        AnnotationManager.getInstance().drawType = type;
    }

    private void setOnDrawingChangedListener(UiEventHandler drawingChangedListener) {
        this.drawingChangedListener = drawingChangedListener;
    }

    /**
     * Does nothing if there is no background view or it has been collected.
     */
    private void setPenToolMode(boolean opened) {
        if (MyScreenShareDrawingTool.backgroundViewRef != null) {
            ScreenSharePresenterBackgroundView backgroundView = MyScreenShareDrawingTool.backgroundViewRef.get();
            if (backgroundView != null) {
                backgroundView.setPenToolIsOpened(opened);
            }
        }
    }

    /**
     * Mirrors the stop branch of the toggle button by setting the flag, closing pen tool mode and
     * sending 20062, then repaints. It does not call stopDrawing or change the drawing view's
     * visibility.
     */
    public void onPresenterExitDraw() {
        Logger3.logDebug("[MyScreenShareDrawingTool] onPresenterExitDraw");
        isDrawingStopped = true;
        setPenToolMode(false);
        UiEventBus.sendEvent(20062);
        updateToolState();
    }

    /**
     * Acts only when the controller needs the pen tool option. It first sends an available or
     * unavailable request to the participant ids, then changes the drawing view's visibility.
     */
    public final void setDrawingViewVisible(boolean isVisible) {
        List<String> penTools;
        if (!((ScreenShareController) AppContext2.getScreenShareCallback()).needsPenToolOption()) {
            return;
        }
        if (isVisible) {
            penTools = ((ScreenShareController) AppContext2.getScreenShareCallback()).getParticipantIds();
            ChannelManager.SingletonHolder.INSTANCE.sendBucketMessage2("REQUEST_AVAILABLE_SCREENSHARE_PENTOOL", penTools, null);
        } else {
            penTools = ((ScreenShareController) AppContext2.getScreenShareCallback()).getParticipantIds();
            ChannelManager.SingletonHolder.INSTANCE.sendBucketMessage2("REQUEST_UNAVAILABLE_SCREENSHARE_PENTOOL", penTools, null);
        }

        // Visibility is changed through a main-looper post, so callers on any thread can use this
        // method.
        new Handler(Looper.getMainLooper()).post(() -> {
            Logger3.logDebug("[MyScreenShareDrawingTool]  refreshDrawingView() handler :: isVisible -- " + isVisible);
            if (drawingViewRef != null) {
                ScreenSharePresenterDrawingView drawingView = drawingViewRef.get();
                drawingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Has three cases. If drawing is enabled, it shows the toolbar if hidden and repaints the
     * mode, color and undo/redo buttons. If drawing is disabled and stopped, it shrinks the
     * toolbar and closes the palette. If drawing is disabled but not stopped, it only makes sure
     * the toolbar is shown.
     */
    @TargetApi(16)
    public final void updateToolState() {
        // 그리기가 Enabled 상태인 경우
        // 그리기바를 설정할때
        if (AnnotationManager.getInstance().drawingEnabled) {
            if (mainToolLayout.getVisibility() != View.VISIBLE) {
                toolAnimationView.clearAnimation();
                // The stretch animation runs on the wrapper view while the main row is made
                // visible right away. The animation listener keeps the exit button hidden until it
                // finishes.
                toolAnimationView.startAnimation(showAnimation);
                mainToolLayout.setVisibility(View.VISIBLE);
            }
            // Only type 14 selects the laser button; any other type, for example 1, shows the
            // highlighter as selected and resets the laser button to its normal background.
            if (AnnotationManager.getInstance().drawType == 14) {
                //레이져포인터
                highlightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.draw_mode_highlight));
                highlightButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.meeting_list_bg_selector));
                laserPointButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.draw_mode_pointer_selected));
                laserPointButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.icon_button_checked));
            } else {
                //하이라이터
                highlightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.draw_mode_highlight_selected));
                highlightButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.icon_button_checked));
                laserPointButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.draw_mode_pointer));
                laserPointButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.meeting_list_bg_selector));
            }

            int currentColorRes = AnnotationManager.getInstance().penColor;
            colorButton.setImageResource(EfssDriveHelper.getColorChipResource(getContext(), currentColorRes));
            // The color button shows the checked background only while the palette is open, so the
            // button doubles as the palette's open or closed indicator.
            if (colorPallet.getVisibility() == View.VISIBLE) {
                colorButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.icon_button_checked));
            } else {
                colorButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.meeting_list_bg_selector));
            }
            updateUndoRedoButtons();
        } else if (isDrawingStopped) {
            if (mainToolLayout.getVisibility() == View.VISIBLE) {
                // 8 is the value of View.GONE. The exit button is hidden for the shrink, and the
                // shrink listener makes it visible again when the animation ends.
                exitButton.setVisibility(8);
                mainToolLayout.clearAnimation();
                mainToolLayout.startAnimation(hideAnimation);
            }
            colorPallet.setVisibility(View.GONE);
        } else if (mainToolLayout.getVisibility() != View.VISIBLE) {
            toolAnimationView.clearAnimation();
            toolAnimationView.startAnimation(showAnimation);
            mainToolLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the draw index and count from the shared event router. Undo is enabled only when the
     * index is above 0, and redo is disabled when the count equals the index. For example, index 2
     * of count 3 enables both, and index 0 of count 0 disables both.
     */
    public void updateUndoRedoButtons() {
        ScreenShareController2 event = ChannelManager.SingletonHolder.INSTANCE.eventRouter;
        int currentDrawIndex = event.drawIndex;
        int totalDrawCount = event.drawCount;
        Logger3.logDebug("refreshUndoRedoBtn : current : " + currentDrawIndex + " , total : " + totalDrawCount);

        if (currentDrawIndex <= 0) {
            undoButton.setAlpha(0.5F);
            undoButton.setEnabled(false);
        } else {
            undoButton.setAlpha(1.0F);
            undoButton.setEnabled(true);
        }

        if (totalDrawCount == currentDrawIndex) {
            redoButton.setAlpha(0.5F);
            redoButton.setEnabled(false);
        } else {
            redoButton.setAlpha(1.0F);
            redoButton.setEnabled(true);
        }
    }

    /**
     * Assumes the view is currently attached. close and recreateOverlay call this once per
     * instance and then drop their reference to it.
     */
    public void removeFromWindow() {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        removeAllViews();
        // Removing the view from the window fires onDetachedFromWindow, which unregisters from the
        // bus and stops drawing.
        windowManager.removeView(this);
    }

    public RectF getViewRect() {
        return this.viewRect;
    }

    /**
     * Takes the tool, the drawing surface and the background off the screen (event 2082, or the
     * meeting screen going to the background).
     */
    public static void close() {
        if (MyScreenShareDrawingTool.instanceRef != null) {
            MyScreenShareDrawingTool drawingTool = MyScreenShareDrawingTool.instanceRef.get();
            if (drawingTool != null) {
                drawingTool.removeFromWindow();
            }
            // Each reference is nulled after its view is removed, so a second close does nothing
            // and a later recreateOverlay finds no old views to remove.
            MyScreenShareDrawingTool.instanceRef = null;
        }

        if (MyScreenShareDrawingTool.drawingViewRef != null) {
            ScreenSharePresenterDrawingView drawingView = MyScreenShareDrawingTool.drawingViewRef.get();
            if (drawingView != null) {
                drawingView.removeFromWindow();
            }
            MyScreenShareDrawingTool.drawingViewRef = null;
        }

        if (MyScreenShareDrawingTool.backgroundViewRef != null) {
            ScreenSharePresenterBackgroundView backgroundView = MyScreenShareDrawingTool.backgroundViewRef.get();
            if (backgroundView != null) {
                backgroundView.removeFromWindowManager();
            }
            MyScreenShareDrawingTool.backgroundViewRef = null;
        }
    }

    @Override
    public void handleUiEvent(int uiEvent, Message msg) {
        ViewHelpers.logInfoWithInt("[MyScreenShareDrawingTool] handleUiEvent - ", uiEvent);
        switch (uiEvent) {
            // Shows a window dialog with the excessive-annotation-length message. Its positive
            // button is handled by a ClickActionListener built from the end helper and the dialog.
            case 2041:
                ScreenShareEndHelper screenShareEndHelper = ScreenShareEndHelper.getInstance();
                Context context = AppContext2.context;
                String msgText = context.getString(R.string.st_excessive_annotation_length);

                if (screenShareEndHelper == null) {
                    throw null;
                }

                WindowDialogView windowDialogView = new WindowDialogView(context);
                windowDialogView.setMessage(msgText);
                ClickActionListener clickActionListener = new ClickActionListener(screenShareEndHelper, windowDialogView);
                windowDialogView.setPositiveButton(clickActionListener);
                windowDialogView.show();
                return;
            case 2082:
                close();
                return;
            // Only the undo/redo buttons are refreshed, without repainting the rest of the
            // toolbar.
            case 20065:
                updateUndoRedoButtons();
                return;
            // Erases every stroke on the wired drawing view and closes the palette. If no drawing
            // view is wired, only the palette is closed.
            case 20066:
                if (drawingChangedListener != null) {
                    ScreenSharePresenterDrawingView drawingView = (ScreenSharePresenterDrawingView) this.drawingChangedListener;
                    drawingView.eraseAll();
                }
                colorPallet.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiEventBus.register(this, this.uiEventFilter);
        updateToolState();
    }

    @Override
    public void onClick(View view) {
        Logger3.logDebug(ViewHelpers.newStringBuilder("onclick : ").append(view.getId()).toString());
        switch (view.getId()) {
            // Opens a confirmation dialog: the positive button goes to CancelClickListener2 and
            // the negative button to ActionClickListener2, both given the end helper and the
            // dialog.
            case R.id.btn_my_screen_share_exit:

                ScreenShareEndHelper screenShareEndHelper = ScreenShareEndHelper.getInstance();
                Context context = AppContext2.context;

                if (screenShareEndHelper == null) {
                    throw null;
                }

                WindowDialogView windowDialogView = new WindowDialogView(context);
                windowDialogView.setMessage(context.getString(R.string.st_screenshare_exit_message));
                CancelClickListener2 cancelClickListener = new CancelClickListener2(screenShareEndHelper, windowDialogView);
                windowDialogView.setPositiveButton(cancelClickListener);
                ActionClickListener2 exitCancelListener = new ActionClickListener2(screenShareEndHelper, windowDialogView);
                windowDialogView.setNegativeButton(exitCancelListener);
                windowDialogView.show();

                break;
            // Works in two passes over pending, starting from the newest end. The first pass finds
            // the timestamp of the latest own stroke whose mode is not 11 or 12. For example, with
            // pending [A(mine, mode 1), B(other), C(mine, mode 11)], C is skipped, B belongs to
            // someone else, and A's timestamp is chosen.
            case R.id.undo_btn:

                if (drawingChangedListener != null) {
                    ScreenSharePresenterDrawingView drawingView = (ScreenSharePresenterDrawingView) drawingChangedListener;
                    Logger3.logDebug(ScreenSharePresenterDrawingView.TAG + "onUndo");
                    ImageCache diagramManager = drawingView.diagramManager;
                    if (diagramManager != null) {
                        Log.d(ViewHelpers.newStringBuilder("[DiagramManager] Draw_DO::Undo Count :: ").append(diagramManager.running.size()).toString());
                        Log.d("[DiagramManager] returnUndoId()");
                        // newest own stroke that is not itself an undo or redo record
                        long undoObjectId = -1L;
                        String userId = diagramManager.getSessionKey();
                        if (!TextUtils.isEmpty(userId)) {
                            List<StrokeData> drawDataList = diagramManager.pending;
                            ListIterator<StrokeData> iterator = drawDataList.listIterator(drawDataList.size());
                            while (iterator.hasPrevious()) {
                                int previousIndex = iterator.previousIndex();
                                StrokeData strokeData = iterator.previous();
                                if (strokeData.getSenderId().equals(userId) && strokeData.getMode() != 11 && strokeData.getMode() != 12) {
                                    Log.d(ViewHelpers.concatToBuilder("[DiagramManager] ***not localUndo,localRedo*** drawDataList.get(",
                                            previousIndex, ") / objectId : ").append(strokeData.getTimestamp())
                                            .append(" , type : ").append(strokeData.getMode()).toString());
                                    undoObjectId = strokeData.getTimestamp();
                                    break;
                                }
                            }
                        }

                        // The second pass finds that stroke again by timestamp and sender, marks
                        // it visible(true), pushes it to the front of running and removes it from
                        // pending. Only a successful move sends an undo record with mode 11.
                        boolean undone = false;
                        if (undoObjectId < 0L) {
                            Log.d("[DiagramManager] Draw::Undo Object Id < 0");
                        } else {
                            String ownerId = diagramManager.getSessionKey();
                            if (!TextUtils.isEmpty(ownerId)) {
                                List<StrokeData> drawDataList = diagramManager.pending;
                                ListIterator<StrokeData> iterator = drawDataList.listIterator(drawDataList.size());
                                while (iterator.hasPrevious()) {
                                    StrokeData strokeData = iterator.previous();
                                    if (strokeData.getTimestamp() == undoObjectId && strokeData.getSenderId().equals(ownerId)) {
                                        strokeData.setVisible(true);
                                        diagramManager.running.addFirst(strokeData);
                                        iterator.remove();
                                        undone = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // If no stroke was moved (no candidate, an empty session key, or no
                        // match), nothing is broadcast, but the view is still refreshed.
                        if (undone) {
                            ChannelManager.SingletonHolder.INSTANCE.eventRouter.sendDrawData4(
                                    new UndoDiagram(ChannelManager.getMyActorId(), 0L, 11, undoObjectId));
                        }
                        drawingView.refreshDrawingData();
                    }
                }
                colorPallet.setVisibility(View.GONE);
                break;
            // Takes the first stroke in running, which is the latest one pushed by the undo branch
            // above since it uses addFirst. A match on timestamp and own sender is marked
            // visible(false), appended to the end of pending and removed from running, and a
            // record with mode 12 is broadcast.
            case R.id.redo_btn:

                if (drawingChangedListener != null) {
                    ScreenSharePresenterDrawingView drawingView = (ScreenSharePresenterDrawingView) drawingChangedListener;
                    Logger3.logDebug(ScreenSharePresenterDrawingView.TAG + "onRedo");
                    ImageCache diagramManager = drawingView.diagramManager;
                    if (diagramManager != null) {
                        Log.d(ViewHelpers.newStringBuilder("[DiagramManager] Draw_DO::localRedo Count :: ").append(diagramManager.running.size()).toString());
                        boolean redone = false;
                        long redoObjectId = -1L;
                        // An empty running list leaves redone false, so nothing is sent and only
                        // the view is refreshed.
                        if (diagramManager.running.isEmpty()) {
                            Log.d("[DiagramManager] Draw::Undo myUndoList.isEmpty()");
                        } else {
                            Log.d("[DiagramManager] returnRedoId()");
                            Iterator<StrokeData> firstIterator = diagramManager.running.iterator();
                            redoObjectId = firstIterator.hasNext() ? firstIterator.next().getTimestamp() : -1L;
                            if (redoObjectId < 0L) {
                                Log.d("[DiagramManager] localRedo Object Id < 0");
                            } else {
                                String userId = diagramManager.getSessionKey();
                                if (!TextUtils.isEmpty(userId)) {
                                    Iterator<StrokeData> iterator = diagramManager.running.iterator();
                                    while (iterator.hasNext()) {
                                        StrokeData strokeData = iterator.next();
                                        if (strokeData.getTimestamp() == redoObjectId && strokeData.getSenderId().equals(userId)) {
                                            strokeData.setVisible(false);
                                            diagramManager.pending.add(strokeData);
                                            iterator.remove();
                                            redone = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (redone) {
                            ChannelManager.SingletonHolder.INSTANCE.eventRouter.sendDrawData4(
                                    new RedoDrawAction(ChannelManager.getMyActorId(), 0L, 12, redoObjectId));
                        }
                        drawingView.refreshDrawingData();
                    }
                }
                colorPallet.setVisibility(View.GONE);
                break;
            // Only the draw type is stored here; the updateToolState call at the end repaints
            // which mode button looks selected.
            case R.id.laser_point_btn:

                setCurrentDrawType(14);
                colorPallet.setVisibility(View.GONE);
                break;
            case R.id.highlight_btn:

                setCurrentDrawType(1);
                colorPallet.setVisibility(View.GONE);
                break;
            // Only opens a confirmation dialog with ActionClickListener as the positive button and
            // ActionClickListener2 as the negative button; this branch erases nothing itself.
            case R.id.erase_btn:

                ScreenShareEndHelper screenShareEndHelper1 = ScreenShareEndHelper.getInstance();
                Context context1 = AppContext2.context;

                if (screenShareEndHelper1 == null) {
                    throw null;
                }

                WindowDialogView windowDialogView1 = new WindowDialogView(context1);
                windowDialogView1.setMessage(context1.getString(R.string.st_would_you_like_to_delete_all_annotation));
                ActionClickListener actionClickListener = new ActionClickListener(screenShareEndHelper1, windowDialogView1);
                windowDialogView1.setPositiveButton(actionClickListener);
                ActionClickListener2 eraseCancelListener = new ActionClickListener2(screenShareEndHelper1, windowDialogView1);
                windowDialogView1.setNegativeButton(eraseCancelListener);
                windowDialogView1.show();

                break;
            // Toggles the palette, and updateToolState at the end then shows the color button as
            // checked while the palette is open.
            case R.id.color_btn:

                if (colorPallet.getVisibility() == View.VISIBLE) {
                    colorPallet.setVisibility(View.GONE);
                } else {
                    colorPallet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pallet_btn_black:
                setCurrentColor(R.color.screen_share_pen_color_black);
                break;
            case R.id.pallet_btn_purple:
                setCurrentColor(R.color.screen_share_pen_color_purple);
                break;
            case R.id.pallet_btn_green:
                setCurrentColor(R.color.screen_share_pen_color_green);
                break;
            case R.id.pallet_btn_yellow:
                setCurrentColor(R.color.screen_share_pen_color_yellow);
                break;
            case R.id.pallet_btn_white:
                setCurrentColor(R.color.screen_share_pen_color_white);
                break;
            case R.id.pallet_btn_red:
                setCurrentColor(R.color.screen_share_pen_color_red);
                break;
            case R.id.toggle_btn_drawing:

                // Starting sets drawingEnabled and calls onPresenterEnterDraw only if drawing was
                // not already enabled, so the listener is not notified twice. It then opens pen
                // tool mode, sends 20061 and asks for the drawing view to be shown.
                if (isDrawingStopped == true) {
                    isDrawingStopped = false;
                    AnnotationManager annotationManager = AnnotationManager.getInstance();
                    if (!annotationManager.drawingEnabled) {
                        annotationManager.drawingEnabled = true;
                        annotationManager.listener.onPresenterEnterDraw();
                    }
                    setPenToolMode(true);
                    UiEventBus.sendEvent(20061);
                    setDrawingViewVisible(true);
                } else {
                    // Stopping calls stopDrawing, closes pen tool mode, sends 20062 and hides the
                    // drawing view. updateToolState then reads drawingEnabled and the new flag to
                    // decide how the toolbar looks.
                    isDrawingStopped = true;
                    AnnotationManager.getInstance().stopDrawing();
                    setPenToolMode(false);
                    UiEventBus.sendEvent(20062);
                    setDrawingViewVisible(false);
                }
                break;
        }

        updateToolState();
    }

    @Override
    public void onDetachedFromWindow() {
        // The listener is unregistered first so no bus event reaches a detached view. Drawing is
        // then stopped and the type reset to 1, so the next toolbar starts in highlighter mode.
        UiEventBus.unregister(this);
        AnnotationManager.getInstance().stopDrawing();
        setCurrentDrawType(1);
        super.onDetachedFromWindow();
    }
}
