package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lansabex.sdsmeeting.R;

import java.util.Locale;

import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.ConferenceMessages;
import unnamed.SttEnableClickListener;
import unnamed.SttOptionResetListener;
import unnamed.SttShowInVideoClickListener;

/**
 * The caption (speech-to-text) options of the meeting's more menu: the caption language and where
 * captions are shown (ConferenceMessages.SttShowMode). It opens with the user's current setting
 * (originalServerId: the language captions were on with, "" when off; originalServerServiceAlive:
 * whether they were on); SttConfirmListener applies what it holds when the dialog is confirmed.
 */
public class SttOptionDialogView extends LinearLayout {
    public String originalServerId;
    public boolean originalServerServiceAlive;
    /** The language chosen here; "" leaves captions off. */
    public String language = "";
    /** Set once the user picks a language, so refreshOptions keeps that choice. */
    public boolean languageChanged;
    public int showMode;

    public final TextView languageView;
    public final RadioGroup modeGroup;
    public final RadioButton showAllButton;
    public final RadioButton showInVideoButton;
    public final RadioButton showInChatButton;

    public SttOptionDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        originalServerId = AppContext2.getConferenceManager().getUserSttSettingLanguage();
        originalServerServiceAlive = AppContext2.getConferenceManager().isUserTurnOnSttSetting();
        showMode = AppPreferences.getInstance().getSttShowOption();

        languageView = new TextView(context);
        addView(languageView);

        Button enableButton = new Button(context);
        enableButton.setText(R.string.st_stt_use_english);
        enableButton.setOnClickListener(new SttEnableClickListener(this));
        addView(enableButton);

        modeGroup = new RadioGroup(context);
        showAllButton = addMode(context, R.string.st_stt_show_all, ConferenceMessages.SttShowMode.STT_SHOW_ALL.value);
        showInVideoButton = addMode(context, R.string.st_stt_show_in_video, ConferenceMessages.SttShowMode.STT_SHOW_IN_VIDEO.value);
        showInVideoButton.setOnClickListener(new SttShowInVideoClickListener(this));
        showInChatButton = addMode(context, R.string.st_stt_show_in_chat, ConferenceMessages.SttShowMode.STT_SHOW_IN_CHAT.value);
        addView(modeGroup);

        Button resetButton = new Button(context);
        resetButton.setText(R.string.st_stt_reset);
        resetButton.setOnClickListener(new SttOptionResetListener(this));
        addView(resetButton);

        refreshOptions();
        refreshViews();
    }

    public final RadioButton addMode(Context context, int textResId, final int mode) {
        RadioButton button = new RadioButton(context);
        button.setId(View.generateViewId());
        button.setText(textResId);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMode = mode;
                applyMode();
            }
        });
        modeGroup.addView(button);
        return button;
    }

    /**
     * Until the user picks a language, the language is the one captions were on with; after a
     * reset (no original setting) that is none. A mode of "none" becomes "all" once a language is
     * set.
     */
    public void refreshOptions() {
        if (!languageChanged) {
            language = originalServerServiceAlive && originalServerId != null ? originalServerId : "";
        }
        if (!TextUtils.isEmpty(language) && showMode == ConferenceMessages.SttShowMode.STT_SHOW_NONE.value) {
            showMode = ConferenceMessages.SttShowMode.STT_SHOW_ALL.value;
        }
    }

    /** Shows the language and the mode; the mode is only offered while a language is set. */
    public void refreshViews() {
        updateLanguageSelection();
        applyMode();
    }

    public void updateLanguageSelection() {
        String name = TextUtils.isEmpty(language) ? getContext().getString(R.string.st_stt_off)
                : new Locale(language).getDisplayLanguage();
        languageView.setText(getContext().getString(R.string.st_stt_language) + " : " + name);
        boolean on = !TextUtils.isEmpty(language);
        for (int i = 0; i < modeGroup.getChildCount(); i++) {
            modeGroup.getChildAt(i).setEnabled(on);
        }
    }

    /** Checks the radio button of showMode. */
    public void applyMode() {
        if (showMode == ConferenceMessages.SttShowMode.STT_SHOW_IN_VIDEO.value) {
            modeGroup.check(showInVideoButton.getId());
        } else if (showMode == ConferenceMessages.SttShowMode.STT_SHOW_IN_CHAT.value) {
            modeGroup.check(showInChatButton.getId());
        } else if (showMode == ConferenceMessages.SttShowMode.STT_SHOW_ALL.value) {
            modeGroup.check(showAllButton.getId());
        } else {
            modeGroup.clearCheck();
        }
    }
}
