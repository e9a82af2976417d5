/*
 * Builds, on first use, one OkHttp-backed Retrofit and the MeetingApi proxy created from it, and
 * hands the same instances to every later caller. Each request passes through an interceptor that
 * adds Client-Code and Accept-Language and, unless the URL contains "check-update", a Token taken
 * from the VoIP controller or from the stored and sign-in tokens. A 401 whose Result-Code is
 * UNAUTHORIZED reaches the authenticator, which reads tokenStatus from the body. Status 5 triggers
 * refreshToken and a retry; any other status posts a TokenStatusEvent and gives up.
 */
package unnamed;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.common.util.HardeningException;
import com.lansabex.meeting.outmeeting.vo.ExtSignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Holds one MeetingApi and one Retrofit for the whole process, both built on first use.
 */
public class ApiClient {

    /**
     * Created at most once, under lock, by getApiService; the fast path reads it without the lock.
     */
    public static MeetingApi apiService;
    /**
     * Assigned only at the end of a getRetrofit build, so a build that throws leaves it null and
     * the next call tries again.
     */
    public static Retrofit retrofit;

    /**
     * Monitor for creating apiService; getRetrofit runs inside it when called from getApiService.
     */
    public static final Object lock = new Object();

    /**
     * 서비스 API 를 반환
     * <p/>
     * {@link #getRetrofit()} 반환된 단일 retrofit 을 이용해서 webapis 를 반환한다.
     *
     * @return 서비스 API
     * @see MeetingApi 서비스 API 인터페이스
     */
    public static MeetingApi getApiService() {
        // Single read of the field: a non-null value is returned without taking the lock.
        MeetingApi result = apiService;

        // it has been initialized already, return it
        if (result != null) {
            return result;
        }

        // lock this object. it will prevent concurrent access to the block
        synchronized (lock) {
            // check one more
            if (apiService == null) {
                // Checked again under the lock so a thread that waited here reuses the proxy
                // another thread just created instead of building a second one.
                Retrofit retrofit = getRetrofit();
                apiService = retrofit.create(MeetingApi.class);
            }
            // return instance
            return apiService;
        }
    }

