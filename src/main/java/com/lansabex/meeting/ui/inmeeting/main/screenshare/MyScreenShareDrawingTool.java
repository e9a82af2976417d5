/*
 * Shows a floating annotation toolbar above other apps during screen sharing and turns its button
 * clicks into changes to the shared DrawingSettings singleton and to the drawing view's stroke
 * history. The constructor inflates the layout, wires every button to onClick, picks a starting
 * colour and adds the view to the WindowManager as an overlay. Because it is added at once,
 * onAttachedToWindow then registers for UI bus events. The static reinitialize and
 * releaseInstances create or tear down one toolbar, one drawing view and one background view, held
 * by weak references, and reinitialize links the toolbar and drawing view as each other's
 * listeners. After each click or attach, updateToolbarVisibility redraws the toolbar from the
 * current settings.
 */
package com.lansabex.meeting.ui.inmeeting.main.screenshare;

import androidx.appcompat.app.AlertDialog;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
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

import com.google.android.gms.common.api.internal.BackgroundDetector$BackgroundStateChangeListeneres;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.sdk.view.ScreenSharePresenterDrawingView;
import com.lansabex.sdsmeeting.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.AppContext2;
import unnamed.ConfirmDialogManager;
import unnamed.DrawingChangedListener;
import unnamed.DrawingHistory;
import unnamed.DrawingLogger;
import unnamed.DrawingSettings;
import unnamed.DrawingState;
import unnamed.DrawingStroke;
import unnamed.ExitConfirmListener;
import unnamed.ExitCancelListener;
import unnamed.EraseConfirmListener;
import unnamed.EraseCancelListener;
import unnamed.ReinitializeListener;
import unnamed.InflaterServiceName;
import unnamed.ViewHelpers;
import unnamed.Logger;
import unnamed.ResourceCompat;
import unnamed.ServiceLocator;
import unnamed.UiEventBus;
import unnamed.WindowServiceNames;
import com.lansabex.meeting.inmeeting.view.ScreenSharePresenterBackgroundView;

/**
 * Acts as the click handler for its own buttons, a UI bus listener, and the drawing view's touch
 * listener. Instances are reached through the static toolInstance reference rather than passed
 * around.
 */
public class MyScreenShareDrawingTool extends FrameLayout implements View.OnClickListener, UiEventBus.UiEventListener, ScreenSharePresenterDrawingView.OnDrawingTouchListener {
    /**
     * Weak references, so these statics alone do not keep the views alive. get() may return null,
     * and every reader in this class checks for that before use.
     */
    public static WeakReference<MyScreenShareDrawingTool> toolInstance;
    public static WeakReference<ScreenSharePresenterDrawingView> drawingViewRef;
    public static WeakReference<ScreenSharePresenterBackgroundView> backgroundViewRef;
    /**
     * Event ids registered with UiEventBus on attach. handleUiEvent switches on these same three
     * ids.
     */
    public final UiEventBus.ActionList drawingOptions;
    /**
     * False while the pen tool is open, true while it is closed, which is the initial state. The
     * toggle button flips it, and disableDrawing forces it back to true.
     */
    public boolean drawingEnabled;
    public Animation showAnimation, hideAnimation;
    public LinearLayout toolbarContainer, colorPanel;
    public LinearLayout toolbarLayout;
    public ImageButton expandButton, drawingToggleButton;
    public ImageButton eraserButton, penButton, laserButton;
    public ImageButton undoButton, redoButton;
    public ImageButton currentColorButton;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Returned as the same instance by every getViewRect call.
     */
    public final RectF viewRect = new RectF();
    /**
     * Set by reinitialize to the drawing view. Undo, redo and event 20066 cast it to
     * ScreenSharePresenterDrawingView, so any other listener type would fail with a
     * ClassCastException there.
     */
    public DrawingChangedListener drawingChangedListener = null;

