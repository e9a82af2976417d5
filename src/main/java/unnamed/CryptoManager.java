/*
 * Keeps a session key and an encrypt/decrypt cipher pair in static fields shared across the
 * process, so every reference sees the same state, with the singleton being only an access point.
 * It also turns hex strings into bytes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public class CryptoManager {

  public static String sessionKey;

  public static Cipher cipher;
  public static Cipher decipher;

  /**
   * The holder class defers building the singleton until getInstance first touches it.
   */
  public static class InstanceHolder {

    public static final CryptoManager INSTANCE = new CryptoManager();
  }


  /**
   * True only when sessionKey is neither null nor empty.
   */
  public boolean hasKey(){
    return !TextUtils.isEmpty(sessionKey);
  }

  public static final List<String> list = new ArrayList<>();

  public static CryptoManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reads two hex digits per byte, so an odd trailing digit is dropped. For example, "0aff" gives
   * {10, -1}, because 0xff becomes 255 and the cast to byte makes it -1. Null or empty input gives
   * an empty array, and a non-hex pair throws NumberFormatException.
   */
  public static byte[] hexToBytes(String hexStr) {

    if (null == hexStr || 0 == hexStr.length()) {
      return new byte[0];
    }

    byte[] result = new byte[hexStr.length() / 2];

    for (int i = 0; i < result.length; ++i) {
      result[i] = (byte) Integer
          .parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
    }

    return result;
  }

}
