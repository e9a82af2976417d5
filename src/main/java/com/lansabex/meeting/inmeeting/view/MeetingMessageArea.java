package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.datatransport.runtime.backends.BackendResponserv0;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.InflaterServiceName;
import unnamed.ImageStyle;
import unnamed.Logger;
import unnamed.MessageTextKeys;
import unnamed.ProfileImageLoadListener;
import unnamed.SenderKeys;
import unnamed.ViewHelpers;
import unnamed.UiEventBus;
import unnamed.PinState;
import unnamed.UiType;
import unnamed.UnreadCounter;

public class MeetingMessageArea extends RelativeLayout implements UiEventBus.UiEventListener, View.OnClickListener {
    private static final int MESSAGE_REFRESH_TIME_MS = 3000;
    private static final int MSG_HIDE_PROFILE_AND_NAME = 70031;
    private static final int MSG_HIDE_STATUS_MESSAGE = 70051;
    private static final int MSG_REFRESH_PROFILE = 20035;
    private static final int MSG_SHOW_CHAT_MESSAGE = 70050;
    private static final int MSG_SHOW_STATUS_MESSAGE = 70053;
    private static final int MSG_UPDATE_CHAT_AND_STATUS = 70054;
    private static final int MSG_UPDATE_MENU_AND_ALHA_STATUS = 70066;
    private static final int MSG_UPDATE_USER = 80011;
    public String messageKey;
    public String messageSuffix;
    /**
     * These are the only event ids this view receives. The set is registered on attach, and every
     * id handled below must appear here.
     */
    public final UiEventBus.ActionList uiEventKeys = new UiEventBus.ActionList(Arrays.asList(new Integer[]{Integer.valueOf(MSG_SHOW_CHAT_MESSAGE), Integer.valueOf(MSG_HIDE_STATUS_MESSAGE), Integer.valueOf(MSG_SHOW_STATUS_MESSAGE), Integer.valueOf(MSG_UPDATE_CHAT_AND_STATUS), Integer.valueOf(MSG_HIDE_PROFILE_AND_NAME), Integer.valueOf(MSG_UPDATE_MENU_AND_ALHA_STATUS), Integer.valueOf(MSG_REFRESH_PROFILE), Integer.valueOf(MSG_UPDATE_USER)}));
    public LinearLayout messageLayout;
    public CachedImageView profileImage;
    public TextView badgeText;
    public TextView statusText;
    public TextView alertText;
    /** The recording notice: its text, icon, area and divider. */
    public TextView textView;
    public ImageView statusIcon;
    public View statusLayout;
    public View statusDivider;

