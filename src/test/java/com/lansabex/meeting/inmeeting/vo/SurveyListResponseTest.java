package com.lansabex.meeting.inmeeting.vo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import unnamed.JacksonConverterFactory;

/**
 * The survey list answer read by the web client's converter into its value objects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyListResponseTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theSurveyListAnswerIsReadIntoItsItemsAndUnknownKeysAreIgnored() throws Exception {
        String answer = "{\"statusCode\":200,\"resultCode\":\"0000\",\"message\":\"ok\",\"traceId\":\"t1\","
                + "\"data\":{\"dataList\":[{\"srvyId\":\"s1\",\"cnfrNo\":42,\"srvyTtl\":\"Lunch\","
                + "\"srvyQustCnt\":3,\"srvyStatsCd\":\"002\",\"srvyRspsPrgsCd\":\"01\"}],\"page\":1}}";
        Converter<ResponseBody, ?> converter = new JacksonConverterFactory(new ObjectMapper(null, null, null))
                .responseBodyConverter(new TypeReference<WebResponse2<SurveyListResponse>>() { }.getType(),
                        new Annotation[0], null);

        WebResponse2<SurveyListResponse> read = (WebResponse2<SurveyListResponse>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), answer));

        assertEquals("0000", read.getResultCode());
        assertEquals(200, read.getStatusCode());
        List<SurveyListItem> items = read.getData().getDataList();
        assertEquals(1, items.size());
        assertEquals("s1", items.get(0).srvyId);
        assertEquals(42, items.get(0).cnfrNo);
        assertEquals("Lunch", items.get(0).srvyTtl);
        assertEquals(3, items.get(0).srvyQustCnt);
        assertEquals("002", items.get(0).srvyStatsCd);
    }
}
