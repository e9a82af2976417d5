/*
 * Static helpers for reading HTTP response headers: Content-Length parsing, whether a response
 * carries a body, integer clamping, cookie handling on received headers and character scanning.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public final class HttpHeaders {

    public static long contentLength(Headers headers) {
        long parseLong;
        String str = headers.get("Content-Length");
        // A missing Content-Length and a non-numeric one both give -1.
        if (str == null) {
            parseLong = -1;
        } else {
            parseLong = -1;
            try {
                parseLong = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
        }
        return parseLong;
    }

    public static boolean hasBody(RawResponse response) {
        if (response.request.method.equals("HEAD")) {
            return false;
        }
        int responseCode = response.code;
        // Any status outside 1xx, other than 204 and 304, has a body. For those codes a body is
        // assumed only if Content-Length parses or Transfer-Encoding is chunked, so a 204 with
        // Content-Length 0 still returns true.
        if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
            return true;
        }
        if (contentLength(response) != -1 || "chunked".equalsIgnoreCase(response.headers.get("Transfer-Encoding"))) {
            return true;
        }
        return false;
    }

    public static long contentLength(RawResponse response) {
        String contentLength = response.headers.get("Content-Length");
        if (contentLength != null) {
            try {
                return Long.parseLong(contentLength);
            } catch (NumberFormatException unused) {
                return -1L;
            }
        }
        return -1L;
    }

    public static int toIntClamped(String str, int defaultValue) {
        // Examples: "5000000000" gives Integer.MAX_VALUE, "-3" gives 0, and text or a number
        // beyond long range gives defaultValue.
        try {
            long value = Long.parseLong(str);
            if (value > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return value < 0 ? 0 : (int) value;
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    public static void receiveHeaders(SentinelHolder sentinelHolder, HttpRequest request, Headers headers) {
        // Nothing is done for the EMPTY holder or when the headers yield no cookies.
        if (sentinelHolder == SentinelHolder.EMPTY) {
            return;
        }
        List<Cookie> foo = Cookie.parseAll(request, headers);
        if (foo.isEmpty()) {
            return;
        }
        if ((SentinelHolder$Empty) sentinelHolder == null) {
            throw null;
        }
    }

    public static int skipUntilAny(String input, int pos, String chars) {
        // Returns the index of the first character of input found in chars, or input.length() if
        // none; e.g. ("a=b;c", 0, ";=") gives 1.
        for (; pos < input.length() && chars.indexOf(input.charAt(pos)) == -1; pos++) {
        }
        return pos;
    }

    static {
        Pattern.compile(" +([^ \"=]*)=(:?\"([^\"]*)\"|([^ \"=]*)) *(:?,|$)");
    }
}