    public MeetingMessageArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(InflaterServiceName.value())).inflate(R.layout.meeting_message_area, this, true);
        this.messageLayout = (LinearLayout) findViewById(R.id.ll_message_layout);
        RelativeLayout nodeDotLayer = (RelativeLayout) findViewById(R.id.rl_node_dot_layer);
        this.profileImage = (CachedImageView) findViewById(R.id.civ_profile_image);
        this.badgeText = (TextView) findViewById(R.id.tv_badge_text);
        this.statusText = (TextView) findViewById(R.id.tv_status_text);
        this.alertText = (TextView) findViewById(R.id.tv_alert_text);
        this.textView = (TextView) findViewById(R.id.tv_recording_message);
        this.statusIcon = (ImageView) findViewById(R.id.iv_record);
        this.statusLayout = findViewById(R.id.ll_recording_area);
        this.statusDivider = findViewById(R.id.v_recording_divider);
        this.messageLayout.setVisibility(8);
        this.profileImage.setVisibility(8);
        this.badgeText.setVisibility(8);
        this.statusText.setVisibility(8);
        this.messageLayout.setOnClickListener(this);
        nodeDotLayer.setOnClickListener(this);
        this.profileImage.setOnImageLoadCompleteListener(new ProfileImageLoadListener(this));
    }

    public final void refreshMessageState(boolean isChatting) {
        UiType normalType = UiType.UI_TYPE_NORMAL;
        // Only UI_TYPE_MAIN_FULL shows this overlay. Any other type hides all five views and skips
        // the unread, profile and layer updates below.
        if (PinState.Holder.instance.currUiType != UiType.UI_TYPE_MAIN_FULL) {
            this.statusText.setVisibility(8);
            this.badgeText.setVisibility(8);
            this.profileImage.setVisibility(8);
            this.messageLayout.setVisibility(8);
            this.alertText.setVisibility(8);
            return;
        }
        int unreadCount = UnreadCounter.getInstance().count;
        // With no unread messages, the key and suffix are cleared. The chat branch below then logs
        // and leaves the profile and status text unchanged.
        if (unreadCount <= 0) {
            this.messageSuffix = "";
            this.messageKey = "";
        } else {
            // Counts 1 to 99 are shown as digits. Anything from 100 up shows a fixed text with a
            // different background, so the badge never has to fit three digits.
            if (unreadCount <= 99) {
                this.badgeText.setText(unreadCount + "");
                this.badgeText.setBackgroundResource(R.drawable.chat_badge_bg);
            } else {
                this.badgeText.setText(BackendResponserv0.isStatefulRemoveAll());
                this.badgeText.setBackgroundResource(R.drawable.chat_badge_wide_bg);
            }
            // In desktop mode the badge is shown only while the UI type is not UI_TYPE_NORMAL.
            if (!AppContext2.isDesktopMode) {
                this.badgeText.setVisibility(0);
            } else if (PinState.Holder.instance.currUiType != normalType) {
                this.badgeText.setVisibility(0);
            }
        }
        ImageStyle currentList = ImageStyle.LIST;
        if (!AppContext2.isReady()) {
            Logger.e(BackendResponserv0.onBoundsChangeCreate());
        } else if (TextUtils.isEmpty(this.messageKey) || TextUtils.isEmpty(this.messageSuffix)) {
            Logger.e(BackendResponserv0.setAlphaIsStrokeVisible());
        } else {
            MemberInfo session = AppContext2.getConferenceManager().getMember(this.messageKey);
            if (session == null) {
                Logger.e(BackendResponserv0.onStateChangeSetFitToContents());
            } else {
                String imageUrl = session.getProfileImgURL();
                String displayName = session.getUserNameOrId();
                if (TextUtils.isEmpty(session.getProfileImgURL())) {
                    this.profileImage.setImageResource(AppContext.getDefaultProfileDrawable(currentList));
                } else {
                    // 65 is 'A', so the index picks a lettered placeholder
                    this.profileImage.setImageResource(AppContext.getAlphabetDrawable(currentList, session.getProfileInitial() - 1 + 65));
                    CachedImageView cachedImageView = this.profileImage;
                    Resources resources = getResources();
                    int i = R.dimen.meeting_message_profile_size;
                    // Width and height use the same dimension, so the requested profile image is
                    // square.
                    int dimensionPixelSize = resources.getDimensionPixelSize(i);
                    int dimensionPixelSize2 = getResources().getDimensionPixelSize(i);
                    i = R.drawable.tmp_lockscreen_profile_mask;
                    cachedImageView.setImageUrl2(imageUrl, dimensionPixelSize, dimensionPixelSize2, i, true);
                }
                // Desktop mode with UI_TYPE_NORMAL leaves the status text, the profile visibility
                // and the hide timer untouched.
                if (!(AppContext2.isDesktopMode && PinState.Holder.instance.currUiType == normalType)) {
                    // Only a chat event sets isChatting. Other refreshes clear and hide the status
                    // line instead of repeating an old message.
                    if (isChatting) {
                        StringBuilder builder = ViewHelpers.builder(displayName, zalCreateConfResponse.jCall());
                        builder.append(this.messageSuffix);
                        this.statusText.setText(builder.toString());
                        this.statusText.setVisibility(0);
                    } else {
                        this.statusText.setText("");
                        this.statusText.setVisibility(8);
                    }
                    this.profileImage.setVisibility(0);
                    // The tag holds the shown session id. MSG_REFRESH_PROFILE compares against it
                    // and only redraws when the refreshed user is the one on screen.
                    this.profileImage.setTag(session.getUserId());
                    // Removing before re-posting keeps at most one pending hide, so the status
                    // text disappears 3000 ms after the latest chat message rather than the first
                    // one.
                    UiEventBus.uiHandler.removeMessages(MSG_HIDE_STATUS_MESSAGE);
                    UiEventBus.uiHandler.sendEmptyMessageDelayed(MSG_HIDE_STATUS_MESSAGE, MESSAGE_REFRESH_TIME_MS);
                }
            }
        }
        // The message layer follows the config on every refresh. When it is disabled, the alert
        // text is hidden along with it.
        if (!AppContext2.isReady()) {
            this.messageLayout.setVisibility(8);
            this.alertText.setVisibility(8);
        } else {
            this.messageLayout.setVisibility(0);
        }
    }

    @Override
    public void handleUiEvent(int eventId, Message msg) {
        String userKey = SenderKeys.idKey();
        String userId = "";
        ImageStyle currentList;
        switch (eventId) {
            case MSG_REFRESH_PROFILE: {
                Bundle data = msg.getData();
                if (data == null) {
                    Logger.i(BackendResponserv0.setBorderTintRealmGet$mEngName());
                    return;
                }
                String imageUrl = "";
                // userId and imageUrl are taken only when both keys are present. Otherwise userId
                // stays "", which never equals the non-empty tag checked below, so the event is
                // ignored.
                if (data.getString(userKey) != null) {
                    String imageKey = BackendResponserv0.setBorderWidthEagerInDefaultApp();
                    if (data.getString(imageKey) != null) {
                        userId = data.getString(userKey);
                        imageUrl = data.getString(imageKey);
                    }
                }
                currentList = ImageStyle.LIST;
                String tag = (String) this.profileImage.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    if (tag.equals(userId)) {
                        MemberInfo session = AppContext2.getConferenceManager().getMember(userId);
                        AppCompatImageView image = this.profileImage;
                        if (image == null) {
                            return;
                        }
                        if (session != null) {
                            if (TextUtils.isEmpty(session.getProfileImgURL())) {
                                image.setImageResource(AppContext.getDefaultProfileDrawable(currentList));
                                return;
                            }
                            image.setImageResource(AppContext.getAlphabetDrawable(currentList, session.getProfileInitial() - 1 + 65));
                            CachedImageView cachedImageView = this.profileImage;
                            Resources resources = getResources();
                            int i = R.dimen.meeting_message_profile_size;
                            int dimensionPixelSize = resources.getDimensionPixelSize(i);
                            int dimensionPixelSize2 = getResources().getDimensionPixelSize(i);
                            i = R.drawable.tmp_lockscreen_profile_mask;
                            cachedImageView.setImageUrl2(imageUrl, dimensionPixelSize, dimensionPixelSize2, i, true);
                            return;
                        }
                        // If the session can no longer be found, a fixed fallback image replaces
                        // the placeholder.
                        image.setImageResource(R.drawable.alphabet_profile);
                        return;
                    }
                    return;
                }
                return;
            }
            case MSG_HIDE_PROFILE_AND_NAME /*70031*/:
            case MSG_UPDATE_USER /*80011*/:
                refreshMessageState(false);
                return;
            case MSG_SHOW_CHAT_MESSAGE /*70050*/:
                // Message.getData() returns an empty Bundle rather than null. A missing key gives
                // null here, and refreshMessageState treats that like an empty value.
                this.messageKey = msg.getData().getString(userKey);
                this.messageSuffix = msg.getData().getString(MessageTextKeys.textKey());
                refreshMessageState(true);
                return;
            // Posted 3000 ms after a chat message is shown. It clears the text too, so a later
            // non-chat refresh cannot show a stale line.
            case MSG_HIDE_STATUS_MESSAGE /*70051*/:
                this.statusText.setVisibility(8);
                this.statusText.setText("");
                return;
            case MSG_SHOW_STATUS_MESSAGE /*70053*/:
                refreshMessageState(false);
                this.alertText.setVisibility(0);
                // Same debounce as the status text. Repeated taps restart the 3000 ms window,
                // after which MSG_UPDATE_MENU_AND_ALHA_STATUS hides the alert text.
                UiEventBus.uiHandler.removeMessages(MSG_UPDATE_MENU_AND_ALHA_STATUS);
                UiEventBus.uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_MENU_AND_ALHA_STATUS, MESSAGE_REFRESH_TIME_MS);
                return;
            case MSG_UPDATE_CHAT_AND_STATUS /*70054*/:
                this.messageLayout.setVisibility(8);
                return;
            case MSG_UPDATE_MENU_AND_ALHA_STATUS /*70066*/:
                this.alertText.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the bus from delivering events
        // to a view that is no longer on screen.
        UiEventBus.register(this, this.uiEventKeys);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the dot layer hides the overlay pieces and switches to UI_TYPE_CHAT_FULL.
            // The next refresh then hides everything, because that type is not MAIN_FULL.
            case R.id.rl_node_dot_layer:
                this.profileImage.setVisibility(8);
                this.statusText.setVisibility(8);
                this.badgeText.setVisibility(8);
                PinState.Holder.instance.setUiType(UiType.UI_TYPE_CHAT_FULL);
                return;
            default:
                if (v.getId() != R.id.ll_message_layout) {
                    return;
                }
                // Tapping the message layout goes through the bus rather than calling the handler
                // directly, so the alert and its delayed hide follow the same path as other
                // senders.
                UiEventBus.sendEvent(MSG_SHOW_STATUS_MESSAGE);
                return;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering before super keeps events from arriving while the view is being torn down.
        UiEventBus.unregister(this);
        super.onDetachedFromWindow();
    }
}
