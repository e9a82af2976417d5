/*
 * Performs one HTTP call to a JSON API on an AsyncTask worker thread and hands the result to a
 * JsonResponseCallback. doInBackground picks fetchMfa or fetchJson by the mfa flag. Each of these
 * opens an HttpURLConnection, applies addHeaders, writes a {"data": ...} body for POST and PUT,
 * and returns the response text or null. Failures are recorded in the shared fields lastError and
 * errorBody, which doInBackground passes to onFailure. Non-null text is parsed as JSON, falling
 * back to Base64-decoded JSON, and goes to onSuccess with responseHeaders; when overrideUrl is
 * set, the request goes there and the replaced URL travels in a header.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * AsyncTask allows one execution per instance, and the public fields hold that single request's
 * inputs and the state the fetch methods leave behind for doInBackground.
 */
public class ApiRequestTask extends AsyncTask<Void, Void, Void>
{
    /**
     * For GET only a JSONObject is used, its keys becoming query parameters; for POST and PUT any
     * value is sent as the "data" member of the body.
     */
    public Object requestBody;
    public JsonResponseCallback callback;
    public HttpMethod method;
    public URL url;
    /**
     * Set to the parsed error body for a 301 in fetchJson and for any status other than 200 or 201
     * in fetchMfa, then passed to onFailure.
     */
    public JSONObject errorBody = null;
    /**
     * Its message is the HTTP status code as text, for example "403"; it stays null when the
     * failure was an exception rather than a status.
     */
    public Error lastError = null;
    /**
     * Only fetchMfa replaces this, with the connection's header fields after a 200 or 201; after
     * fetchJson onSuccess receives the empty map.
     */
    public Map<String, List<String>> responseHeaders = new HashMap<>();

    /**
     * Static, so it is shared by every task; addHeaders reloads it from ApiKeyStore on each
     * request.
     */
    public static String apiKey;
    public boolean mfa;
    public String overrideUrl;
    /**
     * Set only when overrideUrl is used, to the URL the request would otherwise have gone to;
     * addHeaders sends it as WM-Origin-Url, so it must be set before that call.
     */
    public String originUrl;
    public String authToken;

    public ApiRequestTask(URL url, String overrideUrl, Object json, HttpMethod method, boolean mfa, String auth, JsonResponseCallback callback)
    {
        requestBody = json;
        this.method = method;
        this.callback = callback;
        this.mfa = mfa;
        this.url = url;
        this.overrideUrl = overrideUrl;
        this.authToken = auth;
    }

    /**
     * Runs on AsyncTask's worker thread, so the callbacks are invoked there and not on the UI
     * thread. Always returns null; results leave only through the callback.
     */
    @Override
    public Void doInBackground(Void... v)
    {
        final Logger2.LogCategory category = Logger2.LogCategory.NETWORK;

        String ret = null;
        try
        {
            if (mfa) ret = fetchMfa();
            else ret = fetchJson();
        } catch (Exception ex)
        {
            Logger2.logErrorWithCategory(category, "error when trying to inspect dt/rt apis: : %s", ex.getMessage());
            ret = null;
        }

        // Null text means the fetch failed or had no content, such as a 204, a 403 or a non-200
        // status in fetchJson, and the recorded errorBody and lastError are handed on.
        if (ret == null)
        {
            callback.onFailure(errorBody, lastError);
        } else
        {
            JSONObject json = null;
            try
            {
                if (mfa)
                {
                    // The text is split at "=": "MFA=abc" gives {"mfa":"MFA","b64":"abc"}. Text
                    // without "=" makes s[1] throw; that is logged and json is passed on holding
                    // only "mfa".
                    if (ret.contains("MFA"))
                    {
                        json = new JSONObject();
                        String [] s = ret.split("=");
                        try
                        {
                            json.put("mfa", s[0]);
                            json.put("b64",s[1]);
                        }
                        catch (Exception e)
                        {
                            Logger2.logDebugWithCategory(category,"parsing error. message: %s",e.getMessage());
                        }
                    }
                    else json = new JSONObject(ret);
                }
                else
                {
                    json = new JSONObject(ret);
                    Logger2.logDebugWithCategory(category, "Finished Request(" + method.verb + ") to " + url + " with JSON: " + json.toString());
                }
                callback.onSuccess(json, responseHeaders);
            } catch (Exception e)
            {
                // Reached when the text is not valid JSON or when anything else in the try throws,
                // including onSuccess itself. The whole text is Base64-decoded, read as UTF-8 and
                // parsed again; if that fails too, onFailure gets nulls instead of the recorded
                // error.
                try
                {
                    Logger2.logDebugWithCategory(category,"Failed to parse json. Trying again while treating json as Base64 decoded.\nerror: %s.\noriginal result: %s",e.getMessage(),ret);
                    byte[] decoded;
                    decoded = Base64.decode(ret.getBytes(), Base64.DEFAULT);
                    String decodedString = new String(decoded, "UTF-8");
                    json = new JSONObject(decodedString);
                    callback.onSuccess(json, responseHeaders);
                }
                catch (Exception ex)
                {
                    callback.onFailure(null, null);
                    return null;
                }
            }

        }

        return null;
    }

