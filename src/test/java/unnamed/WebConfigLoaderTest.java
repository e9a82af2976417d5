package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import com.lansabex.meeting.ServerSetterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings file's second half: what the server screen writes to webconfpro.conf (JSON,
 * AES/CBC with the app's IV under a key made from the signing certificate, Base64) is what the next
 * start reads back and applies.
 */
@RunWith(RobolectricTestRunner.class)
public class WebConfigLoaderTest {
    private final String serverUrl = AppConfig.serverUrl;
    private final String apiBaseUrl = AppConfig.apiBaseUrl;
    private final int logLevel = Logger3.logLevel;

    @After
    public void restore() {
        AppConfig.serverUrl = serverUrl;
        AppConfig.apiBaseUrl = apiBaseUrl;
        Logger3.logLevel = logLevel;
    }

    @Test
    public void theNextStartAppliesTheServerSettingsFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature(new byte[] {48, 1, 2, 3, 4, 5})};

        JSONObject settings = new JSONObject().put("baseUrl", "http://127.0.0.1:18090")
                .put("apiBaseUrl", "http://127.0.0.1:18089/").put("appLogLevel", 2).put("meLogLevel", -1);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(WebConfigLoader.getAppSignatureKey(context), "AES"),
                new IvParameterSpec(ServerSetterActivity.iv));
        byte[] encrypted = cipher.doFinal(settings.toString().getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "webconfpro.conf"))) {
            out.write(Base64.encode(encrypted, Base64.NO_WRAP));
        }
        AppConfig.serverPort = 9;

        WebConfigLoader.loadWebConfig();

        assertEquals("http://127.0.0.1:18090", AppConfig.serverUrl);
        assertEquals("http://127.0.0.1:18089/", AppConfig.apiBaseUrl);
        assertEquals(2, Logger3.logLevel);
        assertEquals(9, AppConfig.serverPort);
    }
}
