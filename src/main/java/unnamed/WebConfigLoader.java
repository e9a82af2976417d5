/*
 * Applies overrides from an encrypted settings file in app storage. loadWebConfig reads the file's
 * first line and decrypts it with AES/CBC, using a key from getAppSignatureKey. It parses the
 * result as JSON and copies each recognised key into AppConfig or Logger3 statics. A toast lists
 * what was applied; any failure is logged, and keys applied before it stay in effect.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class WebConfigLoader {

  public static void loadWebConfig() {
    String settingInfo;

    final String fileName = AppContext2.context.getFilesDir().getAbsolutePath() + File.separator + "webconfpro.conf";
    File file = new File(fileName);

    // Without the file nothing changes and no toast appears.
    if (!file.exists())
      return;

    // Header of the toast text; each applied setting appends one line.
    settingInfo = "-SETTING INFO-";

    FileInputStream fis = null;
    InputStreamReader isr = null;
    BufferedReader br = null;
    boolean isChanged = false;
    try {
      fis = new FileInputStream(file);
      isr = new InputStreamReader(fis);
      br = new BufferedReader(isr);
      // Only the first line is read; it holds the settings JSON encrypted with the app signature key
      String strTemp = br.readLine();
      String decStr = Crypto.decrypt(strTemp, getAppSignatureKey(AppContext2.context), "AES/CBC/PKCS5Padding");
      JSONObject jsonObject = new JSONObject(decStr);

      int logLevel;
      // Both addresses must be present and non-empty; one alone changes nothing.
      if (jsonObject.has("baseUrl") && jsonObject.has("apiBaseUrl")) {
        String baseUrl = jsonObject.getString("baseUrl");
        String apiBaseUrl = jsonObject.getString("apiBaseUrl");

        if (!(TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(apiBaseUrl))) {
          AppConfig.serverUrl = baseUrl;
          AppConfig.apiBaseUrl = apiBaseUrl;
          settingInfo += "\nBASE_URL: " + AppConfig.serverUrl;
          settingInfo += "\nAPI_BASE_URL: " + AppConfig.apiBaseUrl;
          isChanged = true;
        }
      }

      if (jsonObject.has("appLogLevel")) {
        logLevel = jsonObject.getInt("appLogLevel");
        // -1 leaves the value unchanged; any other number is applied, and numbers outside 0 to 6
        // show as an empty name in the toast.
        if (logLevel != -1) {
          AppConfig.serverType = logLevel;
          Logger3.logLevel = logLevel;
          settingInfo += "\nLOG_LEVEL_APP: " + logLevelToString(logLevel);
          isChanged = true;
        }
      }
      if (jsonObject.has("bizlogicLogLevel")) {
        logLevel = jsonObject.getInt("bizlogicLogLevel");
        if (logLevel != -1) {
          // The value is narrowed to a byte, so 300 would be stored as 44.
          AppConfig.serverRegion = (byte) logLevel;
          settingInfo += "\nLOG_LEVEL_BIZLOGIC: " + logLevelToString(logLevel);
          isChanged = true;
        }
      }

      if (jsonObject.has("meLogLevel")) {
        logLevel = jsonObject.getInt("meLogLevel");
        if (logLevel != -1) {
          AppConfig.serverPort = (byte) logLevel;
          settingInfo += "\nLOG_LEVEL_MEDIAENGINE: " + logLevelToString(logLevel);
          isChanged = true;
        }
      }

      if (jsonObject.has("apiLogLevel")) {
        logLevel = jsonObject.getInt("apiLogLevel");
        if (logLevel != -1) {
          AppConfig.lastErrorCode = logLevel;
          settingInfo += "\nLOG_LEVEL_API: " + logLevelToString(logLevel);
          isChanged = true;
        }
      }

      if (jsonObject.has("bizlogicWriteFile")) {
        logLevel = jsonObject.getInt("bizlogicWriteFile");
        // Only 1 or 0 is accepted, with 1 meaning true; other numbers are ignored.
        if (logLevel == 1 || logLevel == 0) {
          AppConfig.isMobileAudioAuthorized = logLevel == 1;
          settingInfo += "\nIS_WRITE_LOG_FILE_BIZLOGIC: " + (logLevel == 1);
          isChanged = true;
        }
      }

      if (jsonObject.has("exceptionWriteFile")) {
        logLevel = jsonObject.getInt("exceptionWriteFile");
        if (logLevel == 1 || logLevel == 0) {
          AppConfig.isSignedIn = logLevel == 1;
          Logger3.fileLogEnabled = logLevel == 1;
          settingInfo += "\nIS_WRITE_LOG_FILE_EXCEPTION: " + (logLevel == 1);
          isChanged = true;
        }
      }

      if (jsonObject.has("skipVersionCheck")) {
        // Only true is applied; false leaves isDebugMode at its earlier value.
        if (jsonObject.getBoolean("skipVersionCheck")) {
          AppConfig.isDebugMode = true;
          settingInfo += "\nIS_SKIP_VERSION_CHECK: " + true;
          isChanged = true;
        }
      }
    } catch (Exception e) {
      Log.e("t11", "e : " + e.getMessage());
    } finally {
      // Runs after an exception too, so settings applied before a failure are still reported.
      if (isChanged) {
        Toast.makeText(AppContext2.context, settingInfo, Toast.LENGTH_SHORT).show();
      }

      // Closing the BufferedReader also closes the reader and stream beneath it; fis is closed
      // separately for the case where the reader was never built.
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          Log.e("t11", Logger3.stackTraceToString(e));
        }
      }

      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          Log.e("t11", Logger3.stackTraceToString(e));
        }
      }
    }
  }

  /**
   * The key is the SHA-1 digest of the first signing certificate, Base64 encoded without line
   * breaks, with its bytes copied into a 32-byte array. A 20-byte digest gives 28 characters, so
   * the last 4 bytes stay zero. Returns null when the package lookup or the digest fails.
   */
  public static byte[] getAppSignatureKey(Context context) {
    PackageManager pm = context.getPackageManager();
    String packageName = context.getPackageName();
    int flags = PackageManager.GET_SIGNATURES;
    PackageInfo packageInfo;
    String key = null;
    try {
      packageInfo = pm.getPackageInfo(packageName, flags);
      Signature[] signatures = packageInfo.signatures;
      byte[] cert = signatures[0].toByteArray();
      MessageDigest md = MessageDigest.getInstance("SHA1");
      md.update(cert);
      key = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("t11", Logger3.stackTraceToString(e));
    } catch (NoSuchAlgorithmException e) {
      Log.e("t11", Logger3.stackTraceToString(e));
    }

    if (key == null)
      return null;

    byte[] tempKey = key.getBytes();
    byte[] finalKey = new byte[32];
    int len = Math.min(finalKey.length, tempKey.length);
    System.arraycopy(tempKey, 0, finalKey, 0, len);

    return finalKey;
  }

  /**
   * 0 to 6 map to level names; any other value gives an empty string.
   */
  public static String logLevelToString(int logLevel) {
    switch (logLevel) {
      case 0:
        return "VERBOSE";
      case 1:
        return "DEBUG";
      case 2:
        return "INFO";
      case 3:
        return "WARNING";
      case 4:
        return "ERROR";
      case 5:
        return "BODY";
      case 6:
        return "NONE";
      default:
        return "";
    }
  }
}
