package com.lansabex.meeting.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lansabex.sdsmeeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CharacterWrapTextViewTest {

    @Test
    public void aStringResourceMayBreakBetweenAnyTwoCharacters() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppMainTheme);
        CharacterWrapTextView view = new CharacterWrapTextView(context, null);
        view.setText(R.string.st_ok);
        String plain = context.getString(R.string.st_ok);
        StringBuilder wrapped = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            wrapped.append(plain.charAt(i));
            if (i < plain.length() - 1) wrapped.append('\u200B');
        }
        assertEquals(wrapped.toString(), view.getText().toString());
    }

    @Test
    public void nullTextClearsTheView() {
        CharacterWrapTextView view = new CharacterWrapTextView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppMainTheme), null);
        view.setText("ok");
        view.setText(null);
        assertEquals("", view.getText().toString());
    }
}
