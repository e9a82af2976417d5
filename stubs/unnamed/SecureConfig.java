/*
 * Stand-in for the guidance SDK's (abbi) file store of its secured settings (for example the
 * power-mode token). The SDK's encrypted store is not here: this reads the named file from the
 * app's private files as plain JSON, and gives null when there is no such file or it is not JSON.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class SecureConfig {
    private static final SecureConfig INSTANCE = new SecureConfig();

    public static SecureConfig getInstance() {
        return INSTANCE;
    }

    public JSONObject getJsonFromFile(String name) {
        Application application = Analytics.getApplication();
        if (application == null || name == null) {
            return null;
        }
        File file = new File(application.getFilesDir(), name);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
            return null;
        }
    }
}
