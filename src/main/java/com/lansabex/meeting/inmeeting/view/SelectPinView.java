/*
 * A cancel/confirm panel for pinning the user held in userId. Both buttons publish an event
 * carrying that id on UiEventBus, and every click hides the panel. While the view is attached it
 * listens on the bus. It hides itself when the content mode stops being VIDEO or when event 70079
 * names its user. layoutChildren positions the pin area, label and divider for the current
 * orientation, and it runs on size changes and on setOrientation.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.ConferenceMessages;
import unnamed.GraphicUtil;
import unnamed.InflaterServiceName;
import unnamed.PinState;
import unnamed.UiEventBus;

public class SelectPinView extends RelativeLayout implements View.OnClickListener, UiEventBus.UiEventListener {
    /**
     * These are the four event ids that handleUiEvent sees; the list is handed to the bus in
     * onAttachedToWindow.
     */
    public final UiEventBus.ActionList pinModel;

    public FrameLayout rootLayout;
    public LinearLayout pinLayout;
    public TextView pinLabel;
    public View divider;

    public String userId;
    public int orientation;

    public SelectPinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // UI events this view listens to
        pinModel = new UiEventBus.ActionList(Arrays.asList(70079, 70044, 113, 114));

        // With this view passed as root, inflate attaches the layout's children here and returns
        // this view itself, so the lookups below search this view's tree.
        View view = ((LayoutInflater) context.getSystemService(InflaterServiceName.get()))
                .inflate(R.layout.dialog_select_pin, this);

        rootLayout = (FrameLayout) view.findViewById(R.id.fl_select_pin_root);
        pinLayout = (LinearLayout) view.findViewById(R.id.ll_pin_layout);
        pinLabel = (TextView) view.findViewById(R.id.tv_pin_label);
        divider = view.findViewById(R.id.v_pin_divider);

        view.findViewById(R.id.rl_pin_cancel).setOnClickListener(this);
        view.findViewById(R.id.pin_cancel).setOnClickListener(this);
        view.findViewById(R.id.rl_pin_confirm).setOnClickListener(this);
        view.findViewById(R.id.pin_confirm).setOnClickListener(this);

        // Clicks outside the four buttons fall to onClick's default branch, which only hides the
        // panel.
        view.setOnClickListener(this);
    }

    /**
     * Reads the current bounds, so before the first layout pass width and height are 0.
     */
    public final void layoutChildren() {
        int width = getRight() - getLeft();
        int height = getBottom() - getTop();
        // The orientation field starts at 0, not portrait, so any layout before setOrientation
        // takes this side-by-side branch.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Pin layout on the left, divider to its right
            final int leftWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);
            // For example, a width of 1920 with a 480 px drawer dimension gives 1440 px for the
            // pin area.
            int rightWidth = width - leftWidth;

            FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(rightWidth, height);
            rootLayout.updateViewLayout(pinLayout, flp1);
            flp1 = new FrameLayout.LayoutParams(rightWidth, GraphicUtil.dpToPxWithContext(getContext(), 44));
            // The top margin of height/2 minus 44dp puts the label's bottom edge on the vertical
            // centre: height 1080 and 44dp = 132 px give a margin of 408.
            flp1.setMargins(0, height / 2 - GraphicUtil.dpToPxWithContext(getContext(), 44), 0, 0);
            rootLayout.updateViewLayout(pinLabel, flp1);
            flp1 = new FrameLayout.LayoutParams(width, height);
            flp1.setMargins(rightWidth, 0, 0, 0);
            rootLayout.updateViewLayout(divider, flp1);
        } else {
            // Pin layout takes two thirds of the width as its height, label and divider below it
            float ratio = (width / 3f) * 2f + 0.5f;
            int pinLayoutHeight = (int) ratio;
            FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(width, pinLayoutHeight);
            rootLayout.updateViewLayout(pinLayout, flp2);
            flp2 = new FrameLayout.LayoutParams(width, GraphicUtil.dpToPxWithContext(getContext(), 44));
            flp2.setMargins(0, pinLayoutHeight, 0, 0);
            rootLayout.updateViewLayout(pinLabel, flp2);
            flp2 = new FrameLayout.LayoutParams(width, height);
            // Starts the divider just under the label: the pin area height plus the 44dp label.
            flp2.setMargins(0, GraphicUtil.dpToPxWithContext(getContext(), 44) + pinLayoutHeight, 0, 0);
            rootLayout.updateViewLayout(divider, flp2);
        }
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void handleUiEvent(int event, Message message) {
        // Only 113 and 114 break out to the conference-mode check below; every other case returns
        // inside the switch.
        switch (event) {
            case 113:
            case 114:
                break;
            case 70044: {
                ConferenceMessages.ContentMode type = (ConferenceMessages.ContentMode) message.obj;
                // The cast throws ClassCastException if obj is a non-null object of another type;
                // only null is screened.
                if (type == null) {
                    return;
                }
                if (!type.equals(ConferenceMessages.ContentMode.VIDEO)) {
                    setVisibility(View.GONE);
                }
                return;
            }
            case 70079:
                // With no user set, any 70079 event hides the panel; otherwise it hides only when
                // message.obj equals userId. Clearing userId to "" means the next 70079 hides it
                // unconditionally.
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                    setVisibility(View.GONE);

                } else if (userId.equals(message.obj)) {
                    userId = "";
                    setVisibility(View.GONE);

                }
                return;
            default:
                return;
        }

        // Reached only for events 113 and 114.
        if (PinState.Holder.instance.conferenceMode == 1) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with unregister in onDetachedFromWindow, so events arrive only while attached.
        UiEventBus.register(this, pinModel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pin_cancel:
            case R.id.pin_cancel:
                UiEventBus.sendObjectEvent(70046, userId);
                break;
            case R.id.rl_pin_confirm:
            case R.id.pin_confirm:
                UiEventBus.sendObjectEvent(70047, userId);
                break;
            default:
                break;
        }
        // Runs for every click, including the buttons after their event is sent.
        setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        UiEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int i, int i2, int i3, int i4) {
        super.onLayout(changed, i, i2, i3, i4);
        // updateViewLayout requests another layout pass, so relaying the children only when bounds
        // changed keeps the passes from repeating.
        if (changed) {
            layoutChildren();
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Relays the children at once using the current bounds, without waiting for a size change.
        layoutChildren();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