    /**
     * Returns the response text when the status is 200. A 403, a 204 or another status that
     * doesn't throw sets lastError and returns null; exceptions, including the IOException
     * HttpURLConnection's getInputStream throws for 4xx and 5xx statuses, are logged in the catch
     * below.
     */
    public final String fetchJson()
    {
        final Logger2.LogCategory category = Logger2.LogCategory.NETWORK;
        String requestUrl;
        HttpURLConnection conn = null;
        InputStream input = null;
        OutputStreamWriter osw = null;
        BufferedReader reader = null;
        String result = null;
        try
        {
            final StringBuilder builder = new StringBuilder();
            if (method == HttpMethod.GET)
            {
                // GET sends the body fields as query parameters; without a JSON body no request is made
                if (requestBody != null && requestBody instanceof JSONObject)
                {
                    JSONObject actualJson = ((JSONObject) requestBody);
                    for (final Iterator<String> iterator = actualJson.keys(); iterator.hasNext(); )
                    {
                        // The builder is empty only before the first key, so the first parameter
                        // gets "?" unless the URL already has a query. Example: base "/p" and
                        // {"a":"x y","b":1} give "/p?a=x%20y&b=1"; with base "/p?z=0" the first
                        // separator is "&".
                        if (builder.length() == 0 && !url.toString().contains("?"))
                        {
                            builder.append("?");
                        } else
                        {
                            builder.append("&");
                        }
                        final String nextKey = iterator.next();

                        try
                        {
                            // Values are converted with toString and percent-encoded as UTF-8;
                            // keys are appended unencoded.
                            final String value = URLEncoder.encode(((actualJson.get(nextKey)).toString()), "utf-8").replace("+", "%20");
                            builder.append(nextKey);
                            builder.append("=");
                            builder.append(value);
                            // After session_id an extra crc parameter is added, from
                            // ElementFinder.crc32Hash of the encoded value, a semicolon and the
                            // current time in milliseconds, so its input differs on every request.
                            if (nextKey != null && nextKey.equals("session_id"))
                            {
                                builder.append("&");
                                builder.append("crc");
                                builder.append("=");
                                builder.append(ElementFinder.crc32Hash(value + ";" + System.currentTimeMillis()));
                            }
                        } catch (Exception e)
                        {
                            // A key whose value fails to encode is logged and the loop moves on to
                            // the next key.
                            Logger2.logErrorWithCategory(category, "error when trying to decode: %s\nkey: %s", e.getMessage(), nextKey);
                        }
                    }

                    requestUrl = url.toString() + builder.toString();
                    Logger2.logDebugWithCategory(category, "HTTP " + method.verb + " : " + requestUrl);
                    // The values are already encoded, a space as %20 (URLEncoder's "+" is
                    // replaced above). These replacements act on the whole URL, base included:
                    // any literal space becomes %20 and every "+" becomes %2B.
                    requestUrl = requestUrl.replaceAll(" ", "%20");
                    requestUrl = requestUrl.replaceAll("\\+", "%2B");

                    // The request then goes to overrideUrl exactly as given, without the built
                    // query string; the full built URL survives only in originUrl for the
                    // WM-Origin-Url header.
                    if (overrideUrl != null)
                    {
                        String temp = requestUrl;
                        requestUrl = overrideUrl;
                        originUrl = temp;

                    }

                    conn = (HttpURLConnection) new URL(requestUrl).openConnection();
                }
            } else
            {
                // The url field itself is replaced here, so later log lines show the override
                // address while originUrl keeps the first one for addHeaders.
                if (overrideUrl != null)
                {
                    originUrl = url.toString();
                    url = new URL(overrideUrl);
                }
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
            }

            // Null only for a GET without a JSONObject body; it returns without setting lastError,
            // so onFailure receives nulls.
            if (conn == null)
            {
                return null;
            } else
            {
                // Redirects are not followed, so a 3xx reaches the status checks below and a 301's
                // body can be kept as errorBody.
                conn.setInstanceFollowRedirects(false);
                conn.setDoInput(true);

                addHeaders(conn);

                if (!TextUtils.isEmpty(authToken))
                {
                    conn.setRequestProperty("auth", authToken);
                }


                // The matching decompression is done below, when the response reports gzip as its
                // Content-Encoding.
                conn.setRequestProperty("Accept-Encoding","gzip");

                // Headers, method and timeouts from addHeaders must be set before this call, as
                // HttpURLConnection rejects changes once connected.
                conn.connect();

                if (method == HttpMethod.POST || method == HttpMethod.PUT)
                {
                    // The body is wrapped: a requestBody of {"k":1} is sent as {"data":{"k":1}}.
                    osw = new OutputStreamWriter(conn.getOutputStream());
                    JSONObject elem = new JSONObject();
                    elem.put("data", requestBody);
                    String json = elem.toString();
                    osw.write(json);
                    osw.flush();
                    osw.close();
                    Logger2.logDebugWithCategory(category, "HTTP " + method.verb + " URL: " + url + " JSON: " + json);
                }

                // A 403 from any URL not containing "whoAmI" broadcasts the token-expired event on
                // EventBus and returns before the body is read.
                if (conn.getResponseCode() == 403 && (!url.toString().contains("whoAmI")))
                {
                    EventBus.INSTANCE.broadcast("BUS_KEY_TOKEN_EXPIRED_WITH_RE_LOGIN", null);
                    lastError = new Error(String.valueOf(conn.getResponseCode()));
                    return null;
                }

                String contentEncoding = conn.getContentEncoding();
                input = conn.getInputStream();

                if(contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")){
                    input = new GZIPInputStream(input);
                }

                if (input == null)
                {
                    Logger2.logErrorWithCategory(category, "run() input stream became null. request stopped.");
                    lastError = new Error(String.valueOf(conn.getResponseCode()));
                    return null;
                } else if (conn.getResponseCode() == 204)
                {
                    Logger2.logDebugWithCategory(category, "run() http result returned without content.");
                    lastError = new Error(String.valueOf(conn.getResponseCode()));
                    input.close();
                    return null;
                } else
                {
                    reader = new BufferedReader(new InputStreamReader(input));
                    String line;
                    final StringBuilder sb1 = new StringBuilder();
                    while ((line = reader.readLine()) != null)
                    {
                        sb1.append(line);
                    }
                    result = sb1.toString();
                    input.close();

                    // Reached for statuses that don't throw from getInputStream, such as 3xx. The
                    // local errorBody shadows the field, which is set only for 301; a body that
                    // isn't JSON makes the constructor throw into the outer catch.
                    if (conn.getResponseCode() != 200)
                    {
                        JSONObject errorBody = new JSONObject(result);
                        Logger2.logError("run() http result didn't went well. result: %s. request stopped.", conn.getResponseCode());
                        lastError = new Error(String.valueOf(conn.getResponseCode()));
                        if (conn.getResponseCode() == 301)
                        {
                            this.errorBody = errorBody;
                        }
                        input.close();
                        return null;
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger2.logException(e);
            Logger2.logErrorWithCategory(category, "Failed to fetch request url '%s'.\njson: %s.\nerror: %s.", url, requestBody, e.getMessage());
        }
        finally
        {
            // Runs on every return path; each close swallows its own exception so a failing close
            // cannot skip the ones after it.
            if (conn != null)
            {
                conn.disconnect();
            }
            if (reader != null)
            {
                try
                {
                    reader.close();
                } catch (Exception ignored)
                {
                }
            }
            if (osw != null)
            {
                try
                {
                    osw.close();
                } catch (Exception ignored)
                {
                }
            }
            if (input != null)
            {
                try
                {
                    input.close();
                } catch (Exception ignored)
                {
                }
            }
        }
        return result;
    }

    /**
     * Must be called before connect. All steps share one try, so an exception in one skips those
     * after it, such as the request method and timeouts. The 30000 ms timeouts apply separately to
     * connecting and to reading.
     */
    public final void addHeaders(final HttpURLConnection conn)
    {
        try
        {
            if (!TextUtils.isEmpty(originUrl))
            {
                conn.setRequestProperty("WM-Origin-Url", originUrl);
            }


            conn.setRequestProperty("X-ABBI-KEY", apiKey = ApiKeyStore.getApiKey());
            conn.setRequestProperty("OS", "Android");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestMethod(method.verb);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
        } catch (Exception e)
        {
            Logger2.logErrorWithCategory(Logger2.LogCategory.NETWORK, ViewHelpers.getMessageText(e, ViewHelpers.startText("failed to add header ")));
        }

    }

    /**
     * Unlike fetchJson, a GET sends no query parameters, 201 counts as success along with 200, the
     * error stream is read for other statuses, and gzip is not requested. On success it copies the
     * response headers into responseHeaders for onSuccess.
     */
    public final String fetchMfa()
    {
        final Logger2.LogCategory category = Logger2.LogCategory.NETWORK;
        String result = null;
        HttpURLConnection conn = null;
        InputStream input = null;
        OutputStreamWriter osw = null;
        BufferedReader reader = null;
        try
        {
            if (overrideUrl != null)
            {
                originUrl = url.toString();
                url = new URL(overrideUrl);
            }

            // Opens the same address as url, now possibly the override.
            if (method == HttpMethod.GET)
            {
                conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            } else
            {
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
            }

            addHeaders(conn);

            conn.setInstanceFollowRedirects(false);
            conn.setDoInput(true);

            conn.connect();

            if (method == HttpMethod.POST || method == HttpMethod.PUT)
            {
                osw = new OutputStreamWriter(conn.getOutputStream());
                JSONObject jo = new JSONObject();
                jo.put("data", requestBody);

                osw.write(jo.toString());
                osw.flush();
                osw.close();
                // org.json's optString returns an empty string, not null, for a missing key, so
                // any JSONObject body takes this branch and only the URL is logged; other body
                // types are logged in full.
                if(requestBody instanceof JSONObject
                        && (((JSONObject) requestBody).optString("password")) != null)
                {
                    Logger2.logDebugWithCategory(category, "HTTP " + method.verb + " URL: " + url);
                }
                else
                {
                    Logger2.logDebugWithCategory(category, "HTTP " + method.verb + " URL: " + url + " JSON: " + jo);
                }
            }

            int status = conn.getResponseCode();

            // 200 and HTTP_CREATED (201) are read from getInputStream; other statuses use
            // getErrorStream, which can be null when the server sent no error body.
            if (conn.getResponseCode() == 200
                    || status == HttpURLConnection.HTTP_CREATED)
            {
                input = conn.getInputStream();
            } else
            {
                input = conn.getErrorStream();
            }

            if (input == null)
            {
                Logger2.logErrorWithCategory(category, "run() input stream became null. request stopped.");
                lastError = new Error(String.valueOf(conn.getResponseCode()));
                return null;
            } else
            {
                reader = new BufferedReader(new InputStreamReader(input));
                String line;
                final StringBuilder sb1 = new StringBuilder();
                while ((line = reader.readLine()) != null)
                {
                    sb1.append(line);
                }
                result = sb1.toString();
                input.close();

                // The error body is parsed as JSON, or replaced by an empty object when it isn't
                // JSON, so errorBody is never null on this path.
                if (conn.getResponseCode() != 200 && conn.getResponseCode() != HttpURLConnection.HTTP_CREATED)
                {
                    Logger2.logErrorWithCategory(category, "run() http result didn't went well. result: %s. request stopped.", conn.getResponseCode());
                    JSONObject json = null;
                    try
                    {
                        json = new JSONObject(result);
                    } catch (Exception e)
                    {
                        json = new JSONObject();
                    }

                    this.errorBody = json;

                    lastError = new Error(String.valueOf(conn.getResponseCode()));
                    input.close();
                    return null;
                } else
                {
                    // Headers are captured only for a successful status and reach onSuccess
                    // through doInBackground.
                    responseHeaders = conn.getHeaderFields();


                }
            }
        } catch (Exception e)
        {
            Logger2.logErrorWithCategory(category, "Failed to fetch request url '%s'.\njson: %s.\nerror: %s.", url, requestBody, e.getMessage());
            try
            {

                JSONObject json = new JSONObject("");
                errorBody = json;
            } catch (Exception ex)
            {
                Logger2.logErrorWithCategory(category, ex.getMessage());
            }
        } finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
            if (reader != null)
            {
                try
                {
                    reader.close();
                } catch (Exception ignored)
                {
                }
            }
            if (osw != null)
            {
                try
                {
                    osw.close();
                } catch (Exception ignored)
                {
                }
            }
            if (input != null)
            {
                try
                {
                    input.close();
                } catch (Exception ignored)
                {
                }
            }
        }
        return result;
    }

    /**
     * Only GET, POST and PUT exist; the fetch methods write a body only for POST and PUT.
     */
    public enum HttpMethod
    {
        GET("GET"),
        POST("POST"),
        PUT("PUT");

        /**
         * The exact string passed to setRequestMethod in addHeaders and shown in log lines.
         */
        public String verb;

        HttpMethod(final String method)
        {
            this.verb = method;
        }
    }
}
