/*
 * Shows a floating annotation toolbar during screen sharing, with pen colours, undo, redo,
 * erase-all and exit controls. Whether the toolbar is shown is taken from the shared
 * AnnotationManager isDrawing flag. refreshButtonUI re-reads that flag on attach, after every
 * click, and when UiEventBus delivers one of the three filtered actions. The view registers with
 * the bus on attach and unregisters on detach. onLayout records its bounds in boundRect, and
 * setIntersect lets a caller fade out the main tool strip when something overlaps it.
 */
package com.lansabex.meeting.inmeeting.view;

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

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AppContext2;
import unnamed.AnnotationManager;
import unnamed.ChannelManager;
import unnamed.DialogManager;
import androidx.core.content.ContextCompat;
import unnamed.EfssDriveHelper;
import unnamed.Logger3;
import unnamed.RedoDrawAction;
import unnamed.ScreenShareManager;
import unnamed.ShrinkOutAnimationListener;
import unnamed.UiEventBus;
import unnamed.UndoDiagram;
import unnamed.ViewHelpers;
import unnamed.AppLog;

public class ParticipantScreenShareDrawingTool extends RelativeLayout implements View.OnClickListener, UiEventBus.UiEventListener {
    public ImageButton exitButton;
    public ImageButton colorButton;
    public ImageButton eraseButton;
    public ImageButton highlightButton;
    public LinearLayout colorPallet;
    public LinearLayout drawingMainTool;

    public Animation shrinkOutAnimation;
    public Animation stretchInAnimation;
    public Animation fadeOutAnimation;

    public Context context;
    /**
     * Holds the bus action ids that handleUiEvent reacts to; it is passed to UiEventBus.register
     * in onAttachedToWindow.
     */
    public final UiEventBus.ActionList eventFilter;
    /**
     * getBoundRect returns this same instance, so callers see later changes that onLayout makes to
     * it.
     */
    public final RectF boundRect = new RectF();