    /**
     * Creating an instance also displays it, because the last step adds this view to the
     * WindowManager.
     */
    public MyScreenShareDrawingTool(final Context context) {
        super(context);
        drawingEnabled = true;

        // 구독할 UI 이벤트 목록
        drawingOptions = new UiEventBus.ActionList(Arrays.asList(20065, 20066, 2041));

        // 툴바 표시/숨김 애니메이션 설정
        showAnimation = AnimationUtils.loadAnimation(context, 0x7F010017);
        // During the show animation the expand button is hidden. Toolbar and button become visible
        // together only when the animation ends.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { expandButton.setVisibility(GONE); }
            @Override public void onAnimationEnd(Animation animation) { toolbarLayout.setVisibility(VISIBLE); expandButton.setVisibility(VISIBLE); }
            @Override public void onAnimationRepeat(Animation animation) { }
        });

        // updateToolbarVisibility hides the expand button before starting this animation. This
        // listener brings it back once the toolbar has gone.
        hideAnimation = AnimationUtils.loadAnimation(context, 0x7F010012);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) { toolbarLayout.setVisibility(GONE); expandButton.setVisibility(VISIBLE); }
            @Override public void onAnimationRepeat(Animation animation) { }
        });

        // 도구바 레이아웃 인플레이트 및 버튼 초기화
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(InflaterServiceName.get());
        // Inflates with this FrameLayout as the root, so the findViewById calls below search the
        // inflated children.
        inflater.inflate(0x7F0C00F3, this);

        // Opened and closed by color_btn. Most other actions and the palette buttons hide it
        // again.
        colorPanel = findViewById(R.id.color_panel_container);

        // 색상 판넬
        findViewById(R.id.pallet_btn_red).setOnClickListener(this);
        findViewById(R.id.pallet_btn_yellow).setOnClickListener(this);
        findViewById(R.id.pallet_btn_green).setOnClickListener(this);
        findViewById(R.id.pallet_btn_purple).setOnClickListener(this);
        findViewById(R.id.pallet_btn_white).setOnClickListener(this);
        findViewById(R.id.pallet_btn_black).setOnClickListener(this);

        toolbarContainer = findViewById(0x7F090216);
        drawingToggleButton = findViewById(R.id.toggle_btn_drawing);
        drawingToggleButton.setOnClickListener(this);

        toolbarLayout = findViewById(R.id.my_panel_tool);
        expandButton = findViewById(R.id.btn_my_screen_share_exit);
        expandButton.setOnClickListener(this);

        eraserButton = findViewById(R.id.erase_btn);
        penButton = findViewById(R.id.highlight_btn);

        currentColorButton = findViewById(R.id.color_btn);

        undoButton = findViewById(R.id.undo_btn);
        redoButton = findViewById(R.id.redo_btn);
        laserButton = findViewById(R.id.laser_point_btn);

        currentColorButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        laserButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);

        // 시작 색상을 임의로 선택하고 색상 버튼에 반영
        int[] colors = {Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, 0xFF8000FF};
        // The start colour is the current time in milliseconds modulo 5. For example, a time
        // ending in ...1003 gives 1003 % 5 = 3, which is Color.YELLOW. White is not in this list,
        // so the toolbar never starts on white, although the palette offers it.
        int index = (int)(System.currentTimeMillis() % colors.length);
        DrawingSettings.getInstance().currentColor = colors[index];

        // getColorForIndex turns the colour value into the matching button icon.
        currentColorButton.setImageDrawable(ResourceCompat.getDrawable(getContext(),getColorForIndex(DrawingSettings.getInstance().currentColor)));

        if (windowManager == null) {
            // Kept in the field so removeFromWindow removes the view through the same manager.
            windowManager = (WindowManager)getContext().getSystemService(WindowServiceNames.get());
        }

        // 윈도우 매니저에 등록
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        }
        else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);
        }

        // Anchors the wrap-content window to the bottom-start corner of the screen.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        // Adding the view leads to onAttachedToWindow, which registers for bus events and syncs
        // the toolbar with the current settings.
        windowManager.addView(this, layoutParams);
    }

    /**
     * Replaces all three views in a fixed order: background view, then drawing view, then toolbar.
     * Each old view is released or removed before its new one is created, and the new views use
     * AppContext2.context. The new toolbar and drawing view are linked at the end.
     */
    public static void reinitialize() {

        // 기존 배경 제거
        if (backgroundViewRef != null) {
            ScreenSharePresenterBackgroundView backgroundView = backgroundViewRef.get();
            if (backgroundView != null) {
                backgroundView.release();
            }
        }
        backgroundViewRef = new WeakReference<>(new ScreenSharePresenterBackgroundView(AppContext2.context));

        // 기존 드로잉 뷰 제거
        if (drawingViewRef != null) {
            ScreenSharePresenterDrawingView drawingView = drawingViewRef.get();
            if (drawingView != null) {
                drawingView.release();
            }
        }
        drawingViewRef = new WeakReference<>(new ScreenSharePresenterDrawingView(AppContext2.context));

        // 기존 인스턴스 제거
        if (toolInstance != null) {
            MyScreenShareDrawingTool tool = toolInstance.get();
            if (tool != null) {
                // removeFromWindow detaches the old toolbar, which unregisters it from the bus and
                // resets DrawingSettings in onDetachedFromWindow.
                tool.removeFromWindow();
            }
        }

        // 새 인스턴스 생성
        toolInstance = new WeakReference<>(new MyScreenShareDrawingTool(AppContext2.context));

        // 리스너 재연결
        MyScreenShareDrawingTool tool = toolInstance.get();
        ScreenSharePresenterDrawingView drawingView = drawingViewRef.get();
        if (tool != null && drawingView != null) {
            tool.setOnDrawingChangedListener(drawingView);
            drawingView.setOnDrawingTouchListener(tool);
        }
    }

    /**
     * Tears down the toolbar, the drawing view and the background view, in that order, and sets
     * each reference to null. Setters such as setPenToolMode then see a null reference and do
     * nothing. Calling it again, or before reinitialize, does nothing, because each reference is
     * checked for null first.
     */
    public static void releaseInstances() {

        // ScreenShareDrawingTool 해제
        if (toolInstance != null) {
            MyScreenShareDrawingTool drawingToolView = toolInstance.get();
            if (drawingToolView != null) {
                drawingToolView.removeFromWindow();
            }
            toolInstance = null;
        }

        // ScreenShareDrawingView 해제
        if (drawingViewRef != null) {
            ScreenSharePresenterDrawingView drawingView = drawingViewRef.get();
            if (drawingView != null) {
                drawingView.release();
            }
            drawingViewRef = null;
        }

        // ScreenShareBackgroundView 해제
        if (backgroundViewRef != null) {
            ScreenSharePresenterBackgroundView backgroundView = backgroundViewRef.get();
            if (backgroundView != null) {
                backgroundView.release();
            }
            backgroundViewRef = null;
        }
    }


    // 색상 값에 맞는 색상 버튼 아이콘 리소스
    public final int getColorForIndex(int index) {
        switch (index) {
            case Color.GREEN:
                return 0x7F0801C6;
            case 0xFF8000FF:
                return 0x7F0801C7;
            case Color.RED:
                return 0x7F0801C8;
            case Color.YELLOW:
                return 0x7F0801CA;
            case Color.WHITE:
                return 0x7F0801C9;
            default:
                return 0x7F0801C5;
        }
    }

    // 그리기 도구 닫기: 펜 모드 해제, UI 이벤트 발송, 도구바 갱신
    public void disableDrawing() {
        Logger.d(TypeAdapters$6Fragment$SavedState.onPageSelectedB());

        drawingEnabled = true;
        setPenToolMode(false);
        UiEventBus.sendEvent(20062);
        updateToolbarVisibility();
    }
    /**
     * 배경 뷰에 펜 도구 열림 상태 전달
     */
    private void setPenToolMode(boolean isOpened) {
        if (backgroundViewRef != null) {
            // If the view backgroundViewRef points to has been collected, get() returns null and
            // nothing is sent.
            ScreenSharePresenterBackgroundView backgroundView = backgroundViewRef.get();
            if (backgroundView != null) {
                backgroundView.setPenToolIsOpened(isOpened);
            }
        }
    }

    /**
     * 이벤트 핸들러 - UI 이벤트 처리
     *
     * @param source 이벤트 ID
     * @param msg 이벤트 메시지
     */
    @Override
    public void handleUiEvent(int source, Message msg) {
        ViewHelpers.logValue(BackgroundDetector$BackgroundStateChangeListeneres.getProblemSymbolNameGetInvitationAuthority(), source);
        switch (source) {
            case 2041:
                // Shows a confirmation with only a positive button, which is handled by
                // ReinitializeListener.
                ConfirmDialogManager dialogManager = ConfirmDialogManager.getInstance();
                Context context = AppContext2.context;
                String erasing = context.getString(0x7F0F01B5);

                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(erasing);
                dialog.setPositiveButton(new ReinitializeListener(dialogManager, dialog));
                dialog.show();
                break;
            case 20065:
                // 실행 취소/다시 실행 버튼 상태 갱신
                updateUndoRedoState();
                break;
            case 20066:
                // Stays null until reinitialize links the drawing view. In that case the redraw is
                // skipped, but the colour panel is still hidden.
                if(drawingChangedListener != null) {
                    ((ScreenSharePresenterDrawingView) drawingChangedListener).redraw();
                }
                colorPanel.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        UiEventBus.register(MyScreenShareDrawingTool.this, drawingOptions);
        updateToolbarVisibility();
    }

    @Override
    public void onClick(View view) {
        StringBuilder clickLog = ViewHelpers.newBuilder(BackgroundDetector$BackgroundStateChangeListeneres.onEditorActionOnAttachedToWindow());
        clickLog.append(view.getId());
        Logger.d(clickLog.toString());

        switch (view.getId()) {
            // Opening sets drawingEnabled to false. On the first opening, while drawingStarted is
            // false, it sets the flag and calls stateListener.onStarted once. It then marks the
            // pen tool open on the background view and sends 20061. Closing resets
            // DrawingSettings, marks the tool closed and sends 20062.
            case R.id.toggle_btn_drawing: {
                if (drawingEnabled) {
                    drawingEnabled = false;
                    DrawingSettings settings = DrawingSettings.getInstance();
                    if (!settings.drawingStarted) {
                        settings.drawingStarted = true;
                        settings.stateListener.onStarted();
                    }
                    setPenToolMode(true);
                    UiEventBus.sendEvent(20061);
                } else {
                    drawingEnabled = true;
                    DrawingSettings.getInstance().reset();
                    setPenToolMode(false);
                    UiEventBus.sendEvent(20062);
                }
            } break;

            // Undo uses two passes over history.strokes, newest first. The first pass finds the
            // stroke id of the current user's latest stroke whose actionType is neither 11 nor 12.
            // The second pass moves that stroke to the front of redoStack. For example, with
            // strokes [A(me,id 5), B(other,id 6), C(me,id 7,type 11)], the first pass skips C and
            // B and picks 5, and the second pass moves A to redo. An empty user id or no match
            // leaves strokeId at -1, which is logged and changes nothing.
            case R.id.undo_btn: {
                // Undo 버튼 클릭 시 처리
                if (drawingChangedListener != null) {
                    ScreenSharePresenterDrawingView drawingView = (ScreenSharePresenterDrawingView) drawingChangedListener;
                    DrawingLogger.info(ScreenSharePresenterDrawingView.TAG + BackgroundDetector$BackgroundStateChangeListeneres.onCancelMergeFrom());
                    DrawingHistory history = drawingView.history;
                    if (history != null) {
                        StringBuilder sizeLog = ViewHelpers.newBuilder(BackgroundDetector$BackgroundStateChangeListeneres._verifyAllocPut());
                        sizeLog.append(history.redoStack.size());
                        DrawingLogger.debug(sizeLog.toString());
                        DrawingLogger.debug(BackgroundDetector$BackgroundStateChangeListeneres._verifyReleaseGet());

                        // 내 마지막 스트로크 찾기 (실행 취소/다시 실행 기록은 제외)
                        String ownerId = history.getCurrentUserId();
                        long strokeId = -1;
                        if (!TextUtils.isEmpty(ownerId)) {
                            List<DrawingStroke> strokes = history.strokes;
                            // A listIterator opened at size() walks from the end, the newest
                            // entries, because redo appends restored strokes at the end.
                            ListIterator<DrawingStroke> iterator = strokes.listIterator(strokes.size());
                            while (iterator.hasPrevious()) {
                                int previousIndex = iterator.previousIndex();
                                DrawingStroke stroke = iterator.previous();
                                if (stroke.ownerId.equals(ownerId) && stroke.actionType != 11 && stroke.actionType != 12) {
                                    StringBuilder strokeLog = ViewHelpers.newBuilderWithIndex(BackgroundDetector$BackgroundStateChangeListeneres.allocBase64BufferExclude(),
                                            previousIndex,
                                            BackgroundDetector$BackgroundStateChangeListeneres.releaseBase64BufferA());
                                    strokeLog.append(stroke.strokeId);
                                    strokeLog.append(BackgroundDetector$BackgroundStateChangeListeneres.releaseWriteEncodingBufferWriteTo());
                                    strokeLog.append(stroke.actionType);
                                    DrawingLogger.debug(strokeLog.toString());
                                    strokeId = stroke.strokeId;
                                    break;
                                }
                            }
                        }

                        // 찾은 스트로크를 다시 실행 목록으로 이동
                        boolean changed = false;
                        // Only non-negative ids count as found. The owner is read and checked
                        // again before the removal pass.
                        if (strokeId >= 0) {
                            String currentOwnerId = history.getCurrentUserId();
                            if (!TextUtils.isEmpty(currentOwnerId)) {
                                List<DrawingStroke> strokes = history.strokes;
                                ListIterator<DrawingStroke> iterator = strokes.listIterator(strokes.size());
                                while (iterator.hasPrevious()) {
                                    DrawingStroke stroke = iterator.previous();
                                    if (stroke.strokeId == strokeId && stroke.ownerId.equals(currentOwnerId)) {
                                        // addFirst keeps the most recently undone stroke at the
                                        // head, which is where redo takes its next stroke from.
                                        history.redoStack.addFirst(stroke);
                                        // Removing through the iterator deletes the element last
                                        // returned by previous() without a
                                        // ConcurrentModificationException.
                                        iterator.remove();
                                        changed = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            DrawingLogger.debug(BackgroundDetector$BackgroundStateChangeListeneres.aGetKey());
                        }

                        // notifyAction(11) runs only when a stroke actually moved. refreshHistory
                        // runs whenever a history exists, even when nothing changed.
                        if (changed) {
                            ServiceLocator.holder.instance.DrawingSessionHolder.notifyAction(11);
                        }
                        drawingView.refreshHistory();
                    }
                }
                colorPanel.setVisibility(GONE);
            } break;
            // Redo reads the stroke id at the head of redoStack, then searches redoStack for the
            // entry with that id and the current user as owner, and appends it to strokes. For
            // example, with redoStack [A(me,5), D(me,3)], A returns to the end of strokes and the
            // next redo takes D. If no entry with that id belongs to the current user, nothing
            // moves and notifyAction(12) is skipped.
            case R.id.redo_btn: {
                // Redo 버튼 클릭 시 처리
                if (drawingChangedListener != null) {
                    ScreenSharePresenterDrawingView drawingView = (ScreenSharePresenterDrawingView) drawingChangedListener;
                    DrawingLogger.info(ScreenSharePresenterDrawingView.TAG + BackgroundDetector$BackgroundStateChangeListeneres.getInstanceClear());
                    DrawingHistory history = drawingView.history;
                    if (history != null) {
                        StringBuilder sizeLog = ViewHelpers.newBuilder(BackgroundDetector$BackgroundStateChangeListeneres.getRowObjectIdGeneratorInstance());
                        sizeLog.append(history.redoStack.size());
                        DrawingLogger.debug(sizeLog.toString());

                        boolean changed = false;
                        if (!history.redoStack.isEmpty()) {
                            DrawingLogger.debug(BackgroundDetector$BackgroundStateChangeListeneres.produceCancelCallback());
                            Iterator<DrawingStroke> first = history.redoStack.iterator();
                            long strokeId = first.hasNext() ? first.next().strokeId : -1;
                            if (strokeId >= 0) {
                                // 다시 실행 목록의 첫 스트로크를 그리기 목록으로 되돌림
                                String ownerId = history.getCurrentUserId();
                                if (!TextUtils.isEmpty(ownerId)) {
                                    Iterator<DrawingStroke> iterator = history.redoStack.iterator();
                                    while (iterator.hasNext()) {
                                        DrawingStroke stroke = iterator.next();
                                        if (stroke.strokeId == strokeId && stroke.ownerId.equals(ownerId)) {
                                            history.strokes.add(stroke);
                                            iterator.remove();
                                            changed = true;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                DrawingLogger.debug(BackgroundDetector$BackgroundStateChangeListeneres.constructSetUsePassNumberYn());
                            }
                        } else {
                            DrawingLogger.debug(BackgroundDetector$BackgroundStateChangeListeneres.lambdaFactory$OpenDatabase());
                        }

                        if (changed) {
                            ServiceLocator.holder.instance.DrawingSessionHolder.notifyAction(12);
                        }
                        drawingView.refreshHistory();
                    }
                }
                colorPanel.setVisibility(GONE);
            } break;

            // Clicks on the view held in expandButton open an exit confirmation. What confirming
            // or cancelling does is handled by ExitConfirmListener and ExitCancelListener.
            case R.id.btn_my_screen_share_exit:
                ConfirmDialogManager exitDialogManager = ConfirmDialogManager.getInstance();
                Context context = AppContext2.context;

                AlertDialog.Builder exitDialog = new AlertDialog.Builder(context);
                exitDialog.setMessage(context.getString(0x7F0F03B0));
                exitDialog.setPositiveButton(new ExitConfirmListener(exitDialogManager, exitDialog));
                exitDialog.setNegativeButton(new ExitCancelListener(exitDialogManager, exitDialog));
                exitDialog.show();

                break;
            // The eraser button only asks for confirmation here. The erase itself runs in
            // EraseConfirmListener.
            case R.id.erase_btn:
                ConfirmDialogManager eraseDialogManager = ConfirmDialogManager.getInstance();
                Context eraseContext = AppContext2.context;

                AlertDialog.Builder eraseDialog = new AlertDialog.Builder(eraseContext);
                eraseDialog.setMessage(eraseContext.getString(0x7F0F0581));
                eraseDialog.setPositiveButton(new EraseConfirmListener(eraseDialogManager, eraseDialog));
                eraseDialog.setNegativeButton(new EraseCancelListener(eraseDialogManager, eraseDialog));
                eraseDialog.show();

                break;
            case R.id.color_btn: {
                // 색상 선택 버튼 클릭 시 처리
                colorPanel.setVisibility(colorPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            } break;

            // setCurrentColor also closes the panel. The new icon appears when onClick reaches
            // updateToolbarVisibility.
            case R.id.pallet_btn_red:
                setCurrentColor(Color.RED);
                break;
            case R.id.pallet_btn_green:
                setCurrentColor(Color.GREEN);
                break;
            case R.id.pallet_btn_yellow:
                setCurrentColor(Color.YELLOW);
                break;
            case R.id.pallet_btn_white:
                setCurrentColor(Color.WHITE);
                break;
            case R.id.pallet_btn_black:
                setCurrentColor(Color.BLACK);
                break;
            case R.id.pallet_btn_purple:
                setCurrentColor(0xFF8000FF);
                break;

            case R.id.highlight_btn: {
                // drawType 1 and 14 are the values updateToolbarVisibility checks. Only 14 gives
                // the laser button the selected look.
                setCurrentDrawType(1);
                colorPanel.setVisibility(GONE);
            } break;
            case R.id.laser_point_btn: {
                setCurrentDrawType(14);
                colorPanel.setVisibility(GONE);
            } break;
        }

        updateToolbarVisibility();
    }

    /**
     * Only stores the colour and hides the panel. The icon is not refreshed here, so a caller
     * outside onClick must call updateToolbarVisibility itself.
     */
    public void setCurrentColor(int rgb) {
        DrawingSettings.getInstance().currentColor = rgb;
        colorPanel.setVisibility(GONE);
    }

    private void setCurrentDrawType(int type) {
        DrawingSettings.getInstance().drawType = type;
    }

    @Override
    public void onDetachedFromWindow() {
        UiEventBus.unregister(this);
        DrawingSettings.getInstance().reset();
        setCurrentDrawType(1);

        super.onDetachedFromWindow();
    }
    /**
     * 툴바 표시 상태와 도구 버튼 모양을 갱신
     */
    @TargetApi(16)
    public final void updateToolbarVisibility() {

        if(!DrawingSettings.getInstance().drawingStarted) {
            if(!drawingEnabled) {
                if(toolbarLayout.getVisibility() != VISIBLE) {
                    toolbarContainer.clearAnimation();
                    toolbarContainer.startAnimation(showAnimation);
                    // Setting VISIBLE right after starting the animation makes a repeated call
                    // skip this block, so the show animation does not restart.
                    toolbarLayout.setVisibility(VISIBLE);
                }
                return;
            }

            if(toolbarLayout.getVisibility() == VISIBLE) {
                expandButton.setVisibility(GONE);
                toolbarLayout.clearAnimation();
                toolbarLayout.startAnimation(hideAnimation);
            }
            colorPanel.setVisibility(GONE);
            return;
        }

        if(toolbarLayout.getVisibility() != VISIBLE) {
            toolbarContainer.clearAnimation();
            toolbarContainer.startAnimation(showAnimation);
            toolbarLayout.setVisibility(VISIBLE);
        }

        // 선택된 그리기 유형(14: 레이저 포인터)에 따라 버튼 모양 변경
        if(DrawingSettings.getInstance().drawType == 14) {
            penButton.setImageDrawable(ResourceCompat.getDrawable(getContext(), 0x7F0801F3));
            penButton.setBackground(ResourceCompat.getDrawable(getContext(), 0x7F0802BE));

            laserButton.setImageDrawable(ResourceCompat.getDrawable(getContext(), 0x7F0801F6));
            laserButton.setBackgroundColor(ResourceCompat.getColor(getContext(), 0x7F0600D4));
        } else {
            penButton.setImageDrawable(ResourceCompat.getDrawable(getContext(), 0x7F0801F4));
            penButton.setBackgroundColor(ResourceCompat.getColor(getContext(), 0x7F0600D4));

            laserButton.setImageDrawable(ResourceCompat.getDrawable(getContext(), 0x7F0801F5));
            laserButton.setBackground(ResourceCompat.getDrawable(getContext(), 0x7F0802BE));
        }
        currentColorButton.setImageDrawable(ResourceCompat.getDrawable(getContext(),getColorForIndex(DrawingSettings.getInstance().currentColor)));
        // The colour button gets the solid background only while the panel is open, so reopening
        // or closing the panel changes its look on the next refresh.
        if (colorPanel.getVisibility() == VISIBLE) {
            currentColorButton.setBackgroundColor(ResourceCompat.getColor(getContext(), 0x7F0600D4));
        } else {
            currentColorButton.setBackground(ResourceCompat.getDrawable(getContext(), 0x7F0802BE));
        }
        updateUndoRedoState();
    }

    /**
     * Button states come from the session holder's counters, not from the drawing view's history
     * lists. Undo is enabled when undoCount > 0, and redo is enabled when the two counts differ.
     * For example, undo 3 and redo 3 disables redo, while undo 0 and redo 2 disables undo and
     * enables redo. Disabled buttons are also dimmed to half alpha.
     */
    public void updateUndoRedoState() {
        // 현재 그리기 히스토리 상태 확인
        DrawingState sessionHolder = ServiceLocator.holder.instance.DrawingSessionHolder;
        int undoCount = sessionHolder.undoCount;
        int redoCount = sessionHolder.redoCount;
        Logger.d(TypeAdapters$6Fragment$SavedState.getDescriptionOverrideFormatFeatures() + undoCount
                + BackgroundDetector$BackgroundStateChangeListeneres.getProblemProtoHandleUpdateDelete() + redoCount);

        // Undo 버튼 상태 업데이트
        if (undoCount > 0) {
            undoButton.setAlpha(1.0f); // 활성화 상태
            undoButton.setEnabled(true);
        } else {
            undoButton.setAlpha(0.5f); // 비활성화 상태
            undoButton.setEnabled(false);
        }

        // Redo 버튼 상태 업데이트
        if (redoCount != undoCount) {
            redoButton.setAlpha(1.0f); // 활성화 상태
            redoButton.setEnabled(true);
        } else {
            redoButton.setAlpha(0.5f); // 비활성화 상태
            redoButton.setEnabled(false);
        }
    }

    // 플로팅 윈도우 제거
    public void removeFromWindow() {
        // The window manager is looked up again if the field is still null, so removal does not
        // need the constructor's lookup.
        if (this.windowManager == null) {
            this.windowManager = (WindowManager)this.getContext().getSystemService(WindowServiceNames.get());
        }

        // Children are cleared first, so this instance has no toolbar content afterwards and is
        // not meant to be added again.
        removeAllViews();										// 현재 뷰 클리어
        // WindowManager throws IllegalArgumentException if this view is not currently added, so
        // each instance may be removed only once.
        this.windowManager.removeView(this);
    }

    public RectF getViewRect() {
        return viewRect;
    }

    /**
     * Only reinitialize calls this, and it always passes the drawing view, which is the type the
     * casts in this class expect.
     */
    private void setOnDrawingChangedListener(DrawingChangedListener listener) {
        this.drawingChangedListener = listener;
    }

}
