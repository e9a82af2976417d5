package com.lansabex.meeting.inmeeting.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.meeting.protobuf.vcmsg.model.Transcript;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContext2;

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

    @Test
    public void sttTargetsAndRecordedTranscriptItemsThatAreEqualHashAlike() {
        AppContext2.context = RuntimeEnvironment.getApplication();
        Set<SttTargetInfo> targets = new HashSet<>();
        targets.add(new SttTargetInfo(new MemberInfo("u1"), false));
        targets.add(new SttTargetInfo(new MemberInfo("u1"), true));
        assertEquals(1, targets.size());

        TranscriptItem first = new TranscriptItem(0, "u1", 1, "ko", 0L, "hello", null, "a1", true, 7, 0);
        TranscriptItem second = new TranscriptItem(0, "u2", 2, "ko", 0L, "hello", null, "a2", true, 7, 0);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }

    @Test
    public void aServerTranscriptItemKeepsItsEditTextAndAFreshPolicyAllowsNoCapture() {
        Transcript transcript = new Transcript();
        transcript.setEditText("hello");
        assertEquals("hello", new TranscriptServerItem(transcript, true).getEditText());

        assertFalse(new ConferencePolicyInfo().isCaptureEnable());
    }

    @Test
    public void clearStopsTheRemainingTimeCountdown() {
        AppContext2.context = RuntimeEnvironment.getApplication();
        ConferenceTimeInfo time = new ConferenceTimeInfo();
        time.setServerTime("2024-05-02 10:00:00.000");
        time.setEndTime("2024-05-02 11:00:00.000");
        time.updateRemainTimeInSeconds();
        time.clear();
        assertFalse(time.mHandler.hasCallbacks(time.mTimerTask));

        ConferenceInfo conference = new ConferenceInfo();
        conference.setTimeServer(Calendar.getInstance());
        conference.setTimeStart(Calendar.getInstance());
        conference.setTimeEnd(Calendar.getInstance());
        conference.setConferenceTime();
        conference.clear();
        assertFalse(conference.mHandler.hasCallbacks(conference.mTimerTask));
    }
}
