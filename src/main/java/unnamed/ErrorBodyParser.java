/*
 * Reads the error body of a Retrofit HttpException and parses it with Gson. parseErrorBody returns
 * null on any failure. getErrorResponse never returns null; it falls back to a WebResponse2 with
 * INTERNAL_SERVER_ERROR and an empty message.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorBodyParser {
    public static final Gson gson = new GsonBuilder().create();

    public static <T> T parseErrorBody(final Throwable throwable, Class<T> cls) {
        T res = null;
        final String errorBody;
        try {
            // Any other throwable type fails this cast and lands in the catch, as does a missing
            // response or error body.
            HttpException httpException = (HttpException) throwable;
            errorBody = httpException.response().errorBody().string();

            // Gson returns null for an empty body, so res can be null without an exception being
            // thrown.
            res = gson.fromJson(errorBody, cls);
        } catch (Exception e) {
            ViewHelpers.logExceptionMessage(e, ViewHelpers.newBuilder("getErrorCodeByErrorBody() :: exception : "));
            res = null;
        }
        return res;
    }

    public static WebResponse2 getErrorResponse(final Throwable throwable) {
        WebResponse2 webResponse;

        try {
            HttpException httpException = (HttpException) throwable;
            String errorBody = httpException.response().errorBody().string();

            webResponse = gson.fromJson(errorBody, WebResponse2.class);
            // Sends an empty body to the fallback path as well, so callers can read the result
            // code without a null check.
            if (webResponse == null) throw new IllegalStateException("empty error body");
        } catch (Exception e) {
            Logger3.logError(ViewHelpers.newBuilder("getErrorCodeByErrorBody() :: exception : ").append(e.getMessage()).toString());
            webResponse = new WebResponse2<>();
            webResponse.setResultCode(ResultCode.INTERNAL_SERVER_ERROR.code);
            webResponse.setMessage("");
        }

        return webResponse;
    }

}