    public ParticipantScreenShareDrawingTool(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // UI_EVENT_ENTER_DRAWING_MODE, UI_EVENT_EXIT_DRAWING_MODE, BI_RESPONSE_NOTIFY_MEETING_INFO
        eventFilter = new UiEventBus.ActionList(Arrays.asList(new Integer[]{2039, 2040, 102}));
        this.context = context;
        String s = Context.LAYOUT_INFLATER_SERVICE;
        ((LayoutInflater)context.getSystemService(s)).inflate(R.layout.participant_screen_share_tool, this);
        stretchInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_stretch_in);
        shrinkOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_shrink_out);
        shrinkOutAnimation.setAnimationListener(new ShrinkOutAnimationListener(this));
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_out);
        exitButton = (ImageButton)findViewById(R.id.btn_drawing_exit);
        drawingMainTool = (LinearLayout)findViewById(R.id.drawing_main_tool);
        colorButton = (ImageButton)findViewById(R.id.color_btn);
        highlightButton = (ImageButton)findViewById(R.id.highlight_btn);
        eraseButton = (ImageButton)findViewById(R.id.erase_btn);
        colorPallet = (LinearLayout)findViewById(R.id.color_pallet);
        findViewById(R.id.black_btn).setOnClickListener(this);
        findViewById(R.id.white_btn).setOnClickListener(this);
        findViewById(R.id.red_btn).setOnClickListener(this);
        findViewById(R.id.purple_btn).setOnClickListener(this);
        findViewById(R.id.green_btn).setOnClickListener(this);
        findViewById(R.id.yellow_btn).setOnClickListener(this);
        findViewById(R.id.undo_btn).setOnClickListener(this);
        findViewById(R.id.redo_btn).setOnClickListener(this);
        exitButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        highlightButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        // Each construction writes the shared annotation draw type, overwriting whatever another
        // user of AnnotationManager had set.
        AnnotationManager.getInstance().drawType = 3;
    }

    /**
     * Takes a colour resource id, resolves it to a colour int and stores it in the singleton so
     * later strokes use it. It updates the colour chip on colorButton, then closes the palette
     * because the choice is finished.
     */
    private void setPenColor(int id) {
        AnnotationManager.getInstance().penColor = ContextCompat.getColor(getContext(), id);
        colorButton.setImageResource(EfssDriveHelper.getColorChipResource(getContext(), AnnotationManager.getInstance().penColor));
        colorPallet.setVisibility(View.GONE);
    }

    /**
     * The str argument only labels the debug log. When not drawing, the toolbar closes the palette
     * and plays the shrink-out animation if it is showing. When drawing, it is made visible with a
     * stretch-in, the erase button is shown only to the chairman, and the button states are
     * restyled.
     */
    public final void refreshButtonUI(String str) {
        MemberInfo memberInfo = AppContext2.getConferenceManager().getMyInfo();
        boolean chairman = false;
        // A null member info is treated as a non-chairman, which hides the erase button.
        if (memberInfo != null && memberInfo.isChairman()) {
            chairman = true;
        }
        Logger3.logDebug("[ParticipantScreenShareDrawingTool]::refreshButtonUI::from ::" + str + " ,  isChairman::" + chairman);
        if (!AnnotationManager.getInstance().isDrawing) {
            colorPallet.setVisibility(View.GONE);
            // The animation only plays from a visible state, so repeated exit events on a hidden
            // toolbar do not replay it.
            if (getVisibility() == View.VISIBLE) {
                drawingMainTool.clearAnimation();
                drawingMainTool.startAnimation(shrinkOutAnimation);
            }
            return;
        }
        // The stretch-in only runs on the hidden-to-visible change, so refreshes while already
        // drawing do not restart it.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            drawingMainTool.clearAnimation();
            drawingMainTool.startAnimation(stretchInAnimation);
        }
        if (chairman) {
            eraseButton.setVisibility(View.VISIBLE);
        } else {
            eraseButton.setVisibility(View.GONE);
        }
        highlightButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.draw_mode_highlight_selected));
        highlightButton.setBackgroundColor(ContextCompat.getColor(context, R.color.icon_button_checked));
        colorButton.setImageResource(EfssDriveHelper.getColorChipResource(getContext(), AnnotationManager.getInstance().penColor));
        // The colour button gets the checked background while the palette is open and the normal
        // selector otherwise. Because every click ends in a refresh, toggling the palette also
        // toggles this style.
        if (colorPallet.getVisibility() == View.VISIBLE) {
            colorButton.setBackgroundColor(ContextCompat.getColor(context, R.color.icon_button_checked));
            return;
        }
        colorButton.setBackground(ContextCompat.getDrawable(context, R.drawable.meeting_list_bg_selector));
    }

    public RectF getBoundRect() {
        return boundRect;
    }

    /**
     * Each of the three filtered ids leads to refreshButtonUI with its own log tag; any other id
     * does nothing beyond the log line.
     */
    @Override
    public void handleUiEvent(int actionId, Message message) {
        StringBuilder newBuilderThree = ViewHelpers.newBuilderThree("[ParticipantScreenShareDrawingTool]::handleMessage(what:", actionId, ")  hash::");
        newBuilderThree.append(this.hashCode());
        Logger3.logDebug(newBuilderThree.toString());
        if (actionId != 102) {
            if (actionId != 2039) {
                if (actionId == 2040) {
                    refreshButtonUI("UI_EVENT_EXIT_DRAWING_MODE");
                }
            } else {
                refreshButtonUI("UI_EVENT_ENTER_DRAWING_MODE");
            }
        } else {
            refreshButtonUI("BI_RESPONSE_NOTIFY_MEETING_INFO");
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view starts GONE before the first refresh. If drawing is already active, this makes
        // the visible check pass and the stretch-in play; if not, no shrink-out plays on an unseen
        // view.
        setVisibility(View.GONE);
        refreshButtonUI("onAttachedToWindow");
        // Registration happens after the initial refresh, so later bus events re-evaluate from a
        // known state.
        UiEventBus.register(this, eventFilter);
    }

    @Override
    public void onClick(View view) {
        // Every path, including an id with no case, ends with refreshButtonUI so button styling
        // matches the new state.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.black_btn:
                setPenColor(R.color.screen_share_pen_color_black);
                break;
            case R.id.btn_drawing_exit:
                // Drawing is stopped locally before event 70026 is posted on the bus; the refresh
                // at the end then applies the resulting isDrawing value.
                AnnotationManager.getInstance().stopDrawing();
                UiEventBus.sendEvent(70026);
                break;
            case R.id.color_btn:
                LinearLayout colorLayout = this.colorPallet;
                // 8 and 0 are View.GONE and View.VISIBLE. A visible palette (0) keeps i at 8 and
                // is hidden; a GONE palette sets i to 0 and is shown.
                int i = 8;
                if (colorLayout.getVisibility() != 0) {
                    i = 0;
                }
                colorLayout.setVisibility(i);
                break;
            case R.id.erase_btn:
                // Erasing every annotation is only requested from the dialog's confirm callback,
                // but the palette closes right away whether or not the user confirms.
                DialogManager.getInstance().showDeleteAnnotationDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        ScreenShareManager.InstanceHolder.INSTANCE.requestEraseAll();
                        dialogInterface.dismiss();
                    }
                });
                this.colorPallet.setVisibility(8);
                break;
            case R.id.green_btn:
                setPenColor(R.color.screen_share_pen_color_green);
                break;
            case R.id.purple_btn:
                setPenColor(R.color.screen_share_pen_color_purple);
                break;
            case R.id.red_btn:
                setPenColor(R.color.screen_share_pen_color_red);
                break;
            case R.id.redo_btn: {
                AppLog.debug("[DrawManager]sendRedo");
                String channelId = ChannelManager.SingletonHolder.INSTANCE.getChannelId();
                // Redo is only sent when a channel id exists; with an empty or null id nothing is
                // sent, though the palette still closes.
                if (!TextUtils.isEmpty(channelId)) {
                    RedoDrawAction redoAction = new RedoDrawAction(channelId, 0L, 12, 1L);
                    ChannelManager.SingletonHolder.INSTANCE.eventRouter.sendDrawData4(redoAction);
                }
                this.colorPallet.setVisibility(8);
                break;
            }
            case R.id.undo_btn: {
                AppLog.debug("[DrawManager]sendUndo");
                String channelId = ChannelManager.SingletonHolder.INSTANCE.getChannelId();
                // Undo follows the same rule as redo: nothing is sent without a non-empty channel
                // id.
                if (!TextUtils.isEmpty(channelId)) {
                    UndoDiagram undoAction = new UndoDiagram(channelId, 0L, 11, 1L);
                    ChannelManager.SingletonHolder.INSTANCE.eventRouter.sendDrawData4(undoAction);
                }
                this.colorPallet.setVisibility(8);
                break;
            }
            case R.id.white_btn:
                setPenColor(R.color.screen_share_pen_color_white);
                break;
            case R.id.yellow_btn:
                setPenColor(R.color.screen_share_pen_color_yellow);
                break;
        }
        refreshButtonUI("onClick");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops the bus from calling handleUiEvent on a view that has left the
        // window.
        UiEventBus.unregister(this);
    }

    @Override
    public void onLayout(boolean changed, int lf, int tp, int rt, int bt) {
        super.onLayout(changed, lf, tp, rt, bt);
        if (changed) {
            // The bounds are in the parent's coordinates and are only rewritten when the layout
            // actually changed.
            this.boundRect.set(lf, tp, rt, bt);
        }
    }

    /**
     * On an overlap, a visible strip fades out and becomes INVISIBLE, which keeps its layout
     * space, so boundRect stays the same. When the overlap ends, the strip is shown again without
     * an animation.
     */
    public void setIntersect(boolean isIntersect) {
        if (isIntersect) {
            if (drawingMainTool.getVisibility() == VISIBLE) {
                drawingMainTool.clearAnimation();
                drawingMainTool.startAnimation(fadeOutAnimation);
                drawingMainTool.setVisibility(INVISIBLE);
            }
        } else {
            if (drawingMainTool.getVisibility() != VISIBLE) {
                drawingMainTool.setVisibility(VISIBLE);
            }
        }
    }
}
