/*
 * An image button that shows the speaker state held in the shared AppConfig singleton and switches
 * the speaker on click. updateIcon picks the image and decides whether clicks are handled at all.
 * handleUiEvent calls it again when bus events arrive, and it is registered for them only while
 * the button is attached. onClick flips speakerOn, then dims and disables the button and posts
 * event 80033 with a delay. When that event comes back through handleUiEvent, the button is
 * enabled again.
 */
package com.lansabex.meeting.ui.inmeeting.main.voicemode;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.protobuf.GeneratedMessage$BuilderContentProviderDatabaseDriver;

import java.util.Arrays;

import unnamed.Logger;
import unnamed.UiEventBus;
import unnamed.ResourceCompat;
import unnamed.AppConfig;

public class VoipModeSpeakerButton extends AppCompatImageButton implements UiEventBus.UiEventListener, View.OnClickListener {
    public static final String TAG = VoipModeSpeakerButton.class.getSimpleName();
    public Context context;

    /**
     * Bus codes registered on attach; 80033 has to be in this list, or the delayed message from
     * onClick would never re-enable the button.
     */
    public final UiEventBus.ActionList stateHolder;

    public VoipModeSpeakerButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // UI event codes this button listens to
        stateHolder = new UiEventBus.ActionList(Arrays.asList(
                2022,
                3002,
                80033,
                2043,
                80035));
        // Kept for the Toast shown in onClick.
        this.context = context;

        setBackground(ResourceCompat.getDrawable(context, 0x7F0801BC));
        // The first draw also sets whether a click listener is attached.
        updateIcon();
    }

    /**
     * A click listener is attached only when state 0 is reached; states 2, 3 and any other value
     * clear it. The isSpeakerAvailable branch changes only the image and leaves the listener as it
     * was.
     */
    public void updateIcon() {
        if (AppConfig.Holder.INSTANCE.isSpeakerAvailable()) {
            setImageResource(0x7F08036F);
        } else {
            switch (AppConfig.Holder.INSTANCE.getSpeakerState()) {
                case 2:
                    setImageResource(0x7F080369);
                    setOnClickListener(null);
                    break;
                case 3:
                    setImageResource(0x7F080368);
                    setOnClickListener(null);
                    break;
                case 0:
                    if (AppConfig.Holder.INSTANCE.isSpeakerAvailable()) {
                        setImageResource(0x7F080326);
                    } else if (AppConfig.Holder.INSTANCE.speakerOn) {
                        setImageResource(0x7F080370);
                    } else {
                        setImageResource(0x7F080371);
                    }
                    setOnClickListener(this);
                    break;
                default:
                    setOnClickListener(null);
                    break;
            }
        }
    }

    @Override
    public void handleUiEvent(int what, Message message) {
        Logger.d(TAG + GeneratedMessage$BuilderContentProviderDatabaseDriver.setCheckedHandlePrimaryContextualization() + what);
        switch (what) {
            case 2022:
            case 2043:
                updateIcon();
                break;
            case 763:
                updateIcon();
                break;
            case 3002:
                updateIcon();
                break;
            case 80033:
                // Re-enables the button after the delayed message sent from onClick
                setAlpha(1.0f);
                setEnabled(true);
                break;
            case 80035:
                updateIcon();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        UiEventBus.register(this, stateHolder);
    }

    @Override
    public void onDetachedFromWindow() {
        UiEventBus.unregister(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.Holder.INSTANCE.isSpeakerAvailable()) {
            // While isSpeakerAvailable is true, a click only shows a short toast and changes no
            // state.
            Toast.makeText(context, 0x7F0F05BD, Toast.LENGTH_SHORT).show();
        } else {
            AppConfig appConfig = AppConfig.Holder.INSTANCE;
            // Toggles through the setter, using the current value of speakerOn.
            appConfig.setSpeakerOn(!appConfig.speakerOn);

            // Dimming and disabling before the delayed post means further taps are ignored for the
            // 500 ms until 80033 restores alpha 1.0 and enabled.
            setEnabled(false);
            setAlpha(0.5f);
            UiEventBus.uiHandler.sendEmptyMessageDelayed(80033, 500L);
        }
    }
}
