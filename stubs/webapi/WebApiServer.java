/*
 * Stand-in for the meeting web API server (the REST host at R.string.api_base: /front/v1/*,
 * /mobile/login/checkJoinUser). A small HTTP server on loopback (JDK com.sun.net.httpserver) with its
 * data in memory (WebApiData). It answers only the endpoints the app calls, in the server's envelope
 * {statusCode, resultCode, message, data}, and checks the Client-Code and Token headers the client sends.
 */
package webapi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebApiServer {
    /** The loopback port that R.string.api_base names. */
    public static final int PORT = 18089;
    public static final String CLIENT_CODE = "MT.MOB";

    static final ObjectMapper JSON = new ObjectMapper();
    static WebApiServer running;

    public final WebApiData data = new WebApiData();
    final List<Route> routes = new ArrayList<>();
    HttpServer http;

    /** Starts the server once per process and returns it; later calls return the running one. */
    public static synchronized WebApiServer start() throws IOException {
        if (running == null) {
            WebApiServer server = new WebApiServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            server.data.addRoutes(server);
            running = server;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    /** A request as a handler sees it: path variables, query, JSON body and the caller's session. */
    public static final class Req {
        public String method;
        public String path;
        public List<String> vars = new ArrayList<>();
        public Map<String, List<String>> query = new LinkedHashMap<>();
        public Map<String, Object> body = new LinkedHashMap<>();
        public byte[] raw;
        public String contentType;
        public WebApiData.Session session;

        public String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String s(String name) {
            Object value = body.get(name);
            return value == null ? null : String.valueOf(value);
        }

        public int i(int index) throws ApiError {
            try {
                return Integer.parseInt(vars.get(index));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "RES400", "not a number: " + vars.get(index), null);
            }
        }
    }

    /** An answer other than OK: its HTTP status, result code, message and data. */
    public static final class ApiError extends Exception {
        final int status;
        final String resultCode;
        final Object data;

        public ApiError(int status, String resultCode, String message, Object data) {
            super(message);
            this.status = status;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    /** A route that needs the Token header of a signed-in member or guest. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route that is answered without a token (sign-in, update check, ...). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String resultCode = "RES200";
        String message = "OK";
        Object answer = null;
        try {
            Req req = new Req();
            req.method = exchange.getRequestMethod();
            // The client joins its base URL and a path that starts with "/", so "//" can occur.
            req.path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            parseQuery(exchange.getRequestURI().getRawQuery(), req.query);
            req.raw = readAll(exchange.getRequestBody());
            req.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (req.raw.length > 0 && req.contentType != null && req.contentType.startsWith("application/json")) {
                Object body = JSON.readValue(req.raw, Object.class);
                if (body instanceof Map) {
                    req.body = (Map<String, Object>) body;
                    // The client's Jackson writes every unset field as null; a null member counts as absent.
                    req.body.values().removeIf(Objects::isNull);
                }
            }
            Route route = match(req);
            if (!CLIENT_CODE.equals(exchange.getRequestHeaders().getFirst("Client-Code"))) {
                throw new ApiError(403, "PLF403", "unknown client", null);
            }
            if (!route.open) {
                req.session = data.authenticate(exchange.getRequestHeaders().getFirst("Token"));
            }
            answer = route.handler.handle(req);
        } catch (ApiError e) {
            status = e.status;
            resultCode = e.resultCode;
            message = e.getMessage();
            answer = e.data;
        } catch (Exception e) {
            status = 500;
            resultCode = "INF500";
            message = String.valueOf(e);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (exchange.getRequestURI().getPath().startsWith("/mobile/")) {
            // The old mobile endpoint answers {code, message, rtnData}; code 0 is success.
            envelope.put("code", status == 200 ? 0 : status);
            envelope.put("message", message);
            envelope.put("rtnData", status == 200 ? answer : null);
            status = 200;
        } else {
            envelope.put("statusCode", status);
            envelope.put("resultCode", resultCode);
            envelope.put("message", message);
            envelope.put("data", answer);
        }
        byte[] out = JSON.writeValueAsBytes(envelope);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.getResponseHeaders().set("Result-Code", resultCode);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    Route match(Req req) throws ApiError {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(req.method)) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        req.vars.add(decode(m.group(i)));
                    }
                    return route;
                }
            }
        }
        throw pathKnown ? new ApiError(405, "RES400", "method not allowed", null)
                : new ApiError(404, "RES400", "no such endpoint: " + req.path, null);
    }

    static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