    /**
     * Retrofi2 를 반환
     * <p/>
     * 전역설정, 초기화를 진행하여, 단일 retrofit 을 반환
     *
     * @return Retrofit 초기화 된 retrofit
     */
    public static Retrofit getRetrofit() {
        // AppConfig.apiBaseUrl and AppConfig.lastErrorCode are read only during this build, so
        // later changes to them do not reach the built client.
        if (retrofit == null) {
            // Rest API 요청시 요청헤더에 토큰을 등록하는 중재자(Interceptor)
            Interceptor apiInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Interceptor.Chain realChain = chain;
                    Request request = realChain.request();
                    // newBuilder copies the incoming request; addHeader appends, so a value the
                    // MeetingApi call already set under the same name stays next to the added one.
                    Request.Builder newRequest = request.newBuilder();

                    // 모든요청에 대해 Client-Code 추가
                    String clientCode = AppConfig.userAgentTag;
                    newRequest.addHeader("Client-Code", clientCode);

                    // 모든요청에 대해 국가 언어코드(한국 KO, 미국 EN) 추가
                    String acceptLanguageCode = Locale.getDefault().getLanguage();
                    // getLanguage gives the lowercase ISO code, e.g. "ko" for a Korean default
                    // locale.
                    newRequest.addHeader("Accept-Language", acceptLanguageCode);

                    // 체크업데이트가 아니면..
                    if (!request.url().toString().contains("check-update")) {
                        // Starting value; the branches below may replace it or fall back from it.
                        String token = AppPreferences.getInstance().getWyzToken();
                        if (AppContext2.isReady()) {
                            if (!request.url().toString().contains("device/update")) {
                                // When the app context is ready this token replaces the stored
                                // one, whatever it held; the cast assumes the audio controller is
                                // a VoipCallController.
                                VoipCallController controller = (VoipCallController) AppContext2.getAudioController();
                                token = controller.currentParams.getClientToken();
                            } else {
                                // Once the app context is ready, device/update requests are not
                                // sent. The interceptor fails the call with an IOException instead
                                // of proceeding.
                                throw new IOException("device/update is not sent once the app context is ready");
                            }
                        } else {
                            SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
                            TokenInfo tokenInfo = signInHolder.tokenInfo;
                            // The sign-in access token is used only when the stored token is
                            // empty.
                            if (TextUtils.isEmpty(token) && tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getAccessToken())) {
                                token = tokenInfo.getAccessToken();
                            }

                            if (TextUtils.isEmpty(token)) {
                                ExtSignInInfo extSignInInfo = signInHolder.extSignInInfo;
                                // Last fallback: the external sign-in conference token, tried only
                                // when both earlier sources gave nothing.
                                if (extSignInInfo != null && !TextUtils.isEmpty(extSignInInfo.getConferenceToken())) {
                                    token = extSignInInfo.getConferenceToken();
                                }
                            }
                        }

                        // With every source empty the request is sent without a Token header.
                        if (!TextUtils.isEmpty(token)) {
                            newRequest.addHeader("Token", token);
                        }
                    }

                    // The rebuilt request is passed on down the chain.
                    return realChain.proceed(newRequest.build());
                }
            };

            // 토큰 갱신 인터셉터
            Authenticator refreshInterceptor = new Authenticator() {
                @Override
                public Request authenticate(Route route, Response response) throws IOException {
                    // OkHttp calls this after a 401 (or 407) response; returning null hands that
                    // response to the caller, and returning a request makes OkHttp send that
                    // request instead.
                    Logger3.logError(ViewHelpers.newStringBuilder("response.code() : ").append(response.code()).toString());

                    // Only a 401 with a Result-Code header equal to the UNAUTHORIZED code is
                    // handled; every other response ends in the null at the bottom.
                    if (response.code() == 401) {
                        String code = response.header("Result-Code");
                        if (TextUtils.equals(code, ResultCode.UNAUTHORIZED.code)) {
                            // token status
                            int tokenStatus = 0;

                            String url = response.request().url().toString();
                            // A 401 from sign-out is passed back unchanged, with no refresh and no
                            // event.
                            if (url.contains("sign-out")) {
                                return null;
                            }

                            try {
                                // A body that can't be read, or that isn't JSON with a "data"
                                // object, leaves tokenStatus at 0. The body is peeked, not
                                // consumed: a 401 that is not retried still carries it to the caller.
                                String errorBody = response.peekBody(Long.MAX_VALUE).string();
                                JSONObject json = new JSONObject(errorBody);
                                JSONObject data = json.getJSONObject("data");
                                tokenStatus = data.optInt("tokenStatus");
                            } catch (Exception e) {
                                ViewHelpers.logExceptionMessage(e, ViewHelpers.newStringBuilder("e : "));
                            }

                            // Any status other than 5, including the 0 left by an unreadable body,
                            // posts a TokenStatusEvent with that status and stops.
                            if (tokenStatus != 5) {
                                UiEventBus.sendObjectEvent(TokenStatusEvent.ACTION, new TokenStatusEvent(tokenStatus));
                                return null;
                            }

                            Logger3.logDebug("refresh Token 필요!!");
                            // refreshToken runs synchronously on the thread OkHttp uses for this
                            // call, so the original request waits for the refresh round trip.
                            if (refreshToken()) {
                                Logger3.logDebug("refresh Token 성공!! 재요청 -->");
                                // response.request() is the request as sent, so it already carries
                                // Client-Code and Accept-Language; header replaces the old Token
                                // value instead of adding a second one.
                                Request.Builder retryRequest = response.request().newBuilder();
                                retryRequest.header("Token", AppPreferences.getInstance().getWyzToken());
                                return retryRequest.build();
                            } else {
                                Logger3.logDebug("refresh Token 실패!!");
                                // A failed refresh posts the event with status 5.
                                UiEventBus.sendObjectEvent(TokenStatusEvent.ACTION, new TokenStatusEvent(tokenStatus));
                                return null;
                            }
                        }
                    }
                    return null;
                }
            };

            OkHttpClient.Builder clientBuilder;
            try {
                final TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default certificate
                // authorities.
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory sslFactory = sslContext.getSocketFactory();

                clientBuilder = new OkHttpClient.Builder();
                X509TrustManager x509TrustManager = null;
                // The first X509TrustManager checks the server's certificate chain. If there is
                // none, setup fails below.
                for (TrustManager trustManager : trustManagers) {
                    if (trustManager instanceof X509TrustManager) {
                        x509TrustManager = (X509TrustManager) trustManager;
                        break;
                    }
                }
                if (sslFactory == null) throw new NullPointerException("sslSocketFactory == null");
                if (x509TrustManager == null) {
                    throw new NullPointerException("trustManager == null");
                }
                clientBuilder.sslSocketFactory(sslFactory, x509TrustManager);
                clientBuilder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            } catch (Exception e) {
                // Any setup failure surfaces as an unchecked exception from getRetrofit and
                // getApiService, and retrofit stays null.
                throw new RuntimeException(e);
            }

            // Connect, write and read each get 60 seconds.
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);

            StethoInterceptor stetho = new StethoInterceptor();
            // As a network interceptor, Stetho sees each request as it goes on the wire, including
            // retries built by the authenticator.
            clientBuilder.addNetworkInterceptor(stetho);
            // Added before the logging interceptor, so logged requests already carry the headers
            // this interceptor adds.
            clientBuilder.addInterceptor(apiInterceptor);

            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new Logger3());
            // Bodies are logged only when lastErrorCode is neither -1 nor 6: e.g. 0 gives BODY,
            // while -1 and 6 both give NONE.
            if (AppConfig.lastErrorCode != -1) {
                if (AppConfig.lastErrorCode == 6) {
                    loggingInterceptor.setLevel(level);
                } else {
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                }
            } else {
                loggingInterceptor.setLevel(level);
            }
            clientBuilder.addInterceptor(loggingInterceptor);

            clientBuilder.authenticator(refreshInterceptor);
            OkHttpClient client = clientBuilder.build();

            // Retrofit's built-in converters come first, so they are tried before Jackson. A base
            // URL that does not parse, or does not end in "/", is rejected with
            // IllegalArgumentException.
            ObjectMapper mapper = new ObjectMapper(null, null, null);
            // RxJavaCallAdapterFactory.create() runs each call on the subscribing thread, so
            // callers pick the thread with subscribeOn.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(AppConfig.apiBaseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(new JacksonConverterFactory(mapper))
                    .build();
        }
        return retrofit;
    }

    // 저장된 refresh token 으로 토큰을 재발급 받아 저장한다
    private static boolean refreshToken() {
        Logger3.logInfo("refreshToken()");
        try {
            // A fresh client with no interceptors, no authenticator and no custom TLS setup, so a
            // 401 here cannot re-enter the authenticator above.
            OkHttpClient client = new OkHttpClient();
            JSONObject body = new JSONObject();
            body.put("longTermToken", true);
            AppPreferences preferences = AppPreferences.getInstance();
            String refreshToken = "";
            try {
                // The stored refresh token sits under an encrypted key and is decrypted here; a
                // decryption failure is only logged, and the request still goes out with
                // refreshToken at its initial value.
                refreshToken = Crypto.decrypt(preferences.prefs.getString(Crypto.encryptKey("REFRESH_TOKEN"), null));
            } catch (HardeningException e) {
                Logger3.logError(Logger3.stackTraceToString(e));
            } catch (UnsupportedEncodingException e) {
                Logger3.logError(Logger3.stackTraceToString(e));
            }
            body.put("refreshToken", refreshToken);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
            Request.Builder builder = new Request.Builder();
            // The path is resolved against the base URL as MeetingApi's paths are, so a base that
            // ends in "/" gives /front/v1/... rather than //front/v1/...
            builder.url(HttpUrl.get(AppConfig.apiBaseUrl).resolve("/front/v1/account/refresh-token"));
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");
            String clientCode = AppConfig.userAgentTag;
            builder.addHeader("Client-Code", clientCode);
            builder.method("POST", requestBody);
            // execute blocks until the server answers or the default client timeouts expire.
            Response response = client.newCall(builder.build()).execute();
            Logger3.logInfo("refreshToken() reponse : " + response.code());
            // Only 200 counts as success; any other code, even another 2xx, returns false.
            if (response.code() != 200) {
                return false;
            }
            String responseBody = response.body().string();
            JSONObject json = new JSONObject(responseBody);
            JSONObject data = json.getJSONObject("data");
            // The "data" object is re-serialized and read by Gson into TokenInfo, which is stored
            // through the sign-in holder; a body without "data" throws into the catch below. The
            // authenticator's retry then takes its Token from AppPreferences.
            TokenInfo tokenInfo = ErrorBodyParser.gson.fromJson(data.toString(), TokenInfo.class);
            ((SignInHolder) AppContext2.signInHolder).setTokenInfo(tokenInfo, true);
            return true;
        } catch (Exception e) {
            // Every failure, network or parsing, becomes false, which the authenticator reports
            // with a TokenStatusEvent.
            e.printStackTrace();
            return false;
        }
    }
}
