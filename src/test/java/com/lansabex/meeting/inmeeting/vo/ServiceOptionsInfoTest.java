package com.lansabex.meeting.inmeeting.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceOptionsInfoTest {

    private static final String REPLY = "{\"statusCode\":200,\"resultCode\":\"0\","
            + "\"sttRecognitionLanguages\":[{\"languageCode\":\"ko\",\"languageName\":\"Korean\",\"alignNo\":1},"
            + "{\"languageCode\":\"en\",\"languageName\":\"English\",\"alignNo\":2}],"
            + "\"sttTranslateLanguages\":[{\"languageCode\":\"en\",\"languageName\":\"English\",\"alignNo\":1}]}";

    @Test
    public void sttLanguagesFromTheServerAreFoundByTheirCode() throws Exception {
        ServiceOptionsInfo info = new ObjectMapper().readValue(REPLY, ServiceOptionsInfo.class);

        assertEquals(200, info.getStatusCode());
        assertEquals(1, info.getSttRecognitionLanguages().indexOf(new SttLanguage("en")));
        SttLanguage english = info.getSttTranslateLanguages().get(0);
        assertEquals("English", english.getLanguageName());
        assertEquals(1, english.getAlignNo());
        assertEquals(new SttLanguage("en").hashCode(), english.hashCode());
        assertNotEquals(new SttLanguage("ko"), english);
    }

    @Test
    public void settersGoThroughTheDispatcher() {
        SttLanguage language = new SttLanguage();
        language.setLanguageCode("ja");
        language.setLanguageName("Japanese");
        language.setAlignNo(3);

        assertEquals("ja", language.getLanguageCode());
        assertEquals("Japanese", language.getLanguageName());
        assertEquals(3, language.getAlignNo());
        assertEquals(new SttLanguage("ja"), language);
    }
}
