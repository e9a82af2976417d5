package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The guidance SDK's request task: a GET sends its body's fields as the query, which a server reads
 * form-decoded (as the web API stand-in does, URLDecoder). The app makes no such request itself, so
 * a plain loopback server takes it here. Its element finder follows a stored path by type.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTaskTest {

    @Test
    public void aGetParameterWithASpaceReachesTheServerWithTheSpace() throws Exception {
        List<String> queries = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/elements");
            ApiRequestTask task = new ApiRequestTask(url, null, new JSONObject().put("screen", "Room list"),
                    ApiRequestTask.HttpMethod.GET, false, null, null);
            assertEquals("{}", task.fetchJson());
            assertEquals("screen=Room list", URLDecoder.decode(queries.get(0), "UTF-8"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anXPathStepCountsOnlySiblingsOfItsType() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        root.addView(new TextView(root.getContext()));
        Button button = new Button(root.getContext());
        root.addView(button);
        ViewNodePath path = ElementFinder.buildViewPath(button);
        ElementDescription desc = new ElementDescription(null, null, null, -1, null, null,
                Button.class.getName(), 1, false, path, null, -1);
        assertSame(button, ElementFinder.findElementView(new ListItemPair(desc, null),
                new java.lang.ref.WeakReference<>(root), false));
    }
}
